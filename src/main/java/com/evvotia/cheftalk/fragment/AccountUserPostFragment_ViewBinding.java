/*
 * Binds the fragment's view fields to views found by id in the inflated layout and clears them on
 * unbind; every lookup is required, so a missing id or wrong type fails with a message naming the
 * field.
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

public class AccountUserPostFragment_ViewBinding implements Unbinder {
  private AccountUserPostFragment target;

  /**
   * Takes the fragment and its root view; all eight fields are set here, so they can be used right
   * after ButterKnife.bind returns in onCreateView.
   */
  public AccountUserPostFragment_ViewBinding(AccountUserPostFragment target, View source) {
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
    AccountUserPostFragment target = this.target;
    // A second unbind throws because target is cleared on the first; the fields are then nulled,
    // after which setDraftNumber returns early and the other views must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
