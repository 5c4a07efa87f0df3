/*
 * Binds one operate section: a title, a RecyclerView of child items, and two side views whose
 * visibility follows the ItemOperate model, plus click handling on the title and the view-all
 * text. Three observables of the model (rvObservableList, isShowLeft, isShowRight) are watched
 * through registration slots 0 to 2. When one of them fires, onFieldChange sets that observable's
 * own dirty bit and the base class requests a rebind. executeBindings takes a snapshot of the bits
 * and recomputes only the views each bit covers; 0x8 (new model) and 0x10 (first pass) reach the
 * most views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OperateItemBindingImpl extends OperateItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cl_operate_styleList has no binding expression, so mapBindings finds it by its id and
        // stores it at index 6 of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.cl_operate_styleList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;

    public OperateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 root, 1 vLeft, 2 styleTitle, 3 tvViewAllList, 4 the
        // RecyclerView, 5 vRight, 6 cl_operate_styleList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OperateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the registration slots that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.styleTitle.setTag(null);
        this.tvViewAllList.setTag(null);
        this.vLeft.setTag(null);
        this.vRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        mCallback88 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the first-pass bit and every mask in executeBindings includes it, so
                // this one value triggers a full rebind, click listeners included.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter, observable change or invalidateAll until executeBindings
        // clears the bits.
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperate ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x8, which is part of the masks 0x19, 0x1a, 0x1c and 0x18 but not
            // 0x10, so all model-driven views refresh while the listeners are not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRvObservableList((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowLeft((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowRight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRvObservableList(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelRvObservableList, int fieldId) {
        // Only a change reported with fieldId 0 sets the bit; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only mask 0x19, so a list change rebinds the adapter and
                    // nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLeft(androidx.databinding.ObservableInt ViewModelIsShowLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only mask 0x1a, so just vLeft's visibility is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRight(androidx.databinding.ObservableInt ViewModelIsShowRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches only mask 0x1c, so just vRight's visibility is recomputed.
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
            // Taking the bits and clearing them under the lock lets changes that arrive during
            // binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelRvObservableList = null;
        java.lang.String viewModelTitle = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        androidx.databinding.ObservableInt viewModelIsShowRight = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingFunction<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.LayoutManager> viewModelLayoutManager = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperate viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelIsShowLeft = null;
        // Both visibility values stay 0 (View.VISIBLE) when the model or its observable is null,
        // so the side views are then shown.
        int viewModelIsShowLeftGet = 0;
        int viewModelIsShowRightGet = 0;
        int viewModelBackgroundColor = 0;
        int backgroundColor = 0;

        // 0x1f covers all five bits, so any pending bit enters the reading block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is list bit 0x1 plus model 0x8 plus first pass 0x10; for example, a list change
            // alone sets 0x1, which matches here but not 0x18, so the title is not read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rvObservableList
                        viewModelRvObservableList = viewModel.getRvObservableList();
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                    }
                    // Registration runs even when the model is null, so slot 0 moves its listener
                    // to the new list, or drops it if there is none, and a replaced list no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelRvObservableList);
            }
            // 0x1a is the isShowLeft bit 0x2 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLeft
                        viewModelIsShowLeft = viewModel.isShowLeft();
                    }
                    updateRegistration(1, viewModelIsShowLeft);


                    if (viewModelIsShowLeft != null) {
                        // read viewModel.isShowLeft.get()
                        viewModelIsShowLeftGet = viewModelIsShowLeft.get();
                    }
            }
            // 0x1c is the isShowRight bit 0x4 plus 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowRight
                        viewModelIsShowRight = viewModel.isShowRight();
                    }
                    updateRegistration(2, viewModelIsShowRight);


                    if (viewModelIsShowRight != null) {
                        // read viewModel.isShowRight.get()
                        viewModelIsShowRightGet = viewModelIsShowRight.get();
                    }
            }
            // 0x18 is model plus first pass only; these values come from plain getters with no
            // observable behind them, so only a new model or a full rebind refreshes them.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }


                    // resolve the background color resource
                    backgroundColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelBackgroundColor);
            }
        }
        // Applies background, decoration, layout manager and title under the same 0x18 condition
        // under which they were read.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setItemDecoration(this.mboundView4, viewModelItemDecoration);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.mboundView4, viewModelLayoutManager);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.styleTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The item binding is built from rvItems and bound together with the list; null is
            // passed for the adapter, item ids, view holder factory and diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelRvObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on the first-pass bit, because they read mViewModel when
            // clicked rather than holding a model.
            this.styleTitle.setOnClickListener(mCallback88);
            this.tvViewAllList.setOnClickListener(mCallback89);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The ObservableInt value goes straight to setVisibility, so it must be View.VISIBLE,
            // INVISIBLE or GONE.
            this.vLeft.setVisibility(viewModelIsShowLeftGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.vRight.setVisibility(viewModelIsShowRightGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemOperate viewModel = mViewModel;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



        // Case 1 is the title listener and case 2 the view-all listener; both pass the model and
        // the clicked view to onClick, so the callback can tell them apart only by the view.
        switch(sourceId) {
            case 1: {

                // Nothing happens unless both the model and its onClick are non-null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.rvObservableList
        flag 1 (0x2L): viewModel.isShowLeft
        flag 2 (0x4L): viewModel.isShowRight
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
