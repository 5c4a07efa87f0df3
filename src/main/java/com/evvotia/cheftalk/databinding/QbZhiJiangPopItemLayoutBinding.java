/*
 * Abstract binding type for a selectable popup tag row: it exposes the btContent TextView, holds
 * the ZhiJiangPopItemModel and provides inflate and bind factories for
 * qb_zhi_jiang_pop_item_layout. A subclass implements setViewModel and writes the model into
 * btContent, while callers outside the binding can reach the TextView directly through the public
 * field.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public abstract class QbZhiJiangPopItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Final and set once in the constructor from the view the subclass took from the layout.
     */
    @NonNull
    public final TextView btContent;
  
    @Bindable
    protected com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel mViewModel;
    protected QbZhiJiangPopItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btContent = btContent;
    }
      public abstract void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel viewModel);
    public com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static QbZhiJiangPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; when attachToRoot is false, root is used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbZhiJiangPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (QbZhiJiangPopItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_zhi_jiang_pop_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static QbZhiJiangPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbZhiJiangPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller adds the returned root view to a container.
        return (QbZhiJiangPopItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_zhi_jiang_pop_item_layout, null, false, component);
    }
    public static QbZhiJiangPopItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbZhiJiangPopItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout.
        return (QbZhiJiangPopItemLayoutBinding)bind(component, view, com.evvotia.cheftalk.R.layout.qb_zhi_jiang_pop_item_layout);
    }
}
