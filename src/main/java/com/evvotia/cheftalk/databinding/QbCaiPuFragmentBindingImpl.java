/*
 * Keeps the RecyclerView and refresh layout of qb_cai_pu_fragment in step with a CaiPuViewModel
 * using a bitmask of dirty flags. Changes arrive from three sources: setViewModel, the observable
 * items list and the observable refresh status. Each sets its own bit and asks for a rebind.
 * executeBindings later takes and clears the mask under the object lock, reads only the model
 * values behind set bits, and applies them as three groups: layout manager and commands, item
 * adapter, and refresh completion. Bit 0x8, set by invalidateAll, forces every group to run.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QbCaiPuFragmentBindingImpl extends QbCaiPuFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both null, so mapBindings fills the three slots only from the views it finds under root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QbCaiPuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array by binding position: 0 is the root
        // ConstraintLayout, 1 the refresh layout and 2 the RecyclerView, as the casts in the
        // private constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbCaiPuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching localFieldId 0 (items) and 1
        // (refreshStatus) in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshTabDiscoverFragment.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all values, even while the
        // model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit. Every group mask in executeBindings (0xc, 0xd, 0xe)
                // includes it, so this one bit refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.CaiPuViewModel) variable);
        }
        else {
            // Unknown ids return false so a caller setting variables generically can tell this
            // binding does not use them.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.CaiPuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three group masks, because every bound value is read through the
            // model.
            mDirtyFlags |= 0x4L;
        }
        // Announces a change to variable id 1 before scheduling the rebind, so observers of this
        // binding learn the model was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the items list and 1 for
        // the refresh status. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is only in the 0xe mask, so a refresh-status change updates the
                    // completion state without rebuilding the adapter or the layout manager.
                    mDirtyFlags |= 0x2L;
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
            // The mask is copied and zeroed under the lock. A change that arrives while views are
            // being updated sets a new bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList viewModelItems = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingFunction<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.LayoutManager> layoutManager = null;
        int viewModelRefreshStatusGet = 0;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;
        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup viewModelSpanSizeLookup = null;
        // Locals start as null or 0, so a null model pushes null commands, a null list and a
        // refresh status of 0 to the views.
        com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.CaiPuViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;

        // 0xf covers all four bits; with none set, nothing is read or applied.
        if ((dirtyFlags & 0xfL) != 0) {
            // The layout manager and both commands depend only on the model object itself (0x4) or
            // on a full invalidate (0x8). The grid is built even when spanSizeLookup is null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                    // read viewModel.spanSizeLookup
                    viewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                }

                // read LayoutManagers.verticalGrid(2, viewModel.spanSizeLookup)
                layoutManager = com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(2, viewModelSpanSizeLookup);
            }
            // 0xd is 0x1|0x4|0x8, so either a list change or a new model reloads items and
            // rvItems.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                }
                // Moves the slot-0 listener to the current list, or drops it when the list is
                // null, so later list edits reach onChangeViewModelItems.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshStatus
                    viewModelRefreshStatus = viewModel.getRefreshStatus();
                }
                // Does the same for slot 1. The int is read only after registering, and it stays 0
                // when the status object is null.
                updateRegistration(1, viewModelRefreshStatus);

                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                }
            }
        }
        // Example: setViewModel sets 0x4, and 0x4 & 0xc is nonzero, so a new model re-installs the
        // layout manager and both refresh commands.
        if ((dirtyFlags & 0xcL) != 0) {
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, layoutManager);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshTabDiscoverFragment, viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshTabDiscoverFragment, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // No custom adapter, item ids, view holder factory or diff config is passed. The list
            // and the item binding come from the reads under the 0xd mask.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When only 0x2 is dirty, this is the only view update in the pass.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshTabDiscoverFragment, viewModelRefreshStatusGet);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
