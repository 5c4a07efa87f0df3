package com.evvotia.cheftalk.activity.qb.module.demo.renew

import android.text.TextUtils

import androidx.databinding.ObservableField

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.request.CantingTypeRequest
import com.evvotia.cheftalk.resp.CantingType
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.retrofit.APIClient

fun  ReNewCompanyViewModel.initChooseView(provinceList: List<QBJsonBean>) {
    val cityList = provinceList.map { it.city }
    val villageList = cityList.map { cityList ->
        cityList.map { it.area }
    }

    // The saved province, city and district ids must each be in the list. indexOfFirst gives -1 on
    // no match, and the index lookups below then throw.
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

    // Joined with spaces, so names "A", "B" and "C" show as "A B C".
    val province = provinceList[options1].name
    val city = cityList[options1][options2].name
    val district = villageList[options1][options2][options3].name


    items.add(
        DemosChooseViewModel(
            "",
            rightText = ObservableField(
                "$province $city $district"
            ), title = "城市区域", rightTextColor = R.color.color_1C1C1E, onClick = onClick
        )
    )

    items.add(
        DemosEditTextViewModel(
            title = "公司电话",
            hint = "请输入",
            text = ObservableField(newCanTingRequest.phone),
            inputType = 2,
            onTextChanged = onTextChanged
        )
    )

    items.add(
        DemosEditTextViewModel(
            title = "公司地址",
            hint = "请输入",
            text = ObservableField(newCanTingRequest.address),
            onTextChanged = onTextChanged
        )
    )

    items.add(
        DemosChooseViewModel(
            "",
            title = "公司类型",
            rightText = ObservableField(),
            rightTextColor = R.color.color_1C1C1E,
            onClick = onClick
        )
    )

    // Runs once before the types arrive. It runs again in the callback after the type row gets its
    // text.
    checkNull()

    var apiInterface = APIClient.getInstance().apiInterface
    var request  = CantingTypeRequest()
    request.occupation = "15"
    var call = apiInterface.getRestrautType(request)
    call.enqueue(object : ZCallBackWithProgress() {
        override fun callBack(mData: RespBody?) {
            try {
                if (!fail) {
                    // collect the sub types of every returned category
                    (mData?.data as List<CantingType>?)?.forEach { companyTypeList.addAll(it.child) }
                    // The row is found by its title, so this string must equal the title given to
                    // the type row above.
                    items.filterIsInstance<DemosChooseViewModel<*>>().find { TextUtils.equals(it.title,"公司类型") }?.apply {
                        if (companyTypeList.isNotEmpty()){

                            // Matches the saved category against fullName but shows the short
                            // name. With no match, the row text is left as it was.
                            companyTypeList.find { TextUtils.equals(it.fullName,newCanTingRequest.category)}?.let {
                                text1.set(it.name?: "")

                            }

                        }else{
                            // When no types come back, the saved category is shown unchanged.
                            text1.set(newCanTingRequest.category)
                        }
                        checkNull()
                    }

                }
            } catch (e: Exception) {
                // Failures, such as a cast of data that is not a list, are only logged. The type
                // row then keeps its empty text.
                e.printStackTrace()
            }
        }
    })
}
