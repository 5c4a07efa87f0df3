/*
 * Shows the member's product drafts in draftFragmentAdapter, fetched page by page from memberDraft
 * with type "product". It reuses MeHistoryFragment's fields and setup, inflates fragment_my_zuopin
 * and adds a load-more hook on the inner refresh layout. Each loadData call tags the adapter,
 * attaches it and sends the current page. Its callback stops the spinners, then places the page.
 * When nothing comes back, it clears the list on page 1 and rolls the page counter back.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Callback;

/**
 * 草稿列表
 */
@NBSInstrumented
public class MyDraftProductFragment extends MeHistoryFragment {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean isAll = true;
    public MyDraftProductFragment() {
        super();
    }

    public MyDraftProductFragment(int type) {
        super();
        this.type = type;
    }

    /**
     * type and the weak outer layout are stored in fields inherited from MeHistoryFragment.
     */
    public MyDraftProductFragment(int type, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public MyDraftProductFragment(int type, boolean isAll, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.type = type;
        this.isAll = false;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftProductFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(com.evvotia.cheftalk.R.layout.fragment_my_zuopin, container, false);
        // Binding after inflation fills refreshLayout, which onViewCreated needs for the load-more
        // hook.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftProductFragment");
        return view;
    }

    @Override
    public void loadData() {
        // Each call, load-more included, sets the adapter's category and attaches it to
        // moreRecyclerView, so the list shows draftFragmentAdapter from the first load on.
        draftFragmentAdapter.category = "PersonalCenter_My_Drafts_ChefApp_900074";
        moreRecyclerView.setAdapter(draftFragmentAdapter);
        CollectRequest collectRequest = new CollectRequest();
        // For the member's own profile the id is sent as aid; for anyone else's it is sent as
        // otherAid.
        if (isLoginUser) {
            collectRequest.setAid(userId);
        } else {
            collectRequest.setOtherAid(userId);
        }
        // Post-increment: the first call sends page 1 and leaves currentPage at 2.
        collectRequest.setPageNum(currentPage++);
        collectRequest.setType("product");
        Callback<RespBody<ShouCangResponse>> callback = new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
            @Override
            public void callBack(@NonNull RespBody<ShouCangResponse> response) {
                try {
                    // Without the outer layout the response is ignored, including the list update.
                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                        return;
                    }
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishLoadMore();
                    // A failed call leaves the list and the page counter unchanged.
                    if (fail) {
                        return;
                    }
                    if (response.data != null && !response.data.getProductList().isEmpty()) {
                        // currentPage is one past the page sent, so 2 or less means page 1 and
                        // goes to setDataByRefresh; later pages go to setData.
                        if (currentPage <= 2) {
                            draftFragmentAdapter.setDataByRefresh(response.data.getProductList());
                        } else {
                            draftFragmentAdapter.setData(response.data.getProductList());
                        }
                    } else {
                        // An empty first page clears the list. With the counter at 2 both checks
                        // pass: sent 1, now 2, list emptied, load-more ended, counter back to 1.
                        if (currentPage <= 2) {
                            draftFragmentAdapter.setDataByRefresh(new ArrayList<>());
                        }
                        if (currentPage >= 2) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Roll back so the next request repeats the same page; starting from 1,
                        // the counter never drops below 1 here.
                        currentPage--;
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull-up on the inner layout fetches the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent covers the parent's setup.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftProductFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MyDraftProductFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftProductFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftProductFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
