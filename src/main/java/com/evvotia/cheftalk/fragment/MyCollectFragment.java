/*
 * Lists collected works, or a member's drafts, for the member in userId, reusing the adapters,
 * page counter and flags inherited from MeHistoryFragment. onCreateView inflates and binds its own
 * layout, and onViewCreated runs the parent's setup, then points load-more at this class's
 * loadData. loadData picks one of four requests: the collection endpoint filtered to "product"
 * when draft or newApi is set, getMyProduct otherwise, and getMyProductDraft when isAll is false.
 * All of them share the paging scheme in which currentPage is advanced when the request is sent
 * and stepped back when a page comes back empty. Responses are dropped when the outer refresh
 * layout reference is null or cleared.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Fragment whose loadData replaces the parent's, so any inherited call to loadData runs the
 * requests below.
 */
@NBSInstrumented
public class MyCollectFragment extends MeHistoryFragment {

    public MyCollectFragment(int type) {
        super();
        this.type = type;
    }

    /**
     * Takes an already wrapped reference, so the caller decides which outer layout the callbacks
     * finish.
     */
    public MyCollectFragment(int type, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        super();
        this.type = type;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Sets isAll to false, which sends loadData down the draft request path.
     */
    public MyCollectFragment(int type, boolean isAll, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        super();
        this.type = type;
        this.isAll = false;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Field initializers run after super() and before the rest of a constructor body, so the false
     * set by the three-argument constructor overwrites this default; the other constructors keep
     * true.
     */
    boolean isAll = true;

    public MyCollectFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_my_zuopin,
                container, false);
        // Binds the fields declared with @BindView, including refreshLayout below, to views in the
        // inflated layout.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectFragment");
        return view;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void loadData() {
        // Category and label are set on the shared adapter at the start of every load, before the
        // request goes out.
        moreAdapter.category = "PersonalCenter_My_Collection_ChefApp_900074";
        moreAdapter.labelA = "A::作品";
        CollectRequest request = new CollectRequest();
        // Unlike MyCollectAnswerFragment, userId is sent in both cases; only the field name
        // changes between aid and otherAid.
        if (isLoginUser)
            request.setAid(userId);
        else
            request.setOtherAid(userId);
        // Sends the current page and advances the counter; for example page 1 is sent and
        // currentPage becomes 2 before any reply.
        request.setPageNum(currentPage++);
        if (isAll) {
            // With draft set, the collection endpoint is queried for "product" entries and the
            // reply's product list is read.
            if (draft) {
                request.setType("product");
                APIClient
                        .getInstance().apiInterface.getMyCollection(request)
                        .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                            @Override
                            public void callBack(RespBody<ShouCangResponse> data) {
                                try {
                                    // Returns before any counter or adapter change, so in that
                                    // case currentPage stays advanced and the local layout keeps
                                    // its loading state.
                                    if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                        return;
                                    smartRefreshLayout.get().finishRefresh();
                                    smartRefreshLayout.get().finishLoadMore();

                                    refreshLayout.finishLoadMore();
                                    if (!fail) {
                                        if (data.data != null && !data.data.getProductList().isEmpty()) {
                                            // currentPage of 2 or less means page 1 was sent, so
                                            // its rows replace the list; later pages are appended.
                                            if(currentPage <= 2) moreAdapter.setDataByRefresh(data.data.getProductList());
                                            else moreAdapter.setData(data.data.getProductList());

                                        } else {
                                            // Past the first page an empty reply marks the end of
                                            // the data; in every case the counter steps back so
                                            // the same page is asked for next time, for example 4
                                            // back to 3.
                                            if(currentPage >= 2)
                                                refreshLayout.finishLoadMoreWithNoMoreData();
                                            currentPage--;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });

            } else {
                // Same collection request as the draft branch, used when newApi is set and draft
                // is not.
                if(newApi){
                    request.setType("product");
                    APIClient
                            .getInstance().apiInterface.getMyCollection(request)
                            .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                                @Override
                                public void callBack(RespBody<ShouCangResponse> data) {
                                    try {
                                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                            return;
                                        smartRefreshLayout.get().finishRefresh();
                                        smartRefreshLayout.get().finishLoadMore();

                                        refreshLayout.finishLoadMore();
                                        if (!fail) {
                                            if (data.data != null && !data.data.getProductList().isEmpty()) {
                                                if(currentPage <= 2) moreAdapter.setDataByRefresh(data.data.getProductList());
                                                else moreAdapter.setData(data.data.getProductList());
                                            } else {
                                                if(currentPage >= 2)
                                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                                currentPage--;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                }else {
                    // Otherwise the product endpoint is called, and the reply body is read as a
                    // plain product list.
                    APIClient
                            .getInstance().apiInterface.getMyProduct(request)
                            .enqueue(new ZCallBackWithProgress<RespBody<List<Product>>>() {
                                @Override
                                public void callBack(RespBody<List<Product>> data) {
                                    try {
                                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                            return;
                                        smartRefreshLayout.get().finishRefresh();
                                        smartRefreshLayout.get().finishLoadMore();

                                        refreshLayout.finishLoadMore();
                                        if (!fail) {
                                            if (data.data != null && !data.data.isEmpty()) {
                                                // Same rule as above: page 1 replaces the rows, and
                                                // later pages are appended.
                                                if (currentPage <= 2)
                                                    moreAdapter.setDataByRefresh(data.data);
                                                else moreAdapter.setData(data.data);
                                            } else {
                                                if (currentPage >= 2)
                                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                                currentPage--;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                }

            }
        } else {
            // Draft path, taken when isAll is false; it fills draftFragmentAdapter instead of
            // moreAdapter.
            APIClient
                    .getInstance().apiInterface.getMyProductDraft(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<List<Product>>>() {
                        @Override
                        public void callBack(RespBody<List<Product>> data) {
                            try {
                                if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                                    return;
                                smartRefreshLayout.get().finishRefresh();
                                // This path ends refresh and load-more only on the outer layout,
                                // not on the fragment's own refreshLayout.
                                smartRefreshLayout.get().finishLoadMore();
                                if (!fail) {
                                    if (data.data != null && !data.data.isEmpty()) {
                                        if(currentPage <= 2) draftFragmentAdapter.setDataByRefresh(data.data);
                                        else draftFragmentAdapter.setData(data.data);
                                        // After the rows are set, the adapter is notified again 50
                                        // ms later through a Handler bound to the current thread's
                                        // looper.
                                        new Handler().postDelayed(new Runnable() {
                                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                            @Override
                                            public void run() {
                                                NBSRunnableInstrumentation.preRunMethod(this);
                                                draftFragmentAdapter.notifyDataSetChanged();
                                                NBSRunnableInstrumentation.sufRunMethod(this);
                                            }
                                        }, 50);

                                    } else {
                                        // An empty or null draft reply steps the page back without
                                        // marking the end of the data, so load-more stays active.
                                        currentPage--;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    @Override
    public void onViewCreated(final View view,
                              Bundle savedInstanceState) {
        // The parent's setup runs first; the load-more listener set afterwards replaces any that
        // setup may have registered on the same layout.
        super.onViewCreated(view,
                savedInstanceState);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Starts fragment tracing before the parent's onCreate; the other lifecycle overrides
        // below report pause, resume, start and visibility the same way.
        NBSTraceEngine.startTracingInFragment(MyCollectFragment.this.getClass().getName());
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyCollectFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
    /**
     * Trace unit slot declared for the tracing agent; this class does not read it.
     */
    public NBSTraceUnit _nbs_trace;
}
