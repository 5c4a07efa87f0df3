/*
 * Handles the server reply to a follow or unfollow request made from a discover list row. On
 * success it shows any toast text from the reply and copies the new follow status onto every
 * adapter row whose post carries the same aid. It then sends an analytics event built from the row
 * at position. The adapter is redrawn whether the request failed or not.
 */
package com.evvotia.cheftalk.fragment

import android.text.TextUtils
import com.evvotia.cheftalk.adapter.TabDiscoverAdapter
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.bean.MemberFollow
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.RecommendTabBean
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZToast

/**
 * position indexes adapter.data and is only read to build the analytics label, while aid selects
 * which rows get the new status, so every row whose post carries that aid changes together.
 */
class FollowStatusCallBack internal constructor(
    private val adapter: TabDiscoverAdapter, private val position: Int,
    private val discoverFragment: DiscoverFragment, private val aid: String?
) : ZCallBackWithProgress<RespBody<MemberFollow>>() {
    override fun callBack(response: RespBody<MemberFollow>?) {
        if (!fail) {
            if (!StringUtil.isEmpty(response?.data?.toastMessage)) {
                ZToast.toast(
                    response?.data?.toastMessage
                )
            }
            for (tabBean in adapter.data) {
                // TextUtils.equals treats two nulls as equal, so a null aid also matches rows
                // whose post has no aid.
                if (TextUtils.equals(aid, tabBean.postBo?.aid)) {
                    tabBean.postBo?.compatibleFollow = true
                    // A missing reply or missing data falls back to status 0, the same value the
                    // branch below logs as an unfollow.
                    tabBean.postBo?.compatibleStatus = if (response != null && response.data != null) response.data.status else 0
                }
            }
            // The row is looked up again by position after the loop, so position must still lie
            // within adapter.data or the lookup throws.
            val abTest = StringUtil.getAbTestValue(adapter.data[position].postBo?.abTest)
            // Status 0 logs CancelFollow, and any other status or a null reply logs Follow. For
            // example, tag Cake, abTest x, title Bread, id 7, position 3 and aid a1 give
            // A::社区:Cake-x_B::帖子:Bread_C::7_D::3_E::_F::a1, and an empty title or aid is written
            // as nothing.
            if (response?.data != null && response.data.status == 0) {
                val application = Application.APP.get()
                application?.sentEvent(
                    discoverFragment.mCategory, "CancelFollow", "A::社区:" + adapter.mTagName + "-" + abTest + "_B::帖子:" + (if (StringUtil.isEmpty(
                            adapter.data[position].postBo?.title
                        )) "" else adapter.data[position].postBo?.title) + "_C::" + adapter.data[position].postBo?.id + "_D::" + position + "_E::" + "" + "_F::" + (if (StringUtil.isEmpty(
                            adapter.data[position].postBo?.aid
                        )) "" else adapter.data[position].postBo?.aid)
                )
            } else {
                val application = Application.APP.get()
                application?.sentEvent(
                    discoverFragment.mCategory, "Follow",
                    "A::社区:" + adapter.mTagName + "-" + abTest + "_B::帖子:" + (if (StringUtil.isEmpty(
                            adapter.data[position].postBo?.title
                        )
                    ) "" else adapter.data[position].postBo?.title) + "_C::" + adapter.data[position].postBo?.id + "_D::" + position + "_E::" + "" + "_F::" + (if (StringUtil.isEmpty(
                            adapter.data[position].postBo?.aid
                        )
                    ) "" else adapter.data[position].postBo?.aid)
                )
            }
        }
        // This runs even when fail is set, so the list is redrawn after both outcomes.
        adapter.notifyDataSetChanged()
    }
}
