/*
 * Post-login callback; dismissDialog is optional and does nothing by default.
 */
package com.evvotia.cheftalk.interf;

public interface LoginCallback {
    default void dismissDialog() {
    }

    /**
     * 登录成功后回调
     */
    void callbackSucceed();
}
