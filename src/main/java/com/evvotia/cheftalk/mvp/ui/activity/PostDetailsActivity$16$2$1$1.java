package com.evvotia.cheftalk.mvp.ui.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Result of the report request. On success it toasts and closes the dialog. On failure the dialog
 * stays open.
 */
class PostDetailsActivity$16$2$1$1 extends ZCallBackWithProgress<RespBody<Object>> {
    final PostDetailsActivity$16$2$1 parent;
    PostDetailsActivity$16$2$1$1(final PostDetailsActivity$16$2$1 parent) {
        this.parent = parent;
    }

    @Override
    public void callBack(RespBody<Object> result) {
        try {
            if (!fail) {
                ZToast.toast("举报成功");
                parent.clickListener.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
