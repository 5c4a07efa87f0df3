/*
 * Turns groups of recipe data into rows for a multi-type adapter, each row holding a nested list
 * of recipe entries. The companion's convert walks every group and every recipe in order, wrapping
 * recipes into entry models and each group into a row model. All rows share one binding map, one
 * divider and the caller's click callback, while a running counter numbers entries across groups.
 */
package com.evvotia.cheftalk.activity.qb.module.zhiJiang

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.util.RecycleViewDivider
import com.evvotia.cheftalk.util.AppUtil

import java.util.ArrayList

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * Row model for one group; getType's layout resource identifies the row kind, and count is the
 * running entry total after this group, not the group's own size.
 */
data class ZhiJiangItemModel(
    val title: String,
    val rvItems: OnItemBindClass<Any>,
    val items: ObservableArrayList<Any>,
    val itemDecoration: RecyclerView.ItemDecoration,
    val onClick: (item: ZhiJiangItemItemModel, view: View) -> Unit,
    val count: Int
) : MultiTypeAdapter.IItem {
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder?, item: MultiTypeAdapter.IItem?) {

    }

    override fun getType(): Int {
        return R.layout.qb_zhi_jiang_item_layout
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder?,
        item: MultiTypeAdapter.IItem?,
        position: Int
    ): Int {
        return 0
    }

    override fun getVariableId(): Int {
        return 1
    }

    companion object {
        fun convert(
            gaTitle: String,
            tabIndex: Int,
            data: List<ZhiJiangItemListData>,
            itemCount: Int,
            onClick: (item: ZhiJiangItemItemModel, view: View) -> Unit
        ): List<MultiTypeAdapter.IItem> {
            val list = ArrayList<MultiTypeAdapter.IItem>()
            // One binding map is created here and shared by every row's nested list.
            val oibc = OnItemBindClass<Any>()
            oibc.map(
                ZhiJiangItemItemModel::class.java,
                1,
                R.layout.qb_zhi_jiang_item_item_layout
            )
            // Both spacing values are 6dp converted to pixels and are passed with white to a
            // single divider that every row reuses.
            val dp12 = AppUtil.convertDpToPx(6.0f).toInt()
            val dpBgColor12 =
                Application.APP.get()!!.getResources()
                    .getColor(android.R.color.white)
            val dp11bBg = AppUtil.convertDpToPx(6.0f).toInt()
            val itemDecoration = RecycleViewDivider(
                dp12,
                dpBgColor12,
                null,
                dp11bBg
            )
            // Numbering continues from the caller's count and keeps rising across groups: with
            // itemCount 10 and groups of 3 and 2 recipes, indices are 10 to 12 and 13 to 14, and
            // the row counts are 13 and 15.
            var localItemCount = itemCount
            data.forEach { datum: ZhiJiangItemListData ->
                val top50Title: String = datum.title ?: ""
                val items = ObservableArrayList<Any>()
                datum.adamSauceRecipeBoList.forEach { dataItem: ZhiJiangItemListData.AdamSauceRecipeBoList ->
                    items.add(
                        ZhiJiangItemItemModel(
                            zhiJiangTitle = top50Title,
                            gaTitle = gaTitle,
                            tabIndex = tabIndex,
                            index = localItemCount,
                            id = dataItem.id ?: 0,
                            artId = dataItem.artId ?: "",
                            title = dataItem.title ?: "",
                            subTitle = dataItem.info ?: "",
                            img = dataItem.thumbnail ?: "",
                            onClick = onClick
                        )
                    )
                    localItemCount += 1
                }
                // A group with no recipes still yields a row with an empty item list and an
                // unchanged counter.
                list += ZhiJiangItemModel(
                    title = datum.title ?: "",
                    rvItems = oibc,
                    items = items,
                    itemDecoration = itemDecoration,
                    onClick,
                    localItemCount
                )
            }
            // Empty data gives an empty list; otherwise there is one row per group, in input
            // order.
            return list
        }
    }
}
