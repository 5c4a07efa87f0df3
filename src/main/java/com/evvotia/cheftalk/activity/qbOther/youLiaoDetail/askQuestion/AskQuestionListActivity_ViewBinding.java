/*
 * Binds the activity's two annotated view fields to their layout views and clears them again on
 * unbind.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.askQuestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class AskQuestionListActivity_ViewBinding implements Unbinder {
  private AskQuestionListActivity target;

  public AskQuestionListActivity_ViewBinding(AskQuestionListActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AskQuestionListActivity_ViewBinding(AskQuestionListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AskQuestionListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.moreRecyclerView = null;
  }
}
