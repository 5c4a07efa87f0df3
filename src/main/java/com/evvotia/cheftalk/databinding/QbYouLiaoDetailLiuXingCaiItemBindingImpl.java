/*
 * Concrete binding for the banner item that maps three views and keeps a dirty-flag word, with 0x1
 * for a replaced view model and 0x2 for a full refresh. On each executeBindings it passes the
 * whole QbYouLiaoDetailLiuXingCaiItem to youLiaoDetailLiuXingCaiBanner for popularBanner.
 * popularTv is only located and is never bound.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbYouLiaoDetailLiuXingCaiItemBindingImpl extends QbYouLiaoDetailLiuXingCaiItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // popular_tv has no binding tag, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.popular_tv, 2);
    }

    public QbYouLiaoDetailLiuXingCaiItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the banner, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailLiuXingCaiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.LinBanner) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the tagged views are cleared; popularTv was found by id.
        this.popularBanner.setTag(null);
        this.view7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is a full refresh and falls inside the 0x3 mask in executeBindings.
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailLiuXingCaiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailLiuXingCaiItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are watched (field count 0), so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a change made during binding leaves bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailLiuXingCaiItem viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit triggers this call, and a null view model is passed through unchanged.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.youLiaoDetailLiuXingCaiBanner(this.popularBanner, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
