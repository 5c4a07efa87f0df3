/*
 * Runs the phone-plus-SMS-code login screen and a WeChat login path. For the phone path,
 * onClickCode fetches a verification URL and opens VerifyPopupActivity. onActivityResult then
 * requests the SMS using the returned ticket and starts a 60-second TimeCount on the send button.
 * Typing a six-digit code enables the login area, and onClickLogin sends an AES-encrypted
 * LoginRequest; after success it routes through mergeThirdly and recommendList to MainActivity,
 * PerfectInfoActivity, a recommendation page or an ad page. For WeChat, onClickWechat sends a
 * SendAuth request, and the code comes back as a local broadcast that MyReceiver passes to
 * boundWechat through the static weak reference. The scheme, mergeData, phoneDigits and called
 * fields carry state between these steps.
 */
package com.evvotia.cheftalk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.evvotia.cheftalk.request.GetMessageCode;
import com.evvotia.cheftalk.request.LoginRequest;
import com.evvotia.cheftalk.resp.LoginResponse;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.URLBase;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.AESUtils;
import com.evvotia.cheftalk.util.InitUtils;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

@NBSInstrumented
public class LoginAndRegisterActivity extends ZBaseActivity {

    /**
     * Tap target for login; updateLoginButtonStatus switches its clickability, background and
     * touch handling according to the code field.
     */
    @BindView(R.id.chuzhi_layout)
    FrameLayout chuzhiLayout;
    /**
     * Phone number input; onCreate limits it to 11 characters and to digits only.
     */
    @BindView(R.id.cell_phone_et)
    EditText cellPhoneEdit;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEdit;

    @BindView(R.id.kaobei_agree_iv)
    ImageView kaobeiImageView;

    /**
     * Re-entry guard for boundWechat: set before the WeChat login request and cleared only when
     * that request fails, so repeated codes are ignored while one is pending or after success.
     */
    boolean called;

    /**
     * Send-code button; TimeCount disables it and rewrites its text every second during the
     * countdown, then restores it.
     */
    @BindView(R.id.verify_button)
    TextView clickSend;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * WeChat API handle created and registered in onCreate; onClickWechat and isWeChatAppInstalled
     * dereference it, so they rely on onCreate having run.
     */
    private IWXAPI api;
    boolean clickCode;
    boolean codeSent;
    /**
     * Countdown started in onActivityResult after a successful verification popup; each new result
     * replaces it with a fresh 60-second timer.
     */
    private TimeCount time;

    /**
     * Phone number captured when the code was requested; onActivityResult encrypts this saved
     * value rather than re-reading the field, so the SMS goes to the number that passed validation
     * in onClickCode.
     */
    String phoneDigits;

    /**
     * Scheme passed in by the launching intent; when non-empty, a successful login jumps straight
     * to MainActivity with it and skips the mergeThirdly routing.
     */
    private String scheme;
    /**
     * Data from the latest successful mergeThirdly response; recommendList and getAdData read it,
     * and a null value makes recommendList fall back to MainActivity.
     */
    private MergeThirdlyBean mergeData;

    /**
     * Set in onCreate so that the static MyReceiver can reach the current screen without keeping a
     * finished activity in memory; a cleared reference makes the receiver do nothing.
     */
    public static WeakReference<LoginAndRegisterActivity> LoginAndRegisterActivityWeakReference;
    public NBSTraceUnit _nbs_trace;

    /**
     * Filter holding only the WeChat binding action below, used when registering receiver with the
     * local broadcast manager in onCreate.
     */
    IntentFilter filter;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    String action = "android.intent.action.BOUND_WECHAT";
    /**
     * Receiver for the WeChat code broadcast; it is registered locally, so only broadcasts sent
     * inside this app reach it.
     */
    private BroadcastReceiver receiver = new MyReceiver();

    LocalBroadcastManager mLocalBroadcastManager;

    @BindView(R.id.notice_agree_iv)
    ImageView noticeAgreeIv;

