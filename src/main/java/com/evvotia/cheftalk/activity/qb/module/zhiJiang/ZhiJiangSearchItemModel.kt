/*
 * Builds search-result groups for a multi-type list. convert turns each data group into one row
 * model whose nested items list holds one ZhiJiangSearchItemItemModel per recipe. Every group
 * shares a single item-to-layout mapping and a single divider decoration, so the nested lists
 * render alike. Child positions run on across groups from the caller's itemCount, and passing the
 * last group's count as itemCount on a later call continues the numbering.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.RecycleViewDivider
import com.evvotia.cheftalk.util.ZR

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

data class ZhiJiangSearchItemModel(
    val keyword: String,
    val title: String,
    val rvItems: OnItemBindClass<Any>,
    val items: ObservableArrayList<Any>,
    val itemDecoration: RecyclerView.ItemDecoration,
    val onClick: (ZhiJiangSearchItemItemModel, View) -> Unit,
    // 截至本组（含）累计的子项数量
    val count: Int,
) : MultiTypeAdapter.IItem {
    companion object {
        /**
         * Example: with itemCount 3 and two groups holding 2 and 1 recipes, the children get index
         * 3 and 4, then 5, and the groups get count 5 and 6. An empty data list returns an empty
         * list.
         */
        fun convert(
            keyword: String,
            data: List<ZhiJiangItemListData>,
            itemCount: Int,
            onClick: (ZhiJiangSearchItemItemModel, View) -> Unit,
        ): MutableList<MultiTypeAdapter.IItem> {
            val list = mutableListOf<MultiTypeAdapter.IItem>()
            // Created once and shared by every group model; it maps the child class to binding
            // variable id 1 and its item layout.
            val oibc = OnItemBindClass<Any>()
            oibc.map(
                ZhiJiangSearchItemItemModel::class.java,
                1,
                R.layout.qb_zhi_jiang_search_item_item_layout
            )
            // Also shared by all groups and built from 8dp values and white; the !! throws a
            // NullPointerException if APP.get() returns null.
            val itemDecoration = RecycleViewDivider(
                ZR.convertDpToPx(8f).toInt(),
                Application.APP.get()!!.resources.getColor(android.R.color.white),
                null,
                ZR.convertDpToPx(8f).toInt()
            )
            // Post-incremented once per child, so child indexes never repeat within one call.
            var start = itemCount
            data.forEach {
                val zhiJiangTitle = it.title
                val items = ObservableArrayList<Any>()
                // Null fields fall back to an empty string or 0, so the non-null constructor
                // always receives values; info becomes subTitle and thumbnail becomes img.
                it.adamSauceRecipeBoList.forEach { ii ->
                    items.add(
                        ZhiJiangSearchItemItemModel(
                            zhiJiangTitle ?: "",
                            keyword,
                            start++,
                            ii.id ?: 0,
                            ii.artId ?: "",
                            ii.title ?: "",
                            ii.info ?: "",
                            ii.thumbnail ?: "",
                            onClick,
                        )
                    )
                }
                // count receives start after this group's children, meaning itemCount plus every
                // child added so far. A group with no recipes repeats the previous group's count.
                list.add(
                    ZhiJiangSearchItemModel(
                        keyword,
                        it.title ?: "",
                        oibc,
                        items,
                        itemDecoration,
                        onClick,
                        start,
                    )
                )
            }
            return list
        }
    }

    override fun getType(): Int = R.layout.qb_zhi_jiang_search_item_layout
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
