/*
 * Binds the refresh layout of a MyDraftProductFragment to the view with id refreshLayout, and
 * unbind sets that field back to null.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDraftProductFragment_ViewBinding implements Unbinder {
  private MyDraftProductFragment target;

  @UiThread
  public MyDraftProductFragment_ViewBinding(MyDraftProductFragment target, View source) {
    this.target = target;

    // Fails fast with IllegalStateException if the view is absent or of another type, rather than
    // leaving the field null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDraftProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
