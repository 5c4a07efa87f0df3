/*
 * Renders the image-upload strip for PublishTopicLableActivity: up to three image slots, followed
 * by an add-button row while fewer than three images exist. The item count and view type methods
 * together map positions to image rows (type 0) or the add row (type 1). Binding shows each
 * ImageString as failed, uploading or done. Row clicks call back into the activity to add, retry
 * or delete, and deletion edits the activity's publishImageStrings rather than the list held here.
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

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishTopicLableActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.view.CircleProgressView;

import java.util.List;

@NBSInstrumented
public class PublishTopicLableAdapter extends RecyclerView.Adapter<PublishTopicLableAdapter.MyViewHolder> {
    /**
     * Activity that handles the add, retry and delete requests coming from the rows.
     */
    PublishTopicLableActivity publishTopicLableActivity;
    /**
     * Entries set through setData; null until then, and the count and type methods handle null as
     * empty.
     */
    public List<ImageString> list;

    public PublishTopicLableAdapter(PublishTopicLableActivity publishTopicLableActivity) {
        this.publishTopicLableActivity = publishTopicLableActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View itemView;
        // View type 0 gets the image-slot layout; every other type gets the add-button layout.
        if (viewType == 0) {
            itemView = from.inflate(R.layout.upload_image_item, parent, false);
        } else {
            itemView = from.inflate(R.layout.upload_button_item, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The type comes from the holder's adapter position, while the entry is fetched by its
        // layout position; both index this.list.
        int viewType = getItemViewType(holder.getAdapterPosition());
        if (viewType == 0) {
            ImageString imageString = this.list.get(holder.getLayoutPosition());

            // The failure branch runs first, so a failed entry gets the retry text, the delete
            // button and the dark overlay even when it is also marked as loading.
            if (imageString.isFail()) {
                holder.tvProgressValue.setText("上传失败\n点击重新上传");
                holder.loadCircleView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            } else {
                // An uploading entry shows getProgres both as text and on the circle, for example
                // 75 becomes "75%". A completed entry resets the overlay, the text and the circle
                // so that reused holders carry nothing over.
                if (imageString.isLoading()) {
                    holder.tvProgressValue.setText(imageString.getProgres() + "%");
                    holder.loadCircleView.setProgress(imageString.getProgres());
                    holder.loadCircleView.setVisibility(View.VISIBLE);
                    int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                    holder.serviceImage.setForeground(new ColorDrawable(color));
                } else {
                    holder.serviceImage.setForeground(null);
                    holder.tvProgressValue.setText("");
                    holder.loadCircleView.setVisibility(View.GONE);
                }
            }

            // A non-null local Uri wins and becomes the image view's tag; without one the remote
            // URL is loaded instead.
            if (imageString.getImageUri() != null) {
                holder.serviceImage.setTag(imageString.getImageUri());
                holder.loadCircleView.setProgress(imageString.getProgres());
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUri()).into(holder.serviceImage);
            } else {
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUrl()).into(holder.serviceImage);
            }
            // Deletes from the activity's publishImageStrings instead of this.list, then redraws
            // all rows; the row set shrinks only when that is the list given to setData.
            holder.deleteButton.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ChefApp_900074", "Delete", "A::图片_B::_C::_D::_E::_F::_G::删除");
                this.publishTopicLableActivity.publishImageStrings.remove(imageString);
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Button row: the count next to a fixed "/3", so one image shows "1" and "/3".
            holder.tvAmount.setVisibility(View.VISIBLE);
            holder.tvTotal.setVisibility(View.VISIBLE);
            holder.tvAmount.setText(this.list == null || this.list.isEmpty() ? "0" : "" + this.list.size());
            holder.tvTotal.setText("/3");
        }

        // The type and position used here are fixed at bind time; the image entry is fetched anew
        // on each click from the layout position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (viewType == 1) {
                    Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ChefApp_900074", "Add", "A::图片_B::_C::_D::_E::_F::_G::添加");
                    publishTopicLableActivity.onClickUploadImage();
                } else {
                    ImageString imageString = list.get(holder.getLayoutPosition());
                    // Taps during an upload are dropped early, but they still make the exit and
                    // tracking calls so each enter is paired with an exit.
                    if (imageString.isLoading()) {
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // A retry starts only for a failed image; tapping a finished one only records
                    // the click.
                    if (imageString.isFail()) {
                        publishTopicLableActivity.onRetryItem(v, position, imageString);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Stores the caller's list itself, not a copy, and refreshes every row.
     */
    public void setData(List<ImageString> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.list == null || this.list.isEmpty()) {
            return 1;
        } else {
            int size = this.list.size();
            if (size == 3) {
                return 0;
            }
            if (position == size) {
                return 1;
            }
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (this.list == null || this.list.isEmpty()) {
            return 1;
        }
        if (this.list.size() == 1) {
            return 2;
        }
        return 3;
    }

    /**
     * Shared by both layouts. Ids that are missing from the inflated layout leave their fields
     * null, so each field is safe to use only in the row type whose layout defines it.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        ImageView serviceImage;
        View deleteButton;
        TextView tvButtonName;
        TextView tvProgressValue;

        TextView tvAmount;
        TextView tvTotal;
        CircleProgressView loadCircleView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvProgressValue = itemView.findViewById(R.id.tv_progressValue);
            loadCircleView = itemView.findViewById(R.id.lcv_circleload);
            rootView = itemView.findViewById(R.id.root_view);
            serviceImage = itemView.findViewById(R.id.service_image);
            deleteButton = itemView.findViewById(R.id.service_image_delete_button);
            tvButtonName = itemView.findViewById(R.id.tv_buttonName);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvTotal = itemView.findViewById(R.id.tv_total);
        }
    }
}
