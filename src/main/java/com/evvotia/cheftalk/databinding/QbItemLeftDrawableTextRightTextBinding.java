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
import com.evvotia.cheftalk.activity.qb.other.DrawableTextView;
import com.evvotia.cheftalk.activity.qb.view.global.ItemLeftDrawbleTextRightTextModel;

/**
 * Binding for qb_item_left_drawable_text_right_text. Only view1 is public, and the root and
 * right-hand text are held by the subclass.
 */
public abstract class QbItemLeftDrawableTextRightTextBinding extends ViewDataBinding {
    @NonNull
    public final DrawableTextView view1;

    /**
     * This is the model last passed to setViewModel. It may be null and is returned exactly as
     * stored.
     */
    @Bindable
    protected ItemLeftDrawbleTextRightTextModel mViewModel;

    protected QbItemLeftDrawableTextRightTextBinding(Object _bindingComponent, View _root,
        int _localFieldCount, DrawableTextView view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
    }

    /**
     * The subclass stores the model and schedules a rebind. The views do not change inside this
     * call.
     */
    public abstract void setViewModel(@Nullable ItemLeftDrawbleTextRightTextModel viewModel);

    @Nullable
    public ItemLeftDrawbleTextRightTextModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbItemLeftDrawableTextRightTextBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemLeftDrawableTextRightTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QbItemLeftDrawableTextRightTextBinding>inflateInternal(inflater, R.layout.qb_item_left_drawable_text_right_text, root, attachToRoot, component);
    }

    @NonNull
    public static QbItemLeftDrawableTextRightTextBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemLeftDrawableTextRightTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so layout params are not resolved until the view is added to a
        // container.
        return ViewDataBinding.<QbItemLeftDrawableTextRightTextBinding>inflateInternal(inflater, R.layout.qb_item_left_drawable_text_right_text, null, false, component);
    }

    @NonNull
    public static QbItemLeftDrawableTextRightTextBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another reason.
     */
    @Deprecated
    @NonNull
    public static QbItemLeftDrawableTextRightTextBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view is expected to have been inflated from this layout. The result is cast to this
        // binding type.
        return (QbItemLeftDrawableTextRightTextBinding)bind(component, view, R.layout.qb_item_left_drawable_text_right_text);
    }
}
