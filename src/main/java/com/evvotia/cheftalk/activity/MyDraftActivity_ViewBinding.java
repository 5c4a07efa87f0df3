/*
 * Binds six views of MyDraftActivity by id, two of them taken as plain views, and clears all six
 * on unbind. The constructor assigns fields in source order, so a missing id throws at that lookup
 * and leaves the later fields unset.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDraftActivity_ViewBinding implements Unbinder {
  private MyDraftActivity target;

  @UiThread
  public MyDraftActivity_ViewBinding(MyDraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDraftActivity_ViewBinding(MyDraftActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Found as a plain View with no cast, so any view type with the id empty or divider is
    // accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The field is named smartRefreshLayout although the id is refreshLayout; this line is the
    // only link between the two.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDraftActivity target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.titleTv = null;
    target.empty = null;
    target.divider = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
