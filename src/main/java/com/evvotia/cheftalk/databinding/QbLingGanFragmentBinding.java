/*
 * Declares the view fields and the view model slot for the qb_ling_gan_fragment layout, along with
 * static factories that inflate that layout or bind a view that is already inflated. Each variant
 * without a component argument passes DataBindingUtil's default component, then casts the result
 * of inflateInternal or bind to this type. A concrete subclass fills the fields through the
 * constructor and implements setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class QbLingGanFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanViewModel mViewModel;
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshTabDiscoverFragment;

    protected QbLingGanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshTabDiscoverFragment
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshTabDiscoverFragment = refreshTabDiscoverFragment;
    }


    // variable getters
    public com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanViewModel getViewModel() {
        // Returns whatever the subclass's setViewModel last stored, or null before any call.
        return mViewModel;
    }
    // setters
    public abstract void setViewModel(com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanViewModel ViewModel);

    // Methods
    public static com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding)inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_ling_gan_fragment, root, attachToRoot, _bindingComponent);
    }
    public static com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding inflate(android.view.LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding)inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_ling_gan_fragment, null, false, _bindingComponent);
    }
    public static com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding bind(View view, Object _bindingComponent) {
        // The layout id tells the base class which binding to build for the view, and the result
        // is cast to this type.
        return (com.evvotia.cheftalk.databinding.QbLingGanFragmentBinding)bind(_bindingComponent, view, com.evvotia.cheftalk.R.layout.qb_ling_gan_fragment);
    }
}
