/*
 * Shows a recipe theme detail screen: a header built from the theme's mixed image and HTML text
 * blocks, an optional video, a list of recipes, a related-subject banner and a share action. The
 * pull-to-refresh listener drives loading: onCreate calls autoRefresh, which runs getDetail, which
 * stores the response in mDetail, starts getRelateSubject and rebuilds the header views on the UI
 * thread. initVideoView picks a player for the first video URL; for the inline player, a worker
 * thread sends an empty message to MyHandler, which then runs initAliyunPlayerView followed by
 * setPlaySource on the main looper. mDetail is the shared state that sharing, the fullscreen video
 * screen and onResume all read, so those paths depend on a successful load first. The lifecycle
 * methods pause, stop and release the player, and static nested classes hold the activity only
 * through weak references.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.google.android.material.appbar.AppBarLayout;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.PermissionBaseActivity;
import com.evvotia.cheftalk.activity.VideoActivity;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.RelateSubjectData;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.request.RecipeRecommendRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.ReciptThemeDetail;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.HtmlUtils;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.util.htmlspanner.HtmlSpanner;
import com.evvotia.cheftalk.view.ComplexView;
import com.evvotia.cheftalk.view.CustomWebView;
import com.evvotia.cheftalk.view.RoundishImageView;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@NBSInstrumented
public class RecipeThemeDetailActivity extends PermissionBaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Adapter for the recipe list; getDetail gives it the theme's recipes and this screen's
     * analytics category on each successful load.
     */
    RecipeThemeDetailAdapter mAdapter;

    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.headerview)
    View headerview;
    @BindView(R.id.tv_desc)
    TextView descTv;
    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.ll_content)
    LinearLayout contentLl;

    @BindView(R.id.topTitleLayout)
    ConstraintLayout topTitleLayout;
    @BindView(R.id.topTitleLayout1)
    ConstraintLayout topTitleLayout1;
    /**
     * Height of the title text plus 20dp, recomputed once per load by the pre-draw listener in
     * getDetail.
     */
    int changeHeight = 0;

    @BindView(R.id.recipe_title_ll)
    LinearLayout recipeTitleLl;

    @BindView(R.id.complexView)
    ComplexView complexView;
    @BindView(R.id.floatTitle)
    TextView floatTitle;
    @BindView(R.id.floatButton)
    TextView floatButton;

    /**
     * Receives the empty message sent from initVideoView's worker thread and runs the player setup
     * on the thread that created it; its pending messages are cleared in onDestroy.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Auth info handed to the player by onStsRetrySuccess after the STS credentials are fetched
     * again.
     */
    private VidAuth aliyunPlayAuth;
    private PlayerHandler playerHandler;
    /**
     * Last playback position returned by VideoActivity; onActivityResult seeks the inline player
     * to it.
     */
    private int currentPosition;
    /**
     * Last loaded theme detail; null until the first load that returns data, and shareMyOwn and
     * onResume check it before use.
     */
    ReciptThemeDetail mDetail;

    String mId;
    String mTitle;
    /**
     * Sent as the request type in getDetail; taken from the "CONDITION" extra, with 1 when the
     * extra is missing.
     */
    private int mType;
    public static final String THEME_TITLE = "title";
    public static final String THEME_ID = "id";

    /**
     * Related subject from getRelateSubject; the float button jumps only while this is non-null.
     */
    private RelateSubjectData data;
    @BindView(R.id.web_view)
    CustomWebView webview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.videoLayout)
    FrameLayout videoLayout;

    /**
     * Views must be bound before they are used below, and the header stays hidden until getDetail
     * has data to put in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(RecipeThemeDetailActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_theme_detail);
        // category is not declared in this class, so it is inherited; the share and back events
        // and the recipe adapter all reuse this value.
        category = "Recipe_Detail_专题_ChefApp_900074";
        ButterKnife.bind(this);
        StatusbarUtil.immersive(this, Color.BLACK, 0.0f);
        headerview.setVisibility(View.GONE);
        mId = getIntent().getStringExtra(THEME_ID);
        mTitle = getIntent().getStringExtra(THEME_TITLE);
        mType = getIntent().getIntExtra("CONDITION", 1);

        mAdapter = new RecipeThemeDetailAdapter(com.evvotia.cheftalk.R.layout.recipe_theme_detail_viewholder);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // When the adapter reports that an item's visibility changed, the list scrolls so that
        // item's position is shown.
        mAdapter.setOnItemShowChangeListener(position -> {
            if (manager != null) {
                manager.scrollToPosition(position);
            }
        });
        recyclerView.setAdapter(mAdapter);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Cross-fades the two title bars by how far the app bar has scrolled: an offset of
                // -150 gives v = 0.5, and -300 gives 1. At exactly 0.5 neither bar is clickable,
                // because both comparisons are strict.
                float v = (float) (Math.abs(verticalOffset) / 300.0);
                if (verticalOffset > 300) {
                    v = 1;
                }
                topTitleLayout.setAlpha(v);
                topTitleLayout1.setAlpha(1 - v);
                topTitleLayout1.setClickable(v < 0.5);
                topTitleLayout.setClickable(v > 0.5);
            }
        });

        // Only pull-to-refresh is used, and each refresh reloads the whole detail through
        // getDetail.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getDetail();
        });
        // Fires the refresh listener once, which makes the first getDetail call.
        refreshLayout.autoRefresh();
        // Logs the click, then opens the related subject with its link type and link. Nothing
        // opens before getRelateSubject has stored data, or when it stored null.
        floatButton.setOnClickListener(t -> {
            NBSActionInstrumentation.onClickEventEnter(t);
            if (data != null) {
                Application.APP.get().sentEvent("Recipe_Detail_专题_ChefApp_900074", "Click", "A::专题详情_B::_C::_D::_E::_F::_G::立即前往");
                JumpUtil.judgeJump(t, data.getLinkType(), data.getLink(), "");
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(t);
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The screen event is sent here only when a title came in the intent; without one,
        // getDetail sends a fallback event after the title is loaded.
        if (!StringUtil.isEmpty(mTitle)) {
            Application.APP.get().sentScreenEvent("Recipe", "Recipe_Detail_专题_ChefApp_900074", "Recipe_Detail_专题_" + mTitle + "_ChefApp_900074", "菜谱_专题详情页_" + mId);
            SensorsDataAPI.sharedInstance().trackViewScreen(this);
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Requests the theme detail by type and id. On success with data, it starts the
     * related-subject request, stores mDetail, shows the header, rebuilds the header views on the
     * UI thread, and fills or hides the recipe section. Any exception in the callback is printed,
     * not thrown, so a malformed response leaves the screen as it was.
     */
    private void getDetail() {
        RecipeRecommendRequest request = new RecipeRecommendRequest();
        request.setType(mType);
        request.setThemeId(mId);
        APIClient.getInstance().apiInterface.getReciptThemeDetail(request).enqueue(new ZCallBack<RespBody<ReciptThemeDetail>>() {
            @Override
            public void callBack(RespBody<ReciptThemeDetail> response) {
                try {
                    // Runs before the fail check, so the refresh indicator also stops when the
                    // call failed or returned no data.
                    refreshLayout.finishRefresh();
                    // fail is a flag inherited from ZCallBack; on failure nothing else in the
                    // screen changes.
                    if (!fail) {
                        // A response without data returns early and keeps whatever the previous
                        // load showed.
                        if (response.data == null) {
                            return;
                        }
                        // The related-subject request is repeated on every successful refresh, so
                        // the banner follows the latest response.
                        getRelateSubject();
                        mDetail = response.data;
                        headerview.setVisibility(View.VISIBLE);
                        // View building is posted to the UI thread; runOnUiThread runs it at once
                        // when the callback is already on that thread.
                        runOnUiThread(() -> {
                            // The listener removes itself on first use, so it measures only once
                            // per load, after the new title has been laid out.
                            nameTv.getViewTreeObserver()
                                    .addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {

                                                @Override
                                                public boolean onPreDraw() {
                                                    nameTv.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    changeHeight = nameTv.getMeasuredHeight() + (int) ZR.convertDpToPx(20);
                                                    return true;
                                                }
                                            });

                            // initVideoView reads mDetail, so it must run after mDetail is
                            // assigned above.
                            initVideoView();

                            // Clears the blocks from the previous load so a refresh does not
                            // duplicate them.
                            contentLl.removeAllViews();
                            if (mDetail.getContent() != null && !mDetail.getContent().isEmpty()) {
                                // Each block becomes one view in order: resType "image" gives a
                                // rounded image loaded from resContent, and any other type with
                                // non-empty resContent gives a 15sp TextView. Null blocks and
                                // empty text blocks add nothing.
                                for (ReciptThemeDetail.RecipeThemeContent content : mDetail.getContent()) {
                                    if (content == null) continue;
                                    if ("image".equals(content.getResType())) {
                                        RoundishImageView imageView1 = new RoundishImageView(RecipeThemeDetailActivity.this);
                                        imageView1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        imageView1.setAdjustViewBounds(true);
                                        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                                        imageView1.setRoundedCorners(15);
                                        imageView1.setCornerRadius((int) ZR.convertDpToPx(8));
                                        ImageLoader.INSTANCE.displayImage(imageView1.getContext(), content.getResContent(), imageView1);
                                        contentLl.addView(imageView1);
                                    } else {
                                        if (!StringUtil.isEmpty(content.getResContent())) {
                                            // content 可能是 html 内容，用 HtmlSpanner 解析后显示
                                            TextView textView = new TextView(RecipeThemeDetailActivity.this);
                                            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                                            HtmlSpanner htmlSpanner = new HtmlSpanner();
                                            // The text is passed through HtmlUtils.space before
                                            // HtmlSpanner parses it; if parsing throws, the
                                            // TextView is still added, with no text.
                                            String space = HtmlUtils.space(content.getResContent());
                                            try {
                                                textView.setText(htmlSpanner.fromHtml(space));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            contentLl.addView(textView);
                                        }
                                    }
                                }
                            }

                            // An empty title leaves both the header title and the top bar title as
                            // they were.
                            if (!StringUtil.isEmpty(mDetail.getTitle())) {
                                nameTv.setText(mDetail.getTitle());
                                titleTv.setText(mDetail.getTitle());
                            }
                            // Fallback screen event for launches without a title extra, built from
                            // the loaded title and the theme id.
                            if (StringUtil.isEmpty(mTitle)) {
                                Application.APP.get().sentScreenEvent("Recipe", "Recipe_Detail_专题" + mDetail.getTitle() + "_ChefApp_900074", "菜谱_专题详情页_" + mId);
                            }
                            // A null description is shown as an empty string.
                            descTv.setText(StringUtil.htmlFrom(mDetail.getDesc() == null ? "" : mDetail.getDesc()));
                        });
                        // The recipe header row is shown only when there is at least one recipe.
                        // The adapter gets the category before the list so its own events use this
                        // screen's category.
                        if (mDetail.getRecipes() != null && !mDetail.getRecipes().isEmpty()) {
                            recipeTitleLl.setVisibility(View.VISIBLE);
                            mAdapter.category = category;
                            mAdapter.setList(mDetail.getRecipes());
                        } else {
                            recipeTitleLl.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for the subject related to this theme, with artId set to the theme id and type 0. A
     * successful response replaces data even when it is null, which turns the float button into a
     * no-op. The banner is shown only when the description is non-empty, with the button text and
     * description filled from the response.
     */
    final void getRelateSubject() {
        Map<String, Object> t = ZR.getDataMap();
        t.put("artId", mId);
        t.put("type", 0);
        APIClient.getInstance().apiInterface.relateSubject(t).enqueue(new ZCallBack<RespBody<RelateSubjectData>>() {
            @Override
            public void callBack(RespBody<RelateSubjectData> response) {
                if (!fail) {
                    data = response.data;
                    if (data == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getRelateSubjectDesc())) {
                        floatButton.setText(data.getButton());
                        floatTitle.setText(data.getRelateSubjectDesc());
                        complexView.setVisibility(View.VISIBLE);
                    } else {
                        complexView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Logs the share click and opens the share dialog; the chosen position is passed to
     * shareMyOwn.
     */
    public void onShareClick(View v) {
        Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::分享");
        ShareDialog shareDialog = new ShareDialog(this, new ShareDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(int position) {
                shareMyOwn(position);
            }
        });
        shareDialog.show();
    }

    /**
     * Does nothing until a detail is loaded. The image URL is empty when there is no image, used
     * as-is when it starts with "http", and otherwise prefixed with the site's base address, so
     * "/a.jpg" becomes that base plus "/a.jpg". Sharing happens only in onResourceReady, so it
     * waits for the bitmap to load.
     */
    private void shareMyOwn(final int position) {
        if (mDetail == null) {
            return;
        }
        String url = StringUtil.isEmpty(mDetail.getImage()) ? "" : (mDetail.getImage().startsWith("http") ? mDetail.getImage() : "https://www.recipes.example" + mDetail.getImage());
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The variable named thumb carries the theme link, which is passed as the shared
                // page link.
                String thumb = mDetail.getThemeLink();
                String title = mDetail.getTitle();
                // The HTML description is reduced to plain text for the share description.
                String description = Html.fromHtml(mDetail.getDesc() == null ? "" : mDetail.getDesc()).toString();
                ShareWebPageObject.INSTANCE.share(position, resource, thumb, title, description, new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        // After a share, a logged-in user's share is reported. The channel is 1
                        // for dialog positions 0 and 1 and 2 for any higher position, and the
                        // module is 3. The toast shows only when the call succeeded, the message
                        // is non-empty and isFirst is false; a null response body is caught by the
                        // surrounding catch.
                        if (ZPreference.isLogin()) {
                            ShareSuccess req = new ShareSuccess();
                            req.setAid(ZPreference.getUserId());
                            req.setLink(mDetail.getThemeLink());
                            req.setChannel(position > 1 ? 2 : 1);
                            req.setModule(3);
                            APIClient.getInstance().apiInterface.shareAdd(req).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                @Override
                                public void callBack(RespBody<ShareResponse> response) {
                                    try {
                                        if (!fail && !StringUtil.isEmpty(response.data.getToastMessage()) && !response.data.isFirst()) {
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

        });
    }


    /**
     * Any request code is accepted; a RESULT_POSITION result carries the fullscreen player's
     * position under "CONDITION" (0 when absent), and the inline player seeks there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == VideoActivity.RESULT_POSITION) {
            currentPosition = data.getIntExtra("CONDITION", 0);
            mAliyunVodPlayerView.seekTo(currentPosition);
        }
    }

    /**
     * Opens VideoActivity with the first video URL and the current position under "CONDITION",
     * using request code 1. The inline player is paused so only the fullscreen screen plays; this
     * is reached only from the fullscreen button, which is set up after a video was found.
     */
    private void startVideoActivity() {
        if (mAliyunVodPlayerView != null) {
            Intent intent = new Intent(RecipeThemeDetailActivity.this, VideoActivity.class);
            intent.putExtra("VIDEO_URL", mDetail.getVideo().get(0));
            intent.putExtra("CONDITION", mAliyunVodPlayerView.mControlView.getVideoPosition());
            startActivityForResult(intent, 1);
            mAliyunVodPlayerView.pause();
        }
    }

    /**
     * Overrides of the base activity's permission callbacks; nothing happens here when they fire.
     */
    @Override
    public void onPicture() {

    }

    @Override
    public void onVideo() {

    }

    @Override
    public void onLocation() {

    }

    @Override
    public void onStorage() {

    }

    /**
     * Logs the back click, then pauses and stops the player before leaving.
     */
    @Override
    public void onClickBack(View view) {
        Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
            mAliyunVodPlayerView.onStop();
        }
        RecipeThemeDetailActivity.this.onBackPressed();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(RecipeThemeDetailActivity.this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Pauses and stops the player when the screen is no longer visible; onResume starts it again.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.pause();
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * The player is stopped, destroyed and then nulled, so the null checks in later callbacks skip
     * it. Clearing the handler's messages drops any pending setup message, so the player is not
     * set up after destruction.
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
    }

    /**
     * The browse timer is started here and stopped in onPause. The player restarts only when a
     * loaded detail has at least one video.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(RecipeThemeDetailActivity.this.getClass().getName());
        super.onResume();

        BrowserTimeCounterDown.startTick();
        if (mAliyunVodPlayerView != null && mDetail != null && mDetail.getVideo() != null
                && !mDetail.getVideo().isEmpty()) {
            mAliyunVodPlayerView.start();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    /**
     * Hides the video area when there are no videos; otherwise it sizes the area to the screen
     * width minus 32dp at 16:9. For example, a 1080px screen at density 3 gives a width of 984 and
     * a height of 984 / 16.0 * 9 = 553.5, truncated to 553. Only the first video is used: a full
     * URL whose trimmed form does not end in ".mp4" plays in the WebView, and every other case
     * uses the inline player.
     */
    final void initVideoView() {
        if (mDetail.getVideo() != null && !mDetail.getVideo().isEmpty()) {
            videoLayout.setVisibility(View.VISIBLE);
            int width = (int) (ScreenUtils.getWidth(this) - ZR.convertDpToPx(32));
            videoLayout.getLayoutParams().width = width;
            videoLayout.getLayoutParams().height = (int) (width / 16.0 * 9);

            // 完整地址且不是 mp4 的视频用 webview 播放，其余用阿里播放器
            if (StringUtil.isFullVideoUrl(mDetail.getVideo().get(0))) {
                String replace = StringUtil.subVideoUrl(mDetail.getVideo().get(0));

                // Checks the trimmed URL from subVideoUrl, not the raw entry.
                if (replace.endsWith(".mp4")) {
                    mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    // 集成阿里视频播放器流程：1.初始化组件 2. 初始化参数 3.传入地址播放
                    if (mAliyunVodPlayerView != null) {
                        // The thread only sends an empty message; the actual setup runs in
                        // MyHandler.handleMessage on the handler's looper, not on this thread.
                        new Thread(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                Message message = new Message();
                                handler.sendMessage(message);
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        }).start();
                    }
                } else {
                    mAliyunVodPlayerView.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                    // A plain WebViewClient keeps page navigation inside this WebView. The
                    // settings below enable JavaScript, DOM storage and zoom, and let media start
                    // without a tap.
                    webview.setWebViewClient(new WebViewClient());
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                    webview.getSettings().setDomStorageEnabled(true);
                    webview.getSettings().setAllowContentAccess(true);
                    webview.getSettings().setSupportZoom(true);

                    //设置内置的缩放控件。若为false，则该WebView不可缩放
                    webview.getSettings().setBuiltInZoomControls(true);
                    webview.getSettings().setUseWideViewPort(true);

                    webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                    webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    webview.setWebChromeClient(new WebChromeClient());
                    String videoUrl = StringUtil.subVideoUrl(mDetail.getVideo().get(0));
                    // Both branches load the same trimmed URL; the second goes through the
                    // instrumentation loader.
                    if (!(webview instanceof View)) {
                        JSHookAop.loadUrl(webview, videoUrl);
                        webview.loadUrl(videoUrl);
                    } else {
                        NBSWebLoadInstrument.loadUrl((View) webview, videoUrl);
                    }
                }
            } else {
                mAliyunVodPlayerView.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                if (mAliyunVodPlayerView != null) {
                    new Thread(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            Message message = new Message();
                            handler.sendMessage(message);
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
     * Sets up the inline player before a source is set. It hides the title bar's back button and
     * text, and sends the fullscreen button to VideoActivity. It passes a cache path with limits
     * of 60 * 60 seconds and 300 MB, turns on looping and autoplay, pauses the player, logs errors
     * as code plus message, and registers the expired-STS listener.
     */
    private void initAliyunPlayerView() {
        // 隐藏顶部的返回按钮
        mAliyunVodPlayerView.mControlView.mTitlebarBackBtn.setVisibility(View.GONE);
        // 隐藏标题
        mAliyunVodPlayerView.mControlView.mTitlebarText.setVisibility(View.GONE);

        // 修改竖向的播放页底部全屏按钮的点击触发事件
        mAliyunVodPlayerView.mControlView.mScreenModeBtn.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            startVideoActivity();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mAliyunVodPlayerView.setKeepScreenOn(true);
        // 设置边播边存
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String savePath = sdDir + "/test_save_cache";
        mAliyunVodPlayerView.setPlayingCache(false, savePath, 60 * 60 /*时长, s */, 300L /*大小，MB*/);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        mAliyunVodPlayerView.setCirclePlay(true);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.pause();

        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                Logger.d(errorInfo.getCode() + errorInfo.getMsg());
            }
        });

        // Scales the video to fit inside the 16:9 area while keeping its aspect ratio.
        mAliyunVodPlayerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
    }

    /**
     * Runs right after initAliyunPlayerView. When the field is set, it shows the player and sets a
     * URL source from the trimmed first video. When the field is null, it only rebinds the view
     * from the layout, and no source is set on that call.
     */
    private void setPlaySource() {
        if (mAliyunVodPlayerView == null) {
            AliyunVodPlayerView aliyunVodPlayerView = findViewById(R.id.video_view);
            mAliyunVodPlayerView = aliyunVodPlayerView;
        } else {
            mAliyunVodPlayerView.setVisibility(View.VISIBLE);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(StringUtil.subVideoUrl(mDetail.getVideo().get(0)));
            mAliyunVodPlayerView.setLocalSource(urlSource);
        }
    }

    @NBSInstrumented
    private static class PlayerHandler extends Handler {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final WeakReference<RecipeThemeDetailActivity> mActivty;

        public PlayerHandler(RecipeThemeDetailActivity act) {
            mActivty = new WeakReference<RecipeThemeDetailActivity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            RecipeThemeDetailActivity activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                int what = msg.what;
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    /*
    MyOnTimeExpiredErrorListener 通过弱引用持有 Activity
   */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {
        /**
         * Weak reference, so the player keeping this listener does not keep a finished activity in
         * memory.
         */
        WeakReference<RecipeThemeDetailActivity> weakReference;

        public MyOnTimeExpiredErrorListener(RecipeThemeDetailActivity activity) {
            super();
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            final RecipeThemeDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    /*
       RetryExpiredSts 通过弱引用持有 Activity
             */
    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {

        private WeakReference<RecipeThemeDetailActivity> weakReference;

        public RetryExpiredSts(RecipeThemeDetailActivity activity) {
            super();
            weakReference = new WeakReference<RecipeThemeDetailActivity>(activity);
        }

        /**
         * The returned vid and keys are not used here; success only makes the activity reapply
         * aliyunPlayAuth.
         */
        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            final RecipeThemeDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onStsRetrySuccess();
            }
        }

        /**
         * A failed STS request leaves the player unchanged.
         */
        @Override
        public void onFail() {

        }
    }

    @NBSInstrumented
    private static class MyHandler extends Handler {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        WeakReference<RecipeThemeDetailActivity> weakReference;

        public MyHandler(RecipeThemeDetailActivity activity) {
            super();
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInstrumentation.preRunMethod(this);
            final RecipeThemeDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.initAliyunPlayerView();
                activity.setPlaySource();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }

    /**
     * Gives the player the stored auth after new STS credentials arrive.
     */
    private void onStsRetrySuccess() {
        mAliyunVodPlayerView.setAuthInfo(aliyunPlayAuth);
    }

    /**
     * Requests STS credentials again for the vid in PlayParameter; RetryExpiredSts handles the
     * result.
     */
    private void onTimExpiredError() {
        // sts 过期，重新获取 sts
        VidStsUtil.getVidSts(PlayParameter.PLAY_PARAM_VID, new RetryExpiredSts(this));
    }

    /**
     * Reports each touch to the gesture instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
