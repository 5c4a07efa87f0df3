/*
 * Writes the ticked entries from a bottom multi-select dialog into the request's
 * optActivityInfoGetMethod. It shows the same text on the row item, then calls checkNull and then
 * gaOnClick on the view model.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog

class ActivityInfoGetMethodSelectListener(private val model: NewDemoGreyViewModel, private val item: Any) : BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Ticked strings "a" and "b" give "a,b". With nothing ticked the field is set to an empty
        // string.
        model.samplingAppealRequest.optActivityInfoGetMethod = callBackMultiData.filter { it.isTicked }.map { it.string }.joinToString(",")
        (item as DemosChooseViewModel<*>).text1.set(model.samplingAppealRequest.optActivityInfoGetMethod)
        model.checkNull()
        model.gaOnClick(item)
    }

}
