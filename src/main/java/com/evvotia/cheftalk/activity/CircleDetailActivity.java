/*
 * Shows one circle's detail screen. The circle id arrives in the CONDITION intent extra;
 * requestCircleDetail fetches the detail, zipped with the tag list on the first load, and init
 * spreads the result over the header, description, topic and product tags, ad banner, activity
 * block and follow buttons. The tags become one CirclePostFragment page each in a ViewPager tied
 * to a TabLayout; later refreshes reuse those pages and reload only the current one. The app bar
 * offset cross-fades two title bars and is passed on to every page. desMargin, hasActivity and
 * maxTopHeight are filled in after views are measured, and click handlers then read them to shift
 * margins when the description expands or collapses.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.IBannerImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.extension.RecyclerViewExtensionKt;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.zip.ErrorConsumer;
import com.evvotia.cheftalk.activity.qbOther.zip.ZipObservableTransformer;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.CircleActivityDialog;
import com.evvotia.cheftalk.dialog.CircleMoreDialog;
import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.fragment.CirclePostFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.request.JoinCircleRequest;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.resp.Circle;
import com.evvotia.cheftalk.resp.CircleDetail;
import com.evvotia.cheftalk.resp.CircleTags;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.CenterAlignImageSpan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Activity for the circle detail. It is its own click listener for the header buttons, follow
 * buttons, publish button, activity link and description, and onClick dispatches on the view id.
 */
