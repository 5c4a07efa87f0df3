/*
 * Hosts the app's four-page main screen (home, community, messages, account) in a ViewPager and
 * runs the pop-ups that compete for it. onCreate builds the pages, fetches startup data and queues
 * delayed jumps taken from intent extras or the clipboard. After that, EventBus messages from the
 * fragments drive the ad chain, the not-found notice, the back-to-top tab state and the
 * satisfaction panel. Daily or per-user preference flags decide which dialogs may appear, and
 * atomic flags keep them from overlapping. Each dialog stops the publish count-down while it is
 * shown and restarts it for the current page when it closes.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.ReNewCompanyActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.shop.ReNewShopActivity;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefActivity;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageFragment;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageNotFoundDialogMsg;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageShowSatisfactionMsg;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePagerSlideTopMsg;
import com.evvotia.cheftalk.activity.qb.module.homePage.ShowAdDialogEventMsg;
import com.evvotia.cheftalk.activity.qb.module.homePage.ShowGuideMsgEvent;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteActivity;
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.activity.qb.util.publishCountDown.PublishCountDownUtil;
import com.evvotia.cheftalk.activity.qbOther.main.UserFeedBackPopData;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.fragment.AccountFragment;
import com.evvotia.cheftalk.fragment.ChuShiShuoFragment;
import com.evvotia.cheftalk.fragment.MessageFragment;
import com.evvotia.cheftalk.interf.LoginCallback;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.ImageResponse;
import com.evvotia.cheftalk.resp.MessageState;
import com.evvotia.cheftalk.resp.NewCanTingRequest;
import com.evvotia.cheftalk.resp.OpenNoticeRequest;
import com.evvotia.cheftalk.resp.PointDetailResponse;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class MainActivity extends PermissionBaseActivity {

    private static final String TAG = "MainActivity";

    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    public NBSTraceUnit _nbs_trace;
    /**
     * ButterKnife fills these bound views in the ButterKnife.bind call in onCreate, which runs
     * after setContentView; any code placed before that call would see null here.
     */
    @BindView(R.id.first_page_title_tv)
    TextView chushishuoTv;
    @BindView(R.id.my_page_title_tv)
    TextView myTv;
    @BindView(R.id.xiaoxi_page_title_tv)
    TextView xiaoxiTv;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.view_pager)
    ViewPager zViewPager;
    @BindView(R.id.view_fa_bu)
    ImageView viewFabu;
    @BindView(R.id.xiaoxi_red)
    public TextView xiaoxiRed;
    @BindView(R.id.tv_home_page2)
    TextView tvHomePage2;
    /**
     * backPressHandler is created lazily by onBackPressed and reused on later presses to clear the
     * exit flag after two seconds.
     */
    Handler handler2, backPressHandler;
    boolean hasFocus, started, showed;
    /**
     * Page order is a contract for the whole class: index 0 is cast to HomePageFragment, 1 to
     * ChuShiShuoFragment, 2 to MessageFragment and 3 to AccountFragment, and the adapter reports a
     * fixed count of 4. Reordering this list means changing every cast and every setCurrentItem
     * number below.
     */
    List<Fragment> mFragments = new ArrayList<>();
    AlertDialog openAppDetDialog = null;
    /**
     * True only during the two seconds after a first back press; a second press inside that window
     * ends the process.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean noNeedGA;
    /**
     * Holds the page that setFragmentPosition highlighted last, so that it can restore that tab's
     * normal look before highlighting the new one. It starts at 0, which matches the pager's first
     * page.
     */
    private int lastIndex;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.viewStubBg)
    View viewStubBg;
    /**
     * Cleared only by the isShowChannel branch in onCreate. When it is false, that launch skips
     * the shop check, the policy dialog and the ad fetch, and falls through to the
     * notification-guide branch.
     */
    private boolean requestAd = true;
    /**
     * Set by every ShowAdDialogEventMsg, whatever its isShow value. From then on, each onResume
     * retries the ad chain.
     */
    private AtomicBoolean guideShowComplete = new AtomicBoolean(false);
    /**
     * Keeps showDialog from starting a second ad chain while one is open; showDialog explains when
     * it is left set.
     */
    private AtomicBoolean adDialogIsShow = new AtomicBoolean(false);
    private AtomicBoolean onAdPause = new AtomicBoolean(false);
    /**
     * The dialog reference and onHomePageNotFoundDialogShow are cleared together in the dismiss
     * listener, and both are checked before a new notice is built.
     */
    private Dialog mHomePageNotFoundDialog = null;
    private AtomicBoolean onHomePageNotFoundDialogShow = new AtomicBoolean(false);
    /**
     * Filled by the ad-list request in onCreate, which replaces any earlier content. It stays
     * empty while that request is pending or when it fails, and showDialog then finds nothing at
     * index 0.
     */
    List<ImageResponse> adDialogList = new ArrayList<>(0);
    /**
     * Set when either feedback panel is built and never cleared in this class, so the panel
     * appears at most once per activity instance. This also keeps viewStub.inflate, which a
     * ViewStub allows only once, from running a second time.
     */
    private AtomicBoolean onShowSatisfactionDialogShow = new AtomicBoolean(false);
    /**
     * True while a userFeedBackPopData request is in flight. It is cleared at the start of that
     * request's callback and again when a panel is built, so new triggers that arrive meanwhile
     * are dropped, not queued.
     */
    private AtomicBoolean onShowSatisfactionDialogShowRequest = new AtomicBoolean(false);

    public boolean isShowChannel() {
        return TextUtils.equals("oppo", "tecent") && !TextUtils.equals("0", "0")
                && !ZPreference.pref.getBoolean("CHANNEL82", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the trace that activityCreateEndIns closes at the end of this method.
        NBSTraceEngine.startTracing(getClass().getName());//开始追踪,
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Stores the time of every onCreate under KEY_11.
        ZPreference.put(CONST.PrefKey.KEY_11, System.currentTimeMillis());
        // When isShowChannel() is true, this launch turns off the ad request, stores CHANNEL82 so
        // the check fails on later launches, and calls JumpUtil with link type 0 and empty
        // strings.
        if (isShowChannel()) {
            requestAd = false;
            ZPreference.put("CHANNEL82", true);
            JumpUtil.judgeJump(new View(this), Integer.parseInt("0"), "", "");
        }

        /*首次登录标识*/
        int first = ZPreference.pref.getInt(CONST.PrefKey.KEY_4 + ZPreference.getUserId(), -1);
        // The per-user launch counter under KEY_4 plus the user id moves -1 → 1 → 2 and then stays
        // at 2. A user's first onCreate writes 1 and the second writes 2. onShowSatisfactionDialog
        // requires 2, so the satisfaction panel can appear from a user's second launch on.
        if (first == -1) {
            ZPreference.put(CONST.PrefKey.KEY_4 + ZPreference.getUserId(), 1);
        } else if (first == 1) {
            ZPreference.put(CONST.PrefKey.KEY_4 + ZPreference.getUserId(), 2);
        }
        // Must come after setContentView, because binding looks the views up in the layout that
        // call inflated.
        ButterKnife.bind(this);

        ChuShiShuoFragment chuShiShuoFragment = new ChuShiShuoFragment();

        // Inserted at explicit indexes so that the list order matches the page numbers used by
        // jumpToPage, the tab handlers and the casts in the EventBus handlers.
        mFragments.add(0, HomePageFragment.Companion.newInstance());
        mFragments.add(1, chuShiShuoFragment);


        MessageFragment messageFragment = new MessageFragment();


        AccountFragment accountFragment = new AccountFragment();
        // AccountFragment gets an empty arguments bundle, so any reads of its arguments find a
        // bundle rather than null.
        accountFragment.setArguments(new Bundle());

        mFragments.add(2, messageFragment);
        mFragments.add(3, accountFragment);


        LinearGradient shader = new LinearGradient(0, 0, 0, new TextView(this).getPaint().getTextSize(), getResources().getColor(android.R.color.white), getResources().getColor(android.R.color.black), Shader.TileMode.CLAMP);

        StatusbarUtil.immersive(this, Color.BLACK, 0.0f);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED and the others stop at STARTED.
        zViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments));
        // The limit equals the page count, so once the four fragments are created they stay
        // attached while the user swipes. The direct calls into mFragments elsewhere therefore
        // reach fragments that still have their views.
        zViewPager.setOffscreenPageLimit(mFragments.size());
        zViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                setFragmentPosition(position);
                startPublishCountDown();
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts the unread-count and share-link requests. Neither request affects the dialog
        // logic that follows.
        initData();

        boolean hasPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Reports an enabled-notifications state to the server on every launch where the system
        // allows notifications. Both callbacks are empty, so the response and any failure are
        // ignored.
        if (hasPermission) {
            APIClient.getInstance().apiInterface.openNotice(new OpenNoticeRequest()).enqueue(new Callback<RespBody>() {
                @Override
                public void onResponse(Call<RespBody> call, Response<RespBody> response) {

                }

                @Override
                public void onFailure(Call<RespBody> call, Throwable t) {

                }
            });
        }

        // The launch counter under KEY_2 is read before the branches and incremented once after
        // them. On the very first launch showNotice is 0, so the notification guide cannot appear;
        // on the second launch it is 1 and the guide becomes eligible.
        int showNotice = ZPreference.pref.getInt(CONST.PrefKey.KEY_2, 0);

        // The date-keyed flag is today's date plus "adDialog", so it resets each calendar day. The
        // shop check, policy dialog and ad fetch run when no ad list has been fetched today, or at
        // any launch while the policy is not yet agreed. Only when neither holds does the
        // notification-guide branch get a chance.
        if (requestAd && (ZPreference.pref.getBoolean(DateTime.now().toString("yyyy-MM-dd") + "adDialog", true)
                || !ZPreference.pref.getBoolean("AGREE_POLICY", false))) {
            // The shop-status check runs at most until one dialog has been shown today. The flag
            // is set to false only when the dialog is built, so a failed request, or a status
            // other than 1 or 3, leaves the check active for the next launch that day.
            if (ZPreference.pref.getBoolean(DateTime.now().toString("yyyy-MM-dd") + "checkCanting", true)) {
                APIClient.getInstance().apiInterface.checkNewShopStatus(new BaseRequest()).enqueue(new ZCallBack<RespBody<NewCanTingRequest>>() {
                    @Override
                    public void callBack(RespBody<NewCanTingRequest> response) {
                        try {
                            // fail and data are checked first, because all later reads go through
                            // res; any exception below is printed and the launch carries on
                            // without the dialog.
                            if (fail || response.data == null) {
                                return;
                            } else {
                                NewCanTingRequest res = response.data;
                                // Only audit statuses 1 and 3 produce a dialog. For example,
                                // status 2 returns here and leaves today's flag untouched.
                                if (res.getAuditStatus() != 1 && res.getAuditStatus() != 3) {
                                    return;
                                } else {
                                    ZPreference.put(DateTime.now().toString("yyyy-MM-dd") + "checkCanting", false);
                                    Dialog canTingDialog = new Dialog(MainActivity.this, R.style.custom_dialog_style);
                                    canTingDialog.setContentView(R.layout.dialog_custom);
                                    canTingDialog.setCanceledOnTouchOutside(false);
                                    canTingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    TextView title = canTingDialog.findViewById(R.id.title_tv);


                                    Button cancelBt = canTingDialog.findViewById(R.id.cancel_bt);
                                    cancelBt.setText("关闭");

                                    Button confirmBt = canTingDialog.findViewById(R.id.confirm_bt);
                                    confirmBt.setText("前往修改");

                                    // Status 3 picks the closed-shop wording and any other shown
                                    // status (1) picks the address wording; occupation 15 switches
                                    // each to the company variant. For example, status 1 with
                                    // occupation 15 gives the company address message.
                                    title.setText(
                                            res.getAuditStatus() == 3 ? (res.getOccupation() == 15 ? "经核实您提交的公司已关店\n请重新编辑提交" : "经核实您提交的餐厅已关店\n请重新编辑提交") :
                                                    (res.getOccupation() == 15 ? "您的公司信息地址异常\n请修改后重新提交" : "您的餐厅信息地址异常\n请修改后重新提交")
                                    );

                                    cancelBt.setOnClickListener(v1 -> {
                                        NBSActionInstrumentation.onClickEventEnter(v1);
                                        canTingDialog.dismiss();
                                        NBSActionInstrumentation.onClickEventExit();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                                    });


                                    // The route mirrors the title. Status 3 opens
                                    // EditInfoActivity, and status 1 opens ReNewCompanyActivity
                                    // for occupation 15 or ReNewShopActivity otherwise; each
                                    // receives the whole NewCanTingRequest under NEW_CANTING.
                                    confirmBt.setOnClickListener(v1 -> {

                                        if (res.getAuditStatus() == 3) {
                                            startActivity(new Intent(MainActivity.this, EditInfoActivity.class).putExtra("NEW_CANTING", res));
                                        } else {
                                            if (res.getOccupation() == 15) {
                                                startActivity(new Intent(MainActivity.this, ReNewCompanyActivity.class).putExtra("NEW_CANTING", res));
                                            } else {
                                                startActivity(new Intent(MainActivity.this, ReNewShopActivity.class).putExtra("NEW_CANTING", res));
                                            }
                                        }
                                        canTingDialog.dismiss();
                                        NBSActionInstrumentation.onClickEventExit();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                                    });


                                    canTingDialog.show();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The agreement dialog is built on every launch that reaches this block until
            // AGREE_POLICY is stored. It cannot be dismissed by touching outside.
            if (!ZPreference.pref.getBoolean("AGREE_POLICY", false)) {
                Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
                dialog.setContentView(R.layout.dialog_policy_agree_custom);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView title = dialog.findViewById(R.id.title_tv);

                TextView agreeMsg = dialog.findViewById(R.id.content_tv);

                SpannableStringBuilder str = new SpannableStringBuilder();

                str.append("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，" +
                        "包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、" +
                        "操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。" +
                        "你可阅读“用户协议”和“隐私政策”了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

                // The span offsets 113–117 and 119–124 are fixed character positions in the text
                // appended above. Any edit to that text shifts which characters open each page, so
                // the offsets must be changed with it.
                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget);
                        Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
                        intent.putExtra("WEB_URL", "https://community.example/h5/#/protocol");
                        intent.putExtra("ACTIVITY_NAME", "群厨会用户协议");
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, 113, 117, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                str.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget);
                        Intent intent = new Intent(MainActivity.this, WebviewActivity.class);
                        intent.putExtra("WEB_URL", "https://community.example/h5/#/protocol-wan");
                        intent.putExtra("ACTIVITY_NAME", "隐私政策");
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }, 119, 124, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
                // transparent highlight color keeps a tap from painting a colored block over the
                // link.
                agreeMsg.setMovementMethod(LinkMovementMethod.getInstance());
                agreeMsg.setHighlightColor(Color.TRANSPARENT);
                agreeMsg.setText(str);

                TextView cancelBt = dialog.findViewById(R.id.cancel_bt);

                TextView confirmBt = dialog.findViewById(R.id.confirm_bt);

                title.setText("用户协议与隐私保护");


                // Declining closes this activity without storing AGREE_POLICY, so the same dialog
                // is shown again on the next launch.
                cancelBt.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });


                // AGREE_POLICY is stored only here. Once it is true, later launches skip this
                // dialog, and the ad branch then depends only on the daily flag.
                confirmBt.setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    ZPreference.put("AGREE_POLICY", true);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Exceptions from show() are swallowed, so the launch continues without the
                // dialog.
                try {
                    dialog.show();
                } catch (Exception ignored) {

                }

            }
            Logger.i("首次首页弹窗,发起请求");
            // Runs in the same launch as the policy dialog; it does not wait for the user to
            // agree. The result is only stored in adDialogList. Display waits for
            // ShowAdDialogEventMsg or a later onResume.
            APIClient.getInstance().apiInterface.adActivityNewList(new BaseRequest()).enqueue(new ZCallBack<RespBody<List<ImageResponse>>>() {
                @Override
                public void callBack(RespBody<List<ImageResponse>> response) {
                    try {
                        if (fail) {
                            return;
                        }
                        Logger.i("首次首页弹窗,获取结果:" + new Gson().toJson(response.data));
                        // The daily flag is written before the list is replaced, so a successful
                        // fetch blocks further fetches for the rest of the day, even if the ads
                        // are never displayed.
                        ZPreference.put(DateTime.now().toString("yyyy-MM-dd") + "adDialog", false);
                        adDialogList.clear();
                        adDialogList.addAll(response.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()
                && ZPreference.pref.getBoolean(DateTime.now().toString("yyyy-MM-dd") + "notice", true) && showNotice > 0) {
            // The notification guide appears only when notifications are disabled, it has not been
            // shown today and this is not the first launch. It logs a view event before the dialog
            // is built.
            Application.APP.get().sentEvent("CommonPopup_ChefApp_900074", "View", "A::消息推送引导弹窗_B::_C::_D::_E::_F::_G::弹窗展示");
            // The daily flag is written before the dialog is shown, so it counts as shown even if
            // show() throws or the user ignores it.
            ZPreference.put(DateTime.now().toString("yyyy-MM-dd") + "notice", false);
            Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_notice_custom);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View cancelLayout = dialog.findViewById(R.id.cancel_bt);
            View confirmLayout = dialog.findViewById(R.id.confirm_bt);
            cancelLayout.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent("CommonPopup_ChefApp_900074", "Close", "A::消息推送引导弹窗_B::_C::_D::_E::_F::_G::关闭");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Opens the system app-details screen for this package. FLAG_ACTIVITY_NEW_TASK is
            // added to the intent, and the server is told notifications are on before the user has
            // actually changed anything there; that request's result is ignored.
            confirmLayout.setOnClickListener(v -> {
                Application.APP.get().sentEvent("CommonPopup_ChefApp_900074", "Click", "A::消息推送引导弹窗_B::_C::_D::_E::_F::_G::去开启");
                dialog.dismiss();
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
                APIClient.getInstance().apiInterface.openNotice(new OpenNoticeRequest()).enqueue(new ZCallBack<RespBody>() {
                    @Override
                    public void callBack(RespBody response) {
                    }
                });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            try {
                dialog.show();
            } catch (Exception ignored) {

            }
        }
        // Runs on every launch, whichever branch was taken, so showNotice counts onCreate calls.
        ZPreference.put(CONST.PrefKey.KEY_2, showNotice + 1);
        /*机器推送跳转*/
        String less = getIntent().getStringExtra("less");
        // The push target is read from the launch intent now. It is used after 1500 ms, once
        // onCreate has returned and the pager has had time to attach its fragments, because
        // jumpToPage reaches into the fragments' inner pagers.
        String main = getIntent().getStringExtra("main");
        new Handler().postDelayed(() -> {
            jumpToPage(less, main);
        }, 1500);


        chushishuoTv.setText("首页");
        tvHomePage2.setTag("社区");

        // The deep-link argument is handled 500 ms after creation, before the push jump at 1500
        // ms, so when both are present the later push jump decides the final page.
        new Handler().postDelayed(() -> {
            String scheme = "";
            if (getIntent() != null) {
                Log.i("scheme日志","获取Extra中的scheme");
                scheme = getIntent().getStringExtra(CONST.IntentKey.SCHEME);
            }
            // A scheme passed as an intent extra takes precedence; the clipboard text is used only
            // when the extra is missing or empty.
            if (StringUtil.isEmpty(scheme)) {
                Log.i("scheme日志","获取剪切板的scheme");
                scheme = TextViewKtxKt.getCopy(this);
            }
            // Text without the substring "argument" is ignored, so unrelated clipboard content is
            // neither parsed nor cleared.
            if(StringUtil.isEmpty(scheme) || scheme.indexOf("argument")<0){
                return;
            }
            Log.i("scheme日志","获取参数");
            Uri uri = Uri.parse(scheme);
            String code = uri.getQueryParameter("code");
            String link = uri.getQueryParameter("link");
            String linkType = uri.getQueryParameter("linkType");
            String inviteAid = uri.getQueryParameter("inviteAid");

            // The open event is reported with action 1 and the device id, whether or not a jump
            // follows. Missing query parameters are sent as null values.
            Map<String, Object> map = ZR.getDataMap();
            map.put("action", 1);
            map.put("link", link);
            map.put("linkType", linkType);
            map.put("code", code);
            map.put("inviteAid", inviteAid);
            map.put("uuid", ZR.getIMEIDeviceId(this));
            APIClient.getInstance().apiInterface.pointDetail(map).enqueue(new ZCallBack<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                }
            });
            // Returning here skips the clearing at the end, so the same extra or clipboard text is
            // read and reported again on a later onCreate.
            if (StringUtil.isEmpty(linkType)) {
                // 没有 linkType 不做判断跳转
                return;
            }
            Log.i("scheme日志","有linkType 做判断跳转");
            try {
                // A linkType that is not an integer throws NumberFormatException, which is
                // printed. Execution then continues to the clearing steps, so bad input is still
                // consumed. For a query with linkType=3 and link=abc, judgeJump receives 3 and
                // abc.
                JumpUtil.judgeJump(new View(MainActivity.this), Integer.parseInt(linkType), link, "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The extra and the clipboard are both cleared, so whichever source supplied the
            // scheme cannot trigger the same jump twice.
            getIntent().putExtra(CONST.IntentKey.SCHEME, "");
            TextViewKtxKt.clearClipboard(this);

        }, 500);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Shows ad i from the list and, on close or tap, calls itself with i + 1, so ads appear one
     * after another as a chain. For a list of two, the calls go 0 → 1 → 2. The call for 2 finds i
     * past the end with i != 0 and returns with adDialogIsShow still true, so later calls from
     * onResume or the event stop at the first check and the chain plays once per activity.
     */
    private void showDialog(List<ImageResponse> response, int i) {

        // Blocks a second chain while one is running. It is set before the list checks, so the
        // checks below must release it themselves.
        if (adDialogIsShow.get()) {
            return;
        }
        adDialogIsShow.set(true);

        // An empty list at i == 0 releases the flag, so a call after the ad request has filled the
        // list can still start the chain.
        if (response.size() - 1 < i) {
            if (i == 0) {
                adDialogIsShow.set(false);
            }
            return;
        }
        // When the user is off the home page, the chain stops and the count-down for the current
        // page resumes. At i == 0 the flag is released so a later resume can try again.
        if (response.size() - 1 < i || zViewPager.getCurrentItem() != 0) {
            if (i == 0) {
                adDialogIsShow.set(false);
            }
            startPublishCountDown();
            return;
        }
        ImageResponse imageResponse = response.get(i);
        // A null entry or one without an image ends the chain here; only the count-down is
        // restarted.
        if (imageResponse == null || StringUtil.isEmpty(imageResponse.getImage())) {
            startPublishCountDown();
            return;
        }
        // The count-down is paused while an ad covers the page and resumes through the chain's
        // exit paths above.
        PublishCountDownUtil.stop();
        Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_ad);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView icon = dialog.findViewById(R.id.title_layout);
        View closeBt = dialog.findViewById(R.id.share_button);

        // Closing reports the ad with dataStatus 0, releases the flag, dismisses this dialog and
        // moves on to the next entry.
        closeBt.setOnClickListener(v -> {
            Application.APP.get().sentEvent("CommonPopup_ChefApp_900074", "Close", "A::开屏活动引导弹窗_B::" + imageResponse.getTitle() + "_C::_D::_E::_F::_G::弹窗关闭");
            Map<String, Object> map = ZR.getDataMap();
            map.put("dataStatus", 0);
            map.put("position", imageResponse.getPosition());
            map.put("link", imageResponse.getLink());
            map.put("image", imageResponse.getImage());
            map.put("linkType", imageResponse.getLinkType());
            map.put("minProgramId", imageResponse.getMinProgramId());
            map.put("cipherText", imageResponse.getCipherText());
            APIClient.getInstance().apiInterface.adLog(map).enqueue(new ZCallBack<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                }
            });
            adDialogIsShow.set(false);
            dialog.dismiss();
            showDialog(response, i + 1);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Tapping reports the ad with dataStatus 1 and follows its link through JumpUtil. It then
        // continues the chain just as closing does, so the next ad can open over the screen the
        // link leads to.
        icon.setOnClickListener(v -> {
            Application.APP.get().sentEvent("CommonPopup_ChefApp_900074", "Click", "A::开屏活动引导弹窗_B::" + imageResponse.getTitle() + "_C::_D::_E::_F::_G::弹窗详情点击");


            Map<String, Object> map = ZR.getDataMap();
            map.put("dataStatus", 1);
            map.put("position", imageResponse.getPosition());
            map.put("link", imageResponse.getLink());
            map.put("image", imageResponse.getImage());
            map.put("linkType", imageResponse.getLinkType());
            map.put("minProgramId", imageResponse.getMinProgramId());
            map.put("cipherText", imageResponse.getCipherText());
            APIClient.getInstance().apiInterface.adLog(map).enqueue(new ZCallBack<RespBody>() {
                @Override
                public void callBack(RespBody response) {

                }
            });
            JumpUtil.judgeJump(v, imageResponse.getLinkType(), imageResponse.getLink(), imageResponse.getMinProgramId());
            adDialogIsShow.set(false);
            dialog.dismiss();
            showDialog(response, i + 1);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The image is loaded with the application context, no disk cache, center crop and
        // 20-pixel rounded corners.
        Glide.with(icon.getContext().getApplicationContext()).load(response.get(i).getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().transform(new RoundedCorners(20))).into(icon);
        dialog.show();
        // The view event is sent after show(), one per ad actually displayed.
        Application.APP.get().sentEvent("CommonPopup_ChefApp_900074", "View", "A::开屏活动引导弹窗_B::" + imageResponse.getTitle() + "_C::_D::_E::_F::_G::弹窗展示");

    }

    /**
     * Maps a push target pair (main, less) to a page and, for some targets, a tab inside that
     * page's fragment. For example, main "talk" with less "circle" selects page 1 and inner tab 3,
     * and main "msg" with less "notice" selects page 2 and inner tab 3. Pairs not listed change
     * nothing.
     */
    private void jumpToPage(String less, String main) {
        // Null or empty main leaves the current page as it is.
        if (!TextUtils.isEmpty(main)) {
            switch (main) {
                case "chef":
                    // For chef, only less "home" is handled, and it selects the home page.
                    if ("home".equals(less)) {
                        zViewPager.setCurrentItem(0);
                    }
                    break;
                case "talk":
                    // Community targets set ChuShiShuoFragment's inner pager directly: follow 0,
                    // recommend 1, newlist 2, circle 3.
                    switch (less) {
                        case "recommend":
                            zViewPager.setCurrentItem(1);
                            if (mFragments.get(1) != null) {
                                ((ChuShiShuoFragment) mFragments.get(1)).mViewPager.setCurrentItem(1);
                            }
                            break;
                        case "circle":
                            zViewPager.setCurrentItem(1);
                            if (mFragments.get(1) != null) {
                                ((ChuShiShuoFragment) mFragments.get(1)).mViewPager.setCurrentItem(3);
                            }
                            break;
                        case "newlist":
                            zViewPager.setCurrentItem(1);
                            if (mFragments.get(1) != null) {
                                ((ChuShiShuoFragment) mFragments.get(1)).mViewPager.setCurrentItem(2);
                            }
                            break;
                        case "follow":
                            zViewPager.setCurrentItem(1);
                            if (mFragments.get(1) != null) {
                                ((ChuShiShuoFragment) mFragments.get(1)).mViewPager.setCurrentItem(0);
                            }
                            break;
                        // These targets under talk open the home page and select the home
                        // fragment's inner page: inspired 0, recipe 1, videoList 2.
                        case "recipe":
                            zViewPager.setCurrentItem(0);
                            if (mFragments.get(0) != null) {
                                ((HomePageFragment) mFragments.get(0)).setViewPagerIndex(1);
                            }
                            break;
                        case "inspired":
                            zViewPager.setCurrentItem(0);
                            if (mFragments.get(0) != null) {
                                ((HomePageFragment) mFragments.get(0)).setViewPagerIndex(0);
                            }
                            break;
                        case "videoList":
                            zViewPager.setCurrentItem(0);
                            if (mFragments.get(0) != null) {
                                ((HomePageFragment) mFragments.get(0)).setViewPagerIndex(2);
                            }
                            break;
                    }
                    break;
                // The account page is selected directly; onClickWode's login check and its reload
                // flag are not applied here.
                case "my":
                    zViewPager.setCurrentItem(3);

                    break;
                // Message targets select MessageFragment's inner tab: comment 0, thumbs 1, follow
                // 2, notice 3.
                case "msg":
                    zViewPager.setCurrentItem(2);

                    if (mFragments.get(2) != null) {
                        MessageFragment messageFragment = (MessageFragment) mFragments.get(2);
                        switch (less) {
                            case "notice":
                                messageFragment.mViewPager.setCurrentItem(3);
                                break;
                            case "thumbs":
                                messageFragment.mViewPager.setCurrentItem(1);
                                break;
                            case "follow":
                                messageFragment.mViewPager.setCurrentItem(2);
                                break;
                            case "comment":
                                messageFragment.mViewPager.setCurrentItem(0);
                                break;
                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        if (!started) {
            started = true;
        }

        // Once the guide has reported completion, each resume tries the ad chain again unless one
        // is open; showDialog's own checks decide whether anything appears.
        if (guideShowComplete.get()) {
            if (!adDialogIsShow.get()) {
                onShowAdDialogMsg(new ShowAdDialogEventMsg(true));
            }
        }

        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the publish count-down while the activity is not in front; it is restarted by page
        // changes or dialog closes.
        PublishCountDownUtil.stop();
        onAdPause.set(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler2 != null) {
            handler2.removeCallbacks(null);
        }
        if (backPressHandler != null) {
            backPressHandler.removeCallbacks(null);
        }

    }

    @Override
    public void onLocation() {
    }

    /**
     * Exceptions thrown by the super call are swallowed, so detaching never fails.
     */
    @Override
    public void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStorage() {
    }

    /**
     * A new push intent for the already running activity is handled 100 ms later using the same
     * routing as launch. Intents without extras are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /*机器推送跳转*/
        if (intent.getExtras() != null) {
            new Handler().postDelayed(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    noNeedGA = true;
                    // TO_SUGGEST selects the home page first; jumpToPage can still move elsewhere
                    // right after, if main and less are set.
                    if (intent.getExtras().getBoolean("TO_SUGGEST")) {
                        zViewPager.setCurrentItem(0);
                    }
                    String less = intent.getStringExtra("less");
                    String main = intent.getStringExtra("main");
                    jumpToPage(less, main);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            }, 100);
        }
    }

    /**
     * Restores the previous tab's normal icon, text and color, then highlights the tab for
     * position with the accent color and a fade-in. It runs on every page selection and stores
     * position as the new lastIndex. For example, going from 0 to 2 resets the home tab and
     * highlights the message tab.
     */
    private void setFragmentPosition(int position) {
        switch (lastIndex) {
            case 0:
                // Resetting the tag to the plain label drops any back-to-top state when the user
                // leaves the home page. Returning shows the normal highlighted icon until a new
                // HomePagerSlideTopMsg arrives.
                chushishuoTv.setTag("首页");
                chushishuoTv.setText("首页");
                chushishuoTv.setTextColor(getColor(R.color.color_1C1C1E));
                chushishuoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.chef, 0, 0);
                break;
            case 1:
                tvHomePage2.setTag("社区");
                tvHomePage2.setText("社区");
                tvHomePage2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_shequ_n, 0, 0);
                tvHomePage2.setTextColor(getColor(R.color.color_1C1C1E));
                break;
            case 2:
                xiaoxiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.message, 0, 0);
                xiaoxiTv.setTextColor(getColor(R.color.color_1C1C1E));
                break;
            case 3:
                myTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.yonghu, 0, 0);
                myTv.setTextColor(getColor(R.color.color_1C1C1E));
                break;
        }
        // Called on every selection of pages 1 to 3; HomePageFragment decides inside
        // testShowGuideMsg whether anything happens.
        if(position!=0){
            Fragment fragment = mFragments.get(0);
            if(mFragments.get(0) instanceof  HomePageFragment) {
                ((HomePageFragment)fragment).testShowGuideMsg();
            }
        }

        switch (position) {
            case 0:
                if (!noNeedGA) {
                    noNeedGA = false;
                }
                // The tag, not the text, decides between the back-to-top icon and the highlighted
                // icon, and the text is copied from the tag. chushishuoTv's tag is set in the
                // lastIndex switch above before this read on the first selection.
                if (TextUtils.equals("回顶部", chushishuoTv.getTag().toString())) {
                    chushishuoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_pager_slide_top, 0, 0);
                } else {
                    chushishuoTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.chef_highlight, 0, 0);
                }
                chushishuoTv.setText(chushishuoTv.getTag().toString());
                chushishuoTv.setTextColor(getColor(R.color.color_FA6E3D));
                chushishuoTv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_dialog));
                break;
            case 1:
                if (!noNeedGA) {
                    noNeedGA = false;
                }
                // The community tab also keeps its back-to-top icon if the tag says so. Its tag is
                // first set in onCreate, so it is never null here.
                if (TextUtils.equals("回顶部", tvHomePage2.getTag().toString())) {
                    tvHomePage2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.home_pager_slide_top, 0, 0);
                } else {
                    tvHomePage2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_shequ, 0, 0);
                }
                tvHomePage2.setTextColor(getColor(R.color.color_FA6E3D));
                tvHomePage2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_dialog));
                break;
            case 2:
                if (!noNeedGA) {
                    noNeedGA = false;
                }
                xiaoxiTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.message_highlight, 0, 0);
                xiaoxiTv.setTextColor(getColor(R.color.color_FA6E3D));
                xiaoxiTv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_dialog));
                break;
            case 3:
                if (!noNeedGA) {
                    noNeedGA = false;
                }
                myTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.yonghu_lighlight, 0, 0);
                myTv.setTextColor(getColor(R.color.color_FA6E3D));
                myTv.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_dialog));
                break;
        }
        // Stored last, so the next call resets this tab.
        lastIndex = position;
    }

    /**
     * Serves the shared mFragments instances by position. It keeps no saved state of its own and
     * asks for every page to be rebuilt on each data change.
     */
    static class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        List<Fragment> mFragments;

        public MyViewPagerAdapter(FragmentManager fm, int behavior, List<Fragment> mFragments) {
            super(fm, behavior);
            this.mFragments = mFragments;
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the
         * pager rebuilds them through getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        /**
         * Returning null keeps no fragment states in the activity's saved instance state; after
         * recreation, pages come again from getItem.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }


        @Override
        public Fragment getItem(int position) {

            return mFragments.get(position);
        }

        /**
         * The fixed 4 must match the size of mFragments; a larger value would make getItem index
         * past the end of the list.
         */
        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Runs only for a logged-in user. It sets the launcher badge and the message-tab dot from the
     * sum of four unread counters. A null body or data changes nothing, and network failures are
     * ignored.
     */
    private void loadData() {
        if (ZPreference.isLogin()) {
            Map<String, Object> map = ZR.getDataMap();
            APIClient.getInstance().apiInterface.getUnreadMessageCount(map).enqueue(new Callback<RespBody<MessageState>>() {
                @Override
                public void onResponse(Call<RespBody<MessageState>> call, Response<RespBody<MessageState>> response) {
                    try {
                        if (response.body() == null || response.body().data == null) {
                            return;
                        }
                        // The four counters are added into one total. For example, 3 notices, 10
                        // likes, 50 official messages and 40 fans give 103.
                        int s = response.body().data.getNotice()
                                + response.body().data.getPraise()
                                + response.body().data.getOfficial()
                                + response.body().data.getFans();
                        if (s > 0) {
                            JPushInterface.setBadgeNumber(Application.APP.get(), s);
                            xiaoxiRed.setVisibility(View.VISIBLE);
                            // Totals up to 98 are shown as the number, and 99 or more show "99+".
                            // For example, 103 shows "99+" and 98 shows "98".
                            if (s < 99) {
                                xiaoxiRed.setText(s + "");
                            } else {
                                xiaoxiRed.setText("99+");
                            }
                        } else {
                            // A zero total clears the launcher badge and hides the dot, so a stale
                            // count from an earlier run does not remain.
                            JPushInterface.setBadgeNumber(Application.APP.get(), 0);
                            xiaoxiRed.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<RespBody<MessageState>> call, Throwable t) {

                }
            });

        }
    }

    /**
     * Refreshes the unread state and then fetches the share links. The two requests run
     * independently, and neither is awaited.
     */
    public void initData() {

        loadData();
        APIClient.getInstance().apiInterface.share(ZR.getDataMap()).enqueue(new ZCallBack<RespBody<ShareResponse>>() {
            @Override
            public void callBack(RespBody<ShareResponse> response) {
                try {
                    if (fail || response.data == null) {
                        return;
                    } else {
                        ShareResponse res = response.data;
                        // Each share link is cached in preferences under its own key. On failure
                        // or missing data the previously cached values stay.
                        ZPreference.put("SHARE_PRODUCT", res.getProductLink());
                        ZPreference.put("THEMEDETAIL", res.getThemeDetailShareUrl());
                        ZPreference.put("SHARE_CIRCLE", res.getCircleShareUrl());
                        ZPreference.put("SHARE_CONTEN", res.getContentShareUrl());
                        ZPreference.put("SHARE_TOPICLABEL", res.getTopicLabelLink());
                        ZPreference.put("SHARE_YOULIAO", res.getYlProductLink());
                        ZPreference.put("SHARE_HOME_PAGE", res.getHomePageLink());
                        ZPreference.put("SHARE_TOPIC", res.getTopicLink());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void openNotification(Context context, String extras) {
        JSONObject object = null;
        try {
            object = new JSONObject(extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Bundle bundle = new Bundle();

        String main, less, product;
        try {
            main = object.optString("main");
            less = object.optString("less");
            product = object.optString("sysid");
            bundle.putString("main", main);
            bundle.putString("less", less);
            bundle.putString("sysid", product);
        } catch (Exception ignored) {
            return;
        }

        if ("chef".equals(main) && "home".equals(less)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else if ("community".equals(main)) {

            if ("recommend".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("newlist".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);

            } else if ("qa".equals(less)) {
                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("TOPIC_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("answer".equals(less)) {
                Intent intent = new Intent(context, AnswerDetailActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("TOPIC_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("topic".equals(less)) {
                Intent intent = new Intent(context, MyZhuanChangActivity.class);
                intent.putExtra("TOPIC_ID", Long.parseLong(product));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }


        } else if ("campaign".equals(main) && "detail".equals(less)) {
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("isSpecial", true);
            intent.putExtra("WEB_URL", product);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("CATEGORY_GA", "Campaign_BannerLinker_ChefApp_900074");
            context.startActivity(intent);

        } else if ("config".equals(main) && "fpo".equals(less)) {
            Intent intent = new Intent(context, EditInfoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("CONDITION", product);
            context.startActivity(intent);
        } else if ("search".equals(main) && "detail".equals(less)) {
            Intent intent = new Intent(context, SearchMenuResultActivity.class);
            intent.putExtra("keyword", product);
            intent.putExtra("CONDITION", 0);
            intent.putExtra("category", "Search_Results_ChefApp_900074");
            intent.putExtra("ABGROUP", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("nulactivity".equals(main) && "invite".equals(less)) {
            Intent intent = new Intent(context, MyInviteRecordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("detail", product);
            context.startActivity(intent);
        } else if ("nulactivity".equals(main) && "detail".equals(less)) {
            Intent intent = new Intent(context, QBInviteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("detail", product);
            context.startActivity(intent);
        } else if ("nulactivity".equals(main) && "bill".equals(less)) {
            Intent intent = new Intent(context, QBInviteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("detail", product);
            intent.putExtra("jump", true);
            context.startActivity(intent);
        } else if ("task".equals(main)) {
            Intent intent = new Intent(context, ChallengesActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("ranking".equals(main)) {
            Intent intent = new Intent(context, ChallengesActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("grade".equals(main)) {
            Intent intent = new Intent(context, LevelPrivilegesActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("chef".equals(main) && "detail".equals(less)) {
            Intent intent = new Intent(context, UserActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!StringUtil.isEmpty(product)) {
                intent.putExtra("USER_ID", product);
            }
            context.startActivity(intent);
        } else if ("chef".equals(main) && "home".equals(less)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!StringUtil.isEmpty(product)) {
                intent.putExtra("USER_ID", product);
            }
            context.startActivity(intent);
        } else if ("product".equals(main) && "detail".equals(less)) {
            Intent intent = new Intent(context, QbYouLiaoDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("PRODUCT_ID", Long.parseLong(product));
            context.startActivity(intent);
        } else if ("product".equals(main) && "list".equals(less)) {
            Intent intent = new Intent(context, YouLiaoActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!StringUtil.isEmpty(product)) {
                intent.putExtra("PRODUCT_ID", Long.parseLong(product));
            }
            context.startActivity(intent);

        } else if ("talk".equals(main)) {
            if ("sauceList".equals(less)) {
                Intent intent = new Intent(context, MenuClassifyActivity.class);
                intent.putExtra("name", "汁酱配方");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("video".equals(less)) {
                Intent intent = new Intent(context, PageVideoActivity.class);
                intent.putExtra(CONST.IntentKey.KEY_11, product);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("videoList".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("recommend".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);

            } else if ("follow".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("topic".equals(less)) {
            } else if ("newlist".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("tpdetail".equals(less)) {
                Intent intent = new Intent(context, HuaTiXiangQingActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("TOPIC_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("detail".equals(less)) {
                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("TOPIC_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("lbdetail".equals(less)) {
                Intent intent = new Intent(context, HuaTiXiangQingActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("TOPIC_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("pjdetail".equals(less)) {
                Intent intent = new Intent(context, RecipeThemeDetailActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("id", product);
                    intent.putExtra("CONDITION", 1);
                }
                context.startActivity(intent);
            } else if ("rpdetail".equals(less)) {
                Intent intent = new Intent(context, RecipeDetailActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("id", product);
                }
                context.startActivity(intent);

            } else if ("recipe".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("circle".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("circleDetail".equals(less)) {
                Intent intent = new Intent(context, CircleDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CONDITION", Integer.parseInt(product));
                context.startActivity(intent);
            } else if ("vote".equals(less)) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("isSpecial1", true);
                intent.putExtra("redEnvelope", true);
                intent.putExtra("WEB_URL", product);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("publish".equals(less)) {
                Intent intent = new Intent(context, PublishProductActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("kolTask".equals(less)) {
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("WEB_URL", product + "?aid=" + ZPreference.getUserId() + "&bind=" + ZPreference.getMobileBind());
                intent.putExtra("ACTIVITY_NAME", "创作者中心");
                intent.putExtra("isSpecial1", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("inspired".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("inspiredDetail".equals(less)) {
                Intent intent = new Intent(context, CaiPuLingGanActivity.class);
                intent.putExtra(CONST.IntentKey.KEY_15, product);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if ("mingChu".equals(less)) {
                context.startActivity(new Intent(context, FamousChefActivity.class));
            }

        } else if ("my".equals(main) && "interest".equals(less)) {
            Intent intent = new Intent(context, SuggestListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("my".equals(main)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!StringUtil.isEmpty(product)) {
                intent.putExtra("PRODUCT_ID", Long.parseLong(product));
            }
            context.startActivity(intent);
        } else if ("msg".equals(main)) {
            if ("comment".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("thumbs".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("follow".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            } else if ("notice".equals(less)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!StringUtil.isEmpty(product)) {
                    intent.putExtra("PRODUCT_ID", Long.parseLong(product));
                }
                context.startActivity(intent);
            }


        } else if ("webview".equals(main)) {
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("WEB_URL", product);
            context.startActivity(intent);
        } else if ("link".equals(main)) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(product);
            intent.setData(content_url);
            context.startActivity(intent);
        }
        finish();
    }

    /**
     * These lifecycle overrides only report activity state to the NBS instrumentation around the
     * standard super calls.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * The first press shows a toast and arms doubleBackToExitPressedOnce for 2000 ms. A second
     * press in that window calls System.exit(0), ending the whole process rather than finishing
     * the activity. Pressing once and waiting over two seconds starts the cycle again.
     */
    @Override
    public void onBackPressed() {
        try {
            if (doubleBackToExitPressedOnce) {
                Logger.i("MainActivity.this;onBackPressed 2 ");

                System.exit(0);
            } else {
                Logger.i("MainActivity.this;onBackPressed 1 ");

                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();

                if (backPressHandler == null) {
                    backPressHandler = new Handler();
                }
                // Each first press posts one reset. A press after the reset arms a new two-second
                // window.
                backPressHandler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Acts as a back-to-top button while the home tab's tag is the back-to-top value set by
     * onHomePagerSlideTopMsg: it logs the home fragment's current page title and scrolls that
     * fragment up. Otherwise it logs a navigation click and selects page 0.
     */
    public void onClickChuShiShuo(final View view) {
        // This tag has no value before the first page selection or slide message, so it is checked
        // for null before it is compared.
        if (chushishuoTv.getTag() != null && TextUtils.equals("回顶部", chushishuoTv.getTag().toString())) {
            Fragment fragment = mFragments.get(0);
            if (fragment instanceof HomePageFragment) {
                HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::返回顶端_B::_C::_D::_E::_F::");
                ((HomePageFragment) fragment).slideTop();
            }
        } else {
            Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::BottomNavigation_B::_C::_D::_E::_F::_G::首页");
            zViewPager.setCurrentItem(0);
        }
    }

    public void onClickCaiPu(View view) {
        // Same pattern as the home tab, but here the community fragment scrolls to top.
        // tvHomePage2's tag is set in onCreate, so no null check is needed.
        if (TextUtils.equals("回顶部", tvHomePage2.getTag().toString())) {
            Fragment fragment = mFragments.get(1);
            if (fragment instanceof ChuShiShuoFragment) {
                ((ChuShiShuoFragment) fragment).slideTop();
            }
        } else {
            Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::BottomNavigation_B::_C::_D::_E::_F::_G::社区");
            zViewPager.setCurrentItem(1);
        }
    }

    /**
     * The message page opens only after ZR.isLogin reports success; dismissing the login prompt
     * leaves the current page unchanged.
     */
    public void onClickXiaoxi(final View view) {
        ZR.isLogin(this, new LoginCallback() {
            @Override
            public void callbackSucceed() {
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::BottomNavigation_B::_C::_D::_E::_F::_G::消息");
                zViewPager.setCurrentItem(2);
            }

            @Override
            public void dismissDialog() {

            }
        });

    }

    /**
     * After login succeeds, AccountFragment's reload flag is set before page 3 is selected, so the
     * fragment can see the flag when it comes into view.
     */
    public void onClickWode(final View view) {
        ZR.isLogin(this, new LoginCallback() {
            @Override
            public void callbackSucceed() {
                ((AccountFragment) mFragments.get(3)).reload = true;
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::BottomNavigation_B::_C::_D::_E::_F::_G::我的");
                zViewPager.setCurrentItem(3);
            }

            @Override
            public void dismissDialog() {

            }
        });

    }

    /**
     * Opens the publish screen chosen by pushType: 0 asks a question, 1 answers, 2 publishes a
     * work. Other values do nothing. onClickFabu always sets 2.
     */
    @Override
    public void onPicture() {
        switch (pushType) {
            case 0:
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::去提问");
                startActivity(new Intent(this, PublishQuestionActivity.class));
                break;
            case 1:
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::去答题");
                startActivity(new Intent(this, QuestionesActivity.class));
                break;
            case 2:
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::发作品");
                startActivity(new Intent(this, PublishProductActivity.class));
                break;
        }
    }

    /**
     * Requires login. It sets pushType to 2, then opens PublishProductActivity right away only if
     * the picture permission check passes. Otherwise the permission flow is left to
     * judgePermission, and onPicture's case 2 opens the same screen.
     */
    public void onClickFabu(final View view) {
        ZR.isLogin(this, new LoginCallback() {
            @Override
            public void callbackSucceed() {
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::BottomNavigation_B::_C::_D::_E::_F::_G::发布");
                pushType = 2;
                if (MyPermissionUtil.getPermissionUtil().judgePermission(MainActivity.this, 2, CONST.permissionPicture)) {
                    Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::发作品");
                    startActivity(new Intent(MainActivity.this, PublishProductActivity.class));
                }
            }

            @Override
            public void dismissDialog() {

            }
        });
    }

    @Override
    public void onVideo() {
        toPushVideo();
    }

    /**
     * Only logs the video-publish click event; no screen is opened.
     */
    private void toPushVideo() {
        Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::拍视频");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a one-time notice for the current user when the home fragment reports that nothing
     * suitable was found. The checks below run from cheapest to most specific, and any one of them
     * drops the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageNotFoundDialogMsg(HomePageNotFoundDialogMsg homePageNotFoundDialogMsg) {

        // A notice already on screen, a message with isShow false, or a notice still in the
        // process of being built all stop here.
        if (mHomePageNotFoundDialog != null && mHomePageNotFoundDialog.isShowing()) {
            return;
        }
        if (!homePageNotFoundDialogMsg.isShow()) {
            return;
        }
        if (onHomePageNotFoundDialogShow.get()) {
            return;
        }
        // The notice is only shown on the home page; messages that arrive while another page is
        // selected are dropped, not kept for later.
        if (zViewPager.getCurrentItem() != 0) {
            return;
        }
        // KEY_3 plus the user id is written only in the dismiss listener, so once a user has
        // closed the notice it never returns for that user id.
        int hasShow = ZPreference.pref.getInt(CONST.PrefKey.KEY_3 + ZPreference.getUserId(), -1);
        if (hasShow != -1) {
            return;
        }

        int currentItem = ((HomePageFragment) mFragments.get(0)).getViewPagerCurrent();

        // Only the home fragment's first three inner pages (0–2) qualify. For example, inner page
        // 3 logs and returns.
        if (currentItem > 2) {
            Logger.i("MainActivity.this;onHomePageNotFoundDialogMsg;currentItem = " + currentItem);
            return;
        }

        // The flag is raised before the dialog is built, so a message arriving during construction
        // is rejected.
        onHomePageNotFoundDialogShow.set(true);
        mHomePageNotFoundDialog = new Dialog(this, R.style.custom_dialog_style);
        mHomePageNotFoundDialog.setCanceledOnTouchOutside(false);
        mHomePageNotFoundDialog.setContentView(R.layout.qb_dialog_not_found);
        TextView iKnow = mHomePageNotFoundDialog.findViewById(R.id.tvIKnow);
        iKnow.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (mHomePageNotFoundDialog != null) {
                mHomePageNotFoundDialog.dismiss();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Window window = mHomePageNotFoundDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Dismissal clears both guards, persists the per-user flag, resumes the count-down and
        // logs the "got it" event with the page title current at that moment.
        mHomePageNotFoundDialog.setOnDismissListener(dialog -> {
            mHomePageNotFoundDialog = null;
            onHomePageNotFoundDialogShow.set(false);
            ZPreference.put(CONST.PrefKey.KEY_3 + ZPreference.getUserId(), 1);
            startPublishCountDown();
            HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
            Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::未找到适合菜品提示弹窗_B::_C::_D::_E::_F::_G::知道了");
        });
        mHomePageNotFoundDialog.show();
        // The count-down is stopped after show(), so it stays paused for as long as the notice is
        // visible.
        PublishCountDownUtil.stop();
        HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
        Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "View", "A::未找到适合菜品提示弹窗_B::_C::_D::_E::_F::_G::弹窗展示");

    }

    /**
     * Switches a tab between its normal label and the back-to-top label. Index 1 addresses the
     * home tab and index 2 the community tab. The icon, text and tag are updated together, because
     * the click handlers and setFragmentPosition read the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePagerSlideTopMsg(HomePagerSlideTopMsg homePagerSlideTopMsg) {

        // A message is ignored unless its tab's page is current. For example, index 2 while page 0
        // is shown returns here.
        if (zViewPager.getCurrentItem() != 0 && homePagerSlideTopMsg.getIndex() == 1) {
            return;
        }

        if (zViewPager.getCurrentItem() != 1 && homePagerSlideTopMsg.getIndex() == 2) {
            return;
        }


        if (homePagerSlideTopMsg.getIndex() == 1) {
            if (homePagerSlideTopMsg.isShow()) {
                Drawable icon1 = ContextCompat.getDrawable(this, R.mipmap.home_pager_slide_top);
                chushishuoTv.setCompoundDrawablesWithIntrinsicBounds(null, icon1, null, null);
                chushishuoTv.setText("回顶部");
                chushishuoTv.setTag("回顶部");
            } else {
                Drawable icon1 = ContextCompat.getDrawable(this, R.mipmap.chef_highlight);
                chushishuoTv.setCompoundDrawablesWithIntrinsicBounds(null, icon1, null, null);
                chushishuoTv.setText("首页");
                chushishuoTv.setTag("首页");
            }
        } else {
            if (homePagerSlideTopMsg.isShow()) {
                Drawable icon1 = ContextCompat.getDrawable(this, R.mipmap.home_pager_slide_top);
                tvHomePage2.setCompoundDrawablesWithIntrinsicBounds(null, icon1, null, null);
                tvHomePage2.setText("回顶部");
                tvHomePage2.setTag("回顶部");
            } else {
                Drawable icon1 = ContextCompat.getDrawable(this, R.mipmap.icon_shequ);
                tvHomePage2.setCompoundDrawablesWithIntrinsicBounds(null, icon1, null, null);
                tvHomePage2.setText("社区");
                tvHomePage2.setTag("社区");
            }
        }

    }

    /**
     * Called by EventBus and by onResume. guideShowComplete is set before the isShow check, so
     * even a message with isShow false enables the onResume retries. The chain then starts only on
     * the home page, from index 0 of the stored list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdDialogMsg(ShowAdDialogEventMsg showAdDialogEventMsg) {

        Logger.i("onShowAdDialogMsg --" + adDialogList.size());
        guideShowComplete.set(true);
        if (!showAdDialogEventMsg.isShow()) {
            return;
        }
        if (zViewPager.getCurrentItem() != 0) {
            return;
        }
        showDialog(adDialogList, 0);
    }

    /**
     * Stops any running count-down, then restarts it tagged for the home or community fragment. On
     * pages 2 and 3 it stays stopped, so calling this method there also serves as a stop.
     */
    private void startPublishCountDown() {
        int currentItem = zViewPager.getCurrentItem();
        PublishCountDownUtil.stop();
        if (currentItem==0){
            PublishCountDownUtil.startTick("HomePageFragment");
        }else if (currentItem==1){
            PublishCountDownUtil.startTick("ChuShiShuoFragment");
        }
    }

    /**
     * When a guide request arrives on another page, it is deferred by setting the home fragment's
     * delayed-guide flag. On the home page the guide is shown at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideMsg(ShowGuideMsgEvent showGuideMsgEvent) {
        Fragment fragment = mFragments.get(0);
        if(mFragments.get(0) instanceof  HomePageFragment) {
            HomePageFragment homePageFragment = (HomePageFragment) fragment;
            if (zViewPager.getCurrentItem() != 0) {
                homePageFragment.getDelayShowGuide().set(true);
                return;
            }
            homePageFragment.showGuideMsg();
        }
    }

    /**
     * Asks the server whether a satisfaction card should appear for the current home inner page
     * and builds either the rating panel or the feedback panel. The guards make the panel show at
     * most once per activity instance, only from a user's second launch on, and never while a
     * request is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSatisfactionDialog(HomePageShowSatisfactionMsg homePageShowSatisfactionMsg) {
        // Returns at once while viewStub reports VISIBLE; closing a panel sets it to GONE.
        if (viewStub.getVisibility() == View.VISIBLE) return;
        /*老老才显示弹窗。*/
        int first = ZPreference.pref.getInt(CONST.PrefKey.KEY_4 + ZPreference.getUserId(), -1);
        // Only users whose KEY_4 counter reached 2 get past this point. The counter is written in
        // onCreate, so a user's first launch is excluded.
        if (first != 2){
            Logger.i("onShowSatisfactionDialog;命中-当前用户首次登录不触发"+first);
            return;
        }
        if (onShowSatisfactionDialogShow.get()) {
            Logger.i("onShowSatisfactionDialog;命中-当前用户当次启动已弹出过其他两个弹窗不触发，");
            return;
        }
        if (onShowSatisfactionDialogShowRequest.get()) {
            Logger.i("onShowSatisfactionDialog;命中-上一个弹窗请求正在请求，这次触发作废");
            return;
        }
        // The in-flight flag is raised before the request. The callback clears it first thing, so
        // failures and early returns do not block later triggers.
        onShowSatisfactionDialogShowRequest.set(true);
        Map<String, Object> dataMap = ZR.getDataMap();
        dataMap.put("popType", homePageShowSatisfactionMsg.getIndex());
        APIClient.getInstance().apiInterface.userFeedBackPop(dataMap).enqueue(new ZCallBack<RespBody<UserFeedBackPopData>>() {
            @Override
            public void callBack(RespBody<UserFeedBackPopData> response) {
                onShowSatisfactionDialogShowRequest.set(false);
                if (fail || response.data == null) {
                    return;
                }
                // A null popType becomes -1, which matches no page below, so such a response shows
                // nothing.
                Integer pt = response.data.getPopType();
                if (pt == null) {
                    pt = -1;
                }
                // The page is checked when the response arrives, not when the request is sent, so
                // switching away during the request cancels the panel.
                int currentItem = zViewPager.getCurrentItem();
                if (currentItem != 0) {
                    return;
                }
                Integer tempId = response.data.getId();
                if (tempId == null) {
                    tempId = -1;
                }
                // A card counts as seen once either close button stores KEY_5 plus the card id
                // plus the user id. A null id becomes -1, so all cards without an id share one
                // key.
                boolean showId = ZPreference.pref.getBoolean(CONST.PrefKey.KEY_5 + tempId + ZPreference.getUserId(), false);
                if (showId) {
                    Logger.i("onShowSatisfactionDialog;命中-当前用户此id已弹出过不触发，");
                    return;
                }
                HomePageBean pageItem = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
                boolean bb = false;
                // The popType must match the home fragment's current inner page title: recipe page
                // with 1, inspiration page with 2, video page with 3. For example, popType 2 while
                // the recipe page is shown is logged and dropped.
                if (TextUtils.equals(pageItem.getPageTitle(), "灵感") && pt == 2) {
                    bb = true;
                }
                if (TextUtils.equals(pageItem.getPageTitle(), "菜谱") && pt == 1) {
                    bb = true;
                }
                if (TextUtils.equals(pageItem.getPageTitle(), "视频") && pt == 3) {
                    bb = true;
                }
                if (bb == false) {
                    Logger.i("onShowSatisfactionDialog;命中-当前这个请求返回的下表和viewpager的下下标不一致;popType=" + pt + ";getCurrentItemTitle=" + pageItem.getPageTitle());
                    return;
                }

                // A score title selects the rating panel; only without one does a feed title
                // select the feedback panel. When both are empty nothing is shown, and the
                // in-flight flag is already cleared.
                if (!TextUtils.isEmpty(response.data.getScoreTitle())) {
                    satisfactionDialog(homePageShowSatisfactionMsg, response.data);
                } else {
                    if (!TextUtils.isEmpty(response.data.getFeedTitle())) {
                        feedSatisfactionDialog(homePageShowSatisfactionMsg, response.data);
                    }
                }

            }
        });
    }

    /**
     * Builds the panel straight at the feedback step, with no rating: it inflates the stub, wires
     * the close buttons and lets satisfactionDialogNext fill the options. No feedScore is sent
     * from this path, because the layout tag is never set.
     */
    private void feedSatisfactionDialog(HomePageShowSatisfactionMsg homePageShowSatisfactionMsg, UserFeedBackPopData userFeedBackPopData) {
        // The background only consumes touches, so taps outside the panel do not reach the page
        // underneath.
        viewStubBg.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // inflate can run only once per ViewStub; onShowSatisfactionDialogShow, set below, keeps
        // this method and satisfactionDialog from being reached again in this activity.
        View viewStubLayout = viewStub.inflate();
        Group group10 = viewStubLayout.findViewById(R.id.view10);
        View closeView = viewStubLayout.findViewById(R.id.view17);
        // Closing hides the panel by setting the background and stub to GONE, marks the card as
        // seen and resumes the count-down. The close event is logged only while the feedback group
        // is visible.
        closeView.setOnClickListener(v -> {
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
            if (group10.getVisibility() == View.VISIBLE) {
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Close", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::关闭弹窗");
            }
            ZPreference.put(CONST.PrefKey.KEY_5 + userFeedBackPopData.getId() + ZPreference.getUserId(), true);
            startPublishCountDown();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewStubLayout.findViewById(R.id.view13).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ZPreference.put(CONST.PrefKey.KEY_5 + userFeedBackPopData.getId() + ZPreference.getUserId(), true);
            startPublishCountDown();
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The shown flag is set once the panel exists, and the count-down is paused until a close
        // or submit restarts it.
        onShowSatisfactionDialogShow.set(true);
        onShowSatisfactionDialogShowRequest.set(false);
        PublishCountDownUtil.stop();
        satisfactionDialogNext(viewStubLayout, homePageShowSatisfactionMsg, userFeedBackPopData);
    }

    /**
     * Builds the rating step: the title comes from getScoreTitle, the rating group (view9) is
     * shown and the feedback group (view10) is hidden. Each of the five emoji views passes its
     * score from 1 to 5 to satisfactionDialogEmoji. Close paths mark the card as seen, just as in
     * the feedback-only panel.
     */
    private void satisfactionDialog(HomePageShowSatisfactionMsg homePageShowSatisfactionMsg, UserFeedBackPopData userFeedBackPopData) {
        viewStubBg.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View viewStubLayout = viewStub.inflate();
        ((TextView) viewStubLayout.findViewById(R.id.tvTitle)).setText(userFeedBackPopData.getScoreTitle());
        Group group10 = viewStubLayout.findViewById(R.id.view10);
        group10.setVisibility(View.GONE);
        Group group9 = viewStubLayout.findViewById(R.id.view9);
        group9.setVisibility(View.VISIBLE);
        View closeView = viewStubLayout.findViewById(R.id.view17);
        // The close event is logged for whichever step is showing. satisfactionDialogNext hides
        // view9 and shows view10, so after moving to feedback the feedback close event is logged.
        closeView.setOnClickListener(v -> {
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
            if (group9.getVisibility() == View.VISIBLE) {
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Close", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::关闭弹窗");
            } else if (group10.getVisibility() == View.VISIBLE) {
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Close", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::关闭弹窗");
            }
            ZPreference.put(CONST.PrefKey.KEY_5 + userFeedBackPopData.getId() + ZPreference.getUserId(), true);
            startPublishCountDown();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewStubLayout.findViewById(R.id.view13).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            viewStubBg.setVisibility(View.GONE);
            viewStub.setVisibility(View.GONE);
            ZPreference.put(CONST.PrefKey.KEY_5 + userFeedBackPopData.getId() + ZPreference.getUserId(), true);
            startPublishCountDown();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView img1 = viewStubLayout.findViewById(R.id.img1);
        TextView img2 = viewStubLayout.findViewById(R.id.img2);
        TextView img3 = viewStubLayout.findViewById(R.id.img3);
        TextView img4 = viewStubLayout.findViewById(R.id.img4);
        TextView img5 = viewStubLayout.findViewById(R.id.img5);
        // The list order must match the scores, because satisfactionDialogEmoji uses index - 1 to
        // pick the view to highlight.
        List<TextView> t = new ArrayList<>();
        t.add(img1);
        t.add(img2);
        t.add(img3);
        t.add(img4);
        t.add(img5);
        img1.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(viewStubLayout, t, 1, userFeedBackPopData, homePageShowSatisfactionMsg);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img2.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(viewStubLayout, t, 2, userFeedBackPopData, homePageShowSatisfactionMsg);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img3.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(viewStubLayout, t, 3, userFeedBackPopData, homePageShowSatisfactionMsg);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img4.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(viewStubLayout, t, 4, userFeedBackPopData, homePageShowSatisfactionMsg);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        img5.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            satisfactionDialogEmoji(viewStubLayout, t, 5, userFeedBackPopData, homePageShowSatisfactionMsg);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Marks the panel as shown and pauses the count-down. The size check guards the cast of
        // page 0 used only for the view event.
        onShowSatisfactionDialogShow.set(true);
        onShowSatisfactionDialogShowRequest.set(false);
        PublishCountDownUtil.stop();
        if (mFragments.size() > 0) {
            HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
            Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "View", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::弹窗展示");
        }
    }

    /**
     * Switches the inflated panel to the feedback step. The feed options become toggleable tags,
     * the free-text area follows the "other" tag, and the submit button is enabled only while at
     * least one tag is checked. It runs either right after inflation or from the rating step's
     * submit.
     */
    private void satisfactionDialogNext(View viewStubLayout, HomePageShowSatisfactionMsg homePageShowSatisfactionMsg, UserFeedBackPopData userFeedBackPopData) {
        // One mutable item per option string, in server order. The adapter and the submit handler
        // share these objects, so a toggle is seen by both.
        List<SatisfactionTagFlowItem> holderKiteList = new ArrayList<>();
        for (String i :
                userFeedBackPopData.getFeedOptions()) {
            holderKiteList.add(new SatisfactionTagFlowItem(i, false));
        }
        Group group9 = viewStubLayout.findViewById(R.id.view9);
        group9.setVisibility(View.GONE);
        TextView titleView = viewStubLayout.findViewById(R.id.tvTitle);

        View qita = viewStubLayout.findViewById(R.id.view16);
        EditText editText = viewStubLayout.findViewById(R.id.edit);
        TextView commit = viewStubLayout.findViewById(R.id.commit);
        // Collects the checked options, sends them with the optional text and any score from the
        // rating step, then hides the panel when the save callback returns.
        commit.setOnClickListener(v -> {
            hideOrShowSoftInput(false, editText);
            // Checked options are joined with "-" for the submit event, and the last dash is cut
            // off. For example, checked "A" and "B" give "A-B-", which is logged as "A-B".
            StringBuffer stringBuffer = new StringBuffer();
            List<String> ding = new ArrayList<>();
            for (SatisfactionTagFlowItem k : holderKiteList) {
                if (k.check) {
                    ding.add(k.content);
                    stringBuffer.append(k.content);
                    stringBuffer.append("-");
                }
            }
            HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
            Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Submit", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::提交反馈:" + stringBuffer.toString().substring(0, stringBuffer.length() - 1));

            // Free text is sent only when the "other" tag is among the checked options; otherwise
            // the field is cleared first, so text typed before unchecking "other" is not
            // submitted.
            if (!ding.contains("其他") && !ding.contains("其它")) {
                editText.setText("");
            }
            Map<String, Object> feedbackMap = ZR.getDataMap();
            feedbackMap.put("feedDesc", editText.getText().toString());
            feedbackMap.put("cardId", userFeedBackPopData.getId());
            // The score is present only when the user came through satisfactionDialogEmoji, which
            // stores it as the layout tag.
            if (viewStubLayout.getTag() != null) {
                feedbackMap.put("feedScore", viewStubLayout.getTag());
            }
            feedbackMap.put("feedOptions", ding);
            feedbackMap.put("aid", feedbackMap.get("aid"));
            // The callback does not look at fail, so the panel is hidden and the count-down
            // restarted however the save ends.
            APIClient.getInstance().apiInterface.saveUserFeedBack(feedbackMap).enqueue(new ZCallBack<RespBody<Boolean>>() {
                @Override
                public void callBack(RespBody<Boolean> response) {
                    startPublishCountDown();
                    viewStubBg.setVisibility(View.GONE);
                    viewStub.setVisibility(View.GONE);
                }
            });
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TagFlowLayout tFl = viewStubLayout.findViewById(R.id.tfl);
        tFl.setAdapter(new TagAdapter<SatisfactionTagFlowItem>(holderKiteList) {

            @Override
            public View getView(FlowLayout parent, int position, SatisfactionTagFlowItem kiteEntityList) {
                // Inflating with a null parent drops the item's XML layout params, which is why
                // explicit params are set below.
                View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.qb_satisfacation_tag_flow_item, null);
                TextView textView = childView.findViewById(R.id.textView);
                textView.setText(kiteEntityList.content);
                // A tap flips the item's check flag and restyles the tag. Checking "其他" or "其它"
                // reveals the free-text area.
                textView.setOnClickListener(v -> {
                    kiteEntityList.check = !kiteEntityList.check;
                    if (kiteEntityList.check) {
                        textView.setBackgroundResource(R.drawable.rounded_dfa6e3d_6dp);
                        textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_fffa6e3d));
                        if (TextUtils.equals(kiteEntityList.content, "其他") || TextUtils.equals(kiteEntityList.content, "其它")) {
                            qita.setVisibility(View.VISIBLE);
                        }

                    } else {
                        textView.setBackgroundResource(R.drawable.rounded_f5f5f5_6dp);
                        textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_1C1C1E));
                        if (TextUtils.equals(kiteEntityList.content, "其他")) {
                            qita.setVisibility(View.GONE);
                        }

                    }
                    HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
                    Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::" + kiteEntityList.content);
                    boolean e = false;
                    // The submit button's state is recomputed from all items after every tap. For
                    // example, checking one tag and then unchecking it disables the button again.
                    for (int j = 0; j < tFl.getAdapter().getCount(); j++) {
                        SatisfactionTagFlowItem item = (SatisfactionTagFlowItem) tFl.getAdapter().getItem(j);
                        if (item.check) {
                            e = true;
                            break;
                        }
                    }
                    if (e) {
                        commit.setEnabled(true);
                        commit.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.white));
                        commit.setBackgroundResource(R.drawable.rounded_fa6e3d_6dp);
                    } else {
                        commit.setEnabled(false);
                        commit.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_B4B4B4));
                        commit.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Each tag gets 6 dp of right and bottom margin, converted to pixels for the
                // current screen density.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, UIUtil.dip2px(MainActivity.this, 6), UIUtil.dip2px(MainActivity.this, 6));
                childView.setLayoutParams(lp);
                return childView;
            }

        });
        Group group10 = viewStubLayout.findViewById(R.id.view10);
        group10.setVisibility(View.VISIBLE);
        if (mFragments.size() > 0) {
            HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
            Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "View", "A::不满意反馈弹窗_B::_C::_D::_E::_F::_G::弹窗展示");
        }
        // The title is set last, replacing the score title that the rating step may have shown.
        titleView.setText(userFeedBackPopData.getFeedTitle());

    }

    /**
     * Handles a tap on emoji index (1–5). It resets all five icons, highlights the chosen one,
     * stores the score as the layout tag and rebinds the submit button (view4) for that score. A
     * later tap on another emoji repeats all of this, so the last choice wins. For example,
     * tapping 2 and then 5 leaves only icon 5 highlighted and submits score 5.
     */
    private void satisfactionDialogEmoji(View viewStubLayout, List<TextView> t, int index, UserFeedBackPopData userFeedBackPopData, HomePageShowSatisfactionMsg homePageShowSatisfactionMsg) {

        // Every icon is reset to its plain image first, so a previous choice does not stay
        // highlighted.
        for (int i = 1; i <= t.size(); i++) {
            switch (i) {
                case 1:
                    t.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_1, 0, 0);
                    break;
                case 2:
                    t.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_2, 0, 0);
                    break;
                case 3:
                    t.get(2).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_3, 0, 0);
                    break;
                case 4:
                    t.get(3).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_4, 0, 0);
                    break;
                case 5:
                    t.get(4).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_5, 0, 0);
                    break;
            }
        }
        HomePageBean homePageBean = ((HomePageFragment) mFragments.get(0)).getCurrentItemPageItem();
        // The highlighted image and the click event both depend on the score. An index outside 1–5
        // would reset the icons and highlight none.
        switch (index) {
            case 1:
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::非常不满意");
                t.get(0).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_1_1, 0, 0);
                break;
            case 2:
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::不满意");
                t.get(1).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_2_1, 0, 0);
                break;
            case 3:
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::一般");
                t.get(2).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_3_1, 0, 0);
                break;
            case 4:
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::满意");
                t.get(3).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_4_1, 0, 0);
                break;
            case 5:
                Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Click", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::非常满意");
                t.get(4).setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.qb_satisfaction_img_5_1, 0, 0);
                break;
        }
        TextView titleView = viewStubLayout.findViewById(R.id.tvTitle);
        // The score is kept on the layout view itself, which is how satisfactionDialogNext and the
        // save requests below find it.
        viewStubLayout.setTag(index);
        TextView commit = viewStubLayout.findViewById(R.id.view4);
        commit.setEnabled(true);
        commit.setTextColor(ContextCompat.getColor(this, R.color.white));
        commit.setBackgroundResource(R.drawable.rounded_fa6e3d_6dp);
        // setOnClickListener replaces the previous listener, so only the most recently chosen
        // score is submitted.
        commit.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            switch (index) {
                case 1:
                    Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:非常不满意");
                    break;
                case 2:
                    Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:不满意");
                    break;
                case 3:
                    Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:一般");
                    break;
                case 4:
                    Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:满意");
                    break;
                case 5:
                    Application.APP.get().sentEvent("ChefTalk_Home_ChefApp_900074_" + homePageBean.getPageTitle(), "Submit", "A::满意度评分弹窗_B::_C::_D::_E::_F::_G::提交:非常满意");
                    break;
            }
            // Scores 1 to 3 lead to the feedback step when the card has a feed title. Otherwise,
            // and for 4 and 5, the score is saved at once with empty text. For example, score 4
            // sends feedScore 4 and closes the panel when the save returns.
            if (index <= 3) {
                if (!TextUtils.isEmpty(userFeedBackPopData.getFeedTitle())) {
                    satisfactionDialogNext(viewStubLayout, homePageShowSatisfactionMsg, userFeedBackPopData);
                } else {
                    Map<String, Object> feedbackMap = ZR.getDataMap();
                    feedbackMap.put("feedDesc", "");
                    feedbackMap.put("cardId", userFeedBackPopData.getId());
                    if (viewStubLayout.getTag() != null) {
                        feedbackMap.put("feedScore", viewStubLayout.getTag());
                    }
                    feedbackMap.put("aid", feedbackMap.get("aid"));
                    APIClient.getInstance().apiInterface.saveUserFeedBack(feedbackMap).enqueue(new ZCallBack<RespBody<Boolean>>() {
                        @Override
                        public void callBack(RespBody<Boolean> response) {
                            startPublishCountDown();
                            viewStubBg.setVisibility(View.GONE);
                            viewStub.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                Map<String, Object> feedbackMap = ZR.getDataMap();
                feedbackMap.put("feedDesc", "");
                feedbackMap.put("cardId", userFeedBackPopData.getId());
                if (viewStubLayout.getTag() != null) {
                    feedbackMap.put("feedScore", viewStubLayout.getTag());
                }
                feedbackMap.put("aid", feedbackMap.get("aid"));
                APIClient.getInstance().apiInterface.saveUserFeedBack(feedbackMap).enqueue(new ZCallBack<RespBody<Boolean>>() {
                    @Override
                    public void callBack(RespBody<Boolean> response) {
                        startPublishCountDown();
                        viewStubBg.setVisibility(View.GONE);
                        viewStub.setVisibility(View.GONE);
                    }
                });
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * One feedback option: content is the text sent on submit, and check is toggled by the tag
     * view and read when the user submits.
     */
    public static class SatisfactionTagFlowItem {
        public String content;
        public boolean check;

        public SatisfactionTagFlowItem(String content, boolean check) {
            this.content = content;
            this.check = check;
        }
    }

    /**
     * Passes each touch to the gesture instrumentation before normal dispatch; the return value is
     * the standard one from super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private String getPushSDKName(byte whichPushSDK) {
        String name = "jpush";
        switch (whichPushSDK) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
        }
        return name;
    }

}
