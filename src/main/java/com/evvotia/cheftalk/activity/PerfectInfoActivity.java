/*
 * Profile-completion screen: it loads the member's saved profile and lets the user set a name, an
 * occupation, a province-city-district area, a restaurant or company, and several option lists,
 * then sends them with updateMember. onCreate fetches the member detail, whose success callback
 * runs setData and then setFirstSubLayout to fill the form. onCreate also loads the area tree,
 * from the GEOINFOBEAN preference or from the network, into the three picker lists. Choices come
 * back through picker callbacks, the ChooseCanTingMsg event, onNewIntent and onActivityResult.
 * Each one writes into the shared member object and the selectedArea, canTing, companyResponse and
 * newCanTingRequest fields, then calls judgmentStatus to enable or grey out the tvDetermine
 * button. onClickSubmit repeats the same checks with messages, maps member into a
 * MemberInfoRequest and opens MainActivity on success.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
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
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCanTingMsg;
import com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.JsonBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog;
import com.evvotia.cheftalk.request.CanTing;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.CodeValueBean;
import com.evvotia.cheftalk.resp.GeoInfoBaseBean;
import com.evvotia.cheftalk.resp.GeoInfoBean;
import com.evvotia.cheftalk.resp.MemberDetail;
import com.evvotia.cheftalk.resp.MemberDetailResponse;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.resp.MemberInfoRequest;
import com.evvotia.cheftalk.resp.NewCanTingRequest;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.InitUtils;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.NoDoubleClickUtils;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.TextViewKtxKt;
import com.evvotia.cheftalk.util.Util;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Occupation value "15" shows the supplier block (supplyLayout) and "17" hides every location
 * block; any other non-empty value shows the restaurant blocks. These three cases recur in
 * judgmentStatus, onClickSubmit, setFirstSubLayout and setSubLayout, so a change to one
 * occupation's rules has to be made in all four places.
 */
