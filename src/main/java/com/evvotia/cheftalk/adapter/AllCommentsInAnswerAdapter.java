/*
 * Binds a list of comments on an answer into RecyclerView rows, each showing avatar, name, time,
 * like count and a nested block of replies. onBindViewHolder fills a row, wires its like, reply,
 * profile and expand clicks, and then calls setChildReplyList to rebuild the nested reply views
 * from the comment's child list. pingLunReply opens a bottom input dialog and posts a reply. It
 * then fetches the parent comment's replies again and redraws them inside the same row. The list
 * field is shared by getItemCount, setDataByRefresh and setData, and mContext is set only in
 * onCreateViewHolder. Network results are applied only when the callback's fail flag is clear, and
 * handlers that log analytics do so only when p is non-null.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.dialog.ZanDialog2;
import com.evvotia.cheftalk.request.CommentReplyListRequest;
import com.evvotia.cheftalk.request.CommentReplyRequest;
import com.evvotia.cheftalk.request.CommentRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.AllCommentViewHolder;

import java.util.List;

/**
 * The adapter keeps the CommentVO objects it is given and changes them in place (thumb flag,
 * counts, child replies), so any caller holding the same list sees those changes.
 */
@NBSInstrumented
public class AllCommentsInAnswerAdapter extends RecyclerView.Adapter<AllCommentViewHolder> {


    /**
     * Null until setDataByRefresh or setData supplies one, and getItemCount reports 0 while it is
     * null. setData appends into this same object, so the first list passed in must support
     * addAll.
     */
    List<CommentVO> list;
    /**
     * Set once in the constructor. It is sent as the product id when replies are expanded and as
     * the comment id of each new reply request.
     */
    private long productId;
    /**
     * Captured from the parent in onCreateViewHolder and passed to ZR.isLogin by the like and
     * reply handlers, so it stays null until the first row has been created.
     */
    Context mContext;
    /**
     * Compared with each reply's aid to decide whether the reply gets the author badge drawable.
     * equals is called on this field, so the constructor must receive a non-null aid.
     */
    String authorAid;
    /**
     * When null, every analytics event in this adapter is skipped, but the click still performs
     * its action.
     */
    public QuestionDetail p;
    /**
     * Category passed as the first argument to every sentEvent call in this adapter.
     */
    public String category = "ChefTalk_AnswerDetail_ChefApp_900074";
    /**
     * Prefix of each event label. The handlers append title, topic id, position, nickname and aid
     * after it, using _C:: to _G:: as separators.
     */
    public String labelA = "A::回复:评论_B::帖子:";
    public boolean guanzhu;
    public AnswerDetailActivity activity;

    /**
     * Stores only the two ids. Rows stay empty until a list arrives through setDataByRefresh or
     * setData.
     */
    public AllCommentsInAnswerAdapter(long productId, String aid) {
        this.productId = productId;
        this.authorAid = aid;
    }

