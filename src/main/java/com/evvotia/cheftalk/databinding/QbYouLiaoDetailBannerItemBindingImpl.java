/*
 * Binds one banner item to its Banner view. setViewModel and invalidateAll raise a bit in
 * mDirtyFlags under the object lock and request a rebind: bit 0x1 marks a new item and 0x2 a full
 * invalidation. executeBindings later takes and clears the flags. If either bit is set, it passes
 * the Banner and the current item to youLiaoDetailBannerItem in DataBindingAttributeKt.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QbYouLiaoDetailBannerItemBindingImpl extends QbYouLiaoDetailBannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public QbYouLiaoDetailBannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped, the root, which is the Banner itself; there are no id-mapped
        // views or included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailBannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qfxl.view.banner.Banner) bindings[0]
            );
        // Clears the view's tag before setRootTag records this binding on the same root view, so
        // the order of these two calls matters.
        this.banner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by 0x2. That bit alone still passes the 0x3 test in executeBindings.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailBannerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailBannerItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. An item set before the first bind
            // therefore still triggers the full pass.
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
            // The flags are copied and cleared inside the lock. A set that arrives while binding
            // runs therefore marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailBannerItem viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // Called even when viewModel is null. Both a new item (0x1) and a full invalidation
            // (0x2) lead here, so either one refreshes the banner.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.youLiaoDetailBannerItem(this.banner, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
