/*
 * Connects the fragment's annotated view fields to the views of an inflated layout and clears them
 * later. The constructor looks up each id in source and assigns it; the findRequired lookups fail
 * if an id is missing or a view has the wrong type. unbind nulls the same fields and may be called
 * only once.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class YouLiaoFragment_ViewBinding implements Unbinder {
  private YouLiaoFragment target;

  public YouLiaoFragment_ViewBinding(YouLiaoFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleView'", TextView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'categoryRecyclerView'", RecyclerView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // view1 is declared as a plain View, so no type check is made for it.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view_1_1 = Utils.findRequiredViewAsType(source, R.id.view_1_1, "field 'view_1_1'", TextView.class);
    target.view_1_2 = Utils.findRequiredViewAsType(source, R.id.view_1_2, "field 'view_1_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouLiaoFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.categoryRecyclerView = null;
    target.productRecyclerView = null;
    target.refreshLayout = null;
    target.view1 = null;
    target.view_1_1 = null;
    target.view_1_2 = null;
  }
}
