/*
 * Turns related recipes and one optional promoted entry into list items for a multi-type
 * RecyclerView adapter, and binds and handles clicks for them. The companion's convert builds the
 * items, onBind sizes the cover and styles the title, and onClick routes a tap either to a link
 * jump or to the recipe detail screen. Impression events are reported once per data object by
 * setting its isFirst flag, which lasts as long as that data object does.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.aliyun.vodplayerview.utils.ScreenUtils
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.resp.MoreRelatedRecipeData.AdamRecipeListBoList
import com.evvotia.cheftalk.resp.MoreRelatedRecipeData.ShowAdBo
import com.evvotia.cheftalk.util.JumpUtil
import com.evvotia.cheftalk.util.SpannableStringUtils
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.util.convertNumToStrUnit
import com.evvotia.cheftalk.view.RoundishImageView

data class YouLiaoICaiPuItemViewModel(
    val title: String,
    val image: String,
    val count: String,
    val spannableStringUtils: SpannableStringBuilder,
    val data: Any,
    val category: String,
    val gaIndex: Int,
    val isChefVisible: Int =View.GONE
) : MultiTypeAdapter.IItem {
    /**
     * The layout resource id doubles as the adapter's view type, so every item of this class
     * shares one view type.
     */
    override fun getType(): Int {
        return R.layout.qb_item_you_liao_cai_pu
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: MultiTypeAdapter.IItem?,
        position: Int
    ): Int {
        if (item !is YouLiaoICaiPuItemViewModel) return 0
        // each item's impression is reported only once
        if ( item.data is ShowAdBo){
             // isFirst lives on the data object, not the view, so rebinding the same row after
             // scrolling sends no second impression.
             if (!item.data.isFirst){
               item.data.isFirst=true
                Application.APP.get()!!.sentEvent(category, "Impression","A::相关菜式_B::营销内容:${item.data.title}_C::_D::${item.gaIndex}")
            }
        }

        if ( item.data is AdamRecipeListBoList){
            if (!item.data.isFirst){
                item.data.isFirst=true
                Application.APP.get()!!.sentEvent(category, "Impression","A::相关菜式_B::作品:${item.data.title}_C::${item.data.artId}_D::${item.gaIndex}")
            }
        }

        val ivCover = holder.itemView.findViewById<RoundishImageView>(R.id.iv_dishes)

        // Square cover for a two-column grid: the screen width less the converted 40f, halved.
        // With a 1080 px screen and a converted margin of 120, each side is 480.
        val layoutWidth = ((ScreenUtils.getWidth(Application.APP.get()) - ZR.convertDpToPx(40f)) / 2).toInt()
        val layoutParams = ivCover!!.layoutParams
        layoutParams.height = layoutWidth
        layoutParams.width = layoutWidth
        ivCover.layoutParams = layoutParams

        val tvTitle =holder.itemView.findViewById<TextView>(R.id.tv_dishes_title)
        val hotLl =holder.itemView.findViewById<View>(R.id.hot_ll)
        // Only a promoted entry in the first row gets a bold title that may wrap and no hot-score
        // row. Every other row resets these settings, because recycled views may still carry them.
        if (position == 0 && item.data is ShowAdBo) {
            tvTitle.isSingleLine=false
            tvTitle.setTypeface(null, Typeface.BOLD);
            hotLl.visibility=View.GONE
        }else{
            hotLl.visibility=View.VISIBLE
            tvTitle.isSingleLine=true
            tvTitle.setTypeface(null, Typeface.NORMAL);
        }
        // Set after the branch; on single-line rows the single-line setting still keeps the title
        // to one line.
        tvTitle.maxLines=2
        tvTitle.text=spannableStringUtils
        return 0
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder?, item: MultiTypeAdapter.IItem?) {

    }

    /**
     * Takes the clicked item as a parameter instead of reading this instance, so it acts on
     * whichever item is passed in. Data of any other type is ignored.
     */
    val onClick: (Any, View) -> Unit = { item, view ->
        if (item is YouLiaoICaiPuItemViewModel) {
            if (item.data is ShowAdBo) {
                Application.APP.get()!!.sentEvent(category, "Click","A::相关菜式_B::营销内容:${item.data.title}_C::_D::${item.gaIndex}_E::_F::_G::营销点位点击")
                JumpUtil.judgeJump(view, item.data.linkType, item.data.link, item.data.minProgramId)
            }
            if (item.data is AdamRecipeListBoList) {
                Application.APP.get()!!.sentEvent(category, "Click_Recipe","A::相关菜式_B::作品:${item.data.title}_C::${item.data.artId}_D::${item.gaIndex}_E::_F::${item.data.aid}_G::作品详情点击")
                val context = view.context
                val intent = Intent(context, RecipeDetailActivity::class.java)
                // The id extra is added only for a non-empty artId, but the title extra is always
                // added.
                if (item.data.artId != null && !TextUtils.isEmpty(item.data.artId)) {
                    intent.putExtra("id", item.data.artId)
                }
                intent.putExtra("title", item.data.title)
                context.startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Returns only the new items, not allItem. allItem is read only to count what is already
         * shown, so that paged loads can be appended without duplicates.
         */
        fun convert(allItem: List<MultiTypeAdapter.IItem>,items: List<AdamRecipeListBoList>, adItem: ShowAdBo?,category: String):MutableList<MultiTypeAdapter.IItem>{
            val list= mutableListOf<MultiTypeAdapter.IItem>()
            val adItemList= mutableListOf<MultiTypeAdapter.IItem>()
            val dataItemList= mutableListOf<MultiTypeAdapter.IItem>()
            allItem.forEach {
                if(it is YouLiaoICaiPuItemViewModel){
                    if (it.data is ShowAdBo) {
                        adItemList.add(it)
                    }
                    if (it.data is AdamRecipeListBoList) {
                        dataItemList.add(it)
                    }
                }
            }
            // The promoted entry is added only when none is already present, so later pages do not
            // repeat it. Its index is 0, and its count text is left empty.
            if (adItem!=null&& adItemList.isEmpty()) {
                    val tag = adItem.title
                val image =adItem.image
                val spannableStringBuilder = SpannableStringUtils.getBuilder(adItem.title).create()
                val tagItem =
                    YouLiaoICaiPuItemViewModel(tag, image, "",spannableStringBuilder ,adItem,category,0)
                list.add(tagItem)
            }

            // Indexes continue from the recipes already shown. With 10 existing recipes, the third
            // new one gets index 12.
            if(items.isNotEmpty()){
                items.forEachIndexed { index, dataItem ->
                    val isChefVisible= if (dataItem.isChef != null) {
                        // A null isChef and any value of 0 or less both hide the chef badge.
                        if ((dataItem.isChef ?: 0) > 0){
                                View.VISIBLE
                        }else{
                            View.GONE
                        }
                    }else{
                            View.GONE
                    }

                    val tag = if (TextUtils.isEmpty(dataItem.title)) "" else dataItem.title;
                    var image =dataItem.kvImg
                    // relative image paths are resolved against the site host
                    image=if (!image.startsWith("http")){
                        "https://www.recipes.example"+image
                    }else{
                        image
                    }

                    // New recipes get an icon span, then a space, ahead of the title.
                    val spannableStringBuilder = if (dataItem.isNew()) {
                        SpannableStringUtils.getBuilder("").append("icon")
                            .setResourceId(R.mipmap.icon_new).append(" ").append(tag)
                    }else{
                        SpannableStringUtils.getBuilder(tag)
                    }

                    // The hot score is shown as "0" when its string form is empty; otherwise
                    // convertNumToStrUnit formats it.
                    val countText = if (StringUtil.isEmpty(dataItem.hotScore.toString())) "0" else {
                        convertNumToStrUnit(dataItem.hotScore, null)
                    }
                    val tagItem =
                        YouLiaoICaiPuItemViewModel(tag, image, countText,spannableStringBuilder.create(),dataItem,category,dataItemList.size+index,isChefVisible)
                    list.add(tagItem)
                }
            }

            return list
        }
    }
}
