/*
 * Keeps a three-bit dirty mask and turns it into view updates. setViewModel sets the model bit, a
 * change reported by the model's ObservableBoolean check sets the check bit, and the constructor's
 * invalidateAll sets the initial bit; each path then asks for a rebind. executeBindings takes and
 * clears the mask under the lock, reads only what the set bits require, and touches only the
 * matching views. The row's click listener is installed once and looks up the current model on
 * each tap, so swapping models needs no new listener.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.BR;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;

/**
 * Binds one RecipeDetailTitleItemModel: the title text, bold and orange while check is set, and a
 * click on the row that hands the model itself and the row to onClick.
 */
public class QbItemRecipeDetailTitleBindingImpl extends QbItemRecipeDetailTitleBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views with ids, so
     * mapBindings finds the two views by their binding tags alone.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * 2 is the size of the bindings array: index 0 is the root LinearLayout and index 1 is the
     * TextView.
     */
    public QbItemRecipeDetailTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QbItemRecipeDetailTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is viewModel.check.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, which leaves the view's tag slot free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root as owned by this binding, so a later lookup of the binding from the root
        // view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first pass sees both views and the callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x4 alone is enough because it falls inside the 0x7,
                // 0x6 and 0x4 masks, so the first pass reads the title and check and also sets the
                // listener.
                mDirtyFlags = 0x4L;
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
        // Id 1 is viewModel; any other id returns false, so the caller knows this binding has no
        // such variable.
        boolean variableSet = true;
        // 1: viewModel
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailTitleItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailTitleItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read both title and check from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Lets anything observing this binding's viewModel property hear of the swap.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is filled by updateRegistration(0, ...) in executeBindings, so the object
                // here is always the check observable.
                return onChangeViewModelCheck((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheck(androidx.databinding.ObservableBoolean ViewModelCheck, int fieldId) {
        // ObservableBoolean.set reports its change with BR._all; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under one lock means a change that arrives while
            // the views are being updated sets fresh bits and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelCheckGet = false;
        int viewModelCheckGetColor = 0;
        com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailTitleItemModel viewModel = mViewModel;

        // Example: toggling only check gives dirtyFlags 0x1. The title read and the setText below
        // are both skipped because 0x1 & 0x6 is 0, while check is read again and bold and colour
        // are reapplied.
        if ((dirtyFlags & 0x7L) != 0) {

                // title is a plain getter; it is re-read only when the model is replaced.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                ObservableBoolean viewModelCheck = null;
                // With a null model, check stays null, the registration in slot 0 is cleared, and
                // the defaults apply: not bold and R.color.color_1C1C1E.
                if (viewModel != null) {
                    // read viewModel.check
                    viewModelCheck = viewModel.getCheck();
                }
                // Registering a new observable drops the listener on the previous model's check.
                updateRegistration(0, viewModelCheck);
                if (viewModelCheck != null) {
                    // read viewModel.check.get()
                    viewModelCheckGet = viewModelCheck.get();
                }
                // read viewModel.check.get() ? @color/color_FA6E3D : @color/color_1C1C1E
                viewModelCheckGetColor = ContextCompat.getColor(getRoot().getContext(), viewModelCheckGet ? R.color.color_FA6E3D : R.color.color_1C1C1E);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the initial pass. The callback reads mViewModel at click time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Uses the same mask as the title read, so setText never receives the null default of a
        // skipped read; a null model does clear the text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingAttributeKt.setBold(this.mboundView1, viewModelCheckGet);
            this.mboundView1.setTextColor(viewModelCheckGetColor);
        }
    }
    /**
     * sourceId is not checked because mCallback1, built with id 1, is the only callback routed
     * here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailTitleItemModel viewModel = mViewModel;
        // A click with no model, or with a model that has no onClick, does nothing.
        if (viewModel != null) {
            // onClick takes the item and the clicked view, and its Unit result is dropped.
            kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                // Passes the item model itself: RecipeDetailActivity's handler casts it back and
                // looks it up among the adapter's items.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.check
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
