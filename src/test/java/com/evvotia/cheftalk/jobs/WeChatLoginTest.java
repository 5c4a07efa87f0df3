package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AdActivity;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.wxapi.WXEntryActivity;

import org.junit.Test;

/**
 * J02: WeChat is not installed here, so the login screen offers phone login; WeChat's answer still reaches
 * WXEntryActivity, and a member whose WeChat is known is signed in and shown the start ad before the main screen.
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
}
