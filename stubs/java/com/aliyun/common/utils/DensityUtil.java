// Stand-in for the Aliyun short-video SDK utilities (not served by any Maven registry): dp to
// pixels with the system display density.
package com.aliyun.common.utils;

import android.content.res.Resources;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
