/*
 * Shows a reward claim form for one prize and sends it to the server. onCreate reads the prize and
 * grade id from the intent extras, fills the header views and starts loading the size options into
 * addressSize. Clicks reach onViewClicked, which does one of three things: it opens a size list
 * built from addressSize, opens a three-level region picker through address and selectAddress, or
 * checks the form and submits it with gradeSave. Region data is fetched only when the GEOINFOBEAN
 * preference is empty, and is then cached there as JSON. After a successful save a success dialog
 * is shown and a LevelEvent is posted on the default EventBus.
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
import com.evvotia.cheftalk.request.BaseDataRequest;
import com.evvotia.cheftalk.request.UfsGradePrizeRecord;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.GeoInfoBaseBean;
import com.evvotia.cheftalk.resp.GeoInfoBean;
import com.evvotia.cheftalk.resp.KeyValue;
import com.evvotia.cheftalk.resp.PrizesItem;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.PickBankDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class GetRewardsLeve6Activity extends ZBaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.editUserName)
    EditText editUserName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.editNumber)
    EditText editNumber;
    @BindView(R.id.btnLq)
    Button btnLq;

    /**
     * Created in onCreate only after the extras check passes. selectAddress gives it a new config
     * and listener each time a region is picked.
     */
    CustomCityPicker cityPicker;

    /**
     * The prize and grade id come from the intent extras. onCreate stops setup when the prize is
     * null or the id is 0, and 0 is also the value read when the extra is absent.
     */
    PrizesItem defaultPrize;
    int getGradeId;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_leve6);
        ButterKnife.bind(this);

        Bundle bundle = this.getIntent().getExtras();
        defaultPrize = (PrizesItem) bundle.getSerializable("defaultPrize");
        getGradeId = bundle.getInt("getGradeId",0);

        // With missing extras, setup ends here: the header views stay unfilled, and cityPicker and
        // addressSize stay unset. The instrumentation end call still runs before returning, so the
        // tracing started above is always closed.
        if (defaultPrize==null||getGradeId==0) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        cityPicker = new CustomCityPicker( this );


        ZR.setImageViewWithRoundCorder(img,defaultPrize.getImage());
        tvName.setText(defaultPrize.getName());
        tvDesc.setText(defaultPrize.getContent());



        // Loads the size options asynchronously. Until a response arrives, addressSize stays null
        // and tapping the size field does nothing. A failed request also leaves it null.
        APIClient.getInstance().apiInterface.selectData(new BaseDataRequest())
                .enqueue(new Callback<RespBody<List<KeyValue>>>() {
                    @Override
                    public void onResponse(Call<RespBody<List<KeyValue>>> call, Response<RespBody<List<KeyValue>>> response) {
                        try {
                            // A response without a body throws inside this try, and the exception
                            // is only logged, so addressSize stays null.
                            addressSize =  response.body().data;

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<List<KeyValue>>> call, Throwable t) {
                    }
                });

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Makes sure the region tree is cached before the picker opens. If the GEOINFOBEAN preference
     * is empty, it calls getAllVersion, stores a non-empty result as JSON and then calls
     * selectAddress; otherwise it calls selectAddress at once. A failed or empty response shows no
     * picker.
     */
    void address( TextView selectAddressTv, String addressRemark ){
        ZR.hideSoftkeyboard( GetRewardsLeve6Activity.this );

        if( StringUtil.isEmpty(ZPreference.pref.getString("GEOINFOBEAN",""))){
            APIClient.getInstance().apiInterface.getAllVersion( new BaseRequest()).enqueue( new ZCallBack<RespBody<GeoInfoBaseBean>>() {
                @Override
                public void callBack(RespBody<GeoInfoBaseBean> callBack) {
                    try{
                        if( !fail ){
                            if( callBack != null && callBack.data != null && !callBack.data.getResult().isEmpty() ){
                                ZPreference.put("GEOINFOBEAN",new Gson().toJson( callBack.data.getResult() ));
                                selectAddress(selectAddressTv,addressRemark);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else{
            selectAddress(selectAddressTv,addressRemark);
        }

    }

    void selectAddress( TextView selectAddressTv, String addressRemark ){

        String GEOINFOBEAN = ZPreference.pref.getString("GEOINFOBEAN","");

        // Turns the JSON cached by address back into the nested GeoInfoBean list. It depends on
        // address having filled the preference first.
        List<GeoInfoBean> result =  new Gson().fromJson( GEOINFOBEAN , new TypeToken<List<GeoInfoBean>>(){}.getType()  );


        // Build the province / city / district tree for the picker from the cached geo data
        List<CustomCityData> customCityDataList = new ArrayList<>();
        for( GeoInfoBean p : result ){
            CustomCityData province = new CustomCityData();
            province.setId(String.valueOf(p.getAddressId()));
            province.setName(p.getName());

            List<CustomCityData> cityDataList = new ArrayList<>();
            // Each level copies its numeric addressId as a string id, plus its name. An empty
            // child list gives an empty city or county list.
            for( GeoInfoBean c : p.getChild() ){

                CustomCityData cityData = new CustomCityData();
                cityData.setId(String.valueOf(c.getAddressId()));
                cityData.setName(c.getName());

                List<CustomCityData> countyDataList = new ArrayList<>();

                for( GeoInfoBean s : c.getChild() ){
                    CustomCityData countyData = new CustomCityData();
                    countyData.setId(String.valueOf(s.getAddressId()));
                    countyData.setName(s.getName());
                    countyDataList.add(countyData);
                }

                cityData.setList(countyDataList);
                cityDataList.add(cityData);
            }

            province.setList(cityDataList);

            customCityDataList.add(province);
        }


        // The picker shows seven rows, and the city wheel does not wrap around.
        CustomConfig config = new CustomConfig.Builder().build();

        config.setCityDataList(customCityDataList);
        config.setVisibleItems(7);
        config.setCityCyclic(false);
        config.setLineHeigh(5);


        cityPicker.setCustomConfig(config);
        cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
            @Override
            public void onSelected( CustomCityData province, CustomCityData city, CustomCityData area) {
                // Writes the choice as three names joined by single spaces. The submit branch of
                // onViewClicked splits tvAddress on spaces to get the province, city and county
                // back, so this format and that split must change together. For example, names A,
                // B and C give "A B C", which splits into [A, B, C].
                selectAddressTv.setText( province.getName() +" "+ city.getName()+" "+area.getName() );
            }
        });
        cityPicker.showCityPicker();
    }

    /**
     * Shows a dialog naming the gift; touches outside it do not close it. The OK button dismisses
     * the dialog and finishes the activity, while the close icon only dismisses it and leaves the
     * form open.
     */
    private void getDialogSuccess(String giftName) {
        Dialog dialogSuccess = new Dialog(GetRewardsLeve6Activity.this,
                R.style.custom_dialog_style);
        dialogSuccess.setContentView(R.layout.dialog_get_success);
        // A transparent window background means only the dialog layout's own drawing is visible.
        dialogSuccess.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvName=  dialogSuccess.findViewById(R.id.tvName);
        tvName.setText(giftName);
        dialogSuccess.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialogSuccess.dismiss();
                GetRewardsLeve6Activity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialogSuccess.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialogSuccess.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialogSuccess.setCanceledOnTouchOutside(false);
        dialogSuccess.show();
    }
    /**
     * Holds the size options from selectData, which the tvSize branch reads. It is null until that
     * request succeeds.
     */
    List<KeyValue> addressSize;

    /**
     * Dispatches on the clicked view's id; the bindings route clicks from btnLq, tvAddress and
     * tvSize here.
     */
    @OnClick({R.id.btnLq,R.id.tvAddress,R.id.tvSize})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btnLq) {

            // The fields are checked in form order. The first empty one shows its toast and
            // returns, so nothing is sent until all six fields are filled.
            if( StringUtil.isEmpty(editName.getText())){
                ZToast.toast("请输入定制人姓名");
                return;
            }

            if( StringUtil.isEmpty(tvSize.getText())){
                ZToast.toast("请选择尺码");
                return;
            }
            if( StringUtil.isEmpty(editUserName.getText())){
                ZToast.toast("请输入收货人姓名");
                return;
            }
            if( StringUtil.isEmpty(tvAddress.getText())){
                ZToast.toast("请选择收货城市");
                return;
            }
            if( StringUtil.isEmpty(editAddress.getText())){
                ZToast.toast("请输入收货地址");
                return;
            }
            if( StringUtil.isEmpty(editNumber.getText())){
                ZToast.toast("请输入手机号码");
                return;
            }

            // Builds the save request from the form fields, the prize id and the grade id.
            UfsGradePrizeRecord ufsGradePrizeRecord = new UfsGradePrizeRecord();

            ufsGradePrizeRecord.setMobile(editNumber.getText().toString());
            ufsGradePrizeRecord.setPrizeId(defaultPrize.getPrizeId());
            ufsGradePrizeRecord.setGradeId(getGradeId);
            ufsGradePrizeRecord.setSize(tvSize.getText().toString());

            // Expects the "province city county" text written by selectAddress; the three parts
            // map to province, city and country in that order.
            String[] split = tvAddress.getText().toString().split(" ");

            ufsGradePrizeRecord.setProvince(split[0]);
            ufsGradePrizeRecord.setCity(split[1]);
            ufsGradePrizeRecord.setCountry(split[2]);
            ufsGradePrizeRecord.setAddress(editAddress.getText().toString());
            ufsGradePrizeRecord.setName(editName.getText().toString());
            ufsGradePrizeRecord.setRecipients(editUserName.getText().toString());


            // The callback branches on its fail flag. On failure an alert dialog is shown and the
            // form stays open. On success the success dialog shows the name from tvName, and a
            // LevelEvent is posted.
            APIClient.getInstance().apiInterface.gradeSave(ufsGradePrizeRecord).enqueue(new ZCallBackWithProgress<RespBody>() {
                @Override
                public void callBack(RespBody callBack) {
                    try{
                        if(fail){
                            ZToast.alertDialog("领奖失败");
                        }else{
                            getDialogSuccess( tvName.getText().toString().trim() );
                            EventBus.getDefault().post(new LevelEvent());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        } else if (i == R.id.tvAddress) {

            // Hides the soft keyboard tied to editName before the region picker opens.
            ZR.hideSoftkeyboard(GetRewardsLeve6Activity.this,editName);
            address( tvAddress,"A::等级奖励弹窗:Lv."+getGradeId+":"+defaultPrize.getName()+"_B::_C::_D::_E::_F::_G::收货城市" );

        } else if (i == R.id.tvSize) {

            if (addressSize == null) {
                return;
            }
            // Copies each option's value into an array, in list order, for PickBankDialog. The
            // chosen string becomes the tvSize text, and the submit branch sends that text as the
            // size.
            String[] split = new String[addressSize.size()];

            for( int index=0;index<addressSize.size();index++){
                split[index]=addressSize.get(index).getValue();
            }

            new PickBankDialog( this, split , new PickBankDialog.OnSelected() {
                @Override
                public void onSelected(String bankName) {

                    tvSize.setText(bankName);

                }
            }).show();

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes each touch to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override only places tracing hooks around the superclass call.
     */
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
