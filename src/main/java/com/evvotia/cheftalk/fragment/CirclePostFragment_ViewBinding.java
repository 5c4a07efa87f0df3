/*
 * Binds the fragment's recyclerView, refreshLayout and nsEmpty fields to their layout ids when
 * constructed, and nulls them in unbind. Each lookup fails if the id is missing or has another
 * view type.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class CirclePostFragment_ViewBinding implements Unbinder {
  private CirclePostFragment target;

  public CirclePostFragment_ViewBinding(CirclePostFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nsEmpty = Utils.findRequiredViewAsType(source, R.id.nsEmpty, "field 'nsEmpty'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CirclePostFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.nsEmpty = null;
  }
}
