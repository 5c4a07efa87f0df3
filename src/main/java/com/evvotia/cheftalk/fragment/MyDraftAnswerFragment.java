/*
 * Shows draft comments as a paged list fetched from memberDraft. onCreate builds the adapter,
 * onCreateView inflates and binds the views, and onViewCreated attaches the adapter, wires
 * load-more to loadData and fetches the first page at once. loadData sends a request with type
 * "comment" and the current page. Its callback stops the refresh spinners, then hands the comment
 * list to the adapter or marks the end of data. currentPage is the only paging state: loadData
 * reads and bumps it, refreshData resets it to 1, and the callback reads it to tell a first page
 * from a later one.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evvotia.cheftalk.adapter.MyAnsweresDraftAdapter;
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

import retrofit2.Callback;

/**
 * 我的 -- 查看更多 问题回复
 */
@NBSInstrumented
public class MyDraftAnswerFragment extends ZBaseFragment {

    public NBSTraceUnit _nbs_trace;
    MyAnsweresDraftAdapter moreAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    /**
     * Outer refresh layout, held weakly so this fragment does not keep it alive; every response is
     * dropped while it is null or cleared.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;
    /**
     * Refresh layout inside this fragment's own view; only its load-more state is driven here.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page number to request, starting at 1; loadData sends it and then increments it, so
     * while a request is in flight it is one ahead of the page sent.
     */
    int currentPage = 1;
    int type;
    public String sourceType;
    public String userId;
    public Member member;
    public boolean me;
    public boolean isLoginUser;
    public String gradeName;

    public MyDraftAnswerFragment() {
    }

    public MyDraftAnswerFragment(int type) {
        this.type = type;
    }

    /**
     * Wraps the given layout in a WeakReference; setSmartRefresh can replace it later.
     */
    public MyDraftAnswerFragment(int type, SmartRefreshLayout smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent covers the whole creation.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The adapter is made once per fragment instance, not in the view methods, so a recreated
        // view gets the same adapter back in onViewCreated.
        moreAdapter = new MyAnsweresDraftAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Begin and end markers bracket inflation and binding so the agent times view creation.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftAnswerFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(com.evvotia.cheftalk.R.layout.fragment_my_answer, container, false);
        // Binding must follow inflation; it fills moreRecyclerView and refreshLayout, which
        // onViewCreated uses right away.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftAnswerFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreRecyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext()));
        moreRecyclerView.setAdapter(moreAdapter);
        // Each pull-up on the inner layout asks for the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        Logger.d(this + "onViewCreated");
        // Fetches the first page as soon as the view exists.
        loadData();
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void refreshData() {
        // Resetting to 1 makes the next response count as a first page, so the callback sends it
        // to setDataByRefresh.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    public void loadData() {
        CollectRequest collectRequest = new CollectRequest();
        // Post-increment: the request carries the old value. Example: the first call sends page 1
        // and leaves currentPage at 2.
        collectRequest.setPageNum(currentPage++);
        collectRequest.setType("comment");


        Callback<RespBody<ShouCangResponse>> callback = new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
            @Override
            public void callBack(@NonNull RespBody<ShouCangResponse> response) {
                try {
                    // Without the outer layout the whole response is ignored, including the list
                    // update and the inner load-more state.
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();
                    // On a failed call the spinners are already stopped and the list is left as it
                    // was.
                    if (fail) {
                        return;
                    }
                    if (response.data != null && !response.data.getCommentList().isEmpty()) {
                        // currentPage is one past the page sent, so 2 or less means page 1. Sent
                        // 1, now 2, goes to setDataByRefresh; sent 2, now 3, goes to setData.
                        if (currentPage <= 2) {
                            moreAdapter.setDataByRefresh(response.data.getCommentList());
                        } else {
                            moreAdapter.setData(response.data.getCommentList());
                        }
                    } else {
                        // Null data or an empty list ends load-more on the inner layout;
                        // currentPage is not rolled back, so a later load asks for the following
                        // page.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // enqueue runs the call asynchronously; the callback above handles the result.
        APIClient.getInstance().apiInterface.memberDraft(collectRequest).enqueue(callback);
    }

    @Override
    public void onPause() {
        // Pause is reported before super; resume and start wrap super in begin and end markers.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftAnswerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftAnswerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftAnswerFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftAnswerFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
