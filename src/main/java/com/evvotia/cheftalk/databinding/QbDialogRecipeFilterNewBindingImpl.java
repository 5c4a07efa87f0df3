/*
 * Concrete binding for the recipe filter dialog. Only the RecyclerView depends on the model: it
 * gets an adapter built from the model's item list and its OnItemBindClass. The other views are
 * only located. A bit mask records a new model, a change inside the observed item list, or a full
 * refresh. Any of these makes executeBindings re-read both values and set the adapter again.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QbDialogRecipeFilterNewBindingImpl extends QbDialogRecipeFilterNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views carry no expressions, so they are found by id and placed at the given
        // array indexes. The root ConstraintLayout and the RecyclerView fill indexes 0 and 1
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // view1
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view_1, 2);
        // closeIv
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.close_iv, 3);
        // btnReset
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.btn_reset, 4);
        // btnConfirm
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.btn_confirm, 5);
    }

    public QbDialogRecipeFilterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering indexes 0 to 5 as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QbDialogRecipeFilterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, 0, is used for the items ObservableArrayList.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Only the two tag-mapped views have their tags cleared. The id-mapped views carry none.
        this.view.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies within the 0x7 mask, so the first pass sets
                // the adapter.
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
        // 1: viewModel
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within 0x7, so a new model rebinds the list adapter on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list registered in executeBindings. Other slots report no
                // change.
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Any list change sets 0x1, which also lies in 0x7, so items and rvItems are
                    // re-read from the model and the adapter is set again.
                    mDirtyFlags |= 0x1L;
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
            // The mask is snapshotted and cleared under the lock, so bits set during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialog viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model both values stay null. updateRegistration then drops the
                // listener on any earlier list.
                if (viewModel != null) {
                    // read ViewModel.items
                    viewModelItems = viewModel.getItems();
                    // read ViewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                }
                // Registering slot 0 on the list routes its changes to onChangeViewModelItems.
                updateRegistration(0, viewModelItems);
        }
        // The same 0x7 test guards applying the values. Example: after setViewModel, 0x2 & 0x7 =
        // 0x2 is nonzero, so both blocks run.
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the OnItemBindClass so each item's binding is chosen by its
            // class. The four null arguments supply no custom adapter, item ids, view holder
            // factory or diff configuration.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.view2, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<java.lang.Object>toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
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
