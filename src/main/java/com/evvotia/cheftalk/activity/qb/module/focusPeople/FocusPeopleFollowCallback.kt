/*
 * Applies one follow or unfollow response to its item and updates the view model's confirm-button
 * state; returns at once when fail is set.
 */
package com.evvotia.cheftalk.activity.qb.module.focusPeople

import com.evvotia.cheftalk.activity.qb.RecommendUserBoModel
import com.evvotia.cheftalk.bean.MemberFollow
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZToast

class FocusPeopleFollowCallback internal constructor(
        private val item: RecommendUserBoModel,
        private val viewModel: FocusPeopleViewModel
) : ZCallBackWithProgress<RespBody<MemberFollow>>() {
    override fun callBack(response: RespBody<MemberFollow>?) {
        if (fail) {
            return
        }

        /**
         * status 0=未关注，1=已关注
         */
        val status: Int = response?.data?.status
                ?: 0
        // A missing response or data gives status 0, so the item shows as not followed.
        item.follow.set(status)

        ZToast.toast(response?.data?.toastMessage
                ?: "操作成功")
        // Checked over every item: unfollowing the last followed one turns the state false.
        viewModel.confirmButtonColor.set(
                viewModel.items.any { it -> it.follow.get() == 1 })
    }

}
