/*
 * Handles the reply to the want button: a data value of 1 shows a confirmation toast and switches
 * the button to the label and colors that RefreshButtonStatusCallBack uses for status 4.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZToast

/**
 * 点击我想要按钮，返回值回调
 */
class OnClickTryCallBack(private val viewModel: QbYouLiaoDetailViewModel) : ZCallBackWithProgress<RespBody<Int?>>() {
    override fun callBack(response: RespBody<Int?>?) {
        try {
            if (!fail) {
                // Any other value, null included, leaves the button unchanged. Any exception here,
                // such as one from a null mDetail, is caught and printed.
                if (response!!.data != null && response.data == 1) {
                    ZToast.toast("试用申请已提交，后续有试用活动我们会通知你")
                    viewModel.mButtonStatus?.let {
                        it.buttonStatus = 4
                    }
                    viewModel.tryButtonText.set("已反馈")
                    viewModel.tryButtonTextColor.set(R.color.white)
                    viewModel.tryButtonTextBgColor.set(R.color.color_FCB351)

                    //显示已反馈按钮后，同时将want状态置为true
                    viewModel.mDetail!!.isWant = true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
