/*
 * Binds an order detail item's view model to a card that shows an image, a name, an order number
 * and a date, and forwards taps on one view to the view model's onClick function. The constructor
 * maps the inflated views, clears their tags, creates the click listener, and calls invalidateAll
 * to queue a first pass. setViewModel and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, applies the backgrounds
 * and the listener once, and rewrites the image and texts whenever either bit is set.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class QbYouLiaoOrderDetailItem2BindingImpl extends QbYouLiaoOrderDetailItem2Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 10 hold views found by id, while slots 0 to 5 hold the views bound by
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view4, 7);
        sViewsWithIds.put(R.id.view4_1, 8);
        sViewsWithIds.put(R.id.view5, 9);
        sViewsWithIds.put(R.id.view5_1, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback6;
    // bit 0x1: viewModel changed, bit 0x2: one-time static bindings
    private long mDirtyFlags = -1L;

    public QbYouLiaoOrderDetailItem2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover indices 0 to 10, which includes the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private QbYouLiaoOrderDetailItem2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the views to the base class in its constructor order. A local field count of 0
        // means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapping used to find the bound views.
        this.mboundView0.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.view42.setTag(null);
        this.view43.setTag(null);
        this.view52.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Queues the first pass with the static bit. That pass sets the backgrounds and the
        // listener, and it also fills the texts because 0x2 lies inside the 0x3 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the static bit. Because executeBindings tests 0x3 for the
            // view-model reads, this alone also refreshes the image and the texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 1, and returns false for any other id without touching the
        // binding.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem2) variable);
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
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only the view-model bit. The next pass rebinds the image and texts but skips
            // the backgrounds and listener, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so that bits set while binding runs trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderNo = null;
        java.lang.String viewModelDate = null;
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem2 viewModel = mViewModel;
        java.lang.String viewModelName = null;
        java.lang.String viewModelImg = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the four locals stay null, so setImageUri receives null and
            // the three texts are cleared.
            if (viewModel != null) {
                // read viewModel.img
                viewModelImg = viewModel.getImg();
                // read viewModel.date
                viewModelDate = viewModel.getDate();
                // read viewModel.orderNo
                viewModelOrderNo = viewModel.getOrderNo();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
        }
        // The static part runs only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, com.evvotia.cheftalk.R.color.white, 20, 0, 0);
            this.view43.setOnClickListener(mCallback6);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view43, com.evvotia.cheftalk.R.color.color_1a03983d, 10, 0, 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.view2, viewModelImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view3, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view42, viewModelOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view52, viewModelDate);
        }
    }

    /**
     * Invokes the view model's onClick with the view model and the tapped view, and does nothing
     * when either the view model or onClick is null. sourceId is ignored because only one listener
     * exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem2 viewModel = mViewModel;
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
