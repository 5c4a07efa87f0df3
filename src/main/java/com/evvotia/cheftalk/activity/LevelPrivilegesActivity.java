/*
 * Shows the member's level page: a seven-page pager of level cards with progress bars, a baoji
 * status line, reward and community entry points, and a paged list of chuzhi records. onCreate
 * starts two independent requests. loadData fetches member, grade and baoji data, rebuilds the
 * pager through initViewPager and then lays out every card for the member's level. getDetaiList
 * fills the record list page by page under currPage. The fields member, mGrades, currentGrade and
 * dialogType are set by loadData and by page selection, and are read by the reward taps,
 * joinCommunity and showPrizeDialog, so those taps depend on an earlier successful loadData. A
 * LevelEvent posted on EventBus reruns loadData, which can end in the upgrade dialog from
 * isUpgrade.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.CommonRecyclerAdapter;
import com.evvotia.cheftalk.adapter.ViewHolder;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.DetailBean;
import com.evvotia.cheftalk.bean.LevelEvent;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.Baoji;
import com.evvotia.cheftalk.resp.Grade;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.MyChuzhiResponse;
import com.evvotia.cheftalk.resp.PrizesItem;
import com.evvotia.cheftalk.resp.QbAdamMemberUserSign;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The NBS and SensorsDataAutoTrackHelper calls in the lifecycle and click methods are
 * instrumentation hooks placed around the page logic; the view state itself is set by the code
 * between them.
 */
