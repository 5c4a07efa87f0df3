/*
 * Shows the images chosen for a product post in a grid of at most four cells. While fewer than
 * four are held, an extra upload-button cell is added at the end. Each image cell is drawn by
 * upload state: failed, uploading with a percentage, or done. It loads the local URI if present,
 * otherwise the remote URL. Clicks go back to ShowProductActivity, which uploads, retries, or has
 * an item removed from its publishImageStrings. Done images open a full-screen preview. setData
 * must supply the list before any image cell is bound.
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ShowProductActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.view.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * View type 0 is an image cell and view type 1 is the upload button; getItemViewType and
 * getItemCount decide which positions get which.
 */
@NBSInstrumented
public class ShowProductUploadImageAdapter extends RecyclerView.Adapter<ShowProductUploadImageAdapter.MyViewHolder> {

    /**
     * Held by reference from setData, not copied; null or empty makes the grid show only the
     * upload button.
     */
    public List<ImageString> list;

    ShowProductActivity showProductActivity;

    /**
     * The activity is kept so click handlers can start uploads, retries and deletions on it.
     */
    public ShowProductUploadImageAdapter(ShowProductActivity publishproductActivity) {
        this.showProductActivity = publishproductActivity;
    }

    @NonNull
    @Override
    public ShowProductUploadImageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 inflates the image layout; any other type inflates the upload-button layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_image_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upload_button_item, parent, false);
        }

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowProductUploadImageAdapter.MyViewHolder holder, int position) {

        int viewType = getItemViewType(holder.getAdapterPosition());


        if (viewType == 0) {

            //            绑定数据
            final ImageString imageString = list.get(holder.getLayoutPosition());

            // In the failed state the progress ring is hidden and a translucent foreground darkens
            // the image. The retry hint is shown and the delete button is made visible.
            if (imageString.isFail()) {
                holder.tvProgressValue.setText("上传失败\n点击重新上传");
                holder.loadCircleView.setVisibility(View.GONE);
                int c = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(c));
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else if (imageString.isLoading()) {
                // Progress is shown as text and on the ring, e.g. a progress of 40 shows "40%"
                // with the ring at 40.
                holder.tvProgressValue.setText(imageString.getProgres() + "%");
                holder.loadCircleView.setProgress(imageString.getProgres());
                holder.loadCircleView.setVisibility(View.VISIBLE);
                int c = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(c));
            } else {
                // A finished image has no overlay or text, so a recycled cell does not keep a
                // previous item's dimming.
                holder.serviceImage.setForeground(null);
                holder.tvProgressValue.setText("");
                holder.loadCircleView.setVisibility(View.GONE);
            }

//        优先加载本地图片，没有则加载网络地址
            if (imageString.getImageUri() != null) {
                // The local URI takes priority; the view is tagged with it before Glide starts
                // loading.
                holder.serviceImage.setTag(imageString.getImageUri());
                holder.loadCircleView.setProgress(imageString.getProgres());
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUri()).into(holder.serviceImage);
            } else {
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUrl()).into(holder.serviceImage);

            }

//        删除图片
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Application.APP.get().sentEvent("BrandProduct_PublishShow_ChefApp_900074", "Delete", "A::删除作品图片_B::_C::_D::_E::_F::");
                    // The item is removed from the activity's list, then the whole grid is
                    // redrawn, because the count and the button position both change.
                    showProductActivity.publishImageStrings.remove(imageString);
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

//       点击：上传按钮上传图片，失败重试，否则预览大图
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // viewType was captured at bind time, so a button cell always opens the picker.
                if (viewType == 1) {
                    showProductActivity.onClickUploadImage();
                } else {
                    final ImageString imageString = list.get(holder.getLayoutPosition());
                    // Clicks during an upload are ignored, but the instrumentation exit calls
                    // still run before returning.
                    if (imageString.isLoading()) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    if (imageString.isFail()) {
                        // The position passed is the one from bind time, not the current layout
                        // position.
                        showProductActivity.onRetryItem(view, position, imageString);
                    } else {
                        // The preview list applies the same URI-over-URL rule to every item and
                        // opens at the clicked cell's index.
                        List<String> thumbnails = new ArrayList<>();
                        for (ImageString string : list
                        ) {
                            if (string.getImageUri() != null) {
                                thumbnails.add(string.getImageUri().toString());
                            } else {
                                thumbnails.add(string.getImageUrl());
                            }
                        }
                        ImagePreview.getInstance().setContext(holder.rootView.getContext()).setIndex(holder.getLayoutPosition()).setImageList(thumbnails).start();

                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    //    设置图片内容
    public void setData(List<ImageString> list) {
        // The reference is stored as given and every cell is rebound.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With nothing held, the single cell is the upload button.
        if (list == null || list.isEmpty()) {
            return 1;
        }

        int size = list.size();

        // Four images fill the grid, so no position is the button. Otherwise the position just
        // past the last image is the button, e.g. size 2 gives images at 0 and 1 and the button at
        // 2.
        if (size == 4) {
            return 0;
        }
        if (position == size) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) {
            return 1;
        }
//              最多显示4项，未满时末尾多一个上传按钮
        int size = list.size();
        // Up to three images gives one extra cell for the button, e.g. 3 gives 4. Four or more
        // gives 4, so only the first four images are shown.
        if (size <= 3) {
            return size + 1;
        } else {
            return 4;
        }
    }

    /**
     * Looks up views from both layouts. Any id missing from the inflated layout stays null, which
     * is why image-only views are touched only for type 0 cells.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvTotal;
        TextView tvAmount;
        View rootView;
        ImageView serviceImage;
        View deleteButton;
        TextView tvButtonName;
        TextView tvProgressValue;
        CircleProgressView loadCircleView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            loadCircleView = itemView.findViewById(R.id.lcv_circleload);
            tvProgressValue = itemView.findViewById(R.id.tv_progressValue);
            rootView = itemView.findViewById(R.id.root_view);
            serviceImage = itemView.findViewById(R.id.service_image);
            deleteButton = itemView.findViewById(R.id.service_image_delete_button);
            tvButtonName = itemView.findViewById(R.id.tv_buttonName);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvTotal = itemView.findViewById(R.id.tv_total);

        }
    }
}
