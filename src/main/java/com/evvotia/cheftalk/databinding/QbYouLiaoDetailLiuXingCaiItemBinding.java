/*
 * Declares the binding for the qb_you_liao_detail_liu_xing_cai_item layout. It holds the layout's
 * banner, text view and ConstraintLayout as final fields, along with the bound
 * QbYouLiaoDetailLiuXingCaiItem. Its static inflate and bind methods create or attach a binding
 * through ViewDataBinding, and a concrete subclass supplies setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailLiuXingCaiItem;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.LinBanner;

public abstract class QbYouLiaoDetailLiuXingCaiItemBinding extends ViewDataBinding {
  @NonNull
  public final LinBanner popularBanner;

  @NonNull
  public final TextView popularTv;

  @NonNull
  public final ConstraintLayout view7;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it as is, so it is null
   * until a view model is set.
   */
  @Bindable
  protected QbYouLiaoDetailLiuXingCaiItem mViewModel;

  protected QbYouLiaoDetailLiuXingCaiItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinBanner popularBanner, TextView popularTv,
      ConstraintLayout view7) {
    // _localFieldCount tells the base class how many observables the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.popularBanner = popularBanner;
    this.popularTv = popularTv;
    this.view7 = view7;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailLiuXingCaiItem viewModel);

  @Nullable
  public QbYouLiaoDetailLiuXingCaiItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailLiuXingCaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailLiuXingCaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaches it when attachToRoot is true, and
    // returns the binding made for it.
    return ViewDataBinding.<QbYouLiaoDetailLiuXingCaiItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_liu_xing_cai_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailLiuXingCaiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailLiuXingCaiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached.
    return ViewDataBinding.<QbYouLiaoDetailLiuXingCaiItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_liu_xing_cai_item, null, false, component);
  }

  public static QbYouLiaoDetailLiuXingCaiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailLiuXingCaiItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (QbYouLiaoDetailLiuXingCaiItemBinding)bind(component, view, R.layout.qb_you_liao_detail_liu_xing_cai_item);
  }
}
