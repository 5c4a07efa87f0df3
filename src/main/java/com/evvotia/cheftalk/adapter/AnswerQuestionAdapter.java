/*
 * Shows up to three image upload slots for an answer, plus an add button that shows a running
 * count. Type 0 rows show one ImageString in a failed, uploading or finished state. The type 1 row
 * is the add button, which shows the count out of 3. Upload, retry and delete actions go back to
 * PublishAnswerActivity, which owns publishImageStrings. A delete changes that activity list and
 * then refreshes the adapter, so it only shows if setData was given the same list.
 */
package com.evvotia.cheftalk.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishAnswerActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.view.CircleProgressView;

import java.util.List;

@NBSInstrumented
public class AnswerQuestionAdapter extends RecyclerView.Adapter<AnswerQuestionAdapter.MyViewHolder> {
    /**
     * ImageString 的list对象
     */
    public List<ImageString> list;

    PublishAnswerActivity publishAnswerActivity;

    public AnswerQuestionAdapter(PublishAnswerActivity activity) {
        this.publishAnswerActivity = activity;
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
        // The type is recomputed from the holder's current position rather than the position
        // parameter, and the click listener below captures it.
        int viewType = getItemViewType(holder.getAdapterPosition());

        if (viewType == 0) {
            // Image rows sit at positions below list.size(), so the layout position doubles as the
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
                // A finished upload clears the dimming and the progress display.
                holder.serviceImage.setForeground(null);
                holder.tvProgressValue.setText("");
                holder.loadCircleView.setVisibility(View.GONE);
            }
            // A local Uri, meaning a picked image, takes precedence over the remote URL. The Uri
            // is also stored as the view's tag.
            if (imageString.getImageUri() != null) {
                holder.serviceImage.setTag(imageString.getImageUri());
                holder.loadCircleView.setProgress(imageString.getProgres());
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUri()).into(holder.serviceImage);
            } else {
                Glide.with(holder.serviceImage.getContext()).load(imageString.getImageUrl()).into(holder.serviceImage);
            }

            holder.deleteButton.setOnClickListener(v -> {

                //用户体系埋点 点击删除************
                Application.APP.get().sentEvent("ChefTalk_PublishAnswer_ChefApp_900074", "Delete", "A::图片_B::_C::_D::_E::_F::_G::删除");

                // Removes by object from the activity's list, then rebinds everything so item
                // count and view types are recomputed.
                publishAnswerActivity.publishImageStrings.remove(imageString);
                notifyDataSetChanged();
            });
        } else {
            holder.tvAmount.setVisibility(View.VISIBLE);
            holder.tvTotal.setVisibility(View.VISIBLE);
            // The counter shows list.size() against the fixed limit. For example, two images show
            // "2" and "/3".
            holder.tvAmount.setText((list != null && !list.isEmpty()) ? ("" + this.list.size()) : "0");
            holder.tvTotal.setText("/3");
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The add button always asks the activity to pick or upload an image.
                if (viewType == 1) {//如果是添加按钮

                    //用户体系埋点 添加图片按钮
                    Application.APP.get().sentEvent("ChefTalk_PublishAnswer_ChefApp_900074", "Add", "A::图片_B::_C::_D::_E::_F::_G::添加");

                    publishAnswerActivity.onClickUploadImage();

                } else {
                   ImageString imageString = list.get(holder.getLayoutPosition());
                    // Taps on an uploading image are ignored, and taps on a finished one do
                    // nothing.
                    if (imageString.isLoading()) {
                        return;
                    }
                    if (imageString.isFail()) {
                        // This passes the position captured at bind time, which can be stale if
                        // items moved since then.
                        publishAnswerActivity.onRetryItem(v,position,imageString);
                    }
                }
            }
        });

    }

    /**
     * Stores the caller's list reference, not a copy, and redraws everything.
     */
    public void setData(List<ImageString> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * An empty or null list shows only the button. A full list of 3 has no button. Otherwise the
     * button sits at index size. For example, size 2 gives [image, image, button].
     */
    @Override
    public int getItemViewType(int position) {
        if (list == null || list.isEmpty()) {
            return 1;
        }

        int size = this.list.size();
        if (size == 3) {
            return 0;
        } else {
            if (position == size) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list gives one row, the add button.
        if (list == null || list.isEmpty()) {
            return 1;
        }
        // One image gives two rows, image and button. Any larger size gives three rows: two images
        // plus the button, or three images once full.
        if (this.list.size() == 1) { // 最大数限制
            return 2;
        } else {
            return 3;
        }
    }


    // RecyclerView的ViewHolder
    static class MyViewHolder extends RecyclerView.ViewHolder {

        // 上传进度
        CircleProgressView loadCircleView;
        TextView tvProgressValue;
        // 根布局
        View rootView;
        // 图片
        ImageView serviceImage;
        // 图片删除按钮
        View deleteButton;
        TextView tvButtonName;
        TextView tvAmount;
        TextView tvTotal;

        /**
         * One holder class serves both layouts. findViewById returns null for ids the inflated
         * layout lacks, so each bind branch must touch only views its own layout has.
         */
        public MyViewHolder(View itemView) {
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
