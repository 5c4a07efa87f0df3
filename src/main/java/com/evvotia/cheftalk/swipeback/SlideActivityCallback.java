/*
 * Single-method contract for supplying the Activity returned as the previous one.
 */
package com.evvotia.cheftalk.swipeback;

import android.app.Activity;

public interface SlideActivityCallback {
    Activity getPreviousActivity();
}
