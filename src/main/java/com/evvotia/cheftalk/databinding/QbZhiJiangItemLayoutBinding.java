/*
 * Gives typed access to the qb_zhi_jiang_item_layout layout, exposing its RecyclerView, the view
 * named space and a title, plus the bound ZhiJiangItemModel. Writing model values into these views
 * is left to a subclass through the abstract setViewModel. The static inflate and bind overloads
 * fetch the default component when none is passed and forward R.layout.qb_zhi_jiang_item_layout to
 * ViewDataBinding, which creates the matching concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemModel;

public abstract class QbZhiJiangItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View space;

    @NonNull
    public final TextView title;

    /**
     * Model last given to setViewModel; null until one is set.
     */
    @Bindable
    protected ZhiJiangItemModel mViewModel;

    /**
     * Stores views already located by the subclass; the order recyclerView, space, title is
     * positional and must match the subclass's call.
     */
    protected QbZhiJiangItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, View space, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.space = space;
        this.title = title;
    }

    /**
     * An implementation is expected to store the model and schedule a rebind, as the other item
     * bindings do.
     */
    public abstract void setViewModel(@Nullable ZhiJiangItemModel viewModel);

    @Nullable
    public ZhiJiangItemModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbZhiJiangItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QbZhiJiangItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<QbZhiJiangItemLayoutBinding>inflateInternal(inflater, R.layout.qb_zhi_jiang_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static QbZhiJiangItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QbZhiJiangItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the returned root view is detached.
        return ViewDataBinding.<QbZhiJiangItemLayoutBinding>inflateInternal(inflater, R.layout.qb_zhi_jiang_item_layout, null, false, component);
    }

    @NonNull
    public static QbZhiJiangItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbZhiJiangItemLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from qb_zhi_jiang_item_layout.
        return (QbZhiJiangItemLayoutBinding)bind(component, view, R.layout.qb_zhi_jiang_item_layout);
    }
}
