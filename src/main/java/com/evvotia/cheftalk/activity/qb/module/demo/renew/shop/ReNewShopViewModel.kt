package com.evvotia.cheftalk.activity.qb.module.demo.renew.shop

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

fun ReNewShopViewModel.initChooseView(provinceList: List<QBJsonBean>) {
    val cityList = provinceList.map { it.city }
    val villageList = cityList.map { cityList ->
        cityList.map { it.area }
    }

    // Each saved region id must be found. indexOfFirst gives -1 on no match, and the index lookups
    // below then throw.
    val options1 = provinceList.indexOfFirst {
        TextUtils.equals(
            it.id, newCanTingRequest.provinceId
        )
    }
    val options2 = cityList[options1].indexOfFirst {
        TextUtils.equals(
            it.id, newCanTingRequest.cityId
        )
    }
    val options3 = villageList[options1][options2].indexOfFirst {
        TextUtils.equals(
            it.id, newCanTingRequest.districtId
        )
    }

    val province = provinceList[options1].name
    val city = cityList[options1][options2].name
    val district = villageList[options1][options2][options3].name


    items.add(
        DemosChooseViewModel(
            "",
            rightText = ObservableField(
                "$province $city $district"
            ), title = "餐厅区域", rightTextColor = R.color.color_1C1C1E, onClick = onClick
        )
    )

    items.add(
        DemosEditTextViewModel(
            title = "餐厅电话",
            hint = "请输入",
            text = ObservableField(newCanTingRequest.phone),
            inputType = 2,
            onTextChanged = onTextChanged
        )
    )

    items.add(
        DemosEditTextViewModel(
            title = "餐厅地址",
            hint = "请输入",
            text = ObservableField(newCanTingRequest.address),
            onTextChanged = onTextChanged
        )
    )

    items.add(
        DemosChooseViewModel(
            "",
            title = "餐厅类型",
            rightText = ObservableField(),
            rightTextColor = R.color.color_1C1C1E,
            onClick = onClick
        )
    )


    var apiInterface = APIClient.getInstance().apiInterface
    var request  = CantingTypeRequest()
    // The type list is requested for the saved occupation. In this function, checkNull runs only
    // from the callback.
    request.occupation = newCanTingRequest.occupation.toString()
    var call = apiInterface.getRestrautType(request)
    call.enqueue(object : ZCallBackWithProgress() {
        override fun callBack(mData: RespBody?) {
            try {
                if (!fail) {
                    shopTypeList.addAll((mData?.data as MutableList<CantingType>?)?: emptyList())
                    // Matched by title, so this must equal the title of the type row added above.
                    items.filterIsInstance<DemosChooseViewModel<*>>().find { TextUtils.equals(it.title,"餐厅类型") }?.apply {
                        if (shopTypeList.isEmpty()) {
                            // When no types come back, the raw saved category is shown.
                            text1.set(newCanTingRequest.category)
                        }else{
                            // Children of every category are flattened before matching. first
                            // throws when no fullName equals the saved category, and the catch
                            // below swallows that, so the row stays empty and checkNull is
                            // skipped.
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
