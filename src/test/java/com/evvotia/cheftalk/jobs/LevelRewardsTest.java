/*
 * Drives the level-reward flow from the 我的 tab: a points record is seeded so that ZHOU's total
 * reaches a level, the level page is opened, and the one-time level-up dialog is dismissed. A
 * reward is then claimed through its mailing form. The harness store is checked for the remembered
 * seenLevel and for the "prizeClaims" entry the form submits. The address picker and the sizes
 * list are separate dialogs, so each step first waits for a newer dialog than the one it saw
 * before. The tests depend on that order: close the level-up dialog, pick a prize, then fill the
 * form before submitting.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.GetRewardsLeve5Activity;
import com.evvotia.cheftalk.activity.GetRewardsLeve6Activity;
import com.evvotia.cheftalk.activity.LevelPrivilegesActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * 我的 → 等级 for a member who just reached Lv5: the level-up is shown once, and the Lv5
 * reward (an apron) is claimed with the mailing form; the backend keeps the claim. At Lv6 the chef's
 * coat is claimed in a size from the sizes list, and the level page then shows it claimed.
 */
public class LevelRewardsTest extends MyPageHarness {

    @Test
    public void reachedLevel5_claimsItsRewardByPost() {
        // A single record of 1600 points puts ZHOU at Lv5, the level the dialog title below
        // announces.
        MainActivity main = openMyPageHaving(1600, "精华好帖", "2024-07-02");
        click(main, R.id.cl_level);
        LevelPrivilegesActivity levels = follow(LevelPrivilegesActivity.class);

        // The level-up dialog appears when the level page first opens, before any row is tapped.
        Dialog upgraded = dialogWith(R.id.dialogLeveTitle);
        assertEquals("成功升级至  LV.5全能大厨", ((TextView) upgraded.findViewById(R.id.dialogLeveTitle)).getText().toString());
        upgraded.findViewById(R.id.dialogClose).performClick();
        // Closing the dialog saves the level as seen on the member, and that is what keeps the
        // dialog from showing again; the wait covers the backend round trip.
        until(() -> store().member(ZHOU).has("seenLevel"));
        assertEquals(5, store().member(ZHOU).get("seenLevel").getAsInt());

        // lin5_2 is the Lv5 reward row, and its prize dialog names the apron in text1.
        click(levels, R.id.lin5_2);
        Dialog prizes = dialogWith(R.id.btnLq);
        assertEquals("定制围裙", ((TextView) prizes.findViewById(R.id.text1)).getText().toString());
        prizes.findViewById(R.id.btnLq).performClick();
        GetRewardsLeve5Activity form = follow(GetRewardsLeve5Activity.class);
        ((EditText) form.findViewById(R.id.editName)).setText("周建国");
        // The current latest dialog is kept so that the address picker can be recognised as the
        // next, different dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(form, R.id.tvAddress);
        until(() -> ShadowDialog.getLatestDialog() != before);
        // The picker is confirmed without scrolling, which accepts its default region, read back
        // as "四川省 成都市 锦江区".
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("四川省 成都市 锦江区", text(form, R.id.tvAddress));
        ((EditText) form.findViewById(R.id.editAddress)).setText("春熙路 8 号");
        ((EditText) form.findViewById(R.id.editNumber)).setText("13800000001");
        click(form, R.id.btnLq);
        // The success dialog's tvOk closes the form, which is why isFinishing is checked straight
        // after.
        dialogWith(R.id.tvOk).findViewById(R.id.tvOk).performClick();
        assertTrue(form.isFinishing());

        JsonObject claim = store().list("prizeClaims").get(0);
        // Prize 51 is the Lv5 apron. The district part of the picked region, "锦江区", is stored
        // under the key "country".
        assertEquals(51, claim.get("prizeId").getAsInt());
        assertEquals("周建国", claim.get("recipients").getAsString());
        assertEquals("锦江区", claim.get("country").getAsString());
        assertEquals("13800000001", claim.get("mobile").getAsString());
    }

