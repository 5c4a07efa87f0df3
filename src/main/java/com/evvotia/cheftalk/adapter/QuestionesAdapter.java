/*
 * Shows a list of question items in a RecyclerView, with an optional header row at the top. When
 * commentDetail is set, position 0 uses view type 0 and shows the header's title; every other
 * position uses type 1 and is bound from the list entry at the same position. Taps on a row's
 * parts log an analytics event under a fixed category, then start a compose, profile or
 * post-detail screen. setData appends to the current list and setDataByRefresh replaces it; both
 * then redraw every row.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PublishAnswerActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.FansViewHolder;

import java.util.List;

public class QuestionesAdapter extends RecyclerView.Adapter<FansViewHolder> {
    /**
     * Stays null until the first setData or setDataByRefresh call, and getItemCount reports 0
     * until then. The row count is this list's size and does not grow when a header is present.
     */
    List<RecommendItem> list;
    /**
     * When this is non-null, position 0 is drawn as the header. Assigning it does not notify the
     * adapter, so it should be set before data arrives or be followed by a refresh.
     */
    public CommentDetail commentDetail;
    public boolean isLoginUser;
    /**
     * Passed as the first argument of every click event this adapter sends.
     */
    String category="ChefTalk_QuestionList_ChefApp_900074";
    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res;
        // Type 0 (the header) gets the award layout. Any other type gets the question row layout.
        if (viewType == 0){
            res = R.layout.award_viewholder6;
        }else{
            res = R.layout.questiones_viewholder ;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(res,parent,false);
        return new FansViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position) {
        // The click listeners below capture this value, so the _D:: index they log is the position
        // at bind time.
        int adapterPosition=holder.getAdapterPosition();
        int  itemViewType=getItemViewType(adapterPosition);
        if (itemViewType== 0){
            // commentDetail is non-null here, because getItemViewType returns 0 only when it is
            // set.
            holder.titleTv.setText(commentDetail.getTitle());
            holder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Intent intent=new Intent(v.getContext(), PostDetailsActivity .class);
                    intent.putExtra("TOPIC_ID",commentDetail.getTopicId());
                    // Only the header's tap adds hideTime. The title tap further down opens the
                    // same screen without it.
                    intent.putExtra("hideTime",true);
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }else if (itemViewType== 1  ){
            RecommendItem recommendItem=list.get(adapterPosition);
            ZR.setCircleImage(holder.userIcon,recommendItem.getAvatar());
            holder.nameTv.setText(recommendItem.getNickname());
            // A commentNum of 3 shows as "3个回复".
            holder.number_tv.setText(recommendItem.getCommentNum()+"个回复");
            holder.title_tv.setText(recommendItem.getTitle());
            ZR.setImageViewWithOutCenterCropAndPreview(holder.levelIcon,recommendItem.getGradeImage());
            // Tapping the reply count opens the answer screen and passes the whole item as the
            // "object" extra, so RecommendItem must be Serializable or Parcelable for this
            // putExtra call to compile.
            holder.number_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The label is built from A.._G:: segments. This tap leaves E and F empty,
                    // while the avatar tap fills them with the nickname and aid.
                    Application.APP.get().sentEvent(category, "Click", "A::答题列表" + "_B::帖子:" + recommendItem.getTitle()
                            + "_C::" + recommendItem.getTopicId() + "_D::" +adapterPosition + "_E::" +
                            "_F::" + "_G::回答" );

                    Intent intent=new Intent(v.getContext(), PublishAnswerActivity.class);
                    intent.putExtra("object",recommendItem);
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The user area opens that author's profile, keyed by aid as USER_ID.
            holder. userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    Application.APP.get().sentEvent(category, "Click", "A::答题列表" + "_B::帖子:" + recommendItem.getTitle()
                            + "_C::" + recommendItem.getTopicId() + "_D::" +adapterPosition + "_E::" +
                            recommendItem.getNickname()  + "_F::" + recommendItem.getAid()  + "_G::厨师头像" );
                    Intent intent=new Intent(view.getContext(), UserActivity .class);
                    intent.putExtra("USER_ID",recommendItem.getAid());
                    view.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.title_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Application.APP.get().sentEvent(category, "Click", "A::答题列表" + "_B::帖子:" + recommendItem.getTitle()
                            + "_C::" + recommendItem.getTopicId() + "_D::" +adapterPosition + "_E::" +
                             "_F::" +  "_G::帖子详情点击" );
                    Intent intent=new Intent(v.getContext(), PostDetailsActivity .class);
                    intent.putExtra("TOPIC_ID",recommendItem.getTopicId());
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    @Override
    public int getItemViewType(int position) {
         // The header can only ever be at position 0, and only while commentDetail is set.
         if (commentDetail!= null && position == 0){
             return 0;
         }
        return 1;
    }

    /**
     * Appends to the current list. If no list exists yet, the caller's list object is adopted, so
     * later appends also change that caller-held list.
     */
    public void setData(List<RecommendItem> filter) {
        if (list!=null){
            int len = list.size() ;
            list.addAll(filter);
            notifyDataSetChanged();
        }else{
            list=filter;
            notifyDataSetChanged();
        }

    }

    /**
     * Replaces the reference outright. Passing null makes getItemCount return 0.
     */
    public void setDataByRefresh(List<RecommendItem> filter) {
        list = filter;
        notifyDataSetChanged();

    }
}
