/*
 * Declares the binding contract for the qb_item_recyclerview layout. It holds one
 * ItemRecyclerViewModel and exposes static factories that either inflate that layout or attach to
 * a view that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, so every
 * factory path ends in inflateInternal or bind. A concrete subclass supplies setViewModel and does
 * the actual view updates.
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

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel;

public abstract class QbItemRecyclerviewBinding extends ViewDataBinding {
  @Bindable
  protected ItemRecyclerViewModel mViewModel;

  protected QbItemRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ItemRecyclerViewModel viewModel);

  @Nullable
  public ItemRecyclerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and it becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<QbItemRecyclerviewBinding>inflateInternal(inflater, R.layout.qb_item_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned binding's root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<QbItemRecyclerviewBinding>inflateInternal(inflater, R.layout.qb_item_recyclerview, null, false, component);
  }

  @NonNull
  public static QbItemRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from qb_item_recyclerview.
    return (QbItemRecyclerviewBinding)bind(component, view, R.layout.qb_item_recyclerview);
  }
}
