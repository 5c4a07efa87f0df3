/*
 * Drives phone-number sign-in end to end against the backend run by the tests. codeSentTo walks
 * from the login screen through both agreement boxes, the phone-login entry, number entry and the
 * captcha, then waits until the backend has recorded an SMS code for that number. One test types
 * that code and expects the profile screen, a login flag and a user id matching the member the
 * backend created. The other types a different code and expects the server's alert text, no login,
 * no new member and no activity started.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.LoginActivity;
import com.evvotia.cheftalk.activity.LoginAndRegisterActivity;
import com.evvotia.cheftalk.activity.PerfectInfoActivity;
import com.evvotia.cheftalk.server.BackendServer;
import com.evvotia.cheftalk.util.ZPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A phone number signs in with the SMS code sent after the captcha; a wrong code shows the server's message. */
public class PhoneLoginTest extends AppHarness {

    private static final String PHONE = "13812345678";

    @Test
    public void smsCodeAfterCaptchaSignsUpNewMember() {
        LoginAndRegisterActivity phone = codeSentTo(PHONE);
        ((EditText) phone.findViewById(R.id.verify_code_et)).setText(BackendServer.lastSmsCode(PHONE));
        click(phone, R.id.chuzhi_layout);

        follow(PerfectInfoActivity.class);
        assertTrue(ZPreference.isLogin());
        // The saved user id must equal the aid of the member stored for this mobile, so sign-in
        // registered that member rather than only setting the login flag.
        assertEquals(store().memberByMobile(PHONE).get("aid").getAsString(), ZPreference.getUserId());
    }

    @Test
    public void wrongCodeShowsServerMessageAndStaysSignedOut() {
        LoginAndRegisterActivity phone = codeSentTo(PHONE);
        // Picks a code that cannot match the one sent: if the backend sent 000000 the test types
        // 111111, otherwise it types 000000.
        String wrong = "000000".equals(BackendServer.lastSmsCode(PHONE)) ? "111111" : "000000";
        ((EditText) phone.findViewById(R.id.verify_code_et)).setText(wrong);
        click(phone, R.id.chuzhi_layout);

        assertEquals("验证码错误，请重新输入",
                ((TextView) dialogWith(R.id.tvDialogAlertTitle).findViewById(R.id.tvDialogAlertTitle)).getText().toString());
        assertFalse(ZPreference.isLogin());
        assertNull(store().memberByMobile(PHONE));
        // An empty started-activity queue shows the wrong code left the user on the phone form.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Login screen → phone login → number typed → captcha passed; the SMS code has gone out. */
    private LoginAndRegisterActivity codeSentTo(String number) {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.kaobei_agree_iv);
        click(login, R.id.notice_agree_iv);
        click(login, R.id.cl_loginLayout);
        LoginAndRegisterActivity phone = follow(LoginAndRegisterActivity.class);
        ((EditText) phone.findViewById(R.id.cell_phone_et)).setText(number);
        click(phone, R.id.verify_button);
        passCaptcha(phone);
        // The code exists only once the backend has sent it, so this returns only after
        // lastSmsCode stops being null, and tests read the code from there.
        until(() -> BackendServer.lastSmsCode(number) != null);
        return phone;
    }
}
