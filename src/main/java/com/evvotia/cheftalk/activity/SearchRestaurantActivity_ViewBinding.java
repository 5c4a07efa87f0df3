/*
 * Assigns SearchRestaurantActivity's search input, clear icon, title, result list, refresh layout
 * and empty-state views from a root view. unbind then nulls those seven fields and may run only
 * once.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchRestaurantActivity_ViewBinding implements Unbinder {
  private SearchRestaurantActivity target;

  @UiThread
  public SearchRestaurantActivity_ViewBinding(SearchRestaurantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and stop at the first missing id, leaving the later fields unset.
   */
  @UiThread
  public SearchRestaurantActivity_ViewBinding(SearchRestaurantActivity target, View source) {
    this.target = target;

    // The input is cast to TextInputEditText, so the view with id input must be of that type or a
    // subclass; otherwise the lookup throws an IllegalStateException naming the field.
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", TextInputEditText.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    // Both empty-state views are taken untyped, so their layout tags may be any View.
    target.emptyDivider = Utils.findRequiredView(source, R.id.empty_divider, "field 'emptyDivider'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivSearchEtClear = Utils.findRequiredViewAsType(source, R.id.ivSearchEtClear, "field 'ivSearchEtClear'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRestaurantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.moreRecyclerView = null;
    target.emptyDivider = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.ivSearchEtClear = null;
    target.titleTv = null;
  }
}
