/*
 * Binds an order detail item's view model that holds two texts to a card. text1 goes to a plain
 * text view and text2 goes to toDemo, which is also the tap target forwarding to the view model's
 * onClick function. The constructor maps three views and queues a pass with invalidateAll. Setters
 * mark bits in mDirtyFlags and request a rebind. executeBindings consumes those bits to choose
 * between the one-time background and listener work and the text updates.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class QbYouLiaoOrderDetailItem3BindingImpl extends QbYouLiaoOrderDetailItem3Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There is no id table because all three views are reached through binding tags. Slots 0
        // to 2 therefore cover everything, and mapBindings is sized 3.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    private final android.view.View.OnClickListener mCallback87;
    // bit 0x1: viewModel changed, bit 0x2: one-time static bindings
    private long mDirtyFlags = -1L;

    public QbYouLiaoOrderDetailItem3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QbYouLiaoOrderDetailItem3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // toDemo sits in slot 2 and is handed to the base class, while slots 0 and 1 stay local.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toDemo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with the static bit. That pass also sets the texts, because 0x2
        // lies inside the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 1, and returns false for any other id.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem3 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only the view-model bit. The next pass updates both texts but leaves the
            // backgrounds and the listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so that bits set during binding start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText2 = null;
        java.lang.String viewModelText1 = null;
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem3 viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves both texts null, which clears the two text views.
            if (viewModel != null) {
                // read viewModel.text2
                viewModelText2 = viewModel.getText2();
                // read viewModel.text1
                viewModelText1 = viewModel.getText1();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, com.evvotia.cheftalk.R.color.color_0df20000, 20, 0, 0);
            // toDemo gets the listener and its own background once, but its text is still
            // rewritten below on every view-model change.
            this.toDemo.setOnClickListener(mCallback87);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.toDemo, com.evvotia.cheftalk.R.color.white, 10, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toDemo, viewModelText2);
        }
    }

    /**
     * Calls onClick with the view model and the tapped view only when both the view model and
     * onClick exist. sourceId is unused because there is a single listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem3 viewModel = mViewModel;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnClick = viewModel.getOnClick();

            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {

                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
