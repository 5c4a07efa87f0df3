/*
 * Signed in through MyPageHarness, opens the invite page from the member tab and checks its counts
 * and invite link for ZHOU. It then opens the invite record, whose selected tab and first row show
 * the one friend who joined, and saves the poster from its dialog. MediaStore must then hold
 * exactly one image.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.MyInviteRecordActivity;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 我的 → 邀请: the invite counts and link, the record of the friend who joined, and the
 * invite poster saved to the phone's Pictures.
 */
public class InviteFriendsTest extends MyPageHarness {

    @Test
    public void invitePage_showsTheJoinedFriend_andSavesThePoster() {
        // Storage permission is granted up front, so saving the poster asks nothing and writes at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionStorage);
        MainActivity main = openMyPage();
        click(main, R.id.cl_chushifu);
        QBInviteActivity invite = follow(QBInviteActivity.class);
        // Waits for view_2_9 to read "1/18" before checking the other counts, so they have loaded.
        until(() -> text(invite, R.id.view_2_9).equals("1/18"));
        assertEquals("0", text(invite, R.id.view_2_6));
        // The shown link must end with the invite path for ZHOU's id.
        assertTrue(text(invite, R.id.view_3_6).endsWith("/h5/page/invite?inviteAid=" + ZHOU));

        click(invite, R.id.view_2_7);
        MyInviteRecordActivity records = follow(MyInviteRecordActivity.class);
        TabLayout tabs = records.findViewById(R.id.tab_layout);
        until(() -> tabs.getTabCount() == 2);
        assertEquals("成功邀请 1", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        ViewPager pages = records.findViewById(R.id.pager);
        RecyclerView joined = pages.getChildAt(pages.getCurrentItem()).findViewById(R.id.recycler_view);
        // Lays out the list of the current page, so its rows exist before the first one is read.
        layOut(joined);
        assertEquals("新手小王", ((TextView) joined.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

        click(invite, R.id.view_4);
        // Clicking download in the poster dialog saves the image. The query then checks that
        // MediaStore holds exactly one entry whose display name starts with ufs.
        dialogWith(R.id.download).findViewById(R.id.download).performClick();
        // try-with-resources closes the Cursor even when an assertion fails.
        try (Cursor saved = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DISPLAY_NAME}, null, null, null)) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertTrue(saved.getString(0).startsWith("ufs"));
        }
    }
}
