/*
 * Populates a MyDraftQuestionFragment's list and refresh layout from its layout's views, and
 * unbind returns both fields to null.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDraftQuestionFragment_ViewBinding implements Unbinder {
  private MyDraftQuestionFragment target;

  @UiThread
  public MyDraftQuestionFragment_ViewBinding(MyDraftQuestionFragment target, View source) {
    this.target = target;

    // Lookups run in field order; the first one that finds no matching view throws
    // IllegalStateException, and the second is not attempted.
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDraftQuestionFragment target = this.target;
    // Nulling target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.refreshLayout = null;
  }
}
