/*
 * Drives the photo grid of the publish screen: image tiles for each ImageString plus a trailing
 * add button while fewer than 9 images are held. View type 0 is an image tile and type 1 is the
 * button; getItemCount adds the extra slot and getItemViewType puts the button at index
 * list.size(). Image tiles show the failed, loading (percent plus circular progress) or finished
 * upload state and load their picture with Glide. Tapping a tile does nothing while it loads,
 * hands a failed tile to OnItemClickListener.onRetryItem, or otherwise opens ImagePreview over all
 * images. Button taps go to PublishProductActivity, and delete taps go to the listener.
 */
package com.evvotia.cheftalk.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.view.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class UploadTuImageAdapter extends RecyclerView.Adapter<UploadTuImageAdapter.MyViewHolder> {

    /**
     * Held by reference from setData; null or empty means the only row is the add button.
     */
    public List<ImageString> list;


    public UploadTuImageAdapter(PublishProductActivity publishProductActivity) {
        this.publishProductActivity = publishProductActivity;
    }

    /**
     * Label of the add button; onBindViewHolder resets it to this default whenever the list is
     * empty, so a custom name only lasts while images exist.
     */
    private String buttonName = "上传照片/视频";

    /**
     * 设置按钮名称
     *
     * @param buttonName 按钮名称
     */
    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }


    private UploadTuImageAdapter.OnItemClickListener onItemClickListener;


    /**
     * Only getItemViewType reads this; getItemCount and the "/9" label use the literal 9.
     */
    public int maxSize = 9;

    PublishProductActivity publishProductActivity;

    @NonNull
    @Override
    public UploadTuImageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.upload_image_item : R.layout.upload_button_item, parent, false);
        return new UploadTuImageAdapter.MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadTuImageAdapter.MyViewHolder holder, int i) {
        // The type is recomputed from the current layout position and kept final so the click
        // lambda below can branch on it.
        final int itemViewType = getItemViewType(holder.getLayoutPosition());
        if (itemViewType == 0) {
            ImageString itemData = list.get(holder.getLayoutPosition());
            if (itemData.isFail()) {
                holder.tvProgressValue.setText("上传失败\n点击重新上传");
                holder.loadCircleView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                // The translucent overlay dims the picture while failed or loading; the finished
                // branch clears it so a recycled view does not keep the tint.
                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            } else if (itemData.isLoading()) {
                holder.tvProgressValue.setText(itemData.getProgres() + "%");
                holder.loadCircleView.setProgress(itemData.getProgres());
                holder.loadCircleView.setVisibility(View.VISIBLE);
                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            } else {
                holder.serviceImage.setForeground(null);
                holder.tvProgressValue.setText("");
                holder.loadCircleView.setVisibility(View.GONE);
            }
            // A local Uri takes priority over the remote URL, and the Uri is also stored as the
            // view's tag.
            if (itemData.getImageUri() != null) {
                holder.serviceImage.setTag(itemData.getImageUri());
                holder.loadCircleView.setProgress(itemData.getProgres());
                Glide.with(holder.serviceImage.getContext()).load(itemData.getImageUri()).into(holder.serviceImage);

            } else {
                Glide.with(holder.serviceImage.getContext()).load(itemData.getImageUrl()).into(holder.serviceImage);
            }
            holder.deleteButton.setOnClickListener(v -> {
                Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                        "Delete",
                        "A::删除图片_B::_C::_D::_E::_F::");
                if (onItemClickListener != null) {
                    // The position is read at tap time, so earlier removals that shifted rows are
                    // taken into account.
                    int position = holder.getLayoutPosition();
                    onItemClickListener.onItemDeleteClick(holder.itemView, position);
                }
            });
        } else {
            if (list == null || list.isEmpty() || list.size() == 0) {
                buttonName = "上传照片/视频";
            }
            holder.tvButtonName.setText(buttonName);
            holder.tvAmount.setVisibility(View.VISIBLE);
            holder.tvTotal.setVisibility(View.VISIBLE);
            // For example, 3 images show "3" beside "/9"; a null or empty list shows "0".
            holder.tvAmount.setText(list == null || list.isEmpty() ? "0" : "" + list.size());
            holder.tvTotal.setText("/9");
        }

        /**
         * 全单条点击事件
         */
        holder.rootView.setOnClickListener(v -> {
            if (itemViewType == 1) {
                Application.APP.get().sentEvent("ChefTalk_PostPublish_ChefApp_900074",
                        "Click",
                        "A::帖子发布_B::_C::_D::_E::_F::_G::上传照片");
                // With images already picked, the button calls uploadImage; with none it calls
                // onClickUploadImage.
                if (list != null && list.size() > 0) {
                    publishProductActivity.uploadImage();
                } else {
                    publishProductActivity.onClickUploadImage();
                }
            } else {
                ImageString itemData = list.get(holder.getLayoutPosition());
                if (itemData.isLoading()) {
                    return;
                }
                if (itemData.isFail()) {
                    if (onItemClickListener != null) {
                        // Passes i, the index from bind time, while the preview below uses the
                        // current layout position.
                        onItemClickListener.onRetryItem(v, i, itemData);
                    }
                    return;
                }
                // Built in list order, so the tile's layout position is also its index in the
                // preview list.
                List<String> imageStrings = new ArrayList<>();
                for (ImageString incell : list) {
                    if (incell.getImageUri() != null) {
                        imageStrings.add(incell.getImageUri().toString());
                    } else {
                        imageStrings.add(incell.getImageUrl());
                    }
                }
                ImagePreview.getInstance()
                        .setContext(holder.rootView.getContext())
                        .setIndex(holder.getLayoutPosition())
                        .setImageList(imageStrings)
                        .start();
            }
        });
    }

    public void setData(List<ImageString> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Worked cases: an empty list gives type 1 at position 0; 3 images give type 0 at positions
     * 0–2 and type 1 at 3; 9 images (maxSize) give type 0 everywhere, so no button appears.
     */
    @Override
    public int getItemViewType(int position) {
        if (list == null || list.isEmpty()) {
            return 1;
        }
        int itemSize = list.size();
        if (itemSize == maxSize) {
            return 0;
        }
        if (position == itemSize) {
            return 1;
        }
        return 0;
    }

    /**
     * Counts images plus one button slot: empty gives 1, 3 gives 4, 9 gives 9; a list larger than
     * 9 returns its size with no button slot.
     */
    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) {
            return 1;
        }
        int itemSize = list.size();
        if (itemSize < 9) {
            itemSize++;
        }
        return itemSize;
    }

    /**
     * Serves both layouts; findViewById returns null for an id the inflated layout lacks, so each
     * branch of onBindViewHolder touches only the views its type uses.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTotal;
        TextView tvAmount;
        TextView tvButtonName;
        CircleProgressView loadCircleView;
        TextView tvProgressValue;
        View rootView;
        ImageView serviceImage;
        View deleteButton;


        public MyViewHolder(View itemView) {
            super(itemView);
            loadCircleView = itemView.findViewById(R.id.lcv_circleload);
            tvProgressValue = itemView.findViewById(R.id.tv_progressValue);
            rootView = itemView.findViewById(R.id.root_view);
            tvButtonName = itemView.findViewById(R.id.tv_buttonName);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvTotal = itemView.findViewById(R.id.tv_total);
            serviceImage = itemView.findViewById(R.id.service_image);
            deleteButton = itemView.findViewById(R.id.service_image_delete_button);
        }
    }

    public void setOnItemClickListener(UploadTuImageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Retry gets the bind-time index and the item; delete gets the tapped view and its current
     * layout position.
     */
    public interface OnItemClickListener {

        /**
         * 重新上传
         */
        void onRetryItem(View v, int i, ImageString imageString);

        /**
         * 删除按钮
         */
        void onItemDeleteClick(View v, int position);

    }
}
