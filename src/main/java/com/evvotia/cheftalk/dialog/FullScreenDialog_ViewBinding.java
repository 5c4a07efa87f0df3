/*
 * Binder that fills FullScreenDialog's three view fields by id and clears them again on unbind.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class FullScreenDialog_ViewBinding implements Unbinder {
  private FullScreenDialog target;

  /**
   * Without an explicit source, ids are looked up under the dialog window's decor view, so
   * setContentView must have run first.
   */
  public FullScreenDialog_ViewBinding(FullScreenDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenDialog_ViewBinding(FullScreenDialog target, View source) {
    this.target = target;

    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
  }

  /**
   * Nulls target before clearing the fields, so a second unbind call finds null and throws.
   */
  @Override
  public void unbind() {
    FullScreenDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download = null;
    target.weShare = null;
    target.weMoments = null;
  }
}
