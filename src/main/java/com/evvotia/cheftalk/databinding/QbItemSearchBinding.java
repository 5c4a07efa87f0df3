/*
 * Declares the binding contract for qb_item_search: a RelativeLayout exposed as itemSearch and one
 * ItemSearchModel view model. The static inflate and bind overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward, so every factory path ends in
 * inflateInternal or bind with this layout id. A subclass implements setViewModel and applies the
 * model to the views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel;

public abstract class QbItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemSearch;

  @Bindable
  protected ItemSearchModel mViewModel;

  protected QbItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSearch = itemSearch;
  }

  public abstract void setViewModel(@Nullable ItemSearchModel viewModel);

  @Nullable
  public ItemSearchModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<QbItemSearchBinding>inflateInternal(inflater, R.layout.qb_item_search, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root view.
    return ViewDataBinding.<QbItemSearchBinding>inflateInternal(inflater, R.layout.qb_item_search, null, false, component);
  }

  @NonNull
  public static QbItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from qb_item_search.
    return (QbItemSearchBinding)bind(component, view, R.layout.qb_item_search);
  }
}
