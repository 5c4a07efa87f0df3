/*
 * Handles the commentReport response. When the base callback has not flagged failure, it toasts
 * and closes the sheet reached through the login callback's click listener.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Result of the comment report. It shows success and closes the sheet only when the base callback
 * has not set fail. Exceptions here are printed, not rethrown.
 */
class CommentReportCallBack extends ZCallBackWithProgress<RespBody<Object>> {
    final CommentReportLoginCallback loginCallback;

    CommentReportCallBack(final CommentReportLoginCallback loginCallback) {
        super();
        this.loginCallback = loginCallback;
    }

    @Override
    public void callBack(final RespBody<Object> data) {
        try {
            if (!this.fail) {
                ZToast.toast("举报成功");
                // This dialog is the one the confirm listener was built with, so only the sheet
                // that sent this report is closed.
                this.loginCallback.clickListener.dialog.dismiss();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
