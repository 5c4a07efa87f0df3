/*
 * Builds the settings screen, whose click handlers each send an analytics event and then either
 * open another screen, call a server endpoint through APIClient, or clear local state. Logging out
 * wipes the stored user data but first snapshots a few device-level preferences and writes them
 * back afterwards, so onboarding, policy consent, per-day dialog flags and the saved city survive
 * the logout. Contacting customer service is gated by a permission check, and the permission
 * callback inherited from PermissionBaseActivity leads into the same flow. Server replies arrive
 * in ZCallBack subclasses whose inherited fail flag decides whether the response data is used.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.FeedbackDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.UpdateUserRequest;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZToast;

import org.joda.time.DateTime;

@NBSInstrumented
public class SettingActivity extends PermissionBaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Starts empty and is replaced only by the data of a successful reply in requestSqgyUrl.
     */
    private String sqgyUrl = "";

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // The screen event is sent on every start, so it also fires when the user returns here
        // from any of the screens opened below.
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp","PersonalCenter_SettingsHome_ChefApp_900074","我的_设置");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // category is the base-class field that every click event in this activity uses as its
        // event category.
        category = "PersonalCenter_SettingsHome_ChefApp_900074";
        ButterKnife.bind(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reads the result asynchronously: sqgyUrl keeps its previous value until the reply arrives,
     * and keeps it for good if the call fails or reading the response throws.
     */
    private void requestSqgyUrl(){

        APIClient.getInstance().apiInterface.getSqgyUrl(new BaseRequest()).enqueue(new ZCallBack<RespBody<String>>() {
            @Override
            public void callBack(RespBody<String> response) {
                try {
                    if (!fail){
                        sqgyUrl = response.data;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs the user out by clearing user preferences and restarting at the login screen; the reads
     * below must run before cleanUser so their values can be restored afterwards.
     */
    public void onClickLoginOut(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::退出登录");

        // The defaults mean a key that was never stored comes back after logout as written with
        // true, and the two dated flags as false.
        boolean needWelcomeActivity = ZPreference.pref.getBoolean("NEW_NEED_WELCOME_ACTIVITY",true);
        boolean NEW_NEED_ZUOPIN_GUIDE = ZPreference.pref.getBoolean("NEW_NEED_ZUOPIN_GUIDE",true);
        boolean NEW_NEED_HUATI_GUIDE = ZPreference.pref.getBoolean("NEW_NEED_HUATI_GUIDE",true);
        boolean AGREE_POLICY = ZPreference.pref.getBoolean("AGREE_POLICY",true); //隐私协议
        // The per-day keys are the current date formatted as yyyy-MM-dd with "notice" or
        // "adDialog" appended, so only today's flags are carried over and older dated keys are
        // left to cleanUser.
        boolean showNoticeThisDate = ZPreference.pref.getBoolean(DateTime.now().toString("yyyy-MM-dd")+"notice",false);
        boolean ADDIALOGDATE = ZPreference.pref.getBoolean(DateTime.now().toString("yyyy-MM-dd")+"adDialog",false);
        String LATITUDECITY = ZPreference.pref.getString("LATITUDECITY","");

        // Everything read above is restored by the puts that follow, so any preference that must
        // also survive logout has to be added to both the read list and the put list.
        ZPreference.cleanUser();

        ZPreference.put(DateTime.now().toString("yyyy-MM-dd")+"notice",showNoticeThisDate);
        ZPreference.put(DateTime.now().toString("yyyy-MM-dd")+"adDialog",ADDIALOGDATE);
        ZPreference.put("NEW_NEED_WELCOME_ACTIVITY",needWelcomeActivity);
        ZPreference.put("NEW_NEED_ZUOPIN_GUIDE",NEW_NEED_ZUOPIN_GUIDE);
        ZPreference.put("NEW_NEED_HUATI_GUIDE",NEW_NEED_HUATI_GUIDE);
        ZPreference.put("AGREE_POLICY",AGREE_POLICY);
        ZPreference.put("LATITUDECITY",LATITUDECITY);



        // Closes this activity and every activity below it in the same affinity before the login
        // screen starts, so Back from login cannot return to a logged-in screen.
        finishAffinity();
        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onClickEdit(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::个人信息");
        Intent intent = new Intent(this, EditInfoActivity.class);
        startActivity(intent);

    }


    public void onClickNoticeSetting(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::通知设置");
        Intent intent = new Intent(this, NoticeSettingActivity.class);

        startActivity(intent);



    }

    public void onClickClearCache(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::清除缓存");
        // Glide's disk cache clear must run off the main thread, so it is handed to AsyncTask's
        // shared executor.
        AsyncTask.execute(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // 只能在后台线程中运行
                Glide.get(SettingActivity.this).clearDiskCache();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
        // The dialog is shown right after the task is queued, without waiting for the background
        // clear to complete.
        ZToast.alertDialog("清除成功");
    }

    public void onCickPrivatePolicy(final View view){
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::隐私政策");
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp","PersonalCenter_Settings_隐私政策_ChefApp_900074","我的_设置_隐私政策");
        Intent intent = new Intent(SettingActivity.this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://community.example/h5/#/protocol-wan");
        intent.putExtra("ACTIVITY_NAME", "隐私声明");
        startActivity(intent);

    }

    /**
     * Sends its own analytics labels but opens the same web page and title extras as
     * onCickPrivatePolicy.
     */
    public void onCickInformationCollection(final View view){

        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::个人信息收集清单");
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp","PersonalCenter_Settings_个人信息收集清单_ChefApp_900074","我的_设置_个人信息收集清单");

        Intent intent = new Intent(SettingActivity.this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://community.example/h5/#/protocol-wan");
        intent.putExtra("ACTIVITY_NAME", "隐私声明");
        startActivity(intent);
    }

    /**
     * Sends its own analytics labels but opens the same web page and title extras as
     * onCickPrivatePolicy.
     */
    public void onCickInformationSharing(final View view){

        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::第三方信息共享清单");
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp","PersonalCenter_Settings_第三方信息共享清单_ChefApp_900074","我的_设置_第三方信息共享清单");
        Intent intent = new Intent(SettingActivity.this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://community.example/h5/#/protocol-wan");
        intent.putExtra("ACTIVITY_NAME", "隐私声明");
        startActivity(intent);
    }

    public void onCickCommunityPolicy(View view){
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::社区公约");
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp","PersonalCenter_Settings_社区公约_ChefApp_900074","我的_设置_社区公约");
        Intent intent = new Intent(SettingActivity.this, WebviewActivity.class);
        intent.putExtra("WEB_URL", "https://community.example/h5/#/convention");
        intent.putExtra("ACTIVITY_NAME", "社区公约");
        startActivity(intent);
    }

    /**
     * Opens the feedback dialog; the view event is logged when the dialog is created, before the
     * user does anything in it.
     */
    public void onClickFeedback(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::意见反馈");

        Application.APP.get().sentEvent("ChefTalk_ChefApp_900074","View","A::意见反馈弹窗_B::_C::_D::_E::_F::_G::View");
        new FeedbackDialog(this, new FeedbackDialog.OnClick() {
            @Override
            public void onConfirm(String msg1) {
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074","Click","A::意见反馈弹窗_B::_C::_D::_E::_F::_G::确定");
                // An empty message still logs the confirm click but sends no request, so nothing
                // is posted and no toast appears.
                if (!StringUtil.isEmpty(msg1)) {
                    ProductRequest request = new ProductRequest();
                    request.setMsg(msg1);
                    // ZCallBackWithProgress is used so a progress indicator covers the upload; the
                    // success toast appears only when fail is false.
                    APIClient.getInstance().apiInterface.adviseProduct(request).enqueue(new ZCallBackWithProgress<RespBody>() {
                        @Override
                        public void callBack(RespBody response) {
                            if (!fail) {
                                ZToast.toast("意见反馈成功");
                            }
                        }
                    });
                }
            }

            @Override
            public void onClose() {
                Application.APP.get().sentEvent("ChefTalk_ChefApp_900074","Close","A::意见反馈弹窗_B::_C::_D::_E::_F::_G::Close");
            }
        }).show();
    }




    /**
     * judgePermission checks the video permission set under request code 3; when it returns true
     * the chat opens at once, otherwise the flow continues through onVideo.
     */
    public void onClickChat2(final View view) {
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 3, CONST.permissionVideo)) {
            toCustomerService();
        }
    }

    /**
     * Fetches the live chat address from the server on each call and opens it in WebviewActivity;
     * the click and screen events are sent before the request, so they are recorded even when it
     * fails.
     */
    private void toCustomerService() {

        Application.APP.get().sentEvent(category,"Click","A::设置列表_B::_C::_D::_E::_F::_G::联系客服");
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp","PersonalCenter_Settings_客服_ChefApp_900074","我的_设置_客服");
        APIClient.getInstance().apiInterface.liveChatUrl(new ProductRequest()).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
            @Override
            public void callBack(RespBody<String> response) {
                try {
                    if (!fail) {
                        Intent intent = new Intent(SettingActivity.this, WebviewActivity.class);
                        intent.putExtra("WEB_URL", response.data);
                        intent.putExtra("ACTIVITY_NAME", "客服");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPicture() {

    }

    /**
     * The only permission callback with behaviour here: it matches the video permission checked in
     * onClickChat2 and continues into customer service.
     */
    @Override
    public void onVideo() {
        toCustomerService();
    }

    @Override
    public void onStorage() {

    }

    @Override
    public void onLocation() {

    }

    public void onClickAccountAndSecurity(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::帐号与安全");
        startActivity(new Intent(this, AccountAndSecurityActivity.class));
    }

    public void onClickPersonalInformation(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::个人资料");
        startActivity(new Intent(this, EditInfoActivity.class));
    }

    public void onClickPrivacy(final View view) {
        Application.APP.get().sentEvent(category, "Click", "A::设置列表_B::_C::_D::_E::_F::_G::隐私");
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    /**
     * Asks for confirmation before requesting account cancellation; the dialog listener receives
     * clicks from the dialog's buttons, and only the confirm button's id sends the request.
     */
    public void onLogoutAccount(final View view) {
        ZToast.showDialogForUser("该操作会删除所有该用户数据（包括示例集团旗下各活动，如会员中心积分）且不可恢复，确定要注销吗？",
                "确定注销", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        if (view.getId() == R.id.tv_pop_confirm){
                            UpdateUserRequest request = new UpdateUserRequest();
                            request.setCancel_type(2);   //如需注销，传状态2
                            // On success the server's message is shown when present, otherwise the
                            // fixed notice text; a failed request shows nothing further.
                            APIClient.getInstance().apiInterface.updateUserByAid(request).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                                @Override
                                public void callBack(RespBody<String> response) {
                                    if (!fail) {
                                        ZToast.alertDialogForUser(StringUtil.isEmpty(response.data) ? "我们将在15日内进行处理，如有问题请联系客服！" : response.data, "确认", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The acknowledgement button only reports the click
                                                // to the tracing and analytics agents.
                                                NBSActionInstrumentation.onClickEventEnter(view);
                                                NBSActionInstrumentation.onClickEventExit();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                        // The exit and tracking calls run for every button, including a cancel
                        // that sent no request.
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch event is passed to the gesture monitor first and then dispatched normally, so
        // the monitor never changes what the screen receives.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
