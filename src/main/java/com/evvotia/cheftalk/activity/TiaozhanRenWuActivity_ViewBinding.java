/*
 * Finds the views TiaozhanRenWuActivity needs in a given root and stores them on the activity: two
 * image and text pairs, a pager, two toolbar frames and a refresh layout. unbind nulls all eight
 * and makes the binding unusable.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TiaozhanRenWuActivity_ViewBinding implements Unbinder {
  private TiaozhanRenWuActivity target;

  @UiThread
  public TiaozhanRenWuActivity_ViewBinding(TiaozhanRenWuActivity target) {
    // Uses the decor view as root, so it must follow setContentView or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiaozhanRenWuActivity_ViewBinding(TiaozhanRenWuActivity target, View source) {
    this.target = target;

    target.tiaozhanBottomIv = Utils.findRequiredViewAsType(source, R.id.tiaozhan_bottom, "field 'tiaozhanBottomIv'", ImageView.class);
    target.renqiBottom = Utils.findRequiredViewAsType(source, R.id.renqi_bottom, "field 'renqiBottom'", ImageView.class);
    target.tiaozhanTv = Utils.findRequiredViewAsType(source, R.id.tiaozhan_tv, "field 'tiaozhanTv'", TextView.class);
    target.renqiTv = Utils.findRequiredViewAsType(source, R.id.renqi_tv, "field 'renqiTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    // Two separate toolbar frames are bound, toolbar to mToolBar and toolbar1 to mToolBar1. Both
    // ids must exist in the layout, and each must be a FrameLayout or a subclass.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", FrameLayout.class);
    target.mToolBar1 = Utils.findRequiredViewAsType(source, R.id.toolbar1, "field 'mToolBar1'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiaozhanRenWuActivity target = this.target;
    // Reading target into a local and clearing it before the fields is what makes a second unbind
    // fail here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiaozhanBottomIv = null;
    target.renqiBottom = null;
    target.tiaozhanTv = null;
    target.renqiTv = null;
    target.mViewPager = null;
    target.mToolBar = null;
    target.mToolBar1 = null;
    target.refreshLayout = null;
  }
}
