/*
 * Holds typed references to the views of the demo_black_activity layout and provides the inflate
 * and bind entry points. ViewDataBinding creates the concrete subclass and passes the located
 * views into the protected constructor. It declares no view model or other variables, so it only
 * gives direct, typed access to the views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public abstract class DemoBlackActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView view5;

  @NonNull
  public final TextView view6;

  @NonNull
  public final AppCompatImageView view7;

  /**
   * Each argument goes into the public field of the same name; the order must match the subclass
   * call, where rootView comes from slot 0 of the mapped views and the rest from slots 1 to 10.
   */
  protected DemoBlackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout head, ImageButton ibLeft, ConstraintLayout rootView, TextView tvTitleName,
      TextView view1, TextView view2, View view3, TextView view4, TextView view5, TextView view6,
      AppCompatImageView view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.ibLeft = ibLeft;
    this.rootView = rootView;
    this.tvTitleName = tvTitleName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  /**
   * Uses DataBindingUtil's default component, null unless one was registered; attachToRoot decides
   * whether the inflated views are added to root.
   */
  @NonNull
  public static DemoBlackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoBlackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.demo_black_activity and builds the binding in one call through
    // inflateInternal.
    return ViewDataBinding.<DemoBlackActivityBinding>inflateInternal(inflater, R.layout.demo_black_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DemoBlackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoBlackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches getRoot() itself.
    return ViewDataBinding.<DemoBlackActivityBinding>inflateInternal(inflater, R.layout.demo_black_activity, null, false, component);
  }

  /**
   * For a view already inflated from demo_black_activity.
   */
  public static DemoBlackActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DemoBlackActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind picks the binding class, which is why the cast
    // to DemoBlackActivityBinding holds.
    return (DemoBlackActivityBinding)bind(component, view, R.layout.demo_black_activity);
  }
}
