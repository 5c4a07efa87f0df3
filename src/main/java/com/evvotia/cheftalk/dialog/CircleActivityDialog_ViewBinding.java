/*
 * Finds the close icon, join text, description text and detail panel by id, casting each to its
 * field type, and sets all four to null on unbind.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class CircleActivityDialog_ViewBinding implements Unbinder {
  private CircleActivityDialog target;

  public CircleActivityDialog_ViewBinding(CircleActivityDialog target) {
    // Binds against the dialog window's decor view, which holds the content set in the dialog's
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CircleActivityDialog_ViewBinding(CircleActivityDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.joinTv = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'joinTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'desTv'", TextView.class);
    target.detailLl = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'detailLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleActivityDialog target = this.target;
    // Throws on a second call, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.joinTv = null;
    target.desTv = null;
    target.detailLl = null;
  }
}
