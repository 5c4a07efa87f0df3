/*
 * Gives typed access to the qb_menu_tab_item layout: four views from that layout plus the bound
 * ItemMenuTabViewModel. Static inflate overloads build the layout, and bind overloads attach to a
 * view already built from it. Overloads without a component fall back to DataBindingUtil's default
 * component. A concrete subclass supplies setViewModel and the logic that keeps the views in step
 * with the model.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuTabViewModel;

public abstract class QbMenuTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout menuTabRoot;

  @NonNull
  public final View tips;

  @NonNull
  public final TextView tvMenuFragmentTab;

  @NonNull
  public final AppCompatImageView tvMenuFragmentTabLine;

  @Bindable
  protected ItemMenuTabViewModel mViewModel;

  /**
   * The subclass passes views it has already located in the layout, and _localFieldCount tells the
   * ViewDataBinding base how many observable model fields it will watch.
   */
  protected QbMenuTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout menuTabRoot, View tips, TextView tvMenuFragmentTab,
      AppCompatImageView tvMenuFragmentTabLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuTabRoot = menuTabRoot;
    this.tips = tips;
    this.tvMenuFragmentTab = tvMenuFragmentTab;
    this.tvMenuFragmentTabLine = tvMenuFragmentTabLine;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so assigning mViewModel
   * directly would leave the views stale.
   */
  public abstract void setViewModel(@Nullable ItemMenuTabViewModel viewModel);

  @Nullable
  public ItemMenuTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbMenuTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbMenuTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout params and the
    // new view is not added to it.
    return ViewDataBinding.<QbMenuTabItemBinding>inflateInternal(inflater, R.layout.qb_menu_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbMenuTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbMenuTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<QbMenuTabItemBinding>inflateInternal(inflater, R.layout.qb_menu_tab_item, null, false, component);
  }

  public static QbMenuTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbMenuTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pair the view with this binding type, and the cast assumes
    // the view was built from qb_menu_tab_item.
    return (QbMenuTabItemBinding)bind(component, view, R.layout.qb_menu_tab_item);
  }
}
