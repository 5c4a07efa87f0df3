/*
 * Binds a YouLiaoImageGridItemModel to a FrameLayout that holds one ImageView. setViewModel sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits, reads imgUrl
 * from the model and loads it into userIcon1 with rounded corners, and on the first pass gives the
 * frame a stroked background. No observable fields are watched, so the image changes only when a
 * new model is set or the binding is invalidated.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbYouLiaoImageItemBindingImpl extends QbYouLiaoImageItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; mapBindings fills both slots from the layout's tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public QbYouLiaoImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root FrameLayout and 1 the ImageView, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is ever registered for change events.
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
                // 0x2 passes both masks used in executeBindings (0x3 and 0x2), so the background
                // and the image are both bound.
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
        // Only variable id 1 is accepted; other ids return false.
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
            // After setViewModel the flags are 0x1. 0x1 & 0x3 is nonzero, so imgUrl is reread and
            // reloaded, while 0x1 & 0x2 is zero, so the background is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observables are registered, so this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a model set during this pass mark fresh bits for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImgUrl = null;
        com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoImageGridItemModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the url stays null, and null is what setImageUriCorner
                // receives.
                if (viewModel != null) {
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // All arguments are fixed, so this runs only on the first pass or after invalidateAll.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, android.R.color.transparent, 9, 2, R.color.color_fff3f3f3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every model change and on the first pass, always with the same 4.0f corner
            // value.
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
