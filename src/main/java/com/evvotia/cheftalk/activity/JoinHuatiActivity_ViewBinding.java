/*
 * Sets the activity's view fields by looking up each id in the given root view, and clears them
 * again on unbind. A required view that is missing makes the lookup throw.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JoinHuatiActivity_ViewBinding implements Unbinder {
  private JoinHuatiActivity target;

  public JoinHuatiActivity_ViewBinding(JoinHuatiActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public JoinHuatiActivity_ViewBinding(JoinHuatiActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.selectedTagsLayout = Utils.findRequiredViewAsType(source, R.id.select_tags_layout, "field 'selectedTagsLayout'", LinearLayout.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", TextInputEditText.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    JoinHuatiActivity target = this.target;
    // A second unbind throws, because the target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so any later access to these views in the activity
    // fails.
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.moreRecyclerView = null;
    target.numTv = null;
    target.selectedTagsLayout = null;
    target.inputEditText = null;
    target.tagFlowLayout = null;
  }
}
