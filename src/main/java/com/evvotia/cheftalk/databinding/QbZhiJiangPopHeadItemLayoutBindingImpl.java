/*
 * Fills the popup header row's single TextView with the title of a ZhiJiangPopHeadItemModel.
 * setViewModel raises bit 0x1 and invalidateAll sets 0x2; executeBindings clears both and, if
 * either was set, reads the title once and writes it. No observable fields are watched, so a
 * changed title shows only after the model is set again or the binding is invalidated.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbZhiJiangPopHeadItemLayoutBindingImpl extends QbZhiJiangPopHeadItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view needs an id lookup; both views come from the two binding slots.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    private long mDirtyFlags = -1L;

    public QbZhiJiangPopHeadItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Slot 0 is the LinearLayout root and slot 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
            sIncludes, sViewsWithIds));
    }

    // bind data & view
    private QbZhiJiangPopHeadItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root, Object[] bindings) {

        // Zero observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone already passes the 0x3 check in executeBindings.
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
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopHeadItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopHeadItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // With only two flag bits, either one triggers the same title refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable is registered, so field-change events never mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a model set during the update schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopHeadItemModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title null; for example setViewModel(null) followed by a
                // pass writes null text to the TextView.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
