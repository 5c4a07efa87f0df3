/*
 * Shows recipes in a two-column grid: when from is zan, they come from the getMyThumUp endpoint
 * for userId; otherwise they are the stored user's collection from getMyCollection. The from
 * value, given to a constructor, also sets the adapter's from value and its category label in
 * onCreate. Paging differs from the sibling fragments: the load-more listener advances currentPage
 * and loadData sends it unchanged, so the reply handler compares against 1 for the first page.
 * Failed or empty replies step the counter back when it is above 1, while refreshData and a
 * RecipeEvent both reset paging to page 1 and re-enable loading more.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.evvotia.cheftalk.adapter.MyZanRecipeAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.receiver.RecipeEvent;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public class MyZanRecipeFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;
    private MyZanRecipeAdapter moreAdapter;
    /**
     * Page the next loadData sends; only the load-more listener raises it, and failure or an empty
     * reply lowers it again unless it is 1.
     */
    int currentPage = 1;
    /**
     * Chooses the endpoint in loadData and the adapter label in onCreate; null when the
     * no-argument constructor is used, which selects the collection branch and the second label.
     */
    private String from;
    public boolean me;

    public WeakReference<SmartRefreshLayout> smartRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        moreAdapter = new MyZanRecipeAdapter(R.layout.menu_dishes_viewholder);
        moreAdapter.setFrom(from);
        // Any from other than collect, including null, picks the second label.
        moreAdapter.category = "collect".equals(from) ? "PersonalCenter_My_Collection_ChefApp_900074"
                : "PersonalCenter_My_Praises_ChefApp_900074";
    }


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Leaves from, userId and smartRefreshLayout null, so loadData uses the collection endpoint
     * and replies are ignored until setSmartRefresh supplies a layout.
     */
    public MyZanRecipeFragment() {
    }

    public MyZanRecipeFragment(String from, SmartRefreshLayout smartRefreshLayout) {
        this.from = from;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    /**
     * Takes an existing weak reference as is, sharing it with the caller instead of wrapping the
     * layout again.
     */
    public MyZanRecipeFragment(String from, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.from = from;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Used as aid only on the zan branch; the collection branch reads the id from ZPreference
     * instead.
     */
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyZanRecipeFragment", container);

        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_my_answer, container, false);
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyZanRecipeFragment");
        return view;
    }

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        moreRecyclerView.setLayoutManager(gridLayoutManager);
        // Adds 9dp of horizontal padding on each side, converted to pixels and truncated to int.
        moreRecyclerView.setPadding((int) ZR.convertDpToPx(9f), 0, (int) ZR.convertDpToPx(9f), 0);
        moreRecyclerView.setAdapter(moreAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is advanced here, before loadData, because loadData itself sends
                // currentPage without changing it.
                currentPage++;
                loadData();
            }
        });
        loadData();
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void refreshData() {
        // Clears any no-more-data state so that paging works again after the list reloads from
        // page 1.
        refreshLayout.setNoMoreData(false);
        currentPage = 1;
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecipeEvent(RecipeEvent recipeEvent) {
        refreshLayout.setNoMoreData(false);
        currentPage = 1;
        loadData();
    }

    public void loadData() {
        CollectRequest collectRequest = new CollectRequest();
        // Sends currentPage as is; the caller decides which page it is.
        collectRequest.setPageNum(currentPage);
        if ("zan".equals(from)) {
            collectRequest.setAid(userId);
            APIClient.getInstance().apiInterface.getMyThumUp(collectRequest).enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                @Override
                public void callBack(RespBody<ShouCangResponse> response) {
                    try {
                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();
                        refreshLayout.finishLoadMore();
                        // Example: after two pulls currentPage is 3; a failed reply lowers it to
                        // 2, so the next pull asks for page 3 again. Page 1 is never lowered, so a
                        // retry of the first page still sends 1.
                        if (fail) {
                            if (currentPage != 1) {
                                currentPage--;
                            }
                            return;
                        }

                        // A null reply body, a null list or an empty list ends paging. On page 1
                        // the rows are cleared with an empty list; on later pages the counter
                        // steps back and the rows stay.
                        if (response.data == null || response.data.getRecipeDetailsList() == null || response.data.getRecipeDetailsList().isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                moreAdapter.setDataByRefresh(new ArrayList<>());
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Page 1 replaces the rows, later pages append to them.
                        if (currentPage == 1) {
                            moreAdapter.setDataByRefresh(response.data.getRecipeDetailsList());
                        } else {
                            moreAdapter.setData(response.data.getRecipeDetailsList());
                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply is printed and not rethrown.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // The collection branch uses the id stored in ZPreference rather than userId, and
            // calls initSingData on the request before sending it.
            collectRequest.setAid(ZPreference.getUserId());
            collectRequest.initSingData();
            APIClient.getInstance().apiInterface.getMyCollection(collectRequest).enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                @Override
                public void callBack(RespBody<ShouCangResponse> response) {
                    try {
                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();
                        refreshLayout.finishLoadMore();
                        if (fail) {
                            if (currentPage != 1) {
                                currentPage--;
                            }
                            return;
                        }

                        // Same end-of-paging rule as the zan branch, applied to getRecipeList.
                        if (response.data == null || response.data.getRecipeList().isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                moreAdapter.setDataByRefresh(new ArrayList<>());
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        if (currentPage == 1) {
                            moreAdapter.setDataByRefresh(response.data.getRecipeList());
                        } else {
                            moreAdapter.setData(response.data.getRecipeList());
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
        // Lifecycle overrides from here on only report to NBSFragmentSession around the matching
        // super call.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyZanRecipeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyZanRecipeFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyZanRecipeFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.evvotia.cheftalk.fragment.MyZanRecipeFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
