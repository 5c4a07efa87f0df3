/*
 * Passes the inspiration banner's view model to the banner widget through the app's setAutoReady
 * adapter. Setting the model or invalidating marks bits in the dirty-flag field under the lock and
 * requests a rebind. executeBindings clears the bits and calls the adapter whenever either bit is
 * set, even when the model is null. There is no click listener, and no observable field is
 * tracked.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public class InspirationBannerItemBindingImpl extends InspirationBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The card view has no binding expression, so it is found by its id and placed in slot 2
        // instead of being found through a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
    }

    public InspirationBannerItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root layout, 1 is the banner and 2 is the card view
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InspirationBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qfxl.view.banner.Banner) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the banner and the root carry binding markers to clear. The card view was found by
        // id and its tag is not touched.
        this.banner.setTag(null);
        this.menuRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-refresh bit still satisfies the 0x3 test, so the banner is
                // set up on the first rebind.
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
        // Only id 1, the viewModel variable, is handled. Other ids return false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.InspirationBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.InspirationBannerViewModel ViewModel) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.homePage.InspirationBannerViewModel viewModel = mViewModel;
        // Both bits lead to the same single call. For example, flags of 0x1 after
        // setViewModel(null) still call setAutoReady with a null model.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setAutoReady(this.banner, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
