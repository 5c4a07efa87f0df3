/*
 * Sets up and tears down each Robolectric test and gives tests steps at a user's level. Before
 * each test a new BackendServer starts, the API client is rebuilt, and the app's static tap and
 * event-bus state is reset. After each test, pending work is drained before the server stops. Most
 * helpers end in until, which alternates between running the main looper and sleeping so that
 * network threads can deliver, and which fails after 15 seconds; open, follow, settle and the
 * finders all wait this way.
 */
package com.evvotia.cheftalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SplashActivity;
import com.evvotia.cheftalk.activity.VerifyPopupActivity;
import com.evvotia.cheftalk.resp.MemberInfo;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.server.BackendServer;
import com.evvotia.cheftalk.server.Store;
import com.evvotia.cheftalk.util.LoadingUtils;
import com.evvotia.cheftalk.util.NoDoubleClickUtils;
import com.evvotia.cheftalk.util.Util;
import com.evvotia.cheftalk.util.ZPreference;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Field;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the job tests: the app under Robolectric against a fresh backend stand-in per test, with
 * the helpers a user's path needs (open a screen as the app opens it, follow the screen it starts,
 * let the main looper and the network run until something holds).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NullTextToast.class)
public abstract class AppHarness {

    /** Members of stubs/server-data/seed.json. */
    protected static final String ZHOU = "6650a1c29d688b0034a20001";
    protected static final String MEI = "6650a1c29d688b0034a20002";

    /**
     * A new one for each test, made in startBackend and stopped in stopBackend; store() reads its
     * state.
     */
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

    /**
     * A fresh start of the app's tap guards: they keep the time of the last tap in statics and drop
     * a tap that follows too soon (NoDoubleClickUtils within 0.5 s, Util.isContinuousClick within
     * 1 s); left over from the test before, they would drop a test's first tap (申请试用, 我想要).
     */
    @Before
    public void freshTapGuards() {
        NoDoubleClickUtils.initLastClickTime();
        ReflectionHelpers.setStaticField(Util.class, "lastClickTime", 0L);
    }

    /** Each test starts the app afresh: screens a test before left open no longer hear its events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        // Clearing the static default makes the next EventBus.getDefault() build a fresh bus with
        // no subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopBackend() {
        // Answers still on their way belong to this test: they land here, not in the next test's
        // main looper (where one would run before that test's app is made).
        settle();
        // The app's one loading dialog is static: left showing, the next test's screen would
        // dismiss it in a window that test no longer has.
        LoadingUtils.closeProgressDialog();
        // Stopped last, after settle has finished waiting on server.busy().
        server.stop();
    }

    protected Store store() {
        return server.store();
    }

    /** Signs a seeded member in as the app keeps a signed-in user. */
    protected void signIn(String aid) {
        // The JSON yields a MemberInfo holding only aid and activated set to true; aid should be
        // one of the seeded ids such as ZHOU or MEI.
        ZPreference.saveUser(new Gson().fromJson("{\"aid\":\"" + aid + "\",\"activated\":true}", MemberInfo.class));
    }

