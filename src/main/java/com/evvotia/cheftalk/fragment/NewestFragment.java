/*
 * Runs a paged list of the latest posts. onViewCreated wires the adapter and the refresh and
 * load-more listeners, then asks for page 1; every load goes through loadData. The page counter is
 * shared by the listeners and the async callback: a listener moves it before a request, and the
 * callback moves it back when that page fails or comes back empty. The callback also ends both the
 * refresh and the load-more animations.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.TopicDetailAdapter;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.interf.OnItemClickListener;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ZR;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "最新" tab of the community: the latest posts (adam/subject/latest), newest first, one page
 * per request. Pull-to-refresh starts again at page 1 and load-more asks for the next page; a
 * failed or empty later page is asked for again next time. Tapping a post opens its details.
 */
public class NewestFragment extends ZBaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;

    private TopicDetailAdapter mPostAdapter;
    /**
     * 1-based page number sent as pageNum; it is the page of the request in flight, not the last
     * page received.
     */
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newest, container, false);
        // Must run before onViewCreated, which uses the bound refreshLayout and moreRecyclerView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPostAdapter = new TopicDetailAdapter(getContext());
        mPostAdapter.setOnItemClickListener((OnItemClickListener<PostBo>) (v, bo, position) -> {
            Intent intent = new Intent(getContext(), PostDetailsActivity.class);
            intent.putExtra("TOPIC_ID", bo.getId());
            intent.putExtra(CONST.IntentKey.POSTBOKEY, bo);
            startActivity(intent);
        });
        moreRecyclerView.setAdapter(mPostAdapter);
        refreshLayout.setOnRefreshListener(layout -> refreshData());
        // Steps the page before asking; for example, after page 2 has loaded, load-more requests
        // page 3, and a failure sets the counter back to 2.
        refreshLayout.setOnLoadMoreListener(layout -> {
            currentPage++;
            loadData();
        });
        loadData();
    }

    @Override
    public void refreshData() {
        // Clears an earlier no-more-data state; otherwise load-more would stay off after
        // refreshing.
        refreshLayout.setNoMoreData(false);
        currentPage = 1;
        loadData();
    }

    @Override
    public void slideTop() {
        moreRecyclerView.scrollToPosition(0);
    }

    private void loadData() {
        Map<String, Object> map = ZR.getDataMap();
        map.put("pageNum", currentPage);
        APIClient.getInstance().apiInterface.latest(map).enqueue(new ZCallBack<RespBody<List<PostBo>>>() {
            @Override
            public void callBack(RespBody<List<PostBo>> response) {
                // Skips the response entirely when the refresh layout is not bound.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // At page 1 there is nothing to undo; later pages step back so the counter matches
                // what the list holds.
                if (fail) {
                    if (currentPage != 1) {
                        currentPage--;
                    }
                    return;
                }
                // An empty page 1 clears the list; an empty later page only undoes the step.
                // Either way, load-more stays shut off until refreshData.
                if (response.data == null || response.data.isEmpty()) {
                    if (currentPage != 1) {
                        currentPage--;
                    } else {
                        mPostAdapter.setDataByRefresh(new ArrayList<>());
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Page 1 replaces the list through setDataByRefresh; later pages go to setData.
                if (currentPage == 1) {
                    mPostAdapter.setDataByRefresh(response.data);
                } else {
                    mPostAdapter.setData(response.data);
                }
            }
        });
    }
}
