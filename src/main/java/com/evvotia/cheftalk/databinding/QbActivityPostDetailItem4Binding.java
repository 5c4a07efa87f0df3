/*
 * Data-binding holder for the qb_activity_post_detail_item4 layout, giving direct access to its
 * title and content TextViews. Inflate overloads either attach to a given parent or build a
 * detached tree, and bind wraps a view that already exists. The component-free versions supply
 * DataBindingUtil's default component before delegating.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public abstract class QbActivityPostDetailItem4Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostTitle;

  /**
   * Takes the two text views already located in the root and keeps them as final fields after the
   * base setup.
   */
  protected QbActivityPostDetailItem4Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPostContent, TextView tvPostTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPostContent = tvPostContent;
    this.tvPostTitle = tvPostTitle;
  }

  @NonNull
  public static QbActivityPostDetailItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates qb_activity_post_detail_item4 under root, attaching the result only when
    // attachToRoot is true.
    return ViewDataBinding.<QbActivityPostDetailItem4Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item4, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityPostDetailItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned tree is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<QbActivityPostDetailItem4Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item4, null, false, component);
  }

  public static QbActivityPostDetailItem4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityPostDetailItem4Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes view was inflated from qb_activity_post_detail_item4, since the cast fails for a
    // binding of another layout.
    return (QbActivityPostDetailItem4Binding)bind(component, view, R.layout.qb_activity_post_detail_item4);
  }
}
