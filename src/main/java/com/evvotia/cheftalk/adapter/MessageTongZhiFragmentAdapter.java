/*
 * Shows a list of message entries in a RecyclerView, choosing one of three layouts per entry and
 * wiring each row to its own read, navigation or poster-sharing behaviour. getItemViewType maps an
 * entry's numeric type to view type 0 to 3, and onBindViewHolder uses that view type to decide
 * which fields to fill and which click handlers to attach. Most click paths first call readMsg,
 * which asks the server to mark the message read and hides the unread badge once the server
 * confirms. onViewAttachedToWindow sends a one-time impression event for some types, using a flag
 * stored on the entry itself. The adapter keeps the caller's list by reference: setDataByRefresh
 * replaces it, setData appends to it, and binding writes isFirst and link back into its entries.
 */
package com.evvotia.cheftalk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.LevelPrivilegesActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.qb.util.share.ShareImageObject;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.MessagePoster;
import com.evvotia.cheftalk.resp.MessageList;
import com.evvotia.cheftalk.resp.ShareHaibaoResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.MessagePinglunViewHolder;

import java.util.List;
import java.util.Map;

/**
 * Every view type uses the same MessagePinglunViewHolder, so each layout exposes only some of its
 * views; binding checks nameTv for null before wiring the avatar listener.
 */
@NBSInstrumented
public class MessageTongZhiFragmentAdapter extends RecyclerView.Adapter<MessagePinglunViewHolder> {

    /**
     * Null until setData or setDataByRefresh is first called, and getItemCount reports 0 while it
     * is null. It holds the caller's own list, so a later setData adds items to the list that was
     * passed in.
     */
    List<MessageList> list;


