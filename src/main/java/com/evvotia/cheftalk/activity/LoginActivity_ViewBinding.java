/*
 * Binds LoginActivity's six view fields from a source view by id and clears them on unbind. The
 * one-argument constructor uses the window's decor view, so it must run after setContentView.
 * Every lookup is a required one, so a missing id or wrong view type fails during binding instead
 * of later. unbind can succeed once: it drops the target and nulls the fields, and a second call
 * throws IllegalStateException.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.tvMobileLogin = Utils.findRequiredViewAsType(source, R.id.tv_mobileLogin, "field 'tvMobileLogin'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        // ivClose and clLoginLayout are bound as plain View, so no type check applies to them,
        // unlike the TextView and ImageView fields.
        target.ivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.clLoginLayout = Utils.findRequiredView(source, R.id.cl_loginLayout, "field 'clLoginLayout'");
        target.kaobeiImageView = Utils.findRequiredViewAsType(source, R.id.kaobei_agree_iv, "field 'kaobeiImageView'", ImageView.class);
        target.noticeAgreeIv = Utils.findRequiredViewAsType(source, R.id.notice_agree_iv, "field 'noticeAgreeIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobileLogin = null;
        target.tvLogin = null;
        target.ivClose = null;
        target.clLoginLayout = null;
        target.kaobeiImageView = null;
        target.noticeAgreeIv = null;
    }
}
