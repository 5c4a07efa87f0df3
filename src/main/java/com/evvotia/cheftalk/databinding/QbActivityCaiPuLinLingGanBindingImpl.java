/*
 * Copies CaiPuLingGanViewModel state into the cai-pu layout's views and routes two click listeners
 * back to the view model. Changes arrive as bits in mDirtyFlags: setViewModel, invalidateAll and
 * the seven observable-change handlers each set a bit and request a rebind. executeBindings later
 * takes and clears those bits under the same lock, reads only the view-model properties whose bits
 * are set, and pushes the results to the matching views. Each observable it reads is also
 * registered in a numbered slot, and that slot number is how onFieldChange knows which bit to
 * raise. The dirty-flags table at the end names each bit.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.BR;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

public class QbActivityCaiPuLinLingGanBindingImpl extends QbActivityCaiPuLinLingGanBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ib_left, 11);
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shown or hidden by the same floatTitleObservable text that fills floatTitleView.
     */
    @NonNull
    private final com.evvotia.cheftalk.view.ComplexView complexView;
    @NonNull
    private final android.widget.TextView floatTitleView;
    /**
     * Both listeners are created once in the constructor, with source ids 1 and 2, and both lead
     * to _internalCallbackOnClick, which picks a case by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    @Nullable
    private final android.view.View.OnClickListener floatTextClickListener;

    /**
     * Starts with every bit set, but invalidateAll in the constructor narrows it to 0x100, so
     * hasPendingBindings is true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public QbActivityCaiPuLinLingGanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 14 entries, indices 0 to 13, filled by mapBindings from layout
        // tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QbActivityCaiPuLinLingGanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots: one per case in onFieldChange and one per
        // updateRegistration index 0 to 6 in executeBindings.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each located view carried from the layout, so the tag is free once the
        // binding holds direct references.
        this.floatTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.complexView = (com.evvotia.cheftalk.view.ComplexView) bindings[8];
        this.complexView.setTag(null);
        this.floatTitleView = (android.widget.TextView) bindings[9];
        this.floatTitleView.setTag(null);
        this.recipeTitleLl.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvThemeRecipe.setTag(null);
        this.share.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleName.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that root
        // finds this instance.
        setRootTag(root);
        // listeners
        shareClickListener = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        floatTextClickListener = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; the listeners must already exist because that pass
        // attaches them.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, dropping any pending bits. This loses nothing: 0x100 is part of
     * every mask tested in executeBindings, so the next pass re-reads every property.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the writers use; true as long as any bit is waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted and cast to CaiPuLingGanViewModel; any other id returns false
     * and leaves the binding unchanged, and an object of another type under id 1 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x80, which every property mask includes. Swapping the view model therefore re-reads
     * all seven observables, both commands and rvItems, but it does not reattach click listeners
     * or layout managers, since those sit under the 0x100-only block.
     */
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Announces the variable change under id 1, the same id setVariable accepts; the rebind is
        // requested separately just after.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration, and each cast matches the type
     * registered in that slot. Returning true makes the base class schedule a rebind, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems1((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelItems2((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 2 :
                return onChangeViewModelFloatTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSubTitleObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFloatButtonObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its bit only when fieldId is BR._all and returns false otherwise, so
     * notifications for other field ids cause no rebind. Example: slot 3 firing with BR._all sets
     * 0x8, and the next pass runs only the 0x188 block, updating just tvTitleName.
     */
    private boolean onChangeViewModelItems1(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems2(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloatTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelFloatTitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds an ObservableInt rather than a String field; its value feeds setComplete on
     * refreshLayout.
     */
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitleObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFloatButtonObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelFloatButtonObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags inside the lock, so a change arriving while views are being
     * updated sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null. Example:
        // floatTitleObservableGet stays null, TextUtils.isEmpty(null) is true, so complexView
        // becomes GONE and floatTitleView gets null text.
        java.lang.String viewModelTitleObservableGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleObservable = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        int viewModelRefreshStatusGet = 0;
        java.lang.String viewModelSubTitleObservableGet = null;
        boolean viewModelFloatTitleObservableEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelFloatButtonObservable = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems1 = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelRvItems = null;
        java.lang.String viewModelFloatButtonObservableGet = null;
        com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanViewModel viewModel = mViewModel;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFloatTitleObservable = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems2 = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        java.lang.String viewModelFloatTitleObservableGet = null;
        boolean viewModelSubTitleObservableEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubTitleObservable = null;
        int viewModelSubTitleVisibility = 0;
        int viewModelFloatTitleVisibility = 0;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the items1 bit plus the view-model and initial bits. updateRegistration
            // runs even when the read gave null, so slot 0 always follows whichever list is
            // current.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items1
                        viewModelItems1 = viewModel.getItems1();
                    }
                    updateRegistration(0, viewModelItems1);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items2
                        viewModelItems2 = viewModel.getItems2();
                    }
                    updateRegistration(1, viewModelItems2);
            }
            // Besides the float title text, this block derives complexView's visibility: null or
            // empty text gives GONE, anything else VISIBLE.
            if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.floatTitleObservable
                            viewModelFloatTitleObservable = viewModel.getFloatTitleObservable();
                        }
                        updateRegistration(2, viewModelFloatTitleObservable);


                        if (viewModelFloatTitleObservable != null) {
                            // read viewModel.floatTitleObservable.get()
                            viewModelFloatTitleObservableGet = viewModelFloatTitleObservable.get();
                        }
                        // read android.text.TextUtils.isEmpty(viewModel.floatTitleObservable.get())
                        viewModelFloatTitleObservableEmpty = android.text.TextUtils.isEmpty(viewModelFloatTitleObservableGet);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelFloatTitleObservableEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read android.text.TextUtils.isEmpty(viewModel.floatTitleObservable.get()) ? View.GONE : View.VISIBLE
                        viewModelFloatTitleVisibility = ((viewModelFloatTitleObservableEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The commands are plain getters with no observable slot, so they are re-read only on
            // the initial pass or when the view model itself is replaced (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnRefreshCommand
                        viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                        // read viewModel.getOnLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleObservable
                            viewModelTitleObservable = viewModel.getTitleObservable();
                        }
                        updateRegistration(3, viewModelTitleObservable);


                        if (viewModelTitleObservable != null) {
                            // read viewModel.titleObservable.get()
                            viewModelTitleObservableGet = viewModelTitleObservable.get();
                        }
            }
            // 0x183 includes both list bits because both adapters below use rvItems; a change to
            // items1 (0x1) or items2 (0x2) needs the item binding again.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                    }
            }
            // Passes on the int value; with a null view model or a null ObservableInt it stays 0.
            if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshStatus
                            viewModelRefreshStatus = viewModel.getRefreshStatus();
                        }
                        updateRegistration(4, viewModelRefreshStatus);


                        if (viewModelRefreshStatus != null) {
                            // read viewModel.refreshStatus.get()
                            viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                        }
            }
            // As with the float title, a null or empty subtitle hides recipeTitleLl.
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.subTitleObservable
                            viewModelSubTitleObservable = viewModel.getSubTitleObservable();
                        }
                        updateRegistration(5, viewModelSubTitleObservable);


                        if (viewModelSubTitleObservable != null) {
                            // read viewModel.subTitleObservable.get()
                            viewModelSubTitleObservableGet = viewModelSubTitleObservable.get();
                        }
                        // read android.text.TextUtils.isEmpty(viewModel.subTitleObservable.get())
                        viewModelSubTitleObservableEmpty = android.text.TextUtils.isEmpty(viewModelSubTitleObservableGet);
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelSubTitleObservableEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read android.text.TextUtils.isEmpty(viewModel.subTitleObservable.get()) ? View.GONE : View.VISIBLE
                        viewModelSubTitleVisibility = ((viewModelSubTitleObservableEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.floatButtonObservable
                            viewModelFloatButtonObservable = viewModel.getFloatButtonObservable();
                        }
                        updateRegistration(6, viewModelFloatButtonObservable);


                        if (viewModelFloatButtonObservable != null) {
                            // read viewModel.floatButtonObservable.get()
                            viewModelFloatButtonObservableGet = viewModelFloatButtonObservable.get();
                        }
            }
        }
        // Runs only when invalidateAll raised 0x100: the click listeners and the layout managers
        // of both RecyclerViews are set here and left alone on later passes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.floatTextView.setOnClickListener(floatTextClickListener);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.rvThemeRecipe, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(2));
            this.share.setOnClickListener(shareClickListener);
        }
        // Each view update below uses the same mask as the read that produced its value, so a view
        // never receives a default left over from a skipped read.
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floatTextView, viewModelFloatButtonObservableGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.complexView.setVisibility(viewModelFloatTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floatTitleView, viewModelFloatTitleObservableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.recipeTitleLl.setVisibility(viewModelSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelSubTitleObservableGet);
        }
        // recyclerView shows items1 and rvThemeRecipe shows items2, both using the item binding
        // from rvItems; the remaining adapter arguments are null.
        if ((dirtyFlags & 0x181L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems1, null, null, null, null);
        }
        // Both refresh-layout commands are handed over even when null, which happens when the view
        // model is null.
        if ((dirtyFlags & 0x180L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshLayout, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvThemeRecipe, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems2, null, null, null, null);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, viewModelTitleObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanViewModel viewModel = mViewModel;
        // viewModel.getOnClick != null
        boolean viewModelGetOnClickJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getOnClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelGetOnClick = null;
        // viewModel.getOnClick.invoke(viewModel, callbackArg_0)
        kotlin.Unit viewModelGetOnClickInvokeViewModelCallbackArg_0 = null;



        // sourceId 1 comes from share's listener and 2 from floatTextView's. Both cases call the
        // view model's onClick with the view model and the clicked view, so the handler tells the
        // source apart by that view. A null view model or a null onClick makes the click do
        // nothing, and the returned Unit is not used.
        switch(sourceId) {
            case 2: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.getOnClick
                    viewModelGetOnClick = viewModel.getOnClick();
                    // viewModel.getOnClick != null
                    viewModelGetOnClickJavaLangObjectNull = (viewModelGetOnClick) != (null);
                    if (viewModelGetOnClickJavaLangObjectNull) {




                        viewModelGetOnClickInvokeViewModelCallbackArg_0 = viewModelGetOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.getOnClick
                    viewModelGetOnClick = viewModel.getOnClick();
                    // viewModel.getOnClick != null
                    viewModelGetOnClickJavaLangObjectNull = (viewModelGetOnClick) != (null);
                    if (viewModelGetOnClickJavaLangObjectNull) {




                        viewModelGetOnClickInvokeViewModelCallbackArg_0 = viewModelGetOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    /* dirty flags
        0x1L: viewModel.items1
        0x2L: viewModel.items2
        0x4L: viewModel.floatTitleObservable
        0x8L: viewModel.titleObservable
        0x10L: viewModel.refreshStatus
        0x20L: viewModel.subTitleObservable
        0x40L: viewModel.floatButtonObservable
        0x80L: viewModel
        0x100L: initial binding
        0x200L / 0x400L: viewModel.subTitleObservable not empty / empty
        0x800L / 0x1000L: viewModel.floatTitleObservable not empty / empty
    */
}
