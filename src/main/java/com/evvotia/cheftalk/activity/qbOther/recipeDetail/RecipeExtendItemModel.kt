/*
 * Wraps one extended-dish entry from a recipe detail response as an item for a multi-type
 * RecyclerView adapter, which picks the layout from getType. When the row is attached, an
 * impression event is sent once per entry. A click sends a click event and opens a recipe or a
 * post screen, depending on the entry's type. convert builds the item list and stores each entry's
 * list position as index.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeDetail

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity
import com.evvotia.cheftalk.resp.RecipeDetailResponse

import java.io.Serializable

data class RecipeExtendItemModel(
    val data: RecipeDetailResponse.Extend,
    val title: String,
    val img: String,
    val category: String,
    val aid: String,
    @Transient val index: Int = -1,
) : MultiTypeAdapter.IItem {

    override fun getType(): Int = R.layout.recipe_extend_item

    override fun getVariableId(): Int = 1

    override fun onBind(holder: RecyclerView.ViewHolder?, item: MultiTypeAdapter.IItem, position: Int): Int =
        0

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder?, item: MultiTypeAdapter.IItem) {
        // The adapter passes a general IItem, so items of other classes are ignored.
        if (item !is RecipeExtendItemModel) return
        // Report the impression only once per item
        if (!item.data.isFirst) {
            item.data.isFirst = true
            val app = Application.APP.get()
            app?.sentEvent(
                item.category,
                "Impression",
                if (item.data.type == 0)
                    "A::延伸菜式_B::菜谱:${item.data.title}_C::${item.data.artId}_D::${holder?.layoutPosition}_E::_F::${item.aid}"
                else
                    "A::延伸菜式_B::帖子:${item.data.title}_C::${item.data.id}_D::${holder?.layoutPosition}_E::_F::${item.aid}"
            )
        }
    }

    fun onItemClick(view: View, item: RecipeExtendItemModel) {
        val context = view.context
        val app = Application.APP.get()
        // Type 0 is reported as a recipe using artId, and any other type as a post using id. The
        // position comes from this model's index, not from the holder.
        app?.sentEvent(
            item.category,
            if (item.data.type == 0) "Click_Recipe" else "Click_Post",
            if (item.data.type == 0)
                "A::延伸菜式_B::菜谱:${item.data.title}_C::${item.data.artId}_D::${index}_E::_F::${item.aid}"
            else
                "A::延伸菜式_B::帖子:${item.data.title}_C::${item.data.id}_D::${index}_E::_F::${item.aid}"
        )
        val intent = Intent()
        intent.setClass(context, if (item.data.type == 0) RecipeDetailActivity::class.java else PostDetailsActivity::class.java)
        // Recipe screens receive artId under "id", and post screens receive id under "TOPIC_ID".
        intent.putExtra(if (item.data.type == 0) "id" else "TOPIC_ID", (if (item.data.type == 0) item.data.artId else item.data.id) as Serializable)
        context.startActivity(intent)
    }

    companion object {
        fun convert(otherRecs: List<RecipeDetailResponse.Extend>, category: String): List<MultiTypeAdapter.IItem> {
            val rlt = arrayListOf<MultiTypeAdapter.IItem>()
            // index is the position within otherRecs, so the third entry gets 2.
            otherRecs.forEachIndexed { index, extend ->
                rlt.add(RecipeExtendItemModel(extend, extend.title, extend.img, category, extend.aid, index))
            }
            return rlt
        }
    }
}
