/*
 * Binds an ItemWebViewModel to a layout whose only bound view is its root, a CustomWebView: the
 * model's HTML label, margins and width and height are pushed to it through helper adapters.
 * setViewModel and invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings
 * then snapshots and clears those bits and applies all three adapters in one pass. A null model is
 * bound as zero margins, zero size and a null label.
 */
package com.evvotia.cheftalk.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.activity.qb.view.global.ItemWebViewModel;

@SuppressLint("RestrictedApi")
public class QbItemWebViewBindingImpl extends QbItemWebViewBinding  {

    /**
     * Passing null for both tells mapBindings there are no included layouts and no id-only views,
     * so only the root is collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.evvotia.cheftalk.view.CustomWebView mboundView0;
    // generation
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a single slot, index 0, which is the root itself.
     */
    public QbItemWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 given to the base constructor means no observable fields are tracked, which is why
     * onFieldChange always returns false.
     */
    private QbItemWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.evvotia.cheftalk.view.CustomWebView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the web view receives its label, margins and size even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing, replacing pending bits; 0x2 alone still satisfies
                // the 0x3 check in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the id setViewModel reports through notifyPropertyChanged, is handled; a
        // wrong object type for it throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((ItemWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a replaced model; the rebind it requests writes every view value
            // again.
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
        // Snapshot and clear under the lock, so a model set during the pass leaves new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.view.global.ItemWebViewModel viewModel = mViewModel;
        int viewModelRightMargin = 0;
        int viewModelTopMargin = 0;
        int viewModelBottomMargin = 0;
        int viewModelWidth = 0;
        int viewModelLeftMargin = 0;
        java.lang.String viewModelHtmlLabel = null;
        int viewModelHeight = 0;

        // Runs on a replaced model (0x1) or a full invalidation (0x2); both lead to the same
        // reads.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rightMargin
                    viewModelRightMargin = viewModel.getRightMargin();
                    // read viewModel.htmlLabel
                    viewModelHtmlLabel = viewModel.getHtmlLabel();
                    // read viewModel.bottomMargin
                    viewModelBottomMargin = viewModel.getBottomMargin();
                    // read viewModel.leftMargin
                    viewModelLeftMargin = viewModel.getLeftMargin();
                    // read viewModel.height
                    viewModelHeight = viewModel.getHeight();
                    // read viewModel.width
                    viewModelWidth = viewModel.getWidth();
                    // read viewModel.topMargin
                    viewModelTopMargin = viewModel.getTopMargin();
                }
        }



        if ((dirtyFlags & 0x3L) != 0) {
            // All three adapters are always applied together, so changing any single model value
            // rewrites the label, margins and size.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.webViewLoadUrl(this.mboundView0, viewModelHtmlLabel);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.mboundView0, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewWidthHeight(this.mboundView0, viewModelWidth, viewModelHeight);
        }
    }
}
