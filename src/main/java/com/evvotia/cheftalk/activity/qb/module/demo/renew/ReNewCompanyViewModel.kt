/*
 * Drives a data-bound form for resubmitting a company record, which arrives as a NewCanTingRequest
 * intent extra and is edited in place. The rows are view models in items, and rvItems maps each
 * row class to its layout. onRefresh reads the request and adds the name row. initChooseView then
 * appends the region, phone, address and type rows once city data is available, either already
 * stored or freshly fetched. Text edits, photo uploads and type choices all call checkNull, which
 * decides whether submit is enabled. The submit click copies row values back into the request,
 * validates address and phone, encrypts the phone and posts updateNewShop.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.renew

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.activity.qb.module.tencentMap.TencentMapCreateCanTingActivity
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.base.BaseRequest
import com.evvotia.cheftalk.resp.Child
import com.evvotia.cheftalk.resp.GeoInfoBaseBean
import com.evvotia.cheftalk.resp.NewCanTingRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.NoDoubleClickUtils
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.qbGetCityJson
import java.util.regex.Pattern
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import com.evvotia.cheftalk.request.CantingTypeRequest
import com.evvotia.cheftalk.resp.CantingType

class ReNewCompanyViewModel : BaseViewModel() {

    /**
     * Rows appear in the order they are added: name, then region, phone, address and type. Rows
     * are looked up later by their title text, so a title must match exactly wherever it is
     * searched for.
     */
    val items = ObservableArrayList<Any>()
    val rvItems = OnItemBindClass<Any>()

    //初始化adapter
    init {
        rvItems.map(
            ItemSpaceModel::class.java,
            1,
            R.layout.qb_item_space
        )
        rvItems.map(
            DemosEditTextViewModel::class.java,
            1,
            R.layout.qb_demo_edit_layout
        )

        rvItems.map(
            DemosChooseViewModel::class.java,
            1,
            R.layout.qb_demo_choose_layout
        )
    }

    /**
     * Assigned in onRefresh and read by checkNull, onClick, uploadImg, onPickMapPoi and
     * initChooseView, so any of these called before onRefresh throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newCanTingRequest: NewCanTingRequest

    /**
     * Submit-enabled flag; it is written only by checkNull and stays false until checkNull first
     * runs.
     */
    val buttonStatus: ObservableField<Boolean> = ObservableField(false)

    /**
     * True only while the request holds a non-empty shop_photo; checkNull recomputes it on every
     * call, so it is not a user toggle.
     */
    val agreeStatus: ObservableField<Boolean> = ObservableField(false)
    val tipMsg: ObservableField<String> = ObservableField("你提交的公司名称不规范，请修改后重新提交，如：德克士（X路店）。")

    override fun onRefresh() {
        super.onRefresh()

        // The non-null cast throws if the NEW_CANTING extra is absent, so the screen must always
        // be started with it.
        newCanTingRequest =
            getIntent().getSerializableExtra("NEW_CANTING") as NewCanTingRequest
        // The default tipMsg text is kept unless the request carries a non-empty audit message.
        if (!TextUtils.isEmpty(newCanTingRequest.auditMessage))
            tipMsg.set(newCanTingRequest.auditMessage)

        // The name row is added before any city data is checked, so it is present even when the
        // region and later rows never load.
        items.add(
            DemosEditTextViewModel(
                "公司名称",
                "请输入",
                ObservableField(newCanTingRequest.shopName),
                onTextChanged = onTextChanged
            )
        )

        val list = qbGetCityJson()
        if (!list.isNullOrEmpty()) {
            initChooseView(list)
        } else {
            // City data is not stored yet, so it is fetched, saved to preferences under
            // GEOINFOBEAN, and then read back through qbGetCityJson before the rows are built.
            APIClient.getInstance().apiInterface.getAllVersion(BaseRequest())
                .enqueue(object : ZCallBack<RespBody<GeoInfoBaseBean>>() {
                    override fun callBack(response: RespBody<GeoInfoBaseBean>?) {
                        try {
                            // On failure, a null body or an empty result, no further rows are
                            // added and the form keeps only the name row.
                            if (!fail && response != null && response.data != null && !response.data.result.isEmpty()) {
                                ZPreference.put("GEOINFOBEAN", Gson().toJson(response.data.result))
                                val list1 = qbGetCityJson()
                                initChooseView(list1)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    /**
     * 编辑框逻辑判定
     */
    val onTextChanged: (Any, CharSequence) -> Unit = { _: Any, s: CharSequence ->
        checkNull()
    }

    /**
     * 判断页面根据元素为空状态修改button可点状态
     */
    fun checkNull() {
        // A row counts as empty when its text is null or "". For example, a filled name with an
        // empty phone makes hasEmptyInput true, and buttonStatus becomes false.
        val hasEmptyInput = items.filterIsInstance<DemosEditTextViewModel>().any {
            TextUtils.isEmpty(it.input.get())
        }
        // The type row starts with an empty text1, so submit stays disabled until a type is picked
        // or restored from the saved category.
        val hasEmptyChoice = items.filterIsInstance<DemosChooseViewModel<*>>().any {
            TextUtils.isEmpty(it.text1.get())
        }

        agreeStatus.set(!TextUtils.isEmpty(newCanTingRequest.shop_photo))
        // Submit needs every row filled and a photo. With all rows filled but shop_photo empty,
        // agreeStatus is false and so is buttonStatus.
        buttonStatus.set(!(hasEmptyInput || hasEmptyChoice || agreeStatus.get() != true))
    }

    /**
     * Rebuilt on every type-row click. The picker's own submit and cancel buttons refer to this
     * property, and it is assigned before the picker can be shown.
     */
    lateinit var optionsOccupation: OptionsPickerView<String>
    /**
     * Filled by the type request started in initChooseView. Each successful response appends to
     * the list, and it is never cleared here.
     */
    val companyTypeList: MutableList<Child> = ArrayList()
    /**
     * 选择框逻辑判定
     */
    val onClick: (Any, View) -> Unit = onClick@{ item: Any, view: View ->
        when (view.id) {
            R.id.view13 -> {
                // Repeated taps are dropped so that updateNewShop is not posted twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return@onClick
                }
                items.filterIsInstance<DemosEditTextViewModel>().find {
                    TextUtils.equals(
                        it.title,
                        "公司名称"
                    )
                }?.let {
                    // The name is written into the request before validation runs, so a later
                    // failed check still leaves the new name in the request object.
                    newCanTingRequest.setShopName("${it.input.get()}")
                }
                items.filterIsInstance<DemosEditTextViewModel>().find {
                    TextUtils.equals(
                        it.title,
                        "公司地址"
                    )
                }?.let {
                    // The address must match as a whole. The trailing group may repeat zero times,
                    // so in effect any text containing one of the listed road characters passes.
                    // For example, 中山路 passes and 中山 fails with a toast.
                    if (!Pattern.matches(
                            ".*(路|道|街|街道|巷|乡|村|镇).*(\\w+(号|弄|组|幢|栋|座)|\\d+米)*",
                            "${it.input.get()}"
                        )
                    ) {
                        ZToast.toast("地址格式为：XX（路|道|街|街道|巷|乡|村|镇）XX（号|弄|组|幢|栋|座）")
                        return@onClick
                    }
                    newCanTingRequest.setAddress("${it.input.get()}")
                }
                items.filterIsInstance<DemosEditTextViewModel>().find {
                    TextUtils.equals(
                        it.title,
                        "公司电话"
                    )
                }?.let {
                    // Numbers starting with 1 must be exactly 11 characters. Numbers starting with
                    // 0 must be 11 to 13 characters, with the first hyphen at index 3 or 4. For
                    // example, 010-12345678 passes and 01012345678 fails. Any other first digit
                    // skips these checks.
                    val phoneNumber = it.input.get() ?: ""

                    if (phoneNumber.startsWith("1") && phoneNumber.length != 11) {
                        ZToast.toast("请输入正确的手机号")
                        return@onClick
                    }
                    if (phoneNumber.startsWith("0")) {
                        if (phoneNumber.length in 11..13){
                            if (phoneNumber.indexOf("-") != -1 && (phoneNumber.indexOf("-") == 3 || phoneNumber.indexOf(
                                    "-"
                                ) == 4)){

                            } else {
                                ZToast.toast("固话格式为：[区号]-[固定电话]")
                                return@onClick
                            }
                        } else {
                            ZToast.toast("固话格式为：[区号]-[固定电话]")
                            return@onClick
                        }
                    }
                    try {
                        // The phone is sent encrypted with the key stored under
                        // CONST.PrefKey.SecretKey. If encryption throws, the trace is printed and
                        // the request keeps its previous phone value, but the save still proceeds.
                        newCanTingRequest.setPhone(
                            com.evvotia.cheftalk.util.AESUtils.encrypt(
                                "${it.input.get()}",
                                ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                APIClient.getInstance().apiInterface.updateNewShop(newCanTingRequest)
                    .enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
                        override fun callBack(mData: RespBody<String>?) {
                            // Only on success does the screen close. When KEY_19 is set,
                            // DemoActivity is opened first, with KEY_21 (0 when absent) and KEY_24
                            // copied from the incoming intent.
                            if (!fail) {
                                ZToast.toast("保存成功")
                                if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_19, false)) {
                                    val demoIntent = Intent(context, DemoActivity::class.java)
                                    demoIntent.putExtra(
                                        CONST.IntentKey.KEY_21,
                                        getIntent().getLongExtra(CONST.IntentKey.KEY_21, 0)
                                    )
                                    demoIntent.putExtra(
                                        CONST.IntentKey.KEY_24,
                                        getIntent().getStringExtra(CONST.IntentKey.KEY_24)
                                    )
                                    context?.let {
                                        it.startActivity(demoIntent)
                                    }
                                }
                                finish()
                            }
                        }
                    })
            }
            else -> {
                // All other clicks come from choose rows and are dispatched by the row title.
                if (item is DemosChooseViewModel<*>) {
                    when (item.title) {
                        "公司类型" -> {
                            // 选择类型
                            optionsOccupation = OptionsPickerBuilder(
                                context
                            ) { option1, option2, option3, view ->
                                // 设置分类名称
                                val child = companyTypeList.getOrNull(option1) ?: return@OptionsPickerBuilder
                                newCanTingRequest.setCategory(child.fullName)
                                // 设置显示名称
                                item.text1.set(child.name)
                                checkNull()
                            }
                                .setLayoutRes(R.layout.pickerview_ios_options) { v ->
                                    val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                                    tvTitle.text = "公司类型"
                                    val btnSubmit = v.findViewById<View>(R.id.btnSubmit)
                                    btnSubmit.setOnClickListener {
                                        // returnData delivers the current wheel positions to the
                                        // selection callback above, and then the picker is closed.
                                        optionsOccupation.returnData()
                                        optionsOccupation.dismiss()
                                    }
                                    val btnCancel = v.findViewById<View>(R.id.btnCancel)
                                    btnCancel.setOnClickListener { optionsOccupation.dismiss() }
                                }
                                .setTextColorCenter(Color.BLACK)
                                .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                                .build()
                            // The pre-selection is the position of the saved category among the
                            // fullName values, and -1 when it is not in the list.
                            optionsOccupation.setSelectOptions(
                                companyTypeList.map { it.fullName }.indexOf(newCanTingRequest.category)
                            )
                            optionsOccupation.setPicker(companyTypeList.map { it.name })
                            optionsOccupation.show()
                        }

                        "城市区域" -> {
                            // 选择城市
                            context?.let {
                                // The map screen opens only from an Activity context, and only
                                // when judgePermission returns true for the location permissions.
                                if (it is Activity) {
                                    if (MyPermissionUtil.getPermissionUtil().judgePermission(
                                            it,
                                            4,
                                            *CONST.permissionLocation
                                        )
                                    ) {
                                        startActivity(TencentMapCreateCanTingActivity::class.java)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传网络图片地址
     */
    fun uploadImg(imageUrl: String) {
        // Setting a photo can turn agreeStatus, and so the submit button, on or off, which is why
        // checkNull follows.
        newCanTingRequest.shop_photo = imageUrl

        checkNull()
    }

    /**
     * 地址选择
     */
    fun onPickMapPoi(addressIdStrings: String, cityName: String, addressStr: String) {
        // Expects at least three space-separated ids in province, city, district order. For
        // example, "11 1101 110105" sets the three ids in that order, while fewer than three parts
        // throws IndexOutOfBoundsException.
        val ids = addressIdStrings.split(" ")
        newCanTingRequest.provinceId = ids[0]
        newCanTingRequest.cityId = ids[1]
        newCanTingRequest.districtId = ids[2]
        // The region row shows cityName, and the address row is overwritten with addressStr from
        // the map pick.
        items.filterIsInstance<DemosChooseViewModel<*>>()
            .find { TextUtils.equals(it.title, "城市区域") }?.text1?.set(cityName)
        items.filterIsInstance<DemosEditTextViewModel>()
            .find { TextUtils.equals(it.title, "公司地址") }?.input?.set(addressStr)
    }
}

/**
 * Builds the remaining rows from the province tree: each province holds cities, and each city
 * holds areas. It then starts the company-type request that fills companyTypeList.
 */
fun  ReNewCompanyViewModel.initChooseView(provinceList: List<QBJsonBean>) {
    val cityList = provinceList.map { it.city }
    val villageList = cityList.map { cityList ->
        cityList.map { it.area }
    }

    // The saved province, city and district ids are looked up in the list. indexOfFirst gives -1 on
    // no match, and the region row is then left empty.
    val options1 = provinceList.indexOfFirst {
        TextUtils.equals(
            it.id, newCanTingRequest.provinceId
        )
    }
    // getOrNull turns a -1 index into null, so a missing province cascades to -1 for the city and
    // the district instead of throwing.
    val options2 = cityList.getOrNull(options1)?.indexOfFirst {
        TextUtils.equals(
            it.id, newCanTingRequest.cityId
        )
    } ?: -1
    val options3 = villageList.getOrNull(options1)?.getOrNull(options2)?.indexOfFirst {
        TextUtils.equals(
            it.id, newCanTingRequest.districtId
        )
    } ?: -1

    val province = provinceList.getOrNull(options1)?.name
    val city = cityList.getOrNull(options1)?.getOrNull(options2)?.name
    val district = villageList.getOrNull(options1)?.getOrNull(options2)?.getOrNull(options3)?.name


    // The region text is filled only when the district resolves. If the province and city match
    // but the district does not, options3 is -1 and the row starts empty.
    items.add(
        DemosChooseViewModel(
            "",
            text1 = ObservableField(
                if (options3 == -1) "" else "$province $city $district"
            ), title = "城市区域", text1Color = R.color.color_1C1C1E, onClick = onClick
        )
    )

    items.add(
        DemosEditTextViewModel(
            title = "公司电话",
            hint = "请输入",
            input = ObservableField(newCanTingRequest.phone),
            inputType = InputType.TYPE_CLASS_NUMBER,
            onTextChanged = onTextChanged
        )
    )

    items.add(
        DemosEditTextViewModel(
            title = "公司地址",
            hint = "请输入",
            input = ObservableField(newCanTingRequest.address),
            onTextChanged = onTextChanged
        )
    )

    // The type row starts blank and is filled when the type list arrives below.
    items.add(
        DemosChooseViewModel(
            "",
            title = "公司类型",
            text1 = ObservableField(),
            text1Color = R.color.color_1C1C1E,
            onClick = onClick
        )
    )

    // Run once the rows exist. Because the type row is still blank at this point, submit stays
    // disabled.
    checkNull()

    var apiInterface = APIClient.getInstance().apiInterface
    var request  = CantingTypeRequest()
    request.occupation = "15"
    var call = apiInterface.getRestrautType(request)
    call.enqueue(object : ZCallBackWithProgress<RespBody<List<CantingType>>>() {
        override fun callBack(mData: RespBody<List<CantingType>>?) {
            try {
                if (!fail) {
                    // collect the sub types of every returned category
                    mData?.data?.forEach { companyTypeList.addAll(it.child) }
                    items.filterIsInstance<DemosChooseViewModel<*>>().find { TextUtils.equals(it.title,"公司类型") }?.apply {
                        if (companyTypeList.isNotEmpty()){

                            // When no entry's fullName matches the saved category, the row stays
                            // blank. When the list is empty, the raw category string is shown
                            // instead, so checkNull can still see a value.
                            companyTypeList.find { TextUtils.equals(it.fullName,newCanTingRequest.category)}?.let {
                                text1.set(it.name?: "")

                            }

                        }else{
                            text1.set(newCanTingRequest.category)
                        }
                        checkNull()
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    })
}
