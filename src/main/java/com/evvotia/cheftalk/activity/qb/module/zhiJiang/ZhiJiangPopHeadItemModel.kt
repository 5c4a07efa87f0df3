/*
 * Describes a header row that holds only a title for a multi-type RecyclerView list. It gives the
 * adapter its layout and binding variable id, and leaves the attach and bind hooks as no-ops.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter

data class ZhiJiangPopHeadItemModel(
    val title: String,
) :
    MultiTypeAdapter.IItem {

    override fun getType(): Int = R.layout.qb_zhi_jiang_pop_head_item_layout
    override fun getVariableId() = 1
    override fun onViewAttachedToWindow(
        viewHolder: RecyclerView.ViewHolder,
        item: MultiTypeAdapter.IItem,
    ) = Unit

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: MultiTypeAdapter.IItem,
        position: Int,
    ): Int = 0

}
