/*
 * Declares the binding for the qb_you_liao_detail_show_item layout. It holds the check-all text,
 * count text, RecyclerView and two further views as final fields, together with the bound
 * QbYouLiaoDetailShowItem. The static inflate and bind methods build or attach a binding through
 * ViewDataBinding, and a subclass implements setViewModel.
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
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItem;

public abstract class QbYouLiaoDetailShowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkAllShow;

  @NonNull
  public final TextView showNubmerTv;

  @NonNull
  public final RecyclerView showProductRecyclerView;

  @NonNull
  public final TextView view8;

  @NonNull
  public final View view9;

  /**
   * Set only through setViewModel in the subclass; getViewModel returns null until then.
   */
  @Bindable
  protected QbYouLiaoDetailShowItem mViewModel;

  protected QbYouLiaoDetailShowItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkAllShow, TextView showNubmerTv,
      RecyclerView showProductRecyclerView, TextView view8, View view9) {
    // _localFieldCount is the number of observables the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAllShow = checkAllShow;
    this.showNubmerTv = showNubmerTv;
    this.showProductRecyclerView = showProductRecyclerView;
    this.view8 = view8;
    this.view9 = view9;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailShowItem viewModel);

  @Nullable
  public QbYouLiaoDetailShowItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<QbYouLiaoDetailShowItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_show_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root view comes back detached.
    return ViewDataBinding.<QbYouLiaoDetailShowItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_show_item, null, false, component);
  }

  public static QbYouLiaoDetailShowItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout for the cast in the other overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailShowItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to an already inflated view of this layout.
    return (QbYouLiaoDetailShowItemBinding)bind(component, view, R.layout.qb_you_liao_detail_show_item);
  }
}
