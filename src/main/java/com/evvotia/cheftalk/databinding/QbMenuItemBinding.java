/*
 * Declares the five view fields and the view model slot for the qb_menu_item layout, along with
 * static factories that inflate that layout or bind a view that is already inflated. Each variant
 * without a component argument passes DataBindingUtil's default component and casts the base
 * result to this type. A concrete subclass fills the fields and implements setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class QbMenuItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuViewModel mViewModel;
    // views
    public final android.view.View guideView;
    public final android.widget.ImageView icon;
    public final android.widget.ImageView ivMenuPic;
    public final androidx.constraintlayout.widget.ConstraintLayout menuRoot;
    public final android.widget.TextView tvMenuTitle;

    protected QbMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View guideView
        , android.widget.ImageView icon
        , android.widget.ImageView ivMenuPic
        , androidx.constraintlayout.widget.ConstraintLayout menuRoot
        , android.widget.TextView tvMenuTitle
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideView = guideView;
        this.icon = icon;
        this.ivMenuPic = ivMenuPic;
        this.menuRoot = menuRoot;
        this.tvMenuTitle = tvMenuTitle;
    }


    // variable getters
    public com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuViewModel getViewModel() {
        // Returns whatever the subclass's setViewModel last stored, or null before any call.
        return mViewModel;
    }
    // setters
    public abstract void setViewModel(com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuViewModel ViewModel);

    // Methods
    public static com.evvotia.cheftalk.databinding.QbMenuItemBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evvotia.cheftalk.databinding.QbMenuItemBinding inflate(android.view.LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (com.evvotia.cheftalk.databinding.QbMenuItemBinding)inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_menu_item, root, attachToRoot, _bindingComponent);
    }
    public static com.evvotia.cheftalk.databinding.QbMenuItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evvotia.cheftalk.databinding.QbMenuItemBinding inflate(android.view.LayoutInflater inflater, Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return (com.evvotia.cheftalk.databinding.QbMenuItemBinding)inflateInternal(inflater, com.evvotia.cheftalk.R.layout.qb_menu_item, null, false, _bindingComponent);
    }
    public static com.evvotia.cheftalk.databinding.QbMenuItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evvotia.cheftalk.databinding.QbMenuItemBinding bind(View view, Object _bindingComponent) {
        // The layout id tells the base class which binding to build for the view, and the result
        // is cast to this type.
        return (com.evvotia.cheftalk.databinding.QbMenuItemBinding)bind(_bindingComponent, view, com.evvotia.cheftalk.R.layout.qb_menu_item);
    }
}
