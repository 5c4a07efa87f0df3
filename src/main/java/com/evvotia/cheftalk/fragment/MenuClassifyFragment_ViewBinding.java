/*
 * Connects MenuClassifyFragment's view fields to views looked up by id under a root view, and
 * clears them again. The constructor assigns every field at once, and Utils.findRequiredView
 * throws if an id is missing from the layout, so the fragment never receives a partial binding.
 * unbind nulls the same fields and allows only one call.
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

public class MenuClassifyFragment_ViewBinding implements Unbinder {
  private MenuClassifyFragment target;

  /**
   * appBar and empty are bound as plain View, with no cast; every other field is checked against
   * the type given here.
   */
  public MenuClassifyFragment_ViewBinding(MenuClassifyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'filterTv'", TextView.class);
    target.recommendTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'recommendTv'", TextView.class);
    target.mass = Utils.findRequiredViewAsType(source, R.id.mass, "field 'mass'", TextView.class);
    target.popuTv = Utils.findRequiredViewAsType(source, R.id.tv_popu, "field 'popuTv'", TextView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'newTv'", TextView.class);
    target.filterRl = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'filterRl'", LinearLayout.class);
    target.appBar = Utils.findRequiredView(source, R.id.app_bar_menu, "field 'appBar'");
    target.empty = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty'");
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuClassifyFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.filterTv = null;
    target.recommendTv = null;
    target.mass = null;
    target.popuTv = null;
    target.newTv = null;
    target.filterRl = null;
    target.appBar = null;
    target.empty = null;
    target.emptyTextView = null;
  }
}
