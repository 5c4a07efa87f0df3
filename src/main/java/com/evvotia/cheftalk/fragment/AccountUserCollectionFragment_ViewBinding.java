/*
 * Binds an AccountUserCollectionFragment's fields to views found by id in its inflated layout, and
 * clears those fields again on unbind. Every lookup is required, so a layout missing any of these
 * ids throws while the constructor runs. No listeners are installed, so unbind only nulls fields.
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

public class AccountUserCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as released.
   */
  private AccountUserCollectionFragment target;

  public AccountUserCollectionFragment_ViewBinding(AccountUserCollectionFragment target,
      View source) {
    this.target = target;

    // Several ids differ from their field names, for example recycler_view to moreRecyclerView and
    // empty_layout to empty, so match by id when editing the layout.
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.draftNumTv = Utils.findRequiredViewAsType(source, R.id.draft_num_tv, "field 'draftNumTv'", TextView.class);
    target.draftLayout = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout'");
    // The typed lookups require empty_layout to be a FrameLayout and tag_ll a LinearLayout, or
    // construction throws.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty'", FrameLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    target.recipeTv = Utils.findRequiredViewAsType(source, R.id.tv_recipe, "field 'recipeTv'", TextView.class);
    target.postTv = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'postTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AccountUserCollectionFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment holds no references into the layout, so every field below
    // reads null until a new binding is made.
    target.moreRecyclerView = null;
    target.refreshLayout = null;
    target.draftNumTv = null;
    target.draftLayout = null;
    target.empty = null;
    target.emptyIv = null;
    target.emptyTv = null;
    target.tagLl = null;
    target.recipeTv = null;
    target.postTv = null;
    target.nestedScrollView = null;
  }
}
