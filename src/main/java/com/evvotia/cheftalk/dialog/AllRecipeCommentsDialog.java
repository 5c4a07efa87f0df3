/*
 * Bottom dialog that lists a recipe's comments page by page and lets the user post a new comment.
 * The constructor wires the views, builds the comment adapter and calls autoRefresh, which drives
 * loadData through the refresh listener. loadData uses the shared pageNum to choose between
 * replacing and appending adapter data. showComment opens a separate input dialog and sends the
 * comment, then raises mCommentNum, reloads page one and reports the new count to the
 * OnCommentChange listener if one is set.
 */
package com.evvotia.cheftalk.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.AllCommentsInRecipeAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.RecipeCommenRequest;
import com.evvotia.cheftalk.resp.RecipeCommentResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AllRecipeCommentsDialog extends AppCompatDialog {

    private Context mContext;

    /**
     * Page to request next: it starts at 1, is raised before a load-more request, and is rolled
     * back in loadData when that page fails or comes back empty.
     */
    int pageNum = 1;
    /**
     * When true, the comment text is kept in the app-wide input cache under "cai_pu_detail_" plus
     * mId. It is restored when the input dialog opens and cleared after a successful post.
     */
    public boolean showCacheInput = false;

    String mId;

    private String mTitle;
    private String mAid;
    private String mNickname;
    private String mUrl;

    public AllRecipeCommentsDialog(Context context, String id,
        String title,
        String aid,
        String nickname,
        String url,
        int commentNum
    ) {
        super(context, R.style.bottom_dialog);
        mCommentNum = commentNum;
        mContext = context;
        mId = id;
        mTitle = title;
        mAid = aid;
        mNickname = nickname;
        mUrl = url;
        View view = getLayoutInflater()
            .inflate(R.layout.all_comments_share_dialog,
                null);
        setContentView(view);
        // The inflated view's parent is the dialog's own container, and making it transparent lets
        // the layout's own background show. Any failure here, such as a parent that is not a
        // ViewGroup, is only logged.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(
               android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTitle = findViewById(R.id.tvTitle);
        // convertNumToStrUnit formats the count into the title pattern, and the same call is
        // repeated after a successful post with the raised count.
        tvTitle.setText(TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(commentNum),"全部评论 (%s条)"));

        refreshLayout = findViewById(R.id.refreshLayout);

        ImageView mIVInputHead = findViewById(R.id.input_header_iv);
        // The avatar is only set when a user is stored and has a non-empty avatar; otherwise the
        // layout's default image stays.
        if (ZPreference.getUser() != null && !StringUtil
            .isEmpty(ZPreference.getUser().getAvatar())) {
            ZR.setCircleImage(mIVInputHead,
                ZPreference.getUser().getAvatar(), -1);
        }
        refreshLayout
            .setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    pageNum++;
                    loadData();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh clears the no-more-data flag set by an earlier empty page, so
                    // load-more works again after returning to page 1.
                    refreshLayout.setNoMoreData(false);
                    pageNum = 1;
                    loadData();
                }
            });

        RecyclerView recyclerView = findViewById(R.id.rvContent);

        ConstraintLayout contentLayout = findViewById(R.id.cl_contentLayout);
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        // Sets the content area to 73% of the screen height. For example, a 2000-pixel tall screen
        // gives 1460 pixels, and the cast drops any fraction.
        layoutParams.height = (int) (ArmsUtils.getScreenHeidth(mContext)
            * 0.73);
        contentLayout.setLayoutParams(layoutParams);

        findViewById(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.input_layout).setOnClickListener(v -> {
            showComment();
        });
        adapter = new AllCommentsInRecipeAdapter(id,aid,nickname,title,url,false);
        adapter.category = "Recipe_Detail_菜谱_ChefApp_900074";
        recyclerView.setAdapter(adapter);
        // A reply made inside the adapter only re-reports the current mCommentNum to the listener;
        // the count itself is not changed here.
        adapter.setOnReplySuccessListener(new AllCommentsInRecipeAdapter.OnReplySuccessListener() {
            @Override
            public void onReplySuccess() {
                if(mOnCommentChange!=null){
                    mOnCommentChange.onCommentChange(mCommentNum);
                }
            }
        });
        // autoRefresh runs the onRefresh callback above, so the first page loads as soon as the
        // dialog is built.
        refreshLayout.autoRefresh();
    }

    private final SmartRefreshLayout refreshLayout;

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    private AllCommentsInRecipeAdapter adapter;


    private void showComment() {
        ZR.isLogin(mContext,()->{
            final BottomDialog dialog = new BottomDialog(mContext);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            EditText etTag = dialog.findViewById(R.id.edit_text);
            // Restores any unsent draft for this recipe. The key must match the one written in the
            // dismiss listener and the one cleared after a successful post.
            if(showCacheInput){
                String draft = Application.APP.get()
                    .mInputCache.get(
                        "cai_pu_detail_" + mId);
                etTag.setText(draft);
            }
            Button btnAdd = dialog.findViewById(R.id.confirm_bt);
            btnAdd.setOnClickListener(view -> {
                // Empty input shows a toast and keeps the input dialog open, because it returns
                // before dismiss.
                if (StringUtil.isEmpty(etTag.getText())) {
                    ZToast.toast(("请输入评论内容"));
                    return;
                }
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), etTag);
                // Dismissing here fires the dismiss listener, which saves the text still in the
                // box as a draft. The success callback later overwrites that draft with an empty
                // string.
                dialog.dismiss();
                String content = etTag.getText().toString();
                RecipeCommenRequest request = new RecipeCommenRequest();
                request.setContent(content);
                request.setArtId(mId);
                // Every comment sent from this dialog uses these fixed parent, type and group
                // values; only the content, ids, title, url and author vary.
                request.setParentid("0");
                request.setCommentType(3);
                request.setGroupid(0L);
                request.setTitle(mTitle);
                request.setUrlPath(mUrl);
                request.setAuthor(mAid);
                APIClient.getInstance().apiInterface
                    .saveRecipeCommentReply(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<Integer>>() {
                        @Override
                        public void callBack(
                            RespBody<Integer> response
                        ) {
                            try {
                                // On failure nothing changes: the draft saved on dismiss is kept,
                                // and the count and the list stay as they were.
                                if (!fail) {
                                    if(showCacheInput){
                                        Application.APP.get()
                                            .mInputCache.put(
                                            "cai_pu_detail_" + mId, "");
                                    }
                                    ZToast.toast(("评论成功"));
                                    // The count is raised locally rather than read from the
                                    // response, and page 1 is reloaded so the new comment can
                                    // appear.
                                    mCommentNum++;
                                    tvTitle.setText(TextViewKtxKt.convertNumToStrUnit(Integer.valueOf(mCommentNum),"全部评论 (%s条)"));
                                    pageNum = 1;
                                    loadData();
                                    if(mOnCommentChange!=null){
                                        mOnCommentChange.onCommentChange(mCommentNum);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            });

            // Runs on every dismissal, including a tap outside and the dismiss after sending, so
            // the box's current text becomes the draft when caching is on.
            dialog.setOnDismissListener(dialog1 -> {
                if(showCacheInput){
                    Application.APP.get().mInputCache.put("cai_pu_detail_" + mId,
                        etTag.getText().toString());
                }
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity());
                ZR.hideSoftkeyboard(ZActivityManager.getInstance().getCurrentActivity(), etTag);
            });

            // showSoftInput is called before the dialog is shown, and the window's soft input mode
            // set below also asks for the keyboard to be visible once the dialog has focus.
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etTag, InputMethodManager.SHOW_IMPLICIT);

            dialog.show();
            etTag.requestFocus();
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams p = new WindowManager.LayoutParams();
            if (window != null) {
                p.copyFrom(window.getAttributes());
            }
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(p);
            }
        });
    }

    OnCommentChange mOnCommentChange;
    /**
     * Comment total shown in the title. It is set from the constructor argument and raised by one
     * after each successful post from this dialog.
     */
    int mCommentNum;
    final TextView tvTitle;

    /**
     * Fetches page pageNum of this recipe's comments, and finishes both the refresh and load-more
     * indicators first whatever the outcome. Page 1 results replace the adapter data and later
     * pages append to it. An empty page 1 clears the list, while a failed or empty later page
     * moves pageNum back so the next load-more asks for the same page number again.
     */
    public void loadData() {
        APIClient.getInstance()
            .getRecipeCommentList(pageNum, mId,
                new ZCallBack<RespBody<List<RecipeCommentResponse>>>() {
                    @Override
                    public void callBack(
                        RespBody<List<RecipeCommentResponse>> response
                    ) {
                        try {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (fail) {
                                // Page 1 is not lowered, so pageNum never drops below 1.
                                if(pageNum!=1){
                                    pageNum--;
                                }
                            } else{
                                if (response.data != null &&
                                    !response.data.isEmpty()) {
                                    if (pageNum == 1) {
                                        adapter.setDataByRefresh(response.data);
                                    } else {
                                        adapter.setData(response.data);
                                    }
                                } else {
                                    if(pageNum!=1){
                                        pageNum--;
                                    }else{
                                        adapter.setDataByRefresh(
                                            new ArrayList<>());
                                    }
                                    // Any empty result, on page 1 or a later page, marks no more
                                    // data until the next pull-to-refresh resets it.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * May be null or set at any time; the callbacks check for null at the moment they fire.
     */
    public void setOnCommentChange(OnCommentChange onCommentChange){
        mOnCommentChange = onCommentChange;
    }

    /**
     * Receives the comment count after a successful post or an adapter reply, and is not called
     * when pages load.
     */
    public interface OnCommentChange{
        public void onCommentChange(int commentNum);
    }
}
