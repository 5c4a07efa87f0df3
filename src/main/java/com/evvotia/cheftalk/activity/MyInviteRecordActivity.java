/*
 * Shows two pages of invitation records, pending and successfully invited, in a tab-linked
 * ViewPager with pull-to-refresh. load requests the pending list first and requests the activated
 * list only after that succeeds, so the adapter is built once both are in hand. A failure in
 * either step leaves the previous pages in place. SOURCE_TYPE picks the starting page, and
 * CONDITION, which may be absent, is sent with both requests. The lifecycle and touch overrides
 * call instrumentation hooks around the normal superclass calls.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.InviteViewPagerAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.ConditionRequest;
import com.evvotia.cheftalk.resp.InviteRecordResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;

import java.util.List;

@NBSInstrumented
public class MyInviteRecordActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pager) ViewPager mViewPager;
    @BindView(R.id.tab_layout) TabLayout tabLayout;


    InviteViewPagerAdapter inviteViewPagerAdapter;
    /**
     * 1, the default, starts on the pending page; 2 starts on the successful-invites page.
     */
    int type;
    List<InviteRecordResponse> activateList;
    List<InviteRecordResponse> unActivateList;
    /**
     * Counts tab selections to skip before logging; starting at 1 drops the first selection, so
     * only later ones are reported as clicks.
     */
    int needGa = 1;
    /**
     * Taken from the CONDITION extra; null when the caller passed none.
     */
    String conditionId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        mCategory = "MyInvitation_Log_ChefApp_900074";
        setContentView(R.layout.activity_my_invite_record);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("SOURCE_TYPE", 1);
        conditionId = getIntent().getStringExtra("CONDITION");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
        // The request is asynchronous, so the tab listener added below is already in place when
        // the tabs are first populated.
        load();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(needGa <= 0) {
                    // Tab text containing 待 is logged as the pending tab; any other tab is logged
                    // as successful invites.
                    Application.APP.get().sentEvent(mCategory, "Click", "A::邀请状态_B::_C::_D::_E::_F::_G::" + (tab.getText().toString().contains("待") ? "待激活" : "成功邀请"));
                } else {
                    needGa--;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("MyInvitation_ChefApp", "MyInvitation_Log_ChefApp_900074", "我的邀请_邀请记录");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void load(){

        APIClient.getInstance().apiInterface.unactivate(new ConditionRequest(conditionId)).enqueue(new ZCallBackWithProgress<RespBody<List<InviteRecordResponse>>>() {
            @Override
            public void callBack(RespBody<List<InviteRecordResponse>> response) {
                try {
                    // All indicators are stopped before the failure check, and the no-more-data
                    // state keeps load-more from triggering, since the lists are not paged.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    if(fail)
                        return;
                    unActivateList = response.data;
                    // Nested so that the activated request starts only after the pending list has
                    // arrived, because the adapter needs both lists.
                    APIClient.getInstance().apiInterface.activate(new ConditionRequest(conditionId)).enqueue(new ZCallBackWithProgress<RespBody<List<InviteRecordResponse>>>() {
                        @Override
                        public void callBack(RespBody<List<InviteRecordResponse>> response) {
                            try {
                                if(fail)
                                    return;
                                activateList = response.data;
                                // The argument order makes page 0 the pending list and page 1 the
                                // activated list; each refresh replaces the adapter with a new
                                // one.
                                inviteViewPagerAdapter = new InviteViewPagerAdapter(getSupportFragmentManager(), smartRefreshLayout, unActivateList, activateList);
                                mViewPager.setAdapter(inviteViewPagerAdapter);
                                // The page is selected before setupWithViewPager, so the tabs pick
                                // up the chosen page as they are created.
                                if(type == 2)
                                    mViewPager.setCurrentItem(1);
                                tabLayout.setupWithViewPager(mViewPager);
                            } catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        // Lets the instrumentation see every touch, then dispatches it normally.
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
        // Reports the stop to the app state monitor before the superclass stops the activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
