/*
 * Lists a user's replies (CommentDetail) with title, content, like count and a strip of images.
 * Each item's first attach sends an impression event, and a tap opens the answer detail screen.
 * setData appends and setDataByRefresh replaces, and both refresh every row.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.FansViewHolder;

import java.util.List;

@NBSInstrumented
public class MyAnsweresAdapter extends RecyclerView.Adapter<FansViewHolder> {
    List<CommentDetail> list;
    public boolean isLoginUser;
    /**
     * Event category for both the impression and click events sent here.
     */
    public String category = "PersonalCenter_FansList_ChefApp_900074";


    @Override
    public FansViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_answer_viewholder, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(FansViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Uses the layout position. The isFirst flag on each CommentDetail limits the impression
        // event to once per item, however often the row reattaches.
        int position = holder.getLayoutPosition();
        if (!list.get(position).isFirst) {
            list.get(position).isFirst=true;
            Application.APP.get().sentEvent(category, "Impression", "A::回复_B::帖子:"+list.get(position).getTitle()+"_C::"+list.get(position).getTopicId()+"_D::"+position);
        }
    }

    @Override
    public void onBindViewHolder(FansViewHolder holder, int position) {

        int index = holder.getAdapterPosition();
        CommentDetail data = list.get(index);

        holder.title_tv.setText(data.getTitle());
        holder.desc_tv.setText(data.getContent());
        // Shows the fixed prefix and then the praise number, e.g. "赞 12".
        holder.zan_num_tv.setText("赞 " + data.getPraiseNumber());
        // The image strip shows only for a non-null, non-empty image list; otherwise it is hidden.
        if (data.getImage() != null && !data.getImage().isEmpty()) {
            holder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Holders are reused, so old images are removed first. Then one rounded_image_item is
            // inflated per image path, in list order.
            holder.imageLinearLayout.removeAllViews();

            for (String imagePath : data.getImage()) {
                View imageView = inflater.inflate(R.layout.rounded_image_item, null);
                ZR.setImageViewWithRoundCorder2((ImageView) imageView.findViewById(R.id.user_icon1), imagePath);

                holder.imageLinearLayout.addView(imageView);
            }
        } else {
            holder.imageLinearLayout.setVisibility(View.GONE);
        }

        holder.root_view.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click", "A::回复_B::帖子:"+data.getTitle()+"_C::"+data.getTopicId()+"_D::"+index+"_E::"+data.getNickname()+"_F::"+data.getAid()+"_G::帖子详情点击");
            Intent intent = new Intent(v.getContext(), AnswerDetailActivity.class);
            // The comment id goes under "TOPIC_ID" to AnswerDetailActivity, while the event label
            // carries the topic id.
            intent.putExtra("TOPIC_ID", data.getCommentId());
            v.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<CommentDetail> list) {
        // Appends the new items to the current list and redraws all rows; the first call just
        // stores the given list.
        if (this.list != null) {
            int startPosition = this.list.size();
            this.list.addAll(list);
            notifyDataSetChanged();
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }
    /**
     * Replaces the list and redraws every row.
     */
    public void setDataByRefresh(List<CommentDetail> list) {
        this.list = list;
            notifyDataSetChanged();
    }
}
