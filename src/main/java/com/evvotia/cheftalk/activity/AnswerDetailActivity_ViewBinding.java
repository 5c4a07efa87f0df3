/*
 * Connects the answer detail activity's view fields to views looked up by id in its layout, and
 * clears those fields again when unbound. The first constructor searches the window's decor view,
 * so it must run after the activity's content view is set; the second takes any root view. unbind
 * may be called once per binding instance.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  /**
   * Uses the whole window's decor view as the search root, so every id below must already be in
   * the activity's inflated content.
   */
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the source or the view has a different type,
    // and the quoted field text is what that error names; one missing view therefore aborts the
    // whole constructor.
    target.pinglun_number_tv = Utils.findRequiredViewAsType(source, R.id.pinglun_number_tv, "field 'pinglun_number_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitleTv'", TextView.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.allCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'allCommentRecyclerView'", RecyclerView.class);
    // fenxiangButton, container and back are plain View fields, so they are looked up without a
    // type check.
    target.fenxiangButton = Utils.findRequiredView(source, R.id.fenxiang_button, "field 'fenxiangButton'");
    target.appBarLayout2 = Utils.findRequiredViewAsType(source, R.id.app_bar2, "field 'appBarLayout2'", AppBarLayout.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.collapse_tool = Utils.findRequiredViewAsType(source, R.id.collapse_tool, "field 'collapse_tool'", CollapsingToolbarLayout.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
    target.zan_num_tv = Utils.findRequiredViewAsType(source, R.id.zan_num_tv, "field 'zan_num_tv'", TextView.class);
    target.total_answer_number_tv = Utils.findRequiredViewAsType(source, R.id.total_answer_number_tv, "field 'total_answer_number_tv'", TextView.class);
    target.zan_layout = Utils.findRequiredViewAsType(source, R.id.zan_layout, "field 'zan_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind call fail with IllegalStateException
    // instead of silently repeating.
    AnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views; any use of these fields
    // after unbind sees null.
    target.pinglun_number_tv = null;
    target.refreshLayout = null;
    target.productTitleTv = null;
    target.moreRecyclerView = null;
    target.allCommentRecyclerView = null;
    target.fenxiangButton = null;
    target.appBarLayout2 = null;
    target.container = null;
    target.title_tv = null;
    target.coordinator = null;
    target.back = null;
    target.collapse_tool = null;
    target.collect_tv = null;
    target.zan_num_tv = null;
    target.total_answer_number_tv = null;
    target.zan_layout = null;
  }
}
