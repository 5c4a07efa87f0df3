/*
 * Robolectric tests for signing in with a WeChat authorization code. Each test links a member to a
 * WeChat union id and pairs a code with it in the harness store. It then opens a login entry
 * point, lets WeChat answer with that code and follows WXEntryActivity. The first test drives
 * LoginActivity's lifecycle by hand through an ActivityController. The second starts from
 * MainActivity and checks the circle screen.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AdActivity;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.mvp.ui.activity.CircleInterestActivity;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * WeChat is not installed here, so the login screen offers phone login; WeChat's answer still reaches
 * WXEntryActivity, and a member whose WeChat is known is signed in and shown the start ad before the main screen.
 * The events come in a phone's order: the login screen is stopped while WeChat is in front, WXEntryActivity
 * answers and finishes, then the login screen comes back.
 * Signed out on the main screen, 我的 asks for a login in place (LoginDialog): a member who joined no circle
 * is offered circles to join.
 */
public class WeChatLoginTest extends AppHarness {

    @Test
    public void weChatCodeSignsInKnownMember() {
        store().member(MEI).addProperty("unionId", "wx-union-mei");
        store().wechatCode("auth-mei", "wx-union-mei");
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        assertEquals("手机登录", ((TextView) login.get().findViewById(R.id.tv_login)).getText().toString());

        login.pause().stop();
        weChatAuthorizes("auth-mei");
        follow(WXEntryActivity.class);
        login.restart().resume();

        // The next activity started is the ad screen, not MainActivity directly, and the saved
        // login then belongs to MEI.
        assertEquals(AdActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertTrue(ZPreference.isLogin());
        assertEquals(MEI, ZPreference.getUserId());
    }

    @Test
    public void weChatSignInFromTheLoginDialogOffersCircles() {
        String wang = "6650a1c29d688b0034a20004";
        store().member(wang).addProperty("unionId", "wx-union-wang");
        store().wechatCode("auth-wang", "wx-union-wang");
        click(open(MainActivity.class), R.id.my_page_title_tv);

        weChatAuthorizes("auth-wang");
        follow(WXEntryActivity.class);
        // Here the circle picker follows WXEntryActivity, where the first test got the ad screen,
        // and it must list 川湘菜研究所.
        shown(follow(CircleInterestActivity.class), "川湘菜研究所");
        assertEquals(wang, ZPreference.getUserId());
    }
}
