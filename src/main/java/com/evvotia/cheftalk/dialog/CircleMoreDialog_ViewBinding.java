/*
 * Finds the close icon and the two option rows of a CircleMoreDialog by id, casting each to its
 * field type, and sets them to null on unbind.
 */
package com.evvotia.cheftalk.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class CircleMoreDialog_ViewBinding implements Unbinder {
  private CircleMoreDialog target;

  public CircleMoreDialog_ViewBinding(CircleMoreDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CircleMoreDialog_ViewBinding(CircleMoreDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class.
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    target.firstLl = Utils.findRequiredViewAsType(source, R.id.first_ll, "field 'firstLl'", LinearLayout.class);
    target.feedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'feedbackLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleMoreDialog target = this.target;
    // A repeated unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.firstLl = null;
    target.feedbackLl = null;
  }
}
