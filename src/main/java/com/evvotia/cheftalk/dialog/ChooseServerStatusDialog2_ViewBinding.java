/*
 * Looks up the four action views of a ChooseServerStatusDialog2 by id and assigns them to its
 * fields, then sets those fields to null again on unbind.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ChooseServerStatusDialog2_ViewBinding implements Unbinder {
  private ChooseServerStatusDialog2 target;

  public ChooseServerStatusDialog2_ViewBinding(ChooseServerStatusDialog2 target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseServerStatusDialog2_ViewBinding(ChooseServerStatusDialog2 target, View source) {
    this.target = target;

    // findRequiredView throws if an id is absent from the layout, naming the field in its message.
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
  }

  @Override
  public void unbind() {
    ChooseServerStatusDialog2 target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download = null;
    target.weShare = null;
    target.weMoments = null;
    target.deleteButton = null;
  }
}
