/*
 * Hosts a tabbed community screen. After its view is created, it fetches a tag list, builds one
 * page per tab into homePageBeans, and binds those pages to a ViewPager and a MagicIndicator title
 * strip. homePageBeans is shared state read by the adapter, the title strip, the page-change
 * logger and slideTop, so they all see the same tab order. Each resume refreshes the notice icon
 * through loadData and starts BrowserTimeCounterDown, which each pause stops. Header buttons open
 * the sign/challenge flow and search, EventBus events refresh the notice icon or toggle a publish
 * tip, and a stored browsing counter may report daily quests when the tabs are first set up.
 */
package com.evvotia.cheftalk.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ChallengesActivity;
import com.evvotia.cheftalk.activity.SearchMenuActivity;
import com.evvotia.cheftalk.activity.qb.module.view.QBLinePagerIndicator;
import com.evvotia.cheftalk.activity.qb.util.publishCountDown.MainPublishEventMsg;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.fragment.base.ZBaseFragment;
import com.evvotia.cheftalk.mvp.ui.fragment.CircleFragment;
import com.evvotia.cheftalk.receiver.SignEvent;
import com.evvotia.cheftalk.request.BrowerRequest;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.PublishTopicSuccess;
import com.evvotia.cheftalk.resp.QbAdamMemberUserSign;
import com.evvotia.cheftalk.resp.TagListBean;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.FirstTaskDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class ChuShiShuoFragment extends ZBaseFragment implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Cached root view. onCreateView returns it on later calls, so the same inflated,
     * ButterKnife-bound hierarchy is reused when the fragment's view is recreated.
     */
    View view;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.ivCalendar)
    ImageView qiandaoTv;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.itemSearch)
    RelativeLayout itemSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.iv_notice)
    ImageView noticeIv;
    @BindView(R.id.qiandao)
    FrameLayout view1;

    /**
     * Stays null until the tag list response has been turned into pages. onViewCreated treats a
     * non-null value as the sign that tabs and listeners are already in place.
     */
    public ZViewPagerAdapter zViewPagerAdapter;
    /**
     * Tab list in display order. Positions here match ViewPager positions, title-strip indices and
     * the position passed to onPageSelected. It stays empty until the tag list call succeeds.
     */
    public List<HomePageBean> homePageBeans = new ArrayList<>();

    /**
     * Set to false on the first onResume and never set back. onPageSelected logs a tab event only
     * while it is false.
     */
    boolean isFirstLoad = true;

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment");
        super.onResume();
        Logger.i(getClass().getSimpleName() + ";onResume method ");
        // A resume while the fragment is not attached closes the session trace and stops before
        // any screen events, loadData or ticking begin.
        if (!isAdded()) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment");
            return;
        }
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Community_ChefApp_900074", "群厨会_社区");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        if(isFirstLoad){
            isFirstLoad = false;
        }

        // Refreshes the notice icon on every resume, not only the first.
        loadData();

        // Started on each resume and stopped in onPause, so counting only runs while this fragment
        // is resumed.
        BrowserTimeCounterDown.startTick();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        super.onPause();
        Logger.i(getClass().getSimpleName() + ";onPause method ");
        BrowserTimeCounterDown.finish();

    }

    public ChuShiShuoFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment", container);
        Logger.d(this + "onCreateView");
        // A second call for the same instance hands back the cached hierarchy without inflating or
        // binding again.
        if (view != null) {
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment");
            return view;
        }
        view = inflater.inflate(R.layout.fragment_chushishuo, container, false);
        // Binding happens only for a freshly inflated view. The cached branch above returns the
        // hierarchy that was already bound.
        ButterKnife.bind(this, view);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, before the early return below, so status bar styling is
        // reapplied even when the tabs already exist.
        ImmersionBar.with(this).titleBar(root).transparentStatusBar().statusBarDarkFont(true).init();
        // Tabs, listeners and the browsing report are set up only once. Running this again would
        // append a second set of pages to homePageBeans and register duplicate listeners.
        if (zViewPagerAdapter != null) {
            return;
        }


        initBrowserTime();

        // Builds the tab list from the tag response. On failure (fail set) nothing is added and
        // the pager gets no adapter. Order: the follow page titled "关注", then tags named "推荐" or
        // "最新" in response order, then the "圈子" circle page, then all other tags in response
        // order. Example: tags [A, 推荐, B, 最新] give tabs 关注, 推荐, 最新, 圈子, A, B.
        APIClient.getInstance().apiInterface.getTagListCity(ZR.getDataMap()).enqueue(new ZCallBack<RespBody<List<TagListBean>>>() {
            @Override
            public void callBack(RespBody<List<TagListBean>> response) {
                try {
                    if (!fail) {
                        HomePageBean guanZhubean = new HomePageBean();
                        guanZhubean.setPageFragment(new FollowFragment());
                        guanZhubean.setPageTitle("关注");
                        homePageBeans.add(guanZhubean);

                        List<TagListBean> data = response.data;
                        // A null or empty tag list still yields the two fixed tabs, so index 1,
                        // used by initMagicIndicator, always exists after a successful call.
                        if (data != null && !data.isEmpty()) {
                            for (TagListBean tagListBean : data) {
                                if (TextUtils.equals("推荐", tagListBean.getTagName()) || TextUtils.equals("最新", tagListBean.getTagName())) {
                                    HomePageBean bean = new HomePageBean();
                                    bean.setPageFragment(DiscoverFragment.Companion.newInstance(tagListBean.getTagName(), tagListBean.getId()));
                                    bean.setPageTitle(tagListBean.getTagName());
                                    homePageBeans.add(bean);
                                }
                            }
                        }

                        HomePageBean circleTab = new HomePageBean();
                        circleTab.setPageFragment(CircleFragment.newInstance());
                        circleTab.setPageTitle("圈子");
                        homePageBeans.add(circleTab);

                        // This second pass over the same list picks up exactly the tags the first
                        // pass skipped and places them after the circle tab.
                        if (data != null && !data.isEmpty()) {
                            for (TagListBean tagListBean : data) {
                                if (!TextUtils.equals("推荐", tagListBean.getTagName()) && !TextUtils.equals("最新", tagListBean.getTagName())) {
                                    HomePageBean bean = new HomePageBean();
                                    bean.setPageFragment(DiscoverFragment.Companion.newInstance(tagListBean.getTagName(), tagListBean.getId()));
                                    bean.setPageTitle(tagListBean.getTagName());
                                    homePageBeans.add(bean);
                                }
                            }
                        }

                        // Pages are held by the child fragment manager, nested under this
                        // fragment. The adapter is created only after homePageBeans is complete,
                        // and initMagicIndicator then attaches it to the pager.
                        zViewPagerAdapter = new ZViewPagerAdapter(getChildFragmentManager(), 1, homePageBeans);
                        initMagicIndicator();
                    }
                } catch (Exception exception) {
                    // Any exception while building tabs is printed and swallowed. If it happens
                    // before the adapter is created, the tabs already added stay in homePageBeans
                    // but the pager gets no adapter.
                    exception.printStackTrace();
                }
            }
        });
        // Registered right away, before the tag list arrives. It only fires once an adapter is
        // set, and by then homePageBeans holds the titles it reads.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected( int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (!isFirstLoad) {
                    // Logs the selected tab's title, looked up by the same position in
                    // homePageBeans.
                    Application.APP.get().sentEvent("ChefTalk_Community_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::" + homePageBeans.get(position).getPageTitle());
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        /**
         * 签到按钮
         * */
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The key combines today's local date with "homeSign" and defaults to true. The
                // first tap each day logs the sign label and stores false; later taps that day log
                // the challenge label instead. Example: the first tap today logs 签到 and flips the
                // flag, and the second tap logs 挑战任务.
                if (ZPreference.pref.getBoolean(DateTime.now().toString("yyyy-MM-dd") + "homeSign", true)) {
                    Application.APP.get().sentEvent("Header_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::签到");
                    ZPreference.put(DateTime.now().toString("yyyy-MM-dd") + "homeSign", false);
                } else {
                    Application.APP.get().sentEvent("Header_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::挑战任务");
                }
                Map dataMap = ZR.getDataMap();
                // The sign request is sent on every tap whatever the flag says. Navigation depends
                // only on this response.
                APIClient.getInstance().apiInterface.qbAdamMemberUserSign(dataMap).enqueue(new ZCallBack<RespBody<QbAdamMemberUserSign>>() {
                            @Override
                            public void callBack(RespBody<QbAdamMemberUserSign> response) {
                                if (!fail) {
                                    // When readPack is true, the route depends on type: 1 opens
                                    // ChallengesActivity, 2 passes the link type and url to
                                    // JumpUtil with the root view, and any other value is shown in
                                    // a toast. When readPack is false, ChallengesActivity always
                                    // opens. A failed call does nothing.
                                    if (response.data.getReadPack()) {
                                        switch (response.data.getType()) {
                                            case 1:
                                                startActivity(new Intent(getContext(), ChallengesActivity.class));
                                                break;
                                            case 2:
                                                JumpUtil.judgeJump(view, response.data.getLinkType(), response.data.getUrl(), "");
                                                break;
                                            default:
                                                ZToast.toast("qbAdamMemberUserSign 返回 type =" + response.data.getType());
                                        }
                                    } else {
                                        startActivity(new Intent(getContext(), ChallengesActivity.class));
                                    }
                                }
                            }
                        }
                );
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        /** 搜索按钮
         * */
        itemSearch.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The event and the search launch both sit inside ZR.isLogin callbacks, nested twice,
            // so they run only when those callbacks are invoked.
            ZR.isLogin(getActivity(), () ->{
                Application.APP.get().sentEvent("Header_ChefApp_900074", "Search", "A::HeaderButton_B::_C::_D::_E::_F::_G::搜索:SearchIcon");
                ZR.isLogin(getContext(), () -> {
                    startActivity(new Intent(getContext(), SearchMenuActivity.class));
                });
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Reads a per-user counter stored under the user id (0 if absent) and reports daily quests by
     * threshold. Below 180 nothing is sent; 180 to 599 sends quest 1 only; 600 or more sends
     * quests 1 and 2. Example: 250 sends only quest 1, and 700 sends both.
     */
    private void initBrowserTime() {
        int browerTime = ZPreference.pref.getInt(ZPreference.getUserId(), 0);
        if (browerTime >= 180 && browerTime < 600) {
            BrowerRequest browerRequest = new BrowerRequest();
            browerRequest.setDailyQuestId(1);
            APIClient.getInstance().apiInterface.browserTime(browerRequest).enqueue(new Callback<RespBody<PublishTopicSuccess>>() {
                @Override
                public void onResponse(Call<RespBody<PublishTopicSuccess>> call, Response<RespBody<PublishTopicSuccess>> response) {
                    // Checks for a missing body or data before reading. If the server marks this
                    // as the first completion, the flag and message are stored in preferences and
                    // FirstTaskDialog opens on the current activity; otherwise the message is
                    // shown as a toast.
                    if (response != null && response.body() != null && response.body().data != null) {
                        try {
                            if (response.body().data.isFirst()) {
                                ZPreference.put("ISFIRST", response.body().data.isFirst());
                                ZPreference.put("TOASTMESSAGE", response.body().data.getToastMessage());
                                new FirstTaskDialog(ZActivityManager.getInstance().getCurrentActivity());
                            } else {
                                ZToast.toast(response.body().data.getToastMessage());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                // Network failures are ignored: nothing is retried or stored.
                @Override
                public void onFailure(Call<RespBody<PublishTopicSuccess>> call, Throwable t) {
                }
            });
        } else if (browerTime >= 600) {
            // Quest 1 is reported the same way as in the lower band, so a counter past 600 still
            // covers it.
            BrowerRequest browerRequest = new BrowerRequest();
            browerRequest.setDailyQuestId(1);
            APIClient.getInstance().apiInterface.browserTime(browerRequest).enqueue(new Callback<RespBody<PublishTopicSuccess>>() {
                @Override
                public void onResponse(Call<RespBody<PublishTopicSuccess>> call, Response<RespBody<PublishTopicSuccess>> response) {
                    if (response != null && response.body() != null && response.body().data != null) {
                        try {
                            if (response.body().data.isFirst()) {
                                ZPreference.put("ISFIRST", response.body().data.isFirst());
                                ZPreference.put("TOASTMESSAGE", response.body().data.getToastMessage());
                                new FirstTaskDialog(ZActivityManager.getInstance().getCurrentActivity());
                            } else {
                                ZToast.toast(response.body().data.getToastMessage());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<RespBody<PublishTopicSuccess>> call, Throwable t) {
                }
            });
            // Quest 2 uses only the toast message. A non-null message is shown, and
            // "completeBrowsing" plus the user id is stored as 1.
            BrowerRequest browerRequest2 = new BrowerRequest();
            browerRequest2.setDailyQuestId(2);
            APIClient.getInstance().apiInterface.browserTime(browerRequest2).enqueue(new Callback<RespBody<PublishTopicSuccess>>() {
                @Override
                public void onResponse(Call<RespBody<PublishTopicSuccess>> call, Response<RespBody<PublishTopicSuccess>> response) {
                    try {
                        if (response != null && response.body() != null && response.body().data != null) {
                            if (response.body().data.getToastMessage() != null) {
                                ZToast.toast(response.body().data.getToastMessage());
                                ZPreference.put("completeBrowsing" + ZPreference.getUserId(), 1);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RespBody<PublishTopicSuccess>> call, Throwable t) {
                }
            });
        }
    }

    private void initMagicIndicator() {

        // Called only from the tag list callback, after homePageBeans and the adapter are
        // complete.
        mViewPager.setAdapter(zViewPagerAdapter);
        // Setting the off-screen limit to the tab count keeps every page alive instead of
        // recreating distant ones.
        mViewPager.setOffscreenPageLimit(homePageBeans.size());


        // The title strip reads its count and titles from homePageBeans on demand, so its indices
        // line up with the pager's.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return homePageBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.qb_home_pager_menu_tab_item, null);
                final TextView textView = (TextView) customLayout.findViewById(R.id.textView);
                textView.setText(homePageBeans.get(index).getPageTitle());
                textView.setTextColor(Color.BLACK);
                if (TextUtils.equals(textView.getText(), "推荐")) {
                    customLayout.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
                } else {
                    customLayout.findViewById(R.id.icon).setVisibility(View.INVISIBLE);
                }
                customLayout.findViewById(R.id.tips).setVisibility(View.INVISIBLE);
                commonPagerTitleView.setContentView(customLayout);
                // A selected title is black, 16sp and bold; a deselected one is grey_8, 15sp and
                // normal. Partial swipes (onLeave/onEnter) change nothing, so the style switches
                // only at selection.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
                        textView.setTextSize(16.f);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_8));
                        textView.setTextSize(15.f);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // Tapping a title moves the pager, and the indicator follows through the
                        // ViewPagerHelper binding.
                        mViewPager.setCurrentItem(index);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                QBLinePagerIndicator indicator = new QBLinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set below rather than the
                // title's width. The line is 4dp high, fully rounded by the 10dp radius, and
                // offset 3dp vertically.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 10));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // The binding forwards pager scrolls and selections to the title strip.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Opens on index 1: the first "推荐" or "最新" tag when one exists, otherwise the circle tab.
        // The strip is told directly as well as through the pager.
        magicIndicator.onPageSelected(1);
        mViewPager.setCurrentItem(1);

    }


    private void loadData() {

        // Runs only when logged in. A true sign status hides the notice icon and false shows it; a
        // failed call leaves it unchanged. This is called on every resume and on each SignEvent.
        if (ZPreference.isLogin()) {
            APIClient.getInstance().apiInterface.isSign(new BaseRequest()).enqueue(new ZCallBack<RespBody<Boolean>>() {
                @Override
                public void callBack(RespBody<Boolean> response) {
                    try {
                        if (!fail) {
                            if (response.data) {
                                noticeIv.setVisibility(View.INVISIBLE);
                            } else {
                                noticeIv.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishTip(MainPublishEventMsg event) {
        Logger.i(getClass().getSimpleName() + "MainPublishEventMsg; event=" + event.getSource() + "," + event.isShow());
        // Only events whose source equals this class's simple name count. A show value of true
        // makes view3 visible, and false removes it from the layout.
        if (TextUtils.equals(event.getSource(), getClass().getSimpleName())) {
            if (event.isShow()) {
                view3.setVisibility(View.VISIBLE);
            } else {
                view3.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent signEvent) {
        // Re-checks the sign status after a sign event so the notice icon reflects it.
        loadData();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the iv_search id is handled; any other view just passes through the tracking calls.
        if (v.getId() == R.id.iv_search) {
            Application.APP.get().sentEvent("Header_ChefApp_900074", "Search", "A::HeaderSearch_B::_C::_D::_E::_F::_G::搜索:SearchIcon");
            startActivity(new Intent(getContext(), SearchMenuActivity.class));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void slideTop() {
        // An empty list means the tag list has not loaded yet, so there is no page to scroll.
        if (homePageBeans.isEmpty()) {
            return;
        }
        // Forwards to the current page only when it is a DiscoverFragment or FollowFragment; other
        // pages, such as the circle tab, are left alone.
        Object pageFragment = homePageBeans.get(mViewPager.getCurrentItem()).getPageFragment();
        if (pageFragment instanceof DiscoverFragment) {
            ((DiscoverFragment) pageFragment).slideTop();
        }
        if (pageFragment instanceof FollowFragment) {
            ((FollowFragment) pageFragment).slideTop();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Fragment tracing starts before the superclass's onCreate runs.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.ChuShiShuoFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }

}
