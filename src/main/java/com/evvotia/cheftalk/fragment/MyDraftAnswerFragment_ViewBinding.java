/*
 * Looks up a MyDraftAnswerFragment's list and refresh layout by id when built, and clears them
 * when unbind is called.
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

public class MyDraftAnswerFragment_ViewBinding implements Unbinder {
  private MyDraftAnswerFragment target;

  @UiThread
  public MyDraftAnswerFragment_ViewBinding(MyDraftAnswerFragment target, View source) {
    this.target = target;

    // Each call casts the found view to the class given and throws IllegalStateException, naming
    // the field, when the view is missing or is not that class.
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDraftAnswerFragment target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.refreshLayout = null;
  }
}
