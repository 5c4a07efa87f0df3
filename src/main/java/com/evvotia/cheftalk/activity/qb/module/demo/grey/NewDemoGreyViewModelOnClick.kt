/*
 * Handles clicks for the form screen backed by NewDemoGreyViewModel, turning each tap into a
 * picker, a multi-select dialog, a visibility change or a submit call. Clicks on a
 * DemosChooseViewModel item are routed by the item's title, and all other clicks are routed by
 * view id. Every picker writes its choice into viewModel.samplingAppealRequest and the item's
 * text1, then calls viewModel.checkNull. The current picker is kept in viewModel.timePickerView or
 * viewModel.optionsOccupation so its custom layout buttons can call returnData and dismiss on it.
 * Submit copies edit-text inputs into the same request, encrypts the phone and enqueues
 * newSamplingAppeal, with SubmitCallBack handling the reply.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvotia.cheftalk.CONST
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog
import com.evvotia.cheftalk.resp.GeoInfoBean
import com.evvotia.cheftalk.retrofit.APIClient
import com.evvotia.cheftalk.util.AESUtils
import com.evvotia.cheftalk.util.MyPermissionUtil
import com.evvotia.cheftalk.util.ZPreference
import com.evvotia.cheftalk.util.ZToast
import com.evvotia.cheftalk.util.convertProvinceApiToListOfArray
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Used as a (item, view) click callback, so one instance serves every row of the form. It never
 * keeps per-click state of its own; everything lives on the view model it wraps.
 */
@Suppress("DEPRECATION")
@NBSInstrumented
internal class NewDemoGreyViewModelOnClick(viewModel1: NewDemoGreyViewModel) : Function2<Any, View, Unit> {

    /**
     * Each branch reads from and writes to this view model, including the shared picker fields and
     * samplingAppealRequest, so all handlers work on the same form state.
     */
    private val viewModel = viewModel1

