/*
 * Fills the view fields of MyInviteRecordActivity from its layout and empties them again: the
 * constructor looks up the refresh layout, the pager and the tab strip by id and stores them on
 * the activity. unbind sets them back to null, after which the binding cannot be used again.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyInviteRecordActivity_ViewBinding implements Unbinder {
  private MyInviteRecordActivity target;

  @UiThread
  public MyInviteRecordActivity_ViewBinding(MyInviteRecordActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteRecordActivity_ViewBinding(MyInviteRecordActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mViewPager = null;
    target.tabLayout = null;
  }
}
