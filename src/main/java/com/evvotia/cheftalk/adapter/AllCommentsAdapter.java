/*
 * Shows one product's comments in a RecyclerView, one row per top-level CommentVO, with each
 * comment's replies drawn as inflated views inside a LinearLayout in that row. onBindViewHolder
 * fills the comment row and wires its taps: like toggle, reply dialog, profile and expand.
 * setChildReplyList turns the comment's cached child reply list into reply rows. pingLunReply
 * opens a bottom dialog, posts a reply, then refetches and redraws that comment's replies.
 * Successful network calls change the same CommentVO objects held in list, so later rebinds of a
 * recycled row draw from that saved state. Data arrives through setDataByRefresh (replace) or
 * setData (append), and mContext is set only once onCreateViewHolder has run.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AllCommentsActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.request.CommentReplyRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.AllCommentViewHolder;

import java.util.List;

/**
 * 评论数据 适配器
 */
public class AllCommentsAdapter extends RecyclerView.Adapter<AllCommentViewHolder> {

    /**
     * Backing rows for the adapter; stays null until setDataByRefresh or setData is called, and
     * getItemCount treats null as zero rows.
     */
    List<CommentVO> list;

    /**
     * The hosting screen, used to get the layout inflater and the input method service for reply
     * rows and the reply dialog.
     */
    Activity activity;

    /**
     * Taken from the RecyclerView parent in onCreateViewHolder and passed to ZR.isLogin by the
     * like and reply handlers, so those handlers depend on a view holder having been created
     * first.
     */
    Context mContext;

    /**
     * productId and productName are sent in reply-list and add-reply requests and built into every
     * event label string this adapter sends.
     */
    long productId ;
    String productName ;
    /**
     * Compared with each reply's aid to decide whether the replier gets the zuozhe badge drawable
     * beside their name.
     */
    String authorAid ;


    /**
     * list is not set here, so the adapter reports zero items until one of the data setters runs.
     */
    public AllCommentsAdapter(AllCommentsActivity allCommentsActivity, long productId, String productName,String aid) {
        this.activity = allCommentsActivity;
        this.productId = productId ;
        this.productName = productName ;
        this.authorAid = aid ;
    }

