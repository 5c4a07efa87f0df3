/*
 * Shows paged question search results in a pull-to-refresh list. The host sets condition and/or
 * tagName. loadData then fills one reused SearchRequest with them and the next page number, sends
 * it through APIClient, and the callback either replaces the adapter's rows (page 1) or hands them
 * to setData (later pages). currentPage is shared by the refresh, load-more and callback paths: it
 * moves forward when a request goes out and steps back when the request fails. refreshData
 * restarts from page 1 with load-more turned back on, while clear empties the list and stops
 * load-more.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.QuestionesSearchFragmentAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.request.SearchRequest;
import com.evvotia.cheftalk.resp.RecommendItem;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;

import java.util.List;

public class SearchQuestionFragment extends Fragment {

    /**
     * Number of the next page to request; starts at 1 and moves forward each time loadData sends a
     * request.
     */
    int currentPage = 1;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * A single request object serves every page; its keyword, tag name and page number are
     * overwritten on each load.
     */
    SearchRequest baseRequest = new SearchRequest();

    int type = 1;
    /**
     * condition and tagName are set from outside; while both are empty, loadData sends nothing.
     */
    public String condition;
    public String tagName;
    QuestionesSearchFragmentAdapter moreAdapter;

    public SearchQuestionFragment() {

    }

    /**
     * Sets the type on the request object as well, so every search sent from this instance carries
     * it.
     */
    public SearchQuestionFragment(int type) {
        this.type = type;
        baseRequest.setType(type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built in onCreate rather than onCreateView, so a recreated view is given
        // the same adapter and its rows.
        moreAdapter = new QuestionesSearchFragmentAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        View v = inflater.inflate(R.layout.fragment_question_search_result, container, false);
        // Fills the @BindView fields from this layout; moreRecyclerView and refreshLayout stay
        // null until this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Divider spacing of 15 dp, converted to pixels for the current screen.
        moreRecyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext(), (int) ZR.convertDpToPx(15)));
        moreRecyclerView.setAdapter(moreAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1, so the response replaces the rows instead
                // of following them.
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more continues from currentPage without resetting it.
                loadData();
            }
        });
        // The first load runs as soon as the view exists and does nothing if condition and tagName
        // are still empty.
        loadData();
        Logger.d(this + "onViewCreated");
    }

    public void refreshData() {
        // Turns load-more back on after an empty page or clear() has switched it off.
        refreshLayout.resetNoMoreData();
        currentPage = 1;
        loadData();
    }

    public void clear() {
        // Stops load-more and empties the list; currentPage returns to 1 so the next load counts
        // as a first page.
        refreshLayout.finishLoadMoreWithNoMoreData();
        currentPage = 1;
        moreAdapter.setDataByRefresh(null);
    }

    private void loadData() {
        if(StringUtil.isEmpty(condition) && StringUtil.isEmpty(tagName)) {
            return;
        }
        baseRequest.setKeyword(condition);
        baseRequest.setTagName(tagName);
        // Post-increment: the request carries the current number and the field moves past it, e.g.
        // page 1 is sent and currentPage becomes 2. The callback's currentPage <= 2 test depends
        // on this.
        baseRequest.setPageNum(currentPage++);
        if (StringUtil.isEmpty(condition) && StringUtil.isEmpty(tagName)) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            moreAdapter.setDataByRefresh(null);
        } else {
            APIClient.getInstance().apiInterface.searchQuestionListResult(baseRequest).enqueue(new ZCallBackWithProgress<RespBody<List<RecommendItem>>>() {
                @Override
                public void callBack(RespBody<List<RecommendItem>> response) {
                    // Both indicators are stopped before any other check, so the spinner ends on
                    // failure and on empty results too.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (fail) {
                        // The failed page is asked for again on the next load.
                        currentPage--;
                        return;
                    }
                    if (response.data == null || response.data == null || response.data.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // currentPage <= 2 means this was the page-1 response. Only then are the
                        // rows of the earlier results cleared; an empty later page keeps the rows
                        // already shown.
                        if (currentPage <= 2) {
                            moreAdapter.setDataByRefresh(null);
                        }
                    } else {
                        // A page-1 response replaces the list. Later pages, e.g. page 3 when
                        // currentPage is already 4, are passed to setData.
                        if (currentPage <= 2) {
                            moreAdapter.setDataByRefresh(response.data);
                        } else {
                            moreAdapter.setData(response.data);
                        }
                    }
                }
            });
        }
    }
}
