/*
 * Stores the ticked dialog entries as a comma-joined optFlavourBrand on the shared request and
 * echoes them into the row's text1. It then lets the view model re-run checkNull and gaOnClick.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog

class FlavourBrandSelectListener(private val model: NewDemoGreyViewModel, private val item: Any) : BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Entry order follows the dialog list, so ticking the first and third entries gives
        // "first,third".
        model.samplingAppealRequest.optFlavourBrand = callBackMultiData.filter { it.isTicked }.map { it.string }.joinToString(",")
        (item as DemosChooseViewModel<*>).text1.set(model.samplingAppealRequest.optFlavourBrand)
        model.checkNull()
        model.gaOnClick(item)
    }

}
