/*
 * Shows a paged list of records for one week range in a RecyclerView, loading pages from the API
 * and driving a SmartRefreshLayout supplied by the caller. onCreate builds the adapter,
 * onCreateView inflates and binds the layout, and onViewCreated attaches the adapter and asks for
 * the first page. refreshData and loadMore both lead into loadData, which shares the currentPage
 * counter with its asynchronous callback: the counter advances when a request is sent and is
 * rolled back if that request fails.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.ChuzhiRecordsFragmentAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.ChuzhiRecordsRequest;
import com.evvotia.cheftalk.resp.ChuzhiRecordResponse;
import com.evvotia.cheftalk.resp.WeekResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;

import java.util.List;

@NBSInstrumented
public class ChuzhiRecordsFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;

    public ChuzhiRecordsFragment(){}
    /**
     * Set to false once a page comes back empty, and back to true by refreshData.
     */
    public boolean canLoadMore = true;
    /**
     * Next page number to request, starting at 1; loadData takes its value and advances it before
     * the response arrives.
     */
    int currentPage = 1;
    WeekResponse weekResponse;
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * With the no-argument constructor weekResponse stays null, so loadData sends nothing.
     */
    public ChuzhiRecordsFragment(WeekResponse weekResponse, SmartRefreshLayout sf) {
        this.weekResponse = weekResponse;
        this.smartRefreshLayout = sf;
    }

    ChuzhiRecordsFragmentAdapter moreAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view, so the same adapter is
        // reattached if the view is recreated.
        moreAdapter = new ChuzhiRecordsFragmentAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.evvotia.cheftalk.fragment.ChuzhiRecordsFragment",container);


        Logger.d(this+"onCreateView");
        View view = inflater.inflate(R.layout.fragment_chuzhi_records, container, false);
        // Binding must happen here, before onViewCreated reads moreRecyclerView.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.evvotia.cheftalk.fragment.ChuzhiRecordsFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        moreRecyclerView.setAdapter(moreAdapter);

        Logger.d(this + "onViewCreated");
        loadData();
    }




    @Override
    public void refreshData() {
        // Resetting to page 1 makes the next response count as a first page, so it goes to
        // setDataByRefresh.
        canLoadMore  = true;
        currentPage = 1;
        loadData();

    }



    @Override
    public void loadMore() {
        // Requests whatever page currentPage holds, the one after the last page sent.
        loadData();
    }



    /**
     * 加载数据
     */
    private void loadData(){
        if(weekResponse==null)return;
        ChuzhiRecordsRequest request = new ChuzhiRecordsRequest();
        request.setStartDate(weekResponse.getStartDate());
        request.setEndDate(weekResponse.getEndDate());
        // Example: on the first call pageNum is 1 and currentPage becomes 2; the next loadMore
        // sends page 2 and leaves 3.
        final int pageNum = currentPage++;
        request.setPageNum(pageNum);
        APIClient.getInstance().apiInterface.getRecordList(request).enqueue(new ZCallBackWithProgress<RespBody<List<ChuzhiRecordResponse>>>() {
            @Override
            public void callBack(RespBody<List<ChuzhiRecordResponse>> response) {
                try {
                    if (smartRefreshLayout == null) return;
                    smartRefreshLayout.finishRefresh();//结束刷新
                    smartRefreshLayout.finishLoadMore();//结束加载
                    if (!fail) {
                        if (response.data == null || response.data.isEmpty()) {
                            canLoadMore = false;
                            // A value above 2 means a later page came back empty, so the footer
                            // shows no more data; an empty first page only ends the refresh.
                            if (currentPage > 2) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // currentPage was already advanced, so <= 2 means the first page
                            if (currentPage <= 2) {
                                moreAdapter.setDataByRefresh(response.data);
                            } else {
                                moreAdapter.setData(response.data);
                            }
                        }
                    } else if (currentPage == pageNum + 1) {
                        currentPage = pageNum;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }





    private void setData() {
    }



    /**
     * Each lifecycle override reports to the NBS session around its super call.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.evvotia.cheftalk.fragment.ChuzhiRecordsFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.evvotia.cheftalk.fragment.ChuzhiRecordsFragment");

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.evvotia.cheftalk.fragment.ChuzhiRecordsFragment",this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.evvotia.cheftalk.fragment.ChuzhiRecordsFragment");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);

    }

}
