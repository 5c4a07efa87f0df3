/*
 * Abstract binding for the qb_demo_edit_layout layout. It holds the three bound views and the
 * DemosEditTextViewModel variable, and offers static inflate and bind factories. Each factory
 * without a component argument forwards to its deprecated overload with DataBindingUtil's default
 * component. That overload hands the layout id to ViewDataBinding to create the concrete binding.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel;

public abstract class QbDemoEditLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView view51;
    /**
     * Read by getViewModel and by the concrete binding's executeBindings and callbacks; only
     * setViewModel in the subclass writes it.
     */
    @Bindable
    protected DemosEditTextViewModel mViewModel;
    @NonNull
    public final ConstraintLayout view5;
    @NonNull
    public final EditText view52;

    /**
     * The views arrive already mapped from the layout. _localFieldCount tells ViewDataBinding how
     * many observable slots to reserve.
     */
    protected QbDemoEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout view5,
            TextView view51, EditText view52) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view5 = view5;
        this.view51 = view51;
        this.view52 = view52;
    }

    public abstract void setViewModel(DemosEditTextViewModel viewModel);

    public DemosEditTextViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbDemoEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QbDemoEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is
        // returned unattached.
        return ViewDataBinding.<QbDemoEditLayoutBinding>inflateInternal(inflater, R.layout.qb_demo_edit_layout, root, attachToRoot, component);
    }

    @NonNull
    public static QbDemoEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QbDemoEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the layout is inflated without parent layout params.
        return ViewDataBinding.<QbDemoEditLayoutBinding>inflateInternal(inflater, R.layout.qb_demo_edit_layout, null, false, component);
    }

    public static QbDemoEditLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbDemoEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view of this layout. The cast depends on the layout id given.
        return (QbDemoEditLayoutBinding)bind(component, view, R.layout.qb_demo_edit_layout);
    }
}
