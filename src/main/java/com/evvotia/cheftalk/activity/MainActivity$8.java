/*
 * ZCallBack for a MainActivity request whose callBack is empty, so the body is dropped whatever
 * the inherited fail flag says.
 */
package com.evvotia.cheftalk.activity;

import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.resp.base.RespBody;

    class MainActivity$8 extends ZCallBack<RespBody> {
        final  MainActivity  mainActivity;

        MainActivity$8(final  MainActivity  mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void callBack(final RespBody body) {
        }
    }
