/*
 * Shows a paged list of questions for one item, named by the "ARTID" extra, with pull-to-refresh
 * and load-more. loadData asks the server for the page in currentPage and then moves the counter
 * forward. Its callback either replaces the list with the first page or appends later pages.
 * Failed requests roll the counter back so the same page is asked for again. Opening the ask
 * screen and getting RESULT_OK back reloads the list from page one; the class also sends analytics
 * events for clicks and the screen view.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.ShowListAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.YouLiaoRelateListRequest;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;

import java.util.List;

public class QuestionListActivity extends ZBaseActivity {

    /**
     * artId and sku come from the launching Intent in onCreate and are passed on to the ask
     * screen.
     */
    private String artId;
    private String sku;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ShowListAdapter moreAdapter;
    /**
     * Number of the next page to request; it is 1-based.
     */
    int currentPage = 1;
    YouLiaoRelateListRequest request = new YouLiaoRelateListRequest();
    boolean setResult;


    @Override
    public void onClickBack(View view) {
        super.onClickBack(view);
        // Sends a click event for the header back button after the base handling.
        ZApplication.APP.get().sentEvent("BrandProduct_AskEveryone_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen name includes the caller's "ACTIVITY_NAME" extra and the sku; either may be
        // null if the launching Intent lacks it.
        ZApplication.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProduct_AskEveryone_ChefApp_900074", "BrandProduct_AskEveryone_" + getIntent().getStringExtra("ACTIVITY_NAME") + "_ChefApp_900074", "有料_问答_" + sku);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        artId = getIntent().getStringExtra("ARTID");
        sku = getIntent().getStringExtra("SKU");
        setContentView(R.layout.activity_show_list);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        moreAdapter = new ShowListAdapter();
        moreRecyclerView.setAdapter(moreAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page 1, and the callback then replaces the list
                // instead of appending to it.
                currentPage = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current counter, so it asks for the page after the last one
                // requested.
                loadData();
            }
        });
        loadData();
    }

    private void loadData(){
        request.setArtId(artId);
        // The post-increment sends the current page and moves the counter on; e.g. currentPage 1
        // sends page 1 and leaves 2, so requestedPage is 1.
        request.setPageNum(currentPage++);
        final int requestedPage = currentPage - 1;
        APIClient.getInstance().apiInterface.getListQuestion(request).enqueue(new ZCallBackWithProgress<RespBody<List<IssueList>>>() {
            @Override
            public void callBack(RespBody<List<IssueList>> response) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (!fail) {
                    if (response.data != null && !response.data.isEmpty()) {
                        moreRecyclerView.setVisibility(View.VISIBLE);
                        // A counter of 2 or less means page 1 was the latest request, so the list
                        // is replaced; e.g. page 3 leaves currentPage at 4 and the data is
                        // appended.
                        if (currentPage <= 2) {
                            moreAdapter.setDataByRefresh(response.data);
                        } else {
                            moreAdapter.setData(response.data);
                        }
                    } else {
                        // An empty or null page marks the end; load-more then reports that there
                        // is no more data.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (currentPage == requestedPage + 1) {
                    currentPage = requestedPage;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads from page 1, whatever the request code, and the setResult flag is
        // set to true.
        if(resultCode == RESULT_OK){
            setResult = true;
            currentPage = 1;
            loadData();
        }
    }

    public void onClickAsk(View view) {
        ZApplication.APP.get().sentEvent("BrandProduct_AskEveryone_ChefApp_900074", "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::发布提问_" + sku);
        Intent intent = new Intent(QuestionListActivity.this, AskProductActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", sku);
        intent.putExtra("ACTIVITY_NAME", getIntent().getStringExtra("ACTIVITY_NAME"));
        // The ask screen gets the same item, sku and caller name; its result comes back in
        // onActivityResult.
        startActivityForResult(intent, 33);
    }

    @Override
    public void onBackPressed() {
        // The system back key always returns RESULT_OK to the caller before the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
