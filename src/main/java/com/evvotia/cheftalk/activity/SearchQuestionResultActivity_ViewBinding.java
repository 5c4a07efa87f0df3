/*
 * Gives SearchQuestionResultActivity its search text view and pager from a root view, and clears
 * both in unbind.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;

public class SearchQuestionResultActivity_ViewBinding implements Unbinder {
  private SearchQuestionResultActivity target;

  @UiThread
  public SearchQuestionResultActivity_ViewBinding(SearchQuestionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchQuestionResultActivity_ViewBinding(SearchQuestionResultActivity target, View source) {
    this.target = target;

    // Although named inputEditText, the field is typed and cast as a TextView, so any TextView
    // subclass with this id, an EditText included, satisfies the lookup.
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchQuestionResultActivity target = this.target;
    // Prevents double unbinding by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.mViewPager = null;
  }
}
