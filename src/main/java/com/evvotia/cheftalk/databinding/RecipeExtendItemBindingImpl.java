/*
 * Binds one recipe row to a RecipeExtendItemModel: the image is loaded through setImageUriCorner
 * with corner value 8.0f, the title is set as plain text, and a click on the root calls the
 * model's onItemClick. Pending work is kept as bits in mDirtyFlags, 0x1 for a new model and 0x2
 * for a full refresh, and executeBindings clears them under the lock before touching any view. The
 * click listener is created once in the constructor, attached on a full refresh, and reads the
 * model at click time.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeExtendItemModel;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class RecipeExtendItemBindingImpl extends RecipeExtendItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecipeExtendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecipeExtendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roundishImageView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 returns as sourceId in _internalCallbackOnClick, which ignores it since the
        // row has one clickable view.
        mCallback77 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 alone passes both the 0x2 and the 0x3 checks, so listener, image and
            // text are all applied on the first pass.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((RecipeExtendItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecipeExtendItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A later model sets only 0x1: 0x1 & 0x3 is not 0, so image and title are rewritten,
            // while 0x1 & 0x2 is 0, so the listener is not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so nothing here
        // triggers a rebind.
        return false;
    }

    /**
     * executeBindings runs the data binding.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImg = null;
        java.lang.String viewModelTitle = null;
        com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeExtendItemModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and are still passed to the image
                // helper and setText.
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.getImg();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.roundishImageView, viewModelImg, 8.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // Listeners for bindings
    private final android.view.View.OnClickListener mCallback77;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        RecipeExtendItemModel viewModel = mViewModel;
        if (viewModel != null) {
            // The model receives the clicked view and itself; with no model set at click time the
            // click does nothing.
            viewModel.onItemClick(callbackArg_0, viewModel);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
