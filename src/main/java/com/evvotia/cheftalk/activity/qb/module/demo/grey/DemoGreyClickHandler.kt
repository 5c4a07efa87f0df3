/*
 * Handles every tap on the demo grey form, whether it lands on a choice row or on a plain view,
 * and turns it into edits on the shared viewModel. A tap on a DemosChooseViewModel row is routed
 * by the row's title to a date picker, a single or three-level options picker, a bottom
 * multi-select dialog, or a location-gated search. Each picker writes the chosen value into
 * saveSamplingOrderRequest and the row's text1, then calls checkNull. Taps on other views hide the
 * phone-change layout, toggle agreement, or copy saveSamplingOrderRequest into
 * samplingAppealRequest and send it. The pickers share the viewModel fields timePickerView and
 * optionsOccupation, so each must be assigned before its buttons run.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog.MultiBean
import com.evvotia.cheftalk.resp.CodeValueBean
import com.evvotia.cheftalk.resp.GeoInfoBean
import com.evvotia.cheftalk.resp.GeoInfoCity
import com.evvotia.cheftalk.resp.GeoInfoDistrict
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.convertProvinceApiToListOfArray

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implements Function2<Any, View, Unit>, so an instance can be passed wherever a (item, view) ->
 * Unit click callback is expected. It keeps no state of its own: every picker, request object and
 * observable it touches lives on viewModel, and each call reads and overwrites those fields.
 */
