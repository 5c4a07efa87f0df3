package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.invite.ItemInvite;

/**
 * Binding for the qb_item_invite layout. The five view fields are set once in the constructor. The
 * row's content comes from mViewModel.
 */
public abstract class QbItemInviteBinding extends ViewDataBinding {
    @NonNull
    public final View view1;

    @NonNull
    public final TextView view2;

    @NonNull
    public final TextView view3;

    @NonNull
    public final TextView view4;

    @NonNull
    public final AppCompatTextView view5;

    /**
     * This is the item last passed to setViewModel. It may be null, and getViewModel returns it
     * exactly as stored.
     */
    @Bindable
    protected ItemInvite mViewModel;

    protected QbItemInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View view1, TextView view2, TextView view3, TextView view4,
        AppCompatTextView view5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * The subclass stores the model and schedules a rebind. The views change on the next binding
     * pass, not during this call.
     */
    public abstract void setViewModel(@Nullable ItemInvite viewModel);

    @Nullable
    public ItemInvite getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbItemInviteBinding>inflateInternal(inflater, R.layout.qb_item_invite, root, attachToRoot, component);
    }

    @NonNull
    public static QbItemInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root element's layout params are not resolved until the
        // view is added to a container.
        return ViewDataBinding.<QbItemInviteBinding>inflateInternal(inflater, R.layout.qb_item_invite, null, false, component);
    }

    @NonNull
    public static QbItemInviteBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to have been inflated from qb_item_invite. The result is cast to
        // this binding type.
        return (QbItemInviteBinding)bind(component, view, R.layout.qb_item_invite);
    }
}
