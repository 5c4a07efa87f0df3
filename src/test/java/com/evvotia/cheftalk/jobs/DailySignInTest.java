/*
 * Follows the daily sign-in from 我的 → 厨值. Opening ChallengesActivity signs the member in; its
 * prize dialog leads to the poster dialog, and closing the poster returns to the challenge screen.
 * The last checks compare the shown score with the sum of ZHOU's point records in the store and
 * require exactly one stored sign-in.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.ChallengesActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 我的 → 厨值 opens the challenges, which sign the member in for today: the prize dialog shows
 * the day's points, 确定 opens the sign-in poster, and closing it shows the day signed and the new
 * score.
 */
public class DailySignInTest extends MyPageHarness {

    @Test
    public void openingChallenges_signsInAndShowsThePoints() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionStorage);
        MainActivity main = openMyPage();
        click(main, R.id.chuzhi_layout);
        ChallengesActivity challenges = follow(ChallengesActivity.class);

        // The prize dialog appears on its own after the screen opens, with no tap, because opening
        // the challenges is what signs the member in.
        Dialog prize = dialogWith(R.id.btnOk);
        assertEquals("厨值 +5", ((TextView) prize.findViewById(R.id.tvCz)).getText().toString());
        prize.findViewById(R.id.btnOk).performClick();
        Dialog poster = dialogWith(R.id.tvDialogSignInContinueSignInDays);
        assertEquals("川味老周", ((TextView) poster.findViewById(R.id.tvDialogSignInUserName)).getText().toString());
        assertEquals("连续签到1天", ((TextView) poster.findViewById(R.id.tvDialogSignInContinueSignInDays)).getText().toString());
        poster.findViewById(R.id.tvBottomSheetMissionCancelBtn).performClick();

        // Waits until the week row marks Monday 已签; Tuesday then shows the next day's count, 2天.
        until(() -> text(challenges, R.id.tvTaskFragmentSignInMonday).equals("已签"));
        assertEquals("2天", text(challenges, R.id.tvTaskFragmentSignInTuesday));
        // Adds up every pointRecords entry for ZHOU, seeded ones and today's award alike, so the
        // score shown must equal the store's total.
        int points = 0;
        for (JsonObject p : store().list("pointRecords")) {
            if (ZHOU.equals(p.get("aid").getAsString())) points += p.get("score").getAsInt();
        }
        assertEquals(String.valueOf(points), text(challenges, R.id.chuzhi_tv));
        // Only one sign-in record exists, so the walk through both dialogs signed the member in
        // once.
        assertEquals(1, store().list("signIns").size());
    }
}
