/*
 * Lists the comments a member has written, page by page, in a RecyclerView backed by
 * MyAnsweresAdapter. onViewCreated adds the divider, attaches the adapter and requests the first
 * page; the inner layout's load-more listener and the host's refreshData and loadMore issue
 * further requests. Each request sends currentPage and advances it, and the callback uses the
 * advanced value to choose between replacing and appending. It rolls the counter back on an empty
 * page or a failed call. Results are applied only while an outer SmartRefreshLayout is set and
 * still reachable.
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
import com.evvotia.cheftalk.adapter.MyAnsweresAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.resp.CommentDetail;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class MyAnswerFragment extends ZBaseFragment {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The NBS calls bracket the super call so the base fragment's resume work falls between
        // begin and end; onStart is wrapped the same way.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyAnswerFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyAnswerFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyAnswerFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyAnswerFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    public boolean me;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    MyAnsweresAdapter moreAdapter;

    /**
     * When the viewer is not the logged-in user, this member's aid is sent as otherAid.
     */
    public Member member;
    public String gradeName;
    public String userId;
    public String sourceType;
    public boolean isLoginUser;

    public MyAnswerFragment(){
    }

    public MyAnswerFragment(int type){
        this.type = type;
    }

    /**
     * The outer layout is wrapped weakly, so the callbacks see null once it has been collected.
     */
    public MyAnswerFragment(int type, SmartRefreshLayout smartRefreshLayout){
        super();
        this.type = type;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before onViewCreated attaches it.
        moreAdapter = new MyAnsweresAdapter();
        moreAdapter.category = "PersonalCenter_My_ChefApp_900074";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyAnswerFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_my_answer, container, false);
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyAnswerFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TaskDividerWithLastItem draws the separators between comment rows.
        moreRecyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext()));
        moreRecyclerView.setAdapter(moreAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        Logger.d(this + "onViewCreated");
        // On a fresh instance this requests page 1, and the response replaces the adapter's
        // contents.
        loadData();
    }

    int type;

    // 默认刷新是最新
    int currentPage = 1;

    public WeakReference<SmartRefreshLayout> smartRefreshLayout;

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> sRefreshLayout){
        smartRefreshLayout = sRefreshLayout;
    }

    @Override
    public void refreshData() {
        // Going back to 1 makes the next response replace the list instead of appending to it.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    public void loadData(){
        // Starts from the shared map supplied by ZR, then adds paging and filter keys.
        Map data = ZR.getDataMap();

        // otherAid is added only for another member whose Member object is set; otherwise the
        // request carries just the base map plus pageNum and type.
        if(!isLoginUser && member != null) {
            data.put("otherAid", member.getAid());
        }
        // Post-increment: page 1 is sent and the field becomes 2 before the callback runs.
        data.put("pageNum", this.currentPage++);
        // The fixed "comment" type selects written comments from memberComment.
        data.put("type", "comment");

        APIClient.getInstance().apiInterface.memberComment(data).enqueue(new ZCallBackWithProgress<RespBody<List<CommentDetail>>>(){
            @Override
            public void callBack(RespBody<List<CommentDetail>> response) {
                try {
                    // Without a live outer layout the callback stops here, so neither layout is
                    // finished and the page is not applied.
                    if(smartRefreshLayout ==null || smartRefreshLayout.get() == null){
                        return;
                    }

                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    // Only the inner layout's load-more state is closed here; its refresh state is
                    // not touched.
                    refreshLayout.finishLoadMore();

                    if(!fail){
                        if (response.data != null && !response.data.isEmpty()) {
                            // A counter of 2 or less means page 1 was requested, so the rows
                            // replace the list; higher values append.
                            if (currentPage <= 2) {
                                moreAdapter.setDataByRefresh(response.data);
                            } else {
                                moreAdapter.setData(response.data);
                            }
                        } else {
                            // An empty page after a request for page 1 or later (counter at 2 or
                            // more) tells the inner layout there is nothing more to load.
                            if(currentPage >= 2) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Rolls back so the same page is requested again; for example, asking
                            // for page 4 leaves the counter at 5, an empty reply brings it back to
                            // 4.
                            --currentPage;
                        }
                    } else {
                        // A failed call also gives the page number back, so the next load retries
                        // that page rather than skipping it.
                        --currentPage;
                    }
                }catch (Exception e){
                    // Exceptions raised while applying the response are printed and swallowed,
                    // leaving currentPage wherever it got to.
                    e.printStackTrace();
                }

            }
        });
    }
}
