/*
 * Declares the views of the hot-food tendency row and its bindable view model, together with
 * static factories that inflate that row's layout or bind an existing view tree. The constructor
 * receives views that have already been located and stores them as public final fields, while a
 * subclass supplies setViewModel and the refresh logic. Each factory without a component argument
 * fetches the default component and delegates to its deprecated overload, which passes the row
 * layout resource to the library.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodTendencyChild;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class HotFoodTendencyItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMenuLayout;

  @NonNull
  public final RoundishImageView rvImg;

  @NonNull
  public final TextView tvGrowthTrend;

  @NonNull
  public final TextView tvIngredient;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ItemHotFoodTendencyChild mViewModel;

  protected HotFoodTendencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMenuLayout, RoundishImageView rvImg, TextView tvGrowthTrend,
      TextView tvIngredient, TextView tvPosition, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenuLayout = clMenuLayout;
    this.rvImg = rvImg;
    this.tvGrowthTrend = tvGrowthTrend;
    this.tvIngredient = tvIngredient;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ItemHotFoodTendencyChild viewModel);

  @Nullable
  public ItemHotFoodTendencyChild getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HotFoodTendencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFoodTendencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached, and its root
    // receives no layout params from a parent.
    return ViewDataBinding.<HotFoodTendencyItemBinding>inflateInternal(inflater, R.layout.hot_food_tendency_item, null, false, component);
  }

  @NonNull
  public static HotFoodTendencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFoodTendencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If a parent is passed with attachToRoot false, the parent only supplies layout params and
    // the caller attaches the row later.
    return ViewDataBinding.<HotFoodTendencyItemBinding>inflateInternal(inflater, R.layout.hot_food_tendency_item, root, attachToRoot, component);
  }

  @NonNull
  public static HotFoodTendencyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFoodTendencyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the tendency row layout, because bind maps that
    // layout's view tree.
    return (HotFoodTendencyItemBinding)bind(component, view, R.layout.hot_food_tendency_item);
  }
}
