/*
 * Assigns the RecyclerView with id recycler_view to ChooseQuestionFeileiActivity's field and
 * clears it again on unbind.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class ChooseQuestionFeileiActivity_ViewBinding implements Unbinder {
  private ChooseQuestionFeileiActivity target;

  @UiThread
  public ChooseQuestionFeileiActivity_ViewBinding(ChooseQuestionFeileiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseQuestionFeileiActivity_ViewBinding(ChooseQuestionFeileiActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a RecyclerView, so the activity
    // never receives a null list here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseQuestionFeileiActivity target = this.target;
    // A repeat unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
