/*
 * Shows a paged list of collected topics for either the signed-in user or another user, loading
 * pages through getMyCollection. Loading starts in onViewCreated and continues from the load-more
 * listener, refreshData and loadMore, all of which go through loadData. currentPage is shared
 * between each request and its callback. loadData sends the current value and advances it, and the
 * callback reads the advanced value to choose between replacing rows, appending rows or stepping
 * back. The callback also finishes the outer SmartRefreshLayout held by weak reference, and it
 * does nothing when that reference is unset or already cleared.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MyQuestionesAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.fragment.base.BaseFragment;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;

import java.lang.ref.WeakReference;

public class MyCollectQuestionFragment extends BaseFragment {
    /**
     * Next page number to request. It starts at 1, is advanced by each request, and is stepped
     * back after a failure or an empty page.
     */
    int currentPage = 1;
    int type;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyQuestionesAdapter moreAdapter;

    /**
     * Held weakly so this fragment does not keep the outer layout alive; it is set by the
     * two-argument constructor or by setSmartRefresh.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;

    public String userId;
    public String sourceType;

    public Member member;
    public String gradeName;
    /**
     * Chooses the requester: true sends the stored user id as aid, and false sends userId as
     * otherAid. userId must therefore be set before loading another user's list.
     */
    public boolean isLoginUser;
    public boolean me;


    public MyCollectQuestionFragment() {

    }

    public MyCollectQuestionFragment(int type) {
        this.type = type;
    }

    public MyCollectQuestionFragment(int type,SmartRefreshLayout smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout =new WeakReference<>( smartRefreshLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created per fragment instance rather than per view, so the same adapter
        // is reattached if the view is recreated.
        moreAdapter = new MyQuestionesAdapter();
        moreAdapter.category = "PersonalCenter_My_Collection_ChefApp_900074";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        View root = inflater.inflate(R.layout.fragment_my_answer, container, false);
        ButterKnife.bind(this, root);
        return root;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        moreRecyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext()));
        moreRecyclerView.setAdapter(moreAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }


        });

        Logger.d(this + "onViewCreated");
        loadData();
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefresh) {
        this.smartRefreshLayout = smartRefresh;
    }

    @Override
    public void refreshData() {
        // Resetting to 1 makes the next response count as a first page, so it replaces the list
        // instead of appending to it.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    public void loadData() {
        CollectRequest request = new CollectRequest();
        // Post-increment: page 1 is sent and currentPage becomes 2 before the callback runs, which
        // is why the callback compares against 2.
        request.setPageNum(currentPage++);
        if (this.isLoginUser){
            request.setAid(ZPreference.getUserId());
        }else {
            request.setOtherAid(userId);
        }
        request.setType("topic");
        APIClient.getInstance().apiInterface.getMyCollection(request)
                .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                    @Override
                    public void callBack(RespBody<ShouCangResponse> response) {
                        // Returns before touching either layout or the adapter, so the whole
                        // response is dropped when no outer layout is available.
                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null) return;
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();
                        refreshLayout.finishLoadMore();
                        if (!fail) {
                            // Example: a first load sends page 1 and leaves currentPage at 2. An
                            // empty list then marks no more data, replaces the rows with that
                            // empty list, and steps back to 1 so the next load asks for page 1
                            // again. If data itself is null, the rows stay unchanged.
                            if (response.data == null || response.data.getTopicList().isEmpty()) {
                                if (currentPage >= 2) refreshLayout.finishLoadMoreWithNoMoreData();
                                if (currentPage <= 2 && response.data != null) moreAdapter.setDataByRefresh(response.data.getTopicList());
                                currentPage--;
                            } else {
                                // After page 3 is sent, currentPage is 4, so the rows are
                                // appended; a first page (currentPage 2) replaces them.
                                if (currentPage <= 2) moreAdapter.setDataByRefresh(response.data.getTopicList());
                                else moreAdapter.setData(response.data.getTopicList());
                            }
                        } else {
                            // A failed call steps back so the same page is requested next time.
                            currentPage--;
                        }
                    }
                });
    }


}
