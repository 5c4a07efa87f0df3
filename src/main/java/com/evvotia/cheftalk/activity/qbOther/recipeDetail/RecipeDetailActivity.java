/*
 * Renders one recipe's detail page. onCreate binds the views, wires the listeners and calls
 * getDetail. Its reply fills the title, the banner, the description labels and a RecyclerView of
 * sections, then starts requests for author data, comments, an activity badge and the source card.
 * Every callback reads and patches the shared mDetail model, which RecipeDetailAdapter1 also
 * displays, so later replies change fields in place and notify the adapter. A NestedScrollView
 * listener fades between two author bars and moves the checked entry in a floating bar of recipe
 * titles. Liking, favouriting, following, commenting, sharing, video and page snapshots are built
 * on the same state.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.LruCache;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindBitmap;
import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.IBannerImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PermissionBaseActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.VideoActivity;
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter;
import com.evvotia.cheftalk.activity.qb.extension.CatchGridLayoutManager;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefActivity;
import com.evvotia.cheftalk.activity.qb.util.share.EventHandler;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.activity.qb.util.share.Wechat;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomDialog;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.receiver.RecipeEvent;
import com.evvotia.cheftalk.request.RecipeCommenRequest;
import com.evvotia.cheftalk.request.RecipeDetailRequest;
import com.evvotia.cheftalk.request.RecipeFavOrPraiseRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.CuisineFeature;
import com.evvotia.cheftalk.resp.FamousChefInfo;
import com.evvotia.cheftalk.resp.RecipeActiveIcon;
import com.evvotia.cheftalk.resp.RecipeCommentResponse;
import com.evvotia.cheftalk.resp.RecipeDetailResponse;
import com.evvotia.cheftalk.resp.RecipeRelevancy;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.KeyboardStateObserver;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.CustomWebView;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing View.OnClickListener sends the snapshot buttons, source card, follow buttons,
 * more-works entry and author headers to the one onClick switch, keyed by view id. Listeners
 * registered elsewhere as lambdas or anonymous classes do not pass through it.
 */
