/*
 * Shows a prize passed in through the intent extras and collects a recipient name, city, street
 * address and phone number to claim it. Tapping the address field loads a region tree cached in
 * preferences, fetching and caching it from the server first if the cache is empty. It then builds
 * a three-level picker whose choice is written back as "province city area". Tapping the claim
 * button checks the fields, splits that text back into three parts and submits a record; on
 * success it shows a dialog and posts a LevelEvent on the EventBus. The lifecycle overrides wrap
 * their super calls with tracing hooks.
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
 * The prize and grade id read in onCreate are the state every later step depends on: the click
 * handler, the submitted record and the analytics label all read them.
 */
@NBSInstrumented
public class GetRewardsLeve5Activity extends ZBaseActivity {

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
    @BindView(R.id.tvDesc2)
    TextView tvDesc2;
    @BindView(R.id.tvDesc3)
    TextView tvDesc3;

    /**
     * Supplies the image, name and description shown on screen and the prize id sent on submit; if
     * it is null, onCreate stops before filling any view.
     */
    PrizesItem defaultPrize;
    /**
     * A value of 0 is treated the same as a missing extra, so a real grade id must be non-zero.
     */
    int getGradeId;
    /**
     * Created only after the extras check passes; selectAddress replaces its config and listener
     * on each use, so one instance serves every pick.
     */
    CustomCityPicker cityPicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The create trace opened here needs activityCreateEndIns on every exit, which is why the
        // early return below also calls it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_leve5);
        ButterKnife.bind(this);


