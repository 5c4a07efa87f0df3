/*
 * Shows the server's toast message after a share report, unless the message is empty or the reply
 * marks the share as first.
 */
package com.evvotia.cheftalk.activity.qb.module.youLiao.detail

import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.ShareResponse
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZToast

/**
 * 分享返回值回调封装
 */
class ShareToastCallBack() : ZCallBackWithProgress<RespBody<ShareResponse>>() {
    override fun callBack(response: RespBody<ShareResponse>) {
        try {
            if (!fail) {
                if (!StringUtil.isEmpty(response.data?.toastMessage)) {
                    // Only an isFirst equal to true suppresses the toast, while null or false
                    // shows it. Any exception is caught and printed.
                    if (response.data?.isFirst != true) {
                        ZToast.toast(response.data?.toastMessage)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
