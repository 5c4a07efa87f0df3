/*
 * Form screen for creating a company record, or for editing one that is passed in, and then
 * sending it to the server. onCreate fills the form from an optional NEW_CANTING request and
 * starts an async fetch that fills children with the company types. The region comes from a
 * PickMapPoiEventMsg or from onNewIntent and is stored in selectedArea. The photo goes through
 * PictureSelector, then compression and upload, into publishImageStrings, which the adapter
 * renders. onClickSubmit checks every field, fills the shared request from children, selectedArea
 * and the first image URL, and then calls either the update or the add endpoint. The publishing
 * flag blocks a second submit while one is pending.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
 * Acts as the upload adapter's host: the adapter reads publishImageStrings through
 * getPublishImageStrings and calls back into onPicture and onLocation. Every lifecycle override
 * wraps super with begin and end calls to the tracing agent.
 */
@NBSInstrumented
public class CreateCanTingNewActivity extends PermissionBaseActivity implements UploadTuImageCantingAdapter.Host {
    /**
     * Request code used when the restaurant search screen is opened for a result. onActivityResult
     * only delegates to super, so that result is not read in this class.
     */
    private static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 1;
    /**
     * Three parallel levels built by initJsonData: options2Items.get(i) holds the city names of
     * province options1Items.get(i), and options3Items.get(i).get(c) holds the areas of city c in
     * that province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Rebuilt on every call to onClickPickCanTingLeixing and kept in a field so the buttons of the
     * custom layout can call returnData and dismiss on the current instance.
     */
    OptionsPickerView pvOptionsCompanyType;
    /**
     * True only when the screen was opened with an existing NEW_CANTING request. It chooses
     * updateNewShop over dealerAdd, and it makes the type-list callback restore the type label.
     */
    boolean update;
    /**
     * Set just before the network call in onClickSubmit and cleared at the start of either
     * response callback, so taps made while a submit is pending return early.
     */
    boolean publishing;
    @BindView(R.id.name_et)
    TextInputEditText nameEt;
    @BindView(R.id.can_ting_phone_et)
    TextInputEditText cantingPhoneTv;
    @BindView(R.id.can_ting_type_tv)
    TextView cantingTypeTv;
    @BindView(R.id.error)
    TextView errorTv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.can_ting_detail_address_et)
    TextInputEditText can_ting_detail_address_et;
    @BindView(R.id.recycler_view)
    RecyclerView moreRecyclerView;

    UploadTuImageCantingAdapter uploadImageAdapter;
    /**
     * Shared between this activity and the adapter. Entries are appended as photos are picked, and
     * submit reads only the URL of index 0.
     */
    public List<ImageString> publishImageStrings = new ArrayList<>();

    @Override
    public List<ImageString> getPublishImageStrings() {
        return publishImageStrings;
    }

    int REQUEST_CODE_CHOOSE = 22;
    /**
     * Flattened child entries of every named top-level type from the type response. The list maps
     * a display name to a full name on submit and back again in edit mode. It stays empty until
     * the response arrives, and the type picker refuses to open while it is empty.
     */
    List<Child> children = new ArrayList<>();
    /**
     * In edit mode this is replaced by the passed request, so fields the form never sets keep
     * their original values when the request is sent back.
     */
    NewCanTingRequest request = new NewCanTingRequest();
    /**
     * Value sent as the filter of the type-list request.
     */
    String occupation = "15";

    /**
     * Read once when the activity is constructed. Its mobile number prefills the phone field.
     */
    MemberInfo currentInfo = ZPreference.getUser();
    /**
     * Region picked by the user. It is set by locationConfirm or onNewIntent and is required by
     * submit, which splits its getAddressIdStrings() on spaces into province, city and district
     * ids.
     */
    GeoInfoBean selectedArea;
    /**
     * Comes from the KEY_19 extra. When true, a successful add posts a ChooseCreateCanTingMsg and
     * opens a demo screen instead of the info screens.
     */
    private boolean mDemoSource = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_canting_new);
        ButterKnife.bind(this);
        // Runs before the views are used because it only builds the region lists in memory. The
        // network type fetch below fills children later, on its callback.
        initJsonData();
        // category is an inherited field. Every analytics event on this screen uses it as the page
        // category.
        category = "PersonalCenter_Settings_新建公司_ChefApp_900074";
        Intent intent = getIntent();
        mDemoSource = intent.getBooleanExtra(CONST.IntentKey.KEY_19, false);
        uploadImageAdapter = new UploadTuImageCantingAdapter(this);
        moreRecyclerView.setAdapter(uploadImageAdapter);
        // A serialized NewCanTingRequest under NEW_CANTING switches the screen into edit mode and
        // prefills the form, including the audit message in the error view.
        if (getIntent().getSerializableExtra("NEW_CANTING") != null) {
            update = true;
            request = (NewCanTingRequest) getIntent().getSerializableExtra("NEW_CANTING");
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(request.getAuditMessage());
            nameEt.setText(request.getShopName());
            address_tv.setText(request.getCityAndCountry());

            cantingPhoneTv.setText(request.getPhone());
            can_ting_detail_address_et.setText(request.getAddress());

            // Maps the stored full category name back to its short display name. The same lookup
            // runs again in the type-list callback, once children has been filled.
            if(children!=null){
                for (Child child : children) {
                    if (request.getCategory().equals(child.getFullName())) {
                        cantingTypeTv.setText(child.getName());
                        break;
                    }
                }
            }else {
                cantingTypeTv.setText(request.getCategory());
            }

            // An existing photo URL becomes an entry that is neither loading nor failed, so
            // submit's image checks pass without a fresh upload.
            if (!StringUtil.isEmpty(request.getShop_photo())) {
                ImageString imageString = new ImageString();
                imageString.setLoading(false);
                imageString.setImageUrl(request.getShop_photo());
                publishImageStrings.add(imageString);
                uploadImageAdapter.setData(publishImageStrings);
            }
        }
        CantingTypeRequest cantingTypeRequest = new CantingTypeRequest();
        cantingTypeRequest.setOccupation(occupation);
        APIClient.getInstance().apiInterface.getRestrautType(cantingTypeRequest).enqueue(new ZCallBackWithProgress<RespBody<List<CantingType>>>() {
            @Override
            public void callBack(RespBody<List<CantingType>> body) {
                try {
                    // fail is set by the inherited callback base. Nothing is done here on failure,
                    // so children stays empty and the type picker keeps refusing to open.
                    if (fail) {

                    } else {

                        for (CantingType cantingType : body.data) {
                            // Top-level types with a null name are skipped entirely, children
                            // included.
                            if (cantingType.getName() == null) {
                                continue;
                            }
                            children.addAll(cantingType.getChild());
                        }
                        // Edit mode repeats the display-name lookup now that children holds the
                        // fetched types.
                        if (update) {
                            if(children!=null){
                                for (Child child : children) {
                                    if (request.getCategory().equals(child.getFullName())) {
                                        cantingTypeTv.setText(child.getName());
                                        break;
                                    }
                                }
                            }else {
                                cantingTypeTv.setText(request.getCategory());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Util.getGenInfoData is triggered only when the GEOINFODATA preference is empty.
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFODATA", ""))) {
            Util.getGenInfoData();
        }
        // Runs after the edit-mode prefill, so a non-empty stored mobile number replaces the phone
        // from the passed request.
        if (!StringUtil.isEmpty(currentInfo.getMobile())) {
            cantingPhoneTv.setText(currentInfo.getMobile());
        }
        cantingPhoneTv.setInputType(InputType.TYPE_CLASS_PHONE);
        // Limits typing to digits and the hyphen, which allows the area-code-hyphen landline form
        // that submit checks for.
        cantingPhoneTv.setKeyListener(DigitsKeyListener.getInstance("-0123456789"));
        cantingPhoneTv.addTextChangedListener(new TextWatcher() {
            private int mCursor;
            private String mBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each field sends an analytics event when it loses focus. onClickSubmit sends the same
        // event for a field that still has focus, because no focus loss fires in that case.
        cantingPhoneTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    Application.APP.get().
                            sentEvent(category,"Click", "A::" + "信息项"
                                    + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                                    + "_F::" + "" + "_G::" + "公司电话");
                }
            }
        });

        can_ting_detail_address_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    Application.APP.get().
                            sentEvent(category,"Click", "A::" + "信息项"
                                    + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                                    + "_F::" + "" + "_G::" + "具体地址");
                }
            }
        });

        nameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b && nameEt.getText() != null) {
                    Application.APP.get().
                            sentEvent(category,"Click", "A::" + "信息项"
                                    + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                                    + "_F::" + "" + "_G::" + "公司名称");
                }
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClickBack(View v) {
        ZPreference.put("PERFECT_INFO", false);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        ZPreference.put("PERFECT_INFO", false);
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        Application.APP.get().
                sentScreenEvent(
                        "PersonalCenter_ChefApp"
                        ,"PersonalCenter_Settings_新建公司_ChefApp_900074"
                        , "我的"
                                + "_" + "设置"
                                + "_" + "新建公司");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Validation runs in a fixed order, and the first check that fails shows a toast and returns
     * without changing any state. The double-click guard comes before the analytics event, while
     * the publishing check comes after it, so taps made during a pending submit are still logged.
     */
    public void onClickSubmit(final View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        Application.APP.get().
                sentEvent("PersonalCenter_Settings_新建公司_ChefApp_900074"
                        ,"Click", "A::" + "HeaderButton"
                                + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                                + "_F::" + "" + "_G::" + "提交");
        if (publishing) {
            return;
        }
        if (StringUtil.isEmpty(nameEt.getText())) {
            ZToast.toast("请输入公司名称");
            return;
        }
        // selectedArea must be set here because the id split further down dereferences it.
        if (selectedArea == null) {
            ZToast.toast("请选择公司区域");
            return;
        }

        if (StringUtil.isEmpty(cantingPhoneTv.getText())) {
            ZToast.toast("请输入公司电话或手机号码");
            return;
        }
        String phone = cantingPhoneTv.getText().toString();
        // A number starting with 0 is treated as a landline and must contain a hyphen:
        // "01012345678" is rejected, and "010-12345678" passes.
        if (phone.startsWith("0") && !phone.contains("-")) {
            ZToast.toast("固话格式为：[区号]-[固定电话]");
            return;
        }
        // A bare 7- or 8-character entry such as "12345678" counts as a landline without an area
        // code and is rejected. An 11-digit mobile number passes.
        if (phone.length() == 7 || phone.length() == 8) {
            ZToast.toast("固话格式为：[区号]-[固定电话]");
            return;
        }
        if (cantingPhoneTv.getText().toString().startsWith("-")) {
            ZToast.toast("请输入公司正确格式的电话或手机号码");
            return;
        }
        if (StringUtil.isEmpty(can_ting_detail_address_et.getText())) {
            ZToast.toast("请输入公司具体地址");
            return;
        }
        // The whole text must contain, in this order, a province-level segment, then a city- or
        // county-level segment, then a road, street, lane, township, village or town marker. The
        // leading .* groups let other text sit between these segments, and the trailing number
        // group is optional.
        if (!Pattern.matches(".*([^省]+省|.+自治区|[^自治州]+自治州|[^市]+市|[^盟]+盟|[^地区]+地区|.+区划).*([^市]+市|[^县]+县|[^旗]+旗|.+区).*(路|道|街|街道|巷|乡|村|镇).*(\\w+(号|弄|组|幢|栋|座)|\\d+米)*",
                can_ting_detail_address_et.getText())) {
            ZToast.toast("地址格式为：XX省XX市XX区（县）XX（路|道|街|街道|巷|乡|村|镇）XX（号|弄|组|幢|栋|座）");
            return;
        }
        if (StringUtil.isEmpty(cantingTypeTv.getText())) {
            ZToast.toast("请输入公司类型");
            return;
        }
        // At least one image is required, and none may be marked failed or still be loading.
        if (publishImageStrings == null || publishImageStrings.isEmpty()) {
            Toast.makeText(CreateCanTingNewActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }

        // Within each entry the failure check comes before the loading check. The loop stops at
        // the first image that failed or is still uploading.
        if (!publishImageStrings.isEmpty()) {
            for (ImageString imageString : publishImageStrings) {
                if (imageString.isFail()) {
                    Toast.makeText(CreateCanTingNewActivity.this, "图片上传失败，请重新上传", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageString.isLoading()) {
                    Toast.makeText(CreateCanTingNewActivity.this, "图片上传中，请稍候", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        // Only the first image is sent, even though the list can hold more.
        request.setShop_photo(publishImageStrings.get(0).getImageUrl());
        request.setShopName(nameEt.getText().toString());
        // The phone number is AES-encrypted with the secret key stored in preferences. If
        // encryption throws, the request keeps whatever phone value it already held.
        try {
            String key = ZPreference.pref.getString(CONST.PrefKey.SecretKey, "");
            String encrypt = AESUtils.encrypt(phone, key);
            request.setPhone(encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setAddress(can_ting_detail_address_et.getText().toString());
        // Maps the chosen display name back to its full category name. If nothing in children
        // matches, the request keeps its previous category.
        String type = cantingTypeTv.getText().toString().trim();
        for (int j = 0; j < children.size(); j++) {
            Child child = children.get(j);
            if (child.getName().equals(type)) {
                request.setCategory(child.getFullName());
                break;
            }
        }

        // The id string is expected to hold at least three space-separated tokens, in the order
        // province, city, district. With fewer tokens the indexing below throws.
        String[] addressPair = selectedArea.getAddressIdStrings().split(" ");
        //城市编号
        request.setCityId(addressPair[1]);
        //区域中文
        request.setCityAndCountry(selectedArea.getName());
        request.setDistrictId(addressPair[2]);
        request.setProvinceId(addressPair[0]);

        // Set only after every check has passed, so a failed validation never leaves the screen
        // locked.
        publishing = true;
        if (cantingPhoneTv.hasFocus()) {
            Application.APP.get().
                    sentEvent(category,"Click", "A::" + "信息项"
                            + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                            + "_F::" + "" + "_G::" + "公司电话");
        }

        if (can_ting_detail_address_et.hasFocus()) {
            Application.APP.get().
                    sentEvent(category,"Click", "A::" + "信息项"
                            + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                            + "_F::" + "" + "_G::" + "公司地址");
        }

        if (nameEt.hasFocus() && nameEt.getText() != null) {
            Application.APP.get().
                    sentEvent(category,"Click", "A::" + "信息项"
                            + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                            + "_F::" + "" + "_G::" + "公司名称");
        }
        // Called after every field has been set and before the request is sent, so whatever it
        // derives sees the final values.
        request.initSingData();

        if (update) {
            APIClient.getInstance().apiInterface.updateNewShop(request).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                @Override
                public void callBack(RespBody<String> body) {
                    try {
                        // Cleared before the failure check, so a failed response allows another
                        // submit.
                        publishing = false;
                        if (fail) {

                        } else {
                            Intent intent = new Intent(CreateCanTingNewActivity.this, MainActivity.class);
                            // The string the server returns is stored on the request before the
                            // request is handed to the next screen.
                            request.setTemp_poi(body.data);
                            // CLEAR_TOP returns to an existing MainActivity instance and removes
                            // the screens above it.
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
            APIClient.getInstance().apiInterface.dealerAdd(request).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                @Override
                public void callBack(RespBody<String> body) {
                    try {
                        publishing = false;
                        if (fail) {

                        } else {
                            Intent intent;
                            // PERFECT_INFO chooses between the two info screens and is cleared
                            // once it has been used.
                            if (ZPreference.pref.getBoolean("PERFECT_INFO", false)) {
                                intent = new Intent(CreateCanTingNewActivity.this, PerfectInfoActivity.class);
                                ZPreference.put("PERFECT_INFO", false);
                            } else {
                                intent = new Intent(CreateCanTingNewActivity.this, EditInfoActivity.class);
                            }
                            request.setTemp_poi(body.data);
                            // In demo mode the region display text is split on spaces (province,
                            // city and district, as joined by onShowMenuFragment) and posted with
                            // the request. KEY_28 chooses between the two demo screens, and the
                            // intent built above is not started.
                            if (mDemoSource) {
                                String trim = address_tv.getText().toString();
                                String[] split = trim.split(" ");
                                EventBus.getDefault().post(new ChooseCreateCanTingMsg(split, request,false));
                                if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_28, false)) {
                                    startActivity(new Intent(CreateCanTingNewActivity.this, DemoActivity.class));
                                } else {
                                    startActivity(new Intent(CreateCanTingNewActivity.this, DemoGreyActivity.class));
                                }
                            } else {
                                intent.putExtra("NewCanTingRequest", request);
                                startActivity(intent);
                                setResult(RESULT_OK);
                            }
                            // Both branches finish this screen after a successful add.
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
    public void onPicture() {
        selectImg();
    }

    @Override
    public void onLocation() {
        // Adapter callback that skips the location permission check done by
        // onClickSelectRestuarant.
        toLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Serializable serializableExtra = intent.getSerializableExtra("object");
        if (serializableExtra != null) {
            selectedArea = (GeoInfoBean) serializableExtra;
            address_tv.setText(selectedArea.getName());

            Application.APP.get().
                    sentEvent(category,"Click", "A::" + "信息项"
                            + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                            + "_F::" + "" + "_G::" + "公司区域");
        }
    }

    /**
     * Builds a single-column picker from the display names in children and writes the chosen name
     * into the type label.
     */
    public void onClickPickCanTingLeixing(final View v) {
        //拾取公司类型
        final List<String> names = new ArrayList<>();
        final int size = children.size();
        if (size == 0) {
            ZToast.toast("公司类型加载中，请稍后重试");
            return;
        }
        for (Child child : children) {
            names.add(child.getName());
        }
        names.toArray(new String[size]);
        pvOptionsCompanyType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Application.APP.get().
                        sentEvent(category,"Click", "A::" + "信息项"
                                + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                                + "_F::" + "" + "_G::" + "公司类型");
                //返回的分别是三个级别的选中位置
                String tx = names.get(options1);
                cantingTypeTv.setText(tx);
            }
        }).setLayoutRes(R.layout.pickerview_ios_options, customView -> {
            //自定义布局中的控件初始化及事件处理
            TextView tvTitle = customView.findViewById(R.id.tvTitle);
            tvTitle.setText("公司类型");
            // returnData makes the builder deliver the current selection to onOptionsSelect, and
            // dismiss then closes the picker.
            customView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    pvOptionsCompanyType.returnData();
                    pvOptionsCompanyType.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            customView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    pvOptionsCompanyType.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        })
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();
        pvOptionsCompanyType.setPicker(names);
        pvOptionsCompanyType.show();

    }

    /**
     * Opens the search screen only when the permission check with request code 4 returns true at
     * once.
     */
    public void onClickSelectRestuarant(final View v) {
        boolean judge = MyPermissionUtil.getPermissionUtil().judgePermission(CreateCanTingNewActivity.this,
                4, CONST.permissionLocation);
        if (judge) {
            toLocation();
        }
    }

    /**
     * Does nothing until a region has been chosen, because the search screen is started with that
     * region's id string.
     */
    private void toLocation() {
        if (selectedArea == null) {
            return;
        }
        Intent intent = new Intent(CreateCanTingNewActivity.this, SearchRestaurantActivity.class);
        intent.putExtra("ADDRESS", selectedArea.getAddressIdStrings());
        startActivityForResult(intent, REQUEST_CODE_ACCESS_COARSE_LOCATION);
    }

    /**
     * The map screen reports its pick back as a PickMapPoiEventMsg, which onShowMenuFragment
     * handles.
     */
    public void onClickRestuarantArea2(final View v) {
        startActivity(new Intent(CreateCanTingNewActivity.this, TencentMapCreateCanTingActivity.class));
    }

    @Override
    public void onVideo() {

    }

    @Override
    public void onStorage() {

    }

    /**
     * Resets a failed entry to loading, then compresses and uploads it again from its local URI.
     * The row to refresh comes from the position captured at the call.
     */
    public void onRetryItem(View view, int positon, ImageString imageString) {
        imageString.setLoading(true);
        imageString.setFail(false);
        uploadImageAdapter.notifyItemChanged(positon);
        // The callback receives whether compression succeeded and the compressed file. On failure
        // the entry is marked failed and a toast is shown.
        JavaCompressor.compress(this, new File(imageString.getImageUri().getPath()), (b, file) -> {
            if (b) {
                ProgressRequestBody imgRequest = new ProgressRequestBody(file, FileUtils.getMimeType(file), new UploadCallbacks() {
                    @Override
                    public void onProgressUpdate(int percentage) {
                        // Progress is reported while the body is being written, so the row update
                        // is posted to the UI thread.
                        runOnUiThread(() -> {
                            imageString.setProgres(percentage);
                            uploadImageAdapter.notifyItemChanged(positon);
                        });
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onFinish() {
                        Log.e("quanbin", "onfinish");
                    }
                });
                // The image is sent as the multipart part "file" and keeps the compressed file's
                // name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgRequest);
                APIClient.getInstance().postProductImage(part, new Callback<RespBody<String>>() {
                    @Override
                    public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                        imageString.setLoading(false);
                        // Success needs both HTTP 200 and a body code of 200. Only then does the
                        // returned string become the entry's image URL.
                        if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                            imageString.setImageUrl(response.body().data);
                            uploadImageAdapter.notifyItemChanged(positon);
                        } else {
                            imageString.setFail(true);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        }
                    }

                    @Override
                    public void onFailure(Call<RespBody<String>> call, Throwable t) {
                        imageString.setFail(true);
                        imageString.setLoading(false);
                        runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                    }
                });
            } else {
                imageString.setFail(true);
                imageString.setLoading(false);
                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                ZToast.toast("压缩失败");
            }
        });
    }

    /**
     * Each picked file gets a loading entry at once, so the adapter shows it and submit stays
     * blocked until its upload ends. Compression and upload then follow the same steps as
     * onRetryItem.
     */
    private void qbUploadImage(List<File> files) {
        for (File file : files) {
            Uri uri = Uri.fromFile(file);
            ImageString imageString = new ImageString();
            imageString.setLoading(true);
            imageString.setImageUri(uri);
            publishImageStrings.add(imageString);
            uploadImageAdapter.setData(publishImageStrings);
            JavaCompressor.compress(CreateCanTingNewActivity.this, file, (b, file1) -> {
                if (b) {
                    ProgressRequestBody imgRequest = new ProgressRequestBody(file1, FileUtils.getMimeType(file1), new UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(int percentage) {
                            runOnUiThread(() -> {
                                imageString.setProgres(percentage);
                                // The row index is looked up with indexOf at each update rather
                                // than captured, because the entry was appended to a list that can
                                // grow.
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
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file1.getName(), imgRequest);
                    APIClient.getInstance().postProductImage(part, new Callback<RespBody<String>>() {
                        @Override
                        public void onResponse(Call<RespBody<String>> call, Response<RespBody<String>> response) {
                            imageString.setLoading(false);
                            if (response.code() == 200 && response.body() != null && response.body().code == 200) {
                                imageString.setImageUrl(response.body().data);
                                uploadImageAdapter.setData(publishImageStrings);

                            } else {
                                imageString.setFail(true);
                                runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                            }
                        }

                        @Override
                        public void onFailure(Call<RespBody<String>> call, Throwable t) {
                            imageString.setFail(true);
                            imageString.setLoading(false);
                            runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                        }
                    });
                } else {
                    imageString.setFail(true);
                    imageString.setLoading(false);
                    runOnUiThread(() -> uploadImageAdapter.notifyDataSetChanged());
                    ZToast.toast("压缩失败");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    public void uploadImage() {
        boolean judge = MyPermissionUtil.getPermissionUtil().judgePermission(CreateCanTingNewActivity.this,
                2, CONST.permissionPicture);
        if (judge) {
            selectImg();
        }
    }

    /**
     * Logs the photo click, then opens the gallery for exactly one image. The picked files go to
     * qbUploadImage.
     */
    private void selectImg() {
        Application.APP.get().
                sentEvent(category,"Click", "A::" + "信息项"
                        + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                        + "_F::" + "" + "_G::" + "上传门面照片");
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Gson gson = new Gson();
                        Logger.i(getClass().getSimpleName() + "_PictureSelector.onResult_result:" + gson.toJson(result));
                        if (result == null || result.isEmpty()) {
                            ZToast.toast("选择图片数据为空，请重新选择图片");
                            return;
                        }
                        List<File> images = new ArrayList<>(result.size());
                        for (LocalMedia localMedia : result) {
                            File file = new File(localMedia.getRealPath());
                            // File.length returns 0 for a missing file as well as an empty one.
                            // Either case aborts the whole batch before any upload starts.
                            if (file.length() <= 0) {
                                ZToast.toast("图片大小为空，请检查图片并重新上传");
                                return;
                            }
                            images.add(new File(localMedia.getRealPath()));
                        }
                        qbUploadImage(images);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Flattens the province list returned by TextViewKtxKt into the three parallel lists declared
     * at the top of the class.
     */
    private void initJsonData() {
        ArrayList<JsonBean> jsonBeanData = (ArrayList<JsonBean>) TextViewKtxKt.convertProvinceApiToListOfArray();
        options1Items = jsonBeanData;

        for (int i = 0; i < jsonBeanData.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBeanData.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBeanData.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBeanData.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Creates a new GeoInfoBean on each call, so an earlier selection is replaced rather than
     * changed in place.
     */
    private void locationConfirm(String addressIdStrings, String addressNameStrings) {
        selectedArea = new GeoInfoBean();
        selectedArea.setAddressIdStrings(addressIdStrings);

        selectedArea.setName(addressNameStrings);

        address_tv.setText(selectedArea.getName());
        Application.APP.get().
                sentEvent(category,"Click", "A::" + "信息项"
                        + "_B::" + "" + "_C::" + "" + "_D::" + "" + "_E::" + ""
                        + "_F::" + "" + "_G::" + "公司区域");
    }

    /**
     * Runs on the main thread. Events whose getMove() is true are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMenuFragment(PickMapPoiEventMsg message) {
        if (!message.getMove()) {
            String province = message.getProvince();
            // The "省" and "市" suffixes are removed for display only, while the id lookup gets the
            // original names. For example, 广东省, 广州市 and 天河区 give the label "广东 广州 天河区".
            if (message.getProvince().contains("省")) {
                province = message.getProvince().replace("省", "");
            }
            String city = message.getCity();
            if (message.getCity().contains("市")) {
                city = message.getCity().replace("市", "");
            }
            locationConfirm(TextViewKtxKt.newFindProvinceCityDistrictId(message.getProvince(), message.getCity(), message.getDistrict()),
                    province + " " + city + " " + message.getDistrict());
            // The map's address fills the detail field and overwrites whatever the user had typed.
            can_ting_detail_address_et.setText(message.getAddress());
        }
    }

    /**
     * Hands each touch to the gesture instrumentation before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public NBSTraceUnit _nbs_trace;
}
