/*
 * Converts dp values to whole pixels using the context's screen density.
 */
package com.evvotia.cheftalk.util.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * dp to pixel conversion for dialogs and views.
 */
public class GeneralUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getPixelsFromDp(Activity activity, float dp) {
        return dip2px(activity, dp);
    }
}
