/*
 * Shows one product's comment thread in a pull-to-refresh list and lets a user add a comment
 * through a bottom dialog. Every load runs two requests in a fixed order: loadData fetches the
 * official list into kitList, and only its callback starts nextLoad for a page of user comments.
 * This holds for the first load, a pull, a load-more and the reload after posting. The listeners,
 * both callbacks and onBackPressed share currentPage, kitList and setResult. Any load meant to
 * replace the list must reset currentPage to 1 first.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.AllCommentsAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.request.CommentKitchenRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.CommentVO;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Comment list for a product. Official comments from commentKitchen are placed ahead of the first
 * page of user comments from getCommentProductCommentList. Posting a comment reloads from page 1 and
 * marks a RESULT_OK for the caller.
 */
@NBSInstrumented
public class AllCommentsActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Read from the PRODUCT_ID long extra, defaulting to 0; it keys both list requests, the
     * new-comment request and the screen event.
     */
    long productId;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    AllCommentsAdapter moreAdapter;
    /**
     * Only its product id is used: nextLoad reads it back for the page query, while posting builds
     * a separate ProductRequest.
     */
    ProductRequest request = new ProductRequest();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String productName;
    @BindView(R.id.titleTv)
    TextView titleTv;
    String nickName;
    String aid;
    /**
     * Official comments from the last commentKitchen reply that was not a failure and had data;
     * any other reply leaves the previous list, which may be null.
     */
    private List<CommentVO> kitList;
    /**
     * Set after a comment posts successfully; onBackPressed turns it into RESULT_OK.
     */
    boolean setResult;

    /**
     * Next page number to request. nextLoad post-increments it, so inside a page callback it is
     * one ahead of the page received: a value of 2 there means page 1 arrived.
     */
    int currentPage = 1;

    @Override
    public void onBackPressed() {
        // Without a successful post no result is set, so the activity finishes with Android's
        // default RESULT_CANCELED.
        if (setResult) setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The screen label ends with productId, which onCreate has already filled by the time
        // onStart runs.
        Application.APP.get().sentScreenEvent("ChefTak_ChefApp","ChefTalk_Comment_ChefApp_900074","群厨会_评论页_" + productId);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        ButterKnife.bind(this);
        // Extras are read before the request and adapter are built because both need productId;
        // missing extras give id 0 and null strings.
        productId = getIntent().getLongExtra("PRODUCT_ID", 0);
        productName = getIntent().getStringExtra("PRODUCT_NAME");
        aid = getIntent().getStringExtra("AID");
        nickName = getIntent().getStringExtra("NICK_NAME");

        request.setProductId(productId);
        mCategory = "ChefTalk_Comment_ChefApp_900074";
        moreAdapter = new AllCommentsAdapter(this, productId, productName, getIntent().getStringExtra("AID"));
        moreRecyclerView.setAdapter(moreAdapter);

        // The title uses the count passed in by the caller and is not changed after posting.
        titleTv.setText(getIntent().getLongExtra("COMMENT_NUM", 0) + "条评论");
        // Pull-to-refresh restarts at page 1 so the next page callback replaces the list instead
        // of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            currentPage = 1;
            loadData();
        });
        // Load-more keeps currentPage as nextLoad last advanced it, and it refetches the official
        // list before the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            loadData();
        });
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The dialog setup is passed to ZR.isLogin as a callback; a new dialog, button handler and
     * dismiss listener are built on each tap.
     */
    public void onClickPingLun(final View view) {
        ZR.isLogin(this, () -> {
            BottomDialog dialog = new BottomDialog(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.dialog_add_tag);
            EditText editText = dialog.findViewById(R.id.edit_text);
            Button btn = dialog.findViewById(R.id.confirm_bt);
            btn.setOnClickListener(v -> {
                // Both the click and the submit events are sent before the text is checked, so
                // they fire for empty submissions too.
                Application.APP.get().sentEvent("ChefTalk_Comment_ChefApp_900074", "Click", "A::FooterButton:_B::作品:"+productName+"_C::"+productId+"_D::_E::"+nickName+"_F::"+aid+"_G::评论");
                Application.APP.get().sentEvent("ChefTalk_Comment_ChefApp_900074", "Submit", "A::FooterButton:_B::作品:"+productName+"_C::"+productId+"_D::_E::"+nickName+"_F::"+aid+"_G::评论提交");


                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(this);
                ZR.hideSoftkeyboard(this, editText);
                // Empty input leaves the dialog open with the keyboard hidden; the two tracking
                // exit calls are repeated because this path returns early.
                if (StringUtil.isEmpty(editText.getText())) {
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing here also runs the dismiss listener, which hides the keyboard again.
                dialog.dismiss();
                String content = editText.getText().toString();
                ProductRequest productRequest = new ProductRequest(productId);
                productRequest.setContent(content);
                APIClient.getInstance().apiInterface.addProductComment(productRequest)
                        .enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                            @Override
                            public void callBack(RespBody<ShareResponse> data) {
                                try {
                                    // On failure there is no reload and setResult keeps its old
                                    // value.
                                    if (fail) return;
                                    // The success toast is skipped when the reply has no data or
                                    // isFirst() is true; the reload below happens either way.
                                    if (data.data != null && !data.data.isFirst()) ZToast.toast("评论成功");
                                    setResult = true;
                                    // Back to page 1 so the reload replaces the list and can
                                    // include the new comment.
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
            // Covers dismissal by an outside touch, which never reaches the button handler.
            dialog.setOnDismissListener(dialog1 -> {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                ZR.hideSoftkeyboard(this);
                ZR.hideSoftkeyboard(this, editText);
            });
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // Requested before the dialog is shown; the window's soft-input mode set below asks
            // for the keyboard again as ALWAYS_VISIBLE.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();
            editText.requestFocus();
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            // Attributes are copied from the window first so only the size changes: full width,
            // with height fitted to the content.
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
     * The callback goes on to nextLoad whether or not this call failed, so a failed official list
     * does not block the user page.
     */
    public void loadData() {
        APIClient.getInstance().apiInterface.commentKitchen(new CommentKitchenRequest(productId)).enqueue(new ZCallBack<RespBody<List<CommentVO>>>() {
            @Override
            public void callBack(RespBody<List<CommentVO>> data) {
                try {
                    if (!fail && data.data != null) {
                        // Each official item is marked with setOfficial(true) before the list is
                        // kept.
                        for (int i = 0; i < data.data.size(); i++) {
                            data.data.get(i).setOfficial(true);
                        }
                        kitList = data.data;
                    }
                    nextLoad();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void nextLoad() {
        Map<String, Object> header = ZR.getDataMap();
        // Post-increment: with currentPage 1 the query asks for pageNum 1, and the field is
        // already 2 when the callback runs.
        header.put("pageNum", currentPage++);
        header.put("productId", request.getProductId());
        APIClient.getInstance().apiInterface.getCommentProductCommentList(header).enqueue(new ZCallBackWithProgress<RespBody<List<CommentVO>>>() {
            @Override
            public void callBack(RespBody<List<CommentVO>> data) {
                try {
                    // Both spinners are stopped before the failure check so neither stays visible
                    // after an error.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) return;
                    if (data.data != null && !data.data.isEmpty()) {
                        moreRecyclerView.setVisibility(View.VISIBLE);
                        List<CommentVO> dataList = data.data;
                        // Official comments go in front of page 1's items, and the list from the
                        // response is modified in place.
                        if (currentPage <= 2 && kitList != null && kitList.size() > 0) dataList.addAll(0, kitList);
                        // currentPage <= 2 means page 1 arrived, so the adapter's data is
                        // replaced; from currentPage 3 on, pages are appended with setData.
                        if (currentPage <= 2) moreAdapter.setDataByRefresh(dataList);
                        else moreAdapter.setData(dataList);
                    } else {
                        // An empty first page still shows the official comments; a copy is passed
                        // so the adapter does not share kitList.
                        if (currentPage <= 2 && kitList != null && kitList.size() > 0) {
                            moreRecyclerView.setVisibility(View.VISIBLE);
                            moreAdapter.setDataByRefresh(new ArrayList<>(kitList));
                        }
                        // Any empty page, the first included, marks the list as having no more
                        // data, so load-more is not triggered again.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events go to the gesture tracer first; the normal dispatch result is returned
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume, start and stop only add tracing calls around the superclass calls;
        // there is no screen logic in them.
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
