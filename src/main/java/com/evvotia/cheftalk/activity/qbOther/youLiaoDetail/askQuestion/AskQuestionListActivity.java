/*
 * Shows a paged list of questions for one item, identified by the ARTID extra, and lets a
 * logged-in user post a new one. onCreate binds the views and wires pull-to-refresh and load-more
 * to loadData, which requests the next page and either replaces or extends the adapter's list.
 * Posting goes through onClickAsk, a picture-permission check and toPicture, which opens the ask
 * screen for a result; a RESULT_OK result reloads from page one. Lifecycle overrides also report
 * screen, click and touch events to analytics and monitoring.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.askQuestion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AskProductActivity;
import com.evvotia.cheftalk.activity.PermissionBaseActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.YouLiaoRelateListRequest;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class AskQuestionListActivity extends PermissionBaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    AskQuestionListAdapter moreAdapter;
    /**
     * Page number the next loadData call will send, not the last page received; loadData advances
     * it as soon as the request is built.
     */
    int currentPage = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    YouLiaoRelateListRequest request = new YouLiaoRelateListRequest();

    private String artId;
    private String sku;

    @Override
    public void onClickBack(View view) {
        super.onClickBack(view);
        Application.APP.get().sentEvent("BrandProduct_AskEveryone_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // The screen name includes the ACTIVITY_NAME extra and the label ends with sku, which is
        // already read because onCreate runs before onStart.
        Application.APP.get().sentScreenEvent("BrandProduct_ChefApp",
                "BrandProduct_AskEveryone_ChefApp_900074",
                "BrandProduct_AskEveryone_" + getIntent().getStringExtra("ACTIVITY_NAME") + "_ChefApp_900074",
                "有料_问答_" + sku);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);//activity埋点
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Started here and finished in onPause, so start and finish stay paired with each time the
        // screen is resumed.
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        artId = getIntent().getStringExtra("ARTID");
        sku = getIntent().getStringExtra("SKU");
        setContentView(R.layout.activity_show_list);
        ButterKnife.bind(this);
        moreAdapter = new AskQuestionListAdapter();
        moreRecyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page one; load-more keeps the current counter so it fetches
                // the following page.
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
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Sends artId and the page in currentPage, then bumps currentPage so it already names the next
     * page. Example: the first call sends pageNum 1 and leaves currentPage at 2, so the callback
     * sees 2 and replaces the list; the next call sends 2, leaves 3, and the callback appends.
     */
    private void loadData() {
        Map map = ZR.getDataMap();
        map.put("artId", artId);
        // Keeps the page this request asked for so a failure can roll the counter back.
        final int requestedPage = currentPage;
        map.put("pageNum", currentPage++);
        APIClient.getInstance().apiInterface.getListQuestion(map).enqueue(new ZCallBackWithProgress<RespBody<List<IssueList>>>() {
            @Override
            public void callBack(RespBody<List<IssueList>> response) {
                try {
                    // Both indicators are stopped because the callback cannot tell whether a
                    // refresh or a load-more started this request.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    if (fail) {
                        // Rolls back only if no later request has moved the counter further, so
                        // the next attempt asks for the same page again.
                        if (currentPage == requestedPage + 1) currentPage = requestedPage;
                        return;
                    }
                    // An empty or absent page ends load-more; the counter stays advanced and the
                    // current list is left unchanged.
                    if (response.data == null || response.data.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    moreRecyclerView.setVisibility(View.VISIBLE);
                    // A counter of 2 or below means page one was just sent, so the list is
                    // replaced rather than appended to.
                    if (currentPage <= 2) {
                        moreAdapter.setDataByRefresh(response.data);
                    } else {
                        moreAdapter.setData(response.data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    boolean setResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult = true;
            currentPage = 1;
            loadData();
        }
    }

    /**
     * The permission check runs inside the callback handed to ZR.isLogin. When judgePermission
     * returns true the ask screen opens at once; onPicture also calls toPicture, so it can open
     * from there as well.
     */
    public void onClickAsk(View view) {
        ZR.isLogin(this, ()->{
            if (MyPermissionUtil.getPermissionUtil().judgePermission(AskQuestionListActivity.this,
                    2, CONST.permissionPicture)) {
                toPicture();
            }
        });

    }

    private void toPicture() {
        Application.APP.get().sentEvent("BrandProduct_AskEveryone_ChefApp_900074", "Click",
                "A::FooterButton_B::_C::_D::_E::_F::_G::发布回复" + "_" + sku);
        Intent intent = new Intent(AskQuestionListActivity.this, AskProductActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", sku);
        intent.putExtra("ACTIVITY_NAME", getIntent().getStringExtra("ACTIVITY_NAME"));
        // Request code 33 routes the outcome to onActivityResult, which reloads the list on
        // RESULT_OK.
        startActivityForResult(intent, 33);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onPicture() {
        toPicture();
    }

    /**
     * Only the picture permission is requested on this screen, so this and the next two callbacks
     * do nothing.
     */
    @Override
    public void onStorage() {

    }

    @Override
    public void onLocation() {

    }

    @Override
    public void onVideo() {

    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Passes each touch to the gesture instrumentation before normal dispatch; the return value is
     * still the one from super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);//添加触摸屏控件事件采集
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return super.onKeyDown(i, keyEvent);
    }

    public NBSTraceUnit _nbs_trace;
}
