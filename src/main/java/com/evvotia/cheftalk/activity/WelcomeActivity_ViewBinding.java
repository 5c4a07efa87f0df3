/*
 * Looks up jumpTv and tvTryItNow in a view tree and assigns them onto a WelcomeActivity, and the
 * one-argument constructor searches the activity's window decor view. unbind clears both fields
 * and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    // This throws if the id is absent or is not a TextView, and the quoted field name goes into
    // that error.
    target.jumpTv = Utils.findRequiredViewAsType(source, R.id.jump_tv, "field 'jumpTv'", TextView.class);
    target.tvTryItNow = Utils.findRequiredViewAsType(source, R.id.tv_tryItNow, "field 'tvTryItNow'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jumpTv = null;
    target.tvTryItNow = null;
  }
}