    @Test
    public void reachedLevel6_claimsTheChefCoatInASize() {
        // A single record of 5600 points puts ZHOU at Lv6.
        MainActivity main = openMyPageHaving(5600, "年度厨友", "2024-07-03");
        click(main, R.id.cl_level);
        LevelPrivilegesActivity levels = follow(LevelPrivilegesActivity.class);
        // The level-up dialog is closed first; otherwise it would sit above the level page when
        // lin6_1 is tapped.
        dialogWith(R.id.dialogLeveTitle).findViewById(R.id.dialogClose).performClick();

        click(levels, R.id.lin6_1);
        Dialog prizes = dialogWith(R.id.btnLq);
        assertEquals("定制厨师服", ((TextView) prizes.findViewById(R.id.text2)).getText().toString());
        // Tapping prize2_layout selects the second prize (text2, the chef's coat) before the claim
        // button is pressed.
        prizes.findViewById(R.id.prize2_layout).performClick();
        prizes.findViewById(R.id.btnLq).performClick();
        GetRewardsLeve6Activity form = follow(GetRewardsLeve6Activity.class);
        ((EditText) form.findViewById(R.id.editName)).setText("周国强");
        // The size picker is built from the addressSize field, so the tap on tvSize waits until
        // the sizes have loaded into it.
        until(() -> ReflectionHelpers.getField(form, "addressSize") != null);   // the sizes list has come
        click(form, R.id.tvSize);
        Dialog sizes = ShadowDialog.getLatestDialog();
        // The sizes dialog holds its list as the first child of the first child of the content
        // frame.
        ListView choices = (ListView) ((ViewGroup) ((ViewGroup) sizes.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(3, choices.getCount());   // M, L, XL
        // Position 2 is the third entry of M, L, XL, which puts "XL" in tvSize.
        choices.performItemClick(null, 2, 2);
        assertEquals("XL", text(form, R.id.tvSize));
        ((EditText) form.findViewById(R.id.editUserName)).setText("周建国");
        click(form, R.id.tvAddress);
        // The address picker must be newer than the sizes dialog, since both remain among the
        // shown dialogs.
        until(() -> ShadowDialog.getLatestDialog() != sizes);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) form.findViewById(R.id.editAddress)).setText("春熙路 8 号");
        ((EditText) form.findViewById(R.id.editNumber)).setText("13800000001");
        click(form, R.id.btnLq);
        dialogWith(R.id.tvOk).findViewById(R.id.tvOk).performClick();

        JsonObject claim = store().list("prizeClaims").get(0);
        // Prize 62 is the Lv6 coat, and the chosen size is stored with the claim.
        assertEquals(62, claim.get("prizeId").getAsInt());
        assertEquals("XL", claim.get("size").getAsString());
        // After the claim the level page shows "已领取" on the Lv6 row, which it reads back from the
        // backend.
        until(() -> "已领取".contentEquals(text(levels, R.id.tv6Lq)));
    }

    /**
     * Clicks every TextView in the tree whose text equals the given string, not just the first
     * one, and does nothing when none matches.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** ZHOU's 我的 page once he has earned these points (one points record). */
    private MainActivity openMyPageHaving(int score, String title, String date) {
        // The record carries an empty task, and its createTime is the date plus a fixed time, for
        // example "2024-07-02 08:00:00".
        JsonObject earned = new JsonObject();
        earned.addProperty("aid", ZHOU);
        earned.addProperty("score", score);
        earned.addProperty("title", title);
        earned.addProperty("task", "");
        earned.addProperty("date", date);
        earned.addProperty("createTime", date + " 08:00:00");
        // The record is added before the app starts, so the first load of the 我的 tab already
        // counts it.
        store().list("pointRecords").add(earned);
        return openMyPage();
    }
}