@NBSInstrumented
public class RecipeDetailActivity extends PermissionBaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;

    @BindBitmap(R.mipmap.mini_failed_img)
    Bitmap failedImg;
    @BindView(R.id.flTopLayout)
    View flTopLayout;
    @BindView(R.id.container)
    LinearLayout nestedViewChild;
    @BindView(R.id.rv_recipe_detail)
    RecyclerView recipeView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    /**
     * Bound from the layout, but onDestroy sets it to null. That is why every later use checks for
     * null, and why setPlaySource looks it up again by id when the field is empty.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.guideCollectImg)
    ImageView guideCollectImg;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivCookIcon)
    View ivCookIcon;
    @BindView(R.id.ivTitleIcon)
    View ivTitleIcon;
    @BindView(R.id.rlGuFollow)
    RelativeLayout rlGuFollow;
    @BindView(R.id.rlFollow)
    RelativeLayout rlFollow;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_user)
    TextView tvUser;
    /**
     * Filled by initTagView. That method can run twice for one load, after the badge reply and
     * after the famous-chef reply, so it clears the old children before setting a new adapter.
     */
    @BindView(R.id.fl_tag)
    TagFlowLayout tagFlowLayout;
    /**
     * Its visibility also decides whether saveImage2Album includes foodImgLayout in the stitched
     * snapshot.
     */
    @BindView(R.id.rivImg)
    RoundishImageView roundishImageView;
    @BindView(R.id.iv_collect)
    ImageView collectIv;
    @BindView(R.id.tv_collect)
    TextView collectTv;
    @BindView(R.id.tv_parse_count)
    TextView parseTv;
    @BindView(R.id.tv_desc)
    TextView desTv;
    @BindView(R.id.level_iv)
    ImageView levelIv;
    @BindView(R.id.ll_user)
    LinearLayout userLl;
    @BindView(R.id.ivCanteenNameIcon)
    View ivCanteenNameIcon;
    @BindView(R.id.ivNext)
    View ivNext;
    @BindView(R.id.chef_label_recycler)
    RecyclerView chefLabelRecycler;
    /* 稿源 */
    @BindView(R.id.tvTend)
    TextView tvTend;
    @BindView(R.id.cvTend)
    View cvTend;
    @BindView(R.id.occupationAndrstName)
    TextView occupationAndrstName;
    @BindView(R.id.space1)
    View space1;
    @BindView(R.id.iv_parse)
    ImageView parseIv;
    @BindView(R.id.ll_parse)
    LinearLayout parseLl;
    @BindView(R.id.ll_collect)
    RelativeLayout collectLl;
    @BindView(R.id.ib_center)
    ImageButton cutIb;
    @BindView(R.id.ib_center1)
    ImageButton cutIb1;
    @BindView(R.id.tv_user_gz)
    TextView gzTv;
    @BindView(R.id.tv_user_name)
    TextView userNameTv;
    @BindView(R.id.iv_user_level)
    ImageView identityIv;
    @BindView(R.id.iv_user_header)
    ImageView headerIv;
    @BindView(R.id.topLine)
    View topLine;
    @BindView(R.id.input_header_iv)
    ImageView inputHeaderIv;
    @BindView(R.id.level_celebrity_iv)
    ImageView levelCelebrityIv;
    @BindView(R.id.tv_celebrity_gz)
    TextView tvCelebrityGz;
    @BindView(R.id.ll_celebrity)
    View llCelebrity;
    @BindView(R.id.iv_celebrity_level)
    ImageView ivCelebrityLevel;
    @BindView(R.id.iv_celebrity_header)
    ImageView ivCelebrityHeader;
    @BindView(R.id.iv_top_pic)
    ImageView picIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_popu_count)
    TextView popuCountTv;
    @BindView(R.id.tv_celebrity_name)
    TextView tvCelebrityName;
    @BindView(R.id.tv_canteen_tag)
    TextView tvCanteenTag;
    @BindView(R.id.tv_canteen_name)
    TextView tvCanteenName;
    @BindView(R.id.tv_canteen_title)
    TextView tvCanteenTitle;
    @BindView(R.id.tv_canteen_title2)
    TextView tvCanteenTitle2;
    @BindView(R.id.tv_canteen_title3)
    TextView tvCanteenTitle3;
    @BindView(R.id.tv_cook_feature)
    TextView tvCookFeature;
    /**
     * Sauce shortcut. It is made visible only when the launching intent carries a sauce name under
     * KEY_31, and a tap scrolls the page to that sauce row.
     */
    @BindView(R.id.ll_suspended_sauce)
    View llSuspendedSauce;
    @BindView(R.id.suspended_sauce_label)
    TextView suspendedSauceLabel;
    /**
     * Floating recipe-title bar. It gets an adapter only when the recipe has two or more extra
     * recipes, and the scroll listener reads a null adapter as "no floating bar".
     */
    @BindView(R.id.suspension_title_recycler_view)
    RecyclerView suspensionTitleRecyclerView;
    /**
     * Ordinary author bar. Its on-screen Y, compared with the toolbar's, drives the fade between
     * toolbar and stickUserInfoToolbar.
     */
    @BindView(R.id.userInfoToolbar)
    LinearLayout userInfoToolbar;
    /**
     * Sticky copy of the author bar. It fades in as userInfoToolbar scrolls up under the top
     * toolbar, and takes clicks once it is the more visible of the two.
     */
    @BindView(R.id.topTitleLayout1)
    ConstraintLayout stickUserInfoToolbar;
    @BindView(R.id.ivMoreWorks)
    View ivMoreWorks;
    @BindView(R.id.topTitleLayout)
    ConstraintLayout toolbar;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.llCelebrityChefCard)
    View llCelebrityChefCard;
    @BindView(R.id.ll_on_top_of_tab)
    LinearLayout layoutOnTopOfTab;
    /**
     * Upper part of the page. saveImage2Album renders it to a bitmap first and places it at the
     * top of the saved image.
     */
    @BindView(R.id.screen_capture_wrapper)
    LinearLayout screenCaptureWrapper;
    @BindView(R.id.foodImgLayout)
    LinearLayout foodImgLayout;
    /**
     * Holds both the native player and the web view. initVideoView gives it a 16:9 height, or
     * hides it when there is no video.
     */
    @BindView(R.id.cc)
    View videoLayout;
    /**
     * Used instead of the native player when the video URL is full but does not end in .mp4 after
     * trimming. onDestroy clears its cache.
     */
    @BindView(R.id.web_view)
    CustomWebView webview;

    /**
     * Set by getFamousChefInfo. When it has a non-empty aid, initTagView inflates every ordinary
     * tag with the famous-chef layout.
     */
    private FamousChefInfo famousChefInfo;
    /**
     * Null until the first getDetail reply creates it. The comment and detail callbacks use it
     * directly; the ones started from getDetail run only after it has been assigned.
     */
    private RecipeDetailAdapter1 mAdapter;
    private PlayerHandler playerHandler;
    /**
     * Set only by a successful getRecipeRelevancy reply, at the same moment cvTend becomes
     * visible. The cvTend click case reads its fields.
     */
    private RecipeRelevancy recipeRelevancy;
    /**
     * Optional activity badge. When its iconTitle is non-empty, initTagView puts it first in the
     * tag row, and only that position 0 reacts to taps.
     */
    private RecipeActiveIcon recipeActiveIcon;

    /**
     * Recipe id from the intent's "id" extra. It is sent as artId in every request and forms part
     * of the comment-draft cache key.
     */
    String mId;
    /**
     * Taken from the intent. When empty, getDetail fills it from the reply so analytics labels
     * still carry a recipe name.
     */
    private String mTitle;
    /**
     * Starts as an empty response so getters work before the first reply. getDetail replaces the
     * object. Later replies copy fields into it instead of replacing it, which keeps the reference
     * passed to the adapter current.
     */
    RecipeDetailResponse mDetail = new RecipeDetailResponse();
    /**
     * Author id written into the back-button event. It stays empty until setUserViews reads chef
     * info.
     */
    private String cookId = "";
    /**
     * 调味料在滚动视图中的Y位置，默认0
     */
    private int positionY = 0;
    /**
     * Sauce name from the intent. When it is empty, the sauce shortcut stays hidden and positionY
     * is never computed.
     */
    private String suspendedSauce;

    /**
     * Twenty-second browse timer. startTime20Miao creates it once and starts it; onPause cancels
     * it.
     */
    CountDownTimer countDownTimer = null;

    // 全屏播放返回的播放进度
    private int currentPosition;

    // 保存当前收藏状态
    boolean checkFavorite = false;

    /**
     * Created while the activity is constructed on the main thread, so its messages run on the UI
     * thread. initVideoView posts to it from a worker thread to set up the player. MyHandler holds
     * the activity only weakly.
     */
    private MyHandler handler = new MyHandler(RecipeDetailActivity.this);

    /**
     * Request 1000 returns an updated comment count under COMMENT_NUM. The count is stored in
     * mDetail before the comment list reloads, so the adapter shows both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            mDetail.setCommentNum(data.getIntExtra("COMMENT_NUM", 0));
            loadCommentData();
        } else if (resultCode == VideoActivity.RESULT_POSITION) {
            // This result is checked for any request code. The full-screen player returns its
            // position under the same CONDITION key that startVideoActivity sends.
            currentPosition = data.getIntExtra("CONDITION", 0);
            mAliyunVodPlayerView.seekTo(currentPosition);
        }
    }


    /**
     * Static so the keyboard-hide listener registered in onCreate can dismiss whichever comment
     * dialog pingLun created last. Hiding the keyboard therefore closes the dialog too.
     */
    public static Dialog dialog;
    /**
     * 点击悬浮标题时，滑动到对应配方的位置
     */
    Function2<Object, View, Unit> mClick = new Function2<Object, View, Unit>() {
        @Override
        public Unit invoke(Object o, View view) {
            // The tap can arrive after the views are gone. A null scroll view ends the handler
            // without scrolling.
            if (nestedScrollView == null) {
                return null;
            }
            // Both scrolls are stopped first so a running fling cannot carry the page past the
            // scrollTo target below.
            nestedScrollView.stopNestedScroll(0);
            recipeView.stopScroll();
            final MultiTypeAdapter adapter = (MultiTypeAdapter) suspensionTitleRecyclerView.getAdapter();
            // Only one title is checked at a time: every item is unchecked before the tapped one
            // is checked.
            for (MultiTypeAdapter.IItem item : adapter.getItems()) {
                ((RecipeDetailTitleItemModel) item).getCheck().set(false);
            }
            ((RecipeDetailTitleItemModel) o).getCheck().set(true);
            // The tapped title's position in the floating adapter is looked up in titleIndexs.
            // That gives the adapter position of a material section, which is then used directly
            // as a child index of recipeView.
            int index = adapter.getItems().indexOf(o);
            //recycler的Top+顶部title Height
            int recyclerToNestedHeight = recipeView.getTop() + recipeView.getChildAt(titleIndexs.get(index)).getTop();
            // Target = recycler top + child top - floating bar top - offset, with 35 dp for the
            // first title and 23 dp for the others. Example at density 3: recycler top 900, child
            // top 1200, bar top 300 and the first title (105 px) give scrollTo(0, 1695).
            float scrollerOffsetHeight = 0;
            if (index == 0) {
                scrollerOffsetHeight = ZR.convertDpToPx(35);
            } else {
                scrollerOffsetHeight = ZR.convertDpToPx(23);
            }
            nestedScrollView.scrollTo(0, (int) (recyclerToNestedHeight - suspensionTitleRecyclerView.getTop() - scrollerOffsetHeight));
            return null;
        }
    };
    /**
     * Adapter positions of each recipe's material section, appended by handlerAdapterListDetail.
     * Example: recipe A with materials, steps and points fills positions 0-2, and recipe B's
     * materials land at 3, giving [0, 3]. mClick and the scroll listener both read it.
     */
    List<Integer> titleIndexs = new ArrayList<>();

    /**
     * Holds the activity weakly, so a message that arrives after the activity is collected does
     * nothing. Any message, whatever its what value, runs player configuration and then source
     * loading.
     */
    @NBSInstrumented
    private static class MyHandler extends Handler {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        WeakReference<RecipeDetailActivity> weakReference;

        public MyHandler(RecipeDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RecipeDetailActivity activty = weakReference.get();
            if (activty != null) {
                // Configuration comes before the source is set, in line with the caching note
                // inside initAliyunPlayerView that asks for its call before playback.
                activty.initAliyunPlayerView();
                activty.setPlaySource();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    /**
     * The order matters. The content view and ButterKnife binding come before any view access.
     * EventBus registration pairs with unregister in onDestroy. getDetail runs last, once every
     * listener and the layout manager are in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);
        // category is set before any event is sent. Every sentEvent call in this class passes it
        // as the first argument.
        category = "Recipe_Detail_菜谱_ChefApp_900074";
        ButterKnife.bind(this);
        StatusbarUtil.immersive(this, 0, 0);
        mId = getIntent().getStringExtra("id");
        mTitle = getIntent().getStringExtra("title");
        // The follow button stays hidden until setUserViews knows the follow state and makes it
        // visible.
        gzTv.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
        // Shows the signed-in user's avatar beside the comment input when a non-empty avatar is
        // stored.
        if (ZPreference.getUser() != null && !StringUtil.isEmpty(ZPreference.getUser().getAvatar())) {
            ZR.setCircleImage(inputHeaderIv, ZPreference.getUser().getAvatar(), -1);
        }
        // A non-empty sauce name turns on the shortcut, whose label shows the name itself.
        suspendedSauce = getIntent().getStringExtra(CONST.IntentKey.KEY_31);
        if (!StringUtil.isEmpty(suspendedSauce)) {
            llSuspendedSauce.setVisibility(View.VISIBLE);
            llSuspendedSauce.setClickable(false);
            suspendedSauceLabel.setText(suspendedSauce);
            llSuspendedSauce.setOnClickListener((view) -> {
                NBSActionInstrumentation.onClickEventEnter(view);
                // After a 1000 ms delay the sauce offset is recomputed from the current layout,
                // the page scrolls there, and the tap is logged with the sauce name.
                // locationSuspendedSauce reads laid-out children by index, so the measurement
                // needs a finished layout.
                recipeView.postDelayed(() -> {
                    Logger.i("当前启动的Activity名称为: " + positionY);
                    if (!StringUtil.isEmpty(suspendedSauce)) {
                        positionY = locationSuspendedSauce(suspendedSauce);
                    }
                    nestedScrollView.scrollTo(0, positionY);
                    Application.APP.get().sentEvent(category, "Click", "A::菜谱介绍_B::菜谱:" + mTitle + "_C::" + mId + "_D::_E::_F::_G::查看" + suspendedSauce);
                }, 1000);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        cutIb.setOnClickListener(this);
        cutIb1.setOnClickListener(this);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reruns the whole getDetail chain, and load-more is turned off. The
        // refresh indicator is closed at the start of getDetail's callback.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> getDetail());

        userLl.setOnClickListener(this);
        cvTend.setOnClickListener(this);
        ivMoreWorks.setOnClickListener(this);
        headerIv.setOnClickListener(this);
        ivCelebrityHeader.setOnClickListener(this);
        llCelebrity.setOnClickListener(this);
        tvCelebrityGz.setOnClickListener(this);
        // Only the hide event does anything: when the keyboard closes, an open comment dialog held
        // in the static dialog field is dismissed.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                    }
                    @Override
                    public void onKeyboardHide() {
                        //隐藏dialog
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 用户信息栏随滑动渐隐渐现
                int p = getViewPositionY(userInfoToolbar);
                // p is the author bar's screen Y, p1 the toolbar's top and p2 its bottom.
                // Scrolling down while the bar is less than 50 px below p2 gives per = |p2 - p| /
                // height / 2. Example: height 100 and the bar 40 px from p2 give per 0.2, toolbar
                // alpha 0.8 and sticky alpha at least 0.2.
                int p1 = getViewPositionY(toolbar);
                int p2 = getViewPositionY(toolbar) + toolbar.getMeasuredHeight();
                if (scrollY > oldScrollY && p < p2 + 50) {
                    float per = (float) Math.abs(p2 - p) / toolbar.getMeasuredHeight() / 2f;
                    toolbar.setAlpha(1-per);
                    if(stickUserInfoToolbar.getAlpha() < per){
                        stickUserInfoToolbar.setAlpha(per);
                    }
                    // Clicks go to whichever bar is more visible. per above 0.5 means more than
                    // one toolbar height of travel, at which point the sticky bar becomes
                    // clickable.
                    if(per > 0.5){
                        toolbar.setClickable(false);
                        stickUserInfoToolbar.setClickable(true);
                    }
                    Log.i("滑动", "滑动位置上" + per);
                } else if (scrollY < oldScrollY && p > p1) {
                    // Scrolling up while the bar is still below the toolbar top reverses the fade
                    // with per = |p - p1| / height / 2. The toolbar reappears and the sticky bar
                    // fades out, and above 0.5 clicks return to the toolbar.
                    float per = (float) Math.abs(p - p1) / toolbar.getMeasuredHeight() / 2f;
                    toolbar.setAlpha(per);
                    stickUserInfoToolbar.setAlpha(1 - per);
                    if(per > 0.5){
                        toolbar.setClickable(true);
                        stickUserInfoToolbar.setClickable(false);
                    }
                    Log.i("滑动", "滑动位置下" + per);
                }

                final MultiTypeAdapter adapter;
                // 没有悬浮标题时不处理
                if (suspensionTitleRecyclerView.getAdapter() == null) {
                    return;
                }
                //1-1、suspension位置 大于第一个视图位置
                int suspensionRecyclerTopY = getViewPositionY(recipeView);
                //1-2、suspension的隐藏
                float position1ScrollY = 3 * ZR.convertDpToPx(45);
                // The threshold is 3 × 45 dp, e.g. 405 px at density 3. While recipeView's top is
                // still lower than that on screen, the floating bar and its divider view1 stay
                // hidden.
                if (suspensionRecyclerTopY > position1ScrollY) {
                    view1.setVisibility(View.GONE);
                    suspensionTitleRecyclerView.setVisibility(View.GONE);
                } else {
                    view1.setVisibility(View.VISIBLE);
                    suspensionTitleRecyclerView.setVisibility(View.VISIBLE);
                    // Walks the material-section positions, skipping position 0. The first header
                    // that qualifies decides the checked title and ends the listener. A missing
                    // child also ends it, which skips the section checks further down for that
                    // scroll event.
                    for (Integer titleIndex : titleIndexs) {
                        if (titleIndex > 0) {
                            if (recipeView.getChildAt(titleIndex) == null) {
                                return;
                            }
                            int viewPositionY = getViewPositionY(recipeView.getChildAt(titleIndex));
                            boolean isViewControlVisible = false;
                            int index = 0;
                            // A header between the screen top and the threshold makes its own
                            // recipe current; a header further down means the previous recipe
                            // still fills the view. Example with [0, 3] and threshold 405: child 3
                            // at Y 300 checks title 1, at Y 600 checks title 0.
                            if (viewPositionY > 0 && viewPositionY <=
                                    position1ScrollY) {
                                isViewControlVisible = true;
                                index = titleIndexs.indexOf(titleIndex);
                            }
                            if (viewPositionY > 0 && viewPositionY >
                                    position1ScrollY) {
                                isViewControlVisible = true;
                                index = titleIndexs.indexOf(titleIndex) - 1;
                            }
                            if (isViewControlVisible) {
                                /**
                                 *  悬浮标题选中状态切换
                                 */
                                adapter = (MultiTypeAdapter) suspensionTitleRecyclerView.getAdapter();
                                for (MultiTypeAdapter.IItem item : adapter.getItems()) {
                                    ((RecipeDetailTitleItemModel) item).getCheck().set(false);
                                }
                                ((RecipeDetailTitleItemModel) adapter.getItems().get(index)).getCheck().set(true);
                                return;
                            }
                        }
                    }
                    /**
                     *  滑动到话题、评论或风格模块时隐藏悬浮标题
                     */
                    if (mAdapter != null) {
                        // If no header qualified, the bar hides once the first existing section
                        // among topic, comment and style, in that order, is within 90 dp of the
                        // screen top. Comment and style are always in the list, so one of them is
                        // always found.
                        List<String> list = mAdapter.getList();
                        int indexOfTopic = list.indexOf(getResources().getString(R.string.cooking_topic));
                        int indexOfComment = list.indexOf(getResources().getString(R.string.cooking_comment));
                        int indexOfCookingStyle = list.indexOf(getResources().getString(R.string.cooking_style));
                        int position1ScrollY1 = 0;
                        if (indexOfTopic != -1) {
                            position1ScrollY1 = getViewPositionY(recipeView.getChildAt(indexOfTopic));
                        } else if (indexOfComment != -1) {
                            position1ScrollY1 = getViewPositionY(recipeView.getChildAt(indexOfComment));
                        } else if (indexOfCookingStyle != -1) {
                            position1ScrollY1 = getViewPositionY(recipeView.getChildAt(indexOfCookingStyle));
                        }
                        if (position1ScrollY1 <=
                                (2 * ZR.convertDpToPx(45))) {
                            view1.setVisibility(View.GONE);
                            suspensionTitleRecyclerView.setVisibility(View.GONE);
                        } else {
                            view1.setVisibility(View.VISIBLE);
                            suspensionTitleRecyclerView.setVisibility(View.VISIBLE);
                        }
                        Logger.i(RecipeDetailActivity.this.getClass().getSimpleName() + "setOnScrollChangeListener_position1ScrollY="
                                + position1ScrollY1);
                    }
                }
                Logger.i(RecipeDetailActivity.this.getClass().getSimpleName() + "setOnScrollChangeListener_suspensionRecyclerTopY="
                        + suspensionRecyclerTopY);
                Logger.i(RecipeDetailActivity.this.getClass().getSimpleName() + "setOnScrollChangeListener_scrollY="
                        + scrollY);
            }
        });
        // The vertical layout manager is set before getDetail so the adapter can be attached as
        // soon as the reply arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recipeView.setLayoutManager(layoutManager);
        getDetail();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Returns the scroll offset of a sauce row inside the nested material list. It returns 0 when
     * the adapter, the 调味料 group or any row with sauce data is missing. Three adapter levels are
     * read through their view holders, so those children must already be laid out.
     */
    private int locationSuspendedSauce(String suspendedSauce) {
        if (mAdapter == null) {
            return 0;
        }

        int height = 0;

        List<String> list = mAdapter.getList();
        int indexOfMaterial = list.indexOf(getResources().getString(R.string.cooking_material));

        if (indexOfMaterial != -1) {
            // The material section's adapter position is used as the child index of recipeView.
            final RecipeDetailAdapter1.RecipeDetailViewHolder1 childViewHolder = (RecipeDetailAdapter1.RecipeDetailViewHolder1) recipeView.getChildViewHolder(recipeView.getChildAt(indexOfMaterial));

            final int indexOfFlavoring = childViewHolder.mAdapter2.getDataList().indexOf("调味料");
            if (indexOfFlavoring == -1) {
                return 0;
            }

            final RecipeDetailAdapter2.RecipeDetailViewHolder2 childViewHolder2 = (RecipeDetailAdapter2.RecipeDetailViewHolder2) childViewHolder.recyclerView.getChildViewHolder(childViewHolder.recyclerView.getChildAt(indexOfFlavoring));
            List<RecipeDetailResponse.Ingr> dataList = childViewHolder2.mAdapter3.getDataList();
            int indexOfSauce = -1;
            for (int i = 0; i < dataList.size(); i++) {
                // A row matches when its name contains the requested text and it carries sauce
                // data. The first such row wins.
                if (dataList.get(i).getName().indexOf(suspendedSauce) > -1) {
                    if (dataList.get(i).getSauce() != null) {
                        indexOfSauce = i;
                        break;
                    }
                }
            }

            // Offset = recycler top + material item top + header image height + seasoning group
            // top, plus the sauce row's top below. Example: 800 + 0 + 500 + 1200 = 2500, and a
            // sauce row at 180 gives 2680.
            final int topDistance = recipeView.getTop() + recipeView.getChildAt(indexOfMaterial).getTop() +
                    childViewHolder.riv.getHeight() +
                    childViewHolder.recyclerView.getChildAt(indexOfFlavoring).getTop();
            // With no name match, the first row that has sauce data is used instead. No such row
            // yields 0.
            if (indexOfSauce > -1) {
                height = topDistance + childViewHolder2.recyclerView.getChildAt(indexOfSauce).getTop();
            } else {
                // 没有匹配名称时，取第一个带酱料的条目
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getSauce() != null) {
                        indexOfSauce = i;
                        break;
                    }
                }
                if (indexOfSauce <= -1) {
                    return 0;
                }
                height = topDistance + childViewHolder2.recyclerView.getChildAt(indexOfSauce).getTop();
            }
        }
        return height;
    }

    /**
     * Sends the video URL and the current playback position under CONDITION, then pauses the
     * inline player. onActivityResult seeks back to the position returned under the same key; the
     * request code 1 is not checked there, only the result code.
     */
    private void startVideoActivity() {
        if (mAliyunVodPlayerView != null) {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("VIDEO_URL", mDetail.getVideo());
            intent.putExtra("CONDITION", mAliyunVodPlayerView.mControlView.getVideoPosition());
            startActivityForResult(intent, 1);
            mAliyunVodPlayerView.pause();
        }
    }

    /**
     * Restarts the browse tick, and resumes inline playback only when a video URL exists. A player
     * nulled by onDestroy is skipped.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        BrowserTimeCounterDown.startTick();
        if (mAliyunVodPlayerView != null && !StringUtil.isEmpty(mDetail.getVideo())) {
            mAliyunVodPlayerView.start();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Cancelling the 20-second timer keeps the favourite guide from firing while the page is not
     * visible. The timer starts again only when setUserViews runs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BrowserTimeCounterDown.finish();
    }


    /**
     * Logs the header back tap with cookId, then goes through onBackPressed so the player is
     * stopped on this path as well.
     */
    @Override
    public void onClickBack(View view) {
        Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::菜谱:" + mTitle + "_C::" + mId + "_D::_E::_F::" + cookId + "_G::返回");
        onBackPressed();
    }



    /**
     * Pauses and stops the player before the activity finishes, so playback ends with the page.
     */
    @Override
    public void onBackPressed() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
            mAliyunVodPlayerView.onStop();
        }
        super.onBackPressed();
    }



    /**
     * Reports the screen only when a title is known. The first start may have none if the intent
     * lacked one; later starts use the title getDetail filled in.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();

        if (!StringUtil.isEmpty(mTitle)) {
            Application.APP.get().sentScreenEvent("Recipe", "Recipe_Detail_菜谱_ChefApp_900074", "Recipe_Detail_菜谱_" + mTitle + "_ChefApp_900074", "菜谱_菜谱详情页_" + mId);

            SensorsDataAPI.sharedInstance().trackViewScreen(RecipeDetailActivity.this);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Stops playback whenever the activity leaves the screen, including when VideoActivity takes
     * over for full-screen play.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * Tears the player down completely and nulls the field, so the null checks elsewhere skip it
     * afterwards. The web cache is cleared, queued handler messages are removed so a pending setup
     * message does not run, and the EventBus subscriber is released.
     */
    @Override
    protected void onDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
            mAliyunVodPlayerView.onStop();
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }

        if (webview != null) {
            webview.clearCache(true);
        }

        if (playerHandler != null) {
            playerHandler = null;
        }

        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Permission callbacks from PermissionBaseActivity. Of these, only onPicture leads to an
     * action in this class.
     */
    @Override
    public void onLocation() {

    }

    @Override
    public void onVideo() {
    }

    @Override
    public void onStorage() {
    }

    /**
     * Called from onSaveImageButtonClick when the storage check passes. It saves the page
     * snapshot.
     */
    @Override
    public void onPicture() {
        saveImage2Album();
    }

    /**
     * An event for a different, non-empty recipe id refreshes only the user-dependent data through
     * getDetailList. Events carrying this page's own id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendRecipeEvent(RecipeEvent event) {
        if (!StringUtil.isEmpty(event.getRecipeId()) && !mId.equals(event.getRecipeId())) {
            getDetailList();
        }
    }

    /**
     * Returns the view's top in screen coordinates. The dp thresholds in the scroll listener are
     * therefore compared against the physical screen, not against the scroll content.
     */
    private int getViewPositionY(View view) {
        final int[] outs = new int[2];
        view.getLocationOnScreen(outs);
        int finalY = outs[1];
        return finalY;
    }

    /**
     * Starts the page load and is also the pull-to-refresh action. The callback always ends the
     * refresh and fires the source lookup, even on failure, then builds every section and triggers
     * the follow-up requests. An exception anywhere inside is caught and printed, leaving the page
     * partly filled.
     */
    private void getDetail() {
        RecipeDetailRequest request = new RecipeDetailRequest();
        request.setArt_id(mId);
        request.setArtId(mId);
        request.setCampaignCode("900074");
        APIClient.getInstance().apiInterface.getRecipeDetails(request)
                .enqueue(new ZCallBack<RespBody<RecipeDetailResponse>>() {
                    @Override
                    public void callBack(RespBody<RecipeDetailResponse> response) {
                        try {
                            refreshLayout.finishRefresh();
                            // 根据artId获取稿源
                            getRecipeRelevancy();
                            // On failure mDetail and the views keep their previous contents, so a
                            // failed refresh leaves the old page on screen.
                            if (fail) {
                                return;
                            }
                            // A reply without data becomes an empty model, so the code below sees
                            // empty fields instead of a null object.
                            mDetail = response.data == null ? new RecipeDetailResponse() : response.data;
                            nameTv.setText(mDetail.getTitle());
                            titleTv.setText(mDetail.getTitle());
                            if (StringUtil.isEmpty(mTitle)) {
                                mTitle = mDetail.getTitle();
                            }


                            /**
                             * StyleLgly 和 styleInfo 请求的数据
                             */
                            final List<CuisineFeature> cuisineFeatures = new ArrayList<>();
                            final CuisineFeature cuisineFeatureInnovate = new CuisineFeature();
                            // Up to two label cards are built: one from styleLgly's content and
                            // one from the joined styleInfo list. Either is added only when its
                            // content exists.
                            if (mDetail.styleLgly != null && !StringUtil.isEmpty(mDetail.styleLgly.content)) {
                                cuisineFeatureInnovate.title = mDetail.styleLgly.title;
                                cuisineFeatureInnovate.innovate = mDetail.styleLgly.content;
                                cuisineFeatures.add(cuisineFeatureInnovate);
                            }
                            /* styleInfo.content 是数组，用顿号拼接成一个字符串 */
                            final CuisineFeature cuisineFeature = mDetail.styleInfo;
                            if (cuisineFeature != null && cuisineFeature.content != null && cuisineFeature.content.size() > 0) {
                                String content = "";
                                // Entries are joined with 、 between them, so ["a", "b", "c"]
                                // becomes "a、b、c" and a single entry stays as it is.
                                for (int i = 0; i < cuisineFeature.content.size(); ++i) {
                                    if (i != 0 && i != cuisineFeature.content.size()) {
                                        content = content + "、";
                                    }
                                    content = content + cuisineFeature.content.get(i);
                                }
                                cuisineFeature.innovate = content;
                                cuisineFeatures.add(cuisineFeature);
                            }
                            /**
                             *  菜谱介绍描述信息
                             */
                            desTv.setText(mDetail.getDesc() == null ? "" : mDetail.getDesc());
                            // When at least one label card exists, the description turns bold and
                            // the label list appears; otherwise the list is hidden.
                            if (cuisineFeatures.size() > 0) {
                                desTv.setTypeface(Typeface.DEFAULT_BOLD);
                                chefLabelRecycler.setVisibility(View.VISIBLE);
                                final MultiTypeAdapter chefLabelAdapter = new MultiTypeAdapter();
                                chefLabelAdapter.setItems(RecipeChefLableItemModel.Companion.convert(cuisineFeatures));
                                chefLabelRecycler.setAdapter(chefLabelAdapter);
                            } else {
                                chefLabelRecycler.setVisibility(View.GONE);
                            }

                            /**
                             *  banner图片展示
                             */
                            List<String> adUrls = new ArrayList<>();
                            // Banner sources, in priority order: comma-separated images, then the
                            // high-resolution image, then the banner image. If none is present the
                            // list stays empty. Example: "x.jpg,y.jpg" yields two slides.
                            String images = mDetail.getImages();
                            if (!StringUtil.isEmpty(images)) {
                                String[] imgs = images.split(",");
                                adUrls.addAll(Arrays.asList(imgs));
                            } else if (!StringUtil.isEmpty(mDetail.getHighImg())) {
                                adUrls.add(mDetail.getHighImg());
                            } else if (StringUtil.isEmpty(mDetail.getHighImg()) && !StringUtil.isEmpty(mDetail.getBannerImg())) {
                                adUrls.add(mDetail.getBannerImg());
                            }
                            setAdUrls(banner, adUrls);
                            // Zero or one extra recipe means a single-recipe page without a
                            // floating bar. Two or more create one floating title per recipe, each
                            // wired to mClick.
                            if (mDetail.getOtherRecs() == null || mDetail.getOtherRecs().isEmpty() ||
                                    mDetail.getOtherRecs().size() <= 1) {
                                // 只有一个配方时隐藏悬浮标题
                                suspensionTitleRecyclerView.setVisibility(View.GONE);
                            } else {
                                // 每个配方对应一个悬浮标题
                                final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
                                multiTypeAdapter.setItems(RecipeDetailTitleItemModel.Companion.convert(mDetail.getOtherRecs(), mClick));
                                // The grid layout manager is sized to the title count, so all
                                // titles sit in one row.
                                suspensionTitleRecyclerView.setLayoutManager(new CatchGridLayoutManager(RecipeDetailActivity.this, multiTypeAdapter.getItemCount()));
                                suspensionTitleRecyclerView.setAdapter(multiTypeAdapter);
                            }
                            // A new adapter is created on every reply. Its comment callback opens
                            // the reply dialog through pingLun, and its refresh callback reloads
                            // the comments.
                            mAdapter = new RecipeDetailAdapter1(RecipeDetailActivity.this, mDetail, mId, category);
                            mAdapter.setOnCommentClickListener(new RecipeDetailAdapter1.OnCommentClickListener() {
                                @Override
                                public void onCommentClick(String id, int type, long groupId) {
                                    pingLun(id, type, groupId);
                                }

                                @Override
                                public void onRefresh() {
                                    loadCommentData();
                                }
                            });
                            /**
                             *  主数据没有原料时，取第一个配方的数据
                             */
                            if ((mDetail.getMainIngr() == null || mDetail.getMainIngr().isEmpty())
                                    && (mDetail.getAssistIngr() == null || mDetail.getAssistIngr().isEmpty()) &&
                                    (mDetail.getOtherRecs() != null && !mDetail.getOtherRecs().isEmpty())) {
                                // When the top-level recipe has neither main nor assistant
                                // ingredients but extra recipes exist, the first extra recipe's
                                // section fields are copied into mDetail.
                                RecipeDetailResponse recipe = mDetail.getOtherRecs().get(0);
                                setAdapterDetailData(recipe);
                            }

                            // Multi-recipe pages lay out every recipe's sections. They also show
                            // the food image, with a top margin of 0 when there is no video and 15
                            // dp when it sits below a video.
                            if (mDetail.getOtherRecs() != null && mDetail.getOtherRecs().size() > 1) {
                                // 多个配方
                                handlerAdapterListDetail();
                                if (!StringUtil.isEmpty(mDetail.getFoodImg())) {
                                    roundishImageView.setVisibility(View.VISIBLE);
                                    foodImgLayout.setVisibility(View.VISIBLE);
                                    if (StringUtil.isEmpty(mDetail.getVideo())) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) foodImgLayout.getLayoutParams();
                                        params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
                                        foodImgLayout.setLayoutParams(params);
                                    } else {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) foodImgLayout.getLayoutParams();
                                        params.setMargins(params.leftMargin, (int) ZR.convertDpToPx(15), params.rightMargin, params.bottomMargin);
                                        foodImgLayout.setLayoutParams(params);
                                    }
                                    ZR.setImageForScreenshot(RecipeDetailActivity.this, roundishImageView, mDetail.getFoodImg());
                                } else {
                                    foodImgLayout.setVisibility(View.GONE);
                                    roundishImageView.setVisibility(View.GONE);
                                }

                                // The spacer is hidden only when there is neither a food image nor
                                // a video.
                                if (StringUtil.isEmpty(mDetail.getFoodImg()) && StringUtil.isEmpty(mDetail.getVideo())) {
                                    space1.setVisibility(View.GONE);
                                } else {
                                    space1.setVisibility(View.VISIBLE);
                                }
                            } else {
                                handlerAdapterDetail();
                            }

                            // The follow-up requests run only after a successful parse: video
                            // setup, user data, comments and the activity badge. Each one fills
                            // its own part of the page independently.
                            initVideoView();
                            getDetailList();
                            loadCommentData();
                            getRecipeActiveIcon();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取稿源信息
     */
    private void getRecipeRelevancy() {
        // The source card is shown only when the reply has data. On failure cvTend keeps its
        // layout visibility and recipeRelevancy keeps its previous value.
        Map<String, Object> params = ZR.getDataMap();
        params.put("artId", mId);
        APIClient.getInstance().apiInterface.recipeRelevancyList(params)
                .enqueue(new ZCallBack<RespBody<RecipeRelevancy>>() {
                    @Override
                    public void callBack(RespBody<RecipeRelevancy> response) {
                        if (fail || response.data == null) {
                            return;
                        }
                        cvTend.setVisibility(View.VISIBLE);
                        recipeRelevancy = response.data;
                        tvTend.setText(StringUtil.isEmpty(response.data.getListTitle()) ? "" : response.data.getListTitle());
                    }
                });
    }

    /**
     * Fetches the famous-chef profile for the given aid. A non-empty aid swaps the celebrity card
     * in for the ordinary author bar, and optional fields hide their text and matching icon when
     * empty. initTagView runs after every reply that did not fail, so tags pick up the famous-chef
     * style.
     */
    private void getFamousChefInfo(String aid) {
        Map<String, Object> params = ZR.getDataMap();
        params.put("aid", aid);
        APIClient.getInstance().apiInterface.getFamousChefInfo(params)
                .enqueue(new ZCallBack<RespBody<FamousChefInfo>>() {
                    @Override
                    public void callBack(RespBody<FamousChefInfo> response) {
                        try {
                            if (fail) {
                                return;
                            }
                            famousChefInfo = response.data;
                            if (famousChefInfo != null && !StringUtil.isEmpty(famousChefInfo.getAid())) {
                                llCelebrityChefCard.setVisibility(View.VISIBLE);
                                // INVISIBLE rather than GONE keeps the bar's layout position,
                                // which the scroll listener still measures for the fade.
                                userInfoToolbar.setVisibility(View.INVISIBLE);
                                topLine.setVisibility(View.GONE);
                                if (!StringUtil.isEmpty(famousChefInfo.getAvatar())) {
                                    ZR.setCircleImage(ivCelebrityHeader, response.data.getAvatar(), -1);
                                }
                                if (!StringUtil.isEmpty(famousChefInfo.getName())) {
                                    tvCelebrityName.setText(famousChefInfo.getName());
                                }
                                if (!StringUtil.isEmpty(famousChefInfo.getCanteen())) {
                                    tvCanteenName.setText(famousChefInfo.getCanteen());
                                    tvCanteenName.setVisibility(View.VISIBLE);
                                } else {
                                    ivCanteenNameIcon.setVisibility(View.GONE);
                                    tvCanteenName.setVisibility(View.GONE);
                                }
                                if (!StringUtil.isEmpty(famousChefInfo.getCanteenTag())) {
                                    tvCanteenTag.setVisibility(View.VISIBLE);
                                    tvCanteenTag.setText("[" + famousChefInfo.getCanteenTag() + "]");
                                } else {
                                    tvCanteenTag.setVisibility(View.GONE);
                                }
                                final List<String> title = famousChefInfo.getTitle();
                                // Only the first three titles have views, so later entries are
                                // ignored. Empty entries leave their view's visibility unchanged,
                                // and a null or empty list hides the title icon.
                                if (title != null && title.size() > 0) {
                                    for (int i = 0; i < title.size(); i++) {
                                        if (!StringUtil.isEmpty(title.get(i))) {
                                            switch (i) {
                                                case 0:
                                                    tvCanteenTitle.setText(title.get(i));
                                                    tvCanteenTitle.setVisibility(View.VISIBLE);
                                                    break;
                                                case 1:
                                                    tvCanteenTitle2.setText(title.get(i));
                                                    tvCanteenTitle2.setVisibility(View.VISIBLE);
                                                    break;
                                                case 2:
                                                    tvCanteenTitle3.setText(title.get(i));
                                                    tvCanteenTitle3.setVisibility(View.VISIBLE);
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    ivTitleIcon.setVisibility(View.GONE);
                                }
                                if (!StringUtil.isEmpty(famousChefInfo.getCookFeature())) {
                                    tvCookFeature.setText(famousChefInfo.getCookFeature());
                                    tvCookFeature.setVisibility(View.VISIBLE);
                                } else {
                                    ivCookIcon.setVisibility(View.GONE);
                                    tvCookFeature.setVisibility(View.GONE);
                                }
                            }
                            initTagView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the multi-recipe adapter input as two lists: list holds section names and data holds
     * the recipe for each recipe section. Both are appended in pairs, so indexes match across
     * them. A recipe with no ingredient group adds nothing, even if it has steps. Page-wide
     * sections follow, with comment and style always last.
     */
    private void handlerAdapterListDetail() {
        List<String> list = new ArrayList<>();
        List<RecipeDetailResponse> data = new ArrayList<>();
        for (RecipeDetailResponse detail : mDetail.getOtherRecs()) {
            // Each extra recipe is copied into a fresh response that carries only its section
            // lists and title.
            RecipeDetailResponse response = new RecipeDetailResponse();
            response.setMainIngr(detail.getMainIngr());
            response.setAssistIngr(detail.getAssistIngr());
            response.setScatteredIngr(detail.getScatteredIngr());
            response.setSeasonIngr(detail.getSeasonIngr());
            response.setPickleIngr(detail.getPickleIngr());
            response.setSpiceIngr(detail.getSpiceIngr());
            response.setOthers(detail.getOthers());
            response.setPoints(detail.getPoints());
            response.setCheckSteps(detail.getCheckSteps());
            response.setSauceIngr(detail.getSauceIngr());
            response.setTitle(detail.getTitle());
            if ((response.getMainIngr() != null && !response.getMainIngr().isEmpty())
                    || (response.getAssistIngr() != null && !response.getAssistIngr().isEmpty())
                    || (response.getScatteredIngr() != null && !response.getScatteredIngr().isEmpty())
                    || (response.getSeasonIngr() != null && !response.getSeasonIngr().isEmpty())
                    || (response.getPickleIngr() != null && !response.getPickleIngr().isEmpty())
                    || (response.getSpiceIngr() != null && !response.getSpiceIngr().isEmpty())
                    || (response.getOthers() != null && !response.getOthers().isEmpty())) {
                list.add(getResources().getString(R.string.cooking_material));
                /**
                 *  记录每个配方原料模块的索引，供悬浮标题定位
                 */
                titleIndexs.add(data.size());
                // titleIndexs receives data.size() before the add, which is exactly the adapter
                // position this materials entry is about to take.
                data.add(response);
                if (response.getCheckSteps() != null && !response.getCheckSteps().isEmpty()) {
                    list.add(getResources().getString(R.string.cooking_step));
                    data.add(response);
                }
                if (response.getPoints() != null && !response.getPoints().isEmpty()) {
                    list.add(getResources().getString(R.string.cooking_important));
                    data.add(response);
                }
            }
        }
        // Extended dishes and topic are page-wide sections and get no entry in data.
        if (mDetail.getRecipeExtend() != null && !mDetail.getRecipeExtend().isEmpty()) {
            list.add(getResources().getString(R.string.extended_dish));
        }
        if (mDetail.getTheme() != null && !mDetail.getTheme().isEmpty()) {
            list.add(getResources().getString(R.string.cooking_topic));
        }
        list.add(getResources().getString(R.string.cooking_comment));
        list.add(getResources().getString(R.string.cooking_style));
        mAdapter.setData(list, data,mDetail);
        recipeView.setAdapter(mAdapter);
    }

    /**
     * 单个配方时的列表内容填充
     */
    private void handlerAdapterDetail() {
        // Adds materials when any of the seven ingredient groups is non-empty, then steps, points,
        // extended dishes and topic when present; comment and style are always appended. Example:
        // ingredients and steps only give [materials, steps, comment, style].
        List<String> list = new ArrayList<>();
        if ((mDetail.getMainIngr() != null && !mDetail.getMainIngr().isEmpty())
                || (mDetail.getAssistIngr() != null && !mDetail.getAssistIngr().isEmpty())
                || (mDetail.getScatteredIngr() != null && !mDetail.getScatteredIngr().isEmpty())
                || (mDetail.getSeasonIngr() != null && !mDetail.getSeasonIngr().isEmpty())
                || (mDetail.getPickleIngr() != null && !mDetail.getPickleIngr().isEmpty())
                || (mDetail.getSpiceIngr() != null && !mDetail.getSpiceIngr().isEmpty())
                || (mDetail.getOthers() != null && !mDetail.getOthers().isEmpty())) {
            list.add(getResources().getString(R.string.cooking_material));
        }
        if (mDetail.getCheckSteps() != null && !mDetail.getCheckSteps().isEmpty()) {
            list.add(getResources().getString(R.string.cooking_step));
        }
        if (mDetail.getPoints() != null && !mDetail.getPoints().isEmpty()) {
            list.add(getResources().getString(R.string.cooking_important));
        }
        if (mDetail.getRecipeExtend() != null && !mDetail.getRecipeExtend().isEmpty()) {
            list.add(getResources().getString(R.string.extended_dish));
        }
        if (mDetail.getTheme() != null && !mDetail.getTheme().isEmpty()) {
            list.add(getResources().getString(R.string.cooking_topic));
        }
        list.add(getResources().getString(R.string.cooking_comment));
        list.add(getResources().getString(R.string.cooking_style));
        mAdapter.setData(list);
        recipeView.setAdapter(mAdapter);
        /**
         *  列表设置完成后，允许点击调料悬浮按钮
         */
        llSuspendedSauce.setClickable(true);
        // 在onCreate里调用的时候，recyclerview并没有初始化结束，所以获取高度不行。
        //获取RecyclerView 子条目信息

        recipeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (recipeView.getLayoutManager().getItemCount() > 0 && positionY == 0) {
                    if (!StringUtil.isEmpty(suspendedSauce)) {
                        positionY = locationSuspendedSauce(suspendedSauce);
                    }
                }
            }
        });

    }

    /**
     * 拿到主数据的其他配方食谱，把数据赋值为主数据
     */
    private void setAdapterDetailData(RecipeDetailResponse detail) {
        // Overwrites mDetail's ten section fields with the given recipe's values. Title and the
        // other top-level fields stay as they were.
        mDetail.setMainIngr(detail.getMainIngr());
        mDetail.setAssistIngr(detail.getAssistIngr());
        mDetail.setScatteredIngr(detail.getScatteredIngr());
        mDetail.setSeasonIngr(detail.getSeasonIngr());
        mDetail.setPickleIngr(detail.getPickleIngr());
        mDetail.setSpiceIngr(detail.getSpiceIngr());
        mDetail.setOthers(detail.getOthers());
        mDetail.setPoints(detail.getPoints());
        mDetail.setCheckSteps(detail.getCheckSteps());
        mDetail.setSauceIngr(detail.getSauceIngr());
    }

    /**
     * Set by onClickPingLun and reset when the dialog's confirm button is pressed.
     */
    private boolean isFooterClick;

    /**
     * Fills the header banner. Slides are drawn through ImageLoader and cropped to fill.
     */
    private void setAdUrls(Banner banner, final List<String> urls) {

        // Auto-looping starts only with two or more images; a single image stays still.
        if (urls.size() > 1) {
            banner.setAutoLoop(true);
            banner.getViewPager().startLoop();
        }

        // The banner is forced square at the screen width.
        banner.getLayoutParams().width = ScreenUtils.getWidth(RecipeDetailActivity.this);
        banner.getLayoutParams().height = ScreenUtils.getWidth(RecipeDetailActivity.this);
        banner.autoReady(urls, new IBannerImageLoader() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object item) {
                ImageLoader.INSTANCE.displayImage(context, item, imageView);
            }

            @Override
            public ImageView createImageViewView(Context context) {
                int width = ScreenUtils.getWidth(context);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }
        }, (position, item) -> {
            /**
             * banner图片浏览
             */
            Application.APP.get().sentEvent(category, "Click", "A::头图:_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::" + position + "_E::_F::_G::头图点击");
            ImagePreview.getInstance()
                    .setContext(RecipeDetailActivity.this)
                    .setIndex(position)
                    .setImageList(urls)
                    .start();
        });
    }

    /**
     * Chooses how the video is shown. A full URL that ends in .mp4 after trimming, or a URL that
     * is not full, uses the native player. Any other full URL loads in the web view. No video
     * hides the whole area.
     */
    private void initVideoView() {
        if (!StringUtil.isEmpty(mDetail.getVideo())) {
            videoLayout.setVisibility(View.VISIBLE);
            // 按16:9设置视频区域高度
            int width = (int) (ScreenUtils.getWidth(this) - ZR.convertDpToPx(30));

            // 16:9 height from the screen width minus 30 dp. Example: 1080 px at density 3 gives
            // width 990 and height (int)(990 / 16 × 9) = 556.
            videoLayout.getLayoutParams().height = (int) (width / 16.0 * 9.0);
            if (StringUtil.isFullVideoUrl(mDetail.getVideo())) {
                String s = StringUtil.subVideoUrl(mDetail.getVideo());
                if (s.endsWith(".mp4")) {
                    mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    if (mAliyunVodPlayerView != null) {
                        // A worker thread only posts a message. The main-thread handler then runs
                        // initAliyunPlayerView and setPlaySource on the UI thread, after this
                        // method has returned.
                        new Thread(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                handler.sendMessage(new Message());
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        }).start();
                    }
                } else {
                    // 用webView
                    mAliyunVodPlayerView.setVisibility(View.GONE);
                    // The web view gets script, DOM storage, zoom, a wide viewport and playback
                    // without a user gesture before the trimmed URL loads.
                    webview.setVisibility(View.VISIBLE);
                    webview.setWebViewClient(new WebViewClient());
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webview.getSettings().setDomStorageEnabled(true);
                    webview.getSettings().setAllowContentAccess(true);
                    webview.getSettings().setSupportZoom(true);
                    webview.getSettings().setBuiltInZoomControls(true);
                    webview.getSettings().setUseWideViewPort(true);
                    webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                    webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    webview.setWebChromeClient(new WebChromeClient());
                    NBSWebLoadInstrument.loadUrl((View) webview, StringUtil.subVideoUrl(mDetail.getVideo()));
                }
            } else {
                //2、视频播放aliyun
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                if (mAliyunVodPlayerView != null) {
                    new Thread(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            handler.sendMessage(new Message());
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    }).start();
                }
            }
        } else {
            videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads page one of the comments and rebinds only the comment item. After 1000 ms it scrolls
     * so the comment section sits 64 dp below the top. A failed or empty reply leaves the existing
     * comments and scroll position unchanged.
     */
    public void loadCommentDataScroll() {
        APIClient.getInstance().getRecipeCommentList(1, mId, new ZCallBack<RespBody<List<RecipeCommentResponse>>>() {
            @Override
            public void callBack(RespBody<List<RecipeCommentResponse>> response) {
                try {
                    if (fail || response.data == null || response.data.isEmpty()) {
                        return;
                    }
                    mDetail.setCommentsList(response.data);
                    // Finds the comment section by its name in the adapter's list and notifies
                    // just that position.
                    for (int i = 0; i < mAdapter.getList().size(); i++) {
                        if (mAdapter.getList().get(i).equals(getResources().getString(R.string.cooking_comment))) {
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    // 延时等待列表刷新后，滚动到评论位置
                    recipeView.postDelayed(() -> {
                        int index = mAdapter.getList().indexOf(getResources().getString(R.string.cooking_comment));
                        if (index != -1) {
                            //recycler的Top+顶部title Height
                            int recyclerToNestedHeight = recipeView.getTop() + recipeView.getChildAt(index).getTop();
                            nestedScrollView.scrollTo(0, (int) (recyclerToNestedHeight - ZR.convertDpToPx(64)));
                        }
                    }, 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request as loadCommentDataScroll, but it rebinds the whole adapter and does not scroll.
     * A failed or empty reply keeps the earlier comments.
     */
    public void loadCommentData() {
        APIClient.getInstance().getRecipeCommentList(1, mId, new ZCallBack<RespBody<List<RecipeCommentResponse>>>() {
            @Override
            public void callBack(RespBody<List<RecipeCommentResponse>> response) {
                try {
                    if (fail || response.data == null || response.data.isEmpty()) {
                        return;
                    }
                    mDetail.setCommentsList(response.data);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the activity badge for this recipe with recipeId 0.
     */
    private void getRecipeActiveIcon() {
        final Map<String, Object> dataMap = ZR.getDataMap();
        dataMap.put("artId", mId);
        dataMap.put("recipeId", 0);
        APIClient.getInstance().apiInterface.recipeActiveIcon(dataMap).enqueue(new ZCallBack<RespBody<RecipeActiveIcon>>() {
            @Override
            public void callBack(RespBody<RecipeActiveIcon> response) {
                try {
                    if (fail) {
                        return;
                    }
                    recipeActiveIcon = response.data;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs initTagView even when the request fails, so tags
                    // still appear without a badge; recipeActiveIcon then keeps its earlier value.
                    initTagView();
                }
            }
        });
    }

    /**
     * 标签栏
     */
    private void initTagView() {
        // Rebuilds the tag row from the badge title, if any, followed by the non-empty tags.
        // Nothing is rebuilt when the recipe has no tags, even if a badge exists. A maximum
        // selection count of 0 and setSelected returning false keep every tag unselectable.
        tagFlowLayout.setMaxSelectCount(0);
        if (mDetail.getTags() != null && !mDetail.getTags().isEmpty()) {
            final List<String> list = new ArrayList<>();
            if (recipeActiveIcon != null && !StringUtil.isEmpty(recipeActiveIcon.getIconTitle())) {
                list.add(recipeActiveIcon.getIconTitle());
            }
            for (String tag : mDetail.getTags()) {
                if (StringUtil.isEmpty(tag)) {
                    continue;
                }
                list.add(tag);
            }
            tagFlowLayout.removeAllViews();
            tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Position 0 with a badge inflates the icon layout and shows the badge image.
                    // Other tags use the famous-chef style when a chef aid is known, and the plain
                    // style otherwise.
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_icon_tv,
                            tagFlowLayout, false);
                    TextView textView = null;
                    if (recipeActiveIcon != null && !StringUtil.isEmpty(recipeActiveIcon.getIconTitle()) && position == 0) {
                        textView = itemView.findViewById(R.id.tv_tag);
                        final ImageView imgIcon = itemView.findViewById(R.id.imgIcon);
                        ImageLoader.INSTANCE.displayImage(imgIcon.getContext(), recipeActiveIcon.getIconLink(), imgIcon);
                    } else if (famousChefInfo != null && !StringUtil.isEmpty(famousChefInfo.getAid())) {
                        textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.famous_chef_tv,
                                tagFlowLayout, false);
                    } else {
                        textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_tag_tv,
                                tagFlowLayout, false);
                    }
                    textView.setText(o);
                    if (recipeActiveIcon != null && !StringUtil.isEmpty(recipeActiveIcon.getIconTitle()) && position == 0) {
                        return itemView;
                    } else {
                        return textView;
                    }
                }

                @Override
                public boolean setSelected(int position, String o) {
                    return false;
                }
            });
            // Only the badge at position 0 reacts: it logs the tap and jumps using the badge's
            // link type and URL. Returning true consumes taps on every tag.
            tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
                if (recipeActiveIcon != null && !StringUtil.isEmpty(recipeActiveIcon.getIconTitle()) && position ==
                        0) {
                    Application.APP.get().sentEvent(category, "Click", "A::菜谱详情_B::菜谱:" +
                            mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid() + "_G::" + recipeActiveIcon.getIconTitle());
                    JumpUtil.judgeJump(view, Integer.parseInt(recipeActiveIcon.getLinkType()), recipeActiveIcon.getLinkUrl(), "");
                }
                return true;
            });
        }
    }

    /**
     * Fetches the reader- and author-specific data: comment count, author profile, and like,
     * favourite and follow state. The adapter then receives the updated mDetail and rebinds.
     */
    private void getDetailList() {
        RecipeDetailRequest request = new RecipeDetailRequest();
        request.setArt_id(mId);
        request.setArtId(mId);
        APIClient.getInstance().apiInterface.getRecipeReleteDetails(request)
                .enqueue(new ZCallBack<RespBody<RecipeDetailResponse>>() {
                    @Override
                    public void callBack(RespBody<RecipeDetailResponse> response) {
                        try {
                            if (fail || response.data == null) {
                                return;
                            }
                            // Only the comment count is taken directly here; the other fields are
                            // copied in setUserViews.
                            mDetail.setCommentNum(response.data.getCommentNum());
                            setUserViews(response.data);
                            // An author whose identity value is 9 also loads the famous-chef card.
                            if (response.data.getChefInfo() != null && response.data.getChefInfo().identity == 9) {
                                getFamousChefInfo(response.data.getAid());
                            }
                            mAdapter.setDetail(mDetail);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the user-dependent fields into mDetail and repaints the author, like, favourite and
     * follow views, setting their listeners again on each call. After a toggle it is called with
     * mDetail itself, so the copy changes nothing and only the repaint matters. Every call starts
     * the 20-second favourite timer.
     */
    private void setUserViews(RecipeDetailResponse data) {
        gzTv.setVisibility(View.VISIBLE);
        mDetail.setChefInfo(data.getChefInfo());
        mDetail.setRelatedRecipes(data.getRelatedRecipes());
        mDetail.setRelatedInspiration(data.getRelatedInspiration());

        mDetail.setRateCount(data.getRateCount());
        mDetail.setPraise(data.isPraise());
        mDetail.setViewCount(data.getViewCount());
        mDetail.setPraiseCount(data.getPraiseCount());
        // 收藏状态与当前用户有关
        mDetail.setFavorite(data.isFavorite());
        mDetail.setFollow(data.isFollow());

        // Without chef info, the author name, avatar, badges and cookId keep their previous
        // values.
        if (data.getChefInfo() != null) {
            mDetail.setNickname(data.getChefInfo().getNicknameX());
            mDetail.setAvatar(data.getChefInfo().getAvatarX());
            cookId = data.getChefInfo().getAidX();
            mDetail.setAid(data.getChefInfo().getAidX());
            mDetail.setLeveUrlImg(data.getChefInfo().getLeveUrlImgX());
            mDetail.setLevelJiao(data.getChefInfo().getLevelJiao());
            mDetail.setIdentifyChefImg(data.getChefInfo().getIdentifyChefImg());
            mDetail.setRstName(data.getChefInfo().getRstName());
            mDetail.setOccupationName(data.getChefInfo().getOccupationName());
            ZR.setCircleImage(headerIv, mDetail.getAvatar(), -1);
            topLine.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(mDetail.getNickname())) {
                userNameTv.setText(mDetail.getNickname());
            }
            // One fixed author id skips the restaurant and occupation line entirely.
            if (!"5a95364eb1d6ee05ad8944b0".equals(mDetail.getAid())) {
                // Restaurant and occupation are joined with two spaces, so "R" and "Chef" give "R
                // Chef"; either one alone is shown by itself. When both are empty the text is
                // cleared but the visibility is left as it was.
                String text = "";
                if (!StringUtil.isEmpty(mDetail.getRstName())) {
                    occupationAndrstName.setVisibility(View.VISIBLE);
                    text += mDetail.getRstName();
                }
                if (!StringUtil.isEmpty(mDetail.getOccupationName())) {
                    occupationAndrstName.setVisibility(View.VISIBLE);
                    if (!StringUtil.isEmpty(text)) {
                        text = text + "  " + mDetail.getOccupationName();
                    } else {
                        text = text + mDetail.getOccupationName();
                    }
                }
                occupationAndrstName.setText(text);
            }
            // 身份和等级图标
            ImageLoader.INSTANCE.displayImage(mDetail.getIdentifyChefImg(), identityIv);
            ImageLoader.INSTANCE.displayImage(mDetail.getIdentifyChefImg(), ivCelebrityLevel);
            ImageLoader.INSTANCE.displayImage(levelIv.getContext(), mDetail.getLevelJiao(), levelIv);
            ImageLoader.INSTANCE.displayImage(levelIv.getContext(), mDetail.getLevelJiao(), levelCelebrityIv);
        }
        // Popularity and like counts are both formatted through convertNumToStrUnit.
        popuCountTv.setText(TextViewKtxKt.convertNumToStrUnit(mDetail.getRateCount(), null));

        if (mDetail.isPraise()) {
            parseIv.setImageResource(R.mipmap.icon_dianzan_yellow);
            parseTv.setText(TextViewKtxKt.convertNumToStrUnit(mDetail.getPraiseCount(), null));
            parseTv.setTextColor(getResources().getColor(R.color.color_FCB351, null));
        } else {
            parseIv.setImageResource(R.mipmap.icon_dianzan);
            parseTv.setTextColor(getResources().getColor(R.color.color_1C1C1E, null));
            // When the reader has not liked and the count is 0, a text label is shown instead of
            // the number 0.
            if (mDetail.getPraiseCount() == 0) {
                parseTv.setText("点赞");
            } else {
                parseTv.setText(TextViewKtxKt.convertNumToStrUnit(mDetail.getPraiseCount(), null));
            }
        }
        // Tapping the like area sends a like toggle through operateRecipeFavOrPraise.
        parseLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                operateRecipeFavOrPraise("changepraise");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // checkFavorite mirrors the favourite state so the 20-second timer can check it when it
        // finishes.
        if (mDetail.isFavorite()) {
            checkFavorite = true;
            collectIv.setImageResource(R.mipmap.ic_collect_yellow);
            collectTv.setText("已收藏");
            collectTv.setTextColor(getResources().getColor(R.color.color_FCB351, null));
        } else {
            checkFavorite = false;
            collectIv.setImageResource(R.mipmap.icon_collection);
            collectTv.setText("收藏");
            collectTv.setTextColor(getResources().getColor(R.color.color_1C1C1E, null));
        }

        /**
         * 20秒内未收藏则显示收藏引导
         */
        startTime20Miao();
        // Tapping the favourite area sends a favourite toggle through operateRecipeFavOrPraise.
        collectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                operateRecipeFavOrPraise("changefavorite");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both follow buttons show the same state; background and text colour differ between the
        // plain and the celebrity style.
        gzTv.setText(mDetail.isFollow() ? "已关注" : "关注");
        tvCelebrityGz.setText(mDetail.isFollow() ? "已关注" : "关注");
        if (mDetail.isFollow()) {
            gzTv.setBackgroundResource(R.drawable.rounded_efefef_4dp);
            gzTv.setTextColor(gzTv.getContext().getColor(R.color.color_8F8F8F));
            tvCelebrityGz.setBackgroundResource(R.drawable.follow_recipe);
            tvCelebrityGz.setTextColor(gzTv.getContext().getColor(R.color.color_FAC197));
        } else {
            gzTv.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_border);
            gzTv.setTextColor(gzTv.getContext().getColor(R.color.color_FA6E3D));
            tvCelebrityGz.setBackgroundResource(R.drawable.follow_recipe_no);
            tvCelebrityGz.setTextColor(gzTv.getContext().getColor(R.color.color_574133));
        }
        gzTv.setOnClickListener(this);

    }

    /**
     * Runs behind the login check. It logs follow or unfollow according to the current state, then
     * calls the follow endpoint, which toggles. On success only the local flag, the two button
     * texts and a toast change; background and colour catch up the next time setUserViews runs.
     */
    private void guanzhu() {
        ZR.isLogin(this, () -> {
            if (mDetail.isFollow()) {
                Application.APP.get().sentEvent(category, "CancelFollow", "A::菜谱介绍_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid());
            } else {
                Application.APP.get().sentEvent(category, "Follow", "A::菜谱介绍_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid());
            }
            final Map<String, Object> params = ZR.getDataMap();
            params.put("followerAid", mDetail.getAid());
            APIClient.getInstance().apiInterface.memberFollow(params)
                    .enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                        @Override
                        public void callBack(RespBody<MemberFollow> response) {
                            try {
                                if (fail) {
                                    return;
                                }
                                // The local flag flips only after a successful reply, so a failed
                                // call leaves the buttons as they were.
                                mDetail.setFollow(!mDetail.isFollow());
                                gzTv.setText(mDetail.isFollow() ? "已关注" : "关注");
                                tvCelebrityGz.setText(!mDetail.isFollow() ? "关注" : "已关注");
                                if (mDetail.isFollow()) {
                                    ZToast.toast("已关注");
                                } else {
                                    ZToast.toast("已取消关注");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        });
    }

    /**
     * action is "changepraise" or "changefavorite"; any other value is treated as favourite. The
     * server toggles the state. On success the local flag flips, a like moves the count by one (4
     * becomes 5 on like, back to 4 on unlike), and setUserViews repaints. Nothing changes locally
     * on failure.
     */
    private void operateRecipeFavOrPraise(String action) {
        ZR.isLogin(this, () -> {
            if (mDetail != null) {
                String label;
                if (action.equals("changepraise")) {
                    label = mDetail.isPraise() ? "CancelVote" : "Vote";
                } else {
                    label = mDetail.isFavorite() ? "CancelCollection" : "Collection";
                }
                Application.APP.get().sentEvent(category, label, "A::FooterButton_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid());
            }
            // The request carries the recipe id, author, title and link along with the action.
            RecipeFavOrPraiseRequest request = new RecipeFavOrPraiseRequest();
            request.setArtId(mId);
            request.setAction(action);
            request.setAuthor(mDetail.getAid());
            request.setTitle(mDetail.getTitle());
            request.setUrlPath(mDetail.getRecipeLink());
            APIClient.getInstance().apiInterface.operateRecipeFavOrPraise(request)
                    .enqueue(new ZCallBackWithProgress<RespBody<Integer>>() {
                        @Override
                        public void callBack(RespBody<Integer> response) {
                            try {
                                if (fail) {
                                    return;
                                }
                                if (action.equals("changepraise")) {
                                    mDetail.setPraise(!mDetail.isPraise());
                                    if (mDetail.isPraise()) {
                                        mDetail.setPraiseCount(mDetail.getPraiseCount() + 1);
                                    } else {
                                        mDetail.setPraiseCount(mDetail.getPraiseCount() - 1);
                                    }
                                    //更新点赞的数据
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mDetail.setFavorite(!mDetail.isFavorite());
                                    if (mDetail.isFavorite()) {
                                        checkFavorite = true;
                                    } else {
                                        checkFavorite = false;
                                    }
                                }
                                setUserViews(mDetail);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        });
    }

    /**
     * Footer comment entry. A top-level comment uses parent "0", type 3 and group 0.
     */
    public void onClickPingLun(final View view) {
        isFooterClick = true;
        Application.APP.get().sentEvent(category, "Comment", "A::FooterButton_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid() + "_G::评论提交");
        pingLun("0", 3, 0);
    }

    /**
     * Opens the comment dialog after the login check. Drafts live in an app-wide cache under
     * "cai_pu_detail_" plus the recipe id: the dialog restores the draft, dismissal saves the
     * current text, and only a successful post clears it. Confirm dismisses the dialog first, so a
     * failed post keeps the typed text as the draft.
     */
    private void pingLun(final String parentid, final int commentType, final long groupid) {

        ZR.isLogin(this, () -> {
            if (mDetail == null) {
                return;
            }
            // Each call replaces the static dialog field, so the keyboard listener always
            // dismisses the newest dialog.
            dialog = new BottomDialog(RecipeDetailActivity.this);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            // Dialog 中的contentView
            dialog.setContentView(R.layout.dialog_add_tag);
            //回显数据
            String inputString = Application.APP.get().mInputCache.get("cai_pu_detail_" + this.mId);
            final EditText commentEt = dialog.findViewById(R.id.edit_text);
            commentEt.setText(inputString);
            dialog.findViewById(R.id.confirm_bt).setOnClickListener(v -> {
                if (mDetail != null) {
                    if (isFooterClick) {
                        isFooterClick = !isFooterClick;
                    }
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(commentEt.getWindowToken(), 0);
                ZR.hideSoftkeyboard(RecipeDetailActivity.this);
                ZR.hideSoftkeyboard(RecipeDetailActivity.this, commentEt);
                // Empty input shows a toast and keeps the dialog open. The tracking exit calls are
                // repeated here because the return skips the ones at the end.
                if (StringUtil.isEmpty(commentEt.getText())) {
                    ZToast.toast("请输入评论内容");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Dismissing before the request runs onDismiss, which stores the text as a draft
                // until the reply clears it.
                dialog.dismiss();
                String comment = commentEt.getText().toString();
                RecipeCommenRequest request = new RecipeCommenRequest();
                request.setContent(comment);
                request.setArtId(mId);
                request.setParentid(parentid);
                request.setCommentType(commentType);
                request.setGroupid(groupid);
                request.setTitle(mDetail.getTitle());
                request.setUrlPath(mDetail.getRecipeLink());
                request.setAuthor(mDetail.getAid());
                APIClient.getInstance().apiInterface.saveRecipeCommentReply(request)
                        .enqueue(new ZCallBackWithProgress<RespBody<Integer>>() {
                            @Override
                            public void callBack(RespBody<Integer> response) {
                                try {
                                    if (fail) {
                                        return;
                                    }
                                    // After a successful post the draft is emptied and the comment
                                    // list reloads.
                                    Application.APP.get().mInputCache.put("cai_pu_detail_" + mId, "");
                                    loadCommentData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Application.APP.get().mInputCache.put("cai_pu_detail_" + mId, commentEt.getText().toString());
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(commentEt.getWindowToken(), 0);
                    ZR.hideSoftkeyboard(RecipeDetailActivity.this);
                    ZR.hideSoftkeyboard(RecipeDetailActivity.this, commentEt);
                }
            });
            // Requesting the keyboard, showing the dialog, focusing the field and setting
            // SOFT_INPUT_STATE_VISIBLE together make the keyboard appear along with the dialog.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(commentEt, InputMethodManager.SHOW_IMPLICIT);
            dialog.show();
            commentEt.requestFocus();
            /**
             *  弹出时显示软键盘
             */
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            // The window's current attributes are copied, then stretched to full width with
            // wrapped height.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            if (window != null) {
                layoutParams.copyFrom(window.getAttributes());
            }
            // Dialog 的显示View的宽度／高度
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (window != null) {
                window.setAttributes(layoutParams);
            }
        });

    }

    /**
     * Logs the share tap, then shows the channel picker. The chosen position is passed to
     * shareMyOwn.
     */
    public void onShareClick(View view) {
        if (mDetail != null) {
            Application.APP.get().sentEvent(category, "Share", "A::HeaderButton_B::菜谱:" +
                    mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::"
                    + mDetail.getAid());
        }
        final ShareDialog shareDialog = new ShareDialog(this, position -> {
            shareMyOwn(position);
        });
        shareDialog.show();
    }

    /**
     * Loads the banner image as a bitmap first, so nothing is shared when loading fails. Position
     * 1 shares a mini program; every other position shares a web page with the full bitmap, the
     * recipe link, title and description.
     */
    private void shareMyOwn(int position) {
        if (mDetail == null) {
            return;
        }
        Glide.with(RecipeDetailActivity.this).asBitmap()
                .load(mDetail.getBannerImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        String name = mDetail.getTitle();
                        String body = mDetail.getDesc();
                        String replyTo = mDetail.getRecipeLink();
                        if (position == 1) {
                            //小程序
                            String userName = "YOUR_MINI_PROGRAM_ID";
                            String name1 = "https://community.example/api/v22/adam/get-share-path?url=pages/menuDetail/menuDetail?id=" + mId;
                            String path = "pages/menuDetail/menuDetail?id=" + mId;
                            // The mini-program thumbnail is scaled to 300 × 240.
                            Bitmap scaleBitmap = Bitmap.createScaledBitmap(resource, 300, 240, true);
                            Wechat.INSTANCE.shareMiniProgramForBitmap(name1, name, path, scaleBitmap, userName, body, new EventHandler() {
                                @Override
                                public void onResp(BaseResp baseResp) {
                                    if (ZPreference.isLogin()) {
                                        final ShareSuccess shareSuccess = new ShareSuccess();
                                        shareSuccess.setAid(ZPreference.getUserId());
                                        shareSuccess.setLink(mDetail.getRecipeLink());
                                        // Logged-in users' shares are reported with channel 2 for
                                        // positions above 1 and channel 1 otherwise, always with
                                        // module 3. Example: position 1 gives channel 1, position
                                        // 2 gives channel 2.
                                        shareSuccess.setChannel(position > 1 ? 2 : 1);
                                        shareSuccess.setModule(3);
                                        APIClient.getInstance().apiInterface.shareAdd(shareSuccess)
                                                .enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                                    @Override
                                                    public void callBack(RespBody<ShareResponse> response) {
                                                        try {
                                                            if (fail) {
                                                                return;
                                                            }
                                                            // A toast appears only when the server returns a
                                                            // message and the share is not the first.
                                                            if (!StringUtil.isEmpty(response.data.getToastMessage()) && !response.data.isFirst()) {
                                                                ZToast.toast(response.data.getToastMessage());
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                        } else {
                            // The web-page path uses the same report rules as the mini-program
                            // path above.
                            ShareWebPageObject.INSTANCE.share(position, resource, replyTo, name, body, new Function1<Integer, Unit>() {
                                @Override
                                public Unit invoke(Integer integer) {
                                    if (ZPreference.isLogin()) {
                                        final ShareSuccess shareSuccess = new ShareSuccess();
                                        shareSuccess.setAid(ZPreference.getUserId());
                                        shareSuccess.setLink(mDetail.getRecipeLink());
                                        shareSuccess.setChannel(position > 1 ? 2 : 1);
                                        shareSuccess.setModule(3);
                                        APIClient.getInstance().apiInterface.shareAdd(shareSuccess)
                                                .enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                                    @Override
                                                    public void callBack(RespBody<ShareResponse> response) {
                                                        try {
                                                            if (fail) {
                                                                return;
                                                            }
                                                            if (!StringUtil.isEmpty(response.data.getToastMessage()) && !response.data.isFirst()) {
                                                                ZToast.toast(response.data.getToastMessage());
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
                    }
                });
    }

    /**
     * 保存当前页面快照
     */
    public void onSaveImageButtonClick() {
        // Checks storage permission with request code 2. When the check passes, the snapshot is
        // saved at once through onPicture.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2,
                CONST.permissionStorage)) {
            onPicture();
        }
    }

    /**
     * Saves a watermarked image of the page. mDetail is checked for null before anything is logged
     * or captured.
     */
    private void saveImage2Album() {
        if (mDetail == null) {
            return;
        }
        Application.APP.get().sentEvent(category, "Click",
                "A::HeaderButton_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid() + "_G::照片");

        Toast.makeText(this, "正在截图，请稍候...", Toast.LENGTH_LONG).show();

        // After 1000 ms the top wrapper, the food image block and the rebuilt recipe sections are
        // captured on the UI thread. The food image block is included only when its image is
        // visible.
        screenCaptureWrapper.postDelayed(() -> {
            final Bitmap noDraw = ZR.viewToBitmapColorTransparent(screenCaptureWrapper);
            final Bitmap noDraw1 = roundishImageView.getVisibility() == View.VISIBLE ? ZR.viewToBitmapColorTransparent
                    (foodImgLayout) : null;
            final Bitmap recyclerView2Bitmap = recyclerViewToBitmap(recipeView);
            // A worker thread stacks the bitmaps vertically, adds a fixed text watermark and saves
            // the result as the title plus ".png".
            new Thread(() -> {
                final Bitmap textWatermarkBitmap = ZR.textWatermark(ZR.mergeBitmapVertical(null, (noDraw1
                                == null) ? new ArrayList<>(Arrays.asList(noDraw, recyclerView2Bitmap)) : new ArrayList<>(Arrays.asList(noDraw, noDraw1, recyclerView2Bitmap))),
                        "示例厨房", "#FF6900", 6, 100,
                        50, 25);
                ZR.saveImage2Album(RecipeDetailActivity.this, textWatermarkBitmap, titleTv.getText().toString()
                        + ".png");
                // Restarts the banner loop that onClick stopped before the capture.
                banner.setAutoLoop(true);
                banner.getViewPager().startLoop();
            }).start();
        }, 1000);
    }

    /**
     * 把原料、步骤、要点模块拼成一张图
     */
    public Bitmap recyclerViewToBitmap(final RecyclerView recyclerView) {
        // Renders the material, step and point sections off-screen to one bitmap; all other
        // sections are left out. Their heights add up to the canvas height, e.g. 800 + 600 + 300 =
        // 1700 px.
        Bitmap bitmap = null;
        final RecipeDetailAdapter1 recipeDetailAdapter1 = (RecipeDetailAdapter1) recyclerView.getAdapter();
        if (recipeDetailAdapter1 != null) {
            final int size = recipeDetailAdapter1.getItemCount();
            int height = 0;
            final Paint paint = new Paint();
            paint.setColor(Color.RED);
            int iHeight = 0;
            // LruCache counts entries by default, so this limit is a number of bitmaps: the VM's
            // maximum memory in KB divided by 8.
            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
            final LruCache<String, Bitmap> bitmapLruCache = new LruCache<>(maxMemory / 8);
            // Build the cache:
            for (int i = 0; i < size; i++) {
                if (recipeDetailAdapter1.getTitle(i).equals(getResources().getString(R.string.cooking_material))
                        || recipeDetailAdapter1.getTitle(i).equals(getResources().getString(R.string.cooking_step))
                        || recipeDetailAdapter1.getTitle(i).equals(getResources().getString(R.string.cooking_important))) {

                    // A fresh view holder is created and bound for each matching section, so the
                    // visible list is not disturbed.
                    final RecipeDetailAdapter1.RecipeDetailViewHolder1 recipeDetailViewHolder = recipeDetailAdapter1.createViewHolder(recyclerView, recipeDetailAdapter1.getItemViewType(i));
                    recipeDetailAdapter1.onBindViewHolder(recipeDetailViewHolder, i);
                    // Measured at the list's exact width with unbounded height, so the full height
                    // of the section is captured even when it is off screen.
                    recipeDetailViewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    recipeDetailViewHolder.itemView.layout(0, 0, recipeDetailViewHolder.itemView.getMeasuredWidth(),
                            recipeDetailViewHolder.itemView.getMeasuredHeight());
                    recipeDetailViewHolder.itemView.setDrawingCacheEnabled(true);
                    recipeDetailViewHolder.itemView.buildDrawingCache();
                    final Bitmap drawingCache = ZR.getBitmapFromViewColorTransparent(recipeDetailViewHolder.itemView);
                    bitmapLruCache.put("" + i, drawingCache);
                    // Get the height of the stitched image:
                    height += recipeDetailViewHolder.itemView.getMeasuredHeight();
                }
            }
            // ARGB_8888 uses 4 bytes per pixel, so 1080 × 1700 takes 7,344,000 bytes.
            bitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), height,
                    Bitmap.Config.ARGB_8888);
            final Canvas bigCanvas = new Canvas(bitmap);
            bigCanvas.drawColor(Color.TRANSPARENT);
            // Slices are drawn top to bottom at the running offset iHeight, and each one is
            // recycled right after it is drawn.
            for (int i = 0; i < bitmapLruCache.size(); i++) {
                final Bitmap bitmap1 = bitmapLruCache.get("" + i);
                bigCanvas.drawBitmap(bitmap1, 0, iHeight, paint);
                iHeight += bitmap1.getHeight();
                bitmap1.recycle();
            }
        }
        return bitmap;
    }

    // -----------------------------------------------------------------------------------------------------------

    /*关注引导层：菜谱点赞、收藏*/

    final void getFavAuthorRecipesCount(String otherAid) {
        // Asks how many of this author's recipes the reader has favourited.
        final Map<String, Object> params = ZR.getDataMap();
        params.put("otherAid", otherAid);
        APIClient.getInstance().apiInterface.getFavAuthorRecipesCount(params)
                .enqueue(new ZCallBack<RespBody<Integer>>() {
                    @Override
                    public void callBack(RespBody<Integer> response) {
                        if (response == null || response.data == null) {
                            return;
                        }
                        // At 3 or more, the follow guide shows once: the preference flag defaults
                        // to true and is cleared before the guide appears.
                        Logger.e("data==" + String.valueOf(response.data));
                        // 三个菜谱引导框只做第一次展示
                        if (response.data >= 3 && ZPreference.pref.getBoolean("CAIPUCOLLECTANDISFOLLOW"
                                , true)) {
                            ZPreference.put("CAIPUCOLLECTANDISFOLLOW", false);
                            showGuideFollowView();
                        }
                    }
                });
    }

    /**
     * 20秒还没有收藏，则提示用户。
     **/

    public void startTime20Miao() {
        // Creates the timer once and starts it on every call. Ticks only log; nothing is shown
        // during the countdown.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(20 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Logger.e("=====", "浏览菜谱:" + millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {


                    Logger.e("=====", "浏览菜谱20秒完成" + checkFavorite);
                    // When the timer finishes, the favourite guide appears only if the recipe is
                    // still not favourited and the preference flag is still true. The flag is
                    // cleared first, so the guide shows at most once while that preference is
                    // kept.
                    if (!checkFavorite && ZPreference.pref.getBoolean("CAIPULIULAN20MIAO", true)) {
                        ZPreference.put("CAIPULIULAN20MIAO", false);
                        showGuideCollectView();
                    }
                }
            };
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private void showGuideCollectView() {
        guideCollectImg.setVisibility(View.VISIBLE);
        // The favourite guide hides itself after 5000 ms if it is still visible.
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (guideCollectImg.getVisibility() == View.VISIBLE) {
                    guideCollectImg.setVisibility(View.GONE);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 5000);
    }

    /**
     * Shows the follow guide with the author's avatar and a bold nickname. Tapping it follows
     * through guanzhu, which runs the login check first.
     */
    private void showGuideFollowView() {
        rlFollow.setVisibility(View.VISIBLE);
        if (mDetail != null) {
            ZR.setCircleImage(ivUser, mDetail.getAvatar(), -1);
            if (!StringUtil.isEmpty(mDetail.getNickname())) {
                SpannableString spannableString = new SpannableString(mDetail.getNickname() + " 的菜谱");
                StyleSpan textSpan = new StyleSpan(Typeface.BOLD);
                // The bold span covers only the nickname's characters: "Ann" bolds indices 0 to 3
                // and leaves the suffix plain.
                spannableString.setSpan(textSpan, 0, mDetail.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvUser.setText(spannableString);
            }
            rlGuFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    guanzhu();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The follow guide hides itself after 5000 ms if it is still visible.
        new Handler().postDelayed(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (rlFollow.getVisibility() == View.VISIBLE) {
                    rlFollow.setVisibility(View.GONE);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        }, 5000);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Each case is wrapped by the click instrumentation calls around the switch; those calls
        // add no page behaviour.
        switch (view.getId()) {
            case R.id.ib_center:
            case R.id.ib_center1:
                // Both snapshot buttons stop banner looping before saving; saveImage2Album starts
                // it again.
                banner.setAutoLoop(false);
                banner.getViewPager().stopLoop();
                onSaveImageButtonClick();
                break;
            case R.id.cvTend:
                Application.APP.get().sentEvent(category, "Click", "A::菜谱介绍_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid() + "_G::热菜趋势榜");
                // Jump type 48 with a URL built from recipeRelevancy's artId, category and id.
                // cvTend only becomes visible when that object is set.
                JumpUtil.judgeJump(view, 48, "https://popdish.example/popdish?artId" +
                        "=" + recipeRelevancy.getArtId() + "&category=" + recipeRelevancy.getCategory() + "&id=" +
                        recipeRelevancy
                                .getId(), "");
                break;
            case R.id.tv_user_gz:
            case R.id.tv_celebrity_gz:
                guanzhu();
                break;
            case R.id.ivMoreWorks:
                Application.APP.get().sentEvent(category, "Click", "A::菜谱介绍_B::菜谱:" + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::" + mDetail.getAid() + "_G::更多名厨作品");
                startActivity(new Intent(this, FamousChefActivity.class));
                break;
            case R.id.iv_celebrity_header:
            case R.id.iv_user_header:
            case R.id.ll_celebrity:
            case R.id.ll_user:
                // The avatar and name areas of both the ordinary and the celebrity card open the
                // author page.
                startUserActivity(view);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Logs the avatar tap, then opens the author page with mDetail's aid under USER_ID.
     */
    public void startUserActivity(View v) {
        if (mDetail != null) {
            Application.APP.get().sentEvent(category, "Click", "A::菜谱介绍_B::菜谱:"
                    + mDetail.getTitle() + "_C::" + mId + "_D::_E::_F::"
                    + mDetail.getAid() + "_G::厨师头像");
        }
        Intent intent = new Intent(this, UserActivity.class);
        intent.putExtra("USER_ID", mDetail.getAid());
        startActivity(intent);
    }

    /**
     * Sets up the native player's chrome and behaviour. It hides the title-bar back button and
     * text, and sends full-screen taps to startVideoActivity instead of the player's own mode
     * switch.
     */
    private void initAliyunPlayerView() {
        /**
         * 窗口设置
         */
        mAliyunVodPlayerView.mControlView.mTitlebarBackBtn.setVisibility(View.GONE);
        mAliyunVodPlayerView.mControlView.mTitlebarText.setVisibility(View.GONE);
        mAliyunVodPlayerView.mControlView.mScreenModeBtn.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            startVideoActivity();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Keeps the screen on while the player view is attached.
        mAliyunVodPlayerView.setKeepScreenOn(true);
                /*
                 * 边播边缓存设置，播放前调用。
                 */
        String vcDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";

        boolean enable = false;
        // The cache call passes its limits (3600 seconds, 300 MB) with enable false, so
        // playing-while-caching is off.
        mAliyunVodPlayerView.setPlayingCache(enable, vcDir, 60 * 60 /*时长, s */, 300 /*大小，MB*/);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        // 设置循环播放
        mAliyunVodPlayerView.setCirclePlay(true);

        // Autoplay is turned on and then paused immediately. onResume starts playback when a video
        // exists.
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.pause();

        // 播放错误代理方法
        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Logger.d(errorInfo.getCode() + errorInfo.getMsg());
            }
        });
        // Scales the video to fit inside the view while keeping its aspect ratio, and logs errors
        // only.
        mAliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // Sts和Auth方式播放时，Sts/Auth过期的回调接口。
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
    }

    /**
     * Forwards auth expiry to onTimExpiredError through a weak reference, doing nothing once the
     * activity has been collected.
     */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {
        WeakReference<RecipeDetailActivity> weakReference;

        public MyOnTimeExpiredErrorListener(RecipeDetailActivity weakReference) {
            this.weakReference = new WeakReference<RecipeDetailActivity>(weakReference);
        }

        @Override
        public void onTimeExpiredError() {
            //sts或Auth播放过期
            RecipeDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }

        }
    }

    /**
     * Auth info that onStsRetrySuccess passes to the player.
     */
    private VidAuth aliyunPlayAuth;

    /**
     * With a live player, loads the trimmed video URL as a URL source. When the field is null it
     * only looks the view up again and sets no source.
     */
    private void setPlaySource() {
        /**
         * 1、阿里云播放视频
         */
        if (mAliyunVodPlayerView == null) {
            mAliyunVodPlayerView = findViewById(R.id.video_view);
        } else {
            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
            UrlSource urlSource = new UrlSource();
            String s = StringUtil.subVideoUrl(mDetail.getVideo());
            urlSource.setUri(s);
            mAliyunVodPlayerView.setLocalSource(urlSource);
        }
    }

    /**
     * Passes aliyunPlayAuth to the player after credentials are renewed.
     */
    private void onStsRetrySuccess() {
        //视频源*sts*需要更新

        mAliyunVodPlayerView.setAuthInfo(aliyunPlayAuth);

    }

    /**
     * Receives the renewed credentials. Success calls onStsRetrySuccess on an activity that is
     * still alive, and failure is ignored; the credential arguments themselves are not read.
     */
    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {
        private WeakReference<RecipeDetailActivity> weakReference;

        public RetryExpiredSts(RecipeDetailActivity weakReference) {
            this.weakReference = new WeakReference<RecipeDetailActivity>(weakReference);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            RecipeDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onStsRetrySuccess();
            }
        }

        @Override
        public void onFail() {
            //get vidSts fail

        }
    }

    /**
     * Requests new credentials for the vid configured in PlayParameter, with RetryExpiredSts
     * receiving the result.
     */
    private void onTimExpiredError() {
        VidStsUtil.getVidSts(PlayParameter.PLAY_PARAM_VID, new RetryExpiredSts(this));
    }

    /**
     * Reports each touch to the gesture instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Smooth scroller that lines the target item up with the start edge on both axes.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Holds the activity weakly, so it returns null once the activity is collected.
     */
    @NBSInstrumented
    private static class PlayerHandler extends Handler {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final WeakReference<RecipeDetailActivity> mActivty;

        public PlayerHandler(RecipeDetailActivity activity) {
            mActivty = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RecipeDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                int what = msg.what;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

}
