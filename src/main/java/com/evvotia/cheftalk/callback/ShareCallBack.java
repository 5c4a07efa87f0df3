/*
 * Callback that receives one integer value through onReceiveValue.
 */
package com.evvotia.cheftalk.callback;

public interface ShareCallBack {
    void onReceiveValue(int value);
}
