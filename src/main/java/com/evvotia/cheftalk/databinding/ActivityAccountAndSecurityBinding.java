/*
 * Holds typed references to the views of the activity_account_and_security layout. The static
 * inflate and bind factories all hand the layout id to ViewDataBinding's internal helpers. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one. Callers get a concrete subclass, which locates the
 * views and passes them to the protected constructor.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

/**
 * The layout binds no variables. Its fields are only view handles, each final and set once in the
 * constructor.
 */
public abstract class ActivityAccountAndSecurityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvAccountAndSecurityDeleteAccountInfo;

  @NonNull
  public final TextView tvAccountAndSecurityPhoneNumber;

  @NonNull
  public final TextView tvAccountAndSecurityUnsubscribeAccountInfo;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAccountAndSecurityBottomDivider;

  @NonNull
  public final View viewAccountAndSecurityTopDivider;

  /**
   * Receives views that the subclass has already located in the inflated layout. The order of the
   * parameters must match the arguments the subclass passes.
   */
  protected ActivityAccountAndSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLeft, ImageView ivRight, TextView textView,
      ConstraintLayout titleLayout, TextView tvAccountAndSecurityDeleteAccountInfo,
      TextView tvAccountAndSecurityPhoneNumber, TextView tvAccountAndSecurityUnsubscribeAccountInfo,
      TextView tvRight, TextView tvTitle, View viewAccountAndSecurityBottomDivider,
      View viewAccountAndSecurityTopDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.textView = textView;
    this.titleLayout = titleLayout;
    this.tvAccountAndSecurityDeleteAccountInfo = tvAccountAndSecurityDeleteAccountInfo;
    this.tvAccountAndSecurityPhoneNumber = tvAccountAndSecurityPhoneNumber;
    this.tvAccountAndSecurityUnsubscribeAccountInfo = tvAccountAndSecurityUnsubscribeAccountInfo;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewAccountAndSecurityBottomDivider = viewAccountAndSecurityBottomDivider;
    this.viewAccountAndSecurityTopDivider = viewAccountAndSecurityTopDivider;
  }

  /**
   * Inflates the layout and, when attachToRoot is true, adds it to root, using the default binding
   * component.
   */
  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through to inflateInternal together with this layout's
   * resource id.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.activity_account_and_security, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountAndSecurityBinding>inflateInternal(inflater, R.layout.activity_account_and_security, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, for example one set with
   * setContentView, rather than inflating a new one.
   */
  public static ActivityAccountAndSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountAndSecurityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id given to bind is this class's own layout.
    return (ActivityAccountAndSecurityBinding)bind(component, view, R.layout.activity_account_and_security);
  }
}
