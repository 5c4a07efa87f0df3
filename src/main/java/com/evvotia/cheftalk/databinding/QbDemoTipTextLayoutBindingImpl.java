/*
 * Binds a QbDemoTipTextViewModel to a ConstraintLayout holding one TextView, writing the model's
 * text and a color resolved from its textColor resource id. setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2 in mDirtyFlags under synchronized(this), and each then requests a rebind.
 * executeBindings takes and clears the mask and updates the TextView when either bit is set.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbDemoTipTextLayoutBindingImpl extends QbDemoTipTextLayoutBinding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Both views are kept privately because the abstract base exposes no view fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public QbDemoTipTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: bindings[0] is the root layout and bindings[1] the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QbDemoTipTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.demo.items.QbDemoTipTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.demo.items.QbDemoTipTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the mask under one lock means a setViewModel arriving during
            // the pass schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        int viewModelTextColor = 0;
        com.evvotia.cheftalk.activity.qb.module.demo.items.QbDemoTipTextViewModel viewModel = mViewModel;
        int textViewAndroidColorViewModelTextColor = 0;

        // textColor is a color resource id, resolved against the root view's context with
        // ContextCompat.getColor. With a null model the text stays null and the id stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(),viewModel.textColor)
                textViewAndroidColorViewModelTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelTextColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
            // setTextColor receives the resolved color value, not the resource id.
            this.mboundView1.setTextColor(textViewAndroidColorViewModelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
