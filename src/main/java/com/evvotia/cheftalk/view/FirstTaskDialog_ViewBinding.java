/*
 * Fills the dialog's three view fields by looking up their ids in a source view, and nulls them
 * again on unbind.
 */
package com.evvotia.cheftalk.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class FirstTaskDialog_ViewBinding implements Unbinder {
  private FirstTaskDialog target;

  public FirstTaskDialog_ViewBinding(FirstTaskDialog target) {
    // With no source given, the dialog window's decor view is searched, since it holds the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FirstTaskDialog_ViewBinding(FirstTaskDialog target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
    target.giftDetail = Utils.findRequiredView(source, R.id.tv_gift_details, "field 'giftDetail'");
    target.ivClean = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean'");
  }

  @Override
  public void unbind() {
    FirstTaskDialog target = this.target;
    // The target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.giftDetail = null;
    target.ivClean = null;
  }
}
