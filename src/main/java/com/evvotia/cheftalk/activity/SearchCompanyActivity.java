/*
 * Lets the user search for companies near a location and start creating a new one. onCreate binds
 * the views, reads city and district ids from the ADDRESS extra and asks for the device location.
 * The first search runs only once that location arrives. After that, typing, pull-to-refresh and
 * load-more all lead to searchCanting, which sends the shared DealerSearch and passes each page of
 * records to CompanyAdapter. currentPage is shared state: refreshData resets it to 1, and every
 * request takes its value and then increments it, so the callback reads currentPage 2 as "first
 * page". Leaving through either back path stores false under PERFECT_INFO.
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
import com.evvotia.cheftalk.adapter.CompanyAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.CantingResponse;
import com.evvotia.cheftalk.request.DealerSearch;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.LoadingUtils;
import com.evvotia.cheftalk.util.LocationUtil;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.RecycleViewDivider;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import retrofit2.Call;

@NBSInstrumented
public class SearchCompanyActivity extends PermissionBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.input)
    TextInputEditText inputEditText;

    @BindView(R.id.ivSearchEtClear)
    ImageView ivSearchEtClear;

    @BindView(R.id.tv_title)
    TextView titleTv;

    CompanyAdapter moreAdapter;

    @BindView(R.id.empty)
    View emptyView;

    @BindView(R.id.empty_divider)
    View emptyDivider;

    /**
     * Next page number to request; while a request is in flight it is already one ahead of the
     * page being fetched.
     */
    int currentPage = 1;

    /**
     * One request object reused by every search: keyword, region and coordinates stay set between
     * calls, and only the page number is rewritten per request.
     */
    DealerSearch dianMingSearch = new DealerSearch();

    /**
     * Event category used when logging the create-company click.
     */
    private String category = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());//监控代码
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_company);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.grey_F9)
                .autoDarkModeEnable(true)
                .init();
        category = "PersonalCenter_Settings_公司名称列表_ChefApp_900074";
        titleTv.setText("公司名称");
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

        moreAdapter = new CompanyAdapter();
        // 8 dp in pixels, passed as both size arguments of the transparent item divider.
        int m8 = (int) ZR.convertDpToPx(8);
        moreRecyclerView.addItemDecoration(new RecycleViewDivider(m8, getApplicationContext().getResources().getColor(
                android.R.color.transparent), null, m8));
        moreRecyclerView.setAdapter(moreAdapter);
        // ADDRESS must be non-null and hold at least two space-separated tokens, or this throws.
        // The last token is the district id and the one before it the city id, e.g. "x 310100
        // 310104" gives city 310100 and district 310104.
        String add = this.getIntent().getStringExtra("ADDRESS");
        String[] address = add.split(" ");
        dianMingSearch.setDistrict_id(address[address.length - 1]);
        dianMingSearch.setCity_id(address[address.length - 2]);
        // The loading dialog stays up until the first location fix, because the first search runs
        // from the location callback so that it carries coordinates.
        LoadingUtils.showLoading(this);
        LocationUtil locationUtil = new LocationUtil(this.getApplicationContext());
        locationUtil.startLocation((longitude, latitude) -> {

            dianMingSearch.setLatitude(latitude);
            dianMingSearch.setLongitude(longitude);
            refreshData();
            LoadingUtils.closeProgressDialog();
        });

        // Pull-to-refresh restarts from page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // Load-more requests whatever page currentPage points at next.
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
                // Only non-empty text updates the keyword and restarts at page 1; clearing the
                // field keeps the previous keyword in dianMingSearch and sends no request.
                if (s != null && !StringUtil.isEmpty(s)) {
                    String newKey = s.toString();
                    dianMingSearch.setKeyword(newKey);
                    refreshData();
                }
                // The clear icon is visible only while the field holds text.
                ivSearchEtClear.setVisibility(StringUtil.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());//监控代码
        super.onStop();

    }

    @Override
    public void onClickBack(View view) {
        // Stores false under PERFECT_INFO before leaving; onBackPressed writes it again.
        ZPreference.put("PERFECT_INFO", false);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        ZPreference.put("PERFECT_INFO", false);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());//监控代码
        super.onStart();
        // Logs the screen view to the app's own analytics and to Sensors Data on every start, so
        // returning to the screen counts again.
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_Settings_公司名称列表_ChefApp_900074", "我的_设置_公司名称列表");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onLocation() {
    }

    /**
     * Opens the create screen, the same as onClickNewRestaurant does when its permission check
     * passes.
     */
    @Override
    public void onPicture() {

        createCanTing();
    }

    @Override
    public void onStorage() {
    }

    @Override
    public void onVideo() {
    }

    /**
     * Resets paging so the next response replaces the list instead of adding to it.
     */
    public void refreshData() {
        currentPage = 1;
        searchCanting();

    }

    private void searchCanting() {
        // The requested page is captured so that a failed request can roll the counter back.
        final int requestedPage = currentPage;
        // Post-increment: sends the current page and advances the counter before the response
        // arrives.
        dianMingSearch.setPageNum(currentPage++);
        // Called after all fields are set and right before the call is built, so it sees this
        // request's page number.
        dianMingSearch.initSingData();
        Call<RespBody<CantingResponse>> searchCanting = APIClient.getInstance().apiInterface.searchCompany(dianMingSearch);
        searchCanting.enqueue(new ZCallBackWithProgress<RespBody<CantingResponse>>() {
            @Override
            public void callBack(RespBody<CantingResponse> response) {
                try {
                    // Both spinners are stopped first so they end even on failure, on an empty
                    // result or on an exception below.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // fail comes from the callback base class. Rollback happens only if no other
                    // request has advanced the counter since. For example, requesting page 3
                    // leaves currentPage at 4, and a failure sets it back to 3, so the next
                    // load-more asks for page 3 again.
                    if (fail) {
                        if (currentPage == requestedPage + 1) currentPage = requestedPage;
                        return;
                    }
                    //如果为空
                    if (response == null || response.data == null || response.data.getRecords() == null || response.data.getRecords().isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // currentPage 2 means page 1 was just requested, so the whole search is
                        // empty and the empty view replaces the list. An empty later page keeps
                        // the list that is already shown.
                        if (currentPage == 2) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyDivider.setVisibility(View.VISIBLE);
                            moreRecyclerView.setVisibility(View.GONE);
                            return;
                        } else {
                            emptyDivider.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            moreRecyclerView.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    emptyDivider.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    moreRecyclerView.setVisibility(View.VISIBLE);
                    moreAdapter.setHighLightedKeyword(dianMingSearch.getKeyword());
                    // currentPage 2 or less means this was page 1: the keyword is stored on the
                    // adapter and the records go to setDataByRefresh. Later pages go to setData.
                    if (currentPage <= 2) {
                        moreAdapter.searchContent = dianMingSearch.getKeyword();
                        moreAdapter.setDataByRefresh(response.data.getRecords());
                    } else {
                        moreAdapter.setData(response.data.getRecords());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void onClickNewRestaurant(View view) {
        // Requests the picture permission under request code 2 and opens the create screen only if
        // it is already granted. The keyboard is hidden whatever the outcome.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture)) {
            createCanTing();
        }
        ZR.hideSoftkeyboard(this);
        ZR.hideSoftkeyboard(this, view);
    }

    private void createCanTing() {
        // The click is logged before the create screen is started.
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::新建公司");
        this.startActivity(new Intent(this, CreateCanTingNewActivity.class));
    }

    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        // Each touch is reported to the monitoring agent before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(paramMotionEvent);
        return super.dispatchTouchEvent(paramMotionEvent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onRestart() {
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