@NBSInstrumented
public class CircleDetailActivity extends ZBaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.cardView)
    CardView cardView;

    /**
     * Index of the page last reported by onPageSelected. When the detail reloads, init refreshes
     * only this page. It starts at 0, the first page that initViewPager shows.
     */
    private int currentPosition;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    /**
     * Shadow image that the draw listener in resetLayout sizes together with topIv.
     */
    @BindView(R.id.shandow_bg)
    ImageView shandowIv;
    /**
     * Header background, loaded from the detail image with ZR.setImageViewWithTrans and kept as
     * tall as topLl.
     */
    @BindView(R.id.iv_top_bg)
    ImageView topIv;
    @BindView(R.id.ic_right)
    ImageButton rightIv;
    @BindView(R.id.ic_right1)
    ImageButton rightIv1;

    /**
     * Title bar for the expanded state. It fades out as the app bar collapses and takes clicks
     * only while it is the more opaque bar.
     */
    @BindView(R.id.topTitleLayout)
    ConstraintLayout topTitleLayout;

    /**
     * Title bar for the collapsed state. It fades in as the app bar collapses, and its measured
     * height is copied to the toolbar in resetLayout.
     */
    @BindView(R.id.topTitleLayout1)
    ConstraintLayout topTitleLayout1;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_person_count)
    TextView joinCountTv;
    @BindView(R.id.tv_join)
    TextView joinTv;

    @BindView(R.id.tv_toolTitle)
    TextView toolTitleTv;
    @BindView(R.id.tv_toolJoin)
    TextView toolJoinTv;

    @BindView(R.id.iv_fabu)
    ImageView fabuIv;

    @BindView(R.id.topic_Ll)
    LinearLayout topicLl;

    @BindView(R.id.tv_topic_title1)
    TextView topicTv1;
    @BindView(R.id.tv_topic_title2)
    TextView topicTv2;

    @BindView(R.id.topic_contianer_ll)
    LinearLayout contianerLl;

    @BindView(R.id.tv_activity_show)
    TextView showActivityTv;
    @BindView(R.id.tv_activity_time)
    TextView timeTv;
    @BindView(R.id.tv_activity_content)
    TextView activityTv;

    @BindView(R.id.rl_activity)
    RelativeLayout activityRl;
    @BindView(R.id.activity_Ll)
    LinearLayout activityLl;

    @BindView(R.id.tv_detail)
    TextView detailTv;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;

    @BindView(R.id.ll_on_top_of_tab)
    LinearLayout tabTopLl;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ctl)
    CollapsingToolbarLayout ctl;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @BindView(R.id.productTv)
    TextView productTv;

    @BindView(R.id.productLine)
    View productLine;
    @BindView(R.id.productLL)
    LinearLayout productLL;

    /**
     * Stays null until a load succeeds with a non-empty tag list. While it exists,
     * requestCircleDetail no longer fetches tags and init reuses the pages instead of building
     * them.
     */
    private ZViewPagerAdapter zViewPagerAdapter;

    /**
     * Whether the description shows the full text. Each tap on tv_detail flips it, and it starts
     * collapsed.
     */
    private boolean isExpend = false;
    /**
     * Collapsed and expanded description texts, each ending in an icon span. Both stay empty until
     * resetContentView finds more than two lines.
     */
    private SpannableString hindString = new SpannableString("");
    private SpannableString showString = new SpannableString("");
    /**
     * Last loaded detail. It is null until the first response arrives, so handlers that can run
     * earlier check it first.
     */
    CircleDetail mDetail;
    /**
     * Circle id from the CONDITION extra, 0 when the extra is missing. It goes into every request
     * and most events.
     */
    int id;
    /**
     * Pixel height the description loses when collapsed (full height minus collapsed height), or 0
     * when the text fits in two lines. It is added to the 76 dp overlap offset.
     */
    private int desMargin = 0;
    /**
     * Largest height of topLl measured since the last reset. The draw listener resizes the
     * background images only when the header grows past it.
     */
    private int maxTopHeight = 0;
    /**
     * Whether the activity block is visible. It decides whether the description toggle changes
     * activityLl's top margin or the collapsing layout's bottom margin.
     */
    private boolean hasActivity = false;
    /**
     * Largest absolute app bar offset seen so far. It only grows and is never reset in this class.
     */
    private int maxScroll = 0;

    private boolean checkExpend = false;
    /**
     * Followed flag, set by init, by the type-1 path of onJoinClick and by a successful unfollow
     * in exitCircle.
     */
    private boolean checkJoin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends with activityCreateEndIns as the method's
        // last call, so it covers the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        // mCategory is set before any event can be sent, because most analytics calls below use it
        // as their category.
        mCategory = "ChefTalk_CircleDetail_ChefApp_900074";
        // Binds the annotated views. Every view field used below needs this call after
        // setContentView.
        ButterKnife.bind(this);
        StatusbarUtil.immersive(this, Color.BLACK, 0);

        // The immersive status bar lets content draw under it, so both title bars are padded down
        // by its height to keep their buttons clear of it.
        topTitleLayout.setPadding(0, StatusbarUtil.getStatusBarHeight(this),0,0);
        topTitleLayout1.setPadding(0, StatusbarUtil.getStatusBarHeight(this),0,0);
        // Falls back to 0 when the extra is missing, and requests are then made for circle 0.
        id = getIntent().getIntExtra("CONDITION", 0);
        rightIv.setOnClickListener(this);
        rightIv1.setOnClickListener(this);
        joinTv.setOnClickListener(this);
        toolJoinTv.setOnClickListener(this);
        fabuIv.setOnClickListener(this);
        showActivityTv.setOnClickListener(this);

        // Only pull-to-refresh is used. Clearing maxTopHeight lets the next draw size the header
        // background to the reloaded content, even if it is shorter, because any measured height
        // exceeds 0.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            maxTopHeight = 0;
            requestCircleDetail();
        });
        // The layout listeners are registered before the first request, so the header size is
        // tracked from the first draw.
        resetLayout();
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The absolute value is used because verticalOffset is 0 when fully expanded and
                // grows negative as the bar collapses.
                maxScroll = Math.max(Math.abs(verticalOffset), maxScroll);

                // Pass the largest collapse offset seen so far on to every page
                if (zViewPagerAdapter != null && zViewPagerAdapter.getCount() > 0) {
                    for (int i = 0; i < zViewPagerAdapter.getCount(); i++) {
                        Object pageFragment = zViewPagerAdapter.fragments.get(i).getPageFragment();
                        if (pageFragment instanceof BaseFragmentInterface) {
                            ((BaseFragmentInterface) pageFragment).parentScrollOffer(maxScroll);
                        }

                    }
                }

                Logger.i(getClass().getSimpleName() + "onOffsetChanged;verticalOffset=" + verticalOffset);
                // Fade fraction over the first 200 px of collapse: an offset of -50 gives 0.25,
                // and -200 or beyond gives 1. The expanded bar fades out as the collapsed bar
                // fades in.
                float v1 = Math.abs(verticalOffset) / (float) 200;
                if (Math.abs(verticalOffset) > 200) {
                    v1 = 1;
                }

                topTitleLayout.setAlpha(1 - v1);
                topTitleLayout1.setAlpha(v1);

                // Only the more opaque bar takes clicks. At exactly 0.5 (offset -100) neither bar
                // is clickable.
                topTitleLayout1.setClickable(v1 > 0.5);
                topTitleLayout.setClickable(v1 < 0.5);
            }
        });

        // First load: the adapter is still null here, so the tags are fetched too.
        requestCircleDetail();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClickBack(View view) {
        super.onClickBack(view);
        // The back event needs the circle title and id, so nothing is logged before the detail has
        // loaded. super has already handled the back action by this point.
        if (mDetail == null) {
            return;
        }
        Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId()+"_D::_E::_F::_G::返回");
    }

    @Override
    protected void onStart() {
        // The app state monitor is told about the start before super.onStart, and the matching
        // stop is reported in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The screen event is sent on every start, including returns from other screens, and
        // carries the circle id.
        Application.APP.get().sentScreenEvent("ChefTak_ChefApp",mCategory,"群厨会_圈子详情_" + id);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Starts the shared browse counter when the screen comes to the foreground. onPause
        // finishes it, so the two calls stay paired.
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    /**
     * Shows a hint bubble near the collapsed bar's follow button and closes it after 5 seconds if
     * it is still showing. The popup is neither focusable nor closed by outside touches, so within
     * this class only the timer closes it.
     */
    private void showGuideJoinView() {
        View view = getLayoutInflater().inflate(R.layout.share_circle_2, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // measure(0, 0) passes UNSPECIFIED specs, which gives the bubble's natural size before it
        // is shown. The placement below needs that size.
        view.measure(0, 0);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int[] location = new int[2];
        toolJoinTv.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // x moves left by half the button width and half the bubble width, and y moves down by
        // half the bubble height. For example, a button at x 900 that is 120 wide with a bubble
        // 300 wide gives 900 - 60 - 150 = 690.
        popupWindow.showAtLocation(toolJoinTv, Gravity.NO_GRAVITY, x - toolJoinTv.getWidth() / 2 - w / 2, y + h / 2);
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (popupWindow.isShowing()) popupWindow.dismiss();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 5000);
    }

    /**
     * Follows the same pattern for the publish button: the bubble is centred horizontally over the
     * button and sits its own height above it.
     */
    private void GuideTheReleaseView() {
        View view = getLayoutInflater().inflate(R.layout.share_circle_1, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(0, 0);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        int[] location = new int[2];
        fabuIv.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // For example, a button at (900, 1800) that is 120 wide, with a bubble 300 by 80, places
        // the bubble at (900 + 60 - 150, 1800 - 80) = (810, 1720).
        popupWindow.showAtLocation(fabuIv, Gravity.NO_GRAVITY, x + fabuIv.getWidth() / 2 - w / 2, y - h);
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (popupWindow.isShowing()) popupWindow.dismiss();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 5000);
    }

    /**
     * Keeps the header background images as tall as topLl and the toolbar as tall as the collapsed
     * title bar.
     */
    private void resetLayout() {
        // The draw listener stays registered for the activity's life and runs on every frame, so
        // the comparison keeps layout params from being reapplied each frame. Both images share
        // one params object sized to screen width by topLl's height.
        topLl.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                if (maxTopHeight < topLl.getMeasuredHeight()) {
                    maxTopHeight = topLl.getMeasuredHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getWidth(CircleDetailActivity.this), topLl.getMeasuredHeight());
                    topIv.setLayoutParams(layoutParams);
                    shandowIv.setLayoutParams(layoutParams);
                }
            }
        });
        // Posted so it runs after topTitleLayout1 has been measured; before layout its measured
        // height is still 0.
        topTitleLayout1.post(() -> toolbar.getLayoutParams().height = topTitleLayout1.getMeasuredHeight());
    }

    /**
     * Fetches the circle detail. On the first load it also fetches the tag list that the pager is
     * built from, and it hands the result to init on the main thread.
     */
    private void requestCircleDetail() {
        JoinCircleRequest request = new JoinCircleRequest();
        List<Integer> list = new ArrayList<>();
        list.add(id);
        request.setCircleIds(list);
        // The detail request takes a list holding only this circle's id. ZipObservableTransformer
        // is applied to each response stream before it is used.
        Observable<CircleDetail> responseObservable = APIClient.getInstance().apiInterface.observableGetCircleDetail(request).compose(new ZipObservableTransformer<>());
        // Once pages exist, only the detail is reloaded and the tabs are never rebuilt.
        if (zViewPagerAdapter != null) {
            responseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(circleDetail -> init(circleDetail,null), new ErrorConsumer());
        } else {
            // The tag request takes the appid, timestamp and sign entries from ZR.getDataMap, so
            // each of them has to be present before toString is called on it.
            Map map = ZR.getDataMap();
            Observable<List<CircleTags>> circleTags = APIClient.getInstance().apiInterface.observableCircleTag(id, map.get("appid").toString(), map.get("timestamp").toString(), map.get("sign").toString()).compose(new ZipObservableTransformer<>());
            ((ObservableSubscribeProxy) Observable.zip(circleTags, responseObservable, Pair::new)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                    .subscribe((Consumer<Pair>) responseResponsePair -> {
                        // zip pairs the first tags response with the first detail response, so
                        // init runs only after both have arrived. AutoDispose ends the
                        // subscription with the activity lifecycle, and an error in either stream
                        // goes to ErrorConsumer instead.
                        List<CircleTags> first = (List<CircleTags>) responseResponsePair.first;
                        init((CircleDetail) responseResponsePair.second,first);
                    }, new ErrorConsumer());
        }
    }

    /**
     * Applies a loaded detail to the whole screen. listCircleTags is used only when the pager has
     * not been built yet.
     */
    private void init(CircleDetail circleDetail,List<CircleTags> listCircleTags) {
        try {
            // The pull-to-refresh indicator is stopped first, before any of the updates below can
            // throw.
            refreshLayout.finishRefresh();
            // mDetail has to be set before initViewPager runs, because it reads the title for each
            // page label.
            mDetail = circleDetail;
            if (zViewPagerAdapter != null) {
                // On a reload every page gets the new label and is marked for a first load, but
                // only the current page fetches now. The others reload when they are selected,
                // because onPageSelected calls refreshData.
                for (int i = 0; i < zViewPagerAdapter.getCount(); i++) {
                    // The adapter holds only the CirclePostFragment pages that initViewPager
                    // built, and this cast relies on that.
                    CirclePostFragment postFragment = (CirclePostFragment) zViewPagerAdapter.getItem(i);
                    postFragment.setLabel(mDetail.getTitle());
                    postFragment.setFirstLoad(true);
                    if (currentPosition == i) postFragment.refreshData();
                }
            } else initViewPager(listCircleTags);
            // initContentView only schedules the description measurement, so initActivityView
            // below still sees the desMargin from the previous load, or 0 on the first load.
            initContentView();
            ZR.setImageViewWithTrans(topIv, mDetail.getDetailImage());
            titleTv.setText(mDetail.getTitle());
            toolTitleTv.setText(mDetail.getTitle());

            initTagView();
            initActivityView();

            // The join count is formatted through convertNumToStrUnit before it is shown.
            joinCountTv.setText(TextViewKtxKt.convertNumToStrUnit(mDetail.getJoinMember(), null));
            // onJoinClick and exitCircle repeat the same pair of styles. Followed uses a
            // translucent header button and a grey bar button; not followed uses a white header
            // button and an orange bar button.
            if (mDetail.isJoined()) {
                checkJoin = true;
                joinTv.setText("已关注");
                joinTv.setBackgroundResource(R.drawable.rounded_50ffffff_4dp);
                joinTv.setTextColor(getResources().getColor(R.color.lsq_color_white, null));
                toolJoinTv.setText("已关注");
                toolJoinTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                toolJoinTv.setTextColor(getResources().getColor(R.color.color_B4B4B4, null));

            } else {
                checkJoin = false;
                joinTv.setText("关注");
                joinTv.setBackgroundResource(R.drawable.rounded_white_4dp);
                joinTv.setTextColor(getResources().getColor(R.color.color_FA6E3D, null));
                toolJoinTv.setText("关注");
                toolJoinTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                toolJoinTv.setTextColor(getResources().getColor(R.color.color_FA6E3D, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the tag area from the detail's post, product and ad lists. Without posts, products go
     * into the topic container under the related-products heading. With posts, products go into
     * their own row and posts fill the topic container. Finally the ad banner card is shown or
     * hidden.
     */
    private void initTagView() {
        // A null post list and an empty one are handled the same way.
        if (mDetail.getPost() == null || mDetail.getPost().isEmpty()) {
            productLine.setVisibility(View.GONE);
            productTv.setVisibility(View.GONE);
            productLL.setVisibility(View.GONE);
            if (mDetail.getProductBoList() != null && !mDetail.getProductBoList().isEmpty()) {
                topicTv1.setText("相关产品");
                topicTv1.setVisibility(View.VISIBLE);
                topicLl.setVisibility(View.VISIBLE);
                // Children are cleared before adding, so a reload does not stack duplicate tags.
                contianerLl.removeAllViews();
                for (int i = 0; i < mDetail.getProductBoList().size(); i++) {
                    // position is copied to a final local so the click and impression lambdas log
                    // the index this view had.
                    final int position = i;
                    CircleDetail.ProductBoList list = mDetail.getProductBoList().get(position);
                    View view = getLayoutInflater().inflate(R.layout.qb_circle_product_tag, null);
                    ImageView imageView = view.findViewById(R.id.imageView);
                    TextView textView = view.findViewById(R.id.textView);
                    textView.setText(list.getName());
                    view.setOnClickListener(v -> {
                        Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074",  "Click_Product","A::分类详情_B::分类:"+ titleTv.getText() +"_C::" + id +"_D::" + position + "_E::_F::_G::产品详情点击:" + list.getName() + ":" + list.getSkuCode());
                        Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                        // The product id string is parsed with Long.parseLong, so it has to hold a
                        // decimal number for the tap to open the product detail.
                        intent.putExtra("PRODUCT_ID", Long.parseLong(list.getProductId()));
                        intent.putExtra("ARTID", list.getArtId());
                        v.getContext().startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    DataBindingAttributeKt.setImageUri(imageView, list.getThumbnails());
                    // Sends an impression event each time the view is reported visible. The lambda
                    // returns null because the callback's Kotlin type expects a return value.
                    RecyclerViewExtensionKt.onVisibilityChange(view, new ArrayList<>(), true, (itemView, visible) -> {
                        if (visible){
                            Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074",  "Impression","A::分类详情_B::分类:"+ titleTv.getText() +"_C::" + id +"_D::" + position + "_E::_F::_G::" + list.getName() + ":" + list.getSkuCode());
                        }
                        return null;
                    });
                    contianerLl.addView(view);
                }
            } else {
                topicLl.setVisibility(View.GONE);
                topicTv1.setVisibility(View.GONE);
            }
        } else {
            // Status 3 hides the related-topics heading and shows topicTv2 instead. The same
            // choice is made again after the products are laid out.
            if (mDetail.getStatus() != 3) {
                topicTv1.setText("相关话题");
                topicTv1.setVisibility(View.VISIBLE);
            } else {
                topicTv1.setVisibility(View.GONE);
                topicTv2.setVisibility(View.VISIBLE);
            }
            // With posts present the product heading and row are shown, and they are hidden again
            // below if there are no products.
            productTv.setVisibility(View.VISIBLE);
            productLL.setVisibility(View.VISIBLE);
            if (mDetail.getProductBoList() != null && !mDetail.getProductBoList().isEmpty()) {
                productLL.removeAllViews();
                for (int i = 0; i < mDetail.getProductBoList().size(); i++) {
                    final int position = i;
                    CircleDetail.ProductBoList list = mDetail.getProductBoList().get(position);
                    View view = getLayoutInflater().inflate(R.layout.qb_circle_product_tag, null);
                    ImageView imageView = view.findViewById(R.id.imageView);
                    TextView textView = view.findViewById(R.id.textView);
                    textView.setText(list.getName());
                    view.setOnClickListener(v -> {
                        Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074",  "Click_Product","A::分类详情_B::分类:"+ titleTv.getText() +"_C::" + id +"_D::" + position + "_E::_F::_G::产品详情点击:" + list.getName() + ":" + list.getSkuCode());
                        Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                        intent.putExtra("PRODUCT_ID", Long.parseLong(list.getProductId()));
                        intent.putExtra("ARTID", list.getArtId());
                        v.getContext().startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    DataBindingAttributeKt.setImageUri(imageView, list.getThumbnails());
                    RecyclerViewExtensionKt.onVisibilityChange(view, new ArrayList<>(), true, (itemView, visible) -> {
                        if (visible){
                            Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074",  "Impression","A::分类详情_B::分类:"+ titleTv.getText() +"_C::" + id +"_D::" + position + "_E::_F::_G::" + list.getName() + ":" + list.getSkuCode());
                        }
                        return null;
                    });
                    productLL.addView(view);
                }
            } else {
                // With no products, the product heading, divider and row are hidden.
                productLine.setVisibility(View.GONE);
                productTv.setVisibility(View.GONE);
                productLL.setVisibility(View.GONE);
            }

            if (mDetail.getStatus() != 3) {
                topicTv1.setText("相关话题");
                topicTv1.setVisibility(View.VISIBLE);
            } else {
                topicTv1.setVisibility(View.GONE);
                topicTv2.setVisibility(View.VISIBLE);
            }
            topicLl.setVisibility(View.VISIBLE);
            contianerLl.removeAllViews();
            for (int i = 0; i < mDetail.getPost().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.circle_detail_tag, null);
                TextView textView = view.findViewById(R.id.tv_tag);
                textView.setText(mDetail.getPost().get(i).getTitle());
                // Posts whose reward sign is REWARD get an icon on the right of the tag; all other
                // posts get no drawable.
                if ("REWARD".equals(mDetail.getPost().get(i).getRewardSign())) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hongbao, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // This local id is the post's id and shadows the circle id field for the rest of
                // the loop body, so the events and the TOPIC_ID extra below carry the post id.
                int id = mDetail.getPost().get(i).getId();
                String title = mDetail.getPost().get(i).getTitle();
                // Impression events go out once per load, at layout time, for only the first three
                // posts. They are not tied to visibility.
                if (i < 3) {
                    Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074", "Impression", "A::圈子详情:相关话题_B::话题:" + (StringUtil.isEmpty(title) ? "" : title) + "_C::" + id + "_D::" + i);
                }
                final int tempi = i;
                textView.setOnClickListener(v -> {
                    Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074", "Click", "A::圈子详情:相关话题_B::话题:" + (StringUtil.isEmpty(title) ? "" : title) + "_C::" + id + "_D::" + tempi + "_E::_F::_G::话题详情点击");
                    Intent intent = new Intent(CircleDetailActivity.this, HuaTiXiangQingActivity.class);
                    // TOPIC_ID is sent as a long, widened from the int post id.
                    intent.putExtra("TOPIC_ID", (long) id);
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                contianerLl.addView(view);
            }
        }


        // The banner card is hidden when the ad list is null or empty.
        if (mDetail.getShowAdBoList() == null || mDetail.getShowAdBoList().isEmpty()) {
            cardView.setVisibility(View.GONE);
        } else {
            // Sets the card's top margin to 30 dp when posts exist or the status is not 3, and to
            // 10 dp when the status is 3 with neither posts nor products. With status 3, no posts
            // but some products, the existing margins are kept.
            if ((mDetail.getPost() != null && !mDetail.getPost().isEmpty()) || mDetail.getStatus() != 3) {
                LinearLayout.LayoutParams it = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                it.setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(30), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(0));
                cardView.setLayoutParams(it);
            } else if (mDetail.getProductBoList() == null || mDetail.getProductBoList().isEmpty()) {
                LinearLayout.LayoutParams it = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                it.setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(0));
                cardView.setLayoutParams(it);
            }
            cardView.setVisibility(View.VISIBLE);
            banner.autoReady(mDetail.getShowAdBoList(), new IBannerImageLoader() {
                @Override
                public void displayImage(Context context, ImageView imageView, Object path) {
                    CircleDetail.ShowAdBoList entity = (CircleDetail.ShowAdBoList) path;
                    // The banner is sized to the screen width minus 32 dp, with height w / 10 *
                    // 2.88, where w / 10 is integer division. For example, w = 1048 gives 104 *
                    // 2.88 = 299.52, which truncates to 299. The params are reapplied for every
                    // image displayed.
                    int w = (int) (ScreenUtils.getWidth(imageView.getContext()) - ZR.convertDpToPx(32));
                    FrameLayout.LayoutParams it = new FrameLayout.LayoutParams(w, (int) (w / 10 * 2.88));
                    banner.setLayoutParams(it);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.INSTANCE.displayImage(imageView.getContext(), entity.getImage(), imageView);
                    // An impression event is sent each time an image is bound, not once per
                    // banner.
                    Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074",  "Impression","A::Banner_B::家乐好料免费试用开启中_C::_D::_E::_F::_G::Banner曝光");
                }

                @Override
                public ImageView createImageViewView(Context context) {
                    return null;
                }
            }, (position, o) -> {
                // The click position indexes the current ad list, and JumpUtil picks the
                // destination from the entry's link type, link and mini program id.
                CircleDetail.ShowAdBoList entity = mDetail.getShowAdBoList().get(position);
                JumpUtil.judgeJump(banner,entity.getLinkType(),entity.getLink(),entity.getMinProgramId());
                Application.APP.get().sentEvent("ChefTalk_CircleDetail_ChefApp_900074",  "Click","A::Banner_B::家乐好料免费试用开启中_C::_D::_E::_F::_G::Banner点位点击");
            });
        }
    }

    /**
     * Places the activity block relative to the collapsing header. A negative top margin of 76 dp
     * plus desMargin pulls activityLl up so it overlaps the header. When nothing shows below the
     * header, the collapsing layout's bottom margin is made negative by the same amount instead.
     */
    private void initActivityView() {
        // Both params objects are edited in place. Only ctl's is reassigned at the end, and the
        // tv_detail click later edits the same objects.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ctl.getLayoutParams();
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) activityLl.getLayoutParams();

        if (mDetail.getStatus() == 3) {
            hasActivity = true;
            activityLl.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, 0, (int) ZR.convertDpToPx(12));
            // At a density of 3, 76 dp is 228 px. With a desMargin of 180, the top margin is -408
            // px and the minimum height is 408 px.
            llp.setMargins(0, -((int) ZR.convertDpToPx(76) + desMargin), 0, 0);
            activityLl.setMinimumHeight((int) ZR.convertDpToPx(76) + desMargin);
            activityRl.setVisibility(View.VISIBLE);
            activityTv.setText(Html.fromHtml(mDetail.getPrizeDesc()));
            // Only end times of at least ten characters are shown, cut to their first ten.
            // Otherwise timeTv keeps its previous text.
            if (!StringUtil.isEmpty(mDetail.getEndTime()) && mDetail.getEndTime().length() >= 10) {
                timeTv.setText("结束时间：" + mDetail.getEndTime().substring(0, 10));
            }
            LinearLayout.LayoutParams it = (LinearLayout.LayoutParams) topicTv1.getLayoutParams();
            it.setMargins((int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(12));
            topicTv1.setLayoutParams(it);
        } else {
            activityRl.setVisibility(View.GONE);
            topicTv2.setVisibility(View.GONE);
            // Without status 3, the block still shows when any of the post, product or ad lists
            // has entries. In that case the tab strip turns white and the topic heading gets a
            // larger top margin.
            if ((mDetail.getPost() != null && !mDetail.getPost().isEmpty())
                    || (mDetail.getProductBoList() != null && !mDetail.getProductBoList().isEmpty())
                    || (mDetail.getShowAdBoList() != null && !mDetail.getShowAdBoList().isEmpty())){
                hasActivity = true;
                layoutParams.setMargins(0, 0, 0, (int) ZR.convertDpToPx(12));
                llp.setMargins(0, -((int) ZR.convertDpToPx(76) + desMargin), 0, 0);
                activityLl.setMinimumHeight((int) ZR.convertDpToPx(76) + desMargin);
                activityLl.setVisibility(View.VISIBLE);
                tabLl.setBackgroundColor(getResources().getColor(R.color.lsq_color_white, null));

                LinearLayout.LayoutParams it = (LinearLayout.LayoutParams) topicTv1.getLayoutParams();
                it.setMargins((int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(28), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(12));
                topicTv1.setLayoutParams(it);
            } else {
                // With nothing to show, hasActivity is false, so the description toggle adjusts
                // ctl's bottom margin instead. The tab strip gets rounded top corners.
                hasActivity = false;
                layoutParams.setMargins(0, 0, 0, -((int) ZR.convertDpToPx(76) + desMargin));
                llp.setMargins(0, -((int) ZR.convertDpToPx(76) + desMargin), 0, 0);
                // The minimum height here leaves out desMargin, unlike the two visible cases.
                activityLl.setMinimumHeight((int) ZR.convertDpToPx(76));
                activityLl.setVisibility(View.GONE);
                tabLl.setBackground(getResources().getDrawable(R.drawable.rounded_white_top_16dp, null));
            }
        }
        ctl.setLayoutParams(layoutParams);
    }

    /**
     * Shows the description at once, then after 50 ms installs the one-shot measurement and sets
     * the same text again. Setting it again triggers a layout pass while the listener is attached.
     */
    private void initContentView() {

        detailTv.setText(mDetail.getContent());

        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                resetContentView();
                detailTv.setText(mDetail.getContent());
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 50);

        // Taps on the description go to onClick, which swaps the two texts. resetContentView
        // decides whether the view is clickable at all.
        detailTv.setOnClickListener(this);
    }

    /**
     * Builds the collapsed (two lines, ending with an expand icon) and expanded (full text with a
     * collapse icon) versions of the description when it runs longer than two lines.
     */
    private void resetContentView() {
        detailTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on the first call, so each installation measures
                // exactly once.
                detailTv.getViewTreeObserver().removeOnPreDrawListener(this);
                // Height with the full text, captured before the collapsed text replaces it. It is
                // used later to compute desMargin.
                int totoalHeight = detailTv.getMeasuredHeight();
                if (detailTv.getLineCount() > 2) {
                    // Posted so that getLayout() reflects the text as currently laid out.
                    detailTv.post(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            // Line index 1 is the second line. Its width divided by its character
                            // count plus one gives an average character width.
                            float lineWidth = detailTv.getLayout().getLineWidth(1);
                            int lineStart = detailTv.getLayout().getLineStart(1);
                            int lineEnd = detailTv.getLayout().getLineEnd(1);
                            Drawable drawable = getResources().getDrawable(R.mipmap.ico_zhankai, null);

                            // Number of characters the expand icon takes up on the second line
                            int emptySize = (int) (drawable.getIntrinsicWidth() / (lineWidth / (lineEnd - lineStart + 1)));
                            // Keeps the text up to the end of line two, minus three characters for
                            // the ellipsis and emptySize characters for the icon, then appends the
                            // ellipsis, two spaces and emptySize spaces. For example, line two
                            // covers characters 20 to 40 in 900 px, so 21 characters average about
                            // 42.9 px. A 60 px icon then gives emptySize 1, and the kept prefix is
                            // 40 + 1 - 3 - 1 = 37 characters.
                            StringBuilder emptyStr = new StringBuilder(mDetail.getContent().substring(0, lineEnd + 1 - 3 - emptySize) + "...  ");
                            for (int i = 0; i < emptySize; i++) {
                                emptyStr.append(" ");
                            }
                            hindString = new SpannableString(emptyStr.toString());
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
                            // The span covers only the final character, so the icon draws in place
                            // of the last space.
                            hindString.setSpan(span, hindString.length() - 1, hindString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                            detailTv.setText(hindString);
                            new Handler().postDelayed(new Runnable() {
                                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                public void run() {
                                    NBSRunnableInstrumentation.preRunMethod(this);
                                    // Read 50 ms after the collapsed text is set, so that text has
                                    // been laid out. For example, a full height of 300 px minus a
                                    // collapsed height of 120 px gives a desMargin of 180.
                                    desMargin = totoalHeight - detailTv.getMeasuredHeight();
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                            }, 50);
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                    // The view is made clickable right away, while the collapsed text is only set
                    // when the posted runnable runs.
                    detailTv.setClickable(true);

                    // The expanded text is the full content plus two spaces, and the collapse icon
                    // replaces the last space.
                    showString = new SpannableString(mDetail.getContent() + "  ");
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.ico_shouqi, null);

                    drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                    CenterAlignImageSpan span2 = new CenterAlignImageSpan(drawable2);
                    showString.setSpan(span2, showString.length() - 1, showString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // Two lines or fewer need no toggle, and a desMargin of 0 removes the extra
                    // overlap offset.
                    detailTv.setClickable(false);
                    desMargin = 0;
                }
                // Returning false cancels the current drawing pass.
                return false;
            }
        });
    }

    /**
     * Builds one CirclePostFragment page per tag and links the pager and tabs. It is called only
     * while the adapter is null, and a null or empty tag list returns before any adapter is
     * created.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initViewPager(List<CircleTags> tags) {
        try {
            if (tags == null || tags.isEmpty()) return;
            List<HomePageBean> homePageBeans = new ArrayList<>();
            for (CircleTags tag : tags) {
                Bundle bundle = new Bundle();
                // Each page reads its tag title under TOPIC_TITLE and the tag id under CONDITION.
                bundle.putString("TOPIC_TITLE", tag.getTagName());
                bundle.putInt("CONDITION", tag.getId());

                HomePageBean homePageBean = new HomePageBean();
                CirclePostFragment fragment = new CirclePostFragment();
                Logger.i("CircleDetailActivity.java ; circleTag method ; mDetail = " + mDetail);
                // The label comes from mDetail, which init assigns before calling this method.
                fragment.setLabel(mDetail.getTitle());
                fragment.setArguments(bundle);

                homePageBean.setPageFragment(fragment);
                homePageBean.setPageTitle(tag.getTagName());
                homePageBeans.add(homePageBean);
            }
            zViewPagerAdapter = new ZViewPagerAdapter(CircleDetailActivity.this.getSupportFragmentManager(), 0, homePageBeans);
            mViewPager.setAdapter(zViewPagerAdapter);
            // The offscreen limit equals the page count, so the pager keeps every page instead of
            // destroying those swiped away.
            mViewPager.setOffscreenPageLimit(homePageBeans.size());
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    Logger.i("CircleDetailActivity.java ; onPageSelected method ; position = " + position);
                    // currentPosition decides which page init refreshes on a reload. Each
                    // selection also reloads the chosen page.
                    currentPosition = position;
                    CirclePostFragment f = (CirclePostFragment) zViewPagerAdapter.getItem(position);
                    if (f != null) {
                        f.refreshData();
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // setCurrentItem(0) on the page that is already current does not fire onPageSelected.
            // The first page is therefore marked and refreshed directly, once the pager's layout
            // has added it (before that it has not read its CONDITION and would ask for circle 0).
            mViewPager.setCurrentItem(0);
            CirclePostFragment firstFragment = (CirclePostFragment) zViewPagerAdapter.getItem(0);
            if (firstFragment != null) {
                firstFragment.setFirstLoad(true);
                mViewPager.post(firstFragment::refreshData);
            }

            // setupWithViewPager creates the tabs from the adapter's page titles, and the
            // selection listener is added afterwards.
            tabLayout.setupWithViewPager(mViewPager);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Relies on the custom view that the loop below sets on every tab.
                    TextView tabText = tab.getCustomView().findViewById(R.id.tab_tv);
                    Application.APP.get().sentEvent(mCategory, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::" + tabText.getText().toString());
                    changeTabTextStyle(tab, true);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    changeTabTextStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Each tab gets a custom tab_item view showing its page title, and the first tab
            // starts bold.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(getTabView(i, homePageBeans));
                }
                if (i == 0) {
                    changeTabTextStyle(tabAt, true);
                }

                // A null tab here, or a null tab view below, returns from the whole method, so
                // later tabs get no custom view.
                if (tabAt == null) return;
                // Reach the tab's private view field to attach a click listener to it
                Class<? extends TabLayout.Tab> tabClass = tabAt.getClass();
                try {
                    Field view = tabClass.getDeclaredField("view");
                    view.setAccessible(true);
                    // If the field is not found, getDeclaredField throws NoSuchFieldException. It
                    // is caught and printed, and the loop moves on to the next tab.
                    TabLayout.TabView tabView = (TabLayout.TabView) view.get(tabAt);
                    if (tabView == null) return;
                    // The listener only reports the click to the analytics trackers.
                    tabView.setOnClickListener(v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Inflates a tab_item view showing the title of the page at the given index. The parameter
     * shadows the currentPosition field.
     */
    private View getTabView(int currentPosition, List<HomePageBean> homePageBeans) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.tab_item, null);
        TextView tv = view.findViewById(R.id.tab_tv);
        tv.setText(homePageBeans.get(currentPosition).getPageTitle());
        return view;
    }

    /**
     * Switches the tab text between the bold and normal styles, inflating tab_item first if the
     * tab has no custom view.
     */
    private void changeTabTextStyle(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
        tabTv.setTextAppearance(isSelect ? R.style.tab_text_size_bold: R.style.tab_text_size_normal);
    }

    /**
     * Follows this circle. type 0 comes from the follow-and-publish dialog and opens the publish
     * screen after success; any other type shows a toast and sets checkJoin. Either way the detail
     * and both buttons switch to followed, and ZPreference isJoin is set to 2, while exitCircle
     * sets it to 1.
     */
    final void onJoinClick(int type) {
        JoinCircleRequest request = new JoinCircleRequest();
        List<Integer> list = new ArrayList<>();
        list.add(id);
        request.setCircleIds(list);
        APIClient.getInstance().apiInterface.joinCircle(request).enqueue(new ZCallBack<RespBody<Object>>() {
            @Override
            public void callBack(RespBody<Object> body) {
                try {
                    // fail comes from ZCallBack. When it is set, nothing on screen changes.
                    if (!fail) {
                        if (type == 0) {
                            onFabuClick();
                        } else {
                            ZToast.toast("关注成功");
                            checkJoin = true;
                        }
                        // mDetail is non-null here, because every caller is reached only after a
                        // null check on it.
                        mDetail.setJoined(true);
                        joinTv.setText("已关注");
                        joinTv.setBackgroundResource(R.drawable.rounded_50ffffff_4dp);
                        joinTv.setTextColor(getResources().getColor(R.color.lsq_color_white, null));
                        toolJoinTv.setText("已关注");
                        toolJoinTv.setBackgroundResource(R.drawable.rounded_f3f3f3_4dp);
                        toolJoinTv.setTextColor(getResources().getColor(R.color.color_B4B4B4, null));
                        ZPreference.put("isJoin",2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unfollows after a login check and a confirmation dialog. Only a click on the confirm_bt view
     * counts as confirmation; any other click logs a cancel.
     */
    private void exitCircle() {
        if (mDetail == null) {
            return;
        }
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "View", "A::圈子详情:圈子退出弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::展示");
            ZToast.showCommonDialog("确定要取消关注吗？", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (v.getId() == R.id.confirm_bt) {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情:圈子退出弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::确定");
                        JoinCircleRequest request = new JoinCircleRequest();
                        List<Integer> list = new ArrayList<>();
                        list.add(id);
                        request.setCircleIds(list);
                        APIClient.getInstance().apiInterface.exitCircle(request).enqueue(new ZCallBack<RespBody<Object>>() {
                            @Override
                            public void callBack(RespBody<Object> paramObject) {
                                try {
                                    // On success the detail, the flag and both buttons go back to
                                    // the not-followed styles used in init.
                                    if (!fail) {
                                        ZToast.toast("取消关注成功");
                                        mDetail.setJoined(false);
                                        checkJoin = false;
                                        joinTv.setBackgroundResource(R.drawable.rounded_white_4dp);
                                        joinTv.setTextColor(getResources().getColor(R.color.color_FA6E3D, null));
                                        joinTv.setText("关注");
                                        toolJoinTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                                        toolJoinTv.setTextColor(getResources().getColor(R.color.color_FA6E3D, null));
                                        toolJoinTv.setText("关注");
                                        ZPreference.put("isJoin",1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情:圈子退出弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::取消");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        });
    }

    /**
     * Opens the publish screen with this circle preselected. The circle is passed as a one-element
     * ArrayList of Circle, built from the detail in the constructor's argument order.
     */
    private void onFabuClick() {
        if (mDetail == null) {
            return;
        }
        ZR.isLogin(this, () -> {
            ArrayList<Circle> list = new ArrayList<>();
            list.add(new Circle(
                    id,
                    mDetail.getTitle(),
                    mDetail.getContent(),
                    mDetail.getDetailImage(),
                    mDetail.getEndTime(),
                    mDetail.getHotOrder(),
                    mDetail.getIconImage(),
                    mDetail.getJoinMember(),
                    mDetail.isJoined(),
                    true,
                    mDetail.getListImage(),
                    mDetail.getNewContent(),
                    mDetail.getPath(),
                    new ArrayList<>(),
                    mDetail.getPrizeDesc(),
                    mDetail.getPrizeDesc(),
                    mDetail.isPrizeIcon(),
                    mDetail.getStatus(),
                    ""
            ));
            Intent intent = new Intent(CircleDetailActivity.this, PublishProductActivity.class);
            // The list goes under the selectedCircle extra, where the publish screen receives it.
            intent.putExtra("selectedCircle", list);
            startActivity(intent);
        });
    }

    /**
     * Asks a user who is not following to follow before publishing. Confirming calls
     * onJoinClick(0), which opens the publish screen once the follow succeeds.
     */
    private void showConfirDialog() {
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "View", "A::圈子:未加入提示弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::展示");
            ZToast.showCommonDialog("关注圈子才能发布哦~", "关注并发布", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (v.getId() == R.id.confirm_bt) {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::圈子:未加入提示弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "__D::_E::_F::_G::加入并发布");
                        onJoinClick(0);
                    } else {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::圈子:未加入提示弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "__D::_E::_F::_G::取消");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        });
    }

    /**
     * Variant without arguments that only finishes. The View overload above leaves the back
     * handling to the base class and then logs.
     */
    public void onClickBack() {
        finish();
    }

    /**
     * Shows the more menu. Item 1 opens MainActivity with main=chef and less=home, item 2 opens
     * feedback, and other items do nothing. Show and close events are sent only when the detail
     * has loaded, but the dialog opens either way.
     */
    private void onMoreClick() {
        if (mDetail != null) {
            Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId()+"_D::_E::_F::_G::更多");
            Application.APP.get().sentEvent(mCategory, "View", "A::圈子详情:分享弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() +"_D::_E::_F::_G::展示");
        }
        CircleMoreDialog circleMoreDialog = new CircleMoreDialog(this, new CircleMoreDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(int position) {
                if (position == 1) {
                    Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情:分享弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::首页");
                    Intent intent = new Intent(CircleDetailActivity.this, MainActivity.class);
                    intent.putExtra("main","chef");
                    intent.putExtra("less","home");
                    startActivity(intent);
                } else if (position == 2) {
                    feedback();
                }
            }
        });
        circleMoreDialog.show();
        circleMoreDialog.setOnDismissListener(dialog -> {
            if (mDetail != null) {
                Application.APP.get().sentEvent(mCategory, "Close", "A::圈子详情:分享弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::_G::关闭");
            }
        });
    }

    /**
     * After a login check, opens a feedback dialog. Non-empty text is sent with the circle id
     * through adviseProduct, and a toast confirms success. Empty text sends nothing.
     */
    private void feedback() {
        ZR.isLogin(this, () -> {
            if (mDetail != null) {
                Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情:分享弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId()+"_D::_E::_F::_G::意见反馈");
            }
            FeedbackDialog feedbackDialog = new FeedbackDialog(this, new FeedbackDialog.OnClick() {
                @Override
                public void onConfirm(String context) {
                    if (!StringUtil.isEmpty(context)) {
                        ProductRequest request = new ProductRequest(id);
                        request.setMsg(context);
                        APIClient.getInstance().apiInterface.adviseProduct(request).enqueue(new ZCallBack<RespBody>() {
                            @Override
                            public void callBack(RespBody body) {
                                if (!fail) ZToast.toast("意见反馈成功");
                            }
                        });
                    }
                }

                @Override
                public void onClose() {

                }
            });
            feedbackDialog.show();
        });
    }

    /**
     * Shows the prize description in a dialog. Its participate action publishes directly when the
     * user already follows, and otherwise asks them to follow first.
     */
    private void showActivityDialog() {
        if (mDetail == null) return;
        Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId()+"_D::_E::_F::_G::查看详情");
        Application.APP.get().sentEvent(mCategory, "View", "A::圈子:有奖活动弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::展示");
        CircleActivityDialog circleActivityDialog = new CircleActivityDialog(this, mDetail.getPrizeDesc(), () -> {
            Application.APP.get().sentEvent(mCategory, "Click", "A::圈子:有奖活动弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId()+"_D::_E::_F::_G::立即参与");
            if (mDetail.isJoined()) onFabuClick();
            else showConfirDialog();
        });
        circleActivityDialog.show();
        circleActivityDialog.setOnDismissListener(dialog -> Application.APP.get().sentEvent(mCategory, "Close", "A::圈子:有奖活动弹窗_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId() + "_D::_E::_F::_G::关闭"));
    }

    /**
     * Dispatches on the view id for every button registered in onCreate and for the description.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        switch (v.getId()) {
            case R.id.ic_right:
            case R.id.ic_right1:
                onMoreClick();
                break;
            case R.id.tv_join:
            case R.id.tv_toolJoin:
                // The join buttons toggle. Following leads to the unfollow confirmation; otherwise
                // a login check runs, then onJoinClick(1). Taps before the detail loads do
                // nothing.
                if (mDetail != null) {
                    if (mDetail.isJoined()) exitCircle();
                    else {
                        ZR.isLogin(this, () -> {
                            Application.APP.get().sentEvent(mCategory, "Click", "A::圈子详情_B::圈子:" + mDetail.getTitle() + "_C::" + mDetail.getId()+"_D::_E::_F::_G::加入");
                            onJoinClick(1);
                        });
                    }
                }
                break;
            case R.id.iv_fabu:
                if (mDetail != null) {
                    // The selected tab's text is added to the event when it is available; with no
                    // tab or custom view, an empty string is used.
                    TabLayout.Tab selectedTab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
                    TextView tabText = selectedTab == null || selectedTab.getCustomView() == null ? null : selectedTab.getCustomView().findViewById(R.id.tab_tv);
                    Application.APP.get().sentEvent(mCategory, "Click", "A::"+mDetail.getTitle()+":"+(tabText == null ? "" : tabText.getText().toString())+"_B::_C::_D::_E::_F::_G::去发布");
                    if (mDetail.isJoined()) onFabuClick();
                    else showConfirDialog();
                }
                break;
            case R.id.tv_activity_show:
                showActivityDialog();
                break;
            case R.id.tv_detail:
                // Expanding shows the full text and sets the overlap offset to a flat -76 dp,
                // while collapsing restores -(76 dp + desMargin). At density 3 with a desMargin of
                // 180, that is -228 px expanded and -408 px collapsed.
                isExpend = !isExpend;
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ctl.getLayoutParams();
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) activityLl.getLayoutParams();

                if (isExpend) {
                    detailTv.setText(showString);
                    // hasActivity picks the margin to change: activityLl's top margin when the
                    // block is shown, otherwise ctl's bottom margin.
                    if (hasActivity) {
                        llp.setMargins(0, (int) ZR.convertDpToPx(-76), 0, 0);
                    } else {
                        layoutParams.setMargins(0, 0, 0, (int) ZR.convertDpToPx(-76));
                    }
                } else {
                    detailTv.setText(hindString);
                    if (hasActivity) {
                        llp.setMargins(0, -((int) ZR.convertDpToPx(76) + desMargin), 0, 0);
                    } else {
                        layoutParams.setMargins(0, 0, 0, -((int) ZR.convertDpToPx(76) + desMargin));
                    }

                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to the gesture tracker before the normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Defers to the base class; no keys are handled here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart is bracketed by begin and end trace calls around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the state monitor before super.onStop, matching the start
        // reported in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
