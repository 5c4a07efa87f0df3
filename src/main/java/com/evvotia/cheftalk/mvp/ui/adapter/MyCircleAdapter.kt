/*
 * Binds a Circle to a my-circle row with its image, title, prize icon and an update marker.
 */
package com.evvotia.cheftalk.mvp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.Circle
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.view.RoundishImageView

/***
 * 我的社区 adapter
 */
class MyCircleAdapter(mDatas: MutableList<Circle>) :
    BaseQuickAdapter<Circle, BaseViewHolder>(R.layout.my_circle_item, mDatas) {
    override fun convert(holder: BaseViewHolder, item: Circle) {
        // The update marker shows only when newContent equals 2; any other value, such as 0 or 1,
        // hides it.
        holder.setVisible(R.id.tv_update,item.newContent == 2)
        holder.setVisible(R.id.iv_hongbao,item.prizeIcon)
        val itemView = holder.itemView
        // The image is loaded even when listImage is empty, and its visibility is not changed.
        ImageLoader.displayImage(item.listImage,itemView.findViewById<RoundishImageView>(R.id.roundishImageView))
        itemView.findViewById<TextView>(R.id.tv_circleName).text=item.title
    }
}
