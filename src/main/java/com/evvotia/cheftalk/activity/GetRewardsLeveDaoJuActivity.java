/*
 * Shows a level-reward dialog for a physical item, collects the recipient's name, city, street
 * address and phone, and submits a claim. onCreate reads the prize and grade id from the intent
 * extras and fills the prize views. Tapping the city field runs address, which downloads the full
 * region tree once, caches it as JSON in preferences under GEOINFOBEAN, and then hands off to
 * selectAddress to build a three-level picker. The picker writes "province city area" into
 * tvAddress, and the claim button later splits that text back into three parts for the request. A
 * successful save shows a confirmation dialog and posts a LevelEvent on EventBus.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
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
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.UfsGradePrizeRecord;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.GeoInfoBaseBean;
import com.evvotia.cheftalk.resp.GeoInfoBean;
import com.evvotia.cheftalk.resp.PrizesItem;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 领取道具弹窗
 */
@NBSInstrumented
public class GetRewardsLeveDaoJuActivity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.editNumber)
    EditText editNumber;
    @BindView(R.id.btnLq)
    Button btnLq;


    /**
     * Prize to claim, taken from the "defaultPrize" extra; its id goes into the request and its
     * name, image and content fill the views.
     */
    PrizesItem defaultPrize;
    /**
     * Created in onCreate only after the extras check passes, so it stays null when onCreate
     * returns early.
     */
    CustomCityPicker cityPicker;
    /**
     * Grade level id from the "getGradeId" extra; 0 counts as missing and makes onCreate stop
     * before filling the views.
     */
    int getGradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is timed; each exit path
        // below calls activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_leve7_1);
        // Binding must follow setContentView because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        defaultPrize = (PrizesItem) bundle.getSerializable("defaultPrize"); //读出当中的pairs数据块
        getGradeId = bundle.getInt("getGradeId", 0); //读出当中的pairs数据块
        // A missing prize or grade id leaves the views at their layout defaults and cityPicker
        // null.
        if (defaultPrize == null || getGradeId == 0) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        cityPicker = new CustomCityPicker(this);
        ZR.setImageViewWithRoundCorder(img, defaultPrize.getImage());
        tvName.setText(defaultPrize.getName());
        tvContent.setText(defaultPrize.getName());
        tvDesc.setText(defaultPrize.getContent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 获取地址信息
     *
     * @param tvAddress
     */
    void address(TextView tvAddress, String function) {
        // Hides the soft keyboard before the picker appears.
        ZR.hideSoftkeyboard(this);
        // An empty cache means the region list has never been stored, so it is fetched once;
        // otherwise the picker is built straight from the cached JSON.
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFOBEAN", ""))) {
            // 第一步：读取全部地址，存储本地
            APIClient.getInstance().apiInterface.getAllVersion(new BaseRequest()).enqueue(new ZCallBack<RespBody<GeoInfoBaseBean>>() {
                @Override
                public void callBack(RespBody<GeoInfoBaseBean> respBody) {
                    try {
                        // Only a successful, non-empty result is cached and shown; on failure or
                        // an empty list nothing is stored and no picker opens, so the next tap
                        // tries the download again.
                        if (!fail && respBody != null && respBody.data != null && !respBody.data.getResult().isEmpty()) {
                            // Stores the result list as JSON so later taps skip the network;
                            // selectAddress parses this same key back.
                            ZPreference.put("GEOINFOBEAN", new Gson().toJson(respBody.data.getResult()));
                            selectAddress(tvAddress, function);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            selectAddress(tvAddress, function);
        }
    }

    /**
     * 选择地址
     *
     * @param tvAddress
     */
    void selectAddress(TextView tvAddress, String function) {
        // 第二步：从本地组合显示
        String json = ZPreference.pref.getString("GEOINFOBEAN", "");
        // Parses the cached JSON back into the three-level region tree, each node with its child
        // list.
        List<GeoInfoBean> lists = new Gson().fromJson(json, new TypeToken<List<GeoInfoBean>>() {
        }.getType());
        List<CustomCityData> customCityDataList = new ArrayList<>();
        // Copies each level into CustomCityData and turns the numeric address id into a string;
        // for example, a province with id 11 and two cities becomes id "11" with a two-item list,
        // and each city carries its own list of areas.
        for (GeoInfoBean bean : lists) {
            CustomCityData customCityData = new CustomCityData();
            customCityData.setId(String.valueOf(bean.getAddressId()));
            customCityData.setName(bean.getName());
            List<CustomCityData> customCityData2List = new ArrayList<>();
            for (GeoInfoBean bean2 : bean.getChild()) {
                CustomCityData customCityData2 = new CustomCityData();
                customCityData2.setId(String.valueOf(bean2.getAddressId()));
                customCityData2.setName(bean2.getName());
                List<CustomCityData> customCityData3List = new ArrayList<>();
                for (GeoInfoBean bean3 : bean2.getChild()) {
                    CustomCityData customCityData3 = new CustomCityData();
                    customCityData3.setId(String.valueOf(bean3.getAddressId()));
                    customCityData3.setName(bean3.getName());
                    customCityData3List.add(customCityData3);
                }
                customCityData2.setList(customCityData3List);
                customCityData2List.add(customCityData2);
            }
            customCityData.setList(customCityData2List);
            customCityDataList.add(customCityData);
        }
        CustomConfig customConfig = new CustomConfig.Builder().build();//默认配置
        customConfig.setCityDataList(customCityDataList);//自定义城市数据源
        // The picker shows seven rows and does not wrap around at the ends of the list.
        customConfig.setVisibleItems(7);
        customConfig.setCityCyclic(false);
        customConfig.setLineHeigh(5);
        // The config is replaced on every call, so the picker always reflects the current cache.
        cityPicker.setCustomConfig(customConfig);
        // 第三步：Picker显示
        cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            // Joins the three names with single spaces; the claim button splits on that space, so
            // "P C A" gives province P, city C and country A.
            @Override
            public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                // 第四步：显示值
                tvAddress.setText(province.getName() + " " + city.getName() + " " + area.getName());
            }
        });
        cityPicker.showCityPicker();
    }


    /**
     * Shows the success dialog with the prize name; OK dismisses it and finishes the activity,
     * while the close icon only dismisses it and leaves the form open.
     */
    private void getDialogSuccess(String name) {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        //将布局设置给Dialog
        dialog.setContentView(R.layout.dialog_get_success);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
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

    @Override
    public void onStart() {
        // The state monitor is told before super.onStart, and the start trace is closed after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The city field and the claim button both reach this method through the generated binding.
     */
    @OnClick({R.id.tvAddress, R.id.btnLq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddress:
                // Opens the region picker for the city field; the label string carries the grade
                // id and prize name.
                address(tvAddress, "A::等级奖励弹窗:Lv." + getGradeId + ":" + defaultPrize.getName() + "_B::" + "_C::" + "_D::" + "_E::" + "_F::" + "_G::" + "收货城市");
                break;
            case R.id.btnLq:
                // Checks run in the order name, city, street address, phone; the first empty field
                // shows its toast and stops the claim.
                if (StringUtil.isEmpty(editName.getText())) {
                    ZToast.toast("请输入收货人姓名");
                    return;
                }
                if (StringUtil.isEmpty(tvAddress.getText())) {
                    ZToast.toast("请选择收货城市");
                    return;
                }
                if (StringUtil.isEmpty(editAddress.getText())) {
                    ZToast.toast("请输入收货地址");
                    return;
                }
                if (StringUtil.isEmpty(editNumber.getText())) {
                    ZToast.toast("请输入手机号码");
                    return;
                }
                //请求领取
                UfsGradePrizeRecord ufsGradePrizeRecord = new UfsGradePrizeRecord();
                ufsGradePrizeRecord.setMobile(editNumber.getText().toString());
                ufsGradePrizeRecord.setPrizeId(defaultPrize.getPrizeId());
                ufsGradePrizeRecord.setGradeId(getGradeId);
                // The picker wrote the city text as three space-separated names, so indexes 0, 1
                // and 2 map to province, city and country.
                String agreement_name = tvAddress.getText().toString();
                String[] split = agreement_name.split(" ");
                ufsGradePrizeRecord.setProvince(split[0]);
                ufsGradePrizeRecord.setCity(split[1]);
                ufsGradePrizeRecord.setCountry(split[2]);
                ufsGradePrizeRecord.setAddress(editAddress.getText().toString());
                ufsGradePrizeRecord.setRecipients(editName.getText().toString());
                // The claim is sent asynchronously, and the form stays as it is until the callback
                // runs.
                APIClient.getInstance().apiInterface.gradeSave(ufsGradePrizeRecord).enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody respBody) {
                        try {
                            // On failure an alert is shown and the form stays open for another
                            // attempt.
                            if (fail) {
                                ZToast.alertDialog("领奖失败");
                                return;
                            }
                            // The success dialog shows the prize name from tvName, and then a
                            // LevelEvent is posted for any EventBus subscribers.
                            getDialogSuccess(tvName.getText().toString());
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
        // Passes each touch to the gesture instrumentation before normal dispatch, without
        // changing the result.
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
    public void onStop() {
        // Stop is reported before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
