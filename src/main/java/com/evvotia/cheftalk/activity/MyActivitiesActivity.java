/*
 * Shows a list of activities from topicActivityList in a RecyclerView next to a ViewPager of
 * fragments, all under one refresh layout. Pull-to-refresh goes to the current pager fragment and
 * also reloads the list from page 1; load-more goes only to the fragment. The two header labels,
 * topic and zhuanti, switch the pager between pages 0 and 1. A page-change listener applies the
 * same highlight on swipes, so clicks and swipes leave identical styling. A second page-change
 * listener, added in loadMine, sends an analytics event for each tab position.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.ActiviesFragmentAdapter;
import com.evvotia.cheftalk.adapter.MyActivitiesViewPagerAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.divider.TaskDivider;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.ActivityResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyActivitiesActivity extends ZBaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ActiviesFragmentAdapter adapter;
    @BindView(R.id.topic)
    TextView topic;
    @BindView(R.id.topic_image)
    ImageView topic_image;
    @BindView(R.id.zhuanti)
    TextView zhuanti;
    @BindView(R.id.zhuanti_image)
    ImageView zhuanti_image;


    /**
     * Highlights topic (dark text, indicator shown), greys zhuanti and moves to page 0. When this
     * changes the page, onPageSelected applies the same styling again.
     */
    public void onClickHuati(View view) {
        ZApplication.APP.get().sentEvent(category, "Click", "A::话题_B::_C::_D::_E::_F::_G::话题");
        zhuanti_image.setVisibility(View.GONE);
        zhuanti.setTextColor(ZR.getColor(R.color.color_666666));
        topic_image.setVisibility(View.VISIBLE);
        topic.setTextColor(ZR.getColor(R.color.color_333333));
        mViewPager.setCurrentItem(0);
    }

    /**
     * Mirror of onClickHuati for page 1.
     */
    public void onClickZhuanti(View view) {
        ZApplication.APP.get().sentEvent(category, "Click", "A::话题_B::_C::_D::_E::_F::_G::专题");
        topic_image.setVisibility(View.GONE);
        topic.setTextColor(ZR.getColor(R.color.color_666666));
        zhuanti_image.setVisibility(View.VISIBLE);
        zhuanti.setTextColor(ZR.getColor(R.color.color_333333));
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities);
        ButterKnife.bind(this);
        // Set before any listener can fire, so every event sent from this screen carries this
        // category.
        category = "ChefTalk_ActivityList_ChefApp_900074";

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // zViewPagerAdapter is created in loadMine, after these listeners are attached;
                // the null check covers a callback before that. The current fragment gets a weak
                // reference to the refresh layout before each call, so it does not hold the layout
                // strongly.
                if (zViewPagerAdapter != null) {
                    zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).setSmartRefresh(new WeakReference<SmartRefreshLayout>(smartRefreshLayout));
                    zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).refreshData();
                }
                // The reset must come before loadData, which sends the current value and then
                // increments it. The request asks for page 1 and currentPage becomes 2.
                currentPage = 1;
                loadData();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only reaches the current fragment; the RecyclerView list is not paged
                // further here.
                if (zViewPagerAdapter != null) {
                    zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).setSmartRefresh(new WeakReference<SmartRefreshLayout>(smartRefreshLayout));
                    zViewPagerAdapter.getCurrentFragment(mViewPager.getCurrentItem()).loadMore();
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 gets the zhuanti styling.
                if (position == 0) {
                    zhuanti_image.setVisibility(View.GONE);
                    zhuanti.setTextColor(ZR.getColor(R.color.color_666666));
                    topic_image.setVisibility(View.VISIBLE);
                    topic.setTextColor(ZR.getColor(R.color.color_333333));
                } else {
                    topic_image.setVisibility(View.GONE);
                    topic.setTextColor(ZR.getColor(R.color.color_666666));
                    zhuanti_image.setVisibility(View.VISIBLE);
                    zhuanti.setTextColor(ZR.getColor(R.color.color_333333));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list adapter must exist before loadData's callback calls setData on it.
        adapter = new ActiviesFragmentAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new TaskDivider(this));
        loadMine();
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZApplication.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_ActivityList_ChefApp_900074", "群厨会_活动列表");
    }

    /**
     * Page number for topicActivityList. It advances on every loadData call and goes back to 1 on refresh.
     */
    int currentPage = 1;

    private void loadData() {
        BaseRequest request = new BaseRequest();
        request.setPageNum(currentPage++);
        APIClient.getInstance().apiInterface.topicActivityList(request).enqueue(new ZCallBackWithProgress<RespBody<List<ActivityResponse>>>() {
            @Override
            public void callBack(RespBody<List<ActivityResponse>> listRespBody) {
                // Both finish calls run whatever the outcome, so the refresh or load-more
                // indicator stops even when the request fails. Data is applied only on success.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (!fail)
                    adapter.setData(listRespBody.data);
            }
        });
    }

    /**
     * Null until loadMine runs; the refresh and load-more listeners check for that.
     */
    MyActivitiesViewPagerAdapter zViewPagerAdapter;

    private void loadMine() {
        zViewPagerAdapter = new MyActivitiesViewPagerAdapter(getSupportFragmentManager(), smartRefreshLayout);
        mViewPager.setAdapter(zViewPagerAdapter);
        // Keeps up to three pages on each side of the current one in memory instead of destroying
        // them.
        mViewPager.setOffscreenPageLimit(3);
        // A second page-change listener, added alongside the label-styling one from onCreate. It
        // only logs and sends a tab event: positions 0 and 1 map to the two tab labels, and any
        // other position maps to a third.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.d("position:" + position);
                if (position == 0) {
                    ZApplication.APP.get().sentEvent(category, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::话题");
                } else if (position == 1) {
                    ZApplication.APP.get().sentEvent(category, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::专题");
                } else {
                    ZApplication.APP.get().sentEvent(category, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::赞过");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
