/*
 * Declares the binding for the qb_item_lin_gan_head layout, exposing its root ConstraintLayout,
 * close icon, improve text and two search RelativeLayouts as final fields, plus an ItemLinGanHead
 * model. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated component-taking forms. Those forms delegate to ViewDataBinding with
 * this layout id. setViewModel is left to the concrete subclass that performs the actual binding.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead;

public abstract class QbItemLinGanHeadBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout completeRootView;
    @NonNull
    public final ImageView itemCompleteInfoTipClose;
    @NonNull
    public final TextView itemCompleteInfoTipImprove;
    @NonNull
    public final RelativeLayout itemSearch;
    @NonNull
    public final RelativeLayout rlDiscoverFragmentSearchParent;
    @Bindable
    protected ItemLinGanHead mViewModel;
    /**
     * The view references are found by the concrete subclass from the inflated layout and passed
     * in, so this constructor only stores them.
     */
    protected QbItemLinGanHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout completeRootView
        , ImageView itemCompleteInfoTipClose
        , TextView itemCompleteInfoTipImprove
        , RelativeLayout itemSearch
        , RelativeLayout rlDiscoverFragmentSearchParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeRootView = completeRootView;
        this.itemCompleteInfoTipClose = itemCompleteInfoTipClose;
        this.itemCompleteInfoTipImprove = itemCompleteInfoTipImprove;
        this.itemSearch = itemSearch;
        this.rlDiscoverFragmentSearchParent = rlDiscoverFragmentSearchParent;
    }
    public abstract void setViewModel(@Nullable ItemLinGanHead viewModel);
    @Nullable
    public ItemLinGanHead getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static QbItemLinGanHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLinGanHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which generated binding inflateInternal creates. The root and
        // attachToRoot arguments behave as in LayoutInflater.inflate.
        return ViewDataBinding.<QbItemLinGanHeadBinding>inflateInternal(inflater, R.layout.qb_item_lin_gan_head, root, attachToRoot, component);
    }
    @NonNull
    public static QbItemLinGanHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLinGanHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attachToRoot, so the inflated view is left detached for
        // the caller to add.
        return ViewDataBinding.<QbItemLinGanHeadBinding>inflateInternal(inflater, R.layout.qb_item_lin_gan_head, null, false, component);
    }
    public static QbItemLinGanHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbItemLinGanHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast to this type. The view must come from the
        // qb_item_lin_gan_head layout for the cast to match.
        return (QbItemLinGanHeadBinding)bind(component, view, R.layout.qb_item_lin_gan_head);
    }
}
