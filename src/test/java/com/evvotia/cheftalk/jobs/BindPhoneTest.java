/*
 * Drives a first WeChat sign-in through the app's screens and the in-process BackendServer: login,
 * WeChat entry, phone binding with captcha and SMS code, then the profile screen. It then checks
 * that the stored member found by the bound mobile carries the WeChat identity. It also checks
 * that local preferences show that same member signed in.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.BoundPhoneActivity;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.PerfectInfoActivity;
import com.evvotia.cheftalk.server.BackendServer;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A first WeChat sign-in must bind a phone (captcha, SMS code) before the new member goes on to its profile. */
public class BindPhoneTest extends AppHarness {

    private static final String PHONE = "13887654321";

    @Test
    public void newWeChatUserBindsPhone() {
        open(LoginActivity.class);
        // The assertion below expects this member's unionId to be wx_ followed by this auth code.
        weChatAuthorizes("auth-new");
        follow(WXEntryActivity.class);
        BoundPhoneActivity bind = follow(BoundPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.cell_phone_et)).setText(PHONE);
        click(bind, R.id.verify_button);
        passCaptcha(bind);
        // The SMS code exists only once the server has handled the send that follows the captcha,
        // so the test waits for it instead of reading it at once.
        until(() -> BackendServer.lastSmsCode(PHONE) != null);
        ((EditText) bind.findViewById(R.id.verify_code_et)).setText(BackendServer.lastSmsCode(PHONE));
        click(bind, R.id.chuzhi_layout);

        follow(PerfectInfoActivity.class);
        JsonObject member = store().memberByMobile(PHONE);
        assertEquals("wx_auth-new", member.get("unionId").getAsString());
        assertTrue(ZPreference.isLogin());
        // The saved user id must equal the aid the server gave the member, so the signed-in
        // session belongs to the bound account.
        assertEquals(member.get("aid").getAsString(), ZPreference.getUserId());
    }
}
