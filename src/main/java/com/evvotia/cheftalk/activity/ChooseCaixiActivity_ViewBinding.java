/*
 * Finds the FrameLayout and RecyclerView of ChooseCaixiActivity by id and stores them in its
 * fields; unbind clears both fields and the target reference.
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

public class ChooseCaixiActivity_ViewBinding implements Unbinder {
  private ChooseCaixiActivity target;

  @UiThread
  public ChooseCaixiActivity_ViewBinding(ChooseCaixiActivity target) {
    // The one-argument form searches the window's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCaixiActivity_ViewBinding(ChooseCaixiActivity target, View source) {
    this.target = target;

    target.chuzhiLayout = Utils.findRequiredViewAsType(source, R.id.chuzhi_layout, "field 'chuzhiLayout'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCaixiActivity target = this.target;
    // Calling unbind again throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chuzhiLayout = null;
    target.recyclerView = null;
  }
}
