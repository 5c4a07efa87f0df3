/*
 * Binds the flowlayout view to SelectCaixiActivity.flowLayout and clears that field again on
 * unbind.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectCaixiActivity_ViewBinding implements Unbinder {
  private SelectCaixiActivity target;

  public SelectCaixiActivity_ViewBinding(SelectCaixiActivity target) {
    // Without a source view, the lookup is done in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCaixiActivity_ViewBinding(SelectCaixiActivity target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SelectCaixiActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
