/*
 * Binds a search section to a ZhiJiangSearchItemModel: a title run through keywordTextView with
 * the model's keyword, an item decoration and adapter on the recycler view, and a white stroked
 * background on the root. Three dirty bits drive executeBindings: 0x1 for a change in the observed
 * items list, 0x2 for a new model, 0x4 for a full refresh. The items list is the single observed
 * field, registered as local field 0 on each pass, so its changes arrive in onFieldChange and lead
 * to another pass that sets the adapter again with the list.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class QbZhiJiangSearchItemLayoutBindingImpl extends QbZhiJiangSearchItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The space view gets an id entry mapping it to slot 3, so mapBindings finds it by its id;
        // the constructor then casts that slot to a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QbZhiJiangSearchItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QbZhiJiangSearchItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observed slot used by updateRegistration(0, ...); the
        // title sits in slot 1 and the recycler view in slot 2, the reverse of the parameter
        // order.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning drops pending 0x1 or 0x2 bits, but 0x4 alone passes the 0x4 and 0x7
            // checks, so background and adapter are set; title and decoration need 0x2, since 0x4
            // & 0x6 is nonzero too, so they are also set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((ZhiJiangSearchItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZhiJiangSearchItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x6 and 0x7 checks but not 0x4, so a new model updates title,
            // decoration and adapter while the background is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the items list, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // The raw cast relies on field 0 being registered with an ObservableArrayList, as
        // executeBindings does.
        return onChangeViewModelItems((ObservableArrayList) object, fieldId);
    }

    private boolean onChangeViewModelItems(ObservableArrayList<Object> viewModelItems, int fieldId) {
        // 0 means the whole observed list changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids leave the flags unchanged and return false, so no rebind is scheduled.
        return false;
    }

    /**
     * executeBindings runs the data binding.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelRvItems = null;
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        java.lang.String viewModelKeyword = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Title, decoration and keyword are read only for 0x2 or 0x4; a pass caused by the
                // list alone (0x1) leaves them null, but they are not applied in that pass either.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                }

                // rvItems and items are read on every pass, list-only ones included, because the
                // adapter call below needs both.
                if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points observed slot 0 at the list just read, so a model holding a different
                // list is tracked from this pass on.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, R.color.white, 20, 0, 0);
        }
        // After a list change mDirtyFlags is 0x1; 0x1 & 0x6 is 0, so title and decoration stay
        // untouched, while 0x1 & 0x7 is not 0, so the adapter is set again with the list.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setItemDecoration(this.recyclerView, viewModelItemDecoration);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.keywordTextView(this.title, viewModelKeyword, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps rvItems, an OnItemBindClass, as the item binding; adapter, item
            // ids, view holder factory and diff config are all passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
