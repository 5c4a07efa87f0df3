/*
 * Declares the views of one video tile: a clickable ConstraintLayout root, an image view and a
 * title TextView, bound to a VideoList item. Each inflate and bind overload targets the same item
 * layout resource. The concrete subclass fills in the image and title and handles the click.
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
import com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList;

public abstract class QbHomePageVideoItemFragmentItemBinding extends ViewDataBinding {

    // variables
    @Nullable
    @Bindable
    protected VideoList mViewModel;

    // views
    @NonNull
    public final ConstraintLayout lingGanItem;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView postIcon;
    @NonNull
    public final TextView tvTitle;

    /**
     * The three views arrive already cast from the subclass; localFieldCount is the number of
     * observables it watches.
     */
    protected QbHomePageVideoItemFragmentItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ConstraintLayout lingGanItem
        , androidx.appcompat.widget.AppCompatImageView postIcon
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lingGanItem = lingGanItem;
        this.postIcon = postIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * Stores a new item and requests a rebind; getViewModel returns the item stored last, which is
     * null before any is set.
     */
    public abstract void setViewModel(@Nullable VideoList ViewModel);
    @Nullable
    public VideoList getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbHomePageVideoItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the parent supplies layout params but the view is
        // not added to it, which is the usual way to inflate list item views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbHomePageVideoItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbHomePageVideoItemFragmentItemBinding>inflateInternal(inflater, R.layout.qb_home_page_video_item_fragment_item, root, attachToRoot, component);
    }

    @NonNull
    public static QbHomePageVideoItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QbHomePageVideoItemFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params taken from a parent.
        return ViewDataBinding.<QbHomePageVideoItemFragmentItemBinding>inflateInternal(inflater, R.layout.qb_home_page_video_item_fragment_item, null, false, component);
    }

    public static QbHomePageVideoItemFragmentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbHomePageVideoItemFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast assumes the layout's binding is
        // this type.
        return (QbHomePageVideoItemFragmentItemBinding)bind(component, view, R.layout.qb_home_page_video_item_fragment_item);
    }
}
