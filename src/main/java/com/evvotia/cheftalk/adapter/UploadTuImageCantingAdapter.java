/*
 * Single-slot variant of the upload grid for one storefront photo: getItemCount is always 1 and
 * maxSize is 1. With no image the slot is the add button (type 1); with an image it is an image
 * tile (type 0) that shows the failed, loading or finished state and loads its picture with Glide.
 * Upload, retry and the photo list itself go through the Host interface. Delete removes the item
 * from Host.getPublishImageStrings() and redraws, and tapping a finished tile opens ImagePreview.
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
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.view.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class UploadTuImageCantingAdapter extends RecyclerView.Adapter<UploadTuImageCantingAdapter.MyViewHolder> {

    /**
     * Held by reference from setData; null or empty makes the single slot the add button.
     */
    public List<ImageString> list;

    @Override
    public UploadTuImageCantingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.upload_image_item : R.layout.upload_button_item, parent, false);


        return new UploadTuImageCantingAdapter.MyViewHolder(rootView);
    }


    /** The screen whose storefront photo this list shows: CreateCanTingctivity or CreateCanTingNewActivity. */
    public interface Host {
        /**
         * The delete handler removes from this list but redraws from the adapter's own list, so
         * the tile only clears when both are the same list object.
         */
        List<ImageString> getPublishImageStrings();

        /**
         * Called only when the add slot is tapped while no image is held.
         */
        void uploadImage();

        /**
         * Receives the bind-time position, which is always 0 here because there is one slot.
         */
        void onRetryItem(View view, int position, ImageString item);
    }

    public UploadTuImageCantingAdapter(Host createCanTingctivity) {
        this.createCanTingctivity = createCanTingctivity;
    }

    /**
     * With one image, getItemViewType returns 0 for the single slot, so the add button is replaced
     * by the photo.
     */
    public int maxSize = 1;

    Host createCanTingctivity;

    @Override
    public void onBindViewHolder(@NonNull UploadTuImageCantingAdapter.MyViewHolder holder, int position) {
        // Captured by the anonymous click listener below, so the click branch matches the layout
        // chosen at bind time.
        int viewType = getItemViewType(holder.getAdapterPosition());
        if (viewType == 0) {
            ImageString itemData = list.get(holder.getLayoutPosition());
            if (itemData.isFail()) {
                holder.tvProgressValue.setText("上传失败\n点击重新上传");
                holder.loadCircleView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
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
                // Removes by the item object captured at bind time, not by position.
                createCanTingctivity.getPublishImageStrings().remove(itemData);
                notifyDataSetChanged();
            });
        }

        /**
         * 全单条点击事件
         */
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewType == 1) {
                    Application.APP.get().sentEvent("ChefTalk_Publish_ChefApp_900074",
                            "Add",
                            "A::添加图片_B::_C::_D::_E::_F::");
                    // Once an image is present, tapping the add slot only logs the event and
                    // starts no upload.
                    if (list == null || list.size() <= 0) {
                        createCanTingctivity.uploadImage();
                    }
                } else {
                    ImageString itemData = list.get(holder.getLayoutPosition());
                    if (itemData.isLoading()) {
                        return;
                    }
                    if (itemData.isFail()) {
                        createCanTingctivity.onRetryItem(v, position, itemData);
                        return;
                    }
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
            }
        });
    }

    public void setData(List<ImageString> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    /**
     * Worked cases: an empty list gives type 1; one image equals maxSize and gives type 0; with 2
     * images position 0 still gives type 0.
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
     * Fixed at one row, so only the first list item can ever be shown, whatever the list size.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds only the image-tile views; the button layout's text views are not looked up, so the
     * add slot shows whatever that layout defines.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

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
            serviceImage = itemView.findViewById(R.id.service_image);
            deleteButton = itemView.findViewById(R.id.service_image_delete_button);
        }
    }


}
