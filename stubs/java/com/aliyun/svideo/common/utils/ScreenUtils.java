// Stand-in for the Aliyun short-video demo module (never published to a Maven registry): screen
// width in pixels, from the context's display metrics.
package com.aliyun.svideo.common.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
