/*
 * Holds the item for the title item layout, which exposes no view fields, and offers the inflate
 * and bind entry points. All of them load the same layout resource. Overloads without a component
 * pass the default component, and the bind result is cast to this type. setViewModel is abstract;
 * the subclass implements it by storing into mViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailCaiShiTitleItem;

public abstract class QbYouLiaoDetailCaiShiTitleItemBinding extends ViewDataBinding {
  @Bindable
  protected QbYouLiaoDetailCaiShiTitleItem mViewModel;

  protected QbYouLiaoDetailCaiShiTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No views are passed up; the subclass keeps its single TextView privately.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailCaiShiTitleItem viewModel);

  @Nullable
  public QbYouLiaoDetailCaiShiTitleItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailCaiShiTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailCaiShiTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<QbYouLiaoDetailCaiShiTitleItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_cai_shi_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailCaiShiTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailCaiShiTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view itself.
    return ViewDataBinding.<QbYouLiaoDetailCaiShiTitleItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_cai_shi_title_item, null, false, component);
  }

  public static QbYouLiaoDetailCaiShiTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailCaiShiTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout resource for the cast to hold.
    return (QbYouLiaoDetailCaiShiTitleItemBinding)bind(component, view, R.layout.qb_you_liao_detail_cai_shi_title_item);
  }
}
