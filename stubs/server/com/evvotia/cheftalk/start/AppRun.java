// The start command's run of the app under Robolectric (not part of the app; started by AppStart,
// against the backend stand-in, not the real server). Not named *Test, so surefire skips it.
package com.evvotia.cheftalk.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Launches the launcher activity as the system would (MAIN/LAUNCHER), then follows every activity
 * the app starts, letting the main looper and the network calls run, until no new screen comes
 * for a while. Prints the way it took, the screen it settled on and the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    static final String LAUNCHER = "cheftalk.launcher";
    /** Wall time without a new screen after which the app counts as settled. */
    private static final long QUIET_MS = 5_000;
    private static final long LIMIT_MS = 90_000;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, System.getProperty(LAUNCHER));
        launch(main);
        long begin = System.nanoTime();
        long lastChange = begin;
        while (elapsedMs(begin) < LIMIT_MS && elapsedMs(lastChange) < QUIET_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            publishDeviceKey();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                launch(next);
                lastChange = System.nanoTime();
            } else {
                Thread.sleep(50);
            }
        }
        report();
    }

    private void launch(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("  (leaves the app: " + intent + ")");
            return;
        }
        String name = intent.getComponent().getClassName();
        System.out.println("→ " + name);
        try {
            Class<? extends Activity> cls = Class.forName(name, true, AppRun.class.getClassLoader()).asSubclass(Activity.class);
            started.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException | LinkageError e) {
            System.out.println("  cannot open " + name + ": class " + e.getMessage() + " is missing from the build");
        } catch (RuntimeException e) {
            Throwable root = e;
            while (root.getCause() != null) root = root.getCause();
            System.out.println("  " + name + " failed to start: " + root);
            for (StackTraceElement s : root.getStackTrace()) {
                if (s.getClassName().startsWith("com.evvotia")) {
                    System.out.println("    at " + s);
                    break;
                }
            }
        }
    }

    private void report() {
        Activity screen = null;
        for (ActivityController<? extends Activity> c : started) {
            Activity a = c.get();
            if (!a.isFinishing() && !a.isDestroyed()) screen = a;
        }
        if (screen == null) {
            System.out.println("The app shows no screen.");
            return;
        }
        System.out.println("Settled on: " + screen.getClass().getName());
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        for (String t : texts) System.out.println("  " + t);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("Dialog on top:");
            List<String> d = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), d);
            for (String t : d) System.out.println("  " + t);
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The visible TextViews (Buttons and EditTexts included): their text, or an EditText's hint. */
    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if ((text == null || text.length() == 0) && v instanceof EditText && t.getHint() != null) {
                text = "[" + t.getHint() + "]";
            }
            if (text != null && text.length() > 0) {
                out.add(v.getClass().getSimpleName() + idName(v) + ": " + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The app's AES key for phone numbers and codes (pref CONST.PrefKey.SecretKey, made per
     * install) is handed to the backend stand-in as the real backend would have it. Read by
     * reflection, so that the run goes on when CONST or ZPreference is not in the build.
     */
    private static void publishDeviceKey() {
        try {
            String name = (String) Class.forName("com.evvotia.cheftalk.CONST$PrefKey").getField("SecretKey").get(null);
            SharedPreferences pref = (SharedPreferences) Class.forName("com.evvotia.cheftalk.util.ZPreference").getField("pref").get(null);
            String key = pref == null ? null : pref.getString(name, null);
            if (key != null && !key.isEmpty()) System.setProperty(com.evvotia.cheftalk.server.Store.DEVICE_KEY_PROPERTY, key);
        } catch (ReflectiveOperationException | LinkageError | ClassCastException e) {
            // not in the build
        }
    }

    private static long elapsedMs(long since) {
        return (System.nanoTime() - since) / 1_000_000;
    }
}
