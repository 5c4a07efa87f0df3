/*
 * Binds a tip row, a RelativeLayout root holding an ImageView close control and a TextView improve
 * control, to an ItemCompleteInfoTipModel, and sends clicks on both controls to the model's
 * onClick function. The constructor maps the three views, creates two click wrappers with source
 * ids 1 and 2, and calls invalidateAll, which sets flag 0x2 and asks for a rebind. executeBindings
 * attaches the wrappers only when 0x2 is pending. Setting a model sets 0x1, but no view shows
 * model data. The model is read at click time, so a later model gets clicks without a rebind.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbItemCompleteInfoTipBindingImpl extends QbItemCompleteInfoTipBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallbackClose;
    private final android.view.View.OnClickListener mCallbackImprove;

    public QbItemCompleteInfoTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array; the private constructor reads slot 0 as the
        // root, slot 1 as the close image and slot 2 as the improve text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbItemCompleteInfoTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemCompleteInfoTipClose.setTag(null);
        this.itemCompleteInfoTipImprove.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackClose = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mCallbackImprove = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        // Runs after both wrappers exist, so the pending bind has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; no view reads the model,
                // so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false and leaves the model as
        // it was.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear, so
            // it cannot be lost between those two steps.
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
            // Flags are read and cleared together, so a flag set while views are being bound
            // starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel viewModel = mViewModel;
        // Only 0x2 attaches listeners; a new model alone (dirtyFlags 0x1) changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemCompleteInfoTipClose.setOnClickListener(mCallbackClose);
            this.itemCompleteInfoTipImprove.setOnClickListener(mCallbackImprove);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        // Both cases call the same onClick, so the model tells close from improve only by the View
        // it receives.
        switch (sourceId) {
            case 1: {
                com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A null model or a null onClick makes the click do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Function2<Object, View, Unit> viewModelOnClick = viewModel.getOnClick();
                    if (viewModelOnClick != null) {
                        viewModelOnClick.invoke(viewModel, callbackArg0);
                    }
                }
                break;
            }
            case 2: {
                com.evvotia.cheftalk.activity.qb.module.ItemCompleteInfoTipModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Function2<Object, View, Unit> viewModelOnClick = viewModel.getOnClick();
                    if (viewModelOnClick != null) {
                        viewModelOnClick.invoke(viewModel, callbackArg0);
                    }
                }
                break;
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
