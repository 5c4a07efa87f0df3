/*
 * Declares the binding for the qb_you_liao_framgent layout, exposing its root ConstraintLayout as
 * rootView. Its static factories either inflate that layout or bind an already inflated view. Each
 * overload without a component forwards to the one that takes DataBindingUtil's default component.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public abstract class QbYouLiaoFramgentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * _localFieldCount is handed to ViewDataBinding unchanged, and rootView must be the layout's
     * ConstraintLayout.
     */
    protected QbYouLiaoFramgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public static QbYouLiaoFramgentBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Equals the four-argument form with the default component; attachToRoot decides whether
        // the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoFramgentBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        return ViewDataBinding.<QbYouLiaoFramgentBinding>inflateInternal(inflater, R.layout.qb_you_liao_framgent, root, attachToRoot, component);
    }
    @NonNull
    public static QbYouLiaoFramgentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoFramgentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // No parent is given, so the view is inflated unattached and without parent layout params.
        return ViewDataBinding.<QbYouLiaoFramgentBinding>inflateInternal(inflater, R.layout.qb_you_liao_framgent, null, false, component);
    }
    public static QbYouLiaoFramgentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbYouLiaoFramgentBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The layout id lets ViewDataBinding choose the binding for this layout; the cast holds
        // only for a view inflated from qb_you_liao_framgent.
        return (QbYouLiaoFramgentBinding)bind(component, view, R.layout.qb_you_liao_framgent);
    }
}
