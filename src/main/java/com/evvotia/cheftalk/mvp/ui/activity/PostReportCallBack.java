/*
 * Handles the postTopic response sent by PostReportLoginCallback. It reaches the report dialog
 * through parent.parent, the confirm listener that holds it.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Result of the report request. On success it toasts and closes the report dialog. On failure the
 * dialog stays open.
 */
class PostReportCallBack extends ZCallBackWithProgress<RespBody<Object>> {
    final PostReportLoginCallback parent;
    PostReportCallBack(final PostReportLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void callBack(RespBody<Object> result) {
        try {
            if (!fail) {
                ZToast.toast("举报成功");
                parent.parent.dialog.dismiss();
            }
        } catch (Exception e) {
            // Exceptions from the toast or the dismiss are printed, not rethrown, so the callback
            // always returns normally.
            e.printStackTrace();
        }
    }
}
