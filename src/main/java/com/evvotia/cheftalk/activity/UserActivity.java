/*
 * Shows a user's profile page: a header with avatar, names, counters and identity-themed colours,
 * a tabbed pager of content lists, and follow, share and join actions. onCreate takes the profile
 * id from the intent, falling back to the logged-in user's id, then wires the pull-to-refresh,
 * pager, tab and app bar listeners and calls loadData. loadData fetches the member asynchronously
 * and fills the header. It then rebuilds MineAdapter with two or three pages, depending on the
 * recipe count, and rebuilds the tabs to match. The member field is shared state: sharing,
 * following, setIcon and the follow-hint timer all read it, so each assumes a load has succeeded.
 * Follow state lives in both member and checkFollow, and the server's reply to a follow request
 * decides which one the buttons show.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.adapter.MineAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.MemberFollow;
import com.evvotia.cheftalk.callback.ImageLoadCallback;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.fragment.AccountFragment;
import com.evvotia.cheftalk.fragment.MyCollectionFragment;
import com.evvotia.cheftalk.fragment.MyPostFragment;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.CenteredImageSpan;
import com.evvotia.cheftalk.util.ImageLoader;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.SpannableStringUtils;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class UserActivity extends ZBaseActivity {
    /**
     * Trace unit attached to this activity by the tracing instrumentation; nothing in this class
     * reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.container_rl)
    RelativeLayout containerrl;

    @BindView(R.id.user_iv)
    ImageView userAvatar;

    /**
     * Collapsed-header row. The app bar listener fades it in as the header scrolls away, and the
     * follow-hint timer checks its alpha to choose which hint to show.
     */
    @BindView(R.id.top_layout1)
    ConstraintLayout topLayout1;

    /**
     * Expanded-header row, faded out as topLayout1 fades in. Its measured height also sets the
     * toolbar height in resetLayout.
     */
    @BindView(R.id.top_layout2)
    ConstraintLayout topLayout2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ivUserActivityToolbarAvatar)
    ImageView ivUserActivityToolbarAvatar;

    @BindView(R.id.ivUserActivityBackButton1)
    ImageView ivUserActivityBackButton1;

    @BindView(R.id.tvUserActivityShareButton2)
    ImageView tvUserActivityShareButton2;

    /**
     * Toolbar name, which always shows the plain nickname, unlike nameTv.
     */
    @BindView(R.id.tvUserActivityName)
    TextView tvUserActivityName;

    /**
     * Header name. loadData first sets it to the plain nickname, then setIcon replaces it with the
     * nickname followed by identity and level icon spans.
     */
    @BindView(R.id.tvUserActivityPageName)
    TextView nameTv;

    @BindView(R.id.tvUserActivityLocation)
    TextView tvUserActivityLocation;

    @BindView(R.id.tvUserActivityDescTitle)
    ExpandableTextView descTv;

    @BindView(R.id.imageView3)
    ImageView imageView3;

    @BindView(R.id.tvUserActivityFanNumber)
    TextView fensiTv;

    @BindView(R.id.tvUserActivitySubscribeNumber)
    TextView followTv;

    @BindView(R.id.tvUserActivityThumbNumber)
    TextView huozanTv;

    @BindView(R.id.tvUserActivityChefNumber)
    TextView tvUserActivityChefNumber;

    @BindView(R.id.tvUserActivitySubscribeText)
    TextView tvUserActivitySubscribeText;

    @BindView(R.id.tvUserActivityFanText)
    TextView tvUserActivityFanText;

    @BindView(R.id.tvUserActivityThumbText)
    TextView tvUserActivityThumbText;

    @BindView(R.id.tvUserActivityChefText)
    TextView tvUserActivityChefText;
    @BindView(R.id.appBarUserActivity)
     AppBarLayout appBarUserActivity;

    /**
     * Follow button in the collapsed header. Every code path that changes guanzhuButton changes
     * this one too, so both always show the same follow state.
     */
    @BindView(R.id.tvUserActivitySubscribeButton)
    TextView tvUserActivitySubscribeButton;

    @BindView(R.id.ivUserActivityClass)
    ImageView ivUserActivityClass;

    /**
     * Follow button in the expanded header. When not following, its style depends on the member's
     * identity, while tvUserActivitySubscribeButton always uses the orange outline.
     */
    @BindView(R.id.guanzhu_button)
    TextView guanzhuButton;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Follow hint shown when the timer finishes while topLayout1 is fully transparent; it hides
     * itself after five seconds.
     */
    @BindView(R.id.userGuideFollow)
    ImageView userGuideFollow;

    /**
     * Follow hint used in every other case, also hidden after five seconds.
     */
    @BindView(R.id.userTopGuideFollow)
    ImageView userTopGuideFollow;

    /**
     * Id of the profile shown. It comes from the USER_ID extra, or from the logged-in user when
     * that extra is null or empty, and is sent to the server as otherAid.
     */
    String userId;

    /**
     * Null until the first successful load; each later load replaces it, so listeners check it
     * before use.
     */
    MineAdapter mineAdapter;
    /**
     * Computed before userId falls back to the own id, so a missing extra counts as viewing one's
     * own profile.
     */
    boolean isLoginUser;
    String gradeName = "";
    /**
     * Created once by startTime10Miao and reused on later loads; onPause cancels it.
     */
    CountDownTimer countDownTimer = null;
    /**
     * Local copy of the follow state for the timer's onFinish. It is set after each load and each
     * follow response, so a follow made during the countdown suppresses the hint.
     */
    boolean checkFollow = false;

    /**
     * Latest profile returned by getUserInfo; null until the first successful response.
     */
    Member member;
    /**
     * Selected pager index. It is kept across reloads and reset to 0 when a reload produces fewer
     * tabs than the saved index needs.
     */
    private int currentPostion;
    /**
     * Largest absolute app bar offset seen so far. It only grows, and every page fragment receives
     * it.
     */
    private int maxScroll = 0;
    /**
     * Identity badge bitmap, filled asynchronously from the identity image; setIcon draws it when
     * present.
     */
    private Bitmap titleIcon = null;
    /**
     * Level badge bitmap, filled asynchronously from the level image; setIcon draws it when
     * present.
     */
    private Bitmap levelIcon = null;

    @Override
    public void onClickBack(View v) {
        // Default back handling runs first, then the back click is reported to analytics.
        super.onClickBack(v);
        Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::返回");
    }

    @Override
    protected void onStart() {
        // The screen-view event appends userId, which onCreate has already resolved to either the
        // viewed id or the own id.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Ta_ChefApp_900074", "Ta的主页" + "_" + userId);
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the page and starts the first profile load. Listeners are registered after
        // loadData is called, which is fine because its callback arrives asynchronously on a later
        // message.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);

        StatusbarUtil.immersive(this, Color.BLACK, 0);
        userId = getIntent().getStringExtra("USER_ID");
        // The own-profile flag must be computed before the fallback on the next line, otherwise a
        // missing id would compare the own id with itself only after replacement.
        isLoginUser = (userId == null || userId.equals(ZPreference.getUserId()));
        if (StringUtil.isEmpty(userId)) userId = ZPreference.getUserId();


        // Only pull-to-refresh is used here; loading more is left to the page fragments.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // Refresh always reloads the profile. Once the first load has succeeded and created the
        // adapter, it also refreshes the visible page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
            if (mineAdapter != null) {
                mineAdapter.getCurrentFragment(mViewPager.getCurrentItem()).refreshData();
            }
        });

        loadData();

        // Keeps the tab strip, the lazy first loads and analytics in step with the pager. The tabs
        // are built by hand rather than bound to the pager, so this listener does the selecting.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Stored so that tab clicks can skip re-selecting the current page and a reload
                // can restore the same page.
                currentPostion = position;
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tab.select();
                String s = "";
                // Page meaning depends on the recipe count. With zero recipes the pages are posts
                // and liked; otherwise they are recipes, posts and liked. For example, with 5
                // recipes, position 1 is posts and position 2 is liked.
                switch (position){
                    case 0:
                        s = member.getReceipeNum() == 0 ? "帖子" : "菜谱";
                        break;
                    case 1:
                        if (member.getReceipeNum() == 0) {
                            s = "赞过";
                        } else {
                            s = "帖子";
                        }
                        // Page 1 loads lazily on first selection. In the two-page layout it is the
                        // liked page, held by MyCollectionFragment; in the three-page layout it is
                        // MyPostFragment.
                        if (mineAdapter != null) {
                            if(mineAdapter.getCount()==2){
                                ((MyCollectionFragment)mineAdapter.getCurrentFragment(1)).firstLoadData();
                            }else{
                                (  (MyPostFragment)  mineAdapter.getCurrentFragment(1)).firstLoadData();
                            }
                        }
                        break;
                    case 2:
                        // Position 2 exists only in the three-page layout, where it is the liked
                        // page.
                        if (mineAdapter != null) {
                            ((MyCollectionFragment) mineAdapter.getCurrentFragment(2)).firstLoadData();
                        }
                        s = "赞过";
                        break;
                }
                // Reports the tab label worked out above, or an empty label for any position
                // without a case.
                Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Click", "A::TabButton_B::_C::_D::_E::_F::_G::" + s);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 监听AppBar的高度变化
        appBarUserActivity.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Every fragment receives the largest collapse seen so far, not the current
                // offset, so scrolling back down does not lower the value it gets.
                maxScroll=Math.max(maxScroll,Math.abs(i));
                if(mineAdapter!=null&&mineAdapter.getCount()!=0){
                    int count = mineAdapter.getCount();
                    for(int j = 0; j < count; j++){
                        mineAdapter.getCurrentFragment(j).parentScrollOffer(maxScroll);
                    }
                }
                // Cross-fades over the first 200 pixels of collapse. For example, offset -50 gives
                // alpha 0.25, so topLayout2 stays at 0.75 and clickable. At exactly -100 both
                // alphas are 0.5 and, because both comparisons are strict, neither row is
                // clickable.
                float alpha = Math.abs(i) / (float) 200;
                if (i > 200) alpha = 1;
                topLayout2.setAlpha(1 - alpha);
                topLayout1.setAlpha(alpha);
                topLayout2.setClickable(alpha < 0.5);
                topLayout1.setClickable(alpha > 0.5);
            }
        });
        // Runs after setContentView so the posted measurement sees the laid-out header.
        resetLayout();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Bold style for the selected tab, normal for the one left behind.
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
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * Posting waits until topLayout2 has been measured, then gives the toolbar the same height so
     * the collapsed bar matches the expanded row.
     */
    private void resetLayout() {
        topLayout2.post(() ->  toolbar.getLayoutParams().height= topLayout2.getMeasuredHeight());
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The browse-time counter runs only while the page is in the foreground; onPause stops it.
        BrowserTimeCounterDown.startTick();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops a follow-hint countdown from finishing while the page is hidden;
        // nothing here restarts it on resume.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BrowserTimeCounterDown.finish();
    }
    public void onClickShare(View view) {
        Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Share", "A::HeaderButton_B::_C::_D::_E::_F::");
        // The dialog calls shareMyOwn with the index of the channel the user picked.
        ShareDialog dialog = new ShareDialog(this, this::shareMyOwn);
        dialog.show();

    }
    /**
     * Loads the avatar as a bitmap for the share thumbnail. The share itself runs only inside
     * onResourceReady, so nothing is shared until that bitmap has arrived.
     */
    private void shareMyOwn(int selectedPosition) {
        // the profile may not be loaded yet
        if (member == null) return;
        Glide.with(this).asBitmap().load(member.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                // The link is built from the id of the profile being viewed.
                String purl = ZPreference.pref.getString("SHARE_HOME_PAGE", "") + member.getAid();
                // Maps identity codes 2 to 8 to a display label. Any other code leaves it null,
                // which selects the default title below.
                String identity = null;
                switch (member.getIdentity()) {
                    case 2:
                        identity = "官方厨务";
                        break;
                    case 3:
                        identity = "极客大厨";
                        break;
                    case 4:
                        identity = "星厨";
                        break;
                    case 5:
                        identity = "家乐合伙人";
                        break;
                    case 6:
                        identity = "家乐星厨";
                        break;
                    case 7:
                        identity = "极客名厨";
                        break;
                    case 8:
                        identity = "优质创作者";
                        break;
                }

                // With a label the title is the label in brackets plus the nickname, for example
                // code 4 gives the star-chef label followed by the name. Without one, the title is
                // the nickname plus a fixed home-page suffix.
                String tag = identity == null?member.getNickname()+"的【群厨会主页】":"【" + identity + "】"+member.getNickname();
                // Uses the member's identity description, or a fixed slogan when that description
                // is empty.
                String desc = TextUtils.isEmpty(member.getIdentityDesc())?"分享好菜，切磋厨艺，结交厨友，大厨道路不再孤单！":member.getIdentityDesc();
                // The completion callback has a return type, so the lambda ends with return null.
                ShareWebPageObject.INSTANCE.share(selectedPosition,resource, purl, tag, desc,aBoolean -> {
                    Logger.i(AccountFragment.class.getSimpleName() + "share callback");

                    // The success report is sent only for a logged-in user, and it carries the
                    // sharer's own id and own home-page link, not the viewed member's.
                    if (ZPreference.isLogin()) {
                        ShareSuccess shareSuccess = new ShareSuccess();
                        shareSuccess.setAid(ZPreference.getUserId());
                        shareSuccess.setLink(ZPreference.pref.getString("SHARE_HOME_PAGE", "") + ZPreference.getUserId());
                        // Channel positions 0 and 1 are reported as channel 1, and every later
                        // position as channel 2. For example, position 3 gives 2.
                        shareSuccess.setChannel(selectedPosition > 1 ? 2 : 1);
                        shareSuccess.setModule(1);

                        APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                            @Override
                            public void callBack(@NonNull RespBody<ShareResponse> response) {
                                try {
                                    if (!fail) {
                                        // Shows the server's message only when it is non-empty and
                                        // the share is not marked as the first one.
                                        if (!StringUtil.isEmpty(response.data.getToastMessage()) && !response.data.isFirst()) {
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
                });

            }
        });

    }

    /**
     * Fetches the profile for userId and rebuilds the whole header, tabs and pager from the
     * response. Each call replaces member and mineAdapter, and a failed response leaves everything
     * as it was.
     */
    private void loadData() {
        Map<String, Object> map = ZR.getDataMap();
        map.put("otherAid", userId);
        APIClient.getInstance().apiInterface.getUserInfo(map)
                .enqueue(new ZCallBackWithProgress<RespBody<Member>>() {
                    @Override
                    public void callBack(@NonNull RespBody<Member> response) {
                        // Both spinners are stopped before the failure check, so a pull-to-refresh
                        // ends even when the request fails.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        try {
                            if (!fail) {
                                member = response.data;
                                ZR.setCircleImage(userAvatar, member.getAvatar(), -1);
                                ZR.setCircleImage(ivUserActivityToolbarAvatar, member.getAvatar(), -1);
                                nameTv.setText(member.getNickname());
                                tvUserActivityName.setText(member.getNickname());
                                huozanTv.setText(TextViewKtxKt.convertNumToStrUnitSmall(member.getHuoZanNum(),null));
                                fensiTv.setText(TextViewKtxKt.convertNumToStrUnitSmall(member.getFollowerNum(),null));
                                followTv.setText(TextViewKtxKt.convertNumToStrUnitSmall(member.getGuanzhuNum(),null));

                                // Scores below 10000 are shown whole. Larger ones are shown in
                                // units of ten thousand, rounded down to one decimal: 12345 gives
                                // floor(12.345) = 12, then 1.2w, and 99999 gives 9.9w.
                                if(member.getCookScore()<10000){
                                    tvUserActivityChefNumber.setText(member.getCookScore()+"");
                                }else{
                                    tvUserActivityChefNumber.setText(Math.floor(member.getCookScore()/1000.0)/10.0+"w");
                                }

                                // The level image is loaded twice: here as a bitmap for the name
                                // spans through setIcon, and again straight into imageView3 below.
                                ImageLoader.INSTANCE.displayImage(nameTv.getContext(),member.getLevelImg(), R.mipmap.ic_launcher, new ImageLoadCallback() {
                                    @Override
                                    public void onResourceReady(final Bitmap resource) {
                                        levelIcon = resource;
                                        setIcon();
                                    }
                                });

                                // An empty identity image hides its badge view. Otherwise the
                                // image is loaded both as a bitmap for setIcon and directly into
                                // ivUserActivityClass.
                                if (StringUtil.isEmpty(member.getIdentifyChefImg())) {

                                    ivUserActivityClass.setVisibility(View.GONE);

                                } else {

                                    ivUserActivityClass.setVisibility(View.VISIBLE);


                                    ImageLoader.INSTANCE.displayImage(nameTv.getContext(),member.getIdentifyChefImg(), R.mipmap.ic_launcher, new ImageLoadCallback() {
                                        @Override
                                        public void onResourceReady(final Bitmap resource) {
                                            titleIcon = resource;
                                            setIcon();
                                        }
                                    });

                                    ImageLoader.INSTANCE.displayImage(member.getIdentifyChefImg(), ivUserActivityClass);

                                }
                                ImageLoader.INSTANCE.displayImage(member.getLevelImg(), imageView3);
                                // Builds the location line. City and restaurant name are each
                                // added with a trailing dot separator only when present, and the
                                // occupation always ends the line. For example, a city plus an
                                // occupation gives "city · occupation".
                                SpanUtils spanUtils = new SpanUtils();
                                if (!StringUtil.isEmpty(member.getCity())) {
                                    spanUtils.append(member.getCity() + " · ");
                                }
                                if (!StringUtil.isEmpty(member.getRstName())) {
                                    spanUtils.append(member.getRstName() + " · ");
                                }
                                tvUserActivityLocation.setText(spanUtils.append(member.getOccupationName()).create());
                                // Fills the intro text from the member just stored.
                                updateMember();

                                // On the own profile both follow buttons are hidden and no hint
                                // timer starts. For anyone else both buttons show the follow state
                                // and the countdown begins.
                                if(ZPreference.getUserId().equals(member.getAid())){
                                    guanzhuButton.setVisibility(View.GONE);
                                    tvUserActivitySubscribeButton.setVisibility(View.GONE);
                                }else{
                                    guanzhuButton.setVisibility(View.VISIBLE);
                                    tvUserActivitySubscribeButton.setVisibility(View.VISIBLE);
                                    guanzhuButton.setText(member.isFollow()?"已关注":"+ 关注");
                                    tvUserActivitySubscribeButton.setText(member.isFollow()?"已关注":"+ 关注");

                                    if(member.isFollow()){
                                        guanzhuButton.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                                        guanzhuButton.setTextColor(guanzhuButton.getContext().getColor(R.color.color_B4B4B4));
                                        tvUserActivitySubscribeButton.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                                        tvUserActivitySubscribeButton.setTextColor(tvUserActivitySubscribeButton.getContext().getColor(R.color.color_B4B4B4));
                                    }else{
                                        tvUserActivitySubscribeButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                                        tvUserActivitySubscribeButton.setTextColor(tvUserActivitySubscribeButton.getContext().getColor(R.color.color_FA6E3D));
                                        // Not-followed style for the expanded-header button
                                        // depends on identity: code 1 gets a filled orange button
                                        // with white text, and every other code gets white with
                                        // orange text. onClickFollow repeats the same rule.
                                        if(member.getIdentity() == 1){
                                            guanzhuButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_background);
                                            guanzhuButton.setTextColor(guanzhuButton.getContext().getColor(R.color.lsq_color_white));
                                        }else{
                                            guanzhuButton.setBackgroundResource(R.drawable.rounded_white_4dp);
                                            guanzhuButton.setTextColor(guanzhuButton.getContext().getColor(R.color.color_FA6E3D));
                                        }
                                    }
                                    if (member.isFollow()) {
                                        checkFollow = true;
                                    } else {
                                        checkFollow = false;
                                    }
                                    // Starts the ten-second countdown that may show a follow hint.
                                    startTime10Miao();
                                }

                                // White icons and text are the default for the themed backgrounds
                                // of identities 2 to 9. The default branch of the switch below
                                // turns them back to dark for every other identity.
                                ivUserActivityBackButton1.setImageResource(R.mipmap.ic_back_white);
                                tvUserActivityShareButton2.setImageResource(R.mipmap.icon_share_white);
                                containerrl.setBackgroundResource(R.mipmap.bg_h_identity1);


                                nameTv.setTextColor(getResources().getColor(R.color.lsq_color_white, null));
                                tvUserActivityLocation.setTextColor( getResources().getColor(R.color.lsq_color_white, null));
                                descTv.setTextColor(getResources().getColor(R.color.color_60ffffff, null));
                                followTv.setTextColor( getResources().getColor(R.color.lsq_color_white, null));
                                fensiTv.setTextColor( getResources().getColor(R.color.lsq_color_white, null));
                                huozanTv.setTextColor( getResources().getColor(R.color.lsq_color_white, null));
                                tvUserActivityChefNumber.setTextColor( getResources().getColor(R.color.lsq_color_white, null));
                                tvUserActivitySubscribeText.setTextColor( getResources().getColor(R.color.color_60ffffff, null));
                                tvUserActivityFanText.setTextColor( getResources().getColor(R.color.color_60ffffff, null));
                                tvUserActivityThumbText.setTextColor(  getResources().getColor(R.color.color_60ffffff, null));
                                tvUserActivityChefText.setTextColor( getResources().getColor(R.color.color_60ffffff, null));

                                // Each identity from 2 to 9 replaces the identity-1 background set
                                // just above. Any other code keeps that background but gets dark
                                // icons and text.
                                switch (member.getIdentity()) {
                                    case 2:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity2);

                                        break;
                                    case 3:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity3);


                                        break;
                                    case 4:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity4);


                                        break;
                                    case 5:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity5);


                                        break;
                                    case 6:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity6);


                                        break;
                                    case 7:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity7);


                                        break;
                                    case 8:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity8);


                                        break;
                                    case 9:
                                        containerrl.setBackgroundResource(R.mipmap.bg_h_identity9);


                                        break;

                                    default:
                                        ivUserActivityBackButton1.setImageResource(R.mipmap.ic_back_black);
                                        tvUserActivityShareButton2.setImageResource(R.mipmap.icon_account_fragment_share);
                                        nameTv.setTextColor(getResources().getColor(R.color.color_1C1C1E, null));
                                        tvUserActivityLocation.setTextColor( getResources().getColor(R.color.color_1C1C1E, null));
                                        descTv.setTextColor(getResources().getColor(R.color.grey_5A, null));
                                        followTv.setTextColor( getResources().getColor(R.color.color_1C1C1E, null));
                                        fensiTv.setTextColor( getResources().getColor(R.color.color_1C1C1E, null));
                                        huozanTv.setTextColor( getResources().getColor(R.color.color_1C1C1E, null));
                                        tvUserActivityChefNumber.setTextColor( getResources().getColor(R.color.color_1C1C1E, null));
                                        tvUserActivitySubscribeText.setTextColor( getResources().getColor(R.color.color_8F8F8F, null));
                                        tvUserActivityFanText.setTextColor( getResources().getColor(R.color.color_8F8F8F, null));
                                        tvUserActivityThumbText.setTextColor(  getResources().getColor(R.color.color_8F8F8F, null));
                                        tvUserActivityChefText.setTextColor( getResources().getColor(R.color.color_8F8F8F, null));
                                        break;
                                }


                                // Tab titles carry counts. Zero recipes gives two tabs, posts and
                                // liked; otherwise recipes comes first. The liked count is recipe
                                // likes plus content likes, for example 3 + 4 gives 7.
                                List<String> titles = new ArrayList<>();

                                if (member.getReceipeNum() == 0) {
                                    titles.add("帖子 " + getFormatNum(member.getContentOtherNum()));
                                    titles.add("赞过 " + getFormatNum(member.getReceipeZanNum() + member.getContentZanNum()));
                                } else {
                                    titles.add("菜谱 " + getFormatNum(member.getReceipeNum()));
                                    titles.add("帖子 " + getFormatNum(member.getContentOtherNum()));
                                    titles.add("赞过 " + getFormatNum(member.getReceipeZanNum() + member.getContentZanNum()));


                                }

                              // Each load builds a fresh adapter from the new member, which is why
                              // listeners look the adapter up again each time instead of keeping
                              // fragment references.
                              mineAdapter = new MineAdapter(getSupportFragmentManager(), titles, member, smartRefreshLayout);

                                mViewPager.setAdapter(mineAdapter);
                                // Keeps every page alive, so switching tabs does not destroy
                                // fragments that have already loaded.
                                mViewPager.setOffscreenPageLimit(titles.size());
                                // Restores the previous page when it still exists. For example, a
                                // saved index of 2 with only two titles falls back to 0.
                                currentPostion = currentPostion < titles.size() ? currentPostion : 0;

                                // Old tabs are cleared and each new one gets the tab_item layout
                                // with its title, so the tab count always equals the title count.
                                tabLayout.removeAllTabs();
                                for (int i = 0; i < titles.size(); i++) {
                                    TabLayout.Tab tab = tabLayout.newTab();
                                    // 使用 LayoutInflater 从布局文件中加载 TabItem 的布局
                                    View customView = LayoutInflater.from(UserActivity.this).inflate(R.layout.tab_item, null);

                                    // 设置每个 TabItem 的文本
                                    TextView tabTitle = customView.findViewById(R.id.tab_tv);
                                    tabTitle.setText(titles.get(i));

                                    tab.setCustomView(customView);
                                    tabLayout.addTab(tab);
                                }

                                mViewPager.setCurrentItem(currentPostion);

                                // Reads each Tab's declared field named view through reflection
                                // and replaces its click listener, so that a click moves the pager
                                // only when it targets another page. A null tab or tab view ends
                                // the whole callback, which also skips the first-load call below;
                                // a reflection exception affects only that one tab.
                                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                                    if (tab == null) return;
                                    Class<?> tabClass = tab.getClass();
                                    try {
                                        Field tabViewField = tabClass.getDeclaredField("view");
                                        tabViewField.setAccessible(true);
                                        TabLayout.TabView tabView = (TabLayout.TabView) tabViewField.get(tab);
                                        if (tabView == null) return;
                                        // The lambda needs an effectively final copy of the loop
                                        // index.
                                        int finalI = i;
                                        tabView.setOnClickListener(view -> {
                                            NBSActionInstrumentation.onClickEventEnter(view);
                                            if(finalI !=currentPostion){
                                                mViewPager.setCurrentItem(finalI);
                                            }
                                            NBSActionInstrumentation.onClickEventExit();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // In the two-page layout page 0 is the posts fragment, so its
                                // first load is started here directly instead of waiting for a
                                // page selection.
                                if(member.getReceipeNum()==0){
                                    ((MyPostFragment)mineAdapter.getCurrentFragment(0)).firstLoadData();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Rebuilds the header name as the nickname, two spaces, then the identity badge and the level
     * badge as image spans, each added only if its bitmap has arrived. Both image callbacks call
     * this method, so it usually runs twice, and the later call shows both badges.
     */
    private void setIcon() {


        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(member.getNickname())
                .append("  ");

        if (null != titleIcon) {


            // Identity 9 keeps the badge at its natural size, while every other identity scales it
            // by 1.5, for example 20 by 20 becomes 30 by 30.
            if (member.getIdentity() == 9) {
                builder.append("图片").setBitmap(CenteredImageSpan.imageScale(
                        titleIcon, titleIcon.getWidth() * 1, titleIcon.getHeight() * 1
                )).append(" ");
            } else {
                builder.append("图片").setBitmap(CenteredImageSpan.imageScale(
                        titleIcon, (int) (titleIcon.getWidth() * 1.5), (int) (titleIcon.getHeight() * 1.5)
                )).append(" ");
            }
        }
        // The level badge is always scaled by 1.5, and the int cast rounds down, so 15 pixels
        // becomes 22.
        if (null != levelIcon) {
            builder.append("图片").setBitmap(CenteredImageSpan.imageScale(
                    levelIcon, (int) (levelIcon.getWidth() * 1.5), (int) (levelIcon.getHeight() * 1.5)
            ));
        }
        nameTv.setText(builder.create());

    }

    /**
     * Creates the countdown once and starts it after each load of another person's profile. When
     * ten seconds pass without a follow, it shows a follow hint at most once per viewed id, using
     * the preference key USERINFOISFOLLOW plus that id.
     */
    public void startTime10Miao() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(10 * 1000L, 1 * 1000L) {//倒计时10秒。间隔1秒回调一次。
                @Override
                public void onTick(long l) {
                    Logger.e("=====", "浏览ta的主页:" + (l / 1000) + "秒");
                }

                @Override
                public void onFinish() {
                    Logger.e("=====", "浏览ta的主页10秒完成" + checkFollow);
                    // A missing key reads as true, so the first visit qualifies. Writing false
                    // right away stops every later visit to the same id from showing the hint
                    // again.
                    if (!checkFollow && ZPreference.pref.getBoolean("USERINFOISFOLLOW" + member.getAid(), true)) {
                        Logger.e("======USERINFOISFOLLOW" + member.getAid());
                        ZPreference.put("USERINFOISFOLLOW" + member.getAid(), false);
                        // An alpha of exactly 0 means the header is fully expanded, so the hint
                        // over the main buttons is used. Any collapse at all switches to the
                        // top-bar hint.
                        if (topLayout1.getAlpha() == 0) {
                            showGuideFollowView();
                        } else {
                            showGuideTopFollowView();
                        }
                    }

                }
            };
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Shows the main-area hint and hides it again after 5000 ms, if it is still visible then.
     */
    private void showGuideFollowView() {
        userGuideFollow.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
                                      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                      public void run() {
                                          NBSRunnableInstrumentation.preRunMethod(this);
                                          if (userGuideFollow.getVisibility() == View.VISIBLE) {
                                              userGuideFollow.setVisibility(View.GONE);
                                          }
                                          NBSRunnableInstrumentation.sufRunMethod(this);
                                      }
                                  },
                5 * 1000);
    }

    /**
     * Same as showGuideFollowView, but for the hint next to the collapsed top bar.
     */
    private void showGuideTopFollowView() {
        userTopGuideFollow.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
                                      public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                      public void run() {
                                          NBSRunnableInstrumentation.preRunMethod(this);
                                          if (userTopGuideFollow.getVisibility() == View.VISIBLE) {
                                              userTopGuideFollow.setVisibility(View.GONE);
                                          }
                                          NBSRunnableInstrumentation.sufRunMethod(this);
                                      }
                                  },
                5 * 1000);
    }


    /**
     * Inflates a tab_item view and copies the text of the existing tab at that position into it.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tab_tv = view.findViewById(R.id.tab_tv);
        tab_tv.setText(tabLayout.getTabAt(position).getText());
        return view;
    }

    /**
     * Tabs without a custom view get the tab_item layout first, so the text view lookup below
     * always has a layout to search.
     */
    private void changeTabTextStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item);
        }
        final TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
        textView.setTextAppearance(isSelected ? R.style.tab_text_size_bold : R.style.tab_text_size_normal);
    }

    /**
     * Formats a count with the same small-unit rule used for the header counters.
     */
    private String getFormatNum(int num) {
        return TextViewKtxKt.convertNumToStrUnitSmall(num,null);
    }


    private void updateMember() {

        if (ZPreference.getUser() != null && ZPreference.getUser().getIdentity() == 1) {
            member.getIdentity();
        }

        if (!StringUtil.isEmpty(member.getIdentityImage())) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            final int width = screenWidth * 405 / 720;
        }

        // An intro that is blank after trimming shows a fixed placeholder. Otherwise the full,
        // untrimmed intro goes to the expandable view.
        if (!StringUtil.isEmpty(member.getIntro().trim())) {
            descTv.setContent(member.getIntro());
        } else {
            descTv.setText("这个人还没有写简介哦~");
        }

    }

    /**
     * Reports the click, asks the server for the application page address and opens it in
     * WebviewActivity with the own user id added. The separator depends on the address: "/apply"
     * becomes "/apply?aid=42", while "/apply?x=1" becomes "/apply?x=1&aid=42".
     */
    public void clickJike(View view) {
        Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::加入极客");
        APIClient.getInstance().apiInterface.getGeekApply(ZR.getDataMap())
                .enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                    @Override
                    public void callBack(@NonNull RespBody<String> response) {
                        try {
                            if (!fail) {
                                Intent intent = new Intent(UserActivity.this, WebviewActivity.class);
                                String url = response.data;
                                if (url.contains("?")) {
                                    url += "&aid=" + ZPreference.getUserId();
                                } else {
                                    url += "?aid=" + ZPreference.getUserId();
                                }
                                intent.putExtra("WEB_URL", url);
                                intent.putExtra("ACTIVITY_NAME", "加入极客");
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The work runs inside the lambda passed to ZR.isLogin. It reports follow or unfollow from the
     * current state, then sends one memberFollow request with the member's id. The state after the
     * reply comes from the server's status, not from toggling locally.
     */
    public void onClickFollow(View view) {
        //判断是否已登录
        ZR.isLogin(this, () -> {
            // The click does nothing before the first profile load has succeeded.
            if (member == null) return;
            if (member.isFollow()) {
                Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "CancelFollow", "A::Button_B::_C::_D::_E::_F::" + member.getAid());
            } else {
                Application.APP.get().sentEvent("ChefTalk_Ta_ChefApp_900074", "Follow", "A::Button_B::_C::_D::_E::_F::" + member.getAid());
            }

            Map<String, Object> map = ZR.getDataMap();
            map.put("followerAid", member.getAid());

            APIClient.getInstance().apiInterface.memberFollow(map)
                    .enqueue(new ZCallBackWithProgress<RespBody<MemberFollow>>() {
                        @Override
                        public void callBack(@NonNull RespBody<MemberFollow> response) {
                            try {
                                if (!fail) {
                                    if (response.data != null) {
                                        // Status 1 means the member is now followed: both buttons
                                        // switch to the grey followed style, and checkFollow keeps
                                        // the hint timer from firing. The toast appears only when
                                        // the server does not mark this as the first follow.
                                        if (response.data.getStatus() == 1) {
                                            member.setFollow(true);
                                            guanzhuButton.setText("已关注");
                                            tvUserActivitySubscribeButton.setText("已关注");

                                            guanzhuButton.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                                            guanzhuButton.setTextColor(guanzhuButton.getContext().getColor(R.color.color_B4B4B4));

                                            tvUserActivitySubscribeButton.setBackgroundResource(R.drawable.rounded_efefef_4dp);
                                            tvUserActivitySubscribeButton.setTextColor(tvUserActivitySubscribeButton.getContext().getColor(R.color.color_B4B4B4));

                                            checkFollow = true;
                                            if (!response.data.isFirst()) {
                                                ZToast.toast(response.data.getToastMessage());
                                            }


                                        } else {
                                            // Any other status means not followed. Buttons return
                                            // to the not-followed styles, using the identity rule
                                            // from loadData, and the server message is always
                                            // shown.
                                            member.setFollow(false);

                                            guanzhuButton.setText("+ 关注");
                                            tvUserActivitySubscribeButton.setText("+ 关注");

                                            tvUserActivitySubscribeButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp);
                                            tvUserActivitySubscribeButton.setTextColor(tvUserActivitySubscribeButton.getContext().getColor(R.color.color_FA6E3D));

                                            if (member.getIdentity() == 1) {
                                                guanzhuButton.setBackgroundResource(R.drawable.rounded_fa6e3d_4dp_background);
                                                guanzhuButton.setTextColor(guanzhuButton.getContext().getColor(R.color.lsq_color_white));
                                            } else {
                                                guanzhuButton.setBackgroundResource(R.drawable.rounded_white_4dp);
                                                guanzhuButton.setTextColor(guanzhuButton.getContext().getColor(R.color.color_FA6E3D));
                                            }

                                            checkFollow = false;
                                            ZToast.toast(response.data.getToastMessage());

                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        });
    }


    /**
     * block the user
     */
    public void dialogBlock(String name) {
        // The title embeds the given name. Cancel only dismisses the dialog, while confirm
        // dismisses it and closes this activity; no request is sent from here.
        final Dialog dialog = new Dialog(UserActivity.this, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_block_up);
        TextView cancel = dialog.findViewById(R.id.dialogCancel);
        TextView ok = dialog.findViewById(R.id.dialogOk);
        TextView title = dialog.findViewById(R.id.dialogTitle);
        title.setText("将“" + name + "”拉黑");
        cancel.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ok.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dialog.dismiss();
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dialog.show();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is passed to the gesture instrumentation before normal dispatch, and the
        // return value comes from the default handling alone.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key handling is left entirely to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart is wrapped in the instrumentation's begin and end hooks, with the default
        // behaviour in between.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the application state monitor before the default onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
