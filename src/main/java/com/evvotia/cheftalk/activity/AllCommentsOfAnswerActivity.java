/*
 * Shows the replies under one answer in a pull-to-refresh list, lets the user post a new reply
 * from a bottom dialog, and sends analytics events for the screen and its buttons. onCreate reads
 * the intent extras into fields that the request, the adapter and the event labels all share.
 * loadData fetches one page at a time and advances currentPage. A successful reply resets paging
 * and reloads, and it sets setResult so that leaving with the back button returns RESULT_OK.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.AllCommentsInAnswerAdapter;
import com.evvotia.cheftalk.app.ZApplication;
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

import java.util.List;

/*
 * 回答的全部评论
 */
public class AllCommentsOfAnswerActivity extends ZBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by every loadData call: its comment id is set once in onCreate, and only the page
     * number changes per call.
     */
    ProductRequest request = new ProductRequest();

    AllCommentsInAnswerAdapter moreAdapter;

    long productId;

    String productName;

    String aid;

    String nickName;

    /**
     * Set only after a reply posts successfully; it lets the caller see that the list changed.
     */
    boolean setResult;

    @Override
    public void onBackPressed() {
        // Only the back button reports the result; other ways of finishing leave it unset.
        if (setResult) setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZApplication.APP.get().sentScreenEvent("ChefTak_ChefApp","ChefTalk_Comment_ChefApp_900074","群厨会_评论页_" + productId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        ButterKnife.bind(this);
        // The id defaults to 0 when the extra is missing, and it is used both as the comment id
        // for listing and for posting replies.
        productId  = getIntent().getLongExtra("PRODUCT_ID",0);
        productName  = getIntent().getStringExtra("PRODUCT_NAME");
        aid = getIntent().getStringExtra("AID");
        nickName = getIntent().getStringExtra("NICK_NAME");
        request.setCommentId(productId);
        category = "ChefTalk_Comment_ChefApp_900074";
        moreAdapter = new AllCommentsInAnswerAdapter(productId,aid);
        moreAdapter.labelA = "A::回答_B::帖子:";
        moreAdapter.category = category;
        moreRecyclerView.setAdapter(moreAdapter);
        // The count comes from the caller's COMMENT_NUM extra and is not updated after the user
        // posts a reply.
        titleTv.setText(getIntent().getIntExtra("COMMENT_NUM",0)+"条评论");
        // With load-more disabled, the load-more listener below does not fire; pages arrive only
        // through the initial load and pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before loadData makes it request page 1, so the adapter replaces
                // its data instead of appending.
                currentPage = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        loadData();
    }

    public void onClickPingLun(View view){
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.setContentView(R.layout.dialog_add_tag);
        EditText editText = bottomDialog.findViewById(R.id.edit_text);
        Button button = bottomDialog.findViewById(R.id.confirm_bt);
        // The analytics events fire and the keyboard is hidden before validation, so they also
        // happen when the text is empty; in that case a toast is shown and the dialog stays open.
        button.setOnClickListener(v->{
            ZApplication.APP.get().sentEvent("ChefTalk_Comment_ChefApp_900074","Click","A::FooterButton:_B::作品:"+productName+"_C::"+productId+
                    "_D::_E::"+nickName+"_F::"+aid+"_G::评论");
            ZApplication.APP.get().sentEvent("ChefTalk_Comment_ChefApp_900074","Submit","A::FooterButton:_B::作品:"+productName+"_C::"+productId+
                    "_D::_E::"+nickName+"_F::"+aid+"_G::评论提交");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            ZR.hideSoftkeyboard(this);
            ZR.hideSoftkeyboard(this , editText );
            if (StringUtil.isEmpty(editText.getText())){
                ZToast.toast("请输入评论内容");
                return;
            }
            bottomDialog.dismiss();
            String content = editText.getText().toString();
            CommentReplyRequest request = new CommentReplyRequest();
            request.setContent(content);
            request.setCommentId(productId);
            APIClient.getInstance().apiInterface
                    .communityCommentReply(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<CommentVO>>() {
                        @Override
                        public void callBack(RespBody<CommentVO> result) {
                            // fail comes from the callback class; the list is only reloaded when
                            // the post succeeds.
                            if (!fail){
                                ZToast.toast("评论成功");
                                setResult = true;
                                currentPage = 1;
                                loadData();
                            }

                        }
                    });
        });
        // Also hides the keyboard when the dialog is dismissed by a touch outside, which never
        // passes through the button handler.
        bottomDialog.setOnDismissListener(dialog -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            ZR.hideSoftkeyboard(this);
            ZR.hideSoftkeyboard(this , editText );
        });
        // Requests the keyboard and then keeps it visible through the dialog window's soft input
        // mode so the user can type at once.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        bottomDialog.show();
        editText.requestFocus();
        Window window = bottomDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Copies the current window attributes first so only the width and height change: full
        // width, height fitted to the content.
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        if (window != null) {
            p.copyFrom(window.getAttributes());
        }
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(p);
        }
    }

    /**
     * Holds the next page to request; loadData post-increments it, so after requesting page 1 it
     * reads 2.
     */
    int currentPage = 1;
    public void loadData() {
        request.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface
                .getCommentAnswerReplyList(request)
                .enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
                    @Override
                    public void callBack(RespBody<List<CommentVO>> result) {
                        // Both spinners are stopped on every response, including failures, so the
                        // layout never stays in a loading state.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!fail) {
                            if (result.data != null && !result.data.isEmpty()) {
                                moreRecyclerView.setVisibility(View.VISIBLE);
                                // Traced case: refresh sets 1, the request uses page 1, and
                                // currentPage becomes 2, so the result replaces the data. A later
                                // page 2 request leaves it at 3, so the result is appended.
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(result.data);
                                } else {
                                    moreAdapter.setData(result.data);
                                }
                            } else {
                                // A null or empty page marks the end of loading, and the list
                                // keeps the items it already shows.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }
}
