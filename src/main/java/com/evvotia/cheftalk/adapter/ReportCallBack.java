/*
 * Shows a report success toast once the report request queued by ReportListCallback comes back
 * without the inherited fail flag. Exceptions are printed, and a failed reply shows nothing.
 */
package com.evvotia.cheftalk.adapter;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class ReportCallBack extends ZCallBackWithProgress<RespBody<Object>> {
    final ReportListCallback outer;
    ReportCallBack(ReportListCallback outer) {
        this.outer = outer;
    }

    @Override
    public void callBack(RespBody<Object> response) {
        try {
            if (!fail) {
                ZToast.toast("举报成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
