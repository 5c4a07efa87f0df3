/*
 * Runs a sampling-order form shown as a list of edit-text and choose rows, and keeps a
 * SaveSamplingOrderRequest in step with what those rows show. onRefresh shows placeholder rows,
 * caches the region tree and fetches the member detail. When the detail arrives, it clears the
 * list, fills the request and rebuilds the common rows. It then calls addLiek, addPifa or
 * addNormal, chosen by occupation code, to append the rows that follow the "城市区域" row. Later
 * lookups find rows by their title string, so titles act as keys shared by all methods.
 * chooseCanTing and chooseCreateCanTing write a picked or created shop into the request and the
 * rows, and checkNull recomputes the submit button after each text change and photo upload.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCanTingMsg
import com.evvotia.cheftalk.activity.qb.module.demo.msg.ChooseCreateCanTingMsg
import com.evvotia.cheftalk.activity.qb.module.demo.request.SamplingAppealRequest
import com.evvotia.cheftalk.activity.qb.module.demo.request.SaveSamplingOrderRequest
import com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyActivity
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.base.BaseRequest
import com.evvotia.cheftalk.resp.CodeValueBean
import com.evvotia.cheftalk.resp.GeoInfoBean
import com.evvotia.cheftalk.resp.MemberDetail
import com.evvotia.cheftalk.resp.MemberDetailResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * Rows in items are found again by their Chinese titles, so changing a title string where a row is
 * built must be matched in every lookup that searches for it.
 */
class DemoGreyViewModel : BaseViewModel() {

    /**
     * Ordered row list bound to the list view. Its order matters because the occupation builders
     * cut every row after "城市区域" by position, and addAddressItem inserts relative to "门店名称".
     */
    val items = ObservableArrayList<Any>()
    /**
     * Binds each row class to its layout, all through binding variable id 1. Only these three
     * classes have a layout here.
     */
    val rvItems = OnItemBindClass<Any>()
        .map(ItemSpaceModel::class.java, 1, R.layout.qb_item_space)
        .map(DemosEditTextViewModel::class.java, 1, R.layout.qb_demo_edit_layout)
        .map(DemosChooseViewModel::class.java, 1, R.layout.qb_demo_choose_layout)
    /**
     * True only when checkNull finds every row filled and a license photo set.
     */
    val buttonStatus = ObservableField(false)
    /**
     * Mirrors whether samplingAppealRequest has a license photo. In this class it is set only by
     * checkNull.
     */
    val agreeStatus = ObservableField(false)
    /**
     * Passed to each edit row built with callbacks, so every keystroke re-runs checkNull and the
     * button follows the current input. The row and text arguments are ignored.
     */
    val onTextChanged: (v: Any, s: CharSequence) -> Unit = { v, s ->
        checkNull()
    }
    /**
     * Does nothing by default. It is a var, and rows capture its current value when they are
     * built, so reassigning it reaches only rows created afterward.
     */
    var onFocusChange: (v: Any?, b: Boolean) -> Unit = { _, _ -> }
    /**
     * Shared click handler for choose rows. Here it only sends an analytics event for
     * DemosChooseViewModel items and ignores anything else.
     */
    val onClick: (v: Any, view: View) -> Unit = { item, _ ->
        if (item is DemosChooseViewModel<*>) {
            gaOnClick(item)
        }
    }

    /**
     * Backs the "您的姓名" row built from the member detail. It is set to the nickname there and then
     * edited in place through that row.
     */
    val name = ObservableField("")
    /**
     * Holds the phone number grouped with spaces for display. The unformatted number stays in
     * saveSamplingOrderRequest.phone and moblie.
     */
    val mobileObservable = ObservableField("")
    val mobileLayoutObservable = ObservableInt(View.GONE)
    lateinit var timePickerView: TimePickerView
    lateinit var optionsOccupation: OptionsPickerView<String>

    /**
     * The one request object that every builder and chooser writes into. Rows are seeded from its
     * current fields, so a field must be set before its row is added.
     */
    val saveSamplingOrderRequest = SaveSamplingOrderRequest()

