/*
 * Shows a success toast when the product feedback request sent by AdviseFeedbackListener completes
 * without the inherited fail flag set; a failed reply shows nothing here.
 */
package com.evvotia.cheftalk.adapter;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class AdviseFeedbackCallBack extends ZCallBackWithProgress<RespBody> {
    final AdviseFeedbackListener outer;
    AdviseFeedbackCallBack(AdviseFeedbackListener outer) {
        this.outer = outer;
    }

    @Override
    public void callBack(RespBody response) {
        if (!fail) {
            ZToast.toast("意见反馈成功");
        }
    }
}
