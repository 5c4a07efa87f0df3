/*
 * Shows a bottom sheet with a post's comments, loaded page by page through pull-to-refresh and
 * load-more, and lets the user add a comment, reply to one, like or unlike it, flag it for showing
 * its replies, open its author's profile and report it. The constructor wires the views and ends
 * with autoRefresh, which drives postCommentList; each page is appended to mData, the same list
 * handed to the adapter, so the adapter is then only notified. Reply drafts are kept in the
 * application's input cache, keyed by post and comment, across openings of the reply sheet.
 * Analytics events are sent at each step, and the field type picks between two label families for
 * them.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.adapter.PostCommentAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.Reply;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.interf.LoginCallback;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.util.dialog.CommonDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 评论列表
 */
@SuppressWarnings("all")
public class AllCommentsDialog extends AppCompatDialog {
    /**
     * Holds the constructor's from argument. 0 selects the comment-popup event labels; any other
     * value selects the recommended-comments labels and is also written into the D:: slot of those
     * labels.
     */
    int type = 0;
    /**
     * Post id, used to build the reply-draft cache keys; the constructor's id parameter carries
     * the same value into the loading and posting lambdas.
     */
    long mContentId = 0;
    private List<CommentPostBo> mData;
    Context mContext;
    /**
     * Next page to request. A refresh resets it to 1, and each request advances it by one when the
     * request is built.
     */
    private int pageNum = 1;
    /**
     * Report reason currently chosen in the report sheet. It is set to the first option each time
     * the sheet is built; null means no reason, which blocks submitting.
     */
    KeyValue selectedTag;
    final TextView tvTitle;
    private final SmartRefreshLayout refreshLayout;
    PostCommentAdapter postCommentAdapter;
    FragmentManager supportFragmentManager;
    PostBo po;

    /**
     * totalComment only feeds the title text, and again, plus one, after a new comment succeeds.
     * postBo must not be null, because its title and id are read at once for the view event.
     */
    public AllCommentsDialog(Context context, FragmentManager supportFragmentManager, long id, int totalComment, PostBo postBo, int from) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        po = postBo;
        type = from;
        mContentId = id;
        this.supportFragmentManager = supportFragmentManager;
        // Inflated without a parent, so setContentView places the layout in the dialog's own
        // container.
        View view = getLayoutInflater().inflate(R.layout.all_comments_share_dialog, null);
        setContentView(view);
        // Clears the background of the container that setContentView put the layout into, so only
        // the layout's own drawing shows. If the parent is missing or not a ViewGroup, the
        // exception is printed and setup goes on.
        try {
            ((ViewGroup) (view.getParent())).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs the view event with the label family chosen by from; only the non-zero branch
        // writes from into the D:: slot.
        if (from == 0) {
            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::G::展示");
        } else {
            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:推荐更多评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + from + "_E::_F::G::展示");
        }

