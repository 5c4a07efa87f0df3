/*
 * Binds ChallengesActivity's view fields to views found by id under a root view, and clears those
 * fields again on unbind. The one-argument constructor uses the activity window's decor view as
 * that root and delegates to the two-argument constructor, which fills each field with a required
 * lookup. unbind works once: it nulls the stored target first, so a second call fails the guard
 * and throws.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.RoundishImageView;

public class ChallengesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private ChallengesActivity target;

  public ChallengesActivity_ViewBinding(ChallengesActivity target) {
    // The decor view is the window's top-level view, so every id in the activity's content layout
    // can be found under it. The layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChallengesActivity_ViewBinding(ChallengesActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", FrameLayout.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", RoundishImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.chuzhiTv = Utils.findRequiredViewAsType(source, R.id.chuzhi_tv, "field 'chuzhiTv'", TextView.class);
    target.checkButton = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'checkButton'", ImageView.class);
    target.taskTv1 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInMonday, "field 'taskTv1'", TextView.class);
    target.taskTv2 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInTuesday, "field 'taskTv2'", TextView.class);
    target.taskTv3 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInWednesday, "field 'taskTv3'", TextView.class);
    target.taskTv4 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInThursday, "field 'taskTv4'", TextView.class);
    target.taskTv5 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInFriday, "field 'taskTv5'", TextView.class);
    target.taskTv6 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInSaturday, "field 'taskTv6'", TextView.class);
    target.taskTv7 = Utils.findRequiredViewAsType(source, R.id.tvTaskFragmentSignInSunday, "field 'taskTv7'", TextView.class);
    // The view with id top_layout must be a TextView, since the lookup checks that type.
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", TextView.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mToolBar2 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'mToolBar2'", FrameLayout.class);
    // view1 is fetched without a type check, so any View subclass at this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the view fields are cleared, so a repeated unbind reaches the
    // guard and throws instead of clearing twice.
    ChallengesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.mToolBar = null;
    target.userIv = null;
    target.tvLevel = null;
    target.chuzhiTv = null;
    target.checkButton = null;
    target.taskTv1 = null;
    target.taskTv2 = null;
    target.taskTv3 = null;
    target.taskTv4 = null;
    target.taskTv5 = null;
    target.taskTv6 = null;
    target.taskTv7 = null;
    target.topLayout = null;
    target.moreRecyclerView = null;
    target.mScrollView = null;
    target.refreshLayout = null;
    target.mToolBar2 = null;
    target.view1 = null;
    target.imageView = null;
    target.close = null;
  }
}
