/*
 * Binds a YouLiaoImageGridItemModel to a FrameLayout containing a single ImageView. A model change
 * only sets a bit and requests a rebind. executeBindings snapshots and clears the bits, then loads
 * the model's imgUrl into userIcon1 with rounded corners, and styles the frame's background on the
 * first pass or after invalidateAll. Nothing observable is registered, so only setViewModel or
 * invalidateAll trigger new work.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbYouLiaoImageItemItemBindingImpl extends QbYouLiaoImageItemItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; both slots come from the layout's tags through mapBindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public QbYouLiaoImageItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root FrameLayout and slot 1 the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoImageItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so onFieldChange is never reached with a real field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userIcon1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both the 0x3 and 0x2 masks, so a full invalidation redoes the
                // background and the image.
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
        // Any id other than 1 is rejected with false and leaves the model unchanged.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoImageGridItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoImageGridItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 passes mask 0x3 but not 0x2: a new model reloads the image while the
            // background call is skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so there are no cases and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is cleared under the lock, so bits set while this pass runs start a
            // further pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImgUrl = null;
        com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoImageGridItemModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the model is null, viewModelImgUrl remains null and is still passed on.
                if (viewModel != null) {
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Depends on no model value, hence it is gated only by the invalidation bit 0x2.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, android.R.color.transparent, 9, 2, R.color.color_fff3f3f3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached for either bit, so the image is bound on the first pass and after each
            // setViewModel.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.userIcon1, viewModelImgUrl, 4.0f);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
