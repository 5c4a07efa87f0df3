/*
 * Handles a submit response: a non-200 code toasts the server message, and 200 toasts a fixed
 * success text and calls model.finish().
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.callback.QBToastZCallBack
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZToast

class SubmitResultCallBack(
    private val model: DemoGreyViewModel
): QBToastZCallBack<RespBody<Any?>>() {
    override fun callBack(mData: RespBody<Any?>?) {
        // Nothing is shown for a failed or null response.
        if (fail || mData == null)
            return
        if (mData.code != 200L) {
            ZToast.toast(mData.message)
        } else {
            ZToast.toast("提交成功")
            model.finish()
        }
    }
}
