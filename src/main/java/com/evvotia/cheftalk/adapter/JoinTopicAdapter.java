/*
 * Shows a list of topics and lets the user pick up to three of them. Each row shows a title, a
 * product count and a join icon. The host supplies the current selection through selectedTopics
 * and receives each pick or removal through the AddTopic callback. The adapter only reads that
 * list to choose icons and enforce the cap. Rows arrive through setData, which appends later
 * pages, or setDataByRefresh, which replaces everything.
 */
package com.evvotia.cheftalk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.resp.Tag;
import com.evvotia.cheftalk.resp.Topic;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.SearchTopicViewHolder;

import java.util.List;

public class JoinTopicAdapter extends RecyclerView.Adapter<SearchTopicViewHolder> {

    /**
     * Must be assigned before the first bind, because onBindViewHolder and the click handler call
     * contains and size on it. Matching follows Topic's equals.
     */
    public List<Topic> selectedTopics;

    AddTopic addTopic;
    List<Topic> list;

    public Tag selectTag;

    public interface AddTopic {
        public void addTopic(Topic topic);
        public void deleteTopic(Topic topic);
    }

    public JoinTopicAdapter(AddTopic addTopic) {
        this.addTopic = addTopic;
    }

    @NonNull
    @Override
    public SearchTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.join_topic_viewholder, parent, false);
        return new SearchTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTopicViewHolder holder, int position) {
        // The position is read from the holder and captured as p, so the analytics event reports
        // the index the row had when it was bound.
        final int p = holder.getAdapterPosition();
        Topic topic = list.get(p);
        holder.titleTv.setText(topic.getTitle());
        holder.numTv.setText(topic.getProductNum() + "");

        if(selectedTopics.contains(topic)) {
            holder.joinButton.setImageResource(R.drawable.added);
        } else {
            holder.joinButton.setImageResource(R.drawable.add);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Application.APP.get().sentEvent("ChefTalk_Publish_ThemeChoose_ChefApp_900074","Click",
                        "A::"+(selectTag ==null ? "" : selectTag.getTagName())+"_B::"+"话题:"+topic.getTitle()+"_C::"+topic.getTopicId()+"_D::"+p+"_E::"+"_F::"+"_G::"+"添加");

                // The icon is switched here rather than by rebinding. For example, with 2 topics
                // selected, tapping an unselected row shows the added icon and calls addTopic.
                // With 3 selected, the tap only shows the limit toast.
                if (selectedTopics.contains(topic)) {
                    addTopic.deleteTopic(topic);
                    holder.joinButton.setImageResource(R.drawable.add);
                } else if (selectedTopics.size() < 3){
                    holder.joinButton.setImageResource(R.drawable.added);
                    addTopic.addTopic(topic);
                } else {
                    ZToast.toast("添加话题数已达上限");
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<Topic> list) {
        // The first non-null list is kept by reference, so later pages are appended into that same
        // list and only the new range is announced. For example, 20 rows plus a page of 10
        // notifies an insert at 20 for 10 items.
        if (this.list != null) {
            int s = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(s, list.size());
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    public void setDataByRefresh(List<Topic> list) {
        this.list = list;
        notifyDataSetChanged();
        return;
    }
}
