/*
 * Shows a paged list of messages of type 4 with pull-to-refresh and load-more. currentPage drives
 * the pageNum that loadData sends, with param.type = 4, to getMessageList. The response callback
 * replaces or extends the adapter, or shows the empty view, and rolls the page back on failure or
 * an empty page. A pull-to-refresh also posts a MessageEvent on the EventBus after starting the
 * request. A MessageUpEvent of type 4 triggers an automatic refresh.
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
import com.evvotia.cheftalk.adapter.MessageTongZhiFragmentAdapter;
import com.evvotia.cheftalk.bean.MessageUpEvent;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.receiver.MessageEvent;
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
public class MessageTongZhiFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    /**
     * This field has no binding annotation. onCreateView assigns it by hand with findViewById
     * after ButterKnife has bound the other views.
     */
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty)
    LinearLayout emptyLl;
    MessageTongZhiFragmentAdapter moreAdapter;

    /**
     * One-based page number. It is reset to 1 on refresh, raised before a load-more, and lowered
     * when that page fails or comes back empty.
     */
    int currentPage = 1;
    boolean isLoaded;
    /**
     * Starts as true and is set to true again in onStop.
     */
    boolean hidden = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // One adapter lives for the whole fragment instance and is attached to each new
        // RecyclerView in onViewCreated.
        moreAdapter = new MessageTongZhiFragmentAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageTongZhiFragment",container);
        Logger.d( this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_message_tongzhi, container, false);
        ButterKnife.bind(this, view);
        // The cast relies on R.id.refreshLayout in fragment_message_tongzhi being a
        // SmartRefreshLayout. This assignment must come before onViewCreated, which registers
        // listeners on it.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageTongZhiFragment");
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageTongZhiFragment");
        super.onResume();
        // Resuming clears any end-of-list state so load-more can run again. The check skips this
        // when no view has been created.
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(false);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageTongZhiFragment");

    }

    @Override
    public void onStop() {
        super.onStop();
        hidden = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreRecyclerView.setAdapter(moreAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This resets the no-more-data state and restarts at page 1. The MessageEvent is
                // posted right after the request is queued, not after its response arrives.
                refreshLayout.setNoMoreData(false);
                currentPage = 1;
                loadData();
                //EventBus事件发送
                EventBus.getDefault().post(new MessageEvent());
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised first because loadData reads currentPage. The callback lowers
                // it again if the page fails or is empty.
                currentPage++;
                loadData();
            }
        });
    }


    private void loadData() {
        Map dataMap = ZR.getDataMap();
        dataMap.put("pageNum", currentPage);

        // The request body has the shape {pageNum: currentPage, param: {type: 4}}. Type 4 matches
        // the MessageUpEvent type handled in onSetUpEvent.
        Map paramMap = ZR.getDataMap();
        paramMap.put("type", 4);
        dataMap.put("param", paramMap);

        APIClient.getInstance().apiInterface.getMessageList(dataMap)
                .enqueue(new ZCallBackWithProgress<RespBody<List<MessageList>>>(false) {
                    @Override
                    public void callBack(RespBody<List<MessageList>> response) {
                        try {

                            // Only these two finish calls are null-checked. The later view updates
                            // in this callback use refreshLayout and emptyLl directly.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                            // For example, if page 2 fails, currentPage returns to 1, so the next
                            // load-more asks for page 2 again. A failed page 1 leaves the list
                            // unchanged.
                            if (fail) {
                                if (currentPage != 1) {
                                    currentPage--;
                                }
                            } else {
                                isLoaded = true;

                                if (response.data != null && !response.data.isEmpty()) {

                                    if (moreAdapter != null) {

                                        // A first page replaces the list, hides the empty view,
                                        // re-enables load-more and scrolls to the top. Later pages
                                        // are passed to setData.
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
                                    // For example, an empty page 3 sets currentPage back to 2. An
                                    // empty first page clears the adapter, shows the empty view
                                    // and disables load-more. Both cases then mark that no more
                                    // data exists.
                                    if (currentPage != 1) {
                                        currentPage--;
                                    } else {
                                        emptyLl.setVisibility(View.VISIBLE);
                                        moreRecyclerView.setVisibility(View.GONE);
                                        refreshLayout.setEnableLoadMore(false);
                                        if (moreAdapter != null)
                                            moreAdapter.setDataByRefresh(new ArrayList<>());
                                    }
                                    // The footer stays in the end state until onRefresh or
                                    // onResume calls setNoMoreData(false).
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions from the view updates are printed and swallowed, so one
                            // bad response does not crash the fragment.
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetUpEvent(MessageUpEvent msg) {
        // Runs on the main thread. Only type 4 reaches autoRefresh, which waits 200 ms and then
        // fires the onRefresh listener above, including its MessageEvent post.
        if (msg.getType() == 4)
            refreshLayout.autoRefresh(200);

    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),this);
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.evvotia.cheftalk.fragment.MessageTongZhiFragment",this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MessageTongZhiFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change goes to the tracing session before the fragment's own handling.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser,this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
