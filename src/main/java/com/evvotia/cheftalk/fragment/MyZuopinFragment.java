/*
 * Shows a member's products in a paged list, either published ones or drafts, chosen when the
 * fragment is built. loadData builds a request for the logged-in user or for another member. It
 * sends the current page number and advances the counter. Its callback then stops the outer and
 * inner refresh spinners and fills the matching adapter, replacing the data on the first page and
 * appending on later ones. The inner layout's load-more gesture calls loadData again, so the
 * counter carries the paging state from one call to the next. The lifecycle overrides pass through
 * to the superclass, wrapped in performance-session calls.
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
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;

import java.lang.ref.WeakReference;
import java.util.List;

@NBSInstrumented
public class MyZuopinFragment extends MeHistoryFragment {

    public NBSTraceUnit _nbs_trace;

    /**
     * Made visible only when the first published page comes back empty.
     */
    @BindView(R.id.empty_layout)
    View empty_layout;

    public MyZuopinFragment() {
    }

    /**
     * Stores the type code in the inherited type field and leaves the list in published mode.
     */
    public MyZuopinFragment(int typeCode) {
        super();
        this.type = typeCode;
    }

    /**
     * Through the weak reference, callbacks can tell when the outer refresh layout has been
     * collected and skip the update.
     */
    public MyZuopinFragment(int typeCode, WeakReference<SmartRefreshLayout> wRefreshLayout) {
        super();
        this.type = typeCode;
        this.smartRefreshLayout = wRefreshLayout;
    }

    /**
     * Selects draft mode by clearing isAll, and stores the type code and the outer refresh layout
     * as the other constructors do.
     */
    public MyZuopinFragment(int typeCode,boolean f, WeakReference<SmartRefreshLayout> wRefreshLayout) {
        super();
        this.type = typeCode;
        isAll=false;
        this.smartRefreshLayout = wRefreshLayout;
    }
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyZuopinFragment", container);
        Logger.d(this+"onCreateView");
        View view = inflater.inflate(R.layout.fragment_my_zuopin, container, false);
        // Binding has to follow inflation so that empty_layout and refreshLayout are set before
        // onViewCreated attaches the listener.
        ButterKnife.bind(this, view);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyZuopinFragment");
        return view;
    }

    /**
     * True loads published products and false loads drafts. Only the constructor that takes a
     * boolean sets it to false.
     */
    boolean isAll = true;

    @Override
    public void loadData() {

        // With no member there is nothing to request, and the page counter is left unchanged.
        if(member == null){
            return;
        }

        BaseRequest req = new BaseRequest();
        // The logged-in user's own id comes from stored preferences. Otherwise the viewed member's
        // id is sent as the other id.
        if (isLoginUser) {
            req.setAid(ZPreference.getUserId());
        }else{
            req.setOtherAid(member.getAid());
        }

        // The post-increment sends the current value and advances the counter before the reply
        // arrives, so inside the callback the requested page is currentPage minus one. For
        // example, sending page 1 leaves currentPage at 2.
        req.setPageNum(currentPage++);
        if(isAll) {
            APIClient.getInstance().apiInterface.getMyProduct(req).enqueue(new ZCallBackWithProgress<RespBody<List<Product>>>() {
                @Override
                public void callBack(RespBody<List<Product>> response) {
                    try {
                        // If the outer layout is gone, the reply is dropped entirely, including
                        // the fail check and the page rollback.
                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();
                        // All spinners stop before the outcome is checked, so a failed or empty
                        // reply still ends the loading animation.
                        refreshLayout.finishLoadMore();
                        if (fail) {
                            // Rolling the counter back lets the next load-more request the same
                            // page again.
                            currentPage--;
                            return;
                        }
                        if (response.data == null || response.data.isEmpty()) {
                            //空数据

                            if (currentPage >= 2) {
                                // When a request with page number 1 or higher comes back empty,
                                // load-more shows the no-more-data footer.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // A currentPage of 2 means page 1 was requested. An empty first page
                            // shows the empty view, while an empty later page hides it and keeps
                            // the items already loaded.
                            if (currentPage == 2) {
                                empty_layout.setVisibility(View.VISIBLE);
                            } else {
                                empty_layout.setVisibility(View.GONE);
                            }

                            // Undoing the increment keeps the counter pointing at the page that
                            // returned nothing.
                            currentPage--;
                            return;
                        }
                        // A reply to page 1 or earlier replaces the adapter's data; for example,
                        // asking for page 1 leaves currentPage at 2. Later pages are appended.
                        if (currentPage <= 2) {
                            moreAdapter.setDataByRefresh(response.data);
                        } else {
                            moreAdapter.setData(response.data);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }
        else {
            APIClient.getInstance().apiInterface.getMyProductDraft(req).enqueue(new ZCallBackWithProgress<RespBody<List<Product>>>() {
                @Override
                public void callBack(RespBody<List<Product>> response) {
                    try {
                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();
                        if (fail) {
                            return;
                        }
                        if (response.data == null || response.data.isEmpty()) {
                            //空数据

                            currentPage--;
                            return;
                        }
                        // Uses the same rule as the published list: the first page replaces the
                        // drafts and later pages append.
                        if (currentPage <= 2) {
                            draftFragmentAdapter.setDataByRefresh(response.data);
                        } else {
                            draftFragmentAdapter.setData(response.data);
                        }
                        //延迟刷新
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                    @Override
                                    public void run() {
                                        NBSRunnableInstrumentation.preRunMethod(this);
                                        // Runs 50 ms after the data is set, through a Handler
                                        // created on the callback's thread, and redraws the whole
                                        // draft list.
                                        draftFragmentAdapter.notifyDataSetChanged();
                                        NBSRunnableInstrumentation.sufRunMethod(this);
                                    }
                                }, 50);

                    } catch (Exception ex) {
                        // Printing the stack trace is itself guarded, so no exception leaves the
                        // callback.
                        try {
                            ex.printStackTrace();
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    }
                }
            });
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each load-more swipe on the inner layout requests the next page through loadData.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the superclass's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls around super.onResume let the agent time the superclass's resume
        // work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MyZuopinFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyZuopinFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MyZuopinFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MyZuopinFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility change is reported to the agent before the superclass handles it.
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
