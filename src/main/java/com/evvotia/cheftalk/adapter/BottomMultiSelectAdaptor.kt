/*
 * Binds each MultiBean of the bottom multi-select dialog to a row that shows its text and a
 * checkbox ticked from isTicked. Checkbox taps are registered as child clicks, so toggling is
 * handled by a listener set on the adapter.
 */
package com.evvotia.cheftalk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import com.libRG.R as LibR
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.dialog.BottomMultiSelectedDialog

class BottomMultiSelectAdaptor(data: MutableList<BottomMultiSelectedDialog.MultiBean>, type:String? = null) :
    BaseQuickAdapter<BottomMultiSelectedDialog.MultiBean, BaseViewHolder>(R.layout.multiselect_view_holder, data) {

    init {
        // Taps on this view reach the adapter's OnItemChildClickListener along with the row
        // position.
        addChildClickViewIds(LibR.id.checkbox)
    }

    override fun convert(holder: BaseViewHolder, item: BottomMultiSelectedDialog.MultiBean) {
        val itemView = holder.itemView

        itemView.findViewById<TextView>(R.id.text_item).text = item.string
        itemView.findViewById<MaterialCheckBox>(R.id.checkbox).isChecked = item.isTicked

    }
}
