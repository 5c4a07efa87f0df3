/*
 * Shows a paged list of answered questions for either the signed-in user or another user whose id
 * comes in the intent, with pull-to-refresh and load-more. Each load makes two chained requests:
 * the first fetches a detail object handed to the adapter, and only after it returns does the
 * second fetch the page of items. currentPage is shared by the refresh and load-more listeners and
 * the response handler, which reads it to decide whether the page replaces the list or goes to
 * setData. Lifecycle overrides also report to instrumentation and analytics.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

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
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.QuestionesAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;

import java.util.List;

@NBSInstrumented
public class QuestionesActivity extends ZBaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Id from the USER_ID extra; null when the screen was opened without one.
     */
    String userId;
    boolean isLoginUser;

    @BindView(R.id.title_tv)
    TextView title_tv;


    /**
     * Next page number to request; loadData sends it and then increments it, so after a request
     * for page n it holds n + 1.
     */
    int currentPage = 1;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    QuestionesAdapter moreAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questiones);
        // Binding must follow setContentView, since the bound views are looked up in the window
        // content.
        ButterKnife.bind(this);
        mCategory = "ChefTalk_QuestionList_ChefApp_900074";

        title_tv.setText("答题");

        userId = getIntent().getStringExtra("USER_ID");
        String loginUserId = ZPreference.getUserId();
        // A missing extra or one matching the stored user id both count as the signed-in user: a
        // null extra gives true, a different id gives false.
        isLoginUser = userId == null || userId.equals(loginUserId);


        moreAdapter = new QuestionesAdapter();
        moreAdapter.isLoginUser = isLoginUser;
        moreRecyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next loadData send page 1 and leave currentPage at 2,
                // which the response handler treats as the first page.
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves currentPage alone, so it requests whatever page the last call
                // advanced to.
                loadData();
            }
        });
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Sent on every start, including when returning to this screen from another activity.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_QuestionList_ChefApp_900074", "群厨会_答题列表");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void loadData() {
        BaseRequest baseRequest = new BaseRequest();
        // Post-increment: the request carries the old value. After a refresh, page 1 is sent and
        // currentPage becomes 2; the next load-more sends 2 and leaves 3.
        baseRequest.setPageNum(currentPage++);
        // The own list is requested with aid set to the stored user id, another user's with
        // otherAid set to userId.
        if (isLoginUser) {
            baseRequest.setAid(ZPreference.getUserId());
        } else {
            baseRequest.setOtherAid(userId);
        }
        APIClient.getInstance().apiInterface.everyday(baseRequest).enqueue(new ZCallBack<RespBody<CommentDetail>>() {
            @Override
            public void callBack(RespBody<CommentDetail> respBody) {

                // The detail is stored before the list request is sent, so it is in place when the
                // list data reaches the adapter.
                moreAdapter.commentDetail = respBody.data;

                // The same request object, with its page number, is reused for the list call after
                // initSingData.
                baseRequest.initSingData();
                APIClient.getInstance().apiInterface.communityTopicCommentList(baseRequest).enqueue(new ZCallBackWithProgress<RespBody<List<RecommendItem>>>() {
                    @Override
                    public void callBack(RespBody<List<RecommendItem>> listRespBody) {
                        // The try covers both spinner calls and the adapter update; any exception
                        // is printed and swallowed.
                        try {
                            // Both spinners are stopped whichever gesture started the load.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (!fail) {
                                if (listRespBody.data != null && !listRespBody.data.isEmpty()) {
                                    // currentPage is already one past the page requested, so 2 or
                                    // less means page 1 just came back: a blank item is put at
                                    // index 0 and the adapter's data is replaced; later pages go
                                    // to setData.
                                    if (currentPage <= 2) {
                                        listRespBody.data.add(0, new RecommendItem());
                                        moreAdapter.setDataByRefresh(listRespBody.data);
                                    } else {
                                        moreAdapter.setData(listRespBody.data);
                                    }
                                } else {
                                    // A null or empty page, including an empty first page, marks
                                    // the list as having no more data.
                                    refreshLayout.finishLoadMoreWithNoMoreData();

                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }


    /**
     * 接收activity的触屏事件
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is passed to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
