/*
 * Connects CircleInterestActivity's layout views to its fields and click handler. The constructor
 * looks up tv_define, mRecyclerView and tv_jumpOver in the source view, keeps the two clickable
 * views so unbind can detach their listeners, and routes both clicks to onViewClicked between the
 * tracing agent's click enter and exit calls. unbind clears the fields and listeners and can run
 * only once.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;

public class CircleInterestActivity_ViewBinding implements Unbinder {
  private CircleInterestActivity target;

  private View viewTvDefine;

  private View viewTvJumpOver;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public CircleInterestActivity_ViewBinding(CircleInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleInterestActivity_ViewBinding(final CircleInterestActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout; the description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onViewClicked'");
    target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
    viewTvDefine = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jumpOver, "method 'onViewClicked'");
    viewTvJumpOver = view;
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
    // Nulling target before clearing anything makes a second unbind throw IllegalStateException
    // instead of touching views that were already released.
    CircleInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefine = null;
    target.mRecyclerView = null;

    viewTvDefine.setOnClickListener(null);
    viewTvDefine = null;
    viewTvJumpOver.setOnClickListener(null);
    viewTvJumpOver = null;
  }
}
