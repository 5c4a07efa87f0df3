/*
 * Holds the typed binding for the home page fragment layout. It exposes the app bar, the
 * SmartRefreshLayout, the tab row with its MagicIndicator, the ViewPager, the search row, the
 * calendar and notice icons and several container views, plus a bindable HomePageViewModel. Each
 * view is passed to the constructor and stored in a final field, so it stays fixed for the
 * binding's lifetime. The static inflate and bind factories all resolve qb_home_page_fragment, and
 * setViewModel is left to a concrete subclass.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.HomePageViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class QbHomePageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout itemSearch;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabLl;

  @NonNull
  public final View view0;

  @NonNull
  public final FrameLayout view1;

  @NonNull
  public final AppCompatImageView view3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so that only subclasses assign it. getViewModel returns the last assigned model, or
   * null before any.
   */
  @Bindable
  protected HomePageViewModel mViewModel;

  /**
   * Arguments arrive in the order the fields are declared, and each is stored once.
   * _localFieldCount goes to the base class as the number of observable slots the subclass may
   * use.
   */
  protected QbHomePageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatImageView icon, RelativeLayout itemSearch,
      ImageView ivCalendar, ImageView ivNotice, MagicIndicator magicIndicator,
      SmartRefreshLayout refreshLayout, LinearLayout tabLl, View view0, FrameLayout view1,
      AppCompatImageView view3, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.icon = icon;
    this.itemSearch = itemSearch;
    this.ivCalendar = ivCalendar;
    this.ivNotice = ivNotice;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.tabLl = tabLl;
    this.view0 = view0;
    this.view1 = view1;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HomePageViewModel viewModel);

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates qb_home_page_fragment under root. attachToRoot true adds the view to root; false
    // only uses root to build layout parameters.
    return ViewDataBinding.<QbHomePageFragmentBinding>inflateInternal(inflater, R.layout.qb_home_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QbHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbHomePageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root element's layout parameters are not resolved and the
    // view is returned detached.
    return ViewDataBinding.<QbHomePageFragmentBinding>inflateInternal(inflater, R.layout.qb_home_page_fragment, null, false, component);
  }

  public static QbHomePageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbHomePageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from qb_home_page_fragment. The base bind result is cast to this
    // type.
    return (QbHomePageFragmentBinding)bind(component, view, R.layout.qb_home_page_fragment);
  }
}
