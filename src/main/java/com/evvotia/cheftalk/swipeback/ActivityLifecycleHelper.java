/*
 * Adds each activity to one static list in onActivityCreated and removes it in
 * onActivityDestroyed, so the list holds the live activities in creation order.
 * getPreviousActivity reads the second-to-last entry. Every read and write locks the list itself.
 */
package com.evvotia.cheftalk.swipeback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's activities in the order they were created, so swipe-back can draw the screen
 * under the current one. The Application registers one instance at start.
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every helper instance shares one list. An activity stays referenced here until it
     * is destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * The activity created just before the newest one still alive, or null when there is none.
     */
    public static Activity getPreviousActivity() {
        synchronized (activities) {
            int size = activities.size();
            // E.g. with [A, B, C] alive this returns B. With one activity or none it returns null.
            return size < 2 ? null : activities.get(size - 2);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (activities) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
        }
    }
}
