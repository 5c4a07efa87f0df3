package com.evvotia.cheftalk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SplashActivity;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.server.BackendServer;
import com.evvotia.cheftalk.server.Store;
import com.evvotia.cheftalk.util.ZPreference;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the job tests: the app under Robolectric against a fresh backend stand-in per test, with
 * the helpers a user's path needs (open a screen as the app opens it, follow the screen it starts,
 * let the main looper and the network run until something holds).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    /** Members of stubs/server-data/seed.json. */
    protected static final String ZHOU = "6650a1c29d688b0034a20001";
    protected static final String MEI = "6650a1c29d688b0034a20002";

    protected BackendServer server;

    /**
     * Retrofit hands its answers to the main thread only on Android, which it tells by the VM name;
     * under Robolectric it would run the app's callbacks on OkHttp's threads instead.
     */
    @BeforeClass
    public static void answersOnMainThread() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void startBackend() {
        server = BackendServer.start();
        APIClient.initApiClient();
        server.store().setDeviceKey(ZPreference.pref.getString(CONST.PrefKey.SecretKey, ""));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected Store store() {
        return server.store();
    }

    /** Signs a seeded member in as the app keeps a signed-in user. */
    protected void signIn(String aid) {
        ZPreference.saveUser(new Gson().fromJson("{\"aid\":\"" + aid + "\",\"activated\":true}", MemberInfo.class));
    }

    /** Signs aid in and starts the app from its launcher, past the first-run guide: the main screen. */
    protected MainActivity startSignedIn(String aid) {
        ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);
        signIn(aid);
        open(SplashActivity.class);
        return follow(MainActivity.class);
    }

    /** The fragment of that class the manager holds, directly or inside another fragment. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the app started last, as the system would; fails if it is not `screen`. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> screen) {
        Intent next = waitForStarted();
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", expected " + screen.getName());
        }
        return open(screen, next);
    }

    /** The next activity the app starts, waiting for network answers that lead to it. */
    protected Intent waitForStarted() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (and lets network threads answer) until the condition holds. */
    protected void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The last dialog on screen that holds a view with this id, waiting for the answers that open it. */
    protected Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }
}
