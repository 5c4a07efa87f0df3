/*
 * Turns a multi-select dialog result into form state: each ticked row's value replaces the
 * request's activityInfoGetMethod list, its code is shown in the item's text, and then checkNull
 * and gaOnClick run on the model.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog
import com.evvotia.cheftalk.resp.CodeValueBean

class ActivityInfoSelectListener(
    private val model: DemoGreyViewModel,
    private val item: Any,
    private val data: List<CodeValueBean>
): BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Cleared first so that an empty selection leaves the list empty.
        model.saveSamplingOrderRequest.activityInfoGetMethod.clear()

        val sb = StringBuffer()
        // Rows pair with data by index, so ticked rows 0 and 2 with codes A and C give the text "A
        // C ", trailing space included.
        callBackMultiData.forEachIndexed { index, multiBean ->
            if (multiBean.isTicked) {
                data[index].let {
                    model.saveSamplingOrderRequest.activityInfoGetMethod.add(it.value)
                    sb.append(it.code)
                    sb.append(" ")
                }
            }
        }
        (item as DemosChooseViewModel<*>).text1.set(sb.toString())
        model.checkNull()
        model.gaOnClick(item)
    }
}
