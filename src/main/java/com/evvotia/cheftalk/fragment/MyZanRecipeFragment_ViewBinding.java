/*
 * Connects a MyZanRecipeFragment to the RecyclerView and SmartRefreshLayout found in an inflated
 * view, and later detaches them again through unbind.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyZanRecipeFragment_ViewBinding implements Unbinder {
  private MyZanRecipeFragment target;

  /**
   * Each lookup throws an exception naming the field when its id is missing or the view has
   * another type.
   */
  public MyZanRecipeFragment_ViewBinding(MyZanRecipeFragment target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyZanRecipeFragment target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.refreshLayout = null;
  }
}
