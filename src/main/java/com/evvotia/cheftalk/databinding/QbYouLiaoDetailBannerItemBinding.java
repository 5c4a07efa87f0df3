/*
 * Gives typed access to the banner item layout's views and holds the item that layout shows. Every
 * inflate and bind overload loads the same layout resource and returns an instance of the concrete
 * subclass. Overloads without a component argument pass the default component from
 * DataBindingUtil. setViewModel is abstract: the implementing subclass stores into mViewModel and
 * schedules a rebind.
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

import com.qfxl.view.banner.Banner;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailBannerItem;

public abstract class QbYouLiaoDetailBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @Bindable
  protected QbYouLiaoDetailBannerItem mViewModel;

  protected QbYouLiaoDetailBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailBannerItem viewModel);

  @Nullable
  public QbYouLiaoDetailBannerItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is attached to root only when attachToRoot is true; with a null root it gets no
    // parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbYouLiaoDetailBannerItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<QbYouLiaoDetailBannerItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_banner_item, null, false, component);
  }

  public static QbYouLiaoDetailBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout resource.
    return (QbYouLiaoDetailBannerItemBinding)bind(component, view, R.layout.qb_you_liao_detail_banner_item);
  }
}
