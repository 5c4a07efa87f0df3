/*
 * Fills the view fields of a MyCollectionFragment from an inflated layout by resource id, and
 * unbind sets those same eleven fields back to null. The constructor must run on the UI thread
 * with the fragment's root view, and unbind may be called only once per instance.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value here means the bindings were already cleared.
   */
  private MyCollectionFragment target;

  @UiThread
  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.draftNumTv = Utils.findRequiredViewAsType(source, R.id.draft_num_tv, "field 'draftNumTv'", TextView.class);
    // draftLayout is found without a type check, because findRequiredView returns a plain View.
    target.draftLayout = Utils.findRequiredView(source, R.id.draft_layout, "field 'draftLayout'");
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'empty'", FrameLayout.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", LinearLayout.class);
    target.recipeTv = Utils.findRequiredViewAsType(source, R.id.tv_recipe, "field 'recipeTv'", TextView.class);
    target.postTv = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'postTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionFragment target = this.target;
    // A second call to unbind fails here instead of silently clearing an already cleared fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so even a subclass that
    // extends unbind cannot run this block twice.
    this.target = null;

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
