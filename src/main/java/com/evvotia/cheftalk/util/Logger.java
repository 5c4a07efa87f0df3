/*
 * Each method forwards to the matching android.util.Log level with the tag unchanged.
 * String.valueOf turns a null message into "null", so Log never receives null.
 */
package com.evvotia.cheftalk.util;

import android.util.Log;

/**
 * App log helper over android.util.Log. Messages without a tag go under {@link #TAG}.
 */
public class Logger {

    public static final String TAG = "ChefTalk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
