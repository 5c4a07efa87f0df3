// Stands in for MVPArms' ArmsUtils: messages, navigation and screen measures used by the app.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** Shows the text in a short Snackbar at the bottom of the activity in front. */
    public static void snackbarText(String text) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /** Starts the activity from the one in front, or from the application as a new task. */
    public static void startActivity(Intent intent) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        Application application = AppManager.getAppManager().getApplication();
        if (application == null) {
            throw new IllegalStateException("no activity or application to start " + intent);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeidth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Pixels to density-independent pixels, rounded. */
    public static int pix2dip(Context context, int pix) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (pix / density + 0.5f);
    }

    /** The AppComponent of the application the context belongs to; the Application must implement App. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException(app.getClass().getName() + " does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }
}
