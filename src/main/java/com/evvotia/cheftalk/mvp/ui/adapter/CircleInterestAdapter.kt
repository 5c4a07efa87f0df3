/*
 * Binds a RecommendCircleBo to an interest tile: a cover image, a title and a selection mask
 * driven by item.select.
 */
package com.evvotia.cheftalk.mvp.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qbOther.login.RecommendCircleBo
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.view.RoundishImageView

/***
 * 我的社区-兴趣 adapter
 */
class CircleInterestAdapter(mDatas: MutableList<RecommendCircleBo>) :
    BaseQuickAdapter<RecommendCircleBo, BaseViewHolder>(R.layout.circle_interest_item, mDatas) {
    override fun convert(holder: BaseViewHolder, item: RecommendCircleBo) {
        val itemView = holder.itemView
        // Both branches set visibility because recycled rows keep their last state. INVISIBLE
        // keeps the image's space, so an item without listImage lays out the same as one with it.
        if (!StringUtil.isEmpty(item.listImage)) {
            itemView.findViewById<RoundishImageView>(R.id.roundishImageView).visibility =
                View.VISIBLE
            ImageLoader.displayImage(
                item.listImage,
                itemView.findViewById<RoundishImageView>(R.id.roundishImageView)
            )
        } else {
            itemView.findViewById<RoundishImageView>(R.id.roundishImageView).visibility =
                View.INVISIBLE
        }

        itemView.findViewById<TextView>(R.id.tv_circleName)?.text = item.title
        // The mask shows only when select is true. The ?. calls skip layouts that lack cl_mask or
        // tv_circleName.
        itemView.findViewById<ConstraintLayout>(R.id.cl_mask)?.visibility =
            if (!item.select) View.GONE else View.VISIBLE
    }
}
