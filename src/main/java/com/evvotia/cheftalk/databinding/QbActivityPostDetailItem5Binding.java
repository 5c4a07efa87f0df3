/*
 * Data-binding holder for the qb_activity_post_detail_item5 layout, exposing four TextViews
 * labelled comment, favorite, share and thumb-up. Inflate creates the views from that layout,
 * either under a parent or detached. Bind attaches to views that already exist. Overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated variants that
 * take one.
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

public abstract class QbActivityPostDetailItem5Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvThumbUp;

  /**
   * Keeps each of the four text views handed in from the root, in the same order as the
   * parameters, after the base class records the root and field count.
   */
  protected QbActivityPostDetailItem5Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvComment, TextView tvFavorite, TextView tvShare,
      TextView tvThumbUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComment = tvComment;
    this.tvFavorite = tvFavorite;
    this.tvShare = tvShare;
    this.tvThumbUp = tvThumbUp;
  }

  @NonNull
  public static QbActivityPostDetailItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<QbActivityPostDetailItem5Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item5, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityPostDetailItem5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree without parent layout params.
    return ViewDataBinding.<QbActivityPostDetailItem5Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item5, null, false, component);
  }

  public static QbActivityPostDetailItem5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityPostDetailItem5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here ties the binding to qb_activity_post_detail_item5, so view must
    // come from that layout for the cast to succeed.
    return (QbActivityPostDetailItem5Binding)bind(component, view, R.layout.qb_activity_post_detail_item5);
  }
}
