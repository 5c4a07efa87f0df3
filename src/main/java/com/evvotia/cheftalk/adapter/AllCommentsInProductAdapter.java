/*
 * Binds a list of CommentVO items into RecyclerView rows for one product's comment section, each
 * row showing the commenter, time, thumb count, text and an inline list of child replies.
 * onBindViewHolder fills a row and wires its thumb, reply, profile and expand handlers, while
 * setChildReplyList and the success path of pingLunReply both inflate comment_reply_item views
 * into the row's reply container. Thumb and reply actions go through APIClient with
 * ZCallBackWithProgress, and on success they change the CommentVO in place and patch the visible
 * views directly instead of notifying the adapter. mContext is captured in onCreateViewHolder and
 * later read by the click handlers. Data arrives through setDataByRefresh (replace) or setData
 * (append), and the public guanzhu and p fields only shape the analytics events sent with each
 * action.
 */
package com.evvotia.cheftalk.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.request.CommentReplyRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.ProductDetail;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.viewholder.AllCommentViewHolder;

import java.util.List;

/**
 * Rows come from list; non-official comments get thumb, reply and profile handlers, while official
 * ones get only the expand handler and the reply rendering.
 */
@NBSInstrumented
public class AllCommentsInProductAdapter extends RecyclerView.Adapter<AllCommentViewHolder> {

    /**
     * Backing data, null until setDataByRefresh or setData is first called, and getItemCount
     * reports 0 in that state. The adapter keeps the caller's list reference, so appends made in
     * setData also grow that same list.
     */
    List<CommentVO> list;

    /**
     * Sent as the product id when reply lists are loaded and when a new reply is posted in
     * pingLunReply.
     */
    long productId;
    /**
     * Compared with each reply's aid to decide whether the reply's name gets the zuozhe drawable.
     * It is the receiver of equals, so it must be non-null whenever replies are rendered.
     */
    String authorAid;

    /**
     * Set from the parent each time onCreateViewHolder runs and passed to ZR.isLogin by the thumb
     * and reply handlers. It stays null until the first holder has been created.
     */
    Context mContext;

    /**
     * Only stores the two ids; the rows stay empty until setDataByRefresh or setData supplies a
     * list.
     */
    public AllCommentsInProductAdapter(long productId, String authorAid) {
        this.productId = productId;
        this.authorAid = authorAid;
    }

    @Override
    public AllCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the row still gets
        // layout params generated for the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_comment_viewholder, parent, false);
        mContext = parent.getContext();
        return new AllCommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AllCommentViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument; the same
        // value drives the divider check further down.
        int adapterPosition = holder.getAdapterPosition();
        final CommentVO c = list.get(adapterPosition);

        // The avatar is resized to 80x80 and circle-cropped, and the RESOURCE disk cache strategy
        // stores that transformed result.
        Glide.with(holder.userIcon1.getContext())
                .load(c.getAvatar()).apply(new RequestOptions().override(80, 80).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .circleCrop()).into(holder.userIcon1);
        holder.userName1.setText(c.getNickname());
        // Official comments get the orange name colour #ff8f00, all others the grey #999999.
        holder.userName1.setTextColor(Color.parseColor(c.isOfficial() ? "#ff8f00" : "#999999"));
        // Official comments show createAt while others show createTime; each is passed straight to
        // setText.
        if (c.isOfficial()) {
            holder.timeTv1.setText(c.getCreateAt());
        } else {
            holder.timeTv1.setText(c.getCreateTime());
        }
        // Concatenating with "" turns the int count into text; passing the bare int to setText
        // would make Android look it up as a string resource id.
        holder.zanNumber.setText("" + c.getThumbNum());
        // Official comments hide the whole thumb area, so their count is bound but never seen.
        if (c.isOfficial()) {
            holder.zanLayout.setVisibility(View.GONE);
        } else {
            holder.zanLayout.setVisibility(View.VISIBLE);
        }
        // The icon is set on every bind in both states because holders are reused across comments.
        if (c.isThumb()) {
            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
        } else {
            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
        }
        holder.commentTv.setText(c.getContent());

