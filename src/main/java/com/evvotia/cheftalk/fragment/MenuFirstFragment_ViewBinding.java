/*
 * Connects the fragment's three view fields to views found by id in the inflated layout. Each
 * lookup is required and cast to the field's type. unbind clears all three fields.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MenuFirstFragment_ViewBinding implements Unbinder {
  private MenuFirstFragment target;

  public MenuFirstFragment_ViewBinding(MenuFirstFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.draftLl = Utils.findRequiredViewAsType(source, R.id.draft_layout, "field 'draftLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuFirstFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.draftLl = null;
  }
}
