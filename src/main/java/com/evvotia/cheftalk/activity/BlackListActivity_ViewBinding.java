/*
 * Binds the five view fields of BlackListActivity by resource id, from the window's decor view or
 * from a given root view, and clears them again on unbind. Each lookup goes through
 * findRequiredViewAsType, which fails when the id is absent or of another type and names the
 * quoted field in the message.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  /**
   * Uses the decor view as the root, so setContentView must already have run before this
   * constructor.
   */
  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    // Nulling target below makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLl = null;
  }
}
