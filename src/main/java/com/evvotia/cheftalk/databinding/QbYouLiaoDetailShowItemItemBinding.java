/*
 * Declares the binding for the qb_you_liao_detail_show_item_item layout. It exposes the name and
 * tag text views, a RecyclerView, a RoundishImageView user icon and a ConstraintLayout, plus the
 * bound QbYouLiaoDetailShowItemItem. Static inflate and bind methods create or attach the binding
 * through ViewDataBinding, and a subclass implements setViewModel.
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
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItemItem;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbYouLiaoDetailShowItemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final RoundishImageView userIcon;

  @NonNull
  public final ConstraintLayout view3;

  /**
   * Written by the subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected QbYouLiaoDetailShowItemItem mViewModel;

  protected QbYouLiaoDetailShowItemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTv, RecyclerView recyclerView, TextView tagTv,
      RoundishImageView userIcon, ConstraintLayout view3) {
    // The field count tells the base class how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.tagTv = tagTv;
    this.userIcon = userIcon;
    this.view3 = view3;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailShowItemItem viewModel);

  @Nullable
  public QbYouLiaoDetailShowItemItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailShowItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailShowItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root and attaches it only if attachToRoot is true.
    return ViewDataBinding.<QbYouLiaoDetailShowItemItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_show_item_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailShowItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailShowItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns the view detached from any hierarchy.
    return ViewDataBinding.<QbYouLiaoDetailShowItemItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_show_item_item, null, false, component);
  }

  public static QbYouLiaoDetailShowItemItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailShowItemItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout.
    return (QbYouLiaoDetailShowItemItemBinding)bind(component, view, R.layout.qb_you_liao_detail_show_item_item);
  }
}
