/*
 * Binds the five views a FeedbackDialog uses to its fields by resource id, and clears them again
 * on unbind. Each lookup is required, so an id missing from the searched tree, or a view of the
 * wrong type, fails at construction with an error naming the field.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  public FeedbackDialog_ViewBinding(FeedbackDialog target) {
    // Searches from the window's decor view, which holds all of the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDialog_ViewBinding(FeedbackDialog target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.desEt = Utils.findRequiredViewAsType(source, R.id.des_et, "field 'desEt'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.confirmTv = null;
    target.desTv = null;
    target.countTv = null;
    target.desEt = null;
  }
}
