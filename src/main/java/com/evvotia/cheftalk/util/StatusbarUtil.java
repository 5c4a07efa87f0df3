/*
 * Window helpers for drawing behind the status bar. immersive clears the translucent flag so that
 * setStatusBarColor takes effect, then sets layout flags so content starts at the top of the
 * screen. Callers that need to keep content clear of the bar can pad it by getStatusBarHeight.
 */
package com.evvotia.cheftalk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the content is laid out behind the status bar, which is tinted with the
 * given colour at the given alpha (0 = fully transparent, 1 = opaque).
 */
public class StatusbarUtil {

    public static void immersive(Activity activity, int color, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(mixtureColor(color, alpha));
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // OR-ing keeps any flags already set on the decor view and only adds the two layout flags.
        visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * The colour with its alpha channel replaced by alpha (clamped to 0..1).
     */
    private static int mixtureColor(int color, float alpha) {
        float a = Math.max(0f, Math.min(1f, alpha));
        // Example: alpha 0.5 gives (int) 127.5 = 127. Values outside 0..1 are clamped first, so 2f
        // gives 255 and -1f gives 0.
        return Color.argb((int) (a * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Height of the status bar in pixels from the system dimension, or 0 when there is none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the dimension up by name in the android package at run time; an id of 0 means the
        // platform has no such resource.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
