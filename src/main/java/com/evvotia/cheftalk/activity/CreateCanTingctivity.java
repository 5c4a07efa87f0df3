/*
 * Collects a restaurant's name, region, phone, street address, type and a photo, then creates the
 * record on the server or, when started with a NEW_CANTING extra, updates an existing one and
 * shows its audit message. onCreate fills the form in edit mode and asynchronously loads the
 * two-level type list that the type picker reads. The region arrives either as a map pick
 * (PickMapPoiEventMsg) or as a GeoInfoBean passed to onNewIntent, and is held in selectedArea.
 * Gallery photos are compressed and uploaded as ImageString entries in publishImageStrings, each
 * moving from loading to either failed or holding a server URL. onClickSubmit checks the fields in
 * a fixed order, refuses while any photo is failed or still uploading, copies the form into the
 * shared request, encrypts the phone and posts it, with the publishing flag blocking repeats until
 * the reply arrives.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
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
import com.evvotia.cheftalk.activity.qb.extension.JavaCompressor;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCreateCanTingMsg;
import com.evvotia.cheftalk.activity.qb.module.tencentMap.PickMapPoiEventMsg;
import com.evvotia.cheftalk.activity.qb.module.tencentMap.TencentMapCreateCanTingActivity;
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.activity.qb.util.GlideEngine;
import com.evvotia.cheftalk.adapter.UploadTuImageCantingAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.bean.JsonBean;
import com.evvotia.cheftalk.callback.UploadCallbacks;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.request.CantingTypeRequest;
import com.evvotia.cheftalk.resp.CantingType;
import com.evvotia.cheftalk.resp.Child;
import com.evvotia.cheftalk.resp.GeoInfoBean;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.NewCanTingRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.retrofit.ProgressRequestBody;
import com.evvotia.cheftalk.util.AESUtils;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.NoDoubleClickUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.Util;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the host of UploadTuImageCantingAdapter, which is built with this activity in onCreate
 * and reads the photo list through getPublishImageStrings.
 */
@NBSInstrumented
public class CreateCanTingctivity extends PermissionBaseActivity implements UploadTuImageCantingAdapter.Host {

    public NBSTraceUnit _nbs_trace;

