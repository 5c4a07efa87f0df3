/*
 * Declares the typed binding for the qb_item_web_view layout: static inflate and bind factories
 * that all resolve to that one layout id, plus a bindable ItemWebViewModel variable that
 * subclasses must accept through setViewModel. The factories without a component argument pass
 * DataBindingUtil's default component to their deprecated overloads.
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
import com.evvotia.cheftalk.activity.qb.view.global.ItemWebViewModel;

public abstract class QbItemWebViewBinding extends ViewDataBinding {
    /**
     * Inflates the layout into root, attaching it only when attachToRoot is true, using the
     * default binding component.
     */
    @NonNull
    
    public static QbItemWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Every inflate path ends here or in the no-parent overload below, both passing the fixed
     * layout id to inflateInternal.
     */
    @NonNull
    
    @Deprecated
    public static QbItemWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (QbItemWebViewBinding)ViewDataBinding.<QbItemWebViewBinding>inflateInternal(inflater, R.layout.qb_item_web_view, root, attachToRoot, component);
    }

    
    /**
     * Inflates without a parent and without attaching, so layout params from a container are not
     * applied.
     */
    @NonNull
    public static QbItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static QbItemWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (QbItemWebViewBinding)ViewDataBinding.<QbItemWebViewBinding>inflateInternal(inflater, R.layout.qb_item_web_view, null, false, component);
    }

    
    /**
     * Binds an already inflated view; it must come from qb_item_web_view for the cast to hold.
     */
    @NonNull
    public static QbItemWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static QbItemWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (QbItemWebViewBinding)bind(component, view, R.layout.qb_item_web_view);
    }

    /**
     * Holds the last model given to setViewModel; it is null until one is set.
     */
    @Bindable
    protected ItemWebViewModel mViewModel;

    /**
     * Takes no view references because this layout exposes no bound views beyond its root.
     */
    protected QbItemWebViewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    /**
     * Sets the given value for <code>ViewModel</code> field.
     *
     * @param ViewModel The new value to be set for <code>ViewModel</code>
     */
    public abstract void setViewModel(ItemWebViewModel ViewModel);
    /**
     * @return the ViewModel for the variable with name <code>ViewModel</code>,
     * or {@code null} if the variable is not set.
     */
    
    public ItemWebViewModel getViewModel() {
        return mViewModel;
    }
}