    @NonNull
    @Override
    public MessagePinglunViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 uses the comment layout and 1 uses the second notification layout. Every
        // other value uses the third layout, so view types 2 and 3 inflate the same XML and differ
        // only in how they are bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.message_pinglun_viewholder :
                viewType == 1 ? R.layout.message_tongzhi_viewholder2 : R.layout.message_tongzhi_viewholder3, parent, false);
        return new MessagePinglunViewHolder(view);
    }

    /**
     * Runs each time a row scrolls back into view, so the isFirst flag on the entry keeps the
     * impression event to one per entry object. A refresh that supplies new MessageList objects
     * starts with fresh flags and can send the events again.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull MessagePinglunViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        MessageList messageList;
        int position = holder.getLayoutPosition();

        messageList = list.get(position);
        // Only types 5, 9 and 11 send an impression. The flag is set before the event is sent so
        // that a later attach of the same entry skips it.
        if (!messageList.isFirst && (messageList.getType() == 5 || messageList.getType() == 9 || messageList.getType() == 11)) {
            list.get(position).isFirst=true;
            // Type 5 puts the message title in the last field and type 9 fills the B, C and F
            // fields from refer, reply id and aid. Type 11 reaches the else branch and puts the
            // message content in the last field. Each event includes the row position in the D
            // field.
            if(messageList.getType() == 5)
                Application.APP.get().sentEvent("Message_Official_ChefApp_900074", "Impression", "A::站内信:自动发送" + "_B::" +"_C::"
                        +"_D::" + position+"_E::"+"_F::"+"_G::"+messageList.getMessageTitle());
            else if (messageList.getType() == 9)
                Application.APP.get().sentEvent("Message_Official_ChefApp_900074", "Impression", "A::帖子被屏蔽:自动发送" + "_B::"+"帖子"+":"+messageList.getMessageRefer() +"_C::"
                        +messageList.getReplyId() +"_D::" + position+"_E::"+"_F::"+messageList.getAid()+"_G::"+("帖子"));
            else
                Application.APP.get().sentEvent("Message_Official_ChefApp_900074", "Impression", "A::站内信:自动发送" + "_B::" +"_C::"
                        +"_D::" + position +"_E::"+"_F::"+"_G::"+messageList.getMessageContent());
        }


    }

    /**
     * Reads the entry at holder.getAdapterPosition() but uses the parameter p for the positions
     * logged in click events. Holders are recycled between rows, so each visibility or text set
     * here resets state that an earlier binding may have left behind.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MessagePinglunViewHolder holder, int p) {
        int position = holder.getAdapterPosition();
        MessageList messageList;

        messageList = list.get(position);
        int type = getItemViewType(position);

        // The badge is hidden first and then shown only for unread entries (isRead == 0). Without
        // the reset, a recycled holder would keep the badge from a previous row.
        holder.readTv.setVisibility(View.GONE);
        if (messageList.getIsRead() == 0) {
            holder.readTv.setVisibility(View.VISIBLE);
        }
        holder.timeTv.setText(ZR.getCommentTime(messageList.getCreatedTime()));
        if (type == 0) {
            ImageLoader.INSTANCE.displayCircleImage(messageList.getAvatar(), holder.userIcon);
            holder.nameTv.setText(messageList.getNickname());
            ImageLoader.INSTANCE.displayImage(messageList.getLevelImg(), holder.levelIv);
            ImageLoader.INSTANCE.displayImage(messageList.getIdentifyChefImg(), holder.titleIv);

            // Type 12 shows the raw message content. Other types show the title with the part
            // after the first colon recoloured.
            if (messageList.getType() == 12) {
                holder.titleTv.setText(messageList.getMessageContent());
            } else {
                String title = messageList.getMessageTitle();
                // An ASCII colon is searched for first and a full-width colon only if none is
                // found. For a title of "Tom:liked", index is 3, so the span covers characters 4
                // to 9 ("liked") and the text before the colon keeps the default colour. If
                // neither colon is found, the title is set as plain text.
                int index = messageList.getMessageTitle().indexOf(":");
                if (index == -1) {
                    index = messageList.getMessageTitle().indexOf("：");
                }
                if (index != -1) {

                    SpannableString spannableString = new SpannableString(title);
                    spannableString.setSpan(new ForegroundColorSpan(holder.titleTv.getContext().getColor(R.color.color_1C1C1E)),
                            index + 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.titleTv.setText(spannableString);

                } else {
                    holder.titleTv.setText(title);
                }
            }

            // Both detail rows are made visible again and the quote box is hidden before the
            // branches below hide what does not apply. This undoes the state left by the
            // previously bound row.
            holder.detailTitleTv.setVisibility(View.VISIBLE);
            holder.detailDesTv.setVisibility(View.VISIBLE);
            holder.commentLl.setVisibility(View.GONE);
            holder.contentLl.setBackground(null);
            // commentReply 1 or 2 marks a reply. For a reply, the quote box shows the nickname and
            // the referred content on a rounded white background, and the detail rows come from
            // the reply title and content. For any other value, the detail rows come from the
            // message refer fields. In both cases a row is hidden when its source is blank after
            // trimming.
            if (messageList.getCommentReply() == 1 || messageList.getCommentReply() == 2) {
                holder.commentLl.setVisibility(View.VISIBLE);
                holder.contentLl.setBackgroundResource(R.drawable.rounded_white_4dp);
                holder.commentUserTv.setText(messageList.getNickname() + "：");
                holder.answer_tv.setText(messageList.getMessageReferContent());

                if (StringUtil.isEmpty(messageList.getReplyTitle().trim())) {
                    holder.detailTitleTv.setVisibility(View.GONE);
                }
                if (StringUtil.isEmpty(messageList.getReplyContent().trim())) {
                    holder.detailDesTv.setVisibility(View.GONE);
                }


            } else {

                if (StringUtil.isEmpty(messageList.getMessageRefer().trim())) {
                    holder.detailTitleTv.setVisibility(View.GONE);
                }
                if (StringUtil.isEmpty(messageList.getMessageReferContent().trim())) {
                    holder.detailDesTv.setVisibility(View.GONE);
                }

            }
            // The text is set even on hidden rows. It uses the same reply/non-reply choice as the
            // visibility checks above, so the shown text and the visibility test always come from
            // the same field.
            holder.detailTitleTv.setText(messageList.getCommentReply() == 1 || messageList.getCommentReply() == 2 ?
                    messageList.getReplyTitle() : messageList.getMessageRefer());
            holder.detailDesTv.setText(messageList.getCommentReply() == 1 || messageList.getCommentReply() == 2 ?
                    messageList.getReplyContent() : messageList.getMessageReferContent());
            // The thumbnail container starts visible with the play icon and tag hidden. The
            // branches below can only turn the play icon on or hide the whole container.
            holder.imgrl.setVisibility(View.VISIBLE);
            holder.videoIv.setVisibility(View.GONE);
            holder.tagTv.setVisibility(View.GONE);
            if (messageList.getCommentReply() == 1 || messageList.getCommentReply() == 2) {

                // messageReferTypes 2 is a video: the play icon is shown and an explicit cover
                // image is preferred. When the cover is empty, ZR.loadVideoScreenshot takes a
                // frame from the media URL instead. Type 1 is a plain image, and any other value
                // hides the thumbnail container.
                if (messageList.getMessageReferTypes() == 2) {
                    holder.videoIv.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(messageList.getReplyVideoImage())) {
                        ZR.loadVideoScreenshot(holder.imageIv.getContext(), messageList.getReplyImg(), holder.imageIv, 1L);
                    } else {
                        ImageLoader.INSTANCE.displayRoundedImage(messageList.getReplyVideoImage(), holder.imageIv, 4);
                    }
                } else if (messageList.getMessageReferTypes() == 1) {
                    ImageLoader.INSTANCE.displayRoundedImage(messageList.getReplyImg(), holder.imageIv, 4);
                } else {
                    holder.imgrl.setVisibility(View.GONE);

                }

            } else {
                // Same thumbnail rules as the reply branch, but reading the message refer fields
                // instead of the reply fields.
                if (messageList.getMessageReferTypes() == 2) {
                    holder.videoIv.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(messageList.getMessageReferVideoImage())) {
                        ZR.loadVideoScreenshot(holder.imageIv.getContext(), messageList.getMessageReferImg(), holder.imageIv, 1L);
                    } else {
                        ImageLoader.INSTANCE.displayRoundedImage(messageList.getMessageReferVideoImage(), holder.imageIv, 4);
                    }

                } else if (messageList.getMessageReferTypes() == 1) {
                    ImageLoader.INSTANCE.displayRoundedImage(messageList.getMessageReferImg(), holder.imageIv, 4);
                } else {
                    holder.imgrl.setVisibility(View.GONE);

                }

            }
            // A tap acts only for replies (commentReply 1, 2 or 3) or for type 12. It marks the
            // message read, then opens the post if the entry is valid or shielded, otherwise it
            // shows a toast. Type 12 opens the post by messageReferId and the other cases by
            // replyId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageList.getCommentReply() == 1 || messageList.getCommentReply() == 2 || messageList.getType() == 12
                            || messageList.getCommentReply() == 3) {
                        readMsg(messageList.getId(), holder.readTv);
                        if (messageList.isValid() || messageList.isShield()) {

                            Intent intent = new Intent(v.getContext(), PostDetailsActivity.class);
                            intent.putExtra("TOPIC_ID", messageList.getType() == 12 ? messageList.getMessageReferId() : messageList.getReplyId());
                            v.getContext().startActivity(intent);
                        } else {
                            ZToast.toast("帖子已被删除");
                        }
                    }
                }
            });


        } else {

            // View type 1 covers message types 4, 6, 7 and 8. The title line and product image
            // start visible, and the switch below hides or relabels them.
            if (type == 1) {
                ImageLoader.INSTANCE.displayCircleImage(messageList.getAvatar(), holder.userIcon);
                holder.nameTv.setText(messageList.getNickname());
                ImageLoader.INSTANCE.displayImage(messageList.getLevelImg(), holder.levelIv);
                ImageLoader.INSTANCE.displayImage(messageList.getIdentifyChefImg(), holder.titleIv);

                holder.contentTv.setText(messageList.getMessageTitle());
                holder.titleTv.setVisibility(View.VISIBLE);
                holder.productIv.setVisibility(View.VISIBLE);
                // contentTv is made non-clickable on every bind because only type 4 with an empty
                // aid gives it a listener. A recycled holder would otherwise keep a stale one.
                holder.contentTv.setOnClickListener(null);
                holder.contentTv.setClickable(false);
                // The bound position and type are copied into effectively final locals so the
                // click listener below can capture them.
                int finalPosition = p;
                int messageType = messageList.getType();
                // Type 4 hides the title line and product image, and makes the content text jump
                // via setClick only when aid is empty. Types 6, 7 and 8 put a fixed prompt on the
                // title line. Any other type leaves the title line as it was.
                switch (messageType) {
                    case 4:
                        holder.titleTv.setVisibility(View.GONE);
                        holder.productIv.setVisibility(View.GONE);
                        if (StringUtil.isEmpty(messageList.getAid())) {
                            holder.contentTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    readMsg(messageList.getId(), holder.readTv);
                                    setClick(v, messageList);
                                }
                            });
                        }
                        break;
                    case 6:
                        holder.titleTv.setText("点击查看等级特权");
                        break;
                    case 7:
                        holder.titleTv.setText("点击领取荣誉海报");
                        break;

                    case 8:
                        holder.titleTv.setText("立即参与");
                        break;

                }

                // Every tap marks the message read, then branches on the captured type. Type 6
                // logs an event and opens LevelPrivilegesActivity, type 7 requests a poster, and
                // type 8 opens a topic. A type 4 row only marks the message read on an item tap.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readMsg(messageList.getId(), holder.readTv);
                        if (messageType == 6) {
                            // The level text is the part of the title after the last "为"
                            // character. If that character is absent, lastIndexOf returns -1 and
                            // substring(0) logs the whole title.
                            Application.APP.get().sentEvent("Message_Official_ChefApp_900074", "Click", "A::等级升级:" + messageList.getMessageTitle().substring(messageList.getMessageTitle().lastIndexOf("为") + 1) + "_B::" + "_C::"
                                    + "_D::" + finalPosition + "_E::" + "_F::" + "_G::" + "查看等级特权");
                            holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), LevelPrivilegesActivity.class));
                        } else if (messageType == 7) {
                            // 领取海报
                            MessagePoster post = new MessagePoster();
                            // The poster request carries the current user's id and this message's
                            // id.
                            post.setAid(ZPreference.getUserId());
                            post.setMessageId(messageList.getId());
                            APIClient.getInstance().apiInterface.getMessagePoster(post).enqueue(new ZCallBackWithProgress<RespBody<ShareHaibaoResponse>>() {
                                @Override
                                public void callBack(RespBody<ShareHaibaoResponse> response) {
                                    // The try block catches any exception while the dialog is
                                    // built, so a bad response is printed instead of crashing the
                                    // click. The flag picks the layout: 3 is the basic poster, 1
                                    // the product poster and 2 the ranking poster. Any other flag,
                                    // or null data, shows nothing.
                                    try {
                                        if (!fail) {
                                            ShareHaibaoResponse data = response.data;
                                            if (data == null) return;
                                            if (data.getFlag() == 3) {
                                                // The dialog uses a transparent window background so
                                                // only the poster layout is visible.
                                                Dialog selectPictureDialog = new Dialog(holder.titleTv.getContext(), R.style.custom_dialog_style);
                                                selectPictureDialog.setContentView(R.layout.dialog_poster);
                                                selectPictureDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                // title_layout is the region turned into a bitmap
                                                // for both saving and sharing, so anything meant to
                                                // appear in the saved image must be inside it.
                                                View view = selectPictureDialog.findViewById(R.id.title_layout);
                                                View share = selectPictureDialog.findViewById(R.id.share_button);
                                                ImageView poster_iv = selectPictureDialog.findViewById(R.id.poster_iv);
                                                ImageView user_iv = selectPictureDialog.findViewById(R.id.user_iv);
                                                TextView nickname_tv = selectPictureDialog.findViewById(R.id.nickname_tv);
                                                TextView like_num_tv = selectPictureDialog.findViewById(R.id.like_num_tv);
                                                ZR.setImageView(poster_iv, data.getPoster());
                                                ZR.setImageView(user_iv, data.getAvatar());
                                                nickname_tv.setText(data.getNickname());
                                                // The count is concatenated with an empty string so
                                                // setText receives a string rather than a number.
                                                like_num_tv.setText(data.getHuoZanNum() + "");

                                                // The share button opens a ShareDialog. Option 5
                                                // saves the rendered poster to the gallery under the
                                                // nickname and shows a toast. Any other option first
                                                // loads the avatar with Glide as a bitmap, so the
                                                // share happens only after that load completes.
                                                share.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        ShareDialog dialog = new ShareDialog(holder.titleTv.getContext(), new ShareDialog.OnSelectConfirm() {
                                                            @Override
                                                            public void onItemSeletec(int position) {

                                                                if (position == 5) {
                                                                    // 保存图片
                                                                    ZR.saveBmp2Gallery(holder.titleTv.getContext(), ZR.getBitmapFromView(view),data.getNickname());
                                                                    ZToast.toast("图片已经保存到相册");
                                                                    ShareDialog shareDialog = null;
                                                                    if (shareDialog != null) shareDialog.dismiss();
                                                                    return;
                                                                }

                                                                // 自定义分享
                                                                Glide.with(holder.titleTv.getContext()).asBitmap().load(data.getAvatar()).into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                        // The share needs an Activity, so nothing is shared
                                                                        // when ZActivityManager has no current activity.
                                                                        Activity activity = ZActivityManager.getInstance().getCurrentActivity();

                                                                        if (activity != null) {
                                                                            // The poster view is rendered to a bitmap and
                                                                            // written to a file by ZR.generateFile. That file's
                                                                            // path and the chosen option index are passed to
                                                                            // ShareImageObject.
                                                                            String path = ZR.generateFile(ZR.getBitmapFromView(view)).getAbsolutePath();
                                                                            ShareImageObject.INSTANCE.shareImage(activity, position, path, integer -> null);
                                                                        }


                                                                    }
                                                                });


                                                            }
                                                        });
                                                        // The ShareDialog's download view is made visible
                                                        // before the dialog is shown.
                                                        dialog.download.setVisibility(View.VISIBLE);
                                                        dialog.show();
                                                    }
                                                });

                                                selectPictureDialog.show();


                                            } else if (data.getFlag() == 1) {
                                                //商品海报
                                                Dialog selectPictureDialog = new Dialog(holder.titleTv.getContext(), R.style.custom_dialog_style);
                                                // Flag 1 builds the product poster, which adds a
                                                // product image and a product title to the basic
                                                // poster.
                                                selectPictureDialog.setContentView(R.layout.dialog_poster_product);
                                                selectPictureDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                View view = selectPictureDialog.findViewById(R.id.title_layout);
                                                View share = selectPictureDialog.findViewById(R.id.share_button);
                                                ImageView poster_iv = selectPictureDialog.findViewById(R.id.poster_iv);
                                                ImageView iv = selectPictureDialog.findViewById(R.id.image);
                                                ImageView user_iv = selectPictureDialog.findViewById(R.id.user_iv);
                                                TextView nickname_tv = selectPictureDialog.findViewById(R.id.nickname_tv);
                                                TextView title = selectPictureDialog.findViewById(R.id.title);
                                                TextView like_num_tv = selectPictureDialog.findViewById(R.id.like_num_tv);
                                                ZR.setImageView(poster_iv, data.getPoster());
                                                ZR.setImageView(iv, data.getProductImage());
                                                ZR.setImageView(user_iv, data.getAvatar());
                                                nickname_tv.setText(data.getNickname());
                                                String imageTitle = data.getProductTitle();
                                                // Product titles longer than five characters are cut
                                                // to the first five, so "ABCDEFGH" becomes "ABCDE".
                                                // A null or short title is passed to setText
                                                // unchanged.
                                                if (data.getProductTitle() != null && data.getProductTitle().length() > 5)
                                                    imageTitle = data.getProductTitle().substring(0, 5);
                                                title.setText(imageTitle);


                                                like_num_tv.setText(data.getHuoZanNum() + "");

                                                // Uses the same save-or-share flow as the basic
                                                // poster, capturing this dialog's title_layout.
                                                share.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        ShareDialog dialog = new ShareDialog(holder.titleTv.getContext(), new ShareDialog.OnSelectConfirm() {
                                                            @Override
                                                            public void onItemSeletec(int position) {

                                                                if (position == 5) {
                                                                    // 保存图片
                                                                    ZR.saveBmp2Gallery(holder.titleTv.getContext(), ZR.getBitmapFromView(view), data.getNickname());
                                                                    ZToast.toast("图片已经保存到相册");
                                                                    ShareDialog shareDialog = null;
                                                                    if (shareDialog != null) shareDialog.dismiss();
                                                                    return;
                                                                }

                                                                // 自定义分享
                                                                Glide.with(holder.titleTv.getContext()).asBitmap().load(data.getAvatar()).into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                        Activity activity = ZActivityManager.getInstance().getCurrentActivity();

                                                                        if (activity != null) {
                                                                            String path = ZR.generateFile(ZR.getBitmapFromView(view)).getAbsolutePath();
                                                                            ShareImageObject.INSTANCE.shareImage(activity, position, path, integer -> null);
                                                                        }


                                                                    }
                                                                });


                                                            }
                                                        });

                                                        dialog.download.setVisibility(View.VISIBLE);
                                                        dialog.show();
                                                    }
                                                });

                                                selectPictureDialog.show();
                                            } else if (data.getFlag() == 2) {
                                                // 周榜
                                                int ranking = data.getRanking();

                                                // Flag 2 builds the ranking poster layout.
                                                Dialog selectPictureDialog = new Dialog(holder.titleTv.getContext(), R.style.custom_dialog_style);
                                                selectPictureDialog.setContentView(R.layout.dialog_zhoubang_poster);
                                                selectPictureDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                                View view = selectPictureDialog.findViewById(R.id.title_layout);
                                                View share = selectPictureDialog.findViewById(R.id.share_button);
                                                ImageView poster_iv = selectPictureDialog.findViewById(R.id.poster_iv);
                                                ImageView iv = selectPictureDialog.findViewById(R.id.image);
                                                ImageView user_iv = selectPictureDialog.findViewById(R.id.user_iv);
                                                TextView nickname_tv = selectPictureDialog.findViewById(R.id.nickname_tv);
                                                TextView title = selectPictureDialog.findViewById(R.id.title);
                                                TextView like_num_tv = selectPictureDialog.findViewById(R.id.like_num_tv);
                                                ZR.setImageView(poster_iv, data.getPoster());
                                                // Ranks 1 to 3 each get their own badge image. Any
                                                // other rank leaves the image view as the layout
                                                // defines it.
                                                switch (ranking) {
                                                    case 1:
                                                        iv.setImageResource(R.mipmap.poster_1);
                                                        break;
                                                    case 2:
                                                        iv.setImageResource(R.mipmap.poster_2);
                                                        break;
                                                    case 3:
                                                        iv.setImageResource(R.mipmap.poster_3);
                                                        break;
                                                }
                                                ZR.setImageView(user_iv, data.getAvatar());
                                                nickname_tv.setText(data.getNickname());
                                                // Unlike the product poster, the title here is shown
                                                // untruncated.
                                                title.setText(data.getProductTitle());


                                                like_num_tv.setText(data.getHuoZanNum() + "");

                                                // Uses the same save-or-share flow as the other two
                                                // posters.
                                                share.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                        ShareDialog dialog = new ShareDialog(holder.titleTv.getContext(), new ShareDialog.OnSelectConfirm() {
                                                            @Override
                                                            public void onItemSeletec(int position) {

                                                                if (position == 5) {
                                                                    // 保存图片
                                                                    ZR.saveBmp2Gallery(holder.titleTv.getContext(), ZR.getBitmapFromView(view), data.getNickname());
                                                                    ZToast.toast("图片已经保存到相册");
                                                                    ShareDialog shareDialog = null;
                                                                    if (shareDialog != null) shareDialog.dismiss();
                                                                    return;
                                                                }

                                                                // 自定义分享
                                                                Glide.with(holder.titleTv.getContext()).asBitmap().load(data.getAvatar()).into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                        Activity activity = ZActivityManager.getInstance().getCurrentActivity();

                                                                        if (activity != null) {
                                                                            String path = ZR.generateFile(ZR.getBitmapFromView(view)).getAbsolutePath();
                                                                            ShareImageObject.INSTANCE.shareImage(activity, position, path, integer -> null);
                                                                        }


                                                                    }
                                                                });


                                                            }
                                                        });

                                                        dialog.download.setVisibility(View.VISIBLE);
                                                        dialog.show();
                                                    }
                                                });

                                                selectPictureDialog.show();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } else if (messageType == 8) {
                            // replayId of 0 means there is no topic to open, so the tap only marks
                            // the message read.
                            if (messageList.getReplayId() != 0L) {
                                Intent intent = new Intent(v.getContext(), HuaTiXiangQingActivity.class);
                                intent.putExtra("TOPIC_ID", messageList.getReplayId());
                                v.getContext().startActivity(intent);
                            }
                        }

                    }
                });
                // When the entry has an image, the product image is loaded and the title line is
                // replaced by the message content. This overrides the fixed prompt set by the
                // switch for types 6, 7 and 8.
                if (!StringUtil.isEmpty(messageList.getImages())) {

                    ImageLoader.INSTANCE.displayImage(holder.productIv.getContext(), messageList.getImages(), holder.productIv);

                    holder.titleTv.setText(messageList.getMessageContent());
                }
            } else if (type == 2) {
                // View type 2 (message type 5) shows the sender's avatar and nickname.
                // messageRefer is used as an image URL.
                ImageLoader.INSTANCE.displayCircleImage(messageList.getSendAvatar(), holder.userIcon);
                holder.contentTv.setText(messageList.getMessageTitle());
                holder.titleTv.setText(messageList.getSendNickname());

                if(StringUtil.isEmpty(messageList.getMessageRefer())){
                    holder.imageIv.setVisibility(View.GONE);
                }else {
                    holder.imageIv.setVisibility(View.VISIBLE);
                    // The banner spans the screen width less 81dp, at a height of 0.42 of that
                    // width. The division is integer division before multiplying: a width of 1000
                    // gives 100 * 4.2 = 420, while 999 gives 99 * 4.2 = 415.8, truncated to 415.
                    int width = (int) (ScreenUtils.getWidth(holder.imageIv.getContext()) - ZR.convertDpToPx(81.0F));
                    int height = (int) ((width/10)*4.2);
                    ViewGroup.LayoutParams  layoutParams = holder.imageIv.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    ZR.setImageViewWithRoundCorder3(holder.imageIv,messageList.getMessageRefer());
                }
                // The tap marks the message read, logs a click event with the bound position, then
                // jumps using the entry's link type, link and mini-program id. Any exception from
                // the jump is printed rather than thrown.
                int finalPosition1 = p;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        readMsg(messageList.getId(), holder.readTv);
                        Application.APP.get().sentEvent("Message_Official_ChefApp_900074", "Click_Topic", "A::站内信:自动发送" + "_B::" + "_C::"
                                + "_D::" + finalPosition1 + "_E::" + "_F::" + "_G::" + messageList.getMessageTitle());
                        try {
                            JumpUtil.judgeJump(v, messageList.getLinkType(),
                                    messageList.getLink(), messageList.getMinProgramId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else {
                // View type 3 covers message types 11 and 13. It shows the sender and the message
                // content with no image.
                ImageLoader.INSTANCE.displayCircleImage(messageList.getSendAvatar(), holder.userIcon);
                holder.contentTv.setText(messageList.getMessageContent());
                holder.titleTv.setText(messageList.getSendNickname());
                holder.imageIv.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(view -> {
                    readMsg(messageList.getId(), holder.readTv);
                    Application.APP.get().sentEvent("Message_Official_ChefApp_900074", "Click_Topic", "A::站内信:自动发送" + "_B::" + "_C::"
                            + "_D::" + p + "_E::" + "_F::" + "_G::" + messageList.getMessageContent());
                    // A valid type 13 entry has its link overwritten with its content id before
                    // the jump, and the change stays on the entry for later taps. An invalid type
                    // 13 entry shows a toast instead.
                    if (messageList.getType() == 13) {
                        if (messageList.isValid()) {
                            messageList.setLink(messageList.getMessageContentId() + "");
                            // Inside a lambda, this refers to the adapter, so this calls the
                            // adapter's setClick.
                            this.setClick(view, messageList);
                        } else {
                            ZToast.toast("帖子已被删除");
                        }
                    } else {
                        this.setClick(view, messageList);
                    }


                });
            }

        }

        // Used for taps on the avatar and user area. With an empty aid it follows the entry's
        // link; otherwise it opens UserActivity. Types 5 and 11 pass sendAid as the user id, and
        // every other type passes aid.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readMsg(messageList.getId(), holder.readTv);
                if (StringUtil.isEmpty(messageList.getAid())) {
                    setClick(v, messageList);
                } else {
                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", messageList.getType() == 5 || messageList.getType() == 11 ? messageList.getSendAid() : messageList.getAid());
                    v.getContext().startActivity(intent);
                }
            }
        };
        // Only layouts that contain nameTv get this listener on their avatar and user area.
        if (holder.nameTv != null) {
            holder.userIcon.setOnClickListener(listener);
            holder.userLl.setOnClickListener(listener);
        }
    }

    /**
     * Funnels link jumps through JumpUtil.judgeJump with the entry's link type, link and
     * mini-program id. Any exception is caught and printed, so a malformed link does not crash the
     * tap.
     */
    private void setClick(View v, MessageList messageList) {
        try {
            JumpUtil.judgeJump(v, messageList.getLinkType(),
                    messageList.getLink(), messageList.getMinProgramId());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a message type to a view type. For example, 5 gives 2; 4, 6, 7 and 8 give 1; 11 and 13
     * give 3; any other type, including 9 and 12, gives 0. onCreateViewHolder and onBindViewHolder
     * both depend on this mapping, so a new message type must be added here and in their branches.
     */
    @Override
    public int getItemViewType(int position) {
        MessageList messageList;

        messageList = list.get(position);
        int type = messageList.getType();
        if (type == 5) {
            return 2;
        } else if (type == 4 || type == 6 || type == 7 || type == 8) {
            return 1;
        } else {
            return type == 11 || type == 13 ? 3 : 0;
        }
    }

    /**
     * The badge's visibility stands in for the read state. When it is already GONE, no request is
     * sent; otherwise the message id and key are posted on a base map from ZR.getDataMap. The
     * badge is hidden only when the call succeeds and returns true, so a failed request leaves it
     * visible and the next tap retries.
     */
    private void readMsg(int id, TextView readTv) {

        if (readTv.getVisibility() == View.GONE) {
            return;
        }

        Map map = ZR.getDataMap();
        map.put("id", id);
        map.put("key", "YOUR_REQUEST_KEY");
        APIClient.getInstance().apiInterface.myListUpdateRead(map).enqueue(new ZCallBack<RespBody<Boolean>>() {
            @Override
            public void callBack(RespBody<Boolean> response) {
                if (!fail && response.data) {
                    readTv.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Returns 0 when no data has been set yet, so the list renders empty until then.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list with the caller's list and redraws every row. The isFirst impression flags
     * travel with the entry objects rather than with the adapter.
     */
    public void setDataByRefresh(List<MessageList> data) {
        this.list = data;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list and notifies only the new range. With 20 existing items and 10
     * new ones, rows 20 to 29 are inserted. When no list exists yet, the passed list is stored by
     * reference and everything is redrawn.
     */
    public void setData(List<MessageList> data) {
        if (this.list != null) {
            int start = this.list.size();
            this.list.addAll(data);
            notifyItemRangeInserted(start, data.size());
        } else {
            this.list = data;
            this.notifyDataSetChanged();
        }
    }
}
