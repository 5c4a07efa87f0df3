/*
 * Turns raw sub-list entries into items for a multi-type RecyclerView adapter. convert picks one
 * group from a nested list and builds one model per entry. It uses a single layout for the whole
 * group, chosen by whether any entry has a non-empty mark, and getType reports that layout back to
 * the adapter.
 */
package com.evvotia.cheftalk.activity.qbOther.privilegeDetailsa

import android.text.TextUtils
import android.view.View

import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.activity.qbOther.privilegeDetails.response.QBPrivilegeDetailsSubListItem

/**
 * 特权详情子列表项
 **/
data class QBPrivilegeDetailsSubListItemModel(
    @LayoutRes val layout: Int,
    val title: String,
    val url: String,
    val mark: String,
) : MultiTypeAdapter.IItem {

    /**
     * This is a fixed dimension resource shared by every instance; because it is declared in the
     * body, it takes no part in equals or copy.
     */
    @DimenRes
    val width: Int = R.dimen.dimen_160pt

    @LayoutRes
    override fun getType() = layout

    override fun getVariableId() = 1

    override fun onViewAttachedToWindow(
        holder: RecyclerView.ViewHolder,
        item: MultiTypeAdapter.IItem
    ) {
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: MultiTypeAdapter.IItem,
        position: Int
    ): Int = 0

    companion object {
        /**
         * 转换成需要的Model
         */
        fun convert(
            items: List<List<QBPrivilegeDetailsSubListItem>>,
            position: Int,
            onClick: ((Any, View) -> Unit)? = null
        ): MutableList<MultiTypeAdapter.IItem> {
            val list: MutableList<MultiTypeAdapter.IItem> = mutableListOf()
            // A position at or past the number of groups returns the empty list.
            if (position >= items.size) return list

            // 只要有一项带 mark，整组都用带 mark 的布局
            val isHasMark = items[position].firstOrNull { !TextUtils.isEmpty(it.mark) }!=null

            // Entries keep their order, and each entry's image value is passed in as url.
            items[position].forEach { item ->
                list.add(
                    QBPrivilegeDetailsSubListItemModel(
                        if (isHasMark) R.layout.qb_item_privilege_details_sub_list else R.layout.qb_item_privilege_details_sub_list_no_mark,
                        item.title, item.image, item.mark
                    )
                )
            }
            return list
        }
    }
}
