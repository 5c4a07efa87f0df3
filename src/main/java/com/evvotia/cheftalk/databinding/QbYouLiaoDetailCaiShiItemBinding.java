/*
 * Exposes the dish item layout's views as typed final fields and holds the item being shown. The
 * subclass supplies each view from its bindings array in the constructor, and the fields stay
 * fixed afterwards. Every inflate and bind overload resolves to the same layout resource;
 * overloads without a component pass the default component, and the bind result is cast to this
 * type. setViewModel is abstract and left to the subclass, which stores into mViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailCaiShiItem;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbYouLiaoDetailCaiShiItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout hotLl;

  @NonNull
  public final RoundishImageView ivDishes;

  @NonNull
  public final ImageView ivDishesUser;

  @NonNull
  public final LinearLayout llDishes;

  @NonNull
  public final AppCompatImageView qbMingChuIcon;

  @NonNull
  public final TextView tvDishesLike;

  @NonNull
  public final TextView tvDishesTitle;

  @NonNull
  public final TextView tvDishesUser;

  @NonNull
  public final TextView tvPopuCount;

  @NonNull
  public final TextView tvPopuTitle;

  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final RelativeLayout view6;

  @Bindable
  protected QbYouLiaoDetailCaiShiItem mViewModel;

  protected QbYouLiaoDetailCaiShiItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout hotLl, RoundishImageView ivDishes, ImageView ivDishesUser,
      LinearLayout llDishes, AppCompatImageView qbMingChuIcon, TextView tvDishesLike,
      TextView tvDishesTitle, TextView tvDishesUser, TextView tvPopuCount, TextView tvPopuTitle,
      LinearLayout userLl, RelativeLayout view6) {
    // Views are only stored here; no content or listener is set until the subclass binds.
    super(_bindingComponent, _root, _localFieldCount);
    this.hotLl = hotLl;
    this.ivDishes = ivDishes;
    this.ivDishesUser = ivDishesUser;
    this.llDishes = llDishes;
    this.qbMingChuIcon = qbMingChuIcon;
    this.tvDishesLike = tvDishesLike;
    this.tvDishesTitle = tvDishesTitle;
    this.tvDishesUser = tvDishesUser;
    this.tvPopuCount = tvPopuCount;
    this.tvPopuTitle = tvPopuTitle;
    this.userLl = userLl;
    this.view6 = view6;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailCaiShiItem viewModel);

  @Nullable
  public QbYouLiaoDetailCaiShiItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailCaiShiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailCaiShiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbYouLiaoDetailCaiShiItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_cai_shi_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailCaiShiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailCaiShiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<QbYouLiaoDetailCaiShiItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_cai_shi_item, null, false, component);
  }

  public static QbYouLiaoDetailCaiShiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailCaiShiItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout resource for the cast to hold.
    return (QbYouLiaoDetailCaiShiItemBinding)bind(component, view, R.layout.qb_you_liao_detail_cai_shi_item);
  }
}
