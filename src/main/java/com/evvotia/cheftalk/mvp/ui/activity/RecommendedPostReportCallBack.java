/*
 * Handles the report response started from the recommend list sheet. It reaches the dialog through
 * the login callback's clickListener.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Result of the report request. On success it toasts and closes the dialog. On failure the dialog
 * stays open.
 */
class RecommendedPostReportCallBack extends ZCallBackWithProgress<RespBody<Object>> {
    final RecommendedPostReportLoginCallback parent;
    RecommendedPostReportCallBack(final RecommendedPostReportLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public void callBack(RespBody<Object> result) {
        try {
            if (!fail) {
                ZToast.toast("举报成功");
                // This is the dialog the confirm listener was built with, so only the sheet that
                // sent this report closes.
                parent.clickListener.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
