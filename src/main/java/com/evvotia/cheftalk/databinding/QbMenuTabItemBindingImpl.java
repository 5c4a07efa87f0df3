/*
 * Keeps one menu tab item's views in step with its ItemMenuTabViewModel. Bits in mDirtyFlags
 * record what changed, and executeBindings uses them to redraw only the affected views. Setting a
 * new model, or a change to the model's check ObservableBoolean (watched as local field 0), sets a
 * bit and requests a rebind. The check value drives the label's colour, boldness and text size and
 * the underline's visibility, and the model's text fills the label. A tap on the root goes through
 * mCallback18 to _internalCallbackOnClick, which forwards it to the model's onClick function when
 * both exist.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.BR;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbMenuTabItemBindingImpl extends QbMenuTabItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This maps the tips view id to slot 3 of the bindings array. Slots 0 to 2 hold the views with
     * binding expressions, which are found through their layout tags; the constructor later clears
     * those tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tips, 3);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback18;

    public QbMenuTabItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root, the label, the underline image and tips.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QbMenuTabItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable fields this binding tracks, namely the model's check.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Clearing the lookup tags once the views are mapped leaves those tags free for other
        // code.
        this.menuTabRoot.setTag(null);
        this.tvMenuFragmentTab.setTag(null);
        this.tvMenuFragmentTabLine.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Marking everything stale makes the first executeBindings set the click listener and
        // every model-derived value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit for the click listener, which does not depend on the model. The
                // 0x7 and 0x6 masks both include it, so a full invalidation also recomputes every
                // model-derived value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2 bit is part of both the check mask (0x7) and the text mask (0x6), so a new
            // model refreshes colour, size, underline and text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the check observable registered in executeBindings, and no other local
        // field is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheck((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheck(androidx.databinding.ObservableBoolean ViewModelCheck, int fieldId) {
        // Only a BR._all notification marks check dirty; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuTabViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelCheck = null;
        boolean viewModelCheckGet = false;
        int viewModelCheckViewVISIBLEViewGONE = 0;
        int viewModelCheckInt16Int15 = 0;
        int viewModelCheckColorRes = 0;
        int viewModelCheckColor = 0;
        java.lang.String viewModelText = null;

        // This runs when the model, its check, or everything was invalidated.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.check
                    viewModelCheck = (viewModel != null) ? viewModel.getCheck() : null;
                    // Registering again on each pass moves the listener to the current check
                    // object, or drops it when the model or check is null.
                    updateRegistration(0, viewModelCheck);

                    // With a null model or check, viewModelCheckGet stays false and the tab is
                    // drawn unselected.
                    if (viewModelCheck != null) {
                        // read viewModel.check.get()
                        viewModelCheckGet = viewModelCheck.get();
                    }
                // The extra bits only record which branch was taken and are set on the local copy
                // alone.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelCheckGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.check.get() ? View.VISIBLE : View.GONE
                    viewModelCheckViewVISIBLEViewGONE = (viewModelCheckGet) ? View.VISIBLE : View.GONE;
                    // read viewModel.check.get() ? R.color.color_1C2023 : R.color.grey_8
                    viewModelCheckColorRes = (viewModelCheckGet) ? com.evvotia.cheftalk.R.color.color_1C2023 : com.evvotia.cheftalk.R.color.grey_8;
                    // read viewModel.check.get() ? 16 : 15
                    viewModelCheckInt16Int15 = (viewModelCheckGet) ? 16 : 15;
                    // The colour resource is resolved against the root view's context at bind
                    // time.
                    viewModelCheckColor = ContextCompat.getColor(getRoot().getContext(), viewModelCheckColorRes);
                }
        // The text depends only on the model itself, so a check change (0x1) alone does not read
        // it again.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read viewModel.text
                    viewModelText = (viewModel != null) ? viewModel.getText() : null;
                }

        // The listener is attached only on a full invalidation, since mCallback18 never changes
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.menuTabRoot.setOnClickListener(mCallback18);
        }
        // For example, check true gives color_1C2023, bold, size 16 and a VISIBLE underline. Check
        // false gives grey_8, not bold, size 15 and a GONE underline.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvMenuFragmentTab.setTextColor(viewModelCheckColor);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setBold(this.tvMenuFragmentTab, viewModelCheckGet);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.bindTextSize(this.tvMenuFragmentTab, viewModelCheckInt16Int15);
            this.tvMenuFragmentTabLine.setVisibility(viewModelCheckViewVISIBLEViewGONE);
        }
        // A missing model passes null as the label text.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenuFragmentTab, viewModelText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuTabViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick
        Function2<Object, View, Unit> viewModelOnClick = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;

        // sourceId is not consulted, since mCallback18 is the only callback here. With no model,
        // or a model whose onClick is null, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnClick = viewModel.getOnClick();
            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {

                // The model itself goes in as the first argument, with the tapped view as the
                // second.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.check
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.check.get()
        flag 4 (0x10L): viewModel.check.get()
        flag 5 (0x20L): !viewModel.check.get()
        flag 6 (0x40L): viewModel.check.get()
        flag 7 (0x80L): !viewModel.check.get()
        flag 8 (0x100L): viewModel.check.get()
    flag mapping end*/
}
