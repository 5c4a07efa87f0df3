/*
 * Declares the binding type for layout qb_you_liao_order_detail_item_1: fourteen views set once in
 * the constructor, plus a bindable QbYouLiaoOrderDetailItem1 slot whose setter a subclass
 * supplies. The static inflate and bind overloads all route to ViewDataBinding.inflateInternal or
 * bind with that layout id. Overloads without a component take
 * DataBindingUtil.getDefaultComponent().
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
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem1;

public abstract class QbYouLiaoOrderDetailItem1Binding extends ViewDataBinding {
  @NonNull
  public final TextView view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final TextView view21;

  @NonNull
  public final ConstraintLayout view3;

  @NonNull
  public final TextView view31;

  @NonNull
  public final ConstraintLayout view4;

  @NonNull
  public final TextView view41;

  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final TextView view51;

  @NonNull
  public final ConstraintLayout view6;

  @NonNull
  public final AppCompatImageView view61;

  @NonNull
  public final TextView view62;

  @NonNull
  public final TextView view63;

  @NonNull
  public final TextView view64;

  @Bindable
  protected QbYouLiaoOrderDetailItem1 mViewModel;

  protected QbYouLiaoOrderDetailItem1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView view1, ConstraintLayout view2, TextView view21,
      ConstraintLayout view3, TextView view31, ConstraintLayout view4, TextView view41,
      ConstraintLayout view5, TextView view51, ConstraintLayout view6, AppCompatImageView view61,
      TextView view62, TextView view63, TextView view64) {
    // _localFieldCount tells the base class how many observable fields it may track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
    this.view21 = view21;
    this.view3 = view3;
    this.view31 = view31;
    this.view4 = view4;
    this.view41 = view41;
    this.view5 = view5;
    this.view51 = view51;
    this.view6 = view6;
    this.view61 = view61;
    this.view62 = view62;
    this.view63 = view63;
    this.view64 = view64;
  }

  /**
   * An implementation must store the item in mViewModel and request a rebind before the views show
   * its values.
   */
  public abstract void setViewModel(@Nullable QbYouLiaoOrderDetailItem1 viewModel);

  @Nullable
  public QbYouLiaoOrderDetailItem1 getViewModel() {
    // Returns the last item set, or null until setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoOrderDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbYouLiaoOrderDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout under root, attaching it only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<QbYouLiaoOrderDetailItem1Binding>inflateInternal(inflater, R.layout.qb_you_liao_order_detail_item_1, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoOrderDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbYouLiaoOrderDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached and no parent layout params are
    // applied.
    return ViewDataBinding.<QbYouLiaoOrderDetailItem1Binding>inflateInternal(inflater, R.layout.qb_you_liao_order_detail_item_1, null, false, component);
  }

  public static QbYouLiaoOrderDetailItem1Binding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoOrderDetailItem1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from qb_you_liao_order_detail_item_1, since bind is
    // keyed on that layout id.
    return (QbYouLiaoOrderDetailItem1Binding)bind(component, view, R.layout.qb_you_liao_order_detail_item_1);
  }
}