        Bundle bundle = getIntent().getExtras();
        defaultPrize = (PrizesItem) bundle.getSerializable("defaultPrize");  //读出数据
        getGradeId = bundle.getInt("getGradeId", 0);  //读出数据
        // On this path the views stay empty and cityPicker stays null.
        if (defaultPrize == null || getGradeId == 0) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        cityPicker = new CustomCityPicker(this);
        ZR.setImageViewWithRoundCorder(img, defaultPrize.getImage());
        tvName.setText(defaultPrize.getName());
        tvDesc.setText(defaultPrize.getContent());
        // Only the name and the description are shown; the three secondary text views are hidden.
        tvContent.setVisibility(View.GONE);
        tvDesc2.setVisibility(View.GONE);
        tvDesc3.setVisibility(View.GONE);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The generated binding routes clicks on both views here, and the view id decides which branch
     * runs.
     */
    @OnClick({R.id.btnLq, R.id.tvAddress})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnLq) {
            // The checks run in on-screen order and stop at the first empty field, so the user
            // sees one message at a time.
            if (StringUtil.isEmpty(editName.getText())) {
                ZToast.toast("请输入收货人姓名");
                return;
            }
            // tvAddress is only filled by the picker callback, so empty here means no city has
            // been chosen.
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


            UfsGradePrizeRecord ufsGradePrizeRecord = new UfsGradePrizeRecord();
            ufsGradePrizeRecord.setMobile(editNumber.getText().toString());
            ufsGradePrizeRecord.setPrizeId(defaultPrize.getPrizeId());
            ufsGradePrizeRecord.setGradeId(getGradeId);

            // The picker writes three names joined by single spaces, so "A B C" splits to
            // ["A","B","C"], which map in that order to province, city and country.
            String[] strings = tvAddress.getText().toString().split(" ");
            ufsGradePrizeRecord.setProvince(strings[0]);
            ufsGradePrizeRecord.setCity(strings[1]);
            ufsGradePrizeRecord.setCountry(strings[2]);
            ufsGradePrizeRecord.setAddress(editAddress.getText().toString());
            ufsGradePrizeRecord.setRecipients(editName.getText().toString());


            // The fail flag read inside callBack comes from the callback base class, not from
            // respBody.
            APIClient.getInstance().apiInterface.gradeSave(ufsGradePrizeRecord).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody respBody) {
                    try {
                        if (fail) {
                            ZToast.alertDialog("领奖失败");
                        } else {
                            // The dialog shows the prize name, and the posted LevelEvent lets any
                            // subscriber react to the completed claim.
                            getDialogSuccess(tvName.getText().toString());
                            EventBus.getDefault().post(new LevelEvent());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } else if (id == R.id.tvAddress) {
            // The second argument is an analytics label built from the grade id and the prize
            // name; address passes it on to selectAddress unchanged.
            address(tvAddress, "A::等级奖励弹窗:Lv." + getGradeId + ":" + defaultPrize.getName() + "_B::_C::_D::_E::_F::_G::收货城市");
        }
    }


    /**
     * Hides the keyboard, then opens the picker straight away if region JSON is cached under
     * "GEOINFOBEAN". Otherwise it fetches the regions first and opens the picker only after a
     * non-failed, non-empty result; on any other outcome nothing opens.
     */
    void address(TextView tv, String type) {
        ZR.hideSoftkeyboard(this);
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFOBEAN", ""))) {
            String finalType = type;
            APIClient.getInstance().apiInterface.getAllVersion(new BaseRequest()).enqueue(new ZCallBack<RespBody<GeoInfoBaseBean>>() {
                @Override
                public void callBack(RespBody<GeoInfoBaseBean> geoInfoBaseBeanRespBody) {
                    try {

                        if (!fail) {
                            if (geoInfoBaseBeanRespBody != null && geoInfoBaseBeanRespBody.data != null) {
                                // An empty result is not cached, so the next tap fetches again.
                                if (!geoInfoBaseBeanRespBody.data.getResult().isEmpty()) {
                                    ZPreference.put("GEOINFOBEAN", new Gson().toJson(geoInfoBaseBeanRespBody.data.getResult()));
                                    selectAddress(tv, finalType);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            selectAddress(tv, type);
        }

    }

    /**
     * Deserializes the cached region list and mirrors its child nesting into a province, city and
     * area tree of CustomCityData, which the picker needs as its data source. It requires the
     * cache to hold a JSON list, which address ensures before calling.
     */
    void selectAddress(TextView tv, String type) {
        String string = ZPreference.pref.getString("GEOINFOBEAN", "");
        List<GeoInfoBean> cityBeans = new Gson().fromJson(string, new TypeToken<List<GeoInfoBean>>() {
        }.getType());
        List<CustomCityData> customCityDataListProvinces = new ArrayList<>();

        for (GeoInfoBean geoInfoBean : cityBeans) {
            CustomCityData customCityDataProvinces = new CustomCityData();
            // addressId is turned into a string by concatenation, so an id of 12 becomes "12".
            customCityDataProvinces.setId(geoInfoBean.getAddressId() + "");
            customCityDataProvinces.setName(geoInfoBean.getName());

            List<CustomCityData> customCityDataListCity = new ArrayList<>();
            for (GeoInfoBean geoInfoBeanCity : geoInfoBean.getChild()) {
                CustomCityData customCityDataCity = new CustomCityData();
                customCityDataCity.setId(geoInfoBeanCity.getAddressId() + "");
                customCityDataCity.setName(geoInfoBeanCity.getName());


                List<CustomCityData> customCityDataListArea = new ArrayList<>();
                for (GeoInfoBean geoInfoBeanArea : geoInfoBeanCity.getChild()) {
                    CustomCityData customCityDataArea = new CustomCityData();
                    customCityDataArea.setId(geoInfoBeanArea.getAddressId() + "");
                    customCityDataArea.setName(geoInfoBeanArea.getName());
                    customCityDataListArea.add(customCityDataArea);
                }
                customCityDataCity.setList(customCityDataListArea);
                customCityDataListCity.add(customCityDataCity);

            }
            customCityDataProvinces.setList(customCityDataListCity);
            customCityDataListProvinces.add(customCityDataProvinces);
        }

        // The picker shows 7 rows, does not wrap around at either end, and uses the line height
        // given to setLineHeigh.
        CustomConfig customConfig = new CustomConfig.Builder().build();
        customConfig.setCityDataList(customCityDataListProvinces);
        customConfig.setVisibleItems(7);
        customConfig.setCityCyclic(false);
        customConfig.setLineHeigh(5);
        cityPicker.setCustomConfig(customConfig);
        cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {

            @Override
            public void onSelected(CustomCityData customCityDataProvinces, CustomCityData customCityDataCity, CustomCityData customCityDataArea) {
                //返回的分别是三个级别的选中项
                tv.setText(customCityDataProvinces.getName() + " " + customCityDataCity.getName() + " " + customCityDataArea.getName());
            }
        });
        cityPicker.showCityPicker();
    }


    /**
     * Shows the claim-success dialog with a transparent window background. OK dismisses it and
     * finishes the activity, while the close view only dismisses it and leaves the form open.
     * Touches outside the dialog do not dismiss it.
     */
    private void getDialogSuccess(String name) {
        final Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
        dialog.setContentView(R.layout.dialog_get_success);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        TextView textView = dialog.findViewById(R.id.tvName);
        textView.setText(name);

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


        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch goes to gesture tracing first and is then dispatched normally, so the return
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
        // Start and stop are reported to the app state monitor so it can follow foreground and
        // background changes.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
