/*
 * Binds JoinCircleActivity's views and two click handlers to a view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. Each required lookup throws if the id is missing or the view has the wrong type,
 * and names the field or method in the message. Back and complete both reach onViewClicked through
 * a debouncing listener that drops rapid repeat clicks, wrapped in instrumentation enter and exit
 * calls.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JoinCircleActivity_ViewBinding implements Unbinder {
  private JoinCircleActivity target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View tvBackView;

  private View tvCompleteView;

  public JoinCircleActivity_ViewBinding(JoinCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinCircleActivity_ViewBinding(final JoinCircleActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tfSelectFlow = Utils.findRequiredViewAsType(source, R.id.tf_selectFlow, "field 'tfSelectFlow'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    JoinCircleActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which hideLoading guards against.
    target.tvHint = null;
    target.tfSelectFlow = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the views from still calling into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
