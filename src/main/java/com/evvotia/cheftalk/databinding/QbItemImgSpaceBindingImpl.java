/*
 * Binds a single image view to an ItemImgModel and forwards clicks on it to the model's onClick
 * function. The model's img string, its leftRound, topRound, rightRound and bottomRound values and
 * its four margins go to two adapter functions. setViewModel marks bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings takes and clears both bits under synchronized(this) before applying
 * values. The click listener is attached only when bit 0x2 is present, because each click reads
 * mViewModel at that moment.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function2;

public class QbItemImgSpaceBindingImpl extends QbItemImgSpaceBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout's only view is its root, so no view is looked up by id and no layouts are
        // included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public QbItemImgSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A bindings array of length 1 holds just the root image view, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QbItemImgSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        // imageViewSpace is both the root and the only bound view.
        this.imageViewSpace.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial dirty value with 0x2, so the first pass reads the model
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment subsumes any pending 0x1 bit, since 0x2 already passes the 0x3 test.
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
        // Only id 1 is accepted, matching notifyPropertyChanged(1) in setViewModel; other ids
        // return false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.view.global.ItemImgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.view.global.ItemImgModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, so the listener stays attached from the earlier pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setViewModel marks bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTopMargin = 0;
        int viewModelLeftRound = 0;
        int viewModelBottomRound = 0;
        int viewModelLeftMargin = 0;
        int viewModelRightMargin = 0;
        int viewModelTopRound = 0;
        int viewModelBottomMargin = 0;
        int viewModelRightRound = 0;
        java.lang.String viewModelImg = null;
        com.evvotia.cheftalk.activity.qb.view.global.ItemImgModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every int stays 0 and img stays null, so both adapters get
                // zeros and a null image.
                if (viewModel != null) {
                    // read viewModel.topMargin
                    viewModelTopMargin = viewModel.getTopMargin();
                    // read viewModel.leftRound
                    viewModelLeftRound = viewModel.getLeftRound();
                    // read viewModel.bottomRound
                    viewModelBottomRound = viewModel.getBottomRound();
                    // read viewModel.leftMargin
                    viewModelLeftMargin = viewModel.getLeftMargin();
                    // read viewModel.rightMargin
                    viewModelRightMargin = viewModel.getRightMargin();
                    // read viewModel.topRound
                    viewModelTopRound = viewModel.getTopRound();
                    // read viewModel.bottomMargin
                    viewModelBottomMargin = viewModel.getBottomMargin();
                    // read viewModel.rightRound
                    viewModelRightRound = viewModel.getRightRound();
                    // read viewModel.img
                    viewModelImg = viewModel.getImg();
                }
        }
        // Only the first pass and later invalidateAll calls attach the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageViewSpace.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setImageWrapUri gets img, the round values in left, top, right, bottom order, then
            // only the left and right margins. For example, leftMargin 8 and rightMargin 12 arrive
            // as its last two arguments, 8 and 12, and as the first and third margins in
            // viewMarginDimen.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageWrapUri(this.imageViewSpace, viewModelImg, viewModelLeftRound, viewModelTopRound, viewModelRightRound, viewModelBottomRound, viewModelLeftMargin, viewModelRightMargin);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.imageViewSpace, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.view.global.ItemImgModel viewModel = mViewModel;



        // Reading mViewModel once keeps the null test and the call on the same instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // read viewModel.onClick
            Function2 viewModelOnClick = viewModel.getOnClick();
            // The raw Function2 is invoked with the model and the clicked view; a null model or a
            // null onClick ignores the click.
            if (viewModelOnClick != null) {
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
