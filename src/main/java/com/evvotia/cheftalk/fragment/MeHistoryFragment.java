/*
 * Shows one member's products, collected items or liked items as a paged RecyclerView list. The
 * endpoint is chosen by type: 1 for products, 2 for collections, anything else for likes. The
 * creator assigns the public fields and may hand over an outer SmartRefreshLayout before onCreate
 * runs, because onCreate reads them to configure the adapter. onViewCreated wires the list and
 * loads the first page; later pages come from the inner layout's load-more listener or from the
 * host through refreshData and loadMore. Each request sends currentPage and then advances it, and
 * the response callbacks use the advanced value to decide between replacing and appending rows.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.DraftFragmentAdapter;
import com.evvotia.cheftalk.adapter.MoreFragmentAdapter;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.request.CollectRequest;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.ShouCangResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.SpaceItemDecoration;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

@NBSInstrumented
public class MeHistoryFragment extends ZBaseFragment {

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
    }

    /**
     * The NBS begin and end calls bracket the super call, so the base fragment's resume work falls
     * between the two markers; onStart follows the same pattern.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MeHistoryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MeHistoryFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.MeHistoryFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MeHistoryFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);

        // The adapters are built here, before any view exists, so me, type, userId and sourceType
        // must already be assigned by whoever created the fragment.
        moreAdapter = new MoreFragmentAdapter();
        // When no sourceType was supplied, this falls back to "mine" if the stored user id equals
        // userId and to "other" otherwise; Objects.equals also treats two nulls as equal.
        moreAdapter.sourceType = StringUtil.isEmpty(sourceType) ? (Objects.equals(ZPreference.getUserId(), userId) ? "mine" : "other") : sourceType;
        draftFragmentAdapter = new DraftFragmentAdapter();
        moreAdapter.category = me ? "PersonalCenter_My_ChefApp_900074" : "ChefTalk_Ta_ChefApp_900074";
        // On the user's own page each of the three types gets its own label; for another member
        // only type 1 has its own label, and every other type, including 2, gets the liked-items
        // label.
        if(me){
            moreAdapter.labelA = "A::" + (type == 1 ? "作品": (type == 2 ? "收藏" : "赞过"));
        }else{
            moreAdapter.labelA = "A::" + (type == 1 ? "作品" : "赞过");
        }
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Selects the adapter's category string and the label set in onCreate.
     */
    public boolean me;
    public DraftFragmentAdapter draftFragmentAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    public MoreFragmentAdapter moreAdapter;

    public Member member;
    public String gradeName;
    /**
     * Sent as aid or otherAid depending on isLoginUser.
     */
    public String userId;
    public String sourceType;
    public boolean isLoginUser;

    /**
     * With this constructor type stays 0, which loadData sends to the liked-items endpoint, and
     * smartRefreshLayout stays null until setSmartRefresh is called.
     */
    public MeHistoryFragment(){
    }

    public MeHistoryFragment(int type){
        this.type = type;
    }

    /**
     * The outer layout is held through a WeakReference, so the callbacks see null once it has been
     * collected.
     */
    public MeHistoryFragment(int type, SmartRefreshLayout smartRefreshLayout){
        super();
        this.type = type;
        this.smartRefreshLayout = new WeakReference<>(smartRefreshLayout);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.MeHistoryFragment", container);
        Logger.d(this + "onCreateView");
        View view = inflater.inflate(R.layout.fragment_me_suggest, container, false);
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.MeHistoryFragment");
        return view;
    }

    private void setData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the theme's listDivider drawable and insets it left and right by the
        // staggered_space dimension; the TypedArray is recycled once the drawable has been taken
        // from it.
        int[] delAttr = {android.R.attr.listDivider};
        TypedArray a = getContext().obtainStyledAttributes(delAttr);
        Drawable dr = a.getDrawable(0);
        int normalSpace = getResources().getDimensionPixelSize(R.dimen.staggered_space);
        InsetDrawable ins = new InsetDrawable(dr, normalSpace, 0, normalSpace, 0);
        a.recycle();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ins);
        // 作品使用空白line分隔器
        moreRecyclerView.addItemDecoration(new SpaceItemDecoration(normalSpace, 2));
        // moreAdapter already exists here because onCreate runs before onViewCreated.
        moreRecyclerView.setAdapter(moreAdapter);
        // Load-more does not reset currentPage, so each swipe asks for the page after the last one
        // requested.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        Logger.d(this + "onViewCreated");
        // On a fresh instance this requests page 1, and that response replaces the adapter's data.
        loadData();
    }

    // 1作品, 2收藏, 其他赞过
    int type;

    // 默认刷新是最新
    int currentPage = 1;

    /**
     * Every response callback returns at once while this is unset or its referent has been
     * collected, and then neither layout is finished and no data is applied.
     */
    public WeakReference<SmartRefreshLayout> smartRefreshLayout;

    @Override
    public void setSmartRefresh(WeakReference<SmartRefreshLayout> sRefreshLayout){
        smartRefreshLayout = sRefreshLayout;
    }

    @Override
    public void refreshData() {
        // Resetting to 1 makes the next response take the setDataByRefresh path, so the list is
        // replaced rather than extended.
        currentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    /**
     * Builds a CollectRequest, picks one of three endpoints by type and applies the result
     * asynchronously; currentPage is changed here and again in the callbacks.
     */
    public void loadData(){
        CollectRequest cr = new CollectRequest();
        // For the logged-in user the id goes in aid; for anyone else it goes in otherAid.
        if (isLoginUser) {
            cr.setAid(userId);
        } else {
            cr.setOtherAid(userId);
        }
        // Post-increment: the request carries the current value and the field moves one ahead; for
        // example, page 1 is sent and currentPage becomes 2 before the response arrives.
        cr.setPageNum(this.currentPage++);
        if(type == 1){
            APIClient.getInstance().apiInterface.getMyProduct(cr).enqueue(new ZCallBackWithProgress<RespBody<List<Product>>>(){
                @Override
                public void callBack(RespBody<List<Product>> response) {
                    try {
                        if(smartRefreshLayout ==null || smartRefreshLayout.get() == null){
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();

                        // Both the host's layout and this fragment's own layout are finished, so
                        // whichever one started the spinner stops.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // fail comes from the ZCallBackWithProgress base; when it is set, the
                        // adapter and the page counter are left untouched.
                        if(!fail){
                            if (response.data != null && !response.data.isEmpty()) {
                                // Because of the post-increment, a value of 2 or less means page 1
                                // was requested, so rows replace the list; from page 2 onward they
                                // are appended.
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(response.data);
                                } else {
                                    moreAdapter.setData(response.data);
                                }
                            } else {
                                // An empty page after a request for page 1 or later (counter at 2
                                // or more) disables further load-more on the inner layout.
                                if(currentPage >= 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                // Rolls the counter back so the same page is asked for again; for
                                // example, requesting page 3 leaves the counter at 4, an empty
                                // reply brings it back to 3.
                                --currentPage;
                            }
                        }
                    }catch (Exception e){
                        // Any exception thrown while handling is printed and swallowed, leaving
                        // currentPage wherever it got to.
                        e.printStackTrace();
                    }

                }
            });
        }else if(type == 2){
            // Collections return a ShouCangResponse wrapper, so rows come from getProductList; the
            // paging rules match the products branch.
            APIClient.getInstance().apiInterface.getMyCollection(cr).enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>(){
                @Override
                public void callBack(RespBody<ShouCangResponse> response) {
                    try {
                        if(smartRefreshLayout ==null || smartRefreshLayout.get() == null){
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if(!fail){
                            if (response.data != null && !response.data.getProductList().isEmpty()) {
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(response.data.getProductList());
                                } else {
                                    moreAdapter.setData(response.data.getProductList());
                                }
                            } else {
                                if(currentPage >= 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                --currentPage;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }else{
            // Likes use the same wrapper type and the same replace, append and roll-back rules as
            // collections.
            APIClient.getInstance().apiInterface.getMyThumUp(cr).enqueue(new ZCallBackWithProgress<RespBody<ShouCangResponse>>(){
                @Override
                public void callBack(RespBody<ShouCangResponse> response) {
                    try {
                        if(smartRefreshLayout ==null || smartRefreshLayout.get() == null){
                            return;
                        }
                        smartRefreshLayout.get().finishRefresh();
                        smartRefreshLayout.get().finishLoadMore();

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if(!fail){
                            if (response.data != null && !response.data.getProductList().isEmpty()) {
                                if (currentPage <= 2) {
                                    moreAdapter.setDataByRefresh(response.data.getProductList());
                                } else {
                                    moreAdapter.setData(response.data.getProductList());
                                }
                            } else {
                                if(currentPage >= 2) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                --currentPage;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
    }

}
