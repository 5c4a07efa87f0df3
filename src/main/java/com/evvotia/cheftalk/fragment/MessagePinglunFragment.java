/*
 * Shows a paged list of messages of type 1 in a RecyclerView with pull-to-refresh and load-more.
 * Both gestures set currentPage and call loadData, which sends pageNum and param.type = 1 to
 * getMessageList. The callback either replaces or extends the adapter, or shows the empty view,
 * and rolls currentPage back when a page fails or comes back empty. A MessageUpEvent of type 1 on
 * the EventBus starts an automatic refresh, and each non-empty page posts a MessageSetUpEvent(1).
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MessagePinglunFragmentAdapter;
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
public class MessagePinglunFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyLl;
    MessagePinglunFragmentAdapter moreAdapter;

    /**
     * One-based page number sent as pageNum. It is reset to 1 on refresh, raised before a
     * load-more, and lowered again when that page fails or returns nothing, so the next load-more
     * asks for the same page again.
     */
    int currentPage = 1;
    /**
     * Set to true on any response without the fail flag, whether or not it held items.
     */
    boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The adapter is created once per fragment instance, not per view, and onViewCreated
        // attaches it to each newly inflated RecyclerView.
        moreAdapter = new MessagePinglunFragmentAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessagePinglunFragment",container);
        Logger.d( this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_message_pinglun, container, false);
        // Binding must happen before onViewCreated, which uses moreRecyclerView and refreshLayout
        // straight away.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessagePinglunFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreRecyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This clears any earlier end-of-list state so load-more works again after the
                // list restarts at page 1.
                refreshLayout.setNoMoreData(false);
                currentPage = 1;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before loadData because loadData reads currentPage. If the
                // callback finds a failure or an empty page, it undoes this step.
                currentPage++;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessagePinglunFragment");
        super.onResume();
        // Resuming clears the no-more-data state so the footer can load again. The null check
        // skips this if no view is bound.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessagePinglunFragment");

    }

    @Override
    public void refreshData() {
        super.refreshData();
    }


    public void loadData() {
        // The request body has the shape {pageNum: currentPage, param: {type: 1}}. Type 1 is also
        // the MessageUpEvent type that onSetUpEvent reacts to.
        Map dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);

        Map paramMap = ZR.getDataMap();
        paramMap.put("type", 1);
        dataMap.put("param", paramMap);

        APIClient.getInstance().apiInterface.getMessageList(dataMap)
                .enqueue(new ZCallBackWithProgress<RespBody<List<MessageList>>>(false) {
                    @Override
                    public void callBack(RespBody<List<MessageList>> response) {
                        try {

                            // Both indicators are finished on every response, because the callback
                            // cannot tell whether a refresh or a load-more started the request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();

                            // For example, if page 3 fails, currentPage drops back to 2 and the
                            // next load-more requests page 3 again. A failed page 1 leaves the
                            // counter and the shown data as they were.
                            if (fail) {
                                if (currentPage != 1) {
                                    currentPage--;
                                }
                            } else {

                                isLoaded = true;

                                if (response.data != null && !response.data.isEmpty()) {

                                    // This is posted for every page that holds items, on refresh
                                    // and on load-more alike.
                                    EventBus.getDefault().post(new MessageSetUpEvent(1));

                                    if (moreAdapter != null) {

                                        // Page 1 replaces the adapter contents, re-enables
                                        // load-more (which an earlier empty page 1 may have turned
                                        // off) and scrolls back to the top. Later pages go through
                                        // setData instead.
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


                                } else {
                                    // For example, an empty page 4 sets currentPage back to 3. An
                                    // empty page 1 clears the list, shows the empty view and turns
                                    // load-more off. Both cases then mark the end of the data.
                                    if (currentPage != 1) {
                                        currentPage--;
                                    } else {
                                        emptyLl.setVisibility(View.VISIBLE);
                                        moreRecyclerView.setVisibility(View.GONE);
                                        refreshLayout.setEnableLoadMore(false);
                                        if (moreAdapter != null)
                                            moreAdapter.setDataByRefresh(new ArrayList<>());
                                    }
                                    // After this the footer stops loading until onRefresh or
                                    // onResume calls setNoMoreData(false).
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while updating the views is printed and
                            // dropped. The refresh and load-more indicators have already been
                            // finished above.
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Runs on the main thread. autoRefresh(200) starts the refresh animation after a 200 ms delay,
     * and that fires the onRefresh listener, so the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetUpEvent(MessageUpEvent msg) {
        if (msg.getType() == 1)
            refreshLayout.autoRefresh(200);

    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),this);
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.evvotia.cheftalk.fragment.MessagePinglunFragment",this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessagePinglunFragment");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported to the tracing session before the normal fragment
        // handling runs.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
