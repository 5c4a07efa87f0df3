/*
 * Gives a MyZuopinFragment its empty-state view and refresh layout from the layout it inflated,
 * and unbind clears both.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyZuopinFragment_ViewBinding implements Unbinder {
  private MyZuopinFragment target;

  @UiThread
  public MyZuopinFragment_ViewBinding(MyZuopinFragment target, View source) {
    this.target = target;

    // Looked up without a type, so any view under empty_layout is accepted as a plain View; only a
    // missing id throws.
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZuopinFragment target = this.target;
    // Only the first unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_layout = null;
    target.refreshLayout = null;
  }
}
