/*
 * Abstract binding for qb_item_ling_gan that exposes four views (item container, post image, title
 * and top view) and one ApiPageInspiredData view model. The constructor receives views the
 * implementation has already found and stores them in public final fields. The static inflate and
 * bind methods create the binding for R.layout.qb_item_ling_gan, using DataBindingUtil's default
 * component when none is given.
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
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData;

public abstract class QbItemLingGanBinding extends ViewDataBinding {
    /**
     * Root ConstraintLayout, slot 0 in the implementation, and the only view given a click
     * listener.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lingGanItem;
    /**
     * Shows the model's imageUrl with rounded corners through setImageUriCorner.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView postIcon;
    /**
     * Shows the model's text, in bold only when isAd equals 1.
     */
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Its visibility follows the model's observable isShowTop, which updates it without a new
     * setViewModel call.
     */
    @NonNull
    public final android.view.View vTop;
    @Bindable
    protected ApiPageInspiredData mViewModel;

    /**
     * QbItemLingGanBindingImpl passes these from binding slots 0, 2, 3 and 1 in that order, so the
     * parameter order does not match the slot numbers.
     */
    protected QbItemLingGanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout lingGanItem
        , androidx.appcompat.widget.AppCompatImageView postIcon
        , android.widget.TextView tvTitle
        , android.view.View vTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lingGanItem = lingGanItem;
        this.postIcon = postIcon;
        this.tvTitle = tvTitle;
        this.vTop = vTop;
    }
    public abstract void setViewModel(@Nullable ApiPageInspiredData viewModel);
    @Nullable
    public ApiPageInspiredData getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemLingGanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLingGanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (QbItemLingGanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_item_ling_gan, root, attachToRoot, component);
    }
    @NonNull
    public static QbItemLingGanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLingGanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach; the caller adds the root view.
        return (QbItemLingGanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_item_ling_gan, null, false, component);
    }
    @NonNull
    public static QbItemLingGanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLingGanBinding bind(@NonNull View view, @Nullable Object component) {
        return (QbItemLingGanBinding)bind(component, view, R.layout.qb_item_ling_gan);
    }
}
