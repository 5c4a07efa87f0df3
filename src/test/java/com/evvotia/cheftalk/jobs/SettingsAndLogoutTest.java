/*
 * Starts from the My page that MyPageHarness opens and goes through settings to account security.
 * There it files a request to delete personal information and checks the answer dialog and the
 * accountRequests row. It then logs out from the settings screen and checks three things:
 * LoginActivity starts, the login state and user id are cleared in ZPreference, and the policy and
 * welcome flags are kept.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AccountAndSecurityActivity;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SettingActivity;
import com.evvotia.cheftalk.util.ZPreference;
import com.google.gson.JsonObject;

import org.junit.Test;

/**
 * 我的 → 设置 → 帐号与安全: asking to delete the personal information is kept by the backend
 * and its answer shown; 退出登录 then signs out to the login screen, keeping the device's flags.
 */
public class SettingsAndLogoutTest extends MyPageHarness {

    @Test
    public void deleteInfoRequest_thenLogoutKeepsDeviceFlags() {
        MainActivity main = openMyPage();
        click(main, R.id.setting_iv);
        SettingActivity settings = follow(SettingActivity.class);

        click(settings, R.id.setting_account_security);
        AccountAndSecurityActivity account = follow(AccountAndSecurityActivity.class);
        click(account, R.id.tvAccountAndSecurityDeleteAccountInfo);
        // The first alert asks for confirmation. Only its confirm button files the request, and a
        // second dialog then shows the answer.
        dialogWith(R.id.tvDialogAlertTitle).findViewById(R.id.confirm_bt).performClick();
        TextView answer = dialogWith(R.id.tvDialogAlertDeleteTitleDaysValidation).findViewById(R.id.tvDialogAlertDeleteTitleDaysValidation);
        assertEquals("已提交删除个人信息的申请，我们将在15日内处理", answer.getText().toString());
        JsonObject request = store().list("accountRequests").get(0);
        assertEquals(ZHOU, request.get("aid").getAsString());
        // A request to delete information is stored with cancelType 1.
        assertEquals(1, request.get("cancelType").getAsInt());

        // settings is still the activity under account security, so its logout button is clicked
        // directly.
        click(settings, R.id.setting_login_out);
        assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
        assertFalse(ZPreference.isLogin());
        // After logout the user id reads as an empty string.
        assertEquals("", ZPreference.getUserId());
        // Each default passed here is the opposite of the expected value, so a cleared preference
        // would fail these checks.
        assertTrue(ZPreference.pref.getBoolean("AGREE_POLICY", false));
        assertFalse(ZPreference.pref.getBoolean("NEW_NEED_WELCOME_ACTIVITY", true));
    }
}
