/*
 * Shows a paged list of fans, either the signed-in user's own list or another user's, chosen by
 * the USER_ID extra. onCreate works out whose list it is, sets the title and adapter, and wires
 * pull-to-refresh and load-more to a shared currentPage counter. It then calls loadData for page
 * 1. loadData posts the page number to getFollowFans, adding the other user's id when needed, and
 * the callback replaces or extends the adapter's rows. The remaining lifecycle overrides call
 * tracing and analytics hooks around the base class calls.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.evvotia.cheftalk.adapter.FansAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.receiver.UpdateMineEvent;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 我的粉丝列表
@NBSInstrumented
public class FansActivity extends ZBaseActivity {

  public NBSTraceUnit _nbs_trace;
  RecyclerView moreRecyclerView;
  FansAdapter moreAdapter;
  SmartRefreshLayout refreshLayout;
  TextView titleTv;
  LinearLayout emptyLl;
  /**
   * Holds the USER_ID extra. It is null when the activity is opened without one, which counts as
   * the signed-in user's own list.
   */
  String userId;
  /**
   * True when the list belongs to the signed-in user. It picks the title, decides whether aid is
   * sent, and is handed to the adapter.
   */
  boolean isLoginUser;
  /**
   * Page being requested, starting at 1. Load-more raises it before the request, and a failed or
   * empty later page steps it back.
   */
  int currentPage = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate so the whole creation is covered. activityCreateEndIns
    // at the end of the method closes it.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fans);
      mCategory = "PersonalCenter_FansList_ChefApp_900074";
    EventBus.getDefault().register(this);

    userId = getIntent().getStringExtra("USER_ID");

    String self = ZPreference.getUserId();
    // No extra, or USER_ID "42" with stored id "42", gives true. USER_ID "7" with stored id "42"
    // gives false.
    this.isLoginUser = userId == null || userId.equals(self);

    moreRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    titleTv = (TextView) findViewById(R.id.title_tv);
    emptyLl = (LinearLayout) findViewById(R.id.empty);

    if (this.isLoginUser) {
      titleTv.setText("我的粉丝");
    } else {
      titleTv.setText("Ta的粉丝");
    }

    moreAdapter = new FansAdapter();
    // The flag is set before any rows arrive, because loadData below is what fills the adapter.
    moreAdapter.isLoginUser = isLoginUser;

    moreRecyclerView.setAdapter(moreAdapter);

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by an earlier empty page so load-more works again,
        // then restarts from page 1.
        refreshLayout.setNoMoreData(false);
        currentPage = 1;
        loadData();
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request. The callback undoes the step if that page fails or
        // comes back empty.
        currentPage += 1;
        loadData();
      }
    });

    // First request, for page 1. Its result arrives later through the callback, not during
    // onCreate.
    loadData();
      NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
    // activity.
    EventBus.getDefault().unregister(this);
  }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp",
                "PersonalCenter_FansList_ChefApp_900074",
                "我的_粉丝列表");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateMineEvent(UpdateMineEvent updateMineEvent) {
  }

  private void loadData() {
    // Request shape: pageNum at the top level plus a nested param map. param carries aid only for
    // another user's list and stays empty for the own list.
    Map<String, Object> dataMap = ZR.getDataMap();
    dataMap.put("pageNum", currentPage);

    Map<String, Object> param = ZR.getDataMap();
    if (!isLoginUser) {
      param.put("aid", userId);
    }
    dataMap.put("param", param);

    APIClient.getInstance().apiInterface.getFollowFans(dataMap).enqueue(new ZCallBack<RespBody<List<Member>>>() {
      @Override
      public void callBack(RespBody<List<Member>> respBody) {
        try {
          // Both spinners are stopped first, so neither keeps running whatever branch follows.
          refreshLayout.finishLoadMore();
          refreshLayout.finishRefresh();

          // fail comes from ZCallBack. On failure a later page is rolled back: a failed page 3
          // leaves currentPage at 2, so the next load-more asks for page 3 again. Page 1 stays at
          // 1.
          if (fail) {
            if (currentPage != 1) {
              currentPage--;
            }
            return;
          }

          // No rows past page 1 rolls the page back and keeps the rows already shown. No rows on
          // page 1 clears the list and swaps it for the empty view. In both cases load-more stays
          // disabled until a refresh.
          if (respBody.data == null || respBody.data.isEmpty()) {
            if (currentPage != 1) {
              currentPage--;
            } else {
              moreAdapter.setDataByRefresh(new ArrayList<Member>());

              emptyLl.setVisibility(View.VISIBLE);
              refreshLayout.setVisibility(View.GONE);
            }

            refreshLayout.finishLoadMoreWithNoMoreData();
          } else {
            // Page 1 replaces the adapter's rows. Later pages are passed to setData instead.
            if (currentPage == 1) {
              moreAdapter.setDataByRefresh(respBody.data);
            } else {
              moreAdapter.setData(respBody.data);
            }
          }
        } catch (Exception e) {
          // Any exception while handling the response is printed and swallowed, leaving the screen
          // as it stood at that point.
          e.printStackTrace();
        }
      }
    });
  }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        // Begin and end hooks bracket super.onRestart so the tracer measures it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end hooks bracket super.onResume so the tracer measures it.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
