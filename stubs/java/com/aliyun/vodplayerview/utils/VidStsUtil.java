// Stand-in for the Aliyun player demo module (never published to a Maven registry). The demo asks
// a credential service for temporary play tokens; there is none here, so every request reports
// onFail on the main thread.
package com.aliyun.vodplayerview.utils;

import android.os.Handler;
import android.os.Looper;

public final class VidStsUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private VidStsUtil() {
    }

    public static void getVidSts(String vid, OnStsResultListener listener) {
        MAIN.post(listener::onFail);
    }

    public interface OnStsResultListener {
        void onSuccess(String vid, String akid, String akSecret, String token);

        void onFail();
    }
}
