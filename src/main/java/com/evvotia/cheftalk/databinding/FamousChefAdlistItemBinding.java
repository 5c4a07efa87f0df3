/*
 * Declares the binding type for the famous_chef_adlist_item layout, with public references to its
 * two image views, the FamousChefAdListViewModel variable, and static entry points that inflate
 * the layout or attach to an existing view. setViewModel is left abstract for the concrete binding
 * to implement.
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
import com.evvotia.cheftalk.activity.qb.module.homePage.FamousChefAdListViewModel;

public abstract class FamousChefAdlistItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView rImgView;

  @NonNull
  public final AppCompatImageView rImgView1;

  /**
   * Written by the concrete setViewModel and read back by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected FamousChefAdListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch. The two image views are
   * stored exactly as passed.
   */
  protected FamousChefAdlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rImgView, AppCompatImageView rImgView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rImgView = rImgView;
    this.rImgView1 = rImgView1;
  }

  public abstract void setViewModel(@Nullable FamousChefAdListViewModel viewModel);

  @Nullable
  public FamousChefAdListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FamousChefAdlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamousChefAdlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FamousChefAdlistItemBinding>inflateInternal(inflater, R.layout.famous_chef_adlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static FamousChefAdlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamousChefAdlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FamousChefAdlistItemBinding>inflateInternal(inflater, R.layout.famous_chef_adlist_item, null, false, component);
  }

  public static FamousChefAdlistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamousChefAdlistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from famous_chef_adlist_item, cast
    // to this type.
    return (FamousChefAdlistItemBinding)bind(component, view, R.layout.famous_chef_adlist_item);
  }
}