    /**
     * The type of any picks the branch. A DemosChooseViewModel opens a chooser unless the tapped
     * view is view5_3. Any other item falls through to the view-id switch. Titles with no matching
     * case are ignored.
     */
    override fun invoke(any: Any, view: View) {
        when (any) {
            is DemosChooseViewModel<*> -> {
                // A tap on view5_3 inside a choose row only reveals the mobile layout. The early
                // return stops the title switch below from also opening a picker for the same row.
                if (view.id == R.id.view5_3) {
                    (Application.APP.get() as Application).let {
                        // Sends two events through Application.sentEvent, first the click and then
                        // the view of the popup, before the layout becomes visible.
                        it.sentEvent("ChefTalk_AccountException_ChefApp_900074", "Click", "A::基本信息_B::_C::_D::_E::_F::_G::修改手机号")
                        it.sentEvent("ChefTalk_AccountException_ChefApp_900074", "View", "A::账户异常页:修改手机号弹窗_B::_C::_D::_E::_F::_G::View")
                    }
                    viewModel.mobileLayoutObservable.set(View.VISIBLE)
                    return
                }
                // Kept as a typed local so the picker and dialog lambdas below can capture it and
                // update its text1.
                val model: DemosChooseViewModel<*> = any
                // The title strings must match the row titles exactly. A row whose title is not
                // listed reaches else and does nothing.
                when (model.title) {
                    "生日" -> {
                        // Defaults to the current date, so the picker opens on today unless a full
                        // birth date is already stored.
                        val selectedDate = Calendar.getInstance()
                        // The stored values are only used when every birth field is non-empty.
                        // They are parsed with toInt, so a non-numeric value throws. For example,
                        // year "1990", month "03" and day "07" give Calendar.set(1990, 2, 7).
                        if (!TextUtils.isEmpty(viewModel.samplingAppealRequest.birthDay)
                            && !TextUtils.isEmpty(viewModel.samplingAppealRequest.birthYear)
                            && !TextUtils.isEmpty(viewModel.samplingAppealRequest.birthMonth)
                            && !TextUtils.isEmpty(viewModel.samplingAppealRequest.birthDay)
                        ) {
                            // Calendar months are zero-based, the stored month is not
                            selectedDate.set(viewModel.samplingAppealRequest.birthYear?.toInt() ?: 0, viewModel.samplingAppealRequest.birthMonth?.toInt()?.minus(1) ?: 0, viewModel.samplingAppealRequest.birthDay?.toInt() ?: 0)
                        }
                        // The listener runs when returnData is called from the custom submit
                        // button. It formats the date as yyyy-MM-dd and splits on "-". For
                        // example, 1990-03-07 becomes "1990", "03" and "07", which keeps the month
                        // one-based with a leading zero, the form the reopen code expects.
                        viewModel.timePickerView = TimePickerBuilder(viewModel.context, OnTimeSelectListener { date, v ->
                            @SuppressLint("SimpleDateFormat")
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                            // The row shows the full formatted date, while the request keeps the
                            // three parts separately.
                            model.text1.set(simpleDateFormat.format(date))
                            val finalTime = simpleDateFormat.format(date)
                            val s = finalTime.split("-")
                            viewModel.samplingAppealRequest.birthYear = s[0]
                            viewModel.samplingAppealRequest.birthMonth = s[1]
                            viewModel.samplingAppealRequest.birthDay = s[2]
                            // Runs after all three birth fields are set, so the form check sees
                            // the complete date.
                            viewModel.checkNull()
                        }).setLayoutRes(R.layout.ufs_pickerview_time) { v ->
                            val tvTitle = v.findViewById<TextView>(R.id.tvTitle)
                            tvTitle.text = "生日"
                            val btnSubmit = v.findViewById<View>(R.id.btnSubmit)
                            // Submit first reports the click through gaOnClick, then returnData
                            // fires the select listener, then the picker closes. Cancel only
                            // dismisses, so the request keeps its earlier birth date.
                            btnSubmit.setOnClickListener {
                                viewModel.gaOnClick(model)
                                viewModel.timePickerView.returnData()
                                viewModel.timePickerView.dismiss()
                            }
                            val btnCancel = v.findViewById<View>(R.id.btnCancel)
                            btnCancel.setOnClickListener {
                                viewModel.timePickerView.dismiss()
                            }
                        }.setTextColorCenter(Color.BLACK).setDividerColor(
                            (Application.APP.get() as Application).getColor(
                                R.color.color_transparent
                            )
                        ).setDate(selectedDate).build()

                        // Shown right after it is built. setDate above has already placed the
                        // wheel on selectedDate.
                        viewModel.timePickerView.show()
                    }
                    "门店名称" -> {
                        // The click is reported before the province check, so it is sent even when
                        // only the toast appears.
                        viewModel.gaOnClick(model)
                        // A province must be chosen first. The "城市区域" picker sets it through
                        // selectCity, which writes "" when no province matches, and that still
                        // counts as empty here.
                        if (TextUtils.isEmpty(viewModel.samplingAppealRequest.province)) {
                            ZToast.toast("请选择城市区域")
                        } else {
                            viewModel.context?.run {
                                if (this is Activity) {
                                    val permissionUtil: MyPermissionUtil = MyPermissionUtil.getPermissionUtil()
                                    // The location permissions are checked with request code 4. If
                                    // they are granted, the search starts now. If not, only
                                    // requestLocationIsCanting is stored and no search is started
                                    // in this method.
                                    if (permissionUtil.judgePermission(this, 4, *CONST.permissionLocation)) {
                                        // The second argument is false in this branch, because the
                                        // title is "门店名称" and not "餐厅名称".
                                        viewModel.startDemoSearch(this, TextUtils.equals("餐厅名称", model.title))
                                    } else {
                                        viewModel.requestLocationIsCanting = TextUtils.equals("餐厅名称", model.title)
                                    }
                                }
                            }
                        }
                    }
                    "餐厅名称" -> {
                        // Same flow as "门店名称". The difference is that the title test below is true
                        // here, so the search and the stored flag both get true.
                        viewModel.gaOnClick(model)
                        if (TextUtils.isEmpty(viewModel.samplingAppealRequest.province)) {
                            ZToast.toast("请选择城市区域")
                        } else {
                            viewModel.context?.run {
                                if (this is Activity) {
                                    val permissionUtil: MyPermissionUtil = MyPermissionUtil.getPermissionUtil()
                                    if (permissionUtil.judgePermission(this, 4, *CONST.permissionLocation)) {
                                        // Passes true because this branch is only reached when the
                                        // title equals "餐厅名称".
                                        viewModel.startDemoSearch(this, TextUtils.equals("餐厅名称", model.title))
                                    } else {
                                        viewModel.requestLocationIsCanting = TextUtils.equals("餐厅名称", model.title)
                                    }
                                }
                            }
                        }
                    }
                    "您的职业" -> {
                        // The picker returns an index into this list, and the preselection uses
                        // indexOf on it. The labels must stay identical to the strings compared
                        // below and in the submit branch.
                        val optionsOccupationInfo = listOf("行政总厨/后厨主管/厨师长", "普通厨师", "餐厅老板", "餐厅采购", "调味品经销商/批发商", "其他餐饮从业者", "美食爱好者")
                        // Builds a new picker into the shared optionsOccupation field, replacing
                        // whatever picker was there before. The custom buttons act on the field,
                        // so they reach this new instance.
                        viewModel.optionsOccupation = OptionsPickerBuilder(viewModel.context, OnOptionsSelectListener { options1, option2, options3, v ->
                            val oldOccupatioin = viewModel.samplingAppealRequest.occupation
                            viewModel.samplingAppealRequest.occupation = optionsOccupationInfo[options1]
                            model.text1.set(viewModel.samplingAppealRequest.occupation)
                            // "美食爱好者" calls addLiek(true) only when coming from empty or another
                            // value. Picking it again while already selected skips the call.
                            if (optionsOccupationInfo[options1] == "美食爱好者") {
                                if (TextUtils.isEmpty(oldOccupatioin) || !TextUtils.equals(oldOccupatioin, "美食爱好者")) {
                                    viewModel.addLiek(true)
                                }
                            } else if (optionsOccupationInfo[options1] == "调味品经销商/批发商") {
                                // The same rule applies to "调味品经销商/批发商" and addPifa(true).
                                // Reselecting the same value does not call it again.
                                if (TextUtils.isEmpty(oldOccupatioin) || !TextUtils.equals(oldOccupatioin, "调味品经销商/批发商")) {
                                    viewModel.addPifa(true)
                                }
                            } else {
                                // Every other label calls addNormal. The argument is true only
                                // when the previous value was one of the two special labels. For
                                // example, "美食爱好者" to "普通厨师" passes true, and "普通厨师" to "餐厅老板"
                                // passes false.
                                viewModel.addNormal(TextUtils.equals(oldOccupatioin, "美食爱好者") || TextUtils.equals(oldOccupatioin, "调味品经销商/批发商"))
                            }
                            // Runs after the row layout calls, so the check sees the new
                            // occupation.
                            viewModel.checkNull()
                        }).setLayoutRes(R.layout.pickerview_ios_options) { v1 ->
                            val tvTitle = v1.findViewById<TextView>(R.id.tvTitle)
                            tvTitle.text = "职业"
                            val btnSubmit = v1.findViewById<View>(R.id.btnSubmit)
                            btnSubmit.setOnClickListener {
                                viewModel.gaOnClick(model)
                                viewModel.optionsOccupation.returnData()
                                viewModel.optionsOccupation.dismiss()
                            }
                            val btnCancel = v1.findViewById<View>(R.id.btnCancel)
                            btnCancel.setOnClickListener { viewModel.optionsOccupation.dismiss() }
                        }.setTextColorCenter(Color.BLACK).setDividerColor(
                            (Application.APP.get() as Application).getColor(
                                R.color.color_transparent
                            )
                        ).build()
                        // indexOf gives -1 when the occupation is null or not in the list, and
                        // that value is passed on unchanged.
                        viewModel.optionsOccupation.setSelectOptions(optionsOccupationInfo.indexOf(viewModel.samplingAppealRequest.occupation))
                        // The single list makes this a one-column picker.
                        viewModel.optionsOccupation.setPicker(optionsOccupationInfo)
                        viewModel.optionsOccupation.show()
                    }
                    "城市区域" -> {
                        // Builds three parallel structures. arr1[i] is the name of province i.
                        // arr2[i][c] is the name of city c in province i. arr3[i][c] is the area
                        // list of that city. The picker's three indices address them in the same
                        // order.
                        val arr1 = ArrayList<String>()
                        val arr2 = java.util.ArrayList<java.util.ArrayList<String>>()
                        val arr3 = java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>()

                        // Provides the province, city and area names that fill the wheels.
                        // selectCity later matches those names against GeoInfoBean data.
                        val list = convertProvinceApiToListOfArray()

                        // Each province adds exactly one entry to arr1, arr2 and arr3, so index i
                        // lines up across all three.
                        for (i in list.indices) {// 遍历省份
                            arr1.add(list[i].name)
                            val options2Items_01 = ArrayList<String>()
                            val options3Items_01_01 = ArrayList<java.util.ArrayList<String>>()

                            for (c in 0 until list[i].cityList.size) {//遍历该省份的所有城市

                                options2Items_01.add(list[i].cityList[c].name)

                                val options3Items_01_01_01 = java.util.ArrayList<String>()
                                // The areas are copied into a fresh list before being nested.
                                options3Items_01_01_01.addAll(list[i].cityList[c].area)
                                options3Items_01_01.add(options3Items_01_01_01)
                            }
                            arr2.add(options2Items_01)
                            arr3.add(options3Items_01_01)
                        }

                        // Reuses the optionsOccupation field, replacing any earlier picker. All
                        // selection handling is done in selectCity, which also receives the three
                        // built lists.
                        viewModel.optionsOccupation = OptionsPickerBuilder(
                            viewModel.context,
                            OnOptionsSelectListener { options1, option2, options3, v ->
                                selectCity(arr1, arr2, arr3, model, viewModel, options1, option2, options3, v)
                            }
                        ).setLayoutRes(R.layout.pickerview_ios_options) { v1 ->
                            val tvTitle = v1.findViewById<TextView>(R.id.tvTitle)
                            tvTitle.text = "城市区域"
                            val btnSubmit = v1.findViewById<View>(R.id.btnSubmit)
                            btnSubmit.setOnClickListener {
                                viewModel.gaOnClick(model)
                                viewModel.optionsOccupation.returnData()
                                viewModel.optionsOccupation.dismiss()
                            }
                            val btnCancel = v1.findViewById<View>(R.id.btnCancel)
                            btnCancel.setOnClickListener { viewModel.optionsOccupation.dismiss() }
                        }.setTextColorCenter(Color.BLACK).setDividerColor(
                            (Application.APP.get() as Application).getColor(R.color.color_transparent)
                        ).build()

                        // Always opens at the first province, city and area, unlike the
                        // single-column pickers, which restore the stored choice.
                        viewModel.optionsOccupation.setSelectOptions(0, 0, 0)
                        // Passing three lists links the wheels, so the second and third columns
                        // follow the selected province and city.
                        viewModel.optionsOccupation.setPicker(arr1, arr2, arr3)
                        viewModel.optionsOccupation.show()
                    }
                    "了解渠道" -> {
                        // The current selection is stored as a single comma-joined string.
                        // Splitting it on "," gives the labels to pre-check. For example,
                        // "朋友推荐,其他" checks those two items, and a null field checks none.
                        val optionsSelectInfo1 = listOf("官方微信/网站", "美食网站/论坛", "朋友推荐", "线下活动", "其他")
                        val optionsSelectInfo =
                            viewModel.samplingAppealRequest.optActivityInfoGetMethod?.split(",")
                                ?: emptyList()

                        // One MultiBean is made per label, in list order, flagged checked when the
                        // stored split contains that exact label.
                        val dialog = BottomMultiSelectedDialog(
                            ArrayList<BottomMultiSelectedDialog.MultiBean>().apply {
                                addAll(optionsSelectInfo1.map {
                                    BottomMultiSelectedDialog.MultiBean(
                                        it,
                                        optionsSelectInfo.contains(it)
                                    )
                                })
                            }, "了解渠道"
                        )

                        // Handling of the confirmed selection is left to
                        // ActivityInfoGetMethodSelectListener, which gets the view model and the
                        // row.
                        dialog.setOnBottomMultiSelectListener(ActivityInfoGetMethodSelectListener(viewModel, model))

                        dialog
                            .run {
                                // The dialog is shown only when the context is an Activity.
                                // Otherwise it is built but never displayed. All multi-select
                                // branches use the same fragment tag.
                                if (viewModel.context is Activity)
                                    show(
                                        (viewModel.context as AppCompatActivity).supportFragmentManager,
                                        "BottomMissionDialog"
                                    )
                            }
                    }
                    "进货品类" -> {
                        // Same pre-check pattern as "了解渠道", applied to optPurCategory with this
                        // label list.
                        val optionsSelectInfo1 = listOf("鸡粉类", "鸡汁类", "鸡精类", "汁酱类", "酱油类","沙拉类", "其他")
                        val optionsSelectInfo =
                            viewModel.samplingAppealRequest.optPurCategory?.split(",")
                                ?: emptyList()

                        val dialog = BottomMultiSelectedDialog(
                            ArrayList<BottomMultiSelectedDialog.MultiBean>().apply {
                                addAll(optionsSelectInfo1.map {
                                    BottomMultiSelectedDialog.MultiBean(
                                        it,
                                        optionsSelectInfo.contains(it)
                                    )
                                })
                            }, "进货品类"
                        )

                        // PurCategorySelectListener receives the confirmed choices for this field.
                        dialog.setOnBottomMultiSelectListener(PurCategorySelectListener(viewModel, model))

                        dialog
                            .run {
                                if (viewModel.context is Activity)
                                    show(
                                        (viewModel.context as AppCompatActivity).supportFragmentManager,
                                        "BottomMissionDialog"
                                    )
                            }
                    }
                    "经营品牌" -> {
                        // Same pre-check pattern, applied to optFlavourBrand. A stored label
                        // missing from this list is simply not shown as checked.
                        val optionsSelectInfo1 = listOf("家乐", "海天", "李锦记", "东古", "美极", "味达美","味事达", "亨氏", "劲霸", "其他")
                        val optionsSelectInfo =
                            viewModel.samplingAppealRequest.optFlavourBrand?.split(",")
                                ?: emptyList()

                        val dialog = BottomMultiSelectedDialog(
                            ArrayList<BottomMultiSelectedDialog.MultiBean>().apply {
                                addAll(optionsSelectInfo1.map {
                                    BottomMultiSelectedDialog.MultiBean(
                                        it,
                                        optionsSelectInfo.contains(it)
                                    )
                                })
                            }, "经营品牌"
                        )

                        // FlavourBrandSelectListener receives the confirmed choices for this
                        // field.
                        dialog.setOnBottomMultiSelectListener(FlavourBrandSelectListener(viewModel, model))

                        dialog
                            .run {
                                if (viewModel.context is Activity)
                                    show(
                                        (viewModel.context as AppCompatActivity).supportFragmentManager,
                                        "BottomMissionDialog"
                                    )
                            }
                    }
                    "想要了解" -> {
                        // Same pre-check pattern, applied to optWantToKnow.
                        val optionsSelectInfo1 =
                            listOf("热门/推荐菜谱", "做菜技巧", "商家活动", "积分兑奖", "其他")
                        val optionsSelectInfo =
                            viewModel.samplingAppealRequest.optWantToKnow?.split(",")
                                ?: emptyList()

                        val dialog = BottomMultiSelectedDialog(
                            ArrayList<BottomMultiSelectedDialog.MultiBean>().apply {
                                addAll(optionsSelectInfo1.map {
                                    BottomMultiSelectedDialog.MultiBean(
                                        it,
                                        optionsSelectInfo.contains(it)
                                    )
                                })
                            }, "想要了解"
                        )

                        // WantToKnowSelectListener receives the confirmed choices for this field.
                        dialog.setOnBottomMultiSelectListener(WantToKnowSelectListener(viewModel, model))

                        dialog
                            .run {
                                if (viewModel.context is Activity)
                                    show(
                                        (viewModel.context as AppCompatActivity).supportFragmentManager,
                                        "BottomMissionDialog"
                                    )
                            }
                    }
                    "下游客户数" -> {
                        // A single-column picker. The chosen label text itself is stored in
                        // optCustomerNum, not its index.
                        val itemList = listOf("小于等于10家", "11-30家", "31-50家", "51-70家", "71-90家", "大于90家")
                        // The selected index maps straight into itemList. The row text mirrors the
                        // stored value, then the form is rechecked.
                        viewModel.optionsOccupation = OptionsPickerBuilder(viewModel.context, OnOptionsSelectListener { options1, option2, options3, v ->
                            viewModel.samplingAppealRequest.optCustomerNum = itemList[options1]

                            model.text1.set(viewModel.samplingAppealRequest.optCustomerNum)

                            viewModel.checkNull()
                        }).setLayoutRes(R.layout.pickerview_ios_options) { v1 ->
                            val tvTitle = v1.findViewById<TextView>(R.id.tvTitle)
                            tvTitle.text = "下游客户数"
                            val btnSubmit = v1.findViewById<View>(R.id.btnSubmit)
                            btnSubmit.setOnClickListener {
                                viewModel.gaOnClick(model)
                                viewModel.optionsOccupation.returnData()
                                viewModel.optionsOccupation.dismiss()
                            }
                            val btnCancel = v1.findViewById<View>(R.id.btnCancel)
                            btnCancel.setOnClickListener { viewModel.optionsOccupation.dismiss() }
                        }.setTextColorCenter(Color.BLACK).setDividerColor(
                            (Application.APP.get() as Application).getColor(
                                R.color.color_transparent
                            )
                        ).build()

                        // Preselects the stored label, or passes -1 when none is stored.
                        viewModel.optionsOccupation.setSelectOptions(itemList.indexOf(viewModel.samplingAppealRequest.optCustomerNum))
                        viewModel.optionsOccupation.setPicker(itemList)
                        viewModel.optionsOccupation.show()
                    }
                    "供货餐厅" -> {
                        // Same pre-check pattern, applied to optSupplyRestType.
                        val optionsSelectInfo1 = listOf("中餐厅", "火锅", "星级酒店", "中式快餐", "西餐厅", "其他")
                        val optionsSelectInfo =
                            viewModel.samplingAppealRequest.optSupplyRestType?.split(",")
                                ?: emptyList()

                        val dialog = BottomMultiSelectedDialog(
                            ArrayList<BottomMultiSelectedDialog.MultiBean>().apply {
                                addAll(optionsSelectInfo1.map {
                                    BottomMultiSelectedDialog.MultiBean(
                                        it,
                                        optionsSelectInfo.contains(it)
                                    )
                                })
                            }, "供货餐厅"
                        )

                        // SupplyRestTypeSelectListener receives the confirmed choices for this
                        // field.
                        dialog.setOnBottomMultiSelectListener(SupplyRestTypeSelectListener(viewModel, model))

                        dialog
                            .run {
                                if (viewModel.context is Activity)
                                    show(
                                        (viewModel.context as AppCompatActivity).supportFragmentManager,
                                        "BottomMissionDialog"
                                    )
                            }
                    }
                    "烹饪频率" -> {
                        // A single-column picker that stores the chosen label in cookfreq.
                        val optioncookfreqInfo =
                            listOf("无", "每天一次及以上", "每周一次到六次", "每月一到三次", "从不")
                        viewModel.optionsOccupation = OptionsPickerBuilder(viewModel.context, OnOptionsSelectListener { options1, option2, options3, v ->
                            viewModel.samplingAppealRequest.cookfreq = optioncookfreqInfo[options1]

                            model.text1.set(viewModel.samplingAppealRequest.cookfreq)

                            viewModel.checkNull()
                        }).setLayoutRes(R.layout.pickerview_ios_options) { v1 ->
                            val tvTitle = v1.findViewById<TextView>(R.id.tvTitle)
                            tvTitle.text = "烹饪频率"
                            val btnSubmit = v1.findViewById<View>(R.id.btnSubmit)
                            btnSubmit.setOnClickListener {
                                viewModel.gaOnClick(model)
                                viewModel.optionsOccupation.returnData()
                                viewModel.optionsOccupation.dismiss()
                            }
                            val btnCancel = v1.findViewById<View>(R.id.btnCancel)
                            btnCancel.setOnClickListener { viewModel.optionsOccupation.dismiss() }
                        }.setTextColorCenter(Color.BLACK).setDividerColor(
                            (Application.APP.get() as Application).getColor(
                                R.color.color_transparent
                            )
                        ).build()

                        // Restores the previous cookfreq choice by label. The value is -1 when it
                        // is unset or not in this list.
                        viewModel.optionsOccupation.setSelectOptions(optioncookfreqInfo.indexOf(viewModel.samplingAppealRequest.cookfreq))
                        viewModel.optionsOccupation.setPicker(optioncookfreqInfo)
                        viewModel.optionsOccupation.show()
                    }
                    "月进货频率" -> {
                        // A single-column picker that stores the chosen label in optPurFreq.
                        val optioncookfreqInfo = listOf("小于等于10次", "11-20次", "21-30次", "30次以上")
                        viewModel.optionsOccupation = OptionsPickerBuilder(viewModel.context, OnOptionsSelectListener { options1, option2, options3, v ->
                            viewModel.samplingAppealRequest.optPurFreq = optioncookfreqInfo[options1]

                            model.text1.set(viewModel.samplingAppealRequest.optPurFreq)

                            viewModel.checkNull()
                        }).setLayoutRes(R.layout.pickerview_ios_options) { v1 ->
                            val tvTitle = v1.findViewById<TextView>(R.id.tvTitle)
                            tvTitle.text = "月进货频率"
                            val btnSubmit = v1.findViewById<View>(R.id.btnSubmit)
                            btnSubmit.setOnClickListener {
                                viewModel.gaOnClick(model)
                                viewModel.optionsOccupation.returnData()
                                viewModel.optionsOccupation.dismiss()
                            }
                            val btnCancel = v1.findViewById<View>(R.id.btnCancel)
                            btnCancel.setOnClickListener { viewModel.optionsOccupation.dismiss() }
                        }.setTextColorCenter(Color.BLACK).setDividerColor(
                            (Application.APP.get() as Application).getColor(
                                R.color.color_transparent
                            )
                        ).build()

                        // Restores the previous optPurFreq choice by label, with -1 when there is
                        // none.
                        viewModel.optionsOccupation.setSelectOptions(optioncookfreqInfo.indexOf(viewModel.samplingAppealRequest.optPurFreq))
                        viewModel.optionsOccupation.setPicker(optioncookfreqInfo)
                        viewModel.optionsOccupation.show()
                    }
                    else -> return
                }
            }
            else -> when (view.id) {
                // Cancel only sends its event and hides the mobile layout that view5_3 revealed.
                // No form data changes.
                R.id.cancel -> {
                    (Application.APP.get() as Application).let {
                        it.sentEvent("ChefTalk_Sampling_ChefApp_900074", "Click", "A::账户异常页:修改手机号弹窗_B::_C::_D::_E::_F::_G::取消")
                    }
                    viewModel.mobileLayoutObservable.set(View.GONE)
                }
                // Submit copies the edit-text rows into samplingAppealRequest, then sends it.
                // Picker and dialog fields were already written when they were chosen.
                R.id.view13 -> {
                    (Application.APP.get() as Application).let {
                        it.sentEvent("ChefTalk_AccountException_ChefApp_900074", "Submit", "A::账户异常页_B::_C::_D::_E::_F::_G::提交")
                    }
                    // Rows are found by exact title, and only the first matching
                    // DemosEditTextViewModel is used for each field.
                    viewModel.items
                        .filterIsInstance<DemosEditTextViewModel>()
                        .run {
                            firstOrNull {
                                it.title == "您的姓名"
                            }?.run {
                                // The name is copied as entered. If there is no "您的姓名" row, the
                                // name keeps its previous value.
                                viewModel.samplingAppealRequest.name = input.get()
                            }
                            firstOrNull {
                                it.title == "手机号码"
                            }?.run {
                                // The phone must be exactly 11 characters. If not, a toast is
                                // shown and the return leaves invoke entirely, so nothing is sent.
                                val get = input.get()!!
                                if (get.length != 11) {
                                    ZToast.toast("手机号格式错误")
                                    return
                                }
                                try {
                                    // The phone is stored encrypted with the key read from
                                    // preferences. If encryption throws, the stack trace is
                                    // printed, phone keeps its previous value and submission
                                    // continues.
                                    viewModel.samplingAppealRequest.phone = AESUtils.encrypt(input.get(), ZPreference.pref.getString(CONST.PrefKey.SecretKey, "") )
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }

                            }
                            // Which rows are read depends on the chosen occupation. For "美食爱好者",
                            // only the address is read, and shopName is left as it was. For
                            // "调味品经销商/批发商", shopName comes from the "门店名称" row. For every other
                            // occupation it comes from the "餐厅名称" row.
                            when (viewModel.samplingAppealRequest.occupation) {
                                "美食爱好者" -> {
                                    firstOrNull {
                                        it.title == "具体地址"
                                    }?.run {
                                        // For this occupation a missing "具体地址" row leaves address
                                        // unchanged. The other two branches set it to null
                                        // instead.
                                        viewModel.samplingAppealRequest.address = input.get()
                                    }
                                }
                                "调味品经销商/批发商" -> {
                                    firstOrNull {
                                        it.title == "具体地址"
                                    }?.run {
                                        viewModel.samplingAppealRequest.address = input.get()
                                    } ?: run { viewModel.samplingAppealRequest.address = null }

                                    firstOrNull {
                                        it.title == "门店名称"
                                    }?.run {
                                        // For this occupation the shop name is read from the
                                        // "门店名称" row.
                                        viewModel.samplingAppealRequest.shopName = input.get()
                                    } ?: run { viewModel.samplingAppealRequest.shopName = null }

                                }
                                else -> {
                                    // The fallback covers every occupation other than the two
                                    // special labels, including an unset one.
                                    firstOrNull {
                                        it.title == "具体地址"
                                    }?.run {
                                        viewModel.samplingAppealRequest.address = input.get()
                                    } ?: run { viewModel.samplingAppealRequest.address = null }

                                    // For these occupations the shop name is read from the "餐厅名称"
                                    // row, or set to null when that row is absent.
                                    firstOrNull {
                                        it.title == "餐厅名称"
                                    }?.run { viewModel.samplingAppealRequest.shopName = input.get() }
                                        ?: run { viewModel.samplingAppealRequest.shopName = null }

                                }
                            }
                        }
                    // Called after every field above is filled and before the request is sent.
                    viewModel.samplingAppealRequest.initSingData()

                    // The request is sent asynchronously; SubmitCallBack handles the
                    // response.
                    APIClient.getInstance().apiInterface.newSamplingAppeal(viewModel.samplingAppealRequest)
                        .enqueue(SubmitCallBack(viewModel))
                }
                // Toggles the agreement flag. The icon is swapped only when the tapped view is an
                // ImageView, but the flag and checkNull update either way.
                R.id.view8, R.id.agree -> {
                    if (view is ImageView) {
                        // Comparing with true treats a null status as unchecked, so the first tap
                        // on a null status sets it to true.
                        if (viewModel.agreeStatus.get() == true) {
                            viewModel.agreeStatus.set(false)
                            view.setImageResource(R.mipmap.demo_icon_7)
                        } else {
                            viewModel.agreeStatus.set(true)
                            view.setImageResource(R.mipmap.icon_xuanzhong)
                        }
                    }
                    // Runs on every toggle, so the form's validity follows the agreement state.
                    viewModel.checkNull()
                }
            }
        }
    }

