/*
 * Turns CuisineFeature entries into RecipeChefLableItemModel rows for MultiTypeAdapter, each bound
 * to the chef_labe_item layout. convert builds one placeholder string from the longest
 * whitespace-free title and shares it across all rows. When every title is short but the lengths
 * differ, it spreads two- or three-character titles across the title1 to title3 slots.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail

import androidx.recyclerview.widget.RecyclerView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.resp.CuisineFeature

data class RecipeChefLableItemModel(
    val data: Any, // 数据依赖
    val title: String,
    val content: String,
    val title1: String = "",
    val title2: String = "",
    val title3: String = "",
    val placeholderText: String = "" // 用于绑定占位符的文本
) : MultiTypeAdapter.IItem {

    override fun getType(): Int = R.layout.chef_labe_item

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
            otherRecs: MutableList<CuisineFeature>
        ): MutableList<MultiTypeAdapter.IItem> {
              // Lengths ignore all whitespace. maxOf throws NoSuchElementException on an empty
              // list, so callers must pass at least one entry.
              val max = otherRecs.maxOf { it -> it.title.replace("\\s".toRegex(),"").length }
            val dataLen = otherRecs.map { it -> it.title.replace("\\s".toRegex(),"").length}
            // This holds the distinct lengths, so two or more entries means the titles differ in
            // length; for example, lengths [2, 3, 2] give {2, 3}.
            val hasWrapped = dataLen.toList().toSet()
            // The max+1 empty elements joined give max copies of the separator; for example, max 3
            // yields three characters.
            val placeholder = (0..max).joinToString("测"){ "" }
            return otherRecs.map {
                var title = it.title
                var title1 = ""
                var title2 = ""
                var title3 = ""
                // 标题都较短且长度不一时，把两字或三字标题逐字拆开显示
                if (max <=4 && hasWrapped.size >= 2) {
                    if (it.title.replace("\\s".toRegex(),"").length == 2) {
                        title = ""
                        // A two-character title fills title1 and title3 and leaves title2 empty.
                        // title is cleared so only the split slots carry text.
                        it.title.replace("\\s".toRegex(),"").toCharArray().forEachIndexed { index, c -> when(index) {
                            0 -> title1 = c.toString()
                            1 -> title3 = c.toString()
                        } }
                    } else if (it.title.replace("\\s".toRegex(),"").length == 3) {
                        title = ""
                        it.title.replace("\\s".toRegex(),"").toCharArray().forEachIndexed { index, c -> when(index) {
                            0 -> title1 = c.toString()
                            1 -> title2 = c.toString()
                            2 -> title3 = c.toString()
                        } }
                    }
                }
                // Content comes from innovate. Titles that are not split keep their original text,
                // whitespace included.
                RecipeChefLableItemModel(it,  title, it.innovate, title1, title2, title3, placeholder)
            }.toMutableList()
        }
    }
}
