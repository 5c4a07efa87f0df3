/*
 * Binds a header layout to an ItemLinGanHead view model. It shows or hides completeRootView from
 * the model's observable completeInfoVisible value, and sends clicks on three views to the model's
 * onClick function. All pending work is kept in mDirtyFlags, a bit mask guarded by
 * synchronized(this). setViewModel, field-change notices and invalidateAll set bits, and
 * executeBindings takes and clears them in one step, then updates only the views those bits cover.
 * Click listeners are attached only when the full-refresh bit is set, which happens after
 * construction or invalidateAll.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class QbItemLinGanHeadBindingImpl extends QbItemLinGanHeadBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rlDiscoverFragmentSearchParent has no binding expression, so its id is listed here to
        // make mapBindings place it in slot 5, which the constructor hands to the parent as its
        // last view.
        sViewsWithIds.put(R.id.rlDiscoverFragmentSearchParent, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public QbItemLinGanHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 6 view slots; slot 0 is the root LinearLayout, slots 1
        // to 4 are the views that carry binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QbItemLinGanHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the completeInfoVisible
        // observable.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Tags on the bound views are cleared once the views are mapped, and setRootTag then links
        // root to this binding.
        this.completeRootView.setTag(null);
        this.itemCompleteInfoTipClose.setTag(null);
        this.itemCompleteInfoTipImprove.setTag(null);
        this.itemSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings, so views stay unfilled
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing because 0x4 alone means refresh everything: it
                // lies inside both the 0x7 mask (visibility) and the 0x4 mask (listeners).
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
        // Id 1 is the viewModel variable, the same id passed to notifyPropertyChanged; any other
        // id leaves state untouched and returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x7 mask, so visibility is re-read from the new model, but
            // listeners are not re-attached because 0x4 is not set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the completeInfoVisible observable registered by updateRegistration(0,
                // ...) in executeBindings; other slots are ignored.
                return onChangeViewModelCompleteInfoVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompleteInfoVisible(androidx.databinding.ObservableInt ViewModelCompleteInfoVisible, int fieldId) {
        // fieldId 0 signals a change of the observable's whole value; returning true lets the base
        // class schedule a rebind.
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelCompleteInfoVisible = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead viewModel = mViewModel;
        int viewModelCompleteInfoVisibleInt0 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.completeInfoVisible
                viewModelCompleteInfoVisible = viewModel.getCompleteInfoVisible();
            }
            // Registering on every pass moves the listener to whichever ObservableInt the current
            // model returns; a null model passes null and drops slot 0's listener.
            updateRegistration(0, viewModelCompleteInfoVisible);

            // With a null model or observable the value stays 0, which is View.VISIBLE, so the
            // panel shows by default.
            if (viewModelCompleteInfoVisible != null) {
                // read viewModel.completeInfoVisible.get()
                viewModelCompleteInfoVisibleInt0 = viewModelCompleteInfoVisible.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The observable's int goes straight to setVisibility, so the model must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.completeRootView.setVisibility(viewModelCompleteInfoVisibleInt0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemCompleteInfoTipClose.setOnClickListener(mCallback24);
            this.itemCompleteInfoTipImprove.setOnClickListener(mCallback25);
            this.itemSearch.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // all three click sources forward to the view model's onClick
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemLinGanHead viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so a concurrent setViewModel cannot null
                // it between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClickKotlinFunction2Object = null;

                    viewModelOnClickKotlinFunction2Object = viewModel.getOnClick();

                    // viewModel.onClick != null
                    if ((viewModelOnClickKotlinFunction2Object) != (null)) {
                        // The model itself is passed as the first argument along with the clicked
                        // view, so one function can serve all three sources.
                        viewModelOnClickKotlinFunction2Object.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.completeInfoVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
