/*
 * Turns a multi-select dialog result into form state: each ticked row's value replaces the
 * request's purchaseCategory list, its code is shown in the item's text, and then checkNull and
 * gaOnClick run on the model.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog
import com.evvotia.cheftalk.resp.CodeValueBean

class PurchaseCategorySelectListener(
    private val model: DemoGreyViewModel,
    private val item: Any,
    private val data: List<CodeValueBean>
): BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Cleared first so that an empty selection leaves the list empty.
        model.saveSamplingOrderRequest.purchaseCategory.clear()
        val sb = StringBuffer()
        // Rows pair with data by index, so ticked rows 1 and 3 with codes B and D give the text "B
        // D ".
        callBackMultiData.forEachIndexed { index, multiBean ->
            if (multiBean.isTicked) {
                data[index].let {
                    model.saveSamplingOrderRequest.purchaseCategory.add(it.value)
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
