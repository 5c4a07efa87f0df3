/*
 * Shows the products a user has praised, as a MeHistoryFragment that overrides view inflation and
 * loadData and adds a load-more listener. loadData labels the inherited adapter and requests the
 * next page from memberThumbUp2 with type product. In the callback it replaces the rows for a
 * first page or appends later pages, using the same post-incremented currentPage as its request. A
 * response is used only while the outer SmartRefreshLayout, held by weak reference, is still
 * available.
 */
package com.evvotia.cheftalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class MyZanFragment extends MeHistoryFragment {

    /**
     * Bound from fragment_my_zuopin in onCreateView; both the callback and the load-more listener
     * use this field.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean isAll=true;

    public MyZanFragment() {

    }

    public MyZanFragment(int type) {
        this.type = type;
    }

    /**
     * Takes a reference that is already wrapped, so several fragments can share one WeakReference
     * to the outer layout.
     */
    public MyZanFragment(int type, WeakReference<SmartRefreshLayout> smartRefreshLayout) {
        this.type = type;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    public MyZanFragment(int type, boolean all, WeakReference<SmartRefreshLayout> smartRefreshLayoutWeakReference) {
        this.type = type;
        this.isAll=false;
        smartRefreshLayout=smartRefreshLayoutWeakReference;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        View root = inflater.inflate(R.layout.fragment_my_zuopin, container, false);

        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void loadData() {

        // The category and label are reassigned on every call, before the request is sent.
        moreAdapter.category ="PersonalCenter_My_Praises_ChefApp_900074";

        moreAdapter.labelA ="A::作品";

        CollectRequest request = new CollectRequest();
        // Objects.equals accepts null: if the stored id and userId are both null, they count as
        // equal and aid is sent as null.
        if (Objects.equals(ZPreference.getUserId(), this.userId)) {
            request.setAid(this.userId);
        } else {
            request.setOtherAid(this.userId);
        }
        // Sends the current page and advances it, so after page 1 the callback sees 2.
        request.setPageNum(currentPage++);
        request.setType("product");
        APIClient.getInstance().apiInterface.memberThumbUp2(request)
                .enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>() {
                    @Override
                    public void callBack(RespBody<ShouCangResponse> response) {
                        if (smartRefreshLayout == null || smartRefreshLayout.get() == null)
                            return;
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();
                        refreshLayout.finishLoadMore();
                        if (!fail) {
                            // Empty or null data leaves the rows as they are. It marks no more
                            // data once a page has been sent (currentPage 2 or more), and it steps
                            // back so the next load retries that page.
                            if (response.data == null || response.data.getProductList().isEmpty()) {
                                if (currentPage >= 2) refreshLayout.finishLoadMoreWithNoMoreData();
                                currentPage--;
                            } else {
                                // currentPage 2 means page 1 was just loaded, so the rows are
                                // replaced; higher values append.
                                if (currentPage <= 2)
                                    moreAdapter.setDataByRefresh(response.data.getProductList());
                                else moreAdapter.setData(response.data.getProductList());
                            }
                        }
                    }
                });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each load-more gesture calls this class's loadData, which continues from the current
        // page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }
}
