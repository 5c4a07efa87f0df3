/*
 * Binds one child entry of an operate section: the recipe title, description and image come from
 * an ItemOperateChild, and a click anywhere on the root layout goes to the model's onClick. Bit
 * 0x1 marks a new model and 0x2 the first pass. setViewModel and invalidateAll only set bits and
 * request a rebind, and executeBindings applies the text, image and listener according to the bits
 * it takes. No observable is watched, so changes inside the model appear only after setViewModel
 * or invalidateAll.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OperateItemChildBindingImpl extends OperateItemChildBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback54;

    public OperateItemChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 the root layout (exposed as clOperateMenuLayout), 1 rvImg,
        // 2 tvTitle, 3 the description text view, which has no public field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OperateItemChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clOperateMenuLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvImg.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet the model checks test 0x3, so the first pass binds the text
                // and image along with the listener.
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
        // Only variable id 1 maps to the view model; any other id returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperateChild) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperateChild ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the model bit: the next pass rewrites the text and image and leaves the
            // listener from the first pass in place.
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
            // The bits are copied and cleared under the lock so setters arriving mid-bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecipeTitle = null;
        java.lang.String viewModelRecipeImg = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperateChild viewModel = mViewModel;
        java.lang.String viewModelRecipeDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null and the views are bound with null
                // values.
                if (viewModel != null) {
                    // read viewModel.recipeDesc
                    viewModelRecipeDesc = viewModel.getRecipeDesc();
                    // read viewModel.recipeTitle
                    viewModelRecipeTitle = viewModel.getRecipeTitle();
                    // read viewModel.recipeImg
                    viewModelRecipeImg = viewModel.getRecipeImg();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set once, because the listener reads mViewModel when clicked rather than holding a
            // model.
            this.clOperateMenuLayout.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description goes to the view at index 3, the image to rvImg and the title to
            // tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRecipeDesc);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.rvImg, viewModelRecipeImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelRecipeTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperateChild viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



        // A click does nothing unless both the model and its onClick are non-null; the model
        // itself is passed as the first argument.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.onClick
            viewModelOnClick = viewModel.getOnClick();

            // read viewModel.onClick != null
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
