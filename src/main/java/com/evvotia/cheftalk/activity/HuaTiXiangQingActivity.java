/*
 * Shows one topic's detail screen, chosen by the long TOPIC_ID extra. onCreate binds the views,
 * wires pull-to-refresh and load-more, links the collapsing app bar to two header bars that fade
 * into each other, builds a two-tab pager of TopicDetailFragment pages, and then requests the
 * topic. The request callback stores the result in mDetail and the static title, labels both
 * pages, and switches the activity, circle, product and banner sections on or off through
 * initTagView. The header click handlers read mDetail, and they return or break while it is still
 * null. Analytics and tracing calls run alongside the lifecycle methods, clicks and impressions.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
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
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.extension.RecyclerViewExtensionKt;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.bean.ProductBoList;
import com.evvotia.cheftalk.bean.ShowAdBoList;
import com.evvotia.cheftalk.bean.Subject;
import com.evvotia.cheftalk.bean.TopicDetails;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.CircleActivityDialog;
import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.dialog.TopicShareDialog;
import com.evvotia.cheftalk.fragment.TopicDetailFragment;
import com.evvotia.cheftalk.fragment.base.BaseFragmentInterface;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.ShareResponse;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Activity for a single topic. initViewPager must run before the first load, because the response
 * handler casts pager items 0 and 1 and would fail with no adapter.
 */
@NBSInstrumented
public class HuaTiXiangQingActivity extends ZBaseActivity {

    /**
     * Static, so it holds the title of the most recently loaded topic across instances. It is null
     * until a response succeeds.
     */
    public static String title;
    public NBSTraceUnit _nbs_trace;
    /**
     * Reset to 1 by refreshData.
     */
    int currentPage = 1;
    /**
     * Read from the TOPIC_ID extra, with 0 when the extra is absent. It is used in the detail
     * request, the fragment arguments, the analytics labels and the guide preference key.
     */
    long topicId;
    /**
     * Compared with topicId in initViewPager. On a match, the first tab and its fragment's
     * TOPIC_TITLE use the literal label in place of the recommend string.
     */
    long hotTopicId = 636;
    @BindView(R.id.iv_top_bg)
    ImageView topIv;

