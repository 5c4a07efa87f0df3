/*
 * Declares the typed handle for the qb_zhi_jiang_search_item_layout layout: it exposes a recycler
 * view, a spacer view and a title, holds the ZhiJiangSearchItemModel, and offers static inflate
 * and bind factories. A subclass implements setViewModel and pushes the model into the views;
 * every factory ends in the library's inflateInternal or bind with this layout's resource id.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemModel;

public abstract class QbZhiJiangSearchItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView title;

  /**
   * Bindable, so a change can be announced with notifyPropertyChanged; the subclass writes it and
   * getViewModel returns it, possibly null.
   */
  @Bindable
  protected ZhiJiangSearchItemModel mViewModel;

  protected QbZhiJiangSearchItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, View space, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.space = space;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ZhiJiangSearchItemModel viewModel);

  @Nullable
  public ZhiJiangSearchItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbZhiJiangSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fill in the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbZhiJiangSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbZhiJiangSearchItemLayoutBinding>inflateInternal(inflater, R.layout.qb_zhi_jiang_search_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QbZhiJiangSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbZhiJiangSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and the caller adds it to a container.
    return ViewDataBinding.<QbZhiJiangSearchItemLayoutBinding>inflateInternal(inflater, R.layout.qb_zhi_jiang_search_item_layout, null, false, component);
  }

  public static QbZhiJiangSearchItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbZhiJiangSearchItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that is already inflated instead of creating one, and casts the result to
    // this type.
    return (QbZhiJiangSearchItemLayoutBinding)bind(component, view, R.layout.qb_zhi_jiang_search_item_layout);
  }
}
