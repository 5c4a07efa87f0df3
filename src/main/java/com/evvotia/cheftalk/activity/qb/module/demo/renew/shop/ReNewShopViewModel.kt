/*
 * Backs an edit form for a restaurant record carried in as a NewCanTingRequest, showing its fields
 * as a bound list of edit and choose rows and writing edits back before saving. onRefresh loads
 * the record, adds the name row, then calls initChooseView with a region list that comes from
 * qbGetCityJson or, if that is empty, from a fetch. initChooseView adds the region, phone, address
 * and type rows and fills the type row once a type request returns. Every change reruns checkNull,
 * which enables the save button. The save click validates the address and phone, encrypts the
 * phone and posts the record.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.renew.shop

import android.text.InputType
import android.text.TextUtils

import androidx.databinding.ObservableField

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.renew.QBJsonBean
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.CantingTypeRequest
import com.evvotia.cheftalk.resp.CantingType
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity
import com.evvotia.cheftalk.activity.qb.module.tencentMap.TencentMapCreateCanTingActivity
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.request.base.BaseRequest
import com.evvotia.cheftalk.resp.GeoInfoBaseBean
import com.evvotia.cheftalk.resp.NewCanTingRequest
import com.evvotia.cheftalk.util.AESUtils
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.NoDoubleClickUtils
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.qbGetCityJson
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import java.util.regex.Pattern

/**
 * Appends the region, phone, address and type rows after the name row, so it must run after
 * onRefresh has set newCanTingRequest. It resolves the stored province, city and district ids into
 * the three index levels of provinceList.
 */
