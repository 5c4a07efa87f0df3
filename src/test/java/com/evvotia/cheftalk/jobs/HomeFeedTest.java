/*
 * Starts the home screen under Robolectric against the backend store and checks three flows. The
 * first is the first-run sequence: consent dialog, guide overlay, popup ad, then the tab feeds.
 * The second is the satisfaction survey that long browsing brings. The third is survival of a
 * configuration change. ZPreference values set before the start choose which first-run steps
 * appear. The store's adLog and feedback lists are read back to see what the screens sent.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SplashActivity;
import com.evvotia.cheftalk.util.ZPreference;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen asks for consent, guides a new member to the menu, shows the day's popup
 * and the feeds of its tabs.
 */
public class HomeFeedTest extends AppHarness {

    @Test
    public void homeAsksConsentShowsPopupAndFeeds() {
        MainActivity main = startSignedIn(ZHOU);

        // The consent dialog comes first, and confirming it stores AGREE_POLICY. The other tests
        // preset that value so the dialog does not show.
        dialogShowing("用户协议与隐私保护").findViewById(R.id.confirm_bt).performClick();
        assertTrue(ZPreference.pref.getBoolean("AGREE_POLICY", false));

        // The guide image appears only after consent, so the test waits for it. Tapping it removes
        // it from the hierarchy, hence the null check.
        until(() -> main.findViewById(R.id.guideImageView) != null);
        tap(main.findViewById(R.id.guideImageView));
        assertNull(main.findViewById(R.id.guideImageView));

        // Tapping share_button must add exactly one adLog entry, with link t1 and dataStatus 0,
        // and close the popup.
        Dialog popup = popupAd();
        popup.findViewById(R.id.share_button).performClick();
        until(() -> store().list("adLog").size() == 1);
        JsonObject log = store().list("adLog").get(0);
        assertEquals("t1", log.get("link").getAsString());
        assertEquals("0", log.get("dataStatus").getAsString());
        assertFalse(popup.isShowing());

        // There are four tabs. Each switch waits for text that only that tab's seeded feed shows,
        // so the wait is not satisfied by the previous tab.
        ViewPager tabs = main.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getAdapter().getCount());
        until(() -> viewWithText(tabs, "宫保鸡丁的糊辣味") != null);
        tap(shown(main.findViewById(R.id.magicIndicator), "菜谱"));
        until(() -> viewWithText(tabs, "虾饺") != null);
        tap(shown(main.findViewById(R.id.magicIndicator), "视频"));
        until(() -> viewWithText(tabs, "虾饺包法") != null);
    }

    /**
     * A member who has seen hundreds of recipes (pref KEY_7) and starts the app again is asked,
     * once the recipe tab's second page shows, how satisfied they are; a low score asks why, and the
     * answer is stored.
     */
    @Test
    public void longBrowsingBringsTheSatisfactionSurvey() {
        // Nine copies of recipe r1, with ids more0 to more8, give the recipe feed a full first
        // page of 10 and a second page that takes the count to 13.
        for (int i = 0; i < 9; i++) {
            JsonObject more = store().find("recipes", "id", "r1").deepCopy();
            more.addProperty("id", "more" + i);
            store().list("recipes").add(more);
        }
        // KEY_4 suffixed with the member id is set to 1 and AGREE_POLICY to true before the start,
        // so no consent dialog comes between the start and the recipe tab.
        ZPreference.put(CONST.PrefKey.KEY_7, 300);
        ZPreference.put(CONST.PrefKey.KEY_4 + ZHOU, 1);
        ZPreference.put("AGREE_POLICY", true);
        MainActivity main = startSignedIn(ZHOU);
        ViewPager tabs = main.findViewById(R.id.viewPager);
        tap(shown(main.findViewById(R.id.magicIndicator), "菜谱"));
        // Each computeScroll call advances the pager's smooth scroll one step. Twenty of them,
        // with idle between, let the page change finish before child 1's list is used.
        for (int i = 0; i < 20; i++) {
            tabs.computeScroll(); // the page change animation, frame by frame
            idle();
        }
        View recipes = tabs.getChildAt(1);
        RecyclerView list = recipes.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) recipes.findViewById(R.id.refreshTabDiscoverFragment)).autoLoadMore();
        until(() -> list.getAdapter().getItemCount() == 13);
        ((AppBarLayout) main.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        list.scrollBy(0, 5000);

        until(() -> viewWithText(main.getWindow().getDecorView(), "你对首页推荐满意吗？") != null);
        // The stored answer must have feedScore 2 and 内容不够新 as its first option.
        tap(main.findViewById(R.id.img2));
        tap(main.findViewById(R.id.view4));
        tap(shown(main.getWindow().getDecorView(), "内容不够新"));
        tap(main.findViewById(R.id.commit));
        until(() -> store().list("feedback").size() == 1);
        JsonObject answer = store().list("feedback").get(0);
        assertEquals("2", answer.get("feedScore").getAsString());
        assertEquals("内容不够新", answer.getAsJsonArray("feedOptions").get(0).getAsString());
    }

    /** Turning the phone on the home screen keeps the app running and the 灵感 feed showing. */
    @Test
    public void homeFeedSurvivesTurningThePhone() {
        ZPreference.put("AGREE_POLICY", true);
        ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);
        signIn(ZHOU);
        open(SplashActivity.class);
        // SplashActivity starts MainActivity with an intent. Building MainActivity from that
        // started intent gives a controller whose recreate acts as the rotation.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, waitForStarted()).setup();
        until(() -> viewWithText(main.get().findViewById(R.id.viewPager), "宫保鸡丁的糊辣味") != null);

        // recreate tears the activity down and builds it again, as a configuration change does.
        // settle lets pending work run before the feed is awaited again.
        main.recreate();
        settle();
        until(() -> viewWithText(main.get().findViewById(R.id.viewPager), "宫保鸡丁的糊辣味") != null);
    }

    /**
     * Polls the shown dialogs until one that is showing has a title_layout view. If several match,
     * the last one in the list is returned.
     */
    private Dialog popupAd() {
        Dialog[] found = new Dialog[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.title_layout) != null) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
