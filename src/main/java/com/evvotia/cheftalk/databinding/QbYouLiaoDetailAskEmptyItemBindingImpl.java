/*
 * Implements the empty "ask" item binding: it maps three views into fields and wires one click
 * listener. No observable fields are registered, so view model changes only set a dirty bit and
 * request a pass. That pass sets the listener on `view2` on the first bind and touches no view
 * after that. A click on `view2` reaches `_internalCallbackOnClick`, which reads the current
 * `mViewModel` and calls its `onClick` function with the model and the clicked view.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailAskEmptyItem;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbYouLiaoDetailAskEmptyItemBindingImpl extends QbYouLiaoDetailAskEmptyItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // `view11` is the only view found by id, in slot 2. Slots 0 and 1 (`askLayout` and
        // `view2`) are found by tag.
        sViewsWithIds.put(R.id.view11, 2);
    }
    // Dirty bits: 0x1 viewModel, 0x2 initial bind
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback4;

    public QbYouLiaoDetailAskEmptyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, the tagged `view2` and `view11`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailAskEmptyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why `onFieldChange` always
        // returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Clears the mapping tags once the views are held in fields.
        this.askLayout.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // One listener with source id 1, reused for the life of the binding.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one `executeBindings` acts on, so this forces the listener
                // to be attached.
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
        if (1 == variableId) {
            setViewModel((QbYouLiaoDetailAskEmptyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QbYouLiaoDetailAskEmptyItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a pass, but the pass only acts on 0x2, so views stay as they are.
            // Clicks still reach the new model because the callback reads `mViewModel` at click
            // time.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QbYouLiaoDetailAskEmptyItem viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // Set once, on the first pass; the same listener keeps working across model changes.
            this.view2.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        QbYouLiaoDetailAskEmptyItem viewModel = mViewModel;
        // viewModel.onClick
        Function2<Object, View, Unit> viewModelOnClick = null;



        // A null model or a null `onClick` makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnClick = viewModel.getOnClick();

            if (viewModelOnClick != null) {
                // Passes the item model and the clicked view, so one handler can serve many items.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
