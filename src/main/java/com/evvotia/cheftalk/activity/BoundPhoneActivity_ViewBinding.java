/*
 * Connects BoundPhoneActivity's annotated view fields to the views in its layout. The constructors
 * look up each view by id under a source view, the window's decor view by default, and assign it
 * to the matching field. unbind clears those fields and the target, so a second call throws.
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

public class BoundPhoneActivity_ViewBinding implements Unbinder {
  private BoundPhoneActivity target;

  public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BoundPhoneActivity_ViewBinding(BoundPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.clickSend = Utils.findRequiredViewAsType(source, R.id.verify_button, "field 'clickSend'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.cellPhoneEdit = Utils.findRequiredViewAsType(source, R.id.cell_phone_et, "field 'cellPhoneEdit'", EditText.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEdit'", EditText.class);
    target.kaobeiImageView = Utils.findRequiredViewAsType(source, R.id.kaobei_agree_iv, "field 'kaobeiImageView'", ImageView.class);
    target.noticeAgreeIv = Utils.findRequiredViewAsType(source, R.id.notice_agree_iv, "field 'noticeAgreeIv'", ImageView.class);
    target.chuzhiLayout = Utils.findRequiredViewAsType(source, R.id.chuzhi_layout, "field 'chuzhiLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BoundPhoneActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clickSend = null;
    target.tv_bind = null;
    target.ivBack = null;
    target.cellPhoneEdit = null;
    target.verifyCodeEdit = null;
    target.kaobeiImageView = null;
    target.noticeAgreeIv = null;
    target.chuzhiLayout = null;
  }
}
