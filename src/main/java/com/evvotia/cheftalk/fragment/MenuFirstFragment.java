/*
 * Shows one recipe category as a two-column grid that loads page by page from the server. The
 * arguments Bundle supplies the title, tag id and type. The first onResume requests page 1, and
 * each load-more swipe requests the next page. The shared response callback replaces the list for
 * page 1, appends later pages, and steps currentPage back when a later page comes back empty or
 * fails. isLoaded is set only by a non-failed response, so later resumes skip reloading, and
 * refreshData restarts from page 1. Each lifecycle override wraps its super call in NBS session or
 * trace calls.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MenuDishesAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.resp.ReciptRecommendList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MenuFirstFragment extends ZBaseFragment {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.draft_layout)
    LinearLayout draftLl;

    /**
     * Built in onViewCreated, so it is null until the view exists. Its category and tagName come
     * from title.
     */
    public MenuDishesAdapter mClassifyAdapter;
    /**
     * One-based page number. Load-more raises it before the request, and the callback lowers it
     * again when that request gives nothing.
     */
    private int currentPage = 1;
    /**
     * 分类名
     */
    private String title = "";

    private int mClassifyId;

    private int mClassifyType;

    /**
     * Stays false until a request returns without failure, even an empty one. Until then every
     * onResume requests page 1 again.
     */
    private boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MenuFirstFragment", container);
        View v = inflater.inflate(R.layout.fragment_account_my_answer, container, false);
        ButterKnife.bind(this, v);

        // With no arguments, title keeps "" and both ids stay 0, so the request is sent with tag 0
        // and type 0.
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("TOPIC_TITLE");
            mClassifyId = bundle.getInt("CONDITION");
            mClassifyType = bundle.getInt("SOURCE_TYPE");
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuFirstFragment");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout also holds a draft area that this screen never uses.
        draftLl.setVisibility(View.GONE);

        mClassifyAdapter = new MenuDishesAdapter(R.layout.menu_dishes_viewholder);
        // For a title of "Soup" this gives "Recipe_List_Soup_ChefApp_900074". It relies on title
        // already being read from the arguments in onCreateView.
        mClassifyAdapter.category = "Recipe_List_" + title + "_ChefApp_900074";
        mClassifyAdapter.tagName = title;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding((int) ZR.convertDpToPx(12.0F), 0, (int) ZR.convertDpToPx(12.0F), 0);
        recyclerView.setAdapter(mClassifyAdapter);
        // Only load-more is active, because page 1 is loaded from onResume or refreshData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // The page advances before the request, so a failed or empty reply must undo it in the
            // callback.
            currentPage += 1;
            getReciptList();
        });
    }

    @Override
    public void refreshData() {
        // Restarts from the first page. The callback then replaces the adapter data instead of
        // appending.
        currentPage = 1;
        getReciptList();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.evvotia.cheftalk.fragment.MenuFirstFragment");
        super.onResume();
        // Once any load has succeeded, returning to this fragment keeps the current list and page.
        if (isLoaded) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                    "com.evvotia.cheftalk.fragment.MenuFirstFragment");
            return;
        }
        // Resets paging and reads the arguments again before the first load.
        currentPage = 1;
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("TOPIC_TITLE");
            mClassifyId = bundle.getInt("CONDITION");
            mClassifyType = bundle.getInt("SOURCE_TYPE");
        }
        getReciptList();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuFirstFragment");
    }

    private void getReciptList() {

        RecipeRecommendRequest req = new RecipeRecommendRequest();
        req.setTagId(mClassifyId);
        req.setType(mClassifyType);
        req.setPageNum(currentPage);
        // The call is asynchronous. The callback reads currentPage at reply time, so a page change
        // made in between decides whether the reply replaces or appends.
        APIClient.getInstance().apiInterface.getReciptRecommendList(req).enqueue(new ZCallBackWithProgress<RespBody<List<ReciptRecommendList>>>() {

            @Override
            public void callBack(RespBody<List<ReciptRecommendList>> response) {
                try {
                    // Both indicators are stopped on every reply, so a spinner is not left
                    // running.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (!fail) {
                        isLoaded = true;
                        // For example, if page 3 comes back empty, currentPage returns to 2, and
                        // the next swipe asks for 3 again. An empty page 1 clears the grid. In
                        // both cases load-more is marked as having no more data.
                        if (response.data == null || response.data.isEmpty()) {
                            if (currentPage != 1) {
                                currentPage--;
                            } else {
                                mClassifyAdapter.setDataByRefresh(new ArrayList<>());
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it.
                        if (currentPage == 1) {
                            mClassifyAdapter.setDataByRefresh(response.data);
                        } else {
                            mClassifyAdapter.setData(response.data);
                        }
                    } else {
                        // On failure, isLoaded is left unchanged, and a later page is rolled back
                        // so it can be retried.
                        if (currentPage != 1) {
                            currentPage--;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that it covers the fragment's creation.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuFirstFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MenuFirstFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
