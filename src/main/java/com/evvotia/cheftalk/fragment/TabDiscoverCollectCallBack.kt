/*
 * Handles the response of a collect or uncollect request for one post in the discover list. Unless
 * the inherited fail flag is set, it flips the post's isCollection flag in the adapter data. It
 * then uses the new value to pick the event name, toast, count change, label, color and icon. All
 * state is read from and written to adapter.data[position], so position must still point at the
 * same post when the response arrives. Any exception, such as an out-of-range position, is caught
 * and printed, and the flag may already have been flipped by then.
 */
package com.evvotia.cheftalk.fragment

import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.adapter.TabDiscoverAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZToast

class TabDiscoverCollectCallBack(
    private val adapter: TabDiscoverAdapter,
    private val position: Int,
    private val fragment: DiscoverFragment,
    private val textView: TextView
) : ZCallBackWithProgress<RespBody<Any>>() {
    override fun callBack(t: RespBody<Any>?) {
        try {
            if (fail) {
                return
            }
            // Read before the flag flips.
            val abTest = StringUtil.getAbTestValue(adapter.data[position].postBo?.abTest)
            // Flip the local collection flag once the request went through
            adapter.data[position].postBo?.isCollection =
                if (adapter.data[position].postBo?.isCollection == 0) 1 else 0
            // The branch follows the value after the flip, so 0 means the post was just
            // uncollected. If postBo is null, the flip does nothing and the null flag falls into
            // the else branch.
            if (adapter.data[position].postBo?.isCollection == 0) {
                Application.APP.get()?.let {
                    // The event label joins segments A to F: tag name and A/B value, title or
                    // empty, post id, list position, an always-empty E, and aid or empty. For
                    // example, tag X, value v, title Y, id 7, position 3 and no aid give
                    // A::社区:X-v_B::帖子:Y_C::7_D::3_E::_F::.
                    it.sentEvent(fragment.mCategory, "CancelCollection",
                        "A::社区:${adapter.mTagName}-$abTest" + "_B::帖子:${if (StringUtil.isEmpty(adapter.data[position].postBo?.title)) "" else adapter.data[position].postBo?.title}" + "_C::${adapter.data[position].postBo?.id}" + "_D::${position}" + "_E::" + "_F::${if (StringUtil.isEmpty(adapter.data[position].postBo?.aid)) "" else adapter.data[position].postBo?.aid}")
                }
                ZToast.toast("取消收藏成功")
                // The count is decremented only when it is non-null, for example 5 becomes 4. A
                // null count sets the label text to null.
                textView.text =
                    if (adapter.data[position].postBo?.collectionNum == null) null else {
                        adapter.data[position].postBo?.collectionNum = adapter.data[position].postBo?.collectionNum?.minus(
                            1
                        )!!
                        "收藏"
                    }
                // Color and start drawable switch to the uncollected look even when the label text
                // was cleared.
                textView.setTextColor(Utils.getApp().getColor(R.color.color_1C1C1E))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_collection,
                    0,
                    0,
                    0
                )
            } else {
                Application.APP.get()?.let {
                    // Uses the same label layout as the cancel event, under the Collection event
                    // name.
                    it.sentEvent(fragment.mCategory, "Collection",
                        "A::社区:${adapter.mTagName}-$abTest" + "_B::帖子:${if (StringUtil.isEmpty(adapter.data[position].postBo?.title)) "" else adapter.data[position].postBo?.title}" + "_C::${adapter.data[position].postBo?.id}" + "_D::${position}" + "_E::" + "_F::${if (StringUtil.isEmpty(adapter.data[position].postBo?.aid)) "" else adapter.data[position].postBo?.aid}")
                }
                ZToast.toast("收藏成功")
                // Mirrors the cancel branch: a non-null count goes up by one, for example 4 to 5,
                // and the label switches to the collected text. A null count clears the label.
                textView.text =
                    if (adapter.data[position].postBo?.collectionNum == null) null else {
                        adapter.data[position].postBo?.collectionNum = adapter.data[position].postBo?.collectionNum?.plus(
                            1
                        )!!
                        "已收藏"
                    }
                textView.setTextColor(Utils.getApp().getColor(R.color.color_FCB351))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_collected,
                    0,
                    0,
                    0
                )
            }
        } catch (ex: Exception) {
            // Errors are only printed, so any toast or view update after the failing step is
            // skipped.
            ex.printStackTrace()
        }
    }
}
