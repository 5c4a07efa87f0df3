/*
 * Holds typed references to the widgets of the qb_you_liao_detail_ask_item layout and to the
 * QbYouLiaoDetailAskItem they display, and offers static ways to obtain such a binding. The
 * inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads inflate this layout through
 * ViewDataBinding.inflateInternal. bind does the same for a view that was inflated earlier. The
 * concrete subclass fills the fields in its constructor and implements setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailAskItem;

public abstract class QbYouLiaoDetailAskItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView askNubmerTv;

  @NonNull
  public final ConstraintLayout askQuestionLayout;

  @NonNull
  public final RecyclerView askRecyclerView;

  @NonNull
  public final TextView checkAllAsk;

  @NonNull
  public final TextView view10;

  @Bindable
  protected QbYouLiaoDetailAskItem mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable registration slots to reserve; the
   * subclass passes 1. Each view argument is stored once in a final field.
   */
  protected QbYouLiaoDetailAskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView askNubmerTv, ConstraintLayout askQuestionLayout, RecyclerView askRecyclerView,
      TextView checkAllAsk, TextView view10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askNubmerTv = askNubmerTv;
    this.askQuestionLayout = askQuestionLayout;
    this.askRecyclerView = askRecyclerView;
    this.checkAllAsk = checkAllAsk;
    this.view10 = view10;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailAskItem viewModel);

  @Nullable
  public QbYouLiaoDetailAskItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbYouLiaoDetailAskItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_ask_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params and the caller must add it
    // to a container itself.
    return ViewDataBinding.<QbYouLiaoDetailAskItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_ask_item, null, false, component);
  }

  public static QbYouLiaoDetailAskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailAskItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is fixed to this binding's layout.
    return (QbYouLiaoDetailAskItemBinding)bind(component, view, R.layout.qb_you_liao_detail_ask_item);
  }
}
