/*
 * Abstract binding type for a popup header row: it holds the ZhiJiangPopHeadItemModel and offers
 * inflate and bind factories, while a subclass supplies setViewModel and the actual view updates.
 * Every factory reduces to ViewDataBinding.inflateInternal or bind with the
 * qb_zhi_jiang_pop_head_item_layout resource, so the returned object is whatever binding the
 * library maps to that layout.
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

public abstract class QbZhiJiangPopHeadItemLayoutBinding extends androidx.databinding.ViewDataBinding {
  
    @Bindable
    protected com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopHeadItemModel mViewModel;
    protected QbZhiJiangPopHeadItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Passes the observable local field count straight to ViewDataBinding; no views are kept
        // at this level.
        super(_bindingComponent, _root, _localFieldCount);
    }
      public abstract void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopHeadItemModel viewModel);
    public com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopHeadItemModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static QbZhiJiangPopHeadItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated view is
        // added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbZhiJiangPopHeadItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (QbZhiJiangPopHeadItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_zhi_jiang_pop_head_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static QbZhiJiangPopHeadItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbZhiJiangPopHeadItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (QbZhiJiangPopHeadItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_zhi_jiang_pop_head_item_layout, null, false, component);
    }
    public static QbZhiJiangPopHeadItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbZhiJiangPopHeadItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated elsewhere; the cast holds only when that view came from
        // qb_zhi_jiang_pop_head_item_layout.
        return (QbZhiJiangPopHeadItemLayoutBinding)bind(component, view, com.evvotia.cheftalk.R.layout.qb_zhi_jiang_pop_head_item_layout);
    }
}
