/*
 * Binds a ParticipateInTheTopicActivity's views to its fields and click handler, and later
 * reverses that binding. The constructor finds each required view under a root view and assigns it
 * to an activity field. It then attaches listeners to the back and complete views, and both route
 * to onViewClicked. The binding keeps the target and those two views, so unbind can clear the
 * fields and detach the listeners.
 */
package com.evvotia.cheftalk.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.evvotia.cheftalk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ParticipateInTheTopicActivity_ViewBinding implements Unbinder {
  private ParticipateInTheTopicActivity target;

  private View viewTvBack;

  private View viewTvComplete;

  public ParticipateInTheTopicActivity_ViewBinding(ParticipateInTheTopicActivity target) {
    // The window's decor view is the default root, so lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ParticipateInTheTopicActivity_ViewBinding(final ParticipateInTheTopicActivity target,
                                                   View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail, and the quoted text names
    // the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tfSelectFlow = Utils.findRequiredViewAsType(source, R.id.tf_selectFlow, "field 'tfSelectFlow'", TagFlowLayout.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLeftRecyclerView, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRightRecyclerView, "field 'mRightRecyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    // The debouncing listener drops rapid repeat clicks before the handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler, so exit is skipped if onViewClicked
        // throws.
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    viewTvComplete = view;
    // Both views share one handler, so onViewClicked must tell them apart by the view it receives.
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
    ParticipateInTheTopicActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tfSelectFlow = null;
    target.searchRecyclerView = null;
    target.mLeftRecyclerView = null;
    target.mRightRecyclerView = null;
    target.emptyLayout = null;

    // The listeners capture the activity, so they are removed to break the views' reference to it.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
