/*
 * Shows a paged list of topics for the signed-in user or another member. Each load picks one of
 * three endpoints: memberDraft when draft is set, getMyCollection when newApi is set, and
 * memberTopic otherwise. The first two return a ShouCangResponse and read its topic list, while
 * the third returns the list directly. loadData sends currentPage and advances it, and each
 * callback uses the advanced value to tell a first page (currentPage 2) from later ones. The draft
 * and newApi callbacks drop the response when the outer SmartRefreshLayout reference is unset or
 * cleared.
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
import com.evvotia.cheftalk.resp.QuestionDetail;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyQuestionFragment extends BaseFragment {
    /**
     * Next page to request. All three endpoints share it, so a load after draft or newApi changes
     * continues the same count unless refreshData resets it.
     */
    int currentPage = 1;
    int type;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MyQuestionesAdapter moreAdapter;

    /**
     * Weak so the fragment does not keep the outer layout alive; only the draft and newApi
     * callbacks read it.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;

    public String userId;
    public String sourceType;

    public Member member;
    public String gradeName;
    /**
     * True sends the stored user id as aid. False reads member.getAid(), so in that case member
     * must be set before any load or loadData throws a NullPointerException.
     */
    public boolean isLoginUser;
    public boolean me;


    public MyQuestionFragment() {

    }

    public MyQuestionFragment(int type) {
        this.type = type;
    }

    public MyQuestionFragment(int type, SmartRefreshLayout smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance so it can be reattached if the view is recreated.
        moreAdapter = new MyQuestionesAdapter();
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
        // The first page is requested as soon as the view exists; later pages come from the
        // load-more listener or from loadMore.
        loadData();
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefresh) {
        this.smartRefreshLayout = smartRefresh;
    }

    @Override
    public void refreshData() {
        // Back to 1 so the next response counts as a first page and replaces the rows.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    public void loadData() {
        CollectRequest request = new CollectRequest();
        // Sends the current page, then advances it: after page 1 is sent, currentPage is 2 when
        // the callback runs.
        request.setPageNum(currentPage++);
        if (this.isLoginUser) {
            request.setAid(ZPreference.getUserId());
        } else {
            request.setOtherAid(member.getAid());
        }

        // draft is checked first and returns, so it takes precedence over newApi when both are
        // set.
        if (draft) {
            request.setType("topic");
            APIClient.getInstance().apiInterface.memberDraft(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                        @Override
                        public void callBack(RespBody<ShouCangResponse> response) {
                            // Without a live outer layout the response is dropped, and neither
                            // layout nor the adapter changes.
                            if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                return;
                            smartRefreshLayout.get().finishRefresh();
                            smartRefreshLayout.get().finishLoadMore();
                            refreshLayout.finishLoadMore();
                            if (!fail) {
                                // Empty or null data on a first page (currentPage 2) marks no more
                                // data, clears the list with null and steps back to 1. On a later
                                // page it marks no more data and steps back but keeps the existing
                                // rows.
                                if (response.data == null || response.data.getTopicList().isEmpty()) {
                                    if (currentPage >= 2)
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    if (currentPage <= 2)
                                        moreAdapter.setDataByRefresh(null);
                                    currentPage--;
                                } else {
                                    // A non-empty page replaces the rows when currentPage is 2 and
                                    // appends them when it is 3 or more.
                                    if (currentPage <= 2)
                                        moreAdapter.setDataByRefresh(response.data.getTopicList());
                                    else moreAdapter.setData(response.data.getTopicList());
                                }
                            } else {
                                // A failure steps back so the same page is retried.
                                currentPage--;
                            }
                        }
                    });
            return;
        }
        // Handles responses exactly like the draft branch; only the endpoint called differs.
        if (newApi) {
            request.setType("topic");

            APIClient.getInstance().apiInterface.getMyCollection(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                        @Override
                        public void callBack(RespBody<ShouCangResponse> response) {
                            if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                return;
                            smartRefreshLayout.get().finishRefresh();
                            smartRefreshLayout.get().finishLoadMore();
                            refreshLayout.finishLoadMore();
                            if (!fail) {
                                if (response.data == null || response.data.getTopicList().isEmpty()) {
                                    if (currentPage >= 2)
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    if (currentPage <= 2)
                                        moreAdapter.setDataByRefresh(null);
                                    currentPage--;
                                } else {
                                    if (currentPage <= 2)
                                        moreAdapter.setDataByRefresh(response.data.getTopicList());
                                    else moreAdapter.setData(response.data.getTopicList());
                                }
                            } else {
                                currentPage--;
                            }
                        }
                    });
            return;


        } else {
            // This branch finishes only the fragment's own layout, sets no type, never checks the
            // outer layout and never rolls currentPage back on an empty response, so any empty
            // response ends loading with no more data.
            APIClient.getInstance().apiInterface.memberTopic(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<List<QuestionDetail>>>() {
                        @Override
                        public void callBack(RespBody<List<QuestionDetail>> response) {
                            refreshLayout.finishLoadMore();
                            // Both the refresh and load-more states of the inner layout are
                            // finished, whichever of them started the load.
                            refreshLayout.finishRefresh();
                            if (!fail) {
                                if (response.data == null || response.data.isEmpty()) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    // Example: a refresh sends page 1 and leaves currentPage at 2,
                                    // so an empty reply clears the list. An empty reply to page 3
                                    // (currentPage 4) keeps the rows.
                                    if (currentPage <= 2)
                                        moreAdapter.setDataByRefresh(null);
                                } else {
                                    if (currentPage <= 2)
                                        moreAdapter.setDataByRefresh(response.data);
                                    else moreAdapter.setData(response.data);
                                }
                            } else {
                                // Only a failure steps back here, so the next load repeats the
                                // page.
                                currentPage--;
                            }
                        }
                    });
        }
    }

}
