/*
 * Lists a member's works or drafts, choosing the endpoint from isAll and the inherited draft and
 * newApi flags. Views and most state come from MeHistoryFragment. onCreateView inflates its own
 * layout and binds the inner refresh layout, and onViewCreated adds a load-more hook after
 * super.onViewCreated. loadData fills one CollectRequest with the member id and page and picks one
 * of four calls. Each callback stops the spinners, then puts a first or later page into
 * moreAdapter or draftFragmentAdapter. An empty page rolls currentPage back, so the same page is
 * asked for again on the next load.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

import retrofit2.Callback;

@NBSInstrumented
public class MyDraftFragment extends MeHistoryFragment {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * True selects the three whole-list calls that fill moreAdapter; false selects
     * getMyProductDraft, which fills draftFragmentAdapter.
     */
    boolean isAll = true;
    public MyDraftFragment() {
        super();
    }

    public MyDraftFragment(int type) {
        super();
        this.type = type;
    }

    /**
     * type and the weak outer layout are stored in fields inherited from MeHistoryFragment.
     */
    public MyDraftFragment(int type, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public MyDraftFragment(int type, boolean isAll, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.type = type;
        this.isAll = isAll;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftFragment",
                container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(com.evvotia.cheftalk.R.layout.fragment_my_zuopin, container, false);
        // Binding after inflation fills refreshLayout, which onViewCreated needs for the load-more
        // hook.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftFragment");
        return view;
    }

    @Override
    public void loadData() {
        CollectRequest collectRequest = new CollectRequest();
        // For the member's own profile the id is sent as aid; for anyone else's it is sent as
        // otherAid.
        if (isLoginUser) {
            collectRequest.setAid(userId);
        } else {
            collectRequest.setOtherAid(userId);
        }
        // Sends the current page and advances. On the first load page 1 goes out and currentPage
        // becomes 2.
        collectRequest.setPageNum(currentPage++);
        // Within the whole list, draft takes precedence over newApi. With neither flag set, the
        // getMyProduct call is used, which returns a bare product list rather than a
        // ShouCangResponse.
        if (isAll) {
            if (draft) {
                collectRequest.setType("product");
                Callback<RespBody<ShouCangResponse>> callback = new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                    @Override
                    public void callBack(@NonNull RespBody<ShouCangResponse> response) {
                        try {
                            // Without the outer layout the response is ignored altogether.
                            if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                                return;
                            }
                            smartRefreshLayout.get().finishRefresh();
                            smartRefreshLayout.get().finishLoadMore();
                            // Both the outer layout and this fragment's own layout stop their
                            // spinners before the data is examined.
                            refreshLayout.finishLoadMore();
                            // A failed call leaves the list and the page counter as they were.
                            if (fail) {
                                return;
                            }
                            if (response.data != null && !response.data.getProductList().isEmpty()) {
                                // currentPage is one past the page sent, so 2 or less means page 1
                                // and goes to setDataByRefresh; later pages go to setData.
                                // Example: sent 2, counter 3, setData.
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(response.data.getProductList());
                                } else {
                                    moreAdapter.setData(response.data.getProductList());
                                }
                            } else {
                                // After the increment the counter is at least 2 whenever paging
                                // started at 1, so an empty reply ends load-more on the inner
                                // layout.
                                if (currentPage >= 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // Undo the increment so the next load asks for the same page
                                // again. Example: page 3 sent, counter 4, empty reply sets it back
                                // to 3.
                                currentPage--;
                            }
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                };

                // Drafts come from memberDraft with type "product".
                APIClient.getInstance().apiInterface.memberDraft(collectRequest).enqueue(callback);
            } // 如果新接口打开
            else if (newApi) {
                // Same type and the same ShouCangResponse handling as the draft branch, but sent
                // through getMyCollection.
                collectRequest.setType("product");
                Callback<RespBody<ShouCangResponse>> allCallBack = new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                    @Override
                    public void callBack(@NonNull RespBody<ShouCangResponse> response) {
                        try {
                            if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                                return;
                            }
                            smartRefreshLayout.get().finishRefresh();
                            smartRefreshLayout.get().finishLoadMore();
                            refreshLayout.finishLoadMore();
                            if (fail) {
                                return;
                            }
                            if (response.data != null && !response.data.getProductList().isEmpty()) {
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(response.data.getProductList());
                                } else {
                                    moreAdapter.setData(response.data.getProductList());
                                }
                            } else {
                                if (currentPage >= 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                currentPage--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                APIClient.getInstance().apiInterface.getMyCollection(collectRequest).enqueue(allCallBack);
            } else {
                // The reply is the product list itself, so data is checked for emptiness directly.
                Callback<RespBody<List<Product>>> allCallBack = new ZCallBackWithProgress<RespBody<List<Product>>>() {
                    @Override
                    public void callBack(@NonNull RespBody<List<Product>> response) {
                        try {
                            if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                                return;
                            }
                            smartRefreshLayout.get().finishRefresh();
                            smartRefreshLayout.get().finishLoadMore();
                            refreshLayout.finishLoadMore();
                            if (fail) {
                                return;
                            }
                            if (response.data != null && !response.data.isEmpty()) {
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(response.data);
                                } else {
                                    moreAdapter.setData(response.data);
                                }
                            } else {

                                if (currentPage >= 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                currentPage--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                APIClient.getInstance().apiInterface.getMyProduct(collectRequest).enqueue(allCallBack);
            }
        } else {
            // Partial list: results go to draftFragmentAdapter, and no type is set on the request.
            Callback<RespBody<List<Product>>> callback = new ZCallBackWithProgress<RespBody<List<Product>>>() {
                @Override
                public void callBack(@NonNull RespBody<List<Product>> response) {
                    try {
                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        // Only the outer layout is finished in this branch; the inner
                        // refreshLayout is not touched here.
                        smartRefreshLayout.get().finishLoadMore();
                        if (fail) {
                            return;
                        }
                        if (response.data != null && !response.data.isEmpty()) {
                            if (currentPage <= 2) {
                                draftFragmentAdapter.setDataByRefresh(response.data);
                            } else {
                                draftFragmentAdapter.setData(response.data);
                            }
                            // A second notifyDataSetChanged is posted 50 ms later on the looper of
                            // the thread running the callback, after the adapter has taken the new
                            // rows.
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
                            // Empty page: roll back so the same page is requested next time; this
                            // branch sets no no-more-data mark.
                            currentPage--;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            APIClient.getInstance().apiInterface.getMyProductDraft(collectRequest).enqueue(callback);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pull-up on the inner layout runs loadData, which follows whichever of the four
        // branches the flags select.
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
        // Begin and end markers bracket super so the agent times the resume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftFragment", this);
        // The session is reported as started before super, and the end marker follows it.
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyDraftFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
