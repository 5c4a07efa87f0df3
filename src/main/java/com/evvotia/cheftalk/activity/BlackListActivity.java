/*
 * Shows a paged list of members, either for the logged-in user or for the user id passed in the
 * intent. onCreate binds the views and decides which case applies. It wires pull-to-refresh to
 * reset to page 1 and load-more to step the page forward, then requests the first page. loadData
 * sends the page number, plus an "aid" parameter when the list is for another user. Its callback
 * stops both loading indicators, gives back the page number on failure or an empty later page, and
 * either replaces or appends the adapter's data. The lifecycle and touch overrides wrap the
 * superclass calls with tracing hooks.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.BlackListAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class BlackListActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView titleTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyLl;
    BlackListAdapter moreAdapter;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it before the call, and
     * the callback lowers it again when that page fails or is empty, so the next load-more asks
     * for the same number.
     */
    int currentPage = 1;
    String userId;
    /**
     * True when no USER_ID extra was given or it equals the stored login id. In that case the
     * request leaves out "aid" and the adapter is told the list belongs to the viewer.
     */
    boolean isLoginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation falls inside the trace, which
        // activityCreateEndIns closes at the end.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        ButterKnife.bind(this);
        titleTv.setText("黑名单");
        userId = getIntent().getStringExtra("USER_ID");
        String loginUserId = ZPreference.getUserId();

        // The null test comes first so equals is never called on a missing extra; extra "42" with
        // login id "42" gives true, and "42" against "7" gives false.
        isLoginUser = null == userId || userId.equals(loginUserId);

        moreAdapter = new BlackListAdapter();
        moreAdapter.isLoginUser = isLoginUser;
        recyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag left by an earlier empty page, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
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
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * ZR.getDataMap is called twice to get two maps: the outer one holds pageNum and nests the
     * inner one under "param".
     */
    private void loadData() {
        Map<String, Object> dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);
        Map<String, Object> paramMap = ZR.getDataMap();
        if(!isLoginUser)paramMap.put("aid", userId);
        dataMap.put("param", paramMap);
        APIClient.getInstance().apiInterface.getFollowFans(dataMap).enqueue(new ZCallBackWithProgress<RespBody<List<Member>>>() {
            @Override
            public void callBack(RespBody<List<Member>> response) {
                try {
                    // Both indicators are finished whichever gesture started the request, so
                    // neither is left spinning.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // A failed call on a later page gives the page back; after a load-more from 2
                    // to 3 fails, currentPage returns to 2, while page 1 stays 1.
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    } else {
                        // Null or empty data on page 1 clears the list and swaps the refresh
                        // layout for the empty view. On a later page it only rolls the page back.
                        // In both cases load-more stays off until the next refresh.
                        if (null == response.data || response.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                moreAdapter.setDataByRefresh(new ArrayList<>());
                                emptyLl.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Page 1 replaces the adapter's contents; later pages append to them.
                            if (currentPage == 1) {
                                moreAdapter.setDataByRefresh(response.data);
                            } else {
                                moreAdapter.setData(response.data);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response is printed and dropped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each touch goes to gesture tracing before normal dispatch, and the superclass result is
     * returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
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
