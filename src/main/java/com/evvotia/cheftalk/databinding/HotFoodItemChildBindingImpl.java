/*
 * Binds one hot-food child item's view model to a row that shows an image, a position label, a
 * title and a description. setViewModel and invalidateAll set bits in a shared dirty-flag field
 * while holding the object lock, then request a rebind. executeBindings later takes and clears
 * those bits, reads every model field once and writes the results to the views. A click on the row
 * goes through a numbered callback, which passes the clicked view to the model's onClick function
 * when both the model and the function are non-null.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class HotFoodItemChildBindingImpl extends HotFoodItemChildBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is given, so every view in the bindings array is found through the binding tags
     * the layout carries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public HotFoodItemChildBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five view slots from the root. Slot 4, the description TextView, is
        // not passed to the superclass, so it is kept here as mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HotFoodItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root says this binding tracks no observable fields, which is why
        // onFieldChange returns false and no field callbacks arrive.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the binding marker the layout left there, so the
        // view tags are free for other uses.
        this.clMenuLayout.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvImg.setTag(null);
        this.tvPosition.setTag(null);
        this.tvTitle.setTag(null);
        // Linking the binding to its root lets a later bind or getBinding call on the same view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        // This runs last so the first rebind finds every view field and the click callback already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x2 is set here. The 0x3 tests in executeBindings also
                // match it, so every model-derived view is refreshed and the click listener is
                // attached as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means a rebind is pending. executeBindings zeroes the
            // field when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the viewModel variable, and any other id returns false as unhandled. An object
        // of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodChild) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodChild ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in bit 0 keeps any full-refresh bit that is already pending. Bit 0 alone
            // refreshes text and image but does not re-attach the listener.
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
            // Copying the flags and then zeroing them under the lock means bits set by a setter
            // during the view updates survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecipeDesc = null;
        java.lang.String viewModelRecipeTitle = null;
        java.lang.String viewModelRecipeImg = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodChild viewModel = mViewModel;
        // These defaults are used when the model is null: null text and image, and color 0, which
        // is a fully transparent ARGB value.
        int viewModelTextColor = 0;
        java.lang.String viewModelIndex = null;

        // 0x3 matches either bit. For example, flags of 0x1 after setViewModel or 0x2 after
        // invalidateAll both cause the model to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.recipeDesc
                    viewModelRecipeDesc = viewModel.getRecipeDesc();
                    // read viewModel.recipeTitle
                    viewModelRecipeTitle = viewModel.getRecipeTitle();
                    // read viewModel.index
                    viewModelIndex = viewModel.getIndex();
                    // read viewModel.recipeImg
                    viewModelRecipeImg = viewModel.getRecipeImg();
                }
        }
        // The listener is one instance per binding and reads the model only at click time, so a
        // change of model does not require attaching it again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clMenuLayout.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRecipeDesc);
            // The image value goes through the app's setImageUri adapter, which receives null when
            // no model is set.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.rvImg, viewModelRecipeImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, viewModelIndex);
            this.tvPosition.setTextColor(viewModelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelRecipeTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodChild viewModel = mViewModel;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



        // A click is dropped silently if the model or its onClick is null. sourceId is not checked
        // because only callback 1 exists, and onClick receives the model itself followed by the
        // clicked view.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnClick = viewModel.getOnClick();
            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {



                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
