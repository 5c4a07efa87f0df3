// Stand-in for the Aliyun player demo module (never published to a Maven registry): screen size
// in pixels, from the context's display metrics.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