fun ReNewShopViewModel.initChooseView(provinceList: List<QBJsonBean>) {
    val cityList = provinceList.map { it.city }
    val villageList = cityList.map { cityList ->
        cityList.map { it.area }
    }

    // indexOfFirst gives -1 on no match. A region id that is not found leaves its name empty.
    val options1 = provinceList.indexOfFirst {
        TextUtils.equals(
            it.id, newCanTingRequest.provinceId
        )
    }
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

    // If the province id is missing, options1 is -1, every getOrNull call yields null, and all
    // three names become "". The region row is then empty, so checkNull keeps saving disabled.
    val province = provinceList.getOrNull(options1)?.name ?: ""
    val city = cityList.getOrNull(options1)?.getOrNull(options2)?.name ?: ""
    val district = villageList.getOrNull(options1)?.getOrNull(options2)?.getOrNull(options3)?.name ?: ""


    // Blank levels are dropped before joining. A record with only a province and a city shows
    // something like "广东省 深圳市", with no trailing space.
    items.add(
        DemosChooseViewModel(
            "",
            text1 = ObservableField(
                listOf(province, city, district).filter { it.isNotEmpty() }.joinToString(" ")
            ), title = "餐厅区域", text1Color = R.color.color_1C1C1E, onClick = onClick
        )
    )

    // This and the next row rerun checkNull on every keystroke through onTextChanged. Only the
    // name row also gets the focus callback.
    items.add(
        DemosEditTextViewModel(
            title = "餐厅电话",
            hint = "请输入",
            input = ObservableField(newCanTingRequest.phone),
            inputType = InputType.TYPE_CLASS_NUMBER,
            onTextChanged = onTextChanged
        )
    )

    items.add(
        DemosEditTextViewModel(
            title = "餐厅地址",
            hint = "请输入",
            input = ObservableField(newCanTingRequest.address),
            onTextChanged = onTextChanged
        )
    )

    // Starts with an empty text1, which the type request below fills asynchronously. Until then
    // this row keeps checkNull from enabling the save button.
    items.add(
        DemosChooseViewModel(
            "",
            title = "餐厅类型",
            text1 = ObservableField(),
            text1Color = R.color.color_1C1C1E,
            onClick = onClick
        )
    )


    // The list of types depends on the record's occupation, so this request cannot be made before
    // newCanTingRequest is loaded.
    var apiInterface = APIClient.getInstance().apiInterface
    var request  = CantingTypeRequest()
    request.occupation = newCanTingRequest.occupation.toString()
    var call = apiInterface.getRestrautType(request)
    call.enqueue(object : ZCallBackWithProgress<RespBody<List<CantingType>>>() {
        override fun callBack(mData: RespBody<List<CantingType>>?) {
            try {
                if (!fail) {
                    // Appends the response to shopTypeList without clearing it. A null body or
                    // null data adds nothing.
                    shopTypeList.addAll((mData?.data as MutableList<CantingType>?)?: emptyList())
                    items.filterIsInstance<DemosChooseViewModel<*>>().find { TextUtils.equals(it.title,"餐厅类型") }?.apply {
                        if (shopTypeList.isEmpty()) {
                            text1.set(newCanTingRequest.category)
                        }else{
                            // Looks through every child type of every parent for one whose
                            // fullName equals the stored category, and shows its short name. If
                            // none matches, first throws, the catch below prints the stack trace,
                            // and the row stays empty.
                            shopTypeList.map { it.child }.flatten().apply {
                                first {TextUtils.equals(it.fullName, newCanTingRequest.category) }.apply {
                                    text1.set(name)
                                }
                            }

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

/**
 * Holds the form's rows, their bind map, the button state and the record being edited. The record
 * and shopTypeList are shared by the row callbacks, the pickers and the save request.
 */
class ReNewShopViewModel: BaseViewModel() {


    val items = ObservableArrayList<Any>()
    /**
     * Maps each row class to its layout under binding variable id 1. Any other class put into
     * items has no layout mapped here.
     */
    val rvItems = OnItemBindClass<Any>()
        .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        .map(DemosEditTextViewModel::class.java, 1, R.layout.qb_demo_edit_layout)
        .map(DemosChooseViewModel::class.java, 1, R.layout.qb_demo_choose_layout)


    /**
     * Enables the save button. Only checkNull sets it.
     */
    val buttonStatus = ObservableField(false)

    /**
     * True once a shop photo URL is on the record. checkNull derives it, so setting it elsewhere
     * is overwritten on the next check.
     */
    val agreeStatus = ObservableField(false)

    /**
     * Default notice text. onRefresh replaces it with the record's auditMessage when that message
     * is non-empty.
     */
    val tipMsg = ObservableField("你提交的餐厅名称不规范，请修改后重新提交，如：德克士（X路店）。")

    val onTextChanged: (Any, CharSequence) -> Unit = { item, cs ->
        checkNull()
    }

    /**
     * Highlights the stroke of the focused edit row and restores the grey stroke on blur.
     */
    var onFocusChange: (Any, Boolean) -> Unit = { item, b ->
        if (item is DemosEditTextViewModel) {
            if (b) item.strokeColor.set(R.color.color_FA6E3D)
            else item.strokeColor.set(R.color.color_ffcecece)
        }
        Logger.i("onFocusChange -- $item $b")
    }

    /**
     * Rebuilt on every type-row click. The submit and cancel handlers in the custom layout read
     * this field, so it must be assigned before they can fire.
     */
    lateinit var optionsOccupation: OptionsPickerView<String>

    /**
     * Saving is allowed only when no edit row has empty input, no choose row has empty text1, and
     * a photo is set. For example, with all rows filled but shop_photo empty, agreeStatus is false
     * and buttonStatus is false.
     */
    fun checkNull(): Unit {

        val hasEmptyInput = items
            .filterIsInstance<DemosEditTextViewModel>()
            .any { item ->
                item?.let {
                    return@let TextUtils.isEmpty(it.input.get())
                } ?: true
            }
        val hasEmptyChoice = items
            .filterIsInstance<DemosChooseViewModel<*>>()
            .any { item ->
                item?.let {
                    return@let TextUtils.isEmpty(it.text1.get())
                } ?: true
            }

        agreeStatus.set(!TextUtils.isEmpty(newCanTingRequest.shop_photo))

        buttonStatus.set(!(hasEmptyInput || hasEmptyChoice || agreeStatus.get() != true))

    }

    /**
     * Handles the save view (R.id.view13) and clicks on the type and region rows. The click label
     * lets a failed check leave the whole handler before any request is sent.
     */
    val onClick: (Any, View) -> Unit = click@{ item, view ->
        if (view.id == R.id.view13) { //保存
            if (!NoDoubleClickUtils.isDoubleClick()) {

                // Copies the name into the record. Region and category are already written by
                // onPickMapPoi and the type picker.
                items.filterIsInstance<DemosEditTextViewModel>().firstOrNull { item->
                    TextUtils.equals(item.title, "餐厅名称")
                }?.let {
                    newCanTingRequest.setShopName(it.input.get().toString())
                }

                items.filterIsInstance<DemosEditTextViewModel>().firstOrNull { item->
                    TextUtils.equals(item.title, "餐厅地址")
                }?.let {
                    // Pattern.matches must cover the whole input, but the leading .* and the
                    // optional repeated suffix mean any text containing one of 路道街巷乡村镇 passes. For
                    // example, "中山路5号" passes and "中山5号" fails.
                    val regex = ".*(路|道|街|街道|巷|乡|村|镇).*(\\w+(号|弄|组|幢|栋|座)|\\d+米)*"
                    if (!Pattern.matches(regex, it.input.get().toString())) {
                        ZToast.toast("地址格式为：XX（路|道|街|街道|巷|乡|村|镇）XX（号|弄|组|幢|栋|座）")
                        return@click
                    }
                    newCanTingRequest.setAddress(it.input.get().toString())
                }

                items.filterIsInstance<DemosEditTextViewModel>().firstOrNull { item->
                    TextUtils.equals(item.title, "餐厅电话")
                }?.let {
                    // Numbers starting with "1" must be exactly 11 characters long. Numbers
                    // starting with other digits, and an empty input, skip both checks.
                    var phone = it.input.get()?:""
                    if (phone.startsWith("1") && phone.length != 11) {
                        ZToast.toast("请输入正确的手机号")
                        return@click
                    }
                    // Landlines need 11 to 13 characters with the first '-' at index 3 or 4. For
                    // example, "010-12345678" has 12 characters with '-' at 3 and passes, while
                    // "01012345678" has no dash and is rejected.
                    if (phone.startsWith("0")) {
                        if (11 <= phone.length && phone.length < 14) {
                            if (phone.indexOf("-") != -1 &&
                                (phone.indexOf("-") == 3 || phone.indexOf("-") == 4)) {

                            } else {
                                ZToast.toast("固话格式为：[区号]-[固定电话]")
                                return@click
                            }
                        } else {
                            ZToast.toast("固话格式为：[区号]-[固定电话]")
                            return@click
                        }
                    }
                    // Encrypts the phone with the key stored under CONST.PrefKey.SecretKey. If
                    // encryption throws, the record keeps its previous phone value and the save
                    // still proceeds.
                    try {
                        val secretKeyFromPref = ZPreference.pref.getString(CONST.PrefKey.SecretKey, "")
                        newCanTingRequest.setPhone(AESUtils.encrypt(it.input.get().toString(), secretKeyFromPref))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Sends the whole record. On success, it optionally opens DemoActivity, forwarding
                // the KEY_21 and KEY_24 extras when the KEY_19 flag is true, and then finishes.
                APIClient.getInstance().apiInterface.updateNewShop(newCanTingRequest)
                    .enqueue(object : ZCallBackWithProgress<RespBody<String>?>() {
                        override fun callBack(t: RespBody<String>?) {
                            if (!fail) {
                                ZToast.toast("保存成功")
                                if (getIntent().getBooleanExtra(CONST.IntentKey.KEY_19, false)) {
                                    val demoIntent = Intent(context, DemoActivity::class.java)
                                    demoIntent.putExtra(CONST.IntentKey.KEY_21, getIntent().getLongExtra(CONST.IntentKey.KEY_21, 0))
                                    demoIntent.putExtra(CONST.IntentKey.KEY_24, getIntent().getStringExtra(CONST.IntentKey.KEY_24))
                                    context?.startActivity(demoIntent)
                                }
                                finish()
                            }
                        }
                    })
            }
        } else {
            if (item is DemosChooseViewModel<*>) {
                if (item.title == "餐厅类型") {
                    // The picker reports a parent index and a child index into shopTypeList. The
                    // record stores the child's fullName, while the row shows its short name.
                    optionsOccupation = OptionsPickerBuilder(context) { options1: Int, options2: Int, options3: Int, v: View? ->
                        val chi = shopTypeList[options1].child[options2]
                        newCanTingRequest.setCategory(chi.fullName)
                        item.text1.set(chi.name)
                        checkNull()
                    }
                        .setLayoutRes(R.layout.pickerview_ios_options
                        ) { v: View ->
                            val btnSubmit = v.findViewById<View>(R.id.btnSubmit)
                            (v.findViewById<View>(R.id.tvTitle) as TextView).text = "餐厅类型"

                            // returnData passes the current wheel positions to the listener given
                            // to the builder, which updates the record and the row.
                            btnSubmit.setOnClickListener {
                                optionsOccupation.returnData()
                                optionsOccupation.dismiss()
                            }
                            v.findViewById<View>(R.id.btnCancel).setOnClickListener { optionsOccupation.dismiss() }
                        }
                        .setTextColorCenter(Color.BLACK)
                        .setDividerColor((Application.APP.get() as Application).getColor(R.color.color_transparent))
                        .build()
                    val shops = shopTypeList.map { cType ->
                        cType.name
                    }
                    val details = shopTypeList.map { item->
                        item.child.map { child ->
                            child.name
                        }
                    }
                    // Preselects the last child whose fullName equals the stored category. With no
                    // match, it falls back to 0,0.
                    var indexChoose = 0
                    var index1Choose = 0
                    shopTypeList.forEachIndexed { index, cantingType ->
                        cantingType.child.forEachIndexed { index1, cantingChild ->
                            if (TextUtils.equals(cantingChild.fullName, newCanTingRequest.category)) {
                                indexChoose = index
                                index1Choose = index1
                            }
                        }
                    }
                    optionsOccupation.setSelectOptions(indexChoose, index1Choose)
                    optionsOccupation.setPicker(shops, details)
                    optionsOccupation.show()
                } else if (item.title == "餐厅区域") {
                    // Opens the map screen only when the context is an Activity and the location
                    // permission check, with request code 4, passes.
                    context?.let { it1 ->
                        if (it1 is Activity) {
                            if (MyPermissionUtil.getPermissionUtil().judgePermission(it1,
                                    4, *CONST.permissionLocation)) {
                                startActivity(TencentMapCreateCanTingActivity::class.java)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Records the uploaded photo URL. This can change agreeStatus and the save button.
     */
    fun uploadImg(imageUrl: String) {
        this@ReNewShopViewModel.newCanTingRequest.setShop_photo(imageUrl)
        checkNull()
    }

    /**
     * Expects addressIdStrings to hold at least three space-separated ids, for province, city and
     * district in that order. Fewer than three throws on the index access.
     */
    fun onPickMapPoi(addressIdStrings: String, cityName: String, addressStr: String) {
        val idArr = addressIdStrings.split(" ")
        this@ReNewShopViewModel.newCanTingRequest.setProvinceId(idArr[0])
        this@ReNewShopViewModel.newCanTingRequest.setCityId(idArr[1])
        this@ReNewShopViewModel.newCanTingRequest.setDistrictId(idArr[2])

        val dcvm = items
            .filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { item ->
                TextUtils.equals(item.title, "餐厅区域")
            }
        // Shows only cityName in the region row, not the joined province, city and district text
        // that initChooseView builds.
        dcvm?.text1?.set(cityName)

        val decvm = items
            .filterIsInstance<DemosEditTextViewModel>()
            .firstOrNull { item ->
                TextUtils.equals(item.title, "餐厅地址")
            }
        decvm?.input?.set(addressStr)
    }

    /**
     * Set only in onRefresh from the "NEW_CANTING" extra. Any access before that, including by
     * initChooseView, throws.
     */
    lateinit var newCanTingRequest: NewCanTingRequest

    override fun onRefresh() {
        super.onRefresh()
        newCanTingRequest = getIntent().getSerializableExtra("NEW_CANTING") as NewCanTingRequest
        if (!TextUtils.isEmpty(newCanTingRequest.auditMessage)) {
            tipMsg.set(newCanTingRequest.auditMessage)
        }

        // Added before initChooseView runs, so the name row is always first in the list.
        items.add(DemosEditTextViewModel("餐厅名称", "请输入", ObservableField(newCanTingRequest.getShopName()), onTextChanged = onTextChanged, onForceChange = onFocusChange))

        val qbBeans = qbGetCityJson()
        // A null or empty cached region list triggers a fetch. initChooseView then runs only if
        // that response has a non-empty result.
        if (qbBeans?.isNotEmpty() == true) {
            initChooseView(qbBeans)
        } else {
            val baseRequest = BaseRequest()
            APIClient.getInstance().apiInterface.getAllVersion(baseRequest)
                .enqueue(object: ZCallBack<RespBody<GeoInfoBaseBean>?>(){
                    override fun callBack(response: RespBody<GeoInfoBaseBean>?) {
                        try {
                            if (!fail) {
                                if (response != null && response.data != null && response.data?.result?.isNotEmpty() == true) {
                                    val gson: Gson = Gson()
                                    // Stores the fetched result as JSON under "GEOINFOBEAN" and
                                    // then calls qbGetCityJson again to get the parsed list.
                                    ZPreference.put("GEOINFOBEAN", gson.toJson(response.data?.result))
                                    val qbBeans1 = qbGetCityJson()
                                    initChooseView(qbBeans1)
                                }
                            }
                        } catch(e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    /**
     * Parent and child restaurant types from the type request. Both the type picker and the
     * type-row label index into it.
     */
    val shopTypeList = ArrayList<CantingType>()

}
