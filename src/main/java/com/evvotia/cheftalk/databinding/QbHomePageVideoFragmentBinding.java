/*
 * Declares the binding for the video fragment layout: it holds the RecyclerView and
 * SmartRefreshLayout, the bindable video view model, and static factories. Each inflate variant
 * ends in inflateInternal with layout qb_home_page_video_fragment, and bind attaches to a view
 * already inflated from it. QbHomePageVideoFragmentBindingImpl supplies setViewModel and the
 * binding logic.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.video.HomePageVideoViewModel;

public abstract class QbHomePageVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until one is set.
   */
  @Bindable
  protected HomePageVideoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks through
   * updateRegistration.
   */
  protected QbHomePageVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable HomePageVideoViewModel viewModel);

  @Nullable
  public HomePageVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbHomePageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbHomePageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbHomePageVideoFragmentBinding>inflateInternal(inflater, R.layout.qb_home_page_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QbHomePageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbHomePageVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the parent's layout params are not applied to the
    // root view.
    return ViewDataBinding.<QbHomePageVideoFragmentBinding>inflateInternal(inflater, R.layout.qb_home_page_video_fragment, null, false, component);
  }

  public static QbHomePageVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbHomePageVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is qb_home_page_video_fragment.
    return (QbHomePageVideoFragmentBinding)bind(component, view, R.layout.qb_home_page_video_fragment);
  }
}
