package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Callback for a request whose response body is not read.
 */
class ZuoPinXiangQingActivity$14 extends ZCallBackWithProgress<RespBody> {
    final ZuoPinXiangQingActivity activity;

    ZuoPinXiangQingActivity$14(final ZuoPinXiangQingActivity activity) {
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
