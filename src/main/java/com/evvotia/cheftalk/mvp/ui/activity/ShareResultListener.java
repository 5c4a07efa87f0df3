/*
 * A Kotlin Function1 that is passed to ShareImageObject.shareImage. When the share finishes, it
 * calls shareSuccess on the post details activity, which it reaches through ShareContentCallBack.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Share-result callback. Any result value triggers shareSuccess, and the Integer itself is
 * ignored.
 */
class ShareResultListener implements Function1<Integer, Unit> {
    final ShareContentCallBack parent;
    ShareResultListener(final ShareContentCallBack parent) {
        this.parent = parent;
    }

    @Override
    public Unit invoke(Integer integer) {
        parent.activity.shareSuccess();
        return null;
    }
}
