/*
 * Records the ticked dialog entries as a comma-joined optWantToKnow on the shared request and
 * shows them on the row. It then calls checkNull and gaOnClick on the view model, in that order.
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog

class WantToKnowSelectListener(private val model: NewDemoGreyViewModel, private val item: Any) : BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Ticking two entries "p" and "q" stores "p,q".
        model.samplingAppealRequest.optWantToKnow = callBackMultiData.filter { it.isTicked }.map { it.string }.joinToString(",")
        (item as DemosChooseViewModel<*>).text1.set(model.samplingAppealRequest.optWantToKnow)
        model.checkNull()
        model.gaOnClick(item)
    }

}
