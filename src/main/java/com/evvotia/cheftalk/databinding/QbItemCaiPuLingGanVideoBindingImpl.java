/*
 * Drives a CaiPuLingGanVideo view from an ItemCaiPuLingGanVideoModel: each pass gives the model to
 * caiPuLingGanLoadVideo, then applies its margins and its width and height. setViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind. The constructor's invalidateAll sets bit
 * 0x2 for the first pass. executeBindings copies and clears mDirtyFlags under the lock, and either
 * bit makes it read six dimensions and call all three helpers. This binding has no click callback.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbItemCaiPuLingGanVideoBindingImpl extends QbItemCaiPuLingGanVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public QbItemCaiPuLingGanVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The lookup covers exactly 1 view, and both static tables are null because there are no
        // includes or extra id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QbItemCaiPuLingGanVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanVideo) bindings[0]
            );
        // The tag was only needed to find the view. setRootTag then stores this binding on the
        // root.
        this.video.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass, so the helpers
        // run once even with no model.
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
        // Only id 1 is handled. A non-null object of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.ItemCaiPuLingGanVideoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.ItemCaiPuLingGanVideoModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from the constructor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changed dimensions on the same model take effect only after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set concurrently by setViewModel for the next
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelBottomMargin = 0;
        int viewModelTopMargin = 0;
        com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.ItemCaiPuLingGanVideoModel viewModel = mViewModel;
        int viewModelLeftMargin = 0;
        int viewModelRightMargin = 0;
        int viewModelHeight = 0;
        int viewModelWidth = 0;

        // With a null model all six ints stay 0. The helpers then get margins 0,0,0,0 and size 0
        // by 0, and caiPuLingGanLoadVideo receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRightMargin()
                    viewModelRightMargin = viewModel.getRightMargin();
                    // read viewModel.getBottomMargin()
                    viewModelBottomMargin = viewModel.getBottomMargin();
                    // read viewModel.getLeftMargin()
                    viewModelLeftMargin = viewModel.getLeftMargin();
                    // read viewModel.getHeight()
                    viewModelHeight = viewModel.getHeight();
                    // read viewModel.getWidth()
                    viewModelWidth = viewModel.getWidth();
                    // read viewModel.getTopMargin()
                    viewModelTopMargin = viewModel.getTopMargin();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three helpers run on every pass with either bit set, even if only one value
            // changed. The video is loaded first, then the margins, then the size.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.caiPuLingGanLoadVideo(this.video, viewModel);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.video, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewWidthHeight(this.video, viewModelWidth, viewModelHeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
