/*
 * Binds each Subject to a topic row: the title, the selection icon and a formatted content count.
 * An icon is appended inline to the title when the status is one of two marketing values, or else
 * when the reward sign is "REWARD". All binding runs inside a posted block, so views are filled
 * after convert returns rather than during it.
 */
package com.evvotia.cheftalk.mvp.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.bean.Subject
import com.evvotia.cheftalk.util.convertCountToStrUnit
import com.evvotia.cheftalk.util.convertNumToStrUnit
import com.evvotia.cheftalk.util.dialog.GeneralUtil
import com.evvotia.cheftalk.view.CenterAlignImageSpan

class TopicListAdapter(mData: MutableList<Subject>) : BaseQuickAdapter<Subject, BaseViewHolder>(R.layout.topic_item_select, mData) {

    override fun convert(holder: BaseViewHolder, item: Subject) {

        // Posting queues the block on the view's message queue, so every view update below happens
        // after this call returns.
        holder.itemView.post {

            // This raw count is replaced further down by the unit-formatted text with its suffix.
            holder.itemView.findViewById<TextView>(R.id.tv_amountContent).text = "" + item.contentNum

            // The marketing statuses are checked first, so they win over the reward sign and show
            // the fire icon even for rewarded items.
            if (item.status == "MARKETING" || item.status == "MARKETEXPIRE") {

                // The trailing space is the character the image span covers. For title "Soup", sb
                // has length 5 and the span covers [4,5), so the icon sits after the title and
                // hides no letter of it.
                val sb = SpannableString(item.title + " ")
                val start = sb.length
                val lastPoint = sb.length // 起始結束,前閉後開

                var drawable = holder.itemView.context.resources.getDrawable(R.mipmap.icon_fire, null)

                // The fire icon is forced to a 20dp square through dip2px, while the reward icon
                // below keeps its intrinsic size.
                drawable?.setBounds(0, 0, GeneralUtil.dip2px(holder.itemView.context, 20f), GeneralUtil.dip2px(holder.itemView.context, 20f))
                val centerImageSpan = CenterAlignImageSpan(drawable)
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from growing the span.
                sb.setSpan(centerImageSpan, start - 1, lastPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (holder.itemView.findViewById<TextView>(R.id.tv_topicName)).setText(sb)
            } else if (item.rewardSign == "REWARD") {
                val sb = SpannableString(item.title + " ")
                val start = sb.length
                val lastPoint = sb.length // 起始結束,前閉後開

                var drawable = holder.itemView.context.resources.getDrawable(R.mipmap.icon_hongbao, null)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val centerImageSpan = CenterAlignImageSpan(drawable)
                sb.setSpan(centerImageSpan, start - 1, lastPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (holder.itemView.findViewById<TextView>(R.id.tv_topicName)).setText(sb)
            } else if (item.rewardSign == "NO_REWARD") {

                (holder.itemView.findViewById<TextView>(R.id.tv_topicName)).setText(item.title)


            }


            holder.itemView.findViewById<ImageView>(R.id.iv_selectStatus).setImageResource(if (item.isSelect) R.mipmap.icon_xuanzhong else R.mipmap.icon_weixuanzhong)
            val stringBuffer = StringBuffer()
            // The count is turned into a unit string by the shared helpers, and then the fixed
            // suffix is added.
            stringBuffer.append(convertCountToStrUnit(item.contentNum, null, ::convertNumToStrUnit))
            stringBuffer.append("个内容")
            holder.itemView.findViewById<TextView>(R.id.tv_amountContent).setText("" + stringBuffer)


        }

    }
}
