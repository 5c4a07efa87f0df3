/*
 * Declares the binding type for famous_chef_content_item. It exposes the layout's two
 * ConstraintLayouts, the post and user images and four text views as final fields, plus the
 * FamousChefItemModel variable. The static inflate methods create the views and the binding
 * together, and bind attaches to a view already inflated from this layout. The overloads without a
 * component pass DataBindingUtil's default one. setViewModel is abstract, so the concrete binding
 * decides how the item model reaches these views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefItemModel;

public abstract class FamousChefContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUserIconClick;

  @NonNull
  public final ConstraintLayout famousChefItem;

  @NonNull
  public final AppCompatImageView postIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRsName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AppCompatImageView userIcon;

  /**
   * Set through the concrete setViewModel. getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected FamousChefItemModel mViewModel;

  /**
   * The view arguments are stored in the order given. _localFieldCount is passed to the base class
   * as the number of observables the subclass may watch.
   */
  protected FamousChefContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clUserIconClick, ConstraintLayout famousChefItem,
      AppCompatImageView postIcon, TextView tvDesc, TextView tvRsName, TextView tvTitle,
      TextView tvUserName, AppCompatImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUserIconClick = clUserIconClick;
    this.famousChefItem = famousChefItem;
    this.postIcon = postIcon;
    this.tvDesc = tvDesc;
    this.tvRsName = tvRsName;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.userIcon = userIcon;
  }

  public abstract void setViewModel(@Nullable FamousChefItemModel viewModel);

  @Nullable
  public FamousChefItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FamousChefContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamousChefContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as it does with LayoutInflater: when it is true, the layout root is
    // added to the given parent.
    return ViewDataBinding.<FamousChefContentItemBinding>inflateInternal(inflater, R.layout.famous_chef_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static FamousChefContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamousChefContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FamousChefContentItemBinding>inflateInternal(inflater, R.layout.famous_chef_content_item, null, false, component);
  }

  public static FamousChefContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamousChefContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result to this type for the famous_chef_content_item layout id.
    return (FamousChefContentItemBinding)bind(component, view, R.layout.famous_chef_content_item);
  }
}
