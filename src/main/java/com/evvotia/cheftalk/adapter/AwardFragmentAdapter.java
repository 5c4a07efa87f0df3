/*
 * Lists time-limited award topics, each with an image, title, remark and product count. Tapping a
 * row records an analytics event with the topic title and row position, then opens
 * HuaTiXiangQingActivity with the topic id under the TOPIC_ID extra. setData replaces the list and
 * redraws it.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.Topic;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.HuatiViewHolder;

import java.util.List;

public class AwardFragmentAdapter extends RecyclerView.Adapter<HuatiViewHolder> {

    /**
     * Stays null until setData is called. getItemCount then reports zero, so no rows are bound.
     */
    List<Topic> list;

    @Override
    public HuatiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.award_viewholder, parent, false);
        return new HuatiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HuatiViewHolder holder, int position) {

        // The holder's adapter position selects the topic and is also captured for the analytics
        // event.
        final int adapterPosition = holder.getAdapterPosition();

        final Topic data = list.get(adapterPosition);

        ZR.setImageViewWithOutCenterCropAndPreview(holder.mImageView, data.getImageUrl());

        holder.titleTv.setText(data.getTitle());
        holder.destTv.setText(data.getRemark());
        holder.zanNumberTv.setText(data.getProductNum());

        // The listener is built at bind time, so it keeps this row's position and topic until the
        // row is rebound.
        holder.itemView.setOnClickListener(getOnClickListener(adapterPosition, data));
    }

    @NonNull
    private View.OnClickListener getOnClickListener(final int adapterPosition, final Topic data) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户体系埋点 限时有奖点击************
                Application.APP.get().sentEvent("ChefTalk_ThemeList_ChefApp_900074", "Click", "A::限时有奖_B::话题:"+data.getTitle()+"_C::_D::"+adapterPosition+"_E::_F::_G::话题详情点击");

                Intent intent = new Intent(v.getContext(), HuaTiXiangQingActivity.class);
                intent.putExtra("TOPIC_ID", data.getTopicId());
                v.getContext().startActivity(intent);
            }
        };
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<Topic> underway) {
        this.list = underway;
        notifyDataSetChanged();
    }
}
