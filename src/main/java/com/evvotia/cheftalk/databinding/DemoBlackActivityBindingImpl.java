/*
 * Concrete binding for demo_black_activity. A static table maps each view id to a slot,
 * mapBindings fills an eleven-slot array from the inflated hierarchy, and the slots are handed to
 * the parent constructor. Dirty flags follow the ViewDataBinding cycle of invalidateAll,
 * requestRebind and executeBindings, but with no variables there is nothing to write to the views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DemoBlackActivityBindingImpl extends DemoBlackActivityBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view; the ids below map to slots 1 to 10, the same
        // indices the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head, 1);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ib_left, 2);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_title_name, 3);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view1, 4);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view2, 5);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view3, 6);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view4, 7);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view5, 8);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view6, 9);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view7, 10);
    }

    public DemoBlackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus the ten ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DemoBlackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // Clears the root's layout tag that was used while mapping, then setRootTag stores this
        // binding on the root so a later bind on the same view can find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this binding uses; hasPendingBindings reports true
                // until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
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
        // No variable ids are handled; whatever id is passed, the call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
