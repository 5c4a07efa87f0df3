/*
 * Holds typed references to the views of the qb_you_liao_detail_title_item layout and the
 * view-model slot, plus static factories that inflate or bind that layout as this type. Every
 * inflate overload ends in inflateInternal with that layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). A subclass supplies setViewModel and the
 * binding logic; the view fields are final and set once in the constructor.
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
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailTitleItem;

public abstract class QbYouLiaoDetailTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView view2;

  @NonNull
  public final ConstraintLayout view3;

  @Bindable
  protected QbYouLiaoDetailTitleItem mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks.
   */
  protected QbYouLiaoDetailTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, TextView descTv, TextView numberTv, TextView titleTv, TextView view2,
      ConstraintLayout view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.descTv = descTv;
    this.numberTv = numberTv;
    this.titleTv = titleTv;
    this.view2 = view2;
    this.view3 = view3;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailTitleItem viewModel);

  @Nullable
  public QbYouLiaoDetailTitleItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root supplies the parent for layout params; attachToRoot decides whether the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbYouLiaoDetailTitleItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the view gets no parent layout params.
    return ViewDataBinding.<QbYouLiaoDetailTitleItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_title_item, null, false, component);
  }

  public static QbYouLiaoDetailTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of qb_you_liao_detail_title_item for the result to be of this
    // type.
    return (QbYouLiaoDetailTitleItemBinding)bind(component, view, R.layout.qb_you_liao_detail_title_item);
  }
}