        // Handlers are attached only for non-official comments. The else branch clears all five
        // listeners so that a holder recycled from a regular comment keeps none of its old
        // handlers.
        if (!c.isOfficial()) {
            holder.zanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The request is built and sent inside the callback given to ZR.isLogin, so
                    // nothing is sent unless that callback runs.
                    ZR.isLogin(mContext, () -> {
                        ProductRequest req = new ProductRequest();
                        req.setCommentId(c.getId());
                        // The current isThumb value picks the direction: a thumbed comment sends
                        // clearThumbUpProduct, an unthumbed one sends thumbUpComment. Both use the
                        // same request carrying only the comment id.
                        if (c.isThumb()) {////取消点赞

                            // The event is skipped when p is null. guanzhu picks between the two
                            // event category strings.
                            if(p!=null){
                                Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "CancelVote", "A::评论列表:评论_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+c.getNickname()+"_F::"+c.getAid());
                            }

                            // The model flag flips only inside the success callback, so isThumb
                            // keeps its old value until the server has answered.
                            APIClient.getInstance().apiInterface.clearThumbUpProduct(req).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody respBody) {
                                    try {
                                        // Only on success are the model and view updated in place.
                                        // For example, a count of 7 becomes 6 and the plain icon
                                        // is shown, with no adapter notification, so the row is
                                        // not rebound.
                                        if (!fail) {
                                            c.setThumb(false);
                                            c.setThumbNum(c.getThumbNum() - 1);
                                            holder.zanNumber.setText("" + c.getThumbNum());
                                            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {////添加点赞
                            if(p!=null){
                                Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "Vote", "A::评论列表:评论_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+c.getNickname()+"_F::"+c.getAid());
                            }

                            APIClient.getInstance().apiInterface.thumbUpComment(req).enqueue(new ZCallBackWithProgress<RespBody>() {
                                @Override
                                public void callBack(RespBody respBody) {
                                    try {
                                        // Mirror of the cancel path: a count of 7 becomes 8 and
                                        // the highlighted icon is set.
                                        if (!fail) {
                                            c.setThumb(true);
                                            c.setThumbNum(c.getThumbNum() + 1);
                                            holder.zanNumber.setText("" + c.getThumbNum());
                                            holder.zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                        }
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

            // One listener is shared by the reply icon, the comment text and the reply container.
            // It opens the reply dialog aimed at the top-level comment itself, so both commentId
            // and targetId are c.getId().
            View.OnClickListener commentListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    pingLunReply(v, c.getId(), c.getNickname(), c.getId(), c, holder.expandTv, holder.allReplyLinearLayout);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            holder.commentIv.setOnClickListener(commentListener);
            holder.commentTv.setOnClickListener(commentListener);
            holder.allReplyLinearLayout.setOnClickListener(commentListener);

            // Opens UserActivity for the commenter, passing their aid under the USER_ID extra,
            // after an optional click event when p is set.
            holder.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//// 进入用户专辑页
                    if(p!=null){
                        Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "Click", "A::评论列表:评论_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+c.getNickname()+"_F::"+c.getAid()+"_G::厨师头像");
                    }
                    Intent intent = new Intent(v.getContext(), UserActivity.class);
                    intent.putExtra("USER_ID", c.getAid());
                    v.getContext().startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            holder.zanLayout.setOnClickListener(null);
            holder.commentIv.setOnClickListener(null);
            holder.commentTv.setOnClickListener(null);
            holder.allReplyLinearLayout.setOnClickListener(null);
            holder.userLayout.setOnClickListener(null);
        }
        // The expand link appears only when there is more than one child reply. A childCount of 3
        // shows 展开3条回复, while 0 or 1 hides the link.
        if (c.getChildCount() > 1) {
            holder.expandTv.setText("展开" + c.getChildCount() + "条回复");
            holder.expandTv.setVisibility(View.VISIBLE);
        } else {
            holder.expandTv.setVisibility(View.GONE);
        }
        // The divider is hidden only on the last row of a list shorter than three. With 2 items,
        // position 1 hides it; with 5 items, position 4 still shows it.
        if (adapterPosition == list.size() - 1 && list.size() < 3) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The expand handler is set on every row, official or not, and fetches the complete reply
        // list for this comment.
        holder.expandTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//// 展开回复
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "Click", "A::评论列表_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+c.getNickname()+"_F::"+c.getAid()+"_G::查看更多评论");
                // The request carries both the product id and the comment id, so the server can
                // return the replies under this one comment.
                ProductRequest req = new ProductRequest();
                req.setProductId(productId);
                req.setCommentId(c.getId());
                APIClient.getInstance().apiInterface.getCommentProductReplyList(req).enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
                    @Override
                    public void callBack(RespBody<List<CommentVO>> respBody) {
                        try {
                            // On success the expand link is hidden, the fetched list replaces the
                            // comment's child replies, and the reply views are rebuilt from it
                            // through the same helper used at bind time.
                            if (!fail) {
                                holder.expandTv.setVisibility(View.GONE);
                                c.setChildReplyList(respBody.data);
                                setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv, holder.replyView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Renders whatever child replies the model already holds, so a row rebound after an expand
        // or a new reply still shows the loaded replies.
        setChildReplyList(c, holder.allReplyLinearLayout, holder.expandTv, holder.replyView);
    }

    /**
     * Rebuilds the reply container from c's child replies. Each reply gets its own inflated
     * comment_reply_item with avatar, name, time, text and thumb count, plus its own thumb and
     * profile handlers. Both branches clear the container first, so a recycled row never shows
     * another comment's replies. A null list also hides replyView, while an empty list leaves
     * replyView visible with no children.
     */
    private void setChildReplyList(CommentVO c, LinearLayout allReplyLinearLayout, TextView expandTv, View replyView) {
        if (c.getChildReplyList() == null) {
            allReplyLinearLayout.removeAllViews();
            replyView.setVisibility(View.GONE);
        } else {
            allReplyLinearLayout.removeAllViews();
            replyView.setVisibility(View.VISIBLE);
            // The inflater comes from the container's context, so reply views are built with that
            // context's theme.
            LayoutInflater vi = (LayoutInflater) allReplyLinearLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < c.getChildReplyList().size(); i++) {
                // Inflated with a null root and attached by addView at the end of the loop. With
                // no root, the layout params of the XML root element are not applied.
                View childReplyView = vi.inflate(R.layout.comment_reply_item, null);
                View userLayout = childReplyView.findViewById(R.id.user_layout2);
                TextView zuoZheTv = (TextView) childReplyView.findViewById(R.id.comment_tv2);
                View zanLayout = childReplyView.findViewById(R.id.zan_layout);
                ImageView userIcon = childReplyView.findViewById(R.id.user_icon2);
                TextView userName = childReplyView.findViewById(R.id.user_name2);
                TextView timeTv = childReplyView.findViewById(R.id.time_tv2);
                TextView zanNumber = childReplyView.findViewById(R.id.zan_number_tv2);
                TextView commentTv = childReplyView.findViewById(R.id.comment_tv2);
                // Each reply item's own divider is hidden inside the reply list.
                childReplyView.findViewById(R.id.divider1).setVisibility(View.GONE);

                // The reply r is read by index, and its handlers below capture this reply object.
                CommentVO r = c.getChildReplyList().get(i);
                commentTv.setVisibility(View.VISIBLE);

                ZR.setCircleImage(userIcon, r.getAvatar());
                userName.setText(r.getNickname());
                // Replies whose aid equals authorAid get the zuozhe drawable after the name; all
                // others have the end drawable cleared.
                if (authorAid.equals(r.getAid())) {
                    userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.zuozhe, 0);
                } else {
                    userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                timeTv.setText(r.getCreateTime());
                // Type 3 replies render as an answer to another user: Html.fromHtml builds a 回复
                // prefix with the target nickname in #666666, followed by the content. Every other
                // type shows the plain content.
                if (r.getType() == 3) {
                    commentTv.setText(Html.fromHtml("回复 <font color=#666666>" + r.getTargetNickname() + "</font> ：" + r.getContent()));
                } else {
                    commentTv.setText(r.getContent());
                }
                // Same int-to-text concatenation as in the row binding, followed by the icon for
                // the reply's own thumb state.
                zanNumber.setText("" + r.getThumbNum());
                if (r.isThumb()) {
                    zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                } else {
                    zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                }
                // The same thumb toggle as the top-level row, but it acts on reply r and its
                // views. The analytics labels still name the parent comment c.
                zanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        ZR.isLogin(mContext, () -> {
                            ProductRequest req = new ProductRequest();
                            req.setCommentId(r.getId());
                            // r.isThumb() chooses clear or add, and r changes only in the success
                            // callbacks below.
                            if (r.isThumb()) {////取消点赞
                                if(p!=null){
                                    Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "CancelVote", "A::评论列表:回复_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+c.getNickname()+"_F::"+c.getAid());
                                }
                                APIClient.getInstance().apiInterface.clearThumbUpProduct(req).enqueue(new ZCallBackWithProgress<RespBody>() {
                                    @Override
                                    public void callBack(RespBody respBody) {
                                        try {
                                            if (!fail) {
                                                r.setThumb(false);
                                                r.setThumbNum(r.getThumbNum() - 1);
                                                zanNumber.setText("" + r.getThumbNum());
                                                zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else {////添加点赞
                                if(p!=null){
                                    Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "Vote", "A::评论列表:回复_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+c.getNickname()+"_F::"+c.getAid());
                                }
                                APIClient.getInstance().apiInterface.thumbUpComment(req).enqueue(new ZCallBackWithProgress<RespBody>() {
                                    @Override
                                    public void callBack(RespBody respBody) {
                                        try {
                                            if (!fail) {
                                                r.setThumb(true);
                                                r.setThumbNum(r.getThumbNum() + 1);
                                                zanNumber.setText("" + r.getThumbNum());
                                                zanNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                            }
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
                // Opens UserActivity for the reply's author, using r's aid as USER_ID.
                userLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//// 进入用户专辑页
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if(p!=null){
                            Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "Click", "A::评论列表:回复_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+r.getNickname()+"_F::"+r.getAid()+"_G::厨师头像");
                        }

                        Intent intent = new Intent(v.getContext(), UserActivity.class);
                        intent.putExtra("USER_ID", r.getAid());
                        v.getContext().startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Replies are appended in list order, so the server's ordering is kept on screen.
                allReplyLinearLayout.addView(childReplyView);
            }
        }
    }


    /**
     * Opens a bottom dialog for writing a reply and posts it with addCommentReply. commentId names
     * the top-level comment whose thread is reloaded afterwards, and targetId names what is being
     * answered: from a row both are the comment's id, and from a reply's text the target is that
     * reply's id. After a successful post the thread is fetched again, expandTv is hidden, and the
     * reply views are rebuilt inline into allReplyLinearLayout. Everything runs inside the
     * ZR.isLogin callback.
     */
    public void pingLunReply(View view, int commentId, String userNickName, int targetId, CommentVO c, View expandTv, LinearLayout allReplyLinearLayout) {
        ZR.isLogin(mContext, () -> {
            // The dialog uses the dialog_add_tag layout, and its hint names the user being
            // answered.
            Dialog dialog = new BottomDialog(view.getContext());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            EditText editText = dialog.findViewById(R.id.edit_text);
            editText.setHint("回复：" + userNickName);
            Button queDing = dialog.findViewById(R.id.confirm_bt);
            queDing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden through three calls before the input is checked, so
                    // it closes even when the input is rejected.
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), editText);
                    // Empty input only shows a toast and returns, which leaves the dialog open for
                    // another try.
                    if (StringUtil.isEmpty(editText.getText())) {
                        ZToast.toast("请输入评论内容");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Dismissing before sending also fires the dismiss listener, which hides the
                    // keyboard again.
                    dialog.dismiss();
                    String newContent = editText.getText().toString();
                    // productId comes from the constructor, while targetId and commentId come from
                    // the caller as described above.
                    CommentReplyRequest req = new CommentReplyRequest(productId);
                    req.setTargetId(targetId);
                    req.setCommentId(commentId);
                    req.setContent(newContent);
                    APIClient.getInstance().apiInterface.addCommentReply(req).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody respBody) {
                            try {
                                // The thread is refreshed only after the server accepts the reply;
                                // on failure the visible replies stay as they were.
                                if (!fail) {
                                    ZToast.toast("回复成功");
                                    ProductRequest req = new ProductRequest();
                                    req.setProductId(productId);
                                    req.setCommentId(commentId);
                                    APIClient.getInstance().apiInterface.getCommentProductReplyList(req).enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
                                        @Override
                                        public void callBack(RespBody<List<CommentVO>> respBody) {
                                            try {
                                                if (!fail) {
                                                    expandTv.setVisibility(View.GONE);
                                                    c.setChildReplyList(respBody.data);
                                                    // A null list leaves the existing reply views
                                                    // untouched; only a non-null list clears and
                                                    // rebuilds them.
                                                    if (c.getChildReplyList() == null) {

                                                    } else {
                                                        // This inline rebuild follows setChildReplyList with
                                                        // some differences: thumbs are attached to the count
                                                        // text instead of zan_layout, the reply text opens a
                                                        // nested reply dialog, no profile handler is set,
                                                        // and neither the item divider nor replyView
                                                        // visibility is changed.
                                                        allReplyLinearLayout.removeAllViews();
                                                        LayoutInflater vi = (LayoutInflater) v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                        for (int i = 0; i < c.getChildReplyList().size(); i++) {
                                                            View childReplyView = vi.inflate(R.layout.comment_reply_item, null);
                                                            View userLayout = childReplyView.findViewById(R.id.user_layout2);
                                                            ImageView userIcon = childReplyView.findViewById(R.id.user_icon2);
                                                            TextView userName = childReplyView.findViewById(R.id.user_name2);
                                                            TextView timeTv = childReplyView.findViewById(R.id.time_tv2);
                                                            TextView reply_number_tv = childReplyView.findViewById(R.id.zan_number_tv2);
                                                            TextView commentTv = childReplyView.findViewById(R.id.comment_tv2);

                                                            // Each r, together with its own views, is captured
                                                            // per iteration by the lambdas below.
                                                            CommentVO r = c.getChildReplyList().get(i);
                                                            userLayout.setVisibility(View.VISIBLE);
                                                            commentTv.setVisibility(View.VISIBLE);

                                                            ZR.setCircleImage(userIcon, r.getAvatar());
                                                            userName.setText(r.getNickname());
                                                            if (authorAid.equals(r.getAid())) {
                                                                userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.zuozhe, 0);
                                                            } else {
                                                                userName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                                            }
                                                            timeTv.setText(r.getCreateTime());
                                                            if (r.getType() == 3) {
                                                                commentTv.setText(Html.fromHtml("回复 <font color=#666666>" + r.getTargetNickname() + "</font> ：" + r.getContent()));
                                                            } else {
                                                                commentTv.setText(r.getContent());
                                                            }
                                                            reply_number_tv.setText("" + r.getThumbNum());
                                                            if (r.isThumb()) {
                                                                reply_number_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                                            } else {
                                                                reply_number_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                                            }
                                                            // The lambdas capture commentForVote and the later
                                                            // local copies; the analytics labels use the parent
                                                            // comment, not the reply.
                                                            CommentVO commentForVote = c;
                                                            // Tapping the count toggles the thumb on this reply,
                                                            // using r's current isThumb to choose clear or add.
                                                            // The count and icon change only on success, for
                                                            // example 2 becoming 3.
                                                            reply_number_tv.setOnClickListener(v -> {
                                                                NBSActionInstrumentation.onClickEventEnter(v);
                                                                ZR.isLogin(mContext, () -> {
                                                                    ProductRequest req = new ProductRequest();
                                                                    req.setCommentId(r.getId());
                                                                    if (r.isThumb()) {////取消点赞
                                                                        Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "CancelVote", "A::评论列表:回复_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+commentForVote.getNickname()+"_F::"+commentForVote.getAid());
                                                                        APIClient.getInstance().apiInterface.clearThumbUpProduct(req).enqueue(new ZCallBackWithProgress<RespBody>() {
                                                                            @Override
                                                                            public void callBack(RespBody respBody) {
                                                                                try {
                                                                                    if (!fail) {
                                                                                        r.setThumb(false);
                                                                                        r.setThumbNum(r.getThumbNum() - 1);
                                                                                        reply_number_tv.setText("" + r.getThumbNum());
                                                                                        reply_number_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.not_hight_light_dianzan, 0, 0, 0);
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });
                                                                    } else {////添加点赞
                                                                        Application.APP.get().sentEvent(guanzhu?"ChefTalk_Community_ChefApp_900074":"ChefTalk_Detail_ChefApp_900074", "Vote", "A::评论列表:回复_B::作品:"+p.getTitle()+"_C::"+p.getId()+"_D::_E::"+commentForVote.getNickname()+"_F::"+commentForVote.getAid());
                                                                        APIClient.getInstance().apiInterface.thumbUpComment(req).enqueue(new ZCallBackWithProgress<RespBody>() {
                                                                            @Override
                                                                            public void callBack(RespBody respBody) {
                                                                                try {
                                                                                    if (!fail) {
                                                                                        r.setThumb(true);
                                                                                        r.setThumbNum(r.getThumbNum() + 1);
                                                                                        reply_number_tv.setText("" + r.getThumbNum());
                                                                                        reply_number_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.hight_light_dianzan, 0, 0, 0);
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        });
                                                                    }
                                                                });
                                                                NBSActionInstrumentation.onClickEventExit();
                                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                            });
                                                            CommentVO commentForReply = c;
                                                            View finalExpandTv = expandTv;
                                                            LinearLayout finalAllReplyLinearLayout = allReplyLinearLayout;
                                                            // Tapping a reply's text opens another reply dialog
                                                            // in the same thread. commentId stays the parent's
                                                            // id while targetId becomes this reply's id, and on
                                                            // success the same thread is rebuilt again.
                                                            commentTv.setOnClickListener(v -> {///开始评论
                                                                NBSActionInstrumentation.onClickEventEnter(v);
                                                                pingLunReply(v, commentForReply.getId(), commentForReply.getNickname(), r.getId(), commentForReply, finalExpandTv, finalAllReplyLinearLayout);
                                                                NBSActionInstrumentation.onClickEventExit();
                                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                            });
                                                            allReplyLinearLayout.addView(childReplyView);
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
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Hides the keyboard however the dialog closes, including outside touches and the
            // confirm path.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    InputMethodManager inputMethodManager = (InputMethodManager) allReplyLinearLayout.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), editText);
                }
            });
            // The keyboard is requested before show, the edit text takes focus afterwards, and the
            // window is set to SOFT_INPUT_STATE_ALWAYS_VISIBLE, so the keyboard opens together
            // with the dialog.
            InputMethodManager imm = (InputMethodManager) allReplyLinearLayout.getContext().getSystemService(allReplyLinearLayout.getContext().INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();////此dialog会自动弹出输入法框
            editText.requestFocus();

            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            // Copies the window's current attributes, then sets width to MATCH_PARENT and height
            // to WRAP_CONTENT, so the dialog spans the screen width. Every window access is
            // guarded because getWindow can return null.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (window != null) {
                lp.copyFrom(window.getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(lp);
            }
        });
    }


    /**
     * When true, events are sent under the Community category string, otherwise under the Detail
     * one.
     */
    public boolean guanzhu;
    /**
     * The product whose title and id are added to analytics labels. Most senders skip their event
     * when it is null.
     */
    public ProductDetail p;


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the list by reference and redraws every row; any earlier list is dropped rather
     * than merged.
     */
    public void setDataByRefresh(List<CommentVO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. With 10 existing items and 5 new ones, addAll grows the list to 15 and
     * notifyItemRangeInserted(10, 5) inserts only the new rows. If nothing was loaded yet, the
     * given list itself is adopted and a full refresh is issued.
     */
    public void setData(List<CommentVO> list) {
        if (this.list != null) {
            int curSize = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(curSize, list.size());
        } else {
            this.list = list;
            notifyDataSetChanged();
        }
    }

}
