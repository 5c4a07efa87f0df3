/*
 * Binds one row that shows a title over a nested RecyclerView, filling both from a
 * ZhiJiangItemModel. setViewModel and onFieldChange only raise bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. Bit 0x1 means the model's items list changed, 0x2 that a new model was set, and
 * 0x4 a full rebind; the rounded background is applied only on 0x4. The items list is watched
 * through local field slot 0, so edits to it trigger a partial rebind without replacing the model.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.evvotia.cheftalk.R;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class QbZhiJiangItemLayoutBindingImpl extends QbZhiJiangItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the spacer view needs an id lookup; it is placed in binding slot 3, while the other
        // views reach slots 0 to 2 without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set so a binding is pending from creation; the constructor then
     * narrows it to the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public QbZhiJiangItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Four slots: 0 is the ConstraintLayout root, 1 the title, 2 the RecyclerView and 3 the
        // spacer; the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds));
    }

    // bind data & view
    private QbZhiJiangItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root, Object[] bindings) {

        // The 1 is the number of observable local fields, here the items list watched in slot 0.
        super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (android.view.View) bindings[3], (android.widget.TextView) bindings[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes every check in executeBindings, so earlier
            // bits would add nothing.
            mDirtyFlags = 0x4L;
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Marks 0x2 so the next pass re-reads title, decoration, items and rvItems from the new
        // model; notifyPropertyChanged(1) reports the viewModel property to observers of this
        // binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<Object> ViewModelItems, int fieldId) {
        // fieldId 0 signals that the list as a whole changed; only then is 0x1 set and true
        // reported, so executeBindings re-reads the lists but leaves the title alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemModel viewModel = mViewModel;
        OnItemBindClass<Object> viewModelRvItems = null;
        ObservableArrayList viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Title and decoration depend only on the model itself, so a list-only change
                // skips them; for example flags 0x1 give 0x1 & 0x6 = 0.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                }

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                }

                // Moves the list listener to the current items object; when the model is null the
                // slot is left unobserved.
                updateRegistration(0, viewModelItems);
        }
        if ((0x4L & dirtyFlags) != 0) {
            // Runs only on a full rebind, since the background does not depend on the model.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.rootLayout, R.color.white, 20, 0, 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setItemDecoration(this.recyclerView, viewModelItemDecoration);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs for any dirty bit, passing null lists through when no model is set.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelRvItems),
                    viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
