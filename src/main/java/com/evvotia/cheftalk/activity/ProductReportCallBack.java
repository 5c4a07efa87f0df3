/*
 * Confirms a report with a fixed toast once the request returns, deciding success only from the
 * inherited ZCallBackWithProgress flag. It holds the ZuoPinXiangQingActivity that created it for
 * as long as the request is pending.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

/**
 * Callback for a request whose response body is not read.
 */
class ProductReportCallBack extends ZCallBackWithProgress<RespBody>{
    final ZuoPinXiangQingActivity activity;

    ProductReportCallBack(final ZuoPinXiangQingActivity activity) {
        this.activity = activity;
    }

    /**
     * The success toast appears only when the inherited fail flag is unset. A failed call shows
     * nothing here.
     */
    @Override
    public void callBack(RespBody body) {
        if (!fail){
            ZToast.toast("举报成功");
        }
    }
}
