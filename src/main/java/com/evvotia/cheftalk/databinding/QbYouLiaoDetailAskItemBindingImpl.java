/*
 * Binds one QbYouLiaoDetailAskItem to a card with a question count, a "check all" text and a
 * RecyclerView of nested entries. Changes arrive in three ways, each setting a bit in mDirtyFlags
 * and asking for a rebind: setViewModel sets 0x2, a change in the view model's observable items
 * list sets 0x1 (reported through onFieldChange after updateRegistration), and invalidateAll sets
 * 0x4. executeBindings later takes and clears those bits under the lock and reapplies only the
 * views that depend on them. Taps on checkAllAsk go through mCallback5 to
 * _internalCallbackOnClick, which forwards them to the view model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailAskItem;
import com.evvotia.cheftalk.generated.callback.OnClickListener;
import com.evvotia.cheftalk.resp.YouliaoDetailResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class QbYouLiaoDetailAskItemBindingImpl extends QbYouLiaoDetailAskItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view10 has no binding expression, so it is located by its id into slot 4 of the bindings
        // array instead of by a layout tag.
        sViewsWithIds.put(R.id.view10, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;

    public QbYouLiaoDetailAskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-element array: slot 0 is the root
        // layout, slots 1 to 3 are the tagged views and slot 4 is view10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailAskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views; view10 was found by
        // id and has no such tag.
        this.askNubmerTv.setTag(null);
        this.askQuestionLayout.setTag(null);
        this.askRecyclerView.setTag(null);
        this.checkAllAsk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes every mask executeBindings
                // tests (0x7, 0x6 and 0x4), so the first pass applies every view.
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
        // Only variable id 1, the view model, is accepted; any other id returns false so the
        // caller knows this layout has no such variable.
        if (1 == variableId) {
            setViewModel((QbYouLiaoDetailAskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QbYouLiaoDetailAskItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read the detail texts and items, but not the layout
            // manager or click listener, which need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<Object> ViewModelItems
, int fieldId) {
        // Only field id 0 sets the items bit 0x1; any other id returns false and causes no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives while
            // views are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDetailIssueNumText = null;
        String viewModelDetailCheckAllText = null;
        QbYouLiaoDetailAskItem viewModel = mViewModel;
        long viewModelDetailIssueNum = 0L;
        OnItemBindClass<Object> viewModelRvItems = null;
        ObservableArrayList viewModelItems = null;
        YouliaoDetailResponse viewModelDetail = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
            }
            // Runs on every pass, so the list listener follows whatever list the view model now
            // returns; a null list drops the registration.
            updateRegistration(0, viewModelItems);

            // Example: issueNum 12 gives "12条" for askNubmerTv and "查看全部12条问题" for checkAllAsk;
            // with a null view model or null detail, issueNum stays 0 and the texts read "0条" and
            // "查看全部0条问题".
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                }
                if (viewModelDetail != null) {
                    // read viewModel.detail.issueNum
                    viewModelDetailIssueNum = viewModelDetail.getIssueNum();
                }

                        // read (viewModel.detail.issueNum) + ("条")
                        viewModelDetailIssueNumText = (viewModelDetailIssueNum) + ("条");
                        // read ("查看全部") + (viewModel.detail.issueNum) + ("条问题")
                        viewModelDetailCheckAllText = ("查看全部") + (viewModelDetailIssueNum) + ("条问题");
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.askNubmerTv, viewModelDetailIssueNumText);
            // Receives the view model itself, possibly null, whenever it is replaced or the
            // binding is fully invalidated.
            DataBindingAttributeKt.youLiaoDetailAskItemItemImpression(this.askQuestionLayout, viewModel);
            TextViewBindingAdapter.setText(this.checkAllAsk, viewModelDetailCheckAllText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Depends on no view-model data, so it is set only on full invalidation (bit 0x4) and
            // is kept across later view-model swaps.
            DataBindingAttributeKt.setLayoutManager(this.askRecyclerView, LayoutManagers.verticalLinear());
            this.checkAllAsk.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any dirty bit, so a change inside the items list alone (bit 0x1) refreshes
            // only the adapter and leaves the texts as they are.
            BindingRecyclerViewAdapters.setAdapter(this.askRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        QbYouLiaoDetailAskItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickNotNull = false;
        // viewModel.onClick
        Function2<Object, View, Unit> viewModelOnClick = null;

        // mViewModel is read once into a local, so the null check and the invoke use the same
        // object even if setViewModel runs in between; sourceId is not checked because mCallback5,
        // with id 1, is the only callback.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModelOnClick = viewModel.getOnClick();

            viewModelOnClickNotNull = (viewModelOnClick) != (null);
            if (viewModelOnClickNotNull) {

                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
}