@NBSInstrumented
public class PerfectInfoActivity extends PermissionBaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    @BindView(R.id.namTV)
    TextInputEditText nameEdit;
    @BindView(R.id.position_tv)
    TextView positionTv;
    @BindView(R.id.supply_address_tv)
    TextView supplyAddressTv;
    @BindView(R.id.supply_tv)
    TextView supplyTv;
    @BindView(R.id.supply_layout)
    View supplyLayout;
    @BindView(R.id.ct_restaurant)
    ConstraintLayout canTingLayout;
    @BindView(R.id.restaurant)
    View restaurantLayout;
    @BindView(R.id.canting_tv)
    TextView canting_tv;
    @BindView(R.id.pur_freq_tv)
    TextView pur_freq_tv;
    @BindView(R.id.custom_number_tv)
    TextView custom_number_tv;
    @BindView(R.id.pur_category_tv)
    TextView pur_category_tv;
    @BindView(R.id.flavor_brand_tv)
    TextView flavor_brand_tv;
    @BindView(R.id.rest_type_tv)
    TextView rest_type_tv;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.address_tv)
    TextView address_tv;
    /**
     * Each picker is rebuilt every time it opens and kept in a field, so the custom submit and
     * cancel buttons inside its layout can call returnData and dismiss on it.
     */
    OptionsPickerView pvOptions;
    OptionsPickerView pvOptionsPurFreq;
    OptionsPickerView pvOptionsOccupation;
    OptionsPickerView pvOptionsCustomNum;
    /**
     * Parallel picker data built by initJsonData: options1Items[p] is a province,
     * options2Items[p][c] a city name of that province and options3Items[p][c][a] an area name of
     * that city, so one index triple from the picker addresses all three levels.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<GeoInfoBean> listOfGeoInfoBean = new ArrayList<>();
    /**
     * Current area. Its address id string holds space-separated province, city and county ids in
     * that order; onClickSubmit splits it by position and locationNext reads it from the end. Its
     * name is only shown in the address views.
     */
    GeoInfoBean selectedArea;
    /**
     * Restaurant picked for non-supplier occupations, either from search results or built from a
     * NewCanTingRequest; when non-null, its name becomes the submitted shop name.
     */
    CanTing canTing;
    /**
     * Company picked for occupation "15"; onClickSubmit sends its name as the shop name unless
     * canTing is also set.
     */
    CanTing companyResponse;
    /**
     * Restaurant newly entered by the user; it arrives through intent extras and is attached
     * unchanged to the update request.
     */
    NewCanTingRequest newCanTingRequest;
    /**
     * Editable copy of the profile from getMemberDetail; every picker and callback writes its
     * choice into it, and onClickSubmit reads from it. It stays null until the detail request
     * succeeds, which is why judgmentStatus and onClickSubmit check it first.
     */
    MemberDetail member;
    boolean nearRestuarant;
    private boolean isNear;
    /**
     * Set before a location permission check, so that onLocation, when it runs after permission is
     * granted, knows to continue with toCompany rather than locationNext.
     */
    private boolean isSearchCompany;
    /**
     * True while updateMember is in flight; onClickSubmit returns early while it is set, and the
     * request callback clears it.
     */
    boolean publishing;
    /**
     * Full detail response; besides the member it carries the option catalogs (occupations,
     * purchase frequencies, customer counts, categories, brands, supply targets) that the pickers
     * and dialogs list.
     */
    MemberDetailResponse memberDetailResponse;
    /**
     * Analytics page tag passed to every sentEvent call; it is assigned in onCreate, before
     * onStart and any click handler use it.
     */
    String category = "";
    /**
     * Raw area tree (provinces with child cities with child areas), loaded from the GEOINFOBEAN
     * preference or from getAllVersion, and used by showPickerView to turn picked names into ids.
     */
    private List<GeoInfoBean> result;
    String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns at the end of
        // this method, so all the setup in between falls inside the trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_info);
        // Views must be bound before initData and the listeners below, which all use them.
        ButterKnife.bind(this);
        initData();
        category = "ChefTalk_PolishProfile_ChefApp_900074";

        // Skip opens MainActivity as a new task and closes this screen without saving anything;
        // initData hides this button when KEY_18 is set.
        tvClose.setOnClickListener(v -> {
            Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::_C::_D::_E::_F::_G::跳过");
            Intent mainactivity = new Intent(this, MainActivity.class);
            mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainactivity);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The member detail arrives asynchronously. Until its success callback runs, member and
        // memberDetailResponse are null, and judgmentStatus, onClickSubmit and the single-choice
        // pickers return early. An exception inside setData is caught and printed, so the form
        // stays filled only as far as setData got.
        APIClient.getInstance().apiInterface.getMemberDetail(new BaseRequest())
                .enqueue(new ZCallBackWithProgress<RespBody<MemberDetailResponse>>() {
                    @Override
                    public void callBack(RespBody<MemberDetailResponse> result) {
                        try {
                            if (!fail) {
                                memberDetailResponse = result.data;
                                member = result.data.getMemberDetail();
                                setData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // An empty GEOINFOBEAN preference means the area tree is not cached yet. The network
        // branch fills both the cache and the picker lists, and the other branch parses the cache.
        // The picker lists come from convertProvinceApiToListOfArray, while result keeps the raw
        // tree for id lookups.
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFOBEAN", ""))) {
            Util.getGenInfoData();
            APIClient.getInstance().apiInterface.getAllVersion(new BaseRequest()).enqueue(
            new ZCallBack<RespBody<GeoInfoBaseBean>>() {
                @Override
                public void callBack(RespBody<GeoInfoBaseBean> response) {
                    try {
                        if (!fail) {
                            if (response != null) {
                                if (response.data != null) {
                                    // Only a non-empty result is cached and turned into picker
                                    // data. A failed request or an empty list leaves the pickers
                                    // empty and the preference unset, so the next visit fetches
                                    // again.
                                    if (!response.data.getResult().isEmpty()) {
                                        // 初始化省市区数据
                                        result = response.data.getResult();
                                        ZPreference.put("GEOINFOBEAN", new Gson().toJson(response.data.getResult()));
                                        initJsonData(TextViewKtxKt.convertProvinceApiToListOfArray());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            try {
                // A malformed cache leaves result unset, but the picker lists are still built
                // below.
                result = new Gson().fromJson(ZPreference.pref.getString("GEOINFOBEAN", ""), new TypeToken<List<GeoInfoBean>>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // 初始化省市区数据
            initJsonData(TextViewKtxKt.convertProvinceApiToListOfArray());
        }

        //校验姓名
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rechecks the whole form, because the name is one of the fields
                // the confirm button depends on.
                judgmentStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 只允许输入中英文
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive with an empty source; returning the empty string keeps them as
                // plain deletions.
                if (TextUtils.isEmpty(source)) {
                    return "";
                }
                // Accepts only CJK ideographs from U+4E00 to U+9FA5 and ASCII letters. Each
                // inserted chunk is tested as a whole, so a pasted string with one bad character
                // is dropped entirely. For example, "Li Wei" is rejected because of its space,
                // while "LiWei" passes.
                Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z]+$");
                Logger.i("CharSequence filter = "+source.toString());
                if (!pattern.matcher(source.toString()).matches()) {
                    ZToast.toast("姓名只能输入中英文");
                    return "";
                }
                // Returning null tells the framework to keep the source unchanged.
                return null;
            }
        };

        // Replaces the view's filter array, so this filter is the only one on the name field;
        // setData's setText of the nickname also goes through it.
        nameEdit.setFilters(new InputFilter[]{inputFilter});
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * KEY_18 in the launching intent hides the skip button. onBackPressed reads the same flag, so
     * with it set, neither skip nor back leads to MainActivity.
     */
    private void initData(){
        if(getIntent().getBooleanExtra(CONST.IntentKey.KEY_18,false)){
            tvClose.setVisibility(View.GONE);
        }else{
            tvClose.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Page-view events are sent on every start, including returns from the search screen, and
        // not only after the first creation.
        Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", category, "群厨会_完善信息页");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The storage, video and picture permission callbacks do nothing here; only onLocation acts.
     */
    @Override
    public void onStorage() {
    }

    @Override
    public void onVideo() {
    }

    @Override
    public void onPicture() {
    }

    @Override
    public void onClickBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Without KEY_18, back behaves like skip and opens MainActivity. With KEY_18, the press is
        // consumed: super is not called, so the screen stays.
        if (!getIntent().getBooleanExtra(CONST.IntentKey.KEY_18, false)) {
            Intent mainactivity = new Intent(this, MainActivity.class);
            mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainactivity);
            finish();
        }
    }

    /**
     * Recomputes whether the confirm button is enabled from member, selectedArea, canTing and the
     * visible option rows. It only restyles the button and shows no message. It returns at once
     * while member is not loaded.
     */
    public void judgmentStatus() {
        if (member == null) {
            return;
        }
        // The name is read from the field rather than from member, because typing only changes the
        // field.
        boolean valid = !TextUtils.isEmpty(nameEdit.getText().toString());
        //判断职业
        if (member.getOccupation() != null && !StringUtil.isEmpty(member.getOccupation().getValue()))
        {
            if (member.getOccupation().getValue().compareTo("15") == 0)//15 供应商收集地址
            {
                // Suppliers need an area with ids and a chosen company, which is kept in member's
                // shop name.
                if (selectedArea == null ||
                        StringUtil.isEmpty(selectedArea.getAddressIdStrings()) ||
                        StringUtil.isEmpty(member.getShop_name())) {
                    valid = false;
                }
            } else if (member.getOccupation().getValue().compareTo("17") == 0)//17 个人 不收集地址
            {
            } else {
                //其他职业收集餐厅和地址
                if (StringUtil.isEmpty(member.getShop_name()) || selectedArea == null && canTing == null) {
                    // && binds tighter than ||, so this reads: no shop name, or neither an area
                    // nor a restaurant.
                    valid = false;
                }
            }
        } else {
            // Without an occupation, or with an empty occupation value, the button stays disabled.
            valid = false;
        }

        // Each option text view sits two levels below the row whose visibility decides whether the
        // field is required. A field blocks the button only when that grandparent is VISIBLE and
        // the text is empty.
        if ((((View) canting_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(canting_tv.getText())) || ((View) pur_freq_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(pur_freq_tv.getText()) || ((View) custom_number_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(custom_number_tv.getText()) || ((View) pur_category_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(pur_category_tv.getText()) || ((View) flavor_brand_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(flavor_brand_tv.getText()) || ((View) rest_type_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(rest_type_tv.getText()) || ((View) supplyTv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(supplyTv.getText()))//判断选项
        {
            valid = false;
        }
        // The enabled and disabled states differ in clickability, background drawable and text
        // colour (white versus grey).
        if (valid) {
            tvDetermine.setClickable(true);
            tvDetermine.setBackgroundResource(R.drawable.rounded_click_solid_6dp_bg);
            tvDetermine.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvDetermine.setClickable(false);
            tvDetermine.setBackgroundResource(R.drawable.rounded_solid_6dp_bg);
            tvDetermine.setTextColor(Color.parseColor("#B4B4B4"));
        }
    }

    /**
     * Validates in the same order as judgmentStatus but stops at the first problem with a toast or
     * Snackbar. It then fills member's location ids from selectedArea, maps member into a
     * MemberInfoRequest and posts it. It returns silently on a double tap, while a request is in
     * flight, or before member is loaded.
     */
    public void onClickSubmit(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (publishing) {
            return;
        }
        if (member == null) return;
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest();
        // A newly entered restaurant travels with the request, in addition to being reflected in
        // member's shop and location fields.
        memberInfoRequest.setNewCanTingRequest(newCanTingRequest);
        //判断职业
        if (member.getOccupation() != null && !StringUtil.isEmpty(member.getOccupation().getValue()))
        {
            if (member.getOccupation().getValue().compareTo("15") == 0)//15 供应商收集地址
            {
                if (selectedArea == null || StringUtil.isEmpty(selectedArea.getAddressIdStrings())) {
                    ZToast.toast("请选省市区");
                    return;
                }
                // The id string is split on single spaces and read by position: for "p c d", index
                // 0 is the province, 1 the city and 2 the county, which member stores through
                // setCountry. The string must hold at least three tokens.
                String[] areaSplits = selectedArea.getAddressIdStrings().split(" ");
                member.setCity(areaSplits[1]);
                member.setCountry(areaSplits[2]);
                member.setProvince(areaSplits[0]);
                // The ids are written into member before this check, so they stay there even when
                // the submit stops here.
                if (StringUtil.isEmpty(member.getShop_name())) {
                    ZToast.toast("请选择公司");
                    return;
                }
            } else if (member.getOccupation().getValue().compareTo("17") == 0)//17 个人 不收集地址
            {
            } else {
                //其他职业收集餐厅和地址
                if (StringUtil.isEmpty(member.getShop_name())) {
                    Snackbar.make(canting_tv, "请选择餐厅", Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (selectedArea == null && canTing == null) {
                    Snackbar.make(canting_tv, "请选择地址", Snackbar.LENGTH_SHORT).show();
                    return;
                } else if (selectedArea != null) {
                    String[] areaSplits = selectedArea.getAddressIdStrings().split(" ");
                    member.setCity(areaSplits[1]);
                    member.setCountry(areaSplits[2]);
                    member.setProvince(areaSplits[0]);
                }
            }
        } else {
            Snackbar.make(canting_tv, "请选择您的职业", Snackbar.LENGTH_SHORT).show();
            return;
        }
        //判断选项
        if (((View) canting_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(canting_tv.getText())) {
            Snackbar.make(canting_tv, "请选择餐厅", Snackbar.LENGTH_SHORT).show();
            return;
        } else if (((View) pur_freq_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(pur_freq_tv.getText())) {
            Snackbar.make(pur_freq_tv, "请选择进货频率", Snackbar.LENGTH_SHORT).show();
            return;
        } else if (((View) custom_number_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(custom_number_tv.getText())) {
            Snackbar.make(custom_number_tv, "请选择下游客户数量", Snackbar.LENGTH_SHORT).show();
            return;
        } else if (((View) pur_category_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(pur_category_tv.getText())) {
            Snackbar.make(pur_category_tv, "请选择进货品类", Snackbar.LENGTH_SHORT).show();
            return;
        } else if (((View) flavor_brand_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(flavor_brand_tv.getText())) {
            Snackbar.make(flavor_brand_tv, "请选择在售品牌", Snackbar.LENGTH_SHORT).show();
            return;
        } else if (((View) rest_type_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(rest_type_tv.getText())) {
            Snackbar.make(rest_type_tv, "请选择供货对象", Snackbar.LENGTH_SHORT).show();
            return;
        } else if (((View) supplyTv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(supplyTv.getText())) {
            Snackbar.make(rest_type_tv, "请选择公司", Snackbar.LENGTH_SHORT).show();
            return;
        }

        memberInfoRequest.setBirthDay(member.getBirthday());
        memberInfoRequest.setCity(member.getCity());
        // A missing cooking frequency is simply left out of the request.
        if (member.getCookFreq() == null) {

        } else {
            memberInfoRequest.setCookfreq(member.getCookFreq().getValue());
        }
        memberInfoRequest.setCounty(member.getCountry());
        memberInfoRequest.setProvince(member.getProvince());
        // Shop name precedence is canTing's name, then companyResponse's, then member's shop name.
        // For example, with both a company and a restaurant set, the restaurant name is sent.
        if (companyResponse != null)
        {
            memberInfoRequest.setShopName(companyResponse.getName());
        } else
        {
            memberInfoRequest.setShopName(member.getShop_name());
        }
        // Both this check and the one before setIntro let a restaurant override the name set just
        // above.
        if (canTing != null) {
            memberInfoRequest.setShopName(canTing.getName());
        }
        memberInfoRequest.setName(nameEdit.getText().toString());
        memberInfoRequest.setTencent_poi(member.getTencent_poi());
        // getOccupation() is non-null here, because the occupation checks above return otherwise.
        memberInfoRequest.setOccupation(member.getOccupation().getValue());
        memberInfoRequest.setAvatar(member.getAvatar());
        if (member.getOpt_pur_freq() != null) {
            memberInfoRequest.setOpt_pur_freq(member.getOpt_pur_freq().getValue());
        }
        if (member.getOpt_customer_num() != null) {
            memberInfoRequest.setOpt_customer_num(member.getOpt_customer_num().getValue());
        }
        // Multi-select values are sent as one "|"-joined string. For values a and b, the loop
        // gives "a|b|", and cutting at the last "|" leaves "a|b". A null or empty list sends the
        // empty string.
        String temp = "";
        if (member.getOpt_pur_category() != null) {
            for (CodeValueBean codeValueBean : member.getOpt_pur_category()) {
                temp += codeValueBean.getValue() + "|";
            }
            if (!temp.isEmpty()) {
                temp = temp.substring(0, temp.lastIndexOf("|"));
            }
        }
        memberInfoRequest.setOpt_pur_category(temp);
        // temp is reset before each list so that values from one field don't carry into the next.
        temp = "";
        if (member.getOpt_flavour_brand() != null) {
            for (CodeValueBean codeValueBean : member.getOpt_flavour_brand()) {
                temp += codeValueBean.getValue() + "|";
            }
            if (!temp.isEmpty()) {
                temp = temp.substring(0, temp.lastIndexOf("|"));
            }
        }
        memberInfoRequest.setOpt_flavour_brand(temp);
        temp = "";
        if (member.getOpt_supply_rest_type() != null) {
            for (CodeValueBean codeValueBean : member.getOpt_supply_rest_type()) {
                temp += codeValueBean.getValue() + "|";
            }
            if (!temp.isEmpty()) {
                temp = temp.substring(0, temp.lastIndexOf("|"));
            }
        }
        memberInfoRequest.setOpt_supply_rest_type(temp);
        memberInfoRequest.setAddress(member.getAddress());
        if (canTing != null) {
            memberInfoRequest.setShopName(canTing.getName());
        }
        memberInfoRequest.setIntro(member.getIntro());
        // Set just before the call. The callback clears it whatever the outcome, so a failed
        // request lets the user submit again.
        publishing = true;
        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::_C::_D::_E::_F::_G::确认");
        APIClient.getInstance().apiInterface.updateMember(memberInfoRequest)
                .enqueue(new ZCallBackWithProgress<RespBody>() {
                    @Override
                    public void callBack(RespBody result) {
                        try {
                            publishing = false;
                            if (!fail) {
                                // On success, two preferences mark the profile as filled in (one
                                // keyed by the user id), and MainActivity opens as a new task. On
                                // failure the screen stays for another try.
                                ZPreference.put("POINTISSUEDINFO"+ZPreference.getUserId(),true);
                                ZPreference.put("isEditInfo", 1);
                                Intent mainactivity = new Intent(PerfectInfoActivity.this, MainActivity.class);
                                mainactivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mainactivity);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onLocation() {
        // isSearchCompany chooses between the two searches. The other location handlers clear it
        // first, so only onClickSelectCompany leads to toCompany here.
        if (isSearchCompany) {
            toCompany();
        } else {
            locationNext();
        }
    }

    /**
     * Applies a picked area: it builds a fresh selectedArea from the id and name strings and shows
     * the name in both address views. A restaurant or company belongs to an area, so the shop name
     * and both shop texts are cleared and must be picked again. areaName only feeds the analytics
     * label.
     */
    private void locationConfirm(String addressIdString, String addressNameString, String areaName) {
        Application.APP.get().sentEvent(
                category, "Click", "A::信息项:城市区域弹窗_B::_C::_D::_E::_F::_G::" + areaName + "-确定");
        selectedArea = new GeoInfoBean();
        selectedArea.setAddressIdStrings(addressIdString);
        selectedArea.setName(addressNameString);
        supplyAddressTv.setText(selectedArea.getName());
        address_tv.setText(selectedArea.getName());
        member.setShop_name("");
        canting_tv.setText("");

        member.setShop_name("");
        supplyTv.setText("");
    }

    /**
     * Delivered by EventBus on the main thread, so the views can be updated directly. The record
     * becomes a CanTing through a Gson round trip, which copies the fields whose JSON names match.
     * isCanting selects the restaurant branch; otherwise the record is a company.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseCanTing(ChooseCanTingMsg chooseCanTingMsg) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(chooseCanTingMsg.getRecord());
        CanTing temp = gson.fromJson(jsonString, CanTing.class);
        if (chooseCanTingMsg.isCanting()) {
            canTing = temp;
            Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::餐厅名称");
            // A restaurant with a province id carries its full location, which is copied into
            // member and selectedArea and then turned into names. Without a province id, only the
            // name is taken.
            if (canTing.getProvince() != null) {
                canting_tv.setText(canTing.getName());
                member.setShop_name(canTing.getName());
                member.setCity(canTing.getCity());
                member.setTencent_poi(canTing.getTencent_poi());
                member.setCountry(canTing.getCounty());
                member.setAddress(canTing.getAddress());
                member.setProvince(canTing.getProvince());
                // selectedArea must already exist here; setData always creates one once member has
                // loaded.
                selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
                SharedPreferences pref = ZPreference.pref;
                // Area names are looked up in the cached tree. With no cache, the null result
                // becomes an empty list and all three names stay empty.
                List<GeoInfoBean> result = GsonUtils.fromJson(pref.getString("GEOINFOBEAN", ""), new TypeToken<List<GeoInfoBean>>() {}.getType());
                if (result==null){
                    result = new ArrayList<>();
                }
                address = "";
                // The ids must be numeric strings, or Integer.parseInt throws
                // NumberFormatException, including for null. The boxed ids are compared with ==
                // against int below, which unboxes them, so the comparison is numeric.
                Integer provinceId = Integer.parseInt(canTing.getProvince());
                Integer cityId = Integer.parseInt(canTing.getCity());
                Integer countryId = Integer.parseInt(canTing.getCounty());
                String provinceName = "";
                String cityName = "";
                String countyName = "";
                Logger.d("provinceId " + provinceId + " cityId: " + cityId + " countryId: " + countryId);
                // Each level is searched across the whole tree, not only under the matched parent,
                // so if ids repeat the last match wins; break leaves only the innermost area loop.
                // For example, ids 3, 30 and 300 give "Province City Area", and an id that isn't
                // found leaves an empty part between the spaces.
                for (GeoInfoBean province : result) {
                    int addressId = province.getAddressId();
                    if (provinceId == addressId) {
                        provinceName = province.getName();
                        Logger.d(province.getAddressId() + " intoId  " + province.getName());
                    }
                    List<GeoInfoBean> cities = province.getChild();
                    for (GeoInfoBean city : cities) {
                        int cityAddressId = city.getAddressId();
                        Logger.d("cityId " + cityAddressId);
                        if (cityId == cityAddressId) {
                            Logger.d(province.getAddressId() + " intoId2  " + province.getName());
                            cityName = city.getName();
                        }
                        List<GeoInfoBean> areas = city.getChild();
                        for (GeoInfoBean area : areas) {
                            int areaAddressId = area.getAddressId();
                            if (countryId == areaAddressId) {
                                Logger.d(province.getAddressId() + " intoId3  " + province.getName());
                                countyName = area.getName();
                                break;
                            }
                        }
                    }
                }
                // 赋值省市区
                address_tv.setText(provinceName + " " + cityName + " " + countyName);
            } else {
                member.setShop_name(canTing.getName());
                canting_tv.setText(canTing.getName());
            }
        } else {
            // Company branch: only a non-empty POI replaces member's current one.
            companyResponse = temp;
            supplyTv.setText(temp.getName());
            member.setAddress(companyResponse.getAddress());
            member.setShop_name(companyResponse.getName());
            if (!StringUtil.isEmpty(companyResponse.getTencent_poi())) {
                member.setTencent_poi(companyResponse.getTencent_poi());
            }
        }
        // Rechecks after either branch, since both change the shop name.
        judgmentStatus();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Receives results from the search screens when this activity is brought back with a new
        // intent. Extras are applied in a fixed order: company, area, restaurant, then a newly
        // entered restaurant. An area clears the shop name, so when an area and a restaurant
        // arrive together, the restaurant, applied later, is what remains.
        super.onNewIntent(intent);
        // Each extra is read and cast by key; a missing key gives null and skips its block.
        GeoInfoBean tempAreaObj = (GeoInfoBean) intent.getSerializableExtra("object");
        CanTing tempCanTingObj = (CanTing) intent.getSerializableExtra("canting");
        CanTing tempCompanyObj = (CanTing) intent.getSerializableExtra("CompanyResponse");

        // Company result: handled the same way as the company branch of chooseCanTing.
        if (tempCompanyObj != null) {
            companyResponse = tempCompanyObj;
            supplyTv.setText(companyResponse.getName());
            member.setAddress(companyResponse.getAddress());
            member.setShop_name(companyResponse.getName());
            if (!StringUtil.isEmpty(companyResponse.getTencent_poi()))
                member.setTencent_poi(companyResponse.getTencent_poi());
        }

        // Area result: replaces selectedArea as a whole and clears any shop picked for the old
        // area, as locationConfirm does.
        if (tempAreaObj != null) {
            Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::城市区域");
            selectedArea = tempAreaObj;
            supplyAddressTv.setText(selectedArea.getName());
            address_tv.setText(selectedArea.getName());
            member.setShop_name("");
            canting_tv.setText("");

            member.setShop_name("");
            supplyTv.setText("");
        }
        // Restaurant result: the same copying and name lookup as chooseCanTing, with the POI and
        // address taken from the extra itself.
        if (tempCanTingObj != null && member != null) {
            Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::餐厅名称");
            canTing = tempCanTingObj;
            if (canTing.getProvince() != null) {
                canting_tv.setText(canTing.getName());
                member.setShop_name(canTing.getName());
                member.setCity(canTing.getCity());
                member.setTencent_poi(tempCanTingObj.getTencent_poi());
                member.setCountry(canTing.getCounty());
                member.setAddress(tempCanTingObj.getAddress());
                member.setProvince(canTing.getProvince());
                selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
                List<GeoInfoBean> result = GsonUtils.fromJson(ZPreference.pref.getString("GEOINFOBEAN", ""), new TypeToken<List<GeoInfoBean>>() {}.getType());
                if (result==null){
                    result = new ArrayList<>();
                }
                address = "";
                Integer provinceId = Integer.parseInt(canTing.getProvince());
                Integer cityId = Integer.parseInt(canTing.getCity());
                Integer countryId = Integer.parseInt(canTing.getCounty());
                String provinceName = "";
                String cityName = "";
                String countyName = "";
                Logger.d("provinceId " + provinceId + " cityId: " + cityId + " countryId: " + countryId);
                for (GeoInfoBean province : result) {
                    int addressId = province.getAddressId();
                    if (provinceId == addressId) {
                        provinceName = province.getName();
                        Logger.d(province.getAddressId() + " intoId  " + province.getName());
                    }
                    List<GeoInfoBean> cities = province.getChild();
                    for (GeoInfoBean city : cities) {
                        int cityAddressId = city.getAddressId();
                        Logger.d("cityId " + cityAddressId);
                        if (cityId == cityAddressId) {
                            Logger.d(province.getAddressId() + " intoId2  " + province.getName());
                            cityName = city.getName();
                        }
                        List<GeoInfoBean> areas = city.getChild();
                        for (GeoInfoBean area : areas) {
                            int areaAddressId = area.getAddressId();
                            if (countryId == areaAddressId) {
                                Logger.d(province.getAddressId() + " intoId3  " + province.getName());
                                countyName = area.getName();
                                break;
                            }
                        }
                    }
                }
                // 赋值省市区
                address_tv.setText(provinceName + " " + cityName + " " + countyName);
            } else {
                member.setShop_name(canTing.getName());
                canting_tv.setText(canTing.getName());
            }
        }
        // A newly entered restaurant has no POI, so member's POI is cleared. A CanTing is built
        // from the request's name and ids so that onClickSubmit sends its name as the shop name,
        // and selectedArea's id string is rebuilt from member.
        if (intent.getSerializableExtra("NewCanTingRequest") != null) {
            newCanTingRequest = (NewCanTingRequest) intent.getSerializableExtra("NewCanTingRequest");
            if (newCanTingRequest != null) {
                member.setTencent_poi(null);
                // 有值赋值
                CanTing canTingTemp = new CanTing();
                supplyTv.setText(newCanTingRequest.getShopName());
                canTingTemp.setAddress(newCanTingRequest.getAddress());
                Logger.d("address: " + newCanTingRequest.getAddress());
                canTingTemp.setCity(newCanTingRequest.getCityId());
                canTingTemp.setCounty(newCanTingRequest.getDistrictId());
                canTingTemp.setProvince(newCanTingRequest.getProvinceId());
                canTingTemp.setName(newCanTingRequest.getShopName());
                member.setShop_name(newCanTingRequest.getShopName());
                canTing = canTingTemp;
                canting_tv.setText(newCanTingRequest.getShopName());
                member.setShop_name(newCanTingRequest.getShopName());
                member.setCity(newCanTingRequest.getCityId());
                member.setCountry(newCanTingRequest.getDistrictId());
                member.setProvince(newCanTingRequest.getProvinceId());
                selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
                member.setAddress(newCanTingRequest.getAddress());
                address_tv.setText(newCanTingRequest.getCityAndCountry());
            }
        }

        // Rechecks once, after all extras are applied.
        judgmentStatus();
    }

    /**
     * Fills the form from member after the detail request succeeds. It first applies a company or
     * new restaurant carried by the launching intent, then rebuilds selectedArea from member's
     * saved ids and writes the display texts. It ends with setFirstSubLayout, which sets the block
     * visibility for the loaded occupation.
     */
    private void setData() {
        CanTing tempCompanyObj = (CanTing) getIntent().getSerializableExtra("CompanyResponse");
        if (tempCompanyObj != null) {
            companyResponse = tempCompanyObj;
            supplyTv.setText(companyResponse.getName());
            member.setShop_name(companyResponse.getName());
            // A company from the launching intent drops the new-restaurant request, though the
            // extra check below can set it again.
            newCanTingRequest = null;
        }
        if (getIntent().getSerializableExtra("NewCanTingRequest") != null) {
            newCanTingRequest = (NewCanTingRequest) getIntent().getSerializableExtra("NewCanTingRequest");

        }
        // A restaurant entered by the user fills both shop texts and is also wrapped in canTing so
        // that its name is submitted.
        if (newCanTingRequest != null) {
            // 有值赋值
            canting_tv.setText(newCanTingRequest.getShopName());
            member.setShop_name(newCanTingRequest.getShopName());

            if (newCanTingRequest != null) {
                supplyTv.setText(newCanTingRequest.getShopName());
                CanTing canTingTemp = new CanTing();
                canTingTemp.setAddress(newCanTingRequest.getAddress());
                Logger.d("address: " + newCanTingRequest.getAddress());
                canTingTemp.setCity(newCanTingRequest.getCityId());
                canTingTemp.setCounty(newCanTingRequest.getDistrictId());
                canTingTemp.setProvince(newCanTingRequest.getProvinceId());
                canTingTemp.setName(newCanTingRequest.getShopName());
                canTing = canTingTemp;
                canting_tv.setText(newCanTingRequest.getShopName());
                member.setShop_name(newCanTingRequest.getShopName());
                member.setCity(newCanTingRequest.getCityId());
                member.setCountry(newCanTingRequest.getDistrictId());
                if (selectedArea == null) selectedArea = new GeoInfoBean();
                selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
                member.setAddress(newCanTingRequest.getAddress());
                member.setProvince(newCanTingRequest.getProvinceId());
                address_tv.setText(newCanTingRequest.getCityAndCountry());
            }
        }

        // selectedArea is rebuilt here from member's ids, replacing any object set above. String
        // concatenation turns a missing id into the text "null", so a member without a saved
        // location gets "null null null", which locationNext and toCompany reject with a toast.
        selectedArea = new GeoInfoBean();
        selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
        GeoInfoBean cityDistrict = new GeoInfoBean();
        cityDistrict.setAddressIdStrings(member.getCityName());
        // An occupation that is not chosen yet leaves positionTv empty.
        if (member.getOccupation() != null) {
            positionTv.setText(member.getOccupation().getCode());
        }
        // setText passes through the name filter and the text watcher. A nickname containing
        // characters outside the filter's set is therefore replaced by an empty field, and
        // judgmentStatus runs as a side effect.
        nameEdit.setText(member.getNickname());
        if (member.getOpt_pur_freq() != null) {
            pur_freq_tv.setText(member.getOpt_pur_freq().getCode());
        }
        if (member.getOpt_customer_num() != null) {
            custom_number_tv.setText(member.getOpt_customer_num().getCode());
        }
        // The names are concatenated without separators here, unlike the space-separated text
        // built by the restaurant lookups.
        address_tv.setText(member.getProvinceName() + member.getCityName() + member.getCountryName());

        // A member with no city id is shown the free-text address instead of the area names.
        if (StringUtil.isEmpty(member.getCity())) {
            supplyAddressTv.setText(member.getAddress());
        } else {
            supplyAddressTv.setText(member.getProvinceName() + member.getCityName() + member.getCountryName());
        }
        supplyTv.setText(member.getShop_name());
        canting_tv.setText(member.getShop_name());


        // Multi-select choices are shown as their codes joined by "/", so codes A and B display as
        // "A/B"; the submit sends their values joined by "|" instead.
        if (member.getOpt_pur_category() != null && !member.getOpt_pur_category().isEmpty()) {
            String temp = "";
            for (int i = 0; i < member.getOpt_pur_category().size(); i++) {
                if (i > 0) {
                    temp += "/";
                }
                temp += member.getOpt_pur_category().get(i).getCode();
            }
            pur_category_tv.setText(temp);
        }
        if (member.getOpt_flavour_brand() != null && !member.getOpt_flavour_brand().isEmpty()) {
            String temp = "";
            for (int i = 0; i < member.getOpt_flavour_brand().size(); i++) {
                if (i > 0) {
                    temp += "/";
                }
                temp += member.getOpt_flavour_brand().get(i).getCode();
            }
            flavor_brand_tv.setText(temp);
        }
        if (member.getOpt_supply_rest_type() != null && !member.getOpt_supply_rest_type().isEmpty()) {
            String temp = "";
            for (int i = 0; i < member.getOpt_supply_rest_type().size(); i++) {
                if (i > 0) {
                    temp += "/";
                }
                temp += member.getOpt_supply_rest_type().get(i).getCode();
            }
            rest_type_tv.setText(temp);
        }
        // Keeps the locally stored user's mobile number in step with the server copy.
        MemberInfo memberInfo = ZPreference.getUser();
        memberInfo.setMobile(member.getMobile());
        ZPreference.saveUser(memberInfo);

        InitUtils.setFileProper();

        // Visibility is set last, after the texts, because judgmentStatus at its end reads both
        // the row visibility and the texts.
        setFirstSubLayout();
    }

    /**
     * Shows the blocks for the loaded occupation without touching any option values. For
     * occupations other than "15" and "17", it also clears canTing and newCanTingRequest, so any
     * earlier restaurant survives only as member's shop name.
     */
    private void setFirstSubLayout() {
        if (member.getOccupation() != null && !StringUtil.isEmpty(member.getOccupation().getValue())) {
            if (!(member.getOccupation().getValue().compareTo("17") == 0))//17 个人 不收集地址
            {
                if (member.getOccupation().getValue().compareTo("15") == 0)//15 供应商收集地址
                {
                    restaurantLayout.setVisibility(View.GONE);
                    supplyLayout.setVisibility(View.VISIBLE);
                    canTingLayout.setVisibility(View.GONE);
                } else {
                    //其他职业收集餐厅和地址
                    canTingLayout.setVisibility(View.VISIBLE);
                    supplyLayout.setVisibility(View.GONE);
                    restaurantLayout.setVisibility(View.VISIBLE);
                    canTing = null;
                    newCanTingRequest = null;
                }
            } else  //17 个人 不收集地址
            {
                restaurantLayout.setVisibility(View.GONE);
                supplyLayout.setVisibility(View.GONE);
                canTingLayout.setVisibility(View.GONE);
            }
        } else {
            restaurantLayout.setVisibility(View.GONE);
            supplyLayout.setVisibility(View.GONE);
            canTingLayout.setVisibility(View.GONE);
        }
        judgmentStatus();
    }

    //选择职业后清除非基础信息数据

    private void setSubLayout() {

        // Runs after the occupation changes. selectedArea and the name are kept so the area can be
        // reused with the new occupation. Visibility then follows the same three cases as
        // setFirstSubLayout, and the restaurant case also clears canting_tv.
        member.setOpt_customer_num(null);
        member.setOpt_supply_rest_type(null);
        member.setOpt_flavour_brand(null);
        member.setOpt_pur_category(null);
        member.setOpt_pur_category(null);
        member.setOpt_pur_freq(null);
        pur_freq_tv.setText("");
        custom_number_tv.setText("");
        pur_category_tv.setText("");
        flavor_brand_tv.setText("");
        rest_type_tv.setText("");
        supplyTv.setText("");
        member.setShop_name("");
        if (member.getOccupation() != null && !StringUtil.isEmpty(member.getOccupation().getValue())) {
            if (!(member.getOccupation().getValue().compareTo("17") == 0))//17 个人 不收集地址
            {
                if (member.getOccupation().getValue().compareTo("15") == 0)//15 供应商收集地址
                {
                    restaurantLayout.setVisibility(View.GONE);
                    supplyLayout.setVisibility(View.VISIBLE);
                    canTingLayout.setVisibility(View.GONE);
                } else {
                    //其他职业收集餐厅和地址
                    canTingLayout.setVisibility(View.VISIBLE);
                    supplyLayout.setVisibility(View.GONE);
                    restaurantLayout.setVisibility(View.VISIBLE);
                    canting_tv.setText("");
                    canTing = null;
                    newCanTingRequest = null;
                }
            } else  //17 个人 不收集地址
            {
                restaurantLayout.setVisibility(View.GONE);
                supplyLayout.setVisibility(View.GONE);
                canTingLayout.setVisibility(View.GONE);
            }
        } else {
            restaurantLayout.setVisibility(View.GONE);
            supplyLayout.setVisibility(View.GONE);
            canTingLayout.setVisibility(View.GONE);
        }
        judgmentStatus();
    }

    public void onClickPosition(View v) {
        // Opens a single-column picker of occupation codes from memberDetailResponse; it does
        // nothing before the detail has loaded.
        if (memberDetailResponse == null) {
            return;
        }
        Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::职业");
        List<String> bankNames = new ArrayList<>();
        for (int i = 0; i < memberDetailResponse.getOccupation().size(); i++) {
            bankNames.add(memberDetailResponse.getOccupation().get(i).getCode());
        }
        pvOptionsOccupation = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {


            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes bankNames, which follows the catalog order. The occupation is
                // then found again by its code, so duplicate codes resolve to the first entry.
                String tx = bankNames.get(options1);
                Application.APP.get().sentEvent(category, "Click", "A::信息项:职业选择弹窗_B::_C::_D::_E::_F::_G::" + tx + "-确定");
                positionTv.setText(tx);
                for (int i = 0; i < memberDetailResponse.getOccupation().size(); i++) {
                    if (memberDetailResponse.getOccupation().get(i).getCode().equals(tx)) {
                        member.setOccupation(memberDetailResponse.getOccupation().get(i));
                        break;
                    }
                }
                // judgmentStatus runs before setSubLayout clears the options, and setSubLayout
                // runs it again afterwards, so the final button state reflects the cleared form.
                judgmentStatus();
                setSubLayout();
            }
        })
                .setLayoutRes(R.layout.pickerview_ios_options, v1 -> {
                    final TextView tvTitle = v1.findViewById(R.id.tvTitle);
                    tvTitle.setText("职业");
                    // The custom layout's confirm button calls returnData, which fires the select
                    // listener above, before dismissing; cancel only dismisses.
                    v1.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            pvOptionsOccupation.returnData();
                            pvOptionsOccupation.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    v1.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            Application.APP.get().sentEvent(category, "Click", "A::信息项:职业选择弹窗_B::_C::_D::_E::_F::_G::取消");
                            pvOptionsOccupation.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                }).setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();

        pvOptionsOccupation.setPicker(bankNames);//添加数据
        pvOptionsOccupation.show();
        Application.APP.get().sentEvent(category, "View", "A::信息项:职业选择弹窗_B::_C::_D::_E::_F::_G::展示");
    }

    public void onClickPurFreq(View v) {
        // The same single-choice picker pattern as onClickPosition, here for purchase frequency,
        // stored as member's opt_pur_freq.
        if (memberDetailResponse == null) {
            return;
        }
        List<String> bankNames = new ArrayList<>();
        for (int i = 0; i < memberDetailResponse.getOpt_pur_freq().size(); i++) {
            bankNames.add(memberDetailResponse.getOpt_pur_freq().get(i).getCode());
        }
        pvOptionsPurFreq = new OptionsPickerBuilder(this, (options1, options2, options3, v1) -> {
            Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::职业");
            String tx = bankNames.get(options1);
            pur_freq_tv.setText(tx);
            for (int i = 0; i < memberDetailResponse.getOpt_pur_freq().size(); i++) {
                // judgmentStatus runs only when the picked code is found in the catalog.
                if (memberDetailResponse.getOpt_pur_freq().get(i).getCode().equals(tx)) {
                    member.setOpt_pur_freq(memberDetailResponse.getOpt_pur_freq().get(i));
                    judgmentStatus();
                    break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_ios_options, v1 -> {
                    final TextView tvTitle = v1.findViewById(R.id.tvTitle);
                    tvTitle.setText("进货频率");
                    v1.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            pvOptionsPurFreq.returnData();
                            pvOptionsPurFreq.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    v1.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            pvOptionsPurFreq.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }).setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();

        pvOptionsPurFreq.setPicker(bankNames);//添加数据
        pvOptionsPurFreq.show();
    }

    public void onClickCustomNum(View v) {
        // The same picker pattern for the downstream customer count, stored as member's
        // opt_customer_num.
        if (memberDetailResponse == null) {
            return;
        }
        List<String> bankNames = new ArrayList<>();
        for (int i = 0; i < memberDetailResponse.getOpt_customer_num().size(); i++) {
            bankNames.add(memberDetailResponse.getOpt_customer_num().get(i).getCode());
        }
        pvOptionsCustomNum = new OptionsPickerBuilder(this, (options1, options2, options3, v12) -> {
            Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::职业");
            String tx = bankNames.get(options1);
            custom_number_tv.setText(tx);
            for (int i = 0; i < memberDetailResponse.getOpt_customer_num().size(); i++) {
                if (memberDetailResponse.getOpt_customer_num().get(i).getCode().equals(tx)) {
                    member.setOpt_customer_num(memberDetailResponse.getOpt_customer_num().get(i));
                    judgmentStatus();
                    break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_ios_options, v1 -> {
                    final TextView tvTitle = v1.findViewById(R.id.tvTitle);
                    tvTitle.setText("下游客户数量");
                    v1.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            pvOptionsCustomNum.returnData();
                            pvOptionsCustomNum.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    v1.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            pvOptionsCustomNum.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }).setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();

        pvOptionsCustomNum.setPicker(bankNames);//添加数据
        pvOptionsCustomNum.show();
    }

    public void onClickSelectRestuarant(View v) {
        // Restaurant search entry: clears the flags so that a later onLocation goes to
        // locationNext, and continues at once when the location permission (request code 4) is
        // already granted.
        isNear = false;
        nearRestuarant = false;
        isSearchCompany = false;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(PerfectInfoActivity.this, 4, CONST.permissionLocation)) {
            locationNext();
        }
    }

    /**
     * Opens the restaurant or company search for the chosen area. It needs an area id string and
     * member's occupation. The PERFECT_INFO preference is set before the intent is built, even
     * when the "null" check below stops the launch.
     */
    private void locationNext() {
        if (selectedArea == null || TextUtils.isEmpty(selectedArea.getAddressIdStrings())) {
            ZToast.toast("请先选择城市区域");
        } else {
            ZPreference.put("PERFECT_INFO", true);
            Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::餐厅名称");
            Intent intent = new Intent(PerfectInfoActivity.this, SearchCanTingOrCompanyActivity.class);
            intent.putExtra(CONST.IntentKey.KEY_19, false);
            intent.putExtra(CONST.IntentKey.KEY_20, member.getOccupation().getValue());
            String areaIds = selectedArea.getAddressIdStrings();
            String[] areaSplits = areaIds.split(" ");
            // A "null" token comes from setData concatenating a missing id.
            if (Arrays.asList(areaSplits).contains("null")) {
                ZToast.toast("请先选择城市区域");
                return;
            }
            // City and district are the last two tokens: for "p c d", cityId is "c" and districtId
            // is "d". The province id is not passed.
            String cityId = areaSplits[areaSplits.length - 2];
            String districtId = areaSplits[areaSplits.length - 1];
            intent.putExtra(CONST.IntentKey.KEY_22, cityId);
            intent.putExtra(CONST.IntentKey.KEY_23, districtId);
            // KEY_25 is the only extra that toCompany's intent lacks.
            intent.putExtra(CONST.IntentKey.KEY_25, true);
            startActivity(intent);
        }
    }

    /**
     * Company search for occupation "15". If the permission is granted later, onLocation runs
     * toCompany.
     */
    public void onClickSelectCompany(View v) {
        isSearchCompany = true;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(PerfectInfoActivity.this, 4, CONST.permissionLocation)) {
            toCompany();
        }
    }

    private void toCompany() {
        // Clears isSearchCompany first so that later permission results fall back to the
        // restaurant path. Otherwise it builds the same search intent as locationNext, minus
        // KEY_25 and with a company analytics label.
        isSearchCompany = false;
        if (selectedArea == null || TextUtils.isEmpty(selectedArea.getAddressIdStrings())) {
            ZToast.toast("请先选择城市区域");
        } else {
            ZPreference.put("PERFECT_INFO", true);
            Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::公司名称");
            Intent intent = new Intent(this, SearchCanTingOrCompanyActivity.class);
            intent.putExtra(CONST.IntentKey.KEY_19, false);
            intent.putExtra(CONST.IntentKey.KEY_20, member.getOccupation().getValue());
            String areaIds = selectedArea.getAddressIdStrings();
            String[] areaSplits = areaIds.split(" ");
            if (Arrays.asList(areaSplits).contains("null")) {
                ZToast.toast("请先选择城市区域");
                return;
            }
            String cityId = areaSplits[areaSplits.length - 2];
            String districtId = areaSplits[areaSplits.length - 1];
            intent.putExtra(CONST.IntentKey.KEY_22, cityId);
            intent.putExtra(CONST.IntentKey.KEY_23, districtId);
            startActivity(intent);
        }
    }

    public void onClickRestuarantArea(View v) {
        showPickerView();
    }

    /**
     * Builds a three-level province, city and area picker over the lists from initJsonData; before
     * the area data loads, those lists are empty.
     */
    private void showPickerView() {
        // 弹出选择器
        Application.APP.get().sentEvent(category, "Click", "A::信息项_B::_C::_D::_E::_F::_G::城市区域");
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";

                // Each level falls back to the empty string when its list is empty. For example,
                // indices (1, 0, 2) read options1Items[1], options2Items[1][0] and
                // options3Items[1][0][2], and a city without areas gives a name string ending in a
                // space.
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                tx = opt1tx + " " + opt2tx + " " + opt3tx;
                // The names are turned into the space-separated id string using the raw tree in
                // result.
                String ids = TextViewKtxKt.findProvinceCityDistrictId(opt1tx, opt2tx, opt3tx, result);
                // locationConfirm clears the shop choice before judgmentStatus recomputes the
                // button.
                locationConfirm(ids, tx, opt2tx);
                judgmentStatus();
            }
        })

                .setLayoutRes(R.layout.pickerview_ios_options, v -> {
                    final TextView tvTitle = v.findViewById(R.id.tvTitle);
                    tvTitle.setText("城市区域");
                    v.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            pvOptions.returnData();
                            pvOptions.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v);
                            Application.APP.get().sentEvent(category, "Click", "A::信息项:城市区域弹窗_B::_C::_D::_E::_F::_G::取消");
                            pvOptions.dismiss();
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                })
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();

        // The three lists are passed together so that the picker links the levels by index.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        //三级选择器
        pvOptions.show();
        Application.APP.get().sentEvent(category, "View", "A::信息项:城市区域弹窗_B::_C::_D::_E::_F::_G::展示");

    }

    public void onClickNearRestuarantArea(View v) {
        // Nearby search follows the same locationNext path as onClickSelectRestuarant once
        // permission is granted.
        isNear = true;
        isSearchCompany = false;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(PerfectInfoActivity.this, 4, CONST.permissionLocation)) {
            locationNext();
        }
    }

    public void onClickRestuarantArea2(View v) {
        // A second entry point to the same area picker.
        showPickerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent is ignored.
        if (data == null) return;
        if (data.getSerializableExtra("object") != null) {
            Serializable tempCanTingObj = getIntent().getSerializableExtra("object");
            if (tempCanTingObj instanceof CanTing) {
                canTing = (CanTing) tempCanTingObj;
                canting_tv.setText(canTing.getName());
            }
        } else if (getIntent().getSerializableExtra("NewCanTingRequest") != null) {
            newCanTingRequest = (NewCanTingRequest) data.getSerializableExtra("NewCanTingRequest");
            if (newCanTingRequest != null) {
                // 有值赋值
                canting_tv.setText(newCanTingRequest.getShopName());
                member.setShop_name(newCanTingRequest.getShopName());
                if (newCanTingRequest != null) {
                    CanTing canTingTemp = new CanTing();
                    canTingTemp.setAddress(newCanTingRequest.getAddress());
                    Logger.d("address: " + newCanTingRequest.getAddress());
                    canTingTemp.setCity(newCanTingRequest.getCityId());
                    canTingTemp.setCounty(newCanTingRequest.getDistrictId());
                    canTingTemp.setProvince(newCanTingRequest.getProvinceId());
                    canTingTemp.setName(newCanTingRequest.getShopName());
                    canTing = canTingTemp;
                    canting_tv.setText(newCanTingRequest.getShopName());
                    member.setShop_name(newCanTingRequest.getShopName());
                    member.setCity(newCanTingRequest.getCityId());
                    member.setCountry(newCanTingRequest.getDistrictId());
                    selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
                    member.setAddress(newCanTingRequest.getAddress());
                    member.setProvince(newCanTingRequest.getProvinceId());
                    address_tv.setText(newCanTingRequest.getCityAndCountry());
                }
            }
        }

        // A company result is applied whichever branch ran above. It updates the company text and
        // address but not member's shop name; onClickSubmit still sends companyResponse's name
        // when no restaurant is set.
        Serializable tempCompanyObj = data.getSerializableExtra("CompanyResponse");
        if (tempCompanyObj != null) {
            companyResponse = (CanTing) tempCompanyObj;
            supplyTv.setText(companyResponse.getName());
            member.setAddress(companyResponse.getAddress());
        }
        judgmentStatus();
    }

    public void onClickPurCategory(View v) {
        // Shows a multi-select dialog of purchase categories, with the member's current choices
        // ticked by matching code. It requires memberDetailResponse and member to be loaded.
        List<CodeValueBean> list = memberDetailResponse.getOpt_pur_category();
        // items and ticked are parallel arrays in catalog order, later wrapped as MultiBean rows.
        String[] items = new String[list.size()];
        boolean[] ticked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            CodeValueBean codeValueBean = list.get(i);
            items[i] = list.get(i).getCode();
            if (member.getOpt_pur_category() != null) {
                ticked[i] = false;
                // An item is ticked when any current choice has the same code; a null choice list
                // leaves every item unticked.
                for (CodeValueBean k : member.getOpt_pur_category()) {
                    if (k.getCode().equals(codeValueBean.getCode())) {
                        ticked[i] = true;
                        break;
                    }
                }
            } else {
                ticked[i] = false;
            }
        }
        ArrayList<BottomMultiSelectedDialog.MultiBean> params = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            params.add(new BottomMultiSelectedDialog.MultiBean(items[i], ticked[i]));
        }
        BottomMultiSelectedDialog missionDialog = new BottomMultiSelectedDialog(params, "进货品类");
        // The listener maps ticked rows back by index, so selectedData must keep the order and
        // size of list. It replaces member's list entirely and rebuilds the "/"-joined label;
        // ticking nothing stores an empty list and clears the label.
        missionDialog.setOnBottomMultiSelectListener(selectedData -> {
            StringBuffer sb = new StringBuffer();
            List<CodeValueBean> selectedValue = new ArrayList<>();
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).isTicked()) {
                    CodeValueBean codeValueBean = list.get(i);
                    selectedValue.add(codeValueBean);
                    String s = items[i];
                    // The separator goes before every item except the first.
                    if (!StringUtil.isEmpty(sb.toString())) {
                        sb.append("/");
                    }
                    sb.append(s);
                }
            }
            member.setOpt_pur_category(selectedValue);
            pur_category_tv.setText(sb);
            judgmentStatus();
        });
        // The dialog is shown as a fragment, and the selection is applied only through the
        // listener above.
        missionDialog.show(getSupportFragmentManager(), "BottomMissionDialog");
    }

    public void onClickFlavorBrand(View v) {
        // The same multi-select flow for brands on sale, stored in member's opt_flavour_brand.
        List<CodeValueBean> list = memberDetailResponse.getOpt_flavour_brand();
        String[] items = new String[list.size()];
        boolean[] ticked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            CodeValueBean codeValueBean = list.get(i);
            items[i] = list.get(i).getCode();
            if (member.getOpt_flavour_brand() != null) {
                ticked[i] = false;
                for (CodeValueBean k : member.getOpt_flavour_brand()) {
                    if (k.getCode().equals(codeValueBean.getCode())) {
                        ticked[i] = true;
                        break;
                    }
                }
            } else {
                ticked[i] = false;
            }
        }
        ArrayList<BottomMultiSelectedDialog.MultiBean> params = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            //判断当前选项是否被选中
            params.add(new BottomMultiSelectedDialog.MultiBean(items[i], ticked[i]));
        }
        BottomMultiSelectedDialog missionDialog = new BottomMultiSelectedDialog(params, "在营品牌");
        missionDialog.setOnBottomMultiSelectListener(selectedData -> {
            StringBuffer sb = new StringBuffer();
            List<CodeValueBean> selectedValue = new ArrayList<>();
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).isTicked()) {
                    CodeValueBean codeValueBean = list.get(i);
                    selectedValue.add(codeValueBean);
                    String s = items[i];
                    if (!StringUtil.isEmpty(sb.toString())) {
                        sb.append("/");
                    }
                    sb.append(s);
                }
            }
            member.setOpt_flavour_brand(selectedValue);
            flavor_brand_tv.setText(sb);
            judgmentStatus();
        });
        missionDialog.show(getSupportFragmentManager(), "BottomMissionDialog");
    }

    public void onClickRestType(View v) {
        // The same multi-select flow for supply targets, stored in member's opt_supply_rest_type.
        List<CodeValueBean> list = memberDetailResponse.getOpt_supply_rest_type();
        String[] items = new String[list.size()];
        boolean[] ticked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            CodeValueBean codeValueBean = list.get(i);
            items[i] = list.get(i).getCode();
            if (member.getOpt_supply_rest_type() != null) {
                ticked[i] = false;
                for (CodeValueBean k : member.getOpt_supply_rest_type()) {
                    if (k.getCode().equals(codeValueBean.getCode())) {
                        ticked[i] = true;
                        break;
                    }
                }
            } else {
                ticked[i] = false;
            }
        }
        ArrayList<BottomMultiSelectedDialog.MultiBean> params = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            //判断当前选项是否被选中
            params.add(new BottomMultiSelectedDialog.MultiBean(items[i], ticked[i]));
        }
        BottomMultiSelectedDialog missionDialog = new BottomMultiSelectedDialog(params, "供货对象");
        missionDialog.setOnBottomMultiSelectListener(selectedData -> {
            StringBuffer sb = new StringBuffer();
            List<CodeValueBean> selectedValue = new ArrayList<>();
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).isTicked()) {
                    CodeValueBean codeValueBean = list.get(i);
                    selectedValue.add(codeValueBean);
                    String s = items[i];
                    if (!StringUtil.isEmpty(sb.toString())) {
                        sb.append("/");
                    }
                    sb.append(s);
                }
            }
            member.setOpt_supply_rest_type(selectedValue);
            rest_type_tv.setText(sb);
            judgmentStatus();
        });
        missionDialog.show(getSupportFragmentManager(), "BottomMissionDialog");
    }

    /**
     * Builds the picker lists from the province beans: options1Items becomes the list itself, and
     * for each province one list of city names and one list of per-city area lists are appended.
     * It appends rather than clearing, and onCreate calls it on only one of its two branches.
     */
    private void initJsonData(List<JsonBean> jsonBean) {//解析数据

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Area names are copied into a new list for each city, so the picker data holds
                // its own lists rather than the bean's.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRestart() {
        // The remaining lifecycle hooks only wrap the super calls in tracing begin and end
        // markers.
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
