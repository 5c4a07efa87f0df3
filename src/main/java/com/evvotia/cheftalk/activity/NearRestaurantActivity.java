/*
 * Lists restaurants near the device's location in pages and lets the user go on to create a new
 * restaurant. No search is sent by the location step until LocationUtil reports coordinates; its
 * callback stores them in the shared dianMingSearch and loads page 1. searchCanting sends the
 * current page and advances currentPage, and its callback uses the advanced value to tell a first
 * page from a later one. Pull-to-refresh restarts from page 1, load-more asks for the next page,
 * and both exit paths set the PERFECT_INFO preference to false.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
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
import com.evvotia.cheftalk.adapter.CanTingsAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.CantingResponse;
import com.evvotia.cheftalk.request.DianMingSearch;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.LoadingUtils;
import com.evvotia.cheftalk.util.LocationUtil;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.RecycleViewDivider;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

/**
 * Among the base class permission hooks, only onPicture does work here; it continues to the create
 * screen.
 */
@SuppressWarnings("unchecked")
@NBSInstrumented
public class NearRestaurantActivity extends PermissionBaseActivity  {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.view_toolbar_divider)
    View viewToolbarDivider;
    @BindView(R.id.empty)
     View emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    CanTingsAdapter moreAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; after a send it is one ahead of the page in flight, so a value of 2
     * means page 1 was just requested.
     */
    int currentPage = 1;
    private String category = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_restaurant);
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .titleBar(toolbar)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // Set before the adapter is created so moreAdapter.category receives this value, not the
        // empty default.
        category = "PersonalCenter_NearbyRest_ChefApp_900074";
        OCCUPATION = getIntent().getStringExtra("OCCUPATION");
        titleTv.setText("餐厅名称");
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_background, null));
        viewToolbarDivider.setVisibility(View.GONE);
        // The loading indicator stays up until the first location fix; closeProgressDialog runs
        // inside that callback.
        LoadingUtils.showLoading(this);
        LocationUtil locationUtil = new LocationUtil(getApplicationContext());
        // The callback supplies longitude before latitude; each value goes to its matching setter.
        locationUtil.startLocation((longitude, latitude) -> {
            dianMingSearch.setLatitude(latitude);
            dianMingSearch.setLongitude(longitude);
            refreshData();
            LoadingUtils.closeProgressDialog();
        });

        moreAdapter = new CanTingsAdapter();
        moreAdapter.category = category;
        // An 8dp gap, converted to pixels, is drawn in a transparent colour, so items are
        // separated only by space.
        moreRecyclerView.addItemDecoration(
                new RecycleViewDivider(
                        (int) ZR.convertDpToPx(8),
                        getApplicationContext().getResources()
                                .getColor(android.R.color.transparent),
                        null,
                        (int) ZR.convertDpToPx(8)));
        moreRecyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Load-more does not reset currentPage, so it requests the page after the last one sent.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchCanting();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public void onBackPressed() {
        // The system back and the toolbar back both set PERFECT_INFO to false before leaving.
        ZPreference.put("PERFECT_INFO", false);
        super.onBackPressed();
    }

    @Override
    public void onClickBack(View view) {
        ZPreference.put("PERFECT_INFO", false);
        Application.APP.get().sentEvent(category, "Click", "A::附近餐厅_B::_C::_D::_E::_F::_G::返回");
        super.onClickBack(view);
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_Settings_附近餐厅列表_ChefApp_900074",
                "我的_设置_附近餐厅列表");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStorage() {
    }

    @Override
    public void onLocation() {

    }

    @Override
    public void onPicture() {
        toNewCanTing();
    }

    @Override
    public void onVideo() {

    }

    /**
     * Resetting to 1 makes the next response replace the adapter contents instead of following
     * later-page handling.
     */
    public void refreshData() {
        currentPage = 1;
        searchCanting();
    }

    private void searchCanting() {
        // Post-increment: the page is sent first, then the counter advances. A failed request
        // steps it back so the same page is requested again.
        dianMingSearch.setPage(currentPage++);
        dianMingSearch.initSingData();
        APIClient.getInstance().apiInterface.nearCanting(dianMingSearch).enqueue(new ZCallBackWithProgress<RespBody<CantingResponse>>() {
            @Override
            public void callBack(RespBody<CantingResponse> response) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (!fail) {
                        // A null body, null records or an empty record list all count as the end
                        // of the data and stop further load-more.
                        if (response.data == null || response.data.getRecords() == null || response.data.getRecords().isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            // The counter is 2 here only when page 1 came back empty, meaning no
                            // results at all. For example, a refresh sends page 1, the counter
                            // becomes 2, and an empty reply shows the empty view. An empty later
                            // page keeps the existing list visible.
                            if (currentPage == 2) {
                                emptyView.setVisibility(View.VISIBLE);
                                moreRecyclerView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                moreRecyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            emptyView.setVisibility(View.GONE);
                            moreRecyclerView.setVisibility(View.VISIBLE);
                            // A first page (counter 2) goes to setDataByRefresh; later pages go
                            // through setData.
                            if (currentPage <= 2) {
                                moreAdapter.setDataByRefresh(response.data.getRecords());
                            } else {
                                moreAdapter.setData(response.data.getRecords());
                            }
                        }


                    } else {
                        currentPage--;
                    }
                } catch (Exception e) {
                    // Exceptions are only printed.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Request code 2 with the picture permission; when the check passes the create screen opens at
     * once, and onPicture leads to the same screen.
     */
    public void onClickNewRestaurant(final View view) {
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this,
                2, CONST.permissionPicture)) {
            toNewCanTing();
        }
    }

    private void toNewCanTing() {
        Application.APP.get().sentEvent(category, "Click", "A::附近餐厅_B::_C::_D::_E::_F::_G::新建餐厅");
        Intent intent = new Intent(this, CreateCanTingctivity.class);
        // OCCUPATION comes from this activity's own launch intent and is passed on unchanged.
        intent.putExtra("OCCUPATION", OCCUPATION);
        startActivity(intent);
    }

    /**
     * One request object shared by every search: coordinates are written on each location fix and
     * the page on each send.
     */
    DianMingSearch dianMingSearch = new DianMingSearch();
    /**
     * Default occupation code, overwritten in onCreate by the OCCUPATION extra.
     */
    String OCCUPATION = "15";


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hands each touch event to the monitoring agent first, then dispatches normally.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart and resume only bracket the super call with the monitoring agent's begin and end
        // markers.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }


}
