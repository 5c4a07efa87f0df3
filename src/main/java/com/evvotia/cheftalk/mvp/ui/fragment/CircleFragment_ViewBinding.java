/*
 * Binds CircleFragment's view fields to views found by id under a layout root, and later clears
 * them. The constructor keeps the fragment as target and looks up eight ids in source, checking
 * each view's class. unbind nulls the same fields and drops target, so each binding can be cleared
 * only once.
 */
package com.evvotia.cheftalk.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clTopLayout = Utils.findRequiredViewAsType(source, R.id.cl_topLayout, "field 'clTopLayout'", LinearLayout.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLeftRecyclerView, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRightRecyclerView, "field 'mRightRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRoundishImg = Utils.findRequiredViewAsType(source, R.id.rimg_banner, "field 'mRoundishImg'", RoundishImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.popularTag = Utils.findRequiredViewAsType(source, R.id.popularTag, "field 'popularTag'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind finds target already null and throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is released before its fields are nulled, so the fragment is no longer referenced
    // from this binding.
    this.target = null;

    target.recyclerView = null;
    target.clTopLayout = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRoundishImg = null;
    target.nestedScrollView = null;
    target.popularTag = null;
  }
}
