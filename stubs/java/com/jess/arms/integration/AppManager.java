// Stands in for MVPArms' AppManager: knows the activity in front. It follows every activity of the
// app through ActivityLifecycleCallbacks once init(Application) has run (DaggerAppComponent.build does it).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();

    private Application mApplication;
    /**
     * Only the front activity is kept, weakly held, while MVPArms' AppManager also keeps a list of
     * every open activity.
     */
    private WeakReference<Activity> mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Starts following the activities of this application; later calls with it change nothing. A
     * new application (a host that starts one per run, as each test does) takes over from the old.
     */
    public synchronized void init(Application application) {
        if (mApplication != application) {
            if (mApplication != null) {
                mApplication.unregisterActivityLifecycleCallbacks(this);
            }
            mApplication = application;
            mCurrentActivity = null;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The activity last created, started or resumed that is not yet destroyed; null if none. */
    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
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
        if (getCurrentActivity() == activity) {
            mCurrentActivity = null;
        }
    }
}
