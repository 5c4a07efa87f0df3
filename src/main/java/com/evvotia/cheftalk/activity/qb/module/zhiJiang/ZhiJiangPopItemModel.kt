/*
 * Describes a checkable title row for the same multi-type list. Its checked state is an
 * ObservableBoolean that the bound layout can observe, and each tap goes to the caller's onClick
 * together with this model.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter

data class ZhiJiangPopItemModel(
    val title: String,
    val check: ObservableBoolean = ObservableBoolean(false),
    val onClick: (ZhiJiangPopItemModel, View) -> Unit,
) :
    MultiTypeAdapter.IItem {

    override fun getType(): Int = R.layout.qb_zhi_jiang_pop_item_layout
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
