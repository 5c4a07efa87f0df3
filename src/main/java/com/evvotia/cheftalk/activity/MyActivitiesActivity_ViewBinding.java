/*
 * Binds the views of MyActivitiesActivity's layout to its fields and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup finds the view by id,
 * casts it to the field's type, and fails with a message naming the field if the view is missing.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyActivitiesActivity_ViewBinding implements Unbinder {
  private MyActivitiesActivity target;

  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All seven lookups run here, so a layout lacking any of these ids fails at binding rather than
   * when the field is first used.
   */
  public MyActivitiesActivity_ViewBinding(MyActivitiesActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
    target.topic_image = Utils.findRequiredViewAsType(source, R.id.topic_image, "field 'topic_image'", ImageView.class);
    target.zhuanti = Utils.findRequiredViewAsType(source, R.id.zhuanti, "field 'zhuanti'", TextView.class);
    target.zhuanti_image = Utils.findRequiredViewAsType(source, R.id.zhuanti_image, "field 'zhuanti_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyActivitiesActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.smartRefreshLayout = null;
    target.mViewPager = null;
    target.recyclerView = null;
    target.topic = null;
    target.topic_image = null;
    target.zhuanti = null;
    target.zhuanti_image = null;
  }
}
