/*
 * Lets the user search restaurants by name near a district and position, and opens the
 * new-restaurant screen. onCreate takes the city and district ids from the ADDRESS extra and waits
 * for a location fix. It then wires the text field, pull-to-refresh and load-more to refreshData
 * and searchCanting, which share one DianMingSearch request object and the currentPage counter.
 * searchCanting sends nothing while the keyword is empty. Each response either replaces the list
 * for the first page, appends a later page, or switches to the empty view. Leaving the screen sets
 * the PERFECT_INFO preference to false.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;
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
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

/**
 * 搜索餐厅
 */
@NBSInstrumented
public class SearchRestaurantActivity extends PermissionBaseActivity {
    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.input)
    TextInputEditText inputEditText;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.empty_divider)
    View emptyDivider;
    @BindView(R.id.empty)
    View emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivSearchEtClear)
    ImageView ivSearchEtClear;
    @BindView(R.id.title)
    TextView titleTv;
    CanTingsAdapter moreAdapter;
    /**
     * Number of the next page to request; searchCanting sends this value and then increments it,
     * so while a response is handled it is one past the page that was asked for.
     */
    int currentPage = 1;
    /**
     * A single request object is reused for every search; keyword, location, city, district and
     * page are written into it in place before each call.
     */
    DianMingSearch dianMingSearch = new DianMingSearch();
    private String category = "";
    String OCCUPATION="15";
    @Override
    protected void onCreate(Bundle savedInstanceState) {NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_canting);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.grey_F9).autoDarkModeEnable(true).init();
        // Overrides the default "15"; getStringExtra returns null when the extra is missing, and
        // the value is only forwarded to the create-restaurant screen.
        OCCUPATION=getIntent().getStringExtra("OCCUPATION");
        //餐厅输入界面
        titleTv.setText("餐厅名称");
        ivSearchEtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                inputEditText.setText("");
                inputEditText.requestFocus();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        category = "PersonalCenter_RestList_ChefApp_900074";
        moreAdapter = new CanTingsAdapter();
        moreAdapter.category = category;
        moreRecyclerView.setAdapter(moreAdapter);
        moreRecyclerView.addItemDecoration(new RecycleViewDivider(
                (int) ZR.convertDpToPx(8.0F), Integer.valueOf(getApplicationContext().getResources().getColor(android.R.color.transparent)), null,
                (int) ZR.convertDpToPx(8.0F)));

        // The ADDRESS extra is split on single spaces and its last two tokens are taken as ids,
        // e.g. "a b c" gives city "b" and district "c"; the string needs at least two tokens.
        String[] arr = getIntent().getStringExtra("ADDRESS").split(" ");
        dianMingSearch.setDistrict_id(arr[arr.length - 1]);
        dianMingSearch.setCity_id(arr[arr.length - 2]);
        // The loading dialog stays up until the location callback below runs.
        LoadingUtils.showLoading(this);
        new LocationUtil(getApplicationContext()).startLocation((longitude,latitude)->{
            dianMingSearch.setLatitude(latitude);
            dianMingSearch.setLongitude(longitude);
            // Coordinates are stored before the refresh so the search that follows a fix carries
            // them; without a keyword this refresh sends nothing.
            refreshData();
            LoadingUtils.closeProgressDialog();
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                searchCanting();
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text starts a new search from page 1; clearing the field keeps
                // the last keyword in the request, so the old results stay on screen.
                if (s != null && !StringUtil.isEmpty(s)) {
                    String keyword = s.toString();
                    dianMingSearch.setKeyword(keyword);
                    refreshData();
                }
                // The clear icon is made INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                ivSearchEtClear.setVisibility(StringUtil.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        // Like the other refresh calls, this sends a request only if the search object already
        // holds a keyword.
        refreshData();NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStop() {NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onLocation() {

    }

    @Override
    public void onPicture() {
        toNewCanTing();
    }

    @Override
    public void onClickBack(final View view) {
        // The same reset is done again by onBackPressed, which is called next.
        ZPreference.put("PERFECT_INFO", false);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        ZPreference.put("PERFECT_INFO", false);
        super.onBackPressed();
    }

    @Override
    public void onStorage() {

    }

    @Override
    protected void onStart() {NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_Settings_餐厅名称列表_ChefApp_900074", "我的_设置_餐厅名称列表");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onVideo() {

    }

    /**
     * Starts over from page 1; used after pull-to-refresh, a new keyword and a location fix.
     */
    public void refreshData() {
        currentPage = 1;
        searchCanting();
    }

    private void searchCanting() {
        // Guard shared by refresh and load-more: with no keyword no request is made, and
        // finishRefresh and finishLoadMore are not called.
        if (StringUtil.isEmpty(dianMingSearch.getKeyword())) {
            return;
        }
        // Captured so that a failed response can undo the increment below.
        final int requestedPage = currentPage;
        // Post-increment: page N is sent and currentPage becomes N+1, e.g. a refresh sends page 1
        // and leaves 2.
        dianMingSearch.setPage(currentPage++);
        dianMingSearch.initSingData();
        APIClient.getInstance().apiInterface.searchCanting(dianMingSearch).enqueue(new ZCallBackWithProgress<RespBody<CantingResponse>>() {
            @Override
            public void callBack(RespBody<CantingResponse> response) {
                try {
                    // Both are finished because the callback cannot tell whether pull-to-refresh
                    // or load-more started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        // Rolls the counter back so the same page is asked for again next time,
                        // but only when no later request has moved it further.
                        if (currentPage == requestedPage + 1) currentPage = requestedPage;
                        return;
                    }

                    Application.APP.get().sentEvent(category, "Search_Rest", "A::餐厅列表_B::_C::_D::_E::_F::_G::搜索-" + dianMingSearch.getKeyword());
                    if (response.data == null
                            || response.data.getRecords() == null
                            || response.data.getRecords().isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // currentPage 2 means page 1 was asked for, so only an empty first page
                        // shows the empty view; an empty later page keeps the list visible and
                        // only stops load-more.
                        if (currentPage == 2) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyDivider.setVisibility(View.VISIBLE);
                            moreRecyclerView.setVisibility(View.GONE);
                        } else {
                            emptyDivider.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            moreRecyclerView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    emptyDivider.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    moreRecyclerView.setVisibility(View.VISIBLE);
                    moreAdapter.setHighLightedKeyword(dianMingSearch.getKeyword());
                    // A value of 2 or less means the first page, which replaces the adapter's
                    // contents; e.g. after page 3 is sent, currentPage is 4 and setData is used
                    // for the later page.
                    if (currentPage <= 2) {
                        moreAdapter.setDataByRefresh(response.data.getRecords());
                    } else {
                        moreAdapter.setData(response.data.getRecords());
                    }
                } catch (Exception e) {
                    // Any exception raised while handling the response is printed and dropped,
                    // leaving the views in whatever state they reached.
                    e.printStackTrace();

                }
            }
        });
    }

    public void onClickNewRestaurant(final View view) {
        // Opens the create screen at once when judgePermission, called with request code 2 and the
        // picture permission list, returns true; onPicture also leads to toNewCanTing.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(SearchRestaurantActivity.this, 2, CONST.permissionPicture)) {
            toNewCanTing();
        }
        // The keyboard is hidden whether or not the create screen was opened, using both
        // overloads.
        ZR.hideSoftkeyboard(this);
        ZR.hideSoftkeyboard(this, view);
    }

    private void toNewCanTing() {
        Application.APP.get().sentEvent(category, "Click", "A::餐厅列表_B::_C::_D::_E::_F::_G::新建餐厅");
        Intent intent = new Intent(this, CreateCanTingctivity.class);
        // Forwards the OCCUPATION value read in onCreate, which may be null.
        intent.putExtra("OCCUPATION" ,OCCUPATION);
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();NBSAppInstrumentation.activityResumeEndIns();
    }
}
