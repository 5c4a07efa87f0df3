/*
 * Shows six notification switches and keeps them in step with a NotifySetUp model fetched from the
 * server when the activity is created. Once that response arrives, each switch is checked when its
 * flag equals 1, and the five child switches are enabled only while the master notify flag is
 * non-zero. A user toggle logs an analytics click, changes the matching flag in the shared
 * notifySetUp and posts the whole object back. The master toggle also sets all five child flags to
 * its own value. Lifecycle and touch overrides wrap the base calls with monitoring hooks, and
 * onStart also reports a screen view.
 */
package com.evvotia.cheftalk.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.request.NotifySetUp;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;

@NBSInstrumented
public class NoticeSettingActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Master switch; its state decides whether the five switches below are enabled.
     */
    @BindView(R.id.all_sc)
    SwitchCompat all_sc;
    @BindView(R.id.huoran_sc)
    SwitchCompat huoran_sc;
    @BindView(R.id.xinzeng_pinglun_sc)
    SwitchCompat xinzeng_pinglun_sc;
    @BindView(R.id.xinzeng_guanzhu_sc)
    SwitchCompat xinzeng_guanzhu_sc;
    @BindView(R.id.guanzhu_chuyou_fabu_sc)
    SwitchCompat guanzhu_chuyou_fabu_sc;
    @BindView(R.id.huodong_sc)
    SwitchCompat huodong_sc;

    /**
     * Server copy of every flag, null until the fetch succeeds. Each toggle changes it in place
     * and sends it whole, so every request carries the latest value of all flags.
     */
    NotifySetUp notifySetUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_set);
        ButterKnife.bind(this);
        // Category passed with every click event the listeners below send.
        mCategory = "PersonalCenter_Settings_通知设置_ChefApp_900074";
        // The request is asynchronous and the listeners below are attached at once. Every onClick
        // method dereferences notifySetUp, which is assigned only in this callback, so they return
        // early until the response has arrived.
        APIClient.getInstance().apiInterface.getNotifyList(new BaseRequest()).enqueue(new ZCallBack<RespBody<NotifySetUp>>() {
            @Override
            public void callBack(RespBody<NotifySetUp> response) {
                try {
                    // When fail is set the response is dropped, so notifySetUp stays null, the
                    // switches keep their layout state, and toggles send nothing.
                    if(fail)
                        return;
                    notifySetUp = response.data;
                    // A flag counts as on only when it is exactly 1; 0 or any other value unchecks
                    // the switch. These setChecked calls fire the listeners, but isPressed is
                    // false for them, so they are only tracked, not logged or sent.
                    all_sc.setChecked(notifySetUp.getNotify() == 1);
                    huoran_sc.setChecked(notifySetUp.getThumb() == 1);
                    xinzeng_pinglun_sc.setChecked(notifySetUp.getProductComment() == 1);
                    xinzeng_guanzhu_sc.setChecked(notifySetUp.getFollower() == 1);
                    guanzhu_chuyou_fabu_sc.setChecked(notifySetUp.getAddProduct() == 1);
                    huodong_sc.setChecked(notifySetUp.getDailyQuest() == 1);

                    // Children are disabled only when notify is exactly 0, so any non-zero value,
                    // not just 1, enables them.
                    if(notifySetUp.getNotify() == 0) {
                        huoran_sc.setEnabled(false);
                        xinzeng_pinglun_sc.setEnabled(false);
                        xinzeng_guanzhu_sc.setEnabled(false);
                        guanzhu_chuyou_fabu_sc.setEnabled(false);
                        huodong_sc.setEnabled(false);
                    }else {
                        huoran_sc.setEnabled(true);
                        xinzeng_pinglun_sc.setEnabled(true);
                        xinzeng_guanzhu_sc.setEnabled(true);
                        guanzhu_chuyou_fabu_sc.setEnabled(true);
                        huodong_sc.setEnabled(true);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        all_sc.setOnCheckedChangeListener((compoundButton, b) -> {
            // isPressed tells a user tap apart from a programmatic setChecked, such as those in
            // the callback above or in onClickAll. A programmatic change is tracked here and goes
            // no further.
            if(!compoundButton.isPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
            // The label is the item name, then empty B to F slots, then the on or off word for the
            // new state in the G slot.
            Application.APP.get().sentEvent(
                    mCategory,
                    "Click",
                    "A::"
                            + "接收消息通知"
                            + "_B::"
                            + "_C::"
                            + "_D::"
                            + "_E::"
                            + "_F::"
                            + "_G::"
                            + (b ? "开" : "关"));
            // Converts the boolean into the 1/0 flag the model uses, e.g. switching on passes 1.
            onClickAll(b ? 1 : 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        // Same pattern as the master switch, but the handler changes only its own flag. The next
        // four listeners follow it with their own item names and handlers.
        huoran_sc.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!compoundButton.isPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
            Application.APP.get().sentEvent(
                    mCategory,
                    "Click",
                    "A::"
                            + "获赞"
                            + "_B::"
                            + "_C::"
                            + "_D::"
                            + "_E::"
                            + "_F::"
                            + "_G::"
                            + (b ? "开" : "关"));
            onClickHuoran(b ? 1 : 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        xinzeng_pinglun_sc.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!compoundButton.isPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
            Application.APP.get().sentEvent(
                    mCategory,
                    "Click",
                    "A::"
                            + "新增评论"
                            + "_B::"
                            + "_C::"
                            + "_D::"
                            + "_E::"
                            + "_F::"
                            + "_G::"
                            + (b ? "开" : "关"));
            onClickPinglun(b ? 1 : 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        xinzeng_guanzhu_sc.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!compoundButton.isPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
            Application.APP.get().sentEvent(
                    mCategory,
                    "Click",
                    "A::"
                            + "新增关注"
                            + "_B::"
                            + "_C::"
                            + "_D::"
                            + "_E::"
                            + "_F::"
                            + "_G::"
                            + (b ? "开" : "关"));
            onClickGuanzhu(b ? 1 : 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        guanzhu_chuyou_fabu_sc.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!compoundButton.isPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
            Application.APP.get().sentEvent(
                    mCategory,
                    "Click",
                    "A::"
                            + "关注厨友发布新帖子"
                            + "_B::"
                            + "_C::"
                            + "_D::"
                            + "_E::"
                            + "_F::"
                            + "_G::"
                            + (b ? "开" : "关"));
            onClickGuanzhuChuyou(b ? 1 : 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        huodong_sc.setOnCheckedChangeListener((compoundButton, b) -> {
            if(!compoundButton.isPressed()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
            }
            Application.APP.get().sentEvent(
                    mCategory,
                    "Click",
                    "A::"
                            + "活动推荐"
                            + "_B::"
                            + "_C::"
                            + "_D::"
                            + "_E::"
                            + "_F::"
                            + "_G::"
                            + (b ? "开" : "关"));
            onClickHuodong(b ? 1 : 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Runs on every start, so coming back from another activity reports the screen again.
        Application.APP.get().sentScreenEvent(
                "PersonalCenter_ChefApp",
                "PersonalCenter_Settings_通知设置_ChefApp_900074",
                "我的_设置_通知设置"
        );
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Applies the master value to the whole model: notify takes the given value and all five child
     * flags copy it. For example, 0 sets every flag to 0 and disables the five child switches,
     * while 1 sets them all to 1 and enables them. Earlier choices on individual children are
     * overwritten either way.
     */
    public void onClickAll(int newSusscessStatus) {
        if (notifySetUp == null) return;
        notifySetUp.setNotify(newSusscessStatus);
        if(newSusscessStatus == 0) {
            notifySetUp.setThumb(0);
            notifySetUp.setProductComment(0);
            notifySetUp.setFollower(0);
            notifySetUp.setAddProduct(0);
            notifySetUp.setDailyQuest(0);
            huoran_sc.setEnabled(false);
            xinzeng_pinglun_sc.setEnabled(false);
            xinzeng_guanzhu_sc.setEnabled(false);
            guanzhu_chuyou_fabu_sc.setEnabled(false);
            huodong_sc.setEnabled(false);
        }else {
            notifySetUp.setThumb(1);
            notifySetUp.setProductComment(1);
            notifySetUp.setFollower(1);
            notifySetUp.setAddProduct(1);
            notifySetUp.setDailyQuest(1);
            huoran_sc.setEnabled(true);
            xinzeng_pinglun_sc.setEnabled(true);
            xinzeng_guanzhu_sc.setEnabled(true);
            guanzhu_chuyou_fabu_sc.setEnabled(true);
            huodong_sc.setEnabled(true);
        }
        // Shows the cascaded flags on the child switches. Their listeners see isPressed false, so
        // this method's single request is the only one sent.
        huoran_sc.setChecked(notifySetUp.getThumb() == 1);
        xinzeng_pinglun_sc.setChecked(notifySetUp.getProductComment() == 1);
        xinzeng_guanzhu_sc.setChecked(notifySetUp.getFollower() == 1);
        guanzhu_chuyou_fabu_sc.setChecked(notifySetUp.getAddProduct() == 1);
        huodong_sc.setChecked(notifySetUp.getDailyQuest() == 1);

        // initSingData is called on the model before every update request in this class.
        notifySetUp.initSingData();
        // The callback is empty, so whatever the server replies, the switches and notifySetUp keep
        // the new values and no message is shown.
        APIClient.getInstance().apiInterface.notifySetUp(notifySetUp).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
    }

    /**
     * Changes one child flag and posts the whole model, so the request also repeats the current
     * master flag and the other child flags. The four methods below do the same for their own
     * flags.
     */
    public void onClickHuoran(int newSusscessStatus) {
        if (notifySetUp == null) return;
        notifySetUp.setThumb(newSusscessStatus);
        notifySetUp.initSingData();
        APIClient.getInstance().apiInterface.notifySetUp(notifySetUp).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
    }

    public void onClickPinglun(int newSusscessStatus) {
        if (notifySetUp == null) return;
        notifySetUp.setProductComment(newSusscessStatus);
        notifySetUp.initSingData();
        APIClient.getInstance().apiInterface.notifySetUp(notifySetUp).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
    }

    public void onClickGuanzhu(int newSusscessStatus) {
        if (notifySetUp == null) return;
        notifySetUp.setFollower(newSusscessStatus);
        notifySetUp.initSingData();
        APIClient.getInstance().apiInterface.notifySetUp(notifySetUp).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
    }

    public void onClickGuanzhuChuyou(int newSusscessStatus) {
        if (notifySetUp == null) return;
        notifySetUp.setAddProduct(newSusscessStatus);
        notifySetUp.initSingData();
        APIClient.getInstance().apiInterface.notifySetUp(notifySetUp).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
    }

    public void onClickHuodong(int newSusscessStatus) {
        if (notifySetUp == null) return;
        notifySetUp.setDailyQuest(newSusscessStatus);
        notifySetUp.initSingData();
        APIClient.getInstance().apiInterface.notifySetUp(notifySetUp).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Gives each touch to the gesture monitor before normal dispatch and returns the base
        // result unchanged.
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

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before the base call, matching activityStarted in
        // onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
