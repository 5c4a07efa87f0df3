/*
 * Chooses the first screen and starts it immediately, forwarding a non-empty deep-link extra. It
 * then finishes so that it does not stay in the back stack.
 */
package com.evvotia.cheftalk.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;

/**
 * The launcher. It shows nothing itself and hands over at once: on the first run (pref
 * NEW_NEED_WELCOME_ACTIVITY, true until WelcomeActivity clears it) to the welcome guide, else to
 * MainActivity when a user is logged in and to LoginActivity when not. A deep link passed in by
 * UFSEntryActivity (extra CONST.IntentKey.SCHEME) goes along.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        // A missing preference reads as true, so a fresh install always goes to the welcome guide
        // first, before the login state is checked.
        if (ZPreference.pref.getBoolean("NEW_NEED_WELCOME_ACTIVITY", true)) {
            next = WelcomeActivity.class;
        } else if (ZPreference.isLogin()) {
            next = MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        Intent intent = new Intent(this, next);
        // Guarded against a null intent; an empty extra is treated like a missing one and is not
        // forwarded.
        String scheme = getIntent() == null ? null : getIntent().getStringExtra(CONST.IntentKey.SCHEME);
        if (!StringUtil.isEmpty(scheme)) {
            intent.putExtra(CONST.IntentKey.SCHEME, scheme);
        }
        startActivity(intent);
        finish();
    }
}
