/*
 * Binds the show section, filling a count text, a check-all text and a RecyclerView from a
 * QbYouLiaoDetailShowItem. mDirtyFlags holds three bits: 0x1 when the observed items list changes,
 * 0x2 when the view model is replaced, and 0x4 for a full refresh. executeBindings derives both
 * texts from detail.exposureNum only for 0x2 or 0x4, and sets the click listener and layout
 * manager only for 0x4. It resets the adapter for any bit. A tap on checkAllShow goes through
 * mCallback13 to the view model's onClick.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbYouLiaoDetailShowItemBindingImpl extends QbYouLiaoDetailShowItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view8 and view9 carry no binding tags, so they are found by id into slots 4 and 5.
        sViewsWithIds.put(R.id.view8, 4);
        sViewsWithIds.put(R.id.view9, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public QbYouLiaoDetailShowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 count text, 2 RecyclerView, 3 check-all text, and 4 and 5 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailShowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched: slot 0, which executeBindings registers to viewModel.items.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.checkAllShow.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.showNubmerTv.setTag(null);
        this.showProductRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7, 0x6 and 0x4 masks, so a full refresh runs every block.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model uses bit 0x2; 0x1 is kept for list changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the items list, the only watched field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // A list change adds only 0x1, and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes made during binding set bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String exposureNumText = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelRvItems = null;
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItem viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        long viewModelDetailExposureNum = 0;
        java.lang.String checkAllPrefix = null;
        java.lang.String checkAllText = null;
        com.evvotia.cheftalk.resp.YouliaoDetailResponse viewModelDetail = null;

        // Any bit requires reading the item bindings and the list from the view model; both stay
        // null when the view model is null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }


                // Re-registering on each pass moves the list observer to the current view model's
                // list, or removes it when the list is null.
                updateRegistration(0, viewModelItems);


                // A list change alone (0x1) skips the texts, since they depend only on detail.
                if ((dirtyFlags & 0x6L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.detail
                            viewModelDetail = viewModel.getDetail();
                        }


                        // A null view model or detail leaves the count at 0. For example,
                        // exposureNum 12 gives "12条" for the count and "查看全部12条同行秀" for the
                        // check-all text.
                        if (viewModelDetail != null) {
                            // read viewModel.detail.exposureNum
                            viewModelDetailExposureNum = viewModelDetail.getExposureNum();
                        }


                        // exposureNum + "条"
                        exposureNumText = (viewModelDetailExposureNum) + ("条");
                        // "查看全部" + exposureNum
                        checkAllPrefix = ("查看全部") + (viewModelDetailExposureNum);
                        // "查看全部" + exposureNum + "条同行秀"
                        checkAllText = (checkAllPrefix) + ("条同行秀");
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener and the layout manager from LayoutManagers.verticalLinear do not
            // depend on data, so they are set once per full refresh.
            this.checkAllShow.setOnClickListener(mCallback13);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.showProductRecyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkAllShow, checkAllText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showNubmerTv, exposureNumText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is reset on every pass, including list-only changes, with rvItems as the
            // item binding and items as the data. The null arguments leave the adapter, ids,
            // view-holder factory and differ config to BindingRecyclerViewAdapters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.showProductRecyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<java.lang.Object>toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.onClick != null
            boolean viewModelOnClickJavaLangObjectNull = false;
            // viewModel.onClick
            kotlin.jvm.functions.Function2<java.lang.Object, android.view.View,kotlin.Unit> viewModelOnClick = null;


            viewModelOnClick = viewModel.getOnClick();
            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {




                // The view model itself goes in as the first argument, followed by the tapped
                // view.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
