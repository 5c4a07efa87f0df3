/*
 * Binds three views of the release notes screen into ReleaseNotesActivity fields and nulls them on
 * unbind. No click listeners are attached, so unbind only clears fields. A missing id or
 * mismatched type throws during construction.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ReleaseNotesActivity_ViewBinding implements Unbinder {
  private ReleaseNotesActivity target;

  public ReleaseNotesActivity_ViewBinding(ReleaseNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseNotesActivity_ViewBinding(ReleaseNotesActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.viewToolbarDivider = Utils.findRequiredView(source, R.id.viewToolbarDivider, "field 'viewToolbarDivider'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseNotesActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.viewToolbarDivider = null;
    target.tvTitle = null;
  }
}
