/*
 * Abstract binding for qb_item_page_video that holds one view, a SampleCoverVideo, and has no view
 * model variable. The static inflate and bind methods obtain the concrete binding from
 * ViewDataBinding for R.layout.qb_item_page_video, using DataBindingUtil's default component when
 * none is given.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public abstract class QbItemPageVideoBinding extends ViewDataBinding {
    /**
     * There is no variable or setter here, so callers work with this video view directly.
     */
    @NonNull
    public final com.evvotia.cheftalk.activity.qb.module.video.SampleCoverVideo video;

    /**
     * The subclass passes in the video view it found in the inflated layout.
     */
    protected QbItemPageVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evvotia.cheftalk.activity.qb.module.video.SampleCoverVideo video
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.video = video;
    }
    @NonNull
    public static QbItemPageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemPageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (QbItemPageVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_item_page_video, root, attachToRoot, component);
    }
    @NonNull
    public static QbItemPageVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemPageVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a container.
        return (QbItemPageVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_item_page_video, null, false, component);
    }
    @NonNull
    public static QbItemPageVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbItemPageVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (QbItemPageVideoBinding)bind(component, view, R.layout.qb_item_page_video);
    }
}
