/*
 * Binds one question entry, a QbYouLiaoDetailAskItemItem, to its row: the asker's name and avatar,
 * the question text, an optional reply block and a nested RecyclerView of the entry's items. Each
 * of three events sets a bit in mDirtyFlags and requests a rebind: setViewModel, a change in the
 * view model's observable items list, and invalidateAll. executeBindings then takes those bits,
 * derives display values from the view model's issueList and items, and updates only the views
 * tied to the bits present. Taps on view5 go through mCallback8 to _internalCallbackOnClick and on
 * to the view model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailAskItemItem;
import com.evvotia.cheftalk.generated.callback.OnClickListener;
import com.evvotia.cheftalk.resp.ChildComment;
import com.evvotia.cheftalk.resp.IssueList;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.view.RoundishImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class QbYouLiaoDetailAskItemItemBindingImpl extends QbYouLiaoDetailAskItemItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rep has no binding expression, so it is found by id into slot 9 rather than by a layout
        // tag.
        sViewsWithIds.put(R.id.rep, 9);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;

    public QbYouLiaoDetailAskItemItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills ten slots: slot 0 is the root view5, slots 1 to 8 are the tagged views
        // and slot 9 is rep from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailAskItemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor order, not slot order; for example
        // nameTv comes from slot 2 and userIcon from slot 1. One observable slot is reserved for
        // the items list.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (RoundishImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (RoundishImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags used to locate these views; rep was found by id and is skipped.
        this.nameTv.setTag(null);
        this.recyclerView.setTag(null);
        this.replyContentTv.setTag(null);
        this.replyLayout.setTag(null);
        this.replyUserIv.setTag(null);
        this.replyUserNameTv.setTag(null);
        this.tagTv.setTag(null);
        this.userIcon.setTag(null);
        this.view5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Leaves only bit 0x4 set, which passes the 0x7, 0x6 and 0x4 tests, so the first pass
        // binds every view, including the layout manager and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 1 is the view model, the same id raised by notifyPropertyChanged(1) in
        // setViewModel; other ids are rejected with false.
        if (1 == variableId) {
            setViewModel((QbYouLiaoDetailAskItemItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QbYouLiaoDetailAskItemItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes every data-driven view but not the layout manager or click
            // listener, which only bit 0x4 sets.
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
        // Only field id 0 sets bit 0x1. That bit on its own re-runs just the visibility and
        // adapter step for recyclerView and skips the text and image views.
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
            // Taking and zeroing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelIssueListNickname = null;
        QbYouLiaoDetailAskItemItem viewModel = mViewModel;
        String viewModelIssueListContent = null;
        int viewModelItemsEmptyViewGoneViewVisible = 0;
        ChildComment viewModelIssueListChildComment = null;
        String viewModelIssueListAid = null;
        String viewModelIssueListAvatar = null;
        OnItemBindClass<Object> viewModelRvItems = null;
        boolean viewModelIssueListChildCommentNull = false;
        ObservableArrayList viewModelItems = null;
        int viewModelIssueListChildCommentNullViewGoneViewVisible = 0;
        boolean viewModelItemsEmpty = false;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        String viewModelIssueListChildCommentContent = null;
        String viewModelIssueListChildCommentNickname = null;
        String viewModelIssueListChildCommentAvatar = null;
        IssueList viewModelIssueList = null;
        int viewModelIsSelfYourQuestion = 0;
        boolean viewModelIsSelf = false;

        // Mask 0x7 covers all three bits, so any change re-reads rvItems and items before the
        // narrower 0x6 block runs.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
            }
            // Re-registering on each pass moves the list listener to whatever list the view model
            // now returns; passing null removes it.
            updateRegistration(0, viewModelItems);

            // With no view model or no list, viewModelItemsEmpty stays false and recyclerView
            // stays VISIBLE; only a non-null empty list hides it.
            if (viewModelItems != null) {
                // read viewModel.items.empty
                viewModelItemsEmpty = viewModelItems.isEmpty();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelItemsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.items.empty ? View.GONE : View.VISIBLE
                viewModelItemsEmptyViewGoneViewVisible = ((viewModelItemsEmpty) ? (View.GONE) : (View.VISIBLE));
            // Issue data is re-read only for bit 0x2 or 0x4, since bit 0x1 concerns only the items
            // list.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                        // read viewModel.issueList
                        viewModelIssueList = viewModel.getIssueList();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                }

                // With a null issueList, every issue string and childComment stays null, so the
                // text views and setImageUri receive null and the reply block is hidden.
                if (viewModelIssueList != null) {
                    // read viewModel.issueList.content
                    viewModelIssueListContent = viewModelIssueList.getContent();
                    // read viewModel.issueList.nickname
                    viewModelIssueListNickname = viewModelIssueList.getNickname();
                    // read viewModel.issueList.aid
                    viewModelIssueListAid = viewModelIssueList.getAid();
                    // read viewModel.issueList.avatar
                    viewModelIssueListAvatar = viewModelIssueList.getAvatar();
                    // read viewModel.issueList.childComment
                    viewModelIssueListChildComment = viewModelIssueList.getChildComment();
                }

                        // read TextUtils.equals(viewModel.issueList.aid, ZPreference.getUserId())
                        viewModelIsSelf = TextUtils.equals(viewModelIssueListAid, ZPreference.getUserId());
                        // read viewModel.issueList.childComment == null
                        viewModelIssueListChildCommentNull = (viewModelIssueListChildComment) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsSelf) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIssueListChildCommentNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Reply fields are read only when a childComment exists; otherwise they stay null
                // and, in the same pass, replyLayout is set to GONE.
                if (viewModelIssueListChildComment != null) {
                    // read viewModel.issueList.childComment.nickname
                    viewModelIssueListChildCommentNickname = viewModelIssueListChildComment.getNickname();
                    // read viewModel.issueList.childComment.avatar
                    viewModelIssueListChildCommentAvatar = viewModelIssueListChildComment.getAvatar();
                    // read viewModel.issueList.childComment.content
                    viewModelIssueListChildCommentContent = viewModelIssueListChildComment.getContent();
                }

                        // read TextUtils.equals(viewModel.issueList.aid, ZPreference.getUserId()) ? R.mipmap.yourquestion : 0
                        viewModelIsSelfYourQuestion = ((viewModelIsSelf) ? R.mipmap.yourquestion : 0);
                        // read viewModel.issueList.childComment == null ? View.GONE : View.VISIBLE
                        viewModelIssueListChildCommentNullViewGoneViewVisible = ((viewModelIssueListChildCommentNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // These views depend only on issueList and itemDecoration, so a change limited to the
        // items list (bit 0x1) leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.nameTv, viewModelIssueListNickname);
            // The third argument is R.mipmap.yourquestion when issueList.aid equals
            // ZPreference.getUserId() by TextUtils.equals, and 0 otherwise. TextUtils.equals also
            // counts two nulls as equal, so with no issueList and a null user id the resource is
            // still passed.
            DataBindingAttributeKt.textDrawable(this.nameTv, 0, 0, viewModelIsSelfYourQuestion, 0);
            DataBindingAttributeKt.setItemDecoration(this.recyclerView, viewModelItemDecoration);
            TextViewBindingAdapter.setText(this.replyContentTv, viewModelIssueListChildCommentContent);
            // Example: a present childComment gives VISIBLE, and its nickname, avatar and content
            // fill the reply views; a null childComment gives GONE.
            this.replyLayout.setVisibility(viewModelIssueListChildCommentNullViewGoneViewVisible);
            DataBindingAttributeKt.setImageUri(this.replyUserIv, viewModelIssueListChildCommentAvatar);
            TextViewBindingAdapter.setText(this.replyUserNameTv, viewModelIssueListChildCommentNickname);
            TextViewBindingAdapter.setText(this.tagTv, viewModelIssueListContent);
            DataBindingAttributeKt.setImageUri(this.userIcon, viewModelIssueListAvatar);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a list with three entries gives VISIBLE and a non-null empty list gives
            // GONE. This runs on every pass, including one caused only by a list change, so the
            // row's grid hides as soon as the list becomes empty.
            this.recyclerView.setVisibility(viewModelItemsEmptyViewGoneViewVisible);
            // The adapter receives the view model's rvItems item binding and its items list. This
            // runs for bit 0x1 too, so list edits reach the adapter without touching the issue
            // views.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager and click listener depend on no view-model data, so they are set
            // only on full invalidation; verticalGrid receives 3.
            DataBindingAttributeKt.setLayoutManager(this.recyclerView, LayoutManagers.verticalGrid(((int) 3)));
            this.view5.setOnClickListener(mCallback8);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        QbYouLiaoDetailAskItemItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickNotNull = false;
        // viewModel.onClick
        Function2<Object, View, Unit> viewModelOnClick = null;

        // mViewModel is read into a local once, so the null check and the invoke use the same
        // object if setViewModel runs between them; sourceId is not consulted because mCallback8,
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
        flag 3 (0x4L): viewModel.issueList.childComment == null ? View.GONE : View.VISIBLE
        flag 4 (0x5L): viewModel.issueList.childComment == null ? View.GONE : View.VISIBLE
        flag 5 (0x6L): viewModel.items.empty ? View.GONE : View.VISIBLE
        flag 6 (0x7L): viewModel.items.empty ? View.GONE : View.VISIBLE
        flag 7 (0x8L): TextUtils.equals(viewModel.issueList.aid, ZPreference.getUserId()) ? R.mipmap.yourquestion : 0
        flag 8 (0x9L): TextUtils.equals(viewModel.issueList.aid, ZPreference.getUserId()) ? R.mipmap.yourquestion : 0
    flag mapping end*/
}
