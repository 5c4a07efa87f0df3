/*
 * Looks up the four action views of a ChooseServerStatusDialog by id and assigns them to its
 * fields, then sets those fields to null again on unbind.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ChooseServerStatusDialog_ViewBinding implements Unbinder {
  private ChooseServerStatusDialog target;

  public ChooseServerStatusDialog_ViewBinding(ChooseServerStatusDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseServerStatusDialog_ViewBinding(ChooseServerStatusDialog target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from the layout, naming the field in its
    // message.
    target.download = Utils.findRequiredView(source, R.id.download, "field 'download'");
    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
  }

  @Override
  public void unbind() {
    ChooseServerStatusDialog target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download = null;
    target.weShare = null;
    target.weMoments = null;
    target.deleteButton = null;
  }
}
