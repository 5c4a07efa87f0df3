/*
 * Lists ActivityResponse entries as cards with an image, title, remark and a popularity count, and
 * routes a card tap to a detail screen. The hidden flag picks the card layout when holders are
 * created. A tap first logs an analytics event whose wording depends on hideRenqi and whose first
 * label includes selectedTag's name. It then opens a screen chosen by the adapter's type, or
 * otherwise by the item's own type. setDataByRefresh replaces the list, and setData appends to it
 * and redraws everything.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MyZhuanChangActivity;
import com.evvotia.cheftalk.activity.QuestionDetailActivity;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.resp.ActivityResponse;
import com.evvotia.cheftalk.resp.Tag;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.HuatiViewHolder;

import java.util.List;

public class HuatiFragmentAdapter extends RecyclerView.Adapter<HuatiViewHolder> {

    List<ActivityResponse> list;
    /**
     * A type of 1 sends every tap to the topic detail screen; any other value lets each item's own
     * type decide.
     */
    public int type;
    /**
     * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    public boolean hidden;
    /**
     * Decides which of the two analytics labels a tap sends; the popularity line is shown in both
     * cases.
     */
    public boolean hideRenqi = true;
    /**
     * May be null; the event label then carries an empty tag name.
     */
    public Tag selectedTag;

    @Override
    public HuatiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(hidden ? R.layout.award_viewholder4 : R.layout.award_viewholder5, parent, false);
        return new HuatiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HuatiViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        ActivityResponse activityResponse = list.get(pos);
        ZR.setImageViewWithOutCenterCropAndPreview(holder.mImageView, activityResponse.getImage());
        holder.titleTv.setText(activityResponse.getTitle());
        holder.destTv.setText(activityResponse.getRemark());
        // Made visible on every bind so that a recycled holder always shows the count.
        holder.zanNumberTv.setVisibility(View.VISIBLE);
        // The count comes from getProductNum and is formatted by ZR.getNumberString after the
        // fixed prefix.
        holder.zanNumberTv.setText("人气: " + ZR.getNumberString(activityResponse.getProductNum()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first wording is the default, since hideRenqi starts as true.
                if (hideRenqi) {
                    ZApplication.APP.get().sentEvent("ChefTalk_ActivityList_ChefApp_900074", "Click", "A::话题:" + (selectedTag != null ? selectedTag.getTagName() : "") + "_B::话题:" + activityResponse.getTitle() + "_C::" + activityResponse.getId() + "_D::" + pos + "_E::_F::_G::话题详情点击");
                } else {
                    ZApplication.APP.get().sentEvent("ChefTalk_ActivityList_ChefApp_900074", "Click", "A::专题:" + (selectedTag != null ? selectedTag.getTagName() : "") + "_B::帖子:" + activityResponse.getTitle() + "_C::" + activityResponse.getId() + "_D::" + pos + "_E::_F::_G::帖子详情点击");
                }

                if (type == 1) {
                    Intent intent = new Intent(v.getContext(), HuaTiXiangQingActivity.class);
                    intent.putExtra("TOPIC_ID", activityResponse.getId());
                    v.getContext().startActivity(intent);
                } else {
                    // Item types other than 2 or 3 open no screen, although the click event has
                    // already been sent.
                    if (activityResponse.getType() == 2) {
                        Intent intent = new Intent(v.getContext(), QuestionDetailActivity.class);
                        intent.putExtra("TOPIC_ID", activityResponse.getId());
                        v.getContext().startActivity(intent);
                    } else if (activityResponse.getType() == 3) {
                        Intent intent = new Intent(v.getContext(), MyZhuanChangActivity.class);
                        intent.putExtra("TOPIC_ID", activityResponse.getId());
                        v.getContext().startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list reference and redraws all cards.
     */
    public void setDataByRefresh(List<ActivityResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the first list that was passed, so that list must accept addAll. A full redraw
     * follows instead of a range insert.
     */
    public void setData(List<ActivityResponse> productList) {
        if (this.list != null) {
            list.size();
            this.list.addAll(productList);
            notifyDataSetChanged();
        } else {
            this.list = productList;
            notifyDataSetChanged();
        }
    }
}
