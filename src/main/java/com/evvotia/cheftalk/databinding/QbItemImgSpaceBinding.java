/*
 * Declares the binding type for the qb_item_img_space layout, whose single view, imageViewSpace,
 * is an AppCompatImageView, with a bindable ItemImgModel slot. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to deprecated forms. Those forms pass
 * this layout's resource id to the ViewDataBinding helpers, and the subclass implements
 * setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.view.global.ItemImgModel;

public abstract class QbItemImgSpaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewSpace;

  /**
   * Holds the model last passed to setViewModel; getViewModel may return null.
   */
  @Bindable
  protected ItemImgModel mViewModel;

  protected QbItemImgSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSpace = imageViewSpace;
  }

  public abstract void setViewModel(@Nullable ItemImgModel viewModel);

  @Nullable
  public ItemImgModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemImgSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemImgSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<QbItemImgSpaceBinding>inflateInternal(inflater, R.layout.qb_item_img_space, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemImgSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemImgSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and is not attached, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<QbItemImgSpaceBinding>inflateInternal(inflater, R.layout.qb_item_img_space, null, false, component);
  }

  public static QbItemImgSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemImgSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from qb_item_img_space.
    return (QbItemImgSpaceBinding)bind(component, view, R.layout.qb_item_img_space);
  }
}
