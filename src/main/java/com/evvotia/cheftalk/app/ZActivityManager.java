/*
 * Keeps one process-wide instance that remembers the most recently set Activity through a weak
 * reference, so holding it never keeps that Activity alive.
 */
package com.evvotia.cheftalk.app;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Activity实例管理
 */
public class ZActivityManager {
    private static ZActivityManager mInstance = new ZActivityManager();
    private WeakReference<Activity> currentActivityWeakRef;

    public static ZActivityManager getInstance() {
        return mInstance;
    }

    /**
     * Returns null before any set call and after the referenced Activity has been collected.
     */
    public Activity getCurrentActivity() {
        return currentActivityWeakRef == null ? null : currentActivityWeakRef.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivityWeakRef = new WeakReference<Activity>(activity);
    }
}
