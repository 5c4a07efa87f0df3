/*
 * Binds a QbYouLiaoDetailShowItemItem view model onto a name text, a content text, an avatar
 * image, a RecyclerView and a clickable root ConstraintLayout. setViewModel, or a change to the
 * observed items list, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose bits are set. Bit 0x1
 * means the items list changed, 0x2 means the view model was replaced, and 0x4 means a full
 * refresh that also installs the layout manager and click listener. A click on the root goes
 * through mCallback4 to _internalCallbackOnClick, which calls the view model's onClick function
 * when both are present.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click wrapper in mCallback4 can call back into
 * _internalCallbackOnClick.
 */
public class QbYouLiaoDetailShowItemItemBindingImpl extends QbYouLiaoDetailShowItemItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The single click wrapper, with source id 1; it is built once in the constructor and attached
     * to view3 on each full refresh.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Bit set of pending changes, read and written only under synchronized(this); the
     * constructor's invalidateAll replaces this starting value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public QbYouLiaoDetailShowItemItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 5 bound views into an array by binding index; both
        // null tables mean no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailShowItemItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the observed items list; array slots are 0 root
        // view3, 1 userIcon, 2 nameTv, 3 tagTv, 4 recyclerView.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags only served to locate these views during mapBindings and are cleared once the
        // fields hold them.
        this.nameTv.setTag(null);
        this.recyclerView.setTag(null);
        this.tagTv.setTag(null);
        this.userIcon.setTag(null);
        this.view3.setTag(null);
        // Links the root view to this binding so a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Runs after mCallback4 is assigned, so the first executeBindings attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 passes every mask tested in executeBindings (0x7,
                // 0x6, 0x4), so all views are rebound.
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
        // Only variable id 1 (the view model) is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItemItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItemItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes the 0x7 and 0x6 masks but not 0x4, so the layout manager and click
            // listener are not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered by updateRegistration(0, ...) in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true tells the caller that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        java.lang.String viewModelIssueListNickname = null;
        com.evvotia.cheftalk.resp.IssueList viewModelIssueList = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        java.lang.String viewModelIssueListAvatar = null;
        java.lang.String viewModelIssueListContent = null;
        int viewModelItemsIsEmpty1 = 0;
        boolean viewModelItemsIsEmpty = false;
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItemItem viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }


                // Moves the list listener to the current items list, dropping the one on a
                // previous list; a null list just leaves slot 0 unobserved.
                updateRegistration(0, viewModelItems);


                // With a null list isEmpty stays false, so the RecyclerView stays VISIBLE.
                if (viewModelItems != null) {
                    // read viewModel.items.isEmpty()
                    viewModelItemsIsEmpty = viewModelItems.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelItemsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelItemsIsEmpty ? View.GONE : View.VISIBLE
                viewModelItemsIsEmpty1 = ((viewModelItemsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // An items-only change (dirty 0x1) skips this block, so issueList is not re-read and
            // the texts and avatar keep their values.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.issueList
                        viewModelIssueList = viewModel.getIssueList();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }


                    // A null issueList leaves nickname, content and avatar null, and those nulls
                    // are then pushed to the views.
                    if (viewModelIssueList != null) {
                        // read viewModel.issueList.nickname
                        viewModelIssueListNickname = viewModelIssueList.getNickname();
                        // read viewModel.issueList.content
                        viewModelIssueListContent = viewModelIssueList.getContent();
                        // read viewModel.issueList.avatar
                        viewModelIssueListAvatar = viewModelIssueList.getAvatar();
                    }
            }
        }
        // Example: with dirty 0x1 this block is skipped while the 0x7 block below still updates
        // the list and visibility.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, viewModelIssueListNickname);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setItemDecoration(this.recyclerView, viewModelItemDecoration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagTv, viewModelIssueListContent);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.userIcon, viewModelIssueListAvatar);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.recyclerView.setVisibility(viewModelItemsIsEmpty1);
            // The item binding comes from rvItems and the data from items; the remaining adapter
            // options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
        }
        // Only a full refresh sets 0x4, so replacing the view model alone does not reinstall the
        // grid or listener.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(3));
            this.view3.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel once, so the null checks and the call use the same object even if it is
        // replaced meanwhile.
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailShowItemItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Nothing happens when either the view model or its onClick is null; sourceId is not
        // checked because only one callback exists.
        if (viewModelJavaLangObjectNull) {


            viewModelOnClickJavaLangObjectNull = (viewModel.getOnClick()) != (null);
            if (viewModelOnClickJavaLangObjectNull) {




                // Passes the view model and the clicked view to the onClick function.
                viewModel.getOnClick().invoke(viewModel, callbackArg_0);
            }
        }
    }
}
