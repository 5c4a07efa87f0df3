/*
 * Links MyRecipeFragment's eight view fields to views found by id in the inflated layout and
 * releases them on unbind. The constructor does every lookup at once; a missing id or a view of
 * the wrong class raises an error naming the quoted field. unbind nulls the same fields and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyRecipeFragment_ViewBinding implements Unbinder {
  private MyRecipeFragment target;

  public MyRecipeFragment_ViewBinding(MyRecipeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // draftLayout is found as a plain View, so any view class under that id binds.
    target.draftLayout = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout'");
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty'", FrameLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLl'", LinearLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyRecipeFragment target = this.target;
    // target is nulled after the first unbind, which is why a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.draftLayout = null;
    target.empty = null;
    target.emptyLl = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.nestedScrollView = null;
  }
}
