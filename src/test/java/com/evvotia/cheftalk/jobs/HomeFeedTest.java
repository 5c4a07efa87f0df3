package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.util.ZPreference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J08: the home screen asks for consent, shows the day's popup and the feeds of its tabs. */
public class HomeFeedTest extends AppHarness {

    @Test
    public void homeAsksConsentShowsPopupAndFeeds() {
        MainActivity main = startSignedIn(ZHOU);

        dialogShowing("用户协议与隐私保护").findViewById(R.id.confirm_bt).performClick();
        assertTrue(ZPreference.pref.getBoolean("AGREE_POLICY", false));

        Dialog popup = popupAd();
        popup.findViewById(R.id.share_button).performClick();
        until(() -> store().list("adLog").size() == 1);
        JsonObject log = store().list("adLog").get(0);
        assertEquals("t1", log.get("link").getAsString());
        assertEquals("0", log.get("dataStatus").getAsString());
        assertFalse(popup.isShowing());

        ViewPager tabs = main.findViewById(R.id.viewPager);
        assertEquals(4, tabs.getAdapter().getCount());
        assertNotNull(viewWithText(tabs, "宫保鸡丁的糊辣味"));
        tap(viewWithText(main.findViewById(R.id.magicIndicator), "菜谱"));
        until(() -> viewWithText(tabs, "虾饺") != null);
        tap(viewWithText(main.findViewById(R.id.magicIndicator), "视频"));
        until(() -> viewWithText(tabs, "虾饺包法") != null);
    }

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