    /** Signs aid in and starts the app from its launcher, past the first-run guide: the main screen. */
    protected MainActivity startSignedIn(String aid) {
        // Set before launch so the splash screen reads it.
        ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);
        signIn(aid);
        // signIn runs before the launch so the splash sees a signed-in user; follow then waits for
        // the screen the splash starts.
        open(SplashActivity.class);
        return follow(MainActivity.class);
    }

    /** The fragment of that class the manager holds, directly or inside another fragment. */
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first: a match at this level wins before its children are searched, and only added
        // fragments have their child managers searched. Returns null when nothing matches.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    protected <T extends Activity> T open(Class<T> screen) {
        // A plain explicit intent for the class, with no extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Opens the screen in front, with window focus as the screen a user looks at has, once the
     * answers it asked for on opening have landed: a tap before then could find it half loaded, and
     * a dialog one of them opens (the main screen's shop address notice) would come up over a later
     * screen.
     */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the screen through create, start, resume and visible; window focus is given
        // afterwards.
        T activity = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
        settle();
        return activity;
    }

    /** Opens the screen the app started last, as the system would; fails if it is not `screen`. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> screen) {
        // Waits up to 15 s for a started intent. The class-name check fails on the wrong screen
        // before anything is built from the intent.
        Intent next = waitForStarted();
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            fail("started " + next.getComponent().getClassName() + ", expected " + screen.getName());
        }
        return open(screen, next);
    }

    /** The next activity the app starts, waiting for network answers that lead to it. */
    protected Intent waitForStarted() {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep what it found. getNextStartedActivity takes
        // the intent off Robolectric's queue, so each started screen is returned only once.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (and lets network threads answer) until the condition holds. */
    protected void until(BooleanSupplier condition) {
        // The limit is 15 s of real time, not looper time.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            // Each round advances the main looper's clock by 50 ms and then sleeps 20 ms of real
            // time, so that OkHttp, RxJava and Glide threads get to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until no call of the app to the backend stand-in is under way, the calls
     * its answers start included: none is being answered, none runs in OkHttp (which names the
     * thread of a call after its address), and no OkHttp or RxJava io thread is taking one up nor a
     * Glide thread loading a picture (each hands its result to the main looper).
     */
    protected void settle() {
        String calling = "OkHttp " + server.baseUrl();
        // Dispatcher, RxJava and Glide pool threads count only while RUNNABLE, because idle pool
        // threads stay alive and wait.
        BooleanSupplier quiet = () -> !server.busy() && Thread.getAllStackTraces().keySet().stream().noneMatch(t ->
                t.getName().startsWith(calling) || t.getState() == Thread.State.RUNNABLE
                        && (t.getName().equals("OkHttp Dispatcher") || t.getName().startsWith("RxCachedThreadScheduler")
                        || t.getName().startsWith("glide-")));
        // Quiet is checked twice. Idling can run callbacks that start new calls, so the wait ends
        // only when the check still holds after the idle.
        until(() -> {
            if (!quiet.getAsBoolean()) return false;
            idle();
            return quiet.getAsBoolean();
        });
    }

    protected void idle() {
        // Advances the looper by 200 ms, which also runs work posted with short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A person's pause between two taps: the app's tap guard (NoDoubleClickUtils) drops a tap within 0.5 s of the last. */
    protected void pause() {
        // 600 ms of looper time, more than the 500 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The TextView of the screen that shows exactly this text, waiting until one is there. */
    protected TextView shown(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text);
    }

    /** The same within a view tree (a dialog's window, a list row). */
    protected TextView shown(View root, String text) {
        TextView[] found = new TextView[1];
        // Waits because the text may appear only after an answer arrives; fails after 15 s.
        until(() -> (found[0] = viewWithText(root, text)) != null);
        return found[0];
    }

    /** Clicks the row (the nearest view with this id) that holds the given view, as a tap on it would. */
    protected void clickRow(View inside, int rowId) {
        View row = inside;
        while (row.getId() != rowId) row = (View) row.getParent();
        row.performClick();
        idle();
    }

    /** The last dialog on screen that holds a view with this id, waiting for the answers that open it. */
    protected Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Later matches overwrite earlier ones, so the last matching dialog in the shown
                // list wins.
                if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The failure message names the missing id by its resource name.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** The shown view under root whose text is `text`, or null. */
    protected static TextView viewWithText(View root, String text) {
        // The whole text must match exactly, and only shown views count; depth-first, so the first
        // match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the TextViews shown under root, in layout order. */
    protected static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        // A parent's own text comes before its children's texts, and empty texts are skipped.
        if (root.isShown() && root instanceof TextView && ((TextView) root).length() > 0) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The row of a list under root (a RecyclerView's child) that shows a text containing `text`, or null. */
    protected static View rowShowing(View root, String text) {
        // A row is a direct child of a RecyclerView and matches on a substring of any shown text;
        // the first row in tree order wins.
        if (root.getParent() instanceof RecyclerView && shownTexts(root).stream().anyMatch(t -> t.contains(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowShowing(((ViewGroup) root).getChildAt(i), text);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** The text of the TextView `id` under root. */
    protected static String text(View root, int id) {
        // Precondition: the id exists under root and belongs to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A tap on the view: the click goes to the nearest clickable view holding it, as a touch does. */
    protected void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        idle();
    }

    /** The dialog on screen that shows `text`, waiting for it to come up. */
    protected Dialog dialogShowing(String text) {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // As in dialogWith, the last matching dialog wins.
                if (d.isShowing() && viewWithText(d.getWindow().getDecorView(), text) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Passes the captcha page `host` opened (VerifyPopupActivity) as a user on that page would: the
     * page's button calls the `jsBridge` the app registered with the page's ticket and randstr (the
     * WebView runs no JS here); the popup closes and `host` gets its result and comes back to front.
     */
    protected void passCaptcha(Activity host) {
        // The popup is built from the very intent the host started, so the result handed back
        // below matches the host's request.
        Intent started = waitForStarted();
        assertEquals(VerifyPopupActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<VerifyPopupActivity> popup = Robolectric.buildActivity(VerifyPopupActivity.class, started).setup();
        idle();
        WebView page = popup.get().findViewById(R.id.webview);
        Matcher call;
        // Fetches the page the WebView last loaded straight from its URL, because the WebView here
        // runs no JS.
        try (InputStream in = new URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            // Captures the two single-quoted arguments of the first jsBridge.postMessage call in
            // the page.
            call = Pattern.compile("jsBridge\\.postMessage\\('([^']*)','([^']*)'\\)")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // If no such call is found the test fails; otherwise the object the app registered under
        // jsBridge is called with the two captured values.
        assertTrue(call.find());
        ((VerifyPopupActivity) shadowOf(page).getJavascriptInterface("jsBridge")).postMessage(call.group(1), call.group(2));
        // Follows the system's order: the popup is paused, its result code and intent go to the
        // host, the host resumes, and only then is the popup stopped and destroyed.
        popup.pause();
        shadowOf(host).receiveResult(started, shadowOf(popup.get()).getResultCode(), shadowOf(popup.get()).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(host);
        popup.stop().destroy();
        idle();
    }

    /**
     * WeChat's part of a sign-in: the user allowed it, and WeChat answers the app with an auth code
     * the way it does, through the SDK's message channel (which starts the app's WXEntryActivity).
     */
    protected void weChatAuthorizes(String code) {
        // Builds the auth response the SDK's channel carries: the given code and a fixed state.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "none";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = answer;
        // send reports whether the message went out; false fails the test.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
    }
}
