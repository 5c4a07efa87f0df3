/*
 * Callback for a feedback submission that shows a success toast unless the inherited fail flag
 * marks the request as failed.
 */
package com.evvotia.cheftalk.adapter;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class FeedbackCallback extends ZCallBackWithProgress<RespBody>{
    final GuanZhuFragmentAdapter adapter;

    FeedbackCallback(GuanZhuFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void callBack(RespBody respBody) {
        if(fail)
            return;
        ZToast.toast("意见反馈成功");
    }
}
