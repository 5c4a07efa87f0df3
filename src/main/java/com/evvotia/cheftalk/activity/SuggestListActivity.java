/*
 * Shows a paged list of recommended users to follow in a RecyclerView inside a pull-to-refresh
 * layout. onCreate wires the refresh, load-more and search-key listeners, and each of them goes
 * through loadData. loadData requests the page held in currentPage and, in its callback, replaces
 * the list for page 1, passes later pages to setData, or rolls the page back when a request fails
 * or returns nothing. A scroll listener tracks the furthest vertical offset reached, and onPause
 * reports it as a "Scroll" analytics event. The lifecycle overrides wrap their super calls with
 * tracing hooks.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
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
import com.evvotia.cheftalk.adapter.SuggestListAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.SuggestFollowResp;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SuggestListActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    RecyclerView moreRecyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Page sent as pageNum. It starts at 1 and is reset to 1 on refresh. It is raised before a
     * load-more request and lowered again by the callback if that page fails or comes back empty.
     */
    int currentPage = 1;
    /**
     * Set from the search box: null when the text is empty, otherwise the typed text.
     */
    String searchCondition;
    ImageView topIv;
    EditText searchEt;
    View emptyLayout;

    SuggestListAdapter moreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is timed;
        // activityCreateEndIns at the end of the method closes it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_list);
        StatusbarUtil.immersive(this, Color.BLACK, 0.0f);
        mCategory = "PersonalCenter_RecommandFriendsList_ChefApp_900074";
        emptyLayout = findViewById(R.id.empty_layout);

        topIv = findViewById(R.id.top_iv);
        refreshLayout = findViewById(R.id.refreshLayout);
        moreRecyclerView = findViewById(R.id.recycler_view);
        searchEt = findViewById(R.id.search_et);


        topIv.getLayoutParams().width = ScreenUtils.getWidth(this);
        // Keeps the header image at a fixed ratio to the screen width. For example, a width of
        // 1080 px gives a height of (int)(1080 * 0.68933...) = 744 px.
        topIv.getLayoutParams().height = (int) (ScreenUtils.getWidth(this) * 0.6893333333333334);

        moreAdapter = new SuggestListAdapter();
        moreRecyclerView.setAdapter(moreAdapter);

        moreRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // tempMaxScroll is the running sum of dy, i.e. the current offset from the top,
                // and scrolling up adds negative dy. maxScroll keeps the largest offset seen. For
                // example, dy of 500, then -200, then 100 leaves tempMaxScroll at 400 and
                // maxScroll at 500.
                tempMaxScroll = tempMaxScroll + dy;
                maxScroll = Math.max(tempMaxScroll, maxScroll);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clears the no-more-data flag set after an earlier empty page, so load-more works
                // again after a refresh.
                refreshlayout.setNoMoreData(false);
                currentPage = 1;
                loadData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and the callback undoes this if the
                // page fails or is empty.
                currentPage++;
                loadData(false);
            }
        });
        // First load of the current page, with no progress indicator.
        loadData(false);

        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            //判断是否是搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Editable text = searchEt.getText();
                // The analytics event is sent only for non-empty text; the query is appended after
                // the fixed field separators.
                if (!StringUtil.isEmpty(text)) {
                    Application.APP.get().sentEvent(mCategory, "Click", "A::Search" + "_B::_C::_D::_E::_F::_G::" + (text ==null ? "": text.toString()));
                }
                searchCondition = StringUtil.isEmpty(text) ? null : text.toString();

                loadData(false);

                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard once the search is submitted.
                imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            return false;
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Initialised at construction, so both are 0 before the first scroll callback.
     */
    private int maxScroll = 0;
    private int tempMaxScroll = 0;

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i("quanbin", this.getClass().getSimpleName() + ";" + "onPause method;maxScroll=" + maxScroll + ";mCategory=" + mCategory);
        // Sent on every pause. maxScroll is never reset, so each later report includes scrolling
        // from earlier visits to the screen.
        Application.APP.get().sentEvent(mCategory, "Scroll",  maxScroll + "");


    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_RecommandFriendsList_ChefApp_900074", "我的_关注列表_推荐关注列表");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }


    public void loadData(boolean isShowLoading) {
        // Starts from the shared base request map and adds the page. A guest gets an extra param
        // map with an empty aid.
        Map reqData = ZR.getDataMap();
        reqData.put("pageNum", currentPage);
        if (!ZPreference.isLogin()) {
            //游客身份aid传空字符串
            Map dataMap = new HashMap();
            dataMap.put("aid", "");
            reqData.put("param", dataMap);
        }
        APIClient.getInstance().apiInterface.getRecommendFollower(reqData).enqueue(new ZCallBackWithProgress<RespBody<List<SuggestFollowResp>>>(isShowLoading) {
            @Override
            public void callBack(RespBody<List<SuggestFollowResp>> response) {
                try {
                    // Both finish calls run before any branch, so the refresh header and the
                    // load-more footer stop spinning on every outcome, including failure.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                    // fail comes from the callback base class. Rolling the page back lets the next
                    // load-more ask for the same page again, and page 1 is never lowered.
                    if (fail) {
                        if (currentPage != 1) {
                            currentPage--;
                        }
                        return;
                    }
                    // Null or empty data: a later page is rolled back, while page 1 clears the
                    // list and swaps the list for the empty layout. In both cases the footer is
                    // marked as having no more data until a refresh clears the flag.
                    if (response.data == null || response.data.isEmpty()) {
                        if (currentPage != 1) {
                            currentPage--;
                        } else {
                            moreAdapter.setDataByRefresh(new ArrayList<>());
                            emptyLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    // Page 1 replaces the list and makes it visible again, since an earlier empty
                    // result may have hidden it. Later pages go through setData.
                    if (currentPage == 1) {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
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

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK when the screen is closed with back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent){
        // Touch events go to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onKeyDown(int p1,KeyEvent p2){
        return super.onKeyDown(p1,p2);
    }

    @Override
    public void onRestart() {
        // Restart, resume, start and stop are bracketed by the same tracing hooks around their
        // super calls.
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
