/*
 * Declares the binding for the qb_you_liao_image_item_item layout, with one ImageView, userIcon1,
 * and a YouLiaoImageGridItemModel variable in mViewModel. The concrete subclass implements
 * setViewModel and performs the binding. The static factories inflate this layout or bind an
 * existing view, using DataBindingUtil's default component when none is supplied.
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

public abstract class QbYouLiaoImageItemItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView userIcon1;
    @Bindable
    protected YouLiaoImageGridItemModel mViewModel;

    protected QbYouLiaoImageItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView userIcon1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userIcon1 = userIcon1;
    }

    /**
     * An implementation records the model and requests a rebind instead of updating userIcon1
     * directly.
     */
    public abstract void setViewModel(@Nullable YouLiaoImageGridItemModel viewModel);

    @Nullable
    public YouLiaoImageGridItemModel getViewModel() {
        // Returns whatever was last set, null if setViewModel was never called or was given null.
        return mViewModel;
    }

    public static QbYouLiaoImageItemItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Forwards with the default component; attachToRoot controls whether the view joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoImageItemItemBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        return ViewDataBinding.<QbYouLiaoImageItemItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_image_item_item, root, attachToRoot, component);
    }
    @NonNull
    public static QbYouLiaoImageItemItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoImageItemItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // With a null parent and false, the view comes back detached.
        return ViewDataBinding.<QbYouLiaoImageItemItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_image_item_item, null, false, component);
    }
    public static QbYouLiaoImageItemItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbYouLiaoImageItemItemBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // Valid only for a view inflated from qb_you_liao_image_item_item, or the cast fails.
        return (QbYouLiaoImageItemItemBinding)bind(component, view, R.layout.qb_you_liao_image_item_item);
    }
}
