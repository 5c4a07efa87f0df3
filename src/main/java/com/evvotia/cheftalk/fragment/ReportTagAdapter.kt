/*
 * TagFlowLayout adapter that shows each report reason as a TextView inflated from report_tv, with
 * the reason's value as its text.
 */
package com.evvotia.cheftalk.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.KeyValue
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 举报tags的adapter
 */
class ReportTagAdapter(tagList: List<KeyValue>?, private val rootView: View) : TagAdapter<KeyValue>(tagList) {
    override fun getView(parent: FlowLayout, position: Int, s: KeyValue): View {
        // Inflated against the sheet's flow layout only for layout params; attachToRoot is false,
        // so the layout adds the returned view itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.report_tv,
                rootView.findViewById<View>(R.id.flowlayoutBottomSheetReport) as ViewGroup, false)
        val textView = inflate as TextView
        textView.text = s.value
        return textView
    }

    /**
     * Always false, so the adapter itself marks no tag as selected. The first-tag preselection
     * comes from setSelectedList in ReportSheetListener.
     */
    override fun setSelected(position: Int, t: KeyValue): Boolean {
        return false
    }
}
