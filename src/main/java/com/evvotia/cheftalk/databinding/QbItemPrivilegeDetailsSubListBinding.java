/*
 * Abstract face of the item binding: the static inflate and bind methods build the layout-specific
 * subclass through ViewDataBinding, and callers then pass a model to setViewModel. The
 * non-deprecated overloads all fill in DataBindingUtil's default component and forward to the
 * deprecated ones.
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
import com.evvotia.cheftalk.activity.qbOther.privilegeDetailsa.QBPrivilegeDetailsSubListItemModel;

/**
 * Binding for qb_item_privilege_details_sub_list, bound to a QBPrivilegeDetailsSubListItemModel: the
 * item image, its title and its mark. No view is exposed; the Impl binds them all.
 */
public abstract class QbItemPrivilegeDetailsSubListBinding extends ViewDataBinding {
  @Bindable
  protected QBPrivilegeDetailsSubListItemModel mViewModel;

  protected QbItemPrivilegeDetailsSubListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The model stays null until a caller sets it, and the subclass rebinds the views on every call.
   */
  public abstract void setViewModel(@Nullable QBPrivilegeDetailsSubListItemModel viewModel);

  @Nullable
  public QBPrivilegeDetailsSubListItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemPrivilegeDetailsSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemPrivilegeDetailsSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies its LayoutParams.
    return ViewDataBinding.<QbItemPrivilegeDetailsSubListBinding>inflateInternal(inflater, R.layout.qb_item_privilege_details_sub_list, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemPrivilegeDetailsSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemPrivilegeDetailsSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until the view is
    // added somewhere.
    return ViewDataBinding.<QbItemPrivilegeDetailsSubListBinding>inflateInternal(inflater, R.layout.qb_item_privilege_details_sub_list, null, false, component);
  }

  public static QbItemPrivilegeDetailsSubListBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemPrivilegeDetailsSubListBinding bind(@NonNull View view, @Nullable Object component) {
    return (QbItemPrivilegeDetailsSubListBinding)bind(component, view, R.layout.qb_item_privilege_details_sub_list);
  }
}
