/*
 * Renders a mixed feed of CommentDetail entries: hot questions, ordinary posts,
 * topic-recommendation cards, image-only banners and linked cards. getItemViewType classifies each
 * entry from its hot flag, topicType, title and active flag. onCreateViewHolder picks a layout for
 * each type, and onBindViewHolder fills the shared HuatiViewHolder fields that belong to that
 * type. When labelA contains "推荐", an impression event is logged once per entry as it attaches,
 * tracked by the entry's isFirst flag. Clicks log an event and then open topic details, post
 * details, or a JumpUtil destination. setDataByRefresh replaces the contents of the list in place,
 * and setData appends to it.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.viewholder.HuatiViewHolder;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class QuestionesFragmentAdapter extends RecyclerView.Adapter<HuatiViewHolder> {
    /**
     * Starts as an empty list. setDataByRefresh clears and refills this same instance rather than
     * swapping it for another.
     */
    List<CommentDetail> list=new ArrayList<>();
    /**
     * The event category used for every impression and click this adapter sends. It must be
     * assigned by the owner before rows appear.
     */
    public String category;
    /**
     * Must be non-null before any row attaches, because onViewAttachedToWindow calls
     * labelA.contains on it. It also serves as the A-segment prefix for post click labels.
     */
    public String labelA;

    public boolean isNew;
    @NonNull
    @Override
    public HuatiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res;
        // Types 3, 4 and 5 get their own layouts. Types 1 (hot) and 2 (ordinary or topic) share
        // award_viewholder3, so their holders are recycled between each other.
        if (viewType == 3) {
            res = R.layout.image_layout;
        }else if (viewType == 4){
            res = R.layout.award_viewholder4;
        }else if (viewType == 5){
            res = R.layout.award_viewholder5;
        }else{
            res = R.layout.award_viewholder3 ;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(res,parent,false);
        return new HuatiViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HuatiViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Impressions are keyed by the layout position at the moment the row attaches.
        int adapterPosition= holder.getLayoutPosition();
        // isFirst lives on the entry object, so scrolling a row off and back does not log it
        // again. Entries that arrive fresh through a refresh start unmarked and are logged again.
        if (!list.get(adapterPosition).isFirst){
            list.get(adapterPosition).isFirst=true;
            // No impressions are sent unless the label contains "推荐".
            if (labelA.contains("推荐")){
                String type;
                // Hot rows use a fixed A segment, and all other rows use labelA as their prefix.
                if (getItemViewType(adapterPosition) == 1){
                    type = "A::问答列表:推荐:热_B::帖子:";
                }else {
                    type = labelA+"_B::帖子:";
                }
                // Topic cards (topicType 999) report the label title and label id instead of a
                // post title and topic id.
                if (list.get(adapterPosition).getTopicType()== 999){
                    Application.APP.get().sentEvent(category, "Impression", "A::问答列表:推荐:话题推荐"
                            + "_B::话题:" + list.get(adapterPosition).getLabelTitle() + "_C::" + list.get(adapterPosition).getLabelId() + "_D::" +
                            adapterPosition );
                }else{
                    Application.APP.get().sentEvent(category, "Impression",type
                            + list.get(adapterPosition).getTitle() + "_C::" + list.get(adapterPosition).getTopicId() + "_D::" +
                            adapterPosition );
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HuatiViewHolder holder, int position) {
        int adapterPosition=holder.getAdapterPosition();
        int  itemViewType=getItemViewType(adapterPosition);
        // The entry is looked up by the holder's current adapter position. The click handler below
        // captures both this entry and the computed type.
        CommentDetail commentDetail=list.get(adapterPosition);
        if (itemViewType== 1){
            holder.titleTv.setText(commentDetail.getTitle());
            holder.destTv.setText(commentDetail.getNickname());
            // Max lines is reset on every bind, because a holder last used for a type 2 row with
            // an image may still carry a 2-line limit.
            holder.content_tv.setMaxLines(8);
            if (commentDetail.getComment()!=null){
                holder.content_tv.setText(commentDetail.getComment().getContent()!=null?commentDetail.getComment().getContent():"");
            }else {
                holder.content_tv.setText("");
            }
            holder.number_tv.setText("查看全部"+commentDetail.getCommentNum()+"条回复");
        }else if (itemViewType== 2){
            // A non-hot entry with topicType 999 lands in type 2 and is drawn as a topic card from
            // its labelTopic, which must then be non-null.
            if ( commentDetail.getTopicType() == 999){
                // For a label "Soup" the text is "  # Soup". The span below replaces index 0 (the
                // first space) with the hot icon.
                SpannableStringBuilder builder = new SpannableStringBuilder("  # "+(StringUtil.isEmpty(commentDetail.getLabelTitle())?"":commentDetail.getLabelTitle())  );
                // The icon bitmap is decoded again on every bind of a topic card.
                Bitmap bitmap =    NBSBitmapFactoryInstrumentation.decodeResource(holder.titleTv.getContext().getResources(),R.mipmap.icon_hot);
                ImageSpan span = new ImageSpan(holder.titleTv.getContext(), bitmap,ImageSpan.ALIGN_BASELINE);
                builder.setSpan(span, 0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE );
                holder.titleTv.setText(builder, TextView.BufferType.SPANNABLE);
                holder.destTv.setText(commentDetail.getLabelTopic().getNickname());
                holder.number_tv.setText("查看全部"+commentDetail.getTopicNum()+"个帖子");
                // Topic cards never show the preview image.
                holder.iv_img.setVisibility(View.GONE);
                holder.content_tv.setText(commentDetail.getLabelTopic().getTitle()!=null?commentDetail.getLabelTopic().getTitle():"");
                // The level icon is hidden for one fixed author id and shown for every other
                // author. INVISIBLE keeps its space in the layout.
                if (!"5a95364eb1d6ee05ad8944b0".equals(commentDetail.getLabelTopic().getAid())) {
                    ZR.setImageViewWithOutCenterCropAndPreview(holder.level_iv, commentDetail.getLabelTopic().getLevelImage());
                    holder.level_iv.setVisibility(View.VISIBLE);
                }else{
                    holder.level_iv.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.destTv.setText(commentDetail.getNickname());
                holder.number_tv.setText("查看全部"+commentDetail.getCommentNum()+"条回复");
                holder.titleTv.setText(commentDetail.getTitle());
                // When the post has images, only the first is shown and the content shrinks to 2
                // lines. Without images, the content gets 8 lines.
                if (commentDetail.getImage()!=null && commentDetail.getImage().size()>0){
                    ImageLoader.INSTANCE.displayImage(holder.iv_img.getContext(), commentDetail.getImage().get(0), holder.iv_img);
                    holder.iv_img.setVisibility(View.VISIBLE);
                    holder.content_tv.setMaxLines(2);
                }else{
                    holder.content_tv.setMaxLines(8);
                    holder.iv_img.setVisibility(View.GONE);
                }

                if (commentDetail.getComment()!=null){
                    holder.content_tv.setText(commentDetail.getComment().getContent()!=null?commentDetail.getComment().getContent():"");
                }else {
                    holder.content_tv.setText("");
                }
                holder.destTv.setText(commentDetail.getNickname());
                if (!"5a95364eb1d6ee05ad8944b0".equals(commentDetail.getAid())) {
                    ZR.setImageViewWithOutCenterCropAndPreview(holder.level_iv, commentDetail.getLevelImage());
                    holder.level_iv.setVisibility(View.VISIBLE);
                } else {
                    holder.level_iv.setVisibility(View.INVISIBLE);
                }
            }
        }else if (itemViewType== 3){
            // Type 3 is an untitled banner that only shows its link image with rounded corners.
            ZR.setImageViewWithRoundCorder(holder.mImageView,commentDetail.getLinkImage());
        }else if (itemViewType== 4  || itemViewType ==5 ){
            ZR.setImageViewWithOutCenterCropAndPreview(holder.mImageView,commentDetail.getLinkImage());
            holder.titleTv.setText(commentDetail.getTitle());
            holder.destTv.setText(commentDetail.getContent());
            holder.zanNumberTv.setVisibility(View.VISIBLE);
            // With popularityNum 120 and commentNum 5, showUI 2 gives "5个作品 120人气 " and any other
            // value gives "5个回复 120人气 ".
            String zanContent=commentDetail.getPopularityNum()+"人气 ";
            if (commentDetail.getShowUI() == 2){
                zanContent=commentDetail.getCommentNum()+"个作品 "+zanContent;
            }else{
                zanContent= commentDetail.getCommentNum()+"个回复 "+zanContent;
            }

            holder.zanNumberTv.setText(zanContent);
        }

        (holder.root_view == null ? holder.mImageView : holder.root_view).setOnClickListener(view -> {
            // The listener is attached to root_view, or to mImageView when the holder has no
            // root_view.
            NBSActionInstrumentation.onClickEventEnter(view);
            // Topic cards open the topic detail screen whatever their view type, and this check
            // runs before any type test.
            if (commentDetail.getTopicType() == 999){
                Application.APP.get().sentEvent(category, "Click", "A::问答列表:推荐:话题推荐"
                        + "_B::话题:" + commentDetail.getLabelTitle() + "_C::" + commentDetail.getLabelId() + "_D::" +
                          adapterPosition  + "_E::" + "_F::"  + "_G::话题详情点击");
                Intent intent=new Intent(view.getContext(), HuaTiXiangQingActivity .class);
                // labelId is turned into a string and parsed as a long. A non-numeric value,
                // including a null rendered as "null", throws NumberFormatException.
                intent.putExtra("TOPIC_ID",Long.parseLong(commentDetail.getLabelId()+"") );
                view.getContext().startActivity(intent);
            }else if (itemViewType!= 3 &&itemViewType!= 4  && itemViewType != 5){
                String type;
                // Hot rows insert ":热" after labelA, so a labelA of "X" gives "X:热_B::帖子:…".
                if (1 == itemViewType   ){
                    type = labelA+":热_B::帖子:" + commentDetail.getTitle() + "_C::" + commentDetail.getTopicId() + "_D::" +
                            adapterPosition   + "_E::" + "_F::" + "_G::帖子详情点击";
                }else{
                    type = labelA+"_B::帖子:" + commentDetail.getTitle() + "_C::" + commentDetail.getTopicId() + "_D::" +
                            adapterPosition   + "_E::" + "_F::" + "_G::帖子详情点击";
                }
                Application.APP.get().sentEvent(category, "Click",type  );
                Intent intent=new Intent(view.getContext(), PostDetailsActivity .class);
                intent.putExtra("TOPIC_ID",commentDetail.getTopicId());
                if (itemViewType == 0){
                    intent.putExtra("hideTime",true);
                }
                view.getContext().startActivity(intent);
            }else{
                // Banners and linked cards navigate with their linkType and linkValue, passing an
                // empty final argument.
                JumpUtil.judgeJump(view,commentDetail.getLinkType(),commentDetail.getLinkValue() ,  "");
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }


    /**
     * The incoming entries are copied into the existing list, so the caller's list is not adopted
     * and later changes to it do not reach this adapter.
     */
    public void setDataByRefresh(List<CommentDetail> dataUnderway) {
        list.clear();
        list.addAll(dataUnderway);
        notifyDataSetChanged();
    }

    /**
     * Adds the new entries after the current ones and then rebinds every row.
     */
    public void setData(List<CommentDetail> dataUnderway) {
        if (list!=null){
            int len = list.size() ;
            list.addAll(dataUnderway);
            notifyDataSetChanged();
        }else{
            list=dataUnderway;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
         // The checks run in order. Hot wins first. Then topicType 2 becomes 3 when the title is
         // empty, 5 when active and 4 otherwise. Everything else becomes 2. For example, a non-hot
         // entry with topicType 2, title "A" and active false yields 4.
         CommentDetail commentDetail = list.get(position);
         if (commentDetail.isHot()){
             return 1;
         }else if (commentDetail.getTopicType()== 2){
             if (StringUtil.isEmpty(commentDetail.getTitle())){
                 return 3;
             }else {
               if (commentDetail.isActive()){
                   return 5;
               }else{
                   return 4;
               }
             }
         }
        return 2;
    }

}
