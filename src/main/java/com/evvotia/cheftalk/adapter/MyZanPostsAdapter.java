/*
 * Lists CommentDetail items in a RecyclerView, showing each one's title, content, praise count and
 * image strip. Tapping a row logs a click and opens AnswerDetailActivity for that comment. An
 * impression event is sent the first time each item is attached to the window, tracked by an
 * isFirst flag stored on the item itself. Data is appended with setData or replaced with
 * setDataByRefresh, both of which rebind every row.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
public class MyZanPostsAdapter extends RecyclerView.Adapter<FansViewHolder> {
    /**
     * Null until setData or setDataByRefresh runs; the caller's list object is held directly, and
     * later appends go into it.
     */
    List<CommentDetail> list;
    public boolean isLoginUser;
    /**
     * The category for every event this adapter sends.
     */
    public String category = "PersonalCenter_FansList_ChefApp_900074";

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_answer_viewholder, parent, false);
        return new FansViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FansViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The isFirst flag lives on the data item, so scrolling a row out and back sends no second
        // impression, but a refresh that brings new item objects logs them again.
        final int position1 = holder.getLayoutPosition();
        if (!list.get(position1).isFirst) {
            list.get(position1).isFirst = true;
            Application.APP.get().sentEvent(category, "Impression"
                    , "A::回复_B::帖子:" + list.get(position1).getTitle() + "_C::" + list.get(position1).getTopicId() + "_D::" + position1);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position1) {
        final int postion = holder.getAdapterPosition();
        final CommentDetail item = list.get(postion);
        holder.title_tv.setText(item.getTitle());
        holder.desc_tv.setText(item.getContent());
        // The count is shown after a fixed prefix, for example "赞 12" when the praise number is
        // 12.
        holder.zan_num_tv.setText("赞 " + item.getPraiseNumber());
        // 绑定图片数据
        if (item.getImage() != null && !item.getImage().isEmpty()) {
            holder.imageLinearLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) holder.imageLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Clears the thumbnails a recycled holder kept from its last item, so images do not
            // pile up across binds.
            holder.imageLinearLayout.removeAllViews();
            for (String s : item.getImage()) {
                // 加载一个子布局
                @SuppressLint({"InflateParams", "LocalSuppress"}) View subLayout = inflater.inflate(R.layout.rounded_image_item, null);
                // 设置子布局中的图片
                ImageView imageView = subLayout.findViewById(R.id.user_icon1);
                ZR.setImageViewWithRoundCorder2(imageView, s);
                holder.imageLinearLayout.addView(subLayout);
            }
        } else {
            // A null or empty image list hides the strip.
            holder.imageLinearLayout.setVisibility(View.GONE);
        }
        // The click label uses the position captured at bind time, and the detail screen receives
        // the comment id under the "TOPIC_ID" extra.
        holder.root_view.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click"
                    , "A::回复_B::帖子:" + item.getTitle() + "_C::" + item.getTopicId() + "_D::" + postion + "_E::" + item.getNickname() + "_F::" + item.getAid() + "_G::帖子详情点击");
            Intent intent = new Intent(v.getContext(), AnswerDetailActivity.class);
            intent.putExtra("TOPIC_ID", item.getCommentId());
            v.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return list == null ? 0 : list.size();
    }

    /**
     * Appends list1 to the held list, so it must be non-null once a list exists; the first call
     * adopts list1 itself. Either way the whole list is rebound.
     */
    public void setData(List<CommentDetail> list1) {
        if (list != null) {
            int start = list.size();
            list.addAll(list1);
            notifyDataSetChanged();
        } else {
            list = list1;
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new list object, dropping the previous rows.
     */
    public void setDataByRefresh(List<CommentDetail> list1) {
        list = list1;
        notifyDataSetChanged();
    }
}
