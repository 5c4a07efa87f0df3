/*
 * Binds a phone number to a login that arrives with a union id, aid and optional scheme in the
 * intent, using the "wechat" channel. The user types an 11-digit number and taps for a code, which
 * opens VerifyPopupActivity for a result. A good result sends the SMS code request and starts a
 * 60-second TimeCount that locks the send button. The bind area accepts touches only once a
 * 6-digit code is typed. Binding sends a LoginRequest with the phone and code encrypted, saves the
 * returned user and then routes to MainActivity, profile completion, recommendation lists or an ad
 * page. Backing out asks for confirmation and clears the stored user.
 */
package com.evvotia.cheftalk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.login.MergeThirdlyBean;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.app.ZActivityManager;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.GetMessageCode;
import com.evvotia.cheftalk.request.LoginRequest;
import com.evvotia.cheftalk.resp.LoginResponse;
import com.evvotia.cheftalk.resp.URLBase;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.AESUtils;
import com.evvotia.cheftalk.util.InitUtils;
import com.evvotia.cheftalk.util.StatusbarUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.lang.ref.WeakReference;
import java.util.Random;

import retrofit2.Call;

/**
 * 手机绑定
 */
@NBSInstrumented
public class BoundPhoneActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.verify_button)
    TextView clickSend;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cell_phone_et)
    EditText cellPhoneEdit;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEdit;
    @BindView(R.id.kaobei_agree_iv)
    ImageView kaobeiImageView;
    @BindView(R.id.notice_agree_iv)
    ImageView noticeAgreeIv;
    @BindView(R.id.chuzhi_layout)
    FrameLayout chuzhiLayout;
    /**
     * Created anew in onActivityResult for each successful verification; it drives the countdown
     * text on clickSend.
     */
    private TimeCount time;
    /**
     * unionId and aid come from the intent once in onCreate and are copied into the LoginRequest
     * unchanged, null when the extras are absent.
     */
    String unionId;
    /**
     * Phone text captured when the code button is tapped. onActivityResult encrypts this value,
     * not the field's current text, so the code goes to the number that was checked before the
     * popup opened.
     */
    String phoneDigits;
    String aid;
    /**
     * Filled from the mergeThirdly response; recommendList and getAdData read it, and a null value
     * sends the user straight to MainActivity.
     */
    private MergeThirdlyBean mergeData;
    /**
     * From the KEY_8 extra, false by default; it decides whether a confirmed exit restarts at
     * LoginActivity or just goes back.
     */
    private boolean taskBind;
    boolean clickCode;
    boolean codeSent;
    /**
     * When non-empty after a successful login, the merge step is skipped and MainActivity opens
     * carrying this scheme.
     */
    private String scheme;

    /**
     * Opens the agreement page in WebviewActivity, passing its URL and title as extras.
     */
    public void onClickShuoming(final View v) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://community.example/h5/#/protocol");
        intent.putExtra("ACTIVITY_NAME", "群厨会用户协议");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bound_phone);
        ButterKnife.bind(this);
        StatusbarUtil.immersive(this, Color.BLACK, 0);
        // Extras are read once here; a missing string extra leaves its field null.
        unionId = getIntent().getStringExtra("UNION_ID");
        scheme = getIntent().getStringExtra(CONST.IntentKey.SCHEME);
        aid = getIntent().getStringExtra("AID");
        taskBind = getIntent().getBooleanExtra(CONST.IntentKey.KEY_8, false);
        // The 11-character length filter, the phone input type and the digits-only key listener
        // set below together limit the field to at most 11 digits.
        cellPhoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        cellPhoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        cellPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // As soon as the text passes isMobileNO, focus moves to the code field, so
                    // typing the last digit of a valid number advances automatically.
                    if (StringUtil.isMobileNO(s)) {
                        cellPhoneEdit.clearFocus();
                        verifyCodeEdit.requestFocus();

                    }
                }
            }
        });
        // DigitsKeyListener accepts only the ten characters listed, so letters and symbols from
        // the phone keypad are dropped.
        cellPhoneEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the bind button on every edit, so deleting one digit from a 6-digit
                // code disables it again.
                updateLoginButtonStatus();
            }
        });
        // Sends the phone-input event each time the field gains focus; onClickLogin swaps this for
        // a no-op listener.
        cellPhoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Application.APP.get().sentEvent("Login_BindPhone_ChefApp_900074", "Input", "A::Input_B::_C::_D::_E::_F::_G::手机号");
            }
        });
        ivBack.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onBackPressed();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Run once at start so the bind area begins disabled while the code field is empty.
        updateLoginButtonStatus();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Replaces the default back action with a confirmation dialog shown on the activity
     * ZActivityManager reports as current, or on this one when that is null.
     */
    @Override
    public void onBackPressed() {
        Activity curAct = ZActivityManager.getInstance().getCurrentActivity();
        if (curAct == null) {
            curAct = this;
        }
        final Dialog dialog = new Dialog(curAct, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_save_draft);

        TextView tips = dialog.findViewById(R.id.tvDialogAlertTitle);
        tips.setText("是否要退出登录？");
        Button cancelBtn = dialog.findViewById(R.id.cancel_bt);
        cancelBtn.setText("取消");
        Button confirmBtn = dialog.findViewById(R.id.confirm_bt);
        confirmBtn.setText("确定");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // The stored user is cleared before either exit path, so leaving here always
                // discards the login state.
                ZPreference.cleanUser();
                if (taskBind) {
                    // With taskBind set, every activity in this task is finished and LoginActivity
                    // is started fresh; otherwise only this screen goes back.
                    finishAffinity();
                    Intent intent = new Intent(BoundPhoneActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    // Calls the superclass directly because calling onBackPressed here would just
                    // show the dialog again.
                    BoundPhoneActivity.super.onBackPressed();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialog.cancel();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Reports the screen view on every start, including returns from the verification popup.
        Application.APP.get().sentScreenEvent("Login_ChefApp", "Login_BindPhone_ChefApp_900074", "手机绑定");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Enables the bind area only when the code text is non-empty and passes is6Digit: "12345"
     * leaves it grey and unclickable, "123456" makes it clickable with white text.
     */
    public void updateLoginButtonStatus() {
        Editable verifyText = verifyCodeEdit.getText();
        boolean enable = false;
        if (StringUtil.isEmpty(verifyText) || !StringUtil.is6Digit(verifyText.toString())) {
            chuzhiLayout.setClickable(false);
            chuzhiLayout.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
            tv_bind.setTextColor(Color.parseColor("#B4B4B4"));
        } else {
            enable = true;
            chuzhiLayout.setClickable(true);
            tv_bind.setTextColor(Color.parseColor("#FFFFFF"));
            chuzhiLayout.setBackgroundResource(R.drawable.rounded_click_solid_6dp_bg);
        }
        boolean finalEnable = enable;
        // The touch listener returns true while disabled, which consumes every touch so the click
        // never reaches the layout. The flag is copied into a final local because the lambda needs
        // an effectively final value.
        chuzhiLayout.setOnTouchListener((v, event) -> !finalEnable);
    }

    public void onClickWechat(final View v) {
    }

    /**
     * The checks run in order (phone present, valid mobile number, 6-digit code), and each failure
     * shows a toast and returns before any request is built.
     */
    public void onClickLogin(final View v) {
        cellPhoneEdit.setOnFocusChangeListener((v1, hasFocus) -> {
        });
        Application.APP.get().sentEvent("Login_BindPhone_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::立即绑定");
        Editable phone = cellPhoneEdit.getText();
        if (phone == null) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtil.isMobileNO(phone.toString())) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Editable verifyCode = verifyCodeEdit.getText();
        if (StringUtil.isEmpty(verifyCode) || !StringUtil.is6Digit(verifyCode.toString())) {
            Toast.makeText(this, "请输入6位验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        LoginRequest request = new LoginRequest();
        request.setUnionId(unionId);
        request.setChannel("wechat");
        request.setAid(aid);
        // Non-digits are stripped from the code and the phone, then each is AES-encrypted with the
        // secret key kept in preferences. If encryption throws, the trace is printed and the
        // request still goes out with only the fields already set.
        try {
            String code = AESUtils.encrypt(StringUtil.removeNonDigitFromString(verifyCode.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, ""));
            request.setCode(code);
            String phoneNumber = AESUtils.encrypt(StringUtil.removeNonDigitFromString(phone.toString()), ZPreference.pref.getString(CONST.PrefKey.SecretKey, ""));
            request.setPhone(phoneNumber);

        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setUuid(ZR.getIMEIDeviceId(this));
        if (cellPhoneEdit.hasFocus()) {
            Application.APP.get().sentEvent("Login_BindPhone_ChefApp_900074", "Input", "A::Input_B::_C::_D::_E::_F::_G::手机号");
        }

        // Only a successful response is handled: user info is saved, the push alias is set to the
        // user id with a random sequence number, and InitUtils.setFileProper runs before
        // navigation.
        APIClient.getInstance().login(request, new ZCallBackWithProgress<RespBody<LoginResponse>>() {
            @Override
            public void callBack(RespBody<LoginResponse> rst) {
                if (!fail) {
                    ZPreference.saveUserInfoAfterLogin(rst.data);
                    //极光推送设置别名 userId
                    JPushInterface.setAlias(BoundPhoneActivity.this, new Random().nextInt(), ZPreference.getUserId());
                    InitUtils.setFileProper();
                    if (!StringUtil.isEmpty(scheme)) {
                        Intent intent = new Intent(BoundPhoneActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(CONST.IntentKey.SCHEME, scheme);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    //需更新信息
                    APIClient.getInstance().apiInterface.mergeThirdly(ZR.getDefaultMap()).enqueue(new ZCallBack<RespBody<MergeThirdlyBean>>() {
                        @Override
                        public void callBack(RespBody<MergeThirdlyBean> rst) {
                            try {
                                if (!fail) {
                                    // Stored before the branch so recommendList can read the
                                    // lists; after a failed response it keeps its earlier value,
                                    // which is null on a first attempt and leads to MainActivity.
                                    mergeData = rst.data;
                                    if (mergeData.getFpostatus() != null) {
                                        int status = mergeData.getFpostatus();
                                        if (status == 2 || status == 3) {
                                            //补充信息
                                            Intent intent = new Intent(BoundPhoneActivity.this, PerfectInfoActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra(CONST.IntentKey.KEY_18, mergeData.getFpostatus() == 2);
                                            startActivity(intent);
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
                            // The superclass handler runs first; recommendList then falls back to
                            // MainActivity if no merge data was ever stored.
                            recommendList();
                        }
                    });
                }
            }
        });
    }

    /**
     * Without merge data, MainActivity opens. Both recommendation lists empty leads to the ad
     * page; otherwise the recommend list opens. This screen finishes on every path.
     */
    private void recommendList() {
        if (mergeData == null) {
            Intent intent = new Intent(BoundPhoneActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        if (mergeData.getRecommendCircleBo().isEmpty() && mergeData.getRecommendUserBo().isEmpty()) {
            getAdData();
        } else {
            // Opens the recommendation screen with this activity as the context, then closes this
            // screen.
            mergeData.isToRecommendList(BoundPhoneActivity.this);
            finish();
        }
    }

    /**
     * Validates the number the same way onClickLogin does, keeps it in phoneDigits, then fetches a
     * URL from getTianyuAccessToken and opens the verification popup with it.
     */
    public void onClickCode(final View v) {
        Application.APP.get().sentEvent("Login_BindPhone_ChefApp_900074", "Click", "A::Button_B::_C::_D::_E::_F::_G::获取验证码");
        Editable phone = cellPhoneEdit.getText();
        if (phone == null) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        phoneDigits = phone.toString();
        if (!StringUtil.isMobileNO(phoneDigits)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        clickCode = true;
        // Only a successful response opens the popup; a failed one leaves the button as it was.
        APIClient.getInstance().getTianyuAccessToken(new ZCallBackWithProgress<RespBody<URLBase>>() {
            @Override
            public void callBack(RespBody<URLBase> rst) {
                if (!fail) {
                    String url = rst.data.getUrl();
                    gotoVerifyPopupActivity(url);
                }
            }

        });
    }

    /**
     * Request code 1 here must match the check in onActivityResult; an exception while starting
     * the popup is printed and nothing else happens.
     */
    private void gotoVerifyPopupActivity(String url) {
        try {
            Intent intent = new Intent(this, VerifyPopupActivity.class);
            intent.putExtra("jsurl", url);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 continues. The ticket and randstr extras from the
        // popup go into the code request beside the encrypted phoneDigits.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            GetMessageCode entity = new GetMessageCode();
            try {
                String phoneNumber = AESUtils.encrypt(phoneDigits, ZPreference.pref.getString(CONST.PrefKey.SecretKey, ""));
                entity.setPhone(phoneNumber);

            } catch (Exception e) {
                e.printStackTrace();
            }
            entity.setTicket(data.getStringExtra("ticket"));
            entity.setRandstr(data.getStringExtra("randstr"));
            // Total 60000 ms, one tick each 1000 ms; the label shows the remaining time divided by
            // 1000 and truncated, so 59999 ms shows 59. The countdown starts before the server
            // answers, so the button stays locked even if the request fails.
            time = new TimeCount(this, 60000, 1000);// 构造CountDownTimer对象
            time.startTick();
            // Greyed here; TimeCount.onFinish restores the accent colour and re-enables the
            // button.
            clickSend.setTextColor(getColor(R.color.color_B4B4B4));
            APIClient.getInstance().getMessageCode(entity, new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody rst) {
                    if (!fail) {
                        // Set only when the server reports success.
                        codeSent = true;
                        ZToast.toast("验证码已发送");
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch event goes to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The restart, resume and stop overrides wrap the superclass calls with the instrumentation
     * agent's begin, end or stop markers.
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Countdown that reaches the activity only through a WeakReference, so a running timer does
     * not keep a closed screen reachable. Each callback skips its UI work once the reference is
     * cleared. sticking is true from startTick until onFinish.
     */
    static class TimeCount extends CountDownTimer {
        WeakReference<BoundPhoneActivity> activityWeakReference;
        public boolean sticking;

        public TimeCount(BoundPhoneActivity boundPhoneActivity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
            activityWeakReference = new WeakReference(boundPhoneActivity);
        }

        /**
         * Restores the button's text, colour and enabled, clickable state when the countdown ends.
         */
        @Override
        public void onFinish() {// 计时完毕时触发
            sticking = false;
            if (activityWeakReference.get() != null) {
                activityWeakReference.get().clickSend.setText("获取验证码");
                activityWeakReference.get().clickSend.setTextColor(Color.parseColor("#FA6E3D"));
                activityWeakReference.get().clickSend.setEnabled(true);
                activityWeakReference.get().clickSend.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (activityWeakReference.get() != null) {
                activityWeakReference.get().clickSend.setText(millisUntilFinished / 1000 + "秒后可重获验证码");
            }
        }

        /**
         * Disables the button before start so it cannot be tapped during the countdown; sticking
         * is set even if the activity is already gone.
         */
        public void startTick() {
            sticking = true;
            if (activityWeakReference.get() != null) {
                activityWeakReference.get().clickSend.setEnabled(false);
                activityWeakReference.get().clickSend.setClickable(false);
            }
            start();
        }

    }

    /**
     * Passes the ad data from mergeData to isToAdPage and then finishes; it relies on mergeData
     * being non-null, which recommendList checks before calling it.
     */
    private void getAdData() {
        mergeData.isToAdPage(this, mergeData.getShowAdBo());
        finish();
    }
}
