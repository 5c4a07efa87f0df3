/*
 * Turns a multi-select dialog result into the request's optPurCategory as comma-joined ticked
 * strings. It copies that text onto the chosen row, then calls the view model's checkNull followed
 * by gaOnClick.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog

class PurCategorySelectListener(private val model: NewDemoGreyViewModel, private val item: Any) : BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Unticked entries are dropped, so ticking none yields "".
        model.samplingAppealRequest.optPurCategory = callBackMultiData.filter { it.isTicked }.map { it.string }.joinToString(",")
        (item as DemosChooseViewModel<*>).text1.set(model.samplingAppealRequest.optPurCategory)
        model.checkNull()
        model.gaOnClick(item)
    }

}