    /**
     * Holds the city picker's selection handler.
     */
    companion object {
        /**
         * Turns the three wheel indices into names, matches them against the GeoInfoBean tree
         * saved in preferences, and writes the matches into the request. For example, indices (0,
         * 1, 2) read options1Items[0], options2Items[0][1] and options3Items[0][1][2].
         */
        private fun selectCity(
            options1Items: ArrayList<String>,
            options2Items: java.util.ArrayList<java.util.ArrayList<String>>,
            options3Items: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>,
            item: Any,
            viewModel: NewDemoGreyViewModel, options1: Int, option2: Int, options3: Int, v: View
        ) {

            // Each level falls back to "" when its list is empty, so a province with no cities
            // gives an empty city and county.
            val s1 =
                if (options1Items.size > 0)
                    options1Items[options1] else ""
            val s2 =
                if (options2Items.size > 0 &&
                    options2Items[options1].size > 0
                )
                    options2Items[options1][option2] else ""
            // The county name is read only when the selected city has a non-empty area list.
            val s3 =
                if (options2Items.size > 0 && options3Items[options1].size > 0 &&
                    options3Items[options1][option2].size > 0
                ){
                options3Items[options1][option2][options3]
            } else {
                ""
            }

            // The saved GeoInfoBean list is parsed again on every selection, using a TypeToken so
            // Gson builds a typed list.
            val arr = Gson().fromJson<List<GeoInfoBean>>(
                ZPreference.pref.getString("GEOINFOBEAN", ""),
                object : TypeToken<List<GeoInfoBean>>() {}.type
            )

            // The lookup is by exact name, one level at a time. A miss at any level makes every
            // level below it null.
            val province = arr.firstOrNull {
                it.name == s1
            }
            // Only cities under the matched province are searched, so a city name that also exists
            // in another province cannot match here.
            val city = province?.child?.firstOrNull {
                it.name == s2
            }
            val county = city?.child?.firstOrNull {
                it.name == s3
            }

            (item as DemosChooseViewModel<*>).text1.set("$s1 $s2 $s3")
            // The row text always shows the three picked names joined by spaces, even when the
            // lookup fails. The request gets "" for an unmatched province and null for an
            // unmatched city or county.
            viewModel.samplingAppealRequest.province = province?.name ?: ""
            viewModel.samplingAppealRequest.city = city?.name
            viewModel.samplingAppealRequest.county = county?.name

            // Runs after the three location fields are written, so the form check sees the new
            // region.
            viewModel.checkNull()
        }
    }
}
