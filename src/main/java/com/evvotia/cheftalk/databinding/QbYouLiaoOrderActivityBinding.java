/*
 * Declares the binding for the qb_you_liao_order_activity layout, exposing six views from it: a
 * MagicIndicator, a LinearLayout named magicIndicatorLayout, a title TextView, a FrameLayout
 * toolbar, a plain View and a ViewPager. It declares no variables, so it only gives typed access
 * to these views. The static inflate and bind methods build it from that layout, using
 * DataBindingUtil's default component when none is supplied.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class QbYouLiaoOrderActivityBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final LinearLayout magicIndicatorLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final FrameLayout toolbar;
    @NonNull
    public final View view1;
    @NonNull
    public final ViewPager viewPger;

    /**
     * Each view argument is stored unchanged in its public final field, so the argument order must
     * match the field order used by the implementing subclass.
     */
    protected QbYouLiaoOrderActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MagicIndicator magicIndicator, LinearLayout magicIndicatorLayout,
            TextView titleTv, FrameLayout toolbar, View view1, ViewPager viewPger) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.magicIndicatorLayout = magicIndicatorLayout;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
        this.view1 = view1;
        this.viewPger = viewPger;
    }

    public static QbYouLiaoOrderActivityBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoOrderActivityBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // inflateInternal inflates qb_you_liao_order_activity and returns its binding typed as
        // this class.
        return ViewDataBinding.<QbYouLiaoOrderActivityBinding>inflateInternal(inflater, R.layout.qb_you_liao_order_activity, root, attachToRoot, component);
    }
    @NonNull
    public static QbYouLiaoOrderActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QbYouLiaoOrderActivityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Neither a parent nor attachment is used, so the view is returned detached and without
        // parent layout params.
        return ViewDataBinding.<QbYouLiaoOrderActivityBinding>inflateInternal(inflater, R.layout.qb_you_liao_order_activity, null, false, component);
    }
    public static QbYouLiaoOrderActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QbYouLiaoOrderActivityBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast holds only for a view that was inflated from qb_you_liao_order_activity.
        return (QbYouLiaoOrderActivityBinding)bind(component, view, R.layout.qb_you_liao_order_activity);
    }
}
