/*
 * Declares the typed binding for layout qb_activity_invite. Public final fields hold the layout's
 * views, among them a SmartRefreshLayout, a RecyclerView, a rule Button and a group of image, text
 * and plain views, and a protected bindable field holds the QBInviteViewModel. Static inflate and
 * bind factories create instances through the data binding library, and a subclass passes the
 * looked-up views to the constructor and implements setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.invite.QBInviteViewModel;

public abstract class QbActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button inviteRule;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshTabDiscoverFragment;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final AppCompatImageView view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final AppCompatImageView view21;

  @NonNull
  public final AppCompatImageView view22;

  @NonNull
  public final TextView view23;

  /**
   * Typed as a plain View, as are view27, view32 and view35, so only View methods are available on
   * these fields without a cast.
   */
  @NonNull
  public final View view24;

  @NonNull
  public final AppCompatTextView view25;

  @NonNull
  public final AppCompatTextView view26;

  @NonNull
  public final View view27;

  @NonNull
  public final AppCompatTextView view28;

  @NonNull
  public final AppCompatTextView view29;

  @NonNull
  public final ConstraintLayout view3;

  @NonNull
  public final AppCompatImageView view31;

  @NonNull
  public final View view32;

  @NonNull
  public final AppCompatImageView view33;

  @NonNull
  public final TextView view34;

  @NonNull
  public final View view35;

  @NonNull
  public final TextView view36;

  @NonNull
  public final AppCompatImageView view4;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it stays null
   * until a model is assigned.
   */
  @Bindable
  protected QBInviteViewModel mViewModel;

  /**
   * Stores each view exactly as passed; the subclass must supply them in this parameter order,
   * because several neighbours share a type and a swap would compile without error.
   */
  protected QbActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button inviteRule, RecyclerView recyclerView, SmartRefreshLayout refreshTabDiscoverFragment,
      FrameLayout toolbar, AppCompatImageView view1, ConstraintLayout view2,
      AppCompatImageView view21, AppCompatImageView view22, TextView view23, View view24,
      AppCompatTextView view25, AppCompatTextView view26, View view27, AppCompatTextView view28,
      AppCompatTextView view29, ConstraintLayout view3, AppCompatImageView view31, View view32,
      AppCompatImageView view33, TextView view34, View view35, TextView view36,
      AppCompatImageView view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteRule = inviteRule;
    this.recyclerView = recyclerView;
    this.refreshTabDiscoverFragment = refreshTabDiscoverFragment;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
    this.view29 = view29;
    this.view3 = view3;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
    this.view36 = view36;
    this.view4 = view4;
  }

  public abstract void setViewModel(@Nullable QBInviteViewModel viewModel);

  public QBInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params to the inflated view.
    return ViewDataBinding.<QbActivityInviteBinding>inflateInternal(inflater, R.layout.qb_activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new hierarchy is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<QbActivityInviteBinding>inflateInternal(inflater, R.layout.qb_activity_invite, null, false, component);
  }

  public static QbActivityInviteBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a qb_activity_invite hierarchy.
    return (QbActivityInviteBinding)bind(component, view, R.layout.qb_activity_invite);
  }
}
