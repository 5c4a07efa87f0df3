/*
 * Lets the signed-in member view and edit their profile: name, avatar, occupation, city area,
 * restaurant or company, and supply-side options. onCreate fetches the member detail, and setData
 * copies it into the views and into the shared fields member, selectedArea, canTing and
 * companyResponse. Pickers, dialogs, onNewIntent, onActivityResult and chooseCanTing then change
 * those fields in place, and most changes set isUpData so that leaving the screen prompts to save.
 * onClickSubmit checks the required fields according to the occupation value, builds a
 * MemberInfoRequest from member plus the picked restaurant or company, and closes the screen once
 * the server accepts it. The three-level area picker is filled by initJsonData from cached or
 * freshly fetched region data.
 */
package com.evvotia.cheftalk.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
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
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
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
import com.evvotia.cheftalk.activity.qb.util.FileUtils;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ImageString;
import com.evvotia.cheftalk.bean.JsonBean;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog;
import com.evvotia.cheftalk.receiver.UpdateMineEvent;
import com.evvotia.cheftalk.request.CanTing;
import com.evvotia.cheftalk.request.UpdateUserRequest;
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
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.xiasuhuei321.loadingdialog.view.LoadCircleView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料
 */
@NBSInstrumented
public class EditInfoActivity extends PermissionBaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Its visibility doubles as the avatar-upload-in-progress flag: onBackPressed and
     * onClickSubmit test it instead of a separate boolean, so it must be hidden again on every
     * upload outcome.
     */
    @BindView(R.id.lcv_circleload)
    LoadCircleView loadCircleView;

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.user_name)
    TextView mobileTv;
    @BindView(R.id.name_et)
    TextInputEditText nameEt;
    @BindView(R.id.position_tv)
    TextView positionTv;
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
    @BindView(R.id.address_tv)
    TextView address_tv;
    /**
     * Shows the same area name as address_tv whenever an area is picked or loaded; it is never
     * read back.
     */
    @BindView(R.id.suozaichengshi_tv)
    TextView address_person_tv;
    @BindView(R.id.supply_address_tv)
    TextView supplyAddressTv;
    @BindView(R.id.supply_tv)
    TextView supplyTv;
    @BindView(R.id.birthday_tv)
    TextView birthday_tv;
    @BindView(R.id.canting_tv)
    TextView canting_tv;
    @BindView(R.id.marriage_tv)
    TextView marriage_tv;
    @BindView(R.id.child_tv)
    TextView child_tv;
    @BindView(R.id.salary_tv)
    TextView salary_tv;
    @BindView(R.id.frequency_tv)
    TextView frequency_tv;
    @BindView(R.id.about_tv)
    TextView about_tv;
    @BindView(R.id.tip)
    TextView tipTextView;

    /**
     * Row that opens EditSelfIntroActivity with request code 4; onCreate hides it when a title
     * extra is passed.
     */
    @BindView(R.id.rlEditInfoActivitySelfIntroParent)
    RelativeLayout rlEditInfoActivitySelfIntroParent;
    @BindView(R.id.tvEditInfoActivitySelfIntroContent)
    TextView tvEditInfoActivitySelfIntroContent;
    @BindView(R.id.user_icon_iv)
    ImageView userIconIv;

    @BindView(R.id.head_img_view)
    View headImgView;
    @BindView(R.id.fans_layout)
    View fanslayout;
    @BindView(R.id.restaurant)
    View restaurantLayout;

    @BindView(R.id.supply_layout)
    View supplyLayout;

    @BindView(R.id.restaurant_arear)
    View restaurantArea;

    /**
     * Server reply that holds both the member and every option list the pickers build from
     * (occupation, purchase frequency, customer count, categories, brands, supply targets); it
     * stays null until the load in onCreate succeeds, and the single-choice pickers return early
     * while it is null.
     */
    MemberDetailResponse memberDetailResponse;
    /**
     * Working copy of the profile: every picker, dialog and search result writes into it, and
     * onClickSubmit reads all request fields from it.
     */
    MemberDetail member;
    /**
     * Restaurant chosen through search, an event or a newly created restaurant; when set, its name
     * overrides every other shop name at submit time.
     */
    CanTing canTing;
    /**
     * Company chosen for the occupation value "15"; at submit its name is used as the shop name
     * unless canTing is also set.
     */
    CanTing companyResponse;
    /**
     * Event category passed to every sentEvent call; it is assigned in onCreate before any
     * listener that reports an event can run.
     */
    String category = "";
    /**
     * Files from the last album pick; uploadImage walks this list, and singleChoice keeps it to
     * one file.
     */
    public ArrayList<AlbumFile> mAlbumFiles;
    /**
     * The three single-choice pickers are kept in fields because the custom confirm and cancel
     * buttons inside their layouts must call returnData or dismiss on the picker that owns them.
     */
    OptionsPickerView pvOptionsCustomNum;
    OptionsPickerView pvOptionsOccupation;
    OptionsPickerView pvOptionsPurFreq;

    private boolean isNear;

    /**
     * Three index-aligned levels for the area picker: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the district names of city c. All three
     * stay empty until initJsonData runs.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    OptionsPickerView pvOptions;

    private ArrayList<GeoInfoBean> listOfGeoInfoBean = new ArrayList<>();
    /**
     * Full region tree, parsed from the GEOINFOBEAN cache or taken from the server; showPickerView
     * uses it to turn picked names back into ids.
     */
    private List<GeoInfoBean> result;
    private boolean isSearchCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        // A title extra switches the screen to a reduced form: the avatar row and the self-intro
        // row are hidden and the header shows the given text.
        String title = getIntent().getStringExtra(CONST.KEY_TITLE);
        if (title != null) {
            headImgView.setVisibility(View.GONE);
            rlEditInfoActivitySelfIntroParent.setVisibility(View.GONE);
            titleView.setText(title);
        }
        // The tip line appears only when the extra holds a non-empty string; otherwise it is
        // hidden, not left blank.
        String tip = getIntent().getStringExtra(CONST.IntentKey.KEY_30);
        if (TextUtils.isEmpty(tip)){
            tipTextView.setVisibility(View.GONE);
        }else{
            tipTextView.setText(tip);
            tipTextView.setVisibility(View.VISIBLE);
        }
        initData();
        category ="PersonalCenter_MyData_ChefApp_900074";
        // Reports one event each time the name field gains focus, not on every keystroke.
        nameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::姓名");
                }
            }
        });
        // Marks the form as changed only when the text differs from the loaded username. setData's
        // nameEt.setText also fires this watcher, but the text then equals the username, so simply
        // loading the profile does not trigger the save prompt.
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the member detail arrives there is nothing to compare against, so edits
                // made that early are not counted.
                if (member == null ){
                    return;
                }
                if (!s.toString().equals(member.getUsername())){
                    isUpData = true;
                }
            }
        });
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A deletion arrives with an empty source, so returning "" here still lets the
                // deletion go through.
                if (TextUtils.isEmpty(source)) {
                    return "";
                }
                Pattern pattern = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z]+$");
                Matcher matcher = pattern.matcher(source.toString());
                if (!matcher.matches()) {
                    ZToast.toast("姓名只能输入中英文");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the view's whole filter array, so a length limit set in the layout,
        // if there is one, no longer applies.
        nameEt.setFilters(new InputFilter[]{inputFilter});
        // member stays null until this call returns. The name watcher checks for that, but the
        // pickers and submit read member directly. A load that fails or cannot be applied closes
        // the screen because there is nothing to edit.
        APIClient.getInstance().apiInterface.getMemberDetail(new BaseRequest()).enqueue(new ZCallBack<RespBody<MemberDetailResponse>>() {
            @Override
            public void callBack(RespBody<MemberDetailResponse> record) {
                try {
                    if (fail) {
                        finish();
                    } else {
                        memberDetailResponse = record.data;
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        });
        // When nothing is cached under GEOINFODATA, Util.getGenInfoData is called. This check is
        // separate from the GEOINFOBEAN cache that initData reads.
        String geoInfo = ZPreference.pref.getString("GEOINFODATA","");
        if (StringUtil.isEmpty(geoInfo)) {
            Util.getGenInfoData();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Fills the area picker lists. The cached region tree is parsed into result for later id
     * lookup. If the converted province list is empty, the tree is fetched from the server, cached
     * under GEOINFOBEAN, converted again, and only then passed to initJsonData. Exactly one of the
     * two branches calls initJsonData, so the lists are filled once.
     */
    private void initData() {
        String cachedGeoListJson = ZPreference.pref.getString("GEOINFOBEAN","");
        try {
            // Gson returns null for an empty string, so with no cache result stays null. Malformed
            // JSON is caught below and also leaves result unchanged.
            result = new Gson().fromJson(cachedGeoListJson, new TypeToken<List<GeoInfoBean>>(){}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        List<JsonBean> listBean = TextViewKtxKt.convertProvinceApiToListOfArray();
        if (listBean.isEmpty() || listBean.size() <=0) {
            APIClient.getInstance().apiInterface.getAllVersion(new BaseRequest()).enqueue(new ZCallBack<RespBody<GeoInfoBaseBean>>() {
                @Override
                public void callBack(RespBody<GeoInfoBaseBean> record) {
                    try {
                        // On a failed fetch the picker lists stay empty, and the area picker later
                        // opens with nothing to choose.
                        if (fail) {
                            return;
                        }
                        // Only a non-empty result replaces the cache and the picker data; an empty
                        // reply leaves both as they were.
                        if (record != null && record.data != null && !record.data.getResult().isEmpty()) {
                            result  = record.data.getResult();
                            ZPreference.put("GEOINFOBEAN",new Gson().toJson(record.data.getResult()));
                            List<JsonBean> listBean = TextViewKtxKt.convertProvinceApiToListOfArray();
                            initJsonData(listBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            initJsonData(listBean);
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Sends the screen-view events on every start, including each return from the search
        // screens this activity opens.
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp",
                "PersonalCenter_Settings_个人资料_ChefApp_900074", "我的_设置_个人资料");
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onPicture() {
        // Goes straight to the album picker, the same step onClickUploadImage takes when
        // judgePermission already returns true.
        toAlbum();
    }

    @Override
    public void onVideo() {

    }

    @Override
    public void onLocation() {
        // Picks the search target from the layout on show: the restaurant layout is visible for
        // occupations other than "15" and "17", so any other case opens the company search.
        if (restaurantLayout.getVisibility() == View.VISIBLE) {
            locationNext();
        } else {
            toCompany();
        }
    }

    @Override
    public void onStorage() {

    }

    @Override
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Three outcomes: while an avatar upload is running, leaving is refused with a toast; with
        // unsaved changes a save prompt appears; otherwise the screen closes normally.
        if (loadCircleView.getVisibility() == View.VISIBLE){
            ZToast.toast("等待头像上传成功");

        }else if (isUpData){
            // The first listener saves and the second leaves without saving. Saving goes through
            // onClickSubmit, which can stop on a failed check and leave the user on this screen.
            ZToast.showSavePromptDialog(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                isUpData = false;
                // Passing null is fine because onClickSubmit never reads its view argument.
                onClickSubmit(null);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }, v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::返回");
                // super is called directly because calling this class's onBackPressed would show
                // the same prompt again while isUpData is still true.
                EditInfoActivity.super.onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Set just before the update request is queued and cleared in its callback, so a second submit
     * is ignored while one is in flight.
     */
    boolean publishing;
    /**
     * A restaurant the user created rather than picked from search; onClickSubmit attaches it to
     * the request, and it is null when none was created.
     */
    NewCanTingRequest newCanTingRequest;

    /**
     * Unsaved-changes flag read by onBackPressed; pickers, search results, the name watcher and
     * avatar upload set it, and onClickSubmit and the save prompt clear it.
     */
    private boolean isUpData = false;

    /**
     * 保存个人资料
     *
     * @param view
     */
    public void onClickSubmit(final View view) {
        // The flag is cleared before any check, so a submit that stops on a failed check leaves it
        // false; the next back press closes without prompting unless another edit sets it again.
        isUpData=false;
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (loadCircleView.getVisibility() == View.VISIBLE){
            ZToast.toast("等待头像上传成功");
            return;
        }
        if (publishing) {
            return;
        }
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest();
        // The created restaurant, or null, is attached before validation, so whatever the user
        // created last goes out with the update.
        memberInfoRequest.setNewCanTingRequest(newCanTingRequest);
        if (StringUtil.isEmpty(nameEt.getText())) {
            ZToast.toast("请输入姓名");
            return;
        }
        // Checks run in a fixed order: the name first, then occupation, then the
        // occupation-specific fields, then each visible option row. Only the first failure is
        // reported.
        if (member.getOccupation() == null || StringUtil.isEmpty(member.getOccupation().getValue())) {
            Snackbar.make(canting_tv, "请选择您的职业", Snackbar.LENGTH_SHORT).show();
            return;
        }else if (member.getOccupation().getValue().compareTo("15") == 0) {
            //供应链商家
            if (selectedArea == null || selectedArea.getAddressIdStrings() == null || StringUtil.isEmpty(selectedArea.getAddressIdStrings())) {
                ZToast.toast("请选城市区");
                return;
            }else{
                String addressIdStrings = selectedArea.getAddressIdStrings();
                String[] areaSplit = addressIdStrings.split(" ");
                member.setCity(areaSplit[1]);
                member.setCountry(areaSplit[2]);
                member.setProvince(areaSplit[0]);
            }
            if (member.getShop_name() == null || StringUtil.isEmpty(member.getShop_name())){
                ZToast.toast("请选择公司");
                return;
            }
        } else if (member.getOccupation().getValue().compareTo("17") == 0) {
            //无需校验餐厅或公司
        } else {
            // The remaining occupations need a shop name, plus either an area or a picked
            // restaurant. When an area exists, its ids overwrite member's location fields the same
            // way as in the branch for "15".
            if (member.getShop_name() == null || StringUtil.isEmpty(member.getShop_name())) {
                Snackbar.make(canting_tv, "请选择餐厅", Snackbar.LENGTH_SHORT).show();
                return;
            }
            if (selectedArea == null && canTing == null) {
                Snackbar.make(canting_tv, "请选择地址", Snackbar.LENGTH_SHORT).show();
                return;
            }
            if(selectedArea!=null){
                String addressIdStrings = selectedArea.getAddressIdStrings();
                String[] areaSplit = addressIdStrings.split(" ");
                member.setCity(areaSplit[1]);
                member.setCountry(areaSplit[2]);
                member.setProvince(areaSplit[0]);
            }
        }
        // Each option row is the grandparent view of its text view, so a row counts as required
        // only while that container is visible. Rows hidden by setFirstSubLayout or setSubLayout
        // for the current occupation are skipped.
        if(((View)canting_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(canting_tv.getText())){
            Snackbar.make(canting_tv, "请选择餐厅", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if(((View)pur_freq_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(pur_freq_tv.getText())){
            Snackbar.make(pur_freq_tv, "请选择进货频率", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if(((View)custom_number_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(custom_number_tv.getText())){
            Snackbar.make(custom_number_tv, "请选择下游客户数量", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if(((View)pur_category_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(pur_category_tv.getText())){
            Snackbar.make(pur_category_tv, "请选择进货品类", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if(((View)flavor_brand_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(flavor_brand_tv.getText())){
            Snackbar.make(flavor_brand_tv, "请选择在售品牌", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if(((View)rest_type_tv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(rest_type_tv.getText())){
            Snackbar.make(rest_type_tv, "请选择供货对象", Snackbar.LENGTH_SHORT).show();
            return;
        }
        if(((View)supplyTv.getParent().getParent()).getVisibility() == View.VISIBLE && StringUtil.isEmpty(supplyTv.getText())){
            Snackbar.make(rest_type_tv, "请选择公司", Snackbar.LENGTH_SHORT).show();
            return;
        }
        // From here the request is filled from member, which by now holds the area ids written
        // during validation.
        memberInfoRequest.setIntro(tvEditInfoActivitySelfIntroContent.getText().toString().trim());
        memberInfoRequest.setBirthDay(member.getBirthday());
        memberInfoRequest.setCity(member.getCity());
        if (member.getCookFreq() != null) {
            memberInfoRequest.setCookfreq(member.getCookFreq().getValue());
        }
        memberInfoRequest.setCounty(member.getCountry());
        memberInfoRequest.setProvince(member.getProvince());
        // Shop name precedence: the chosen company first, else member's own shop name; a picked
        // restaurant overrides both, here and again at the end.
        if (companyResponse != null) {
            memberInfoRequest.setShopName(companyResponse.getName());
        } else {
            memberInfoRequest.setShopName(member.getShop_name());
        }
        if (canTing != null) {
            memberInfoRequest.setShopName(canTing.getName());
        }
        member.setUsername(nameEt.getText().toString());
        memberInfoRequest.setName(member.getUsername());
        memberInfoRequest.setTencent_poi(member.getTencent_poi());
        // getOccupation is non-null at this point because the checks above return when it is
        // missing.
        memberInfoRequest.setOccupation(member.getOccupation().getValue());
        memberInfoRequest.setAvatar(member.getAvatar());
        if (member.getOpt_pur_freq() != null) {
            memberInfoRequest.setOpt_pur_freq(member.getOpt_pur_freq().getValue());
        }
        if (member.getOpt_customer_num() != null) {
            memberInfoRequest.setOpt_customer_num(member.getOpt_customer_num().getValue());
        }
        // Multi-select values are joined with "|": values "3" and "7" build "3|7|", and cutting at
        // the last "|" gives "3|7".
        String opt_supply_category = "";
        if (member.getOpt_pur_category() != null) {
            for (CodeValueBean codeValueBean : member.getOpt_pur_category()) {
                opt_supply_category += codeValueBean.getValue() + "|";
            }
            opt_supply_category = opt_supply_category.substring(0, opt_supply_category.lastIndexOf("|"));
        }
        memberInfoRequest.setOpt_pur_category(opt_supply_category);
        String opt_flavour_brand = "";
        if (member.getOpt_flavour_brand() != null) {
            for (CodeValueBean codeValueBean : member.getOpt_flavour_brand()) {
                opt_flavour_brand += codeValueBean.getValue() + "|";
            }
            opt_flavour_brand = opt_flavour_brand.substring(0, opt_flavour_brand.lastIndexOf("|"));
        }
        memberInfoRequest.setOpt_flavour_brand(opt_flavour_brand);
        String opt_supply_rest_type = "";
        if (member.getOpt_supply_rest_type() != null) {
            for (CodeValueBean codeValueBean : member.getOpt_supply_rest_type()) {
                opt_supply_rest_type += codeValueBean.getValue() + "|";
            }
            opt_supply_rest_type = opt_supply_rest_type.substring(0, opt_supply_rest_type.lastIndexOf("|"));
        }
        memberInfoRequest.setOpt_supply_rest_type(opt_supply_rest_type);
        // Occupation "17" sends no address, which matches its validation branch requiring no shop
        // or area.
        if (!"17".equals(memberInfoRequest.getOccupation())) {
            memberInfoRequest.setAddress(member.getAddress());
        }
        if (canTing != null) {
            memberInfoRequest.setShopName(canTing.getName());
        }
        publishing = true;
        Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::保存");
        // On success this posts UpdateMineEvent, stores two preference flags and closes the
        // screen; on failure it only clears publishing, so the user stays with their edits and can
        // submit again.
        APIClient.getInstance().apiInterface.updateMember(memberInfoRequest).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody record) {
                try {
                    publishing = false;
                    if (!fail) {
                        EventBus.getDefault().post(new UpdateMineEvent());
                        ZPreference.put("POINTISSUEDINFO" + ZPreference.getUserId(),true);
                        ZPreference.put("isEditInfo",1);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onClickUploadImage(final View view) {
        // Request code 2 with the picture permission set; when the permission is not held yet, the
        // album opens from onPicture instead.
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 2, CONST.permissionPicture)) {
            toAlbum();
        }
    }

    private void toAlbum() {
        Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::头像");
        // The album allows one image, taken either from the gallery or from the camera. A result
        // starts the upload at once; a cancel changes nothing.
        Album.image(this)
                .singleChoice()
                .camera(true)
                .widget(Widget.newLightBuilder(this)
                        .statusBarColor(Color.WHITE)
                        .toolBarColor(Color.WHITE)
                        .title("请选择图片")
                        .build())
                .onResult(mAlbumFiles -> {
                    this.mAlbumFiles = mAlbumFiles;
                    uploadImage();
                })
                .onCancel(result -> {

                })
                .start();
    }


    private void uploadImage() {
        // The avatar counts as a change as soon as an image is picked, even if the upload later
        // fails.
        isUpData = true;
        // While the spinner is visible, back and submit are both refused. The upload callback, or
        // a failure to open the picked image, hides it.
        loadCircleView.setVisibility(View.VISIBLE);
        for (AlbumFile mAlbumFile : mAlbumFiles) {
            // Decoding and writing the image run off the main thread. Only the preview and the
            // network call are posted back to it, because views and the enqueue must be touched on
            // the UI thread.
            AsyncTask.execute(() -> {
                try {
                    Uri uri = Uri.fromFile(new File(mAlbumFile.getPath()));
                    if (uri == null) {
                        return;
                    }
                    ImageString image = new ImageString();
                    image.setImageUri(uri);
                    image.setLoading(true);
                    runOnUiThread(() -> {
                        // The local image is shown right away as a circular preview, before the
                        // server has accepted it.
                        ZR.setCircleImage(userIconIv, uri.toString(), 100);
                    });
                    // The picked file is decoded to a bitmap and written out again with
                    // ZR.generateFile; the resulting file is what gets uploaded, under the
                    // multipart field name "file".
                    File file = ZR.generateFile(NBSBitmapFactoryInstrumentation.decodeStream(getContentResolver().openInputStream(uri)));
                    RequestBody requestFile = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    runOnUiThread(() -> {
                        APIClient.getInstance().apiInterface.uploadImage(body).enqueue(new ZCallBack<RespBody<String>>() {
                            @Override
                            public void callBack(RespBody<String> record) {
                                // member.avatar changes only when the upload succeeds, so a failed
                                // upload keeps the old avatar URL for submit even though the
                                // preview shows the new image. The spinner is hidden in both
                                // cases.
                                if (!fail) {
                                    image.setImageUrl(record.data);
                                    member.setAvatar(record.data);
                                }
                                image.setLoading(false);
                                loadCircleView.setVisibility(View.GONE);
                            }
                        });
                    });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A picked file that cannot be opened also hides the spinner; otherwise back
                    // and submit would stay blocked.
                    runOnUiThread(() -> loadCircleView.setVisibility(View.GONE));
                }
            });

        }
    }

    /**
     * Applies an area chosen in the picker. A new selectedArea replaces the old one, holding the
     * id string and the display name "province city district". The restaurant and company texts
     * and member's shop name are cleared because they belonged to the previous area.
     */
    private void locationConfirm(String addressIdStrings, String name, String city) {
        Application.APP.get().sentEvent(category, "Click","A::个人资料:城市区域弹窗_B::_C::_D::_E::_F::_G::" + city + "-确定");
        isUpData = true;
        selectedArea = new GeoInfoBean();
        selectedArea.setAddressIdStrings(addressIdStrings);
        selectedArea.setName(name);
        supplyAddressTv.setText(selectedArea.getName());
        address_tv.setText(selectedArea.getName());
        address_person_tv.setText(selectedArea.getName());
        canting_tv.setText("");
        supplyTv.setText("");
        if (member != null) {
            member.setShop_name("");
            member.setShop_name("");
        }
    }

    /**
     * Holds the id string "province city county", with single spaces. onClickSubmit, locationNext
     * and toCompany split it, and several handlers call setAddressIdStrings on it directly, so it
     * must already exist when they run; setData creates it.
     */
    GeoInfoBean selectedArea;

    /**
     * Handles a search result posted as an event, delivered on the main thread. The record goes
     * through a Gson round trip, so any record shape with matching field names becomes a CanTing.
     * isCanting decides whether it fills the restaurant or the company slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseCanTing(ChooseCanTingMsg chooseCanTingMsg) {
        Gson json = new Gson();
        CanTing canting = json.fromJson(json.toJson(chooseCanTingMsg.getRecord()), CanTing.class);
        if (chooseCanTingMsg.isCanting()) {
            isUpData=true;
            canTing = canting;
            if (canting.getProvince() != null) {
                canting_tv.setText(canTing.getName());
            } else {
                member.setShop_name(canTing.getName());
                canting_tv.setText(canTing.getName());
            }
        } else {
            isUpData=true;
            companyResponse = canting;
            supplyTv.setText(companyResponse.getName());
        }
        // Both kinds of result then overwrite member's shop name, location ids, poi and address,
        // and rebuild the area id string from those ids.
        member.setShop_name(canting.getName());
        member.setCity(canting.getCity());
        member.setTencent_poi(canting.getTencent_poi());
        member.setCountry(canting.getCounty());
        member.setAddress(canting.getAddress());
        member.setProvince(canting.getProvince());
        selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
        String name = "";
        String nCity = "";
        String nDistrict = "";
        String cachedGeoListJson = ZPreference.pref.getString("GEOINFOBEAN","");
        // The names shown in address_tv are looked up by id in the cached region tree; with no
        // cache, the list is empty and the names stay blank.
        List<GeoInfoBean> provinces = GsonUtils.fromJson(cachedGeoListJson, new TypeToken<List<GeoInfoBean>>(){}.getType());
        if (provinces == null) {
            provinces = new ArrayList<GeoInfoBean>();
        }
        Integer province = Integer.parseInt(canting.getProvince());
        Integer city = Integer.parseInt(canting.getCity());
        Integer country = Integer.parseInt(canting.getCounty());
        Logger.d("provinceId " + province + " cityId: " + city + " countryId: " + country);
        // The walk covers every province, city and district. break leaves only the district loop,
        // so the province and city loops keep scanning the whole tree; each match writes its name.
        for (GeoInfoBean geoInfoBeanOne : provinces) {

            if (province == geoInfoBeanOne.getAddressId()) {
                name = geoInfoBeanOne.getName();
                Logger.d(geoInfoBeanOne.getAddressId() + " intoId  " + geoInfoBeanOne.getName());

            }
            for (GeoInfoBean geoInfoBeanTwo : geoInfoBeanOne.getChild()) {
                Logger.d("cityId "  + geoInfoBeanTwo.getAddressId());
                if (city == geoInfoBeanTwo.getAddressId()) {
                    Logger.d(geoInfoBeanOne.getAddressId() + " intoId2  " + geoInfoBeanOne.getName());
                    nCity = geoInfoBeanTwo.getName();
                }
                for (GeoInfoBean geoInfoBeanThree : geoInfoBeanTwo.getChild()) {
                    if (country == geoInfoBeanThree.getAddressId()) {
                        Logger.d(geoInfoBeanOne.getAddressId() + " intoId3  " + geoInfoBeanOne.getName());
                        nDistrict = geoInfoBeanThree.getName();
                        break;
                    }
                }

            }

        }

        // The names are joined with spaces, and any id without a match leaves an empty slot, so a
        // missing district shows as "Name City " with a trailing space.
        address_tv.setText(name + " " + nCity + " " + nDistrict);
        supplyAddressTv.setText(address_tv.getText());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads four possible extras in a fixed order: company, area ("object"), restaurant, new
        // restaurant. Order matters: an area in the same intent clears the shop name the company
        // step just set, and a restaurant after it sets the shop name again.
        Serializable object = intent.getSerializableExtra("object");

        Serializable canting = intent.getSerializableExtra("canting");
        Serializable canTingRequest = intent.getSerializableExtra("CompanyResponse");
        if (canTingRequest != null) {
            isUpData=true;
            companyResponse = (CanTing) canTingRequest;
            supplyTv.setText(companyResponse.getName());
            // The company's poi replaces member's only when it is non-empty, so an earlier poi
            // survives a company that has none.
            member.setAddress(companyResponse.getAddress());
            member.setShop_name(companyResponse.getName());
            if (!StringUtil.isEmpty(companyResponse.getTencent_poi())){
                member.setTencent_poi(companyResponse.getTencent_poi());
            }
        }
        if (object != null) {
            isUpData=true;
            selectedArea = (GeoInfoBean) object;
            supplyAddressTv.setText(selectedArea.getName());
            address_tv.setText(selectedArea.getName());
            address_person_tv.setText(selectedArea.getName());
            member.setShop_name("");
            canting_tv.setText("");
            member.setShop_name("");
            supplyTv.setText("");

        }
        if (canting != null) {
            isUpData=true;
            canTing = (CanTing) canting;
            // A restaurant with a province id carries a full location, so member's ids, poi and
            // address are replaced and the area names are looked up as in chooseCanTing; one
            // without a province only supplies its name.
            if (canTing.getProvince() != null) {
                canting_tv.setText(canTing.getName());
                member.setShop_name(((CanTing) canting).getName());
                member.setCity(canTing.getCity());
                member.setTencent_poi(((CanTing) canting).getTencent_poi());
                member.setCountry(canTing.getCounty());
                member.setAddress(((CanTing) canting).getAddress());
                member.setProvince(canTing.getProvince());
                selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
                String name = "";
                String nCity = "";
                String nDistrict = "";
                String cachedGeoListJson = ZPreference.pref.getString("GEOINFOBEAN","");
                List<GeoInfoBean> provinces = GsonUtils.fromJson(cachedGeoListJson, new TypeToken<List<GeoInfoBean>>(){}.getType());
                if (provinces == null) {
                    provinces = new ArrayList<GeoInfoBean>();
                }

                Integer province =Integer.parseInt(canTing.getProvince());
                Integer city = Integer.parseInt(canTing.getCity());
                Integer country = Integer.parseInt(canTing.getCounty());
                Logger.d("provinceId " + province + " cityId: " + city + " countryId: " + country);
                for (GeoInfoBean geoInfoBeanOne : provinces) {

                    if (province == geoInfoBeanOne.getAddressId()) {
                        name = geoInfoBeanOne.getName();
                        Logger.d(geoInfoBeanOne.getAddressId() + " intoId  " + geoInfoBeanOne.getName());

                    }
                    for (GeoInfoBean geoInfoBeanTwo : geoInfoBeanOne.getChild()) {
                        Logger.d("cityId "  + geoInfoBeanTwo.getAddressId());
                        if (city == geoInfoBeanTwo.getAddressId()) {
                            Logger.d(geoInfoBeanOne.getAddressId() + " intoId2  " + geoInfoBeanOne.getName());
                            nCity = geoInfoBeanTwo.getName();
                        }
                        for (GeoInfoBean geoInfoBeanThree : geoInfoBeanTwo.getChild()) {
                            if (country == geoInfoBeanThree.getAddressId()) {
                                Logger.d(geoInfoBeanOne.getAddressId() + " intoId3  " + geoInfoBeanOne.getName());
                                nDistrict = geoInfoBeanThree.getName();
                                break;
                            }
                        }

                    }

                }

                address_tv.setText(name + " " + nCity + " " + nDistrict);
            } else {
                member.setShop_name(((CanTing) canting).getName());
                canting_tv.setText(canTing.getName());
            }
        }
        Serializable newcanting = intent.getSerializableExtra("NewCanTingRequest");
        if (newcanting != null) {
            isUpData=true;
            newCanTingRequest = (NewCanTingRequest) intent.getSerializableExtra("NewCanTingRequest");
            if (newCanTingRequest != null) {
                // The poi is cleared so that the request carries none from an earlier pick, since
                // a created restaurant brings only ids, name and address.
                member.setTencent_poi(null);
                CanTing canTing = new CanTing();
                supplyTv.setText(newCanTingRequest.getShopName());
                canTing.setAddress(newCanTingRequest.getAddress());
                Logger.d("address: " + newCanTingRequest.getAddress());
                canTing.setCity(newCanTingRequest.getCityId());
                canTing.setCounty(newCanTingRequest.getDistrictId());
                canTing.setProvince(newCanTingRequest.getProvinceId());
                canTing.setName(newCanTingRequest.getShopName());
                member.setShop_name(newCanTingRequest.getShopName());

                this.canTing = canTing;
                canting_tv.setText(newCanTingRequest.getShopName());
                member.setShop_name(newCanTingRequest.getShopName());
                member.setCity(newCanTingRequest.getCityId());
                member.setCountry(newCanTingRequest.getDistrictId());
                member.setProvince(newCanTingRequest.getProvinceId());
                // The area id string is rebuilt after member's province, city and country are set,
                // so it matches the new restaurant's ids.
                selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
                member.setAddress(newCanTingRequest.getAddress());
                address_tv.setText(newCanTingRequest.getCityAndCountry());
                supplyAddressTv.setText(address_tv.getText());
            }
        }

    }

    /**
     * Runs once the member detail arrives. A company or created restaurant passed when the screen
     * was opened overrides the loaded shop name, and the views are filled after that, so the later
     * setText calls with member's shop name already show the override.
     */
    private void setData() {
        member = memberDetailResponse.getMemberDetail();
        Serializable canTingRequest = getIntent().getSerializableExtra("CompanyResponse");
        if (canTingRequest != null) {
            companyResponse = (CanTing) canTingRequest;
            supplyTv.setText(companyResponse.getName());
            member.setShop_name(companyResponse.getName());
            newCanTingRequest = null;
        }
        if (getIntent().getSerializableExtra("NewCanTingRequest") != null) {
            newCanTingRequest = (NewCanTingRequest) getIntent().getSerializableExtra("NewCanTingRequest");
        }
        if(newCanTingRequest!=null){
            canting_tv.setText(newCanTingRequest.getShopName());
            member.setShop_name(newCanTingRequest.getShopName());
        }
        if (newCanTingRequest != null) {
            supplyTv.setText(newCanTingRequest.getShopName());
            CanTing c = new CanTing();
            c.setAddress(newCanTingRequest.getAddress());
            Logger.d("address: " + newCanTingRequest.getAddress());
            c.setCity(newCanTingRequest.getCityId());
            c.setCounty(newCanTingRequest.getDistrictId());
            c.setProvince(newCanTingRequest.getProvinceId());
            c.setName(newCanTingRequest.getShopName());
            canTing = c;
            canting_tv.setText(newCanTingRequest.getShopName());
            member.setShop_name(newCanTingRequest.getShopName());
            member.setCity(newCanTingRequest.getCityId());
            member.setCountry(newCanTingRequest.getDistrictId());
            member.setProvince(newCanTingRequest.getProvinceId());
            // This area string is rebuilt from the same member ids a few lines below, so both give
            // the same value.
            selectedArea = new GeoInfoBean();
            selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
            member.setAddress(newCanTingRequest.getAddress());
            address_tv.setText(newCanTingRequest.getCityAndCountry());
        }
        rlEditInfoActivitySelfIntroParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::个人简介");
                Intent intent = new Intent(EditInfoActivity.this, EditSelfIntroActivity.class);
                if (!"请输入".equals(tvEditInfoActivitySelfIntroContent.getText().toString())) {
                    intent.putExtra("SelfIntroContent", tvEditInfoActivitySelfIntroContent.getText());
                }
                startActivityForResult(intent, 4);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // An empty intro shows only the hint; the self-intro click handler then treats the hint
        // text as no content.
        if (StringUtil.isEmpty(member.getIntro())) {
            tvEditInfoActivitySelfIntroContent.setHint("请输入");
        } else {
            tvEditInfoActivitySelfIntroContent.setText(member.getIntro());
        }

        mobileTv.setText(member.getMobile());
        selectedArea = new GeoInfoBean();
        selectedArea.setAddressIdStrings(member.getProvince() + " " + member.getCity() + " " + member.getCountry());
        GeoInfoBean tencentSelectedArea = new GeoInfoBean();
        tencentSelectedArea.setAddressIdStrings(member.getCityName());
        ZR.setCircleImage(userIconIv, member.getAvatar(), 100);
        nameEt.setText(member.getUsername());
        if (member.getOccupation() != null) {
            positionTv.setText(member.getOccupation().getCode());
        }
        if (member.getOpt_pur_freq() != null) {
            pur_freq_tv.setText(member.getOpt_pur_freq().getCode());
        }
        if (member.getOpt_customer_num() != null) {
            custom_number_tv.setText(member.getOpt_customer_num().getCode());
        }
        // The loaded names are joined without separators, unlike the space-separated names written
        // by the pickers and search results.
        address_tv.setText(member.getProvinceName() + member.getCityName() + member.getCountryName());

        // With no city id, the raw address text stands in for the area names.
        if (StringUtil.isEmpty(member.getCity())) {
            supplyAddressTv.setText(member.getAddress());
        } else {
            supplyAddressTv.setText(member.getProvinceName() + member.getCityName() + member.getCountryName());
        }
        supplyTv.setText(member.getShop_name());

        // Layout visibility must be set from the loaded occupation before onClickSubmit's row
        // checks can rely on it; setFirstSubLayout changes no data.
        setFirstSubLayout();
        canting_tv.setText(member.getShop_name());

        address_person_tv.setText(member.getProvinceName() + member.getCityName() + member.getCountryName());

        birthday_tv.setText(member.getBirthday());
        if (member.getMarriage() != null) {
            marriage_tv.setText(member.getMarriage().getCode());
        }
        if (member.getHasChild() != null) {
            child_tv.setText(member.getHasChild().getCode());
        }
        if (member.getIncome() != null) {
            salary_tv.setText(member.getIncome().getCode());
        }
        // Option codes are shown one per line: codes "A" and "B" build "A\nB\n", and cutting at
        // the last newline leaves "A\nB".
        if (member.getOpt_pur_category() != null && !member.getOpt_pur_category().isEmpty()) {
            String opt_supply_category = "";
            for (CodeValueBean codeValueBean : member.getOpt_pur_category()) {
                opt_supply_category += codeValueBean.getCode() + "\n";
            }
            opt_supply_category = opt_supply_category.substring(0, opt_supply_category.lastIndexOf("\n"));
            pur_category_tv.setText(opt_supply_category);
        }
        if (member.getOpt_flavour_brand() != null && !member.getOpt_flavour_brand().isEmpty()) {
            String opt_flavour_brand = "";
            for (CodeValueBean codeValueBean : member.getOpt_flavour_brand()) {
                opt_flavour_brand += codeValueBean.getCode() + "\n";
            }
            opt_flavour_brand = opt_flavour_brand.substring(0, opt_flavour_brand.lastIndexOf("\n"));
            flavor_brand_tv.setText(opt_flavour_brand);
        }
        if (member.getOpt_supply_rest_type() != null && !member.getOpt_supply_rest_type().isEmpty()) {
            String opt_supply_rest_type = "";
            for (CodeValueBean codeValueBean : member.getOpt_supply_rest_type()) {
                opt_supply_rest_type += codeValueBean.getCode() + "\n";
            }
            opt_supply_rest_type = opt_supply_rest_type.substring(0, opt_supply_rest_type.lastIndexOf("\n"));
            rest_type_tv.setText(opt_supply_rest_type);
        }
        // The stored user is refreshed with the mobile number from the server before
        // InitUtils.setFileProper runs.
        MemberInfo memberInfo = ZPreference.getUser();
        memberInfo.setMobile(member.getMobile());
        ZPreference.saveUser(memberInfo);
        InitUtils.setFileProper();
    }

    /**
     * Shows the supply layout for occupation "15", the restaurant layout for any other non-empty
     * value except "17", and hides all three otherwise; fanslayout is hidden in every case. It
     * only sets visibility, so it is safe to use on load.
     */
    private void setFirstSubLayout() {
        if (member.getOccupation()!=null&&!StringUtil.isEmpty(member.getOccupation().getValue())&&member.getOccupation().getValue().compareTo("17")!=0){
            if(member.getOccupation().getValue().compareTo("15")==0){
                //供应链
                fanslayout.setVisibility(View.GONE);
                restaurantLayout.setVisibility(View.GONE);
                supplyLayout.setVisibility(View.VISIBLE);
            }else{
                supplyLayout.setVisibility(View.GONE);
                fanslayout.setVisibility(View.GONE);
                restaurantLayout.setVisibility(View.VISIBLE);
            }
        }else {
            fanslayout.setVisibility(View.GONE);
            restaurantLayout.setVisibility(View.GONE);
            supplyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after an occupation is picked. The supply options and shop name are cleared because
     * they belong to the previous occupation; then the same layout switch as setFirstSubLayout
     * runs. The restaurant branch also drops the picked and created restaurants.
     */
    private void setSubLayout() {
        member.setOpt_customer_num(null);
        member.setOpt_supply_rest_type(null);
        member.setOpt_flavour_brand(null);
        member.setOpt_pur_category(null);
        member.setOpt_pur_category(null);
        member.setOpt_pur_freq(null);
        supplyTv.setText("");
        member.setShop_name("");
        if (member.getOccupation()!=null&&!StringUtil.isEmpty(member.getOccupation().getValue())&&member.getOccupation().getValue().compareTo("17")!=0){
            if(member.getOccupation().getValue().compareTo("15")==0){
                //供应链
                fanslayout.setVisibility(View.GONE);
                restaurantLayout.setVisibility(View.GONE);
                supplyLayout.setVisibility(View.VISIBLE);
            }else{
                supplyLayout.setVisibility(View.GONE);
                fanslayout.setVisibility(View.GONE);
                restaurantLayout.setVisibility(View.VISIBLE);
                canting_tv.setText("");
                canTing = null;
                newCanTingRequest = null;
            }
        }else {
            fanslayout.setVisibility(View.GONE);
            restaurantLayout.setVisibility(View.GONE);
            supplyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list of occupation codes, and maps the chosen position back by matching code
     * text; if two codes were equal, the first would win. The dependent fields are reset through
     * setSubLayout afterwards.
     */
    public void onClickPosition(final View view) {
        if (memberDetailResponse == null) {
            return;
        }
        Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::职业");
        final List bankNames = new ArrayList<>();
        for (int i = 0; i < memberDetailResponse.getOccupation().size(); i++) {
            bankNames.add(memberDetailResponse.getOccupation().get(i).getCode());
        }
        pvOptionsOccupation = new OptionsPickerBuilder(EditInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String pickerViewText = (String) bankNames.get(options1);
                Application.APP.get().sentEvent(category, "Click","A::个人资料:职业选择弹窗_B::_C::_D::_E::_F::_G::" + pickerViewText + "-确定");
                positionTv.setText(pickerViewText);
                for (int i = 0; i < memberDetailResponse.getOccupation().size(); i++) {
                    CodeValueBean codeValueBean = memberDetailResponse.getOccupation().get(i);
                    if (codeValueBean.getCode().equals(pickerViewText)) {
                        isUpData=true;
                        member.setOccupation(codeValueBean);
                        break;
                    }
                }
                setSubLayout();
            }
        })
                .setLayoutRes(R.layout.pickerview_ios_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView titleTv = v.findViewById(R.id.tvTitle);
                        titleTv.setText("职业");
                        final TextView confirmTv = v.findViewById(R.id.btnSubmit);
                        confirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Application.APP.get().sentEvent(category, "Click","A::个人资料:职业选择弹窗_B::_C::_D::_E::_F::_G::确定");
                                // returnData passes the current wheel positions to the select
                                // listener above; cancel only dismisses, so member stays
                                // unchanged.
                                pvOptionsOccupation.returnData();
                                pvOptionsOccupation.dismiss();
                            }
                        });
                        TextView cancelTv = v.findViewById(R.id.btnCancel);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Application.APP.get().sentEvent(category, "Click","A::个人资料:职业选择弹窗_B::_C::_D::_E::_F::_G::取消");
                                pvOptionsOccupation.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();
        pvOptionsOccupation.setPicker(bankNames);
        pvOptionsOccupation.show();
        Application.APP.get().sentEvent(category, "View","A::个人资料:职业选择弹窗_B::_C::_D::_E::_F::_G::展示");
    }

    /**
     * Same pattern as onClickPosition, for purchase frequency, but with no layout reset; the
     * chosen code is matched back to its option and stored on member.
     */
    public void onClickPurFreq(final View view) {
        if (memberDetailResponse == null) {
            return;
        }
        final List bankNames = new ArrayList<>();
        for (int i = 0; i < memberDetailResponse.getOpt_pur_freq().size(); i++) {
            bankNames.add(memberDetailResponse.getOpt_pur_freq().get(i).getCode());
        }
        pvOptionsPurFreq = new OptionsPickerBuilder(EditInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::职业");
                String pickerViewText = (String) bankNames.get(options1);
                pur_freq_tv.setText(pickerViewText);
                for (int i = 0; i < memberDetailResponse.getOpt_pur_freq().size(); i++) {
                    CodeValueBean codeValueBean = memberDetailResponse.getOpt_pur_freq().get(i);
                    if (codeValueBean.getCode().equals(pickerViewText)) {
                        isUpData=true;
                        member.setOpt_pur_freq(codeValueBean);
                        break;
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_ios_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView titleTv = v.findViewById(R.id.tvTitle);
                        titleTv.setText("进货频率");
                        final TextView confirmTv = v.findViewById(R.id.btnSubmit);
                        confirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptionsPurFreq.returnData();
                                pvOptionsPurFreq.dismiss();
                            }
                        });
                        TextView cancelTv = v.findViewById(R.id.btnCancel);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptionsPurFreq.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();
        pvOptionsPurFreq.setPicker(bankNames);
        pvOptionsPurFreq.show();
    }

    /**
     * Same single-choice pattern for the downstream customer count; only member's customer-count
     * option and its text change.
     */
    public void onClickCustomNum(final View view) {
        if (memberDetailResponse == null) {
            return;
        }
        final List bankNames = new ArrayList<>();
        for (int i = 0; i < memberDetailResponse.getOpt_customer_num().size(); i++) {
            bankNames.add(memberDetailResponse.getOpt_customer_num().get(i).getCode());
        }
        pvOptionsCustomNum = new OptionsPickerBuilder(EditInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::职业");
                String pickerViewText = (String) bankNames.get(options1);
                custom_number_tv.setText(pickerViewText);
                for (int i = 0; i < memberDetailResponse.getOpt_customer_num().size(); i++) {
                    CodeValueBean codeValueBean = memberDetailResponse.getOpt_customer_num().get(i);
                    if (codeValueBean.getCode().equals(pickerViewText)) {
                        isUpData = true;
                        member.setOpt_customer_num(codeValueBean);
                        break;
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_ios_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView titleTv = v.findViewById(R.id.tvTitle);
                        titleTv.setText("下游客户数量");
                        final TextView confirmTv = v.findViewById(R.id.btnSubmit);
                        confirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view);
                                pvOptionsCustomNum.returnData();
                                pvOptionsCustomNum.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        TextView cancelTv = v.findViewById(R.id.btnCancel);
                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptionsCustomNum.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();
        pvOptionsCustomNum.setPicker(bankNames);
        pvOptionsCustomNum.show();
    }

    boolean nearRestuarant;


    /**
     * Request code 4 with the location permission; when it is not held yet, onLocation continues
     * the flow once it is granted.
     */
    public void onClickSelectRestuarant(final View view) {
        isNear = false;
        nearRestuarant = false;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 4, CONST.permissionLocation)) {
            locationNext();
        }
    }

    /**
     * Opens the restaurant search scoped to the current area. The last two ids of the area string
     * are passed as city and county; for example, "11 1101 110105" sends "1101" and "110105". It
     * needs an area first, because the search is limited to that area.
     */
    private void locationNext() {
        if (selectedArea == null || TextUtils.isEmpty(selectedArea.getAddressIdStrings())) {
            ZToast.toast("请先选择城市区域");
            return;
        }
        Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::餐厅名称");
        Intent intent = new Intent(this, SearchCanTingOrCompanyActivity.class);
        // The PERFECT_INFO preference is set to false before the search opens; only this
        // restaurant path sets KEY_25.
        ZPreference.put("PERFECT_INFO", false);
        intent.putExtra(CONST.IntentKey.KEY_19, false);
        intent.putExtra(CONST.IntentKey.KEY_20, member.getOccupation().getValue());
        String[] areaSplit = selectedArea.getAddressIdStrings().split(" ");
        int length = areaSplit.length;
        String cityString = areaSplit[length - 2];
        String countryString = areaSplit[length - 1];
        intent.putExtra(CONST.IntentKey.KEY_22, cityString);
        intent.putExtra(CONST.IntentKey.KEY_23, countryString);
        intent.putExtra(CONST.IntentKey.KEY_25, true);
        startActivity(intent);
    }

    public void onClickSelectCompany(final View view) {
        isSearchCompany = true;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 4, CONST.permissionLocation)) {
            toCompany();
        }
    }

    /**
     * Opens the same search screen for a company, with the occupation value and the city and
     * county taken from the last two ids, as in locationNext.
     */
    private void toCompany() {
        if (selectedArea == null || TextUtils.isEmpty(selectedArea.getAddressIdStrings())) {
            ZToast.toast("请先选择城市区域");
            return;
        }
        Application.APP.get().sentEvent(category, "Click","A::信息项_B::_C::_D::_E::_F::_G::公司名称");
        Intent intent = new Intent(this, SearchCanTingOrCompanyActivity.class);
        intent.putExtra(CONST.IntentKey.KEY_19, false);
        intent.putExtra(CONST.IntentKey.KEY_20, member.getOccupation().getValue());
        String[] areaSplit = selectedArea.getAddressIdStrings().split(" ");
        int length = areaSplit.length;
        String cityString = areaSplit[length - 2];
        String countryString = areaSplit[length - 1];
        intent.putExtra(CONST.IntentKey.KEY_22, cityString);
        intent.putExtra(CONST.IntentKey.KEY_23, countryString);
        startActivity(intent);
    }

    public void onClickRestuarantArea(final View view) {
        showPickerView();
    }

    /**
     * Builds a fresh three-level picker each time it opens. The chosen positions become names, and
     * each level is read only if its list is non-empty, so empty data gives blank names instead of
     * an index error. The names then go through TextViewKtxKt.findProvinceCityDistrictId with
     * result to get the id string passed to locationConfirm.
     */
    private void showPickerView() {
        Application.APP.get().sentEvent(category, "Click","A::个人资料_B::_C::_D::_E::_F::_G::城市区域");
        pvOptions = new OptionsPickerBuilder(EditInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "";

                String district = "";
                String city = "";
                if (options1Items.size() > 0) {
                    province = options1Items.get(options1).getPickerViewText();
                }
                if (!options2Items.isEmpty() && options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);
                }
                // The options2Items emptiness check also guards options3Items, because
                // initJsonData always appends to both lists together.
                if (!options2Items.isEmpty() && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0) {
                    district = options3Items.get(options1).get(options2).get(options3);
                }
                String addressID = TextViewKtxKt.findProvinceCityDistrictId(province, city, district, result);
                locationConfirm(addressID, province + " " + city + " " + district, city);
            }
        })

                .setLayoutRes(R.layout.pickerview_ios_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = v.findViewById(R.id.tvTitle);
                        tvTitle.setText("城市区域");
                        final TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Application.APP.get().sentEvent(category, "Click","A::个人资料:城市区域弹窗_B::_C::_D::_E::_F::_G::确定");
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        final TextView tvCancel = v.findViewById(R.id.btnCancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Application.APP.get().sentEvent(category, "Click","A::个人资料:城市区域弹窗_B::_C::_D::_E::_F::_G::取消");
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(getColor(R.color.color_transparent))
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
        Application.APP.get().sentEvent(category, "View","A::个人资料:城市区域弹窗_B::_C::_D::_E::_F::_G::展示");
    }

    public void onClickNearRestuarantArea(final View view) {
        isNear = true;
        if (MyPermissionUtil.getPermissionUtil().judgePermission(this, 4, CONST.permissionLocation)) {
            locationNext();
        }
    }

    /**
     * Only records the manual-entry click and resets nearRestuarant; no screen opens from here.
     */
    public void onClickHand(final View view) {
        Application.APP.get().sentEvent(category, "Click","A::信息项_B::_C::_D::_E::_F::_G::手动输入餐厅");
        nearRestuarant = false;
    }

    public void onClickRestuarantArea2(final View view) {
        showPickerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent, such as a plain cancel, is ignored entirely.
        if (null == data) {
            return;
        }
        // Request code 4 is the self-intro editor; its text comes back under "result" and marks
        // the form changed.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            isUpData=true;
            tvEditInfoActivitySelfIntroContent.setText(data.getStringExtra("result"));
        }
        Serializable object = data.getSerializableExtra("object");
        if (object != null) {
            object = getIntent().getSerializableExtra("object");
            if (object instanceof CanTing) {
                isUpData=true;
                canTing = (CanTing) object;
                canting_tv.setText(canTing.getName());
            }
        } else {
            Serializable canTingRequest1 = getIntent().getSerializableExtra("NewCanTingRequest");
            if (canTingRequest1 != null) {
                newCanTingRequest = (NewCanTingRequest) data.getSerializableExtra("NewCanTingRequest");

                if(newCanTingRequest!=null){
                    isUpData=true;
                    canting_tv.setText(newCanTingRequest.getShopName());
                    member.setShop_name(newCanTingRequest.getShopName());
                }

                if (newCanTingRequest != null) {
                    CanTing c = new CanTing();
                    c.setAddress(newCanTingRequest.getAddress());
                    Logger.d("address: " + newCanTingRequest.getAddress());
                    c.setCity(newCanTingRequest.getCityId());
                    c.setCounty(newCanTingRequest.getDistrictId());
                    c.setProvince(newCanTingRequest.getProvinceId());
                    c.setName(newCanTingRequest.getShopName());
                    canTing = c;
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
        // A company result updates the text and member's address but not the shop name; at submit
        // the name still comes from companyResponse, unless a restaurant is set.
        Serializable canTingRequest = data.getSerializableExtra("CompanyResponse");
        if (canTingRequest != null) {
            isUpData=true;
            companyResponse = (CanTing) canTingRequest;
            supplyTv.setText(companyResponse.getName());
            member.setAddress(companyResponse.getAddress());
        }
    }

    /**
     * Opens a multi-select of purchase categories, with entries already on member pre-ticked by
     * matching code. The listener maps ticked positions back into the server list by index, so
     * this relies on the dialog returning items in the order they were given. The display text is
     * the chosen codes, one per line.
     */
    public void onClickPurCategory(final View view) {
        final List<CodeValueBean> opt_pur_category = memberDetailResponse.getOpt_pur_category();
        String[] names = new String[opt_pur_category.size()];
        boolean[] mission_selects = new boolean[opt_pur_category.size()];
        for (int i = 0; i < opt_pur_category.size(); i++) {
            CodeValueBean codeValueBean = opt_pur_category.get(i);
            names[i] = opt_pur_category.get(i).getCode();
            if (member.getOpt_pur_category() != null) {
                mission_selects[i] = false;
                for (CodeValueBean c : member.getOpt_pur_category()) {
                    if (c.getCode().equals(codeValueBean.getCode())) {
                        mission_selects[i] = true;
                        break;
                    }
                }
            } else {
                mission_selects[i] = false;
            }
        }
        ArrayList<BottomMultiSelectedDialog.MultiBean> multiBeans = new ArrayList<>();

        for (int i = 0; i < opt_pur_category.size(); i++) {
            multiBeans.add(new BottomMultiSelectedDialog.MultiBean(names[i], mission_selects[i]));
        }
        BottomMultiSelectedDialog bottomMissionDialog = new BottomMultiSelectedDialog(multiBeans, "进货品类");
        bottomMissionDialog.setOnBottomMultiSelectListener(selecteds -> {
            StringBuffer stringBuffer = new StringBuffer();
            List<CodeValueBean> opt_pur_category1 = new ArrayList<>();
            for (int i = 0; i < selecteds.size(); i++) {
                if (selecteds.get(i).isTicked()) {
                    CodeValueBean codeValueBean = opt_pur_category.get(i);
                    opt_pur_category1.add(codeValueBean);
                    String s = names[i];
                    if (StringUtil.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(s);
                    } else {
                        stringBuffer.append("\n" + s);
                    }
                }
            }
            member.setOpt_pur_category(opt_pur_category1);
            pur_category_tv.setText(stringBuffer);
        });
        bottomMissionDialog.show(getSupportFragmentManager(), "BottomMissionDialog");
    }

    /**
     * Same multi-select pattern for brands: entries are pre-ticked by code, ticked positions map
     * back by index, and the result is stored on member and shown one code per line.
     */
    public void onClickFlavorBrand(final View view) {
        final List<CodeValueBean> opt_flavour_brand = memberDetailResponse.getOpt_flavour_brand();
        String[] names = new String[opt_flavour_brand.size()];
        boolean[] mission_selects = new boolean[opt_flavour_brand.size()];
        for (int i = 0; i < opt_flavour_brand.size(); i++) {
            CodeValueBean codeValueBean = opt_flavour_brand.get(i);
            names[i] = opt_flavour_brand.get(i).getCode();
            if (member.getOpt_flavour_brand() != null) {
                mission_selects[i] = false;
                for (CodeValueBean c : member.getOpt_flavour_brand()) {
                    if (c.getCode().equals(codeValueBean.getCode())) {
                        mission_selects[i] = true;
                        break;
                    }
                }
            } else {
                mission_selects[i] = false;
            }
        }
        ArrayList<BottomMultiSelectedDialog.MultiBean> multiBeans = new ArrayList<>();
        for (int i = 0; i < opt_flavour_brand.size(); i++) {
            multiBeans.add(new BottomMultiSelectedDialog.MultiBean(names[i], mission_selects[i]));
        }
        BottomMultiSelectedDialog bottomMissionDialog = new BottomMultiSelectedDialog(multiBeans, "在营品牌");
        bottomMissionDialog.setOnBottomMultiSelectListener(selecteds -> {
            StringBuffer stringBuffer = new StringBuffer();
            List<CodeValueBean> opt_flavour_brand1 = new ArrayList<>();
            for (int i = 0; i < selecteds.size(); i++) {
                if (selecteds.get(i).isTicked()) {
                    CodeValueBean codeValueBean = opt_flavour_brand.get(i);
                    opt_flavour_brand1.add(codeValueBean);
                    String s = names[i];
                    if (StringUtil.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(s);
                    } else {
                        stringBuffer.append("\n" + s);
                    }
                }
            }
            member.setOpt_flavour_brand(opt_flavour_brand1);
            flavor_brand_tv.setText(stringBuffer);
        });
        bottomMissionDialog.show(getSupportFragmentManager(), "BottomMissionDialog");
    }

    /**
     * Same multi-select pattern for supply targets; the result replaces member's whole list, and
     * unticking everything stores an empty list.
     */
    public void onClickRestType(final View view) {
        final List<CodeValueBean> opt_supply_rest_type = memberDetailResponse.getOpt_supply_rest_type();
        String[] names = new String[opt_supply_rest_type.size()];
        boolean[] mission_selects = new boolean[opt_supply_rest_type.size()];
        for (int i = 0; i < opt_supply_rest_type.size(); i++) {
            CodeValueBean codeValueBean = opt_supply_rest_type.get(i);
            names[i] = opt_supply_rest_type.get(i).getCode();
            if (member.getOpt_supply_rest_type() != null) {
                mission_selects[i] = false;
                for (CodeValueBean c : member.getOpt_supply_rest_type()) {
                    if (c.getCode().equals(codeValueBean.getCode())) {
                        mission_selects[i] = true;
                        break;
                    }
                }
            } else {
                mission_selects[i] = false;
            }
        }
        ArrayList<BottomMultiSelectedDialog.MultiBean> multiBeans = new ArrayList<>();
        for (int i = 0; i < opt_supply_rest_type.size(); i++) {
            multiBeans.add(new BottomMultiSelectedDialog.MultiBean(names[i], mission_selects[i]));
        }
        BottomMultiSelectedDialog bottomMissionDialog = new BottomMultiSelectedDialog(multiBeans, "供货对象");
        bottomMissionDialog.setOnBottomMultiSelectListener(selecteds -> {
            StringBuffer stringBuffer = new StringBuffer();
            List<CodeValueBean> opt_supply_rest_type1 = new ArrayList<>();
            for (int i = 0; i < selecteds.size(); i++) {
                if (selecteds.get(i).isTicked()) {
                    CodeValueBean codeValueBean = opt_supply_rest_type.get(i);
                    opt_supply_rest_type1.add(codeValueBean);
                    String s = names[i];
                    if (StringUtil.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(s);
                    } else {
                        stringBuffer.append("\n" + s);
                    }
                }
            }
            member.setOpt_supply_rest_type(opt_supply_rest_type1);
            rest_type_tv.setText(stringBuffer);
        });
        bottomMissionDialog.show(getSupportFragmentManager(), "BottomMissionDialog");
    }

    public void onClickBirthday(final View view) {
        // The platform DatePickerDialog(Context) constructor exists only from API 24, which is why
        // the version check is needed; that dialog opens on the current date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this);
            datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    Logger.d("year: " + year + " month : " + month + " dayOfMonth:  " + dayOfMonth);
                    // DatePicker months are zero-based, hence the +1; the parts are not
                    // zero-padded, so month index 0 is written as "1", not "01".
                    member.setBirthday(year + "-" + (month + 1) + "-" + dayOfMonth);
                    birthday_tv.setText(year + "-" + (month + 1) + "-" + dayOfMonth);

                }
            });
            datePickerDialog.show();
        } else {
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog dialog = new com.wdullaer.materialdatetimepicker.date.DatePickerDialog();
            dialog.setOnDateSetListener(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    member.setBirthday(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                }
            });
            dialog.setShowsDialog(true);
        }
    }

    public void onDelectUser(final View view) {
        ZToast.showDialogForUser("确定要删除个人资料吗？", "确定删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // The shared dialog listener is also called for other buttons; only the confirm
                // button id sends the request, which uses cancel type 1.
                if (view.getId() == R.id.confirm_bt) {
                    UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                    updateUserRequest.setCancel_type(1);
                    APIClient.getInstance().apiInterface.updateUserByAid(updateUserRequest).enqueue(new ZCallBack<RespBody<String>>() {
                        @Override
                        public void callBack(RespBody<String> record) {
                            if (!fail) {
                                // The server's message is shown when present, and a fixed text
                                // otherwise; the dialog's button does nothing but close.
                                ZToast.alertDialogForUser(StringUtil.isEmpty(record.data) ? "已提交申请，我们将在15日内进行处理，如有问题请联系客服！" : record.data, "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v);
                                        NBSActionInstrumentation.onClickEventExit();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });
                            }
                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Fills the picker's second and third levels from the province list. A province with two
     * cities of three areas each adds ["c1","c2"] to options2Items and [[a,b,c],[d,e,f]] to
     * options3Items. The lists are appended to, not cleared, so index alignment with options1Items
     * holds only because initData calls this once.
     */
    private void initJsonData(List<JsonBean> originalList) {//解析数据
        ArrayList<JsonBean> jsonBean = (ArrayList<JsonBean>) originalList;

        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(city_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is passed to the gesture instrumentation before normal dispatch; the result
        // of the normal dispatch is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event); 
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart()
    { 
        // The lifecycle overrides below wrap the normal super calls in begin and end
        // instrumentation calls; they add no screen behavior.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName()); 
        super.onRestart(); 
        NBSAppInstrumentation.activityRestartEndIns();
    } 
    @Override
    public void onResume() 
    { 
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
