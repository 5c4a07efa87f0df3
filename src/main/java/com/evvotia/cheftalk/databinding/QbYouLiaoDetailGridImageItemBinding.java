/*
 * Gives typed access to the single ImageView of the grid image item layout and holds the item it
 * shows. Every inflate and bind overload loads the same layout resource, using the default
 * component where none is given. Each returns an instance of a concrete subclass. setViewModel is
 * abstract, so storing into mViewModel is left to the implementing subclass.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailGridImageItem;

public abstract class QbYouLiaoDetailGridImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView view4;

  @Bindable
  protected QbYouLiaoDetailGridImageItem mViewModel;

  protected QbYouLiaoDetailGridImageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view4 = view4;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailGridImageItem viewModel);

  @Nullable
  public QbYouLiaoDetailGridImageItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is attached to root only when attachToRoot is true; with a null root it gets no
    // parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbYouLiaoDetailGridImageItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_grid_image_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailGridImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailGridImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<QbYouLiaoDetailGridImageItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_grid_image_item, null, false, component);
  }

  public static QbYouLiaoDetailGridImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailGridImageItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this same layout resource.
    return (QbYouLiaoDetailGridImageItemBinding)bind(component, view, R.layout.qb_you_liao_detail_grid_image_item);
  }
}
