/*
 * Binds the views of MyChuzhiActivity's layout to its fields and clears them in unbind.
 * Construction looks up each view by id in the given source, or in the window's decor view for the
 * one-argument constructor. A missing view stops binding with an error that names the field.
 * unbind reverses this field by field and can run only once.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class MyChuzhiActivity_ViewBinding implements Unbinder {
  private MyChuzhiActivity target;

  /**
   * Uses the activity's whole window as the search root, so the views must already be in the
   * content view when this runs.
   */
  public MyChuzhiActivity_ViewBinding(MyChuzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups happen in this one pass, so a layout missing any of these ids fails here rather
   * than when the field is first used.
   */
  public MyChuzhiActivity_ViewBinding(MyChuzhiActivity target, View source) {
    this.target = target;

    // Text, pager, tab and image fields use findRequiredViewAsType, which also casts the found
    // view to the field's declared class.
    target.baoji_tv = Utils.findRequiredViewAsType(source, R.id.baoji_tv, "field 'baoji_tv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.myChuzhiTv = Utils.findRequiredViewAsType(source, R.id.my_chuzhi_tv, "field 'myChuzhiTv'", TextView.class);
    target.levelIcon = Utils.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", ImageView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.lingqujiangliTv = Utils.findRequiredViewAsType(source, R.id.lingqu_jiangli_tv, "field 'lingqujiangliTv'", TextView.class);
    target.jiaruKechengTv = Utils.findRequiredViewAsType(source, R.id.jiaru_kecheng_tv, "field 'jiaruKechengTv'", TextView.class);
    target.chakanDengjiTequanTv = Utils.findRequiredViewAsType(source, R.id.chakan_dengji_tequan_tv, "field 'chakanDengjiTequanTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The divider and red fields use findRequiredView, which returns a plain View without a cast,
    // so any view type with the id satisfies them.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
    // The plain dividers are divider1 through divider6; the suffixed ones are divider2s through
    // divider7s, bound with divider7s first. The two sets of six are offset by one.
    target.divider7s = Utils.findRequiredView(source, R.id.divider7s, "field 'divider7s'");
    target.divider2s = Utils.findRequiredView(source, R.id.divider2s, "field 'divider2s'");
    target.divider3s = Utils.findRequiredView(source, R.id.divider3s, "field 'divider3s'");
    target.divider4s = Utils.findRequiredView(source, R.id.divider4s, "field 'divider4s'");
    target.divider5s = Utils.findRequiredView(source, R.id.divider5s, "field 'divider5s'");
    target.divider6s = Utils.findRequiredView(source, R.id.divider6s, "field 'divider6s'");
    // Seven icons, then seven red views, each set numbered 1 to 7.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    target.icon6 = Utils.findRequiredViewAsType(source, R.id.icon6, "field 'icon6'", ImageView.class);
    target.icon7 = Utils.findRequiredViewAsType(source, R.id.icon7, "field 'icon7'", ImageView.class);
    target.red1 = Utils.findRequiredView(source, R.id.red1, "field 'red1'");
    target.red2 = Utils.findRequiredView(source, R.id.red2, "field 'red2'");
    target.red3 = Utils.findRequiredView(source, R.id.red3, "field 'red3'");
    target.red4 = Utils.findRequiredView(source, R.id.red4, "field 'red4'");
    target.red5 = Utils.findRequiredView(source, R.id.red5, "field 'red5'");
    target.red6 = Utils.findRequiredView(source, R.id.red6, "field 'red6'");
    target.red7 = Utils.findRequiredView(source, R.id.red7, "field 'red7'");
    target.levelCodeTv = Utils.findRequiredViewAsType(source, R.id.level_code_tv, "field 'levelCodeTv'", TextView.class);
  }

  /**
   * Clears every field bound in the constructor, including all dividers, icons and red views. A
   * field added there must also be nulled here.
   */
  @Override
  public void unbind() {
    MyChuzhiActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baoji_tv = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.myChuzhiTv = null;
    target.levelIcon = null;
    target.levelTv = null;
    target.lingqujiangliTv = null;
    target.jiaruKechengTv = null;
    target.chakanDengjiTequanTv = null;
    target.smartRefreshLayout = null;
    target.divider1 = null;
    target.divider2 = null;
    target.divider3 = null;
    target.divider4 = null;
    target.divider5 = null;
    target.divider6 = null;
    target.divider7s = null;
    target.divider2s = null;
    target.divider3s = null;
    target.divider4s = null;
    target.divider5s = null;
    target.divider6s = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;
    target.icon5 = null;
    target.icon6 = null;
    target.icon7 = null;
    target.red1 = null;
    target.red2 = null;
    target.red3 = null;
    target.red4 = null;
    target.red5 = null;
    target.red6 = null;
    target.red7 = null;
    target.levelCodeTv = null;
  }
}
