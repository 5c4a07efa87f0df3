/*
 * Flags a call as a double click when it comes within 500 ms of the previous call, using one
 * static timestamp shared by the whole app.
 */
package com.evvotia.cheftalk.util;

import android.os.SystemClock;

public class NoDoubleClickUtils {
    /**
     * 上一次点击控件的时间
     */
    private static long lastClickTime;
    /**
     * 点击控件的间隔时间
     */
    private static final int SPACE_TIME = 500;

    /**
     * Resetting to 0 makes the next check pass as a normal click once device uptime exceeds 500
     * ms.
     */
    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    /**
     * 判断是否快速点击
     */
    public synchronized static boolean isDoubleClick() {
        long currentTime = SystemClock.uptimeMillis();
        boolean isDouble;
        // The timestamp is updated on every call, flagged or not, so calls at 0, 300 and 600 ms
        // leave the second and third both flagged.
        if (currentTime - lastClickTime > SPACE_TIME) {
            isDouble = false;
        } else {
            isDouble = true;
        }
        lastClickTime = currentTime;
        return isDouble;
    }
}
