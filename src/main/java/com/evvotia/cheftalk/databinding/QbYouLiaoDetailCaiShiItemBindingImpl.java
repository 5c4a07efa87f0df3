/*
 * Binds one dish item to its card: the image, the chef icon's visibility, the count text and a
 * click handler. setViewModel and invalidateAll set bits 0x1 and 0x2 in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes the flags and reads the item's getters
 * once. It pushes the image, visibility and text when either bit is set, but installs the click
 * listener only on a full invalidation. Clicks enter through mCallback59 into
 * _internalCallbackOnClick, which reads the current item and calls its onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public class QbYouLiaoDetailCaiShiItemBindingImpl extends QbYouLiaoDetailCaiShiItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the views that carry ids to bindings-array slots 4 through 11. Slots 0 to 3 (the
        // root, ivDishes, tvPopuCount and qbMingChuIcon) are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dishes, 4);
        sViewsWithIds.put(R.id.tv_dishes_title, 5);
        sViewsWithIds.put(R.id.user_ll, 6);
        sViewsWithIds.put(R.id.iv_dishes_user, 7);
        sViewsWithIds.put(R.id.tv_dishes_user, 8);
        sViewsWithIds.put(R.id.tv_dishes_like, 9);
        sViewsWithIds.put(R.id.hot_ll, 10);
        sViewsWithIds.put(R.id.tv_popu_title, 11);
    }
    // listeners
    private final View.OnClickListener mCallback59;

    public QbYouLiaoDetailCaiShiItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: four tagged views plus the eight id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailCaiShiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags on the four tagged views once they are in hand. setRootTag then
        // reuses the root's tag for this binding.
        this.ivDishes.setTag(null);
        this.qbMingChuIcon.setTag(null);
        this.tvPopuCount.setTag(null);
        this.view6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the one bit that also reattaches the click listener.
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailCaiShiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailCaiShiItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2. An item set before the first bind therefore still gets
            // the listener attached in the same pass.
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
        int viewModelChefVisible = 0;
        java.lang.String viewModelCount = null;
        java.lang.String viewModelImage = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailCaiShiItem viewModel = mViewModel;
        // With a null item all three values keep their defaults: null image, null text and
        // visibility 0. That is View.VISIBLE, so the chef icon shows.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCount = viewModel.getCount();
                // The int from isChefVisible goes straight to setVisibility, so it has to be one
                // of the View visibility constants.
                viewModelChefVisible = viewModel.isChefVisible();
                viewModelImage = viewModel.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivDishes, viewModelImage);
            this.qbMingChuIcon.setVisibility(viewModelChefVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopuCount, viewModelCount);
        }
        // Only a full invalidation reaches here. The listener does not depend on the item, because
        // the click reads mViewModel itself.
        if ((dirtyFlags & 0x2L) != 0) {

            this.view6.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailCaiShiItem viewModel = mViewModel;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object,android.view.View,kotlin.Unit> viewModelOnClick = null;



        // sourceId is not checked, since mCallback59 is the only callback. The item is read at
        // click time rather than taken from the last bind, so a click after setViewModel but
        // before the rebind already reaches the new item.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnClick = viewModel.getOnClick();

            boolean viewModelOnClickJavaLangObjectNull = false;
            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {


                // Nothing happens when the item or its onClick is null. Otherwise onClick receives
                // the item and the clicked view.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
