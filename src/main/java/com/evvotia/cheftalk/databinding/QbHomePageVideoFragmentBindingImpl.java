/*
 * Binds the video fragment layout to a HomePageVideoViewModel: a RecyclerView gets its adapter and
 * grid layout manager, and a SmartRefreshLayout gets refresh and load-more commands plus a
 * completion status. Changes to the observable item list and refresh status set dirty bits through
 * onFieldChange: 0x1 items, 0x2 refresh status, 0x4 view model replaced, 0x8 full invalidation.
 * executeBindings takes and clears those bits and updates only the parts they cover.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbHomePageVideoFragmentBindingImpl extends QbHomePageVideoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Both bound views are found by their tags, so no id map is needed.
        sViewsWithIds = null;
    }
    // _all dirty
    private long mDirtyFlags = -1L;

    public QbHomePageVideoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 is the SmartRefreshLayout and index 1 the RecyclerView, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QbHomePageVideoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 is the observable count, ids 0 (items) and 1 (refresh status), and only by
        // coincidence equals the slot count above.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xf, 0xc, 0xd, 0xe) contains 0x8, so this bit
                // alone runs every block.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.video.HomePageVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.video.HomePageVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in every mask, so a new view model re-reads commands, items and refresh
            // status.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow updateRegistration: 0 items, 1 refreshStatus.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // Only BR._all sets the bit; other field ids return false and cause no rebind.
        if (fieldId == com.evvotia.cheftalk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == com.evvotia.cheftalk.BR._all) {
            synchronized(this) {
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
            // Clearing under the lock keeps changes made during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingFunction<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.LayoutManager> viewModelSpanSizeLookupAndroidxRecyclerviewWidgetRecyclerViewLayoutManagerLayoutManager = null;
        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup viewModelSpanSizeLookup = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.video.HomePageVideoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        int viewModelRefreshStatusInt0 = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Commands and span lookup are not observable, so they are read only on 0x4 or 0x8.
            // Example: a refresh status change sets 0x2, and 0x2 & 0xc = 0 skips this block.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                        // read viewModel.spanSizeLookup
                        viewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                    }

                    // read com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(__Int, viewModelSpanSizeLookup)
                    viewModelSpanSizeLookupAndroidxRecyclerviewWidgetRecyclerViewLayoutManagerLayoutManager = com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(2
                        , viewModelSpanSizeLookup);
            }
            // 0xd adds the items bit, so a list change re-reads both the list and rvItems before
            // the adapter is reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                    }
                    // Registers the list under id 0; a null value leaves nothing observed.
                    updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.getRefreshStatus();
                    }
                    updateRegistration(1, viewModelRefreshStatus);

                    // With no observable the status stays 0, and 0 is what setComplete receives.
                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusInt0 = viewModelRefreshStatus.get();
                    }
            }
        }
        // Layout manager and both commands share the 0xc block, so they change only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, viewModelSpanSizeLookupAndroidxRecyclerviewWidgetRecyclerViewLayoutManagerLayoutManager);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.smartRefreshLayout, viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.smartRefreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Nulls leave the adapter, item ids, view holder factory and diff config to the
            // adapter helper's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>)null);
        }
        // 0x2 & 0xe = 0x2, so a refresh status change runs only this call and no other block.
        if ((dirtyFlags & 0xeL) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.smartRefreshLayout, viewModelRefreshStatusInt0);
        }
    }
}
