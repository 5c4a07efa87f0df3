/*
 * Applies an ItemLineModel's background color, margins, width and height to a single root View. No
 * observable fields are watched, so the view changes only after setViewModel or invalidateAll sets
 * a bit in mDirtyFlags and executeBindings runs. A later change inside the same model object is
 * not shown until one of those is called again. Either bit triggers the same full pass of all
 * three view updates.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbItemLineBindingImpl extends QbItemLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No extra view ids are needed because the layout's only bound view is its root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public QbItemLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: index 0 is the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QbItemLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change events, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls in the 0x3 mask used by executeBindings.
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
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.view.global.ItemLineModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.view.global.ItemLineModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 also falls in the 0x3 mask, so a new model causes the same full update as
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * @return is any variable or dynamic value has changed or not
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.view.global.ItemLineModel viewModel = mViewModel;
        int viewModelBackgroundColorJavaLangIntegerViewModelBottomMarginJavaLangIntegerInt0 = 0;
        int viewModelBottomMargin = 0;
        int viewModelLeftMargin = 0;
        int viewModelWidth = 0;
        int viewModelRightMargin = 0;
        int viewModelHeight = 0;
        int viewModelTopMargin = 0;

        // A single 0x3 mask means a model change and a full refresh do exactly the same work.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, width, height and all four margins stay 0 and are applied as 0.
            if (viewModel != null) {
                // read viewModel.bottomMargin
                viewModelBottomMargin = viewModel.getBottomMargin();
                // read viewModel.leftMargin
                viewModelLeftMargin = viewModel.getLeftMargin();
                // read viewModel.width
                viewModelWidth = viewModel.getWidth();
                // read viewModel.rightMargin
                viewModelRightMargin = viewModel.getRightMargin();
                // read viewModel.height
                viewModelHeight = viewModel.getHeight();
                // read viewModel.topMargin
                viewModelTopMargin = viewModel.getTopMargin();
                // read viewModel.backgroundColor
                viewModelBackgroundColorJavaLangIntegerViewModelBottomMarginJavaLangIntegerInt0 = viewModel.getBackgroundColor();
            }


            // read ContextCompat.getColor(viewModel.backgroundColor)
            viewModelBackgroundColorJavaLangIntegerViewModelBottomMarginJavaLangIntegerInt0 = androidx.core.content.ContextCompat.getColor(getRoot().getContext() , viewModelBackgroundColorJavaLangIntegerViewModelBottomMarginJavaLangIntegerInt0);
        }
        // backgroundColor holds a color resource id; it was resolved above by
        // ContextCompat.getColor with the root's context, and convertColorToDrawable wraps the
        // result before it is set as the background.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColorJavaLangIntegerViewModelBottomMarginJavaLangIntegerInt0));
            // Arguments go in left, top, right, bottom order, which differs from the order the
            // getters are read in above.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.mboundView0, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewWidthHeight(this.mboundView0, viewModelWidth, viewModelHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
