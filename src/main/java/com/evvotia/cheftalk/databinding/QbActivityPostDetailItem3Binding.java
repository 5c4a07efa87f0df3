/*
 * Data-binding holder for the qb_activity_post_detail_item3 layout, whose only exposed view is a
 * SampleCoverVideo. Every inflate and bind overload ends in ViewDataBinding with this layout id.
 * The ones without a component fill in DataBindingUtil's default component first.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.video.SampleCoverVideo;

public abstract class QbActivityPostDetailItem3Binding extends ViewDataBinding {
  @NonNull
  public final SampleCoverVideo video;

  /**
   * Stores the video view found in the root after the base class has recorded the root and the
   * local field count.
   */
  protected QbActivityPostDetailItem3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, SampleCoverVideo video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.video = video;
  }

  @NonNull
  public static QbActivityPostDetailItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only sized against it.
    return ViewDataBinding.<QbActivityPostDetailItem3Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item3, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityPostDetailItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and has no parent layout params until a caller adds
    // it somewhere.
    return ViewDataBinding.<QbActivityPostDetailItem3Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item3, null, false, component);
  }

  public static QbActivityPostDetailItem3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityPostDetailItem3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to come from qb_activity_post_detail_item3 for this cast to hold.
    return (QbActivityPostDetailItem3Binding)bind(component, view, R.layout.qb_activity_post_detail_item3);
  }
}
