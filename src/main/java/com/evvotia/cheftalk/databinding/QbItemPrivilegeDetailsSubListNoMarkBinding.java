/*
 * Abstract entry for the mark-less item: static inflate and bind build the concrete subclass
 * through ViewDataBinding for qb_item_privilege_details_sub_list_no_mark, and the model then goes
 * in through setViewModel. Overloads without a component pass DataBindingUtil's default one.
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
 * Binding for qb_item_privilege_details_sub_list_no_mark: the same item as
 * qb_item_privilege_details_sub_list without the mark, used when no item of the group has one.
 */
public abstract class QbItemPrivilegeDetailsSubListNoMarkBinding extends ViewDataBinding {
  @Bindable
  protected QBPrivilegeDetailsSubListItemModel mViewModel;

  protected QbItemPrivilegeDetailsSubListNoMarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable QBPrivilegeDetailsSubListItemModel viewModel);

  @Nullable
  public QBPrivilegeDetailsSubListItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemPrivilegeDetailsSubListNoMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether root also becomes the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemPrivilegeDetailsSubListNoMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbItemPrivilegeDetailsSubListNoMarkBinding>inflateInternal(inflater, R.layout.qb_item_privilege_details_sub_list_no_mark, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemPrivilegeDetailsSubListNoMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemPrivilegeDetailsSubListNoMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes give no LayoutParams until it is added to
    // one.
    return ViewDataBinding.<QbItemPrivilegeDetailsSubListNoMarkBinding>inflateInternal(inflater, R.layout.qb_item_privilege_details_sub_list_no_mark, null, false, component);
  }

  public static QbItemPrivilegeDetailsSubListNoMarkBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemPrivilegeDetailsSubListNoMarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (QbItemPrivilegeDetailsSubListNoMarkBinding)bind(component, view, R.layout.qb_item_privilege_details_sub_list_no_mark);
  }
}
