/*
 * Lists topic labels in pages fetched by page number, starting at 1. loadData post-increments
 * currentPage, so the field always holds the next page to request. A new view resets paging, and
 * onResume loads until one response succeeds. Refresh restarts at page 1 and load-more just
 * requests the next page. The callback stops both refresh layouts, undoes the increment on
 * failure, replaces the list for the first page and appends for later ones.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.TopicLableAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDividerWithLastItem;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.SearchTopicRequest;
import com.evvotia.cheftalk.resp.TopicLable;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;

import java.lang.ref.WeakReference;
import java.util.List;

public class ActiviesFragment extends ZBaseFragment {
    /**
     * The outer refresh layout is wrapped in a weak reference. type is passed on to the adapter
     * once the view exists.
     */
    public ActiviesFragment(int type, SmartRefreshLayout smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout=new WeakReference<>(smartRefreshLayout);
    }


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; loadData uses it and then increments it.
     */
    int currentPage=1;
    /**
     * Reset with each new view and set only after a successful response, so onResume keeps
     * retrying until then.
     */
    boolean dataLoaded;
    public boolean hideRenqi;
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;

    int type;
    TopicLableAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is made once per fragment instance, so it outlives a recreated view.
        adapter=new TopicLableAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Logger.d(this+"onCreateView");

        View view = inflater.inflate(
                R.layout.fragment_activities, container, false);

        ButterKnife.bind(this, view);
        // A new view starts paging over from page 1 and forces a reload on resume.
        currentPage=1;
        dataLoaded=false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!dataLoaded){
            loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.addItemDecoration(new TaskDividerWithLastItem(getContext()));
        recyclerView.setAdapter(adapter);
        // Topic type forwarded from the constructor to the adapter.
        adapter.type=type;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage=1;
                loadData();
            }
        });
        // No increment here, since loadData advances currentPage itself.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadData());
    }

    private void loadData() {
        SearchTopicRequest request=new SearchTopicRequest();
        // Post-increment: with currentPage 1, page 1 is requested and the field becomes 2.
        request.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface.topicLableList(request).enqueue(new ZCallBackWithProgress<RespBody<List<TopicLable>>>() {
            @Override
            public void callBack(RespBody<List<TopicLable>> response) {
                try {
                    if(smartRefreshLayout==null||smartRefreshLayout.get()==null){
                        return;
                    }
                    // The outer and inner spinners are stopped for every outcome, including
                    // failure.
                    smartRefreshLayout.get().finishRefresh();
                    smartRefreshLayout.get().finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if(fail){
                        // The page was not loaded, so the next request asks for it again.
                        currentPage--;
                        return;
                    }
                    dataLoaded=true;
                    if(response.data!=null&&!response.data.isEmpty()){

                        // After page 1 is requested currentPage is 2, so a value of 2 or less
                        // marks the first page and replaces the list; later pages go to setData.
                        if(currentPage<=2){
                            adapter.setDataByRefresh(response.data);
                        }else {
                            adapter.setData(response.data);
                        }
                    }else {
                        // Only the inner layout is marked as having no more data here.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        Logger.d(this+"onDetach");
        super.onDetach();
    }

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.smartRefreshLayout=smartRefreshLayout;
    }

    @Override
    public void refreshData() {
        // Restarts at page 1, whose response then replaces the current list.
        currentPage=1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }
}
