/*
 * Shows up to four image upload slots for a product question, followed by an add button while
 * there is room. Type 0 rows show one ImageString in a failed, uploading or finished state; type 1
 * is the add button. Upload, retry and delete actions go back to AskProductActivity, which owns
 * publishImageStrings. A delete changes that activity list and then refreshes, so it only shows if
 * setData was given the same list. Tapping a finished image opens a full-screen preview of all
 * images, starting at the tapped one.
 */
package com.evvotia.cheftalk.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AskProductActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.view.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AskQuestionAdapter extends RecyclerView.Adapter<AskQuestionAdapter.MyViewHolder>{
    /**
     *  ImageString 的list对象
     */
    public List<ImageString> list;



   AskProductActivity askProductActivity;

    public AskQuestionAdapter(AskProductActivity activity) {
        this.askProductActivity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates an image slot, and any other type inflates the add button.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.upload_image_item : R.layout.upload_button_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The type is computed from the holder's current position and captured as final by the
        // click listener below.
        final int viewType = getItemViewType(holder.getAdapterPosition());

        if (viewType == 0) {
            // Image rows occupy positions below list.size(), so the layout position is also the
            // list index.
            ImageString imageString = this.list.get(holder.getLayoutPosition());
            ///判断状态
            if (imageString.isFail()) {
                holder.tvProgressValue.setText("上传失败\n点击重新上传");
                holder.loadCircleView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            }else if (imageString.isLoading()) {
                holder.tvProgressValue.setText(imageString.getProgres()+"%");
                holder.loadCircleView.setProgress(imageString.getProgres());
                holder.loadCircleView.setVisibility(View.VISIBLE);
                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            }else{
                holder.serviceImage.setForeground(null);
                holder.tvProgressValue.setText("");
                holder.loadCircleView.setVisibility(View.GONE);
            }

            // A local Uri is preferred over the remote URL and is also kept as the view's tag.
            if (imageString.getImageUri() != null){
                holder.serviceImage.setTag(imageString.getImageUri());
                holder.loadCircleView.setProgress(imageString.getProgres());
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUri()).into(holder.serviceImage);
            }else{
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUrl()).into(holder.serviceImage);
            }

            holder.deleteButton.setOnClickListener(v -> {
                //用户体系埋点 点击删除************
                Application.APP.get().sentEvent("BrandProduct_PublishAsk_ChefApp_900074", "Delete", "A::删除作品图片_B::_C::_D::_E::_F::");

                // Removes by object from the activity's list, then rebinds so the count and the
                // button position are recomputed.
                askProductActivity.publishImageStrings.remove(imageString);
                notifyDataSetChanged();
            });
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The add button row binds nothing else and only forwards the upload request to
                // the activity.
                if (viewType == 1) {//如果是添加按钮

                    //用户体系埋点 添加图片按钮
                    Application.APP.get().sentEvent("BrandProduct_PublishAsk_ChefApp_900074", "Add", "A::添加作品图片_B::_C::_D::_E::_F::");

                    askProductActivity.onClickUploadImage();

                } else {
                    ImageString imageString = list.get(holder.getLayoutPosition());
                    // Taps on an uploading image are ignored. Failed images retry, using the
                    // position captured at bind time.
                    if (imageString.isLoading()) {
                        return;
                    }

                    if (imageString.isFail()) {
                        askProductActivity.onRetryItem(v,position,imageString);
                    }else {

                        // Builds the preview list in list order, using the Uri string or the URL
                        // for each image, so the tapped layout position lines up with its preview
                        // index.
                        List<String> items = new ArrayList<>();
                        for (ImageString item : list) {
                            if (item.getImageUri() != null) {
                                items.add(item.getImageUri().toString());
                            } else {
                                items.add(item.getImageUrl());
                            }
                        }
                        // The preview opens at the tapped image and lets the user swipe through
                        // every image in the list.
                        ImagePreview
                                .getInstance()
                                // 上下文
                                .setContext(holder.rootView.getContext())

                                // 设置从哪个开始显示
                                .setIndex(holder.getLayoutPosition())

                                // 图片列表
                                .setImageList(items)
                                //开启预览
                                .start();
                    }
                }
            }
        });

    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws all rows.
     */
    public void setData(List<ImageString> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * An empty or null list shows only the button, and exactly 4 images hide it. Otherwise the
     * button sits at index size. For example, size 2 gives [image, image, button].
     */
    @Override
    public int getItemViewType(int position) {
        if (list == null || list.isEmpty()) {
            return 1;
        }

        final int size = this.list.size();
        if (size == 4) {
            return 0;
        } else {
            if (position == size) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * An empty or null list gives one row, the add button.
     */
    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) {
            return 1;
        }

        final int size = this.list.size();
        // Up to three images leave room for the button, so the count is size + 1. At four or more,
        // the count is capped at 4 and no button row appears.
        if (size <= 3) { // 最大数限制
            return size + 1;
        } else {
            return 4;
        }
    }

    // RecyclerView的ViewHolder
    static class MyViewHolder extends RecyclerView.ViewHolder {
        // 上传进度
        CircleProgressView loadCircleView;
        TextView tvProgressValue;
        // 根布局
        View rootView;
        TextView tvButtonName;
        TextView tvAmount;
        TextView tvTotal;
        // 图片
        ImageView serviceImage;
        // 图片删除按钮
        View deleteButton;

        /**
         * One holder serves both layouts. findViewById returns null for ids the inflated layout
         * lacks, so each bind branch must use only views its own layout has.
         */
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

}
