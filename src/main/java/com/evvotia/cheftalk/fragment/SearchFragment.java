/*
 * Shows product search results page by page in a RecyclerView inside a SmartRefreshLayout. Callers
 * set the public condition and tagName fields and call refreshData or clear; onViewCreated,
 * pull-to-refresh and load-more all go through loadData, which sends a SearchRequest and hands the
 * result list to MoreFragmentAdapter. currentPage is the shared cursor: loadData sends its value
 * and then advances it, the refresh paths reset it to 1, and a failed request steps it back. The
 * type given to the constructor picks the request type and the adapter's label.
 */
package com.evvotia.cheftalk.fragment;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.MoreFragmentAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.SearchRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.SpaceItemDecoration;
import com.evvotia.cheftalk.util.StringUtil;

import java.util.List;

public class SearchFragment extends Fragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MoreFragmentAdapter moreAdapter;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;
    int currentPage = 1;
    /**
     * One request object is reused across calls; its type is set once in the constructor, and
     * keyword, tag name and page number are overwritten on each loadData.
     */
    SearchRequest baseRequest = new SearchRequest();
    int type = 1;

    public String condition;
    public String tagName;

    /**
     * Leaves type at 1 and does not call setType on the request.
     */
    public SearchFragment() {

    }

    public SearchFragment(int type) {
        super();
        this.type = type;
        baseRequest.setType(type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        moreAdapter = new MoreFragmentAdapter();
        moreAdapter.category = "ChefTalk_SearchResults_ChefApp_900074";
        String A = "";
        // Type 1, type 2 and every other value each pick a different label, stored on the adapter
        // as "A::" followed by that label.
        if (type == 1){
            A = "推荐";
        }else if(type == 2){
            A = "人气";
        }else {
            A = "最新";
        }
        moreAdapter.labelA = "A::" + A;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_newest, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int[] attrs = new int[]{android.R.attr.listDivider};

        TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs);
        Drawable divider = styledAttributes.getDrawable(0);
        // The staggered_space dimension, in pixels, is both the divider's side inset and the
        // spacing given to SpaceItemDecoration.
        int margin = getResources().getDimensionPixelSize(R.dimen.staggered_space);
        InsetDrawable insetDrawable = new InsetDrawable(divider, margin, 0, margin, 0);
        styledAttributes.recycle();
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(insetDrawable);
        moreRecyclerView.addItemDecoration(new SpaceItemDecoration(margin, 2));
        moreRecyclerView.setAdapter(moreAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;

                loadData();
            }
        });
        // Load-more leaves currentPage alone, because the previous loadData already advanced it to
        // the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        loadData();
        Logger.d(this + "onViewCreated");
    }

    /**
     * Needs the view to be bound, since refreshLayout is only set by ButterKnife in onCreateView;
     * resetNoMoreData re-enables load-more after clear or an empty page.
     */
    public void refreshData() {
        refreshLayout.resetNoMoreData();
        currentPage = 1;
        loadData();
    }

    /**
     * Empties the list and marks the footer as having no more data, so load-more stays off until
     * refreshData resets it.
     */
    public void clear(){
        currentPage = 1;
        refreshLayout.finishLoadMoreWithNoMoreData();
        moreAdapter.setDataByRefresh(null);
    }

    private void loadData() {
        // With neither a keyword nor a tag there is nothing to search: no request is sent and
        // currentPage stays unchanged.
        if (StringUtil.isEmpty(condition) && StringUtil.isEmpty(tagName)) {
            return;
        }

        baseRequest.setKeyword(condition);
        baseRequest.setTagName(tagName);
        // Post-increment: the request carries the current page and currentPage already points to
        // the next one when the callback runs; after a refresh the request asks for page 1 and
        // currentPage reads 2.
        baseRequest.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface.searchProductResult(baseRequest).enqueue(new ZCallBackWithProgress<RespBody<List<Product>>>() {
            @Override
            public void callBack(RespBody<List<Product>> response) {
                // Both finishers are called because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (!fail) {
                    if (response.data == null || response.data == null || response.data.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        // currentPage is at most 2 only when page 1 was just requested, so an
                        // empty first page hands null to setData, while an empty later page leaves
                        // the list as it is.
                        if (currentPage <= 2) {
                            moreAdapter.setData(null);
                        }
                    } else {
                        // Page 1 replaces the adapter's items; for page 2 currentPage reads 3, so
                        // that page and later ones go through setData instead.
                        if (currentPage <= 2) {
                            moreAdapter.setDataByRefresh(response.data);
                        } else {
                            moreAdapter.setData(response.data);
                        }
                    }
                } else {
                    // The failed page is asked for again on the next load.
                    currentPage--;
                }
            }
        });
    }
}
