/*
 * Handles the response of a praise or unpraise request for one post in the discover list. Unless
 * the inherited fail flag is set, it flips the post's isPraise flag in the adapter data and
 * branches on the new value. A new praise shows ZanDialog2, marks the post selected, raises
 * praiseNum and styles the label as praised. A removed praise clears the selection, lowers
 * praiseNum and the fragment's praiseCount, and restores the default look. Both paths send an
 * analytics event through Application.APP, and nothing here catches exceptions.
 */
package com.evvotia.cheftalk.fragment

import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.adapter.TabDiscoverAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.dialog.ZanDialog2
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.convertCountToStrUnit
import com.evvotia.cheftalk.util.convertNumToStrUnit
import com.evvotia.cheftalk.util.ZToast

class TabDiscoverPraiseCallBack(
        private val adapter: TabDiscoverAdapter,
        private val position: Int,
        private val fragment: DiscoverFragment,
        private val textView: TextView
) : ZCallBackWithProgress<RespBody<Any>>() {
    override fun callBack(t: RespBody<Any>?) {
        if (fail) {
            return
        }
        // Flip the local praise flag once the request went through
        adapter.data[position].postBo?.isPraise = if (adapter.data[position].postBo?.isPraise == 0) 1 else 0
        // Only a post whose flag was 0 before the flip lands here. Any other value, including
        // null, ends up in the else branch.
        if (adapter.data[position].postBo?.isPraise == 1) {
            ZanDialog2(fragment.mContext).show()
            // postBo cannot be null here, because a null postBo leaves isPraise null and takes the
            // else branch.
            adapter.data[position].postBo!!.isSelected = true
            textView.text =
                    adapter.data[position].postBo?.praiseNum?.let {
                        adapter.data[position].postBo?.praiseNum = adapter.data[position].postBo?.praiseNum?.plus(1)!!
                        convertCountToStrUnit(it + 1, null, ::convertNumToStrUnit)
                    }

            textView.setTextColor(Utils.getApp().getColor(R.color.color_FCB351))
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.thumb_up_selected,
                    0,
                    0, 0
            )
            ZToast.toast("点赞成功")
            // The event label uses the same A to F segment layout as the collect callback, under
            // the Vote name.
            val abTest = StringUtil.getAbTestValue(adapter.data[position].postBo?.abTest)
            Application.APP.get()?.let {
                it.sentEvent(
                        fragment.mCategory, "Vote",
                        "A::社区:${adapter.mTagName}-$abTest" + "_B::帖子:${if (StringUtil.isEmpty(adapter.data[position].postBo?.title)) "" else adapter.data[position].postBo?.title}" + "_C::${adapter.data[position].postBo?.id}" + "_D::${position}" + "_E::" + "_F::${if (StringUtil.isEmpty(adapter.data[position].postBo?.aid)) "" else adapter.data[position].postBo?.aid}"
                )
            }
        } else {
            // This !! throws when postBo is null, since that case also reaches this branch.
            adapter.data[position].postBo!!.isSelected = false
            // The fragment-wide praiseCount is decremented separately. The label follows this
            // post's praiseNum and shows placeholder text once it reaches 0.
            --fragment.praiseCount
            textView.text =
                    adapter.data[position].postBo?.praiseNum?.let {
                        adapter.data[position].postBo?.praiseNum = adapter.data[position].postBo?.praiseNum?.minus(1)!!
                        // it is the count before the decrement. For example, 1 is stored as 0 and
                        // shows the placeholder text, while 12 shows the formatted 11.
                        if (it - 1 == 0) "点赞" else convertCountToStrUnit(it - 1, null, ::convertNumToStrUnit)
                    }
            textView.setTextColor(Utils.getApp().getColor(R.color.color_1C1C1E))
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.thumb_up,
                    0,
                    0, 0
            )
            val abTest = StringUtil.getAbTestValue(adapter.data[position].postBo?.abTest)
            Application.APP.get()?.let {
                // Same label layout as the Vote event, sent under CancelVote.
                it.sentEvent(
                        fragment.mCategory, "CancelVote",
                        "A::社区:${adapter.mTagName}-$abTest" + "_B::帖子:${if (StringUtil.isEmpty(adapter.data[position].postBo?.title)) "" else adapter.data[position].postBo?.title}" + "_C::${adapter.data[position].postBo?.id}" + "_D::${position}" + "_E::" + "_F::${if (StringUtil.isEmpty(adapter.data[position].postBo?.aid)) "" else adapter.data[position].postBo?.aid}"
                )
            }
        }
    }
}
