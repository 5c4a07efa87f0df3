/*
 * Shows a level-reward dialog for a prize that needs only a phone number, and submits the claim
 * with the prize and grade ids. onCreate reads the prize, grade id and dialog type from the intent
 * extras. Type 6 changes the level label, and other values keep the layout's text. The claim
 * button checks the phone field and sends the request; on success it shows a confirmation dialog
 * and posts a LevelEvent on EventBus, like the address-based reward screen but without address
 * fields.
 */
package com.evvotia.cheftalk.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.bean.LevelEvent;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.UfsGradePrizeRecord;
import com.evvotia.cheftalk.resp.PrizesItem;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 实按道具弹窗
 */
@NBSInstrumented
public class GetRewardsLeveShiAnActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.editNumber)
    EditText editNumber;
    @BindView(R.id.btnLq)
    Button btnLq;

    /**
     * Prize from the "defaultPrize" extra; its id is sent with the claim, and its name and image
     * fill the views.
     */
    PrizesItem defaultPrize;
    /**
     * Read from "dialogType"; only the value 6 is acted on.
     */
    int type;
    int getGradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing opened here is closed by activityCreateEndIns on both exits below.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_leve6_7);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        defaultPrize = (PrizesItem) bundle.getSerializable("defaultPrize"); //读出当中的pairs数据块
        getGradeId = bundle.getInt("getGradeId", 0); //读出当中的pairs数据块
        type = bundle.getInt("dialogType", 0); //等级 6/7
        // A missing prize or grade id returns before any view is filled, leaving the layout
        // defaults.
        if (defaultPrize == null || getGradeId == 0) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Only level 6 rewrites the label: type 6 yields "lv.6 等级奖励", and any other type keeps the
        // layout text.
        if (type == 6) {
            tvLevel.setText("lv." + 6 + " 等级奖励");
        }
        ZR.setImageViewWithRoundCorder(img, defaultPrize.getImage());
        tvName.setText(defaultPrize.getName());
        tvContent.setText(defaultPrize.getName());
        tvDesc.setText(defaultPrize.getContent());
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * OK dismisses the dialog and finishes the activity; the close icon only dismisses it, leaving
     * the screen open for another try.
     */
    private void getDialogSuccess(String name) {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        //将布局设置给Dialog
        dialog.setContentView(R.layout.dialog_get_success);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvName = dialog.findViewById(R.id.tvName);
        tvName.setText(name);
        dialog.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialog.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * tvTitle is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({R.id.tvTitle, R.id.btnLq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLq:
                // An empty number or one shorter than 11 characters is rejected with a toast,
                // while longer input passes; for example, 10 digits fails and 12 digits is
                // accepted.
                if (StringUtil.isEmpty(editNumber.getText())) {
                    ZToast.toast("请输入手机号码");
                    return;
                }
                if (editNumber.getText().length() < 11) {
                    ZToast.toast("请输入正确的手机格式");
                    return;
                }
                //请求领取
                UfsGradePrizeRecord ufsGradePrizeRecord = new UfsGradePrizeRecord();
                ufsGradePrizeRecord.setMobile(editNumber.getText().toString());
                ufsGradePrizeRecord.setPrizeId(defaultPrize.getPrizeId());
                ufsGradePrizeRecord.setGradeId(getGradeId);
                APIClient.getInstance().apiInterface.gradeSave(ufsGradePrizeRecord).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody respBody) {
                        try {
                            // Failure shows an alert and keeps the form open.
                            if (fail) {
                                ZToast.alertDialog("领奖失败");
                                return;
                            }
                            // The trimmed prize name is shown in the success dialog, and then a
                            // LevelEvent goes to any EventBus subscribers.
                            getDialogSuccess(tvName.getText().toString().trim());
                            EventBus.getDefault().post(new LevelEvent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches pass through the gesture instrumentation before normal dispatch, and the return
        // value is unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end hooks bracket the super call so the framework work is timed.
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
    public void onStart() {
        // The state monitor is notified before super.onStart, and the start trace closes after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
