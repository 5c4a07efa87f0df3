/*
 * Reports the outcome of the adviseProduct request sent by FeedbackSubmitClickListener. The dialog
 * is already closed when this runs, so the toast is the only feedback.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Result of the feedback request. On success it shows a toast. On failure nothing happens, and the
 * response body is never read.
 */
class FeedbackCallBack extends ZCallBackWithProgress<RespBody> {
    final FeedbackSubmitClickListener parent;
    FeedbackCallBack(final FeedbackSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void callBack(RespBody result) {
        try {
            if (!fail) {
                ZToast.toast("意见反馈成功");
            }
        } catch (Exception e) {
            // An exception from the toast is printed and swallowed.
            e.printStackTrace();
        }
    }
}