    /**
     * The page that receives load-more calls. loadData and refreshData set it to pager item 0, and
     * onPageSelected sets it to the selected page.
     */
    private TopicDetailFragment currentFragment;
    private ZViewPagerAdapter zViewPagerAdapter1;
    /**
     * Assigned once in initViewPager and holds exactly two pages. loadData, refreshData and
     * onPageSelected cast its items to TopicDetailFragment.
     */
    private ZViewPagerAdapter zViewPagerAdapter;
    /**
     * Null until the first successful detail response. After that, each successful reload replaces
     * it.
     */
    private TopicDetails mDetail;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.topic_Ll)
    LinearLayout topicLl;
    @BindView(R.id.relatedCircles)
    LinearLayout relatedCircles;
    @BindView(R.id.topic_contianer_ll)
    LinearLayout topicContianerLl;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_topic_title1)
    TextView topicTv1;
    @BindView(R.id.tv_topic_title2)
    TextView topicTv2;
    @BindView(R.id.productLL)
    LinearLayout productLL;
    @BindView(R.id.productTv)
    TextView productTv;
    @BindView(R.id.productLine)
    View productLine;
    @BindView(R.id.tab_parent)
    LinearLayout tabParent;
    @BindView(R.id.rl_activity)
    RelativeLayout  rlActivity;
    @BindView(R.id.tv_activity_title)
    TextView  tvActivityTitle;
    @BindView(R.id.tv_activity_content)
    TextView  tvActivityContent;
    @BindView(R.id.tv_activity_time)
    TextView  tvActivityTime;
    @BindView(R.id.tv_activity_show)
    TextView  tvActivityShow;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    @BindView(R.id.iv_quanzi)
    ImageView ivQuanzi;
    @BindView(R.id.topTitleLayout)
    ConstraintLayout topTitleLayout;
    @BindView(R.id.topTitleLayout1)
    ConstraintLayout topTitleLayout1;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ib_left)
    ImageButton ibLeft;
    @BindView(R.id.ic_right)
    ImageButton icRight;
    @BindView(R.id.ll_on_top_of_tab)
    View llOnTopOfTab;
    @BindView(R.id.top_rl)
    View topRl;
    @BindView(R.id.ib_left1)
    ImageButton ibLeft1;
    @BindView(R.id.ic_right1)
    ImageButton icRight1;
    @BindView(R.id.ll_topContent)
    LinearLayout llTopContent;
    /**
     * Filled with two titles by initViewPager. getTabView indexes it by tab position, so its order
     * must match the pager pages.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * The largest absolute app-bar offset seen so far. It only grows, and it is forwarded to the
     * pages as their scroll allowance.
     */
    private int maxScroll = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate so the whole creation is covered. The
        // activityCreateEndIns call at the end of this method closes it.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huati_xiangqing);
        // Must follow setContentView. The @BindView fields are null until it runs, and every view
        // access below depends on them.
        ButterKnife.bind(this);

        topicId = getIntent().getLongExtra("TOPIC_ID", 0);
        StatusbarUtil.immersive(this, Color.BLACK, 0f);
        // Reads the theme's listDivider and wraps it in an InsetDrawable that is inset by
        // staggered_space on the left and right. The TypedArray is recycled once the drawable is
        // taken.
        TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        int inset = getResources().getDimensionPixelSize(R.dimen.staggered_space);
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, inset, 0);
        a.recycle();
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(insetDivider);
        // The low trigger rate starts load-more after only a small drag past the footer.
        refreshLayout.setFooterTriggerRate(0.01f);
        // A pull refreshes both pages and reloads the topic header through refreshData.
        refreshLayout.setOnRefreshListener(r -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            loadMore();
        });

        // Runs on every draw, keeping the background image exactly as tall as the top content
        // block. The inequality check matters: setLayoutParams requests a new layout, and that
        // would trigger another draw.
        llTopContent.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                if (llTopContent.getMeasuredHeight() != topIv.getMeasuredHeight()) {
                    ViewGroup.LayoutParams layoutParams = topIv.getLayoutParams();
                    layoutParams.height = llTopContent.getMeasuredHeight();
                    topIv.setLayoutParams(layoutParams);
                }

            }
        });

        // Posting delays this until the layout pass has measured topTitleLayout1. The toolbar's
        // existing params object is changed in place.
        topTitleLayout1.post(() -> {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = topTitleLayout1.getMeasuredHeight();
        });
        // For each offset change, this forwards maxScroll to every page that implements
        // BaseFragmentInterface, then cross-fades the full header and the compact header.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            maxScroll = Math.max(maxScroll, Math.abs(verticalOffset));
            if (zViewPagerAdapter != null && zViewPagerAdapter.getCount() > 0) {
                for (int i = 0; i < zViewPagerAdapter.getCount(); i++) {
                    // fragments holds HomePageBean wrappers, and getPageFragment returns the
                    // wrapped page as Object, hence the instanceof check.
                    Object pageFragment = zViewPagerAdapter.fragments.get(i).getPageFragment();
                    if (pageFragment instanceof BaseFragmentInterface) {
                        ((BaseFragmentInterface) pageFragment).parentScrollOffer(maxScroll);
                    }
                }
            }
            // Fraction of a 200-pixel fade distance. For example, an offset of -50 gives 0.25: the
            // full header gets alpha 0.75 and the compact one 0.25. An offset of -100 gives 0.5
            // for both.
            float percentage = (float) (Math.abs(verticalOffset) / 200.0);
            // Pins the fraction to a full fade when verticalOffset itself is greater than 200.
            if (verticalOffset > 200) {
                percentage = 1.0f;
            }
            topTitleLayout.setAlpha(1 - percentage);
            topTitleLayout1.setAlpha(percentage);
            // Only the more visible header accepts clicks. At exactly 0.5, neither is clickable.
            topTitleLayout1.setClickable(percentage > 0.5);
            topTitleLayout.setClickable(percentage < 0.5);
        });
        // Creates zViewPagerAdapter before loadData starts, which the response handler requires.
        initViewPager();
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        // The agent's app-state monitor is told before super.onStart; the start span ends with
        // activityStartEndIns.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Sent each time the activity starts, including returns from screens opened here. The
        // label ends with topicId.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_ThemeDetail_ChefApp_900074", "群厨会_话题详情_" + topicId);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        // Ticks while the screen is in the foreground. onPause calls finish, so the counter
        // brackets each visible span.
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    @Override
    public void onClickBack(View view) {
        // super handles the back action first. The click event is sent only once a topic has
        // loaded, because its label needs the title.
        super.onClickBack(view);
        if(mDetail != null) {
            Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click",
                    "A::HeaderButton_B::话题:" + mDetail.getTitle() + "_C::_D::_E::_F::_G::返回");
        }
    }

    private void loadData() {
        // Requests the topic with the current user id and the shared request map. ZCallBack sets
        // its fail flag on error, and the handler checks it before touching the data.
        APIClient.getInstance().apiInterface.topicDetails(topicId, ZPreference.getUserId(), ZR.getDataMap()).enqueue(new ZCallBack<RespBody<TopicDetails>>() {
            @Override
            public void callBack(RespBody<TopicDetails> response) {
                try {
                    // Both indicators are stopped before the fail check, so a pull or load-more
                    // spinner ends even when the request fails.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (!this.fail) {
                        mDetail = response.data;
                        // Stored statically as well as in mDetail.
                        title = mDetail.getTitle();
                        tvTitle.setText(response.data.getTitle());
                        tvToolTitle.setText(response.data.getTitle());
                        // Both pages get the topic title as their label. Each null check guards
                        // the adapter returning no fragment at that index.
                        currentFragment = (TopicDetailFragment) zViewPagerAdapter.getItem(0);
                        if (currentFragment != null) {
                            currentFragment.setLabel(mDetail.getTitle());
                        }

                        TopicDetailFragment fragment = (TopicDetailFragment) zViewPagerAdapter.getItem(1);
                        if (fragment != null) {
                            fragment.setLabel(mDetail.getTitle());
                        }
                        // The ACTIVITY status turns on the campaign block and the related header,
                        // and sets a plain white background behind the tabs.
                        if ("ACTIVITY".equals(response.data.getStatus())) {
                            rlActivity.setVisibility(View.VISIBLE);
                            topicTv1.setVisibility(View.VISIBLE);
                            relatedCircles.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                            tabParent.setBackground(new ColorDrawable(getColor(R.color.white)));
                            // With neither circles nor products, the related headers and the
                            // divider line are hidden.
                            if ((mDetail.getCircle() == null || mDetail.getCircle().isEmpty()) &&
                                    (mDetail.getProductBoList() == null || mDetail.getProductBoList().isEmpty())) {
                                topicTv1.setVisibility(View.GONE);
                                topicTv2.setVisibility(View.GONE);
                                topicLl.setVisibility(View.GONE);
                                line.setVisibility(View.GONE);

                            }
                            topicLl.setVisibility(View.VISIBLE);
                            // The prize description is HTML, so it is rendered through
                            // Html.fromHtml rather than set as plain text.
                            tvActivityContent.setText(Html.fromHtml(response.data.getPrizeDesc()));
                            if (!StringUtil.isEmpty(response.data.getPrizeEndTime())) {
                                // Keeps the first ten characters and swaps dashes for dots, so
                                // "YYYY-MM-DD hh:mm" shows as "YYYY.MM.DD". The value needs at
                                // least ten characters; a shorter one throws inside the try and
                                // ends this update at that point.
                                tvActivityTime.setText("结束时间：" + response.data.getPrizeEndTime().substring(0, 10).replace("-", "."));
                            }

                            LinearLayout.LayoutParams params1 = ((LinearLayout.LayoutParams) topicTv1.getLayoutParams());
                            // In activity mode the header sits 10dp below the campaign block. The
                            // non-activity branch uses 28dp.
                            params1.setMargins((int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(0));
                            topicTv1.setLayoutParams(params1);
                        } else {
                            rlActivity.setVisibility(View.GONE);

                            // Outside activity mode, the related header is shown when any of
                            // circles, products or banner ads is non-empty.
                            if ((mDetail.getCircle() != null && !mDetail.getCircle().isEmpty()) ||
                                    (mDetail.getProductBoList() != null && !mDetail.getProductBoList().isEmpty()) ||
                                    (mDetail.getShowAdBoList() != null && !mDetail.getShowAdBoList().isEmpty())) {
                                topicTv1.setVisibility(View.VISIBLE);
                                topicTv2.setVisibility(View.GONE);
                                relatedCircles.setVisibility(View.VISIBLE);
                                topicLl.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams params1 = ((LinearLayout.LayoutParams) topicTv1.getLayoutParams());
                                params1.setMargins((int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(28), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(0));
                                topicTv1.setLayoutParams(params1);
                            } else {
                                relatedCircles.setVisibility(View.GONE);
                                topicTv1.setVisibility(View.GONE);
                                topicTv2.setVisibility(View.GONE);
                                topicLl.setVisibility(View.GONE);
                                // With no related content, the tab strip becomes the top rounded
                                // card.
                                tabParent.setBackground(getDrawable(R.drawable.rounded_white_top_16dp));
                            }
                        }
                        // Runs last, because it rebuilds the tag rows and can change visibility
                        // values set just above.
                        initTagView();
                    }
                } catch (Exception e) {
                    // Any exception in the update, such as a failed cast or a null field, is
                    // printed and the remaining steps are skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the tag rows and the banner from mDetail, so it must run after mDetail is set. With
     * circles present, products go into productLL and circles into topicContianerLl. With no
     * circles, products are placed in topicContianerLl under the related-products header.
     */
    private void initTagView() {
        if ((mDetail.getCircle() != null && !mDetail.getCircle().isEmpty())) {
            if (mDetail.getProductBoList() != null && !mDetail.getProductBoList().isEmpty()) {
                if ("ACTIVITY".equals(mDetail.getStatus())) {
                    topicTv1.setVisibility(View.GONE);
                    topicTv2.setVisibility(View.VISIBLE);
                } else {
                    topicTv1.setText("所属圈子");
                    topicTv1.setVisibility(View.VISIBLE);
                }
                productLine.setVisibility(View.VISIBLE);
                productTv.setVisibility(View.VISIBLE);
                productLL.setVisibility(View.VISIBLE);
                // Clearing first keeps a refresh from appending a second copy of the product tags.
                productLL.removeAllViews();
                for (int i = 0; i < mDetail.getProductBoList().size(); i++) {
                    // A final copy of the index for the lambdas. It is reported as the D position
                    // in the click and impression labels.
                    int j = i;
                    ProductBoList pro = mDetail.getProductBoList().get(i);
                    // Inflated with no parent, so the root's layout attributes are not applied.
                    // addView then supplies default LinearLayout params.
                    View tag = getLayoutInflater().inflate(R.layout.qb_circle_product_tag, null);
                    ImageView view = (ImageView) tag.findViewById(R.id.imageView);
                    TextView textView = (TextView) tag.findViewById(R.id.textView);
                    textView.setText(pro.getName());
                    tag.setOnClickListener(v -> {
                        Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click_Product", "A::话题详情_" +
                                "B::话题:" + tvTitle.getText() + "_C::" + topicId + "_D::" + j + "_E::_F::_G::产品详情点击:" + pro.getName() +
                                ":" + pro.getSkuCode());
                        Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                        // The product id arrives as a string. A null id throws from
                        // requireNonNull, and a non-numeric one throws from parseLong inside this
                        // click handler.
                        intent.putExtra("PRODUCT_ID", Long.parseLong(Objects.requireNonNull(pro.getProductId())));
                        intent.putExtra("ARTID", pro.getArtId());
                        v.getContext().startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    DataBindingAttributeKt.setImageUri(view, pro.getThumbnails());
                    // The impression is sent only when the callback reports the tag as visible.
                    // Returning null satisfies the Kotlin function type that expects Unit.
                    RecyclerViewExtensionKt.onVisibilityChange(tag, new ArrayList<>(), true, (view1, aBoolean) -> {
                        if (aBoolean) {
                            Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Impression",
                                    "A::话题详情_B::话题:" + tvTitle.getText() + "_C::" + topicId + "_D::" + j + "_E::_F::_G::" + pro.getName() + ":" + pro.getSkuCode());
                        }
                        return null;
                    });
                    productLL.addView(tag);
                }
            } else {
                productLine.setVisibility(View.GONE);
                productTv.setVisibility(View.GONE);
                productLL.setVisibility(View.GONE);
            }
            // Activity topics show the second header text, and other topics relabel the first one
            // for circles.
            if ("ACTIVITY".equals(mDetail.getStatus())) {
                topicTv1.setVisibility(View.GONE);
                topicTv2.setVisibility(View.VISIBLE);
            } else {
                topicTv1.setText("所属圈子");
                topicTv1.setVisibility(View.VISIBLE);
            }
            topicLl.setVisibility(View.VISIBLE);
            // Cleared so that a refresh replaces the circle tags rather than adding to them.
            topicContianerLl.removeAllViews();
            for (int i = 0; i < mDetail.getCircle().size(); i++) {
                View tag = getLayoutInflater().inflate(R.layout.topic_detail_tag, null);
                TextView textView = (TextView) tag.findViewById(R.id.tv_tag);
                textView.setText(mDetail.getCircle().get(i).getTitle());
                // Circles marked REWARD get an extra trailing icon, and all circles get the
                // leading circle icon.
                if ("REWARD".equals(mDetail.getCircle().get(i).getRewardSign())) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_topic_quanzi, 0, R.mipmap.icon_hongbao, 0);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ico_topic_quanzi, 0, 0, 0);
                }
                int id = mDetail.getCircle().get(i).getId();
                String title = mDetail.getCircle().get(i).getTitle();
                // The circle impression is sent while the tag is built, so it repeats on every
                // successful load, including refreshes.
                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Impression", "A::话题详情:相关圈子_B::圈子:" +
                        (StringUtil.isEmpty(title) ? "" : title) + "_C::" + id + "_D::" + i);
                int j = i;
                textView.setOnClickListener(v -> {
                    Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::话题详情:相关圈子_" +
                            "B::圈子:" + title + "_C::" + id + "_D::" + j + "_E::_F::_G::圈子详情点击");
                    Intent intent = new Intent(HuaTiXiangQingActivity.this, CircleDetailActivity.class);
                    // Passes the circle's int id to CircleDetailActivity under CONDITION.
                    intent.putExtra("CONDITION", id);
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                topicContianerLl.addView(tag);
            }


        } else {
            // No circles: productLL stays hidden, and any products are shown in the circle
            // container under a related-products header.
            productLine.setVisibility(View.GONE);
            productTv.setVisibility(View.GONE);
            productLL.setVisibility(View.GONE);
            if (mDetail.getProductBoList() != null && !mDetail.getProductBoList().isEmpty()) {
                topicTv1.setVisibility(View.VISIBLE);
                topicTv2.setVisibility(View.GONE);
                topicTv1.setText("相关产品");
                topicLl.setVisibility(View.VISIBLE);
                topicContianerLl.removeAllViews();
                for (int i = 0; i < mDetail.getProductBoList().size(); i++) {
                    int j = i;
                    ProductBoList pro = mDetail.getProductBoList().get(i);
                    View tag = getLayoutInflater().inflate(R.layout.qb_circle_product_tag, null);
                    ImageView view = (ImageView) tag.findViewById(R.id.imageView);
                    TextView textView = (TextView) tag.findViewById(R.id.textView);
                    textView.setText(pro.getName());
                    tag.setOnClickListener(v -> {
                        Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click_Product", "A::话题详情_" +
                                "B::话题:" + tvTitle.getText() + "_C::" + topicId + "_D::" + j + "_E::_F::_G::产品详情点击:" + pro.getName() +
                                ":" + pro.getSkuCode());
                        Intent intent = new Intent(v.getContext(), QbYouLiaoDetailActivity.class);
                        intent.putExtra("PRODUCT_ID", Long.parseLong(Objects.requireNonNull(pro.getProductId())));
                        intent.putExtra("ARTID", pro.getArtId());
                        v.getContext().startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    DataBindingAttributeKt.setImageUri(view, pro.getThumbnails());
                    RecyclerViewExtensionKt.onVisibilityChange(tag, new ArrayList<>(), true, (view1, aBoolean) -> {
                        if (aBoolean) {
                            Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Impression",
                                    "A::话题详情_B::话题:" + tvTitle.getText() + "_C::" + topicId + "_D::" + j + "_E::_F::_G::" + pro.getName() + ":" + pro.getSkuCode());
                        }
                        return null;
                    });
                    topicContianerLl.addView(tag);
                }
            } else {
                // No circles and no products, so the whole related block is hidden.
                topicLl.setVisibility(View.GONE);
                topicTv1.setVisibility(View.GONE);
            }
        }

        // The banner card is shown only when ads exist. Where the branches below touch the card,
        // they set 16/10/16/12 dp margins. An activity topic with no circles but with products
        // keeps its current margins.
        if (mDetail.getShowAdBoList() != null && !mDetail.getShowAdBoList().isEmpty()) {
            if (mDetail.getCircle() != null && !mDetail.getCircle().isEmpty() || !"ACTIVITY".equals(mDetail.getStatus())) {
                if (mDetail.getCircle() != null && !mDetail.getCircle().isEmpty() || (mDetail.getProductBoList() != null && !mDetail.getProductBoList().isEmpty())) {
                    LinearLayout.LayoutParams params1 = ((LinearLayout.LayoutParams) cardView.getLayoutParams());
                    params1.setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(12));
                    cardView.setLayoutParams(params1);
                } else {
                    LinearLayout.LayoutParams params1 = ((LinearLayout.LayoutParams) cardView.getLayoutParams());
                    params1.setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(12));
                    cardView.setLayoutParams(params1);
                }
            } else if (mDetail.getProductBoList() == null || mDetail.getProductBoList().isEmpty()) {
                LinearLayout.LayoutParams params1 = ((LinearLayout.LayoutParams) cardView.getLayoutParams());
                params1.setMargins((int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(10), (int) ZR.convertDpToPx(16), (int) ZR.convertDpToPx(12));
                cardView.setLayoutParams(params1);
            }
            cardView.setVisibility(View.VISIBLE);
            // Hands the ad list to the banner together with an image loader and a click callback
            // that receives the page index.
            banner.autoReady(mDetail.getShowAdBoList(), new IBannerImageLoader() {
                @Override
                public void displayImage(Context context, ImageView imageView, Object path) {
                    // A null item leaves that page's image unset.
                    if (path == null) {
                        return;
                    }
                    // Each banner item is one of mDetail's ShowAdBoList entries, passed through as
                    // Object.
                    final ShowAdBoList showAdBoList = (ShowAdBoList) path;
                    int width = (int) (ScreenUtils.getWidth(imageView.getContext()) - ZR.convertDpToPx(32));
                    // Width is the screen width minus 32dp, and height is (width / 10) using
                    // integer division, times 2.88. For example, with 1080 px and 96 px for 32dp,
                    // width is 984 and the height is 98 × 2.88, truncated to 282.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) (width / 10 * 2.88));
                    banner.setLayoutParams(layoutParams);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.INSTANCE.displayImage(imageView.getContext(), showAdBoList.getImage(), imageView);
                    // linkType 63 selects the first of the two fixed impression labels, and any
                    // other type sends the second.
                    if (showAdBoList.getLinkType() == 63) {
                        Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Impression", "A::Banner_B::关注家乐小助理_C::_D::_E::_F::_G::Banner曝光");
                    } else {
                        Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Impression", "A::Banner_B::家乐好料免费试用开启中_C::_D::_E::_F::_G::Banner曝光");
                    }
                }

                @Override
                public ImageView createImageViewView(Context context) {
                    return null;
                }
            }, (i, view) -> {
                // The callback index is used directly against mDetail's ad list, in the same order
                // as the list handed to autoReady.
                ShowAdBoList showAdBoList = mDetail.getShowAdBoList().get(i);
                banner.setTag("ChefTalk_ThemeDetail_ChefApp_900074");
                JumpUtil.judgeJump(banner, showAdBoList.getLinkType(), showAdBoList.getLink(), showAdBoList.getMinProgramId());
                // Uses the same two-way linkType split as the impression, this time with click
                // labels.
                if (showAdBoList.getLinkType() == 63) {
                    Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::Banner_B::关注家乐小助理_C::_D::_E::_F::_G::Banner点位点击");
                } else {
                    Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::Banner_B::家乐好料免费试用开启中_C::_D::_E::_F::_G::Banner点位点击");
                }
            });
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads both pages and then the topic header. loadData's callback stops the refresh
     * indicator.
     */
    public void refreshData() {
        currentPage = 1;
        // Resets currentFragment to the first page, even if the second tab is showing.
        currentFragment = (TopicDetailFragment) zViewPagerAdapter.getItem(0);
        if (currentFragment != null) {
            currentFragment.refreshData();
        }

        TopicDetailFragment fragment = (TopicDetailFragment) zViewPagerAdapter.getItem(1);
        if (fragment != null) {
            fragment.refreshData();
        }
        loadData();
    }

    public void loadMore() {
        // Load-more goes to the page held in currentFragment only when both references are set.
        if (zViewPagerAdapter != null && currentFragment != null) {
            currentFragment.loadMoreData();
        }
        // Both indicators are stopped straight away rather than waiting for the page's own load to
        // finish.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Handles the campaign-details link, the publish button and the compact header's more button.
     * Each path reaches onClickEventExit and trackViewOnClick once: the two early returns call
     * them directly, and the publish null check breaks down to the shared calls at the end.
     */
    @OnClick({R.id.tv_activity_show, R.id.iv_fabu, R.id.ic_right1})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        switch (view.getId()) {
            case R.id.tv_activity_show:
                if(mDetail == null){
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click","A::Button_B::话题:" +mDetail.getTitle() + "_C::_D::_E::_F::_G::查看详情");
                showActivityDialog();
                break;
            case R.id.iv_fabu:
                if(mDetail == null){
                    break;
                }
                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::Button_B::话题:" + mDetail.getTitle() + "_C::_D::_E::_F::_G::参与话题");
                publish();
                break;
            case R.id.ic_right1:
                if(mDetail == null){
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Share","A::HeaderButton_B::话题:" + mDetail.getTitle() + "_C::_D::_E::_F::_G::更多");
                // Opens the share dialog. The selected position decides between close, home,
                // feedback and a share channel.
                new TopicShareDialog(this, mDetail.getTitle(), new TopicShareDialog.OnSelectConfirm() {
                    @Override
                    public void onItemSeletec(int position) {
                        // -1 means the dialog was closed without a choice. Only the close event is
                        // sent.
                        if (position == -1) {
                            Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Close", "A::话题详情:更多弹窗_" +
                                    "B::话题:" + mDetail.getTitle() + "_C::" + topicId + "_D::_E::_F::_G::关闭");
                            return;
                        }
                        // Position 6 opens home, 9 opens feedback, and 1 to 4 map to named share
                        // channels. Other positions above 5 do nothing. Positions 0 and 5 send an
                        // empty channel label and still call shareMyOwn.
                        switch (position) {
                            case 6:
                                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::话题详情:更多弹窗_" +
                                        "B::话题:" + mDetail.getTitle() + "_C::" + topicId + "_D::_E::_F::_G::首页");
                                // Starts MainActivity with the main and less extras set to the
                                // fixed values below.
                                Intent intent = new Intent(HuaTiXiangQingActivity.this, MainActivity.class);
                                intent.putExtra("main", "chef");
                                intent.putExtra("less", "home");
                                startActivity(intent);
                                break;
                            case 9:
                                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::话题详情:更多弹窗_" +
                                        "B::话题:" + mDetail.getTitle() + "_C::" + topicId + "_D::_E::_F::_G::意见反馈");
                                feedback();
                                break;
                            default:
                                // positions above 5 other than home and feedback do nothing
                                if (position > 5) {
                                    break;
                                }
                                String result = "";
                                switch (position) {
                                    case 1:
                                        result = "微信";
                                        break;
                                    case 2:
                                        result = "朋友圈";
                                        break;
                                    case 3:
                                        result = "QQ";
                                        break;
                                    case 4:
                                        result = "空间";
                                        break;
                                }
                                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::话题详情:更多弹窗_" +
                                        "B::话题:" + mDetail.getTitle() + "_C::" + topicId + "_D::_E::_F::_G::" + result);
                                shareMyOwn(position);
                                break;
                        }
                    }
                }).show();
                // The View event is sent after show, once for each time the dialog opens.
                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "View", "A::话题详情:更多弹窗_" +
                        "B::话题:" + mDetail.getTitle() + "_C::" + topicId + "_D::_E::_F::_G::展示");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows the prize description. The dialog's confirm callback starts the same publish flow as
     * the publish button.
     */
    private void showActivityDialog() {
//        查看权益
        CircleActivityDialog dialog = new CircleActivityDialog(this, mDetail.getPrizeDesc(), () -> publish());
        dialog.show();
    }

    /**
     * The lambda runs only once ZR.isLogin lets it proceed. The topic is converted into a Subject
     * by a Gson round trip, so only fields whose JSON names match Subject's are carried over.
     */
    private void publish() {
        ZR.isLogin(this, () -> {
            Gson gson = new Gson();
            String s = gson.toJson(mDetail);
            ArrayList<Subject> select = new ArrayList<>();
            select.add(gson.fromJson(s, Subject.class));
            Intent intent = new Intent(HuaTiXiangQingActivity.this, PublishProductActivity.class);
            // The list travels as a Serializable extra, so Subject instances must be serializable
            // when the intent is sent.
            intent.putExtra("selectedTopics", select);
            startActivity(intent);
        });
    }

    /**
     * Builds the two tab titles and their two TopicDetailFragment pages, each with the same
     * TOPIC_ID and its own TOPIC_TITLE. It then attaches the adapter, the tabs and the page
     * listener.
     */
    private void initViewPager() {
        if (topicId == hotTopicId) {
            // tabList must hold both titles before the loop below, which reads tabList.get(i) for
            // page titles.
            tabList.add("热门");
        } else {
            tabList.add(getResources().getString(R.string.recommend));
        }
        tabList.add(getResources().getString(R.string.newest));
        List<HomePageBean> fragmentList = new ArrayList();
        // Exactly two pages. Index 0 is the hot or recommend page, and index 1 is the newest page.
        for (int i = 0; i < 2; i++) {
            HomePageBean homePageBean = new HomePageBean();
            Bundle bundle = new Bundle();

            if (i == 0) {
                if (topicId == hotTopicId) {
                    bundle.putString("TOPIC_TITLE", "热门");
                } else {
                    bundle.putString("TOPIC_TITLE", getResources().getString(R.string.recommend));
                }
            } else {
                bundle.putString("TOPIC_TITLE", getResources().getString(R.string.newest));
            }
            bundle.putLong("TOPIC_ID", topicId);
            TopicDetailFragment fragment = new TopicDetailFragment();
            fragment.setArguments(bundle);
            homePageBean.setPageFragment(fragment);
            homePageBean.setPageTitle(tabList.get(i));
            fragmentList.add(homePageBean);
            // The guide popup appears on the first exposure of this topic. The flag is stored per
            // topic under a key that ends with topicId and defaults to true, so later exposures
            // skip it.
            fragment.setTopicDetailListener(new TopicDetailFragment.TopicDetailListener() {
                @Override
                public void onExposureClick() {
                    if (ZPreference.pref.getBoolean("HUATIXIANGQINGFABU" + topicId, true)) {
                        Logger.e("话题曝光事件======HUATIXIANGQINGFABU" + topicId);
                        ZPreference.put("HUATIXIANGQINGFABU" + topicId, false);
                        // 展示发布指导引导动画提示
                        showGuideTheReleaseView();
                    }
                }
            });
        }
        zViewPagerAdapter = new ZViewPagerAdapter(getSupportFragmentManager(), 0, fragmentList);
        mViewPager.setAdapter(zViewPagerAdapter);
        // A limit equal to the page count keeps both pages alive while switching tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // Creates the tabs from the adapter's page titles. The loop below then replaces each tab's
        // content with a custom view.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextStyle(tab, true);
                // The custom view exists here because changeTabTextStyle inflates one when it is
                // missing.
                TextView mTvTab = tab.getCustomView().findViewById(R.id.tab_tv);
                Application.APP.get().sentEvent("ChefTalk_ThemeDetail_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::" + mTvTab.getText().toString());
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
        // Gives each tab a tab_item view and bolds the first tab. It then reads TabLayout.Tab's
        // private view field by reflection and sets a click listener on it that only reports the
        // click to the two analytics helpers.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(getTabView(i));
            }
            if (i == 0) {
                changeTabTextStyle(tabAt, true);
            }
            // A null tab returns from the whole method, which skips the remaining tabs and the
            // page listener below.
            if (tabAt == null) {
                return;
            }
            Class tabClass = tabAt.getClass();
            try {
                // If the field is not found, a NoSuchFieldException is thrown, then caught and
                // printed, and the loop moves on to the next tab.
                Field mView = tabClass.getDeclaredField("view");
                //当遇到权限修饰符的时候，禁止修饰符生效，也就是暴力反射)
                mView.setAccessible(true);
                TabLayout.TabView tabView = (TabLayout.TabView) mView.get(tabAt);
                if (tabView == null) {
                    return;
                }
                tabView.setOnClickListener(x -> {
                    NBSActionInstrumentation.onClickEventEnter(x);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(x);

                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                // currentFragment follows the visible page, so load-more goes to the page the user
                // is looking at.
                currentFragment = (TopicDetailFragment) zViewPagerAdapter.getItem(i);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Inflates tab_item when the tab has no custom view, then switches the text between the bold
     * and normal styles.
     */
    private void changeTabTextStyle(TabLayout.Tab tabAt, boolean select) {
        if (tabAt.getCustomView() == null) {
            tabAt.setCustomView(R.layout.tab_item);
        }
        TextView mTvTab = tabAt.getCustomView().findViewById(R.id.tab_tv);
        mTvTab.setTextAppearance(select ? R.style.tab_text_size_bold : R.style.tab_text_size_normal);
    }

    /**
     * Inflates a tab_item with no parent and sets its text from tabList at the given position.
     */
    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_tv);
        tv.setText(tabList.get(currentPosition));
        return v;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    public void onClickShare(View v) {
    }

    /**
     * Behind the login check, this opens the feedback dialog. Empty input sends nothing, and other
     * input is posted as a ProductRequest(0, 0) carrying the message. A toast appears only when
     * the call succeeds.
     */
    private void feedback() {
        ZR.isLogin(this, () -> {
            new FeedbackDialog(HuaTiXiangQingActivity.this, new FeedbackDialog.OnClick() {
                @Override
                public void onConfirm(String content) {
                    if (!StringUtil.isEmpty(content)) {
                        ProductRequest productRequest = new ProductRequest(0, 0);
                        productRequest.setMsg(content);
                        APIClient.getInstance().apiInterface.adviseProduct(productRequest).enqueue(new ZCallBack<RespBody>() {
                            @Override
                            public void callBack(RespBody response) {
                                if (!this.fail) {
                                    ZToast.toast("意见反馈成功");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onClose() {

                }
            }).show();
        });
    }

    /**
     * Loads the app logo as a bitmap first, because the share call needs it as the thumbnail. The
     * link, title and share count come from mDetail when the bitmap is ready.
     */
    private void shareMyOwn(final int position) {
        Glide.with(this).asBitmap().load(R.mipmap.logo_ufs).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The link is a stored URL prefix from preferences with the topic id appended.
                // With no stored prefix, it is just the id.
                final String shareUrl = ZPreference.pref.getString("THEMEDETAIL", "") + mDetail.getId();
                String mTitle = mDetail.getTitle();
                // The share count is formatted by convertNumToStrUnit and substituted into the %s
                // of the message template.
                String mContent = TextViewKtxKt.convertNumToStrUnit(mDetail.getShareNum(), "%s位师傅已参与了主题菜式的分享，等你来战哟！");
                ShareWebPageObject.INSTANCE.share(position, resource, shareUrl, mTitle, mContent, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        // The share is reported only for a logged-in user.
                        if (ZPreference.isLogin()) {
                            ShareSuccess mShareSuccess = new ShareSuccess();
                            mShareSuccess.setAid(ZPreference.getUserId());
                            mShareSuccess.setLink(ZPreference.pref.getString("SHARE_TOPIC", "") + mDetail.getId());
                            // Position 1 reports channel 1, and positions 2 to 4 report channel 2.
                            mShareSuccess.setChannel(position > 1 ? 2 : 1);
                            mShareSuccess.setModule(3);
                            APIClient.getInstance().apiInterface.shareAdd(mShareSuccess).enqueue(new ZCallBack<RespBody<ShareResponse>>() {
                                @Override
                                public void callBack(RespBody<ShareResponse> response) {
                                    try {
                                        if (this.fail) {
                                            return;
                                        }
                                        // The server's toast is shown only when the message is
                                        // non-empty and the response is not flagged as the first
                                        // share.
                                        if (!StringUtil.isEmpty(response.data.getToastMessage())) {
                                            if (!response.data.isFirst()) {
                                                ZToast.toast(response.data.getToastMessage());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Shows a guide bubble centred above the publish button and dismisses it after five seconds if
     * it is still open.
     */
    private void showGuideTheReleaseView() {
        View view = getLayoutInflater().inflate(R.layout.share_guide_huati, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(0, 0);//初始化，相当进行了一次布局
        // After measure(0, 0), which passes unspecified specs for both axes, these are the popup
        // content's natural size.
        int popViewWidth = view.getMeasuredWidth();
        int popViewHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        ivFabu.getLocationInWindow(location);
        int x = location[0];
        // Button position in window coordinates. For example, a button at x 900 with width 120 and
        // a 300-wide bubble gives a popup x of 900 + 60 - 150 = 810. With y 1600 and a bubble
        // height of 200, the popup y is 1400.
        int y = location[1];
        // Neither outside-touchable nor focusable, so the bubble does not take focus or touch
        // events from the rest of the screen.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // show the guide centered above the publish button
        popupWindow.showAtLocation(ivFabu, Gravity.NO_GRAVITY, x + ivFabu.getWidth() / 2 - popViewWidth / 2, y - popViewHeight);

        // The no-argument Handler uses the looper of the calling thread, here the main thread, so
        // the dismissal runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The isShowing check covers a popup already dismissed by other means before the
                // delay ends.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 5 * 1000);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event goes to the gesture instrumentation first, then to normal dispatch, and
        // the result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onRestart() {
        // The instrumentation calls bracket super.onRestart so the agent can time the restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the agent's state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
