/*
 * Shows searchable topic labels, each with a title prefixed by "# ", a hot-count figure and a join
 * icon, and lets the user select at most three. The host owns the selection: it passes the current
 * list in selectedTopics and applies changes through the AddTopic callback. The adapter only reads
 * that list to pick icons and check the cap. Data arrives either appended page by page through
 * setData or replaced wholesale through setDataByRefresh.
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
import com.evvotia.cheftalk.bean.TopicLableSearchBean;
import com.evvotia.cheftalk.resp.Tag;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.SearchTopicViewHolder;

import java.util.List;

public class JoinTopicLableAdapter extends RecyclerView.Adapter<SearchTopicViewHolder> {

    /**
     * Must be set before any row binds, because both binding and clicks call contains and size on
     * it. Membership follows the equals of TopicLableSearchBean.
     */
    public List<TopicLableSearchBean> selectedTopics;

    AddTopic addTopic;
    List<TopicLableSearchBean> list;

    public Tag selectTag;

    public interface AddTopic {
        public void addTopic(TopicLableSearchBean topic);

        public void deleteTopic(TopicLableSearchBean topic);
    }

    public JoinTopicLableAdapter(AddTopic addTopic) {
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
        // The position is only used to fetch the row's item; the events sent on click carry no
        // index.
        int p = holder.getAdapterPosition();
        TopicLableSearchBean topic = list.get(p);
        holder.titleTv.setText("# " + topic.getTitle());
        holder.numTv.setText(topic.getHotCorder() + "");

        if (selectedTopics.contains(topic)) {
            holder.joinButton.setImageResource(R.drawable.added);
        } else {
            holder.joinButton.setImageResource(R.drawable.add);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // Each branch sends its own event before calling back. A removal sends a Delete
                // event, and an add under the cap sends a Click event. At the cap nothing is sent
                // and only the toast shows. For example, with 3 selected, tapping a selected row
                // still removes it, but tapping an unselected one is refused.
                if (selectedTopics.contains(topic)) {
                    Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ThemeChoose_ChefApp_900074","Delete",
                            "A::已选话题_B::话题:"+topic.getTitle()+"_C::_D::"+"_E::"+"_F::"+"_G::"+"Delete");
                    addTopic.deleteTopic(topic);
                    holder.joinButton.setImageResource(R.drawable.add);
                } else if (selectedTopics.size() < 3){

                    Application.APP.get().sentEvent("ChefTalk_PublishQuestion_ThemeChoose_ChefApp_900074","Click",
                            "A::话题列表_B::话题:"+topic.getTitle()+"_C::_D::"+"_E::"+"_F::"+"_G::"+"添加");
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

    public void setData(List<TopicLableSearchBean> list) {
        // The first non-null list is held by reference, and later pages are appended to it. Only
        // the inserted range is announced, so existing rows are not rebound. For example, 15 rows
        // plus 5 inserts at 15 for 5 items.
        if (this.list != null) {
            int s = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(s, list.size());
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the held list and rebinds every row. Use this after a refresh so stale pages are
     * dropped.
     */
    public void setDataByRefresh(List<TopicLableSearchBean> list) {
        this.list = list;
        notifyDataSetChanged();
        return;
    }
}
