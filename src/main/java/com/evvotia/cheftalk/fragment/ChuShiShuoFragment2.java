/*
 * Hosts the header of a four-tab screen: a ViewPager of child pages with four tab labels, search,
 * feedback and a sign-in button whose label comes from the server. The view and pager adapter are
 * created once and reused, so the setup in onViewCreated runs only on the first call. Tab
 * highlighting is driven only by onPageSelected, which uses mCurrentPosition to know which label
 * to reset; tab clicks just move the pager. Whenever the fragment resumes while visible to the
 * user, it reloads the sign-in status and starts the BrowserTimeCounterDown tick. The tick is
 * finished on pause or when the fragment is hidden.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MyInviteActivity;
import com.evvotia.cheftalk.activity.SearchActivity;
import com.evvotia.cheftalk.activity.TiaozhanRenWuActivity;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;

/**
 * 厨师说主页
 */
public class ChuShiShuoFragment2 extends Fragment implements View.OnClickListener {


    @BindView(R.id.pager)
    public ViewPager mViewPager;
    View view;

    ZViewPagerAdapter zViewPagerAdapter;
    @BindView(R.id.feed_back)
    View feedBack;
    @BindView(R.id.suggest_tv)
    TextView suggestTv;
    @BindView(R.id.guanzhu_tv)
    TextView guanzhuTv;
    @BindView(R.id.huati_tv)
    TextView huatiTv;
    @BindView(R.id.zuixin_tv)
    TextView zuxinTv;
    @BindView(R.id.search_layout)
    View searchLayout;
    @BindView(R.id.qiandao_tv)
    TextView qiandaoTv;
    @BindView(R.id.notice_iv)
    ImageView noticeIv;
    @BindView(R.id.message_layout)
    View messageLayout;
    /**
     * Event category sent for each header tab click.
     */
    String category = "ChefTalk_Header_ChefApp_900074";
    /**
     * Index of the highlighted tab; onPageSelected reads it to clear the old label before storing
     * the new page.
     */
    private int mCurrentPosition = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Inside a pager this fragment may be resumed while not shown, and then neither the tick
        // nor the status load starts; setUserVisibleHint calls back into here once it becomes
        // visible.
        if (!getUserVisibleHint()) {
            return;
        }
        BrowserTimeCounterDown.startTick();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(this + "onCreateView");
        // Returning the cached view keeps the bound views, the pager and its child pages instead
        // of inflating a fresh layout.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.fragment_chushishuo_2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first call wires the pager and listeners; a repeat call with the cached view
        // would otherwise add a second page listener.
        if (zViewPagerAdapter != null)
            return;
        if (zViewPagerAdapter == null) {
            zViewPagerAdapter = new ZViewPagerAdapter(getChildFragmentManager(), 1, null);
        }
        mViewPager.setAdapter(zViewPagerAdapter);
        // The first page is shown without onPageSelected firing, so its label is highlighted here
        // by hand.
        if(mCurrentPosition==0){
            suggestTv.setBackgroundResource(R.drawable.rounded_tab_background);
            suggestTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            suggestTv.setTextColor(Color.WHITE);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Resets the previously highlighted label to normal weight, grey text and no
                // background; values outside 0 to 3 match no case.
                switch (mCurrentPosition) {
                    case 0:
                        suggestTv.setBackground(null);
                        suggestTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        suggestTv.setTextColor(getContext().getColor(R.color.color_333333));
                        break;
                    case 1:
                        guanzhuTv.setBackground(null);
                        guanzhuTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        guanzhuTv.setTextColor(getContext().getColor(R.color.color_333333));
                        break;
                    case 2:
                        huatiTv.setBackground(null);
                        huatiTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        huatiTv.setTextColor(getContext().getColor(R.color.color_333333));
                        break;
                    case 3:
                        zuxinTv.setBackground(null);
                        zuxinTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        zuxinTv.setTextColor(getContext().getColor(R.color.color_333333));
                        break;

                }
                // Highlights the new tab, and the feedback entry is visible only on tab 0; for
                // example, moving from 0 to 2 resets suggestTv, bolds huatiTv and hides feedBack.
                mCurrentPosition = position;
                switch (mCurrentPosition) {
                    case 0:
                        suggestTv.setBackgroundResource(R.drawable.rounded_tab_background);
                        suggestTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        suggestTv.setTextColor(Color.WHITE);
                        feedBack.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        guanzhuTv.setBackgroundResource(R.drawable.rounded_tab_background);
                        guanzhuTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        guanzhuTv.setTextColor(Color.WHITE);
                        feedBack.setVisibility(View.GONE);
                        break;
                    case 2:
                        huatiTv.setBackgroundResource(R.drawable.rounded_tab_background);
                        huatiTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        huatiTv.setTextColor(Color.WHITE);
                        feedBack.setVisibility(View.GONE);
                        break;
                    case 3:
                        zuxinTv.setBackgroundResource(R.drawable.rounded_tab_background);
                        zuxinTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        zuxinTv.setTextColor(Color.WHITE);
                        feedBack.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps all four pages alive so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        suggestTv.setOnClickListener(this);
        guanzhuTv.setOnClickListener(this);
        huatiTv.setOnClickListener(this);
        zuxinTv.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        feedBack.setOnClickListener(this);
        Logger.d(this + "onViewCreated");
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged label is whatever the sign-in button currently shows, so it differs
                // before and after sign-in.
                ZApplication.APP.get().sentEvent("Header_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::" + qiandaoTv.getText().toString());
                startActivity(new Intent(getContext(), TiaozhanRenWuActivity.class));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility turning on while already resumed does not trigger onResume, so it is replayed
        // here; turning off while resumed stops the tick that onResume started.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser && isResumed()) {
            BrowserTimeCounterDown.finish();
        }
    }

