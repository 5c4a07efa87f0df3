/*
 * Declares the single video view field and the bindable model slot for layout
 * qb_item_cai_pu_ling_gan_video, plus static factories that inflate or bind it. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones.
 * Those pass the layout id to the framework and return the binding it creates. Assigning the model
 * and rebinding happen in the subclass through setViewModel.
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
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanVideo;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.ItemCaiPuLingGanVideoModel;

public abstract class QbItemCaiPuLingGanVideoBinding extends ViewDataBinding {
    /**
     * This is the only view this binding exposes. The subclass fills it from the single entry of
     * its lookup array.
     */
    @NonNull
    public final CaiPuLingGanVideo video;
    @Bindable
    protected ItemCaiPuLingGanVideoModel mViewModel;

    protected QbItemCaiPuLingGanVideoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CaiPuLingGanVideo video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.video = video;
    }

    public abstract void setViewModel(@Nullable ItemCaiPuLingGanVideoModel viewModel);

    @Nullable
    public ItemCaiPuLingGanVideoModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemCaiPuLingGanVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call and then passed on to the overload that
        // takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    @NonNull
    public static QbItemCaiPuLingGanVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbItemCaiPuLingGanVideoBinding>inflateInternal(inflater, R.layout.qb_item_cai_pu_ling_gan_video, root, attachToRoot, component);
    }

    @NonNull
    public static QbItemCaiPuLingGanVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    @NonNull
    public static QbItemCaiPuLingGanVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and no attachment, the video item is created detached and without
        // parent layout params.
        return ViewDataBinding.<QbItemCaiPuLingGanVideoBinding>inflateInternal(inflater, R.layout.qb_item_cai_pu_ling_gan_video, null, false, component);
    }

    @NonNull
    public static QbItemCaiPuLingGanVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent passed as Object
    @Deprecated
    public static QbItemCaiPuLingGanVideoBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from qb_item_cai_pu_ling_gan_video, so the binding found
        // for it has this type.
        return (QbItemCaiPuLingGanVideoBinding)bind(component, view, R.layout.qb_item_cai_pu_ling_gan_video);
    }
}
