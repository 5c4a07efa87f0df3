/*
 * Shows a post's details in a RecyclerView fed by RecommendAdapter, whose item at position 0 holds
 * the like, comment and comment-hint views this class looks up. Two scroll listeners share the
 * work. One measures how much of each visible item shows and, on scroll state changes, moves a
 * single shared video player into the chosen video item. The other fades the title in as the first
 * item scrolls away and tracks scroll depth. An eight-second timer started in initData may show a
 * like or comment guide once, and share, report, feedback, follow and sampling flows pass through
 * login checks, permission requests and network callbacks, with toStorage choosing which flow a
 * granted permission resumes.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.utils.VidStsUtil;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.CustomPopupWindow;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.NoticeSettingActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity;
import com.evvotia.cheftalk.activity.qb.util.share.qq.QQShare;
import com.evvotia.cheftalk.adapter.RecommendAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.CommentPostBo;
import com.evvotia.cheftalk.bean.PostDetail;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.di.component.DaggerPostDetailsComponent;
import com.evvotia.cheftalk.dialog.BottomFeckDialog;
import com.evvotia.cheftalk.dialog.PostDetailShareDialog;
import com.evvotia.cheftalk.dialog.PostShareDialog;
import com.evvotia.cheftalk.mvp.contract.PostDetailsContract;
import com.evvotia.cheftalk.mvp.presenter.PostDetailsPresenter;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PostBo;
import com.evvotia.cheftalk.resp.QbAdamSamplingStatusCountResponse;
import com.evvotia.cheftalk.resp.QbBlackListAppealResponse;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.Shareutils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.Util;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.util.dialog.CommonDialog;
import com.evvotia.cheftalk.view.RoundishImageView;
import com.evvotia.cheftalk.view.VideoDialog;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements PostDetailsContract.View, so initPostBo, isLike, successfulOperation, scrollTo,
 * extracted and the other overrides are the contract callbacks through which the injected
 * presenter's results reach the page. This class owns the views, the one video player and the
 * lifecycle handling.
 */
@NBSInstrumented
@SuppressLint("NonConstantResourceId")
public class PostDetailsActivity extends BaseActivity<PostDetailsPresenter> implements PostDetailsContract.View {
    PostShareDialog dialog1;
    /**
     * Stored by judgePermission and read later by toDemoActivity and the blacklist redirects, so
     * they must be set before a permission grant can resume into those screens.
     */
    private String id, sku, name;
    /**
     * Position passed to onShare; shareSuccess reports channel 2 when it is above 1 and channel 1
     * otherwise, so 0 and 1 both map to 1.
     */
    int sharePosition;
    private String eventAction;
    private String eventLabel;
    KeyValue selectedTag;

