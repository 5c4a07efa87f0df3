/*
 * Fills EditTagPhoneActivity's list and FrameLayout fields from the layout by id, and unbind
 * clears them; it binds the same two ids as ChooseCaixiActivity's binding, in the other order.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class EditTagPhoneActivity_ViewBinding implements Unbinder {
  private EditTagPhoneActivity target;

  @UiThread
  public EditTagPhoneActivity_ViewBinding(EditTagPhoneActivity target) {
    // Needs setContentView done first, as the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTagPhoneActivity_ViewBinding(EditTagPhoneActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.chuzhiLayout = Utils.findRequiredViewAsType(source, R.id.chuzhi_layout, "field 'chuzhiLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTagPhoneActivity target = this.target;
    // Throws on a second unbind; the first also drops the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.chuzhiLayout = null;
  }
}
