/*
 * Builds the signed-in user's own profile screen: a collapsing header with avatar, counters and
 * identity styling, an optional ad banner, and a pager of three or four content tabs. Loading runs
 * through loadMine, which fires two independent requests, one for the banner and reward state and
 * one for the profile, and fills the views as each answer arrives. The arguments bundle is shared
 * state: the callbacks write the creator flag, level and mobile into it, and onClickEditCreate
 * reads them back. The pager's tab order depends on whether the user has recipes, and the
 * page-selection listener and the child-fragment setup both rely on that same index mapping.
 * Lifecycle callbacks register and unregister a delete broadcast receiver and an EventBus
 * subscriber, and also send analytics screen, click and scroll events.
 */
package com.evvotia.cheftalk.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.IBannerImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ChallengesActivity;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.FansActivity;
import com.evvotia.cheftalk.activity.FollowingActivity;
import com.evvotia.cheftalk.activity.LevelPrivilegesActivity;
import com.evvotia.cheftalk.activity.SettingActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteActivity;
import com.evvotia.cheftalk.activity.qb.util.share.ShareWebPageObject;
import com.evvotia.cheftalk.adapter.AccountUserAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.receiver.UpdateMineEvent;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.AccountsNewKolBannerResponse;
import com.evvotia.cheftalk.resp.ImageResponse;
import com.evvotia.cheftalk.resp.Member;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.QbAdamMemberUserSign;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment handles the click listeners it sets on several header views itself, through
 * onClick. It also caches its inflated root view, so later onCreateView calls reuse the same view
 * tree.
 */