internal class DemoGreyClickHandler(
    val viewModel: DemoGreyViewModel
) : Function2<Any, View, Unit> {
    /**
     * Splits on the item's type. For a DemosChooseViewModel row, a tap on view5_3 wins over
     * everything else, and otherwise the row's title picks the action. For any other item only
     * view.id matters, and ids not listed below are ignored.
     */
    override fun invoke(item: Any, view: View) {
        if (item is DemosChooseViewModel) {
            // view5_3 is checked before the title, so this view opens the phone-change layout
            // whatever row it sits in.
            if (view.id == R.id.view5_3) {
                // Reports a Click and then a View event with fixed id and label strings; the !!
                // throws if Application.APP.get() returns null.
                Application.APP.get()!!.sentEvent(
                    "ChefTalk_AccountException_ChefApp_900074",
                    "Click",
                    "A::基本信息_B::_C::_D::_E::_F::_G::修改手机号"
                )
                Application.APP.get()!!.sentEvent(
                    "ChefTalk_AccountException_ChefApp_900074",
                    "View",
                    "A::账户异常页:修改手机号弹窗_B::_C::_D::_E::_F::_G::View"
                )
                // Shows the phone-change layout. The return skips the title dispatch, so no picker
                // opens for this tap.
                viewModel.mobileLayoutObservable.set(View.VISIBLE)
                return
            }
            // Titles not matched by any branch fall through, and the tap then does nothing.
            when (item.title) {
                "生日" -> {
                    // Starts from the current date and is replaced only when a saved birthday
                    // exists, so a first-time user sees today on the wheels.
                    val birthCalendar = Calendar.getInstance()
                    // All four values must be non-empty before toInt is called. For example,
                    // birth_year "1990", birth_month "3" and birth_day "7" set the calendar to
                    // year 1990, month index 2 and day 7.
                    if (!TextUtils.isEmpty(viewModel.saveSamplingOrderRequest.birthDay)
                        && !TextUtils.isEmpty(viewModel.memberDetailResponse.memberDetail.birth_year)
                        && !TextUtils.isEmpty(viewModel.memberDetailResponse.memberDetail.birth_month)
                        && !TextUtils.isEmpty(viewModel.memberDetailResponse.memberDetail.birth_day)
                    ) {
                        // Calendar months are zero-based
                        birthCalendar.set(
                            viewModel.memberDetailResponse.memberDetail.birth_year.toInt(),
                            (viewModel.memberDetailResponse.memberDetail.birth_month.toInt() - 1),
                            viewModel.memberDetailResponse.memberDetail.birth_day.toInt()
                        )
                    }
                    // The lambda is the select callback. It runs when the submit button calls
                    // returnData, not when the wheels move.
                    viewModel.timePickerView = TimePickerBuilder(viewModel.context) { date, _ ->
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        // The same pattern feeds text1 and birthDay. Choosing March 7, 1990 gives
                        // "1990-03-07" in both, which the submit branch later splits on "-".
                        item.text1.set(simpleDateFormat.format(date))
                        viewModel.saveSamplingOrderRequest.birthDay = simpleDateFormat.format(date)
                        // Called after every field change in this file, so it can re-check the
                        // form against the updated request.
                        viewModel.checkNull()
                    }
                        .setLayoutRes(R.layout.ufs_pickerview_time) { view ->
                            val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                            tvTitle.text = "生日"
                            // The custom layout's own buttons replace the picker's default ones,
                            // so their listeners are the only way to confirm or close the picker.
                            val tvSubmit: View = view.findViewById(R.id.btnSubmit)
                            // gaOnClick runs first. returnData then hands the current wheel date
                            // to the select lambda above, and dismiss closes the picker.
                            tvSubmit.setOnClickListener {
                                viewModel.gaOnClick(item)
                                viewModel.timePickerView.returnData()
                                viewModel.timePickerView.dismiss()
                            }
                            val ivCancel: View = view.findViewById(R.id.btnCancel)
                            // Closes without returnData, so the select lambda never runs and the
                            // request keeps its old birthday.
                            ivCancel.setOnClickListener { viewModel.timePickerView.dismiss() }
                        }
                        .setTextColorCenter(Color.BLACK)
                        .setDividerColor(Application.APP.get()!!.getColor(R.color.color_transparent))
                        .setDate(birthCalendar)
                        .build()
                    // show must follow the assignment to viewModel.timePickerView, because the
                    // button listeners read that field when they are clicked.
                    viewModel.timePickerView.show()
                }

                "月进货频率" -> {
                    // Each entry carries a code and a value. The code is shown on the wheel and in
                    // text1, while the value is what goes into the request.
                    val data = viewModel.memberDetailResponse.opt_pur_freq
                    val strings = data
                        .map {
                            it.code
                        }
                    // Stored on the shared viewModel field, which every single-list and area
                    // picker in this file reuses. The listeners below always act on whichever
                    // picker was assigned last.
                    viewModel.optionsOccupation =
                        OptionsPickerBuilder(viewModel.context) { options1, _, _, _ ->
                            viewModel.saveSamplingOrderRequest.purchaseFrequency =
                                data[options1].value
                            // options1 is a wheel index, so it points at the same entry in data
                            // and in strings, because strings is mapped from data in the same
                            // order.
                            item.text1.set(strings[options1])
                            viewModel.checkNull()
                        }
                            .setLayoutRes(R.layout.pickerview_ios_options) { view ->
                                val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                                tvTitle.text = "月进货频率"
                                val tvSubmit: View = view.findViewById(R.id.btnSubmit)
                                tvSubmit.setOnClickListener {
                                    viewModel.gaOnClick(item)
                                    viewModel.optionsOccupation.returnData()
                                    viewModel.optionsOccupation.dismiss()
                                }
                                val ivCancel: View = view.findViewById(R.id.btnCancel)
                                ivCancel.setOnClickListener {
                                    viewModel.optionsOccupation.dismiss()
                                }
                            }
                            .setTextColorCenter(Color.BLACK)
                            .setDividerColor(
                                Application.APP.get()!!.getColor(R.color.color_transparent)
                            )
                            .build()
                    // Looks up the saved purchaseFrequency among the displayed codes to choose the
                    // starting row. indexOf gives -1 when it is not among them.
                    viewModel.optionsOccupation.setSelectOptions(
                        strings.indexOf(
                            viewModel.saveSamplingOrderRequest.purchaseFrequency
                        )
                    )
                    // Loads one wheel only, so the lambda's second and third indices are ignored.
                    viewModel.optionsOccupation.setPicker(
                        strings
                    )
                    viewModel.optionsOccupation.show()
                }

                "城市区域" -> {
                    // The three lists line up by index. listOption2[i] holds the cities of
                    // province i, and listOption3[i][j] holds the areas of city j in province i.
                    val listOption1 = mutableListOf<String>()
                    val listOption2 = mutableListOf<MutableList<String>>()
                    val listOption3 = mutableListOf<MutableList<MutableList<String>>>()
                    // The province, city and area names used for the wheels come from this helper,
                    // not from the GEOINFOBEAN cache read in the callback.
                    val jsonBean = convertProvinceApiToListOfArray()
                    for (i in jsonBean.indices) {
                        listOption1.add(jsonBean[i].name)
                        val options2List = mutableListOf<String>()
                        val options3List = mutableListOf<MutableList<String>>()
                        for (j in jsonBean[i].cityList.indices) {
                            options2List.add(jsonBean[i].cityList[j].name)
                            val areaList = mutableListOf<String>()
                            // Copies the area names into a new mutable list, so the picker data
                            // does not share a list with jsonBean.
                            areaList.addAll(jsonBean[i].cityList[j].area)
                            options3List.add(areaList)
                        }
                        listOption2.add(options2List)
                        listOption3.add(options3List)
                    }
                    // Gets three wheel indices. For example, (1, 0, 2) picks listOption1[1],
                    // listOption2[1][0] and listOption3[1][0][2].
                    viewModel.optionsOccupation =
                        OptionsPickerBuilder(viewModel.context) { options1, options2, options3, _ ->
                            val option1Content = if (listOption1.size > 0) listOption1[options1] else ""
                            val option2Content = if (listOption2.size > 0 && listOption2[options1].size > 0) listOption2[options1][options2] else ""
                            val option3Content = if (listOption2.size > 0 && listOption3[options1].size > 0 && listOption3[options1][options2].size > 0) listOption3[options1][options2][options3] else ""
                            val option2: GeoInfoCity?
                            val option3: GeoInfoDistrict?
                            // Look up the ids of the selected names in the cached geo info
                            val listType: Type = object :
                                TypeToken<List<GeoInfoBean?>?>() {}.type
                            // Reads the cached geo JSON from the preference key GEOINFOBEAN and
                            // parses it into a list of GeoInfoBean. It is used only to turn the
                            // chosen names into ids.
                            val json =
                                Gson().fromJson<List<GeoInfoBean>>(
                                    ZPreference.pref.getString("GEOINFOBEAN", ""),
                                    listType
                                )
                            // Matching is by exact name at each level: the province by provice,
                            // its child cities by city and their children by districts. A failed
                            // match at one level leaves every lower level null.
                            val option1 = json.find { it.provice == option1Content }
                            if (option1 != null && option1.child != null) {
                                option2 = option1.child!!.find { it.city == option2Content }
                            } else {
                                option2 = null
                            }
                            if (option2 != null && option2.child != null) {
                                option3 = option2.child!!.find { it.districts == option3Content }
                            } else {
                                option3 = null
                            }

                            (item as DemosChooseViewModel).text1.set("$option1Content $option2Content $option3Content")
                            // Stores both the names and the ids. Province fields fall back to ""
                            // when no match is found, while the city and county fields stay null.
                            viewModel.saveSamplingOrderRequest.provinceName =
                                option1?.provice ?: ""
                            viewModel.saveSamplingOrderRequest.cityName =
                                option2?.city
                            viewModel.saveSamplingOrderRequest.countyName =
                                option3?.districts
                            viewModel.saveSamplingOrderRequest.province =
                                (option1?.proviceId?.toString() ?: "")
                            viewModel.saveSamplingOrderRequest.city =
                                option2?.cityId?.toString()
                            viewModel.saveSamplingOrderRequest.county =
                                option3?.districtsId?.toString()
                            if (TextUtils.equals(
                                    viewModel.saveSamplingOrderRequest.occupation,
                                    "17"
                                )
                            ) {
                            } else if (TextUtils.equals(
                                    viewModel.saveSamplingOrderRequest.occupation,
                                    "15"
                                )
                            ) {
                            }
                            // Runs after all six location fields are written, so checkNull sees a
                            // complete area choice.
                            viewModel.checkNull()
                        }
                            .setLayoutRes(R.layout.pickerview_ios_options) { view ->
                                val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                                tvTitle.text = "城市区域"
                                val tvSubmit: View = view.findViewById(R.id.btnSubmit)
                                tvSubmit.setOnClickListener {
                                    viewModel.gaOnClick(item)
                                    viewModel.optionsOccupation.returnData()
                                    viewModel.optionsOccupation.dismiss()
                                }
                                val ivCancel: View = view.findViewById(R.id.btnCancel)
                                ivCancel.setOnClickListener {
                                    viewModel.optionsOccupation.dismiss()
                                }
                            }
                            .setTextColorCenter(Color.BLACK)
                            .setDividerColor(
                                Application.APP.get()!!.getColor(R.color.color_transparent)
                            )
                            .build()
                    // Finds where the wheels should start. A saved name that is missing from its
                    // list falls back to index 0 for province and city, while option3 keeps the
                    // raw indexOf result.
                    var option1 = 0
                    var option2 = 0
                    var option3 = 0
                    // Without a saved province the wheels open at (0, 0, 0).
                    if (!TextUtils.isEmpty(viewModel.saveSamplingOrderRequest.provinceName)) {
                        option1 = listOption1.indexOf(viewModel.saveSamplingOrderRequest.provinceName).coerceAtLeast(0)
                        option2 = listOption2[option1].indexOf(viewModel.saveSamplingOrderRequest.cityName).coerceAtLeast(0)
                        option3 = listOption3[option1][option2].indexOf(viewModel.saveSamplingOrderRequest.countyName)
                    }
                    // The saved indices are set before setPicker loads the three lists.
                    viewModel.optionsOccupation.setSelectOptions(
                        option1,
                        option2,
                        option3
                    )
                    viewModel.optionsOccupation.setPicker(
                        listOption1,
                        listOption2,
                        listOption3
                    )
                    viewModel.optionsOccupation.show()
                }

                "了解渠道" -> {
                    // Builds the multi-select list in the option order from the server response,
                    // with each label taken from code.
                    val arrayList =
                        viewModel.memberDetailResponse.opt_activityInfo_getMethod
                    val selList = ArrayList<MultiBean>()
                    for (i in arrayList.indices) {
                        // An entry starts ticked when its value is already in the saved
                        // activityInfoGetMethod list. An empty saved list leaves every entry
                        // unticked.
                        val bean = MultiBean(
                            arrayList[i].code,
                            viewModel.saveSamplingOrderRequest.activityInfoGetMethod.contains(arrayList[i].value)
                        )
                        selList.add(bean)
                    }
                    val myDialog = BottomMultiSelectedDialog(selList, "了解渠道")
                    // The listener gets the viewModel, the row and the option list, so the choices
                    // made in the dialog can be written back.
                    myDialog.setOnBottomMultiSelectListener(ActivityInfoSelectListener(viewModel, item, arrayList))
                    // The dialog opens only when the context is an Activity. The cast then also
                    // requires an AppCompatActivity, to reach supportFragmentManager.
                    if (viewModel.context is Activity) {
                        myDialog.show((viewModel.context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                    }
                }

                "想要了解" -> {
                    // Same flow as the row above, but it reads opt_wantToKnow and the saved
                    // wantToKnow list, and attaches WantToKnowSelectListener.
                    val arrayList =
                        viewModel.memberDetailResponse.opt_wantToKnow
                    val selList = ArrayList<MultiBean>()
                    for (i in arrayList.indices) {
                        val bean = MultiBean(
                            arrayList[i].code,
                            viewModel.saveSamplingOrderRequest.wantToKnow.contains(arrayList[i].value)
                        )
                        selList.add(bean)
                    }
                    val myDialog = BottomMultiSelectedDialog(selList, "想要了解")
                    myDialog.setOnBottomMultiSelectListener(WantToKnowSelectListener(viewModel, item, arrayList))
                    if (viewModel.context is Activity) {
                        myDialog.show((viewModel.context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                    }
                }

                "经营品牌" -> {
                    // Same multi-select flow, using opt_flavour_brand and the saved flavourBrand
                    // values.
                    val arrayList = viewModel.memberDetailResponse.opt_flavour_brand
                    val selList = ArrayList<MultiBean>()
                    for (i in arrayList.indices) {
                        val bean = MultiBean(
                            arrayList[i].code,
                            viewModel.saveSamplingOrderRequest.flavourBrand.contains(arrayList[i].value)
                        )
                        selList.add(bean)
                    }
                    val myDialog = BottomMultiSelectedDialog(selList, "经营品牌")
                    myDialog.setOnBottomMultiSelectListener(FlavourBrandSelectListener(viewModel, item, arrayList))
                    if (viewModel.context is Activity) {
                        myDialog.show((viewModel.context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                    }
                }

                "进货品类" -> {
                    // Same multi-select flow, using opt_pur_category and the saved
                    // purchaseCategory values.
                    val arrayList = viewModel.memberDetailResponse.opt_pur_category
                    val selList = ArrayList<MultiBean>()
                    for (i in arrayList.indices) {
                        val bean = MultiBean(
                            arrayList[i].code,
                            viewModel.saveSamplingOrderRequest.purchaseCategory.contains(arrayList[i].value)
                        )
                        selList.add(bean)
                    }
                    val myDialog = BottomMultiSelectedDialog(selList, "进货品类")
                    myDialog.setOnBottomMultiSelectListener(PurchaseCategorySelectListener(viewModel, item, arrayList))
                    if (viewModel.context is Activity) {
                        myDialog.show((viewModel.context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                    }
                }
                "供货餐厅" -> {
                    // Same multi-select flow, using opt_supply_rest_type and the saved
                    // supplyRestType values.
                    val arrayList = viewModel.memberDetailResponse.opt_supply_rest_type
                    val selList = ArrayList<MultiBean>()
                    for (i in arrayList.indices) {
                        val bean = MultiBean(
                            arrayList[i].code,
                            viewModel.saveSamplingOrderRequest.supplyRestType.contains(arrayList[i].value)
                        )
                        selList.add(bean)
                    }
                    val myDialog = BottomMultiSelectedDialog(selList, "供货餐厅")
                    myDialog.setOnBottomMultiSelectListener(SupplyRestTypeSelectListener(viewModel, item, arrayList))
                    if (viewModel.context is Activity) {
                        myDialog.show((viewModel.context as AppCompatActivity).supportFragmentManager, "BottomMissionDialog")
                    }
                }

                "下游客户数" -> {
                    // A single-wheel picker like the monthly purchase one: it shows codes and
                    // stores the chosen entry's value in customerNum.
                    val data = viewModel.memberDetailResponse.opt_customer_num
                    val strings = data
                        .map {
                            it.code
                        }

                    viewModel.optionsOccupation =
                        OptionsPickerBuilder(viewModel.context) { options1, _, _, _ ->
                            viewModel.saveSamplingOrderRequest.customerNum =
                                data[options1].value
                            item.text1.set(strings[options1])
                            viewModel.checkNull()
                        }
                            .setLayoutRes(R.layout.pickerview_ios_options) { view ->
                                val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                                tvTitle.text = "下游客户数"
                                val tvSubmit: View = view.findViewById(R.id.btnSubmit)
                                tvSubmit.setOnClickListener {
                                    viewModel.gaOnClick(item)
                                    viewModel.optionsOccupation.returnData()
                                    viewModel.optionsOccupation.dismiss()
                                }
                                val ivCancel: View = view.findViewById(R.id.btnCancel)
                                ivCancel.setOnClickListener {
                                    viewModel.optionsOccupation.dismiss()
                                }
                            }
                            .setTextColorCenter(Color.BLACK)
                            .setDividerColor(
                                Application.APP.get()!!.getColor(R.color.color_transparent)
                            )
                            .build()
                    viewModel.optionsOccupation.setSelectOptions(
                        strings.indexOf(
                            viewModel.saveSamplingOrderRequest.customerNum
                        )
                    )
                    viewModel.optionsOccupation.setPicker(
                        strings
                    )
                    viewModel.optionsOccupation.show()
                }

                "烹饪频率" -> {
                    // Same single-wheel pattern, reading opt_cook_freq and writing cookFrequency.
                    val data = viewModel.memberDetailResponse.opt_cook_freq
                    val strings = data
                        .map {
                            it.code
                        }

                    viewModel.optionsOccupation =
                        OptionsPickerBuilder(viewModel.context) { options1, _, _, _ ->
                            viewModel.saveSamplingOrderRequest.cookFrequency =
                                data[options1].value
                            item.text1.set(strings[options1])
                            viewModel.checkNull()
                        }
                            .setLayoutRes(R.layout.pickerview_ios_options) { view ->
                                val tvTitle: TextView = view.findViewById(R.id.tvTitle)
                                tvTitle.text = "烹饪频率"
                                val tvSubmit: View = view.findViewById(R.id.btnSubmit)
                                tvSubmit.setOnClickListener {
                                    viewModel.gaOnClick(item)
                                    viewModel.optionsOccupation.returnData()
                                    viewModel.optionsOccupation.dismiss()
                                }
                                val ivCancel: View = view.findViewById(R.id.btnCancel)
                                ivCancel.setOnClickListener {
                                    viewModel.optionsOccupation.dismiss()
                                }
                            }
                            .setTextColorCenter(Color.BLACK)
                            .setDividerColor(
                                Application.APP.get()!!.getColor(R.color.color_transparent)
                            )
                            .build()
                    viewModel.optionsOccupation.setSelectOptions(
                        strings.indexOf(
                            viewModel.saveSamplingOrderRequest.cookFrequency
                        )
                    )
                    viewModel.optionsOccupation.setPicker(
                        strings
                    )
                    viewModel.optionsOccupation.show()
                }

                "您的职业" -> if (item.data is CodeValueBean) {
                    // This branch runs only when the row's data is a CodeValueBean, because both
                    // the preselection and the callback read and write that object.
                    val strings =
                        viewModel.memberDetailResponse.occupation
                            .map {
                                it.code
                            }

                    // On confirm the chosen entry updates three places: text1 shows its code, the
                    // request keeps its value, and the row's CodeValueBean is overwritten with
                    // both.
                    viewModel.optionsOccupation =
                        OptionsPickerBuilder(viewModel.context) { options1, _, _, _ ->
                            val temp = viewModel.memberDetailResponse.occupation[options1]
                            (item as DemosChooseViewModel).text1.set(temp.code)
                            viewModel.saveSamplingOrderRequest.occupation = temp.value
                            (item.data as CodeValueBean).code = temp.code
                            (item.data as CodeValueBean).value = temp.value
                            // The new occupation value picks which viewModel method runs. "17"
                            // calls addLiek, "15" calls addPifa, and any other value calls
                            // addNormal, each with true. The submit branch below splits on the
                            // same two values.
                            if (TextUtils.equals(
                                    viewModel.saveSamplingOrderRequest.occupation,
                                    "17"
                                )
                            ) { // 猎客
                                viewModel.addLiek(true)
                            } else if (TextUtils.equals(
                                    viewModel.saveSamplingOrderRequest.occupation,
                                    "15"
                                )
                            ) {
                                viewModel.addPifa(true)
                            } else {
                                viewModel.addNormal(true)
                            }
                            viewModel.checkNull()
                        }
                            .setLayoutRes(R.layout.pickerview_ios_options) { view ->
                                val tvTitle =
                                    view.findViewById<View>(R.id.tvTitle) as TextView
                                tvTitle.text = "职业"
                                val tvSubmit = view.findViewById<View>(R.id.btnSubmit)
                                tvSubmit.setOnClickListener {
                                    viewModel.gaOnClick(item)
                                    viewModel.optionsOccupation.returnData()
                                    viewModel.optionsOccupation.dismiss()
                                }
                                val ivCancel = view.findViewById<View>(R.id.btnCancel)
                                ivCancel.setOnClickListener { viewModel.optionsOccupation.dismiss() }
                            }
                            .setTextColorCenter(Color.BLACK)
                            .setDividerColor(
                                Application.APP.get()!!.getColor(R.color.color_transparent)
                            )
                            .build()
                    // Preselects by the code held in the row's data, not by the request's
                    // occupation value.
                    viewModel.optionsOccupation.setSelectOptions(
                        strings.indexOf(
                            (item.data as CodeValueBean).code
                        )
                    )
                    viewModel.optionsOccupation.setPicker(
                        strings
                    )
                    viewModel.optionsOccupation.show()
                }

                "餐厅名称", "门店名称" -> {
                    // gaOnClick runs before the check, so it fires even when the tap is refused.
                    viewModel.gaOnClick(item)
                    // A city area must be picked first; an empty provinceName shows a toast and
                    // ends the tap.
                    if (TextUtils.isEmpty(viewModel.saveSamplingOrderRequest.provinceName)) {
                        ZToast.toast("请选择城市区域")
                        return
                    }
                    viewModel.context?.let {
                        if (it is Activity) {
                            // The search needs an Activity context and the location permissions in
                            // CONST.permissionLocation. A null or non-Activity context makes the
                            // tap do nothing.
                            val myPermissionUtil = MyPermissionUtil.getPermissionUtil()
                            val judgeLocation = myPermissionUtil.judgePermission(
                                it,
                                4,
                                *CONST.permissionLocation
                            )
                            if (judgeLocation) {
                                // The boolean is true only for the "餐厅名称" row, so a single search
                                // entry serves both the restaurant and the store name rows.
                                viewModel.startDemoSearch(
                                    it
                                    , TextUtils.equals(
                                        "餐厅名称",
                                        item.title
                                    )
                                )
                            } else {
                                // Without the permission no search starts; the same
                                // restaurant-or-store flag is stored in requestLocationIsCanting
                                // instead.
                                viewModel.requestLocationIsCanting = (TextUtils.equals(
                                    "餐厅名称", item.title
                                ))
                            }
                        }
                    }
                }
            }
        } else {
            // Handles taps whose item is not a choice row, so only the view id decides the action.
            when (view.id) {
                // Reports the cancel event and hides the phone-change layout that view5_3 opened.
                R.id.cancel -> {
                    Application.APP.get()!!.sentEvent(
                        "ChefTalk_Sampling_ChefApp_900074",
                        "Click",
                        "A::账户异常页:修改手机号弹窗_B::_C::_D::_E::_F::_G::取消"
                    )
                    viewModel.mobileLayoutObservable.set(View.GONE)
                }

                // Builds samplingAppealRequest from the form state and sends it. The common fields
                // are copied first, and the occupation branch below may then overwrite address and
                // shopName.
                R.id.view13 -> {
                    Application.APP.get()!!.sentEvent(
                        "ChefTalk_AccountException_ChefApp_900074",
                        "Submit",
                        "A::账户异常页_B::_C::_D::_E::_F::_G::提交"
                    )
                    // The cast requires name to hold a String or null.
                    viewModel.samplingAppealRequest.name = viewModel.name.get() as String?
                    viewModel.samplingAppealRequest.address =
                        viewModel.saveSamplingOrderRequest.address
                    viewModel.samplingAppealRequest.aid = viewModel.saveSamplingOrderRequest.aid
                    viewModel.samplingAppealRequest.category =
                        viewModel.saveSamplingOrderRequest.category
                    viewModel.samplingAppealRequest.mobile = viewModel.saveSamplingOrderRequest.phone
                    viewModel.samplingAppealRequest.occupation =
                        viewModel.saveSamplingOrderRequest.occupation
                    viewModel.samplingAppealRequest.shopName =
                        viewModel.saveSamplingOrderRequest.restName
                    viewModel.samplingAppealRequest.tencentPoi =
                        viewModel.saveSamplingOrderRequest.tencentPoi
                    viewModel.samplingAppealRequest.shopPhoto =
                        viewModel.saveSamplingOrderRequest.shopPhoto
                    viewModel.samplingAppealRequest.tempPoi =
                        viewModel.saveSamplingOrderRequest.tempPoi

                    // The appeal gets the province, city and county names, not the ids that the
                    // area picker also stores.
                    viewModel.samplingAppealRequest.province =
                        viewModel.saveSamplingOrderRequest.provinceName
                    viewModel.samplingAppealRequest.city =
                        viewModel.saveSamplingOrderRequest.cityName
                    viewModel.samplingAppealRequest.county =
                        viewModel.saveSamplingOrderRequest.countyName

                    // Extra fields are chosen by occupation value: "17" adds the birthday, cooking
                    // and interest fields, "15" adds the purchase and customer fields, and any
                    // other value only sets address and shop name.
                    if (TextUtils.equals(
                            viewModel.saveSamplingOrderRequest.occupation,
                            "17"
                        )
                    ) { // 猎客
                        viewModel.saveSamplingOrderRequest.birthDay?.let {
                            if (!TextUtils.isEmpty(it)) {
                                // Expects the yyyy-MM-dd text written by the birthday picker. For
                                // example, "1990-03-07" splits into year "1990", month "03" and
                                // day "07", all sent as strings.
                                val birthData = it.split("-")
                                val year = birthData[0]
                                val month = birthData[1]
                                val day = birthData[2]
                                viewModel.samplingAppealRequest.birthYear = year
                                viewModel.samplingAppealRequest.birthMonth = month
                                viewModel.samplingAppealRequest.birthDay = day
                            }
                        }
                        viewModel.samplingAppealRequest.cookfreq =
                            viewModel.saveSamplingOrderRequest.cookFrequency
                        // Joins the saved values with "|". For example, ["2", "5"] becomes "2|5"
                        // and an empty list becomes "".
                        viewModel.samplingAppealRequest.optActivityInfoGetMethod =
                            viewModel.saveSamplingOrderRequest.activityInfoGetMethod.joinToString(
                                separator = "|"
                            ) {
                                it
                            }
                        viewModel.samplingAppealRequest.optWantToKnow =
                            viewModel.saveSamplingOrderRequest.wantToKnow.joinToString(
                                separator = "|"
                            ) {
                                it
                            }
                        // Replaces the address copied from saveSamplingOrderRequest with the input
                        // of the edit row titled "具体地址". It becomes null when no such row exists.
                        viewModel.samplingAppealRequest.address = viewModel.items
                            .filterIsInstance<DemosEditTextViewModel>()
                            .find {
                                TextUtils.equals("具体地址", it.title)
                            }?.input?.get() as String?
                    }else if (TextUtils.equals(
                            viewModel.saveSamplingOrderRequest.occupation,
                            "15"
                        )
                    ) {
                        // Sends the single values as stored and the multi-select lists joined with
                        // "|", as in the branch above.
                        viewModel.samplingAppealRequest.optCustomerNum =
                            viewModel.saveSamplingOrderRequest.customerNum
                        viewModel.samplingAppealRequest.optFlavourBrand =
                            viewModel.saveSamplingOrderRequest.flavourBrand.joinToString(
                                separator = "|"
                            ){
                                it
                            }
                        viewModel.samplingAppealRequest.optPurCategory =
                            viewModel.saveSamplingOrderRequest.purchaseCategory.joinToString(
                                separator = "|"
                            ) {
                                it
                            }
                        viewModel.samplingAppealRequest.optPurFreq =
                            viewModel.saveSamplingOrderRequest.purchaseFrequency
                        viewModel.samplingAppealRequest.optSupplyRestType =
                            viewModel.saveSamplingOrderRequest.supplyRestType.joinToString(
                                separator = "|"
                            ) {
                                it
                            }
                        viewModel.samplingAppealRequest.address = viewModel.items
                            .filterIsInstance<DemosEditTextViewModel>()
                            .find {
                                TextUtils.equals("具体地址", it.title)
                            }?.input?.get() as String?
                        viewModel.samplingAppealRequest.shopName = viewModel.items
                            .filterIsInstance<DemosEditTextViewModel>()
                            .find {
                                TextUtils.equals("门店名称", it.title)
                            }?.input?.get() as String?
                    } else {
                        // For every other occupation, the shop name comes from the "餐厅名称" edit
                        // row, and the address comes from the same "具体地址" row as the other
                        // branches.
                        viewModel.samplingAppealRequest.address = viewModel.items
                            .filterIsInstance<DemosEditTextViewModel>()
                            .find {
                                TextUtils.equals("具体地址", it.title)
                            }?.input?.get() as String?
                        viewModel.samplingAppealRequest.shopName = viewModel.items
                            .filterIsInstance<DemosEditTextViewModel>()
                            .find {
                                TextUtils.equals("餐厅名称", it.title)
                            }?.input?.get() as String?
                    }
                    // The request is queued and runs asynchronously; SamplingAppealCallback, built
                    // with the viewModel, receives the response or failure.
                    APIClient.getInstance().apiInterface
                        .samplingAppeal(viewModel.samplingAppealRequest)
                        .enqueue(SamplingAppealCallback(viewModel))
                }

                // Both ids share one toggle. The status flips only when the tapped view is an
                // ImageView, and the icon is swapped to match the new state.
                R.id.view8, R.id.view9 -> {
                    if (view is ImageView) {
                        if (viewModel.agreeStatus.get() == true) {
                            viewModel.agreeStatus.set(false)
                            view.setImageResource(R.mipmap.demo_icon_7)
                        } else {
                            viewModel.agreeStatus.set(true)
                            view.setImageResource(R.mipmap.icon_xuanzhong)
                        }
                    }
                    // Runs whether or not the view was an ImageView, so the form is checked again
                    // after every tap on these two views.
                    viewModel.checkNull()
                }
            }
        }
    }
}
