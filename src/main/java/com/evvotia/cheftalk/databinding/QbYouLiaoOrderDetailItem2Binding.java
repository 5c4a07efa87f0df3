/*
 * Declares the view fields and factory methods for an order detail item layout with an image, a
 * name, and order number and date rows, and leaves the binding logic to a subclass. The static
 * inflate methods inflate that layout through ViewDataBinding, and the bind methods attach to a
 * view that is already inflated. Either path yields the subclass instance, whose constructor fills
 * these final fields. Callers then pass a view model to setViewModel, and getViewModel returns the
 * last one set.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class QbYouLiaoOrderDetailItem2Binding extends ViewDataBinding {
    @NonNull
    public final TextView view1;
    @NonNull
    public final AppCompatImageView view2;
    @NonNull
    public final TextView view3;
    @NonNull
    public final ConstraintLayout view4;
    @NonNull
    public final TextView view41;
    @NonNull
    public final TextView view42;
    @NonNull
    public final TextView view43;
    @NonNull
    public final ConstraintLayout view5;
    @NonNull
    public final TextView view51;
    @NonNull
    public final TextView view52;
    /**
     * Holds the current view model. It is protected so that the subclass setter can write it, and
     * it is null until a view model is set.
     */
    @Bindable
    protected com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem2 mViewModel;

    /**
     * Receives views that the subclass has already mapped. _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected QbYouLiaoOrderDetailItem2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView view1, AppCompatImageView view2, TextView view3, ConstraintLayout view4
        , TextView view41, TextView view42, TextView view43, ConstraintLayout view5
        , TextView view51, TextView view52
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view41 = view41;
        this.view42 = view42;
        this.view43 = view43;
        this.view5 = view5;
        this.view51 = view51;
        this.view52 = view52;
    }

    public abstract void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem2 viewModel);

    @Nullable
    public com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbYouLiaoOrderDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbYouLiaoOrderDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout under the given parent and lets ViewDataBinding build and return
        // the matching binding.
        return ViewDataBinding.<QbYouLiaoOrderDetailItem2Binding>inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_you_liao_order_detail_item_2, root, attachToRoot, component);
    }
    @NonNull
    public static QbYouLiaoOrderDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbYouLiaoOrderDetailItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<QbYouLiaoOrderDetailItem2Binding>inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_you_liao_order_detail_item_2, null, false, component);
    }
    @NonNull
    public static QbYouLiaoOrderDetailItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbYouLiaoOrderDetailItem2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view against this layout id and casts the result to this type.
        return (QbYouLiaoOrderDetailItem2Binding) bind(component, view, com.evvotia.cheftalk.R.layout.qb_you_liao_order_detail_item_2);
    }
}
