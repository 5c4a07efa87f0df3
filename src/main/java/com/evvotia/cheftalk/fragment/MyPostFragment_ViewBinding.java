/*
 * Finds each bound view by id in the inflated layout and assigns it to the matching fragment
 * field, failing if a view is missing or has the wrong type. unbind sets those fields back to null
 * so the fragment no longer holds views, and it can run only once.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyPostFragment_ViewBinding implements Unbinder {
  private MyPostFragment target;

  /**
   * Each lookup passes a description naming its field, so a failed lookup reports which field
   * could not be bound.
   */
  public MyPostFragment_ViewBinding(MyPostFragment target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.draftNumTv = Utils.findRequiredViewAsType(source, R.id.draft_num_tv, "field 'draftNumTv'", TextView.class);
    target.draftLayout = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout'");
    target.draftRl = Utils.findRequiredViewAsType(source, R.id.draft_rl, "field 'draftRl'", RelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty'", FrameLayout.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyPostFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, setDraftNumber sees a null draftNumTv and returns early.
    target.moreRecyclerView = null;
    target.refreshLayout = null;
    target.draftNumTv = null;
    target.draftLayout = null;
    target.draftRl = null;
    target.empty = null;
    target.emptyTv = null;
    target.nestedScrollView = null;
  }
}
