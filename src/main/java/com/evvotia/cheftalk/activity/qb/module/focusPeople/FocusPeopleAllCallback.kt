/*
 * Handles the follow-all response: unless fail is set, it shows a success toast and calls getAD,
 * which opens MainActivity and closes this screen.
 */
package com.evvotia.cheftalk.activity.qb.module.focusPeople

import com.evvotia.cheftalk.callback.ZCallBackWithProgress
import com.evvotia.cheftalk.resp.base.RespBody
import com.evvotia.cheftalk.util.ZToast

class FocusPeopleAllCallback internal constructor(
    private val viewModel: FocusPeopleViewModel
) : ZCallBackWithProgress<RespBody<Any>>() {
    override fun callBack(response: RespBody<Any>?) {
        if (fail) {
            return
        }

        ZToast.toast("操作成功")
        viewModel.getAD()
    }

}
