/*
 * Lays out a single-slot image upload row and binds it to the activity that owns the upload state.
 * A row shows either an upload button or one image, picked by getItemViewType from the list passed
 * to setData. Image rows show failed, uploading or done states, load the picture with Glide, and
 * send delete and retry back to ReNewShopActivity. Tapping an uploaded image opens ImagePreview
 * over every image in the list. Each click handler is wrapped in NBS enter/exit calls, followed by
 * a Sensors click track.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.renew.shop;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.view.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ReNewShopUploadImgAdapter extends RecyclerView.Adapter<ReNewShopUploadImgAdapter.MyViewHolder> {
    /**
     * Once the list holds this many items, every row is an image and no upload button row is
     * produced.
     */
    public int maxSize = 1;

    /**
     * setData keeps the caller's list reference, so the adapter reads whatever that list holds at
     * bind or click time.
     */
    public List<ImageString> list;

    /**
     * Receives removeItem, uploadImage and onRetryItem calls; the adapter itself never changes the
     * list's contents.
     */
    ReNewShopActivity createCanTingctivity;

    public ReNewShopUploadImgAdapter(ReNewShopActivity activity) {
        this.createCanTingctivity = activity;
    }

    @Override
    public ReNewShopUploadImgAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates the image tile and type 1 inflates the upload button, matching the
        // values returned by getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                viewType == 0 ? R.layout.upload_image_item : R.layout.qb_upload_button_item_1, parent, false);
        return new ReNewShopUploadImgAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReNewShopUploadImgAdapter.MyViewHolder holder, int position) {
        // The view type is recomputed from the position instead of read from the holder, so the
        // branch follows the list's current state.
        int viewType = getItemViewType(holder.getAdapterPosition());
        if (viewType == 0) {
            ImageString string = list.get(holder.getLayoutPosition());
            // A failed upload hides the spinner, shows the delete button and dims the image with a
            // translucent foreground so the retry text stands out.
            if (string.isFail()) {
                //加载失败
                holder.tvProgressValue.setText("上传失败\n点击重新上传");
                holder.loadCircleView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            } else if (string.isLoading()) {
                //加载进度
                holder.tvProgressValue.setText(string.getProgres() + "%");
                // While uploading, the label and the ring both show the same 0–100 value, for
                // example 42 gives "42%", over the same dimmed foreground.
                holder.loadCircleView.setProgress(string.getProgres());
                holder.loadCircleView.setVisibility(View.VISIBLE);
                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            } else {
                //加载成功
                holder.serviceImage.setForeground(null);
                // A finished upload clears the dimming, the label and the ring.
                holder.tvProgressValue.setText("");
                holder.loadCircleView.setVisibility(View.GONE);
            }
            // A local Uri takes precedence over the remote URL; the Uri is also stored as the
            // image view's tag.
            if (string.getImageUri() != null) {
                holder.serviceImage.setTag(string.getImageUri());
                holder.loadCircleView.setProgress(string.getProgres());
                Glide.with(holder.serviceImage.getContext()).load(string.getImageUri()).into(holder.serviceImage);
            } else {
                Glide.with(holder.serviceImage.getContext()).load(string.getImageUrl()).into(holder.serviceImage);
            }

            // Deletion goes through the activity and then redraws every row, because removing the
            // only image turns the row back into the upload button.
            holder.deleteButton.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                createCanTingctivity.removeItem(string);
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // One listener serves both view types; viewType is the value captured at bind time.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The upload button starts a new upload only when no image is present yet.
                if (viewType == 1) {
                    if (list == null || list.size() <= 0) {
                        createCanTingctivity.uploadImage();
                    }
                } else {
                    ImageString string = list.get(holder.getLayoutPosition());
                    // Taps during an upload are ignored, but the exit and track calls still run so
                    // each onClickEventEnter stays paired.
                    if (string.isLoading()) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (string.isFail()) {
                        // Passes the position captured at bind time, not the holder's current
                        // position.
                        createCanTingctivity.onRetryItem(v, position, string);
                    } else {
                        // Builds the preview list in the same order as the adapter list, so the
                        // tapped row's layout position is the right start index.
                        List<String> list = new ArrayList<>();
                        for (ImageString item : ReNewShopUploadImgAdapter.this.list) {
                            if (item.getImageUri() != null) {
                                list.add(item.getImageUri().toString());
                            } else {
                                list.add(item.getImageUrl());
                            }
                        }
                        ImagePreview.getInstance()
                                .setContext(holder.rootView.getContext())
                                .setIndex(holder.getLayoutPosition())
                                .setImageList(list)
                                .start();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Replaces the list and rebinds every row; passing null or an empty list shows the upload
     * button.
     */
    public void setData(List<ImageString> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * With maxSize 1: null or empty gives 1 (button); size 1 equals maxSize and gives 0 (image).
     * For larger maxSize, the position equal to size is the trailing button, so size 2 of 3 makes
     * position 2 the button.
     */
    @Override
    public int getItemViewType(int position) {
        if (list == null || list.isEmpty()) {
            return 1;
        }
        int size = list.size();
        if (size == maxSize) {
            return 0;
        }
        if (position == size) {
            return 1;
        }
        return 0;
    }

    /**
     * Reports exactly one row, so only position 0 is ever bound, showing either the button or the
     * first image.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Looks up the image-tile views by id; the upload button row uses only rootView.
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
