// Stands in for MVPArms' DeviceUtils: device model and screen helpers used by the app.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The device model name, e.g. "Pixel 7". */
    public static String getPhoneType() {
        return Build.MODEL;
    }

    /** Leaves full-screen mode: the status bar shows again. */
    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
