/*
 * Fills a filter-dialog row from a NewRecipeFilterDialogItem1Model: title goes to tvFilterTitle
 * and subTitle to tvFilterRemark, inside a ConstraintLayout root. A new model sets bit 0x1 and
 * invalidateAll sets 0x2 in mDirtyFlags, guarded by synchronized(this), and each requests a
 * rebind. executeBindings copies and clears the mask and writes both texts when either bit is set.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbDialogRecipeFilterItem1BindingImpl extends QbDialogRecipeFilterItem1Binding{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QbDialogRecipeFilterItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the remark at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbDialogRecipeFilterItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base constructor takes the remark view before the
        // title view. Zero local fields leaves onFieldChange nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFilterRemark.setTag(null);
        this.tvFilterTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the only one accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialogItem1Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialogItem1Model ViewModel) {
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
            // The mask is copied and cleared under the lock, so bits set during the pass lead to
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubTitle = null;
        com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialogItem1Model viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, which clears the two TextViews.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written together whenever bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterRemark, viewModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
