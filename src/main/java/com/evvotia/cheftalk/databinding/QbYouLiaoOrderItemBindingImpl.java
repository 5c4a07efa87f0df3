/*
 * Binds one order-item row: it locates the views, keeps a bit set of pending work in mDirtyFlags,
 * and copies the QbYouLiaoOrderItem's values into the views when the framework calls
 * executeBindings. setViewModel and invalidateAll only set bits and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock and runs just the
 * blocks they select. Clicks on the row, on view8 and on the button all go through
 * _internalCallbackOnClick, which forwards each one to the model's onClick function together with
 * the clicked view.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.evvotia.cheftalk.R;

/**
 * Implements the callback Listener so the three click listeners made in the constructor can call
 * back here with their numeric source ids.
 */
public class QbYouLiaoOrderItemBindingImpl extends QbYouLiaoOrderItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only view7 is listed: it is found by id and stored in slot 10, while the other views
        // carry binding tags that the constructor clears once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        // view7
        sViewsWithIds.put(R.id.view7, 10);
    }
    // views
    @NonNull
    private final Group mboundView8;
    // listeners
    private final View.OnClickListener mCallback35;
    /**
     * Source ids: mCallback34 is 1 on the root, mCallback35 is 2 on view8, and mCallback36 is 3 on
     * qbOrderButton.
     */
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback34;

    /**
     * Bit 0x1 marks a changed view model and 0x2 a full invalidation; the -1 start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public QbYouLiaoOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, indices 0 to 10, which covers the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields of the model are watched; slot 9 is
        // the button, slot 0 the root, and slot 8 is the Group kept privately.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView8 = (Group) bindings[8];
        this.mboundView8.setTag(null);
        this.qbOrderButton.setTag(null);
        this.qbOrderRoot.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.view4.setTag(null);
        this.view5.setTag(null);
        this.view6.setTag(null);
        this.view8.setTag(null);
        // Ties the root view to this binding so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        mCallback34 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only the 0x2 bit, so listeners and backgrounds are applied even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending 0x1 bit is dropped; the 0x3 mask in
                // executeBindings still runs the model block on 0x2 alone.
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
        // Id 1 is the only variable handled; any other id leaves state untouched and returns
        // false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderItem ViewModel) {
        // The field is written before the flag so that the rebind which follows reads the new
        // model; null is accepted.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified first, then the deferred rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so bits set by another thread during this pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderItem viewModel = mViewModel;
        java.lang.String viewModelStatusMsgOp = null;
        java.lang.String viewModelImg = null;
        int viewModelGroupVisibility = 0;
        java.lang.String viewModelSubTitle = null;
        java.lang.String viewModelStatusMsg = null;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelTitle = null;
        int viewModelStatusColorGetContextViewGetRootC = 0;
        int viewModelStatusColor = 0;

        // Example: if setViewModel runs before the first pass, the flags are 0x2 | 0x1 = 0x3 and
        // all three blocks run; a later setViewModel sets only 0x1, so this block and the next run
        // and the 0x2 block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and both ints stay 0.
                if (viewModel != null) {
                    // read viewModel.statusMsgOp
                    viewModelStatusMsgOp = viewModel.getStatusMsgOp();
                    // read viewModel.img
                    viewModelImg = viewModel.getImg();
                    // read viewModel.groupVisibility
                    viewModelGroupVisibility = viewModel.getGroupVisibility();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.statusMsg
                    viewModelStatusMsg = viewModel.getStatusMsg();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.statusColor
                    viewModelStatusColor = viewModel.getStatusColor();
                }


                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModel.getStatusColor())
                viewModelStatusColorGetContextViewGetRootC = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelStatusColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // groupVisibility goes straight to setVisibility, so the model must hold a View
            // visibility constant; the Group passes it to the views it references.
            this.mboundView8.setVisibility(viewModelGroupVisibility);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.view1, viewModelImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view3, viewModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view4, viewModelStatus);
            // The status color is the model's color resource id resolved against the root view's
            // context, not a raw color value.
            this.view4.setTextColor(viewModelStatusColorGetContextViewGetRootC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view6, viewModelStatusMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view8, viewModelStatusMsgOp);
        }
        // Only the 0x2 bit reaches this block, so listeners and fixed backgrounds are set on the
        // first pass and after invalidateAll, not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.qbOrderButton.setOnClickListener(mCallback36);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.qbOrderButton, R.color.lsq_color_transparent, 15, 1, R.color.color_c1c1c1);
            this.qbOrderRoot.setOnClickListener(mCallback34);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.qbOrderRoot, R.color.white, 20, 0, 0);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view5, R.color.color_0df20000, 15, 0, 0);
            this.view8.setOnClickListener(mCallback35);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderItem viewModel = mViewModel;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



        // Every case forwards the same way; whoever receives the click tells the row, view8 and
        // the button apart by the View argument.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;

                // A null model, or a null onClick, makes the click a no-op.
                viewModelOnClickJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOnClickJavaLangObjectNull) {

                    viewModelOnClick = viewModel.getOnClick();
                    if (viewModelOnClick != null) {
                        // The model itself is passed as the first argument, followed by the
                        // clicked view.
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;

                viewModelOnClickJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOnClickJavaLangObjectNull) {

                    viewModelOnClick = viewModel.getOnClick();
                    if (viewModelOnClick != null) {
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;

                viewModelOnClickJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOnClickJavaLangObjectNull) {

                    viewModelOnClick = viewModel.getOnClick();
                    if (viewModelOnClick != null) {
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