@NBSInstrumented
public class AccountFragment extends Fragment implements View.OnClickListener {
    /**
     * Public trace handle required by the fragment-tracing instrumentation; nothing in this class
     * reads it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Set to true when the view is created and to false on any header click routed through
     * onClick; loadMine takes its own refresh argument instead of reading this field.
     */
    public boolean needRefresh = true;
    /**
     * Set to true by each UpdateMineEvent delivered through EventBus.
     */
    public boolean reload = false;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sub_title_tv)
    TextView subTitleTv;
    @BindView(R.id.iv_arrow_right)
    ImageView rightIv;
    @BindView(R.id.top_layout1)
    ConstraintLayout rlTopLayout1;
    @BindView(R.id.appBarAccountFragment)
    AppBarLayout appBarAccountFragment;
    @BindView(R.id.fensi_tv)
    TextView fensiTv;
    @BindView(R.id.follow_tv)
    TextView followTv;
    @BindView(R.id.huozan_tv)
    TextView huozanTv;
    @BindView(R.id.huozan_tv2)
    TextView huozanTv2;
    @BindView(R.id.collect_num_tv)
    TextView collect_num_tv;
    @BindView(R.id.zan_num_tv)
    TextView zan_num_tv;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.chuzhi_layout)
    ImageView chuzhiLayout;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.follow_button)
    View followButton;
    @BindView(R.id.fans_button)
    View fansButton;
    @BindView(R.id.share_button)
    ImageButton shareButton;
    @BindView(R.id.share_button1)
    ImageButton shareButton1;
    @BindView(R.id.setting_iv)
    ImageButton settingView;
    @BindView(R.id.setting_iv1)
    ImageButton settingView1;
    @BindView(R.id.user_iv)
    ImageView userAvatar;
    /**
     * Latest profile returned by getUserInfo. It stays null until the first successful response,
     * and the page-selection tracking and shareMyOwn both dereference it.
     */
    Member member;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Pager adapter for the content tabs. It is rebuilt only when it is null or when the number of
     * tabs changes, so otherwise its child fragments are reused across refreshes.
     */
    AccountUserAdapter mineAdapter;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.hongbao)
    public ImageView hongbao;
    @BindView(R.id.canxi_tv)
    TextView caixi_tv;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.top_layout)
    ConstraintLayout rlTopLayout;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.user_layout)
    View userLayout;
    @BindView(R.id.tvAccountFragmentDescTitle)
    ExpandableTextView tvAccountFragmentDescTitle;
    @BindView(R.id.tvAccountFragmentAppbarTitle1)
    TextView tvAccountFragmentAppbarTitle1;
    @BindView(R.id.tag_layout)
    View tagLayut;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Banner items from the last non-empty ad list; the banner click handler indexes into this
     * list by position.
     */
    List<ImageResponse> images;
    View view;
    /**
     * Analytics category passed as the first argument of every sentEvent call in this class.
     */
    String mCategory = "PersonalCenter_My_ChefApp_900074";
    /**
     * Created once per fragment instance and registered again in each onCreateView, including when
     * the cached view is reused.
     */
    DeleteReceiver deleteReceiver = new DeleteReceiver();
    /**
     * Set when loadMine builds or relabels the tabs; onTabReselected consumes it once to replay
     * the selected styling on the current tab.
     */
    private boolean isOnCreateViewCalled = false;
    /**
     * Largest collapse distance of the app bar seen so far, in pixels. It only grows, and onPause
     * reports it as a scroll event.
     */
    private int maxScroll = 0;
    /**
     * Reward-sign data kept from the banner response when its read-pack flag is true.
     */
    QbAdamMemberUserSign qbAdamMemberUserSign = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
    }

    /**
     * The broadcast receiver is unregistered in a try block because unregistering a receiver that
     * is not registered throws; the exception is only logged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            getActivity().unregisterReceiver(deleteReceiver);
        } catch (Exception e) {
            Logger.d(e.getLocalizedMessage());
        }
    }

    /**
     * EventBus is unregistered here rather than in onDestroyView, because registration happens
     * only when the view is first inflated and the cached view survives view destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and only marks the fragment as needing a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMineEvent(UpdateMineEvent response) {
        reload = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment", container);
        Logger.d(this + "onCreateView");
        // Registration runs before the cached-view check, so the "DELETE" receiver is registered
        // on every onCreateView, and onDestroyView unregisters it on every view teardown.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DELETE");
        getActivity().registerReceiver(deleteReceiver, intentFilter);
        // Reuses the previously inflated view, so ButterKnife binding, status bar setup and
        // EventBus registration below run only once per fragment instance.
        if (view != null) {
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment");
            return view;
        }
        this.view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, this.view);
        // The status bar height is added as top padding to both headers, so their content sits
        // below the status bar after the immersive setup.
        StatusbarUtil.immersive(getActivity(), Color.BLACK, 0.0f);
//        解决顶部状态沉浸式布局
        rlTopLayout.setPadding(0, StatusbarUtil.getStatusBarHeight(getContext()), 0, 0);
        rlTopLayout1.setPadding(0, StatusbarUtil.getStatusBarHeight(getContext()), 0, 0);
        // Registered only on the first inflate, which pairs with the single unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The name row opens the profile editor and records the same avatar-click label as the
        // avatar button in onClick.
        llNameLayout.setOnClickListener(view1 -> {
            NBSActionInstrumentation.onClickEventEnter(view1);
            // Click events carry a label string with A through G slots; F is the user id, G the
            // clicked element, and the other slots are often left empty.
            Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "厨师头像点击");
            startActivity(new Intent(getContext(), EditInfoActivity.class));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        fansButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        settingView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        settingView1.setOnClickListener(this);
        shareButton1.setOnClickListener(this);
        chuzhiLayout.setOnClickListener(this);
        // Only pull-to-refresh is enabled; a pull calls loadMine(true), which rebuilds or
        // refreshes the tabs even when an adapter already exists.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            loadMine(true);
        });

        // Reset on every view creation; after that, header clicks through onClick clear it again.
        needRefresh = true;
        // Fires on every app bar offset change; verticalOffset is 0 when the header is fully
        // expanded and grows in magnitude as the header collapses.
        appBarAccountFragment.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Each child tab fragment receives the running maximum collapse distance, not the
                // current offset, so the value it gets never decreases.
                maxScroll = Math.max(maxScroll, Math.abs(verticalOffset));
                if (mineAdapter != null && mineAdapter.getCount() != 0) {
                    int length = mineAdapter.getCount();
                    for (int i = 0; i < length; i++) {
                        mineAdapter.getCurrentFragment(i).parentScrollOffer(maxScroll);
                    }
                }

                // Cross-fades the two header layouts over the first 200 pixels of collapse. For an
                // offset of -100, alpha is 0.5, so the expanded header is drawn at 0.5 and the
                // collapsed header at 0.5.
                float alpha = (float) (Math.abs(verticalOffset) / 200.0);
                if (verticalOffset > 200) {
                    alpha = 1f;
                }
                rlTopLayout.setAlpha(1.f - alpha);
                rlTopLayout1.setAlpha(alpha);
                // Only the header that is more than half visible takes clicks: rlTopLayout1 once
                // alpha passes 0.5, rlTopLayout while alpha is below it.
                rlTopLayout1.setClickable(((double) alpha > 0.5));
                rlTopLayout.setClickable(((double) alpha < 0.5));
            }
        });
        // Must run after the views are bound, because it posts work that reads measured heights
        // and the app bar behavior.
        resetLayout();


        // The page index maps to different tabs depending on recipes. With recipes the order is
        // recipe, post, collection, liked; without them it is post, collection, liked.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position,this);
                Logger.d("position:" + position);
                // Kept in step with the pager, so the tab click handlers in loadMine can skip a
                // tap on the page that is already showing.
                currentPosition = position;
                // Selecting the matching tab keeps the tab strip in sync with swipes, which
                // triggers the bold/normal styling in the tab listener.
                tabLayout.getTabAt(position).select();
                if (position == 0) {
                    // The analytics label is chosen from the recipe count, because page 0 is the
                    // recipe tab only when the user has recipes.
                    Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + (member.getReceipeNum() != 0 ? "菜谱" : "帖子"));
                } else if (position == 1) {
                    Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + (member.getReceipeNum() == 0 ? "收藏" : "帖子"));
                    if (null != mineAdapter) {
                        // With three tabs there are no recipes, so page 1 is the collection tab;
                        // with four tabs page 1 is the post tab. The cast must match that order.
                        if (mineAdapter.getCount() == 3) {
                            ((AccountUserCollectionFragment) mineAdapter.getCurrentFragment(1)).firstLoadData();
                        } else {
                            ((AccountUserPostFragment) mineAdapter.getCurrentFragment(1)).firstLoadData();
                        }
                    }
                } else if (position == 2) {
                    Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + (member.getReceipeNum() == 0 ? "赞过" : "收藏"));
                    // Page 2 is a collection-type fragment in both layouts: the liked tab with
                    // three tabs, the collection tab with four.
                    if (null != mineAdapter)
                        ((AccountUserCollectionFragment) mineAdapter.getCurrentFragment(2)).firstLoadData();
                } else {
                    // Only reachable with four tabs, where page 3 is the liked tab.
                    if (null != mineAdapter)
                        ((AccountUserCollectionFragment) mineAdapter.getCurrentFragment(3)).firstLoadData();
                    Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "赞过");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Styles the custom tab view bold when selected and normal when deselected, so every tab
        // needs a custom view containing R.id.tab_tv.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab normally does nothing; right after loadMine rebuilds the tabs,
                // one reselect from onResume is turned into a full select so the bold style is
                // applied.
                if (isOnCreateViewCalled) {
                    isOnCreateViewCalled = false;
                    onTabSelected(tab);
                }
            }


        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Both steps are posted so they run after layout: the toolbar needs rlTopLayout's measured
     * height, and the behavior is read from the app bar's layout params once they are set.
     */
    private void resetLayout() {
        // Matches the toolbar height to the expanded header, including the status bar padding
        // added in onCreateView.
        rlTopLayout.post(() -> toolbar.getLayoutParams().height = rlTopLayout.getMeasuredHeight());
        // Let the app bar be dragged even when the content below it cannot scroll
        appBarAccountFragment.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The behavior can be null if the layout does not attach one, in which case
                // dragging is left at the default.
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarAccountFragment.getLayoutParams()).getBehavior();
                if (behavior != null) {
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@androidx.annotation.NonNull AppBarLayout appBarLayout) {
                            return true;
                        }
                    });
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Index of the page the user is on. loadMine clamps it when the tab count shrinks and restores
     * the pager to it after a rebuild.
     */
    private int currentPosition;

    /**
     * The argument is the channel index from ShareDialog. The avatar is loaded as a bitmap first,
     * so the share only starts once Glide delivers the image.
     */
    private void shareMyOwn(int i) {
        Glide.with(this).asBitmap().load(member.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The share link is a stored base URL with the user id appended; if the preference
                // is missing, the link is just the id.
                String url = ZPreference.pref.getString("SHARE_HOME_PAGE", "") + ZPreference.getUserId();
                // Identities 2 through 8 get a label used in the title; any other value, including
                // 9, gets none.
                int idt = member.getIdentity();
                String identityStr = null;
                if (idt == 2) {
                    identityStr = "官方厨务";
                } else if (idt == 3) {
                    identityStr = "极客大厨";
                } else if (idt == 4) {
                    identityStr = "星厨";
                } else if (idt == 5) {
                    identityStr = "家乐合伙人";
                } else if (idt == 6) {
                    identityStr = "家乐星厨";
                } else if (idt == 7) {
                    identityStr = "极客名厨";
                } else if (idt == 8) {
                    identityStr = "优质创作者";
                }

                String title;
                // Without a label the title is built from the nickname plus a fixed suffix; with a
                // label it is the bracketed label followed by the nickname.
                if (TextUtils.isEmpty(identityStr)) {
                    title = member.getNickname() + "的【群厨会主页】";
                } else {
                    title = "【" + identityStr + "】" + member.getNickname();
                }

                // A fixed default description replaces an empty identity description.
                String desc = TextUtils.isEmpty(member.getIdentityDesc()) ? "分享好菜，切磋厨艺，结交厨友，大厨道路不再孤单！" : member.getIdentityDesc();
                // The callback runs after the share completes and reports it to the server only
                // for a logged-in user; returning null satisfies the Kotlin function type.
                ShareWebPageObject.INSTANCE.share(i, resource, url, title, desc, integer -> {
                    Logger.i(AccountFragment.class.getSimpleName() + "share callback");
                    if (ZPreference.isLogin()) {
                        ShareSuccess shareSuccess = new ShareSuccess();
                        shareSuccess.setAid(ZPreference.getUserId());
                        shareSuccess.setLink(ZPreference.pref.getString("SHARE_HOME_PAGE", "") + ZPreference.getUserId());
                        // Channel indexes 0 and 1 are reported as 1, and anything above 1 as 2;
                        // for example, index 3 gives channel 2.
                        shareSuccess.setChannel(i > 1 ? 2 : 1);
                        shareSuccess.setModule(1);
                        APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>(false) {
                            @Override
                            public void callBack(RespBody<ShareResponse> response) {
                                try {
                                    // A server toast is shown only when the message is non-empty
                                    // and the share is not the first one; any exception, such as
                                    // null data, is swallowed.
                                    if (!fail) {
                                        if (!StringUtil.isEmpty(response.data.getToastMessage())) {
                                            if (!response.data.isFirst()) {
                                                ZToast.toast(response.data.getToastMessage());
                                            }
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

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment");
        super.onResume();
        // If the fragment is detached, the tracing hooks are still closed before returning, so
        // begin/end calls stay paired.
        if (!isAdded()) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment");
            FragmentTrackHelper.trackFragmentResume(this);
            return;
        }
        // After a tab rebuild, re-selecting the current tab goes through onTabReselected, which
        // applies the selected styling once.
        if (isOnCreateViewCalled) {
            if (tabLayout.getSelectedTabPosition() != -1 && null != tabLayout.getTabAt(tabLayout.getSelectedTabPosition()))
                tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).select();
        }
        // Every resume reloads the profile without forcing a tab rebuild; pull-to-refresh is the
        // path that forces one.
        loadMine(false);
        // The sign status decides the challenge entry: it is hidden once signed, and otherwise
        // shown only if the red-packet icon is not already visible, so the two icons do not appear
        // together.
        APIClient.getInstance().apiInterface.isSign(new BaseRequest())
                .enqueue(new ZCallBackWithProgress<RespBody<Boolean>>(false) {
                    @Override
                    public void callBack(RespBody<Boolean> response) {
                        if (fail)
                            return;
                        if (response.data) {
                            chuzhiLayout.setVisibility(View.GONE);
                        } else {
                            if (hongbao.getVisibility() == View.GONE) {
                                chuzhiLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", mCategory, "我的" + "_" + "主页");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment");
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),this);
        super.onPause();
        Logger.i("AccountFragment", this.getClass().getSimpleName() + ";onPause method;maxScroll=" + maxScroll + ";mCategory=" + mCategory);
        // Sends the deepest collapse reached during this fragment's lifetime, because maxScroll is
        // never reset.
        Application.APP.get().sentEvent(mCategory, "Scroll", "" + maxScroll);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Two requests run in parallel and their callbacks can arrive in either order. Both write to
     * the arguments bundle, each creating it first if it is missing.
     */
    private void loadMine(boolean needFresh) {
        // Nothing loads while logged out, so member and mineAdapter stay as they were.
        if (!ZPreference.isLogin())// 未登录
            return;

        // Banner and reward state: a failed request hides the banner card, and a null response
        // leaves everything unchanged.
        APIClient.getInstance().apiInterface.qbIsNewKolBanner(ZR.getDataMap()).enqueue(new ZCallBack<RespBody<AccountsNewKolBannerResponse>>() {
            @Override
            public void callBack(RespBody<AccountsNewKolBannerResponse> response) {
                if (fail) {
                    cardview.setVisibility(View.GONE);
                    return;
                }
                if (response == null)
                    return;
                // The creator flag is stored under KEY_5 so that onClickEditCreate can skip the
                // level check for creators.
                boolean kol = response.data.isKol();
                if (getArguments() == null)
                    setArguments(new Bundle());

                getArguments().putBoolean(CONST.IntentKey.KEY_5, kol);

                // When a red packet is available, its sign data is kept, the red-packet icon is
                // shown and the challenge entry is hidden; otherwise the icon is hidden and the
                // challenge entry is left as it is.
                if (response.data.getMemberSignBo().getReadPack()) {
                    qbAdamMemberUserSign = response.data.getMemberSignBo();
                    hongbao.setVisibility(View.VISIBLE);
                    if (chuzhiLayout.getVisibility() == View.VISIBLE) {
                        chuzhiLayout.setVisibility(View.GONE);
                    }
                } else {
                    hongbao.setVisibility(View.GONE);
                }
                if (!response.data.getShowAdBoList().isEmpty()) {
                    images = response.data.getShowAdBoList();
                    cardview.setVisibility(View.VISIBLE);
                    // Banner width is the screen width minus 32dp of margins. The height uses
                    // integer division before scaling: a width of 1005 gives 1005/10 = 100, so the
                    // height is 420.
                    int width = (int) (ScreenUtils.getWidth(cardview.getContext()) - ZR.convertDpToPx(32.0f));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) (width / 10 * 4.2));
                    banner.setLayoutParams(layoutParams);
                    setAdUrls(banner, images);
                    // One impression event per banner item, with the item's position in slot D.
                    for (int i = 0; i < images.size(); i++) {
                        ImageResponse bannerImage = images.get(i);
                        Application.APP.get().sentEvent(mCategory, "Impression", "A::我的" + ":" + "Banner" + "_B::" + bannerImage.getTitle() + "_C::" + "" + "_D::" + i);
                    }
                } else {
                    cardview.setVisibility(View.GONE);
                }
            }
        });


        // Profile request. Refresh and load-more are finished first so the spinner stops even when
        // the request fails; any exception thrown while filling the views is caught and printed.
        APIClient.getInstance().apiInterface.getUserInfo(ZR.getDataMap()).enqueue(new ZCallBackWithProgress<RespBody<Member>>(false) {
            @Override
            public void callBack(RespBody<Member> response) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                try {
                    if (!fail) {
                        member = response.data;
                        if (getArguments() == null)
                            setArguments(new Bundle());
                        // Level and mobile go into the arguments under KEY_3 and KEY_4 for the
                        // create-button check and the bind flag.
                        getArguments().putInt(CONST.IntentKey.KEY_3, member.getLevel());
                        getArguments().putString(CONST.IntentKey.KEY_4, member.getMobile());
                        // Copies the fresh profile fields into the stored user record so other
                        // screens see the updated avatar, identity, location, name and mobile.
                        MemberInfo memberInfo = ZPreference.getUser();
                        memberInfo.setAvatar(member.getAvatar());
                        memberInfo.setIdentity(member.getIdentity());
                        memberInfo.setIdentityDesc(member.getIdentityDesc());
                        memberInfo.setCity(member.getCity());
                        memberInfo.setProvince(member.getProvince());
                        memberInfo.setCountry(member.getCountry());
                        memberInfo.setName(member.getNickname());
                        memberInfo.setMobile(member.getMobile());
                        ZPreference.saveUser(memberInfo);

                        ZR.setCircleImage(userAvatar, member.getAvatar(), -1);
                        nameTv.setText(member.getNickname());
                        // The intro is trimmed only for the emptiness test; a blank intro shows a
                        // placeholder, and a non-blank one is shown untrimmed.
                        tvAccountFragmentDescTitle.setContent(StringUtil.isEmpty(member.getIntro().trim()) ? "您还没有写个人简介哦~" : member.getIntro());
                        huozanTv.setText(getFormatNum(member.getHuoZanNum()));
                        fensiTv.setText(getFormatNum(member.getFollowerNum()));
                        followTv.setText(getFormatNum(member.getGuanzhuNum()));
                        // Scores below 10000 show as-is. Larger scores are shown in units of ten
                        // thousand with one decimal, rounded down: 12345 becomes floor(12.345)/10
                        // = 1.2, shown as "1.2w".
                        if (member.getCookScore() < 10000) {
                            huozanTv2.setText(member.getCookScore() + "");
                        } else {
                            huozanTv2.setText(Math.floor(member.getCookScore() / 1000.0) / 10.0 + "w");
                        }

                        // White icons and text and a visible title icon are set first as the
                        // default; the switch's default branch reverts them to dark for identities
                        // outside 2 to 9.
                        titleIcon.setVisibility(View.VISIBLE);
                        ImageLoader.INSTANCE.displayImage(member.getIdentifyChefImg(), titleIcon);
                        rightIv.setImageResource(R.mipmap.icon_more_white);
                        settingView.setImageResource(R.mipmap.ic_set_white);
                        shareButton.setImageResource(R.mipmap.icon_share_white);
                        nameTv.setTextColor(getResources().getColor(R.color.lsq_color_white, null));
                        subTitleTv.setTextColor(getResources().getColor(R.color.lsq_color_white, null));
                        tvAccountFragmentDescTitle.setTextColor(getResources().getColor(R.color.lsq_color_white, null));
                        // Identities 2 through 9 each get their own header background; any other
                        // identity gets the plain background.
                        switch (member.getIdentity()) {
                            case 2:
                                topRl.setBackgroundResource(R.mipmap.bg_identity2);

                                break;
                            case 3:
                                topRl.setBackgroundResource(R.mipmap.bg_identity3);
                                break;
                            case 4:
                                topRl.setBackgroundResource(R.mipmap.bg_identity4);

                                break;
                            case 5:
                                topRl.setBackgroundResource(R.mipmap.bg_identity5);

                                break;
                            case 6:
                                topRl.setBackgroundResource(R.mipmap.bg_identity6);

                                break;
                            case 7:
                                topRl.setBackgroundResource(R.mipmap.bg_identity7);

                                break;
                            case 8:
                                topRl.setBackgroundResource(R.mipmap.bg_identity8);

                                break;
                            case 9: {
                                topRl.setBackgroundResource(R.mipmap.bg_identity9);

                                break;
                            }
                            default:

                                titleIcon.setVisibility(View.GONE);
                                topRl.setBackgroundResource(R.mipmap.bg_identity1);

                                rightIv.setImageResource(R.mipmap.icon_more_black);
                                settingView.setImageResource(R.mipmap.icon_settings);
                                shareButton.setImageResource(R.mipmap.icon_account_fragment_share);
                                nameTv.setTextColor(getResources().getColor(R.color.lsq_color_black, null));
                                subTitleTv.setTextColor(getResources().getColor(R.color.lsq_color_black, null));
                                tvAccountFragmentDescTitle.setTextColor(getResources().getColor(R.color.lsq_color_black, null));

                                break;
                        }
                        collect_num_tv.setText(member.getShouCangNum() + "");
                        zan_num_tv.setText(member.getZanGuoNum() + "");
                        ImageLoader.INSTANCE.displayImage(member.getLevelImg(), userIcon);
                        // The subtitle joins city, restaurant name and occupation with separators,
                        // and skips an empty city or restaurant name.
                        SpanUtils spanUtils = new SpanUtils();
                        if (!StringUtil.isEmpty(member.getCity())) {
                            spanUtils.append(member.getCity() + " · ");
                        }

                        if (!StringUtil.isEmpty(member.getRstName())) {
                            spanUtils.append(member.getRstName() + " · ");
                        }
                        subTitleTv.setText(spanUtils.append(member.getOccupationName()).create());
                        // The tab section runs on the first load or on a forced refresh; a plain
                        // resume with an existing adapter only updates the header.
                        if (mineAdapter == null || needFresh) {
                            if (isAdded()) {
                                isOnCreateViewCalled = true;
                                // Tab labels carry their counts; the recipe tab is added only when
                                // the recipe count is non-zero, giving three or four tabs.
                                List<String> list = new ArrayList<>();
                                if (member.getReceipeNum() != 0) {
                                    list.add("菜谱 " + getFormatNum(member.getReceipeNum()));
                                }
                                list.add("帖子 " + getFormatNum(member.getContentNum()));
                                list.add("收藏 " + getFormatNum(member.getCollectNum()));
                                // The liked tab counts likes on recipes and posts together.
                                list.add("赞过 " + getFormatNum(member.getReceipeZanNum() + member.getContentZanNum()));
                                // A new adapter is built only when the number of tabs changes, for
                                // example when the first recipe appears; otherwise the existing
                                // pages keep their state.
                                if (mineAdapter == null || mineAdapter.getCount() != list.size()) {
                                    mineAdapter = new AccountUserAdapter(getChildFragmentManager(), member, list, smartRefreshLayout);
                                    // Keeping every page alive lets the index-based
                                    // getCurrentFragment calls below and in the listeners reach
                                    // pages the user has not opened.
                                    mViewPager.setOffscreenPageLimit(list.size());
                                    mViewPager.setAdapter(mineAdapter);
                                    currentPosition = currentPosition < list.size() ? currentPosition : 0;//防止currentPosition越界导致报错
                                    // Tabs are rebuilt by hand with the custom tab_item view,
                                    // because changeTabTextStyle looks up R.id.tab_tv inside the
                                    // custom view.
                                    tabLayout.removeAllTabs();
                                    for (int i = 0; i < list.size(); i++) {
                                        TabLayout.Tab tab = tabLayout.newTab();
                                        View tabItem = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
                                        ((TextView) tabItem.findViewById(R.id.tab_tv)).setText(list.get(i));
                                        tab.setCustomView(tabItem);
                                        tabLayout.addTab(tab);
                                    }
                                    // Runs after the tabs exist, so the resulting page-selection
                                    // callback can select the matching tab.
                                    mViewPager.setCurrentItem(currentPosition);
                                    // Reads TabLayout.Tab's private "view" field by reflection to
                                    // replace the tab's click handling, so a tap moves the pager
                                    // only when the tapped index differs from currentPosition.
                                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                                        // A missing tab returns from the whole callback, so the
                                        // child-fragment setup at the end is skipped for this
                                        // response.
                                        if (null == tab) {
                                            return;
                                        }
                                        Class<?> clazz = tab.getClass();
                                        try {
                                            // If the field lookup or cast fails, the exception is
                                            // printed and that tab keeps the default TabLayout
                                            // click handling.
                                            Field tabViewField = clazz.getDeclaredField("view");
                                            tabViewField.setAccessible(true);
                                            TabLayout.TabView tabViewValue = (TabLayout.TabView) tabViewField.get(tab);
                                            if (null == tabViewValue) {
                                                return;
                                            }
                                            int finalI = i;
                                            tabViewValue.setOnClickListener(view -> {
                                                NBSActionInstrumentation.onClickEventEnter(view);
                                                if (finalI != currentPosition) {
                                                    AccountFragment.this.currentPosition = finalI;
                                                    mViewPager.setCurrentItem(currentPosition);
                                                }
                                                NBSActionInstrumentation.onClickEventExit();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Same tab count: only the tab labels are rewritten, and only
                                    // the visible page is asked to refresh its data.
                                    for (int i = 0; i < mineAdapter.getCount(); i++) {
                                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                                        // Returning here also skips the child-fragment setup that
                                        // follows.
                                        if (tab == null) {
                                            return;
                                        }
                                        View tabView = tab.view.findViewById(R.id.tab_tv);
                                        if(tabView==null){
                                            return;
                                        }
                                        ((TextView) tabView).setText(list.get(i));
                                    }
                                    // Only the visible page is refreshed, because the other pages
                                    // refresh through firstLoadData when the user selects them.
                                    mineAdapter.getCurrentFragment(mViewPager.getCurrentItem()).refreshData();
                                }
                                // The casts follow the tab order. Without recipes, page 0 is posts
                                // and pages 1 and 2 are collection-type; with recipes, page 1 is
                                // posts and pages 2 and 3 are collection-type. The draft count
                                // always goes to the post fragment.
                                if (member.getReceipeNum() == 0) { //当第一个tab 是 帖子
                                    ((AccountUserPostFragment) mineAdapter.getCurrentFragment(0)).firstLoadData();
                                    ((AccountUserPostFragment) mineAdapter.getCurrentFragment(0)).setDraftNumber(member.getDraftNum());
                                    ((AccountUserCollectionFragment) mineAdapter.getCurrentFragment(1)).resetMember(member);
                                    ((AccountUserCollectionFragment) mineAdapter.getCurrentFragment(2)).resetMember(member);
                                } else {
                                    ((AccountUserPostFragment) mineAdapter.getCurrentFragment(1)).setDraftNumber(member.getDraftNum());
                                    ((AccountUserCollectionFragment) mineAdapter.getCurrentFragment(2)).resetMember(member);
                                    ((AccountUserCollectionFragment) mineAdapter.getCurrentFragment(3)).resetMember(member);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a tab_item view whose label is copied from the tab at index i.
     */
    private View getTabView(int i) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tab_item, null);
        ((TextView) v.findViewById(R.id.tab_tv)).setText(tabLayout.getTabAt(i).getText());
        return v;
    }

    /**
     * Binds the banner to the ad items; each item is an ImageResponse, and displayImage loads its
     * image only while the fragment is attached.
     */
    private void setAdUrls(Banner banner, List<ImageResponse> items) {
        banner.autoReady(items, new IBannerImageLoader() {
            @Override
            public ImageView createImageViewView(Context context) {
                return null;
            }

            @Override
            public void displayImage(Context context, ImageView imageView, Object url) {
                // Guarded because image loading uses getActivity(), which is null once the
                // fragment is detached.
                if (isAdded()) {
                    ImageResponse strImageBean = (ImageResponse) url;
                    ImageLoader.INSTANCE.displayImage(getActivity(), strImageBean.getImage(), imageView);
                }

            }
        }, (i, url) -> {
            // Click handling looks the item up in the images field by index, logs the click with
            // title and position, and then routes by link type, link and mini-program id.
            ImageResponse data = images.get(i);
            Application.APP.get().sentEvent(mCategory, "Click", "A::" + "我的" + ":" + "Banner" + "_B::" + data.getTitle() + "_C::" + "" + "_D::" + i + "_E::" + "" + "_F::" + "" + "_G::" + "Banner详情点击");
            JumpUtil.judgeJump(banner, data.getLinkType(), data.getLink(), data.getMinProgramId());
            data.getLinkType();
        });
    }

    /**
     * Delegates count formatting to the shared Kotlin helper, with null for its second argument.
     */
    private String getFormatNum(int num) {
        return TextViewKtxKt.convertNumToStrUnitSmall(num, null);
    }

    @OnClick(R.id.cl_chushifu)
    public void onClickChushifu(View view) {
        Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "领厨师服");
        startActivity(new Intent(getContext(), QBInviteActivity.class));

    }

    @OnClick(R.id.btnAccountFragmentEditCreate)
    public void onClickEditCreate(View view) {
        // With no arguments yet, neither profile response has arrived, so the user gets the same
        // locked toast as a low-level user.
        if (getArguments() == null) {
            ZToast.toast("达到Lv5解锁");
            return;
        }
        // Creators open the creator page regardless of level; everyone else needs level 5 or
        // higher, with level defaulting to 0 when unknown.
        boolean isKol = getArguments().getBoolean(CONST.IntentKey.KEY_5, false);
        if (isKol) {
            jumpEditCreateWebviewActivity();
        } else {
            int level = getArguments().getInt(CONST.IntentKey.KEY_3, 0);
            if (level < 5) {
                ZToast.toast("达到Lv5解锁");
            } else {
                jumpEditCreateWebviewActivity();
            }
        }
    }
    /**
     * Assumes non-null arguments, which holds on both paths from onClickEditCreate. The bind flag
     * is "1" when a mobile number was stored and "0" otherwise.
     */
    private void jumpEditCreateWebviewActivity(){
        String tels = getArguments().getString(CONST.IntentKey.KEY_4, "");
        tels = TextUtils.isEmpty(tels) ? "0" : "1";
        Intent intent = new Intent(getContext(), WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://creator.example/index.html?aid=" + ZPreference.getUserId() + "&bind=" + tels);
        intent.putExtra("ACTIVITY_NAME", "创作者中心");
        intent.putExtra("isSpecial1", true);
        startActivity(intent);
    }

    /**
     * One handler for both level entries; the view id picks which analytics label is sent, and
     * both then open the level privileges screen.
     */
    @OnClick({R.id.btnAccountFragmentLevel, R.id.tvAccountFragmentLevelRight})
    public void onClickLevel(View view) {
        if (view.getId() == R.id.tvAccountFragmentLevel) {
            Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "等级特权");
        } else {
            Application.APP.get().sentEvent(mCategory, "Click", "A::" + "NavButton" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "厨值");
        }
        startActivity(new Intent(getContext(), LevelPrivilegesActivity.class));
    }

    /**
     * The task entry asks the server where to go, so nothing happens until the sign request
     * succeeds.
     */
    @OnClick({R.id.btnAccountFragmentTask})
    public void onClickTask(View view) {
        Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "挑战任务");
        Map data = ZR.getDataMap();
        APIClient.getInstance().apiInterface.qbAdamMemberUserSign(data).enqueue(
                new ZCallBack<RespBody<QbAdamMemberUserSign>>() {
                    @Override
                    public void callBack(RespBody<QbAdamMemberUserSign> response) {
                        if (!fail) {
                            // With a red packet, type 1 opens the challenges screen, type 2
                            // follows the returned link, and any other type shows the raw type in
                            // a toast; without one, challenges always open.
                            if (response.data.getReadPack()) {
                                switch (response.data.getType()) {
                                    case 1:
                                        startActivity(new Intent(getContext(), ChallengesActivity.class));

                                        break;
                                    case 2:
                                        JumpUtil.judgeJump(AccountFragment.this.view, response.data.getLinkType(), response.data.getUrl(), "");
                                        break;
                                    default:
                                        ZToast.toast("qbAdamMemberUserSign 返回 type =" + response.data.getType());
                                        break;
                                }

                            } else {
                                startActivity(new Intent(getContext(), ChallengesActivity.class));
                            }
                        }
                    }
                }
        );
    }

    /**
     * Shared handler for the buttons wired in onViewCreated; each case sends its own analytics
     * event before opening its screen.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Cleared on every click routed here, before the screen it opens is shown.
        needRefresh = false;
        switch (v.getId()) {
            case R.id.chuzhi_layout: {
                Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "挑战任务");
                startActivity(new Intent(getContext(), ChallengesActivity.class));
                break;
            }
            case R.id.fans_button:
                Application.APP.get().sentEvent(mCategory, "Click", "A::" + "NavButton" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "粉丝");
                startActivity(new Intent(getContext(), FansActivity.class));
                break;
            case R.id.follow_button:
                Application.APP.get().sentEvent(mCategory, "Click", "A::" + "NavButton" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "关注");
                startActivity(new Intent(getContext(), FollowingActivity.class));
                break;
            // The collapsed and expanded headers each have their own settings and share buttons,
            // so both ids map to the same action.
            case R.id.setting_iv1:
            case R.id.setting_iv:
                Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "设置");
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.share_button1:
            case R.id.share_button:
                Application.APP.get().sentEvent(mCategory, "Share", "A::" + "HeaderButton" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "分享");
                // The dialog passes the chosen channel index to shareMyOwn.
                new ShareDialog(getContext(), this::shareMyOwn).show();
                break;
            case R.id.user_iv:
                Application.APP.get().sentEvent(mCategory, "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + ZPreference.getUserId() + "_G::" + "厨师头像点击");
                startActivity(new Intent(getContext(), EditInfoActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Creates the custom view when the tab has none, so the R.id.tab_tv lookup always has a view
     * to search.
     */
    private void changeTabTextStyle(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null)
            tab.setCustomView(R.layout.tab_item);
        TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
        if (isSelected) {
            textView.setTextAppearance(R.style.tab_text_size_bold);
        } else {
            textView.setTextAppearance(R.style.tab_text_size_normal);
        }
    }

    /**
     * Inner class so it can reach mineAdapter. On each "DELETE" broadcast it refreshes only page
     * 0, and it does nothing before the adapter exists.
     */
    class DeleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, data);
            if (null != mineAdapter) {
                Logger.d("onReceiver");
                mineAdapter.getCurrentFragment(0).refreshData();
            }
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment",this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.evvotia.cheftalk.fragment.AccountFragment");
    }

    /**
     * Forwards visibility changes to both tracing hooks around the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
