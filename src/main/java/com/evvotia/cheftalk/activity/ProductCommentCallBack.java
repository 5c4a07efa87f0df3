/*
 * Handles the response to posting a comment in ZuoPinXiangQingActivity. When the inherited fail
 * flag is unset, it toasts the server-supplied message or a fixed fallback and then asks the
 * activity to reload through loadDataAfterPinlun.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Callback whose response data, when present, carries the text to show the user (toastMessage).
 */
class ProductCommentCallBack extends ZCallBackWithProgress<RespBody<ShareResponse>> {
    /**
     * The screen that is told to reload after a successful response; this callback holds it until
     * the request completes.
     */
    final ZuoPinXiangQingActivity activity;

    ProductCommentCallBack(final ZuoPinXiangQingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(RespBody<ShareResponse> body) {
        if (!fail) {
            // Non-empty text in data replaces the default message. Empty data falls back to the
            // fixed string.
            if (body.data == null || StringUtil.isEmpty(body.data.getToastMessage())) {
                ZToast.toast("评论成功");
            }else {
                ZToast.toast(body.data.getToastMessage());
            }
            // Reloading happens only on success, after the toast. A failed request leaves the
            // screen as it was.
            activity.loadDataAfterPinlun();
        }
    }
}
