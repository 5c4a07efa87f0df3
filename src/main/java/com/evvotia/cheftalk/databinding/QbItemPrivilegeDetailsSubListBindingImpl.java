/*
 * Rebinds four views from one model: setViewModel stores it, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings reads url, title, mark and width once, then pushes them to the image
 * and the two texts. Bit 0x2 stands for a full rebind, requested by the constructor through
 * invalidateAll.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;

/**
 * Binds a QBPrivilegeDetailsSubListItemModel: the image from url, sized square by the model's
 * width dimension, and the title and the mark. Nothing in the model is observable, so a change shows
 * after setViewModel or invalidateAll.
 */
public class QbItemPrivilegeDetailsSubListBindingImpl extends QbItemPrivilegeDetailsSubListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id to look up; the children reach slots 1 to 3 by their layout tags,
        // which is why the array is still sized 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public QbItemPrivilegeDetailsSubListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QbItemPrivilegeDetailsSubListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag mapBindings used to place that view in its
        // slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, dropping any earlier value; executeBindings
                // tests 0x3, so either bit triggers the same full pass.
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
        // 1: viewModel
        if (1 == variableId) {
            // Id 1 is the only variable; any other id returns false without a change, and a model
            // of the wrong type fails the cast.
            setViewModel((com.evvotia.cheftalk.activity.qbOther.privilegeDetailsa.QBPrivilegeDetailsSubListItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qbOther.privilegeDetailsa.QBPrivilegeDetailsSubListItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1, so a pending full rebind keeps its bit; e.g. right after
            // construction the flags go from 0x2 to 0x3.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setViewModel during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelMark = null;
        int viewModelWidth = 0;
        // The model is read once, so a new one set mid-pass cannot mix two models' values in one
        // pass.
        com.evvotia.cheftalk.activity.qbOther.privilegeDetailsa.QBPrivilegeDetailsSubListItemModel viewModel = mViewModel;

        // Either bit passes this test, e.g. 0x1 & 0x3 = 0x1 after setViewModel alone, so all four
        // values are read even if only one changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the texts are cleared and the image keeps its size from the layout.
            if (viewModel != null) {
                // read viewModel.url
                viewModelUrl = viewModel.getUrl();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.mark
                viewModelMark = viewModel.getMark();
                // read viewModel.width
                viewModelWidth = viewModel.getWidth();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs with a null url too, when the model is null; what the image then shows is up to
            // setImageUri.
            DataBindingAttributeKt.setImageUri(this.mboundView1, viewModelUrl);
            if (viewModel != null) {
                // The width is a dimension id; the image is as high as it is wide.
                DataBindingAttributeKt.viewWidthHeight(this.mboundView1, viewModelWidth, viewModelWidth);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
