/*
 * Copies six strings from a RecipeChefLableItemModel into six text views of chef_labe_item. Bit
 * 0x1 of mDirtyFlags marks a new view model and bit 0x2 marks a full invalidate. setViewModel and
 * invalidateAll set these bits and request a rebind. executeBindings then takes and clears the
 * bits under the lock, and writes the text views if either bit was set.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class ChefLabeItemBindingImpl extends ChefLabeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only view1 is found by id, in slot 7. Slots 0–6 are views that carry binding tags in the
        // layout and are collected by mapBindings.
        sViewsWithIds.put(R.id.view1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ChefLabeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root, 1–6 are the text views, and 7 is view1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChefLabeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is reference, 6 is tvContent, 2 is tvTitle and 7 is view1. Slots 3–5
        // stay in the private fields below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each bound view's tag removes the marker mapBindings used, so later lookups by
        // tag do not see it.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.reference.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit. A model set before the first rebind adds 0x1, so
                // the flags become 0x3.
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
        // 1 is the id this binding uses for viewModel. Any other id is refused with false and
        // nothing changes.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeChefLableItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeChefLableItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock, so a concurrent executeBindings either sees the bit or runs
            // again afterward.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 that the model changed, then schedules executeBindings
        // instead of running it now.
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
            // Copies and clears the flags under the lock. A change made during the rest of this
            // method sets a bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContent = null;
        com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeChefLableItemModel viewModel = mViewModel;
        java.lang.String viewModelTitle3 = null;
        java.lang.String viewModelTitle1 = null;
        java.lang.String viewModelTitle2 = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPlaceholderText = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. For example, invalidateAll
        // then setViewModel leaves 0x3, and 0x3 & 0x3 is non-zero, so all six strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, and the text views below are given
                // null.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.placeholderText
                    viewModelPlaceholderText = viewModel.getPlaceholderText();
                    // read viewModel.title3
                    viewModelTitle3 = viewModel.getTitle3();
                    // read viewModel.title1
                    viewModelTitle1 = viewModel.getTitle1();
                    // read viewModel.title2
                    viewModelTitle2 = viewModel.getTitle2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // title1, title2 and title3 fill slots 3–5. placeholderText goes to reference, content
            // to tvContent and title to tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTitle3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reference, viewModelPlaceholderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
