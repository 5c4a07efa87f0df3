/*
 * Binds message notifications about comments and replies into list rows. Each row shows the
 * sender's avatar, name, badges and time, the message text, and a quoted block of the referenced
 * post, recipe or reply, with an optional image or video thumbnail. Data arrives through
 * setDataByRefresh, which replaces the list, or setData, which appends to it. Each bind first
 * resets the row's visibility and backgrounds and then applies the item's own state, so recycled
 * rows do not keep values from an earlier item. Clicks send an analytics event and then open the
 * sender's profile, a recipe detail or a post detail.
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
public class MessagePinglunFragmentAdapter extends RecyclerView.Adapter<MessagePinglunViewHolder> {
    /**
     * Null until the first data call, and getItemCount reports 0 in that case. The list is held by
     * reference, so setData appends into whichever list object was adopted first.
     */
    List<MessageList> list;

    @NonNull
    @Override
    public MessagePinglunViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_pinglun_viewholder, parent, false);
        return new MessagePinglunViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessagePinglunViewHolder holder, int position) {
        // The list lookup uses the holder's adapter position, while the analytics strings below
        // use the position argument that bind received.
        final int clickPosition = holder.getAdapterPosition();
        MessageList detail = list.get(clickPosition);
        String detailDes;
        String detailTitle;
        // An empty sender avatar falls back to the default header drawable.
        if (StringUtil.isEmpty(detail.getSendAvatar())) {
            ImageLoader.INSTANCE.displayCircleImage(R.mipmap.ic_default_header, holder.userIcon);
        } else {
            ImageLoader.INSTANCE.displayCircleImage(detail.getSendAvatar(), holder.userIcon);
        }
        //USERNAME
        holder.nameTv.setText(detail.getSendNickname());
        ImageLoader.INSTANCE.displayImage(detail.getSendLevelImg(), holder.levelIv);
        ImageLoader.INSTANCE.displayImage(detail.getSendIdentifyChefImg(), holder.titleIv);
        holder.timeTv.setText(ZR.getCommentTime(detail.getCreatedTime()));
        holder.titleTv.setText(detail.getMessageTitle() + "：");
        holder.commentTv.setText(detail.getMessageContent());
        // These defaults undo whatever a recycled holder showed for its last item, before the
        // reply-specific branch turns parts back on.
        holder.commentLl.setVisibility(View.GONE);
        holder.contentLl.setBackground(null);
        holder.tagTv.setVisibility(View.GONE);
        holder.detailTitleTv.setVisibility(View.VISIBLE);
        holder.detailDesTv.setVisibility(View.VISIBLE);
        // commentReply == 2 marks a reply: it shows the quoted-comment block on a rounded white
        // background and takes the title and body from the reply fields. Any other value takes
        // them from the referenced post or recipe fields.
        if (detail.getCommentReply() == 2) {
            holder.commentLl.setVisibility(View.VISIBLE);
            holder.contentLl.setBackgroundResource(R.drawable.rounded_white_4dp);
            holder.commentUserTv.setText(detail.getNickname() + "：");
            holder.answer_tv.setText(detail.getMessageReferContent());
            detailTitle = detail.getReplyTitle();
            detailDes = detail.getReplyContent();
        } else {
            detailTitle = detail.getMessageRefer();
            detailDes = detail.getMessageReferContent();
        }
        // Title and description views are hidden when their text is blank after trimming, so a
        // value of only spaces also hides the view. The text is still set on the hidden view.
        if (StringUtil.isEmpty(detailTitle.trim()))
            holder.detailTitleTv.setVisibility(View.GONE);
        if (StringUtil.isEmpty(detailDes.trim()))
            holder.detailDesTv.setVisibility(View.GONE);
        holder.detailTitleTv.setText(detailTitle);
        holder.detailDesTv.setText(detailDes);

        // messageReferTypes 2 shows the video overlay and 1 shows a still image. Any other value
        // hides the whole media area.
        holder.imgrl.setVisibility(View.VISIBLE);
        holder.videoIv.setVisibility(View.GONE);
        if (detail.getMessageReferTypes() == 2) {
            holder.videoIv.setVisibility(View.VISIBLE);
            if (detail.getCommentReply() == 2) {
                // For video, a provided cover image is preferred. When it is empty,
                // loadVideoScreenshot is pointed at the video URL itself, taken from the reply or
                // the referenced item depending on commentReply.
                if (StringUtil.isEmpty(detail.getReplyVideoImage()))
                    ZR.loadVideoScreenshot(holder.imageIv.getContext(), detail.getReplyImg(), holder.imageIv, 1L);
                else
                    ImageLoader.INSTANCE.displayRoundedImage(detail.getReplyVideoImage(), holder.imageIv, 4);
            } else {
                if (StringUtil.isEmpty(detail.getMessageReferVideoImage()))
                    ZR.loadVideoScreenshot(holder.imageIv.getContext(), detail.getMessageReferImg(), holder.imageIv, 1L);
                else
                    ImageLoader.INSTANCE.displayRoundedImage(detail.getMessageReferVideoImage(), holder.imageIv, 4);
            }

        } else if (detail.getMessageReferTypes() == 1) {
            // image
            ImageLoader.INSTANCE.displayRoundedImage(detail.getCommentReply() == 2 ? detail.getReplyImg() : detail.getMessageReferImg(), holder.imageIv, 4);
        } else {
            //只有文字
            holder.imgrl.setVisibility(View.GONE);
        }

        // The label is the reply label when commentReply is 2. Otherwise messageReferType picks
        // it: 3 gives the recipe label and any other value gives the post label. For example,
        // commentReply 1 with type 3 yields "我的菜谱".
        String myLabel = detail.getCommentReply() == 2 ? "我的回复" : detail.getMessageReferType() != 3 ? "我的帖子" : "我的菜谱";
        // One listener serves both the avatar and the user row. The event's C field uses
        // messageReferId only when commentReply is 1 and replyId otherwise, and the listener
        // always ends by opening the sender's profile with sendAid.
        View.OnClickListener userClick = v -> {
            if (detail.getMessageReferType() != 3) {
                Application.APP.get().sentEvent("Message_Notice_ChefApp_900074", "Click",
                        "A::" + myLabel + ":" + (detail.getCommentReply() == 2 ? "被回复" : "被评论") + "_B::帖子:"
                                + (detail.getCommentReply() == 2 ? detail.getReplyTitle() : detail.getMessageRefer())
                                + "_C::"
                                + (detail.getCommentReply() == 1 ? detail.getMessageReferId() : detail.getReplyId())
                                + "_D::" + position + "_E::_F::" + detail.getSendAid() + "_" + "G::厨师头像点击");
            } else {
                Application.APP.get().sentEvent("Message_Notice_ChefApp_900074", "Click",
                        "A::" + myLabel + ":"  + (detail.getCommentReply() == 2 ? "被回复" : "被评论")  + "_B::菜谱:"
                                + (detail.getCommentReply() == 2 ? detail.getReplyTitle() : detail.getMessageRefer())
                                + "_C::"
                                + (detail.getCommentReply() == 1?detail.getMessageReferId():detail.getReplyId())
                                + "_D::" + position + "_E::_F::"+detail.getSendAid() + "_" + "G::厨师头像点击");
            }
            Intent intent = new Intent(v.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", detail.getSendAid());
            v.getContext().startActivity(intent);
        };
        holder.userIcon.setOnClickListener(userClick);
        holder.userLl.setOnClickListener(userClick);
        // Type 3 items get the recipe tag. Row taps open the recipe detail with artId and the same
        // title that the row displays.
        if (detail.getMessageReferType() == 3) {
            holder.tagTv.setVisibility(View.VISIBLE);
            holder.tagTv.setText("菜谱");
            holder.itemView.setOnClickListener(v -> {
                Application.APP.get().sentEvent("Message_Notice_ChefApp_900074", "Click_Recipe", "A::" + myLabel + ":" +
                        (detail.getCommentReply() == 2 ? "被回复" : "被评论") + "_B::菜谱:"
                        + (detail.getCommentReply() == 2 ? detail.getReplyTitle() : detail.getMessageRefer())
                        + "_C::" + detail.getArtId() + "_D::" + position + "_E::_F::" + detail.getAid() + "_G::菜谱详情点击");

                Intent intent = new Intent(v.getContext(), RecipeDetailActivity.class);
                intent.putExtra("id", detail.getArtId()); //帖子ID
                intent.putExtra("title", detail.getCommentReply() == 2 ? detail.getReplyTitle() : detail.getMessageRefer());
                v.getContext().startActivity(intent);
            });

        } else {
            // Row taps on any other type log a post click. They open the post detail only when
            // isValid() is true and show a toast otherwise.
            holder.itemView.setOnClickListener(v -> {
                Application.APP.get().sentEvent("Message_Notice_ChefApp_900074", "Click_Post", "A::" + myLabel + ":" + (detail.getCommentReply() == 2 ? "被回复" : "被评论") + "_B::帖子:"
                        + (detail.getCommentReply() == 2 ? detail.getReplyTitle() : detail.getMessageRefer())
                        + "_C::" + (detail.getCommentReply() == 1 ? detail.getMessageReferId() : detail.getReplyId()) + "_D::"
                        + position + "_E::_F::" + detail.getAid() + "_" + "G::帖子详情点击");

                if (detail.isValid()) {
                    Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                    // The topic id follows the same rule as the analytics C field: messageReferId
                    // when commentReply is 1, replyId for any other value.
                    intent.putExtra("TOPIC_ID", detail.getCommentReply() == 1 ? detail.getMessageReferId() : detail.getReplyId());
                    v.getContext().startActivity(intent);
                } else ZToast.toast("帖子已被删除");
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Swaps in a new list reference and redraws every row, dropping anything appended earlier.
     */
    public void setDataByRefresh(List<MessageList> data) {
        list = data;
        notifyDataSetChanged();

    }

    /**
     * With an existing list, only the new range is announced, starting at the old size. For
     * example, 20 rows plus 10 new ones notify inserts at positions 20–29. Without a list, data
     * itself is adopted, and later appends write into that same object.
     */
    public void setData(List<MessageList> data) {
        if (list != null) {
            int oldCount = list.size();
            list.addAll(data);
            notifyItemRangeInserted(oldCount, data.size());
        } else {
            list = data;
            notifyDataSetChanged();
        }
    }

}
