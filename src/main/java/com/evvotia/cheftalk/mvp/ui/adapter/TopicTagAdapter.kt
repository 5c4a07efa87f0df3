/*
 * Styles category tags so that the row whose layout position equals selectPosition looks selected,
 * with its own drawable, background and text colour, while every other row gets the plain style.
 * selectPosition is a plain mutable field. Changing it restyles nothing until rows are bound
 * again.
 */
package com.evvotia.cheftalk.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.bean.TopicSelectBean

class TopicTagAdapter(mData: MutableList<TopicSelectBean>) : BaseQuickAdapter<TopicSelectBean, BaseViewHolder>(R.layout.topic_tag_item, mData) {

    override fun convert(holder: BaseViewHolder, item: TopicSelectBean) {

        holder.itemView.post {

            holder.itemView.findViewById<TextView>(R.id.tv_tagName).setText(item.categoryName)
            // The position is read when the posted block runs, not at the moment convert was
            // called.
            if (selectPosition == holder.layoutPosition) {
                holder.itemView.findViewById<TextView>(R.id.tv_tagName).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.circle_tag_left_bg, 0, 0, 0)
                holder.itemView.findViewById<TextView>(R.id.tv_tagName).setBackgroundResource(R.drawable.topic_tag_select_bg)
                holder.itemView.findViewById<TextView>(R.id.tv_tagName).setTextColor(holder.itemView.resources.getColor(R.color.color_FA6E3D))

            } else {

                holder.itemView.findViewById<TextView>(R.id.tv_tagName).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.circle_tag_left_not_bg, 0, 0, 0)
                holder.itemView.findViewById<TextView>(R.id.tv_tagName).setBackgroundResource(R.color.white)
                holder.itemView.findViewById<TextView>(R.id.tv_tagName).setTextColor(holder.itemView.resources.getColor(R.color.color_1C1C1E))

            }


        }

    }
    /**
     * It starts at 0, so the first tag shows as selected until this is changed.
     */
    var selectPosition: Int = 0
}
