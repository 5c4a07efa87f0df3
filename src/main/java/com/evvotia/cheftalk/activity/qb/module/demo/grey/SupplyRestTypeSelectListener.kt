/*
 * Joins the ticked dialog strings with commas into the request's optSupplyRestType and mirrors
 * them onto the row's text1. It then asks the view model to run checkNull and then gaOnClick.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog

class SupplyRestTypeSelectListener(private val model: NewDemoGreyViewModel, private val item: Any) : BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Ticking "x" alone gives "x", ticking "x" and "y" gives "x,y", and ticking nothing gives
        // "".
        model.samplingAppealRequest.optSupplyRestType = callBackMultiData.filter { it.isTicked }.map { it.string }.joinToString(",")
        (item as DemosChooseViewModel<*>).text1.set(model.samplingAppealRequest.optSupplyRestType)
        model.checkNull()
        model.gaOnClick(item)
    }

}
