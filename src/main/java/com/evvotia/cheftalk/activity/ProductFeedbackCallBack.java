/*
 * Shows a fixed confirmation toast once a feedback request from ZuoPinXiangQingActivity has come
 * back without failure. Success is judged by the fail flag it inherits from ZCallBackWithProgress,
 * and on failure this class adds nothing.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Callback for a request whose response body is not read.
 */
class ProductFeedbackCallBack extends ZCallBackWithProgress<RespBody> {
    final ZuoPinXiangQingActivity activity;

    ProductFeedbackCallBack(final ZuoPinXiangQingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void callBack(RespBody respBody) {
        // The toast is shown only when the inherited fail flag is unset. Failures produce no
        // message from this method.
        if (!fail){
            ZToast.toast("意见反馈成功");
        }
    }
}
