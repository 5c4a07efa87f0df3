/*
 * Response handler for a MainActivity request: callBack copies the inherited fail flag into a
 * local and takes no further action on the body.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;

    class MainActivity$9 extends ZCallBack<RespBody> {
        final  MainActivity  mainActivity;

        MainActivity$9(final  MainActivity  mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void callBack(final RespBody body) {
            // The copied flag is not used afterwards, so the outcome has no effect.
            final boolean fail = this.fail;
        }
    }
