/*
 * Fills a feed item from ApiPageInspiredData: title text and its bold state, a rounded post image,
 * an icon image, two visibility switches, and the top view's visibility from the observable
 * isShowTop. Three bits in mDirtyFlags decide the work. The viewModel bit re-reads the plain model
 * fields, the isShowTop bit re-reads only that observable, and the full-refresh bit does both and
 * also attaches the one click listener, which forwards to the model's onClick. Bits are set under
 * synchronized(this), and executeBindings takes and clears them together.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class QbItemLingGanBindingImpl extends QbItemLingGanBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all six slots hold views that carry binding expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public QbItemLingGanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 vTop, 2 postIcon, 3 tvTitle; 4 and 5 are image views without ids,
        // kept as mboundView4 and mboundView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QbItemLingGanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for isShowTop.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.lingGanItem.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.postIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.vTop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x4, 0x6 and 0x7 masks, so the first pass sets the listener,
                // every plain field and vTop.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in the 0x6 and 0x7 masks, so model fields and isShowTop are both re-read,
            // but the listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowTop((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTop(androidx.databinding.ObservableInt ViewModelIsShowTop, int fieldId) {
        // Sets 0x1, which is in 0x7 but not in 0x6. For example, isShowTop.set(View.GONE) leads to
        // a pass that skips text and images and only sets vTop to GONE.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelText = null;
        int viewModelIsShowTopGet = 0;
        androidx.databinding.ObservableInt viewModelIsShowTop = null;
        int viewModelChefVisibleViewVISIBLEViewGONE = 0;
        int viewModelRightVisibleViewVISIBLEViewGONE = 0;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData viewModel = mViewModel;
        boolean trueViewModelIsAdInteger = false;
        java.lang.String viewModelImageIcon = null;
        java.lang.Integer viewModelIsAd = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // An isShowTop-only pass (bit 0x1) skips this block; its locals keep their defaults,
            // but they are applied only under the same 0x6 test, so no view is cleared.
            if ((dirtyFlags & 0x6L) != 0) {
                // isChefVisible and isRightVisible return ints that go straight to setVisibility;
                // isAd is a nullable Integer compared to 1 with equals, so null or any other value
                // gives false.
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.chefVisible
                    viewModelChefVisibleViewVISIBLEViewGONE = viewModel.isChefVisible();
                    // read viewModel.imageIcon
                    viewModelImageIcon = viewModel.getImageIcon();
                    // read viewModel.rightVisible
                    viewModelRightVisibleViewVISIBLEViewGONE = viewModel.isRightVisible();
                    // read viewModel.isAd
                    viewModelIsAd = viewModel.isAd();
                }


                // read (viewModel.isAd) == (1)
                trueViewModelIsAdInteger = java.lang.Integer.valueOf(1).equals(viewModelIsAd);
            }
            // isShowTop is read outside the 0x6 block because its own bit 0x1 needs it too.
            if (viewModel != null) {
                // read viewModel.isShowTop
                viewModelIsShowTop = viewModel.isShowTop();
            }
            // Re-registering moves the change listener to the current model's observable; a null
            // model drops it.
            updateRegistration(0, viewModelIsShowTop);

            // With no model or observable the value stays 0, View.VISIBLE.
            if (viewModelIsShowTop != null) {
                // read viewModel.isShowTop.get()
                viewModelIsShowTopGet = viewModelIsShowTop.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, since the listener object never changes and reads
            // mViewModel at click time.
            this.lingGanItem.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setVisibility(viewModelChefVisibleViewVISIBLEViewGONE);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.mboundView5, viewModelImageIcon);
            this.mboundView5.setVisibility(viewModelRightVisibleViewVISIBLEViewGONE);
            // The 8.0f corner value is fixed here and not taken from the model.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.postIcon, viewModelImageUrl, 8.0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelText);
            // Title is bold only when isAd equals 1, as computed above.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setBold(this.tvTitle, trueViewModelIsAdInteger);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.vTop.setVisibility(viewModelIsShowTopGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ApiPageInspiredData viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied once so a concurrent setViewModel cannot null it between the check
        // and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClickKotlinFunction2Object = null;

            viewModelOnClickKotlinFunction2Object = viewModel.getOnClick();

            // viewModel.onClick != null
            if ((viewModelOnClickKotlinFunction2Object) != (null)) {
                // The model and the clicked view are passed; if either the model or its onClick is
                // null, the click does nothing.
                viewModelOnClickKotlinFunction2Object.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowTop
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
