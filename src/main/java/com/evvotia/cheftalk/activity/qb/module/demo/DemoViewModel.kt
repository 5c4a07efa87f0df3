/*
 * Drives a sample-request form. The ordered row list `items` is shown through `rvItems`, and every
 * picker, dialog and text change writes both a row's visible text and the matching field of
 * `saveSamplingOrderRequest`. onRefresh first shows placeholder rows, then loads the sample info,
 * the district tree and the member profile. The profile callback rebuilds the rows, prefills the
 * request and keeps a snapshot in `saveSamplingOrderRequestCopy`. The rows after "城市区域" depend on
 * the occupation value, so addLiek, addPifa and addNormal cut the list after that row and append
 * their own set; checkNull runs after each change to decide whether submit is enabled, and view9
 * sends the request.
 */
package com.evvotia.cheftalk.activity.qb.module.demo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.QbDemoTipTextViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCanTingMsg
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCreateCanTingMsg
import com.evvotia.cheftalk.activity.qb.module.demo.request.SaveSamplingOrderRequest
import com.evvotia.cheftalk.activity.qb.module.demo.response.OauthDistrict2Response
import com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyActivity
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderRefreshMsg
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.bean.JsonBean
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog
import com.evvotia.cheftalk.request.CanTing
import com.evvotia.cheftalk.request.base.BaseRequest
import com.evvotia.cheftalk.resp.CodeValueBean
import com.evvotia.cheftalk.resp.GeoInfoBean
import com.evvotia.cheftalk.resp.MemberDetail
import com.evvotia.cheftalk.resp.MemberDetailResponse
import com.evvotia.cheftalk.resp.QbApplyCollarSample
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.Util
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.ZToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class DemoViewModel : BaseViewModel() {

    /**
     * Shared by every single-column picker and by the city picker. The submit and cancel buttons
     * of each picker layout read this field when clicked, so it must point at the picker currently
     * on screen.
     */
    lateinit var optionsOccupation: OptionsPickerView<String>
    /**
     * Follows the same pattern as optionsOccupation, used only by the "生日" row.
     */
    lateinit var timePickerView: TimePickerView
    /**
     * Set only in the member-detail callback of onRefresh. The option lists and preset values used
     * by onClick and the add functions come from it, so reading it before that callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var memberDetailResponse: MemberDetailResponse

    /**
     * Row models in display order. Position matters because the add functions remove rows by their
     * position relative to the "城市区域" row.
     */
    val items = ObservableArrayList<Any>()
    /**
     * Maps each row model class to its layout, all with the same binding variable id. A row of any
     * other class placed in items has no layout.
     */
    val rvItems = OnItemBindClass<Any>().map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
            .map(DemosEditTextViewModel::class.java, 1, R.layout.qb_demo_edit_layout)
            .map(QbDemoTipTextViewModel::class.java, 1, R.layout.qb_demo_tip_text_layout)
            .map(DemosChooseViewModel::class.java, 1, R.layout.qb_demo_choose_layout)


    /**
     * These two hold color resource ids, not color values.
     */
    val dialog2PhoneBackgroundColor = ObservableInt(R.color.color_transparent)
    val dialog2PhoneStrokeColor = ObservableInt(R.color.color_c1c1c1)
    /**
     * Enables the submit button; only checkNull writes it.
     */
    val buttonStatus = ObservableField(false)
    /**
     * Read by checkNull: while it is false the button stays disabled even when every row is
     * filled.
     */
    val agreeStatus = ObservableField(false)
    /**
     * Any text edit in a row built with this handler re-runs checkNull, so the button follows
     * typing.
     */
    val onTextChanged = { item: Any, text: CharSequence -> checkNull() }
    var onFocusChange = FocusChangeHandler
    /**
     * Only the view with id dialog4View1_1_4 reacts: it saves the image when storage permission
     * (request code 1) is already held. The lambda returns true either way, so every long press is
     * consumed.
     */
    val onLongClick = { item: Any, view: View ->
        when (view.id) {
            R.id.dialog4View1_1_4 -> {
                if (MyPermissionUtil.getPermissionUtil().judgePermission(context as Activity, 1, *CONST.permissionStorage)) {
                    saveImg()
                }
            }
        }
        true
    }

    /**
     * Shared by every row and by the plain buttons. Choose rows are dispatched on their title and
     * open the matching picker or dialog; any other item falls through to a switch on the view id.
     * return@onClick leaves only this lambda.
     */
    val onClick: (Any, View) -> Unit = onClick@{ item: Any, view: View ->
        if (item is DemosChooseViewModel<*>) {
            // view5_3 is the action on the phone row; it shows the phone-change layout instead of
            // a picker and logs two events.
            if (view.id == R.id.view5_3) {
                val app = Application.APP.get()!!
                app.sentEvent("ChefTalk_Sampling_ChefApp_900074",
                        "Click", "A::基本信息_B::_C::_D::_E::_F::_G::修改手机号")
                app.sentEvent("ChefTalk_Sampling_ChefApp_900074",
                        "View", "A::领样页:修改手机号弹窗_B::_C::_D::_E::_F::_G::View")
                mobileLayoutObservable.set(View.VISIBLE)

            } else {
                when (item.title) {
                    "您的职业" -> {
                        // Only rows built from member detail carry a CodeValueBean; the
                        // placeholder row from onRefresh holds an empty string and opens nothing.
                        // The check also smart-casts data so that its code and value can be
                        // written below.
                        if (item.data !is CodeValueBean) {
                            return@onClick
                        }
                        // The picker shows the code of each option and the request stores its
                        // value, with the selected index mapping back into the same list. Example:
                        // options {code "A", value "1"} and {code "B", value "2"} show A and B;
                        // picking B sets the row text to "B" and the occupation to "2".
                        val map = memberDetailResponse.occupation.map { it.code }
                        val listener = OnOptionsSelectListener { options1, _, _, _ ->
                            memberDetailResponse.occupation[options1].let {
                                item.text1.set(it.code)
                                saveSamplingOrderRequest.occupation = it.value
                                item.data.code = it.code
                                item.data.value = it.value
                                // Changing occupation rebuilds every row after "城市区域" and clears
                                // the region, address and occupation-specific fields, because each
                                // occupation value gets a different row set.
                                when (saveSamplingOrderRequest.occupation) {
                                    "17" -> {
                                        addLiek(true)
                                    }
                                    "15" -> {
                                        addPifa(true)
                                    }
                                    else -> {
                                        addNormal(true)
                                    }
                                }
                                checkNull()
                            }
                            Unit
                        }
                        // A new picker is built on every tap. The layout callback wires submit so
                        // that returnData fires the listener above before the picker closes, and
                        // cancel only closes it.
                        optionsOccupation = OptionsPickerBuilder(context, listener)
                                .setLayoutRes(R.layout.pickerview_ios_options) { v ->
                                    v.findViewById<TextView>(R.id.tvTitle).setText("职业")
                                    v.findViewById<View>(R.id.btnSubmit).setOnClickListener({ v ->
                                        gaOnClick(item);
                                        optionsOccupation.returnData()
                                        optionsOccupation.dismiss()
                                    })
                                    v.findViewById<View>(R.id.btnCancel).setOnClickListener({ v ->
                                        optionsOccupation.dismiss()
                                    })
                                }
                                .setTextColorCenter(Color.BLACK)
                                .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                                .build<String>()
                        // Preselects the current occupation by the code shown in the row.
                        optionsOccupation.setSelectOptions(map.indexOf(item.data.code))
                        optionsOccupation.setPicker(map)
                        optionsOccupation.show()
                    }
                    "城市区域" -> {
                        // The district tree loads asynchronously in onRefresh. If it has not
                        // arrived yet, it is fetched again and the callback opens the picker for
                        // this row.
                        if (qbGetOauthDistrict2Data.isEmpty()) {
                            qbGetOauthDistrict2(true, item)
                            return@onClick
                        }
                        showCityPick(item)

                    }
                    "餐厅名称", "门店名称" -> {
                        gaOnClick(item)
                        // The shop search needs a region first. provinceName is set by the city
                        // picker, by qbShowCity and by the two search callbacks.
                        if (TextUtils.isEmpty(saveSamplingOrderRequest.provinceName)) {
                            ZToast.toast("请选择城市区域")
                            return@onClick
                        }
                        context?.let {
                            if (it is Activity) {
                                // Uses request code 4 for location. When permission is missing,
                                // the row kind is remembered so that activityStartDemoSearch can
                                // open the search with the same kind later.
                                if (MyPermissionUtil.getPermissionUtil().judgePermission(it, 4, *CONST.permissionLocation)) {
                                    startDemoSearch(it, TextUtils.equals("餐厅名称", item.title))
                                } else {
                                    requestLocationIsCanting = TextUtils.equals("餐厅名称", item.title)
                                }
                            }
                        }
                    }
                    "了解渠道" -> {
                        // Each option becomes an entry labelled with its code, checked when the
                        // request's list already holds its value. The listener receives the row
                        // and the option list so it can write the result back.
                        val mutableListOf = ArrayList<BottomMultiSelectedDialog.MultiBean>()
                        val opt_activityInfo_getMethod = memberDetailResponse.opt_activityInfo_getMethod
                        opt_activityInfo_getMethod.forEach {
                            mutableListOf.add(BottomMultiSelectedDialog.MultiBean(it.code, saveSamplingOrderRequest.activityInfoGetMethod.contains(it.value)))
                        }
                        val dialog = BottomMultiSelectedDialog(mutableListOf, item.title).apply {
                            setOnBottomMultiSelectListener(ActivityInfoSelectListener(this@DemoViewModel, item, opt_activityInfo_getMethod))
                        }
                        // The dialog is shown only when context is an Activity, and context is
                        // then cast to AppCompatActivity to reach its fragment manager.
                        if (context is Activity) {
                            dialog.show((context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                        }
                    }
                    "烹饪频率" -> {
                        val opt_cook_freq = memberDetailResponse.opt_cook_freq
                        val map = opt_cook_freq.map { it.code }
                        // The chosen value goes into the request and its code into the row text,
                        // then checkNull runs.
                        val listener = OnOptionsSelectListener { options1, _, _, _ ->
                            saveSamplingOrderRequest.cookFrequency = opt_cook_freq[options1].value
                            item.text1.set(map[options1])
                            checkNull()
                        }
                        optionsOccupation = OptionsPickerBuilder(context, listener)
                                .setLayoutRes(R.layout.pickerview_ios_options) { v ->
                                    v.findViewById<TextView>(R.id.tvTitle).setText("烹饪频率")
                                    v.findViewById<View>(R.id.btnSubmit).setOnClickListener({ v ->
                                        gaOnClick(item);
                                        optionsOccupation.returnData()
                                        optionsOccupation.dismiss()
                                    })
                                    v.findViewById<View>(R.id.btnCancel).setOnClickListener({ v ->
                                        optionsOccupation.dismiss()
                                    })
                                }
                                .setTextColorCenter(Color.BLACK)
                                .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                                .build<String>()
                        // Preselection looks up cookFrequency in the list of codes.
                        optionsOccupation.setSelectOptions(map.indexOf(saveSamplingOrderRequest.cookFrequency))
                        optionsOccupation.setPicker(map)
                        optionsOccupation.show()
                    }
                    "下游客户数" -> {
                        val opt_customer_num = memberDetailResponse.opt_customer_num
                        val map = opt_customer_num.map { it.code }
                        val listener = OnOptionsSelectListener { options1, _, _, _ ->
                            saveSamplingOrderRequest.customerNum = opt_customer_num[options1].value
                            item.text1.set(map[options1])
                            checkNull()
                        }
                        optionsOccupation = OptionsPickerBuilder(context, listener)
                                .setLayoutRes(R.layout.pickerview_ios_options) { v ->
                                    v.findViewById<TextView>(R.id.tvTitle).setText("下游客户数")
                                    v.findViewById<View>(R.id.btnSubmit).setOnClickListener({ v ->
                                        gaOnClick(item);
                                        optionsOccupation.returnData()
                                        optionsOccupation.dismiss()
                                    })
                                    v.findViewById<View>(R.id.btnCancel).setOnClickListener({ v ->
                                        optionsOccupation.dismiss()
                                    })
                                }
                                .setTextColorCenter(Color.BLACK)
                                .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                                .build<String>()
                        optionsOccupation.setSelectOptions(map.indexOf(saveSamplingOrderRequest.customerNum))
                        optionsOccupation.setPicker(map)
                        optionsOccupation.show()
                    }
                    "生日" -> {
                        val calendar = Calendar.getInstance()
                        // The picker opens on today's date unless a birthday is set and all three
                        // member-detail parts are present. The preset comes from member detail,
                        // not from the birthDay string.
                        if (!TextUtils.isEmpty(saveSamplingOrderRequest.birthDay) &&
                                !TextUtils.isEmpty(memberDetailResponse.memberDetail.birth_year) &&
                                !TextUtils.isEmpty(memberDetailResponse.memberDetail.birth_month) &&
                                !TextUtils.isEmpty(memberDetailResponse.memberDetail.birth_day)) {
                            // Calendar 的月份从 0 开始
                            calendar.set(memberDetailResponse.memberDetail.birth_year.toInt(),
                                    memberDetailResponse.memberDetail.birth_month.toInt() - 1,
                                    memberDetailResponse.memberDetail.birth_day.toInt())
                        }
                        val listener = OnTimeSelectListener { date, _ ->
                            val format = SimpleDateFormat("yyyy-MM-dd")
                            item.text1.set(format.format(date))
                            saveSamplingOrderRequest.birthDay = format.format(date)
                            checkNull()
                        }
                        timePickerView = TimePickerBuilder(context, listener)
                                .setLayoutRes(R.layout.ufs_pickerview_time) { v ->
                                    v.findViewById<TextView>(R.id.tvTitle).setText("生日")
                                    v.findViewById<View>(R.id.btnSubmit).setOnClickListener({ v ->
                                        gaOnClick(item);
                                        timePickerView.returnData()
                                        timePickerView.dismiss()
                                    })
                                    v.findViewById<View>(R.id.btnCancel).setOnClickListener({ v ->
                                        timePickerView.dismiss()
                                    })
                                }
                                .setTextColorCenter(Color.BLACK)
                                .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                                .setDate(calendar)
                                .build()

                        timePickerView.show()
                    }
                    "进货品类" -> {
                        val opt_pur_category = memberDetailResponse.opt_pur_category
                        val mutableListOf = ArrayList<BottomMultiSelectedDialog.MultiBean>()
                        opt_pur_category.forEach {
                            // Follows the same pattern as "了解渠道": checked state comes from
                            // purchaseCategory, and the listener writes the result back.
                            mutableListOf.add(BottomMultiSelectedDialog.MultiBean(it.code, saveSamplingOrderRequest.purchaseCategory.contains(it.value)))
                        }
                        val dialog = BottomMultiSelectedDialog(mutableListOf, item.title).apply {
                            setOnBottomMultiSelectListener(PurchaseCategorySelectListener(this@DemoViewModel, item, opt_pur_category))
                        }
                        if (context is Activity) {
                            dialog.show((context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                        }
                    }
                    "经营品牌" -> {
                        val opt_flavour_brand = memberDetailResponse.opt_flavour_brand
                        val mutableListOf = ArrayList<BottomMultiSelectedDialog.MultiBean>()
                        opt_flavour_brand.forEach {
                            // Checked state comes from flavourBrand; otherwise the same as the
                            // other multi-select rows.
                            mutableListOf.add(BottomMultiSelectedDialog.MultiBean(it.code, saveSamplingOrderRequest.flavourBrand.contains(it.value)))
                        }
                        val dialog = BottomMultiSelectedDialog(mutableListOf, item.title).apply {
                            setOnBottomMultiSelectListener(FlavourBrandSelectListener(this@DemoViewModel, item, opt_flavour_brand))
                        }
                        if (context is Activity) {
                            dialog.show((context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                        }


                    }
                    "月进货频率" -> {
                        val opt_pur_freq = memberDetailResponse.opt_pur_freq
                        val map = opt_pur_freq.map { it.code }
                        val listener = OnOptionsSelectListener { options1, _, _, _ ->
                            saveSamplingOrderRequest.purchaseFrequency = opt_pur_freq[options1].value
                            item.text1.set(map[options1])
                            checkNull()
                        }
                        optionsOccupation = OptionsPickerBuilder(context, listener)
                                .setLayoutRes(R.layout.pickerview_ios_options) { v ->
                                    v.findViewById<TextView>(R.id.tvTitle).setText("月进货频率")
                                    v.findViewById<View>(R.id.btnSubmit).setOnClickListener({ v ->
                                        gaOnClick(item);
                                        optionsOccupation.returnData()
                                        optionsOccupation.dismiss()
                                    })
                                    v.findViewById<View>(R.id.btnCancel).setOnClickListener({ v ->
                                        optionsOccupation.dismiss()
                                    })
                                }
                                .setTextColorCenter(Color.BLACK)
                                .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                                .build<String>()
                        optionsOccupation.setSelectOptions(map.indexOf(saveSamplingOrderRequest.purchaseFrequency))
                        optionsOccupation.setPicker(map)
                        optionsOccupation.show()
                    }
                    "供货餐厅" -> {
                        val opt_supply_rest_type = memberDetailResponse.opt_supply_rest_type
                        val mutableListOf = ArrayList<BottomMultiSelectedDialog.MultiBean>()
                        opt_supply_rest_type.forEach {
                            // Checked state comes from supplyRestType; otherwise the same as the
                            // other multi-select rows.
                            mutableListOf.add(BottomMultiSelectedDialog.MultiBean(it.code, saveSamplingOrderRequest.supplyRestType.contains(it.value)))
                        }
                        val dialog = BottomMultiSelectedDialog(mutableListOf, item.title).apply {
                            setOnBottomMultiSelectListener(SupplyRestTypeSelectListener(this@DemoViewModel, item, opt_supply_rest_type))
                        }
                        if (context is Activity) {
                            dialog.show((context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                        }


                    }
                    "想要了解" -> {
                        val opt_wantToKnow = memberDetailResponse.opt_wantToKnow
                        val mutableListOf = ArrayList<BottomMultiSelectedDialog.MultiBean>()
                        opt_wantToKnow.forEach {
                            // Checked state comes from wantToKnow; otherwise the same as the other
                            // multi-select rows.
                            mutableListOf.add(BottomMultiSelectedDialog.MultiBean(it.code, saveSamplingOrderRequest.wantToKnow.contains(it.value)))
                        }
                        val dialog = BottomMultiSelectedDialog(mutableListOf, item.title).apply {
                            setOnBottomMultiSelectListener(WantToKnowSelectListener(this@DemoViewModel, item, opt_wantToKnow))
                        }
                        if (context is Activity) {
                            dialog.show((context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                        }
                    }
                }
            }


        } else {
            // Non-row clicks: cancel on the phone layout, submit, and the visibility toggles of
            // the dialogs.
            when (view.id) {
                R.id.cancel -> {
                    val app = Application.APP.get()!!
                    app.sentEvent("ChefTalk_Sampling_ChefApp_900074",
                            "Click", "A::领样页:修改手机号弹窗_B::_C::_D::_E::_F::_G::取消")
                    mobileLayoutObservable.set(View.GONE)
                }
                R.id.view9 -> {
                    val app = Application.APP.get()!!
                    app.sentEvent("ChefTalk_Sampling_ChefApp_900074",
                            "Submit", "A::领样页_B::_C::_D::_E::_F::_G::提交")
                    // For occupation "17" the address is a free-text edit row, so its current
                    // input is copied into the request before sending. The other occupations get
                    // the address from the search callbacks.
                    if (TextUtils.equals(saveSamplingOrderRequest.occupation, "17")) {
                        val firstOrNull = items.filterIsInstance<DemosEditTextViewModel>().firstOrNull { TextUtils.equals(it.title, "具体地址") }
                        firstOrNull?.apply {
                            saveSamplingOrderRequest.address = input.get()
                        }
                    } else if (TextUtils.equals(saveSamplingOrderRequest.occupation, "15")) {

                    }
                    // A non-empty KEY_34 extra marks the order as a resubmission, "Y"; otherwise
                    // "N".
                    if (!TextUtils.isEmpty(getIntent().getStringExtra(CONST.IntentKey.KEY_34))) {
                        saveSamplingOrderRequest.resubmit = "Y"
                    } else {
                        saveSamplingOrderRequest.resubmit = "N"
                    }
                    // name is bound to the name edit row, so this picks up the latest typing
                    // rather than the profile value.
                    saveSamplingOrderRequest.name = name.get()
                    saveSamplingOrderRequest.initSingData()
                    // The refresh message is posted before the call is sent, not after its
                    // response arrives.
                    EventBus.getDefault().post(QbYouLiaoOrderRefreshMsg())
                    // The response goes to SaveSamplingOrderCallBack, which receives this view
                    // model.
                    APIClient.getInstance().apiInterface.qbOrderCreate(saveSamplingOrderRequest).enqueue(SaveSamplingOrderCallBack(this))
                }
                R.id.clickDialog1 -> {
                    dialog1Observable.set(View.VISIBLE)
                }
                // Going back from dialog 2 reopens dialog 1.
                R.id.dialog2Cancel -> {
                    dialog1Observable.set(View.VISIBLE)
                    dialog2Observable.set(View.GONE)

                }
                R.id.dialog1_close -> {
                    dialog1Observable.set(View.GONE)
                }
                // Both this close button and dialog3Go end the screen through finish.
                R.id.dialog4_close -> {
                    finish()
                }
                R.id.dialog3Go -> {
                    finish()
                }
            }
        }
    }

    /**
     * Converts the GeoInfoBean tree into JsonBean objects, then flattens it into the three
     * parallel lists the linked picker needs.
     */
    private fun showCityPick(item: DemosChooseViewModel<*>) {
        val options1Items = qbGetOauthDistrict2Data.map { jsonBean ->
            JsonBean().also {
                it.name = jsonBean.name
                it.cityList = jsonBean.child?.map { jsonCityBean ->
                    JsonBean.CityBean().also { cityBean ->
                        cityBean.name = jsonCityBean.name
                        cityBean.area = jsonCityBean.child?.map { jsonAreaBean -> jsonAreaBean.name }
                    }
                }
            }
        }


        val options1Items2 = ArrayList<String>()
        val options2Items2 = ArrayList<List<String>>()
        val options3Items2 = ArrayList<List<List<String>>>()

        // Index i of options1Items2 lines up with index i of the two nested lists. Example:
        // province P with cities C1 (areas A, B) and C2 (area D) gives ["P"], [["C1","C2"]] and
        // [[["A","B"],["D"]]], and picking (0, 1, 0) yields "P C2 D".
        for (i in options1Items.indices) {
            options1Items2.add(options1Items[i].name)
            val optionOptions2Items = ArrayList<String>()
            val optionOptions3Items = ArrayList<List<String>>()

            for (optionItem2 in options1Items[i].cityList.indices) {
                optionOptions2Items.add(options1Items[i].cityList[optionItem2].name)
                val optionOptions3Ithem = ArrayList<String>()
                optionOptions3Ithem.addAll(options1Items[i].cityList[optionItem2].area)
                optionOptions3Items.add(optionOptions3Ithem)
            }
            options2Items2.add(optionOptions2Items)
            options3Items2.add(optionOptions3Items)
        }

        //监听事件
        val listener = OnOptionsSelectListener { options1, option2, options3, _ ->
            val opt1tx: String = if (options1Items2.size > 0) {
                options1Items2[options1]
            } else {
                ""
            }

            // Each level falls back to an empty string when the picker has no entries at that
            // level.
            val opt2tx: String = if (options2Items2.size > 0
                    && options2Items2[options1].size > 0) {
                options2Items2[options1][option2]
            } else {
                ""
            }

            val opt3tx: String = if (options2Items2.size > 0
                    && options3Items2[options1].size > 0
                    && options3Items2[options1][option2].size > 0) {
                options3Items2[options1][option2][options3]
            } else {
                ""
            }
            // Beans are found again by name, with the first match winning, so the stored ids come
            // from the district tree. A name with no match leaves that level null.
            val provinceBean = qbGetOauthDistrict2Data.firstOrNull { it.name == opt1tx }
            val cityBean = provinceBean?.child?.firstOrNull() { t -> t.name == opt2tx }
            val countyBean = cityBean?.child?.firstOrNull { t -> t.name == opt3tx }
            item.text1.set("$opt1tx $opt2tx $opt3tx")
            // An unmatched province becomes "", which the shop-search check in onClick treats as
            // no region chosen.
            saveSamplingOrderRequest.provinceName = provinceBean?.name ?: ""
            saveSamplingOrderRequest.cityName = cityBean?.name
            saveSamplingOrderRequest.countyName = countyBean?.name
            saveSamplingOrderRequest.province = provinceBean?.addressId?.toString() ?: ""
            saveSamplingOrderRequest.city = cityBean?.addressId?.toString()
            saveSamplingOrderRequest.county = countyBean?.addressId?.toString()
            // A new region invalidates the chosen shop. For "17" the typed address is cleared; for
            // "15" the address row is removed and "门店名称" is cleared; otherwise the address row is
            // removed and "餐厅名称" is cleared.
            if (TextUtils.equals(saveSamplingOrderRequest.occupation, "17")) {
                val firstOrNull = items.filterIsInstance<DemosEditTextViewModel>().firstOrNull { TextUtils.equals(it.title, "具体地址") }
                firstOrNull?.input?.set("")
            } else if (TextUtils.equals(saveSamplingOrderRequest.occupation, "15")) {
                val firstOrNull = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "具体地址") }
                firstOrNull?.apply { items.remove(this) }
                val firstOrNull1 = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "门店名称") }
                firstOrNull1?.text1?.set("")
            } else {
                val firstOrNull = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "具体地址") }
                firstOrNull?.apply { items.remove(this) }
                val firstOrNull1 = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "餐厅名称") }
                firstOrNull1?.text1?.set("")
            }
            checkNull()
        }
        // The picker is built fresh each time. Its buttons call through optionsOccupation, which
        // is why it is stored in that field before it is shown.
        val ufs_pickerview = OptionsPickerBuilder(context, listener).setLayoutRes(R.layout.pickerview_ios_options) { v ->
            v.findViewById<TextView>(R.id.tvTitle).setText("城市区域")
            v.findViewById<View>(R.id.btnSubmit).setOnClickListener({ v ->
                gaOnClick(item);
                optionsOccupation.returnData()
                optionsOccupation.dismiss()
            })
            v.findViewById<View>(R.id.btnCancel).setOnClickListener({ v ->
                optionsOccupation.dismiss()
            })
        }
                .setTextColorCenter(Color.BLACK)
                .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                .build<String>()
        optionsOccupation = ufs_pickerview
        // Starts at the first province, city and area each time, not at the current region.
        optionsOccupation.setSelectOptions(0, 0, 0)
        /*-----pvOptions设置选项的数据------*/
        optionsOccupation.setPicker(options1Items2, options2Items2, options3Items2)
        optionsOccupation.show()
    }

    /**
     * Sends one "Input" event carrying the row's title. The pickers call it when their submit
     * button is pressed.
     */
    fun gaOnClick(item: DemosChooseViewModel<*>) {
        val app = Application.APP.get()!!
        app.sentEvent("ChefTalk_Sampling_ChefApp_900074",
                "Input", "A::基本信息_B::_C::_D::_E::_F::_G::${item.title}")
    }

    /**
     * Loads qwImg as a Bitmap and saves it to the gallery under "ufs" plus a random int, which can
     * be negative, e.g. "ufs-42". Only onResourceReady is overridden, so a failed load shows no
     * further toast.
     */
    fun saveImg() {
        ZToast.toast("保存图片中..")
        Glide.with(context!!)
                .asBitmap()
                .load(qwImg.get())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ZR.saveBmp2Gallery(context, resource, "ufs${Random().nextInt()}")
                        ZToast.toast("保存图片成功")
                    }
                })
    }

    /**
     * Bound to the name edit row built from member detail; submit and checkNull read it.
     */
    val name = ObservableField("")
    /**
     * Holds the phone number grouped for display, shared as the text of the phone row.
     */
    val mobileObservable = ObservableField("")
    /**
     * Visibility of the phone-change layout: the phone row's action shows it and cancel hides it.
     */
    val mobileLayoutObservable = ObservableInt(View.GONE)
    val toKeFuMobile = ObservableBoolean(false)
    /**
     * Visibility values for the four dialogs. onClick toggles the first two; the others are set
     * outside this class's click code.
     */
    val dialog1Observable = ObservableInt(View.GONE)
    val dialog2Observable = ObservableInt(View.GONE)
    val dialog3Observable = ObservableInt(View.GONE)
    val dialog4Observable = ObservableInt(View.GONE)

    val dialog3Content = ObservableField<SpannableStringBuilder>()

    val tipText = ObservableField<String>("")

    val qwImg = ObservableField<String>("")
    val qwTips = ObservableField<String>("")
    /**
     * Province-city-area tree, empty until a district fetch succeeds. Both qbShowCity and the city
     * row branch on whether it is empty.
     */
    val qbGetOauthDistrict2Data = mutableListOf<GeoInfoBean>()

    /**
     * Set only when the sample-info response carries both counts.
     */
    val availableText = ObservableField<SpannableStringBuilder?>()

    /**
     * The single request object that every row writes into and that submit sends.
     */
    val saveSamplingOrderRequest = SaveSamplingOrderRequest()
    /**
     * Snapshot taken after the member-detail prefill. checkNull compares the request with it when
     * KEY_34 is neither "去预约" nor "去修改".
     */
    var saveSamplingOrderRequestCopy = SaveSamplingOrderRequest()

    val productImg = ObservableField<String>("")

    /**
     * Builds the rows for occupations other than "17" and "15". With change false it appends after
     * the rows onRefresh just built, so the "城市区域" row must be last. With change true it first
     * clears the region, address and shop name, then cuts the list after that row.
     */
    private fun addNormal(change: Boolean = false) {
        if (change) {
            saveSamplingOrderRequest.provinceName = ""
            saveSamplingOrderRequest.cityName = ""
            saveSamplingOrderRequest.countyName = ""
            saveSamplingOrderRequest.province = ""
            saveSamplingOrderRequest.city = ""
            saveSamplingOrderRequest.county = ""
            saveSamplingOrderRequest.address = ""
            saveSamplingOrderRequest.restName = ""
            val firstOrNull = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "城市区域") }
            firstOrNull?.text1?.set("")
            // Positions are counted from 1, so start = index + 2 is the row just after "城市区域".
            // Example: 6 rows with that row at index 3 give start 5 and end 6, which removes
            // indices 4 and 5. If the row is missing, index -1 gives start 1 and every row is
            // removed.
            val indexOf = items.indexOf(firstOrNull)
            val start = indexOf + 2
            val end = items.size
            // 移除城市区域之后的所有条目
            var position = 0
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                position++
                iterator.next()
                if (position in start..end) {
                    iterator.remove()
                }
            }

            items.add(DemosChooseViewModel("", R.color.color_transparent, "餐厅名称", ObservableField(saveSamplingOrderRequest.restName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        } else {
            items.add(DemosChooseViewModel("", R.color.color_transparent, "餐厅名称", ObservableField(saveSamplingOrderRequest.restName), text1Color = R.color.color_1C1C1E, onClick = onClick))
            // "具体地址" is added only when the prefill supplied an address.
            if (!TextUtils.isEmpty(saveSamplingOrderRequest.address)) {
                items.add(DemosChooseViewModel("", R.color.color_F9F9F9, "具体地址", ObservableField(saveSamplingOrderRequest.address), text1Color = R.color.color_8F8F8F, mTextSize2 = 8, onClick = onClick))
            }
        }

    }

    /**
     * Builds the rows for occupation "17": an editable address plus birthday, channel, interest
     * and cooking frequency. With change true the matching request fields are cleared first;
     * either way the list is then cut after "城市区域".
     */
    private fun addLiek(change: Boolean = false) {
        val firstOrNull = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "城市区域") }
        if (change) {
            firstOrNull?.text1?.set("")
            saveSamplingOrderRequest.provinceName = ""
            saveSamplingOrderRequest.cityName = ""
            saveSamplingOrderRequest.countyName = ""
            saveSamplingOrderRequest.province = ""
            saveSamplingOrderRequest.city = ""
            saveSamplingOrderRequest.county = ""
            saveSamplingOrderRequest.birthDay = ""
            saveSamplingOrderRequest.address = ""
            saveSamplingOrderRequest.activityInfoGetMethodName = ""
            saveSamplingOrderRequest.activityInfoGetMethod.clear()
            saveSamplingOrderRequest.wantToKnowName = ""
            saveSamplingOrderRequest.wantToKnow.clear()
            saveSamplingOrderRequest.cookFrequency = ""
            saveSamplingOrderRequest.cookFrequencyName = ""
        } else {
            if (!TextUtils.isEmpty(memberDetailResponse.memberDetail.birth_year) &&
                    !TextUtils.isEmpty(memberDetailResponse.memberDetail.birth_month) &&
                    !TextUtils.isEmpty(memberDetailResponse.memberDetail.birth_day)) {
                // Joined without padding, so month 3 and day 7 give e.g. "1990-3-7".
                saveSamplingOrderRequest.birthDay = "${memberDetailResponse.memberDetail.birth_year}-${memberDetailResponse.memberDetail.birth_month}-${memberDetailResponse.memberDetail.birth_day}"
            } else {
                Logger.i("DemoGreyViewModel birthDay 返回为空")
            }
            saveSamplingOrderRequest.address = memberDetailResponse.memberDetail.address
            // The transform both collects each value into the request's list and returns its code,
            // so the joined string is the display text. Example: {code A, value 1} and {code B,
            // value 2} give "A B" and add "1" and "2".
            saveSamplingOrderRequest.activityInfoGetMethodName = memberDetailResponse.memberDetail.opt_activityInfo_getMethod.joinToString(separator = " ") {
                saveSamplingOrderRequest.activityInfoGetMethod.add(it.value)
                it.code
            }
            saveSamplingOrderRequest.wantToKnowName = memberDetailResponse.memberDetail.opt_wantToKnow.joinToString(separator = " ") {
                saveSamplingOrderRequest.wantToKnow.add(it.value)
                it.code
            }
            saveSamplingOrderRequest.cookFrequency = memberDetailResponse.memberDetail.opt_cook_freq.value
            saveSamplingOrderRequest.cookFrequencyName = memberDetailResponse.memberDetail.opt_cook_freq.code
        }
        val indexOf = items.indexOf(firstOrNull)
        val start = indexOf + 2
        val end = items.size
        // 移除城市区域之后的所有条目
        var position = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            position++
            iterator.next()
            if (position in start..end) {
                iterator.remove()
            }
        }

        // This row gets the same text and focus handlers as the name row, so typing an address
        // re-runs checkNull.
        items.add(DemosEditTextViewModel("具体地址", "请输入", ObservableField(saveSamplingOrderRequest.address), onTextChanged = onTextChanged, onForceChange = onFocusChange))

        items.add(DemosChooseViewModel("", R.color.color_transparent, "生日", ObservableField(saveSamplingOrderRequest.birthDay), text1Color = R.color.color_1C1C1E, onClick = onClick))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "了解渠道", ObservableField(saveSamplingOrderRequest.activityInfoGetMethodName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "想要了解", ObservableField(saveSamplingOrderRequest.wantToKnowName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "烹饪频率", ObservableField(saveSamplingOrderRequest.cookFrequencyName), text1Color = R.color.color_1C1C1E, onClick = onClick))

    }

    /**
     * Builds the rows for occupation "15". Unlike addLiek, the cut happens before the fields are
     * reset or prefilled, and the address row is added only on prefill, never after a change.
     */
    private fun addPifa(change: Boolean = false) {
        val firstOrNull1 = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "城市区域") }
        val indexOf = items.indexOf(firstOrNull1)
        val start = indexOf + 2
        val end = items.size
        // 移除城市区域之后的所有条目
        var position = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            position++
            iterator.next()
            if (position in start..end) {
                iterator.remove()
            }
        }

        if (change) {
            firstOrNull1?.text1?.set("")
            saveSamplingOrderRequest.restName = ""
            saveSamplingOrderRequest.provinceName = ""
            saveSamplingOrderRequest.cityName = ""
            saveSamplingOrderRequest.countyName = ""
            saveSamplingOrderRequest.province = ""
            saveSamplingOrderRequest.city = ""
            saveSamplingOrderRequest.county = ""
            saveSamplingOrderRequest.purchaseCategoryName = ""
            saveSamplingOrderRequest.purchaseCategory.clear()
            saveSamplingOrderRequest.flavourBrandName = ""
            saveSamplingOrderRequest.flavourBrand.clear()
            saveSamplingOrderRequest.purchaseFrequency = ""
            saveSamplingOrderRequest.purchaseFrequencyName = ""
            saveSamplingOrderRequest.customerNum = ""
            saveSamplingOrderRequest.customerNumName = ""
            saveSamplingOrderRequest.supplyRestTypeName = ""
            saveSamplingOrderRequest.supplyRestType.clear()
            saveSamplingOrderRequest.address = ""
        } else {
            saveSamplingOrderRequest.address = memberDetailResponse.memberDetail.address
            saveSamplingOrderRequest.purchaseCategoryName = memberDetailResponse.memberDetail.opt_pur_category.joinToString(separator = " ") {
                saveSamplingOrderRequest.purchaseCategory.add(it.value)
                it.code
            }
            saveSamplingOrderRequest.flavourBrandName = memberDetailResponse.memberDetail.opt_flavour_brand.joinToString(separator = " ") {
                saveSamplingOrderRequest.flavourBrand.add(it.value)
                it.code
            }
            saveSamplingOrderRequest.purchaseFrequency = memberDetailResponse.memberDetail.opt_pur_freq.value
            saveSamplingOrderRequest.purchaseFrequencyName = memberDetailResponse.memberDetail.opt_pur_freq.code
            saveSamplingOrderRequest.customerNum = memberDetailResponse.memberDetail.opt_customer_num.value
            saveSamplingOrderRequest.customerNumName = memberDetailResponse.memberDetail.opt_customer_num.code
            saveSamplingOrderRequest.supplyRestTypeName = memberDetailResponse.memberDetail.opt_supply_rest_type.joinToString(separator = " ") {
                saveSamplingOrderRequest.supplyRestType.add(it.value)
                it.code
            }
        }

        // The shop row comes right after "城市区域", which is what addAddressItem relies on when it
        // inserts the address row after it.
        items.add(DemosChooseViewModel("", R.color.color_transparent, "门店名称", ObservableField(saveSamplingOrderRequest.restName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        if (!change && !TextUtils.isEmpty(saveSamplingOrderRequest.address)) {
            items.add(DemosChooseViewModel("", R.color.color_F9F9F9, "具体地址", ObservableField(saveSamplingOrderRequest.address), text1Color = R.color.color_8F8F8F, mTextSize2 = 8, onClick = onClick))
        }

        items.add(DemosChooseViewModel("", R.color.color_transparent, "进货品类", ObservableField(saveSamplingOrderRequest.purchaseCategoryName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "经营品牌", ObservableField(saveSamplingOrderRequest.flavourBrandName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "月进货频率", ObservableField(saveSamplingOrderRequest.purchaseFrequencyName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "下游客户数", ObservableField(saveSamplingOrderRequest.customerNumName), text1Color = R.color.color_1C1C1E, onClick = onClick))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "供货餐厅", ObservableField(saveSamplingOrderRequest.supplyRestTypeName), text1Color = R.color.color_1C1C1E, onClick = onClick))

    }

    /**
     * Remembers whether the search was requested from "餐厅名称" while location permission was
     * missing.
     */
    var requestLocationIsCanting = false

    /**
     * 进入餐厅/公司搜索页
     * @param isCanting 是否是餐厅
     **/
    fun startDemoSearch(it: Context, isCanting: Boolean) {
        // The intent is built from the view model's context but started from the passed one. The
        // title extra is "餐厅名称" for the restaurant kind and "公司名称" otherwise.
        val intent = Intent(context, SearchCanTingOrCompanyActivity::class.java)
        intent.putExtra(CONST.IntentKey.KEY_19, true)
        intent.putExtra(CONST.IntentKey.KEY_28, true)
        intent.putExtra(CONST.IntentKey.KEY_25, isCanting)
        intent.putExtra(CONST.IntentKey.KEY_20, saveSamplingOrderRequest.occupation)
        intent.putExtra(CONST.IntentKey.KEY_22, saveSamplingOrderRequest.city)
        intent.putExtra(CONST.IntentKey.KEY_23, saveSamplingOrderRequest.county)
        intent.putExtra(CONST.IntentKey.KEY_26, if (isCanting) "餐厅名称" else "公司名称")
        it.startActivity(intent)
    }

    /**
     * For callers outside the view model; uses the kind stored by onClick.
     */
    fun activityStartDemoSearch(context: Context) {
        startDemoSearch(context, requestLocationIsCanting)
    }

    /**
     * Order matters: placeholder rows fill the list while the requests run, and the member-detail
     * callback later clears and rebuilds them.
     */
    override fun onRefresh() {
        super.onRefresh()
        tipText.set(getIntent().getStringExtra(CONST.IntentKey.KEY_33))
        items.add(DemosEditTextViewModel("您的姓名", "请输入", edFilterRegex = "^[\\u4e00-\\u9fa5a-zA-Z]+\$", edFilterToastMsg = "姓名只能输入中英文"))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "手机号码", ObservableField(""),"请输入"))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "您的职业", ObservableField(""),"请选择"))
        items.add(DemosChooseViewModel("", R.color.color_transparent, "城市区域", ObservableField(""),"请选择城市区域"))
        qbGetOauthDistrict2()
        // Geo info is fetched only when nothing is cached under "GEOINFOBEAN".
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFOBEAN", ""))) {
            Util.getGenInfoData()
            APIClient.getInstance().apiInterface.getAllVersion(BaseRequest()).enqueue(GeoInfoCallBack())
        }
        // id defaults to 0 when the extra is absent.
        val id = getIntent().getLongExtra(CONST.IntentKey.KEY_21, 0)
        val skuId = getIntent().getStringExtra(CONST.IntentKey.KEY_24)
        val data = ZR.getDataMap()
        data.put("id", id)
        data.put("sku", skuId)
        data.put("campaignCode", "900074")
        APIClient.getInstance().apiInterface.qbApplyCollarSample(data).enqueue(object : ZCallBack<RespBody<QbApplyCollarSample>>() {
            override fun callBack(response: RespBody<QbApplyCollarSample>) {
                // Does nothing on failure or without data, so tipText keeps the intent value.
                if (fail) return
                if (response.data != null) {
                    productImg.set(response.data.minProgramImage)
                    tipText.set(response.data.tips)

                    if (!TextUtils.isEmpty(response.data.samplingCount) &&
                            !TextUtils.isEmpty(response.data.allCount))
                        // Example: counts "2" and "5" produce "本月剩余预约试用 2 次（每月最多5次）".
                        availableText.set(SpannableStringUtils.getBuilder("本月剩余预约试用")
                                .append(" ")
                                .append("${response.data.samplingCount}")
                                .setForegroundColor(ContextCompat.getColor(context!!, R.color.color_ff652f))
                                .append(" ")
                                .append("次（每月最多${response.data.allCount}次）")
                                .create())
                }
            }
        })
        APIClient.getInstance().apiInterface.getMemberDetail(BaseRequest()).enqueue(object : ZCallBackWithProgress<RespBody<MemberDetailResponse>>() {
            override fun callBack(mData: RespBody<MemberDetailResponse>?) {
                if (fail) return
                // Drops the placeholder rows before the real ones are added.
                items.clear()
                // A missing body falls back to empty objects, so later reads see defaults instead
                // of a null data object.
                memberDetailResponse = mData?.data ?: MemberDetailResponse()
                val memberDetail = mData?.data?.memberDetail ?: MemberDetail()
                saveSamplingOrderRequest.sku = "$skuId"
                saveSamplingOrderRequest.skus = arrayListOf("$skuId")
                saveSamplingOrderRequest.name = memberDetail.nickname
                saveSamplingOrderRequest.campaignCode = "900074"
                saveSamplingOrderRequest.campaignName = "cheftalkapp"
                saveSamplingOrderRequest.memberId = ZPreference.getUserId()
                saveSamplingOrderRequest.tencentPoi = memberDetail.tencent_poi
                saveSamplingOrderRequest.restName = memberDetail.shop_name
                saveSamplingOrderRequest.address = memberDetail.address
                saveSamplingOrderRequest.tempPoi = memberDetail.temp_poi

                name.set(memberDetail.nickname)
                items.add(DemosEditTextViewModel("您的姓名", "请输入", name, edFilterRegex = "^[\\u4e00-\\u9fa5a-zA-Z]+\$", edFilterToastMsg = "姓名只能输入中英文", onTextChanged = onTextChanged, onForceChange = onFocusChange))
                var mobile = memberDetail.mobile
                if (!TextUtils.isEmpty(memberDetail.mobile)) {
                    // Groups 11 consecutive digits as 3-4-4, e.g. "12345678901" becomes "123 4567
                    // 8901". A string without such a run is left unchanged.
                    mobile = memberDetail.mobile.replace("(\\d{3})(\\d{4})(\\d{4})".toRegex(), "$1 $2 $3")
                }
                mobileObservable.set(mobile)
                items.add(DemosChooseViewModel("", R.color.color_transparent, "手机号码", mobileObservable, text1Color = R.color.color_1C1C1E, text2 = "修改", mTextSize2 = 8, onClick = onClick))

                // With no occupation, the row carries an empty CodeValueBean, so the guard in
                // onClick still lets its picker open.
                if (memberDetail.occupation == null || StringUtil.isEmpty(memberDetail.occupation.value)) {
                    items.add(DemosChooseViewModel(CodeValueBean(), R.color.color_transparent, "您的职业", ObservableField(""), text1Color = R.color.color_1C1C1E, onClick = onClick))
                } else {
                    saveSamplingOrderRequest.occupation = memberDetail.occupation.value
                    items.add(DemosChooseViewModel(memberDetail.occupation, R.color.color_transparent, "您的职业", ObservableField(memberDetail.occupation.code), text1Color = R.color.color_1C1C1E, onClick = onClick))
                }

                // The region row stays empty unless all three ids are present; qbShowCity then
                // fills it, possibly after a network call.
                if (TextUtils.isEmpty(memberDetail.city) || TextUtils.isEmpty(memberDetail.province) || TextUtils.isEmpty(memberDetail.country)) {
                    items.add(DemosChooseViewModel("", R.color.color_transparent, "城市区域", ObservableField(""), "请选择城市区域", onClick = onClick))
                } else {
                    items.add(DemosChooseViewModel("", R.color.color_transparent, "城市区域", ObservableField(""), text1Color = R.color.color_1C1C1E, onClick = onClick))
                    qbShowCity(memberDetail.province, memberDetail.city, memberDetail.country)
                }



                // At this point "城市区域" is the last row, as addNormal without change requires.
                when (saveSamplingOrderRequest.occupation) {
                    "17" -> {
                        addLiek()
                    }
                    "15" -> {
                        addPifa()
                    }
                    else -> {
                        addNormal()
                    }
                }

                saveSamplingOrderRequest.name = memberDetail.nickname
                Logger.i("saveSamplingOrderRequest = $saveSamplingOrderRequest")
                // checkNull runs after the snapshot, so the button reflects the prefilled state.
                saveSamplingOrderRequestCopy = saveSamplingOrderRequest.copy()
                Logger.i("saveSamplingOrderRequestCopy = $saveSamplingOrderRequestCopy")
                checkNull()
            }
        })

    }


    /**
     * Resolves province, city and area ids to names by matching addressId strings in the tree. It
     * writes both ids and names into the request and updates the region row. Any level that
     * doesn't match returns without changing anything.
     */
    private fun qbShowCity(province: String, city: String, country: String) {
        if (qbGetOauthDistrict2Data.isEmpty()) {
            // The tree is not loaded: fetch it, then call again, which now takes the lookup path.
            APIClient.getInstance().apiInterface.qbGetOauthDistrict2(BaseRequest()).enqueue(object : ZCallBack<RespBody<OauthDistrict2Response>>() {
                override fun callBack(response: RespBody<OauthDistrict2Response>?) {
                    // Any exception thrown while handling the response is printed and swallowed.
                    try {
                        if (fail || response == null || response.data.result.size <= 0)
                            return
                        qbGetOauthDistrict2Data.clear()
                        qbGetOauthDistrict2Data.addAll(response.data.result)
                        qbShowCity(province, city, country)
                        // The region of member detail arrives after the snapshot: it is part of it.
                        val r = saveSamplingOrderRequest
                        saveSamplingOrderRequestCopy = saveSamplingOrderRequestCopy.copy(province = r.province, city = r.city, county = r.county, provinceName = r.provinceName, cityName = r.cityName, countyName = r.countyName)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        } else {

            // Example: province "11" matches only a province whose addressId prints as "11".
            val indexOfProvince = qbGetOauthDistrict2Data.map { it.addressId.toString() }.indexOf(province)
            if (indexOfProvince == -1) {
                return
            }
            val indexOfCity = qbGetOauthDistrict2Data[indexOfProvince].child?.map { it.addressId.toString() }?.indexOf(city) ?: -1
            if (indexOfCity == -1) {
                return
            }
            val indexOfCountry = qbGetOauthDistrict2Data[indexOfProvince].child?.get(indexOfCity)?.child?.map { it.addressId.toString() }?.indexOf(country) ?: -1
            if (indexOfCountry == -1) {
                return
            }
            val provinceBean = qbGetOauthDistrict2Data[indexOfProvince]
            val cityBean = qbGetOauthDistrict2Data[indexOfProvince]?.child?.get(indexOfCity)
            val countyBean = qbGetOauthDistrict2Data[indexOfProvince]?.child?.get(indexOfCity)?.child?.get(indexOfCountry)
            saveSamplingOrderRequest.provinceName = provinceBean.name
            saveSamplingOrderRequest.cityName = cityBean?.name
            saveSamplingOrderRequest.countyName = countyBean?.name
            saveSamplingOrderRequest.province = provinceBean.addressId.toString()
            saveSamplingOrderRequest.city = cityBean?.addressId?.toString()
            saveSamplingOrderRequest.county = countyBean?.addressId?.toString()
            val choose = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "城市区域") }
            choose?.let {
                // Names are joined with single spaces, the same format the city picker writes.
                it.text1.set("${saveSamplingOrderRequest.provinceName} ${saveSamplingOrderRequest.cityName} ${saveSamplingOrderRequest.countyName}")
            }

        }

    }


    /**
     * Fetches the district tree into qbGetOauthDistrict2Data. When showCityPick is true, item must
     * be non-null, because the picker then opens for it.
     */
    private fun qbGetOauthDistrict2(showCityPick: Boolean = false, item: DemosChooseViewModel<*>? = null) {
        APIClient.getInstance().apiInterface.qbGetOauthDistrict2(BaseRequest()).enqueue(object : ZCallBack<RespBody<OauthDistrict2Response>>() {
            override fun callBack(response: RespBody<OauthDistrict2Response>?) {

                try {
                    if (fail || response == null || response.data.result.size <= 0)
                        return

                    qbGetOauthDistrict2Data.clear()
                    qbGetOauthDistrict2Data.addAll(response.data.result)
                    if (showCityPick) {
                        showCityPick(item!!)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    /**
     * Applies an existing shop picked on the search screen. Ids, names and tencentPoi come from
     * the record and tempPoi is cleared; chooseCreateCanTing does the reverse.
     */
    fun chooseCanTing(msg: ChooseCanTingMsg) {
        val gson = Gson()
        // Logs the record after a Gson round trip through CanTing, so only fields CanTing declares
        // appear.
        Logger.i("qqqqqq --" + gson.toJson(gson.fromJson(gson.toJson(msg.record), CanTing::class.java)))
        saveSamplingOrderRequest.province = msg.record.province
        saveSamplingOrderRequest.city = msg.record.city
        saveSamplingOrderRequest.county = msg.record.county
        saveSamplingOrderRequest.tencentPoi = msg.record.tencentPoi
        saveSamplingOrderRequest.provinceName = msg.record.provinceName
        saveSamplingOrderRequest.cityName = msg.record.cityName
        saveSamplingOrderRequest.countyName = msg.record.countyName
        val choose = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "城市区域") }
        choose?.let {
            it.text1.set("${saveSamplingOrderRequest.provinceName} ${saveSamplingOrderRequest.cityName} ${saveSamplingOrderRequest.countyName}")
        }

        saveSamplingOrderRequest.tempPoi = ""
        // Only "餐厅名称" is updated here; addAddressItem updates "门店名称" when the "供货餐厅" row exists.
        val choose2 = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "餐厅名称") }
        choose2?.let {
            it.text1.set(msg.record.name)
        }
        saveSamplingOrderRequest.restName = msg.record.name
        val choose3 = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "具体地址") }
        choose3?.let {
            it.text1.set(msg.record.address)
        }
        saveSamplingOrderRequest.address = msg.record.address
        addAddressItem()
    }

    /**
     * Applies a newly created shop. Ids are set first and names are taken from cityCountry when it
     * is given; qbShowCity then resolves the ids and overwrites the names when the tree matches.
     */
    fun chooseCreateCanTing(msg: ChooseCreateCanTingMsg) {
        saveSamplingOrderRequest.province = msg.canTing.provinceId
        saveSamplingOrderRequest.city = msg.canTing.cityId
        saveSamplingOrderRequest.county = msg.canTing.districtId

        // When non-empty, the first three entries are read as province, city and area names.
        if (msg.cityCountry.isNotEmpty()) {
            saveSamplingOrderRequest.provinceName = msg.cityCountry[0]
            saveSamplingOrderRequest.cityName = msg.cityCountry[1]
            saveSamplingOrderRequest.countyName = msg.cityCountry[2]
        }

        val choose = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "城市区域") }
        choose?.let {
            it.text1.set("${saveSamplingOrderRequest.provinceName} ${saveSamplingOrderRequest.cityName} ${saveSamplingOrderRequest.countyName}")
        }
        saveSamplingOrderRequest.restName = msg.canTing.shopName
        saveSamplingOrderRequest.address = msg.canTing.address
        saveSamplingOrderRequest.tempPoi = msg.canTing.temp_poi
        saveSamplingOrderRequest.shopPhoto = msg.canTing.shop_photo
        saveSamplingOrderRequest.category = msg.canTing.category
        // tencentPoi is cleared here, while tempPoi and the photo and category come from the
        // created shop.
        saveSamplingOrderRequest.tencentPoi = ""
        val choose2 = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "餐厅名称") }
        choose2?.let {
            it.text1.set(msg.canTing.shopName)
        }
        val choose3 = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "具体地址") }
        choose3?.let {
            it.text1.set(msg.canTing.address)
        }

        qbShowCity(msg.canTing.provinceId, msg.canTing.cityId, msg.canTing.districtId)
        addAddressItem()

    }


    /**
     * Places or updates the "具体地址" row. The "供货餐厅" row is added only by addPifa, so its presence
     * marks that layout, where the address row belongs right after "门店名称"; otherwise the row is
     * appended at the end.
     */
    private fun addAddressItem() {
        items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "供货餐厅") }?.let { _ ->
            val shopItem = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "门店名称") }
            shopItem?.apply {
                text1.set(saveSamplingOrderRequest.restName)
            }
            // This is a plain let, not ?.let, so the null case reaches the block and adds the row.
            items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "具体地址") }.let {
                if (it == null) {
                    // Example: with "门店名称" at index 4, the new row goes to index 5, ahead of
                    // "进货品类".
                    items.add(items.indexOf(shopItem) + 1, DemosChooseViewModel("", R.color.color_F9F9F9, "具体地址", ObservableField(saveSamplingOrderRequest.address), text1Color = R.color.color_8F8F8F, mTextSize2 = 8, onClick = onClick))
                } else {
                    it.text1.set(saveSamplingOrderRequest.address)
                }
            }
        } ?: run {
            items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.equals(it.title, "具体地址") }.let {
                if (it == null) {
                    items.add(DemosChooseViewModel("", R.color.color_F9F9F9, "具体地址", ObservableField(saveSamplingOrderRequest.address), text1Color = R.color.color_8F8F8F, mTextSize2 = 8, onClick = onClick))
                } else {
                    it.text1.set(saveSamplingOrderRequest.address)
                }
            }
        }
    }

    /**
     * Disables submit if any edit row's input or any choose row's text is empty, and that includes
     * optional rows. Otherwise submit is enabled only when agreeStatus is true. With a non-empty
     * KEY_34, "去预约" enables it, "去修改" disables it, and any other value enables it only when the
     * request differs from the snapshot.
     */
    fun checkNull() {
        val hasEmptyInput = items.filterIsInstance<DemosEditTextViewModel>().firstOrNull { TextUtils.isEmpty(it.input.get()) } != null
        val hasEmptyChoice = items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull { TextUtils.isEmpty(it.text1.get()) } != null
        if (hasEmptyInput || hasEmptyChoice) {
            buttonStatus.set(false)
        } else {
            var b = false
            if (agreeStatus.get() == true) {
                b = true
                // Before comparing, the address (for occupation "17") and the name are copied from
                // the edit rows into the request. Typed edits therefore count as changes, and
                // checking writes to the request as a side effect.
                val stringExtra = getIntent().getStringExtra(CONST.IntentKey.KEY_34)
                if (!TextUtils.isEmpty(stringExtra)) {
                    if (TextUtils.equals(saveSamplingOrderRequest.occupation, "17")) {
                        val firstOrNull = items.filterIsInstance<DemosEditTextViewModel>().firstOrNull { TextUtils.equals(it.title, "具体地址") }
                        firstOrNull?.apply {
                            saveSamplingOrderRequest.address = input.get()
                        }
                    }
                    saveSamplingOrderRequest.name = name.get()
                    when (stringExtra) {
                        "去预约" -> {
                            b = true
                        }
                        "去修改" -> {
                            b = false
                        }
                        else -> {
                            b = saveSamplingOrderRequest != saveSamplingOrderRequestCopy
                        }
                    }
                }
            }
            buttonStatus.set(b)
        }
    }


}
