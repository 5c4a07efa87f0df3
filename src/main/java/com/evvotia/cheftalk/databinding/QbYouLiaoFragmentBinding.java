/*
 * Holds typed references to the empty-state view, the RecyclerView and the SmartRefreshLayout of
 * the qb_you_liao_fragment layout, plus a slot for a QbYouLiaoOrderFragmentViewModel. Static
 * inflate and bind methods create or wrap that layout; the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setViewModel and the binding logic,
 * and the view fields are final and set once in the constructor.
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
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderFragmentViewModel;

public abstract class QbYouLiaoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected QbYouLiaoOrderFragmentViewModel mViewModel;

  protected QbYouLiaoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoOrderFragmentViewModel viewModel);

  @Nullable
  public QbYouLiaoOrderFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for layout params; attachToRoot decides whether the view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbYouLiaoFragmentBinding>inflateInternal(inflater, R.layout.qb_you_liao_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<QbYouLiaoFragmentBinding>inflateInternal(inflater, R.layout.qb_you_liao_fragment, null, false, component);
  }

  public static QbYouLiaoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of qb_you_liao_fragment for the cast to this type to succeed.
    return (QbYouLiaoFragmentBinding)bind(component, view, R.layout.qb_you_liao_fragment);
  }
}