    @NonNull
    @Override
    public AllCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_comment_viewholder, parent, false);
        // Kept for the click handlers, which run later and have no parent at hand.
        mContext = parent.getContext();
        return new AllCommentViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCommentViewHolder holder, int position) {
        // Position is read from the holder when the row is bound. The listeners below capture i
        // for event labels and the divider rule also uses it, so it reflects the position at bind
        // time.
        final int i = holder.getAdapterPosition();
        CommentVO c = list.get(i);
        {
            //  照片处理
            ZR.setCircleImage(holder.userIcon1, c.getAvatar());
            holder.userName1.setText(c.getNickname());
            holder.timeTv1.setText(c.getCreateTime());
            // Appending an empty string turns the int count into text. An int passed directly to
            // setText would be taken as a string resource id.
            holder.zanNumber.setText(c.getThumbNum() + "");

            // The icon is set from the cached thumb flag on every bind, so recycled rows never
            // keep another comment's state.
            if (c.isThumb()) {
                holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
            } else {
                holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
            }

            //  点赞互动
            holder.zanLayout.setOnClickListener(view -> {
                // Enter and exit tracking hooks bracket the click; the same pair appears in every
                // handler below.
                NBSActionInstrumentation.onClickEventEnter(view);
                ZR.isLogin(mContext, () -> {
                    // One request type and one endpoint serve both like and unlike. The branch
                    // only decides which analytics event to send and which local flag and icon to
                    // apply after the response.
                    CommentRequest request = new CommentRequest(c.getId());
                    if (c.isThumb()) {
                        if (p != null) {
                            Application.APP.get().sentEvent(category, "CancelVote", labelA + p.getTitle() + "_C::" + p.getTopicId() + "_D::" + "" + "_E::" + c.getNickname() + "_F::" + c.getAid());
                        }
                        APIClient.getInstance().apiInterface.communityCommentPraise(request).enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                            @Override
                            public void callBack(RespBody<JsonObject> response) {
                                try {
                                    if (fail) return;

                                    // The new count comes from the server's praiseNum field rather
                                    // than from local arithmetic. Null data or a missing field
                                    // throws, and the exception is caught below, leaving the row
                                    // unchanged.
                                    int AsInt = response.data.get("praiseNum").getAsInt();
                                    c.setThumb(false);
                                    c.setThumbNum(AsInt);
                                    holder.zanNumber.setText(c.getThumbNum() + "");
                                    holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                    } else {
                        if (p != null) {
                            Application.APP.get().sentEvent(category, "Vote", labelA + p.getTitle() + "_C::" + p.getTopicId() + "_D::" + "" + "_E::" + c.getNickname() + "_F::" + c.getAid());
                        }
                        APIClient.getInstance().apiInterface.communityCommentPraise(request).enqueue(new ZCallBackWithProgress<RespBody<JsonObject>>() {
                            @Override
                            public void callBack(RespBody<JsonObject> response) {
                                try {
                                    if (fail) return;
                                    int AsInt = response.data.get("praiseNum").getAsInt();
                                    // On success the row switches to the highlighted icon, a toast
                                    // confirms the like, and ZanDialog2 is shown with the clicked
                                    // view's context.
                                    c.setThumb(true);
                                    c.setThumbNum(AsInt);
                                    holder.zanNumber.setText(c.getThumbNum() + "");
                                    holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                    ZToast.toast("点赞成功");
                                    Dialog dialog = new ZanDialog2(view.getContext());
                                    dialog.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            //  评论点击
            holder.commentTv.setText(c.getContent());

            // One listener is shared by the icon, the text and the reply container, so tapping any
            // of them opens the reply dialog aimed at this comment. Here commentId and targetId
            // are both the comment's own id.
            View.OnClickListener o = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (p != null) {
                        Application.APP.get().sentEvent(category, "Comment", labelA + p.getTitle() + "_C::" + p.getTopicId() + "_D::" + "" + "_E::" + c.getNickname() + "_F::" + c.getAid());
                    }

                    // The row's expand view and reply container are passed along so that a
                    // successful reply can redraw this row's nested list directly.
                    pingLunReply(v, c.getId(), c.getNickname(), c.getId(), c, holder.expandTv, holder.allReplyLinearLayout);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };

            holder.commentIv.setOnClickListener(o);
            holder.commentTv.setOnClickListener(o);
            holder.allReplyLinearLayout.setOnClickListener(o);

            // Opens UserActivity for the commenter, passing the comment's aid under the USER_ID
            // extra.
            holder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (p != null) {
                        // This label carries the bound position i under _D:: and a fixed _G:: tag,
                        // while the vote and comment labels above leave _D:: empty.
                        Application.APP.get().sentEvent(category, "Click", labelA + p.getTitle() + "_C::" + p.getTopicId() + "_D::" + i + "_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::" + "厨师头像");
                    }
                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", c.getAid());
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 下面是一级评论 item_decoration
            holder.expandTv.setVisibility(View.GONE);
            // The divider is hidden only on the last row of a list with fewer than three items.
            // For example, with 2 items row 1 hides it and row 0 shows it; with 3 items all rows
            // show it.
            if (i == list.size() - 1 && list.size() < 3) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // Fetches the full reply list for this comment using productId and the comment id. It
            // stores the result on the comment and then rebuilds the nested views, keeping the
            // expand view hidden.
            holder.expandTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    ProductRequest request = new ProductRequest();
                    request.setProductId(productId);
                    request.setCommentId(c.getId());
                    APIClient.getInstance().apiInterface.getCommentProductReplyList(request).enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
                        @Override
                        public void callBack(RespBody<List<CommentVO>> response) {
                            try {
                                if (fail) return;
                                holder.expandTv.setVisibility(View.GONE);
                                // Storing the list on the comment matters because later binds
                                // rebuild from c's child list, so expanded replies survive
                                // scrolling.
                                c.setChildReplyList(response.data);
                                setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv, i, holder.replyView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Runs on every bind, so the nested views are always rebuilt from the comment's
            // current child list.
            setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv, i, holder.replyView);

        }
    }

    /**
     * Clears the container first in both branches, so a reused row never shows replies from
     * another comment. A null child list hides replyView; a non-null list, even an empty one,
     * shows replyView with no children.
     */
    private void setChildReplyList(CommentVO c, LinearLayout allReplyLinearLayout, TextView expandTv, int i, View replyView) {
        if (c.getChildReplyList() == null) {
            allReplyLinearLayout.removeAllViews();
            replyView.setVisibility(View.GONE);
        } else {
            allReplyLinearLayout.removeAllViews();
            replyView.setVisibility(View.VISIBLE);

            // The inflater comes from the container's own context, so the reply rows share its
            // theme.
            LayoutInflater inflater = (LayoutInflater) allReplyLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One-element array used as a mutable loop counter. The listeners read the effectively
            // final vo, not index, because index[0] equals the list size once the loop ends.
            final int[] index = new int[1];
            for (index[0] = 0; index[0] < c.getChildReplyList().size(); index[0]++) {
                // Inflated with a null root; the layout params come from addView at the end of
                // each iteration.
                View itemView = inflater.inflate(R.layout.comment_reply_item, null);
                View userLayout = itemView.findViewById(R.id.user_layout2);
                TextView replyTv = (TextView) itemView.findViewById(R.id.comment_tv2);
                View zanLayout = itemView.findViewById(R.id.zan_layout);
                ImageView userIcon = (ImageView) itemView.findViewById(R.id.user_icon2);
                TextView userName = (TextView) itemView.findViewById(R.id.user_name2);
                TextView timeTv = (TextView) itemView.findViewById(R.id.time_tv2);
                TextView zanNumberTv = (TextView) itemView.findViewById(R.id.zan_number_tv2);
                TextView contentTv = (TextView) itemView.findViewById(R.id.comment_tv2);
                View divider = itemView.findViewById(R.id.divider1);
                // The per-reply divider is always hidden inside the nested list.
                divider.setVisibility(View.GONE);

                CommentVO vo = c.getChildReplyList().get(index[0]);
                contentTv.setVisibility(View.VISIBLE);
                ZR.setCircleImage(userIcon, vo.getAvatar());
                userName.setText(vo.getNickname());
                // Replies written by the answer's author get the zuozhe badge at the end of their
                // name; all other replies clear any badge left from a reused view.
                if (authorAid.equals(vo.getAid())) {
                    userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.zuozhe, 0);
                } else {
                    userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                timeTv.setText(vo.getCreateTime());
                // Type 3 marks a reply to another reply. The text is built as HTML so that the
                // target's nickname appears in grey between the reply prefix and the content.
                if (vo.getType() == 3) {
                    // 回复他人的回复时显示回复对象
                    contentTv.setText(Html.fromHtml("回复" + " <font color=#666666>" + vo.getTargetNickname() + "</font> ：" + vo.getContent()));
                } else {
                    contentTv.setText(vo.getContent());
                }
                zanNumberTv.setText(vo.getThumbNum() + "");
                if (vo.isThumb()) {
                    zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                } else {
                    zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                }

                //  点赞互动
                zanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        ZR.isLogin(mContext, () -> {
                            ProductRequest request = new ProductRequest();
                            request.setCommentId(vo.getId());
                            if (vo.isThumb()) {
                                if (p != null) {
                                    // The event reports the parent comment's nickname and aid, and
                                    // i is the parent row's position, not the reply's.
                                    Application.APP.get().sentEvent(category, "CancelVote", labelA + p.getTitle() + "_C::" + p.getTopicId() + "_D::" + i + "_E::" + c.getNickname() + "_F::" + c.getAid());
                                }
                                APIClient.getInstance().apiInterface.clearThumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                    @Override
                                    public void callBack(RespBody response) {
                                        try {
                                            if (fail) return;
                                            vo.setThumb(false);
                                            vo.setThumbNum(vo.getThumbNum() - 1);
                                            zanNumberTv.setText(vo.getThumbNum() + "");
                                            zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan
                                                    , 0, 0, 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });
                            } else {
                                if (p != null) {
                                    Application.APP.get().sentEvent(category, "Vote", labelA + p.getTitle() + "_C::" + p.getTopicId() + "_D::" + i + "_E::" + c.getNickname() + "_F::" + c.getAid());
                                }
                                APIClient.getInstance().apiInterface.thumbUpComment(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                    @Override
                                    public void callBack(RespBody response) {
                                        try {
                                            if (fail) return;
                                            vo.setThumb(true);
                                            vo.setThumbNum(vo.getThumbNum() + 1);
                                            zanNumberTv.setText(vo.getThumbNum() + "");
                                            zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });
                            }
                        });
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Opens the profile of the reply's author, vo, while the analytics label still
                // names the parent comment.
                userLayout.setOnClickListener(v -> {
                    if (p != null) {
                        Application.APP.get().sentEvent(category, "Click", labelA + p.getTitle() + "_C::" + p.getTopicId() + "_D::" + i + "_E::" + c.getNickname() + "_F::" + c.getAid() + "_G::" + "厨师头像");
                    }
                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", vo.getAid());
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Rows are appended in child-list order, so the server's ordering is shown
                // unchanged.
                allReplyLinearLayout.addView(itemView);
            }
        }
    }

    /**
     * Opens a bottom sheet for replying. commentId is the top-level comment whose replies are
     * refreshed afterwards, and targetId is the item being answered. Together they form the draft
     * cache key; for example, target 42 under comment 7 uses post_detail_42_7.
     */
    public void pingLunReply(View view, int commentId, String nickname, int targetId, CommentVO c, View expandTv, LinearLayout allReplyLinearLayout) {
        ZR.isLogin(mContext, () -> {
            final Dialog bottomDialog = new BottomDialog(view.getContext());
            bottomDialog.setCanceledOnTouchOutside(true); // 弹框周围点击，弹框消失
            // The content view must be set before the findViewById calls below, because they look
            // up views inside this layout.
            bottomDialog.setContentView(R.layout.dialog_add_tag);

            final EditText text = bottomDialog.findViewById(R.id.edit_text);
            // 从全局缓存中读取上次未发送的内容
            String string = Application.APP.get().mInputCache.get("post_detail_" + targetId + "_" + commentId);
            // Restores any unsent draft from the application-wide cache. A null entry just leaves
            // the field empty.
            text.setText(string);
            // The hint names the person being answered, which is the parent's nickname even when
            // replying to a nested reply.
            text.setHint("回复：" + nickname);

            Button button = bottomDialog.findViewById(R.id.confirm_bt);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden both through the input manager and through the helper
                    // before validation, so it closes even when the text is rejected.
                    InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(text.getWindowToken(), 0);
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), text);
                    // Empty input keeps the dialog open with a toast. The tracking exit hooks
                    // still run before the early return.
                    if (StringUtil.isEmpty(text.getText())) {
                        ZToast.toast("请输入评论内容");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;

                    }

                    // Dismissing first triggers the dismiss listener, which saves the current text
                    // as a draft. The success callback later overwrites that draft with an empty
                    // string.
                    bottomDialog.dismiss();
                    String reply = text.getText().toString();
                    CommentReplyRequest request = new CommentReplyRequest();
                    // The reply is addressed to targetId, which is either the top-level comment or
                    // a nested reply.
                    request.setTargetId(targetId);//回复对象的id
                    request.setCommentId(productId);
                    request.setContent(reply);
                    APIClient.getInstance().apiInterface.communityCommentReply(request).enqueue(new ZCallBackWithProgress<RespBody<CommentVO>>() {
                        @Override
                        public void callBack(RespBody<CommentVO> response) {
                            try {
                                if (fail) return;
                                //用户评论成功之后，清空该用户在这篇帖子内的缓存
                                Application.APP.get().mInputCache.put("post_detail_" + targetId + "_" + commentId, "");
                                ZToast.toast("回复成功");
                                // After posting, the parent comment's replies are fetched again by
                                // parentId and drawn into the same container, replacing whatever
                                // was there.
                                CommentReplyListRequest request = new CommentReplyListRequest();
                                request.setParentId(commentId);

                                //  设置该条二级评论的三级评论
                                APIClient.getInstance().apiInterface.communityCommentReplyList(request).enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
                                    @Override
                                    public void callBack(RespBody<List<CommentVO>> response) {
                                        try {
                                            if (fail) return;

                                            // The expand view is hidden because the full list is
                                            // about to be shown.
                                            expandTv.setVisibility(View.GONE);
                                            c.setChildReplyList(response.data);
                                            // Null data leaves the container untouched, whereas
                                            // setChildReplyList would clear it and hide replyView.
                                            if (c.getChildReplyList() != null) {

                                                allReplyLinearLayout.removeAllViews();


                                                // Uses the confirm button's context to inflate,
                                                // since the rows are built inside this callback
                                                // rather than during a bind.
                                                LayoutInflater inflater = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                final int[] index = new int[1];
                                                for (index[0] = 0; index[0] < c.getChildReplyList().size(); index[0]++) {
                                                    View itemView = inflater.inflate(R.layout.comment_reply_item, null);
                                                    View userLayout = itemView.findViewById(R.id.user_layout2);
                                                    ImageView userIcon = (ImageView) itemView.findViewById(R.id.user_icon2);
                                                    TextView userName = (TextView) itemView.findViewById(R.id.user_name2);
                                                    TextView timeTv = (TextView) itemView.findViewById(R.id.time_tv2);
                                                    TextView zanNumberTv = (TextView) itemView.findViewById(R.id.zan_number_tv2);
                                                    TextView contentTv = (TextView) itemView.findViewById(R.id.comment_tv2);

                                                    CommentVO vo = c.getChildReplyList().get(index[0]);
                                                    // Visibility is set explicitly because the reply
                                                    // layout is shared with other screens.
                                                    userLayout.setVisibility(View.VISIBLE);
                                                    contentTv.setVisibility(View.VISIBLE);
                                                    ZR.setCircleImage(userIcon, vo.getAvatar());
                                                    userName.setText(vo.getNickname());
                                                    if (authorAid.equals(vo.getAid())) {
                                                        userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.zuozhe, 0);
                                                    } else {
                                                        userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                                    }
                                                    timeTv.setText(vo.getCreateTime());
                                                    if (vo.getType() == 3) { // 回复他人的回复时显示回复对象
                                                        contentTv.setText(Html.fromHtml("回复" + " <font color=#666666>" + vo.getTargetNickname() + "</font> ：" + vo.getContent()));
                                                    } else {
                                                        contentTv.setText(vo.getContent());
                                                    }
                                                    zanNumberTv.setText(vo.getThumbNum() + "");
                                                    if (vo.isThumb()) {
                                                        zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                                    } else {
                                                        zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                                    }

                                                    //  点赞互动
                                                    zanNumberTv.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            NBSActionInstrumentation.onClickEventEnter(v);
                                                            ZR.isLogin(mContext, () -> {

                                                                ProductRequest request = new ProductRequest();
                                                                request.setCommentId(vo.getId());
                                                                if (vo.isThumb()) {
                                                                    APIClient.getInstance().apiInterface.clearThumbUpProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                                                        @Override
                                                                        public void callBack(RespBody response) {
                                                                            try {
                                                                                if (fail) return;
                                                                                vo.setThumb(false);
                                                                                vo.setThumbNum(vo.getThumbNum() - 1);
                                                                                zanNumberTv.setText(vo.getThumbNum() + "");
                                                                                zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);

                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                    });
                                                                } else {
                                                                    APIClient.getInstance().apiInterface.thumbUpComment(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                                                                        @Override
                                                                        public void callBack(RespBody response) {
                                                                            try {
                                                                                if (fail) return;
                                                                                vo.setThumb(true);
                                                                                vo.setThumbNum(vo.getThumbNum() + 1);
                                                                                zanNumberTv.setText(vo.getThumbNum() + "");
                                                                                zanNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);

                                                                            } catch (Exception e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                    });
                                                                }
                                                            });
                                                            NBSActionInstrumentation.onClickEventExit();
                                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                        }
                                                    });

                                                    // Tapping a refreshed reply reopens this dialog with
                                                    // the same parent comment and this reply as the
                                                    // target, so the next refresh redraws the same
                                                    // container again.
                                                    contentTv.setOnClickListener(v -> {
                                                        NBSActionInstrumentation.onClickEventEnter(v);
                                                        pingLunReply(v, c.getId(), c.getNickname(), vo.getId(), c, expandTv, allReplyLinearLayout);
                                                        NBSActionInstrumentation.onClickEventExit();
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                    });
                                                    // Rows built here replace those from
                                                    // setChildReplyList only until the next bind, which
                                                    // rebuilds from the stored child list.
                                                    allReplyLinearLayout.addView(itemView);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            // Runs on any dismissal, including touches outside the sheet and the confirm path. It
            // saves whatever is in the field under the same key used to restore it.
            bottomDialog.setOnDismissListener(dialog -> {
                //对话框dismiss时，缓存该用户界面输入的文本，下次打开时会读取出来
                Application.APP.get().mInputCache.put("post_detail_" + targetId + "_" + commentId, text.getText().toString());

                InputMethodManager im = (InputMethodManager) allReplyLinearLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(text.getWindowToken(), 0);
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), text);
            });
            // The keyboard is requested before show. The field takes focus after show so the
            // request applies once the window is visible.
            InputMethodManager imm = (InputMethodManager) allReplyLinearLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);

            bottomDialog.show();
            text.requestFocus();

            // getWindow can return null, so each step on the window is guarded. Width is forced to
            // match the parent so the sheet spans the screen, and height follows the content.
            Window dialogWindow = bottomDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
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
        // A null list counts as empty, so the RecyclerView can be attached before any data
        // arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list reference and redraws every row. The caller's list object is stored
     * directly, not copied.
     */
    public void setDataByRefresh(List<CommentVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. If a list already exists, the new items are added and only the inserted
     * range is notified, starting at the old size; for example, 10 existing plus 5 new notifies
     * positions 10 to 14. A null page is ignored, and with no list yet the page itself becomes the
     * list.
     */
    public void setData(List<CommentVO> list) {
        if (this.list != null) {
            if (list != null) {
                int size = this.list.size();
                this.list.addAll(list);
                notifyItemRangeInserted(size, list.size()); // 持续更新
            }
        } else {
            this.list = list;
            notifyDataSetChanged();
        }

    }


}
