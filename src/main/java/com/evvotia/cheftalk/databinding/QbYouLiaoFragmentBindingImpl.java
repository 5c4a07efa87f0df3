/*
 * Binds a layout holding a refresh layout and a recycler view to a
 * QbYouLiaoOrderFragmentViewModel. It keeps the list, its item bindings, the refresh and load-more
 * commands and a refresh status in step with that model. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, rereads only the model values whose bits are set and pushes them to the views.
 * Two observables are watched: the items list as local field 0 and the refresh status as local
 * field 1, and each is re-registered whenever it is reread.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbYouLiaoFragmentBindingImpl extends QbYouLiaoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only top_line needs an id lookup, so it is stored at slot 4 of the bindings array;
        // mapBindings fills the other slots from the layout's own tags.
        sViewsWithIds.put(R.id.top_line, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public QbYouLiaoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root ConstraintLayout, 1 the refresh layout, 2 the FrameLayout, 3 the
        // RecyclerView and 4 the top_line view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, items and refreshStatus, whose ids 0 and
        // 1 are what onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings relied on leaves getTag() on these views returning
        // null after construction.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets the first dirty state so that the first pass binds everything, including the
        // one-time layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every mask in
                // executeBindings (0xd, 0xe, 0xc and 0x8), so older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a requested rebind has not yet run
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches masks 0xd, 0xe and 0xc but not 0x8. Items, item bindings, refresh
            // status and both commands are reread, but the layout manager is not set again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that variable 1 changed before asking for the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings, 0 for the items list
        // and 1 for the refresh status; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // Only field id 0, a change to the observable as a whole, marks the binding dirty;
        // returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only under mask 0xd, so an items change re-sets the adapter
                    // without touching the refresh layout.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only under mask 0xe, so a status change rereads the status and
                    // calls setComplete alone.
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
            // Taking and clearing the flags inside the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // Stays 0 when the view model or its status is null, so setComplete then receives 0.
        int viewModelRefreshStatusGet = 0;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelRvItems = null;
        com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderFragmentViewModel viewModel = mViewModel;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd covers items (0x1), the view model (0x4) and the initial pass (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                }
                // Re-registers local field 0 on the current list; with no view model, null is
                // passed and the old listener is dropped.
                updateRegistration(0, viewModelItems);
            }
            // Mask 0xe covers the refresh status (0x2), the view model (0x4) and the initial pass
            // (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshStatus
                    viewModelRefreshStatus = viewModel.getRefreshStatus();
                }
                updateRegistration(1, viewModelRefreshStatus);


                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                }
            }
        }
        // Mask 0xc covers only the view model and the initial pass, since the commands are not
        // observed here.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                }
        }
        // Only invalidateAll sets 0x8, so the vertical linear layout manager is installed on the
        // first pass or after a full invalidation, never on a plain view-model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the item-binding map and the list to the adapter helper; the adapter, item
            // ids, view holder factory and differ config are all passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both commands come from the same view-model read, so they are always set together;
            // with no view model both are null.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs last in the pass, after the adapter and commands for the same dirty bits have
            // been applied.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshLayout, viewModelRefreshStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel.refreshStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
