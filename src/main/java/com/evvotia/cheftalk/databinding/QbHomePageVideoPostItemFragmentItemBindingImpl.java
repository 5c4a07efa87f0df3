/*
 * Binds a PostBoList model to a ConstraintLayout row that holds an image, a second icon and a
 * title, and sends clicks on the row back to the model. setViewModel, or setVariable with id 1,
 * stores the model, sets dirty bit 0x1 and requests a rebind. When the rebind runs,
 * executeBindings copies mDirtyFlags and clears it under the lock, then writes the image URL, the
 * icon visibility and the title into the views. Bit 0x2, set by invalidateAll from the
 * constructor, also attaches the single click listener, which leads to _internalCallbackOnClick.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbHomePageVideoPostItemFragmentItemBindingImpl extends QbHomePageVideoPostItemFragmentItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public QbHomePageVideoPostItemFragmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the 4 bound views into an array. This
        // layout has no includes and no extra id'd views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QbHomePageVideoPostItemFragmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: index 3 is qbMingChuIcon and index 2
        // is tvTitle. The 0 means no local fields are observed, which is why onFieldChange never
        // marks anything dirty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The view tags were only needed by mapBindings to find the views. setRootTag then stores
        // this binding on the root so it can be looked up from the view later.
        this.lingGanItem.setTag(null);
        this.postIcon.setTag(null);
        this.qbMingChuIcon.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId. There is only one callback, so the handler never
        // checks it.
        mCallback33 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Replaces the starting all-ones flag value with 0x2 and schedules the first pass, so the
        // click listener is attached even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1 is handled, and any other id returns false. A non-null object of
        // another type fails the cast with ClassCastException, while null passes through and
        // clears the model.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.video.item.PostBoList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.video.item.PostBoList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a model set before the first pass still gets the
            // listener wired too.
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
            // Copying and clearing under the lock means a setViewModel on another thread during
            // this pass leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.video.item.PostBoList viewModel = mViewModel;
        int viewModelIsChefVisible = 0;
        java.lang.String viewModelTitle = null;

        // Either bit triggers the reads. With a null model the defaults stay: a null URL,
        // visibility 0 (View.VISIBLE) and a null title, so the icon shows and the title is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.isChefVisible()
                    viewModelIsChefVisible = viewModel.isChefVisible();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Only 0x2 reattaches the listener, so a model change alone (flags 0x1) skips it. That is
        // enough because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.lingGanItem.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The constant 8 is passed through unchanged. isChefVisible already returns a
            // visibility int, which goes straight to setVisibility.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.postIcon, viewModelImageUrl, 8);
            this.qbMingChuIcon.setVisibility(viewModelIsChefVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.video.item.PostBoList viewModel = mViewModel;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



        // A click does nothing when the model or its onClick is null. Otherwise the function gets
        // the model itself and the clicked view, and its Unit result is ignored.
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