    /**
     * Only licensePhoto is used here: uploadImg writes it and checkNull reads it.
     */
    val samplingAppealRequest = SamplingAppealRequest()
    /**
     * Assigned in the member detail callback. addLiek and addPifa read it when change is false, so
     * calling them before that callback throws UninitializedPropertyAccessException.
     */
    lateinit var memberDetailResponse: MemberDetailResponse

    /**
     * Receives whatever adProduct returns as data, which can be null.
     */
    val productImg = ObservableField("")

    /**
     * Builds the event label by appending the clicked row's title to a fixed prefix. The !! throws
     * if the application reference is null.
     */
    internal fun gaOnClick(item: DemosChooseViewModel<*>) {
        (Application.APP.get()!! as Application)
            .sentEvent("ChefTalk_AccountException_ChefApp_900074", "Input",
                "A::基本信息_B::_C::_D::_E::_F::_G::" + item.title)
    }

    /**
     * Builds the rows for occupations other than "15" and "17". With change false it only appends
     * "餐厅名称" and "具体地址" from the request. With change true it first clears the request's region
     * and shop fields and the "城市区域" text, removes every row after that row, then re-adds the name
     * row and lets addAddressItem append the address row.
     */
    internal fun addNormal(change: Boolean = false) {
        if (change) {
            saveSamplingOrderRequest.provinceName = ""
            saveSamplingOrderRequest.cityName = ""
            saveSamplingOrderRequest.countyName = ""
            saveSamplingOrderRequest.province = ""
            saveSamplingOrderRequest.city = ""
            saveSamplingOrderRequest.county = ""
            saveSamplingOrderRequest.address = ""
            saveSamplingOrderRequest.restName = ""
            val chooseAddress = items.filterIsInstance<DemosChooseViewModel<*>>()
                .firstOrNull { TextUtils.equals(it.title, "城市区域") }
            chooseAddress?.text1?.set("")
            // indexOf is 0-based while position below counts from 1, so adding 2 removes every row
            // whose index is past the city row. Example: city row at index 3 gives 5, so positions
            // 5 and 6 (indices 4 and 5) go. With no city row, indexOf gives -1, the bound is 1,
            // and every row is removed.
            val oldAddressIndex = items.indexOf(chooseAddress) + 2
            // position never exceeds size, so the upper bound never spares a row.
            val size = items.size
            // remove every item after the city row
            var position = 0
            // Removing through the iterator lets rows be dropped while walking the list without a
            // concurrent modification error.
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                position++
                iterator.next()
                if (oldAddressIndex <= position && position <= size) {
                    iterator.remove()
                }
            }
            items.add(
                DemosEditTextViewModel(
                    "餐厅名称",
                    "请输入",
                    ObservableField(saveSamplingOrderRequest.restName),
                    onTextChanged = onTextChanged,
                    onFocusChange = onFocusChange
                )
            )
            // The address row was removed above, so addAddressItem appends a fresh one after the
            // name row. No "经营品牌" row exists in this layout, so its plain branch runs.
            addAddressItem()
        } else {
            // First build: both rows are seeded from the restName and address set in the member
            // detail callback.
            items.add(
                DemosEditTextViewModel(
                    "餐厅名称",
                    "请输入",
                    ObservableField(saveSamplingOrderRequest.restName),
                    onTextChanged = onTextChanged,
                    onFocusChange = onFocusChange
                )
            )
            items.add(
                DemosEditTextViewModel(
                    "具体地址",
                    "请输入",
                    ObservableField(saveSamplingOrderRequest.address),
                    onTextChanged = onTextChanged,
                    onFocusChange = onFocusChange
                )
            )
        }
    }

    /**
     * Builds the rows for occupation "17": address, birthday and three choice rows follow "城市区域".
     * change true clears the request's region, birthday and choice fields; change false copies
     * them from the stored member detail.
     */
    internal fun addLiek(change: Boolean = false) {
        // Found before the rows after it are cut, and it survives the cut because only later rows
        // are removed.
        val chooseAddress = items.filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { TextUtils.equals(it.title, "城市区域") }
        if (change) {
            chooseAddress?.text1?.set("")
            saveSamplingOrderRequest.provinceName = ""
            saveSamplingOrderRequest.cityName = ""
            saveSamplingOrderRequest.countyName = ""
            saveSamplingOrderRequest.province = ""
            saveSamplingOrderRequest.city = ""
            saveSamplingOrderRequest.county = ""
            saveSamplingOrderRequest.birthDay = ""
            saveSamplingOrderRequest.address = ""
            saveSamplingOrderRequest.activityInfoGetMethodName = ""
            // Value lists are emptied along with their display names, so a later pick starts from
            // nothing.
            saveSamplingOrderRequest.activityInfoGetMethod.clear()
            saveSamplingOrderRequest.wantToKnowName = ""
            saveSamplingOrderRequest.wantToKnow.clear()
            saveSamplingOrderRequest.cookFrequency = ""
            saveSamplingOrderRequest.cookFrequencyName = ""
        } else {
            with(memberDetailResponse.memberDetail) {
                // Birthday is set only when all three parts are present. Otherwise the request
                // keeps whatever birthDay it already held.
                if (!TextUtils.isEmpty(birth_year) && !TextUtils.isEmpty(birth_month)
                    && !TextUtils.isEmpty(birth_day)
                ) {
                    // Parts are joined without padding, so year 1990, month 5 and day 3 give
                    // "1990-5-3".
                    saveSamplingOrderRequest.birthDay = "$birth_year-$birth_month-$birth_day"
                } else {
                    Logger.i("DemoGreyViewModel birthDay 返回为空")
                }
                saveSamplingOrderRequest.address = address
                // Each entry's value is appended to activityInfoGetMethod while its code becomes
                // the display text. Entries (code "A", value "1") and (code "B", value "2") give
                // "A B" and add "1" and "2" to the list. The list is not cleared in this branch,
                // so the values add to what it held.
                saveSamplingOrderRequest.activityInfoGetMethodName =
                    opt_activityInfo_getMethod.joinToString(separator = " ") {
                        saveSamplingOrderRequest.activityInfoGetMethod.add(it.value)
                        it.code
                    }
                saveSamplingOrderRequest.wantToKnowName =
                    opt_wantToKnow.joinToString(separator = " ") {
                        saveSamplingOrderRequest.wantToKnow.add(it.value)
                        it.code
                    }
                // Single-choice frequency keeps value for the request and code for display, the
                // same split as the multi-choice fields above.
                saveSamplingOrderRequest.cookFrequency = opt_cook_freq.value
                saveSamplingOrderRequest.cookFrequencyName = opt_cook_freq.code
            }
        }
        // Same cut as in addNormal. It runs after the branch, so both paths rebuild the tail from
        // the request fields just set.
        val oldAddressIndex = items.indexOf(chooseAddress) + 2
        val size = items.size
        // remove every item after the city row
        var position = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            position++
            iterator.next()
            if (oldAddressIndex <= position && position <= size) {
                iterator.remove()
            }
        }

        // Rows are appended in display order. Each text1 is a new field seeded from the request,
        // so later request changes do not reach these rows unless a row is updated.
        items.add(
            DemosEditTextViewModel(
                "具体地址",
                "请输入",
                ObservableField(saveSamplingOrderRequest.address),
                onTextChanged = onTextChanged,
                onFocusChange = onFocusChange
            )
        )
        // item is an empty string for these rows; onClick acts on any DemosChooseViewModel
        // whatever its item.
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "生日",
                text1 = ObservableField(saveSamplingOrderRequest.birthDay),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "了解渠道",
                text1 = ObservableField(saveSamplingOrderRequest.activityInfoGetMethodName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "想要了解",
                text1 = ObservableField(saveSamplingOrderRequest.wantToKnowName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "烹饪频率",
                text1 = ObservableField(saveSamplingOrderRequest.cookFrequencyName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
    }

    /**
     * Builds the rows for occupation "15": shop name, address and five choice rows follow "城市区域".
     * Unlike the other builders, it cuts the tail before resetting or copying the request fields,
     * and change true also clears restName.
     */
    internal fun addPifa(change: Boolean = false) {
        val chooseAddress = items.filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { TextUtils.equals(it.title, "城市区域") }
        // Same 1-based bound as in addNormal; with no city row every row is removed.
        val oldAddressIndex = items.indexOf(chooseAddress) + 2
        val size = items.size
        // remove every item after the city row
        var position = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            position++
            iterator.next()
            if (oldAddressIndex <= position && position <= size) {
                iterator.remove()
            }
        }

        if (change) {
            chooseAddress?.text1?.set("")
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
            // Copies the multi-choice fields with the same value-to-list and code-to-name split as
            // addLiek, written with a labelled return.
            with(memberDetailResponse.memberDetail) {
                saveSamplingOrderRequest.address = address
                saveSamplingOrderRequest.purchaseCategoryName =
                    opt_pur_category.joinToString(separator = " ") {
                        saveSamplingOrderRequest.purchaseCategory.add(it.value)
                        return@joinToString it.code
                    }
                saveSamplingOrderRequest.flavourBrandName =
                    opt_flavour_brand.joinToString(separator = " ") {
                        saveSamplingOrderRequest.flavourBrand.add(it.value)
                        return@joinToString it.code
                    }
                saveSamplingOrderRequest.purchaseFrequency = opt_pur_freq.value
                saveSamplingOrderRequest.purchaseFrequencyName = opt_pur_freq.code
                saveSamplingOrderRequest.customerNum = opt_customer_num.value
                saveSamplingOrderRequest.customerNumName = opt_customer_num.code
                saveSamplingOrderRequest.supplyRestTypeName =
                    opt_supply_rest_type.joinToString(separator = " ") {
                        saveSamplingOrderRequest.supplyRestType.add(it.value)
                        return@joinToString it.code
                    }
            }
        }
        // Titled "门店名称" rather than "餐厅名称", so the choose methods do not fill it directly.
        // addAddressItem sets it from restName instead.
        items.add(
            DemosEditTextViewModel(
                "门店名称",
                "请输入",
                ObservableField(saveSamplingOrderRequest.restName),
                onTextChanged = onTextChanged,
                onFocusChange = onFocusChange
            )
        )
        // Called before "经营品牌" is added, so addAddressItem takes its plain branch and appends
        // "具体地址" right after the shop name row. Later calls find "经营品牌" and use the wholesale
        // branch.
        addAddressItem()
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "进货品类",
                text1 = ObservableField(saveSamplingOrderRequest.purchaseCategoryName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "经营品牌",
                text1 = ObservableField(saveSamplingOrderRequest.flavourBrandName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "月进货频率",
                text1 = ObservableField(saveSamplingOrderRequest.purchaseFrequencyName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "下游客户数",
                text1 = ObservableField(saveSamplingOrderRequest.customerNumName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "供货餐厅",
                text1 = ObservableField(saveSamplingOrderRequest.supplyRestTypeName),
                textColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
    }

    /**
     * Opens the search with the flag stored in requestLocationIsCanting.
     */
    fun activityStartDemoSearch(context: Context) {
        startDemoSearch(context, requestLocationIsCanting)
    }

    /**
     * Picks whether the search label reads "餐厅名称" or "公司名称"; false by default.
     */
    var requestLocationIsCanting = false

    /**
     * Passes the request's current occupation, city and county so the search can be scoped, plus a
     * label chosen by isCanting.
     */
    fun startDemoSearch(it: Context, isCanting: Boolean) {
        val intent = Intent(context, SearchCanTingOrCompanyActivity::class.java)
        intent.putExtra(CONST.IntentKey.KEY_19, true)
        intent.putExtra(CONST.IntentKey.KEY_28, false)
        intent.putExtra(CONST.IntentKey.KEY_25, isCanting)
        intent.putExtra(CONST.IntentKey.KEY_20, saveSamplingOrderRequest.occupation)
        intent.putExtra(CONST.IntentKey.KEY_22, saveSamplingOrderRequest.city)
        intent.putExtra(CONST.IntentKey.KEY_23, saveSamplingOrderRequest.county)
        intent.putExtra(CONST.IntentKey.KEY_26, if (isCanting) "餐厅名称" else "公司名称")
        it.startActivity(intent)
    }

    /**
     * Shows placeholder rows, then fires three independent requests. Only the member detail
     * callback rebuilds the list; the region and product callbacks touch only the cache and
     * productImg.
     */
    override fun onRefresh() {
        super.onRefresh()
        // Placeholder rows have no callbacks and are thrown away by items.clear() once the member
        // detail arrives.
        items.add(
            DemosEditTextViewModel(
                "您的姓名",
                "请输入"
            )
        )
        items.add(
            DemosChooseViewModel(
                item = "",
                title = "手机号码",
                text1 = ObservableField(""),
                text2 = "请输入"
            )
        )
        val occupation = ObservableField("")
        items.add(DemosChooseViewModel(item = "", title = "您的职业", text1 = occupation, text2 = "请选择"))
        val addressField = ObservableField("")
        items.add(DemosChooseViewModel(item = "", title = "城市区域", text1 = addressField, text2 = "请选择城市区域"))
        // The cached region tree is what chooseCanTing and chooseCreateCanTing search. If this
        // call fails or has not returned, their lookups find nothing and the names become null.
        APIClient.getInstance().apiInterface.getAllProvinceBean(BaseRequest())
            .enqueue(object : ZCallBackWithProgress<RespBody<List<GeoInfoBean>>>() {
                override fun callBack(mData: RespBody<List<GeoInfoBean>>?) {
                    // fail comes from the callback base; on failure the cache keeps its previous
                    // content.
                    if (fail) return
                    // cache the region tree used to resolve province, city and district ids
                    ZPreference.pref.edit().putString("GEOINFOBEAN", Gson().toJson(mData?.data)).apply()
                }
            })
        // Defaults to 0 when the extra is absent; it is sent to adProduct as productId.
        val pvid = intent.getLongExtra(CONST.IntentKey.KEY_21, 0)
        // May be null, in which case toString below stores the text "null" as sku.
        val skuId = intent.getStringExtra(CONST.IntentKey.KEY_24)
        APIClient.getInstance().apiInterface.getMemberDetail(BaseRequest())
            .enqueue(object : ZCallBackWithProgress<RespBody<MemberDetailResponse>>() {
                override fun callBack(mData: RespBody<MemberDetailResponse>?) {
                    if (fail) return
                    // Drops the placeholders so rows are rebuilt in a fixed order: name, phone,
                    // occupation, city region, then the occupation tail.
                    items.clear()
                    // Falls back to empty objects when the body is null, so the code below reads
                    // default fields rather than null.
                    memberDetailResponse = mData?.data ?: MemberDetailResponse()
                    val memberDetail = mData?.data?.memberDetail ?: MemberDetail()
                    saveSamplingOrderRequest.sku = skuId.toString()
                    saveSamplingOrderRequest.skus = arrayListOf(skuId.toString())
                    saveSamplingOrderRequest.name = memberDetail.nickname
                    saveSamplingOrderRequest.phone = memberDetail.mobile
                    saveSamplingOrderRequest.campaignCode = "900074"
                    saveSamplingOrderRequest.campaignName = "cheftalkapp"
                    saveSamplingOrderRequest.memberId = ZPreference.getUserId()
                    saveSamplingOrderRequest.tencentPoi = memberDetail.tencent_poi
                    saveSamplingOrderRequest.restName = memberDetail.shop_name
                    saveSamplingOrderRequest.address = memberDetail.address
                    // Both POI fields are copied here. A later choose call clears one of them,
                    // depending on whether an existing or a created shop is picked.
                    saveSamplingOrderRequest.tempPoi = memberDetail.temp_poi
                    saveSamplingOrderRequest.moblie = memberDetail.mobile
                    // Binds the shared name field, so typing updates name and triggers checkNull.
                    items.add(
                        DemosEditTextViewModel(
                            title = "您的姓名",
                            name = "请输入",
                            input = name.apply { set(memberDetail.nickname) },
                            onTextChanged = onTextChanged,
                            onFocusChange = onFocusChange
                        )
                    )
                    var mobile: String? = memberDetail.mobile
                    if (!TextUtils.isEmpty(memberDetail.mobile)) {
                        // Groups an 11-digit run as 3-4-4 for display, so "12345678901" becomes
                        // "123 4567 8901". A number that does not match is shown unchanged.
                        mobile = mobile!!.replace(Regex("(\\d{3})(\\d{4})(\\d{4})"), "$1 $2 $3")
                    }
                    mobileObservable.set(mobile)
                    // The row shows "修改" and hides its arrow. Its click, like every choose row
                    // here, only sends the analytics event.
                    items.add(
                        DemosChooseViewModel(
                            item = "",
                            title = "手机号码",
                            text1 = mobileObservable,
                            textColor = R.color.color_1C1C1E,
                            text3 = "修改",
                            showArrow = View.GONE,
                            onClick = onClick
                        )
                    )
                    // 批发 (15), 猎客 (17)
                    if (memberDetail.occupation != null && !StringUtil.isEmpty(memberDetail.occupation.value)) {
                        // occupation decides which tail is built below, so it must be set before
                        // that choice.
                        saveSamplingOrderRequest.occupation = memberDetail.occupation.value
                        items.add(
                            DemosChooseViewModel(
                                title = "您的职业",
                                text1 = ObservableField(memberDetail.occupation.code),
                                item = memberDetail.occupation,
                                textColor = R.color.color_1C1C1E,
                                onClick = onClick
                            )
                        )
                    } else {
                        // Without a stored occupation, the row starts empty with a blank
                        // CodeValueBean as item. This keeps the button disabled until an
                        // occupation is chosen.
                        items.add(
                            DemosChooseViewModel(
                                item = CodeValueBean(),
                                title = "您的职业",
                                text1 = ObservableField(""),
                                textColor = R.color.color_1C1C1E,
                                onClick = onClick
                            )
                        )
                    }
                    // All three names must be present for the region to be prefilled. The ids are
                    // copied with them, and the country fields feed county.
                    if (!TextUtils.isEmpty(memberDetail.cityName) &&
                        !TextUtils.isEmpty(memberDetail.provinceName) &&
                        !TextUtils.isEmpty(memberDetail.countryName)
                    ) {
                        saveSamplingOrderRequest.provinceName = memberDetail.provinceName
                        saveSamplingOrderRequest.cityName = memberDetail.cityName
                        saveSamplingOrderRequest.countyName = memberDetail.countryName
                        saveSamplingOrderRequest.province = memberDetail.province
                        saveSamplingOrderRequest.city = memberDetail.city
                        saveSamplingOrderRequest.county = memberDetail.country
                        items.add(
                            DemosChooseViewModel(
                                item = "",
                                title = "城市区域",
                                text1 = ObservableField("${memberDetail.provinceName} ${memberDetail.cityName} ${memberDetail.countryName}"),
                                textColor = R.color.color_1C1C1E,
                                onClick = onClick
                            )
                        )
                    } else {
                        // An empty region row keeps checkNull from enabling the button until a
                        // region is set.
                        items.add(
                            DemosChooseViewModel(
                                item = "",
                                title = "城市区域",
                                text1 = ObservableField(""),
                                onClick = onClick,
                                text2 = "请选择城市区域"
                            )
                        )
                    }
                    // Any occupation other than "17" or "15", including an empty one, gets the
                    // normal tail.
                    if (TextUtils.equals(saveSamplingOrderRequest.occupation, "17")) {// 猎客
                        addLiek()
                    } else if (TextUtils.equals(saveSamplingOrderRequest.occupation, "15")) {
                        // 批发
                        addPifa()
                    } else {
                        addNormal()
                    }
                    // Run once after building, so the button reflects prefilled data without
                    // waiting for a keystroke.
                    checkNull()
                }
            })

        // Unlike the two calls above, this callback does not check fail and sets productImg from
        // whatever data arrives, null included.
        val map = ZR.getDataMap()
        map["productId"] = pvid
        APIClient.getInstance().apiInterface.adProduct(map)
            .enqueue(object : ZCallBackWithProgress<RespBody<String>>() {
                override fun callBack(mData: RespBody<String>?) {
                    productImg.set(mData?.data)
                    Logger.i("adProduct = ${mData?.data}")
                }
            })
    }

    /**
     * Applies a shop picked from search. It copies the region ids and tencentPoi, clears tempPoi,
     * and fills the "餐厅名称" and "具体地址" rows. It then resolves region names from the cached tree and
     * refreshes the address rows.
     */
    fun chooseCanTing(msg: ChooseCanTingMsg) {
        saveSamplingOrderRequest.province = msg.record.province
        saveSamplingOrderRequest.city = msg.record.city
        saveSamplingOrderRequest.county = msg.record.county
        saveSamplingOrderRequest.tencentPoi = msg.record.tencentPoi
        saveSamplingOrderRequest.tempPoi = ""
        items.filterIsInstance<DemosEditTextViewModel>()
            .firstOrNull { TextUtils.equals(it.title, "餐厅名称") }?.input?.set(msg.record.name)
        saveSamplingOrderRequest.restName = msg.record.name
        items.filterIsInstance<DemosEditTextViewModel>()
            .firstOrNull { TextUtils.equals(it.title, "具体地址") }?.input?.set(msg.record.address)
        // Reads the tree cached by onRefresh. The parsed list may be null, which the null-checked
        // calls below pass along.
        val geoInfoBeanType = object : TypeToken<List<GeoInfoBean?>?>() {}.type
        val list = Gson().fromJson<List<GeoInfoBean>>(
            ZPreference.pref.getString("GEOINFOBEAN", ""),
            geoInfoBeanType
        )
        // Walks province, then city, then district by id. Each id must parse with toInt, or
        // NumberFormatException is thrown. A miss at any level leaves that name and every deeper
        // name null.
        val firstOrNull = list?.firstOrNull { geoInfoBean ->
            return@firstOrNull geoInfoBean.proviceId == msg.record.province.toInt()
        }
        val city = firstOrNull?.child?.firstOrNull { geoInfoCity ->
            return@firstOrNull geoInfoCity.cityId == msg.record.city.toInt()
        }
        val dis = city?.child?.firstOrNull { geoInfoCity ->
            return@firstOrNull geoInfoCity.districtsId == msg.record.county.toInt()
        }
        Logger.i("选择附件餐厅 开始根据 id 查找 省市区 ${firstOrNull?.provice} - ${city?.city} - ${dis?.districts}")
        // Null names are stored as null, and the string template below shows each as "null" in the
        // region row.
        saveSamplingOrderRequest.provinceName = firstOrNull?.provice
        saveSamplingOrderRequest.cityName = city?.city
        saveSamplingOrderRequest.countyName = dis?.districts
        items.filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { TextUtils.equals(it.title, "城市区域") }?.text1?.set(
                "${saveSamplingOrderRequest.provinceName} ${saveSamplingOrderRequest.cityName} ${saveSamplingOrderRequest.countyName}"
            )
        // Set after the "具体地址" row was filled directly and before addAddressItem, which reads it
        // again for the row.
        saveSamplingOrderRequest.address = msg.record.address
        addAddressItem()
    }

    /**
     * Applies a newly created shop, much like chooseCanTing. It clears tencentPoi instead of
     * tempPoi and also copies phone, photo and category. phone becomes the shop's number, while
     * moblie keeps the member's.
     */
    fun chooseCreateCanTing(msg: ChooseCreateCanTingMsg) {
        saveSamplingOrderRequest.province = msg.canTing.provinceId
        saveSamplingOrderRequest.city = msg.canTing.cityId
        saveSamplingOrderRequest.county = msg.canTing.districtId
        saveSamplingOrderRequest.restName = msg.canTing.shopName
        saveSamplingOrderRequest.address = msg.canTing.address
        saveSamplingOrderRequest.tempPoi = msg.canTing.temp_poi
        saveSamplingOrderRequest.phone = msg.canTing.phone
        saveSamplingOrderRequest.shopPhoto = msg.canTing.shop_photo
        saveSamplingOrderRequest.category = msg.canTing.category
        saveSamplingOrderRequest.tencentPoi = ""
        items.filterIsInstance<DemosEditTextViewModel>()
            .firstOrNull { TextUtils.equals(it.title, "餐厅名称") }?.input?.set(msg.canTing.shopName)
        items.filterIsInstance<DemosEditTextViewModel>()
            .firstOrNull { TextUtils.equals(it.title, "具体地址") }?.input?.set(msg.canTing.address)
        val geoInfoBeanType = object : TypeToken<List<GeoInfoBean?>?>() {}.type
        val list = Gson().fromJson<List<GeoInfoBean>>(
            ZPreference.pref.getString("GEOINFOBEAN", ""),
            geoInfoBeanType
        )
        // Ids arrive as strings and go through toInt, with the same exception and null rules as in
        // chooseCanTing.
        val firstOrNull = list?.firstOrNull { geoInfoBean ->
            return@firstOrNull geoInfoBean.proviceId == msg.canTing.provinceId.toInt()
        }
        val city = firstOrNull?.child?.firstOrNull { geoInfoCity ->
            return@firstOrNull geoInfoCity.cityId == msg.canTing.cityId.toInt()
        }
        val dis = city?.child?.firstOrNull { geoInfoCity ->
            return@firstOrNull geoInfoCity.districtsId == msg.canTing.districtId.toInt()
        }
        Logger.i("创建餐厅 开始根据 id 查找 省市区 ${firstOrNull?.provice} - ${city?.city} - ${dis?.districts}")
        saveSamplingOrderRequest.provinceName = firstOrNull?.provice
        saveSamplingOrderRequest.cityName = city?.city
        saveSamplingOrderRequest.countyName = dis?.districts
        items.filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { TextUtils.equals(it.title, "城市区域") }?.text1?.set(
                "${saveSamplingOrderRequest.provinceName} ${saveSamplingOrderRequest.cityName} ${saveSamplingOrderRequest.countyName}"
            )
        addAddressItem()
    }

    /**
     * Keeps one "具体地址" row in step with the request. A "经营品牌" row marks the "15" layout, where the
     * address must sit right after "门店名称"; in other layouts it is appended at the end.
     */
    private fun addAddressItem() {
        val firstOrNull = items.filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { TextUtils.equals(it.title, "经营品牌") }
        if (firstOrNull != null) {// 批发
            val name = items.filterIsInstance<DemosEditTextViewModel>()
                .firstOrNull { TextUtils.equals(it.title, "门店名称") }
            // The shop name goes into "门店名称" here because the choose methods only fill "餐厅名称".
            name?.input?.set(saveSamplingOrderRequest.restName)
            val address = items.filterIsInstance<DemosEditTextViewModel>()
                .firstOrNull { TextUtils.equals(it.title, "具体地址") }
            if (address == null) {
                // If no "门店名称" row exists, indexOf gives -1 and the address row is inserted at
                // index 0.
                items.add(
                    items.indexOf(name) + 1,
                    DemosEditTextViewModel(
                        "具体地址",
                        "请输入",
                        ObservableField(saveSamplingOrderRequest.address),
                        onTextChanged = onTextChanged,
                        onFocusChange = onFocusChange
                    )
                )
            } else {
                address.input.set(saveSamplingOrderRequest.address)
            }
            // Returning here keeps the plain path below from adding a second address row.
            return
        }
        val address = items.filterIsInstance<DemosEditTextViewModel>()
            .firstOrNull { TextUtils.equals(it.title, "具体地址") }
        if (address == null) {
            items.add(
                DemosEditTextViewModel(
                    "具体地址",
                    "请输入",
                    ObservableField(saveSamplingOrderRequest.address),
                    onTextChanged = onTextChanged,
                    onFocusChange = onFocusChange
                )
            )
        } else {
            address.input.set(saveSamplingOrderRequest.address)
        }
    }

    /**
     * A row counts as empty when its text is null or empty. Choose rows are checked through text1,
     * so a row showing only its text2 hint still counts as empty. Example: all rows filled but no
     * license photo gives agreeStatus false and so buttonStatus false.
     */
    fun checkNull() {
        val hasEditTextNull = items.filterIsInstance<DemosEditTextViewModel>()
            .map { it.input.get() }.any { TextUtils.isEmpty(it) }
        val hasChooseNull = items.filterIsInstance<DemosChooseViewModel<*>>()
            .map { it.text1.get() }.any { TextUtils.isEmpty(it) }
        agreeStatus.set(!TextUtils.isEmpty(samplingAppealRequest.licensePhoto))
        // agreeStatus was set on the line above, so get() returns a non-null Boolean here.
        buttonStatus.set(!hasEditTextNull && !hasChooseNull && agreeStatus.get()!!)
    }

    /**
     * Stores the uploaded photo URL and recomputes the button, since the photo is one of its
     * conditions.
     */
    fun uploadImg(imageUrl: String) {
        samplingAppealRequest.licensePhoto = imageUrl
        checkNull()
    }
}
