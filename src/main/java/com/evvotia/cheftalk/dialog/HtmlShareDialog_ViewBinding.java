/*
 * Binds HtmlShareDialog's two share buttons, delete button, root_view and image view to its fields
 * by id, and clears them on unbind. Each lookup is required, so a missing id fails at construction
 * with an error naming the field.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class HtmlShareDialog_ViewBinding implements Unbinder {
  private HtmlShareDialog target;

  public HtmlShareDialog_ViewBinding(HtmlShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HtmlShareDialog_ViewBinding(HtmlShareDialog target, View source) {
    this.target = target;

    target.weShare = Utils.findRequiredView(source, R.id.we_share, "field 'weShare'");
    target.weMoments = Utils.findRequiredView(source, R.id.we_moments, "field 'weMoments'");
    target.deleteButton = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
    // The field view gets root_view, the area onShare snapshots.
    target.view = Utils.findRequiredView(source, R.id.root_view, "field 'view'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HtmlShareDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weShare = null;
    target.weMoments = null;
    target.deleteButton = null;
    target.view = null;
    target.imageView = null;
  }
}