    @Override
    public AllCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still gives the root view its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_comment_viewholder, parent, false);
        // Refreshed on every holder creation. All holders come from the same RecyclerView, so in
        // practice it stays that parent's context.
        mContext = parent.getContext();
        return new AllCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AllCommentViewHolder holder, int position) {

        // Reads the holder's current adapter position instead of the position argument; the same
        // value picks the comment and drives the last-row divider check below.
        int position2 = holder.getAdapterPosition();

        CommentVO c = list.get(position2);
        ZR.setCircleImage(holder.userIcon1, c.getAvatar());
        holder.userName1.setText(c.getNickname());
        // Official comments get a different nickname colour and use getCreateAt for their time,
        // while user comments use getCreateTime.
        holder.userName1.setTextColor(Color.parseColor(c.isOfficial()?"#ff8f00":"#999999"));
        holder.timeTv1.setText(c.isOfficial()?c.getCreateAt():c.getCreateTime());

        // Official comments hide the like count. The text is still set, so the count is ready if a
        // recycled holder later binds a user comment.
        holder.zanNumber.setVisibility(c.isOfficial()?View.GONE:View.VISIBLE);
        holder.zanNumber.setText(c.getThumbNum() + "");

        // Tapping the avatar and name area records the click with the product and commenter fields
        // joined into one label, then opens UserActivity with the commenter's aid as USER_ID.
        holder.userLayout.setOnClickListener(v -> {
            Application.APP.get().sentEvent(
                    "ChefTalk_Comment_ChefApp_900074",
                    "Click",
                    "A::评论列表:评论_B::作品:" + productName + "_C::" + productId + "_D::_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::厨师头像"
            );
            Intent intent = new Intent(v.getContext(), UserActivity.class);
            intent.putExtra("USER_ID", c.getAid());
            v.getContext().startActivity(intent);
        });


        // The icon only reflects the state at bind time; the like callbacks below change it again
        // when a toggle succeeds.
        if(c.isThumb()){
            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
        }else{
            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
        }

        holder.commentTv.setText(c.getContent());

        // Only non-official comments get like and reply handlers. The else branch clears them
        // because holders are recycled, and a listener left over from an earlier user comment
        // would otherwise act on this row.
        if(!c.isOfficial()){
            holder.zanNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle logic runs inside the lambda handed to ZR.isLogin, so nothing is
                    // sent or counted if that lambda is not invoked.
                    ZR.isLogin(mContext,()->{
                        ProductRequest request = new ProductRequest();
                        request.setCommentId(c.getId());
                        // isThumb is read when the tap happens, not when the row was bound. For
                        // example, with thumbNum 5 and isThumb true, a tap sends the clear call,
                        // and on success the count becomes 4 and the grey icon returns.
                        if (c.isThumb()) {
                            Application.APP.get().sentEvent(
                                    "ChefTalk_Comment_ChefApp_900074",
                                    "CancelVote",
                                    "A::评论列表:评论_B::作品:" + productName + "_C::" + productId + "_D::_E::" + c.getNickname() + "_F::" + c.getAid()
                            );
                            APIClient.getInstance().apiInterface.clearThumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {
                                    try {
                                        // fail comes from ZCallBackWithProgress; when it is set,
                                        // neither the model nor the views change, so the row keeps
                                        // its earlier like state.
                                        if (!fail) {
                                            c.setThumb(false);
                                            c.setThumbNum(c.getThumbNum() - 1);
                                            holder.zanNumber.setText(c.getThumbNum() + "");
                                            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        else {
                            Application.APP.get().sentEvent(
                                    "ChefTalk_Comment_ChefApp_900074",
                                    "Vote",
                                    "A::评论列表:评论_B::作品:" + productName + "_C::" + productId + "_D::_E::" + c.getNickname() + "_F::" + c.getAid()
                            );

                            // The like branch mirrors the clear branch. On success isThumb becomes
                            // true and the count goes up by one, e.g. 5 to 6, before the text and
                            // highlighted icon are updated.
                            APIClient.getInstance().apiInterface.thumbUpComment(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody response) {
                                    try {
                                        if (!fail) {
                                            c.setThumb(true);
                                            c.setThumbNum(c.getThumbNum() + 1);
                                            holder.zanNumber.setText(c.getThumbNum() + "");
                                            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });

                }
            });

            // One listener is shared by the comment icon, the comment text and the reply
            // container. It opens the reply dialog with the comment's own id as both commentId and
            // targetId, so the reply is addressed to the top-level comment.
            View.OnClickListener o = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Application.APP.get().sentEvent(
                            "ChefTalk_Comment_ChefApp_900074",
                            "Click",
                            "A::评论列表:评论_B::作品:" + productName + "_C::" + productId + "_D::_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::回复评论"
                    );
                    pingLunReply(v, c.getId(), c.getNickname(), c.getId(), c, holder.expandTv, holder.allReplyLinearLayout);
                }
            };
            holder.commentIv.setOnClickListener(o);
            holder.commentTv.setOnClickListener(o);
            holder.allReplyLinearLayout.setOnClickListener(o);
        } else {
            holder.zanNumber.setOnClickListener(null);
            holder.commentIv.setOnClickListener(null);
            holder.commentTv.setOnClickListener(null);
            holder.allReplyLinearLayout.setOnClickListener(null);
        }

        // The expand label appears only when there are two or more child replies. For example,
        // childCount 3 shows "展开3条回复", while 0 or 1 hides it.
        if (c.getChildCount() > 1) {
            holder.expandTv.setText("展开" + c.getChildCount()+"条回复");
            holder.expandTv.setVisibility(View.VISIBLE);
        } else {
            holder.expandTv.setVisibility(View.GONE);
        }

        // Hides the divider under the last row only. With 10 comments, position2 9 hides it and
        // positions 0 to 8 show it.
        if(position2 == list.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Fetches this comment's full reply list. On success it hides the expand label and stores
        // the replies in c before drawing them, so a later rebind of this comment draws them again
        // without another request.
        holder.expandTv.setOnClickListener(v -> {
            ProductRequest request = new ProductRequest();
            request.setProductId(productId);
            request.setCommentId(c.getId());
            APIClient.getInstance().apiInterface.getCommentProductReplyList(request).enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
                @Override
                public void callBack(RespBody<List<CommentVO>> response) {
                    try {
                        if (!fail) {
                            holder.expandTv.setVisibility(View.GONE);
                            c.setChildReplyList(response.data);
                            setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv,holder.replyView);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        // Runs on every bind so a recycled row never keeps another comment's reply views; a
        // comment with no cached replies gets an empty, hidden reply area.
        setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv,holder.replyView);

    }

    /**
     * Rebuilds the reply area from the comment's cached child list. Existing reply views are
     * removed in both branches. A null list hides replyView, while an empty but non-null list
     * shows replyView with no rows in it.
     */
    final void setChildReplyList(CommentVO c, LinearLayout allReplyLinearLayout, TextView expandTv,View replyView) {
        if (c.getChildReplyList() == null) {
            allReplyLinearLayout.removeAllViews();
            replyView.setVisibility(View.GONE);
        } else {
            replyView.setVisibility(View.VISIBLE);
            allReplyLinearLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < c.getChildReplyList().size(); i++) {
                // Inflated with a null root, so the item's own layout params are not applied until
                // addView gives it the container's defaults.
                View     view = inflater.inflate(R.layout.comment_reply_item, null);
                View     userLayout2 = view.findViewById(R.id.user_layout2);

                TextView commentTv2 = view.findViewById(R.id.comment_tv2);
                View   zanLayout = view.findViewById(R.id.zan_layout);

                ImageView    userIcon2 = view.findViewById(R.id.user_icon2);
                TextView     userName2 = view.findViewById(R.id.user_name2);
                TextView     timeTv2 = view.findViewById(R.id.time_tv2);
                TextView     zanNumberTv2 = view.findViewById(R.id.zan_number_tv2);
                TextView contentTv = view.findViewById(R.id.comment_tv2);
                View divider = view.findViewById(R.id.divider1);
                // The per-reply divider is always hidden in this rendering.
                divider.setVisibility(View.GONE);
                final CommentVO  r = c.getChildReplyList().get(i);

                contentTv.setVisibility(View.VISIBLE);
                ZR.setCircleImage(userIcon2, r.getAvatar());
                userName2.setText(r.getNickname());
                // Reply rows whose aid equals the work's author aid get the zuozhe drawable at the
                // end of the name; all others have their end drawable cleared.
                if(authorAid.equals(r.getAid()))
                    userName2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.zuozhe, 0);
                else
                    userName2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

                timeTv2.setText(r.getCreateTime());

                // Type 3 replies are shown as "回复 <target nickname> ：<content>" through
                // Html.fromHtml, with the target name in grey. Both nickname and content pass
                // through TextUtils.htmlEncode so markup characters typed by users show as text,
                // and String.valueOf turns a null into the text "null" instead of throwing.
                if(r.getType() == 3)
                    contentTv.setText(Html.fromHtml("回复 "+"<font color=#666666>"+TextUtils.htmlEncode(String.valueOf(r.getTargetNickname()))+"</font>" +" ："+TextUtils.htmlEncode(String.valueOf(r.getContent()))));
                else
                    contentTv.setText(r.getContent());

                zanNumberTv2.setText(r.getThumbNum() + "");
                if(r.isThumb()){
                    zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                }else{
                    zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                }

                // The reply's like toggle sits on the whole zanLayout. It checks r.isThumb at tap
                // time, and on success it changes r and the count text by one, just as the
                // comment-level toggle does.
                zanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZR.isLogin(mContext,()->{
                            ProductRequest request = new ProductRequest();
                            request.setCommentId(r.getId());
                            if (r.isThumb()) {
                                Application.APP.get().sentEvent(
                                        "ChefTalk_Comment_ChefApp_900074",
                                        "CancelVote",
                                        "A::评论列表:回复_B::作品:" + productName + "_C::" + productId + "_D::_E::" + r.getNickname() + "_F::" + r.getAid()
                                );
                                // Sends the same clear request type as the comment row, built from
                                // the reply's own id.
                                APIClient.getInstance().apiInterface.clearThumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                            @Override
                                            public void callBack(RespBody response) {
                                                try {
                                                    if (!fail) {
                                                        r.setThumb(false);
                                                        r.setThumbNum(r.getThumbNum() - 1);
                                                        zanNumberTv2.setText(r.getThumbNum() + "");
                                                        zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                            else {
                                Application.APP.get().sentEvent(
                                        "ChefTalk_Comment_ChefApp_900074",
                                        "Vote",
                                        "A::评论列表:回复_B::作品:" + productName + "_C::" + productId + "_D::_E::" + r.getNickname() + "_F::" + r.getAid()
                                );
                                APIClient.getInstance().apiInterface.thumbUpComment(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                            @Override
                                            public void callBack(RespBody response) {
                                                try {
                                                    if (!fail) {
                                                        r.setThumb(true);
                                                        r.setThumbNum(r.getThumbNum() + 1);
                                                        zanNumberTv2.setText(r.getThumbNum() + "");
                                                        zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        });

                    }
                });

                // Tapping the reply's user area records the click and opens UserActivity with the
                // replier's aid as USER_ID.
                View.OnClickListener o = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Application.APP.get().sentEvent(
                                "ChefTalk_Comment_ChefApp_900074",
                                "Click",
                                "A::评论列表:回复_B::作品:" + productName + "_C::" + productId + "_D::_E::" + r.getNickname() + "_F::" + r.getAid() + "_G::厨师头像"
                        );
                        Intent intent = new Intent(v.getContext(), UserActivity.class);
                        intent.putExtra("USER_ID",r.getAid());
                        v.getContext().startActivity(intent);
                    }
                };
                userLayout2.setOnClickListener(o);

                // Rows are added in list order, so the server's reply order is the display order.
                allReplyLinearLayout.addView(view);
            }
        }
    }

    /**
     * Shows a reply dialog for one comment. commentId is the top-level comment that groups the
     * thread, targetId is the comment or reply being answered, replyNickname fills the hint, and
     * expandTv with allReplyLinearLayout are the views of the row to redraw after a successful
     * post.
     */
    public void pingLunReply(View view, int commentId, String replyNickname, int targetId, CommentVO c, View expandTv, LinearLayout allReplyLinearLayout) {
        // All dialog setup runs inside the lambda given to ZR.isLogin, so no dialog appears if
        // that lambda is not invoked.
        ZR.isLogin(mContext,()->{
            final Dialog dialog = new BottomDialog(view.getContext());
            // Tapping outside closes the dialog without sending; the dismiss listener below still
            // hides the keyboard.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            EditText input_img = dialog.findViewById(R.id.edit_text);
            input_img.setHint("回复：" + replyNickname);
            Button tag_submit_btn = dialog.findViewById(R.id.confirm_bt);
            // The submit tap records an event and hides the keyboard three ways before checking
            // the text, so the keyboard closes even when the input is rejected.
            tag_submit_btn.setOnClickListener(v -> {
                Application.APP.get().sentEvent(
                        "ChefTalk_Comment_ChefApp_900074",
                        "Submit",
                        "A::评论列表:评论_B::作品:" + productName + "_C::" + productId + "_D::_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::回复评论提交"
                );
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input_img.getWindowToken(), 0);
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), input_img);
                // Empty input shows a toast and returns while the dialog stays open, so the user
                // can keep typing.
                if (StringUtil.isEmpty(input_img.getText())) {
                    ZToast.toast("请输入评论内容");
                    return;
                }
                // The dialog is dismissed before the request is sent; the text is read right
                // after, from the EditText that is still in memory.
                dialog.dismiss();
                String content = input_img.getText().toString();

                CommentReplyRequest r = new CommentReplyRequest(productId);
                r.setTargetId(targetId);
                r.setCommentId(commentId);
                r.setContent(content);
                // After a successful post, the thread's reply list is fetched again rather than
                // adding the new reply locally, so the server's ordering and fields are used.
                APIClient.getInstance().apiInterface.addCommentReply(r).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                        try {
                            if (!fail) {
                                ZToast.toast("回复成功");
                                ProductRequest request = new ProductRequest();
                                request.setProductId(productId);
                                request.setCommentId(commentId);
                                APIClient.getInstance().apiInterface.getCommentProductReplyList(request).enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
                                    @Override
                                    public void callBack(RespBody<List<CommentVO>> response) {
                                        try {
                                            if (!fail) {
                                                // Hides the expand label and replaces c's cached
                                                // replies, so a later onBindViewHolder for this
                                                // comment draws the refreshed list.
                                                expandTv.setVisibility(View.GONE);
                                                c.setChildReplyList(response.data);

                                                // If the server returns no list, the old reply views
                                                // stay in the container even though c's cache is now
                                                // null.
                                                if (c.getChildReplyList() != null) {
                                                    allReplyLinearLayout.removeAllViews();

                                                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                    for (int i = 0; i < c.getChildReplyList().size(); i++) {
                                                        // Builds each reply row much like setChildReplyList,
                                                        // but wires the like toggle to the count text
                                                        // itself, sends no events, and adds no profile tap.
                                                        View view = inflater.inflate(R.layout.comment_reply_item, null);
                                                        View     userLayout2 = view.findViewById(R.id.user_layout2);
                                                        ImageView userIcon2 = view.findViewById(R.id.user_icon2);
                                                        TextView userName2 = view.findViewById(R.id.user_name2);
                                                        TextView timeTv2 = view.findViewById(R.id.time_tv2);
                                                        TextView zanNumberTv2 = view.findViewById(R.id.zan_number_tv2);
                                                        TextView contentTv = view.findViewById(R.id.comment_tv2);

                                                        final CommentVO r = c.getChildReplyList().get(i);

                                                        // The user area is forced visible on each new row.
                                                        userLayout2.setVisibility(View.VISIBLE);
                                                        contentTv.setVisibility(View.VISIBLE);
                                                        ZR.setCircleImage(userIcon2, r.getAvatar());
                                                        userName2.setText(r.getNickname());
                                                        if(authorAid.equals(r.getAid()))
                                                            userName2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.zuozhe, 0);
                                                        else
                                                            userName2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                                        timeTv2.setText(r.getCreateTime());
                                                        if (r.getType() == 3) {
                                                            contentTv.setText(Html.fromHtml("回复 " + "<font color=#666666>" + TextUtils.htmlEncode(String.valueOf(r.getTargetNickname())) + "</font>" + " ：" + TextUtils.htmlEncode(String.valueOf(r.getContent()))));
                                                        } else {
                                                            contentTv.setText(r.getContent());
                                                        }

                                                        zanNumberTv2.setText(r.getThumbNum() + "");
                                                        if (r.isThumb()) {
                                                            zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                                        } else {
                                                            zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                                        }

                                                        // Same toggle rule as above: the current isThumb
                                                        // picks the clear or like request, and only a
                                                        // successful response changes r and the count text.
                                                        zanNumberTv2.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                ZR.isLogin(mContext,()->{
                                                                    ProductRequest request = new ProductRequest();
                                                                    request.setCommentId(r.getId());
                                                                    if (r.isThumb()) {
                                                                        APIClient.getInstance().apiInterface.clearThumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                                                            @Override
                                                                            public void callBack(RespBody response) {
                                                                                try {
                                                                                    if (!fail) {
                                                                                        r.setThumb(false);
                                                                                        r.setThumbNum(r.getThumbNum() - 1);
                                                                                        zanNumberTv2.setText(r.getThumbNum() + "");
                                                                                        zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                                                                    }

                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                    else {
                                                                        APIClient.getInstance().apiInterface.thumbUpComment(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                                                            @Override
                                                                            public void callBack(RespBody response) {
                                                                                try {
                                                                                    if (!fail) {
                                                                                        r.setThumb(true);
                                                                                        r.setThumbNum(r.getThumbNum() + 1);
                                                                                        zanNumberTv2.setText(r.getThumbNum() + "");
                                                                                        zanNumberTv2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                                                                    }

                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });


                                                            }
                                                        });

                                                        // Tapping a reply's text opens another reply dialog
                                                        // that keeps the top-level comment id but targets
                                                        // this reply, so answers to replies stay in the same
                                                        // thread.
                                                        contentTv.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Recursing with the same expandTv and container
                                                                // means the follow-up refresh redraws this same row.
                                                                pingLunReply(v, c.getId(), c.getNickname(), r.getId(), c, expandTv, allReplyLinearLayout);
                                                            }
                                                        });



                                                        allReplyLinearLayout.addView(view);
                                                    }
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            });
            // Runs however the dialog closes (submit, outside touch or back), so the keyboard is
            // always asked to hide on close.
            dialog.setOnDismissListener(dialog1 -> {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input_img.getWindowToken(), 0);
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), input_img);
            });
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input_img, 1);
            // The dialog is shown before focus is requested and the window is changed, because the
            // EditText and window only take effect once the dialog is attached.
            dialog.show();
            input_img.requestFocus();
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Keeps the keyboard up while the dialog window has focus, so the user can type
                // straight away.
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // The current window attributes are copied first, so only width and height change: the
            // dialog spans the full width and wraps its content height.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialogWindow != null) {
                lp.copyFrom(dialogWindow.getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (dialogWindow != null) {
                dialogWindow.setAttributes(lp);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView can be laid out before any data
        // arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the whole list and redraws every row, for pull-to-refresh style reloads.
     */
    public void setDataByRefresh(List<CommentVO> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. For example, with 20 rows and 10 new ones, notifyItemRangeInserted(20, 10)
     * animates rows 20 to 29. With no list yet, this acts like a refresh. The list passed in first
     * is stored by reference, so later appends are added to that same list object.
     */
    public void setData(List<CommentVO> data) {
        if (list != null) {
            int c = list.size();
            list.addAll(data);
            notifyItemRangeInserted(c, data.size());
        } else {
            this.list = data;
            notifyDataSetChanged();
        }
    }
}
