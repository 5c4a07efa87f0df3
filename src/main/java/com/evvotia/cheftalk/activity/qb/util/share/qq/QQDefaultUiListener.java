/*
 * Share callback for the QQ SDK. For both completion and cancellation it calls the base listener,
 * logs the outcome and shows a toast.
 */
package com.evvotia.cheftalk.activity.qb.util.share.qq;

import com.tencent.tauth.DefaultUiListener;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZToast;

public class QQDefaultUiListener extends DefaultUiListener {
    @Override
    public void onComplete(Object o) {
        // The base handler runs first, before this class logs and shows its toast.
        super.onComplete(o);
        Logger.i("qq complete");
        ZToast.toast("亲，分享成功了");
        
    }
    
    @Override
    public void onCancel() {
        super.onCancel();
        Logger.i("qq cancel");
        ZToast.toast("亲，分享成功了");
    }
}
