/*
 * Concrete binding that keeps the post detail screen in step with its QbPostDetailViewModel.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, reads the view model, updates the header
 * binding, the list's layout manager and its adapter, and then flushes the header binding's own
 * pending work. The view model's title ObservableField and items list are watched through local
 * field slots 0 and 2, so changes to them mark bits without a new setViewModel call.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.BR;
import com.evvotia.cheftalk.R;

public class QbActivityPostDetailBindingImpl extends QbActivityPostDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the mapped views is filled by the included qb_activity_post_detail_item1
        // layout found under the root at slot 0. The array size 5 matches the slot count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"qb_activity_post_detail_item1"},
            new int[] {2},
            new int[] {R.layout.qb_activity_post_detail_item1});
        // Views without binding tags are found by id: smartRefreshLayout goes to slot 3 and
        // clfooter to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 3);
        sViewsWithIds.put(R.id.clfooter, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QbActivityPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is 0 root ConstraintLayout, 1 moreRecyclerView, 2 header binding, 3 refresh
     * layout, 4 footer. The 3 passed up is the number of observed local fields: title field,
     * header binding and items list.
     */
    private QbActivityPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[4]
            , (com.evvotia.cheftalk.databinding.QbActivityPostDetailItem1Binding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        // Ties the header binding to this one, so its rebind requests run as part of this
        // binding's pass.
        setContainedBinding(this.includeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.moreRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the layout manager and adapter are set even before a
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x10 alone. Every branch in executeBindings tests for
                // it (masks 0x19, 0x1c and 0x10 all include it), so a full pass follows.
                mDirtyFlags = 0x10L;
        }
        includeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the header binding, because its updates are flushed only
        // from this binding's executeBindings.
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted and is routed to setViewModel. A value of another
        // type fails the cast, and any other id returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.postDetail.QbPostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.postDetail.QbPostDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both masks 0x19 and 0x1c but not in 0x10, so a new model re-reads
            // title and items without resetting the layout manager.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of the viewModel property learn of the change before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header binding observes with the same lifecycle.
        includeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is the title field and 2 the items list,
        // while 1 is the header binding. Returning true marks a change that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTitlePostBo((androidx.databinding.ObservableField<com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo>) object, fieldId);
            case 1 :
                return onChangeIncludeLayout((com.evvotia.cheftalk.databinding.QbActivityPostDetailItem1Binding) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTitlePostBo(androidx.databinding.ObservableField<com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo> ViewModelMTitlePostBo, int fieldId) {
        // Only the BR._all id sets the bit; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.evvotia.cheftalk.databinding.QbActivityPostDetailItem1Binding IncludeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Snapshot and clear under the lock, so a change marked during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.postDetail.QbPostDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo viewModelMTitlePostBoGet = null;
        androidx.databinding.ObservableField<com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo> viewModelMTitlePostBo = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;

        // Runs when the title field changed (0x1), the model changed (0x8) or everything is
        // invalid (0x10). An items-only change (0x4) skips it.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mTitlePostBo
                    viewModelMTitlePostBo = viewModel.getMTitlePostBo();
                }
                // Moves observation to the current title field, or drops it when the model or
                // field is null, so a later set() on that field reaches slot 0 and marks bit 0x1.
                updateRegistration(0, viewModelMTitlePostBo);


                if (viewModelMTitlePostBo != null) {
                    // read viewModel.mTitlePostBo.get()
                    viewModelMTitlePostBoGet = viewModelMTitlePostBo.get();
                }
        }
        // Example: an items change sets 0x4, and 0x4 & 0x1c is non-zero, so items and rvItems are
        // re-read while the title block above stays skipped.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                }
                // Watches the current items list so its changes are reported to onFieldChange
                // through slot 2.
                updateRegistration(2, viewModelItems);
        }
        // Uses the same mask as the read block, so the header never gets a null caused only by a
        // skipped read. A null model still passes null.
        if ((dirtyFlags & 0x19L) != 0) {

            this.includeLayout.setViewModel(viewModelMTitlePostBoGet);
        }
        // Only invalidateAll sets 0x10, so the vertical linear layout manager is installed on full
        // invalidation rather than on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.moreRecyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Rebuilds the adapter binding from rvItems and items, passing no custom adapter, item
            // ids, view holder factory or diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.moreRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
        }
        // Flushes the header binding right after its new PostBo was set above, so header and list
        // update in the same pass.
        executeBindingsOn(includeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTitlePostBo
        flag 1 (0x2L): includeLayout
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
