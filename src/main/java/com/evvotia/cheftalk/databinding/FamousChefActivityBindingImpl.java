/*
 * Binds the famous-chef screen layout to a FamousChefViewmodel and pushes only what changed into
 * the views. A bitmask records what is stale: 0x1 when the observed refreshStatus changes, 0x2
 * when the observed items list changes, 0x4 when a new view model is set, and 0x8 from
 * invalidateAll for the first full pass. executeBindings copies and clears that mask, reads
 * view-model values for each group whose bits are set, and applies them to the two-column grid
 * RecyclerView, the SmartRefreshLayout and four image buttons. Each button click comes back
 * through _internalCallbackOnClick and is forwarded to the view model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers;

/**
 * Implements the callback Listener so that each callback OnClickListener built in the constructor,
 * tagged with a source id from 1 to 4, reports its clicks to _internalCallbackOnClick on this
 * object.
 */
public class FamousChefActivityBindingImpl extends FamousChefActivityBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slot in the bindings array for views found by id rather than
     * by tag. Slots 7 to 14 hold these views, and none of them is bound to an expression in this
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each second argument is a slot index that the private constructor's casts read back, so
        // the two must agree; for example R.id.search_layout lands in slot 10, which is cast to
        // FrameLayout.
        sViewsWithIds.put(R.id.id_loading_layout, 7);
        sViewsWithIds.put(R.id.ivLabel, 8);
        sViewsWithIds.put(R.id.tv_vice_label, 9);
        sViewsWithIds.put(R.id.search_layout, 10);
        sViewsWithIds.put(R.id.topTitleLayout1, 11);
        sViewsWithIds.put(R.id.title_text_tv, 12);
        sViewsWithIds.put(R.id.title_right_icon, 13);
        sViewsWithIds.put(R.id.topTitleLayout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The source ids given in the constructor are 1 for ibLeft1Click, 2 for ibShared1Click, 3 for
     * ibLeftClick and 4 for ibSharedClick, matching the case labels in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener ibLeft1Click;
    @Nullable
    private final android.view.View.OnClickListener ibShared1Click;
    @Nullable
    private final android.view.View.OnClickListener ibSharedClick;
    @Nullable
    private final android.view.View.OnClickListener ibLeftClick;

    // dirty flag
    private  long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into an array of 15 slots, indices 0 to 14, which covers
     * the highest index 14 used in sViewsWithIds.
     */
    public FamousChefActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The 2 is the number of observables this binding can watch: slot 0 for refreshStatus and slot
     * 1 for items, as used by updateRegistration and onFieldChange.
     */
    private FamousChefActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (android.widget.FrameLayout) bindings[13]
                    , (android.widget.FrameLayout) bindings[10]
                    , (android.widget.ImageButton) bindings[5]
                    , (android.widget.ImageButton) bindings[3]
                    , (android.widget.ImageButton) bindings[6]
                    , (android.widget.ImageButton) bindings[4]
                    , (android.widget.ImageView) bindings[8]
                    , (androidx.core.widget.NestedScrollView) bindings[7]
                    , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                    , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                    , (android.widget.TextView) bindings[12]
                    , (android.widget.TextView) bindings[9]
                    );
        // Views that carry binding expressions were found by tag rather than through
        // sViewsWithIds, and their tags are reset to null once they are mapped.
        this.ibLeft.setTag(null);
        this.ibLeft1.setTag(null);
        this.ibShared.setTag(null);
        this.ibShared1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshTabDiscoverFragment.setTag(null);
        // Registers this binding on the root view, so later bind calls on the same root can find
        // it.
        setRootTag(root);
        // listeners
        ibLeft1Click = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        ibSharedClick = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 4);
        ibShared1Click = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        ibLeftClick = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        // Runs last, so all four listener fields exist before the first bind pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone is enough because every group test includes
                // it: 0x8 & 0xc, 0x8 & 0xe and 0x8 & 0xd are all non-zero, so the first pass reads
                // and applies everything and also installs the click listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind pass is still owed. This layout has no child bindings to
        // consult.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the viewModel variable. Any other id returns false, which tells the caller
     * this layout has no such variable. An object of another type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reruns all three read groups but not listener installation, since 0x4 & 0x8 is 0.
     * notifyPropertyChanged(1) tells observers of this binding that its viewModel property
     * changed, before the rebind is scheduled.
     */
    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that updateRegistration gave the observable: 0 for refreshStatus
     * and 1 for items. A true result tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableInt reports from set(), marks 0x1. Under that bit only
     * the refresh-status group (0xd) runs again, because 0x1 & 0xc and 0x1 & 0xe are both 0.
     */
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change reported with fieldId 0 marks 0x2, which reruns only the adapter group. 0x2 &
     * 0xe is non-zero, while 0x2 & 0xc and 0x2 & 0xd are 0, so the layout manager and the refresh
     * status are left alone.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then clears the shared mask under the lock. Changes that arrive while the
        // views are being updated therefore set fresh bits for the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        int viewModelRefreshStatusGet = 0;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;
        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup viewModelSpanSizeLookup = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingFunction<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.LayoutManager> layoutManagersVerticalGridViewModelSpanSizeLookupInt2 = null;
        // Reads mViewModel once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                // Runs for a new view model or for the first pass. With no view model, the
                // commands and the span lookup stay null, and verticalGrid still receives 2
                // columns with a null lookup.
                if ((dirtyFlags & 0xcL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.onRefreshCommand
                            viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                            // read viewModel.onLoadMoreCommand
                            viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                            // read viewModel.getSpanSizeLookup()
                            viewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                        }

                        // read LayoutManagers.verticalGrid(2, viewModel.getSpanSizeLookup())
                        layoutManagersVerticalGridViewModelSpanSizeLookupInt2 = LayoutManagers.verticalGrid(2, viewModelSpanSizeLookup);
                }
                // updateRegistration(1, ...) moves observation to the current items list, so a
                // replaced list no longer raises 0x2. Registering null drops the watch on any
                // earlier list.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rvItems
                            viewModelRvItems = viewModel.getRvItems();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        updateRegistration(1, viewModelItems);
                }
                // refreshStatus is both re-registered as slot 0 and read.
                // viewModelRefreshStatusGet stays 0 when the view model or the field is null.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshStatus
                            viewModelRefreshStatus = viewModel.getRefreshStatus();
                        }
                        updateRegistration(0, viewModelRefreshStatus);


                        if (viewModelRefreshStatus != null) {
                            // read viewModel.refreshStatus.get()
                            viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on the 0x8 pass. The listener objects look up mViewModel when
            // clicked, so a later setViewModel needs no reinstall.
            this.ibLeft.setOnClickListener(ibLeftClick);
            this.ibLeft1.setOnClickListener(ibLeft1Click);
            this.ibShared.setOnClickListener(ibSharedClick);
            this.ibShared1.setOnClickListener(ibShared1Click);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Applies the 2-column grid, then the load-more and refresh commands, all taken from
            // the view model read in this pass.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, layoutManagersVerticalGridViewModelSpanSizeLookupInt2);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshTabDiscoverFragment, viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshTabDiscoverFragment, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Builds an item binding from rvItems and hands the items list to the adapter helper.
            // The trailing nulls supply no custom adapter, item ids, view-holder factory or diff
            // config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the plain int status read above, which is 0 when no status was available.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshTabDiscoverFragment, viewModelRefreshStatusGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and calls its onClick with the view model and
        // the clicked view. If the view model or onClick is missing, the click does nothing. All
        // four buttons share one handler, which can tell them apart only by the View argument.
        switch(sourceId) {
            // Clicks on ibLeft1, through ibLeft1Click.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel viewModel = mViewModel;
                // viewModel.getOnClick()
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.getOnClick() != null
                boolean viewModelOnClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        // viewModel.onClick.invoke(viewModel, view)!!
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Clicks on ibShared, through ibSharedClick.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel viewModel = mViewModel;
                // viewModel.getOnClick()
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.getOnClick() != null
                boolean viewModelOnClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        // viewModel.onClick.invoke(viewModel, view)!!
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Clicks on ibShared1, through ibShared1Click.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel viewModel = mViewModel;
                // viewModel.getOnClick()
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.getOnClick() != null
                boolean viewModelOnClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        // viewModel.onClick.invoke(viewModel, view)!!
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Clicks on ibLeft, through ibLeftClick.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefViewmodel viewModel = mViewModel;
                // viewModel.getOnClick()
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.getOnClick() != null
                boolean viewModelOnClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        // viewModel.onClick.invoke(viewModel, view)!!
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshStatus
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
