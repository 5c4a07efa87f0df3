/*
 * Assigns QuestionesActivity's title text, list and refresh layout from views found in a given
 * root, then clears the same three fields in unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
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

public class QuestionesActivity_ViewBinding implements Unbinder {
  private QuestionesActivity target;

  @UiThread
  public QuestionesActivity_ViewBinding(QuestionesActivity target) {
    // Needs the content view already set, since the lookups run immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionesActivity_ViewBinding(QuestionesActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionesActivity target = this.target;
    // A binding can be released only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.moreRecyclerView = null;
    target.refreshLayout = null;
  }
}
