/*
 * Declares the views of a post tile: a ConstraintLayout container, a post image, a second image
 * view named qbMingChuIcon and a title TextView, bound to a PostBoList item. Each static inflate
 * and bind overload resolves to the same post item layout resource. setViewModel is left to a
 * concrete subclass, which wires these views to the item.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.PostBoList;

public abstract class QbHomePageVideoPostItemFragmentItemBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected PostBoList mViewModel;

    // views
    @NonNull
    public final ConstraintLayout lingGanItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView postIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView qbMingChuIcon;
    @NonNull
    public final TextView tvTitle;

    /**
     * The four views arrive already cast in this order; localFieldCount is the number of
     * observables the subclass watches.
     */
    protected QbHomePageVideoPostItemFragmentItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ConstraintLayout lingGanItem
        , androidx.appcompat.widget.AppCompatImageView postIcon
        , androidx.appcompat.widget.AppCompatImageView qbMingChuIcon
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lingGanItem = lingGanItem;
        this.postIcon = postIcon;
        this.qbMingChuIcon = qbMingChuIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses store the item in mViewModel and schedule a rebind; getViewModel only returns
     * that field, which is null until set.
     */
    public abstract void setViewModel(@Nullable PostBoList ViewModel);
    @Nullable
    public PostBoList getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbHomePageVideoPostItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbHomePageVideoPostItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the inflated view is added to root at once; if false, root only
        // supplies layout params.
        return ViewDataBinding.<QbHomePageVideoPostItemFragmentItemBinding>inflateInternal(inflater, R.layout.qb_home_page_video_post_item_fragment_item, root, attachToRoot, component);
    }

    @NonNull
    public static QbHomePageVideoPostItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbHomePageVideoPostItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is unattached and gets no layout params taken from a parent.
        return ViewDataBinding.<QbHomePageVideoPostItemFragmentItemBinding>inflateInternal(inflater, R.layout.qb_home_page_video_post_item_fragment_item, null, false, component);
    }

    public static QbHomePageVideoPostItemFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbHomePageVideoPostItemFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast assumes the layout maps to this
        // binding type.
        return (QbHomePageVideoPostItemFragmentItemBinding)bind(component, view, R.layout.qb_home_page_video_post_item_fragment_item);
    }
}
