/* Stand-in for loadingdialog's SizeUtils, written from this app's calls; not the library's code. */
package com.xiasuhuei321.loadingdialog.view;

import android.content.Context;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** sp to whole pixels, rounded. */
    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
