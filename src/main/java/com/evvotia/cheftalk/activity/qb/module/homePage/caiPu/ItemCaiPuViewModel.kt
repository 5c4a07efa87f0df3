/*
 * Turns recommended recipe and ad records into list items for a multi-type RecyclerView adapter,
 * then binds each item to the dish card layout and handles its clicks. `convert` builds the items,
 * and `calculateIndex` should run on the finished list before binding, because impression and
 * click events report `gaIndex`. Binding sends one impression per record by setting its `isFirst`
 * flag. It also sizes the image as a square and styles the title differently for ads and recipes.
 * A click sends an event and then opens an ad link, an inspiration page or the recipe detail page.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.caiPu

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter.IItem
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanActivity
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.resp.ReciptRecommendList
import com.evvotia.cheftalk.util.AppUtil
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.view.RoundishImageView

data class ItemCaiPuViewModel(
    // item text
    val title: String,
    // item imgUrl
    val image: String,
    val count: String,
    val spannableStringUtils: SpannableStringUtils.Builder,
    val data: ReciptRecommendList,
    val category: String,
    val tabName: String
) : IItem {

    companion object {
        /**
         * A null or empty list gives an empty result; order is kept one to one.
         */
        fun convert(items: List<ReciptRecommendList>, category: String, tabName: String): List<IItem> {
            val result = arrayListOf<IItem>()
            if (!items.isNullOrEmpty()) {
                items.forEach { item ->
                    val title = if (item.isAd == 1) {
                        item.adTitle
                    } else {
                        if (TextUtils.isEmpty(item.title)) "" else item.title
                    }
                    val img = if (item.isAd == 1) {
                        item.image
                    } else {
                        item.thumbnail
                    }
                    // For new items the placeholder text "icon" gets the `icon_new` image
                    // resource, so the title reads as badge, space, title.
                    val builder = if (item.isNew()) {
                        SpannableStringUtils
                            .getBuilder("")
                            .append("icon")
                            .setResourceId(R.mipmap.icon_new)
                            .append(" ")
                            .append(title)
                    } else {
                        SpannableStringUtils.getBuilder(title)
                    }
                    result.add(ItemCaiPuViewModel(title, img, item.rateCount.toString(), builder, item, category, tabName))
                }
            }
            return result
        }

        // Ads and recipes are indexed separately for analytics
        fun calculateIndex(items: List<IItem>) {
            if (items.isNullOrEmpty()) return
            val ads = arrayListOf<IItem>()
            val recipes = arrayListOf<IItem>()
            items.forEach {
                if (it is ItemCaiPuViewModel) {
                    if (it.data.isAd == 1) {
                        ads.add(it)
                    } else {
                        recipes.add(it)
                    }
                }
            }
            items.forEach {
                if (it is ItemCaiPuViewModel) {
                    if (it.data.isAd == 1) {
                        it.data.gaIndex = ads.indexOf(it)
                    } else {
                        it.data.gaIndex = recipes.indexOf(it)
                    }
                }
            }
        }
    }

    override fun getType(): Int {
        return R.layout.qb_item_home_menu_dishes
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun onBind(holder: RecyclerView.ViewHolder, iItem: IItem?, position: Int): Int {
        if (iItem is ItemCaiPuViewModel) {
            // `isFirst` lives on the shared record, so rebinding after scrolling does not send the
            // impression again.
            if (!iItem.data.isFirst) {
                iItem.data.isFirst = true
                if (iItem.data.isAd == 1) {
                    (Application.APP.get() as Application).sentEvent(
                        category,
                        "Impression",
                        "A::菜谱库:${iItem.tabName}_B::营销广告:${iItem.data.adTitle}_C::_D::${iItem.data.gaIndex}"
                    )
                } else {
                    (Application.APP.get() as Application).sentEvent(
                        category,
                        "Impression",
                        "A::菜谱库:${iItem.tabName}_B::菜谱:${iItem.data.title}_C::${iItem.data.artid}_D::${iItem.data.gaIndex}_E::_F::${iItem.data.aid}_G::菜谱展示_${if (iItem.data.isNew()) "新" else "非新"}"
                    )
                }
            }
            val iv: RoundishImageView = holder.itemView.findViewById(R.id.iv_dishes)
            // Two square columns fill the screen width less 40dp. At 1080px wide and density 3,
            // that is (1080 − 120) / 2 = 480px per side.
            val imgSize = ((ScreenUtils.getWidth(Application.APP.get()) - AppUtil.convertDpToPx(40f)) / 2).toInt()
            val lp = iv.layoutParams
            lp.width = imgSize
            lp.height = imgSize
            iv.layoutParams = lp
            val dishesTitle: TextView = holder.itemView.findViewById(R.id.tv_dishes_title)
            val hot: View = holder.itemView.findViewById(R.id.hot_ll)
            // Both branches set every property, because recycled views may still carry the other
            // type's styling.
            if (iItem.data.isAd == 1) {
                dishesTitle.isSingleLine = false
                dishesTitle.setTypeface(null, Typeface.BOLD)
                hot.visibility = View.GONE
            } else {
                hot.visibility = View.VISIBLE
                dishesTitle.isSingleLine = true
                dishesTitle.setTypeface(null, Typeface.NORMAL)
            }
            // `create()` is called on this item's own builder rather than on `iItem`'s.
            dishesTitle.text = spannableStringUtils.create()
        }
        return 0
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder?, iItem: IItem?) {
    }

    /**
     * Ads log "Click" and recipes log "Click_Recipe". The event goes out before navigation.
     */
    val onClick: (Any, View) -> Unit = { model, view ->
        if (model is ItemCaiPuViewModel) {
            if (model.data.isAd == 1) {
                (Application.APP.get() as Application).sentEvent(
                    category,
                    "Click",
                    "A::菜谱库:${model.tabName}_B::营销广告:${model.data.adTitle}_C::_D::${model.data.gaIndex}_E::_F::_G::营销点位点击"
                )
            } else {
                (Application.APP.get() as Application).sentEvent(
                    category,
                    "Click_Recipe",
                    "A::菜谱库:${tabName}_B::菜谱:${model.data.title}_C::${model.data.artid}_D::${model.data.gaIndex}_E::_F::${model.data.aid}_G::菜谱详情点击_${if (model.data.isNew()) "新" else "非新"}"
                )
            }

            if (model.data.isAd == 1) {
                // `JumpUtil.judgeJump` picks the destination from the ad's link type, link and
                // mini-program id.
                JumpUtil.judgeJump(view, model.data.linkType, model.data.link, model.data.minProgramId)
            } else {
                val context = view.context
                if (model.data.isInspiration()) {
                    val intent = Intent(context, CaiPuLingGanActivity::class.java)
                    // When both `artid` and `artId` are non-empty, the second `putExtra` replaces
                    // the first, so `artId` wins.
                    if (null != model.data.artid && !TextUtils.isEmpty(model.data.artid)) {
                        intent.putExtra("id", model.data.artid)
                    }
                    if (null != model.data.artId && !TextUtils.isEmpty(model.data.artId)) {
                        intent.putExtra("id", model.data.artId)
                    }
                    context.startActivity(intent)
                } else {
                    // The title is also passed, even when empty, and no id extra is added when
                    // both ids are blank.
                    val intent = Intent(context, RecipeDetailActivity::class.java)
                    if (null != model.data.artid && !TextUtils.isEmpty(model.data.artid)) {
                        intent.putExtra("id", model.data.artid)
                    }
                    if (null != model.data.artId && !TextUtils.isEmpty(model.data.artId)) {
                        intent.putExtra("id", model.data.artId)
                    }
                    intent.putExtra("title", model.data.title)
                    context.startActivity(intent)
                }
            }
        }
    }
}
