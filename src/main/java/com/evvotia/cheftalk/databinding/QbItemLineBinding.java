/*
 * Abstract binding for the qb_item_line layout that holds one ItemLineModel view model. The static
 * inflate and bind methods obtain the concrete binding from ViewDataBinding for
 * R.layout.qb_item_line; the overloads without a component use DataBindingUtil's default
 * component.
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
import com.evvotia.cheftalk.activity.qb.view.global.ItemLineModel;

public abstract class QbItemLineBinding extends ViewDataBinding {
    /**
     * Written only through setViewModel in the implementation, which also schedules a rebind;
     * callers read it with getViewModel.
     */
    @Bindable
    protected ItemLineModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * QbItemLineBindingImpl passes 0.
     */
    protected QbItemLineBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable ItemLineModel viewModel);
    @Nullable
    public ItemLineModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null only
        // when attachToRoot is false, as in the overload below.
        return (QbItemLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_item_line, root, attachToRoot, component);
    }
    @NonNull
    public static QbItemLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return (QbItemLineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_item_line, null, false, component);
    }
    @NonNull
    public static QbItemLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemLineBinding bind(@NonNull View view, @Nullable Object component) {
        return (QbItemLineBinding)bind(component, view, R.layout.qb_item_line);
    }
}
