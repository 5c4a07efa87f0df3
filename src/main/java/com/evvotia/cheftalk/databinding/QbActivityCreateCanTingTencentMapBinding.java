/*
 * Declares the typed view handles and the TencentMapCreateCanTingViewModel slot for the
 * qb_activity_create_can_ting_tencent_map layout, plus static inflate and bind entry points. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout resource, and every
 * bind overload ends in ViewDataBinding.bind. The returned object is therefore a concrete subclass
 * that supplies setViewModel. The seven view fields are fixed at construction, while mViewModel is
 * written by that subclass and read through getViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.tencentMap.BackEditText;
import com.evvotia.cheftalk.activity.qb.module.tencentMap.TencentMapCreateCanTingViewModel;

public abstract class QbActivityCreateCanTingTencentMapBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView center;

  @NonNull
  public final MotionLayout constraintLayout5;

  @NonNull
  public final BackEditText editText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final RelativeLayout view1;

  @Bindable
  protected TencentMapCreateCanTingViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the base class's table
   * of observed-field listeners and must equal the number of slots the subclass registers.
   */
  protected QbActivityCreateCanTingTencentMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView center, MotionLayout constraintLayout5,
      BackEditText editText, Guideline guideline, RecyclerView recyclerView, FrameLayout toolbar,
      RelativeLayout view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.constraintLayout5 = constraintLayout5;
    this.editText = editText;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.view1 = view1;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TencentMapCreateCanTingViewModel viewModel);

  @Nullable
  public TencentMapCreateCanTingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component; root supplies layout params and, when attachToRoot is
   * true, also becomes the parent.
   */
  @NonNull
  public static QbActivityCreateCanTingTencentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbActivityCreateCanTingTencentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbActivityCreateCanTingTencentMapBinding>inflateInternal(inflater, R.layout.qb_activity_create_can_ting_tencent_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static QbActivityCreateCanTingTencentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbActivityCreateCanTingTencentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QbActivityCreateCanTingTencentMapBinding>inflateInternal(inflater, R.layout.qb_activity_create_can_ting_tencent_map, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from qb_activity_create_can_ting_tencent_map,
   * since the overload below binds against that layout id.
   */
  public static QbActivityCreateCanTingTencentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityCreateCanTingTencentMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QbActivityCreateCanTingTencentMapBinding)bind(component, view, R.layout.qb_activity_create_can_ting_tencent_map);
  }
}
