/*
 * Looks up each bound view of the topic picker by id, stores it in the activity's fields, and
 * clears those fields on unbind. A missing or wrongly typed view fails at bind time with a message
 * naming the field.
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

public class JoinTopicLableActivity_ViewBinding implements Unbinder {
  private JoinTopicLableActivity target;

  public JoinTopicLableActivity_ViewBinding(JoinTopicLableActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinTopicLableActivity_ViewBinding(JoinTopicLableActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.selectedTagsLayout = Utils.findRequiredViewAsType(source, R.id.select_tags_layout, "field 'selectedTagsLayout'", LinearLayout.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", TextInputEditText.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    JoinTopicLableActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; the activity must not use them afterwards.
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.moreRecyclerView = null;
    target.numTv = null;
    target.selectedTagsLayout = null;
    target.inputEditText = null;
    target.tagFlowLayout = null;
  }
}
