/*
 * Holds the close ImageView and the improve TextView of layout qb_item_complete_info_tip, plus a
 * bindable ItemCompleteInfoTipModel slot and static factories. The overloads without a component
 * look up DataBindingUtil's default and delegate to the deprecated ones. Those give the layout id
 * to the framework and return the binding it builds for that layout. setViewModel is abstract, so
 * the concrete subclass decides how the model reaches the two views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel;

public abstract class QbItemCompleteInfoTipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemCompleteInfoTipClose;
    @NonNull
    public final TextView itemCompleteInfoTipImprove;
    @Bindable
    protected ItemCompleteInfoTipModel mViewModel;

    protected QbItemCompleteInfoTipBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView itemCompleteInfoTipClose,
        TextView itemCompleteInfoTipImprove) {
        // The two view references are set once here from the subclass's lookup. They are final and
        // stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCompleteInfoTipClose = itemCompleteInfoTipClose;
        this.itemCompleteInfoTipImprove = itemCompleteInfoTipImprove;
    }

    public abstract void setViewModel(@Nullable ItemCompleteInfoTipModel viewModel);

    @Nullable
    public ItemCompleteInfoTipModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemCompleteInfoTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params, and when attachToRoot is true it also receives the inflated
        // tip view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    @NonNull
    public static QbItemCompleteInfoTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbItemCompleteInfoTipBinding>inflateInternal(inflater, R.layout.qb_item_complete_info_tip, root, attachToRoot, component);
    }

    @NonNull
    public static QbItemCompleteInfoTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    @NonNull
    public static QbItemCompleteInfoTipBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false, so the tip view is built detached.
        return ViewDataBinding.<QbItemCompleteInfoTipBinding>inflateInternal(inflater, R.layout.qb_item_complete_info_tip, null, false, component);
    }

    @NonNull
    public static QbItemCompleteInfoTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    public static QbItemCompleteInfoTipBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view was inflated from qb_item_complete_info_tip, so the
        // binding found for it has this type.
        return (QbItemCompleteInfoTipBinding)bind(component, view, R.layout.qb_item_complete_info_tip);
    }
}
