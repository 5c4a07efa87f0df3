/*
 * Declares the binding contract for qb_item_tencent_map_poi: a ConstraintLayout root exposed as
 * poiRootView, two LinearLayouts exposed as view1 and view2, and an
 * ItemTopDrawableTextBottomTextModel as the view model. The view fields are final and are set once
 * by the subclass constructor from the mapped views. Each static inflate or bind overload without
 * a component argument forwards with DataBindingUtil.getDefaultComponent(), so every factory path
 * ends in inflateInternal or bind with this layout id. A subclass implements setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.view.global.ItemTopDrawableTextBottomTextModel;

public abstract class QbItemTencentMapPoiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout poiRootView;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @Bindable
  protected ItemTopDrawableTextBottomTextModel mViewModel;

  protected QbItemTencentMapPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout poiRootView, LinearLayout view1, LinearLayout view2) {
    // The base class receives the component, root and local field count, and this class then
    // stores the three views passed in.
    super(_bindingComponent, _root, _localFieldCount);
    this.poiRootView = poiRootView;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable ItemTopDrawableTextBottomTextModel viewModel);

  @Nullable
  public ItemTopDrawableTextBottomTextModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemTencentMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemTencentMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way, root supplies its
    // layout parameters.
    return ViewDataBinding.<QbItemTencentMapPoiBinding>inflateInternal(inflater, R.layout.qb_item_tencent_map_poi, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemTencentMapPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemTencentMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view.
    return ViewDataBinding.<QbItemTencentMapPoiBinding>inflateInternal(inflater, R.layout.qb_item_tencent_map_poi, null, false, component);
  }

  @NonNull
  public static QbItemTencentMapPoiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemTencentMapPoiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from qb_item_tencent_map_poi.
    return (QbItemTencentMapPoiBinding)bind(component, view, R.layout.qb_item_tencent_map_poi);
  }
}
