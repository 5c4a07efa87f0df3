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

/**
 * J02: WeChat is not installed here, so the login screen offers phone login; WeChat's answer still reaches
 * WXEntryActivity, and a member whose WeChat is known is signed in and shown the start ad before the main screen.
 * Signed out on the main screen, 我的 asks for a login in place (LoginDialog): a member who joined no circle
 * is offered circles to join.
 */
public class WeChatLoginTest extends AppHarness {

    @Test
    public void weChatCodeSignsInKnownMember() {
        store().member(MEI).addProperty("unionId", "wx-union-mei");
        store().wechatCode("auth-mei", "wx-union-mei");
        LoginActivity login = open(LoginActivity.class);
        assertEquals("手机登录", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());

        weChatAuthorizes("auth-mei");
        follow(WXEntryActivity.class);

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
        shown(follow(CircleInterestActivity.class), "川湘菜研究所");
        assertEquals(wang, ZPreference.getUserId());
    }
}
