/*
 * Abstract binding type for a row layout that holds a ZhiJiangSearchItemItemModel and exposes an
 * image view and a title TextView. Static inflate and bind factories resolve
 * qb_zhi_jiang_search_item_item_layout through ViewDataBinding, leaving setViewModel and the view
 * updates to a subclass, so any mapping from the model to these views lives there.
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

public abstract class QbZhiJiangSearchItemItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both view fields are final and assigned once by the constructor from views supplied by the
     * subclass.
     */
    @NonNull
    public final AppCompatImageView ivDishes;
    @NonNull
    public final TextView title;
  
    @Bindable
    protected com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemItemModel mViewModel;
    protected QbZhiJiangSearchItemItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivDishes, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDishes = ivDishes;
        this.title = title;
    }
      public abstract void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemItemModel viewModel);
    public com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemItemModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static QbZhiJiangSearchItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot chooses whether the new view joins root or root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbZhiJiangSearchItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (QbZhiJiangSearchItemItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_zhi_jiang_search_item_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static QbZhiJiangSearchItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbZhiJiangSearchItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the root view.
        return (QbZhiJiangSearchItemItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_zhi_jiang_search_item_item_layout, null, false, component);
    }
    public static QbZhiJiangSearchItemItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbZhiJiangSearchItemItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from this layout.
        return (QbZhiJiangSearchItemItemLayoutBinding)bind(component, view, com.evvotia.cheftalk.R.layout.qb_zhi_jiang_search_item_item_layout);
    }
}
