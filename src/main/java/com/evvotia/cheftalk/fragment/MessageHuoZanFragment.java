/*
 * Shows a paged list of messages, requested with type 2, in a pull-to-refresh layout. The refresh
 * listener sets currentPage to 1 and the load-more listener raises it before each loadData call.
 * The response callback lowers it again on failure or on an empty later page. Each non-empty page
 * posts MessageSetUpEvent(2), and a delivered MessageUpEvent of type 2 triggers an automatic
 * refresh.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MessageHuoZanFragmentAdapter;
import com.evvotia.cheftalk.bean.MessageSetUpEvent;
import com.evvotia.cheftalk.bean.MessageUpEvent;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.MessageList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class MessageHuoZanFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.empty)
    LinearLayout emptyLl;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    MessageHuoZanFragmentAdapter moreAdapter;
    /**
     * 1-based number sent as pageNum. It is moved before the request and moved back by the
     * callback when that page brings nothing.
     */
    int currentPage = 1;

    /**
     * Becomes true on the first successful response, whether or not it held data, and is not
     * cleared in this class.
     */
    boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());

        super.onCreate(savedInstanceState);
        // Created in onCreate, ahead of the view, and attached to the RecyclerView in
        // onViewCreated.
        moreAdapter = new MessageHuoZanFragmentAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageHuoZanFragment", container);

        Logger.d(this + "onCreateView");
        // Reuses the layout of the type 3 list. The bind call fills the @BindView fields before
        // onViewCreated dereferences them.
        View view = inflater.inflate(R.layout.fragment_message_pinglun, container, false);
        ButterKnife.bind(this, view);

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageHuoZanFragment");
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageHuoZanFragment");

        super.onResume();
        // Each resume re-enables loading more pages after an earlier end-of-list. The null check
        // covers the case where no view has been bound.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }

        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageHuoZanFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreRecyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh clears the end-of-list state and restarts from page 1.
                refreshLayout.setNoMoreData(false);
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Optimistic increment. For example, from page 4 this requests page 5, and the
                // callback returns it to 4 if page 5 fails or is empty.
                currentPage++;
                loadData();
            }
        });
    }

    private void loadData() {
        // The request body is {pageNum: currentPage, param: {type: 2}}. Only the type value
        // differs from the type 3 list.
        Map<String, Object> map = ZR.getDataMap();
        map.put("pageNum", currentPage);

        Map<String, Object> map2 = ZR.getDataMap();
        map2.put("type", 2);

        map.put("param", map2);

        APIClient.getInstance().apiInterface.getMessageList(map).enqueue(
                new ZCallBackWithProgress<RespBody<List<MessageList>>>(false) {
                    @Override
                    public void callBack(RespBody<List<MessageList>> response) {
                        try {
                            // Both indicators are stopped, since this one callback answers both
                            // refresh and load-more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            // A failed page above 1 is taken back so it is asked for again next
                            // time. Page 1 is never lowered.
                            if (fail) {
                                if (currentPage != 1) {
                                    currentPage--;
                                }
                            } else {// 请求成功


                                isLoaded = true;
                                // An empty first page switches to the empty view, disables
                                // load-more and clears the adapter. An empty later page only
                                // undoes the page increment.
                                if (response.data == null || response.data.isEmpty()) {
                                    if (currentPage == 1) {
                                        emptyLl.setVisibility(View.VISIBLE);
                                        moreRecyclerView.setVisibility(View.GONE);

                                        refreshLayout.setEnableLoadMore(false);
                                        if (moreAdapter != null) {
                                            moreAdapter.setDataByRefresh(new ArrayList<>());
                                        }
                                    } else {
                                        currentPage--;
                                    }
                                    // Runs for either empty case, leaving the footer in its
                                    // no-more-data state until the next refresh or resume.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    EventBus.getDefault().post(new MessageSetUpEvent(2));
                                    if (moreAdapter != null) {
                                        // The first page replaces the adapter contents, shows the
                                        // list, enables load-more and scrolls back to position 0.
                                        // Later pages go to setData.
                                        if (currentPage == 1) {
                                            emptyLl.setVisibility(View.GONE);
                                            moreRecyclerView.setVisibility(View.VISIBLE);
                                            refreshLayout.setEnableLoadMore(true);
                                            moreAdapter.setDataByRefresh(response.data);
                                            moreRecyclerView.smoothScrollToPosition(0);
                                        } else {
                                            moreAdapter.setData(response.data);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }


                }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetUpEvent(MessageUpEvent msg) {
        // Reacts to type 2 only. autoRefresh(200) begins a refresh after 200 ms, which calls
        // onRefresh and then loadData.
        if (msg.getType() == 2) {
            refreshLayout.autoRefresh(200);
        }

    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageHuoZanFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageHuoZanFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
