/*
 * Shows a paged list of draft recipes for a user id taken from the intent, with pull to refresh
 * and load more. Both gestures set currentPage and call loadData, which requests that page and
 * hands the result to the adapter: page 1 replaces the list and later pages append to it. The
 * activity is registered with EventBus from onCreate until onDestroy, and a draft save event
 * reloads page 1. The lifecycle methods wrap their super calls with tracing hooks, and onStart
 * also sends screen view events.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MyDraftAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.receiver.DraftSaveEvent;
import com.evvotia.cheftalk.receiver.UpdateMineEvent;
import com.evvotia.cheftalk.resp.RecipeProduct;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class MyDraftActivity  extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.ll_container)
    LinearLayout container;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private MyDraftAdapter adapter;
    private String userId;
    /**
     * 1-based page shared by the gesture listeners, the save event and the response handler. The
     * handler steps it back when a later page fails or comes back empty.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end,
        // so the traced span covers all of the setup below.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_draft_activity);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two calls.
        EventBus.getDefault().register(this);
        // mCategory is set before the adapter is built because the adapter is given this value as
        // its category a few steps later.
        mCategory = "PersonalCenter_MyDrafts_ChefApp_900074";
        container.setBackgroundColor(getResources().getColor(R.color.color_background, null));
        divider.setVisibility(View.VISIBLE);
        titleTv.setText("\u8349\u7a3f\u7bb1");
        userId = getIntent().getStringExtra("USER_ID");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the adapter data instead of
                // appending to it.
                currentPage = 1;
                loadData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. The response handler undoes this
                // if that page fails or returns nothing.
                currentPage++;
                loadData();
            }
        });
        adapter = new MyDraftAdapter(R.layout.my_draft_viewholder);
        adapter.category = mCategory;
        recyclerView.setAdapter(adapter);
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, EventBus no longer delivers events to, or holds, this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent(
                "PersonalCenter_ChefApp",
                "PersonalCenter_My_Drafts_ChefApp_900074",
                "\u6211\u7684_\u4e3b\u9875_\u8349\u7a3f\u7bb1");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDraftSaveEvent(DraftSaveEvent event) {
        // Every save event reloads from page 1 so the list shows the changed draft.
        currentPage = 1;
        loadData();
        if (!event.isSave()) {
            // 非保存事件时刷新我的页面
            EventBus.getDefault().post(new UpdateMineEvent());
        }
    }

    /**
     * Empty handler. Because this activity is registered, it also receives the UpdateMineEvent it
     * posts itself from onDraftSaveEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMineEvent(UpdateMineEvent event) {
    }



    /**
     * Builds the request from ZR's base map plus pageNum and a nested param map. The response is
     * handled against currentPage as it stands on arrival, not the page number that was sent.
     */
    public void loadData() {
        Map<String, Object> dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);
        Map<String, Object> map = new HashMap<>();
        // If the stored user id equals userId, the id is sent under aid; any other value,
        // including a null extra, is sent under otherAid.
        if (ZPreference.getUserId().equals(userId)) {
            map.put("aid", userId);
        } else {
            map.put("otherAid", userId);
        }
        dataMap.put("param", map);
        APIClient.getInstance().apiInterface.getMyDraft(dataMap)
                .enqueue(new ZCallBackWithProgress<RespBody<List<RecipeProduct>>>() {
                    @Override
                    public void callBack(RespBody<List<RecipeProduct>> body) {
                        // Both indicators are stopped on every response, whichever gesture started
                        // the request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        try {
                            // A failed later page is rolled back. For example, load more raises 2
                            // to 3, the call fails, and the page drops back to 2, so the next load
                            // more asks for 3 again. A failed page 1 stays at 1.
                            if (fail) {
                                if (currentPage != 1) {
                                    currentPage--;
                                }
                            } else {
                                if (body.data != null && !body.data.isEmpty()) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    if (adapter != null) {
                                        // Only page 1 replaces the adapter contents; every other
                                        // page is appended with setData.
                                        if (currentPage == 1) {
                                            adapter.setDataByRefresh(body.data);
                                        } else {
                                            adapter.setData(body.data);
                                        }
                                    }
                                } else {
                                    // An empty later page means the end of the list: the page is
                                    // stepped back, for example 4 returning nothing leaves it at
                                    // 3.
                                    if (currentPage != 1) {
                                        currentPage--;
                                    } else {
                                        // An empty first page clears any old rows and swaps the
                                        // list for the empty view.
                                        if (adapter != null) {
                                            adapter.setDataByRefresh(new ArrayList<>());
                                        }
                                        recyclerView.setVisibility(View.GONE);
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    // Both empty cases mark the layout as having no more data to
                                    // load.
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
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
        // Each touch goes to the gesture instrumentation before normal dispatch, and the
        // framework's result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onRestart()
    {
        // The restart and resume hooks wrap their super calls with begin and end calls, so each
        // traced span covers exactly the framework's work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop()
    {
        // The stop is reported to the state monitor before super.onStop, matching the
        // activityStarted report in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
