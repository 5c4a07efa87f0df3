/*
 * Looks up the single RecyclerView of SearchCaixiFeileiActivity in a given root view and stores it
 * on the activity. unbind drops the reference again and leaves the binding unusable.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class SearchCaixiFeileiActivity_ViewBinding implements Unbinder {
  private SearchCaixiFeileiActivity target;

  @UiThread
  public SearchCaixiFeileiActivity_ViewBinding(SearchCaixiFeileiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCaixiFeileiActivity_ViewBinding(SearchCaixiFeileiActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming recyclerView if the layout lacks this id or the view
    // is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCaixiFeileiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
