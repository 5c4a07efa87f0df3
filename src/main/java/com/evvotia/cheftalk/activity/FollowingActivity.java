/*
 * Shows a paged list of the accounts a user follows, either the signed-in user's or another
 * user's, chosen by the USER_ID extra. onCreate decides ownership, sets the title and adapter,
 * wires refresh and load-more to the shared currentPage counter, and starts loading page 1.
 * loadData posts to getFollowAttention and fills the adapter in its callback, switching between
 * the list and an empty view. Only on the own list does a suggestion entry appear. It opens
 * SuggestListActivity, and returning from there reloads the list from page 1.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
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
import com.evvotia.cheftalk.adapter.FollowingAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.receiver.UpdateMineEvent;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 我的关注列表
@NBSInstrumented
public class FollowingActivity extends ZBaseActivity {

  public NBSTraceUnit _nbs_trace;
  RecyclerView moreRecyclerView;
  FollowingAdapter moreAdapter;
  SmartRefreshLayout refreshLayout;
  /**
   * Suggestion entry. It is shown only on the signed-in user's own list.
   */
  View maybeLayout;
  TextView titleTv;
  LinearLayout emptyLl;
  /**
   * Holds the USER_ID extra. It is null when no extra is passed, which counts as the own list.
   */
  String userId;
  /**
   * True for the signed-in user's own list. It picks the title, decides whether aid is sent, and
   * controls maybeLayout.
   */
  boolean isLoginUser;
  /**
   * Page being requested, starting at 1. Load-more raises it first, and a failed or empty later
   * page steps it back.
   */
  int currentPage = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate. activityCreateEndIns at the end of the method closes
    // it.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_following);
      mCategory = "PersonalCenter_FollowList_ChefApp_900074";
    EventBus.getDefault().register(this);

    userId = getIntent().getStringExtra("USER_ID");

    String self = ZPreference.getUserId();
    // No extra, or USER_ID equal to the stored id, gives true. Any other USER_ID gives false.
    this.isLoginUser = userId == null || userId.equals(self);

    maybeLayout = findViewById(R.id.maybe);
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
    moreRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    titleTv = (TextView) findViewById(R.id.title_tv);
    emptyLl = (LinearLayout) findViewById(R.id.empty);

    moreAdapter = new FollowingAdapter();

    moreRecyclerView.setAdapter(moreAdapter);

    if (this.isLoginUser) {
      titleTv.setText("我的关注");
    } else {
      titleTv.setText("Ta的关注");
    }

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by an earlier empty page, then restarts from page 1.
        refreshLayout.setNoMoreData(false);
        currentPage = 1;
        loadData();
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request. The callback rolls it back on failure or an empty
        // page.
        currentPage += 1;
        loadData();
      }
    });

    // Requests page 1. The response arrives later, so the visibility setup below runs before any
    // rows are shown.
    loadData();

    if (isLoginUser) {
      maybeLayout.setVisibility(View.VISIBLE);
    } else {
      maybeLayout.setVisibility(View.GONE);
    }

      NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with register in onCreate so a destroyed activity no longer receives events.
    EventBus.getDefault().unregister(this);
  }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp",
                "PersonalCenter_FollowList_ChefApp_900074",
                "我的_关注列表");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUpdateMineEvent(UpdateMineEvent updateMineEvent) {
  }

  private void loadData() {
    // Request shape: pageNum at the top level plus a nested param map, which holds aid only when
    // viewing another user's list.
    Map<String, Object> dataMap = ZR.getDataMap();
    dataMap.put("pageNum", currentPage);

    Map<String, Object> param = ZR.getDataMap();
    if (!isLoginUser) {
      param.put("aid", userId);
    }
    dataMap.put("param", param);

    APIClient.getInstance().apiInterface.getFollowAttention(dataMap).enqueue(new ZCallBack<RespBody<List<Member>>>() {
      @Override
      public void callBack(RespBody<List<Member>> respBody) {
        try {
          // Both spinners are stopped before any branch, so neither keeps running after the
          // response.
          refreshLayout.finishLoadMore();
          refreshLayout.finishRefresh();

          // fail comes from ZCallBack. A failed page 3 sets currentPage back to 2, so the next
          // load-more retries page 3. Page 1 is never decremented.
          if (fail) {
            if (currentPage != 1) {
              currentPage--;
            }
            return;
          }

          // No rows past page 1 keeps the shown rows and rolls the page back. No rows on page 1
          // empties the list and shows the empty view. Both cases disable load-more until a
          // refresh.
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
            if (currentPage == 1) {
              // Page 1 replaces the adapter's rows. Later pages go through setData.
              moreAdapter.setDataByRefresh(respBody.data);

              // An earlier empty page 1 hid the list. Without these two calls, a refresh that now
              // returns rows would leave the empty view on screen.
              emptyLl.setVisibility(View.GONE);
              refreshLayout.setVisibility(View.VISIBLE);
            } else {
              moreAdapter.setData(respBody.data);
            }
          }
        } catch (Exception e) {
          // Exceptions while handling the response are printed and swallowed, so the screen keeps
          // whatever state it had reached.
          e.printStackTrace();
        }
      }
    });
  }

  public void onClickSuggest(View btn) {
      // Sends the click event under this screen's category before leaving.
      Application.APP.get().sentEvent(mCategory, "Click", "A::Button_B::_C::_D::_E::_F::_G::可能感兴趣的人");

      Intent intent = new Intent(this, SuggestListActivity.class);
    // Request code 1. The return to this screen is handled by onActivityResult.
    startActivityForResult(intent, 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    refreshLayout.setNoMoreData(false);
    currentPage = 1;
    loadData();
  }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch to the gesture tracer, then returns the base class's dispatch result.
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
