/*
 * Declares the typed view fields and a bindable ItemCaiPuViewModel slot for the
 * qb_item_home_menu_dishes layout, plus static factories that inflate that layout or attach to a
 * view already inflated from it. Each overload without a component falls back to
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated sibling, which calls the
 * ViewDataBinding helpers with this layout's resource id. The concrete subclass fills the fields
 * through the constructor and supplies setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbItemHomeMenuDishesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout hotLl;

  @NonNull
  public final RoundishImageView ivDishes;

  @NonNull
  public final ImageView ivDishesUser;

  @NonNull
  public final LinearLayout llDishes;

  @NonNull
  public final TextView tvDishesLike;

  @NonNull
  public final TextView tvDishesTitle;

  @NonNull
  public final TextView tvDishesUser;

  @NonNull
  public final TextView tvPopuCount;

  @NonNull
  public final TextView tvPopuTitle;

  @NonNull
  public final LinearLayout userLl;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, which may be null.
   */
  @Bindable
  protected ItemCaiPuViewModel mViewModel;

  /**
   * Views must arrive in the declared parameter order. _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected QbItemHomeMenuDishesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout hotLl, RoundishImageView ivDishes, ImageView ivDishesUser,
      LinearLayout llDishes, TextView tvDishesLike, TextView tvDishesTitle, TextView tvDishesUser,
      TextView tvPopuCount, TextView tvPopuTitle, LinearLayout userLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotLl = hotLl;
    this.ivDishes = ivDishes;
    this.ivDishesUser = ivDishesUser;
    this.llDishes = llDishes;
    this.tvDishesLike = tvDishesLike;
    this.tvDishesTitle = tvDishesTitle;
    this.tvDishesUser = tvDishesUser;
    this.tvPopuCount = tvPopuCount;
    this.tvPopuTitle = tvPopuTitle;
    this.userLl = userLl;
  }

  public abstract void setViewModel(@Nullable ItemCaiPuViewModel viewModel);

  @Nullable
  public ItemCaiPuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemHomeMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemHomeMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbItemHomeMenuDishesBinding>inflateInternal(inflater, R.layout.qb_item_home_menu_dishes, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemHomeMenuDishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemHomeMenuDishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<QbItemHomeMenuDishesBinding>inflateInternal(inflater, R.layout.qb_item_home_menu_dishes, null, false, component);
  }

  public static QbItemHomeMenuDishesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemHomeMenuDishesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a qb_item_home_menu_dishes layout.
    return (QbItemHomeMenuDishesBinding)bind(component, view, R.layout.qb_item_home_menu_dishes);
  }
}
