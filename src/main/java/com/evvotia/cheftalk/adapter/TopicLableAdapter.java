/*
 * Shows topic labels as RecyclerView rows, each with the title after "# ", a description and a
 * popularity figure. It reports an impression event once per item when its row first attaches to
 * the window. A row click reports a click event and then opens HuaTiXiangQingActivity with the
 * label id as the "TOPIC_ID" extra. setDataByRefresh swaps in a new list, and setData appends to
 * the list already held (or adopts the given one when none is held); both redraw every row.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.TopicLable;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.HuatiViewHolder;

import java.util.List;

@NBSInstrumented
public class TopicLableAdapter extends RecyclerView.Adapter<HuatiViewHolder> {

    public TopicLableAdapter() {
    }

    @NonNull
    @Override
    public HuatiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.award_viewholder7, parent, false);
        return new HuatiViewHolder(rootView);

    }

    @Override
    public void onViewAttachedToWindow(@NonNull HuatiViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        // The isFirst flag lives on the item, not the view, so recycling and reattaching the same
        // row never repeats the impression; only items whose flag is still false get reported.
        if (!list.get(position).isFirst){
            list.get(position).isFirst = true;
            Application.APP.get().sentEvent("ChefTalk_ActivityList_ChefApp_900074",
                    "Impression",
                    "A::热帖_B::话题:"+list.get(position).getTitle()+"_C::"+list.get(position).getLabelId()+"_D::"+position);
        }
    }

    List<TopicLable> list;
    public int type;

    @Override
    public void onBindViewHolder(@NonNull HuatiViewHolder holder, int i) {
        // The click lambda captures this position and the bind argument i, so the event and the
        // intent both use the row's index as it was at bind time.
        int position = holder.getAdapterPosition();
        TopicLable topicInfo = list.get(position);

        holder.tvTag.setVisibility(View.GONE);
        holder.titleTv.setText("# " + topicInfo.getTitle());
        holder.destTv.setText(topicInfo.getDesc());
        holder.zanNumberTv.setVisibility(View.VISIBLE);
        holder.zanNumberTv.setText("人气: " + ZR.getNumberString(topicInfo.getHotCorder()));
        holder.itemView.setOnClickListener(v -> {
            Application.APP.get().sentEvent("ChefTalk_ActivityList_ChefApp_900074",
                    "Click",
                    "A::热帖_B::话题:"+topicInfo.getTitle()+"_C::"+topicInfo.getLabelId()+"_D::"+position+"_E::_F::_G::话题详情点击");
            Intent intent = new Intent(v.getContext(), HuaTiXiangQingActivity.class);
            // The label id is turned into text and parsed back, so the extra is always stored as a
            // long; text that isn't a valid long throws NumberFormatException at click time.
            intent.putExtra("TOPIC_ID", Long.parseLong("" + list.get(i).getLabelId()));
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reports no rows until a list is set, so onBindViewHolder and onViewAttachedToWindow
        // never read a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * The caller's list is kept by reference, not copied, so later setData calls add into that
     * same object.
     */
    public void setDataByRefresh(List<TopicLable> underway) {
        this.list = underway;
        notifyDataSetChanged();
    }

    public void setData(List<TopicLable> data) {
        if (list != null) {
            int startIndex = list.size();
            // Appends in place to the list already held, which also grows the list object the
            // caller passed earlier.
            list.addAll(data);
            notifyDataSetChanged();
        } else {
            this.list = data;
            notifyDataSetChanged();
        }
    }
}
