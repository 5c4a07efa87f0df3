package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.view.ItemLeftRightTextModel;

/**
 * Binding for qb_item_left_right_text, which exposes its two text views for left and right
 * content.
 */
public abstract class QbItemLeftRightTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView itemLeftText;

    @NonNull
    public final AppCompatTextView itemRightText;

    /**
     * This is the model last passed to setViewModel. It may be null and is returned exactly as
     * stored.
     */
    @Bindable
    protected ItemLeftRightTextModel mViewModel;

    protected QbItemLeftRightTextBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView itemLeftText, AppCompatTextView itemRightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLeftText = itemLeftText;
        this.itemRightText = itemRightText;
    }

    /**
     * The subclass stores the model and schedules a rebind. The views change on the next binding
     * pass.
     */
    public abstract void setViewModel(@Nullable ItemLeftRightTextModel viewModel);

    @Nullable
    public ItemLeftRightTextModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemLeftRightTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout params
        // and the caller adds the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemLeftRightTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbItemLeftRightTextBinding>inflateInternal(inflater, R.layout.qb_item_left_right_text, root, attachToRoot, component);
    }

    @NonNull
    public static QbItemLeftRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemLeftRightTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so layout params stay unresolved until the view is added to a
        // container.
        return ViewDataBinding.<QbItemLeftRightTextBinding>inflateInternal(inflater, R.layout.qb_item_left_right_text, null, false, component);
    }

    @NonNull
    public static QbItemLeftRightTextBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemLeftRightTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to have been inflated from qb_item_left_right_text. The result is
        // cast to this binding type.
        return (QbItemLeftRightTextBinding)bind(component, view, R.layout.qb_item_left_right_text);
    }
}
