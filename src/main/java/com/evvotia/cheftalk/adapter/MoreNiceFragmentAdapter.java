/*
 * Shows Topic items in a single layout, each row with image, title and work count. Tapping a row
 * logs an analytics event and opens the topic detail screen. setData appends to an existing list
 * and setDataByRefresh replaces it.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.Topic;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.SuggestViewHolder;

import java.util.List;

public class MoreNiceFragmentAdapter extends RecyclerView.Adapter<SuggestViewHolder> {
    /**
     * Chooses the event a row tap sends: the search-home category when true, the theme-list
     * category otherwise.
     */
    public boolean inSearchActivity;
    List<Topic> list;

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_nice_viewholder, parent, false);
        return new SuggestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, int position) {
        int pos=holder.getAdapterPosition();
        Topic data = list.get(pos);

            ZR.setImageViewWithRoundCorder(holder.mImageView, data.getImageUrl());
            holder.titleTv.setText(data.getTitle());
            // Here zanNumberTv shows the topic's product count, not a like count.
            holder.zanNumberTv.setText(data.getProductNum());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // Search events carry only the title in the G part. Theme-list events carry
                    // the title, the position and a fixed detail-click tag.
                    if (inSearchActivity){
                        Application.APP.get().sentEvent("ChefTalk_SearchHome_ChefApp_900074", "Click", "A::热门话题_B::_C::_D::_E::_F::_G::"+data.getTitle());
                    }else {
                        Application.APP.get().sentEvent("ChefTalk_ThemeList_ChefApp_900074", "Click", "A::更多精彩_B::话题:"+data.getTitle()+"_C::_D::"+pos+"_E::_F::_G::话题详情点击");
                    }
                    Intent intent = new Intent(v.getContext(), HuaTiXiangQingActivity.class);
                    // The topic id goes under "TOPIC_ID"; pos is the adapter position read at bind
                    // time.
                    intent.putExtra("TOPIC_ID", data.getTopicId());
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
    }



    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<Topic> list) {
        // The old size starts the inserted range, so 15 old plus 15 new items calls
        // notifyItemRangeInserted(15, 15). The first call just stores the list and refreshes
        // everything.
        if (this.list != null) {
            int startPosition = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(startPosition, list.size());
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list outright and redraws all rows.
     */
    public void setDataByRefresh(List<Topic> topicList) {
        this.list = topicList;
        notifyDataSetChanged();
    }
}
