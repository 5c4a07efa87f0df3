/*
 * Holds the three views of the operate_item_child layout (container, image, title) and its
 * ItemOperateChild slot, with static inflate and bind factories for that layout. The binding logic
 * lives in the subclass that implements setViewModel.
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
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperateChild;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class OperateItemChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOperateMenuLayout;

  @NonNull
  public final RoundishImageView rvImg;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ItemOperateChild mViewModel;

  protected OperateItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOperateMenuLayout, RoundishImageView rvImg, TextView tvTitle) {
    // Receives views the subclass has already located and keeps them as final public fields for
    // callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOperateMenuLayout = clOperateMenuLayout;
    this.rvImg = rvImg;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ItemOperateChild viewModel);

  @Nullable
  public ItemOperateChild getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OperateItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperateItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.operate_item_child under root, attaches it only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<OperateItemChildBinding>inflateInternal(inflater, R.layout.operate_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static OperateItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OperateItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the detached root to a hierarchy.
    return ViewDataBinding.<OperateItemChildBinding>inflateInternal(inflater, R.layout.operate_item_child, null, false, component);
  }

  public static OperateItemChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperateItemChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.operate_item_child.
    return (OperateItemChildBinding)bind(component, view, R.layout.operate_item_child);
  }
}
