/*
 * Connects an AccountFragment to the views inside its inflated layout, wires its click handlers,
 * and undoes both on unbind. The constructor looks up each view by resource id under source, casts
 * it to the field's type and stores it on the target. Five clickable views also get debounced
 * listeners that call the fragment's handler between instrumentation enter and exit hooks. Those
 * five views are kept in this object's own fields so unbind can remove their listeners after
 * clearing the target's fields. unbind can succeed only once per instance.
 */
package com.evvotia.cheftalk.fragment;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as released.
   */
  private AccountFragment target;

  /**
   * Views that received listeners here, kept so unbind can detach them without looking them up
   * again.
   */
  private View clChushifu;

  private View clEditCreate;

  private View clLevel;

  private View tvAccountFragmentLevel;

  private View clTask;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source. The AsType form also throws when the view's class does not match, so the
    // layout must contain every id below with a compatible type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.hongbao = Utils.findRequiredViewAsType(source, R.id.hongbao, "field 'hongbao'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Untyped lookups store a plain View, so no class check is made for these three fields.
    target.fansButton = Utils.findRequiredView(source, R.id.fans_button, "field 'fansButton'");
    target.followButton = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton'");
    target.userLayout = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout'");
    target.settingView = Utils.findRequiredViewAsType(source, R.id.setting_iv, "field 'settingView'", ImageButton.class);
    target.settingView1 = Utils.findRequiredViewAsType(source, R.id.setting_iv1, "field 'settingView1'", ImageButton.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userAvatar'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.tvAccountFragmentDescTitle = Utils.findRequiredViewAsType(source, R.id.tvAccountFragmentDescTitle, "field 'tvAccountFragmentDescTitle'", ExpandableTextView.class);
    target.huozanTv = Utils.findRequiredViewAsType(source, R.id.huozan_tv, "field 'huozanTv'", TextView.class);
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.fensi_tv, "field 'fensiTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    target.huozanTv2 = Utils.findRequiredViewAsType(source, R.id.huozan_tv2, "field 'huozanTv2'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The field caixi_tv is bound to the view with id canxi_tv, so a rename on either side must
    // keep this pairing.
    target.caixi_tv = Utils.findRequiredViewAsType(source, R.id.canxi_tv, "field 'caixi_tv'", TextView.class);
    target.chuzhiLayout = Utils.findRequiredViewAsType(source, R.id.chuzhi_layout, "field 'chuzhiLayout'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.titleIcon = Utils.findRequiredViewAsType(source, R.id.title_icon, "field 'titleIcon'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'rightIv'", ImageView.class);
    target.tagLayut = Utils.findRequiredView(source, R.id.tag_layout, "field 'tagLayut'");
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", ImageButton.class);
    target.shareButton1 = Utils.findRequiredViewAsType(source, R.id.share_button1, "field 'shareButton1'", ImageButton.class);
    target.collect_num_tv = Utils.findRequiredViewAsType(source, R.id.collect_num_tv, "field 'collect_num_tv'", TextView.class);
    target.zan_num_tv = Utils.findRequiredViewAsType(source, R.id.zan_num_tv, "field 'zan_num_tv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'rlTopLayout'", ConstraintLayout.class);
    target.rlTopLayout1 = Utils.findRequiredViewAsType(source, R.id.top_layout1, "field 'rlTopLayout1'", ConstraintLayout.class);
    target.appBarAccountFragment = Utils.findRequiredViewAsType(source, R.id.appBarAccountFragment, "field 'appBarAccountFragment'", AppBarLayout.class);
    target.tvAccountFragmentAppbarTitle1 = Utils.findRequiredViewAsType(source, R.id.tvAccountFragmentAppbarTitle1, "field 'tvAccountFragmentAppbarTitle1'", TextView.class);
    target.llNameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'llNameLayout'", LinearLayout.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    // The description names the handler, so a missing id reports which method could not be bound.
    view = Utils.findRequiredView(source, R.id.cl_chushifu, "method 'onClickChushifu'");
    clChushifu = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClickChushifu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit hooks bracket the handler so the instrumentation attributes the work
        // done inside it to this click; if the handler throws, the exit hook is not reached.
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickChushifu(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_edit_create, "method 'onClickEditCreate'");
    clEditCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickEditCreate(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This view and tvAccountFragmentLevel below both route to onClickLevel, so the handler gets
    // whichever view was tapped as p0 and cannot assume a single id.
    view = Utils.findRequiredView(source, R.id.cl_level, "method 'onClickLevel'");
    clLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickLevel(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccountFragmentLevel, "method 'onClickLevel'");
    tvAccountFragmentLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickLevel(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Last listener installed; clTask is one of the five views whose listener unbind removes.
    view = Utils.findRequiredView(source, R.id.cl_task, "method 'onClickTask'");
    clTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickTask(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets this.target be cleared first, so a second call throws instead of
    // nulling fields again.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references into the view tree, so the views can be
    // collected while the fragment object lives on.
    target.mViewPager = null;
    target.hongbao = null;
    target.tabLayout = null;
    target.fansButton = null;
    target.followButton = null;
    target.userLayout = null;
    target.settingView = null;
    target.settingView1 = null;
    target.userAvatar = null;
    target.nameTv = null;
    target.subTitleTv = null;
    target.tvAccountFragmentDescTitle = null;
    target.huozanTv = null;
    target.fensiTv = null;
    target.followTv = null;
    target.huozanTv2 = null;
    target.smartRefreshLayout = null;
    target.addressTv = null;
    target.caixi_tv = null;
    target.chuzhiLayout = null;
    target.userIcon = null;
    target.titleIcon = null;
    target.rightIv = null;
    target.tagLayut = null;
    target.shareButton = null;
    target.shareButton1 = null;
    target.collect_num_tv = null;
    target.zan_num_tv = null;
    target.banner = null;
    target.rlTopLayout = null;
    target.rlTopLayout1 = null;
    target.appBarAccountFragment = null;
    target.tvAccountFragmentAppbarTitle1 = null;
    target.llNameLayout = null;
    target.topRl = null;
    target.toolbar = null;
    target.cardview = null;

    // Each anonymous listener captures target, so leaving it on its view would keep the fragment
    // reachable from that view; each listener is removed before its field is cleared.
    clChushifu.setOnClickListener(null);
    clChushifu = null;
    clEditCreate.setOnClickListener(null);
    clEditCreate = null;
    clLevel.setOnClickListener(null);
    clLevel = null;
    tvAccountFragmentLevel.setOnClickListener(null);
    tvAccountFragmentLevel = null;
    clTask.setOnClickListener(null);
    clTask = null;
  }
}
