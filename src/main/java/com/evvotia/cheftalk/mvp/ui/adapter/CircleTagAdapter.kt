/*
 * Binds tag names and marks one row as chosen: convert compares the row's layout position with
 * selectPosition and applies either the selected or the plain icon, background and text colour.
 */
package com.evvotia.cheftalk.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.CircleTagList

/***
 * 我的社区 - 兴趣标签 adapter
 */
class CircleTagAdapter(mData: MutableList<CircleTagList>) :
    BaseQuickAdapter<CircleTagList, BaseViewHolder>(R.layout.circle_tag_item, mData) {
    /**
     * Defaults to 0, so the first tag shows as selected. Changing it restyles rows only when they
     * are bound again, so the adapter must be notified after a change.
     */
    var selectPosition = 0

    override fun convert(holder: BaseViewHolder, item: CircleTagList) {
        val itemView = holder.itemView
        // The work is posted to the view's queue, so layoutPosition is read when it runs, not at
        // bind time.
        itemView.post {
            itemView.findViewById<TextView>(
                R.id.tv_tagName
            ).text = item.name
            if (selectPosition == holder.layoutPosition) {
                itemView.findViewById<TextView>(
                    R.id.tv_tagName
                ).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.circle_tag_left_bg, 0, 0, 0
                )
                itemView.findViewById<TextView>(
                    R.id.tv_tagName
                ).setBackgroundResource(R.drawable.circle_tag_select_bg)
                itemView.findViewById<TextView>(
                    R.id.tv_tagName
                ).setTextColor(itemView.resources.getColor(R.color.color_FA6E3D))
            } else {
                // The plain branch resets all three properties because a recycled row may still
                // carry the selected styling; a background resource of 0 removes the background.
                itemView.findViewById<TextView>(
                    R.id.tv_tagName
                ).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.circle_tag_left_not_bg, 0, 0, 0
                )
                itemView.findViewById<TextView>(
                    R.id.tv_tagName
                ).setBackgroundResource(0)
                itemView.findViewById<TextView>(
                    R.id.tv_tagName
                ).setTextColor(itemView.resources.getColor(R.color.color_1C1C1E))
            }
        }
    }
}
