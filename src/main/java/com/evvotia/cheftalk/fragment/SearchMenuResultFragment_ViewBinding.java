/*
 * Links SearchMenuResultFragment's nine view fields to views found by id and nulls them again in
 * unbind. The lookups are typed, so if the layout puts a different view class under an id, binding
 * fails with the quoted field name.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class SearchMenuResultFragment_ViewBinding implements Unbinder {
  private SearchMenuResultFragment target;

  public SearchMenuResultFragment_ViewBinding(SearchMenuResultFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'recommendTv'", TextView.class);
    target.popuTv = Utils.findRequiredViewAsType(source, R.id.tv_popu, "field 'popuTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'newTv'", TextView.class);
    // filterRl is looked up under rl_filter as a LinearLayout.
    target.filterRl = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'filterRl'", LinearLayout.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'filterTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mass = Utils.findRequiredViewAsType(source, R.id.mass, "field 'mass'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMenuResultFragment target = this.target;
    // The binding can be cleared only once; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recommendTv = null;
    target.popuTv = null;
    target.newTv = null;
    target.filterRl = null;
    target.filterTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mass = null;
  }
}
