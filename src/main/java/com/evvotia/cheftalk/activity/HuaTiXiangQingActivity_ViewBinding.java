/*
 * Connects HuaTiXiangQingActivity to its layout: the constructor finds 36 views by id, casts them
 * to the field types and stores them in the activity, and wires three of them (tv_activity_show,
 * iv_fabu, ic_right1) to the activity's single onClick. Each listener is debounced and wraps
 * onClick in the NBSActionInstrumentation enter and exit calls. unbind reverses all of it, nulling
 * every field, removing the three listeners through references kept here, and dropping the target
 * so that a second call throws.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HuaTiXiangQingActivity_ViewBinding implements Unbinder {
  private HuaTiXiangQingActivity target;

  /**
   * The three clickable views are held here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View viewTvActivityShow;

  private View viewIvFabu;

  private View viewIcRight1;

  @UiThread
  public HuaTiXiangQingActivity_ViewBinding(HuaTiXiangQingActivity target) {
    // The decor view contains the content only after setContentView, so this must run after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaTiXiangQingActivity_ViewBinding(final HuaTiXiangQingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw lookup result is kept for the listener, and a typed
    // copy goes to the field.
    View view;
    target.topIv = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'topIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.topicLl = Utils.findRequiredViewAsType(source, R.id.topic_Ll, "field 'topicLl'", LinearLayout.class);
    target.relatedCircles = Utils.findRequiredViewAsType(source, R.id.relatedCircles, "field 'relatedCircles'", LinearLayout.class);
    target.topicContianerLl = Utils.findRequiredViewAsType(source, R.id.topic_contianer_ll, "field 'topicContianerLl'", LinearLayout.class);
    // line, productLine, llOnTopOfTab and topRl are looked up without a cast, so any view type
    // with those ids is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topicTv1 = Utils.findRequiredViewAsType(source, R.id.tv_topic_title1, "field 'topicTv1'", TextView.class);
    target.topicTv2 = Utils.findRequiredViewAsType(source, R.id.tv_topic_title2, "field 'topicTv2'", TextView.class);
    target.productLL = Utils.findRequiredViewAsType(source, R.id.productLL, "field 'productLL'", LinearLayout.class);
    target.productTv = Utils.findRequiredViewAsType(source, R.id.productTv, "field 'productTv'", TextView.class);
    target.productLine = Utils.findRequiredView(source, R.id.productLine, "field 'productLine'");
    target.tabParent = Utils.findRequiredViewAsType(source, R.id.tab_parent, "field 'tabParent'", LinearLayout.class);
    target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvActivityContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'tvActivityContent'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    // The lookup message names both the field and onClick, so a missing id reports that both need
    // it; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_activity_show, "field 'tvActivityShow' and method 'onClick'");
    target.tvActivityShow = Utils.castView(view, R.id.tv_activity_show, "field 'tvActivityShow'", TextView.class);
    viewTvActivityShow = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click before its
    // re-enable, posted to the main thread, has run, so a quick double tap here or on iv_fabu or
    // ic_right1 calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        // All three listeners call the same onClick, so it must tell them apart by the id of the
        // view it receives.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same pattern: the raw view is kept in viewIvFabu and the typed ImageView goes to ivFabu.
    view = Utils.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onClick'");
    target.ivFabu = Utils.castView(view, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
    viewIvFabu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // ivQuanzi, ibLeft, icRight and ibLeft1 are bound without listeners; among the buttons only
    // ic_right1 reaches onClick.
    target.ivQuanzi = Utils.findRequiredViewAsType(source, R.id.iv_quanzi, "field 'ivQuanzi'", ImageView.class);
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.topTitleLayout, "field 'topTitleLayout'", ConstraintLayout.class);
    target.topTitleLayout1 = Utils.findRequiredViewAsType(source, R.id.topTitleLayout1, "field 'topTitleLayout1'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.icRight = Utils.findRequiredViewAsType(source, R.id.ic_right, "field 'icRight'", ImageButton.class);
    target.llOnTopOfTab = Utils.findRequiredView(source, R.id.ll_on_top_of_tab, "field 'llOnTopOfTab'");
    target.topRl = Utils.findRequiredView(source, R.id.top_rl, "field 'topRl'");
    target.ibLeft1 = Utils.findRequiredViewAsType(source, R.id.ib_left1, "field 'ibLeft1'", ImageButton.class);
    // ic_right1 must be an ImageButton, or castView throws and the constructor stops with the
    // fields after it unset.
    view = Utils.findRequiredView(source, R.id.ic_right1, "field 'icRight1' and method 'onClick'");
    target.icRight1 = Utils.castView(view, R.id.ic_right1, "field 'icRight1'", ImageButton.class);
    viewIcRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_topContent, "field 'llTopContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuaTiXiangQingActivity target = this.target;
    // The first unbind nulls target, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound; any later use of them in the activity sees
    // null.
    target.topIv = null;
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvTitle = null;
    target.appBarLayout = null;
    target.banner = null;
    target.refreshLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.topicLl = null;
    target.relatedCircles = null;
    target.topicContianerLl = null;
    target.line = null;
    target.topicTv1 = null;
    target.topicTv2 = null;
    target.productLL = null;
    target.productTv = null;
    target.productLine = null;
    target.tabParent = null;
    target.rlActivity = null;
    target.tvActivityTitle = null;
    target.tvActivityContent = null;
    target.tvActivityTime = null;
    target.tvActivityShow = null;
    target.ivFabu = null;
    target.ivQuanzi = null;
    target.topTitleLayout = null;
    target.topTitleLayout1 = null;
    target.cardView = null;
    target.ibLeft = null;
    target.icRight = null;
    target.llOnTopOfTab = null;
    target.topRl = null;
    target.ibLeft1 = null;
    target.icRight1 = null;
    target.llTopContent = null;

    // Listeners are removed through the views kept in this binding, since the activity's fields
    // are already null at this point; each kept reference is then dropped too.
    viewTvActivityShow.setOnClickListener(null);
    viewTvActivityShow = null;
    viewIvFabu.setOnClickListener(null);
    viewIvFabu = null;
    viewIcRight1.setOnClickListener(null);
    viewIcRight1 = null;
  }
}
