/*
 * Shows a paged, pull-to-refresh list of show posts for one article, identified by the ARTID, SKU
 * and ACTIVITY_NAME extras read in onCreate. loadData is the single fetch path: refresh,
 * load-more, first creation and a successful return from the posting screen all call it, and they
 * share the currentPage counter that decides which page is requested and whether results replace
 * or extend the adapter. Posting requires login and starts ShowProductActivity for a result, and
 * this screen always reports RESULT_OK on Back so its caller can refresh too. A browsing timer
 * runs only while the activity is resumed.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.ShowProductListAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.YouLiaoRelateListRequest;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ShowListActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    ShowProductListAdapter moreAdapter;
    private String artId;

    private String sku;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the next page to request, not the last one loaded; loadData advances it before the
     * reply arrives.
     */
    int currentPage = 1;

    YouLiaoRelateListRequest request = new YouLiaoRelateListRequest();

    String productName;


    /**
     * ZR.isLogin runs the lambda only for a logged-in user; the event is sent inside it, so clicks
     * by logged-out users are not counted.
     */
    public void onClickShow(final View view) {

        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::晒单");
            Intent intent = new Intent(this, ShowProductActivity.class);
            intent.putExtra("ARTID", artId);
            intent.putExtra("SKU", sku);
            intent.putExtra("ACTIVITY_NAME", productName);
            // Request code 44 is not checked in onActivityResult: any RESULT_OK result reloads the
            // list.
            startActivityForResult(intent, 44);
        });
    }

    @Override
    public void onBackPressed() {
        // Marks the result as OK on every Back press, whether or not anything was posted.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The timer runs only between onResume and onPause, so time spent behind other screens is
        // not counted.
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();

    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The product name extra is concatenated into the screen label; if the extra is missing,
        // Java string concatenation inserts "null".
        Application.APP.get().sentScreenEvent("BrandProduct_ChefApp","BrandProduct_PeersShow_ChefApp_900074","BrandProduct_PeersShow_"+getIntent().getStringExtra("ACTIVITY_NAME")+"_ChefApp_900074","有料_晒单_"+sku);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        mCategory = "BrandProduct_PeersShow_ChefApp_900074";
        artId = getIntent().getStringExtra("ARTID");
        sku = getIntent().getStringExtra("SKU");
        productName = getIntent().getStringExtra("ACTIVITY_NAME");

        setContentView(R.layout.activity_show_product_list);
        ButterKnife.bind(this);
        moreAdapter = new ShowProductListAdapter();
        // The adapter is given artId so its rows can refer to the same article this list belongs
        // to.
        moreAdapter.artId = artId;
        moreRecyclerView.setAdapter(moreAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 before loading; load-more calls loadData without a
                // reset and continues from the current counter.
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void loadData() {

        Map<String, Object> map = ZR.getDataMap();
        map.put("artId", artId);
        // The post-increment sends the current page and advances the counter at once, e.g.
        // currentPage 1 sends pageNum 1 and leaves 2.
        map.put("pageNum", currentPage++);
        // Remembers which page this call asked for, since currentPage can change before the reply
        // arrives.
        final int requestedPage = currentPage - 1;

        APIClient.getInstance().apiInterface.getShowListQuestion(map).enqueue(new ZCallBackWithProgress<RespBody<List<IssueList>>>() {
            @Override
            public void callBack(RespBody<List<IssueList>> response) {
                try {
                    // Both indicators are stopped whichever one started the load, so neither stays
                    // spinning after a reply.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                    if (!fail) {
                        // A null or empty page marks the end of the list; the counter stays
                        // advanced, so a later load-more asks for the page after it.
                        if (response.data == null || response.data.isEmpty()){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            moreRecyclerView.setVisibility(View.VISIBLE);
                            // currentPage is read at reply time: after loading page 1 it is 2, so
                            // the first page replaces the adapter's data, while page 2 leaves 3
                            // and is appended.
                            if (currentPage <= 2) {
                                moreAdapter.setDataByRefresh(response.data);
                            } else {
                                moreAdapter.setData(response.data);
                            }
                        }
                    } else if (currentPage == requestedPage + 1) {
                        currentPage = requestedPage;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful post reloads from page 1, and because currentPage reaches 2 the reply
        // replaces the old list.
        if (resultCode == RESULT_OK){
            currentPage = 1;
            loadData();
        }
    }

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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