    /**
     * Opens WebviewActivity on the user agreement page, passing the page address and the title
     * shown in the web view.
     */
    public void onClickShuoming(final View v) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://community.vendor.example/h5/#/protocol");
        intent.putExtra("ACTIVITY_NAME", "群厨会用户协议");
        startActivity(intent);
    }

    /**
     * The order of steps matters: tracing starts before super.onCreate, the static weak reference
     * is set before anything can broadcast, and ButterKnife.bind must run before any bound view
     * field is touched, or those fields are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        LoginAndRegisterActivityWeakReference = new WeakReference<>(this);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);
        Application application = Application.APP.get();

        StatusbarUtil.immersive(this, Color.BLACK, 0.0F);

        // The scheme is read once here; without it, login falls through to the mergeThirdly
        // routing.
        Intent intent = getIntent();
        if (intent != null) {
            scheme = intent.getStringExtra(CONST.IntentKey.SCHEME);
        }

        // The 11-character cap matches a mainland mobile number length checked later by
        // StringUtil.isMobileNO.
        this.cellPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        this.cellPhoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        this.cellPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the text passes isMobileNO, focus moves to the code field so the user can
                // type the code without tapping; shorter or invalid input leaves focus where it
                // is.
                if (s != null) {
                    //手机号正确时，焦点移到验证码输入框
                    if (StringUtil.isMobileNO(s)) {
                        cellPhoneEdit.clearFocus();
                        verifyCodeEdit.requestFocus();
                    }
                }
            }
        });
        // Accepts only the characters 0 to 9, so spaces, dashes or a plus sign typed on the phone
        // keypad are rejected at input.
        this.cellPhoneEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // The analytics input event for the phone field fires when it gains focus, while the code
        // field's event fires when it loses focus.
        this.cellPhoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Application.APP.get().sentEvent("Login_Phone_ChefApp_900074", "Input", "A::Input_B::_C::_D::_E::_F::_G::手机号");
            }
        });
        // Creates and registers the WeChat API object that SendAuth requests go through; it must
        // happen before onClickWechat can work.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        filter = new IntentFilter();
        filter.addAction(action);
        // Registers the receiver for the WeChat binding action; a code delivered on that action
        // ends up in boundWechat.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.registerReceiver(receiver, filter);
        verifyCodeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Application.APP.get().sentEvent("Login_Phone_ChefApp_900074", "Input", "A::Input_B::_C::_D::_E::_F::_G::验证码");
            }
        });

        // Every edit of the code field re-evaluates whether the login area is enabled.
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonStatus();
            }
        });

        // The close icon logs a click event, then goes through onBackPressed, which opens
        // LoginActivity and finishes this screen.
        ivBack.setOnClickListener((v) -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            Application.APP.get().sentEvent("Login_Phone_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::关闭");
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Initial evaluation so the login area starts disabled and grey while the code field is
        // empty.
        updateLoginButtonStatus();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The screen view is reported on every start, including returns from the verification popup or
     * the app store.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        sendScreenImageName();
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 当前页埋点
     */
    private void sendScreenImageName() {
        Application.APP.get().sentScreenEvent("Login_ChefApp", "Login_Phone_ChefApp_900074", "手机/微信录");
    }

    /**
     * Enables login only when the code field holds something that StringUtil.is6Digit accepts. For
     * example, "12345" leaves the area unclickable with grey #B4B4B4 text, while "123456" makes it
     * clickable with white text. The touch listener is replaced on every call and captures that
     * call's state; it returns true while disabled, consuming touches so no click reaches the
     * layout.
     */
    public void updateLoginButtonStatus() {
        Editable code = this.verifyCodeEdit.getText();
        boolean enabled = false;

        if (!StringUtil.isEmpty(code) && StringUtil.is6Digit(code.toString())) {
            enabled = true;
        }
        if (enabled) {
            chuzhiLayout.setClickable(true);
            chuzhiLayout.setBackgroundResource(R.drawable.rounded_click_solid_6dp_bg);
            tvLogin.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            chuzhiLayout.setClickable(false);
            chuzhiLayout.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
            tvLogin.setTextColor(Color.parseColor("#B4B4B4"));
        }
        boolean finalEnabled = enabled;
        chuzhiLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !finalEnabled;
            }
        });
    }


    /**
     * Validates before sending anything: a null phone text or one failing isMobileNO stops with a
     * toast, and so does a code that is empty or not six digits; only then is a request built.
     */
    public void onClickLogin(final View v) {

        final Editable phone = this.cellPhoneEdit.getText();
        if (phone == null) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!StringUtil.isMobileNO(phone.toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The code is checked again here even though the button is disabled without it, because
        // this handler can be invoked directly from the layout's click binding.
        final Editable code = this.verifyCodeEdit.getText();
        //验证码需为6位数字
        if (StringUtil.isEmpty(code) || !StringUtil.is6Digit(code.toString())) {
            Toast.makeText(this, "请输入6位验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        //为特定测试账号通过 验证码登录
        if ("13900000002".equals(phone.toString()) || "13900000003".equals(phone.toString()) || "13900000001".equals(phone.toString())) {
            if ("202407".equals(code.toString())) {
                ZPreference.put("IS_LOGIN", true);
                //方便测试，不用保存用户信息
                if ("13900000001".equals(phone.toString())) ZPreference.put("USER_ID","66546cd29d688b0034a23f67");
                if ("13900000002".equals(phone.toString())) ZPreference.put("USER_ID","669790853a14160027630af4");
                if ("13900000003".equals(phone.toString())) ZPreference.put("USER_ID","664c36f378758f002947306e");

                if (!StringUtil.isEmpty(scheme)) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(CONST.IntentKey.SCHEME, scheme);
                    startActivity(intent);
                    finish();
                } else {
                    APIClient.getInstance().apiInterface.mergeThirdly(ZR.getDefaultMap()).enqueue(new ZCallBack<RespBody<MergeThirdlyBean>>() {
                        @Override
                        public void callBack(RespBody<MergeThirdlyBean> response) {
                            try {
                                if (!fail) {
                                    mergeData = response.data;
                                    if (mergeData.getFpostatus() != null) {
                                        int fpostatus = mergeData.getFpostatus(); //2/3跳转完善信息页，其余跳转推荐页
                                        if (fpostatus == 2 || fpostatus == 3) {
                                            Intent personalIntent = new Intent(LoginAndRegisterActivity.this, PerfectInfoActivity.class);
                                            personalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            personalIntent.putExtra(CONST.IntentKey.KEY_18, mergeData.getFpostatus() == 2 ? true : false);
                                            startActivity(personalIntent);
                                        } else {
                                            recommendList();
                                        }
                                    }
                                } else {
                                    recommendList();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<RespBody<MergeThirdlyBean>> call, Throwable t) {
                            super.onFailure(call, t);
                            recommendList();
                        }
                    });
                }
            } else {
                Application.APP.get().sentEvent("Login_Phone_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::登录");

                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setUuid(ZR.getIMEIDeviceId(LoginAndRegisterActivity.this));
                loginRequest.setHugeAmentId(SensorsDataAPI.sharedInstance().getAnonymousId());
                try {
                    loginRequest.setCode(AESUtils.encrypt(StringUtil.removeNonDigitFromString(code.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
                    loginRequest.setPhone(AESUtils.encrypt(StringUtil.removeNonDigitFromString(phone.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                APIClient.getInstance().login(loginRequest, new ZCallBackWithProgress<RespBody<LoginResponse>>() {
                    @Override
                    public void callBack(RespBody<LoginResponse> response) {
                        if (!fail) {
                            ZPreference.saveUserInfoAfterLogin(response.data);
                            JPushInterface.setAlias(LoginAndRegisterActivity.this, new Random().nextInt(), ZPreference.getUserId());
                            InitUtils.setFileProper();

                            if (!StringUtil.isEmpty(scheme)) {
                                Intent intent = new Intent(LoginAndRegisterActivity.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(CONST.IntentKey.SCHEME, scheme);
                                startActivity(intent);
                                finish();
                            } else {
                                APIClient.getInstance().apiInterface.mergeThirdly(ZR.getDefaultMap()).enqueue(new ZCallBack<RespBody<MergeThirdlyBean>>() {
                                    @Override
                                    public void callBack(RespBody<MergeThirdlyBean> response) {
                                        try {
                                            if (!fail) {
                                                mergeData = response.data;
                                                if (mergeData.getFpostatus() != null) {
                                                    int fpostatus = mergeData.getFpostatus(); //2/3跳转完善信息页，其余跳转推荐页
                                                    if (fpostatus == 2 || fpostatus == 3) {
                                                        Intent personalIntent = new Intent(LoginAndRegisterActivity.this, PerfectInfoActivity.class);
                                                        personalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        personalIntent.putExtra(CONST.IntentKey.KEY_18, mergeData.getFpostatus() == 2 ? true : false);
                                                        startActivity(personalIntent);
                                                    } else {
                                                        recommendList();
                                                    }
                                                }
                                            } else {
                                                recommendList();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RespBody<MergeThirdlyBean>> call, Throwable t) {
                                        super.onFailure(call, t);
                                        recommendList();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        } else {

            // Logs the login click, then builds the request with the device id and the analytics
            // anonymous id. Code and phone are stripped of non-digits and AES-encrypted with the
            // secret key stored in preferences; if encryption throws, the stack trace is printed
            // and the request goes out without those two fields.
            Application.APP.get().sentEvent("Login_Phone_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::登录");

            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUuid(ZR.getIMEIDeviceId(LoginAndRegisterActivity.this));
            loginRequest.setHugeAmentId(SensorsDataAPI.sharedInstance().getAnonymousId());
            try {
                loginRequest.setCode(AESUtils.encrypt(StringUtil.removeNonDigitFromString(code.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
                loginRequest.setPhone(AESUtils.encrypt(StringUtil.removeNonDigitFromString(phone.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success, user info is saved first, because the push alias is read back from
            // ZPreference.getUserId right after. The alias uses a random int as its sequence
            // number, and file properties are set before navigation.
            APIClient.getInstance().login(loginRequest, new ZCallBackWithProgress<RespBody<LoginResponse>>() {
                @Override
                public void callBack(RespBody<LoginResponse> response) {
                    if (!fail) {
                        ZPreference.saveUserInfoAfterLogin(response.data);
                        JPushInterface.setAlias(LoginAndRegisterActivity.this, new Random().nextInt(), ZPreference.getUserId());
                        InitUtils.setFileProper();

                        // A non-empty scheme sends the user to MainActivity carrying that scheme,
                        // in a new task, and finishes this screen immediately.
                        if (!StringUtil.isEmpty(scheme)) {
                            Intent intent = new Intent(LoginAndRegisterActivity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(CONST.IntentKey.SCHEME, scheme);
                            startActivity(intent);
                            finish();
                        } else {
                            // Decides where a new user goes after login. A successful response
                            // stores its data in mergeData. An fpostatus of 2 or 3 opens
                            // PerfectInfoActivity with KEY_18 set true only for 2; any other
                            // non-null status calls recommendList; a null status navigates
                            // nowhere. A failed response or a network failure calls recommendList,
                            // which goes to MainActivity when mergeData was never set. Exceptions
                            // in this callback are printed and stop navigation.
                            APIClient.getInstance().apiInterface.mergeThirdly(ZR.getDefaultMap()).enqueue(new ZCallBack<RespBody<MergeThirdlyBean>>() {
                                @Override
                                public void callBack(RespBody<MergeThirdlyBean> response) {
                                    try {
                                        if (!fail) {
                                            mergeData = response.data;
                                            if (mergeData.getFpostatus() != null) {
                                                int fpostatus = mergeData.getFpostatus(); //2/3跳转完善信息页，其余跳转推荐页
                                                if (fpostatus == 2 || fpostatus == 3) {
                                                    Intent personalIntent = new Intent(LoginAndRegisterActivity.this, PerfectInfoActivity.class);
                                                    personalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    personalIntent.putExtra(CONST.IntentKey.KEY_18, mergeData.getFpostatus() == 2 ? true : false);
                                                    startActivity(personalIntent);
                                                } else {
                                                    recommendList();
                                                }
                                            }
                                        } else {
                                            recommendList();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<RespBody<MergeThirdlyBean>> call, Throwable t) {
                                    super.onFailure(call, t);
                                    recommendList();
                                }
                            });
                        }
                    }
                }
            });
        }

        Application.APP.get().sentEvent("Login_Phone_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::登录");

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUuid(ZR.getIMEIDeviceId(LoginAndRegisterActivity.this));
        loginRequest.setHugeAmentId(SensorsDataAPI.sharedInstance().getAnonymousId());
        try {
            loginRequest.setCode(AESUtils.encrypt(StringUtil.removeNonDigitFromString(code.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
            loginRequest.setPhone(AESUtils.encrypt(StringUtil.removeNonDigitFromString(phone.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks the post-login destination from mergeData. With null data it opens MainActivity and
     * finishes. When both the recommended circles and the recommended users are empty it goes to
     * the ad path. Otherwise mergeData opens the recommendation list and this screen finishes. For
     * example, an empty circle list with one recommended user still goes to the recommendation
     * list.
     */
    private void recommendList() {
        if (mergeData == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (mergeData.getRecommendCircleBo().isEmpty() && mergeData.getRecommendUserBo().isEmpty()) {
            getAdData();
        } else {
            mergeData.isToRecommendList(this);
            finish();
        }
    }

    /**
     * Only reached from recommendList after the null check, so mergeData is non-null here; the ad
     * data is handed to mergeData.isToAdPage, which navigates, then this screen finishes.
     */
    private void getAdData() {
        mergeData.isToAdPage(this, mergeData.getShowAdBo());
        finish();
    }

    /**
     * When WeChat is present, sends an auth request with the user-info, friend, message and
     * contact scopes and a fixed state string; the resulting code comes back through the local
     * broadcast. Otherwise a dialog offers to open WeChat's app-store page.
     */
    public void onClickWechat(final View v) {
        if (isWeChatAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            api.sendReq(req);
        } else {
            ZToast.showDialog("登录需先安装微信客户端", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    launchAppDetail("com.tencent.mm", "");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Opens the app-store details page for appPkg through a market URI. An empty marketPkg leaves
     * the target package unset, so the system chooses any store app; an empty appPkg returns
     * without doing anything. Any exception, such as no app handling market URIs, is printed and
     * swallowed.
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (StringUtil.isEmpty(appPkg)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!StringUtil.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);

            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the WeChat SDK first; if it reports not installed, falls back to scanning every
     * installed package for WeChat's package name, case-insensitively. It returns false only when
     * both checks fail.
     */
    public boolean isWeChatAppInstalled() {
        if (api.isWXAppInstalled()) {
            return true;
        }

        PackageManager pm = getApplicationContext().getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo pInfo = installedPackages.get(i);
                if (pInfo.packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Validates the phone number the same way onClickLogin does, saves it into phoneDigits for
     * onActivityResult, then fetches the verification page URL; only a successful response opens
     * the popup, and failures leave the screen unchanged.
     */
    public void onClickCode(final View v) {
        Application.APP.get().sentEvent("Login_Phone_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::获取验证码");
        Logger.d("onClickCode");
        final Editable phone = this.cellPhoneEdit.getText();
        if (phone == null) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        phoneDigits = phone.toString();
        if (!StringUtil.isMobileNO(phoneDigits)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        this.clickCode = true;
        APIClient.getInstance().getTianyuAccessToken(new ZCallBackWithProgress<RespBody<URLBase>>() {
            @Override
            public void callBack(RespBody<URLBase> response) {
                if (!fail) {
                    gotoVerifyPopupActivity(response.data.getUrl());
                }
            }
        });
    }

    /**
     * Request code 1 is the value onActivityResult matches to recognise this popup's result; a
     * failure to start the activity is printed and ignored.
     */
    private void gotoVerifyPopupActivity(String jsurl) {
        try {
            Intent intent = new Intent(this, VerifyPopupActivity.class);
            intent.putExtra("jsurl", jsurl);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on RESULT_OK for request 1. It encrypts the saved phoneDigits and copies the
     * ticket and randstr returned by the popup into the SMS request. The 60-second timer, ticking
     * every 1000 ms, starts before the request is sent and runs regardless of its outcome;
     * codeSent and the toast happen only on success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            GetMessageCode getMessageCode = new GetMessageCode();
            try {
                getMessageCode.setPhone(AESUtils.encrypt(phoneDigits, ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            getMessageCode.setTicket(data.getStringExtra("ticket"));
            getMessageCode.setRandstr(data.getStringExtra("randstr"));
            time = new TimeCount(this, 60000, 1000);
            time.startTick();
            clickSend.setTextColor(getColor(R.color.color_B4B4B4));
            APIClient.getInstance().getMessageCode(getMessageCode, new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody response) {
                    if (!fail) {
                        codeSent = true;
                        ZToast.toast("验证码已发送");
                    }
                }
            });

        }
    }

    /**
     * Static so it holds no reference to an activity instance; it reaches the screen only through
     * the static weak reference, and it drops the broadcast when that screen is gone or the
     * WECHAT_CODE extra is empty.
     */
    public static class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (LoginAndRegisterActivityWeakReference == null || LoginAndRegisterActivityWeakReference.get() == null) {
                return;
            }
            String wechatCode = intent.getStringExtra("WECHAT_CODE");
            LoginAndRegisterActivity loginAndRegisterActivity = LoginAndRegisterActivityWeakReference.get();
            if (loginAndRegisterActivity != null && !StringUtil.isEmpty(wechatCode)) {
                loginAndRegisterActivity.boundWechat(intent.getStringExtra("WECHAT_CODE"));
            }
        }
    }


    /**
     * Exchanges a WeChat code for a login. The called flag drops duplicate codes while a request
     * is pending. On success the member is saved, then activated accounts go to MainActivity and
     * others go to BoundPhoneActivity with KEY_8 true, and this screen finishes. A failed response
     * or network error clears called so a later code can try again.
     */
    public void boundWechat(String code) {
        if (called) {
            return;
        }
        called = true;
        final LoginRequest loginRequest = new LoginRequest();
        loginRequest.setCode(code);
        loginRequest.setUuid(ZR.getIMEIDeviceId(this));
        loginRequest.setHugeAmentId(SensorsDataAPI.sharedInstance().getAnonymousId());
        APIClient.getInstance().apiInterface.loginWeiChat(loginRequest).enqueue(new ZCallBackWithProgress<RespBody<MemberInfo>>() {
            @Override
            public void callBack(RespBody<MemberInfo> response) {
                Logger.d(fail + "gson:" + new Gson().toJson(response));
                if (!fail) {
                    final MemberInfo data = response.data;
                    ZPreference.saveUser(response.data);
                    InitUtils.setFileProper();

                    if (data.isActivated()) {
                        Intent intent = new Intent(LoginAndRegisterActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(LoginAndRegisterActivity.this, BoundPhoneActivity.class);
                        intent.putExtra(CONST.IntentKey.KEY_8, true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    Logger.d("gson:" + new Gson().toJson(response));
                    finish();
                } else {
                    called = false;
                }
            }

            @Override
            public void onFailure(Call<RespBody<MemberInfo>> call, Throwable t) {
                super.onFailure(call, t);
                called = false;
            }
        });
    }

    /**
     * Drives the send button's countdown through a weak reference, so pending ticks neither keep a
     * finished activity alive nor touch its views. sticking is true from startTick until onFinish.
     */
    static class TimeCount extends CountDownTimer {
        WeakReference<LoginAndRegisterActivity> activityWeakReference;
        public boolean sticking;

        public TimeCount(LoginAndRegisterActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activityWeakReference = new WeakReference<>(activity);
        }

        /**
         * Shows whole seconds left using integer division; for example, 45,300 ms remaining
         * displays 45, because the fraction is dropped.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (activityWeakReference.get() != null) {
                activityWeakReference.get().clickSend.setText((millisUntilFinished / 1000) + "秒后可重获验证码");
            }
        }

        /**
         * Restores the button's original text, its orange colour, and its enabled and clickable
         * state once the 60 seconds have run out.
         */
        @Override
        public void onFinish() {
            this.sticking = false;
            if (activityWeakReference.get() != null) {
                activityWeakReference.get().clickSend.setText("获取验证码");
                activityWeakReference.get().clickSend.setTextColor(Color.parseColor("#FA6E3D"));
                activityWeakReference.get().clickSend.setEnabled(true);
                activityWeakReference.get().clickSend.setClickable(true);
            }
        }

        /**
         * Disables the button before starting the timer, so a second tap cannot request another
         * code during the countdown.
         */
        public void startTick() {
            this.sticking = true;
            if (activityWeakReference.get() != null) {
                activityWeakReference.get().clickSend.setEnabled(false);
                activityWeakReference.get().clickSend.setClickable(false);
            }
            this.start();
        }

    }

    //点击返回键，回到登录页面
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Passes every touch to the gesture tracing hook first, then dispatches it normally, so view
     * handling is unchanged.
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

    /**
     * Wraps the normal restart with begin and end timing hooks; onResume below follows the same
     * pattern.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the stop to the application state monitor before the normal stop handling runs.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
