/*
 * Displays upload images, with an add button, from a list of ImageString items and sends user
 * actions to the hosting ReNewCompanyActivity. getItemViewType chooses between an image cell (0)
 * and the add button (1), and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * styles an image cell by its failed, loading or finished state and attaches handlers. The add
 * button asks the activity to upload, a failed cell asks it to retry, delete asks it to remove the
 * item, and a finished cell opens a full-screen preview of every image.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.renew;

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
public class ReNewCompanyUploadImgAdapter extends RecyclerView.Adapter<ReNewCompanyUploadImgAdapter.MyViewHolder> {
    /**
     * May be null until setData runs; getItemViewType treats null as empty.
     */
    public List<ImageString> list; // 图片路径的集合
    /**
     * When the list size equals this cap, the add button is not shown.
     */
    public int maxSize = 1; // 图片数量
    /**
     * Receives upload, retry and remove requests from the click handlers.
     */
    ReNewCompanyActivity createCanTingctivity;

    public ReNewCompanyUploadImgAdapter(ReNewCompanyActivity canTingctivity) {
        this.createCanTingctivity = canTingctivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 根据不同的viewType，创建不同的layout
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ?
                R.layout.upload_image_item : R.layout.qb_upload_button_item_1, parent, false);
        // The holder looks up the same child ids for both layouts.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Taken from the holder's adapter position; the root click listener captures it.
        int viewType = getItemViewType(holder.getAdapterPosition());
        // 对非添加按钮类型的ViewHolder进行赋值
        if (viewType == 0) {
            // Indexes by layout position, e.g. position 0 reads list.get(0).
            ImageString string = list.get(holder.getLayoutPosition());
            // Failed: hides the ring, shows delete and dims the image with a translucent overlay.
            if (string.isFail()) {
                holder.tvProgressValue.setText("上传失败\n点击重新上传");

                holder.loadCircleView.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);

                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            } else if (string.isLoading()) {
                holder.tvProgressValue.setText(string.getProgres() + "%");
                holder.loadCircleView.setProgress(string.getProgres());
                holder.loadCircleView.setVisibility(View.VISIBLE);

                int color = holder.rootView.getContext().getColor(R.color.color_4d000000);
                holder.serviceImage.setForeground(new ColorDrawable(color));
            } else {
                // Clears the overlay and text so a recycled holder does not keep an earlier state.
                holder.serviceImage.setForeground(null);
                holder.tvProgressValue.setText("");
                holder.loadCircleView.setVisibility(View.GONE);
            }

            // A local Uri takes precedence over the remote URL and is kept as the view's tag.
            if (string.getImageUri() != null) {
                holder.serviceImage.setTag(string.getImageUri());
                holder.loadCircleView.setProgress(string.getProgres());
                Glide.with(holder.serviceImage.getContext()).load(string.getImageUri()).into(holder.serviceImage);
            } else {
                Glide.with(holder.serviceImage.getContext()).load(string.getImageUrl()).into(holder.serviceImage);
            }

            // The activity's removeItem performs the removal; the adapter then redraws every row
            // because positions shift.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    createCanTingctivity.removeItem(string);
                    notifyDataSetChanged();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
        // Attached for both types; the captured viewType selects the branch.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                if (viewType == 1) {   //用于上传数据以及调用图片选择器界面
                    // The upload starts only while no image is present.
                    if (list == null || list.size() <= 0) {
                        createCanTingctivity.uploadImage();
                    }
                } else {
                    ImageString string = list.get(holder.getLayoutPosition());
                    if (string.isLoading()) {
                        // 加载中不允许点击
                    } else if (string.isFail()) {
                        // Uses the position given at bind time, not the current layout position.
                        createCanTingctivity.onRetryItem(view, position, string);
                        // 重试上传
                    } else {
                        // 点击预览
                        List<String> list = new ArrayList<>();
                        for (ImageString imageString : ReNewCompanyUploadImgAdapter.this.list) {
                            if (imageString.getImageUri() != null) {
                                list.add(imageString.getImageUri().toString());
                            } else {
                                list.add(imageString.getImageUrl());
                            }
                        }
                        // The preview starts at the tapped cell's index.
                        ImagePreview.getInstance()
                                .setContext(holder.rootView.getContext())
                                .setIndex(holder.getLayoutPosition())
                                .setImageList(list)
                                .start();
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setData(List<ImageString> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
            // No images means every position is the add button.
            if (list == null || list.isEmpty()) {
            return 1;
        }
        int size = list.size();
        // 上限时不显示添加按钮
        if (size == this.maxSize) {
            return 0;
        }
        // 最后一个显示添加按钮
        if (position == size) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView serviceImage;
        View deleteButton;
        CircleProgressView loadCircleView;
        TextView tvProgressValue;
        View rootView;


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
