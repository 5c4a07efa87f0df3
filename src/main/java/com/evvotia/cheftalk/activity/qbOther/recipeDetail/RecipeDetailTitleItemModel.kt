/*
 * Builds recipe detail title rows for MultiTypeAdapter from RecipeDetailResponse entries, bound to
 * the qb_item_recipe_detail_title layout. convert drops responses without any ingredients. Each
 * kept row gets its own ObservableBoolean selection flag and the same click callback, and only the
 * first input response starts checked.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.resp.RecipeDetailResponse

// ----------------- item model -----------------
data class RecipeDetailTitleItemModel(
    val data: Any, // 标题依赖的原始数据
    val title: String,
    val check: ObservableBoolean = ObservableBoolean(false),
    var onClick: ((data: Any, view: View) -> Unit)? = null
) : MultiTypeAdapter.IItem {

    override fun getType(): Int = R.layout.qb_item_recipe_detail_title

    override fun getVariableId(): Int {
        // 绑定到XML中的variable id
        return 1
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: MultiTypeAdapter.IItem, position: Int): Int {
        return 0
    }

    override fun onViewAttachedToWindow(
        holder: RecyclerView.ViewHolder,
        item: MultiTypeAdapter.IItem
    ) {

    }

    // ----------------- companion object 工厂方法 -----------------
    companion object {
        fun convert(
            otherRecs: MutableList<RecipeDetailResponse>,
            onClick: ((data: Any, view: View) -> Unit)? = null
        ): MutableList<MultiTypeAdapter.IItem> {
            return otherRecs
                .mapIndexedNotNull { index, it ->
                    if (!it.mainIngr.isNullOrEmpty() || !(it.assistIngr.isNullOrEmpty() && it.scatteredIngr.isNullOrEmpty() && it.seasonIngr.isNullOrEmpty() && it.pickleIngr.isNullOrEmpty() && it.spiceIngr.isNullOrEmpty() && it.others.isNullOrEmpty())) {
                        RecipeDetailTitleItemModel(
                            data = it,
                            title = it.title,
                            check = ObservableBoolean(index == 0),
                            onClick = onClick
                        )
                    } else {
                        null
                    }
                }.toMutableList()
        }
    }
}
