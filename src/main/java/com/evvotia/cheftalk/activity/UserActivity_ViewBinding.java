/*
 * Binds UserActivity's view fields to views found by id under a layout root, and releases them
 * again. The one-argument constructor uses the activity window's decor view as the root; the
 * two-argument one looks up every id with Utils.findRequiredViewAsType, which throws for a missing
 * or wrongly typed view, naming the quoted field in its message. unbind may be called at most
 * once: it clears the stored target first, then nulls every field so the activity stops holding
 * the views.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, and its null value is how a
   * repeated unbind is detected.
   */
  private UserActivity target;

  public UserActivity_ViewBinding(UserActivity target) {
    // The decor view holds the activity's whole window hierarchy, so this works only after
    // setContentView has inflated a layout containing all the ids below.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id below; lookups are independent, and if one
   * throws, the fields assigned before it stay set.
   */
  public UserActivity_ViewBinding(UserActivity target, View source) {
    this.target = target;

    // This class only stores the pager and the tabs; it does not link one to the other.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Two separate ImageViews from ids user_iv and ivUserActivityToolbarAvatar, so setting an
    // image on one leaves the other untouched.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userAvatar'", ImageView.class);
    target.ivUserActivityToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserActivityToolbarAvatar, "field 'ivUserActivityToolbarAvatar'", ImageView.class);
    // Field and id names differ here: nameTv binds tvUserActivityPageName, while
    // tvUserActivityName further down binds its own id, so the two name fields are different
    // views.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tvUserActivityPageName, "field 'nameTv'", TextView.class);
    // huozanTv, fensiTv and followTv bind the thumb, fan and subscribe number ids respectively, in
    // that order.
    target.huozanTv = Utils.findRequiredViewAsType(source, R.id.tvUserActivityThumbNumber, "field 'huozanTv'", TextView.class);
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.tvUserActivityFanNumber, "field 'fensiTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.tvUserActivitySubscribeNumber, "field 'followTv'", TextView.class);
    // descTv is typed as ExpandableTextView, so the view at tvUserActivityDescTitle must be that
    // class or a subclass, or the lookup throws.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tvUserActivityDescTitle, "field 'descTv'", ExpandableTextView.class);
    // guanzhuButton and tvUserActivitySubscribeButton come from different ids and are both plain
    // TextViews; this class attaches no listeners to either.
    target.guanzhuButton = Utils.findRequiredViewAsType(source, R.id.guanzhu_button, "field 'guanzhuButton'", TextView.class);
    target.appBarUserActivity = Utils.findRequiredViewAsType(source, R.id.appBarUserActivity, "field 'appBarUserActivity'", AppBarLayout.class);
    target.tvUserActivitySubscribeButton = Utils.findRequiredViewAsType(source, R.id.tvUserActivitySubscribeButton, "field 'tvUserActivitySubscribeButton'", TextView.class);
    target.topLayout1 = Utils.findRequiredViewAsType(source, R.id.top_layout1, "field 'topLayout1'", ConstraintLayout.class);
    target.tvUserActivityLocation = Utils.findRequiredViewAsType(source, R.id.tvUserActivityLocation, "field 'tvUserActivityLocation'", TextView.class);
    target.ivUserActivityClass = Utils.findRequiredViewAsType(source, R.id.ivUserActivityClass, "field 'ivUserActivityClass'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.topLayout2 = Utils.findRequiredViewAsType(source, R.id.top_layout2, "field 'topLayout2'", ConstraintLayout.class);
    // Toolbar is the androidx appcompat class, so the layout must use that class at this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.containerrl = Utils.findRequiredViewAsType(source, R.id.container_rl, "field 'containerrl'", RelativeLayout.class);
    target.tvUserActivityName = Utils.findRequiredViewAsType(source, R.id.tvUserActivityName, "field 'tvUserActivityName'", TextView.class);
    target.ivUserActivityBackButton1 = Utils.findRequiredViewAsType(source, R.id.ivUserActivityBackButton1, "field 'ivUserActivityBackButton1'", ImageView.class);
    // Despite its tv prefix, this field is bound as an ImageView, so the view at
    // tvUserActivityShareButton2 must be an ImageView.
    target.tvUserActivityShareButton2 = Utils.findRequiredViewAsType(source, R.id.tvUserActivityShareButton2, "field 'tvUserActivityShareButton2'", ImageView.class);
    target.tvUserActivityChefNumber = Utils.findRequiredViewAsType(source, R.id.tvUserActivityChefNumber, "field 'tvUserActivityChefNumber'", TextView.class);
    target.tvUserActivitySubscribeText = Utils.findRequiredViewAsType(source, R.id.tvUserActivitySubscribeText, "field 'tvUserActivitySubscribeText'", TextView.class);
    target.tvUserActivityFanText = Utils.findRequiredViewAsType(source, R.id.tvUserActivityFanText, "field 'tvUserActivityFanText'", TextView.class);
    target.tvUserActivityThumbText = Utils.findRequiredViewAsType(source, R.id.tvUserActivityThumbText, "field 'tvUserActivityThumbText'", TextView.class);
    target.tvUserActivityChefText = Utils.findRequiredViewAsType(source, R.id.tvUserActivityChefText, "field 'tvUserActivityChefText'", TextView.class);
    // Last two lookups; adding a field means adding its lookup here and nulling it in unbind.
    target.userGuideFollow = Utils.findRequiredViewAsType(source, R.id.userGuideFollow, "field 'userGuideFollow'", ImageView.class);
    target.userTopGuideFollow = Utils.findRequiredViewAsType(source, R.id.userTopGuideFollow, "field 'userTopGuideFollow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the null assignments below still
    // reach the activity.
    UserActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled in the same order; the two lists must stay in
    // step or a view stays referenced after unbind.
    target.mViewPager = null;
    target.tabLayout = null;
    target.smartRefreshLayout = null;
    target.userAvatar = null;
    target.ivUserActivityToolbarAvatar = null;
    target.nameTv = null;
    target.huozanTv = null;
    target.fensiTv = null;
    target.followTv = null;
    target.descTv = null;
    target.guanzhuButton = null;
    target.appBarUserActivity = null;
    target.tvUserActivitySubscribeButton = null;
    target.topLayout1 = null;
    target.tvUserActivityLocation = null;
    target.ivUserActivityClass = null;
    target.imageView3 = null;
    target.topLayout2 = null;
    target.toolbar = null;
    target.containerrl = null;
    target.tvUserActivityName = null;
    target.ivUserActivityBackButton1 = null;
    target.tvUserActivityShareButton2 = null;
    target.tvUserActivityChefNumber = null;
    target.tvUserActivitySubscribeText = null;
    target.tvUserActivityFanText = null;
    target.tvUserActivityThumbText = null;
    target.tvUserActivityChefText = null;
    target.userGuideFollow = null;
    target.userTopGuideFollow = null;
  }
}
