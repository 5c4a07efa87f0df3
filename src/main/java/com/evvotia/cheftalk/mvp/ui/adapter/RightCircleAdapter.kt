/*
 * Binds a Circle to a search result row with its image, title, follower count and a follow button
 * whose look depends on item.joined. Only unfollowed rows get a click handler on tv_joinCircle,
 * and that handler passes the click to the adapter's item-child-click path.
 */
package com.evvotia.cheftalk.mvp.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.Circle
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.view.RoundishImageView

/***
 *  我的社区  右边搜索结果 adapter
 */
class RightCircleAdapter(mDatas: MutableList<Circle>) :
    BaseQuickAdapter<Circle, BaseViewHolder>(R.layout.circle_item, mDatas) {
    override fun convert(holder: BaseViewHolder, item: Circle) {
        holder.setVisible(R.id.iv_hongbao, item.prizeIcon)
        holder.setVisible(R.id.roundishImageView, !StringUtil.isEmpty(item.listImage))
        // Hides the divider on the last row: with 5 items, position 4 equals 5 - 1, so the line is
        // hidden.
        holder.setVisible(R.id.v_bottomLine, data.size - 1 != holder.layoutPosition)
        val itemView = holder.itemView
        if (!StringUtil.isEmpty(item.listImage)) {
            ImageLoader.displayImage(item.listImage,itemView.findViewById<RoundishImageView>(R.id.roundishImageView))
        }

        itemView.findViewById<TextView>(R.id.tv_circleName).text=item.title

        // A joinMember of 30 reads 30人关注.
        itemView.findViewById<TextView>(R.id.tv_joinMember).text="${item.joinMember}人关注"

        // Text, icon, background and colour are set in both branches, so a recycled row shows the
        // right button state.
        if(item.joined){
            itemView.findViewById<TextView>(R.id.tv_joinCircle).text="已关注"
            itemView.findViewById<TextView>(R.id.tv_joinCircle).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
            itemView.findViewById<TextView>(R.id.tv_joinCircle).setBackgroundResource(R.drawable.join_bg)
            holder.setTextColor(R.id.tv_joinCircle,Color.parseColor("#B4B4B4"))
        }else{
            itemView.findViewById<TextView>(R.id.tv_joinCircle).text="关注"
            itemView.findViewById<TextView>(R.id.tv_joinCircle).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ico_tianjia,0,0,0)
            itemView.findViewById<TextView>(R.id.tv_joinCircle).setBackgroundResource(R.drawable.join_no_bg)
            holder.setTextColor(R.id.tv_joinCircle,Color.parseColor("#FA6E3D"))
            // Registering the id marks tv_joinCircle as a child-click view. The listener then
            // forwards the click with layoutPosition read at click time, so it matches the row
            // even after items shift.
            addChildClickViewIds(R.id.tv_joinCircle)
            itemView.findViewById<TextView>(R.id.tv_joinCircle).setOnClickListener {
                setOnItemChildClick(it,holder.layoutPosition)
            }
        }


    }

}
