/*
 * Builds grid cells for a post's images and binds each cell to an image preview. convert turns up
 * to four URLs into models, each holding a display URL with a webp conversion parameter, a
 * formatted event label and a list of preview URLs. Clicking a cell logs its event and opens the
 * preview on that list.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail

import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter
import com.evvotia.cheftalk.app.Application

data class YouLiaoImageGridItemModel(
    val items: List<String>,
    val fromYouliao: Boolean,
    val imgUrl: String,
    val category: String,
    val eventLabel: String
) : MultiTypeAdapter.IItem {

    override fun getType() = if (fromYouliao) R.layout.qb_you_liao_image_item else R.layout.qb_you_liao_image_item_item

    override fun getVariableId() = 1

    override fun onBind(holder: RecyclerView.ViewHolder?, item: MultiTypeAdapter.IItem?, position: Int): Int {
        holder?.itemView?.setOnClickListener {
            if (item is YouLiaoImageGridItemModel) {
                Application.APP.get()?.sentEvent(item.category, "Click", item.eventLabel)
                // The preview opens at the adapter position, and item.items is the list shared by
                // the cells of the grid.
                ImagePreview.getInstance().setContext(it.context).setIndex(position).setImageList(item.items as MutableList<String>).start()
            }
        }

        return 0
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder?, item: MultiTypeAdapter.IItem?) {
    }

companion object {
        fun convert(
            fromYouliao : Boolean,
            category: String,
            eventLabel: String,
            items: List<String>
        ): MutableList<MultiTypeAdapter.IItem> {
            var url: String
            val list = mutableListOf<MultiTypeAdapter.IItem>()
            if (items.isNotEmpty()) {
                // All models of one grid share this list of preview links
                val itemUrlMutableList = mutableListOf<String>()
                items.forEachIndexed { index: Int, imgUrl: String ->
                    if (index > 3) return list

                    // eventLabel is a format pattern, so "img_%d" at index 2 gives "img_2".
                    val mEventLabel = java.lang.String.format(eventLabel, index)
                    url = imgUrl
                    // For example, "a.jpg" at index 1 gets display URL
                    // "a.jpg?x-oss-process=image/format,webp" and preview URL "a.jpg?position=1";
                    // a URL that already has a query gets & instead of ?.
                    if (!imgUrl.contains("?")) {
                        url += "?x-oss-process=image/format,webp"
                        itemUrlMutableList.add("$imgUrl?position=${index}")

                    } else if (imgUrl.contains("?")) {
                        url+= "&x-oss-process=image/format,webp"
                        itemUrlMutableList.add("$imgUrl&position=${index}")
                    }

                    // Each model gets the same list object, which keeps growing during the loop,
                    // so earlier models also see later URLs.
                    list.add(YouLiaoImageGridItemModel(itemUrlMutableList, fromYouliao,url, category, mEventLabel))
                }
            }
            return list
        }
    }
}
