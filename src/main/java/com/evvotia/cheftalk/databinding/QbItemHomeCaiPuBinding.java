/*
 * Declares the typed binding for the qb_item_home_cai_pu layout: seven views (two RelativeLayouts,
 * a RoundishImageView, a LinearLayout and three TextViews) and a bindable ItemCaiPuViewModel2. The
 * constructor only stores the views a subclass passes in, so the parameter order must match the
 * order the subclass supplies them. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their Object-component twins, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel2;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbItemHomeCaiPuBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout caiPuRoot;

  @NonNull
  public final RelativeLayout hotLl;

  @NonNull
  public final RoundishImageView ivDishes;

  @NonNull
  public final LinearLayout llDishes;

  @NonNull
  public final TextView tvDishesTitle;

  @NonNull
  public final TextView tvPopuCount;

  @NonNull
  public final TextView tvPopuTitle;

  /**
   * Written by the subclass's setViewModel and stays null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected ItemCaiPuViewModel2 mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; all seven views are final
   * and set only here.
   */
  protected QbItemHomeCaiPuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout caiPuRoot, RelativeLayout hotLl, RoundishImageView ivDishes,
      LinearLayout llDishes, TextView tvDishesTitle, TextView tvPopuCount, TextView tvPopuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caiPuRoot = caiPuRoot;
    this.hotLl = hotLl;
    this.ivDishes = ivDishes;
    this.llDishes = llDishes;
    this.tvDishesTitle = tvDishesTitle;
    this.tvPopuCount = tvPopuCount;
    this.tvPopuTitle = tvPopuTitle;
  }

  /**
   * The subclass decides what a new model flags for rebinding.
   */
  public abstract void setViewModel(@Nullable ItemCaiPuViewModel2 viewModel);

  @Nullable
  public ItemCaiPuViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemHomeCaiPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QbItemHomeCaiPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding still wraps
    // the inflated layout, not root.
    return ViewDataBinding.<QbItemHomeCaiPuBinding>inflateInternal(inflater, R.layout.qb_item_home_cai_pu, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemHomeCaiPuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QbItemHomeCaiPuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to anything.
    return ViewDataBinding.<QbItemHomeCaiPuBinding>inflateInternal(inflater, R.layout.qb_item_home_cai_pu, null, false, component);
  }

  public static QbItemHomeCaiPuBinding bind(@NonNull View view) {
    // Uses the default component, the same choice the inflate overloads make.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static QbItemHomeCaiPuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a qb_item_home_cai_pu layout.
    return (QbItemHomeCaiPuBinding)bind(component, view, R.layout.qb_item_home_cai_pu);
  }
}
