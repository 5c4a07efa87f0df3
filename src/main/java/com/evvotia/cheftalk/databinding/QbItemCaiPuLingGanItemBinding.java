/*
 * Declares the four view fields and the bindable model slot for layout
 * qb_item_cai_pu_ling_gan_item, plus static factories that inflate or bind that layout. Each
 * overload without a component fetches DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one. That overload hands the layout id to the framework and
 * returns the concrete binding it creates. setViewModel is abstract: the subclass assigns the
 * model and triggers the rebind.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.RelatedContent;

public abstract class QbItemCaiPuLingGanItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout caiPuLingGanItem;
    @NonNull
    public final AppCompatImageView postIcon;
    @NonNull
    public final AppCompatImageView qbMingChuIcon;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected RelatedContent mViewModel;

    protected QbItemCaiPuLingGanItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout caiPuLingGanItem, AppCompatImageView postIcon,
        AppCompatImageView qbMingChuIcon, TextView tvTitle) {
        // The four views are assigned once from what the subclass looked up. The fields are final,
        // so a binding never switches to other views.
        super(_bindingComponent, _root, _localFieldCount);
        this.caiPuLingGanItem = caiPuLingGanItem;
        this.postIcon = postIcon;
        this.qbMingChuIcon = qbMingChuIcon;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable RelatedContent viewModel);

    @Nullable
    public RelatedContent getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemCaiPuLingGanItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params. When it is true, the
        // inflated item is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    @NonNull
    public static QbItemCaiPuLingGanItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding registered for this layout id. The type argument
        // only fixes the declared return type.
        return ViewDataBinding.<QbItemCaiPuLingGanItemBinding>inflateInternal(inflater, R.layout.qb_item_cai_pu_ling_gan_item, root, attachToRoot, component);
    }

    @NonNull
    public static QbItemCaiPuLingGanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    @NonNull
    public static QbItemCaiPuLingGanItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attach set to false gives a detached item with no parent layout params.
        return ViewDataBinding.<QbItemCaiPuLingGanItemBinding>inflateInternal(inflater, R.layout.qb_item_cai_pu_ling_gan_item, null, false, component);
    }

    @NonNull
    public static QbItemCaiPuLingGanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    public static QbItemCaiPuLingGanItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from qb_item_cai_pu_ling_gan_item, so the binding
        // found for it has this type.
        return (QbItemCaiPuLingGanItemBinding)bind(component, view, R.layout.qb_item_cai_pu_ling_gan_item);
    }
}
