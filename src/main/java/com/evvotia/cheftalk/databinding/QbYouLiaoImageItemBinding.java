/*
 * Declares the binding for the qb_you_liao_image_item layout, with one ImageView, userIcon1, and a
 * YouLiaoImageGridItemModel variable held in mViewModel. Subclasses implement setViewModel and do
 * the actual binding. The static inflate and bind methods create the binding from this layout,
 * using DataBindingUtil's default component when none is given.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoImageGridItemModel;

public abstract class QbYouLiaoImageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView userIcon1;
    @Bindable
    protected YouLiaoImageGridItemModel mViewModel;

    protected QbYouLiaoImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView userIcon1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userIcon1 = userIcon1;
    }

    /**
     * Implementations store the model and schedule a rebind rather than touching the view at once.
     */
    public abstract void setViewModel(@Nullable YouLiaoImageGridItemModel viewModel);

    @Nullable
    public YouLiaoImageGridItemModel getViewModel() {
        // Returns the model last passed to setViewModel, which may be null.
        return mViewModel;
    }

    public static QbYouLiaoImageItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoImageItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        return ViewDataBinding.<QbYouLiaoImageItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_image_item, root, attachToRoot, component);
    }
    @NonNull
    public static QbYouLiaoImageItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoImageItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Passes a null parent and false, so the returned view is unattached.
        return ViewDataBinding.<QbYouLiaoImageItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_image_item, null, false, component);
    }
    public static QbYouLiaoImageItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbYouLiaoImageItemBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast holds only when the view was inflated from qb_you_liao_image_item.
        return (QbYouLiaoImageItemBinding)bind(component, view, R.layout.qb_you_liao_image_item);
    }
}
