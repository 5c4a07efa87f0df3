/*
 * Generated ButterKnife binder that fills MyZhuanChangActivity's four view fields by id and nulls
 * them again on unbind. Each lookup requires a view with that id and type, otherwise binding fails
 * with a message naming the field.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyZhuanChangActivity_ViewBinding implements Unbinder {
  private MyZhuanChangActivity target;

  public MyZhuanChangActivity_ViewBinding(MyZhuanChangActivity target) {
    // The one-argument form searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyZhuanChangActivity_ViewBinding(MyZhuanChangActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyZhuanChangActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.taskLayout = null;
    target.title_tv = null;
    target.banner = null;
  }
}
