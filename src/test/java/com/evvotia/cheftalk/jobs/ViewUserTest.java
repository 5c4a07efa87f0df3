/*
 * Follows the path, as ZHOU, from MainActivity's My tab through FollowingActivity and
 * SuggestListActivity to MEI's UserActivity. There it checks the profile name, the recipe tab's
 * count and the follow button, then toggles follow twice against the store's following set. On the
 * 帖子 tab it likes post 502 and sends feedback on it, which the store keeps in advice.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.FollowingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SuggestListActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/**
 * From 我的 → 关注 → 可能感兴趣的人, a suggested cook's page shows their profile and content
 * tabs; 关注 follows them and a second tap unfollows, as the backend records; in their 帖子 tab a
 * post is liked and feedback on it is sent.
 */
public class ViewUserTest extends AppHarness {

    @Test
    public void suggestedCooksPage_followThenUnfollow() {
        MainActivity main = startSignedIn(ZHOU);
        click(main, R.id.my_page_title_tv);
        // ZHOU starts out following no one. Waiting for 0 also confirms the My page has loaded.
        until(() -> "0".contentEquals(((TextView) main.findViewById(R.id.follow_tv)).getText()));
        click(main, R.id.follow_button);
        FollowingActivity following = follow(FollowingActivity.class);
        click(following, R.id.maybe);

        SuggestListActivity suggested = follow(SuggestListActivity.class);
        RecyclerView rows = suggested.findViewById(R.id.recycler_view);
        until(() -> rows.getChildCount() > 0);
        View mei = null;
        // Rows are scanned by name. If none matches, mei stays null and the click below throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("粤点阿梅".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.name_tv)).getText())) mei = rows.getChildAt(i);
        }
        mei.performClick();

        UserActivity page = follow(UserActivity.class);
        // The suggestion row passes the user id as USER_ID.
        assertEquals(MEI, page.getIntent().getStringExtra("USER_ID"));
        TextView followButton = page.findViewById(R.id.guanzhu_button);
        // The follow button becomes visible once the profile loads, so its visibility serves as
        // the wait condition.
        until(() -> followButton.getVisibility() == View.VISIBLE);
        assertEquals("粤点阿梅", ((TextView) page.findViewById(R.id.tvUserActivityName)).getText().toString());
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // The tab label joins the tab name with MEI's recipe count.
        assertEquals("菜谱 2", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_tv)).getText().toString());
        assertEquals("+ 关注", followButton.getText().toString());

        click(page, R.id.guanzhu_button);
        until(() -> "已关注".contentEquals(followButton.getText()));
        assertTrue(store().following(ZHOU).contains(MEI));
        // A second tap on the same button unfollows.
        click(page, R.id.guanzhu_button);
        until(() -> "+ 关注".contentEquals(followButton.getText()));
        assertFalse(store().following(ZHOU).contains(MEI));

        // Tab 1 is 帖子, and its custom view takes the tap.
        tap(tabs.getTabAt(1).getCustomView());
        // Posts are searched for in the whole window, since the tab's list is not held on its own.
        View posts = page.getWindow().getDecorView();
        until(() -> rowShowing(posts, "虾饺皮不破的秘诀") != null);
        View post = rowShowing(posts, "虾饺皮不破的秘诀");
        post.findViewById(R.id.tv_zan).performClick();
        // marked takes the post id as a number here, while recipe ids elsewhere are passed as
        // strings.
        until(() -> store().marked("postPraise", 502, ZHOU));
        post.findViewById(R.id.iv_more).performClick();
        dialogWith(R.id.feedback_layout).findViewById(R.id.feedback_layout).performClick();
        Dialog feedback = dialogWith(R.id.des_et);
        ((EditText) feedback.findViewById(R.id.des_et)).setText("视频有点糊");
        // This feedback dialog confirms with confirm_tv, not confirm_bt.
        feedback.findViewById(R.id.confirm_tv).performClick();
        until(() -> !store().list("advice").isEmpty());
        // The feedback row stores the post id under productId, as the string 502.
        assertEquals("502", store().list("advice").get(0).get("productId").getAsString());
    }
}
