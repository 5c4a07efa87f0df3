/*
 * Binds the qb_ling_gan_fragment screen to a LingGanViewModel. A RecyclerView gets a two-column
 * grid layout manager and an adapter built from the view model's items and its item-binding map. A
 * SmartRefreshLayout gets refresh and load-more commands and a completion status. The items list
 * and refreshStatus are observed in local slots 0 and 1, and their change callbacks set bits 0x1
 * and 0x2, while setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings drains the bits
 * under the lock and uses masks so that each change reaches only the parts that depend on it.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

public class QbLingGanFragmentBindingImpl extends QbLingGanFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three mapped views are found by their tags, in slots 0
        // to 2.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QbLingGanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbLingGanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshTabDiscoverFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes each of the 0xc, 0xd and 0xe masks, so a full rebind refreshes
                // the layout manager, the commands, the adapter and the status.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also passes every mask, so a new view model re-reads every property and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on executeBindings registering the items list in slot 0 and
                // refreshStatus in slot 1.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems, int fieldId) {
        // Sets 0x1, which passes only the 0xd mask, so a list change re-applies the adapter
        // without rebuilding the layout manager or commands. Any other fieldId returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt viewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, which passes only the 0xe mask, so a status change re-reads and
                    // re-applies just the completion status.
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
            // Zeroing under the same lock lets changes that arrive during binding set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingFunction<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.LayoutManager> layoutManagersVerticalGridViewModelSpanSizeLookupInt2 = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanViewModel viewModel = mViewModel;
        int viewModelRefreshStatusJavaLangObjectNull = 0;
        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup viewModelSpanSizeLookup = null;

        // The inner masks each include 0x4 and 0x8, so a new view model or a full rebind always
        // reaches every part.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model the span lookup stays null, yet verticalGrid is still
                    // called with 2 columns and null.
                    if (viewModel != null) {
                        // read viewModel.spanSizeLookup
                        viewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                    }


                    // read LayoutManagers.verticalGrid(2, viewModel.spanSizeLookup)
                    layoutManagersVerticalGridViewModelSpanSizeLookupInt2 = com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(2, viewModelSpanSizeLookup);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                    }
                    // Moves the slot 0 listener to the current list. When the list is null, no
                    // list is watched.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.getRefreshStatus();
                    }
                    updateRegistration(1, viewModelRefreshStatus);


                    // A null refreshStatus leaves the value at 0, and setComplete then receives
                    // that 0.
                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusJavaLangObjectNull = viewModelRefreshStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, layoutManagersVerticalGridViewModelSpanSizeLookupInt2);
            // Both commands are null when the view model is null.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshTabDiscoverFragment, (com.evvotia.cheftalk.activity.qb.extension.BindingAction) viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshTabDiscoverFragment, (com.evvotia.cheftalk.activity.qb.extension.BindingAction) viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only the item binding and the items are supplied; the adapter, item ids, view holder
            // factory and differ config are all passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int read from refreshStatus goes to setComplete each time the status or the view
            // model changes.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshTabDiscoverFragment, (int) viewModelRefreshStatusJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.items
        0x2L: viewModel.refreshStatus
        0x4L: viewModel
        0x8L: full rebind
    flag mapping end*/
}
