/*
 * Declares the binding type for layout qb_you_liao_order_detail_activity: six views fixed at
 * construction, plus a bindable QbYouLiaoOrderDetailViewModel slot whose setter a subclass must
 * supply. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * bind with that one layout id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailViewModel;

public abstract class QbYouLiaoOrderDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AppCompatImageView view1;

  @NonNull
  public final TextView view2;

  @Bindable
  protected QbYouLiaoOrderDetailViewModel mViewModel;

  protected QbYouLiaoOrderDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ConstraintLayout rootView, TextView titleTv,
      FrameLayout toolbar, AppCompatImageView view1, TextView view2) {
    // _localFieldCount sets how many observable fields the base class can track for this binding;
    // the Impl passes 5.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * An implementation has to store the model in mViewModel, mark it dirty and request a rebind, or
   * the views keep showing the old model's values.
   */
  public abstract void setViewModel(@Nullable QbYouLiaoOrderDetailViewModel viewModel);

  @Nullable
  public QbYouLiaoOrderDetailViewModel getViewModel() {
    // Returns the last model set, or null before setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbYouLiaoOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for the inflated view.
    return ViewDataBinding.<QbYouLiaoOrderDetailActivityBinding>inflateInternal(inflater, R.layout.qb_you_liao_order_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbYouLiaoOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, so no parent layout params are applied
    // to it.
    return ViewDataBinding.<QbYouLiaoOrderDetailActivityBinding>inflateInternal(inflater, R.layout.qb_you_liao_order_detail_activity, null, false, component);
  }

  public static QbYouLiaoOrderDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoOrderDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from qb_you_liao_order_detail_activity, since
    // bind is keyed on that layout id.
    return (QbYouLiaoOrderDetailActivityBinding)bind(component, view, R.layout.qb_you_liao_order_detail_activity);
  }
}
