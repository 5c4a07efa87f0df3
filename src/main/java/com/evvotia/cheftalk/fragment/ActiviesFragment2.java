/*
 * Shows a paged list of topics that can be filtered by tag, fetched with one reused
 * SearchTopicRequest and fed into a HuatiFragmentAdapter inside its own pull-to-refresh layout. It
 * also ends the refresh and load-more animations of an outer SmartRefreshLayout that it holds
 * weakly. Every entry point shares the currentPage counter: refresh paths reset it to 1 before
 * loadData, load-more paths just call loadData, and loadData claims the current value and advances
 * it. The first-page response rebuilds the tag bar and replaces the list, and later pages append
 * to it. Tag clicks change the request's tag id and restart from page 1.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.HuatiFragmentAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.fragment.base.BaseFragment;
import com.evvotia.cheftalk.request.SearchTopicRequest;
import com.evvotia.cheftalk.resp.HuatiResponse;
import com.evvotia.cheftalk.resp.Tag;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;

public class ActiviesFragment2 extends BaseFragment {

    /**
     * Next page number to request; loadData reads and then increments it, so inside a callback a
     * value of 2 means page 1 was just fetched.
     */
    int currentPage = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    HuatiFragmentAdapter adapter;
    @BindView(R.id.flowlayout)
    TagFlowLayout tagFlowLayout;
    /**
     * Currently chosen filter tag, or null for no filter; kept in step with the tag id on
     * baseRequest and with the adapter's selectedTag.
     */
    Tag selectedTag;
    /**
     * Created once and changed for every request, so the chosen tag id stays in effect across
     * refreshes and page loads.
     */
    SearchTopicRequest baseRequest = new SearchTopicRequest();
    /**
     * Set only after a successful response; onResume loads only while it is false.
     */
    boolean dataLoaded;
    int type;
    /**
     * Held weakly so this fragment does not keep the outer layout alive; setSmartRefresh may
     * replace it.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;


    public ActiviesFragment2(int type, SmartRefreshLayout smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter belongs to the fragment rather than its view, so its rows outlive view
        // recreation until the next first-page load replaces them.
        adapter = new HuatiFragmentAdapter();
        adapter.hidden = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_activities2, container, false);
        ButterKnife.bind(this, view);
        // A new view starts over from page 1 and clears dataLoaded, so the next onResume fetches
        // again.
        currentPage = 1;
        dataLoaded = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded)
            loadData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.type = type;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 1, while load-more below keeps the counter where
                // it is.
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Claims the page and advances the counter before the request returns; for example,
        // currentPage 3 requests page 3 and leaves 4.
        final int pageNum = currentPage++;
        baseRequest.setPageNum(pageNum);
        APIClient.getInstance().apiInterface.topicOverList(baseRequest).enqueue(new ZCallBackWithProgress<RespBody<HuatiResponse>>() {
            @Override
            public void callBack(RespBody<HuatiResponse> response) {
                // If the outer layout is gone, the response is dropped entirely, including the
                // counter rollback and the list update.
                if (smartRefreshLayout == null || smartRefreshLayout.get() == null) {
                    return;
                }
                smartRefreshLayout.get().finishRefresh();
                smartRefreshLayout.get().finishLoadMore();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (fail) {
                    // Rolls back only when no other load has moved the counter since this one:
                    // page 3 failing with currentPage at 4 sets it back to 3, so the next load
                    // retries page 3.
                    if (currentPage == pageNum + 1) currentPage = pageNum;
                    return;
                }
                dataLoaded = true;
                // An absent or empty list ends paging; on the first page it also replaces the list
                // with that empty or null result, so rows from the previous filter disappear.
                if (response.data == null || response.data.getTopicList() == null || response.data.getTopicList().isEmpty()) {
                    if (currentPage <= 2) {
                        adapter.setDataByRefresh(response.data == null ? null : response.data.getTopicList());
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                if (currentPage <= 2) {  //首页
                    // Rebuilt on each first-page load from the response's tag list; setSelected
                    // compares ids, so the chosen tag stays highlighted even though the Tag
                    // objects are new.
                    tagFlowLayout.setAdapter(new TagAdapter<Tag>(response.data.getTagList()) {
                        @Override
                        public View getView(FlowLayout parent, int position, Tag tag) {
                            TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.caixi_tv3, tagFlowLayout, false);
                            view.setText(tag.getTagName());
                            return view;
                        }

                        @Override
                        public boolean setSelected(int position, Tag t) {
                            if (selectedTag != null && t.getTagId() == selectedTag.getTagId()) {
                                return true;
                            }
                            return false;
                        }
                    });
                    tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                        Tag tag = response.data.getTagList().get(position);
                        ZApplication.APP.get().sentEvent("ChefTalk_ActivityList_ChefApp_900074", "Click", "A::话题_B::_C::_D::_E::_F::_G::" + tag.getTagName());
                        // Clicking the chosen tag again clears the filter with tag id 0; any other
                        // tag becomes the filter.
                        if (selectedTag != null && tag.getTagId() == selectedTag.getTagId()) {
                            selectedTag = null;
                            baseRequest.setTagId(0);
                        } else {
                            selectedTag = tag;
                            baseRequest.setTagId(selectedTag.getTagId());
                        }
                        // Redraws the tags so setSelected reflects the new choice, then restarts
                        // the list at page 1 with the new filter.
                        tagFlowLayout.getAdapter().notifyDataChanged();
                        currentPage = 1;
                        adapter.selectedTag = selectedTag;
                        loadData();
                        return true;
                    });
                    adapter.setDataByRefresh(response.data.getTopicList());
                } else {
                    // Later pages are appended to the rows already shown.
                    adapter.setData(response.data.getTopicList());
                }
            }
        });
    }

    @Override
    public void onDetach() {
        Logger.d(this.toString() + "onDetach");
        super.onDetach();
    }


    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    /**
     * Restarts from page 1, like a pull-to-refresh.
     */
    @Override
    public void refreshData() {
        currentPage = 1;
        loadData();
    }

    /**
     * Requests whatever page the counter holds next.
     */
    @Override
    public void loadMore() {
        loadData();
    }
}
