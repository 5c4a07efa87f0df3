/*
 * Gives typed access to the views of the qb_demo_choose_layout layout, plus a DemosChooseViewModel
 * variable. The views include a clickRoot container, a Guideline and the view5 group with its text
 * and image children. Instances come from the static inflate or bind methods, which resolve the
 * layout resource and hand the located views to a concrete subclass through the protected
 * constructor. Callers then set the model with setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel;

public abstract class QbDemoChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout view5;

  @NonNull
  public final TextView view51;

  @NonNull
  public final TextView view52;

  @NonNull
  public final AppCompatTextView view53;

  @NonNull
  public final AppCompatImageView view54;

  @Bindable
  protected DemosChooseViewModel mViewModel;

  /**
   * The Guideline is stored like the visible views, so callers can reach it directly through this
   * binding.
   */
  protected QbDemoChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clickRoot, Guideline guideline, ConstraintLayout view5, TextView view51,
      TextView view52, AppCompatTextView view53, AppCompatImageView view54) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickRoot = clickRoot;
    this.guideline = guideline;
    this.view5 = view5;
    this.view51 = view51;
    this.view52 = view52;
    this.view53 = view53;
    this.view54 = view54;
  }

  /**
   * Implemented by the concrete binding; the signature accepts null.
   */
  public abstract void setViewModel(@Nullable DemosChooseViewModel viewModel);

  @Nullable
  public DemosChooseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbDemoChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, like the other overloads without a
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbDemoChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbDemoChooseLayoutBinding>inflateInternal(inflater, R.layout.qb_demo_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QbDemoChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbDemoChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<QbDemoChooseLayoutBinding>inflateInternal(inflater, R.layout.qb_demo_choose_layout, null, false, component);
  }

  @NonNull
  public static QbDemoChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbDemoChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type for this layout
    // id.
    return (QbDemoChooseLayoutBinding)bind(component, view, R.layout.qb_demo_choose_layout);
  }
}
