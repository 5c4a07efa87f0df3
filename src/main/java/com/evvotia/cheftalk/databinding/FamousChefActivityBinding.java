/*
 * Declares the fourteen view references and the view-model slot for the famous_chef_activity
 * layout, together with static factories that inflate or bind that layout. The constructor only
 * stores the views handed to it. The binding logic comes from a subclass, which must supply
 * setViewModel. The inflate and bind methods go through ViewDataBinding to build that binding for
 * R.layout.famous_chef_activity.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel;

/**
 * Abstract, so instances are only obtained through the inflate and bind factories below.
 */
public abstract class FamousChefActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTopLayout;

  @NonNull
  public final FrameLayout flTopLayout1;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibLeft1;

  @NonNull
  public final ImageButton ibShared;

  @NonNull
  public final ImageButton ibShared1;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final NestedScrollView ndScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshTabDiscoverFragment;

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final ConstraintLayout topTitleLayout1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViceLabel;

  /**
   * Written by the subclass's setViewModel. It stays null until a model is set, and getViewModel
   * returns that value.
   */
  @Bindable
  protected FamousChefViewmodel mViewModel;

  protected FamousChefActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTopLayout, FrameLayout flTopLayout1, ImageButton ibLeft, ImageButton ibLeft1,
      ImageButton ibShared, ImageButton ibShared1, ImageView ivLabel, NestedScrollView ndScrollView,
      RecyclerView recyclerView, SmartRefreshLayout refreshTabDiscoverFragment,
      ConstraintLayout topTitleLayout, ConstraintLayout topTitleLayout1, TextView tvTitle,
      TextView tvViceLabel) {
    // _localFieldCount sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopLayout = flTopLayout;
    this.flTopLayout1 = flTopLayout1;
    this.ibLeft = ibLeft;
    this.ibLeft1 = ibLeft1;
    this.ibShared = ibShared;
    this.ibShared1 = ibShared1;
    this.ivLabel = ivLabel;
    this.ndScrollView = ndScrollView;
    this.recyclerView = recyclerView;
    this.refreshTabDiscoverFragment = refreshTabDiscoverFragment;
    this.topTitleLayout = topTitleLayout;
    this.topTitleLayout1 = topTitleLayout1;
    this.tvTitle = tvTitle;
    this.tvViceLabel = tvViceLabel;
  }

  /**
   * An implementation has to store the model in mViewModel and schedule a rebind for it to reach
   * the views.
   */
  public abstract void setViewModel(@Nullable FamousChefViewmodel viewModel);

  @Nullable
  public FamousChefViewmodel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FamousChefActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.evvotia.cheftalk.R.layout.famous_chef_activity, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FamousChefActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated layout is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FamousChefActivityBinding>inflateInternal(inflater, R.layout.famous_chef_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FamousChefActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.evvotia.cheftalk.R.layout.famous_chef_activity, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FamousChefActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FamousChefActivityBinding>inflateInternal(inflater, R.layout.famous_chef_activity, null, false, component);
  }

  /**
   * For a view already inflated from famous_chef_activity; no inflation happens here.
   */
  public static FamousChefActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FamousChefActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class for the layout id and binds it to the existing view tree.
    return (FamousChefActivityBinding)bind(component, view, R.layout.famous_chef_activity);
  }
}
