/*
 * Declares the view holder for the qb_activity_publish_question layout, exposing two image views
 * and an included layout but holding no data variables. Callers obtain it through inflate or bind
 * and drive the views themselves, since nothing here reads or writes data.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public abstract class QbActivityPublishQuestionBinding extends ViewDataBinding {
  public final AppCompatImageView haocaiImageView;

  /**
   * The included layout is exposed only as a plain View, so its children have to be looked up from
   * it rather than through a nested binding.
   */
  public final View includedLayout;

  public final AppCompatImageView jinghuaImageView;

  /**
   * Only stores the views located when the binding is created; the field count is handed to the
   * base class.
   */
  protected QbActivityPublishQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView haocaiImageView, View includedLayout,
      AppCompatImageView jinghuaImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.haocaiImageView = haocaiImageView;
    this.includedLayout = includedLayout;
    this.jinghuaImageView = jinghuaImageView;
  }

  @NonNull
  public static QbActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbActivityPublishQuestionBinding>inflateInternal(inflater, R.layout.qb_activity_publish_question, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPublishQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and no parent layout params
    // are applied.
    return ViewDataBinding.<QbActivityPublishQuestionBinding>inflateInternal(inflater, R.layout.qb_activity_publish_question, null, false, component);
  }

  public static QbActivityPublishQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityPublishQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from qb_activity_publish_question. The cast assumes the
    // binding found for it is of this type.
    return (QbActivityPublishQuestionBinding)bind(component, view, R.layout.qb_activity_publish_question);
  }
}
