/*
 * Abstract binding for the qb_demo_tip_text_layout layout that holds a QbDemoTipTextViewModel,
 * leaving setViewModel to the concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the shorter forms supply
 * DataBindingUtil's default component.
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
import com.evvotia.cheftalk.activity.qb.module.demo.items.QbDemoTipTextViewModel;

public abstract class QbDemoTipTextLayoutBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setViewModel and returned by getViewModel; null until a model is set.
   */
  @Bindable
  protected QbDemoTipTextViewModel mViewModel;

  protected QbDemoTipTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QbDemoTipTextViewModel viewModel);

  @Nullable
  public QbDemoTipTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbDemoTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDemoTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbDemoTipTextLayoutBinding>inflateInternal(inflater, R.layout.qb_demo_tip_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QbDemoTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDemoTipTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated unattached.
    return ViewDataBinding.<QbDemoTipTextLayoutBinding>inflateInternal(inflater, R.layout.qb_demo_tip_text_layout, null, false, component);
  }

  public static QbDemoTipTextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDemoTipTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a qb_demo_tip_text_layout layout.
    return (QbDemoTipTextLayoutBinding)bind(component, view, R.layout.qb_demo_tip_text_layout);
  }
}
