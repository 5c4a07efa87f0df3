/*
 * Abstract binding for the page-video layout that exposes its refresh layout and its recycler view
 * and holds the bindable view model. Its static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil with R.layout.qb_activity_page_video, and the concrete
 * binding returned supplies setViewModel.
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
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoViewModel;

public abstract class QbActivityPageVideoBinding extends ViewDataBinding {

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView view1;

    /**
     * Set only through the subclass's setViewModel; it may be null until a view model is bound.
     */
    @Bindable
    protected PageVideoViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding may register.
     */
    protected QbActivityPageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout,
        androidx.recyclerview.widget.RecyclerView view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.view1 = view1;
    }

    public abstract void setViewModel(@Nullable PageVideoViewModel viewModel);

    @Nullable
    public PageVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload taking a component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QbActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbActivityPageVideoBinding>inflateInternal(inflater, R.layout.qb_activity_page_video, root, attachToRoot, component);
    }

    @NonNull
    public static QbActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QbActivityPageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachment is off, so the caller must add the returned root view to
        // a parent.
        return ViewDataBinding.<QbActivityPageVideoBinding>inflateInternal(inflater, R.layout.qb_activity_page_video, null, false, component);
    }

    /**
     * Binds an already inflated view, which must come from this layout, instead of inflating a new
     * one.
     */
    public static QbActivityPageVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbActivityPageVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (QbActivityPageVideoBinding)bind(component, view, R.layout.qb_activity_page_video);
    }
}
