/*
 * Declares the base binding for an order detail item layout with one exposed text view, toDemo,
 * plus a view model slot that a subclass fills. The static inflate methods create the view from
 * that layout, and the bind methods attach to an existing view. In both cases the subclass
 * constructor sets toDemo.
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

public abstract class QbYouLiaoOrderDetailItem3Binding extends ViewDataBinding {
    @NonNull
    public final TextView toDemo;
    /**
     * Holds the current view model, which is null until setViewModel runs. The subclass writes it
     * and getViewModel returns it.
     */
    @Bindable
    protected com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem3 mViewModel;

    /**
     * Receives toDemo after the subclass has mapped it, along with the count of observed fields
     * for the base class.
     */
    protected QbYouLiaoOrderDetailItem3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView toDemo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toDemo = toDemo;
    }

    public abstract void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem3 viewModel);

    @Nullable
    public com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem3 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbYouLiaoOrderDetailItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbYouLiaoOrderDetailItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbYouLiaoOrderDetailItem3Binding>inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_you_liao_order_detail_item_3, root, attachToRoot, component);
    }
    @NonNull
    public static QbYouLiaoOrderDetailItem3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbYouLiaoOrderDetailItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<QbYouLiaoOrderDetailItem3Binding>inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_you_liao_order_detail_item_3, null, false, component);
    }
    @NonNull
    public static QbYouLiaoOrderDetailItem3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbYouLiaoOrderDetailItem3Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against this layout id and casts the result to this type.
        return (QbYouLiaoOrderDetailItem3Binding) bind(component, view, com.evvotia.cheftalk.R.layout.qb_you_liao_order_detail_item_3);
    }
}
