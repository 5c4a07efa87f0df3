/*
 * Declares the views and the view-model slot for the operate_item layout, plus static factories
 * that inflate or bind that layout. The concrete subclass supplies setViewModel and the binding
 * logic. Callers get instances through inflate or bind, not through the constructor.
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
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperate;

public abstract class OperateItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOperateStyleList;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final TextView tvViewAllList;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @Bindable
  protected ItemOperate mViewModel;

  protected OperateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOperateStyleList, TextView styleTitle, TextView tvViewAllList, View vLeft,
      View vRight) {
    // The subclass calls this with views it has already located; the local field count tells the
    // base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOperateStyleList = clOperateStyleList;
    this.styleTitle = styleTitle;
    this.tvViewAllList = tvViewAllList;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  public abstract void setViewModel(@Nullable ItemOperate viewModel);

  @Nullable
  public ItemOperate getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OperateItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperateItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.operate_item under root, attaches it only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<OperateItemBinding>inflateInternal(inflater, R.layout.operate_item, root, attachToRoot, component);
  }

  @NonNull
  public static OperateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<OperateItemBinding>inflateInternal(inflater, R.layout.operate_item, null, false, component);
  }

  public static OperateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.operate_item.
    return (OperateItemBinding)bind(component, view, R.layout.operate_item);
  }
}