        tvTitle = findViewById(R.id.tvTitle);
        // Title from the total given by the caller, not from the list, so it is right before the
        // first page arrives.
        tvTitle.setText(TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(totalComment), "全部评论 (%s条)"));
        refreshLayout = findViewById(R.id.refreshLayout);
        ImageView avatarView = findViewById(R.id.input_header_iv);
        // The avatar is loaded only when a user exists and has a non-empty avatar; otherwise the
        // image the layout declares stays.
        if (ZPreference.getUser() == null || StringUtil.isEmpty(ZPreference.getUser().getAvatar())) {

        } else {
            ZR.setCircleImage(avatarView, ZPreference.getUser().getAvatar(), -1);
        }
        // Both directions load with the constructor's id. onRefresh passes true, so paging
        // restarts at 1 and the list is replaced; onLoadMore passes false and appends the next
        // page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                postCommentList(id, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                postCommentList(id, false);
            }
        });
        RecyclerView commentList = findViewById(R.id.rvContent);
        ConstraintLayout contentLayout = findViewById(R.id.cl_contentLayout);
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // Fixes the content area at 73 percent of the screen height, for example 2400 px × 0.73 =
        // 1752 px, whatever the number of comments.
        layoutParams.height = (int) (ArmsUtils.getScreenHeidth(mContext) * 0.73);
        contentLayout.setLayoutParams(layoutParams);
        // Logs the close event, choosing the label by type, then dismisses the dialog.
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::帖子详情:评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::_E::_F::G::关闭");
                } else {
                    Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::帖子详情:推荐更多评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + type + "_E::_F::G::关闭");
                }
                dismiss();
            }
        });
        // Tapping the input bar logs an Input event that also carries the post's aid in the F::
        // slot, then opens the new-comment sheet.
        findViewById(R.id.input_layout).setOnClickListener(view3 -> {
            if (type == 0) {
                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Input", "A::帖子详情:评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::" + "_F::" + (StringUtil.isEmpty(postBo.getAid()) ? "" : postBo.getAid()) + "_G::评论输入");
            } else {
                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Input", "A::帖子详情:推荐更多评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::" + type + "_E::_F::" + (StringUtil.isEmpty(postBo.getAid()) ? "" : postBo.getAid()) + "_G::评论输入");
            }
            showComment(id, totalComment);
        });
        // mData is the list given to the adapter, and postCommentList changes it in place, which
        // is why that method only has to call notify methods afterwards.
        mData = new ArrayList<>();
        postCommentAdapter = new PostCommentAdapter(mData);
        postCommentAdapter.setPostBo(po);
        commentList.setAdapter(postCommentAdapter);
        initAdapterChildClick();
        // Runs last so that the adapter and click listeners exist before the first page, loaded
        // through onRefresh, arrives.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the screen with its content pinned to the bottom. This is reapplied
        // every time the dialog starts.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Opens a bottom input sheet for a top-level comment on the post, building it inside the
     * callback passed to ZR.isLogin. id is the post to comment on, and totalComment is the count
     * the title was built from.
     */
    private void showComment(long id, int totalComment) {
        ZR.isLogin(mContext, () -> {
            BottomDialog inputDialog = new BottomDialog(mContext);
            inputDialog.setCanceledOnTouchOutside(true);
            inputDialog.setContentView(R.layout.dialog_add_tag);
            EditText text = inputDialog.findViewById(R.id.edit_text);
            Button button = inputDialog.findViewById(R.id.confirm_bt);
            button.setOnClickListener(view -> {
                // An empty field only shows a toast and leaves the sheet open with its text.
                if (StringUtil.isEmpty(text.getText())) {
                    ZToast.toast("请输入评论内容");
                } else {
                    // Hides the keyboard before dismissing, so it does not stay over the list
                    // after the sheet closes.
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                    ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), text);
                    inputDialog.dismiss();
                    // The request carries the text, the post id and createdFrom 1; the sheet is
                    // already gone, so nothing is shown or restored if it fails.
                    Map dataMap = ZR.getDataMap();
                    dataMap.put("content", text.getText().toString());
                    dataMap.put("contentId", id);
                    dataMap.put("createdFrom", 1);

                    APIClient.getInstance().apiInterface.commentTopic(dataMap).enqueue(new ZCallBackWithProgress<RespBody<CommentPostBo>>() {
                        @Override
                        public void callBack(RespBody<CommentPostBo> response) {
                            // On success the title becomes totalComment + 1, for example 12
                            // becomes 13, and the returned comment is put at index 0 so it shows
                            // at the top of the list.
                            if (!fail) {
                                ZToast.toast("评论成功");
                                tvTitle.setText(TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(totalComment + 1), "全部评论 (%s条)"));
                                List data = postCommentAdapter.getData();
                                data.add(0, response.data);
                                postCommentAdapter.setList(data);
                            }
                        }
                    });
                }
            });

            // Runs on every dismissal, including a touch outside the sheet, so the keyboard is
            // hidden whether or not anything was sent.
            inputDialog.setOnDismissListener(dialog -> {
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), text);

            });
            // The keyboard is asked for before the sheet is shown. The focus request after show
            // and the ALWAYS_VISIBLE soft-input mode below keep it open once the sheet's window
            // exists.
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);

            inputDialog.show();
            text.requestFocus();
            Window window = inputDialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (window != null) {
                lp.copyFrom(window.getAttributes());
            }
            // The sheet spans the full width and is only as tall as its content, so it sits on top
            // of the keyboard.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(lp);
            }
        });

    }

    /**
     * Loads one page of comments for post id. With isRefresh true it restarts at page 1 and
     * replaces the list; otherwise it appends. It is driven only by the refresh layout's listener,
     * including the first autoRefresh.
     */
    private void postCommentList(long id, boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
        }
        Map dataMap = ZR.getDataMap();
        // Sends the current page and then advances. After a refresh the request carries page 1 and
        // the next load-more carries page 2. The counter moves when the request is built, not when
        // the response arrives; a failed response moves it back.
        final int requestedPage = pageNum;
        dataMap.put("pageNum", pageNum++);
        // Puts contentId into the param map that the map returned by ZR.getDataMap() holds under
        // "param", then stores that map back.
        Map o = (Map) dataMap.get("param");
        o.put("contentId", id);
        dataMap.put("param", o);
        APIClient.getInstance().apiInterface.postCommentList(dataMap).enqueue(new ZCallBack<RespBody<List<CommentPostBo>>>() {
            @Override
            public void callBack(RespBody<List<CommentPostBo>> response) {
                // Both finish calls are made because the response cannot tell whether a refresh or
                // a load-more started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The rollback applies only if no other request has moved the counter since. For
                // example, a load-more sends page 3 and pageNum becomes 4; a refresh then sends
                // page 1 and pageNum becomes 2; when the page-3 request fails, 2 is not 4, so the
                // refresh's paging is left as it is.
                if (fail && pageNum == requestedPage + 1) {
                    pageNum = requestedPage;
                }
                // A refresh clears and redraws the whole list. A load-more appends and notifies
                // only the new range: with 20 rows and 10 returned, rows 20 to 29 are reported as
                // inserted.
                if (!fail && response.data != null) {
                    if (isRefresh) {
                        mData.clear();
                    }
                    int size = mData.size();
                    mData.addAll(response.data);
                    if (isRefresh) {
                        postCommentAdapter.notifyDataSetChanged();
                    } else {
                        postCommentAdapter.notifyItemRangeInserted(size, response.data.size());
                    }
                }
                // Once the rows held reach the server's total, for example 23 of 23, the footer
                // switches to its no-more-data state. It also follows the content from then on,
                // instead of staying at the bottom.
                if (mData.size() >= response.total) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                }
            }
        });
    }

    /**
     * Routes clicks on the parts of a comment row by view id: the avatar opens the profile, the
     * text or the reply icon open a reply sheet, the see-all text flags the comment, and the like
     * count toggles the like. It also adds the long-press handler for reports. In each case i is
     * the adapter position, used to read the comment from the adapter's data.
     */
    private void initAdapterChildClick() {
        postCommentAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            List data = postCommentAdapter.getData();
            switch (view.getId()) {
                // Opens the author's profile screen, passing the comment's aid as USER_ID.
                case R.id.avatar_iv:
                    Intent intent = new Intent(mContext, UserActivity.class);
                    intent.putExtra("USER_ID", ((CommentPostBo) data.get(i)).getAid());
                    mContext.startActivity(intent);
                    break;
                // Tapping the comment text and tapping the reply icon share one reply flow; the
                // check below makes only the icon send the Comment event.
                case R.id.comment_content:
                case R.id.comment_iv:
                    ZR.isLogin(mContext, () -> {
                        if (view.getId() == R.id.comment_iv) {
                            if (type == 0) {
                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Comment", "A::帖子详情:评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(((CommentPostBo) data.get(i)).getAid()) ? "" : ((CommentPostBo) data.get(i)).getAid()));
                            } else {
                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Comment", "A::帖子详情:推荐更多评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(((CommentPostBo) data.get(i)).getAid()) ? "" : ((CommentPostBo) data.get(i)).getAid()));
                            }
                        }
                        BottomDialog inputDialog = new BottomDialog(view.getContext());
                        inputDialog.setCanceledOnTouchOutside(true);
                        inputDialog.setContentView(R.layout.dialog_add_tag);
                        // The draft key joins the post id and the comment id, for example post 42
                        // and comment 7 give "post_detail_42_7". The saved draft is put back into
                        // the field, and the hint names the comment's author.
                        String s = Application.APP.get().mInputCache.get("post_detail_" + mContentId + "_" + ((CommentPostBo) data.get(i)).getId());
                        EditText text = inputDialog.findViewById(R.id.edit_text);
                        text.setText(s);
                        Button button = inputDialog.findViewById(R.id.confirm_bt);
                        text.setHint("回复：" + ((CommentPostBo) data.get(i)).getNickname());
                        button.setOnClickListener(view3 -> {
                            if (StringUtil.isEmpty(text.getText())) {
                                ZToast.toast("请输入回复内容");
                            } else {
                                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), text);
                                // Dismissing here fires the dismiss listener, which first saves
                                // the typed text as the draft. A successful reply then clears that
                                // draft, and a failed one leaves it for the next opening.
                                inputDialog.dismiss();
                                Map dataMap = ZR.getDataMap();
                                dataMap.put("content", text.getText().toString());
                                dataMap.put("contentId", ((CommentPostBo) data.get(i)).getContentId());
                                dataMap.put("createdFrom", 1);
                                // parentId ties the reply to this comment, and contentId is taken
                                // from the comment itself rather than from the dialog's post.
                                dataMap.put("parentId", ((CommentPostBo) data.get(i)).getId());
                                APIClient.getInstance().apiInterface.postReply(dataMap).enqueue(new ZCallBackWithProgress<RespBody<Reply>>() {
                                    @Override
                                    public void callBack(RespBody<Reply> response) {
                                        if (!fail && response.data != null) {
                                            // Clears the draft for this comment, so the next reply
                                            // sheet for it opens empty.
                                            Application.APP.get().mInputCache.put("post_detail_" + mContentId + "_" + ((CommentPostBo) data.get(i)).getId(), "");
                                            ZToast.toast("回复成功");
                                            // The reply list is created if it is missing, then the
                                            // new reply goes to index 0 and only this row is
                                            // rebound.
                                            if (((CommentPostBo) data.get(i)).getReplys() == null) {
                                                ((CommentPostBo) data.get(i)).setReplys(new ArrayList<>());
                                            }
                                            ((CommentPostBo) data.get(i)).getReplys().add(0, response.data);
                                            adapter.notifyItemChanged(i);
                                        }
                                    }
                                });
                            }
                        });

                        // Saves whatever is typed on every dismissal, whether by sending or by
                        // touching outside, so the draft is kept until a reply succeeds.
                        inputDialog.setOnDismissListener(dialog -> {
                            Application.APP.get().mInputCache.put("post_detail_" + mContentId + "_" + ((CommentPostBo) data.get(i)).getId(), text.getText().toString());
                            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(text.getWindowToken(), 0);
                            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                            ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), text);

                        });

                        // Same keyboard and window setup as the new-comment sheet: keyboard
                        // requested, sheet shown, field focused, full width and content height.
                        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
                        inputDialog.show();
                        text.requestFocus();
                        Window window = inputDialog.getWindow();
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        if (window != null) {
                            lp.copyFrom(window.getAttributes());
                        }
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        if (window != null) {
                            window.setAttributes(lp);
                        }
                    });
                    break;
                case R.id.see_all_reply_tv:
                    // The clicked view carries this id itself, so the lookup gives the clicked
                    // text view, whose trimmed text goes into the G:: slot of the event.
                    TextView tv = (TextView) view.findViewById(R.id.see_all_reply_tv);
                    if (type == 0) {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + "_E::_F::" + "_G::" + tv.getText().toString().trim());
                    } else {
                        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:推荐更多评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + "_E::_F::" + "_G::" + tv.getText().toString().trim());
                    }
                    ((CommentPostBo) data.get(i)).setFlg(true);
                    // Rebinds this row after the comment is marked with setFlg(true), so the
                    // adapter redraws it with the flag set.
                    postCommentAdapter.notifyItemChanged(i);
                    break;
                // Sends the comment's current praise state with the request and flips it only
                // after a successful response, so a failed request leaves both the state and the
                // count as they were.
                case R.id.zan_number_tv:
                    ZR.isLogin(mContext, () -> {
                        Map dataMap = ZR.getDataMap();
                        dataMap.put("toAid", ((CommentPostBo) data.get(i)).getAid());
                        dataMap.put("cid", ((CommentPostBo) data.get(i)).getId());
                        dataMap.put("commentPraiseStatus", ((CommentPostBo) data.get(i)).isPraise());
                        dataMap.put("createdFrom", 1);
                        dataMap.put("type", 1);
                        APIClient.getInstance().apiInterface.postCommentPraise(dataMap).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                            @Override
                            public void callBack(RespBody<Object> stringRespBody) {
                                // The flip takes 0 to 1 and anything else to 0. For example, an
                                // unliked comment with 4 likes becomes liked with 5; a liked one
                                // with 5 goes back to 4. The count view is updated directly,
                                // without a rebind.
                                if (!fail) {
                                    ((CommentPostBo) data.get(i)).setPraise(((CommentPostBo) data.get(i)).isPraise() == 0 ? 1 : 0);
                                    if (((CommentPostBo) data.get(i)).isPraise() == 1) {
                                        if (type == 0) {
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Vote", "A::帖子详情:评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(((CommentPostBo) data.get(i)).getAid()) ? "" : ((CommentPostBo) data.get(i)).getAid()));
                                        } else {
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Vote", "A::帖子详情:推荐更多评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(((CommentPostBo) data.get(i)).getAid()) ? "" : ((CommentPostBo) data.get(i)).getAid()));
                                        }
                                        // The ZanDialog2 popup is shown only when a like is added,
                                        // not when one is removed.
                                        ZanDialog2 zanDialog = new ZanDialog2(mContext);
                                        zanDialog.show();
                                        ((CommentPostBo) data.get(i)).setPraiseNumbers(((CommentPostBo) data.get(i)).getPraiseNumbers() + 1);
                                        ((TextView) view).setText(TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(((CommentPostBo) data.get(i)).getPraiseNumbers()), null));
                                        ((TextView) view).setTextColor(mContext.getColor(R.color.color_FCB351));
                                        ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_like, 0, 0, 0);
                                    } else {
                                        // Removing a like logs CancelVote, lowers the count by
                                        // one, and restores the plain color and the unliked icon.
                                        if (type == 0) {
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "CancelVote", "A::帖子详情:评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(((CommentPostBo) data.get(i)).getAid()) ? "" : ((CommentPostBo) data.get(i)).getAid()));
                                        } else {
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "CancelVote", "A::帖子详情:推荐更多评论弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + i + "_E::_F::" + (StringUtil.isEmpty(((CommentPostBo) data.get(i)).getAid()) ? "" : ((CommentPostBo) data.get(i)).getAid()));
                                        }
                                        ((CommentPostBo) data.get(i)).setPraiseNumbers(((CommentPostBo) data.get(i)).getPraiseNumbers() - 1);
                                        ((TextView) view).setText(TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(((CommentPostBo) data.get(i)).getPraiseNumbers()), null));
                                        ((TextView) view).setTextColor(mContext.getColor(R.color.color_1C1C1E));
                                        ((TextView) view).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_dianzan, 0, 0, 0);
                                    }
                                }
                            }
                        });
                    });
                    break;
            }
        });
        // A long press on reply text opens the report sheet. Returning true consumes the long
        // press.
        postCommentAdapter.setOnItemChildLongClickListener((adapter, view, i) -> {
            List<CommentPostBo> data = postCommentAdapter.getData();
            if (view.getId() == R.id.comment_content) {
                toReport(data.get(i));
            }
            return true;
        });
    }

    public interface OnSelectConfirm {
        void onItemSeletec(int i);
    }

    /**
     * Shows a bottom action sheet for the given comment with a report button and a cancel button,
     * each logging its own event label.
     */
    public void toReport(CommentPostBo commentPostBo) {
        Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + "_E::_F::_G::展示");
        CommonDialog dialog = new CommonDialog.Builder(mContext)
                .setView(R.layout.dialog_toreport)
                .fromBottom()
                .create();
        // Outside touches do not close this sheet; it closes through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        // The report button opens the reason sheet for the same comment and then closes this one.
        dialog.setOnClickListener(R.id.dialogToreport, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + "_E::_F::_G::举报");
                toReportDialog(commentPostBo);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.dialogCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + "_E::_F::_G::取消");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the report reasons and shows a bottom sheet where the user picks one, may type a
     * description, and submits a report on the given comment. Everything runs inside the callback
     * passed to ZR.isLogin.
     */
    public void toReportDialog(CommentPostBo commentPostBo) {
        ZR.isLogin(mContext, () -> {
            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "View", "A::帖子详情:评论举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + "_E::_F::_G::展示");
            // The reasons are fetched anew each time with argument 2, and the sheet is built only
            // after they arrive.
            APIClient.getInstance().getReportOption(2, ZR.getDataMap(), new ZCallBackWithProgress<RespBody<List<KeyValue>>>() {
                @Override
                public void callBack(RespBody<List<KeyValue>> data) {
                    // With a failed request, or no reasons returned, the method returns and no
                    // sheet is shown.
                    if (fail || data.data == null || data.data.isEmpty()) {
                        return;
                    }
                    List<KeyValue> allTags = data.data;
                    BottomReportDialog bottomReportDialog = new BottomReportDialog();
                    bottomReportDialog.setOnBottomSheetListener(new BottomReportDialog.BottomSheetListener() {
                        @Override
                        public void onButtonClicked(@NonNull View inflate) {
                            TagFlowLayout tagFlow = inflate.findViewById(R.id.flowlayoutBottomSheetReport);
                            tagFlow.setAdapter(new TagAdapter<KeyValue>((allTags)) {
                                @Override
                                public View getView(FlowLayout parent, int position, KeyValue o) {
                                    TextView inflate = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.report_tv, tagFlow, false);
                                    inflate.setText(o.getValue());
                                    return inflate;
                                }

                                @Override
                                public boolean setSelected(int position, KeyValue o) {
                                    // Returning false leaves the adapter's own initial selection
                                    // unset; the first option is chosen explicitly just below.
                                    return false;
                                }
                            });
                            // The first reason starts selected, both in selectedTag and in the
                            // layout's checked state, so the user can submit without tapping a
                            // reason.
                            selectedTag = allTags.get(0);
                            tagFlow.getAdapter().setSelectedList(0);
                            tagFlow.setOnTagClickListener((view, position, parent) -> {
                                KeyValue value = allTags.get(position);
                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:评论举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + position + "_E::_F::" + (StringUtil.isEmpty(po.getAid()) ? "" : po.getAid()) + "_G::" + value.getKey());
                                // Tapping the reason that is already chosen clears selectedTag;
                                // tapping another one replaces it.
                                if (selectedTag != null && selectedTag.getValue() == value.getValue()) {
                                    selectedTag = null;
                                } else {
                                    selectedTag = value;

                                }
                                // Returning true marks the tap as handled by this listener.
                                return true;
                            });
                            inflate.findViewById(R.id.ivBottomSheetReportClose).setOnClickListener(view -> {
                                // Unlike the other report events, the close event writes the
                                // comment's id, not the post's, into the C:: slot.
                                Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Close", "A::帖子详情:评论举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + commentPostBo.getId() + "_D::" + "_E::_F::_G::关闭");
                                bottomReportDialog.dismiss();
                            });
                            inflate.findViewById(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Submitting runs inside a second ZR.isLogin callback and
                                    // reads the typed text only when the button is pressed.
                                    ZR.isLogin(mContext, new LoginCallback() {
                                        @Override
                                        public void callbackSucceed() {
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Click", "A::帖子详情:举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + commentPostBo.getId() + "_D::" + "_E::_F::_G::举报");
                                            String s = ((EditText) inflate.findViewById(R.id.etBottomSheetReportTextInput)).getText().toString();
                                            // The checks run in order: with no reason chosen, a
                                            // toast is shown and nothing is sent. A reason whose
                                            // value contains "其" also needs non-empty text.
                                            if (selectedTag == null) {
                                                ZToast.toast("请选择举报理由");
                                                return;
                                            }
                                            if (selectedTag.getValue().contains("其") && StringUtil.isEmpty(s)) {
                                                ZToast.toast("请输入举报原因");
                                                return;
                                            }
                                            Application.APP.get().sentEvent("ChefTalk_PostDetail_ChefApp_900074", "Input", "A::帖子详情:评论举报弹窗" + "_B::" + "帖子:" + (StringUtil.isEmpty(po.getTitle()) ? "" : po.getTitle()) + "_C::" + po.getId() + "_D::" + "_E::_F::_G::评论举报输入");
                                            Map dataMap = ZR.getDataMap();
                                            dataMap.put("reportType", selectedTag.getKey());
                                            // The key is sent as reportType. For key "5" the typed
                                            // text is sent as content; for any other key the
                                            // reason's own value is sent, and the text is ignored.
                                            dataMap.put("content", selectedTag.getKey().equals("5") ? s : selectedTag.getValue());
                                            dataMap.put("createdFrom", 1);
                                            // thirdId names the reported comment.
                                            dataMap.put("thirdId", commentPostBo.getId());
                                            APIClient.getInstance().apiInterface.commentReport(dataMap).enqueue(new ZCallBackWithProgress<RespBody<Object>>() {
                                                @Override
                                                public void callBack(RespBody<Object> stringRespBody) {
                                                    try {
                                                        // Only a successful response closes the sheet; on
                                                        // failure it stays open with the choice and the text
                                                        // as they were.
                                                        if (!fail) {
                                                            ZToast.toast("举报成功");
                                                            bottomReportDialog.dismiss();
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
                        }
                    });
                    // The sheet is shown through the fragment manager given to the constructor,
                    // under the tag "bottomSheet".
                    bottomReportDialog.show(supportFragmentManager, "bottomSheet");
                }
            });
        });
    }
}