@NBSInstrumented
public class LevelPrivilegesActivity extends ZBaseActivity {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.baoji_tv)
    TextView baojiTv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.user_iv)
    RoundishImageView userAvatar;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rlLeve1)
    RelativeLayout rlLeve1;
    @BindView(R.id.rlLeve2)
    RelativeLayout rlLeve2;
    @BindView(R.id.rlLeve3)
    RelativeLayout rlLeve3;
    @BindView(R.id.rlLeve4)
    RelativeLayout rlLeve4;
    @BindView(R.id.rlLeve5)
    RelativeLayout rlLeve5;
    @BindView(R.id.rlLeve6)
    RelativeLayout rlLeve6;
    @BindView(R.id.rlLeve7)
    RelativeLayout rlLeve7;
    /**
     * Its background is swapped between img_level_1 and img_level_7 on page selection, and on
     * positions 1 to 6 its image matrix is translated by offset0.
     */
    @BindView(R.id.imgLevel)
    ImageView imgLevel;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    FrameLayout mToolBar;
    @BindView(R.id.empty_layout)
    FrameLayout empty;
    @BindView(R.id.iv_empty)
    ImageView emptyIv;
    @BindView(R.id.empty)
    LinearLayout emptyLl;
    @BindView(R.id.tv_empty)
    TextView emptyTv;
    @BindView(R.id.imgBackGround)
    ImageView imgBackGround;
    @BindView(R.id.rlCsb)
    RelativeLayout rlCsb;
    @BindView(R.id.lin5_2)
    RelativeLayout rlLeve5Dj;
    @BindView(R.id.lin5_1)
    RelativeLayout rlLeve5Vx;
    @BindView(R.id.lin6_1)
    RelativeLayout rlLeve6Dj;
    @BindView(R.id.lin7_1)
    RelativeLayout rlLeve7Dj;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.nextTime)
    TextView nextTime;
    /**
     * Claim labels for the level rewards. loadData makes visible only those whose level the member
     * has reached, and the tv5_2Lq, tv6Lq and tv7Lq labels switch to the claimed style when their
     * grade's contentLink lacks isUse=0.
     */
    @BindView(R.id.tv3Lq)
    TextView tv3Lq;
    @BindView(R.id.tv5Lq)
    TextView tv5Lq;
    @BindView(R.id.tv5_2Lq)
    TextView tv5_2Lq;
    @BindView(R.id.tv6Lq)
    TextView tv6Lq;
    @BindView(R.id.tv7Lq)
    TextView tv7Lq;
    @BindView(R.id.tvJumpTask)
    TextView tvJumpTask;
    /**
     * Second title bar that fades in as mScrollView scrolls, while mToolBar is hidden whenever
     * scrollY is above 0.
     */
    @BindView(R.id.toolbar2)
    FrameLayout mToolBar2;
    @BindView(R.id.tvMyTitle)
    TextView tvMyTitle;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tvShuoming)
    ImageView tvShuoming;
    @BindView(R.id.tvShuoming2)
    ImageView tvShuoming2;
    /**
     * Level whose reward the page refers to. loadData sets it from member.getLevel() when that is
     * not 0, and selecting positions 4, 5 or 6 sets it to 5, 6 or 7. showPrizeDialog has its own
     * dialogType parameter, which shadows this field inside that method.
     */
    private int dialogType = 0;
    /**
     * Reset to null at the start of each showPrizeDialog call, then set by the prize loop and by
     * the prize taps. While it stays null, the claim button only dismisses the dialog.
     */
    PrizesItem defaultPrize;  //默认选择的奖品

    /**
     * 1-based page of the record list. onRefresh resets it to 1 and load-more increments it before
     * requesting. getDetaiList steps it back after an empty or failed later page, so it never
     * drops below 1.
     */
    private int currPage = 1;
    /**
     * Rows behind the record list adapter. It is created empty in onCreate, replaced by the
     * response list on page 1 and appended to on later pages.
     */
    List<DetailBean> detailBeans;
    /**
     * mGrade is the member's grade from the last loadData and supplies the score read there.
     * currentGrade starts as the same grade but is overwritten with mGrades entries 4, 5 or 6 for
     * level 5 to 7 members and on selecting pager positions 4 to 6. It is the grade passed to
     * showPrizeDialog and joinCommunity.
     */
    Grade mGrade, currentGrade;
    Member member;
    /**
     * Grade list from the last loadData, stored by setDatas only when the response has one. It is
     * read by pager position, e.g. position 5 reads mGrades.get(5).
     */
    private List<Grade> mGrades;
    /**
     * The seven inflated card views. Each initViewPager call builds this list anew and hands it to
     * ViewPagerAdapter.
     */
    private List<View> listViews;
    MyChuzhiResponse myChuzhiResponse;
    /**
     * Set by onPageScrolled from positionOffset through an int cast, which drops the fraction,
     * e.g. 0.7 becomes 0. onPageSelected translates imgLevel's image matrix by this value.
     */
    int offset0;
    /**
     * Latest scrollY reported by mScrollView, which drives the toolbar fade in the scroll
     * listener.
     */
    private int lastScrollY = 0;//滑动距离
    /**
     * Progress bar of each card, levels 1 to 7. loadData sets each width either to MATCH_PARENT
     * for levels up to the member's own, or to a pixel width proportional to the member's chuzhi.
     */
    View progressView, progressView2, progressView3, progressView4, progressView5, progressView6, progressView7;

    /**
     * Views found inside the seven card layouts by initViewPager. tvTheCurrentlevelN holds the
     * reached or pending label, tvNextLevelN the distance or requirement text, tvSjN a link to
     * ChallengesActivity and tvCzN the member's chuzhi. All of them are null until the first
     * successful loadData.
     */
    TextView tvTheCurrentlevel1, tvTheCurrentlevel2, tvTheCurrentlevel3, tvTheCurrentlevel4, tvTheCurrentlevel5,
            tvTheCurrentlevel6, tvTheCurrentlevel7, tvNextLevel1, tvNextLevel2, tvNextLevel3, tvNextLevel4, tvNextLevel5, tvNextLevel6, tvNextLevel7,
            tvSj1, tvSj2, tvSj3, tvSj4, tvSj5, tvSj6, tvSj7, tvCz1, tvCz2, tvCz3, tvCz4, tvCz5, tvCz6, tvCz7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_level);
        // Must precede every use of a bound field, including the two ImmersionBar calls below that
        // pass mToolBar and mToolBar2.
        ButterKnife.bind(this);
        // Each call pads one title bar for a transparent status bar with dark status icons. The
        // two bars share the top of the screen, and the scroll listener decides which one is seen.
        ImmersionBar.with(this).titleBar(mToolBar).transparentStatusBar().statusBarDarkFont(true).init();
        ImmersionBar.with(this).titleBar(mToolBar2).transparentStatusBar().statusBarDarkFont(true).init();
        // mCategory is not declared in this class; it is the category passed to every sentEvent
        // call on this page.
        mCategory = "PersonalCenter_PrivilegeLevel_ChefApp_900074";


        // Undone by the unregister in onDestroy. While registered, a LevelEvent reaches
        // onMessageEvent and reloads the level data.
        EventBus.getDefault().register(this);
        // Must exist before getDetaiList runs, because later pages append to it.
        detailBeans = new ArrayList<>();
        // The two requests run independently and may finish in either order: loadData drives the
        // header and level cards, and getDetaiList drives the record list.
        loadData();
        getDetaiList();

        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.setEnableAutoLoadMore(true);  //直接拉到底部触发
        // A pull-to-refresh resets paging and reruns both requests. Both callbacks call
        // finishRefresh, so the spinner ends with whichever reply arrives first.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            currPage = 1;
            loadData();
            getDetaiList();
        });

        // Load-more advances the page first; getDetaiList rolls it back if that page fails or comes
        // back empty.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currPage++;
            getDetaiList();
        });

        // Fades mToolBar2 in over the first 200 px of scroll: alpha is scrollY / 200, clamped at
        // 1, and the bar takes clicks only above 0.5. For example, scrollY 100 gives alpha 0.5 and
        // no clicks, 150 gives 0.75 with clicks, and 300 gives 1. At scrollY 0, mToolBar is shown
        // again and mToolBar2 becomes transparent.
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                lastScrollY = scrollY;
                if (lastScrollY > 0) {
                    mToolBar.setVisibility(View.INVISIBLE);
                    float alpha = (float) (Math.abs(lastScrollY) / 200.00);
                    if (lastScrollY > 200) {
                        alpha = 1.0f;
                    }
                    mToolBar2.setAlpha(alpha);
                    mToolBar2.setClickable(alpha > 0.5);
                } else {
                    mToolBar.setVisibility(View.VISIBLE);
                    mToolBar2.setAlpha(0.0f);
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Asks the server whether an upgrade is pending. When data is true, it shows
     * getUpgradeLevelSuccess for the level held in member at the time the reply arrives.
     */
    private void isUpgrade(int Level) {
        BaseRequest request = new BaseRequest();
        APIClient.getInstance().apiInterface.isUpgrade(request).enqueue(new ZCallBack<RespBody<Boolean>>() {
            @Override
            public void callBack(RespBody<Boolean> response) {


                if (null != response) {
                    boolean data = response.data;
                    if (data) {

                        getUpgradeLevelSuccess(member.getLevel());

                    }
                }

            }
        });
    }

    /**
     * Called when the upgrade dialog is closed. It posts status false in the ZR.getDataMap request
     * map, and the reply changes nothing on screen.
     */
    private void upgradeIsUpgrade() {
        Map<String, Object> request = ZR.getDataMap();
        request.put("status", false);
        APIClient.getInstance().apiInterface.UpgradeisUpgrade(request).enqueue(new ZCallBack<RespBody<Boolean>>() {
            @Override
            public void callBack(RespBody<Boolean> response) {

                if (null != response) {
                    boolean data = response.data;

                }
            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Sent on every onStart, so returning from one of the child activities opened here counts
        // as another screen view.
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_PrivilegeLevel_ChefApp_900074", "我的_等级特权");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Inflates the seven level cards, caches their child views in fields, and installs a new
     * ViewPagerAdapter and page listener. loadData calls this on every successful reply, so each
     * refresh replaces the pages and every card field.
     */
    private void initViewPager() {
        //滑动大图
        LayoutInflater inflater = LayoutInflater.from(this);
        listViews = new ArrayList<>();
        // Inflated without a parent because ViewPagerAdapter adds each view to the pager container
        // itself.
        View view1 = inflater.inflate(R.layout.item_viewpager1, null);
        View view2 = inflater.inflate(R.layout.item_viewpager2, null);
        View view3 = inflater.inflate(R.layout.item_viewpager3, null);
        View view4 = inflater.inflate(R.layout.item_viewpager4, null);
        View view5 = inflater.inflate(R.layout.item_viewpager5, null);
        View view6 = inflater.inflate(R.layout.item_viewpager6, null);
        View view7 = inflater.inflate(R.layout.item_viewpager7, null);


        tvTheCurrentlevel1 = (TextView) view1.findViewById(R.id.tvTheCurrentlevel1);
        tvTheCurrentlevel2 = (TextView) view2.findViewById(R.id.tvTheCurrentlevel2);
        tvTheCurrentlevel3 = (TextView) view3.findViewById(R.id.tvTheCurrentlevel3);
        tvTheCurrentlevel4 = (TextView) view4.findViewById(R.id.tvTheCurrentlevel4);
        tvTheCurrentlevel5 = (TextView) view5.findViewById(R.id.tvTheCurrentlevel5);
        tvTheCurrentlevel6 = (TextView) view6.findViewById(R.id.tvTheCurrentlevel6);
        tvTheCurrentlevel7 = (TextView) view7.findViewById(R.id.tvTheCurrentlevel7);

        //距离下一等级
        tvNextLevel1 = (TextView) view1.findViewById(R.id.tvNextLevel1);
        tvNextLevel2 = (TextView) view2.findViewById(R.id.tvNextLevel2);
        tvNextLevel3 = (TextView) view3.findViewById(R.id.tvNextLevel3);
        tvNextLevel4 = (TextView) view4.findViewById(R.id.tvNextLevel4);
        tvNextLevel5 = (TextView) view5.findViewById(R.id.tvNextLevel5);
        tvNextLevel6 = (TextView) view6.findViewById(R.id.tvNextLevel6);
        tvNextLevel7 = (TextView) view7.findViewById(R.id.tvNextLevel7);
        // Every card reuses the ids tvSj, tvCz and progress_view, so each lookup has to go through
        // its own card view. Only the level-numbered ids above differ per card.
        tvSj1 = (TextView) view1.findViewById(R.id.tvSj);
        tvSj2 = (TextView) view2.findViewById(R.id.tvSj);
        tvSj3 = (TextView) view3.findViewById(R.id.tvSj);
        tvSj4 = (TextView) view4.findViewById(R.id.tvSj);
        tvSj5 = (TextView) view5.findViewById(R.id.tvSj);
        tvSj6 = (TextView) view6.findViewById(R.id.tvSj);
        tvSj7 = (TextView) view7.findViewById(R.id.tvSj);
        //厨值
        tvCz1 = (TextView) view1.findViewById(R.id.tvCz);
        tvCz2 = (TextView) view2.findViewById(R.id.tvCz);
        tvCz3 = (TextView) view3.findViewById(R.id.tvCz);
        tvCz4 = (TextView) view4.findViewById(R.id.tvCz);
        tvCz5 = (TextView) view5.findViewById(R.id.tvCz);
        tvCz6 = (TextView) view6.findViewById(R.id.tvCz);
        tvCz7 = (TextView) view7.findViewById(R.id.tvCz);

        progressView = view1.findViewById(R.id.progress_view);
        progressView2 = view2.findViewById(R.id.progress_view);
        progressView3 = view3.findViewById(R.id.progress_view);
        progressView4 = view4.findViewById(R.id.progress_view);
        progressView5 = view5.findViewById(R.id.progress_view);
        progressView6 = view6.findViewById(R.id.progress_view);
        progressView7 = view7.findViewById(R.id.progress_view);

        // Add order fixes pager positions: position 0 is the level 1 card and position 6 is the
        // level 7 card. onPageSelected, loadData's setCurrentItem calls and the mGrades indexing
        // all rely on this mapping.
        listViews.add(view1);
        listViews.add(view2);
        listViews.add(view3);
        listViews.add(view4);
        listViews.add(view5);
        listViews.add(view6);
        listViews.add(view7);


        // All seven links open ChallengesActivity; loadData hides the links of levels the member
        // has reached.
        tvSj1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSj2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSj3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSj4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSj5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSj6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvSj7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The adapter receives the same listViews list, so the pager always has these seven pages.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(listViews, this);
        viewPager.setAdapter(pagerAdapter);
        // setOnPageChangeListener replaces any listener set earlier, so repeated initViewPager
        // calls leave a single listener on the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                offset0 = (int) positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                // Each branch picks the level image and leaves only the matching rlLeve panel
                // visible. Positions 4 to 6 also update dialogType and currentGrade, and can
                // switch their reward label to the claimed state.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);

                // Position 0 sets only the background and panels; it leaves imgLevel's image
                // matrix as another position left it.
                if (position == 0) {
                    imgLevel.setBackgroundResource(R.mipmap.img_level_1);
                    rlLeve1.setVisibility(View.VISIBLE);
                    rlLeve2.setVisibility(View.GONE);
                    rlLeve3.setVisibility(View.GONE);
                    rlLeve4.setVisibility(View.GONE);
                    rlLeve5.setVisibility(View.GONE);
                    rlLeve6.setVisibility(View.GONE);
                    rlLeve7.setVisibility(View.GONE);

                } else if (position == 1) {
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(offset0, 0);
                    imgLevel.setImageMatrix(matrix);
                    imgLevel.setBackgroundResource(R.mipmap.img_level_2);
                    rlLeve1.setVisibility(View.GONE);
                    rlLeve2.setVisibility(View.VISIBLE);
                    rlLeve3.setVisibility(View.GONE);
                    rlLeve4.setVisibility(View.GONE);
                    rlLeve5.setVisibility(View.GONE);
                    rlLeve6.setVisibility(View.GONE);
                    rlLeve7.setVisibility(View.GONE);

                } else if (position == 2) {
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(offset0, 0);
                    imgLevel.setImageMatrix(matrix);
                    imgLevel.setBackgroundResource(R.mipmap.img_level_3);
                    rlLeve1.setVisibility(View.GONE);
                    rlLeve2.setVisibility(View.GONE);
                    rlLeve3.setVisibility(View.VISIBLE);
                    rlLeve4.setVisibility(View.GONE);
                    rlLeve5.setVisibility(View.GONE);
                    rlLeve6.setVisibility(View.GONE);
                    rlLeve7.setVisibility(View.GONE);
                } else if (position == 3) {
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(offset0, 0);
                    imgLevel.setImageMatrix(matrix);
                    imgLevel.setBackgroundResource(R.mipmap.img_level_4);
                    rlLeve1.setVisibility(View.GONE);
                    rlLeve2.setVisibility(View.GONE);
                    rlLeve3.setVisibility(View.GONE);
                    rlLeve4.setVisibility(View.VISIBLE);
                    rlLeve5.setVisibility(View.GONE);
                    rlLeve6.setVisibility(View.GONE);
                    rlLeve7.setVisibility(View.GONE);
                } else if (position == 4) {
                    // Position 4 makes the level 5 reward current: mGrades.get(4) becomes
                    // currentGrade when the grade list is loaded, and otherwise currentGrade keeps
                    // its previous value.
                    dialogType = 5;
                    if (mGrades != null) {
                        currentGrade = mGrades.get(position);
                    }
                    //5级奖励
                    if (currentGrade.getContentLink().indexOf("isUse=0") > -1) {
                    } else {
                        // A contentLink containing isUse=0 leaves the label as laid out; any other
                        // link switches it to 已领取 with the claimed background and light text
                        // colour. Nothing in this class switches a label back, so the claimed look
                        // stays for the life of the activity.
                        tv5_2Lq.setText("已领取");
                        tv5_2Lq.setBackgroundResource(R.mipmap.haveto_receive);
                        tv5_2Lq.setTextColor(getResources().getColor(R.color.color_f1f1f1));
                    }
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(offset0, 0);
                    imgLevel.setImageMatrix(matrix);
                    imgLevel.setBackgroundResource(R.mipmap.img_level_5);
                    rlLeve1.setVisibility(View.GONE);
                    rlLeve2.setVisibility(View.GONE);
                    rlLeve3.setVisibility(View.GONE);
                    rlLeve4.setVisibility(View.GONE);
                    rlLeve5.setVisibility(View.VISIBLE);
                    rlLeve6.setVisibility(View.GONE);
                    rlLeve7.setVisibility(View.GONE);
                } else if (position == 5) {

                    //6级奖励
                    dialogType = 6;
                    // Same rule for the level 6 reward: position 5 reads mGrades.get(5) and checks
                    // tv6Lq.
                    if (mGrades != null) {
                        currentGrade = mGrades.get(position);
                    }
                    if (currentGrade.getContentLink().indexOf("isUse=0") > -1) {
                    } else {
                        tv6Lq.setText("已领取");
                        tv6Lq.setBackgroundResource(R.mipmap.haveto_receive);
                        tv6Lq.setTextColor(getResources().getColor(R.color.color_f1f1f1));
                    }
                    Matrix matrix = new Matrix();
                    matrix.postTranslate(offset0, 0);
                    imgLevel.setImageMatrix(matrix);
                    imgLevel.setBackgroundResource(R.mipmap.img_level_6);
                    rlLeve1.setVisibility(View.GONE);
                    rlLeve2.setVisibility(View.GONE);
                    rlLeve3.setVisibility(View.GONE);
                    rlLeve4.setVisibility(View.GONE);
                    rlLeve5.setVisibility(View.GONE);
                    rlLeve6.setVisibility(View.VISIBLE);
                    rlLeve7.setVisibility(View.GONE);
                } else if (position == 6) {
                    //7级奖励
                    dialogType = 7;
                    // Same rule for the level 7 reward: position 6 reads mGrades.get(6) and checks
                    // tv7Lq.
                    if (mGrades != null) {
                        currentGrade = mGrades.get(position);
                    }
                    if (currentGrade.getContentLink().indexOf("isUse=0") > -1) {
                    } else {
                        tv7Lq.setText("已领取");
                        tv7Lq.setBackgroundResource(R.mipmap.haveto_receive);
                        tv7Lq.setTextColor(getResources().getColor(R.color.color_f1f1f1));
                    }

                    Matrix matrix = new Matrix();
                    matrix.postTranslate(offset0, 0);
                    imgLevel.setImageMatrix(matrix);
                    imgLevel.setBackgroundResource(R.mipmap.img_level_7);
                    rlLeve1.setVisibility(View.GONE);
                    rlLeve2.setVisibility(View.GONE);
                    rlLeve3.setVisibility(View.GONE);
                    rlLeve4.setVisibility(View.GONE);
                    rlLeve5.setVisibility(View.GONE);
                    rlLeve6.setVisibility(View.GONE);
                    rlLeve7.setVisibility(View.VISIBLE);

                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pager adapter over a fixed list of prebuilt views. instantiateItem adds the view at that
     * position to the container and returns the view itself as the page key. destroyItem removes
     * it, and isViewFromObject matches by identity, so pages are reattached rather than inflated
     * again.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private Context context;

        private List<View> viewlist;

        public ViewPagerAdapter(List<View> list, Context context) {
            this.context = context;
            viewlist = list;
        }


        @Override
        public int getCount() {
            return viewlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so destroyItem must have removed it before the
            // pager instantiates the same position again.
            container.addView(viewlist.get(position));
            return viewlist.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewlist.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


    }

    /**
     * Fetches the member, grade, grade list and baoji data, then fills the header, the baoji line
     * and all seven cards. The whole update runs inside a try, so an exception from a missing part
     * of the reply is printed and the rest of the update is skipped.
     */
    private void loadData() {
        BaseRequest request = new BaseRequest();
        APIClient.getInstance().apiInterface.myChuzhi(request).enqueue(new ZCallBack<RespBody<MyChuzhiResponse>>() {
            @Override
            public void callBack(RespBody<MyChuzhiResponse> response) {
                try {
                    // A null bound view ends the callback before any view is touched.
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    // Ends the refresh and load-more spinners whether or not the request
                    // succeeded.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    // Nothing below runs when fail is set, so the screen keeps its earlier
                    // content.
                    if (!fail) {
                        // Switches the page to the dark background and reveals the header,
                        // background image and refresh layout.
                        rootView.setBackgroundColor(getResources().getColor(R.color.color_2c2c2e));
                        rl.setVisibility(View.VISIBLE);
                        imgBackGround.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        myChuzhiResponse = response.data;
                        member = myChuzhiResponse.getMember();
                        mGrade = myChuzhiResponse.getGrade();
                        currentGrade = myChuzhiResponse.getGrade();
                        // mGrades is replaced only when the reply carries a list, so a reply
                        // without one keeps the previous list.
                        if (myChuzhiResponse.getGrades() != null) {
                            setDatas(myChuzhiResponse.getGrades());
                        }

                        ZR.setImageUrl(userAvatar, member.getAvatar());
                        // Nicknames longer than six characters are cut to their first five plus an
                        // ellipsis. For example, an 8-character name shows 5 characters and …,
                        // while a 6-character name is shown whole.
                        if (member.getNickname().length() > 6) {
                            nameTv.setText(member.getNickname().substring(0, 5)+"…");
                        } else {
                            nameTv.setText(member.getNickname());
                        }

                        if (member.getIdentityImage() != null) {
                            ImageLoader.INSTANCE.displayImage(member.getIdentifyChefImg(), titleIcon);
                        }
                        if (member.getLevelImg() != null) {
                            ImageLoader.INSTANCE.displayImage(member.getLevelImg(), userIcon);
                        }

                        Baoji baoji = myChuzhiResponse.getBaoji();
                        // Reaching baojiChuzhi within the year shows the success text; otherwise
                        // the line shows year/required, e.g. 120 and 300 give 保级厨值 120/300. In
                        // both cases the next settlement time goes into nextTime.
                        if (baoji.getYearChuzhi() >= baoji.getBaojiChuzhi()) {
                            baojiTv.setText("保级成功  下次清算 ");
                            nextTime.setText(baoji.getNextTime());
                        } else {
                            baojiTv.setText("保级厨值 " + baoji.getYearChuzhi() + "/" + baoji.getBaojiChuzhi() + " 下次清算 ");
                            nextTime.setText(baoji.getNextTime());
                        }
                        // A level of 0 keeps dialogType's previous value.
                        if (member.getLevel() != 0) {
                            dialogType = member.getLevel();
                        }
                        // Must run before the tvCz, tvNextLevel, tvSj and progress view uses
                        // below, since those fields are assigned inside initViewPager. It also
                        // installs the page listener that the setCurrentItem calls in the switch
                        // trigger.
                        initViewPager();

                        // Every card shows the same total chuzhi.
                        tvCz1.setText(String.valueOf(member.getChuzhi()));
                        tvCz2.setText(String.valueOf(member.getChuzhi()));
                        tvCz3.setText(String.valueOf(member.getChuzhi()));
                        tvCz4.setText(String.valueOf(member.getChuzhi()));
                        tvCz5.setText(String.valueOf(member.getChuzhi()));
                        tvCz6.setText(String.valueOf(member.getChuzhi()));
                        tvCz7.setText(String.valueOf(member.getChuzhi()));

                        int zongChuzhi = member.getChuzhi();
                        int jiesuanChuzhi = mGrade.getScore();

                        ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams2 = progressView2.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams3 = progressView3.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams4 = progressView4.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams5 = progressView5.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams6 = progressView6.getLayoutParams();
                        ViewGroup.LayoutParams layoutParams7 = progressView7.getLayoutParams();

                        // Each bar width is 180 dp scaled by chuzhi over that card's threshold:
                        // 50, 160, 530, 1720, 5600 and 18000 for levels 2 to 7. The width is
                        // truncated to whole dp and converted to pixels; the string round trip
                        // only turns the int into a double. Example: chuzhi 80 gives 180 × 80 /
                        // 160 = 90 dp for the level 3 card, which is 270 px at 480 dpi. The switch
                        // below overrides reached levels with MATCH_PARENT.
                        double width2 = 180 * (Double.parseDouble(zongChuzhi + "") / 50.00);
                        int px2 = 0;
                        px2 = getPixelsFromDp((int) width2);


                        double width3 = 180 * (Double.parseDouble(zongChuzhi + "") / 160.00);
                        int px3 = 0;
                        px3 = getPixelsFromDp((int) width3);


                        double width4 = 180 * (Double.parseDouble(zongChuzhi + "") / 530.00);
                        int px4 = 0;
                        px4 = getPixelsFromDp((int) width4);

                        double width5 = 180 * (Double.parseDouble(zongChuzhi + "") / 1720.00);
                        int px5 = 0;
                        px5 = getPixelsFromDp((int) width5);

                        double width6 = 180 * (Double.parseDouble(zongChuzhi + "") / 5600.00);
                        int px6 = 0;
                        px6 = getPixelsFromDp((int) width6);


                        double width7 = 180 * (Double.parseDouble(zongChuzhi + "") / 18000.00);
                        int px7 = 0;
                        px7 = getPixelsFromDp((int) width7);


                        // Level N selects pager position N-1, and level 8 also uses position 6.
                        // Cards for lower levels get 已达到, the current card shows the distance to
                        // the next level from baoji, and higher cards show their fixed requirement
                        // with 待升级. Bars are full up to the member's own level and proportional
                        // above it. Levels outside 1 to 8 skip this layout but still reach
                        // isUpgrade.
                        switch (member.getLevel()) {
                            case 1:

                                // Position 0 is already current after setAdapter, so the pager
                                // reports no selection here and this case sets the panels itself.
                                viewPager.setCurrentItem(0);
                                rlLeve1.setVisibility(View.VISIBLE);
                                rlLeve2.setVisibility(View.GONE);
                                rlLeve3.setVisibility(View.GONE);
                                rlLeve4.setVisibility(View.GONE);
                                rlLeve5.setVisibility(View.GONE);
                                rlLeve6.setVisibility(View.GONE);
                                rlLeve7.setVisibility(View.GONE);


                                tvNextLevel1.setVisibility(View.VISIBLE);
                                tvNextLevel1.setText("距离下一等级还有 " + baoji.getNextGradeChuzhi() + "厨值");
                                tvNextLevel2.setVisibility(View.VISIBLE);
                                tvNextLevel2.setText("该等级需要达到50厨值");
                                tvNextLevel3.setVisibility(View.VISIBLE);
                                tvNextLevel3.setText("该等级需要达到160厨值");
                                tvNextLevel4.setVisibility(View.VISIBLE);
                                tvNextLevel4.setText("该等级需要达到530厨值");
                                tvNextLevel5.setVisibility(View.VISIBLE);
                                tvNextLevel5.setText("该等级需要达到1720厨值");
                                tvNextLevel6.setVisibility(View.VISIBLE);
                                tvNextLevel6.setText("该等级需要达到5600厨值");
                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("该等级需要达到18000厨值");

                                tvTheCurrentlevel2.setText("待升级");
                                tvTheCurrentlevel3.setText("待升级");
                                tvTheCurrentlevel4.setText("待升级");
                                tvTheCurrentlevel5.setText("待升级");
                                tvTheCurrentlevel6.setText("待升级");
                                tvTheCurrentlevel7.setText("待升级");

                                // Level 1 hides every claim label.
                                tv3Lq.setVisibility(View.INVISIBLE);
                                tv5Lq.setVisibility(View.INVISIBLE);
                                tv5_2Lq.setVisibility(View.INVISIBLE);
                                tv6Lq.setVisibility(View.INVISIBLE);
                                tv7Lq.setVisibility(View.INVISIBLE);

                                tvSj1.setVisibility(View.VISIBLE);
                                tvSj2.setVisibility(View.VISIBLE);
                                tvSj3.setVisibility(View.VISIBLE);
                                tvSj4.setVisibility(View.VISIBLE);
                                tvSj5.setVisibility(View.VISIBLE);
                                tvSj6.setVisibility(View.VISIBLE);


                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = px2;
                                layoutParams3.width = px3;
                                layoutParams4.width = px4;
                                layoutParams5.width = px5;
                                layoutParams6.width = px6;
                                layoutParams7.width = px7;

                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                progressView7.setLayoutParams(layoutParams7);
                                break;

                            // Unlike case 1, the rlLeve panels are not set here: moving to
                            // position 1 fires onPageSelected, which shows rlLeve2 and the level 2
                            // image. The same applies to cases 3 to 8.
                            case 2:

                                viewPager.setCurrentItem(1);
                                //当前等级
                                tvTheCurrentlevel1.setText("已达到");

                                tvNextLevel2.setVisibility(View.VISIBLE);
                                tvNextLevel2.setText("距离下一等级还有 " + baoji.getNextGradeChuzhi() + "厨值");
                                tvNextLevel3.setVisibility(View.VISIBLE);
                                tvNextLevel3.setText("该等级需要达到160厨值");
                                tvNextLevel4.setVisibility(View.VISIBLE);
                                tvNextLevel4.setText("该等级需要达到530厨值");
                                tvNextLevel5.setVisibility(View.VISIBLE);
                                tvNextLevel5.setText("该等级需要达到1720厨值");
                                tvNextLevel6.setVisibility(View.VISIBLE);
                                tvNextLevel6.setText("该等级需要达到5600厨值");
                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("该等级需要达到18000厨值");

                                tvTheCurrentlevel3.setText("待升级");
                                tvTheCurrentlevel4.setText("待升级");
                                tvTheCurrentlevel5.setText("待升级");
                                tvTheCurrentlevel6.setText("待升级");
                                tvTheCurrentlevel7.setText("待升级");
                                tvSj1.setVisibility(View.INVISIBLE);
                                tvSj2.setVisibility(View.VISIBLE);
                                tvSj3.setVisibility(View.VISIBLE);
                                tvSj4.setVisibility(View.VISIBLE);
                                tvSj5.setVisibility(View.VISIBLE);
                                tvSj6.setVisibility(View.VISIBLE);

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams3.width = px3;
                                layoutParams4.width = px4;
                                layoutParams5.width = px5;
                                layoutParams6.width = px6;
                                layoutParams7.width = px7;

                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                progressView7.setLayoutParams(layoutParams7);
                                break;
                            case 3:

                                viewPager.setCurrentItem(2);

                                tvTheCurrentlevel1.setText("已达到");
                                tvTheCurrentlevel2.setText("已达到");

                                tvNextLevel3.setVisibility(View.VISIBLE);
                                tvNextLevel3.setText("距离下一等级还有 " + baoji.getNextGradeChuzhi() + "厨值");
                                tvNextLevel4.setVisibility(View.VISIBLE);
                                tvNextLevel4.setText("该等级需要达到530厨值");
                                tvNextLevel5.setVisibility(View.VISIBLE);
                                tvNextLevel5.setText("该等级需要达到1720厨值");
                                tvNextLevel6.setVisibility(View.VISIBLE);
                                tvNextLevel6.setText("该等级需要达到5600厨值");
                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("该等级需要达到18000厨值");

                                tvTheCurrentlevel4.setText("待升级");
                                tvTheCurrentlevel5.setText("待升级");
                                tvTheCurrentlevel6.setText("待升级");
                                tvTheCurrentlevel7.setText("待升级");

                                tv3Lq.setVisibility(View.VISIBLE);
                                tvSj1.setVisibility(View.INVISIBLE);
                                tvSj2.setVisibility(View.INVISIBLE);
                                tvSj3.setVisibility(View.VISIBLE);
                                tvSj4.setVisibility(View.VISIBLE);
                                tvSj5.setVisibility(View.VISIBLE);
                                tvSj6.setVisibility(View.VISIBLE);

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams4.width = px4;
                                layoutParams5.width = px5;
                                layoutParams6.width = px6;
                                layoutParams7.width = px7;

                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                progressView7.setLayoutParams(layoutParams7);
                                break;

                            case 4:

                                viewPager.setCurrentItem(3);
                                tvTheCurrentlevel1.setText("已达到");
                                tvTheCurrentlevel2.setText("已达到");
                                tvTheCurrentlevel3.setText("已达到");

                                tvNextLevel4.setVisibility(View.VISIBLE);
                                tvNextLevel4.setText("距离下一等级还有 " + baoji.getNextGradeChuzhi() + "厨值");

                                tvNextLevel5.setVisibility(View.VISIBLE);
                                tvNextLevel5.setText("该等级需要达到1720厨值");
                                tvNextLevel6.setVisibility(View.VISIBLE);
                                tvNextLevel6.setText("该等级需要达到5600厨值");
                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("该等级需要达到18000厨值");

                                tvTheCurrentlevel5.setText("待升级");
                                tvTheCurrentlevel6.setText("待升级");
                                tvTheCurrentlevel7.setText("待升级");

                                tv3Lq.setVisibility(View.VISIBLE);
                                tvSj1.setVisibility(View.INVISIBLE);
                                tvSj2.setVisibility(View.INVISIBLE);
                                tvSj3.setVisibility(View.INVISIBLE);
                                tvSj4.setVisibility(View.VISIBLE);
                                tvSj5.setVisibility(View.VISIBLE);
                                tvSj6.setVisibility(View.VISIBLE);

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams5.width = px5;
                                layoutParams6.width = px6;
                                layoutParams7.width = px7;

                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                progressView7.setLayoutParams(layoutParams7);
                                break;

                            // Level 5 shows the claim labels up to level 5 and applies the same
                            // isUse=0 check as onPageSelected, with currentGrade taken from
                            // mGrades.get(4). Cases 6 and 7 do the same with entries 5 and 6.
                            case 5:
                                viewPager.setCurrentItem(4);

                                tvTheCurrentlevel1.setText("已达到");
                                tvTheCurrentlevel2.setText("已达到");
                                tvTheCurrentlevel3.setText("已达到");
                                tvTheCurrentlevel4.setText("已达到");

                                tvNextLevel5.setVisibility(View.VISIBLE);
                                tvNextLevel5.setText("距离下一等级还有 " + baoji.getNextGradeChuzhi() + "厨值");


                                tvNextLevel6.setVisibility(View.VISIBLE);
                                tvNextLevel6.setText("该等级需要达到5600厨值");
                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("该等级需要达到18000厨值");

                                tvTheCurrentlevel6.setText("待升级");
                                tvTheCurrentlevel7.setText("待升级");

                                tv3Lq.setVisibility(View.VISIBLE);
                                tv5Lq.setVisibility(View.VISIBLE);
                                tv5_2Lq.setVisibility(View.VISIBLE);
                                //5级奖励
                                if (mGrades != null) {
                                    currentGrade = mGrades.get(4);
                                }
                                if (currentGrade.getContentLink().indexOf("isUse=0") > -1) {

                                } else {
                                    tv5_2Lq.setText("已领取");
                                    tv5_2Lq.setBackgroundResource(R.mipmap.haveto_receive);
                                    tv5_2Lq.setTextColor(getResources().getColor(R.color.color_f1f1f1));

                                }
                                tvSj1.setVisibility(View.INVISIBLE);
                                tvSj2.setVisibility(View.INVISIBLE);
                                tvSj3.setVisibility(View.INVISIBLE);
                                tvSj4.setVisibility(View.INVISIBLE);
                                tvSj5.setVisibility(View.VISIBLE);
                                tvSj6.setVisibility(View.VISIBLE);

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams6.width = px6;
                                layoutParams7.width = px7;

                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                progressView7.setLayoutParams(layoutParams7);

                                break;
                            case 6:
                                viewPager.setCurrentItem(5);

                                tvTheCurrentlevel1.setText("已达到");
                                tvTheCurrentlevel2.setText("已达到");
                                tvTheCurrentlevel3.setText("已达到");
                                tvTheCurrentlevel4.setText("已达到");
                                tvTheCurrentlevel5.setText("已达到");

                                tvNextLevel6.setVisibility(View.VISIBLE);
                                tvNextLevel6.setText("距离下一等级还有 " + baoji.getNextGradeChuzhi() + "厨值");
                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("该等级需要达到18000厨值");

                                tvTheCurrentlevel7.setText("待升级");

                                tv3Lq.setVisibility(View.VISIBLE);
                                tv5Lq.setVisibility(View.VISIBLE);
                                tv5_2Lq.setVisibility(View.VISIBLE);
                                tv6Lq.setVisibility(View.VISIBLE);

                                //6级奖励
                                if (mGrades != null) {
                                    currentGrade = mGrades.get(5);
                                }
                                if (currentGrade.getContentLink().indexOf("isUse=0") > -1) {

                                } else {
                                    tv6Lq.setText("已领取");
                                    tv6Lq.setBackgroundResource(R.mipmap.haveto_receive);
                                    tv6Lq.setTextColor(getResources().getColor(R.color.color_f1f1f1));
                                }
                                tvSj1.setVisibility(View.INVISIBLE);
                                tvSj2.setVisibility(View.INVISIBLE);
                                tvSj3.setVisibility(View.INVISIBLE);
                                tvSj4.setVisibility(View.INVISIBLE);
                                tvSj5.setVisibility(View.INVISIBLE);
                                tvSj6.setVisibility(View.VISIBLE);

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams6.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams7.width = px7;

                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                progressView7.setLayoutParams(layoutParams7);
                                break;

                            // Level 7 shows all five claim labels and hides every tvSj link,
                            // including tvSj7, which only cases 7 and 8 change.
                            case 7:
                                viewPager.setCurrentItem(6);
                                progressView7.setLayoutParams(layoutParams7);

                                tvTheCurrentlevel1.setText("已达到");
                                tvTheCurrentlevel2.setText("已达到");
                                tvTheCurrentlevel3.setText("已达到");
                                tvTheCurrentlevel4.setText("已达到");
                                tvTheCurrentlevel5.setText("已达到");
                                tvTheCurrentlevel6.setText("已达到");

                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("已到达最高等级");

                                tv3Lq.setVisibility(View.VISIBLE);
                                tv5Lq.setVisibility(View.VISIBLE);
                                tv5_2Lq.setVisibility(View.VISIBLE);
                                tv6Lq.setVisibility(View.VISIBLE);
                                tv7Lq.setVisibility(View.VISIBLE);
                                //7级奖励
                                if (mGrades != null) {
                                    currentGrade = mGrades.get(6);
                                }
                                if (currentGrade.getContentLink().indexOf("isUse=0") > -1) {

                                } else {
                                    tv7Lq.setText("已领取");
                                    tv7Lq.setBackgroundResource(R.mipmap.haveto_receive);
                                    tv7Lq.setTextColor(getResources().getColor(R.color.color_f1f1f1));
                                }
                                tvSj1.setVisibility(View.INVISIBLE);
                                tvSj2.setVisibility(View.INVISIBLE);
                                tvSj3.setVisibility(View.INVISIBLE);
                                tvSj4.setVisibility(View.INVISIBLE);
                                tvSj5.setVisibility(View.INVISIBLE);
                                tvSj6.setVisibility(View.INVISIBLE);
                                tvSj7.setVisibility(View.INVISIBLE);

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams6.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams7.width = ViewGroup.LayoutParams.MATCH_PARENT;


                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                break;

                            // Level 8 reuses the level 7 card. Compared with case 7, it hides
                            // tv5_2Lq and tv6Lq and does no claimed check.
                            case 8:
                                viewPager.setCurrentItem(6);
                                tvTheCurrentlevel1.setText("已达到");
                                tvTheCurrentlevel2.setText("已达到");
                                tvTheCurrentlevel3.setText("已达到");
                                tvTheCurrentlevel4.setText("已达到");
                                tvTheCurrentlevel5.setText("已达到");
                                tvTheCurrentlevel6.setText("已达到");

                                tvNextLevel7.setVisibility(View.VISIBLE);
                                tvNextLevel7.setText("已到达最高等级");

                                tv3Lq.setVisibility(View.VISIBLE);
                                tv5Lq.setVisibility(View.VISIBLE);
                                tv5_2Lq.setVisibility(View.INVISIBLE);
                                tv6Lq.setVisibility(View.INVISIBLE);
                                tv7Lq.setVisibility(View.VISIBLE);

                                tvSj1.setVisibility(View.INVISIBLE);
                                tvSj2.setVisibility(View.INVISIBLE);
                                tvSj3.setVisibility(View.INVISIBLE);
                                tvSj4.setVisibility(View.INVISIBLE);
                                tvSj5.setVisibility(View.INVISIBLE);
                                tvSj6.setVisibility(View.INVISIBLE);
                                tvSj7.setVisibility(View.INVISIBLE);

                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams6.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                layoutParams7.width = ViewGroup.LayoutParams.MATCH_PARENT;


                                progressView.setLayoutParams(layoutParams);
                                progressView2.setLayoutParams(layoutParams2);
                                progressView3.setLayoutParams(layoutParams3);
                                progressView4.setLayoutParams(layoutParams4);
                                progressView5.setLayoutParams(layoutParams5);
                                progressView6.setLayoutParams(layoutParams6);
                                progressView7.setLayoutParams(layoutParams6);
                                break;
                        }
                        // Runs after the cards are laid out and for any level, so a pending
                        // upgrade dialog appears over the refreshed screen; reloads from
                        // onMessageEvent pass through here too.
                        isUpgrade(member.getLevel());

                    }
                } catch (Exception e) {
                    // Any failure while filling views stops the update here; the spinners were
                    // already finished above.
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Requests page currPage of the chuzhi records, ten per page, and rebuilds the list adapter
     * for each non-empty reply. An empty reply rolls currPage back and marks that no more data
     * remains. A failed reply only rolls it back.
     */
    private void getDetaiList() {

        // The ZR.getDataMap request carries pageNum and pageSize at the top level and the filter
        // under param. aid is added only when a user id is stored; otherwise param goes out empty.
        Map<String, Object> request = ZR.getDataMap();
        request.put("pageNum", currPage);
        request.put("pageSize", 10);
        Map<String, Object> map = new ArrayMap<>();
        if (!StringUtil.isEmpty(ZPreference.getUserId())) {
            map.put("aid", ZPreference.getUserId());
        }
        request.put("param", map);
        APIClient.getInstance().apiInterface.getDetaiList(request).enqueue(new ZCallBack<RespBody<List<DetailBean>>>() {
            @Override
            public void callBack(RespBody<List<DetailBean>> response) {

                if (smartRefreshLayout == null) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (!fail) {
                    // A null reply, null data and an empty list all count as the end of the list.
                    if (null == response || response.data == null || response.data.size() <= 0) {
                        //没有更多数据
                        if (currPage > 1) {
                            // Stepping back keeps currPage on the last page that had rows. For
                            // example, with pages 1 to 3 loaded, an empty page 4 leaves currPage
                            // at 3; on page 1 it stays at 1.
                            --currPage;
                        } else {
                            currPage = 1;
                        }
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        // Lets the no-more-data footer follow the end of the content instead of
                        // staying fixed.
                        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
                    } else {
                        // Page 1 clears the old list and then takes the reply's list as
                        // detailBeans, so a refresh drops rows from earlier pages. Later pages
                        // append one row at a time.
                        if (currPage == 1) {
                            detailBeans.clear();
                            detailBeans = response.data;
                        } else {
                            for (int i = 0; i < response.data.size(); i++) {
                                detailBeans.add(response.data.get(i));
                            }
                        }

                        if (response.data == null) {
                            empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // A new adapter and layout manager are set on every non-empty page, so the
                        // whole list is rebuilt from detailBeans instead of being notified of
                        // changes.
                        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<DetailBean>(LevelPrivilegesActivity.this, detailBeans, R.layout.item_record) {
                            @Override
                            public void convert(ViewHolder holder, DetailBean item, int position) {
                                holder.setText(R.id.tvName, item.getActionReason());
                                holder.setText(R.id.tvTime, ZR.getCommentTime(item.getCreatedAtTime()));

                                // getActionScore must parse as an int. Negative scores are shown
                                // as sent and others get a plus sign, e.g. "5" shows +5 and "-3"
                                // shows -3.
                                if (Integer.parseInt(item.getActionScore()) < 0) {
                                    holder.setText(R.id.tvNumber, item.getActionScore());
                                } else {
                                    holder.setText(R.id.tvNumber, "+" + item.getActionScore());
                                }
                            }
                        };
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LevelPrivilegesActivity.this, RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setHasFixedSize(true);
                        // Nested scrolling is off, so the list moves with mScrollView rather than
                        // scrolling on its own.
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(adapter);

                    }
                } else if (currPage > 1) {
                    // A failed later page is rolled back without marking the end, so the next
                    // load-more asks for the same page again.
                    --currPage;
                }


            }
        });
    }

    /**
     * Routes taps on the reward, data, community, guide and task views. Reward taps open
     * showPrizeDialog only for a member at or above that reward's level, passing whichever grade
     * is in currentGrade at that moment.
     */
    @OnClick({R.id.lin5_2, R.id.lin6_1, R.id.lin7_1, R.id.rlCsb, R.id.lin5_1, R.id.tvJumpTask, R.id.tvShuoming, R.id.tvShuoming2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin5_2://等级奖励 5
                // currentGrade is whatever the last page selection or loadData left, e.g. after
                // loadData for a level 5 member it is mGrades.get(4) until another page is
                // selected. The dialog checks and offers the prizes of that grade.
                if (currentGrade != null & !(member.getLevel() < 5)) {
                    showPrizeDialog(currentGrade, 5);
                }
                break;
            case R.id.lin6_1://等级奖励6
                if (currentGrade != null & !(member.getLevel() < 6)) {
                    showPrizeDialog(currentGrade, 6);
                }
                break;
            case R.id.lin7_1://等级奖励7
                if (currentGrade != null & !(member.getLevel() < 7)) {
                    showPrizeDialog(currentGrade, 7);
                }
                break;
            case R.id.rlCsb:
                // When judgePermission returns false, nothing opens here.
                // onRequestPermissionsResult handles request code 10001 and opens
                // ReceiveCookDataActivity once every permission is granted.
                if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 10001, CONST.permissionStorage)) {
                    // The data page opens only for level 3 and above.
                    if (member != null && !(member.getLevel() < 3)) {
                        startActivity(new Intent(this, ReceiveCookDataActivity.class));
                    }

                }
                break;
            case R.id.lin5_1:
                // Request code 10000 pairs with the joinCommunity branch of
                // onRequestPermissionsResult.
                if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 10000, CONST.permissionStorage)) {
                    joinCommunity();
                }
                break;
            case R.id.tvShuoming:
            case R.id.tvShuoming2:
                // Both guide icons send the same click and screen events, then open the chuzhi
                // guide in WebviewActivity with its title extra.
                Application.APP.get().sentEvent(mCategory, "Click", "A::Button_B::_C::_D::_E::_F::_G::厨值说明");
                Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_PrivilegeLevel_ScoreGuide_ChefApp_900074", "我的_等级特权_厨值说明");
                Intent intent =new Intent();
                intent.setClass(this, WebviewActivity.class);
                intent.putExtra("WEB_URL", "https://app.example/h5/#/description");
                intent.putExtra("ACTIVITY_NAME", "厨值说明");
                startActivity(intent);
                break;

            case R.id.tvJumpTask://跳转任务列表
                Map<String, Object> request = ZR.getDataMap();
                // The qbAdamMemberUserSign reply decides where the task link goes. With
                // getReadPack true, type 1 opens ChallengesActivity, type 2 hands the link type
                // and URL to JumpUtil.judgeJump, and any other type only shows a toast with the
                // value. With getReadPack false, it opens ChallengesActivity.
                APIClient.getInstance().apiInterface.qbAdamMemberUserSign(request).enqueue(new ZCallBack<RespBody<QbAdamMemberUserSign>>() {
                    @Override
                    public void callBack(RespBody<QbAdamMemberUserSign> response) {
                        // A failed request leaves the user on this page.
                        if (!fail) {
                            if (response.data.getReadPack()) {
                                switch (response.data.getType()) {
                                    case 1://跳转挑战页
                                        startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                                        break;
                                    case 2://跳转url
                                        JumpUtil.judgeJump(view, response.data.getLinkType(), response.data.getUrl(), "");
                                        break;
                                    default:
                                        ZToast.toast("qbAdamMemberUserSign 返回 type =" + response.data.getType());
                                        break;
                                }
                            } else {
                                startActivity(new Intent(LevelPrivilegesActivity.this, ChallengesActivity.class));
                            }
                        }
                    }
                });
                break;
        }
    }

    //加入厨师社群
    private void joinCommunity() {
        // Opens JoinCommunityActivity with currentGrade in the extras under the key mGrade, only
        // for level 5 and above. Both analytics events are sent before the activity starts.
        if (currentGrade != null & !(member.getLevel() < 5)) {
            Application.APP.get().sentEvent(mCategory, "Click", "A::Button_B::_C::_D::_E::_F::_G::加入厨师社群");
            Application.APP.get().sentEvent(mCategory, "View", "A::加入厨师社群弹窗_B::_C::_D::_E::_F::_G::View");
            Bundle bundle = new Bundle();
            bundle.putSerializable("mGrade", currentGrade);
            Intent intent = new Intent(LevelPrivilegesActivity.this, JoinCommunityActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    //存储权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        trackAppInstall();
        // Any denied permission stops the follow-up action. An empty grantResults array (a
        // cancelled request) counts as not granted.
        boolean isAllGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        // Request codes other than 10000 and 10001 take no action.
        if (isAllGranted) {
            //权限申请成功后继续原来的操作
            switch (requestCode) {
                case 10000:
                    joinCommunity();
                    break;
                case 10001:
                    startActivity(new Intent(LevelPrivilegesActivity.this, ReceiveCookDataActivity.class));
                    break;
            }
        }
    }

    /**
     * Keeps a reference to the reply's list; loadData calls it only with a non-null list.
     */
    public void setDatas(List<Grade> mGrades) {
        this.mGrades = mGrades;
    }

    /**
     * Shows the reward choice dialog for a grade. It returns with a toast when the grade's
     * contentLink lacks isUse=0. Otherwise it fills two prize slots from the first two prizes,
     * preselects the first available one, and on claim starts the reward activity chosen by the
     * dialogType parameter.
     */
    private void showPrizeDialog(Grade grade, int dialogType) {

        // The view event is sent before the claimed check, so it is logged even when the toast
        // ends the call.
        Application.APP.get().sentEvent(mCategory, "View", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品_B::_C::_D::_E::_F::_G::" + "View");
        if (grade.getContentLink().indexOf("isUse=0") > -1) {//isUse=0：未领取
        } else {
            ZToast.toast("当前等级领取过了");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_reward);
        ImageView bg_one, image1, bg_two, image2, iv_receiveTag, iv_receiveTag1;
        TextView text1, text2;

        bg_one = dialog.findViewById(R.id.bg_one);
        iv_receiveTag = dialog.findViewById(R.id.iv_receiveTag);
        image1 = dialog.findViewById(R.id.image1);
        text1 = dialog.findViewById(R.id.text1);
        bg_two = dialog.findViewById(R.id.bg_two);
        iv_receiveTag1 = dialog.findViewById(R.id.iv_receiveTag1);

        image2 = dialog.findViewById(R.id.image2);
        text2 = dialog.findViewById(R.id.text2);

        RelativeLayout prize1Layout, prize2Layout;
        prize1Layout = dialog.findViewById(R.id.prize1_layout);
        prize2Layout = dialog.findViewById(R.id.prize2_layout);

        Button btnLq = dialog.findViewById(R.id.btnLq);
        ImageView dialogClose = dialog.findViewById(R.id.dialog_close);
        View bg_smegma = dialog.findViewById(R.id.bg_smegma);
        View bg_smegma1 = dialog.findViewById(R.id.bg_smegma1);

        // The starting state marks slot 1 as selected; the loop below moves the mark when slot 1
        // is sold out.
        iv_receiveTag1.setVisibility(View.INVISIBLE);
        bg_two.setVisibility(View.INVISIBLE);
        iv_receiveTag.setVisibility(View.VISIBLE);
        bg_one.setVisibility(View.VISIBLE);

        bg_smegma.setVisibility(View.GONE);
        bg_smegma1.setVisibility(View.GONE);

        // Reset so a choice from an earlier dialog cannot carry over into this one.
        defaultPrize = null;
        boolean isone = false;
        // Only the first two prizes are used: index 0 fills slot 1, index 1 fills slot 2 and the
        // loop then breaks, so any later prizes are not shown.
        for (int i = 0; i < grade.getPrizes().size(); i++) {

            PrizesItem prizesItem = grade.getPrizes().get(i);
            Logger.e("=====" + prizesItem.getName() + "==" + prizesItem.getContent());
            if (i == 0) {
                ZR.setImageViewWithRoundCorder(image1, prizesItem.getImage());
                text1.setText(prizesItem.getName());
                // A sold-out first prize is dimmed, shows isSellOutText and gets no click
                // listener. It also sets isone, so slot 2 becomes the default.
                if (prizesItem.isSoldOut) {
                    isone = true;
                    bg_smegma.setVisibility(View.VISIBLE);
                    iv_receiveTag.setVisibility(View.INVISIBLE);
                    bg_one.setVisibility(View.INVISIBLE);
                    text1.setText(prizesItem.isSellOutText);
                } else {
                    defaultPrize = prizesItem;
                    prize1Layout.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        defaultPrize = grade.getPrizes().get(0);
                        Application.APP.get().sentEvent(mCategory, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品_B::_C::_D::_E::_F::_G::" + defaultPrize.getName());
                        iv_receiveTag1.setVisibility(View.INVISIBLE);
                        bg_two.setVisibility(View.INVISIBLE);
                        iv_receiveTag.setVisibility(View.VISIBLE);
                        bg_one.setVisibility(View.VISIBLE);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            } else {
                ZR.setImageViewWithRoundCorder(image2, prizesItem.getImage());
                text2.setText(prizesItem.getName());
                // Example: if prize 1 is sold out and prize 2 is available, prize 2 becomes both
                // highlighted and defaultPrize. If both are sold out, defaultPrize stays null and
                // the claim button only closes the dialog.
                if (isone) {//第一个是不能选择
                    bg_two.setVisibility(View.VISIBLE);
                    bg_one.setVisibility(View.INVISIBLE);
                    iv_receiveTag1.setVisibility(View.VISIBLE);
                    if (!prizesItem.isSoldOut) {
                        defaultPrize = prizesItem;
                    }
                }

                // A sold-out second prize is dimmed and gets no click listener, and its selection
                // mark is hidden even if isone just set it.
                if (prizesItem.isSoldOut) {
                    bg_smegma1.setVisibility(View.VISIBLE);
                    iv_receiveTag1.setVisibility(View.INVISIBLE);
                    bg_two.setVisibility(View.INVISIBLE);
                    text2.setText(prizesItem.isSellOutText);
                } else {
                    // The tap reads the prize again from grade.getPrizes() by slot index and moves
                    // the selection mark to that slot.
                    prize2Layout.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        defaultPrize = grade.getPrizes().get(1);
                        Application.APP.get().sentEvent(mCategory, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品_B::_C::_D::_E::_F::_G::" + defaultPrize.getName());
                        iv_receiveTag1.setVisibility(View.VISIBLE);
                        bg_two.setVisibility(View.VISIBLE);
                        iv_receiveTag.setVisibility(View.INVISIBLE);
                        bg_one.setVisibility(View.INVISIBLE);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                break;
            }
        }

        // A grade with exactly one prize hides slot 2; any other count shows it.
        if (grade.getPrizes().size() == 1) {
            prize2Layout.setVisibility(View.GONE);
        } else {
            prize2Layout.setVisibility(View.VISIBLE);
        }


        // Taps outside the dialog do not close it; the close icon and the claim button do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btnLq.setOnClickListener(view -> {
            dialog.dismiss();
            // With no available prize, the dialog closes and nothing starts.
            if (defaultPrize == null) {
                return;
            }
            int type = defaultPrize.getPrizeType();
            Application.APP.get().sentEvent(mCategory, "Click", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":选择奖品:" + defaultPrize.getName() + "_B::_C::_D::_E::_F::_G::" + "领取奖励");
            Application.APP.get().sentEvent(mCategory, "View", "A::等级奖励弹窗:Lv." + grade.getGradeId() + ":" + defaultPrize.getName() + "_B::_C::_D::_E::_F::_G::View");
            // dialogType here is the parameter passed by onViewClicked (5, 6 or 7), not the field.
            // Level 5 goes to GetRewardsLeve5Activity. For levels 6 and 7, a prize named 食安培训课程
            // goes to GetRewardsLeveShiAnActivity with dialogType added; other prizes go to
            // GetRewardsLeve6Activity or GetRewardsLeveDaoJuActivity. Any other value starts
            // nothing.
            if (dialogType == 5) {
                Bundle bundle = new Bundle();
                bundle.putInt("getGradeId", grade.getGradeId());//等级
                bundle.putSerializable("defaultPrize", defaultPrize);//奖品
                Intent intent = new Intent(LevelPrivilegesActivity.this, GetRewardsLeve5Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (dialogType == 6) {
                if (defaultPrize.getName().equals("食安培训课程")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("getGradeId", grade.getGradeId());
                    bundle.putInt("dialogType", dialogType);
                    bundle.putSerializable("defaultPrize", defaultPrize);
                    Intent intent = new Intent(LevelPrivilegesActivity.this, GetRewardsLeveShiAnActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("getGradeId", grade.getGradeId());
                    bundle.putSerializable("defaultPrize", defaultPrize);
                    Intent intent = new Intent(LevelPrivilegesActivity.this, GetRewardsLeve6Activity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            } else if (dialogType == 7) {
                if (defaultPrize.getName().equals("食安培训课程")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("getGradeId", grade.getGradeId());
                    bundle.putInt("dialogType", dialogType);
                    bundle.putSerializable("defaultPrize", defaultPrize);
                    Intent intent = new Intent(LevelPrivilegesActivity.this, GetRewardsLeveShiAnActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("getGradeId", grade.getGradeId());
                    bundle.putSerializable("defaultPrize", defaultPrize);
                    Intent intent = new Intent(LevelPrivilegesActivity.this, GetRewardsLeveDaoJuActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        dialogClose.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /*
     * 保级说明
     */
    public void onClickAboutBaoji(final View view) {
        // Has the public void method taking a View that an android:onClick attribute can call. It
        // opens the baoji guide in WebviewActivity under its own title.
        Intent intent = new Intent(LevelPrivilegesActivity.this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://app.example/h5/#/description");
        intent.putExtra("ACTIVITY_NAME", "保级说明");
        startActivity(intent);
    }

    /**
     * Converts dp to pixels with integer arithmetic: size × densityDpi / 160, truncated. Example:
     * 90 dp at 480 dpi gives 270 px, and at 240 dpi gives 135 px.
     */
    private int getPixelsFromDp(int size) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (size * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Shows the upgrade dialog with the medal image and title for levels 2 to 7; other levels
     * leave the layout's defaults. The close icon calls upgradeIsUpgrade before dismissing.
     */
    private void getUpgradeLevelSuccess(int level) {

        Dialog dialog;
        dialog = new Dialog(this, R.style.mydialogLevel);
        dialog.setContentView(R.layout.dialog_upgrade_level);
        ImageView levelImg = (ImageView) dialog.findViewById(R.id.levelImg);
        TextView dialogLeveTitle = (TextView) dialog.findViewById(R.id.dialogLeveTitle);//弹框内容

        if (level == 2) {
            levelImg.setBackgroundResource(R.mipmap.medal_dialog_lv2);
            dialogLeveTitle.setText("成功升级至  LV.2小试牛刀");

        } else if (level == 3) {
            levelImg.setBackgroundResource(R.mipmap.medal_dialog_lv3);
            dialogLeveTitle.setText("成功升级至  LV.3精进手艺");
        } else if (level == 4) {
            levelImg.setBackgroundResource(R.mipmap.medal_dialog_lv4);

            dialogLeveTitle.setText("成功升级至  LV.4独当一面");

        } else if (level == 5) {
            levelImg.setBackgroundResource(R.mipmap.medal_dialog_lv5);
            dialogLeveTitle.setText("成功升级至  LV.5全能大厨");

        } else if (level == 6) {
            levelImg.setBackgroundResource(R.mipmap.medal_dialog_lv6);
            dialogLeveTitle.setText("功升级至  LV.6名满天下");

        } else if (level == 7) {
            levelImg.setBackgroundResource(R.mipmap.medal_dialog_lv7);
            dialogLeveTitle.setText("成功升级至  LV.7一代厨神");

        }
        dialog.findViewById(R.id.dialogClose)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        upgradeIsUpgrade();
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching the register in onCreate, so later LevelEvents no
        // longer reach this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadData is started from the UI thread. Only the level data
     * is reloaded, not the record list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LevelEvent response) {
        loadData();//重新加载等级数据

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Passes every touch to the gesture instrumentation before normal dispatch, and returns
        // the framework's result unchanged.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }
}
