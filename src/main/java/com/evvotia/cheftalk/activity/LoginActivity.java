/*
 * Login entry screen that shows one login button. The button starts WeChat authorization when
 * WeChat is detected at creation, and otherwise opens LoginAndRegisterActivity for phone login.
 * Either way, both agreement toggles must be checked first. onCreate registers MyReceiver for a
 * local broadcast and fetches share URLs into ZPreference. MyReceiver finds this screen through
 * the static weak reference and passes the WeChat code to boundWechat. boundWechat holds the code
 * until onStart while the screen is stopped and sends one login request at a time. It then routes
 * to MainActivity, BoundPhoneActivity, PerfectInfoActivity, or a recommendation or ad page,
 * forwarding the scheme read from intents.
 */
package com.evvotia.cheftalk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.login.MergeThirdlyBean;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.LoginRequest;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.InitUtils;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

@NBSInstrumented
public class LoginActivity extends ZBaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tv_mobileLogin)
    TextView tvMobileLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_close)
    View ivClose;
    @BindView(R.id.cl_loginLayout)
    View clLoginLayout;
    @BindView(R.id.kaobei_agree_iv)
    ImageView kaobeiImageView;
    @BindView(R.id.notice_agree_iv)
    ImageView noticeAgreeIv;
    /**
     * Both agreement flags start false, so the login button only shows a toast until
     * onClickAgreeService and onClickAgreeNotice have each set their flag.
     */
    private boolean checkedAgreeNotice;
    private boolean checkedAgreeService;
    /**
     * The only action the filter matches; a local broadcast must use exactly this string to reach
     * MyReceiver.
     */
    String action = "android.intent.action.BOUND_WECHAT";
    LocalBroadcastManager mLocalBroadcastManager;
    IntentFilter filter;
    /**
     * MyReceiver is a static nested class with no implicit link to this activity, so it reaches
     * the screen only through LoginActivityWeakReference.
     */
    private BroadcastReceiver receiver = new MyReceiver();
    private String scheme;
    private IWXAPI api;
    /**
     * Points at the most recently created instance, because each onCreate overwrites it. Being
     * weak, it does not keep a destroyed screen alive, and MyReceiver checks for a cleared
     * referent.
     */
    public static WeakReference<LoginActivity> LoginActivityWeakReference;
    /**
     * Filled by a successful mergeThirdly response and null until then; recommendList treats null
     * as "go straight to MainActivity".
     */
    private MergeThirdlyBean mergeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Set before the receiver is registered, so a broadcast arriving right after registration
        // can already find this instance.
        LoginActivityWeakReference = new WeakReference<>(this);
        setContentView(R.layout.activity_login);
        // The binding looks views up in the window's decor view, so it must follow setContentView
        // and precede any use of the bound fields below.
        ButterKnife.bind(this);
        //移动端，需要appId
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //需要将该appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        filter = new IntentFilter();
        filter.addAction(action);
        // Registration here is paired with unregisterReceiver in onDestroy. Because it goes
        // through LocalBroadcastManager, only broadcasts sent inside this process are delivered.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        // The close icon goes through onBackPressed, so it shares the press-twice-to-exit
        // behaviour rather than simply finishing.
        ivClose.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The separate phone-login text stays hidden; clLoginLayout is the single button for both
        // modes, and only its label, icon and click handler change.
        tvMobileLogin.setVisibility(View.GONE);
        // The share request runs in the background and does not block the screen. On success it
        // stores nine share URLs under fixed preference keys for other screens. On a failed result
        // nothing is written. Exceptions inside the callback, such as a null data body, are caught
        // and printed.
        APIClient.getInstance().apiInterface.share(ZR.getDataMap())
                .enqueue(new ZCallBack<RespBody<ShareResponse>>() {
                    @Override
                    public void callBack(RespBody<ShareResponse> rb) {
                        try {
                            if (!fail) {
                                ShareResponse body = rb.data;
                                ZPreference.put("SHARE_PRODUCT", body.getProductLink());
                                ZPreference.put("THEMEDETAIL", body.getThemeDetailShareUrl());//主题详情
                                ZPreference.put("SHARE_CIRCLE", body.getCircleShareUrl());//圈子
                                ZPreference.put("SHARE_CONTEN", body.getContentShareUrl());//内容页分享地址
                                ZPreference.put("SHARE_TOPICLABEL", body.getTopicLabelLink());  //话题
                                ZPreference.put("SHARE_YOULIAO", body.getYlProductLink());  //优料
                                ZPreference.put("SHARE_HOME_PAGE", body.getHomePageLink());  //主页
                                ZPreference.put("SHARE_TOPIC", body.getTopicLink());  //话题分享
                                ZPreference.put("SHARE_QUESTION", body.getQuestionShareUrl());  //问题详情分享
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        //判断微信是否安装
        if (isWeChatAppInstalled()) {
            wechatLoginUI();
        } else {
            mobileLoginUI();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 手机登录界面展示
     */
    private void mobileLoginUI() {
        tvLogin.setText("手机登录");
        // 设置左侧的图标
        tvLogin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.login_phone, 0, 0, 0);
        clLoginLayout.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            // The privacy agreement is checked before the notice agreement, so with both unchecked
            // only the privacy toast appears.
            if (!checkedAgreeService) {
                ZToast.toast("请先勾选同意《青禾隐私保护准则》");
            } else if (!checkedAgreeNotice) {
                ZToast.toast("请先勾选愿意接收来自青禾的相关消息");
            } else {
                // A null view is passed because toLoginAndRegister never reads its parameter.
                toLoginAndRegister(null);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 微信登录界面展示
     */
    private void wechatLoginUI() {
        tvLogin.setText("微信登录");
        // 设置左侧的图标
        tvLogin.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_weixin, 0, 0, 0);
        clLoginLayout.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (!checkedAgreeService) {
                ZToast.toast("请先勾选同意《青禾隐私保护准则》");
            } else if (!checkedAgreeNotice) {
                ZToast.toast("请先勾选愿意接收来自青禾的相关消息");
            } else {
                //点击事件统计
                Application.APP.get().sentEvent("Login_HomePage_ChefApp_900074",
                        "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + "" + "_G::" + "微信登录");
                // Checked again at tap time because WeChat may have been removed since onCreate;
                // in that case a dialog offers the store page instead.
                if (isWeChatAppInstalled()) {
                    // 微信已安装
                    // 发送授权
                    SendAuth.Req req = new SendAuth.Req();
                    // Several scopes are requested in one comma-separated string. The resulting
                    // code is handled by MyReceiver when a broadcast carrying a non-empty
                    // WECHAT_CODE extra arrives.
                    req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                    req.state = "none";
                    //调起微信登录
                    api.sendReq(req);
                } else {
                    // 未安装微信
                    // 引导安装提示
                    ZToast.showDialog("登录需先安装微信客户端", v -> {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // An empty store package means launchAppDetail sets no target package, so
                        // any app that handles market URIs may open it.
                        launchAppDetail("com.tencent.mm", "");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Logs the phone-login click, then forwards the current scheme, which may be null. It finishes
     * this screen, so backing out of the next screen does not return here.
     */
    public void toLoginAndRegister(View view) {
        Application.APP.get().sentEvent("Login_HomePage_ChefApp_900074",
                "Click", "A::" + "Button" + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + "" + "_F::" + "" + "_G::" + "手机登录");
        Intent intent = new Intent(LoginActivity.this, LoginAndRegisterActivity.class);
        intent.putExtra(CONST.IntentKey.SCHEME, scheme);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        Intent intent = getIntent();
        // Reads the launching intent on every resume. A missing or empty scheme extra leaves the
        // current scheme value unchanged.
        if (intent != null && !StringUtil.isEmpty(intent.getStringExtra(CONST.IntentKey.SCHEME))) {
            scheme = intent.getStringExtra(CONST.IntentKey.SCHEME);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // stopped is cleared before the pending code is replayed; otherwise boundWechat would just
        // store the code again.
        stopped = false;
        // A code that came while stopped (WeChat's screen in front) is processed now.
        if (pendingCode != null) boundWechat(pendingCode);
        // Cleared after the replay so a held code is used at most once.
        pendingCode = null;
        sendScreenImageName();
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Unlike onResume, this assigns the extra even when it is missing, which sets scheme
            // to null.
            scheme = intent.getStringExtra(CONST.IntentKey.SCHEME);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        try {
            // The first press sets the flag, shows a toast and posts a reset after 2000 ms. A
            // second press inside that window calls System.exit(0), which ends the whole process
            // rather than just this activity. The handler is created once and reused.
            if (doubleBackToExitPressedOnce) {
                System.exit(0);
            } else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                if (backPressHandler == null) {
                    backPressHandler = new Handler();
                }
                backPressHandler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        // While stopped, boundWechat keeps an incoming code for onStart.
        stopped = true;
    }

    public void onClickShuoming(final View view) {
        // Opens the in-app web view on a fixed privacy-statement page, with the title passed as
        // ACTIVITY_NAME.
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://community.example/h5/#/protocol");
        intent.putExtra("ACTIVITY_NAME", "隐私声明");
        startActivity(intent);
    }

    public void onClickAgreeService(final View view) {
        // Each tap flips the flag and swaps the checkbox image. The field is the only record of
        // the choice, and the login click handlers read it.
        if (checkedAgreeService) {
            checkedAgreeService = false;
            kaobeiImageView.setImageResource(R.mipmap.login_select_no);
        } else {
            checkedAgreeService = true;
            kaobeiImageView.setImageResource(R.mipmap.icon_xuanzhong);
        }
    }

    public void onClickAgreeNotice(final View view) {
        Logger.d("onClickAgreeNotice");
        if (checkedAgreeNotice) {
            checkedAgreeNotice = false;
            noticeAgreeIv.setImageResource(R.mipmap.login_select_no);
        } else {
            checkedAgreeNotice = true;
            noticeAgreeIv.setImageResource(R.mipmap.icon_xuanzhong);
        }
    }

    private void sendScreenImageName() {
        Application.APP.get().sentScreenEvent("Login_ChefApp",
                "Login_HomePage_ChefApp_900074", "登录/注册");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);

    }

    /**
     * Set when a WeChat login request is sent, and cleared only in the callback's fail branch;
     * while it is set, further codes are ignored.
     */
    boolean called;
    boolean stopped;
    /**
     * Holds the latest code received while stopped; a second code in that period replaces the
     * first.
     */
    String pendingCode;
    Handler backPressHandler;
    boolean doubleBackToExitPressedOnce = false;

    //==============================微信方法->begin==============================
    public static class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // get() is called again after the first check, and the result is tested once more,
            // because the referent can be cleared between calls.
            if (LoginActivityWeakReference != null && LoginActivityWeakReference.get() != null) {
                LoginActivity loginActivity = LoginActivityWeakReference.get();
                if (loginActivity == null) {
                    return;
                }
                String wechatCode = intent.getStringExtra("WECHAT_CODE");
                // Broadcasts without a non-empty WECHAT_CODE extra are ignored.
                if (!StringUtil.isEmpty(wechatCode)) {
                    loginActivity.boundWechat(intent.getStringExtra("WECHAT_CODE"));
                }
            }
        }
    }

    /**
     * Exchanges a WeChat auth code for a member login, then routes by account state. While
     * stopped it keeps the code for onStart; it returns without a request while called is set.
     */
    public void boundWechat(String code) {   // 微信绑定action

        if (stopped) {// 后台收到通知
            pendingCode = code;
            return;
        }
        Logger.d("boundWechat");
        if (called) {
            return;
        }
        // Set before the request is enqueued, so a duplicate broadcast arriving while the request
        // is in flight returns at the check above.
        called = true;

        LoginRequest request = new LoginRequest();
        request.setCode(code);
        // The request carries the WeChat code, a device id from ZR, and the analytics anonymous
        // id.
        request.setUuid(ZR.getIMEIDeviceId(this));
        request.setHugeAmentId(SensorsDataAPI.sharedInstance().getAnonymousId());
        APIClient.getInstance().apiInterface.loginWeiChat(request)
                .enqueue(new ZCallBackWithProgress<RespBody<MemberInfo>>() {
                    @Override
                    public void callBack(RespBody<MemberInfo> rb) {
                        Logger.d(fail + "gson:" + new Gson().toJson(rb));

                        try {
                            if (fail) {
                                called = false;
                            } else {
                                MemberInfo body = rb.data;

                                // 存储用户信息
                                ZPreference.saveUser(rb.data);
                                // The random int is the sequence number of the alias request; the
                                // alias itself is the saved user id.
                                JPushInterface.setAlias(LoginActivity.this, new Random().nextInt(), ZPreference.getUserId());
                                InitUtils.setFileProper();

                                // For an activated account, a pending scheme goes straight to
                                // MainActivity with that scheme; otherwise mergeThirdly decides
                                // between completing the profile, recommendations and ads.
                                if (body.isActivated()) {
                                    if (!StringUtil.isEmpty(scheme)) {
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra(CONST.IntentKey.SCHEME, scheme);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        APIClient.getInstance().apiInterface.mergeThirdly(ZR.getDefaultMap()).enqueue(new ZCallBack<RespBody<MergeThirdlyBean>>() {
                                            @Override
                                            public void callBack(RespBody<MergeThirdlyBean> rb) {
                                                try {
                                                    if (!fail) {
                                                        LoginActivity.this.mergeData = rb.data;
                                                        if (mergeData.getFpostatus() != null) {
                                                            int fpostatus = mergeData.getFpostatus();
                                                            // A status of 2 or 3 opens PerfectInfoActivity with
                                                            // KEY_18 true only for 2; for example, status 3
                                                            // passes false. Any other non-null status goes to
                                                            // recommendList. A null status takes neither path,
                                                            // and the screen stays open.
                                                            if (fpostatus == 2 || fpostatus == 3) {
                                                                //完善信息
                                                                Intent intent = new Intent(LoginActivity.this, PerfectInfoActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                intent.putExtra(CONST.IntentKey.KEY_18, mergeData.getFpostatus() == 2);
                                                                startActivity(intent);
                                                            } else {
                                                                recommendList();
                                                            }
                                                        }
                                                    } else {
                                                        // A failed result also falls back to recommendList.
                                                        // If no earlier response set mergeData, that method
                                                        // opens MainActivity.
                                                        recommendList();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<RespBody<MergeThirdlyBean>> call, Throwable t) {
                                                super.onFailure(call, t);
                                                // A transport failure takes the same fallback as a
                                                // failed result.
                                                recommendList();
                                            }
                                        });
                                    }
                                } else {
                                    // For an account that is not activated, IS_LOGIN is set false
                                    // after the user was saved above. The screen hands over to
                                    // BoundPhoneActivity with the union id, aid, scheme and KEY_8
                                    // set to true.
                                    ZPreference.put("IS_LOGIN", false);
                                    Intent intent = new Intent(LoginActivity.this, BoundPhoneActivity.class);
                                    intent.putExtra("UNION_ID", body.getUnionId());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("AID", body.getAid());
                                    intent.putExtra(CONST.IntentKey.SCHEME, scheme);
                                    intent.putExtra(CONST.IntentKey.KEY_8, true);
                                    LoginActivity.this.startActivity(intent);
                                    LoginActivity.this.finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens MainActivity when mergeData is unset. Otherwise it shows the recommendation list when
     * either list is non-empty and the ad page otherwise, finishing this screen in all cases.
     */
    private void recommendList() {
        if (mergeData == null) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // Both recommendation lists are expected to be non-null here. Only when both are empty
        // does the flow move on to the ad page.
        if (mergeData.getRecommendCircleBo().isEmpty() && mergeData.getRecommendUserBo().isEmpty()) {
            getAdData();
        } else {
            mergeData.isToRecommendList(this);
            finish();
        }

    }

    private void getAdData() {
        // MergeThirdlyBean decides what to open from the ad data; this screen finishes either way.
        mergeData.isToAdPage(this, mergeData.getShowAdBo());
        finish();
    }

    //====跳转应用商店
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (StringUtil.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!StringUtil.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can handle the URI, startActivity throws; the catch below prints it and
            // nothing opens.
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWeChatAppInstalled() {
        // The SDK check runs first. If it says no, every installed package name is scanned
        // case-insensitively as a fallback.
        if (api.isWXAppInstalled()) {
            return true;
        } else {
            final PackageManager packageManager = getApplicationContext().getPackageManager();// 获取packagemanager
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
    //==============================微信方法->end==============================


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to gesture instrumentation before normal dispatch, and the
        // dispatch result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
}
