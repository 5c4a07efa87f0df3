/*
 * Connects NearRestaurantActivity's fields to the views of its layout. The two-argument
 * constructor searches a given root for six ids and assigns the results. unbind nulls those same
 * six fields and marks the binding as used, so a second unbind throws.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearRestaurantActivity_ViewBinding implements Unbinder {
  private NearRestaurantActivity target;

  @UiThread
  public NearRestaurantActivity_ViewBinding(NearRestaurantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearRestaurantActivity_ViewBinding(NearRestaurantActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The divider and the empty placeholder are looked up without a type check, so any kind of
    // view may carry these ids.
    target.viewToolbarDivider = Utils.findRequiredView(source, R.id.view_toolbar_divider, "field 'viewToolbarDivider'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearRestaurantActivity target = this.target;
    // target is the only record of whether unbinding has happened. That is why it is read into a
    // local and nulled before the activity's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.titleTv = null;
    target.viewToolbarDivider = null;
    target.emptyView = null;
    target.moreRecyclerView = null;
    target.refreshLayout = null;
  }
}
