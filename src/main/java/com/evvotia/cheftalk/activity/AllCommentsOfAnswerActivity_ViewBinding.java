/*
 * Looks up the list, title and refresh views of AllCommentsOfAnswerActivity by id, assigns them to
 * the activity's fields, and unbind sets them back to null and forgets the activity.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllCommentsOfAnswerActivity_ViewBinding implements Unbinder {
  private AllCommentsOfAnswerActivity target;

  @UiThread
  public AllCommentsOfAnswerActivity_ViewBinding(AllCommentsOfAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentsOfAnswerActivity_ViewBinding(AllCommentsOfAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, so a
    // layout lacking any of these three views fails here.
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentsOfAnswerActivity target = this.target;
    // Only one unbind per binding is allowed; the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.titleTv = null;
    target.refreshLayout = null;
  }
}
