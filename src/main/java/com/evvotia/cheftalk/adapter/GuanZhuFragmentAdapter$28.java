/*
 * Progress-showing callback for a submission from GuanZhuFragmentAdapter that shows a success
 * toast only when the inherited fail flag is unset.
 */
package com.evvotia.cheftalk.adapter;

import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.util.ZToast;

class GuanZhuFragmentAdapter$28 extends ZCallBackWithProgress<RespBody> {
    final GuanZhuFragmentAdapter outer;

    GuanZhuFragmentAdapter$28(final GuanZhuFragmentAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void callBack(final RespBody response) {
        if (!this.fail) {
            ZToast.toast("意见反馈成功");
        }
    }
}
