/*
 * Gives typed access to the qb_zhi_jiang_item_item_layout layout, exposing its ivDishes image and
 * title views and the bound ZhiJiangItemItemModel. A concrete subclass supplies setViewModel and
 * fills the views. The static inflate and bind overloads fetch the default component when none is
 * given and pass R.layout.qb_zhi_jiang_item_item_layout to ViewDataBinding, which builds the
 * matching binding.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemItemModel;

public abstract class QbZhiJiangItemItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivDishes;

    @NonNull
    public final TextView title;

    /**
     * Last model given to setViewModel; null until one is set.
     */
    @Bindable
    protected ZhiJiangItemItemModel mViewModel;

    /**
     * Only views with public fields arrive here; the subclass keeps the root and the subtitle text
     * view privately.
     */
    protected QbZhiJiangItemItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivDishes, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDishes = ivDishes;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable ZhiJiangItemItemModel viewModel);

    @Nullable
    public ZhiJiangItemItemModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbZhiJiangItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QbZhiJiangItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<QbZhiJiangItemItemLayoutBinding>inflateInternal(inflater, R.layout.qb_zhi_jiang_item_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static QbZhiJiangItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QbZhiJiangItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the result is not attached anywhere.
        return ViewDataBinding.<QbZhiJiangItemItemLayoutBinding>inflateInternal(inflater, R.layout.qb_zhi_jiang_item_item_layout, null, false, component);
    }

    @NonNull
    public static QbZhiJiangItemItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbZhiJiangItemItemLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from qb_zhi_jiang_item_item_layout.
        return (QbZhiJiangItemItemLayoutBinding)bind(component, view, R.layout.qb_zhi_jiang_item_item_layout);
    }
}
