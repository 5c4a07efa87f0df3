/*
 * Exercises the comment sheet of post 501, opened from the feed through the post row's see-more
 * link, which shows a dialog holding the comment list. Each step waits for a row with a given text
 * to appear in that list before tapping it. The first test posts a top-level comment, replies to
 * an existing comment and likes it, checking each step against the backend store through saved and
 * marked. The second sends a raw long press to a comment's text and checks that only the report
 * dialog appears.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** In a post's comment list the user comments, replies to a comment and likes it. */
public class PostCommentsTest extends CommunityHarness {

    @Test
    public void commentReplyAndLikeInTheCommentList() {
        PostDetailsActivity post = openPostFromFeed("宫保鸡丁的糊辣味");
        postRow(post).findViewById(R.id.tv_see_more).performClick();
        Dialog comments = dialogWith(R.id.rvContent);
        View list = comments.findViewById(R.id.rvContent);
        until(() -> rowShowing(list, "学到了") != null);

        comments.findViewById(R.id.input_layout).performClick();
        send("用的是汉源红花椒");
        until(() -> rowShowing(list, "用的是汉源红花椒") != null);
        // A parent id of 0 counts top-level comments only; exactly one shows the comment was sent
        // once.
        assertEquals(1, saved("用的是汉源红花椒", 0));

        rowShowing(list, "学到了").findViewById(R.id.comment_iv).performClick();
        send("青红都行，红的更香");
        // 601 is the id of the comment whose reply icon was tapped; the reply must be stored under
        // it, and the like below is marked against the same id.
        until(() -> saved("青红都行，红的更香", 601) == 1);
        // the reply rebinds the comment's row: tap the row as it shows now
        until(() -> shownTexts(rowShowing(list, "学到了")).stream().anyMatch(t -> t.contains("青红都行")));

        // The row is looked up again after the rebind and kept, so the like count is checked on
        // the very view that was tapped.
        View liked = rowShowing(list, "学到了");
        liked.findViewById(R.id.zan_number_tv).performClick();
        until(() -> store().marked("commentPraise", 601, ZHOU));
        untilShows(liked, R.id.zan_number_tv, "1");
    }

    /** A long press on a comment's text opens the report sheet alone, not the reply box as well. */
    @Test
    public void longPressOnCommentOpensOnlyTheReportSheet() {
        PostDetailsActivity post = openPostFromFeed("宫保鸡丁的糊辣味");
        postRow(post).findViewById(R.id.tv_see_more).performClick();
        View list = dialogWith(R.id.rvContent).findViewById(R.id.rvContent);
        until(() -> rowShowing(list, "学到了") != null);

        View text = rowShowing(list, "学到了").findViewById(R.id.comment_content);
        long down = SystemClock.uptimeMillis();
        // Touch down, then the main looper is advanced 100 ms past the system long-press timeout,
        // then the finger lifts at the same point, so the long-press callback is due before the up
        // event arrives.
        text.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        text.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        dialogWith(R.id.dialogToreport);
        idle();
        // No showing dialog may hold the comment edit field, which proves the long press did not
        // also open the reply box.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.edit_text) != null));
    }

    /** Types into the comment box the app just opened and sends it. */
    private void send(String text) {
        Dialog box = dialogWith(R.id.edit_text);
        // the sheet shows one field and its send button
        assertEquals(List.of("发送"), shownTexts(box.getWindow().getDecorView()));
        ((EditText) box.findViewById(R.id.edit_text)).setText(text);
        box.findViewById(R.id.confirm_bt).performClick();
    }

    /** How many of ZHOU's comments on post 501 with this text and parent the backend holds. */
    private long saved(String text, long parentId) {
        // Text, author, post 501 and parent id must all match, so a top-level comment and a reply
        // with the same text are counted apart.
        return store().list("comments").stream().filter(c -> c.get("contentId").getAsLong() == 501
                && c.get("aid").getAsString().equals(ZHOU) && c.get("content").getAsString().equals(text)
                && c.get("parentId").getAsLong() == parentId).count();
    }
}
