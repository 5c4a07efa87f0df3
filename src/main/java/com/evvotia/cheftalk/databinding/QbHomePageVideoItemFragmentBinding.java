/*
 * Declares the views and the view-model slot for the video item list screen: a SmartRefreshLayout
 * around a RecyclerView, bound to a HomePageVideoItemViewModel. Each static inflate and bind
 * overload ends in inflateInternal or bind with the same layout resource. The concrete subclass
 * supplies setViewModel and the wiring between the model and these views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.HomePageVideoItemViewModel;

public abstract class QbHomePageVideoItemFragmentBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected HomePageVideoItemViewModel mViewModel;

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshTabDiscoverFragment;

    /**
     * localFieldCount tells the base class how many observables the subclass tracks; the two views
     * arrive already cast from the subclass's bindings array.
     */
    protected QbHomePageVideoItemFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshTabDiscoverFragment
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshTabDiscoverFragment = refreshTabDiscoverFragment;
    }

    /**
     * Implementations store the model and schedule a rebind; getViewModel returns whatever was
     * stored last, which is null until the first call.
     */
    public abstract void setViewModel(@Nullable HomePageVideoItemViewModel ViewModel);
    @Nullable
    public HomePageVideoItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbHomePageVideoItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbHomePageVideoItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbHomePageVideoItemFragmentBinding>inflateInternal(inflater, R.layout.qb_home_page_video_item_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static QbHomePageVideoItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent and attachToRoot false, so the returned root is
        // unattached and has no layout params taken from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbHomePageVideoItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<QbHomePageVideoItemFragmentBinding>inflateInternal(inflater, R.layout.qb_home_page_video_item_fragment, null, false, component);
    }

    public static QbHomePageVideoItemFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbHomePageVideoItemFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one; the cast
        // assumes the layout maps to this binding type.
        return (QbHomePageVideoItemFragmentBinding)bind(component, view, R.layout.qb_home_page_video_item_fragment);
    }
}
