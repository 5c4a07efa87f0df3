/*
 * Copies views from a root view into the fields of CircleDetailActivity by resource id, and later
 * clears those fields again. The one-argument constructor passes the window's decor view to the
 * two-argument constructor, which does every lookup. So every id listed must already be in the
 * inflated layout when the binding is built, which in practice means after the activity has set
 * its content view. unbind may run once per binding: it drops its own activity reference and then
 * nulls each field it assigned.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here. It becomes null after unbind, and that null is how a
   * second unbind call is detected.
   */
  private CircleDetailActivity target;

  /**
   * The decor view is the top of the window's hierarchy, so any id inflated by the activity's
   * content view can be found beneath it.
   */
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is absent or the view is not of the
   * requested class, and the message uses the quoted field description. The first missing view
   * therefore stops the constructor, and the fields after it stay unassigned.
   */
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    this.target = target;

    // Two parallel title bars are bound: topTitleLayout/rightIv and topTitleLayout1/rightIv1.
    // Several field names differ from their ids (rightIv comes from ic_right), so renaming a
    // layout id means editing the id argument here, not the field.
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.topTitleLayout, "field 'topTitleLayout'", ConstraintLayout.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.ic_right, "field 'rightIv'", ImageButton.class);
    target.topTitleLayout1 = Utils.findRequiredViewAsType(source, R.id.topTitleLayout1, "field 'topTitleLayout1'", ConstraintLayout.class);
    target.rightIv1 = Utils.findRequiredViewAsType(source, R.id.ic_right1, "field 'rightIv1'", ImageButton.class);
    target.toolTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'toolTitleTv'", TextView.class);
    target.toolJoinTv = Utils.findRequiredViewAsType(source, R.id.tv_toolJoin, "field 'toolJoinTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detailTv'", TextView.class);
    target.joinTv = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'joinTv'", TextView.class);
    target.joinCountTv = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'joinCountTv'", TextView.class);
    target.fabuIv = Utils.findRequiredViewAsType(source, R.id.iv_fabu, "field 'fabuIv'", ImageView.class);
    target.showActivityTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_show, "field 'showActivityTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabTopLl = Utils.findRequiredViewAsType(source, R.id.ll_on_top_of_tab, "field 'tabTopLl'", LinearLayout.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'topIv'", ImageView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'timeTv'", TextView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'activityTv'", TextView.class);
    target.activityRl = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'activityRl'", RelativeLayout.class);
    target.topicTv1 = Utils.findRequiredViewAsType(source, R.id.tv_topic_title1, "field 'topicTv1'", TextView.class);
    target.topicTv2 = Utils.findRequiredViewAsType(source, R.id.tv_topic_title2, "field 'topicTv2'", TextView.class);
    target.topicLl = Utils.findRequiredViewAsType(source, R.id.topic_Ll, "field 'topicLl'", LinearLayout.class);
    target.contianerLl = Utils.findRequiredViewAsType(source, R.id.topic_contianer_ll, "field 'contianerLl'", LinearLayout.class);
    target.activityLl = Utils.findRequiredViewAsType(source, R.id.activity_Ll, "field 'activityLl'", LinearLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", LinearLayout.class);
    target.shandowIv = Utils.findRequiredViewAsType(source, R.id.shandow_bg, "field 'shandowIv'", ImageView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
    // productLine is fetched as a plain View without a cast, so any widget class under that id is
    // accepted.
    target.productLine = Utils.findRequiredView(source, R.id.productLine, "field 'productLine'");
    target.productTv = Utils.findRequiredViewAsType(source, R.id.productTv, "field 'productTv'", TextView.class);
    target.productLL = Utils.findRequiredViewAsType(source, R.id.productLL, "field 'productLL'", LinearLayout.class);
    // The cast is to the Banner class imported above, so the layout element with this id must be
    // that class or a subclass, or the lookup throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before it is cleared, so the null check and all the resets
    // below act on the same activity.
    CircleDetailActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing, so callers
    // must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These resets mirror the constructor's assignments one for one. A field added above but not
    // cleared here would keep its view reachable from the activity after unbind.
    target.topTitleLayout = null;
    target.rightIv = null;
    target.topTitleLayout1 = null;
    target.rightIv1 = null;
    target.toolTitleTv = null;
    target.toolJoinTv = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.titleTv = null;
    target.detailTv = null;
    target.joinTv = null;
    target.joinCountTv = null;
    target.fabuIv = null;
    target.showActivityTv = null;
    target.refreshLayout = null;
    target.tabTopLl = null;
    target.topIv = null;
    target.topRl = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.timeTv = null;
    target.activityTv = null;
    target.activityRl = null;
    target.topicTv1 = null;
    target.topicTv2 = null;
    target.topicLl = null;
    target.contianerLl = null;
    target.activityLl = null;
    target.topLl = null;
    target.tabLl = null;
    target.shandowIv = null;
    target.ctl = null;
    target.productLine = null;
    target.productTv = null;
    target.productLL = null;
    target.banner = null;
    target.cardView = null;
  }
}
