/*
 * Sets up process-wide state when the app starts and offers analytics helpers to the rest of the
 * code. onCreate runs in a fixed order. APP is set first, so anything later that calls
 * Application.APP.get() finds the instance. ZPreference.init comes before initSecretKey, which
 * reads ZPreference.pref, and then come the two lifecycle callbacks and initSdk. sentEvent and
 * sentScreenEvent log each event through Logger before handing it to SensorsData as JSON
 * properties.
 */
package com.evvotia.cheftalk.app;

import android.app.Activity;
import android.os.Bundle;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.swipeback.ActivityLifecycleHelper;
import com.evvotia.cheftalk.util.InitUtils;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's Application. {@link #APP} gives the running instance to code without a Context; it is
 * also reachable as ZApplication.APP. onCreate prepares the preferences, the AES key and the
 * activity tracking before any screen starts.
 */
public class Application extends android.app.Application implements App {

    /**
     * The running Application; get() returns null only before onCreate.
     */
    public static final AtomicReference<Application> APP = new AtomicReference<>();

    /**
     * Unsent comment drafts by input box (e.g. "post_detail_<id>_<commentId>"), kept while the
     * process lives.
     */
    public Map<String, String> mInputCache = new HashMap<>();

    /** The QQ open-platform app id, a placeholder like the WeChat one. */
    private static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";

    /**
     * Null until initSdk runs in onCreate, so getAppComponent returns null before then.
     */
    private AppComponent appComponent;

    /**
     * 62 characters; 16 uniform picks give about 95 bits of randomness.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    @Override
    public void onCreate() {
        super.onCreate();
        APP.set(this);
        ZPreference.init(this);
        initSecretKey();
        registerActivityLifecycleCallbacks(new ActivityLifecycleHelper());
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        initSdk();
    }

    /**
     * The AES key for phone numbers and codes (CONST.PrefKey.SecretKey): 16 random characters,
     * made once per install and kept across logouts.
     */
    private void initSecretKey() {
        // Returns early when a key is already stored, so this method never replaces an existing
        // key.
        if (!StringUtil.isEmpty(ZPreference.pref.getString(CONST.PrefKey.SecretKey, ""))) {
            return;
        }
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(16);
        // Each character is drawn independently with SecureRandom.nextInt(62), which is uniform
        // over the alphabet.
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        ZPreference.put(CONST.PrefKey.SecretKey, key.toString());
    }

    /**
     * Third-party set-up the code relies on: MVPArms' AppComponent (its screens inject from it and
     * its AppManager tracks the current activity), the QQ handle QQ sharing uses, and the header
     * and footer of every SmartRefreshLayout (the layouts declare none; without them autoRefresh,
     * which the lists call to reload, never reaches their refresh listener). EventBus and Glide
     * need no set-up; the other SDKs' stand-ins need none either.
     */
    private void initSdk() {
        // Built in Application.onCreate, which finishes before any activity is created, so screens
        // find it ready.
        appComponent = DaggerAppComponent.builder().application(this).build();
        InitUtils.getInstance().tencent = Tencent.createInstance(QQ_APP_ID, this);
        // The creators are static, so they apply to every SmartRefreshLayout built after this
        // point; each layout gets its own new header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Analytics event: category (page), action (e.g. "Click") and label ("A::…_B::…"). Handed to
     * SensorsData, which drops it while the SDK is not started, and logged.
     */
    public void sentEvent(String category, String action, String label) {
        // Logged first, so the line is written even if building or tracking the event then fails.
        Logger.d("Event", category + " | " + action + " | " + label);
        try {
            JSONObject properties = new JSONObject();
            properties.put("action", action);
            properties.put("label", label);
            // category becomes the SensorsData event name; action and label travel as properties
            // of the same names.
            SensorsDataAPI.sharedInstance().track(category, properties);
        } catch (JSONException e) {
            Logger.e("Event", e.getMessage());
        }
    }

    /**
     * Analytics page view: category, screen name and screen title.
     */
    public void sentScreenEvent(String category, String screenName, String title) {
        // screenName is passed twice, so the screen_name property equals the screen name itself.
        sentScreenEvent(category, screenName, screenName, title);
    }

    /**
     * Analytics page view with a detailed screen name (e.g. with the product or source in it).
     */
    public void sentScreenEvent(String category, String screenName, String screenDetail, String title) {
        Logger.d("Screen", category + " | " + screenName + " | " + screenDetail + " | " + title);
        try {
            JSONObject properties = new JSONObject();
            properties.put("category", category);
            properties.put("screen_name", screenDetail);
            properties.put("title", title);
            // screenName is the name given to trackViewScreen, while screenDetail goes into the
            // screen_name property. For example, ("Home", "Detail", "Detail_42", "Dish") tracks
            // "Detail" with screen_name "Detail_42".
            SensorsDataAPI.sharedInstance().trackViewScreen(screenName, properties);
        } catch (JSONException e) {
            Logger.e("Screen", e.getMessage());
        }
    }

    /**
     * Keeps ZActivityManager pointing at the activity in front: set on create (so code run from
     * onCreate already sees it) and again on resume.
     */
    private static class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ZActivityManager.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ZActivityManager.getInstance().setCurrentActivity(activity);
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
            // Clears only when the destroyed activity is still current. If A opens B and A is
            // finished later, B stays current. Returning from B to A resumes A first, so B's
            // destruction changes nothing.
            if (ZActivityManager.getInstance().getCurrentActivity() == activity) {
                ZActivityManager.getInstance().setCurrentActivity(null);
            }
        }
    }
}
