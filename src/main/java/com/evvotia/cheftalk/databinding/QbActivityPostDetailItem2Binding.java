/*
 * Data-binding holder for the qb_activity_post_detail_item2 layout, exposing its Banner and count
 * TextView as final fields. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those ask ViewDataBinding to
 * inflate or bind against this one layout id.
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

import com.qfxl.view.banner.Banner;
import com.evvotia.cheftalk.R;

public abstract class QbActivityPostDetailItem2Binding extends ViewDataBinding {
  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final TextView tvCount;

  /**
   * Receives views already found in the root and keeps them, handing the local field count to
   * ViewDataBinding unchanged.
   */
  protected QbActivityPostDetailItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner imgBanner, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
    this.tvCount = tvCount;
  }

  @NonNull
  public static QbActivityPostDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with true the inflated layout is added to root.
    return ViewDataBinding.<QbActivityPostDetailItem2Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item2, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityPostDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the views are neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<QbActivityPostDetailItem2Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item2, null, false, component);
  }

  public static QbActivityPostDetailItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityPostDetailItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from qb_activity_post_detail_item2, whose id is passed so the
    // binding matches that layout.
    return (QbActivityPostDetailItem2Binding)bind(component, view, R.layout.qb_activity_post_detail_item2);
  }
}
