/*
 * Builds and maintains a form of rows shown in a RecyclerView: items holds the row view models,
 * and rvItems tells the adapter which layout each row class uses. onRefresh seeds six rows and
 * starts two network requests. addNormal, addLiek and addPifa later cut the list back to the rows
 * up to and including "城市区域", then append a different tail of rows, resetting fields of
 * samplingAppealRequest through clear first. Rows are seeded from samplingAppealRequest, which all
 * these methods share. Each text change reruns checkNull, which enables buttonStatus only when
 * every checked row has a value and a licence photo URL is set.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.BaseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.request.SamplingAppealRequest
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.base.BaseRequest
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.Util
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZR
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewDemoGreyViewModel : BaseViewModel() {

    /**
     * Neither picker is assigned here; reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var optionsOccupation: OptionsPickerView<String>
    lateinit var timePickerView: TimePickerView
    var requestLocationIsCanting = false

    val items = ObservableArrayList<Any>()
    /**
     * Each row class maps to binding variable id 1 and to its own layout; a row of any other class
     * put into items has no mapping here.
     */
    val rvItems =
        OnItemBindClass<Any>()
            .map(
                ItemSpaceModel::class.java,
                1,
                R.layout.qb_item_space
            )
            .map(
                DemosEditTextViewModel::class.java,
                1,
                R.layout.qb_demo_edit_layout
            )
            .map(
                DemosChooseViewModel::class.java,
                1,
                R.layout.qb_demo_choose_layout
            )


    /**
     * Recomputed by checkNull; true only when every edit and choose row is filled and a licence
     * photo is set.
     */
    val buttonStatus = ObservableField(false)
    /**
     * Set only by checkNull, from whether samplingAppealRequest.licensePhoto is non-empty.
     */
    val agreeStatus = ObservableField(false)
    val localCityList: List<LocalCityItem> = arrayListOf()

    /**
     * Both arguments are ignored; the handler exists so buttonStatus follows typing in any edit
     * row.
     */
    val onTextChanged: (Any, CharSequence) -> Unit = { _, _ ->
        checkNull()
    }

    var onFocusChange: (Any, Boolean) -> Unit = OnFocusChangeHandler

    /**
     * Receives this view model, so row clicks can reach its state.
     */
    val onClick: (Any, View) -> Unit = NewDemoGreyViewModelOnClick(this)

    val name = ObservableField("")
    val mobileObservable = ObservableField("")
    val mobileLayoutObservable = ObservableInt(View.GONE)

    /**
     * Sends one analytics event per call, with the row title appended to the label after "G::".
     */
    fun gaOnClick(item: DemosChooseViewModel<*>) {
        (Application.APP.get() as Application).sentEvent(
            "ChefTalk_AccountException_ChefApp_900074",
            "Input",
            "A::基本信息_B::_C::_D::_E::_F::_G::${item.title}"
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        // items is not cleared first, so each call appends six more rows: name, mobile, "您的职业",
        // "城市区域", "餐厅名称", "具体地址". The later cuts keep everything up to the city row, here the
        // first four.
        items.add(
            DemosEditTextViewModel(
                "您的姓名", "请输入",
                onTextChanged = onTextChanged,
                onForceChange = onFocusChange
            )
        )
        items.add(
            DemosEditTextViewModel(
                "手机号码", "请输入",
                input = ObservableField(""), inputType = InputType.TYPE_CLASS_NUMBER,
                onTextChanged = onTextChanged, onForceChange = onFocusChange
            )
        )
        items.add(
            DemosChooseViewModel(
                "",
                title = "您的职业", text1Hint = "请选择",
                text1 = ObservableField(""),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                "",
                title = "城市区域",text1Hint = "请选择城市区域",
                text1 = ObservableField(""),
                onClick = onClick
            )
        )
        // Restaurant name and address start from samplingAppealRequest, so values already held
        // there show up in these rows.
        items.add(
            DemosEditTextViewModel(
                "餐厅名称", "请输入",
                input = ObservableField(samplingAppealRequest.shopName),
                onTextChanged = onTextChanged, onForceChange = onFocusChange
            )
        )
        items.add(
            DemosEditTextViewModel(
                "具体地址", "请输入",
                input = ObservableField(samplingAppealRequest.address),
                onTextChanged = onTextChanged, onForceChange = onFocusChange
            )
        )
        // Runs once after seeding, so buttonStatus starts false while any seeded row is empty or
        // no licence photo is set.
        checkNull()

        //<editor-fold> 本地没有地址信息缓存时重新获取
        if (StringUtil.isEmpty(ZPreference.pref.getString("GEOINFOBEAN", ""))) {
            Util.getGenInfoData()
            APIClient.getInstance().apiInterface.getAllVersion(BaseRequest())
                .enqueue(onRefreshCallback())
        }
        //</editor-fold>

        var productId = getIntent().getLongExtra(CONST.IntentKey.KEY_21, 0)
        // productId comes from the intent extra KEY_21, or 0 when absent, and is sent under the
        // key "productId".
        val dataMap = ZR.getDataMap()
        dataMap["productId"] = productId
        APIClient.getInstance().apiInterface.adProduct(
            dataMap
        ).enqueue(object : ZCallBackWithProgress<RespBody<String?>>() {

            override fun callBack(mData: RespBody<String?>?) {
                // A null body or null data puts null into productImg rather than "".
                productImg.set(mData?.data)
                Logger.i("adProduct = ${mData?.data}")
            }
        })
    }

    /**
     * Both callbacks are empty, so neither a response nor a failure changes any state here.
     */
    private fun <T> onRefreshCallback(): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }

    val productImg = ObservableField("")

    /**
     * Puts a "具体地址" row into items, or refreshes an existing one with
     * samplingAppealRequest.address. When a "经营品牌" choose row is present, it also sets "门店名称" to
     * shopName and inserts a new address row right after it. If no "门店名称" row exists, indexOf
     * gives -1 and the row goes in at index 0. Without "经营品牌", a new address row is appended at
     * the end.
     */
    private fun addAddressItem() {
        items.filterIsInstance<DemosChooseViewModel<*>>().firstOrNull {
            TextUtils.equals(
                it.title,
                "经营品牌"
            )
        }?.let {
            // 有经营品牌时，具体地址放在门店名称之后
            val shopModel = items.filterIsInstance<DemosEditTextViewModel>().firstOrNull {
                TextUtils.equals(it.title, "门店名称")
            }
            shopModel?.input?.set(samplingAppealRequest.shopName)
            items.filterIsInstance<DemosEditTextViewModel>().firstOrNull {
                TextUtils.equals(it.title, "具体地址")
            }?.let {
                it.input.set(samplingAppealRequest.address)
            } ?: items.add(
                items.indexOf(
                    shopModel
                ) + 1,
                DemosEditTextViewModel(
                    "具体地址",
                    "请输入",
                    input = ObservableField(samplingAppealRequest.address),
                    onTextChanged = onTextChanged,
                    onForceChange = onFocusChange
                )
            )
            return
        }
        items.filterIsInstance<DemosEditTextViewModel>().firstOrNull {
            TextUtils.equals(it.title, "具体地址")
        }?.let {
            it.input.set(samplingAppealRequest.address)
        }
            ?: items.add(
                DemosEditTextViewModel(
                    "具体地址",
                    "请输入",
                    input = ObservableField(samplingAppealRequest.address),
                    onTextChanged = onTextChanged,
                    onForceChange = onFocusChange
                )
            )
    }


    /**
     * Rows of other classes, such as ItemSpaceModel, are not checked. Example: every row filled
     * but licensePhoto "" makes agreeStatus false and so buttonStatus false; setting the photo
     * through uploadImg flips both to true.
     */
    fun checkNull() {
        val inputNull = items.filterIsInstance<DemosEditTextViewModel>()
            .any { TextUtils.isEmpty(it.input.get()) }
        val chooseNull = items.filterIsInstance<DemosChooseViewModel<*>>()
            .any { TextUtils.isEmpty(it.text1.get()) }
        agreeStatus.set(!TextUtils.isEmpty(samplingAppealRequest.licensePhoto))
        buttonStatus.set(!(inputNull || chooseNull || agreeStatus.get() != true))
    }

    /**
     * Shared by every method here: rows are seeded from it, clear and the add methods reset its
     * fields, and uploadImg stores the photo in it.
     */
    var samplingAppealRequest = SamplingAppealRequest()
    /**
     * The URL is stored before checkNull runs, because the photo is part of the enable condition.
     */
    fun uploadImg(imageUrl: String) {
        samplingAppealRequest.licensePhoto = imageUrl
        checkNull()
    }

    fun activityStartDemoSearch(context: Context) {
        startDemoSearch(context, requestLocationIsCanting)
    }

    fun startDemoSearch(it: Context, isCanting: Boolean) {
    }

    /**
     * Does nothing unless change is true. It then clears every field including location, empties
     * the city row, cuts the list after it, and appends "餐厅名称" followed by the address row from
     * addAddressItem.
     */
    fun addNormal(change: Boolean = false) {
        if (change) {
            clear()
            val cityModel = items
                .filterIsInstance<DemosChooseViewModel<*>>()
                .firstOrNull { TextUtils.equals(it.title, "城市区域") }

            cityModel?.text1?.set("")
            // 移除城市区域之后的所有条目
            val startIndex = items.indexOf(cityModel) + 2
            val endIndex = items.size
            var position = 0
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                position++
                iterator.next()
                if (startIndex <= position && position <= endIndex) {
                    iterator.remove()
                }
            }
            items.add(
                DemosEditTextViewModel(
                    "餐厅名称", "请输入",
                    input = ObservableField(samplingAppealRequest.shopName),
                    onTextChanged = onTextChanged,
                    onForceChange = onFocusChange
                )
            )

            // After the cut no "经营品牌" row remains unless one sat before the city row, so
            // addAddressItem appends the address row at the end.
            addAddressItem()
            return
        }
    }

    fun addLiek(change: Boolean = false) {
        // Always wipes every type-specific field, so the items below start empty. `shopName` is
        // not reset and carries across switches; the location only goes with `change`, as the
        // city item keeps its text otherwise.
        clear(change)
        val cityModel = items
            .filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { TextUtils.equals(it.title, "城市区域") }
        // clear(change) has already reset these fields; emptying the city row's text is the part
        // clear does not do.
        if (change) {
            cityModel?.text1?.set("")
            samplingAppealRequest.province = ""
            samplingAppealRequest.city = ""
            samplingAppealRequest.county = ""
            samplingAppealRequest.birthDay = ""
            samplingAppealRequest.address = ""
            samplingAppealRequest.optActivityInfoGetMethod = ""
            samplingAppealRequest.optWantToKnow = ""
            samplingAppealRequest.cookfreq = ""
        }
        // 移除城市区域之后的所有条目
        val startIndex = items.indexOf(cityModel) + 2
        val endIndex = items.size
        var position = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            position++
            iterator.next()
            if (startIndex <= position && position <= endIndex) {
                iterator.remove()
            }
        }

        // The rows below read fields that clear has just set to "", so they start empty, and
        // checkNull counts them as missing until chosen.
        items.add(
            DemosEditTextViewModel(
                "具体地址", "请输入",
                input = ObservableField(samplingAppealRequest.address),
                onTextChanged = onTextChanged,
                onForceChange = onFocusChange
            )
        )
        // 在具体地址后添加生日
        items.add(
            DemosChooseViewModel(
                "",
                title = "生日",
                text1 = ObservableField(samplingAppealRequest.birthDay),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        // 在生日后添加了解渠道
        items.add(
            DemosChooseViewModel(
                "",
                title = "了解渠道",
                text1 = ObservableField(samplingAppealRequest.optActivityInfoGetMethod),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        // 在了解渠道后添加想要了解
        items.add(
            DemosChooseViewModel(
                "",
                title = "想要了解",
                text1 = ObservableField(samplingAppealRequest.optWantToKnow),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        //添加烹饪频率cookfreq
        items.add(
            DemosChooseViewModel(
                "",
                title = "烹饪频率",
                text1 = ObservableField(samplingAppealRequest.cookfreq),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )

    }

    fun addPifa(change: Boolean = false) {
        // Resets the type-specific fields before the items below read them, so they start empty.
        // `shopName` is kept, and the location too unless `change`.
        clear(change)
        val cityModel = items
            .filterIsInstance<DemosChooseViewModel<*>>()
            .firstOrNull { TextUtils.equals(it.title, "城市区域") }
        // 移除城市区域之后的所有条目
        val startIndex = items.indexOf(cityModel) + 2
        val endIndex = items.size
        var position = 0
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            position++
            iterator.next()
            if (startIndex <= position && position <= endIndex) {
                iterator.remove()
            }
        }
        // Apart from emptying the city row's text, every field reset here was already reset by
        // clear(change).
        if (change) {
            cityModel?.text1?.set("")
            samplingAppealRequest.province = ""
            samplingAppealRequest.city = ""
            samplingAppealRequest.county = ""

            samplingAppealRequest.optPurCategory = ""
            samplingAppealRequest.optFlavourBrand = ""
            samplingAppealRequest.optPurFreq = ""
            samplingAppealRequest.optCustomerNum = ""
            samplingAppealRequest.optSupplyRestType = ""
            samplingAppealRequest.address = ""
        }
        items.add(
            DemosEditTextViewModel(
                "门店名称", "请输入",
                input = ObservableField(samplingAppealRequest.shopName),
                onTextChanged = onTextChanged,
                onForceChange = onFocusChange
            )
        )

        // No "经营品牌" row exists yet after the cut, unless one sat before the city row. So
        // addAddressItem appends the address row right after "门店名称", and "经营品牌" is added only
        // below.
        addAddressItem()
        items.add(
            DemosChooseViewModel(
                "",
                title = "进货品类",
                text1 = ObservableField(samplingAppealRequest.optPurCategory),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                "",
                title = "经营品牌",
                text1 = ObservableField(samplingAppealRequest.optFlavourBrand),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                "",
                title = "月进货频率",
                text1 = ObservableField(samplingAppealRequest.optPurFreq),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                "",
                title = "下游客户数",
                text1 = ObservableField(samplingAppealRequest.optCustomerNum),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
        items.add(
            DemosChooseViewModel(
                "",
                title = "供货餐厅",
                text1 = ObservableField(samplingAppealRequest.optSupplyRestType),
                bottomLineColor = R.color.color_1C1C1E,
                onClick = onClick
            )
        )
    }


    /**
     * Resets every type-specific field, and the location fields when `location` is true, to "".
     * `shopName` and `licensePhoto` are left as they are.
     */
    private fun clear(location: Boolean = true) {
        samplingAppealRequest.birthDay = ""
        samplingAppealRequest.optActivityInfoGetMethod = ""
        samplingAppealRequest.optWantToKnow = ""
        samplingAppealRequest.cookfreq = ""

        if (location) {
            samplingAppealRequest.province = ""
            samplingAppealRequest.city = ""
            samplingAppealRequest.county = ""
        }

        samplingAppealRequest.optPurCategory = ""
        samplingAppealRequest.optFlavourBrand = ""
        samplingAppealRequest.optPurFreq = ""
        samplingAppealRequest.optCustomerNum = ""
        samplingAppealRequest.optSupplyRestType = ""
        // address is reset even when location is false, so addLiek(false) and addPifa(false) also
        // start the address row empty.
        samplingAppealRequest.address = ""
    }


}
