/*
 * Maps the button-status reply onto the view model's try-button observables: text, text color
 * resource and background color resource. The status is also kept in viewModel.mButtonStatus,
 * which OnClickTryCallBack later sets to 4.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import android.view.View
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.response.QbYouLiaoDetailButtonStatus
import com.evvotia.cheftalk.callback.ZCallBack
import com.evvotia.cheftalk.resp.base.RespBody

/**
 * 查询试用按钮状态返回值回调
 */
class RefreshButtonStatusCallBack(
        private val viewModel: QbYouLiaoDetailViewModel
) : ZCallBack<RespBody<QbYouLiaoDetailButtonStatus?>>() {
    override fun callBack(response: RespBody<QbYouLiaoDetailButtonStatus?>?) {
        if (!fail) {
            // The button is made visible first and hidden again in the else branch, so only
            // statuses 1 to 4 leave it showing.
            viewModel.tryButtonTextVisible.set(View.VISIBLE)
            // When fail is false the response must be non-null; otherwise !! throws.
            viewModel.mButtonStatus = response!!.data
            // A null data or status falls through to else. For example, status 2 sets grey text on
            // a light background, and status 7 hides the button.
            when (viewModel.mButtonStatus?.buttonStatus) {
                1 -> {
                    viewModel.tryButtonText.set("申请试用")
                    viewModel.tryButtonTextColor.set(R.color.color_f9d5ae)
                    viewModel.tryButtonTextBgColor.set(R.color.color_ff25201a)
                }
                2 -> {
                    viewModel.tryButtonText.set("已预约")
                    viewModel.tryButtonTextColor.set(R.color.color_999999)
                    viewModel.tryButtonTextBgColor.set(R.color.color_EFEFEF)
                }
                3 -> {
                    viewModel.tryButtonText.set("我想要")
                    viewModel.tryButtonTextColor.set(R.color.white)
                    viewModel.tryButtonTextBgColor.set(R.color.color_FCB351)
                }
                4 -> {
                    viewModel.tryButtonText.set("已反馈")
                    viewModel.tryButtonTextColor.set(R.color.white)
                    viewModel.tryButtonTextBgColor.set(R.color.color_FCB351)
                }
                else -> {
                    viewModel.tryButtonTextVisible.set(View.GONE)
                }
            }
        }
    }
}
