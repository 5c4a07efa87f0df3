/*
 * Shows search results for one keyword as four swipeable tabs, opening on a tab chosen from the
 * launching intent's condition code. onCreate reads the intent extras, picks the start tab and its
 * event category, then initViewPager builds one fragment per tab, each given the same keyword, tag
 * id and group, and links the pager to a tab strip. Tab clicks share the fields oldIndex and cate
 * to decide which category each click event is logged under. Lifecycle overrides call tracing and
 * analytics hooks around the superclass calls.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.view.QBSearchLinePagerIndicator;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.fragment.SearchMenuContentFragment;
import com.evvotia.cheftalk.fragment.SearchMenuResultFragment;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@NBSInstrumented
public class SearchMenuResultActivity extends ZBaseActivity {
    /**
     * Intent key for the search keyword, reused as the same key in every tab fragment's arguments.
     */
    public static final String EXTRA_KEYWORD = "keyword";
    /**
     * Key for the tag id; a missing extra reads as -1 and is passed on to the tabs unchanged.
     */
    public static final String EXTRA_TAG_ID = "tagId";
    public NBSTraceUnit _nbs_trace;
    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and must not be touched
     * before that call.
     */
    @BindView(R.id.cancel)
    TextView cancelTv;
    @BindView(R.id.iv_clean)
    ImageView cleanIv;
    @BindView(R.id.iv_search)
    ImageView searchIv;
    @BindView(R.id.input)
    EditText inputEditText;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    private String keyword;
    private int tagId;
    /**
     * Group label passed to every tab; replaced by a fixed literal when the extra is empty.
     */
    private String abgroup;
    /**
     * Condition code from the "CONDITION" extra; it picks the start tab and is passed only to the
     * content tab.
     */
    private int type = 0;
    /**
     * Index of the tab shown first; onCreate only ever sets it to 0, 1, 2 or 3.
     */
    private int position = 0;
    private ZViewPagerAdapter zViewPagerAdapter;
    /**
     * Event category for tab clicks, rewritten from oldIndex before each click event is sent.
     */
    private String cate = "Search_Recipe_ChefApp_900074";
    /**
     * Tab titles in page order, so list indices equal page positions.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * Index of the start tab or of the last clicked tab; it chooses the category of the next click
     * event.
     */
    private int oldIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_search_result);
        ButterKnife.bind(this);
        // The category extra goes into the inherited mCategory, which onStart sends with the
        // screen event.
        mCategory = getIntent().getStringExtra("category");
        StatusbarUtil.immersive(this, Color.BLACK, 0f);
        // The search header is reused as a read-only bar, so the cancel and clear buttons are
        // hidden.
        cancelTv.setVisibility(View.GONE);
        cleanIv.setVisibility(View.GONE);
        searchIv.setImageResource(R.mipmap.search_black);
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        tagId = getIntent().getIntExtra(EXTRA_TAG_ID, -1);
        abgroup = getIntent().getStringExtra("ABGROUP");
        // An empty or missing group falls back to a fixed literal, so the tabs never receive an
        // empty group.
        abgroup = StringUtil.isEmpty(abgroup) ? "其他" : abgroup;
        // A missing CONDITION reads as 0, which falls through every branch below to the recipe
        // tab.
        type = getIntent().getIntExtra("CONDITION", 0);
        // Map the search condition to the tab shown first
        if (type == 1 || type == 4) {
            position = 0;
        } else if (type >= 10) {
            position = 0;
        } else if (type == 2 || type == 3 || type == 7 || type == 8) {
            // For example, CONDITION 7 lands here, giving position 2 and so the content category
            // below.
            position = 2;
        } else if (type == 9) {
            position = 1;
        } else if (type == 5) {
            position = 3;
        } else {
            // Reached by 0, 6 and negative codes.
            position = 0;
        }
        // The start tab also seeds oldIndex, so the first tab click is logged under the start
        // tab's category.
        oldIndex = position;
        // Position is at most 3, so the final else only ever means the user tab.
        if (oldIndex == 0) {
            cate = "Search_Recipe_ChefApp_900074";
        } else if (oldIndex == 1) {
            cate = "Search_Sauce_ChefApp_900074";
        } else if (oldIndex == 2) {
            cate = "Search_Content_ChefApp_900074";
        } else {
            cate = "Search_User_ChefApp_900074";
        }
        // With focus disabled a tap cannot raise the keyboard; the click listener below finishes
        // this screen instead.
        inputEditText.setFocusable(false);
        inputEditText.setFocusableInTouchMode(false);
        inputEditText.setText(keyword);
        inputEditText.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Must run after the extras are read, because every tab's arguments copy keyword, tagId,
        // abgroup and type.
        initViewPager();
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The label joins a fixed prefix with the keyword; a null keyword shows up as the text
        // "null".
        Application.APP.get().sentScreenEvent("Search", mCategory, "搜索_结果页_k=" + keyword);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Paired with BrowserTimeCounterDown.finish in onPause, once per resume.
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }


    private void initViewPager() {
        // This order fixes the page indices 0 recipe, 1 literal title, 2 content, 3 user that the
        // condition mapping and the category tables rely on.
        tabList.add(getResources().getString(R.string.recipe));
        tabList.add("汁酱");
        tabList.add(getResources().getString(R.string.content));
        tabList.add(getResources().getString(R.string.user));
        List<HomePageBean> pageList = new ArrayList<>();
        // Each page gets a fresh Bundle, so one tab's arguments cannot leak into another's.
        for (int i = 0; i < tabList.size(); i++) {
            HomePageBean homePageBean = new HomePageBean();
            Bundle args = new Bundle();
            args.putString("TOPIC_TITLE", tabList.get(i));
            args.putString("ABGROUP", abgroup);
            args.putString(EXTRA_KEYWORD, keyword);
            args.putInt(EXTRA_TAG_ID, tagId);
            // Only the content tab gets the condition code and a SearchMenuContentFragment; the
            // other three use SearchMenuResultFragment.
            if (i == 2) {
                args.putInt("CONDITION", type);
                SearchMenuContentFragment bean = new SearchMenuContentFragment();
                bean.setArguments(args);
                homePageBean.setPageFragment(bean);
                homePageBean.setPageTitle(tabList.get(i));
                pageList.add(homePageBean);
            } else {
                SearchMenuResultFragment bean = new SearchMenuResultFragment();
                bean.setArguments(args);
                homePageBean.setPageFragment(bean);
                homePageBean.setPageTitle(tabList.get(i));
                pageList.add(homePageBean);
            }
        }
        // With this behaviour only the page on screen reaches the resumed state; the others stop
        // at started.
        zViewPagerAdapter = new ZViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, pageList);
        mViewPager.setAdapter(zViewPagerAdapter);
        // A limit of 4 on each side exceeds the 3 neighbours any page has, so all four fragments
        // stay created while swiping.
        mViewPager.setOffscreenPageLimit(pageList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab strip whose titles and indicator come from the adapter below; its tab count follows
        // tabList.
        CommonNavigator commonNavigator = new CommonNavigator(SearchMenuResultActivity.this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int currentPosition) {
                final String tabStr = tabList.get(currentPosition);
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each title inflates its own tab_item, and the listeners capture that title's
                // text view, so styling changes only that tab.
                final View customLayout = LayoutInflater.from(SearchMenuResultActivity.this).inflate(R.layout.tab_item, null);
                final TextView title = (TextView) customLayout.findViewById(R.id.tab_tv);
                title.setText(tabStr);
                // The outer tabs wrap their content while the two middle ones match the parent
                // width.
                if (currentPosition == 0 || currentPosition == 3) {
                    commonPagerTitleView.setContentView(customLayout, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                } else {
                    commonPagerTitleView.setContentView(customLayout, new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The strip calls onSelected and onDeselected as pages change, switching
                        // the title between bold and normal text.
                        title.setTextAppearance(R.style.tab_text_size_bold);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextAppearance(R.style.tab_text_size_normal);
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
                        // The page is switched before the click is logged.
                        mViewPager.setCurrentItem(currentPosition);
                        String title = ((TextView) v.findViewById(R.id.tab_tv)).getText().toString();
                        // The event category is taken from the previously selected tab
                        switch (oldIndex) {
                            case 0:
                                cate = "Search_Recipe_ChefApp_900074";
                                break;
                            case 1:
                                cate = "Search_Sauce_ChefApp_900074";
                                break;
                            case 2:
                                cate = "Search_Content_ChefApp_900074";
                                break;
                            case 3:
                                cate = "Search_User_ChefApp_900074";
                                break;
                        }
                        // The category comes from the tab being left. Example: on the recipe tab
                        // (oldIndex 0), clicking the content tab logs a recipe-category event
                        // ending in the content title, then oldIndex becomes 2.
                        Application.APP.get().sentEvent(cate, "Click", "A::TabButton_B::_C::_D::_E::_F::_G::" + title);
                        // Updated only after the event, so the next click reports against this
                        // tab.
                        oldIndex = currentPosition;
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line is fixed at 16dp wide with a 10dp corner radius, whatever the
                // title width.
                QBSearchLinePagerIndicator indicator = new QBSearchLinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY); // 固定宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 10));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //分割线
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers appear only between titles; a ColorDrawable with no color is transparent, so
        // its 73dp intrinsic width just adds a gap.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SearchMenuResultActivity.this, 73);
            }
        });

        // Pager scrolling and selection now drive the strip's highlight and indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // The strip is told the start tab directly as well as through the pager, so its highlight
        // matches even if the pager sends no selection event for it.
        magicIndicator.onPageSelected(position);
        mViewPager.setCurrentItem(position);
    }

    /**
     * Builds a standalone tab_item view titled from tabList; the index must be 0 to 3.
     */
    private View getTabView(int currentPosition) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_tv);
        textView.setText(tabList.get(currentPosition));
        return view;
    }

    // 修改已加载好的指定位置tab的字体
    private void changeTabTextStyle(TabLayout.Tab tab, boolean changed) {
        // A custom view is created from tab_item when missing, so the text view lookup below has a
        // view to search.
        if (null == tab.getCustomView()) {
            tab.setCustomView(R.layout.tab_item);
        }
        View view = tab.getCustomView();
        TextView textView = (TextView) view.findViewById(R.id.tab_tv);
        if (changed) {
            textView.setTextAppearance(R.style.tab_text_size_bold);
        } else {
            textView.setTextAppearance(R.style.tab_text_size_normal);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch is reported to the gesture instrument before normal dispatch; the result is
        // the superclass's.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        return super.onKeyDown(keyCode, ev);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before the superclass stops the activity.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
