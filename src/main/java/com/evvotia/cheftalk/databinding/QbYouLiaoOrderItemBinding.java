/*
 * Gives typed access to the qb_you_liao_order_item layout. It holds final references to ten of the
 * layout's views plus the bound QbYouLiaoOrderItem, and leaves the writing of values into those
 * views to a concrete subclass through the abstract setViewModel. The static inflate and bind
 * methods are the entry points. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which passes
 * R.layout.qb_you_liao_order_item to ViewDataBinding so the matching concrete binding is built.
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

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderItem;

public abstract class QbYouLiaoOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView qbOrderButton;

    @NonNull
    public final ConstraintLayout qbOrderRoot;

    @NonNull
    public final AppCompatImageView view1;

    @NonNull
    public final TextView view2;

    @NonNull
    public final TextView view3;

    @NonNull
    public final TextView view4;

    @NonNull
    public final View view5;

    @NonNull
    public final TextView view6;

    @NonNull
    public final AppCompatImageView view7;

    @NonNull
    public final TextView view8;

    /**
     * Current item shown by the views; the subclass assigns it in setViewModel, and it stays null
     * until a model is set or after null is passed.
     */
    @Bindable
    protected QbYouLiaoOrderItem mViewModel;

    /**
     * Receives views that the subclass has already located in the inflated tree and only stores
     * them; arguments are positional, so their order must match the subclass's call.
     */
    protected QbYouLiaoOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView qbOrderButton, ConstraintLayout qbOrderRoot, AppCompatImageView view1,
        TextView view2, TextView view3, TextView view4, View view5, TextView view6,
        AppCompatImageView view7, TextView view8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qbOrderButton = qbOrderButton;
        this.qbOrderRoot = qbOrderRoot;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind; setVariable with
     * variable id 1 also routes here.
     */
    public abstract void setViewModel(@Nullable QbYouLiaoOrderItem viewModel);

    @Nullable
    public QbYouLiaoOrderItem getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbYouLiaoOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QbYouLiaoOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<QbYouLiaoOrderItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_order_item, root, attachToRoot, component);
    }

    @NonNull
    public static QbYouLiaoOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QbYouLiaoOrderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the returned root view is detached.
        return ViewDataBinding.<QbYouLiaoOrderItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_order_item, null, false, component);
    }

    @NonNull
    public static QbYouLiaoOrderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbYouLiaoOrderItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from qb_you_liao_order_item.
        return (QbYouLiaoOrderItemBinding)bind(component, view, R.layout.qb_you_liao_order_item);
    }
}
