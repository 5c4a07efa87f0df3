/*
 * Binds an order detail item's view model to a card layout. The card shows name, restaurant, phone
 * and address, toggles one panel's visibility, fills two express text views, and sends taps on one
 * view to the view model's onClick function. The constructor maps the inflated views into an
 * array, keeps the ones the base class does not hold, and calls invalidateAll to queue a first
 * binding pass. setViewModel and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object lock to decide which views to
 * touch, and _internalCallbackOnClick reads the view model that is current at tap time.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class QbYouLiaoOrderDetailItem1BindingImpl extends QbYouLiaoOrderDetailItem1Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with no binding expression are looked up by id, and each id maps to its slot in
        // the bindings array. Here that is slots 9 to 18, after the expression-bound slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.view6_1, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.view2_1, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.view3_1, 14);
        sViewsWithIds.put(R.id.view4, 15);
        sViewsWithIds.put(R.id.view4_1, 16);
        sViewsWithIds.put(R.id.view5, 17);
        sViewsWithIds.put(R.id.view5_1, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The single click listener for the tappable view. It is created once in the constructor and
     * attached in the first binding pass, so it forwards to whatever view model is set when the
     * tap happens.
     */
    private final android.view.View.OnClickListener mCallback32;
    // bit 0x1: viewModel changed, bit 0x2: one-time static bindings
    private long mDirtyFlags = -1L;

    public QbYouLiaoOrderDetailItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates a 19-slot array (indices 0 to 18), which covers the highest slot in
        // sViewsWithIds. mapBindings fills it from the root's tagged children and from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private QbYouLiaoOrderDetailItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the base class in its constructor order. The local field
        // count of 0 means no observable fields are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to find each bound view, once the view has been stored.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.view6.setTag(null);
        this.view62.setTag(null);
        this.view63.setTag(null);
        this.view64.setTag(null);
        // Stores this binding on the root view so that it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback32 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1L flags with the static bit and queues a pass. That pass applies
        // the backgrounds, the listener and the texts once, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the setters and the binding pass both read and write.
        synchronized (this) {
            // This overwrites the flags rather than ORing them, yet a pending 0x1 has no lost
            // effect. executeBindings tests 0x3 for the view-model reads, so 0x2 alone also
            // refreshes every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from any setter or invalidateAll call until executeBindings takes the
            // flags and resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem1) variable);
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
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem1 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only the view-model bit. The next pass therefore redoes the texts and the
            // visibility but skips the one-time backgrounds and listener, since 0x1 & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. A setter that runs while binding is under
        // way sets fresh bits and requests another pass, instead of having its bits erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null or 0, so a pass with no view model writes empty values rather
        // than stale ones.
        java.lang.String viewModelExpress = null;
        java.lang.String viewModelExpressNoText = null;
        java.lang.String viewModelRestaurant = null;
        int viewModelExpressVisibleGetValue = 0;
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem1 viewModel = mViewModel;
        java.lang.String viewModelExpressNo = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelAddress = null;

        // Either bit triggers the reads: 0x1 after setViewModel, 0x2 after invalidateAll. With a
        // null view model every local keeps its default, so the texts are cleared and the
        // visibility stays 0, which is View.VISIBLE. The fixed prefix is prepended to expressNo in
        // both cases.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.express
                viewModelExpress = viewModel.getExpress();
                // read viewModel.getExpressVisible()
                viewModelExpressVisibleGetValue = viewModel.getExpressVisible();
                // read viewModel.expressNo
                viewModelExpressNo = viewModel.getExpressNo();
                // read viewModel.restaurant
                viewModelRestaurant = viewModel.getRestaurant();
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
                // read viewModel.address
                viewModelAddress = viewModel.getAddress();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }
            // read ("编号：") + (viewModel.expressNo)
            viewModelExpressNoText = ("编号：") + (viewModelExpressNo);
        }
        // Runs only on the first pass or after invalidateAll, because the backgrounds and the
        // click listener do not depend on the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, com.evvotia.cheftalk.R.color.white, 20, 0, 0);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view6, com.evvotia.cheftalk.R.color.color_F9F9F9, 20, 0, 0);
            this.view64.setOnClickListener(mCallback32);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view64, com.evvotia.cheftalk.R.color.color_1a03983d, 10, 0, 0);
        }
        // Writes the values read above. setVisibility takes the int from getExpressVisible
        // unchanged, so that getter must return a View visibility constant.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRestaurant);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelAddress);
            this.view6.setVisibility(viewModelExpressVisibleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view62, viewModelExpress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view63, viewModelExpressNoText);
        }
    }

    /**
     * Reads mViewModel at tap time and ignores the tap when there is no view model or no onClick
     * function. sourceId is not checked because this binding creates only one listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailItem1 viewModel = mViewModel;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnClick = viewModel.getOnClick();

            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {

                // Passes the view model itself and the tapped view to the function.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
