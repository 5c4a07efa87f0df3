/*
 * Binds a video placeholder item: it copies a VideoItemModel's title and image into a text view
 * and an image view, gives the root layout a rounded white background, and passes root clicks to
 * the model. setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views the
 * set bits cover. Bit 0x1 marks a new model; bit 0x2 marks that the one-time setup (background and
 * click listener) is still due.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemVideoPlaceholderBindingImpl extends ItemVideoPlaceholderBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public ItemVideoPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and collects its 3 tagged views into an array: index
        // 0 is the root layout, 1 the image and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideoPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable inside the model is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Only bit 0x2 is set here, but the model checks in executeBindings test 0x3, so the first
        // pass also reads the model and sets the text and image.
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
        // Reports true from any setter or invalidateAll call until executeBindings clears the
        // bits.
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
        // Only variable id 1 maps to the view model; any other id is left alone and reported with
        // false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.view.VideoItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.view.VideoItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the model bit, so the next pass rewrites the text and image but leaves the
            // background and listener from the first pass in place.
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
            // Reading and clearing under the lock means a setViewModel that arrives while the
            // views update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImg = null;
        com.evvotia.cheftalk.activity.qb.view.VideoItemModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.img
                    viewModelImg = viewModel.getImg();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.ltrbRound(this.mboundView0, 0.0f, 0.0f, 8.0f, 8.0f, android.R.color.white);
                this.mboundView0.setOnClickListener(mCallback56);

        }
        if ((dirtyFlags & 0x3L) != 0) {



                com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageLtrbRoundCorner(this.view1, viewModelImg, 8f, 8f, 0f, 0f);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view2, viewModelTitle);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.view.VideoItemModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no model is set is ignored; otherwise the model receives the clicked view
        // and itself, and sourceId is not checked because only one listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick(callbackArg_0, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
