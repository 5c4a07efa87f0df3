/*
 * Handles the submit response. A code other than 200 toasts the returned message, while 200 toasts
 * a success text and calls model.finish().
 */
package com.evvotia.cheftalk.activity.qb.module.demo.grey

import com.evvotia.cheftalk.callback.QBToastZCallBack
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZToast

class SubmitCallBack(private val model: NewDemoGreyViewModel) : QBToastZCallBack<RespBody<Any>>() {
    override fun callBack(mData: RespBody<Any>?) {
        // A failed call or a null body produces no toast and does not finish.
        if (!fail && mData != null) {
            if (mData.code != 200L) {
                ZToast.toast(mData.message)
            } else {
                ZToast.toast("提交成功")
                model.finish()
            }
        }
    }

}
