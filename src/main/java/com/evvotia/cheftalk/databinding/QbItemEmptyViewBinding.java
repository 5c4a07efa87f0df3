/*
 * Declares the typed binding for the qb_item_empty_view layout, exposing a LinearLayout named
 * empty, a FrameLayout named emptyLayout and a bindable ItemEmptyModel. The constructor only
 * stores the views its subclass passes in. Every inflate and bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its Object-component twin, which calls
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.ItemEmptyModel;

public abstract class QbItemEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final FrameLayout emptyLayout;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected ItemEmptyModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the views are final and
   * set only here.
   */
  protected QbItemEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty, FrameLayout emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.emptyLayout = emptyLayout;
  }

  /**
   * The subclass decides whether a new model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ItemEmptyModel viewModel);

  @Nullable
  public ItemEmptyModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QbItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding still wraps
    // the inflated layout, not root.
    return ViewDataBinding.<QbItemEmptyViewBinding>inflateInternal(inflater, R.layout.qb_item_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QbItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is not attached to any parent.
    return ViewDataBinding.<QbItemEmptyViewBinding>inflateInternal(inflater, R.layout.qb_item_empty_view, null, false, component);
  }

  public static QbItemEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static QbItemEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a qb_item_empty_view layout.
    return (QbItemEmptyViewBinding)bind(component, view, R.layout.qb_item_empty_view);
  }
}
