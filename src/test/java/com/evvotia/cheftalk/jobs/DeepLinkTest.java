/*
 * Covers the app's entry points from outside: an invite link opened through UFSEntryActivity while
 * signed out, and two push taps whose payloads lack an id. The invite case follows each activity
 * the app starts in turn, Splash, Login, WeChat entry, then Main. It then checks that the chef
 * page was started for the linked aid and that the store holds the invite and two point log
 * entries. The push cases only check that nothing goes further: the tap activity finishes, or no
 * activity is started.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.OpenClickActivity;
import com.evvotia.cheftalk.activity.SplashActivity;
import com.evvotia.cheftalk.activity.UFSEntryActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-out member taps an invite link; the app logs the open, has them sign in, then
 * records the invite and opens the linked chef's page.
 */
public class DeepLinkTest extends AppHarness {

    @Test
    public void inviteLinkLeadsThroughSignInToChefPage() {
        // The flag is set to false before the link opens, so the walk from Splash to Login below
        // holds.
        ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);
        store().member(MEI).addProperty("unionId", "wx-union-mei");
        // MEI gets a WeChat union id, and the auth code maps to it, so the WeChat sign-in below
        // lands on MEI's account.
        store().wechatCode("auth-mei", "wx-union-mei");
        // link and inviteAid are both ZHOU, so ZHOU's page is opened and ZHOU is the inviter; code
        // is the invite code the store must later hold.
        Uri link = Uri.parse("ufs://h5.app-host.example/argument?linkType=16&link=" + ZHOU + "&inviteAid=" + ZHOU + "&code=INV001");

        open(UFSEntryActivity.class, new Intent(Intent.ACTION_VIEW, link));
        follow(SplashActivity.class);
        follow(LoginActivity.class);
        weChatAuthorizes("auth-mei");
        follow(WXEntryActivity.class);
        follow(MainActivity.class);

        Intent chef = waitForStarted();
        assertEquals(UserActivity.class.getName(), chef.getComponent().getClassName());
        assertEquals(ZHOU, chef.getStringExtra("USER_ID"));
        // The invite is recorded only after sign-in, so the test waits for it in the store.
        until(() -> store().find("invites", "inviteeAid", MEI) != null);
        JsonObject invite = store().find("invites", "inviteeAid", MEI);
        assertEquals(ZHOU, invite.get("inviterAid").getAsString());
        assertEquals("INV001", invite.get("code").getAsString());
        assertEquals(2, store().pointLog.size());   // the tap (action 2) and the open after sign-in (action 1)
    }

    /** A tapped topic push that carries no topic id closes again instead of crashing the app. */
    @Test
    public void topicPushWithoutAnId_closesWithoutCrashing() {
        signIn(ZHOU);
        // n_extras points the tap at a topic but carries no topic id.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), OpenClickActivity.class)
                .putExtra("JMessageExtra", "{msg_id:'2',rom_type:1,n_title:'厨友',n_content:'新专题',n_extras:{main:'community',less:'topic'}}");
        assertTrue(open(OpenClickActivity.class, tap).isFinishing());
    }

    /** A tapped 官方推荐 push that carries no recipe-class id opens nothing instead of crashing the app. */
    @Test
    public void recommendPushWithoutAnId_opensNothing() {
        signIn(ZHOU);
        // The push-opened broadcast goes only to the app's own package, and its extra names the
        // recommend target without a recipe-class id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{main:'chef',less:'recommend'}"));
        // idle runs the looper, so the receiver has handled the broadcast before the check.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