    /**
     * 获取签到状态
     */
    private void loadData() {
        // Asks the server whether the user has signed in: true shows the challenge-task label and
        // icon with the notice dot hidden, and false shows the sign-in label and icon with the dot
        // visible. A failure leaves the button as it was.
        APIClient.getInstance().apiInterface.isSign(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<Boolean>>() {
            @Override
            public void callBack(RespBody<Boolean> response) {
                if (fail) return;
                if (response.data) {
                    noticeIv.setVisibility(View.GONE);
                    qiandaoTv.setText("挑战任务");
                    qiandaoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.w0, 0, 0);
                } else {
                    noticeIv.setVisibility(View.VISIBLE);
                    qiandaoTv.setText("签到");
                    qiandaoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.check, 0, 0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only log and move the pager; onPageSelected then restyles the labels.
        switch (v.getId()) {
            case R.id.suggest_tv:
                ZApplication.APP.get().sentEvent(category, "Click", "A::HeaderTab_B::_C::_D::_E::_F::_G::" + "推荐");
                mViewPager.setCurrentItem(0);
                break;
            case R.id.guanzhu_tv:
                ZApplication.APP.get().sentEvent(category, "Click", "A::HeaderTab_B::_C::_D::_E::_F::_G::" + "关注");
                // Clicking a tab scrolls its page back to the top if that page's list exists,
                // casting the adapter's item at that index to the page type expected there.
                if (((GuanzhuFragment) zViewPagerAdapter.getItem(1)).moreRecyclerView != null) {
                    ((GuanzhuFragment) zViewPagerAdapter.getItem(1)).moreRecyclerView.scrollToPosition(0);
                }
                mViewPager.setCurrentItem(1);
                break;
            case R.id.huati_tv:
                ZApplication.APP.get().sentEvent(category, "Click", "A::HeaderTab_B::_C::_D::_E::_F::_G::" + "热门");
                if (((HuatiFragment) zViewPagerAdapter.getItem(2)).nestedScrollView != null) {
                    ((HuatiFragment) zViewPagerAdapter.getItem(2)).nestedScrollView.smoothScrollTo(0, 0);
                }
                mViewPager.setCurrentItem(2);
                break;
            case R.id.zuixin_tv:
                ZApplication.APP.get().sentEvent(category, "Click", "A::HeaderTab_B::_C::_D::_E::_F::_G::" + "最新");
                if (((NewestFragment) zViewPagerAdapter.getItem(3)).moreRecyclerView != null) {
                    ((NewestFragment) zViewPagerAdapter.getItem(3)).moreRecyclerView.scrollToPosition(0);
                }
                mViewPager.setCurrentItem(3);
                break;
            // Feedback and search open their own screens; feedback logs no event.
            case R.id.feed_back:
                startActivity(new Intent(getContext(), MyInviteActivity.class));
                break;
            case R.id.search_layout:
                ZApplication.APP.get().sentEvent("Header_ChefApp_900074", "Click", "A::HeaderSearch_B::_C::_D::_E::_F::_G::" + "搜索");
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
        }
    }

}
