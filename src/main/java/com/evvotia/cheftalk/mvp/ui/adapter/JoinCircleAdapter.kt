/*
 * Binds a Circle to a row of the join-circle dialog: an optional image, the title, a prize icon,
 * the member count and a checked or unchecked mark from item.select.
 */
package com.evvotia.cheftalk.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.Circle
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.view.RoundishImageView

/***
 * 我的社区-加入社区弹框
 */
class JoinCircleAdapter(mDatas: MutableList<Circle>) :
    BaseQuickAdapter<Circle, BaseViewHolder>(R.layout.circle_select_item, mDatas) {
    override fun convert(holder: BaseViewHolder, item: Circle) {
        // The image view is hidden when listImage is empty, and the load below is skipped, so a
        // recycled row's old picture stays but is not shown.
        holder.setVisible(R.id.roundishImageView,!StringUtil.isEmpty(item.listImage))
        val itemView = holder.itemView
        if( !StringUtil.isEmpty(item.listImage)){
            itemView.findViewById<RoundishImageView>(R.id.roundishImageView)?.let {
                ImageLoader.displayImage(item.listImage, it)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_circleName)?.text=item.title
        holder.setVisible(R.id.iv_hongbao,item.prizeIcon)
        // A joinMember of 12 reads 12人加入.
        itemView.findViewById<TextView>(R.id.tv_joinMember)?.text="${item.joinMember}人加入"
        // Both icons are set explicitly, so a recycled row never keeps a stale checkmark.
        itemView.findViewById<ImageView>(R.id.iv_selectStatus)?.let {
            if(item.select){
                it.setImageResource(R.mipmap.icon_xuanzhong)
            }else{
                it.setImageResource(R.mipmap.icon_weixuanzhong)
            }
        }

    }

}
