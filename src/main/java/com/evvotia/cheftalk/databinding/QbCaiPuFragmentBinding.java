/*
 * Typed view holder for the qb_cai_pu_fragment layout, exposing its RecyclerView and the
 * SmartRefreshLayout named refreshTabDiscoverFragment and carrying a CaiPuViewModel variable.
 * Callers obtain an instance through inflate or bind and then set the model.
 * QbCaiPuFragmentBindingImpl supplies the concrete constructor call and the logic that pushes
 * model values into these two views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.CaiPuViewModel;

public abstract class QbCaiPuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshTabDiscoverFragment;

  @Bindable
  protected CaiPuViewModel mViewModel;

  /**
   * QbCaiPuFragmentBindingImpl passes 2 here for _localFieldCount, one slot each for the observed
   * items list and the observed refresh status.
   */
  protected QbCaiPuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshTabDiscoverFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshTabDiscoverFragment = refreshTabDiscoverFragment;
  }

  /**
   * In QbCaiPuFragmentBindingImpl this stores the model, marks it dirty and schedules a rebind
   * rather than updating views immediately.
   */
  public abstract void setViewModel(@Nullable CaiPuViewModel viewModel);

  @Nullable
  public CaiPuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbCaiPuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbCaiPuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbCaiPuFragmentBinding>inflateInternal(inflater, R.layout.qb_cai_pu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QbCaiPuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbCaiPuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument path with no parent and no attaching, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<QbCaiPuFragmentBinding>inflateInternal(inflater, R.layout.qb_cai_pu_fragment, null, false, component);
  }

  @NonNull
  public static QbCaiPuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbCaiPuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type for the layout id.
    return (QbCaiPuFragmentBinding)bind(component, view, R.layout.qb_cai_pu_fragment);
  }
}
