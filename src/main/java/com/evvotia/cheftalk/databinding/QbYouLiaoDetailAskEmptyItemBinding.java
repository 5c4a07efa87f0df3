/*
 * Wraps the views of the `qb_you_liao_detail_ask_empty_item` layout and holds a
 * `QbYouLiaoDetailAskEmptyItem` as its bindable model. The static `inflate` and `bind` overloads
 * all resolve to that layout id. Those without a component argument pass
 * `DataBindingUtil.getDefaultComponent()`. The subclass supplies the view mapping and click
 * handling.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailAskEmptyItem;

public abstract class QbYouLiaoDetailAskEmptyItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout askLayout;

  @NonNull
  public final TextView view11;

  @NonNull
  public final LinearLayout view2;

  /**
   * Set only through the subclass's `setViewModel`; `getViewModel` returns null until then.
   */
  @Bindable
  protected QbYouLiaoDetailAskEmptyItem mViewModel;

  /**
   * The subclass passes the root `askLayout`, the text view and the clickable `view2` in this
   * order from its mapped bindings array.
   */
  protected QbYouLiaoDetailAskEmptyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout askLayout, TextView view11, LinearLayout view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askLayout = askLayout;
    this.view11 = view11;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailAskEmptyItem viewModel);

  @Nullable
  public QbYouLiaoDetailAskEmptyItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailAskEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component so globally registered adapters still take part.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailAskEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides the binding class `inflateInternal` creates, which is why the cast
    // holds. With `attachToParent` false, the root is returned unattached.
    return (QbYouLiaoDetailAskEmptyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_you_liao_detail_ask_empty_item, parent, attachToParent, component);
  }

  @NonNull
  public static QbYouLiaoDetailAskEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailAskEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and lacks parent-derived layout
    // params.
    return (QbYouLiaoDetailAskEmptyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_you_liao_detail_ask_empty_item, null, false, component);
  }

  public static QbYouLiaoDetailAskEmptyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailAskEmptyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout; a view from any other layout gives a binding
    // the cast rejects.
    return (QbYouLiaoDetailAskEmptyItemBinding)bind(component, view, R.layout.qb_you_liao_detail_ask_empty_item);
  }
}
