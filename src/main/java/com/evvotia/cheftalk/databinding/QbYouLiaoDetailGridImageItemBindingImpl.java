/*
 * Binds one grid image cell, filling a FrameLayout root and an ImageView, view4, from a
 * QbYouLiaoDetailGridImageItem. Changes are kept as bits in mDirtyFlags: 0x1 marks a replaced view
 * model and 0x2 marks a full refresh. setViewModel and invalidateAll set these bits and request a
 * rebind. executeBindings later takes and clears the bits under the object's lock and does only
 * the work whose mask matches. A tap on the image reaches _internalCallbackOnClick through
 * mCallback1 and is passed on to the view model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbYouLiaoDetailGridImageItemBindingImpl extends QbYouLiaoDetailGridImageItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds both views through their
     * binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public QbYouLiaoDetailGridImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root FrameLayout and index 1 is the ImageView
        // handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailGridImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.view4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x2 is enough, because every block in executeBindings tests a
                // mask that contains it.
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
        // Variable id 1 is the view model; any other id returns false so the caller knows it was
        // not handled.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailGridImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailGridImageItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full refresh, so a view model set before the first bind does not
            // drop the static setup.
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
        // Reading and clearing the flags together means a change made while bindings run sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImgUrl = null;
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailGridImageItem viewModel = mViewModel;

        // Mask 0x3 covers a new view model or a full refresh; with a null view model the URL stays
        // null and is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The stroke background and the click listener do not depend on the view model, so
            // they are applied only on a full refresh.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.rootFrame, android.R.color.transparent, 9, 2, R.color.color_fff3f3f3);
            this.view4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.view4, viewModelImgUrl, 4f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailGridImageItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.onClick != null
            boolean viewModelOnClickJavaLangObjectNull = false;
            // viewModel.onClick
            kotlin.jvm.functions.Function2<java.lang.Object, android.view.View,kotlin.Unit> viewModelOnClick = null;


            viewModelOnClick = viewModel.getOnClick();
            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {




                // The view model itself goes in as the first argument, followed by the tapped
                // view.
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
