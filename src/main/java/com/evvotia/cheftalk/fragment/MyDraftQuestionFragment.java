/*
 * Shows draft items from the memberDraft endpoint, requested with type topic, in a list that loads
 * further pages when the user pulls up. onCreate builds the adapter, onCreateView inflates and
 * binds the views, and onViewCreated attaches the adapter, registers the load-more listener and
 * fetches the first page. Every fetch goes through loadData, which sends the page held in
 * currentPage and advances the counter at once, so the reply handler sees a value one higher than
 * the page it asked for. The handler stops the spinners of both the weakly held outer layout and
 * this fragment's own layout, then replaces or appends rows.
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
import com.evvotia.cheftalk.adapter.MyDraftQuestionesAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class MyDraftQuestionFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;

    /**
     * Next page to request, starting at 1. loadData sends it and increments it at once, and
     * refreshData sets it back to 1.
     */
    int currentPage = 1;
    MyDraftQuestionesAdapter moreAdapter;

    /**
     * Outer refresh layout whose refresh and load-more spinners are stopped when a reply arrives.
     * It is held weakly, and when it is null or cleared the reply handler returns before touching
     * the list.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;
    int type;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);

        // One adapter per fragment instance; onViewCreated attaches it to the list each time the
        // view is built.
        moreAdapter = new MyDraftQuestionesAdapter();
    }


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Leaves type at 0 and smartRefreshLayout null; until setSmartRefresh supplies a layout, the
     * handler ignores every reply.
     */
    public MyDraftQuestionFragment() {
    }

    public MyDraftQuestionFragment(int type) {
        this.type = type;
    }

    public MyDraftQuestionFragment(int type, SmartRefreshLayout smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    public boolean isLoginUser;
    public String userId;
    public String gradeName;
    public Member member;
    public String sourceType;

    public boolean me;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftQuestionFragment", container);

        Logger.d(this + "onCreateView");
        // ButterKnife.bind fills moreRecyclerView and refreshLayout from this view, and
        // onViewCreated needs both to be set.
        View view = inflater.inflate(R.layout.fragment_my_answer, container, false);
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftQuestionFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreRecyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext()));
        moreRecyclerView.setAdapter(moreAdapter);
        // The listener only calls loadData, which advances the page itself.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }
        });

        Logger.d(this + "onViewCreated");
        loadData();
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void refreshData() {
        // Starting again from page 1 makes the reply see currentPage 2, so it replaces the rows
        // instead of appending.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    /**
     * Example: with currentPage 3 the request asks for page 3, currentPage becomes 4 before the
     * reply, and the handler appends the rows because 4 is above 2.
     */
    public void loadData() {
        CollectRequest collectRequest = new CollectRequest();
        collectRequest.setPageNum(currentPage++);
        collectRequest.setType("topic");

        APIClient.getInstance().apiInterface.memberDraft(collectRequest).enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
            @Override
            public void callBack(RespBody<ShouCangResponse> response) {
                try {
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();
                    // On failure the spinners are stopped, the page counter is stepped back and
                    // the shown rows stay as they are.
                    if (fail) {
                        currentPage--;
                        return;
                    }
                    // Clears a no-more-data state left from an earlier run, so a list reloaded
                    // from page 1 can page again.
                    if (currentPage <= 2) {
                        refreshLayout.setNoMoreData(false);
                    }
                    // A null body or an empty page marks the end of paging. An empty first page
                    // clears the rows, otherwise the rows already shown are kept.
                    if (response.data == null || response.data.getTopicList().isEmpty()) {
                        if (currentPage <= 2 && response.data != null) {
                            moreAdapter.setDataByRefresh(response.data.getTopicList());
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    // currentPage was already advanced, so <= 2 means the first page
                    if (currentPage <= 2) {
                        moreAdapter.setDataByRefresh(response.data.getTopicList());
                    } else {
                        moreAdapter.setData(response.data.getTopicList());
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, including one from a null response,
                    // is printed and not rethrown.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Lifecycle overrides from here on report to NBSFragmentSession around the matching super
        // call and change no list state.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftQuestionFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftQuestionFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftQuestionFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftQuestionFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility changes are reported before the base class handles them.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
