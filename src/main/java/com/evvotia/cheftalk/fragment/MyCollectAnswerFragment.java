/*
 * Shows a paged list of the collected comment entries of either the signed-in user or another
 * member, in a RecyclerView inside a load-more layout. onCreate builds the adapter, onCreateView
 * inflates and binds the views, and onViewCreated attaches the adapter and the load-more listener,
 * then fetches the first page. loadData and its callbacks share currentPage: the request takes the
 * current value and advances it, and the callback reads the advanced value to choose between
 * replacing and appending rows, stepping it back when a page comes back empty. Each response ends
 * the loading state on this fragment's own layout and on an outer layout held through a
 * WeakReference. The lifecycle overrides report to the tracing agent around their calls to super.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MyAnsweresAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fragment for one tab of collected answers; the fields below are public so the host can set whose
 * list to show before the view loads.
 */
@NBSInstrumented
public class MyCollectAnswerFragment extends ZBaseFragment {
    public String sourceType;
    public String gradeName;
    public boolean me;
    public String userId;
    /**
     * When true the request is sent with the stored login id as aid; when false it is sent with
     * userId as otherAid.
     */
    public boolean isLoginUser;
    public Member member;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the next page to request; loadData reads it and then increments it
     * before any response arrives.
     */
    int currentPage = 1;
    /**
     * Stored by the constructors but not read anywhere in this class.
     */
    int type;

    public MyCollectAnswerFragment() {
    }

    public MyCollectAnswerFragment(int type) {
        super();
        this.type = type;
    }

    /**
     * The outer layout is wrapped in a WeakReference, so holding it here does not keep it from
     * being garbage collected once its owner lets go of it.
     */
    public MyCollectAnswerFragment(int type, SmartRefreshLayout smartRefreshLayout){
        super();
        this.type = type;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    /**
     * Outer refresh layout whose refresh and load-more states each response ends; when it is null
     * or cleared, the first two callbacks drop the response.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;
    MyAnsweresAdapter moreAdapter;
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(MyCollectAnswerFragment.this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance, before any view exists, so
        // onViewCreated can attach the same adapter again if the view is rebuilt.
        moreAdapter = new MyAnsweresAdapter();
        // Category tag carried by the adapter; it is set here once, unlike MyCollectFragment,
        // which sets it on every load.
        moreAdapter.category = "PersonalCenter_My_Collection_ChefApp_900074";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectAnswerFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_my_answer,
                container, false);
        // Fills the @BindView fields from the inflated view; onViewCreated depends on them being
        // non-null.
        ButterKnife.bind(this,view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectAnswerFragment");
        return view;
    }

    @Override
    public void onViewCreated(final View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view,
                savedInstanceState);
        moreRecyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext()));
        moreRecyclerView.setAdapter(moreAdapter);

        // Pulling up at the end of the list requests the next page, using whatever value
        // currentPage holds at that moment.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        Logger.d(this+"onViewCreated");
        // First load on view creation: currentPage is still 1 here unless an earlier load has
        // already advanced it.
        loadData();
    }
    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void refreshData() {
        // Resetting to 1 makes the next response land with currentPage at 2, so the callback
        // replaces the list instead of appending to it.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    public void loadData() {
        CollectRequest request = new CollectRequest();
        // Sends the current page and advances the counter in one step; for example page 1 is sent
        // and currentPage becomes 2 before the call is queued.
        request.setPageNum(currentPage++);
        if(isLoginUser)
            request.setAid(ZPreference.getUserId());
        else
            request.setOtherAid(userId);
        // Collection endpoint filtered to comment entries; the final else branch uses the member
        // comment endpoint with a map body instead.
        if(newApi){
            request.setType("comment");
            APIClient
                    .getInstance().apiInterface.getMyCollection(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                        @Override
                        public void callBack(RespBody<ShouCangResponse> data) {

                            try {
                                // Returns before any counter or adapter update, so in that case
                                // currentPage stays advanced and the local layout keeps its
                                // load-more state.
                                if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                    return;
                                smartRefreshLayout.get().finishRefresh();
                                smartRefreshLayout.get().finishLoadMore();

                                refreshLayout.finishLoadMore();
                                if (!fail) {
                                    if (data.data != null && !data.data.getCommentList().isEmpty()) {
                                        // currentPage is already one past the page that was sent,
                                        // so a value of 2 or less means page 1: its rows replace
                                        // the list, and later pages are appended.
                                        if(currentPage <= 2) moreAdapter.setDataByRefresh(data.data.getCommentList());
                                        else moreAdapter.setData(data.data.getCommentList());
                                    } else {
                                        // An empty first page clears any rows already shown; an
                                        // empty later page marks the end of the data so load-more
                                        // stops.
                                        if(currentPage <= 2) moreAdapter.setDataByRefresh(new ArrayList<CommentDetail>());
                                        if(currentPage >= 2)
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        // Stepping back lets the next load ask for the same page
                                        // again; for example page 3 sent leaves currentPage at 4,
                                        // and an empty reply returns it to 3.
                                        currentPage--;
                                    }
                                } else {
                                    // A failed call also steps the counter back, so the same page
                                    // is requested on the next load.
                                    currentPage--;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

        }else if(newApi){
            request.setType("comment");
            APIClient
                    .getInstance().apiInterface.getMyCollection(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                        @Override
                        public void callBack(RespBody<ShouCangResponse> data) {

                            try {
                                if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                    return;
                                smartRefreshLayout.get().finishRefresh();
                                smartRefreshLayout.get().finishLoadMore();

                                refreshLayout.finishLoadMore();
                                if (!fail) {
                                    if (data.data != null && !data.data.getCommentList().isEmpty()) {
                                        if(currentPage <= 2) moreAdapter.setDataByRefresh(data.data.getCommentList());
                                        else moreAdapter.setData(data.data.getCommentList());
                                    } else {
                                        if(currentPage >= 2)
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        currentPage--;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

        }else {
            // In this branch the page and, for another member, otherAid are placed in the map
            // taken from ZR; the login id is not added here.
            Map dataMap = ZR.getDataMap();
            if (!isLoginUser)
                dataMap.put("otherAid", userId);
            // getPageNum returns the value sent, which is one less than currentPage after the
            // increment above.
            dataMap.put("pageNum", request.getPageNum());
            APIClient
                    .getInstance().apiInterface.memberComment(dataMap)
                    .enqueue(new ZCallBackWithProgress<RespBody<List<CommentDetail>>>() {
                        @Override
                        public void callBack(RespBody<List<CommentDetail>> data) {

                            try {
                                // This branch ends refresh and load-more only on the fragment's
                                // own layout and never reads the outer one.
                                refreshLayout.finishLoadMore();
                                refreshLayout.finishRefresh();
                                if (!fail) {
                                    if (data.data != null && !data.data.isEmpty()) {
                                        if(currentPage <= 2) moreAdapter.setDataByRefresh(data.data);
                                        else moreAdapter.setData(data.data);
                                    } else {
                                        // An empty or null reply always marks no more data here,
                                        // and currentPage is not stepped back.
                                        if(currentPage <= 2) moreAdapter.setDataByRefresh(new ArrayList<CommentDetail>());
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }
    @Override
    public void onPause() {
        // Lifecycle overrides: each reports the event to the tracing agent, then calls super, with
        // resume and start also reporting when super returns.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectAnswerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectAnswerFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectAnswerFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectAnswerFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * Trace unit slot declared for the tracing agent; this class does not read it.
     */
    public NBSTraceUnit _nbs_trace;
}
