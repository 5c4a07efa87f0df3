/*
 * Connects QuestionDetailActivity's view fields to the views in its layout, and detaches them
 * again. The constructors look up every id in one pass, in the same way as the other generated
 * bindings. If any view is absent or has the wrong type, construction throws and no later field is
 * filled. unbind nulls every field it set so the activity stops referring to the views, and it may
 * succeed only once per binding.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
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

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null marks a binding that was already
   * released.
   */
  private QuestionDetailActivity target;

  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the layout
    // set before this call.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The fields are assigned directly, so the activity's fields must not be private.
   */
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'productTitleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIconIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", LinearLayout.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.adRecyclerView = Utils.findRequiredViewAsType(source, R.id.ad_recycler_view, "field 'adRecyclerView'", RecyclerView.class);
    // findRequiredView skips the type cast, so the field gets the view only as a generic View and
    // only its presence is checked.
    target.fenxiangButton = Utils.findRequiredView(source, R.id.fenxiang_button, "field 'fenxiangButton'");
    target.appBarLayout2 = Utils.findRequiredViewAsType(source, R.id.app_bar2, "field 'appBarLayout2'", AppBarLayout.class);
    // Like fenxiangButton, container, rootView, back and bottom_layout are bound without a cast,
    // so any view type in the layout is accepted.
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.total_answer_number = Utils.findRequiredViewAsType(source, R.id.total_answer_number, "field 'total_answer_number'", TextView.class);
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", LinearLayout.class);
    target.imageLinearLayout = Utils.findRequiredViewAsType(source, R.id.image_linear_layout, "field 'imageLinearLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.collapse_tool = Utils.findRequiredViewAsType(source, R.id.collapse_tool, "field 'collapse_tool'", CollapsingToolbarLayout.class);
    // collect_button and collect_button2 are two separate ImageViews, each with its own text field
    // (collectTv, collectTv2), and each must exist in the layout.
    target.collect_button = Utils.findRequiredViewAsType(source, R.id.collect_button, "field 'collect_button'", ImageView.class);
    target.collect_button2 = Utils.findRequiredViewAsType(source, R.id.collect_button2, "field 'collect_button2'", ImageView.class);
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.zuire_tx = Utils.findRequiredViewAsType(source, R.id.zuire_tx, "field 'zuire_tx'", TextView.class);
    target.zuixin_tv = Utils.findRequiredViewAsType(source, R.id.zuixin_tv, "field 'zuixin_tv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    // This is the last lookup; when it succeeds, every field listed in unbind has been assigned.
    target.collectTv2 = Utils.findRequiredViewAsType(source, R.id.collect_tv2, "field 'collectTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind on the same binding fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so no reference to a view outlives
    // the binding.
    target.refreshLayout = null;
    target.productTitleTv = null;
    target.timeTv = null;
    target.userIconIv = null;
    target.userNameTv = null;
    target.gradeIv = null;
    target.descTv = null;
    target.tagLayout = null;
    target.moreRecyclerView = null;
    target.adRecyclerView = null;
    target.fenxiangButton = null;
    target.appBarLayout2 = null;
    target.container = null;
    target.title_tv = null;
    target.coordinator = null;
    target.total_answer_number = null;
    target.image_layout = null;
    target.imageLinearLayout = null;
    target.rootView = null;
    target.back = null;
    target.collapse_tool = null;
    target.collect_button = null;
    target.collect_button2 = null;
    target.bottom_layout = null;
    target.zuire_tx = null;
    target.zuixin_tv = null;
    target.collectTv = null;
    target.collectTv2 = null;
  }
}
