package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  @UiThread
  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.empty = null;
    target.titleTv = null;
  }
}
