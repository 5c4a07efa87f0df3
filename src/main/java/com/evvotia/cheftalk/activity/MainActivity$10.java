/*
 * Handles the response to a MainActivity request: callBack only copies the inherited fail flag
 * into a local and does nothing with the body.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;

    class MainActivity$10 extends ZCallBack<RespBody> {
        final  MainActivity  mainActivity;

        MainActivity$10(final  MainActivity  mainActivity) {
            this.mainActivity = mainActivity;
        }


        @Override
        public void callBack(final RespBody body) {
            // The local is never read, so neither success nor failure changes any state here.
            boolean fail = this.fail;
        }
    }