    @BindView(R.id.back)
    AppBarLayout back;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;
    /**
     * Injected by setupActivityComponent and attached in initRecycler; the scroll-state logic
     * indexes its data with the same positions the layout manager reports.
     */
    @Inject
    RecommendAdapter recommendAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.share_button)
    ImageButton shareButton;
    @BindView(R.id.rv_topUserIcon)
    RoundishImageView rvTopUserIcon;
    @BindView(R.id.tv_topUserName)
    TextView tvTopUserName;
    @BindView(R.id.tv_topCreateTime)
    TextView tvTopCreateTime;
    @BindView(R.id.iv_topGradeImage)
    ImageView ivTopGradeImage;
    @BindView(R.id.iv_topMedalImg)
    ImageView ivTopMedalImg;
    @BindView(R.id.tv_topAttention)
    TextView tvTopAttention;
    @BindView(R.id.tv_topAttentionChef)
    TextView tvTopAttentionChef;

    /**
     * Builds the generated component with the app component and this view, then injects the
     * presenter and recommendAdapter into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPostDetailsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout whose ids the BindView fields below refer to.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_post_details;
    }

    /**
     * maxScroll is the largest running total reached by tempMaxScroll; onPause reports it.
     * Example: scrolling down 300, up 100, then down 50 gives totals 300, 200 and 250, so
     * maxScroll stays 300.
     */
    private int maxScroll = 0;
    private int tempMaxScroll = 0;
    /**
     * Created once and started only in initData; onPause cancels it and onResume does not restart
     * it, so leaving before eight seconds skips the guide check for this visit.
     */
    CountDownTimer countDownTimer = null;
    /**
     * Never reassigned, so always 0; onResume's layout listener reads the item at this position
     * for firstItemHeight and the guide images.
     */
    private int defaultPosition = 0;//滑动位置

    /**
     * Reads TOPIC_ID, falling back to a fixed id, and commentClick from the intent, sets up the
     * list and listeners, which also starts the first presenter load, and then starts the browse
     * timer.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        postDetailsActivity = this;
        contentId = getIntent().getLongExtra("TOPIC_ID", 632124L);
        commentClick = getIntent().getIntExtra("commentClick", 0);
        initRecycler();
        initListener();

        if (countDownTimer == null) {
            // Counts down eight seconds in one-second ticks; ticks only log, and all decisions
            // happen in onFinish.
            countDownTimer = new CountDownTimer(8000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Logger.e("=====", "浏览帖子:" + millisUntilFinished / 1000 + "秒");
                }

                @Override
                public void onFinish() {
                    countDownTimer.cancel();

                    Logger.e("倒计时结束:" + isLike);
                    Logger.e("是否弹出过点赞:" + ZPreference.pref.getBoolean("TIEZIXIANGQIANGDIANZAN", false));
                    // In this class the TIEZIXIANGQIANGDIANZAN flag is only set when the like
                    // guide is shown, so the comment guide, guarded by TIEZIXIANGQIANGPINGLUN, can
                    // only appear on a later visit, and each guide appears at most once while its
                    // flag stays stored.
                    if (ZPreference.pref.getBoolean("TIEZIXIANGQIANGDIANZAN", false)) {
                        Logger.e("=====2", "浏览超过8s 且 点赞 频率：仅1次。");

                        if (!ZPreference.pref.getBoolean("TIEZIXIANGQIANGPINGLUN", false)) {
                            // The guide is shown and its flag stored only when the target image is
                            // completely visible; otherwise the flag stays unset and a later visit
                            // tries again.
                            if (Util.isCompletelyVisible(imgComments)) {
                                ZPreference.put("TIEZIXIANGQIANGPINGLUN", true);
                                showGuideCommentsView();
                            }
                        }
                    } else {
                        //未点赞
                        if (!isLike) {
                            // Reached only when the user has not liked the post, as recorded by
                            // initPostBo or the isLike callback; a liked post gets neither guide
                            // on this visit.
                            Logger.e("=====1", "浏览超过8s 且 未点赞 频率：仅1次。");
                            if (!ZPreference.pref.getBoolean("TIEZIXIANGQIANGDIANZAN", false)) {
                                if (Util.isCompletelyVisible(imgLike)) {
                                    ZPreference.put("TIEZIXIANGQIANGDIANZAN", true);
                                    showGuideGiveLikeView();
                                }
                            }
                        }
                    }
                }
            };
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.parent)
    RelativeLayout parentView;

    // RecyclerView的第一条Item的高度
    private int firstItemHeight;
    /**
     * Non-null only after showLoading has bound a skeleton; hideLoading hides it.
     */
    private ViewSkeletonScreen skeletonScreen = null;

    /**
     * Kept in a field so onDestroy can remove it; the second, anonymous scroll listener is added
     * without a stored reference.
     */
    private RecyclerView.OnScrollListener scrollListener;

    private boolean slideUp;//记录滑动方向,true 向上，false 向下

    private VideoDialog videoDialog;
    //点赞评论引导
    ImageView imgLike, imgComments;
    /**
     * dialogRoot is the overlay judgePermission shows when the sampling count is zero or less.
     * dialog2 gets a gradient background at that point, dialog2_3 and dialog2Close hide it in
     * initListener, and viewDialogBg absorbs taps.
     */
    @BindView(R.id.dialog_root)
    ConstraintLayout dialogRoot;
    @BindView(R.id.dialog2_3)
    View dialog2_3;
    @BindView(R.id.dialog2_close)
    ImageView dialog2Close;
    @BindView(R.id.view_dialog_bg)
    View viewDialogBg;
    @BindView(R.id.dialog2)
    ConstraintLayout dialog2;

    /**
     * Attaches the adapter, a spacing decoration and two scroll listeners. The first records
     * visible percentages and drives video playback, and the second tracks scroll distance for the
     * title fade and maxScroll.
     */
    private void initRecycler() {
        moreRecyclerView.setAdapter(recommendAdapter);
        moreRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Positions above 0 get a 12dp bottom gap. Position 0, and views whose adapter
                // position is unknown (NO_POSITION, -1), get none.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.set(0, 0, 0, (int) ZR.convertDpToPx(12));
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Runs on every scroll state change, not only when scrolling stops, and reads
                // percents from the latest onScrolled call; yy walks percents in step with
                // positions from firstVisibleItem onward.
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) moreRecyclerView.getLayoutManager();

                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                // Re-reads the guide images from position 0 whenever that item is attached, so the
                // timer's visibility check sees the current views.
                View view = linearLayoutManager.findViewByPosition(0);
                if (null != view) {
                    imgLike = view.findViewById(R.id.imgLike);
                    imgComments = view.findViewById(R.id.imgComments);
                }

                List<PostDetail> all = recommendAdapter.getData();
                // Playback is managed only when the adapter holds more than one item; with one or
                // none the player is left as it is.
                if (recommendAdapter.getItemCount() > 1) {

                    // 遍历所有的可见Item，找到对应的position
                    int position;

                    int yy = 0;

                    // Every start and pause goes to the single shared playerView, so a later
                    // position in this loop can undo an earlier decision, and playIndex ends as
                    // the last position that qualified. Positions without an attached view are
                    // skipped but still advance yy.
                    for (position = firstVisibleItem; position <= lastVisibleItem; position++) {

                        if (linearLayoutManager.findViewByPosition(position) != null) {
                            //判断是否为视频数据
                            if (all.get(position).getPostBo().getPvideos() != null && all.get(position).getPostBo().getPvideos().size() > 0) {
                                //向上滑动
                                if (slideUp) {
                                    // Scrolling up: a video item other than the first visible one
                                    // plays at 50% or more, the last visible item at 30% or more,
                                    // and a lone visible item needs 70%. Example: positions 3 to 5
                                    // visible with position 4 at 60% sets playIndex to 4.
                                    if (position != firstVisibleItem && (percents[yy] >= 50 || percents[yy] >= 80)) {
                                        playIndex = position;
                                        if (playerView != null) {
                                            playerView.start();
                                        }
                                    } else if (position == lastVisibleItem && lastVisibleItem != firstVisibleItem && percents[yy] >= 30) {
                                        playIndex = position;
                                        if (playerView != null) {
                                            playerView.start();
                                        }
                                    } else if (lastVisibleItem == firstVisibleItem && percents[yy] >= 70) {
                                        playIndex = position;
                                        if (playerView != null) {
                                            playerView.start();
                                        }
                                    } else {
                                        // A video item below its threshold pauses and stops the
                                        // shared player, whichever item the player currently sits
                                        // in.
                                        if (playerView != null) {
                                            playerView.pause();
                                            playerView.onStop();
                                        }
                                        Log.i("滑动", "停止" + position);
                                    }
                                } else {//向下滑动
                                    // Scrolling down: the first visible item plays at 80% or more,
                                    // the last at 40% or more, and a lone visible item plays
                                    // whatever its percentage.
                                    if (position == firstVisibleItem && percents[yy] >= 80) {
                                        playIndex = position;
                                        if (playerView != null) {
                                            playerView.start();
                                        }
                                    } else if (position == lastVisibleItem && lastVisibleItem != firstVisibleItem && percents[yy] >= 40) {
                                        playIndex = position;
                                        if (playerView != null) {
                                            playerView.start();
                                        }
                                    } else if (lastVisibleItem == firstVisibleItem) {
                                        playIndex = position;
                                        if (playerView != null) {
                                            playerView.start();
                                        }
                                    } else {
                                        if (playerView != null) {
                                            playerView.pause();
                                            playerView.onStop();
                                        }
                                        Log.i("滑动", "停止" + position);
                                    }
                                }
                            }
                        }
                        yy++;
                    }

                    // The player is rebuilt only when the chosen position differs from the last
                    // one. Both start at 0, so choosing position 0 causes no rebuild until another
                    // position has been chosen first.
                    if (playIndex != playOld) {
                        extracted(all.get(playIndex).getPostBo());
                        playOld = playIndex;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Recomputes percents for each visible position on every scroll event, records the
                // direction in slideUp, and captures tvSeparate's screen Y the first time that
                // view is found.
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) moreRecyclerView.getLayoutManager();
                View view = linearLayoutManager.findViewByPosition(0);

                if (null != view) {
                    imgLike = view.findViewById(R.id.imgLike);
                    imgComments = view.findViewById(R.id.imgComments);
                    tvSeparate = view.findViewById(R.id.tvSeparate);
                }
                if (tvSeparate == null) {
                    // Leaves a monitoring breadcrumb with the lookup result whenever tvSeparate
                    // could not be found in item 0.
                    NBSAppAgent.leaveBreadcrumb("tvSeparate=" + tvSeparate + "findView=" + view);
                }
                if (userInfoToolbarPositionY == 0 && tvSeparate != null) {
                    userInfoToolbarPositionY = getViewPositionY(tvSeparate);
                }
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Sized to the visible range, so positions 2 to 4 give three slots; slots for
                // positions without a view holder stay 0.
                percents = new float[lastVisibleItem - firstVisibleItem + 1];
                int yy = 0;
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    RecyclerView.ViewHolder holder = moreRecyclerView.findViewHolderForAdapterPosition(i);
                    if (holder == null) {
                        yy++;
                        continue;
                    }
                    View thisView = holder.itemView;

                    int[] thisLocation = new int[2];
                    int[] recyclerViewLocation = new int[2];
                    thisView.getLocationOnScreen(thisLocation);
                    moreRecyclerView.getLocationOnScreen(recyclerViewLocation);

                    // y is the item's top measured from the RecyclerView's top on screen; a
                    // negative value means the top is cut off.
                    int y = thisLocation[1] - recyclerViewLocation[1];

                    if (y < 0) { // 如果顶部已经超出
                        // Share still visible when the top is cut off, in integer math before
                        // storing: height 400 at y = -100 gives 300 * 100 / 400 = 75.
                        percents[yy] = (y + thisView.getHeight()) * 100 / thisView.getHeight();

                    } else { // 如果是底部已经超出
                        // A fully contained item counts 100; otherwise the bottom is cut off, e.g.
                        // list height 1000, y = 800 and item height 400 give 200 * 100 / 400 = 50.
                        if ((y + thisView.getHeight()) < moreRecyclerView.getHeight()) { // 如果完整展示了
                            percents[yy] = 100;
                        } else {
                            percents[yy] = (moreRecyclerView.getHeight() - y) * 100 / thisView.getHeight();
                        }
                    }
                    yy++;
                }

                // A dy of 0 counts as downward, so slideUp is false after a horizontal-only or
                // zero scroll.
                if (dy > 0) {
                    //向上滑动
                    slideUp = true;
                } else {
                    //向下滑动
                    slideUp = false;
                }
            }
        };
        moreRecyclerView.addOnScrollListener(scrollListener);
        moreRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This listener's own running total, separate from tempMaxScroll; only its absolute
            // value is used.
            private int scrollY = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Updated before the firstItemHeight check, so scroll depth is counted even before
                // the first item has been measured.
                tempMaxScroll += dy;
                maxScroll = Math.max(tempMaxScroll, maxScroll);
                if (firstItemHeight <= 0) return;

                scrollY += dy;
                int scrolled = Math.abs(scrollY);//这就是滚动的距离

                // Pixels of the first item's height not yet scrolled past.
                int height = firstItemHeight - scrolled;

                Logger.e("firstItemHeight :" + firstItemHeight + "height :" + height);

                // At or past the item's end the title is fully shown and the share button hidden.
                // 500 or more pixels left hides the title and shows the button, and in between
                // only the alpha changes. Example: item 800, scrolled 550 leaves 250, alpha |1 -
                // 250/500| = 0.5.
                if (height <= 0) {
                    titleTv.setAlpha(1);
                    shareButton.setVisibility(View.INVISIBLE);
                } else if (height >= 500) {
                    titleTv.setAlpha(0);
                    shareButton.setVisibility(View.VISIBLE);
                } else {  //需要渐变
                    titleTv.setAlpha(Math.abs(1 - (float) height / 500));
                }
            }
        });
    }

    /**
     * Visible percentage per visible position, written by onScrolled and read by
     * onScrollStateChanged; null until the first onScrolled call.
     */
    private float[] percents;

    /**
     * The one player instance: extracted replaces it, destroyVideo and onDestroy release it, and
     * the scroll and lifecycle code start, pause or stop it.
     */
    private AliyunVodPlayerView playerView;
    /**
     * playIndex is the adapter position chosen for playback; playOld is the position the player
     * was last built for.
     */
    private int playIndex = 0;
    private int playOld = 0;

    /**
     * Pauses and destroys the current player and clears the field, so every later null check skips
     * it until extracted creates a new one.
     */
    private void destroyVideo() {
        if (playerView != null) {
            playerView.pause();
            playerView.onDestroy();
            playerView = null;
        }
    }

    /**
     * When showing, onBackPressed dismisses it instead of leaving the page.
     */
    private CustomPopupWindow pop;
    /**
     * Post id from TOPIC_ID, used by every presenter load, the comment list and the screen event
     * in onResume.
     */
    private long contentId;
    private int commentClick;//0 默认 1点击评论
    /**
     * Set from isPraise in initPostBo and by the isLike callback; the browse timer reads it to
     * decide whether the like guide may appear.
     */
    private boolean isLike = false;

    /**
     * Current post from initPostBo; onViewClicked ignores taps while it is null, and onBackPressed
     * posts it on the EventBus once isUpdata is set.
     */
    PostBo postBo;

    @Override
    public void extracted(PostBo item) {
        // Rebuilds the shared player inside the video_layout of the item at playIndex. The old
        // player is released, then a new one is added, constrained, configured and given a source.
        // Nothing happens when the activity is unusable or that item's view is not attached.
        if (!isActivityEnable()) return;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) moreRecyclerView.getLayoutManager();
        if (linearLayoutManager.findViewByPosition(playIndex) != null) {
            View findView = linearLayoutManager.findViewByPosition(playIndex);
            ConstraintLayout frameLayout = findView.findViewById(R.id.video_layout);
            // Clearing the container first removes the old player's view before the instance
            // itself is destroyed below.
            frameLayout.removeAllViews();

            ViewGroup.LayoutParams params = frameLayout.getLayoutParams();

            //释放之前的url
            destroyVideo();
            playerView = new AliyunVodPlayerView(this);
            playerView.setId(View.generateViewId());
            frameLayout.addView(playerView);
            // Constraints are applied only when the container's own layout params are
            // ConstraintLayout params; otherwise the player is added with default layout.
            if (params instanceof ConstraintLayout.LayoutParams) {
                ConstraintSet set = new ConstraintSet();
                // The player is pinned to the container's start, end and top.
                set.connect(playerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(playerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.connect(playerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.constrainWidth(playerView.getId(), ViewGroup.LayoutParams.MATCH_PARENT);
                // Height is the screen width divided by 3 in integer math and then multiplied by
                // 4: width 1080 gives 1440, and width 1081 also gives 1440.
                set.constrainHeight(playerView.getId(), ScreenUtils.getWidth(this) / 3 * 4);
                set.applyTo(frameLayout);
            }

            // Configuration must come after the new player is assigned and added, because
            // initAliyunPlayerView dereferences playerView and its control view.
            initAliyunPlayerView();

            UrlSource urlSource = new UrlSource();

            // vp stays empty when the post has no video URLs, which sends it down the videoId
            // branch below.
            String vp = "";
            if (item.getPvideos() != null && item.getPvideos().size() > 0) {
                vp = item.getPvideos().get(0);
            }

            // A URL starting with http is played directly; the cover prefers videoImageUser and
            // falls back to videoImage when that is empty.
            if (vp.startsWith("http")) {
                urlSource.setUri(vp);
                if (StringUtil.isEmpty(item.getVideoImageUser())) {
                    urlSource.setCoverPath(item.getVideoImage());
                } else {
                    urlSource.setCoverPath(item.getVideoImageUser());
                }
                Logger.i("视频播放-命中http:" + vp);
                playerView.setLocalSource(urlSource);
            } else {
                // Otherwise the video id is looked up in a JSON map stored under the KEY_14
                // preference. A hit uses the stored value as both cover path and URI, and a miss
                // sets an empty URI. With no stored map or no video id, no source is set at all.
                String videoId = item.getVideoId();
                if (!TextUtils.isEmpty(videoId)) {
                    Gson gson = new Gson();
                    Map<String, String> videoMap = new HashMap<>();
                    String value = ZPreference.pref.getString(CONST.PrefKey.KEY_14, "");
                    if (!TextUtils.isEmpty(value)) {
                        videoMap.putAll(gson.fromJson(value, Map.class));
                        if (!TextUtils.isEmpty(videoMap.get(videoId))) {
                            Logger.i("视频播放-命中本地缓存");
                            urlSource.setCoverPath((videoMap.get(videoId)));
                            urlSource.setUri(urlSource.getCoverPath());
                            playerView.setLocalSource(urlSource);

                        } else {
                            Logger.i("视频播放-没有命中本地缓存");
                            urlSource.setUri("");
                            playerView.setLocalSource(urlSource);
                        }
                    }
                }
                Logger.i("setCoverPath = " + urlSource.getUri());
            }
        }
    }

    private void initAliyunPlayerView() {
        // Hides the title bar controls, keeps the screen on, loops playback and enables auto play.
        // It then calls pause before any source is given, and fixes aspect-fit scaling.
        playerView.mControlView.mTitlebarBackBtn.setVisibility(View.GONE);
        playerView.mControlView.mTitlebarText.setVisibility(View.GONE);
        playerView.setKeepScreenOn(true);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        playerView.setPlayingCache(false, path, 60 * 60, 300);
        playerView.setTheme(AliyunVodPlayerView.Theme.Orange);
        playerView.setCirclePlay(true);
        playerView.setAutoPlay(true);
        playerView.pause();
        playerView.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // Player errors are only logged as JSON; no retry or UI change follows.
        playerView.setOnErrorListener((info) -> Logger.i("setOnErrorListener  = " + new Gson().toJson(info)));
        // Both listeners reach the activity only through weak references.
        playerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        playerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
    }

    /**
     * No-op, like hideDownloadDialog; MyOrientationChangeListener calls both on each orientation
     * change.
     */
    private void hideShowMoreDialog(boolean isVertical, AliyunScreenMode screenMode) {
    }

    private void hideDownloadDialog(boolean isVertical, AliyunScreenMode screenMode) {
    }

    /**
     * 全屏还是小屏监听
     */
    private static class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {

        /**
         * Weak so the player's listener does not keep the activity reachable by itself.
         */
        private final WeakReference<PostDetailsActivity> weakReference;

        public MyOrientationChangeListener(PostDetailsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            PostDetailsActivity activity = weakReference.get();
            activity.hideDownloadDialog(from, currentMode);
            activity.hideShowMoreDialog(from, currentMode);

        }
    }

    /**
     * Static with a weak reference; on a time-expired error it asks the activity, if still alive,
     * to request new credentials through onTimExpiredError.
     */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {
        WeakReference<PostDetailsActivity> weakReference;

        public MyOnTimeExpiredErrorListener(PostDetailsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {

            PostDetailsActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    private void onTimExpiredError() {
        // Requests STS credentials for PlayParameter.PLAY_PARAM_VID and routes the result to
        // RetryExpiredSts.
        VidStsUtil.getVidSts(PlayParameter.PLAY_PARAM_VID, new RetryExpiredSts(this));
    }

    /**
     * On success calls onStsRetrySuccess on the still-alive activity; failure is ignored and the
     * current source is left unchanged.
     */
    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {
        private WeakReference<PostDetailsActivity> weakReference;

        public RetryExpiredSts(PostDetailsActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(String vid, String akid, String akSecret, String token) {
            PostDetailsActivity activity = weakReference.get();
            if (activity != null) {
                activity.onStsRetrySuccess();
            }
        }

        @Override
        public void onFail() {
        }
    }

    private void onStsRetrySuccess() {
    }

    //获取view的Y坐标
    private int getViewPositionY(View view) {
        // Returns the view's top in screen coordinates, not its position inside the list, so it
        // includes everything drawn above the list.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    @OnClick({R.id.back_layout, R.id.tv_topAttention, R.id.tv_topAttentionChef, R.id.rv_topUserIcon, R.id.share_button, R.id.tv_topUserName})
    public void onViewClicked(View view) {
        // Handles header clicks only once postBo is loaded; taps before initPostBo runs do
        // nothing.
        if (postBo != null) {

            switch (view.getId()) {
                case R.id.back_layout:
                    // Logs the back event when category is set, then exits through killMyself,
                    // which is onBackPressed, so the popup, orientation, EventBus and task-root
                    // handling apply here too.
                    if (!StringUtil.isEmpty(category)) {
                        Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
                    }
                    killMyself();

                    break;
                case R.id.tv_viewComments:
                    mPresenter.postCommentList(getSupportFragmentManager(), contentId, postBo.getCommentNum(), postBo,0);
                    break;
                // The avatar logs a click event before opening UserActivity for the author; the
                // name opens the same screen without an event.
                case R.id.rv_topUserIcon: {
                    if (postBo != null) {
                        Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情_B::帖子:" +
                                (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle())
                                + "_C::" + postBo.getId() + "_D::_E::_F::" + (!StringUtil.isEmpty(postBo.getAid()) ? postBo.getAid() : "") + "_G::厨师头像");
                    }
                    Intent intent = new Intent(this, UserActivity.class);
                    intent.putExtra("USER_ID", postBo.getAid());
                    launchActivity(intent);
                    break;
                }
                case R.id.tv_topUserName: {
                    Intent intent = new Intent(this, UserActivity.class);
                    intent.putExtra("USER_ID", postBo.getAid());
                    launchActivity(intent);
                    break;
                }
                case R.id.tv_topAttention:
                case R.id.tv_topAttentionChef:
                    // Follow runs only inside ZR.isLogin's callback. On success both labels flip
                    // together using tvTopAttention's selected state as the source, so they stay
                    // in step even when only one is visible.
                    ZR.isLogin(this, () -> {
                        Map dataMap = ZR.getDataMap();
                        dataMap.put("followerAid", postBo.getAid());
                        APIClient.getInstance().apiInterface.memberFollow(dataMap)
                                .enqueue(new ZCallBackWithProgress<RespBody<com.evvotia.cheftalk.bean.MemberFollow>>() {
                                    @Override
                                    public void callBack(RespBody<com.evvotia.cheftalk.bean.MemberFollow> response) {
                                        if (!fail) {
                                            boolean followed = !tvTopAttention.isSelected();
                                            tvTopAttention.setSelected(followed);
                                            tvTopAttentionChef.setSelected(followed);
                                            tvTopAttention.setText(followed ? "已关注" : "关注");
                                            tvTopAttentionChef.setText(followed ? "已关注" : "关注");
                                        }
                                    }
                                });
                    });

                    break;
                case R.id.share_button:
                    Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情_B::帖子:" +
                            (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle())
                            + "_C::" + postBo.getId() + "_D::_E::_F::" + (StringUtil.isEmpty(postBo.getAid()) ? "" : postBo.getAid()) + "_G::更多");
                    Application.APP.get().sentEvent(mCategory, "View", "A::帖子详情:分享弹窗_B::帖子:" +
                            (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle())
                            + "_C::" + postBo.getId() + "_D::_E::_F::G::展示");
                    // The dialog reports an action number. 8 reports the post, 9 opens feedback,
                    // 10 deletes it through the presenter, 453 only logs closing and 6 opens
                    // MainActivity on its home tab.
                    new PostDetailShareDialog(this, postBo.isChef(), postBo.getAid(), (channel) -> {
                        String channelname;
                        switch (channel) {
                            case 8:
                                Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情:分享弹窗_B::帖子:" +
                                        (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::举报");
                                jubao(postBo);
                                break;
                            case 9:
                                Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情:分享弹窗_B::帖子:" +
                                        (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::反馈");
                                feedback(postBo);
                                break;
                            case 10:
                                Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情:分享弹窗_B::帖子:" +
                                        (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::删除");
                                mPresenter.deletePost(postBo.getId());
                                break;
                            case 453:
                                Application.APP.get().sentEvent(mCategory, "Close", "A::帖子详情:分享弹窗_B::帖子:" +
                                        (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::关闭");
                                break;
                            case 6:
                                Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情:分享弹窗_B::帖子:" +
                                        (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::首页");
                                Intent intent1 = new Intent(this, MainActivity.class);
                                intent1.putExtra("main", "chef");
                                intent1.putExtra("less", "home");
                                launchActivity(intent1);
                                break;
                            default:
                                // other actions above 5 are ignored, the rest are share channels
                                if (channel > 5) {
                                    break;
                                }
                                // 1 to 4 get a channel name for the event; 5, and values of 0 or
                                // less, get an empty name but are still shared through Shareutils.
                                switch (channel) {
                                    case 1:
                                        channelname = "微信";
                                        break;
                                    case 2:
                                        channelname = "朋友圈";
                                        break;
                                    case 3:
                                        channelname = "QQ";
                                        break;
                                    case 4:
                                        channelname = "空间";
                                        break;
                                    default:
                                        channelname = "";
                                }
                                Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情:分享弹窗_B::帖子:" +
                                        (!StringUtil.isEmpty(postBo.getTitle()) ? postBo.getTitle() : "") + "_C::" + postBo.getId() + "_D::_E::_F::G::" + channelname);
                                Shareutils.shareMyOwn(this, postBo, channel);
                                break;
                        }
                    }).show();
                    break;
            }
        }
    }

    //反馈意见
    @Override
    public void feedback(PostBo item) {
        // After a login check, shows the report bottom sheet reworked for feedback. The visibility
        // settings group is hidden and the title, prompt and hint texts are replaced. Close
        // dismisses it, and confirm hands the input, post and dialog to
        // FeedbackSubmitClickListener.
        ZR.isLogin(this, () -> {
            BottomFeckDialog feedbackDialog = new BottomFeckDialog();
            feedbackDialog.setOnBottomSheetListener(view -> {
                view.findViewById(R.id.groupBottomSheetVisibilitySettings).setVisibility(View.GONE);
                view.findViewById(R.id.ivBottomSheetReportClose).setOnClickListener(v -> {
                    feedbackDialog.dismiss();
                });
                TextView ession = view.findViewById(R.id.tvBottomSheetReportOthersTitle);
                TextView tvBottomSheetReportTitle = view.findViewById(R.id.tvBottomSheetReportTitle);
                EditText editText = view.findViewById(R.id.etBottomSheetReportTextInput);
                tvBottomSheetReportTitle.setText("意见反馈");
                ession.setText("写下你的意见，我们会及时查看~");
                editText.setHint("请输入你的意见~");
                view.findViewById(R.id.tvBottomSheetReportConfirmBtn).setOnClickListener(new FeedbackSubmitClickListener(this, editText, item, feedbackDialog));
            });
            feedbackDialog.show(getSupportFragmentManager(), "bottomSheet");
        });

    }

    //点赞情况确认
    @Override
    public void isLike(boolean isLike) {
        // Only records the flag; the browse timer reads it when it finishes.
        Logger.e("===用户是否操作了点赞===" + isLike);
        this.isLike = isLike;


        Logger.e("用户点击赋值=" + this.isLike);
    }

    /**
     * Set by successfulOperation and not cleared in this class; once true, leaving the page posts
     * postBo on the EventBus.
     */
    private boolean isUpdata;//是否提交了点赞、评论更新eventbus

    @Override
    public void successfulOperation() {
        isUpdata = true;
    }

    //举报作品
    @Override
    public void jubao(PostBo post) {

        // After login, logs the report dialog view and fetches report options with type 1;
        // PostReportListCallBack gets the result together with this activity and the post.
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "View", "A::帖子详情:举报弹窗_B::帖子:" +
                    (StringUtil.isEmpty(post.getTitle()) ? "" : post.getTitle()) + "_C::" + post.getId() + "_D::_E::_F::_G::展示");
            APIClient.getInstance().getReportOption(1, ZR.getDataMap(), new PostReportListCallBack(this, post));
        });
    }

    @Override
    public void jubao(PostBo post, int position) {
        // Same as jubao(post) but for a recommended item: it logs a different event and passes the
        // list position on to RecommendedPostReportListCallBack.
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "View", "A::帖子详情:推荐更多:举报弹窗_B::帖子:" +
                    (StringUtil.isEmpty(post.getTitle()) ? "" : post.getTitle()) + "_C::" + post.getId() + "_D::_E::_F::_G::展示");
            APIClient.getInstance().getReportOption(1, ZR.getDataMap(), new RecommendedPostReportListCallBack(this, post, position));
        });
    }

    //显示出来
    @SuppressLint("CheckResult")
    @Override
    public void initPostBo(PostBo post) {
        // Stores the post, hands it to the presenter and fills the header. An exception while
        // filling the header is printed, and the remaining header steps are then skipped.
        postBo = post;
        // A post opened right after publishing starts the share flow once; resetting the extra
        // means a later initPostBo call does not share again.
        if (getIntent().getBooleanExtra(CONST.IntentKey.ISRELEASE, false)) {
            onShare(0, post);
            getIntent().putExtra(CONST.IntentKey.ISRELEASE, false);
        }
        mPresenter.setThisPostBo(post);
        try {
            ZR.setCircleImage(rvTopUserIcon, post.getAvatar(), -1);
            tvTopUserName.setText(post.getNickname());
            tvTopCreateTime.setText(ZR.getCommentTime(post.getCreateTime()));

            ZR.setImageViewWithOutCenterCropAndPreview(ivTopGradeImage, post.getLevelImg());
            ZR.setImageViewWithOutCenterCropAndPreview(ivTopMedalImg, post.getIdentifyChefImg());
            tvTopAttentionChef.setVisibility(View.GONE);
            // Follow labels show only for another user's post whose identity is not 2: the
            // chef-styled label for chef authors, the plain one otherwise.
            if (!ZPreference.getUserId().equals(post.getAid()) && post.getIdentity() != 2) {
                if (post.isChef() == 1) {
                    tvTopAttentionChef.setVisibility(View.VISIBLE);
                } else {
                    tvTopAttention.setVisibility(View.VISIBLE);
                }
            } else {
                tvTopAttention.setVisibility(View.GONE);
            }
            // Selection follows isFollow == 1, while the text uses the unfollowed wording only for
            // 0, so any other value shows the followed text without selecting the labels.
            tvTopAttention.setSelected(post.isFollow() == 1);
            tvTopAttentionChef.setSelected(post.isFollow() == 1);
            if (post.isFollow() == 0) {
                tvTopAttentionChef.setText("关注");
                tvTopAttention.setText("关注");
            } else {
                tvTopAttentionChef.setText("已关注");
                tvTopAttention.setText("已关注");
            }

            // Any isPraise value other than 0 counts as liked.
            if (post.isPraise() == 0) {//没有点赞
                this.isLike = false;
            } else {
                this.isLike = true;
            }
            Logger.e("=是否点赞=" + post.isPraise() + "初始==赋值==" + this.isLike);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞引导
     */
    private void showGuideGiveLikeView() {
        // Shows the like guide and hides it again after five seconds; nothing happens when the
        // image was never found in item 0.
        if (null != imgLike) {
            imgLike.setVisibility(View.VISIBLE);
            //引导弹窗5秒后自动消失
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgLike.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    /**
     * 评论引导
     */
    private void showGuideCommentsView() {
        // Same five-second show and hide as the like guide, for the comment image.
        if (null != imgComments) {
            imgComments.setVisibility(View.VISIBLE);
            //引导弹窗5秒后自动消失
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgComments.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    public void onClickTest(@NotNull final View view) {


    }

    @Override
    public void scrollTo() {
        // Runs only when the page was opened from a comment click. It scrolls so the comment hint
        // sits below the title area and then clears commentClick so this happens once. If item 0
        // is not attached yet, commentClick stays set and a later call can retry.
        if (commentClick > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) moreRecyclerView.getLayoutManager();
            View view = layoutManager.findViewByPosition(0);
            if (null != view) {
                TextView tv_commentHint = view.findViewById(R.id.tv_commentHint);
                int y = getViewPositionY(tv_commentHint);
                // Scroll distance is the hint's screen Y minus its height, the title height and
                // ArmsUtils.pix2dip(this, 88). Example: y 1500, hint 40, title 120 and a converted
                // value of 30 scroll by 1310 pixels.
                moreRecyclerView.smoothScrollBy(0, y - tv_commentHint.getMeasuredHeight() - (titleTv.getMeasuredHeight() + ArmsUtils.pix2dip(this, 88)));
                commentClick = 0;
            }
        }
    }

    @Override
    public void toReport(CommentPostBo item) {
        // Shows a bottom dialog for a comment that an outside tap cannot dismiss. Report logs and
        // opens toReportDialog, and cancel logs and closes. The events describe the page's postBo,
        // not the comment.
        Application.APP.get().sentEvent(mCategory, "View", "A::帖子详情:举报弹窗_B::帖子:" +
                (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::_G::展示");
        final CommonDialog dialog = new CommonDialog.Builder(getActivity())
                .setView(R.layout.dialog_toreport)
                .fromBottom()
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnClickListener(R.id.dialogToreport, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情:举报弹窗_B::帖子:" +
                        (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::_G::举报");
                toReportDialog(item);
                dialog.dismiss();
            }
        });
        dialog.setOnClickListener(R.id.dialogCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Application.APP.get().sentEvent(mCategory, "Click", "A::帖子详情:举报弹窗_B::帖子:" +
                        (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::_G::取消");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void toReportDialog(CommentPostBo commentPostBo) {
        // After login, fetches report options with type 2 and hands the comment to
        // CommentReportListCallBack.
        ZR.isLogin(this, () -> {
            Application.APP.get().sentEvent(mCategory, "View", "A::帖子详情:评论举报弹窗_B::帖子:" +
                    (StringUtil.isEmpty(postBo.getTitle()) ? "" : postBo.getTitle()) + "_C::" + postBo.getId() + "_D::_E::_F::_G::展示");
            APIClient.getInstance().getReportOption(2, ZR.getDataMap(), new CommentReportListCallBack(this, commentPostBo));
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Sends the screen events, resumes a showing dialog video and the browse-time counter,
        // restarts the shared player, and adds a layout listener that measures the first item.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", mCategory, "群厨会_帖子详情_" + contentId);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);

        if (videoDialog != null) {
            if (videoDialog.isShowing()) videoDialog.videoStart();
        }

        BrowserTimeCounterDown.startTick();

        if (null != moreRecyclerView) {
            if (playerView != null) {
                playerView.start();
            }
            // The listener removes itself on the first layout where the list has a size. It then
            // takes the guide images and firstItemHeight from the item at defaultPosition; if that
            // item is not laid out, firstItemHeight keeps its previous value.
            moreRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) moreRecyclerView.getLayoutManager();
                    // 获取RecyclerView宽度
                    int recyclerWidth = moreRecyclerView.getWidth();
                    // 获取RecyclerView高度
                    int recyclerHeight = moreRecyclerView.getHeight();
                    if (recyclerWidth > 0 && recyclerHeight > 0) {
                        // removeGlobalOnLayoutListener is the older name used on API levels below
                        // 16.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            moreRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            moreRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        View findViewByPosition = linearLayoutManager.findViewByPosition(defaultPosition);
                        Logger.e("defaultPosition===" + defaultPosition);
                        if (findViewByPosition != null) {
                            imgLike = findViewByPosition.findViewById(R.id.imgLike);
                            imgComments = findViewByPosition.findViewById(R.id.imgComments);
                            firstItemHeight = findViewByPosition.getHeight();
                            Logger.d("getViewTreeObserver first item ,height:" + firstItemHeight + "-- widht:" + findViewByPosition.getWidth());
                        } else {
                            Logger.d("getViewTreeObserver view is null");
                        }
                    }
                }
            });
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onPause() {
        // Stops the guide timer, which is not restarted on resume, ends the browse-time count,
        // pauses and stops the player, and reports maxScroll as this visit's scroll depth.
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BrowserTimeCounterDown.finish();
        if (playerView != null) {
            playerView.pause();
            playerView.onStop();
        }
        Logger.i("quanbin", getClass().getSimpleName() + ";onPause method;maxScroll=" + maxScroll + ";mCategory=" + mCategory);
        Application.APP.get().sentEvent(mCategory, "Scroll", maxScroll + "");
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        if (videoDialog != null) {
            if (videoDialog.isShowing()) videoDialog.videoStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the stored scroll listener, then tears down the dialog video and the shared
        // player before the base class is destroyed.
        if (moreRecyclerView != null)
            moreRecyclerView.removeOnScrollListener(scrollListener);

        if (videoDialog != null) {
            videoDialog.videoDestroy();
        }

        if (playerView != null) {
            playerView.pause();
            playerView.onStop();
            playerView.onDestroy();
            playerView = null;
        }

        super.onDestroy();
    }

    /**
     * 重写该方法是为了处理分享的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every registered QQ share handler receives the result, then the list is cleared so each
        // handler serves one result only.
        super.onActivityResult(requestCode, resultCode, data);
        for (IUiListener iUiListener : QQShare.INSTANCE.getEventHandlers()) {
            Tencent.onActivityResultData(requestCode, resultCode, data, iUiListener);
        }
        QQShare.INSTANCE.getEventHandlers().clear();
    }

    @Override
    public void onBackPressed() {

        // Back first closes the popup, then turns landscape into portrait, and only then leaves.
        // On leaving it logs, posts postBo on the EventBus once successfulOperation has run, and
        // opens MainActivity when this activity is the task root so back lands there.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            Application.APP.get().sentEvent(mCategory, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
            if (postBo != null && isUpdata) {
                EventBus.getDefault().post(postBo);
            }

            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
            }

            super.onBackPressed();
        }
    }

    @Override
    public Context getActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // The skeleton appears only when no PostBo came with the intent and the list is still
        // empty, so reloads over existing content skip it.
        if (getIntentPostBo() == null) {
            if (Objects.requireNonNull(moreRecyclerView.getAdapter()).getItemCount() <= 0) {
                skeletonScreen = Skeleton.bind(parentView).shimmer(false).load(R.layout.skeleton_generic_layout_for_post_details).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more animation, since either one may have started the
        // load being finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (skeletonScreen != null) skeletonScreen.hide();
    }

    @Override
    public boolean isExist() {
        // True only when a player exists and its state is 4, 2 or 3; otherwise false.
        if (playerView != null) {
            int playerState = playerView.getPlayerState();
            if (playerState == 4 || playerState == 2 || playerState == 3) {
                Logger.i("isExist true");
                return true;
            }
        }
        Logger.i("isExist false");
        return false;
    }

    @Override
    public void judgePermission(String id, String sku, String name) {
        // Stores id, sku and name, then checks the sampling count. A count of zero or less shows
        // the overlay. Otherwise the blacklist check sends the user to DemoBlackActivity or
        // DemoGreyActivity, or, after a location permission check with request code 4, to
        // DemoActivity.
        this.id = id;
        this.sku = sku;
        this.name = name;
        // Two separate maps with the same fields are built, one for each request.
        Map appealMap = ZR.getDataMap();
        appealMap.put("campaignCode", "900074");
        appealMap.put("sku", sku);
        Map countMap = ZR.getDataMap();
        countMap.put("campaignCode", "900074");
        countMap.put("sku", sku);
        APIClient.getInstance().apiInterface.qbAdamSamplingStatusCount(countMap)
                .enqueue(new ZCallBackWithProgress<RespBody<QbAdamSamplingStatusCountResponse>>() {
                    @Override
                    public void callBack(RespBody<QbAdamSamplingStatusCountResponse> countResponse) {
                        if (!fail) {
                            try {
                                // Both counts must be present; a non-numeric samplingCount is
                                // caught and printed, and nothing is shown.
                                if (countResponse.data != null && !TextUtils.isEmpty(countResponse.data.getSamplingCount())
                                        && !TextUtils.isEmpty(countResponse.data.getAllCount())) {
                                    if (Integer.parseInt(countResponse.data.getSamplingCount()) <= 0) {
                                        DataBindingAttributeKt.singleGradientBackground(dialog2, R.color.white, 20);
                                        dialogRoot.setVisibility(View.VISIBLE);
                                    } else {
                                        dialogRoot.setVisibility(View.GONE);
                                        APIClient.getInstance().apiInterface.qbBlackListAppeal(appealMap)
                                                .enqueue(new ZCallBackWithProgress<RespBody<QbBlackListAppealResponse>>() {
                                                    @Override
                                                    public void callBack(RespBody<QbBlackListAppealResponse> appealResponse) {
                                                        if (!fail) {
                                                            // Blacklisted users go to DemoBlackActivity when
                                                            // isAppeal is true and to DemoGreyActivity
                                                            // otherwise, each given id parsed as a long, sku and
                                                            // name.
                                                            if (appealResponse.data.isBlack()) {
                                                                if (appealResponse.data.isAppeal()) {
                                                                    Intent intent = new Intent(PostDetailsActivity.this, DemoBlackActivity.class);
                                                                    intent.putExtra(CONST.IntentKey.KEY_21, Long.parseLong(id));
                                                                    intent.putExtra(CONST.IntentKey.KEY_24, sku);
                                                                    intent.putExtra(CONST.IntentKey.KEY_27, name);
                                                                    startActivity(intent);
                                                                } else {
                                                                    Intent intent = new Intent(PostDetailsActivity.this, DemoGreyActivity.class);
                                                                    intent.putExtra(CONST.IntentKey.KEY_21, Long.parseLong(id));
                                                                    intent.putExtra(CONST.IntentKey.KEY_24, sku);
                                                                    intent.putExtra(CONST.IntentKey.KEY_27, name);
                                                                    startActivity(intent);
                                                                }
                                                            } else {
                                                                // With toStorage false, a later permission grant
                                                                // resumes into toDemoActivity instead of the share
                                                                // dialog.
                                                                toStorage = false;
                                                                if (MyPermissionUtil.getPermissionUtil().judgePermission(PostDetailsActivity.this, 4, CONST.permissionLocation)) {
                                                                    toDemoActivity();
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Routes through onBackPressed, so programmatic exits also get the popup, orientation,
        // EventBus and task-root handling.
        onBackPressed();
    }

    /**
     * 获取RecyclerView滚动的距离
     */
    public int getScollYDistance() {
        // Estimates scroll as position times the first visible item's height minus its top, e.g.
        // position 2, height 300 and top -50 give 650; the figure matches the real distance only
        // when every item above has that height.
        LinearLayoutManager layoutManager = (LinearLayoutManager) moreRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return position * itemHeight - firstVisiableChildView.getTop();
    }

    private void initListener() {
        // Wires the overlay buttons and refresh callbacks. It then has the presenter register
        // adapter clicks, load the post using the intent's PostBo when present, and watch the
        // keyboard.
        dialog2_3.setOnClickListener(v -> {
            Intent intent = new Intent(this, NoticeSettingActivity.class);
            startActivity(intent);
            dialogRoot.setVisibility(View.GONE);
        });

        // An empty listener still makes the backdrop clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        viewDialogBg.setOnClickListener(v -> {

        });

        dialog2Close.setOnClickListener(v -> {
            dialogRoot.setVisibility(View.GONE);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load more asks for more recommended posts, while refresh clears the no-more-data
            // state and reloads with a null PostBo, so a refresh always fetches instead of reusing
            // the intent's copy.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.recommendedPost(false, contentId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                mPresenter
                        .postDetail(contentId, true, null);
            }
        });

        mPresenter.addAdapterClick();
        mPresenter.postDetail(contentId, true, getIntentPostBo());
        mPresenter.setKeyboardVisibilityListener(this);
    }

    private PostBo getIntentPostBo() {
        // Returns the PostBo passed under POSTBOKEY, or null when absent; a different serializable
        // type under that key would throw a ClassCastException on the cast.
        Serializable ser = getIntent().getSerializableExtra(CONST.IntentKey.POSTBOKEY);
        if (ser == null) {
            return null;
        } else {
            return (PostBo) ser;
        }
    }

    /**
     * tvSeparate comes from item 0 in onScrolled; userInfoToolbarPositionY holds its screen Y,
     * captured once, with 0 meaning not yet captured.
     */
    private View tvSeparate;
    private int userInfoToolbarPositionY = 0;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 分享成功
     */
    final void shareSuccess() {
        // Only for logged-in users: reports the share with channel 2 when sharePosition is above 1
        // and 1 otherwise, with module 5. It shows the server's toast when the call succeeded, the
        // message is non-empty and isFirst is false, and any error reading the response is
        // printed.
        if (ZPreference.isLogin()) {
            ShareSuccess shareSuccess = new ShareSuccess();
            shareSuccess.setAid(ZPreference.getUserId());
            shareSuccess.setChannel(sharePosition > 1 ? 2 : 1);
            shareSuccess.setModule(5);
            APIClient.getInstance().apiInterface.shareAdd(shareSuccess)
                    .enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                        @Override
                        public void callBack(RespBody<ShareResponse> mData) {
                            try {
                                if (!fail && !StringUtil.isEmpty(mData.data.getToastMessage()) && !mData.data.isFirst()) {
                                    ZToast.toast(mData.data.getToastMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onShare(int positon, PostBo postBo) {
        // Records the post to share and sets toStorage, so a storage grant under request code 1
        // resumes into the share dialog; with permission already held the dialog opens at once.
        this.shareData = postBo;
        sharePosition = positon;
        toStorage = true;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 1, CONST.permissionStorage)) {
            showDialog(postBo);
        }
    }

    private PostBo shareData;

    private void showDialog(PostBo post) {
        // Fetches share content for the post id; ShareContentCallBack receives it together with
        // this activity and the post.
        Map dataMap = ZR.getDataMap();
        dataMap.put("id", post.getId());
        APIClient.getInstance()
                .apiInterface
                .qbGetShareContent(dataMap)
                .enqueue(new ShareContentCallBack(this, post));
    }

    /**
     * Chooses what onRequestPermissionsResult resumes: true for the share dialog of shareData,
     * false for DemoActivity.
     */
    private boolean toStorage = false;


    private void toDemoActivity() {
        // Needs id to be a numeric string, since it is parsed with Long.parseLong; judgePermission
        // supplies it along with sku.
        Intent intent = new Intent(PostDetailsActivity.this, DemoActivity.class);
        intent.putExtra(CONST.IntentKey.KEY_21, Long.parseLong(id));
        intent.putExtra(CONST.IntentKey.KEY_24, sku);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs on every permission result, before and regardless of the grant check.
        trackAppInstall();
        boolean ret = grantResults.length > 0;
        // Proceeds only if every requested permission was granted. An empty grantResults array
        // (a cancelled request) counts as not granted.
        for (int i = 0, size = grantResults.length; i < size && ret; i++) {
            ret = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        // Request codes are not compared; toStorage alone decides which flow continues.
        if (ret) {
            if (toStorage) {
                showDialog(shareData);
            } else {
                toDemoActivity();
            }
        }

    }
    /**
     * Category sent with every analytics event and screen event from this page.
     */
    String mCategory = "ChefTalk_PostDetail_ChefApp_900074";

    /**
     * Set to the current instance in initData.
     */
    public static PostDetailsActivity postDetailsActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing calls bracket super.onCreate, as the other lifecycle methods bracket their super
        // calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch to the gesture instrumentation before normal dispatch, and returns
        // what normal dispatch returns.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    private void trackAppInstall() {
        // Sends an install event with a fixed DownloadChannel property through the analytics SDK;
        // any JSON or SDK exception is caught and printed.
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", "oppo");

            //渠道追踪
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

}
