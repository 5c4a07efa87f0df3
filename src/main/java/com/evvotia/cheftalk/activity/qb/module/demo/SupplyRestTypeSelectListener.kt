/*
 * Maps the ticked rows of the bottom multi-select dialog onto the request's supplyRestType list
 * and onto the tapped item's label text.
 */
package com.evvotia.cheftalk.activity.qb.module.demo

import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog
import com.evvotia.cheftalk.resp.CodeValueBean

class SupplyRestTypeSelectListener(private val model: DemoViewModel, private val item: Any, private val data: List<CodeValueBean>): BottomMultiSelectedDialog.BottomMultiSelectListener {
    override fun onMultiSelected(callBackMultiData: java.util.ArrayList<BottomMultiSelectedDialog.MultiBean>) {
        // Emptied first, so rows unticked since a previous pick drop out.
        model.saveSamplingOrderRequest.supplyRestType.clear()
        val buffer = StringBuffer()
        for ((index, multiBean) in callBackMultiData.withIndex()) {
            if (multiBean.isTicked) {
                val codeValue = data[index]
                model.saveSamplingOrderRequest.supplyRestType.add(codeValue.value)
                buffer.append(codeValue.code)
                // A separator follows every code, so ticking the first and third of codes X, Y and
                // Z yields "X Z ".
                buffer.append(" ")
            }
        }
        (item as DemosChooseViewModel<*>).text1.set(buffer.toString())
        model.checkNull()
        model.gaOnClick(item)
    }

}
