/*
 * Fills a hot-food tendency row from its view model: an image, a colored position label, a title,
 * an ingredient line and a growth-trend text. setViewModel and invalidateAll mark bits in a shared
 * dirty-flag field under the object lock and request a rebind. executeBindings takes and clears
 * those bits, reads the model once and writes every view. The row's single click listener is
 * attached only on a full refresh and forwards clicks to the model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class HotFoodTendencyItemBindingImpl extends HotFoodTendencyItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all six views come from the binding tags in the layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public HotFoodTendencyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots, one per view, and all six go to the superclass, so no extra local
        // view field is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HotFoodTendencyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position: 0 is the root layout, 1 the position, 2 the image, 3 the title, 4
        // the ingredient and 5 the growth trend. The 0 after root means no observable fields are
        // tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each tagged view has its binding marker cleared, which frees the tag for other uses.
        this.clMenuLayout.setTag(null);
        this.rvImg.setTag(null);
        this.tvGrowthTrend.setTag(null);
        this.tvIngredient.setTag(null);
        this.tvPosition.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // This is called last so the first rebind sees the listener and every view already in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: pending bits are replaced by the
                // full-refresh bit 0x2, which the 0x3 tests also match.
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
        // Only variable id 1 is accepted. Other ids return false, and a model of the wrong type
        // fails at the cast.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodTendencyChild) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodTendencyChild ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 requests a refresh of the model-derived views only, and the OR keeps a pending
            // full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules the update instead of running it at once, so several setter
        // calls before the next frame lead to a single executeBindings.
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
            // The flags are taken and cleared inside one lock, so setters running during the view
            // writes leave their bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every view is filled from the same instance.
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodTendencyChild viewModel = mViewModel;
        java.lang.String viewModelIngredient = null;
        // viewModelTitle1 holds recipeTitle and is written to tvTitle.
        java.lang.String viewModelTitle1 = null;
        int viewModelTextColor = 0;
        java.lang.String viewModelRecipeImg = null;
        java.lang.String viewModelGrowthTrendStr = null;
        java.lang.String viewModelIndex = null;

        // Either bit triggers the reads. With a null model all strings stay null and the color
        // stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ingredient
                    viewModelIngredient = viewModel.getIngredient();
                    // read viewModel.recipeTitle
                    viewModelTitle1 = viewModel.getRecipeTitle();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.recipeImg
                    viewModelRecipeImg = viewModel.getRecipeImg();
                    // read viewModel.growthTrendStr
                    viewModelGrowthTrendStr = viewModel.getGrowthTrendStr();
                    // read viewModel.index
                    viewModelIndex = viewModel.getIndex();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on a full refresh (0x2). A model change alone does not
            // re-attach it, because the callback reads the model at click time.
            this.clMenuLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.rvImg, viewModelRecipeImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrowthTrend, viewModelGrowthTrendStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIngredient, viewModelIngredient);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, viewModelIndex);
            // textColor colors only the position label. Without a model it is 0, which is a fully
            // transparent ARGB color.
            this.tvPosition.setTextColor(viewModelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodTendencyChild viewModel = mViewModel;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



        // If the model or its onClick is null the click does nothing. Otherwise onClick receives
        // the model and then the clicked view, and sourceId is ignored because only callback 1
        // exists.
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