    /**
     * Flat list of every second-level type across all top-level types from the server. It is used
     * in both directions: full name to short name when prefilling edit mode, and short name back
     * to full name on submit.
     */
    List<Child> children = new ArrayList<>();
    UploadTuImageCantingAdapter uploadImageAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.can_ting_type_tv)
    TextView cantingTypeTv;

    @BindView(R.id.name_et)
    TextInputEditText nameEt;

    @BindView(R.id.address_tv)
    TextView address_tv;

    @BindView(R.id.can_ting_detail_address_et)
    TextInputEditText can_ting_detail_address_et;

    @BindView(R.id.can_ting_phone_et)
    TextInputEditText cantingPhoneTv;

    @BindView(R.id.error)
    TextView errorTv;

    /**
     * Entries shared with the adapter. Submit needs at least one entry, rejects the list if any
     * entry is failed or still has no URL, and sends only the first entry's URL.
     */
    public List<ImageString> publishImageStrings = new ArrayList<>();

    @Override
    public List<ImageString> getPublishImageStrings() {
        return publishImageStrings;
    }

    int REQUEST_CODE_CHOOSE = 22;

    OptionsPickerView pvOptions;
    /**
     * options and options2 are parallel: options.get(i) is a top-level type name and
     * options2.get(i) holds its children's names. For example, types A (children x, y) and B
     * (child z) give [A, B] and [[x, y], [z]], so picker indexes (1, 0) select z.
     */
    List<String> options = new ArrayList<>();
    List<List<String>> options2 = new ArrayList<>();
    /**
     * True when the activity was opened with a NEW_CANTING extra. It prefills the type text once
     * types load and sends submit to updateNewShop instead of createRestaurant.
     */
    boolean update;

    /**
     * Replaced by the passed record in edit mode, filled from the form on submit, and then carried
     * in the success intent or event.
     */
    NewCanTingRequest request = new NewCanTingRequest();

    //控制点击保存只触发一次接口调用
    boolean publishing;

    /**
     * Three parallel levels filled by initJsonData. Index i in each list refers to the same
     * province, and options3Items.get(i).get(c) holds the areas of city c in that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //shenceID
    private String category = "PersonalCenter_NewRest_ChefApp_900074";

    private boolean mDemoSource = false;

    /**
     * Replaced in onCreate by the OCCUPATION extra and, in edit mode, by the record's own
     * occupation; the final value is sent to the type lookup.
     */
    String occupation = "15";

    /**
     * Read once when the activity object is built; its mobile number prefills the phone field.
     */
    MemberInfo currentInfo = ZPreference.getUser();

    /**
     * The views must be bound before anything touches them. The type request is asynchronous, so
     * the picker stays empty until its callback has filled options and options2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_canting);
        ButterKnife.bind(this);
        initJsonData();
        occupation = getIntent().getStringExtra("OCCUPATION");
        mDemoSource = getIntent().getBooleanExtra(CONST.IntentKey.KEY_19, false);
        uploadImageAdapter = new UploadTuImageCantingAdapter(this);
        moreRecyclerView.setAdapter(uploadImageAdapter);
        // Region data is fetched only when no GEOINFODATA string is cached in preferences.
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFODATA", ""))) {
            Util.getGenInfoData();
        }
        if (getIntent().getSerializableExtra("NEW_CANTING") != null) {
            update = true;
            request = (NewCanTingRequest) getIntent().getSerializableExtra("NEW_CANTING");
            //添加驳回信息展示 只有修改过的才显示
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(request.getAuditMessage());
            // The occupation is taken from the edited record so the type lookup below returns that
            // record's type tree.
            occupation = String.valueOf(request.getOccupation());
            nameEt.setText(request.getShopName());
            address_tv.setText(request.getCityAndCountry());
            cantingPhoneTv.setText(request.getPhone());
            can_ting_detail_address_et.setText(request.getAddress());
            // An existing photo is added as an already-uploaded entry (not loading, URL set), so
            // submit accepts it without another upload.
            if (!StringUtil.isEmpty(request.getShop_photo())) {
                ImageString string = new ImageString();
                string.setLoading(false);
                string.setImageUrl(request.getShop_photo());
                publishImageStrings.add(string);
                uploadImageAdapter.setData(publishImageStrings);
            }
        }
        CantingTypeRequest canting = new CantingTypeRequest();
        canting.setOccupation(occupation);

        APIClient.getInstance().apiInterface.getRestrautType(canting).enqueue(new ZCallBackWithProgress<RespBody<List<CantingType>>>() {
            @Override
            public void callBack(RespBody<List<CantingType>> response) {
                try {
                    // fail belongs to the callback base class. On failure nothing is added, and
                    // the type picker then returns early because its lists are empty.
                    if (!fail) {
                        // Types without a name are skipped. Each kept type adds one entry to
                        // options, one list to options2 and all of its children to children,
                        // keeping the first two lists index-aligned.
                        for (CantingType inner : response.data) {
                            if (inner.getName() == null) {
                                continue;
                            }
                            children.addAll(inner.getChild());
                            options.add(inner.getName());
                            List<String> childList = new ArrayList<>();
                            for (Child child : inner.getChild()) {
                                childList.add(child.getName());
                            }
                            options2.add(childList);
                        }
                        //如果是重新修改提交的话，查找对应的餐厅类型描述信息
                        if (update) {
                            if (children != null) {
                                for (Child child : children) {
                                    if (request.getCategory().equals(child.getFullName())) {
                                        cantingTypeTv.setText(child.getName());
                                        break;
                                    }
                                }
                            } else {
                                cantingTypeTv.setText(request.getCategory());
                            }
                        }
                    }
                } catch (Exception e) {
                e.printStackTrace();
                }
            }
        });

        //新建餐厅，联系电话自动填充登录账号的电话
        if(currentInfo != null && !StringUtil.isEmpty(currentInfo.getMobile())){
            cantingPhoneTv.setText(currentInfo.getMobile());
        }

        //实现手机号码文本框限制电话或者手机号码输入
        cantingPhoneTv.setInputType(InputType.TYPE_CLASS_PHONE);
        // Only digits and hyphens can be typed, which allows mobile numbers and
        // area-code-hyphen-number landlines.
        cantingPhoneTv.setKeyListener(DigitsKeyListener.getInstance("-0123456789"));
        cantingPhoneTv.addTextChangedListener(new TextWatcher() {
            private String mBefore;
            private int mCursor;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each of the three focus listeners sends one analytics click event whenever its field
        // gains focus.
        cantingPhoneTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    Application.APP.get().sentEvent(category, "Click", "A::新建餐厅_B::_C::_D::_E::_F::_G::联系电话");
                }
            }
        });

        can_ting_detail_address_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    Application.APP.get().sentEvent(category, "Click", "A::新建餐厅_B::_C::_D::_E::_F::_G::餐厅地址");
                }
            }
        });

        nameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    Application.APP.get().sentEvent(category, "Click", "A::新建餐厅_B::_C::_D::_E::_F::_G::餐厅名称");
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Clears PERFECT_INFO so a later successful create does not route to PerfectInfoActivity;
     * onBackPressed does the same.
     */
    @Override
    public void onClickBack(View v){
        ZPreference.put("PERFECT_INFO",false);
        Application.APP.get().sentEvent(category, "Click", "A::新建餐厅_B::_C::_D::_E::_F::_G::返回");
        super.onClickBack(v);
    }

    /**
     * Reports the start to the instrumentation monitor, then logs a screen view to both analytics
     * services on every start.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp","PersonalCenter_Settings_新建餐厅_ChefApp_900074","我的_设置_新建餐厅");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Validation stops at the first failing field with a toast, in this order: name, region,
     * phone, street address, type, photos. The request is sent only after all checks pass.
     */
    public void onClickSubmit(View v) {
        // A fast second tap is dropped first. publishing then blocks a second submit while a
        // request is in flight.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        //重复点击保存
        if (publishing) {
            return;
        }

        if (StringUtil.isEmpty(nameEt.getText())) {
            ZToast.toast("请输入餐厅名称");
            return;
        }
        if (selectedArea == null) {
            ZToast.toast("请选择餐厅区域");
            return;
        }
        if (StringUtil.isEmpty(cantingPhoneTv.getText())) {
            ZToast.toast("请输入餐厅电话或手机号码");
            return;
        }
        // 新建餐厅，只能输入固定电话或者是手机号码
        String cantingPhone = cantingPhoneTv.getText().toString();
        // Sample phone values traced through the checks: "05711234567" is rejected as a landline
        // without a hyphen. Any 7- or 8-character value is rejected, hyphens included, so
        // "010-1234" fails. "-123" fails the third check. An 11-digit mobile or "0571-1234567"
        // passes.
        if (cantingPhone.startsWith("0") && !cantingPhone.contains("-")) {
            ZToast.toast("固话格式为：[区号]-[固定电话]");
            return;
        } else if (cantingPhone.length() == 7 || cantingPhone.length() == 8) {
            ZToast.toast("固话格式为：[区号]-[固定电话]");
            return;
        } else if (cantingPhoneTv.getText().toString().startsWith("-")) {
            ZToast.toast("请输入餐厅正确格式的电话或手机号码");
            return;
        }

        if (StringUtil.isEmpty(can_ting_detail_address_et.getText())) {
            ZToast.toast("请输入餐厅具体地址");
            return;
        }

        // 地址格式检测
        if(!Pattern.matches(".*([^省]+省|.+自治区|[^自治州]+自治州|[^市]+市|[^盟]+盟|[^地区]+地区|.+区划).*([^市]+市|[^县]+县|[^旗]+旗|.+区).*(路|道|街|街道|巷|乡|村|镇).*(\\w+(号|弄|组|幢|栋|座)|\\d+米)*",can_ting_detail_address_et.getText())){
            ZToast.toast("地址格式为：XX省XX市XX区（县）XX（路|道|街|街道|巷|乡|村|镇）XX（号|弄|组|幢|栋|座）");
            return;
        }

        if (StringUtil.isEmpty(cantingTypeTv.getText())) {
            ZToast.toast("请输入餐厅类型");
            return;
        }
        if(publishImageStrings==null||publishImageStrings.isEmpty()){
            Toast.makeText(this,"请上传图片",Toast.LENGTH_SHORT).show();
            return;
        }

        // The loop returns on the first bad entry, and a failed entry is reported before a missing
        // URL.
        if (!publishImageStrings.isEmpty()) {
            for (ImageString i : publishImageStrings) {
                if (i.isFail()) {
                    Toast.makeText(this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(i.getImageUrl())) {
                    Toast.makeText(this, "图片上传中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Only the first entry's URL becomes the shop photo.
        request.setShop_photo(publishImageStrings.get(0).getImageUrl());
        NewCanTingRequest request = this.request;
        request.setShopName(nameEt.getText().toString());

        // 电话号码加密后提交
        try {
            request.setPhone(AESUtils.encrypt(cantingPhone, ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.setAddress(can_ting_detail_address_et.getText().toString());
        // The displayed short name is mapped back to the first child with an equal name. If none
        // is equal, category keeps its previous value.
        String typeName = cantingTypeTv.getText().toString().trim();
        for (int i = 0; i < children.size(); i++) {
            Child tmp = children.get(i);
            if (tmp.getName().equals(typeName)) {
                request.setCategory(tmp.getFullName());
                break;
            }
        }

        // addressIdStrings holds space-separated ids in the order province, city, district. For
        // example, "a b c" gives province a, city b and district c.
        GeoInfoBean tmp = selectedArea;
        String detailAreaStr = tmp.getAddressIdStrings();
        String[] detailAreaStrs = detailAreaStr.split(" ");
        request.setCityId(detailAreaStrs[1]);
        request.setCityAndCountry(tmp.getName());
        request.setDistrictId(detailAreaStrs[2]);
        request.setProvinceId(detailAreaStrs[0]);
        // Set only after every check has passed, so a rejected form can be submitted again.
        this.publishing = true;

        Application.APP.get().sentEvent("PersonalCenter_Settings_新建餐厅_ChefApp_900074","Click","A::新建餐厅_B::_C::_D::_E::_F::_G::保存");
        // A null or empty temp_poi is sent as an empty string.
        if(TextUtils.isEmpty(request.getTemp_poi())){
            request.setTemp_poi("");
        }
        // Runs after all fields above are set, just before the request is posted.
        this.request.initSingData();
        // On update success, MainActivity is opened with CLEAR_TOP, carrying the request with
        // temp_poi set to the response data. The result is set to OK and this screen closes.
        if (update) {
            APIClient.getInstance().apiInterface
                    .updateNewShop(this.request)
                    .enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                        @Override
                        public void callBack(RespBody<String> response) {
                            try {
                                // Cleared before checking fail, so a failed call lets the user
                                // press save again.
                                publishing = false;
                                if (!fail) {
                                    Intent intent = new Intent(CreateCanTingctivity.this, MainActivity.class);
                                    request.setTemp_poi(response.data);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("NewCanTingRequest", request);
                                    startActivity(intent);
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } catch (Exception e) {
                            e.printStackTrace();
                            }
                        }
                    });
        } else {
            APIClient.getInstance().apiInterface
                    .createRestaurant(this.request)
                    .enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                        @Override
                        public void callBack(RespBody<String> response) {
                            try {
                                publishing = false;
                                if (!fail) {
                                    Intent intent;
                                    // On create success, PerfectInfoActivity is chosen when the
                                    // PERFECT_INFO flag is set, and the flag is cleared. Otherwise
                                    // EditInfoActivity is chosen.
                                    if (ZPreference.pref.getBoolean("PERFECT_INFO", false)) {
                                        intent = new Intent(CreateCanTingctivity.this, PerfectInfoActivity.class);
                                        ZPreference.put("PERFECT_INFO", false);
                                    } else {
                                        intent = new Intent(CreateCanTingctivity.this, EditInfoActivity.class);
                                    }
                                    request.setTemp_poi(response.data);

                                    // A demo-sourced create posts ChooseCreateCanTingMsg instead
                                    // of passing the request in an intent. It opens DemoActivity
                                    // when KEY_28 is true, otherwise DemoGreyActivity, and sets no
                                    // result.
                                    if (mDemoSource) {
                                        // After a map pick the region text is "province city
                                        // district" joined by spaces, so the split yields those
                                        // parts. After onNewIntent it is the GeoInfoBean's name.
                                        String addressString = address_tv.getText().toString();
                                        String[] addressInfos = addressString.split(" ");
                                        EventBus.getDefault().post(new ChooseCreateCanTingMsg(addressInfos, request, true));
                                        if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_28, false)) {
                                            startActivity(new Intent(CreateCanTingctivity.this, DemoActivity.class));
                                        } else {
                                            startActivity(new Intent(CreateCanTingctivity.this, DemoGreyActivity.class));
                                        }
                                    } else {
                                        intent.putExtra("NewCanTingRequest", request);
                                        startActivity(intent);
                                        setResult(RESULT_OK);
                                    }
                                    finish();
                                }
                            } catch (Exception e) {
                            e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        ZPreference.put("PERFECT_INFO", false);
        super.onBackPressed();
    }

    //图片
    @Override
    public void onPicture() {
        // 选择图片
        selectImg();
    }

    @Override
    public void onStorage() {

    }

    //视频
    @Override
    public void onVideo() {

    }

    @Override
    public void onLocation() {
        toLoaction();
    }


    /**
     * Another screen can return a GeoInfoBean under "object" to this instance. It replaces
     * selectedArea and the shown region.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Serializable serializableExtra = intent.getSerializableExtra("object");
        if (serializableExtra != null) {
            selectedArea = (GeoInfoBean) serializableExtra;
            address_tv.setText(selectedArea.getName());
            Application.APP.get().sentEvent(category, "Click", "A::新建餐厅_B::_C::_D::_E::_F::_G::城市区域");
        }

    }


    /**
     * Null until a region is chosen. Submit refuses while it is null, and toLoaction does nothing.
     */
    GeoInfoBean selectedArea;

    private OptionsPickerView pvOptionsLocation;

    /**
     * Builds a new area from the space-separated ids and the display name. city is used only in
     * the analytics label.
     */
    private void locationConfirm(String strings, String address, String city) {
        selectedArea = new GeoInfoBean();
        selectedArea.setAddressIdStrings(strings);
        selectedArea.setName(address);
        address_tv.setText(selectedArea.getName());
        Application.APP.get().sentEvent(category, "Click", "A::新建餐厅:城市区域弹窗_B::_C::_D::_E::_F::_G::" + city + "-" + "确定");
    }

    /**
     * Does nothing until the type list has loaded. The custom layout's OK button calls returnData,
     * which runs onOptionsSelect, and then dismisses the picker.
     */
    public void onClickPickCanTingLeixing(View v) {
        if (options.isEmpty() || options2.isEmpty()) {
            return;
        }

        ZR.hideSoftkeyboard(this);
        //隐藏虚拟键盘
        ZR.hideSoftkeyboard(this, v);

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Application.APP.get().sentEvent(category, "Click", "A::新建餐厅_B::_C::_D::_E::_F::_G::餐厅类型");
                // The trimmed child name is what submit later matches against children to find the
                // full name.
                cantingTypeTv.setText(options2.get(options1).get(option2).trim());
            }
        }).setLayoutRes(R.layout.pickerview_ios_options, v1 -> {
            ((TextView) v1.findViewById(R.id.tvTitle)).setText("餐厅类型");
            v1.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    pvOptions.returnData();
                    pvOptions.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            v1.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    pvOptions.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }).setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();

        pvOptions.setPicker(options, options2);
        pvOptions.show();
    }


    /**
     * Opens the search screen only if the location permission check, with request code 4, passes
     * here.
     */
    public void onClickSelectRestuarant(View v) {
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 4, CONST.permissionLocation)) {
            toLoaction();
        }
    }

    /**
     * Sends the chosen area's ids to SearchRestaurantActivity with request code 1.
     */
    private void toLoaction() {
        if (selectedArea == null) {
            return;
        }
        Intent locationIntent = new Intent(CreateCanTingctivity.this, SearchRestaurantActivity.class);
        locationIntent.putExtra("ADDRESS", selectedArea.getAddressIdStrings());
        startActivityForResult(locationIntent, 1);
    }

    /**
     * The map screen's choice comes back as a PickMapPoiEventMsg handled by onShowMenuFragment.
     */
    public void onClickRestuarantArea2(View v) {
        startActivity(new Intent(this, TencentMapCreateCanTingActivity.class));
    }


    /**
     * Resets the entry to loading, compresses again from its stored URI path and uploads with
     * progress. position is captured once and used for every refresh of this entry.
     */
    public void onRetryItem(View view, int position, ImageString item) {
        item.setLoading(true);
        item.setFail(false);
        uploadImageAdapter.notifyItemChanged(position);
        JavaCompressor.compress(this, new File(item.getImageUri().getPath()), (success, file) -> {
            if (success) {
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, FileUtils.getMimeType(file), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        runOnUiThread(() -> {
                            item.setProgres(percentage);
                            uploadImageAdapter.notifyItemChanged(position);
                        });
                    }

                    @Override
                    public void onFinish() {
                        Log.e("uploader", "onfinish");
                    }

                    @Override
                    public void onError() {

                    }
                });
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), progressRequestBody);
                APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        item.setLoading(false);
                        // Success needs HTTP 200, a non-null body and a body code of 200. Anything
                        // else marks the entry failed and refreshes the whole list.
                        if (response.code() != 200 || response.body() == null || response.body().code != 200) {
                            item.setFail(true);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                            return;
                        }
                        item.setImageUrl(response.body().data);
                        uploadImageAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        item.setFail(true);
                        item.setLoading(false);
                        runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                    }
                });
            } else {
                ZToast.toast("压缩失败");
                item.setFail(true);
                item.setLoading(false);
                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
            }
        });
    }

    /**
     * Each file first becomes a loading entry holding its local URI, so the adapter shows it at
     * once. Compression and upload then run asynchronously per file. Progress looks up the entry's
     * current index instead of a captured position.
     */
    private void qbUploadImage(List<File> files) {
        for (File file : files) {
            Uri uri = Uri.fromFile(file);
            ImageString imageString = new ImageString();
            imageString.setLoading(true);
            imageString.setImageUri(uri);
            publishImageStrings.add(imageString);
            uploadImageAdapter.setData(publishImageStrings);
            JavaCompressor.compress(CreateCanTingctivity.this, file, (success, file1) -> {
                if (success) {
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(file1, FileUtils.getMimeType(file1), new UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(int percentage) {
                            runOnUiThread(() -> {
                                imageString.setProgres(percentage);
                                uploadImageAdapter.notifyItemChanged(publishImageStrings.indexOf(imageString));
                            });
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file1.getName(), progressRequestBody);
                    APIClient.getInstance().postProductImage(body, new Callback<RespBody<String>>() {
                        @Override
                        public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                            imageString.setLoading(false);
                            if (response.code() != 200 || response.body() == null || response.body().code != 200) {
                                imageString.setFail(true);
                                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                                return;
                            }
                            imageString.setImageUrl(response.body().data);
                            // On success the entry gets its server URL and the whole list is
                            // handed to the adapter again.
                            uploadImageAdapter.setData(publishImageStrings);
                        }

                        @Override
                        public void onFailure(Call<RespBody<String>> call, Throwable t) {
                            imageString.setFail(true);
                            imageString.setLoading(false);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        }
                    });
                } else {
                    ZToast.toast("压缩失败");
                    imageString.setFail(true);
                    imageString.setLoading(false);
                    runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks the file-read permission with request code 2 before opening the gallery.
     */
    public void uploadImage() {
        //动态获取文件读取权限
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture)) {
            selectImg();
        }
    }

    /**
     * Opens a gallery of images only, one per pick. Any zero-length file aborts the whole batch
     * before anything is added or uploaded.
     */
    private void selectImg() {
        Application.APP.get().sentEvent(category, "Click", "A::新建餐厅_B::_C::_D::_E::_F::_G::上传照片");
        PictureSelector.create(CreateCanTingctivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Gson gson = new Gson();
                        Logger.i(this.getClass().getSimpleName() + "_PictureSelector.onResult_result:" + gson.toJson(result));
                        if (result == null || result.isEmpty()) {
                            ZToast.toast("选择图片数据为空，请重新选择图片");
                            return;
                        }

                        List<File> realFiles = new ArrayList<>(result.size());
                        for (LocalMedia media : result) {
                            File file = new File(media.getRealPath());
                            // file.length() == 0 文件为空
                            if (file.length() <= 0) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传");
                                return;
                            }
                            realFiles.add(file);
                        }

                        qbUploadImage(realFiles);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Builds three parallel levels from the province data: for province i, options2Items.get(i)
     * lists its city names and options3Items.get(i) lists each city's areas.
     */
    private void initJsonData() {//解析数据
        List<JsonBean> parseData = TextViewKtxKt.convertProvinceApiToListOfArray();
        //添加省份数据
        options1Items = parseData;

        for (int i = 0; i < parseData.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < parseData.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = parseData.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(parseData.get(i).getCityList().get(c).getArea());
                provinceAreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(provinceAreaList);
        }
    }

    /**
     * Acts only when the event's move flag is false. 省 and 市 are stripped for display only, and
     * the ids are looked up with the unstripped names. For example, X省, Y市 and Z区 display as "X Y
     * Z区". The street address field is overwritten with the event's address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMenuFragment(PickMapPoiEventMsg event) {
        if(!event.getMove()){
            String provinceName = event.getProvince();
            if(event.getProvince().contains("省")){
                provinceName = event.getProvince().replace("省","");
            }
            String cityName = event.getCity();
            if(event.getCity().contains("市")){
                cityName = event.getCity().replace("市","");
            }
            String addressStrings =TextViewKtxKt.newFindProvinceCityDistrictId(event.getProvince(),event.getCity(), event.getDistrict());
            String showStrings = provinceName+" "+cityName+" "+event.getDistrict();
            locationConfirm(addressStrings, showStrings , cityName);
            can_ting_detail_address_et.setText(event.getAddress());
        }
    }

    /**
     * Passes each touch to gesture instrumentation before normal dispatch.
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
     * Restart and resume wrap the superclass call in begin/end instrumentation calls. Stop reports
     * to the state monitor before delegating.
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
}
