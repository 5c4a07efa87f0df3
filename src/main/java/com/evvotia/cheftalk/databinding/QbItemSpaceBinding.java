/*
 * Declares the binding contract for qb_item_space, whose only model is an ItemSpaceModel. The
 * static inflate and bind overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), so every factory path ends in inflateInternal or bind
 * with this layout id. A subclass supplies setViewModel and the view updates.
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
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel;

public abstract class QbItemSpaceBinding extends ViewDataBinding {
  @Bindable
  protected ItemSpaceModel mViewModel;

  protected QbItemSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ItemSpaceModel viewModel);

  @Nullable
  public ItemSpaceModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<QbItemSpaceBinding>inflateInternal(inflater, R.layout.qb_item_space, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a view with no parent.
    return ViewDataBinding.<QbItemSpaceBinding>inflateInternal(inflater, R.layout.qb_item_space, null, false, component);
  }

  @NonNull
  public static QbItemSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from qb_item_space.
    return (QbItemSpaceBinding)bind(component, view, R.layout.qb_item_space);
  }
}
