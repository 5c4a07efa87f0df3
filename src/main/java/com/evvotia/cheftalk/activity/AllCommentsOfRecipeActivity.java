/*
 * Shows a recipe's comments page by page and lets a user post a top-level comment from a bottom
 * dialog. loadData requests the page named by currentPage, and its callback replaces the list for
 * page 1 or appends later pages. Load-more raises the counter before loading, and the callback
 * lowers it again when that page fails or is empty. commentCount starts from the caller's count
 * and rises by one for each successful post. onBackPressed returns it as COMMENT_NUM with
 * RESULT_OK once a post or an adapter reply has succeeded.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.AllCommentsInRecipeAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.request.RecipeCommenRequest;
import com.evvotia.cheftalk.resp.RecipeCommentResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AllCommentsOfRecipeActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    private AllCommentsInRecipeAdapter adapter;
    /**
     * Read from the PRODUCT_ID string extra; it keys the list request and is sent as artId with
     * each new comment.
     */
    private String mId;
    private String recipeTitle;
    private String authorAid;
    private String authorName;
    private String category;
    /**
     * Sent as urlPath with each new comment and also handed to the adapter.
     */
    private String recipeUrl;

    /**
     * Page last requested. It is 1 after a refresh, raised before each load-more and lowered when
     * that page fails or is empty, so the callback sees the number it asked for.
     */
    int currentPage = 1;
    /**
     * Starts from the caller's COMMENT_NUM int extra and grows by one for each successful post;
     * onBackPressed hands it back.
     */
    int commentCount = 0;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Set by a successful post here or by the adapter's reply listener.
     */
    boolean setResult;

    @Override
    public void onBackPressed() {
        if (setResult) {
            // The result intent carries commentCount under COMMENT_NUM; with neither a post nor a
            // reply, no result is set.
            Intent data = new Intent();
            data.putExtra("COMMENT_NUM", commentCount);
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        ButterKnife.bind(this);

        category = getIntent().getStringExtra("CATEGORY_GA");
        mId = getIntent().getStringExtra("PRODUCT_ID");
        recipeTitle = getIntent().getStringExtra("PRODUCT_NAME");
        authorAid = getIntent().getStringExtra("AID");
        authorName = getIntent().getStringExtra("NICK_NAME");
        recipeUrl = getIntent().getStringExtra("WEB_URL");
        commentCount = getIntent().getIntExtra("COMMENT_NUM", 0);
        // The first title formats the count with convertNumToStrUnit, passing null as the second
        // argument; the title set after posting shows the plain number.
        titleTv.setText(TextViewKtxKt.convertNumToStrUnit(commentCount, null) + "条评论");
        adapter = new AllCommentsInRecipeAdapter(mId, authorAid, authorName, recipeTitle, recipeUrl, false);
        adapter.category = category;
        // A reply posted through the adapter marks the result but leaves commentCount and the
        // title as they are.
        adapter.setOnReplySuccessListener(new AllCommentsInRecipeAdapter.OnReplySuccessListener() {
            @Override
            public void onReplySuccess() {
                setResult = true;
            }
        });
        moreRecyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state set by an empty page, so load-more works again
                // after a refresh.
                refreshLayout.setNoMoreData(false);
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before loading and lowered in the callback if needed. Example: with pages
                // 1 and 2 shown, load-more asks for 3; if page 3 is empty, currentPage goes back
                // to 2.
                currentPage++;
                loadData();
            }
        });
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void onClickPingLun(final View view) {
        // The dialog setup is passed to ZR.isLogin as a callback; a new dialog is built on each
        // tap.
        ZR.isLogin(this, () -> {
            BottomDialog dialog = new BottomDialog(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            EditText editText = dialog.findViewById(R.id.edit_text);
            Button btn = dialog.findViewById(R.id.confirm_bt);
            btn.setOnClickListener(v -> {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(this);
                ZR.hideSoftkeyboard(this, editText);
                // Empty input leaves the dialog open with the keyboard hidden; the tracking exit
                // calls are repeated because of the early return.
                if (StringUtil.isEmpty(editText.getText())) {
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                dialog.dismiss();
                String content = editText.getText().toString();
                // A new request is built for each post from values read in onCreate, so a missing
                // extra is sent as null.
                RecipeCommenRequest request = new RecipeCommenRequest();
                request.setContent(content);
                request.setArtId(mId);
                request.setParentid("0");// 第一条评论的parentid是： 0
                request.setCommentType(3);
                request.setGroupid(0L);
                request.setTitle(recipeTitle);
                request.setUrlPath(recipeUrl);
                request.setAuthor(authorAid);// 作品的作者

                APIClient.getInstance().apiInterface.saveRecipeCommentReply(request).enqueue(new ZCallBackWithProgress<RespBody<Integer>>() {
                    @Override
                    public void callBack(RespBody<Integer> data) {
                        try {
                            // On failure the count, title and list stay as they were.
                            if (fail) return;
                            ZToast.toast("评论成功");
                            // The count is raised locally rather than read back from the server,
                            // and page 1 is then reloaded so the new comment can appear.
                            commentCount += 1;
                            titleTv.setText(commentCount + "条评论");
                            setResult = true;
                            currentPage = 1;
                            loadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Hides the keyboard on every dismissal, including outside touches that never reach
            // the button.
            dialog.setOnDismissListener(dialog1 -> {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(this);
                ZR.hideSoftkeyboard(this, editText);
            });
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();
            editText.requestFocus();
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Starts from the window's own attributes so only width and height change.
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

    /**
     * The callback reads currentPage to choose between replacing and appending, so callers set the
     * counter before calling.
     */
    public void loadData() {
        APIClient.getInstance().getRecipeCommentList(Integer.valueOf(currentPage), mId, new ZCallBackWithProgress<RespBody<List<RecipeCommentResponse>>>() {
            @Override
            public void callBack(RespBody<List<RecipeCommentResponse>> data) {
                try {
                    // Spinners are stopped before the failure check so neither stays visible after
                    // an error.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        // A failed later page undoes the increment so the next load-more asks for
                        // the same page; a failed first page keeps the old list.
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        if (data.data != null && !data.data.isEmpty()) {
                            // Page 1, from the first load, a refresh or a post, replaces the list;
                            // later pages are appended.
                            if (currentPage == 1) {
                                adapter.setDataByRefresh(data.data);
                            } else {
                                adapter.setData(data.data);
                            }

                        } else {
                            // An empty later page undoes the increment; an empty first page clears
                            // the list so no old comments stay on screen.
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                adapter.setDataByRefresh(new ArrayList<>());
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events go to the gesture tracer, then are dispatched as usual.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume, start and stop only add tracing calls around the superclass calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
