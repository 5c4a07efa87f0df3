/*
 * Follows three paths through the fans and following lists, each signed in as ZHOU and reached
 * from MainActivity's member tab. Each step uses until() to wait for a count or label to appear,
 * and checks the follow state through store(). The row helper finds a list entry by the text of
 * its name_tv.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.FansActivity;
import com.evvotia.cheftalk.activity.FollowingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SuggestListActivity;

import org.junit.Test;

/**
 * 我的 → 粉丝 lists the members following ZHOU; following one back marks them 互相关注 and
 * they then appear under 我的 → 关注.
 */
public class FansFollowingTest extends AppHarness {

    @Test
    public void followAFanBack_theyAppearInFollowing() {
        MainActivity main = startSignedIn(ZHOU);
        click(main, R.id.my_page_title_tv);
        // Waits for the fan count to read "2" before opening the list, so the page has loaded its
        // counts. The list is then expected to hold exactly those two fans.
        until(() -> "2".contentEquals(((TextView) main.findViewById(R.id.fensi_tv)).getText()));
        click(main, R.id.fans_button);

        FansActivity fans = follow(FansActivity.class);
        assertEquals("我的粉丝", ((TextView) fans.findViewById(R.id.title_tv)).getText().toString());
        RecyclerView rows = fans.findViewById(R.id.recycler_view);
        until(() -> rows.getChildCount() == 2);
        View mei = row(rows, "粤点阿梅");
        TextView followBack = mei.findViewById(R.id.follow_tv);
        assertEquals("关注", followBack.getText().toString());
        // Clicking follow_tv sends the follow-back. Its label changes from "关注" to "互相关注" only
        // after the request answers, and only then does the store hold ZHOU → MEI.
        followBack.performClick();
        until(() -> "互相关注".contentEquals(followBack.getText()));
        assertTrue(store().following(ZHOU).contains(MEI));

        // The following list is opened from MainActivity, not from the fans screen, and must now
        // show the single member just followed.
        click(main, R.id.follow_button);
        FollowingActivity following = follow(FollowingActivity.class);
        RecyclerView followed = following.findViewById(R.id.recycler_view);
        until(() -> followed.getChildCount() == 1);
        assertEquals("粤点阿梅", ((TextView) followed.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void emptyFollowingList_showsACookFollowedFromSuggestions() {
        MainActivity main = startSignedIn(ZHOU);
        click(main, R.id.my_page_title_tv);
        // A follow count of "0" guarantees FollowingActivity shows its empty view, which holds the
        // maybe link.
        until(() -> "0".contentEquals(((TextView) main.findViewById(R.id.follow_tv)).getText()));
        click(main, R.id.follow_button);
        FollowingActivity following = follow(FollowingActivity.class);
        until(() -> following.findViewById(R.id.empty).isShown());

        click(following, R.id.maybe);
        // The suggestions screen is not opened automatically. The test takes the Intent that
        // FollowingActivity started and opens it itself.
        Intent asked = waitForStarted();
        SuggestListActivity suggested = open(SuggestListActivity.class, asked);
        RecyclerView suggestions = suggested.findViewById(R.id.recycler_view);
        until(() -> suggestions.getChildCount() > 0);
        row(suggestions, "粤点阿梅").findViewById(R.id.follow_button).performClick();
        until(() -> store().following(ZHOU).contains(MEI));
        suggested.onBackPressed();
        // Sends RESULT_OK back to FollowingActivity against the same Intent, as the returning
        // suggestions screen would. The list must then reload and show the one newly followed
        // cook.
        shadowOf(following).receiveResult(asked, Activity.RESULT_OK, null);

        RecyclerView followed = following.findViewById(R.id.recycler_view);
        until(() -> followed.isShown() && followed.getChildCount() == 1);
        assertEquals("粤点阿梅", ((TextView) followed.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }

    /** Each fan's row shows an avatar (the default one while the picture loads). */
    @Test
    public void fansListShowsAvatars() {
        MainActivity main = startSignedIn(ZHOU);
        click(main, R.id.my_page_title_tv);
        until(() -> "2".contentEquals(((TextView) main.findViewById(R.id.fensi_tv)).getText()));
        click(main, R.id.fans_button);
        RecyclerView rows = follow(FansActivity.class).findViewById(R.id.recycler_view);
        until(() -> rows.getChildCount() == 2);
        // One more settle after the rows appear lets image loading begin, so user_icon holds at
        // least the default avatar when checked.
        settle();
        assertNotNull(((ImageView) row(rows, "粤点阿梅").findViewById(R.id.user_icon)).getDrawable());
    }

    /**
     * Only looks at rows the RecyclerView has attached. It throws an AssertionError naming the
     * missing member rather than returning null.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.name_tv)).getText())) return row;
        }
        throw new AssertionError("no row for " + name);
    }
}
