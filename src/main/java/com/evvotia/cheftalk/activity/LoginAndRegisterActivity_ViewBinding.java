/*
 * Binds LoginAndRegisterActivity's eight view fields, including two inputs, two agreement images,
 * a back icon and a frame layout. Each comes from a source view by resource id, and the fields are
 * cleared on unbind. The one-argument constructor looks views up in the window's decor view, so
 * the layout must already be set. Each lookup is required and, for typed fields, checked against
 * the declared class, so a missing view or mismatched type fails at bind time. unbind works once:
 * it nulls the target and all eight fields, and a second call throws IllegalStateException.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class LoginAndRegisterActivity_ViewBinding implements Unbinder {
  private LoginAndRegisterActivity target;

  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target, View source) {
    this.target = target;

    // Field names do not always match their ids; for example, clickSend is bound to verify_button,
    // so search by id when changing the layout.
    target.clickSend = Utils.findRequiredViewAsType(source, R.id.verify_button, "field 'clickSend'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.cellPhoneEdit = Utils.findRequiredViewAsType(source, R.id.cell_phone_et, "field 'cellPhoneEdit'", EditText.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEdit'", EditText.class);
    target.kaobeiImageView = Utils.findRequiredViewAsType(source, R.id.kaobei_agree_iv, "field 'kaobeiImageView'", ImageView.class);
    target.noticeAgreeIv = Utils.findRequiredViewAsType(source, R.id.notice_agree_iv, "field 'noticeAgreeIv'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view with this id must be a FrameLayout or a subclass, or the typed lookup fails during
    // binding.
    target.chuzhiLayout = Utils.findRequiredViewAsType(source, R.id.chuzhi_layout, "field 'chuzhiLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginAndRegisterActivity target = this.target;
    // A second unbind finds the target already null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickSend = null;
    target.tvLogin = null;
    target.cellPhoneEdit = null;
    target.verifyCodeEdit = null;
    target.kaobeiImageView = null;
    target.noticeAgreeIv = null;
    target.ivBack = null;
    target.chuzhiLayout = null;
  }
}
