/*
 * Shows a list of like notifications: each row has the sender's avatar, name, badges, time and
 * message title, plus a preview of the liked content. A row with commentReply 1 or 2 is about a
 * reply, so it shows a quoted comment block and uses the reply's title, content, image and id. Any
 * other row uses the messageRefer fields of the referred item. Tapping the avatar or name opens
 * the sender's profile; tapping the row opens a recipe page when messageReferType is 3 and a post
 * page otherwise. setDataByRefresh replaces the shared list and setData appends to it.
 */
package com.evvotia.cheftalk.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.MessageList;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.MessagePinglunViewHolder;

import java.util.List;

@NBSInstrumented
public class MessageHuoZanFragmentAdapter extends RecyclerView.Adapter<MessagePinglunViewHolder> {
    /**
     * Backing rows, null until the first load; setData appends to this object in place.
     */
    List<MessageList> list;

    @Override
    public MessagePinglunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_pinglun_viewholder, parent, false);
        return new MessagePinglunViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessagePinglunViewHolder holder, int position) {
        final MessageList data = list.get(position);
        ImageLoader.INSTANCE.displayCircleImage(data.getSendAvatar(), holder.userIcon);
        holder.nameTv.setText(data.getSendNickname());
        ImageLoader.INSTANCE.displayImage(data.getSendLevelImg(), holder.levelIv);
        ImageLoader.INSTANCE.displayImage(data.getSendIdentifyChefImg(), holder.titleIv);
        holder.timeTv.setText(ZR.getCommentTime(data.getCreatedTime()));
        holder.titleTv.setText(data.getMessageTitle());

        // Each bind first resets every view whose visibility or background varies, because a
        // recycled holder keeps the state of the row it last showed.
        holder.imgrl.setVisibility(View.VISIBLE);
        holder.videoIv.setVisibility(View.GONE);
        holder.commentLl.setVisibility(View.GONE);
        holder.contentLl.setBackground(null);
        holder.detailTitleTv.setVisibility(View.VISIBLE);
        holder.detailDesTv.setVisibility(View.VISIBLE);

        String title, des;
        // For reply rows the quoted block shows the nickname followed by a full-width colon and
        // the referred text, and the preview takes the reply's title and content.
        if (data.getCommentReply() == 1 || data.getCommentReply() == 2) {
            holder.commentLl.setVisibility(View.VISIBLE);
            holder.contentLl.setBackgroundResource(R.drawable.rounded_white_4dp);
            holder.commentUserTv.setText(data.getNickname() + "：");
            holder.answer_tv.setText(data.getMessageRefer());
            title = data.getReplyTitle();
            des = data.getReplyContent();
        } else {
            title = data.getMessageRefer();
            des = data.getMessageReferContent();
        }

        // A title or description that is empty after trimming hides its view, e.g. a title of only
        // spaces hides the title line; the text is still set so the view holds this row's value.
        if (StringUtil.isEmpty(title.trim())) {
            holder.detailTitleTv.setVisibility(View.GONE);
        }

        if (StringUtil.isEmpty(des.trim())) {
            holder.detailDesTv.setVisibility(View.GONE);
        }

        holder.detailTitleTv.setText(title);
        holder.detailDesTv.setText(des);

        // messageReferTypes picks the preview media: 2 shows the video marker, 1 a rounded image,
        // and any other value hides the whole image area. For video, a stored cover image is shown
        // when present; otherwise ZR.loadVideoScreenshot gets the reply or referred image field
        // with argument 1L.
        if (data.getMessageReferTypes() == 2) { // 视频贴
            holder.videoIv.setVisibility(View.VISIBLE);

            if (data.getCommentReply() == 1 || data.getCommentReply() == 2) { // 回复
                if (StringUtil.isEmpty(data.getReplyVideoImage())) {
                    ZR.loadVideoScreenshot(holder.imageIv.getContext(), data.getReplyImg(), holder.imageIv, 1L);
                } else {
                    ImageLoader.INSTANCE.displayRoundedImage(data.getReplyVideoImage(), holder.imageIv, 4);
                }
            } else {
                if (StringUtil.isEmpty(data.getMessageReferVideoImage())) {
                    ZR.loadVideoScreenshot(holder.imageIv.getContext(), data.getMessageReferImg(), holder.imageIv, 1L);
                } else {
                    ImageLoader.INSTANCE.displayRoundedImage(data.getMessageReferVideoImage(), holder.imageIv, 4);
                }
            }
        } else if (data.getMessageReferTypes() == 1) {// 图片
            ImageLoader.INSTANCE.displayRoundedImage(data.getCommentReply() == 1 || data.getCommentReply() == 2 ? data.getReplyImg() : data.getMessageReferImg(), holder.imageIv, 4);
        } else {
            holder.imgrl.setVisibility(View.GONE);
        }

        // Label for the analytics events: the reply label when commentReply is 1 or 2, empty when
        // messageReferType is 3, otherwise the post label.
        String type = "我的帖子";
        if (data.getCommentReply() == 1 || data.getCommentReply() == 2) {
            type = "我的回复";
        } else if (data.getMessageReferType() == 3) {
            type = "";
        }

        // Copied into a local that is never reassigned so the lambdas can capture it.
        String finalType = type;
        // Recipe rows (type 3) skip the event but still open the profile. Other rows log the title
        // and id from the reply or referred side, the bound position and the sender id.
        View.OnClickListener iconLister = v -> {
            if (data.getMessageReferType() != 3) {
                Application.APP.get().sentEvent("Message_Praised_ChefApp_900074","Click", "A::" + finalType + ":被点赞_B::帖子:" +(data.getCommentReply() == 1 || data.getCommentReply() == 2 ?  data.getReplyTitle():data.getMessageRefer())+ "_C::" +(data.getCommentReply() == 1 || data.getCommentReply() == 2 ? data.getReplyId(): data.getMessageReferId())+ "_D::" + position + "_E::_F::"+data.getSendAid()+"_G::厨师头像点击");
            }
            Intent intent = new Intent(v.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", data.getSendAid());
            v.getContext().startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };

        holder.userIcon.setOnClickListener(iconLister);
        holder.userLl.setOnClickListener(iconLister);

        // The tag starts hidden and the reply block is set again from commentReply, so a recycled
        // row never keeps a recipe tag or quote block from its last item.
        holder.commentLl.setVisibility(View.GONE);
        holder.contentLl.setBackground(null);
        holder.tagTv.setVisibility(View.GONE);

        if (data.getCommentReply() == 1 || data.getCommentReply() == 2) {
            holder.commentLl.setVisibility(View.VISIBLE);
            holder.contentLl.setBackgroundResource(R.drawable.rounded_white_4dp);
        }

        // Type 3 rows show the recipe tag and open RecipeDetailActivity with artId and the title
        // from the reply or referred side; no event is sent and isValid is not checked here.
        if (data.getMessageReferType() == 3) {
            holder.tagTv.setVisibility(View.VISIBLE);
            holder.tagTv.setText("菜谱");
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), RecipeDetailActivity.class);
                intent.putExtra("id", data.getArtId());
                intent.putExtra("title", (data.getCommentReply() == 1 || data.getCommentReply() == 2 ? data.getReplyTitle():data.getMessageRefer()));
                v.getContext().startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Other rows log a post click with the item's aid. They open PostDetailsActivity only
            // when isValid is true, passing the reply id for reply rows or the referred id
            // otherwise; an invalid item shows a post-deleted toast instead.
            holder.itemView.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("Message_Praised_ChefApp_900074","Click_Post", "A::" + finalType + ":被点赞_B::帖子:" +(data.getCommentReply() == 1 || data.getCommentReply() == 2 ?  data.getReplyTitle():data.getMessageRefer())+ "_C::" +(data.getCommentReply() == 1 || data.getCommentReply() == 2 ? data.getReplyId(): data.getMessageReferId())+ "_D::" + position + "_E::_F::"+data.getAid()+"_G::帖子详情点击");
                if (data.isValid()) {
                    Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                    intent.putExtra("TOPIC_ID", (data.getCommentReply() == 1 || data.getCommentReply() == 2 ? data.getReplyId() : data.getMessageReferId()));
                    v.getContext().startActivity(intent);
                } else {
                    ZToast.toast("帖子已被删除");
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Swaps in the given list object and redraws all rows.
     */
    public void setDataByRefresh(List<MessageList> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing list and announces only the new range, e.g. 15 rows plus 5 inserts
     * at 15 with count 5. With no list yet, the given page becomes the list and all rows redraw.
     */
    public void setData(List<MessageList> data) {
        if (list != null) {
            int insert = list.size();
            list.addAll(data);
            notifyItemRangeInserted(insert, data.size());
        } else {
            list = data;
            notifyDataSetChanged();
        }
    }
}
