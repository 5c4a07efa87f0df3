/*
 * Fills the title row from the view model's detail, writing name, norm, wantNum and content into
 * four TextViews. No observable objects are tracked, so only setViewModel (bit 0x1) or
 * invalidateAll (bit 0x2) cause a rebind. Either bit passes the single mask 0x3 in
 * executeBindings, which then re-reads every detail field and sets all four texts together.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public class QbYouLiaoDetailTitleItemBindingImpl extends QbYouLiaoDetailTitleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view2 has no binding tag and is found by its id, at binding index 5.
        sViewsWithIds.put(R.id.view2, 5);
    }

    private long mDirtyFlags = -1L;

    public QbYouLiaoDetailTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged views plus view2, which is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QbYouLiaoDetailTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observed; slots are 0 root view3, 1 titleTv, 2 descTv, 3
        // numberTv, 4 contentTv, 5 view2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contentTv.setTag(null);
        this.descTv.setTag(null);
        this.numberTv.setTag(null);
        this.titleTv.setTag(null);
        this.view3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh bit; it passes the 0x3 mask, so every text is set again.
                mDirtyFlags = 0x2L;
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailTitleItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no observable fields are registered; this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.resp.YouliaoDetailResponse viewModelDetail = null;
        java.lang.String viewModelDetailWantNumJavaLangObjectJavaLangStringViewModelDetailGetWantNum = null;
        java.lang.String viewModelDetailGetNameViewModelDetailNameJavaLangObjectNull = null;
        java.lang.String viewModelDetailContentJavaLangStringViewModelDetailContent = null;
        java.lang.String viewModelDetailNorm = null;
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailTitleItem viewModel = mViewModel;
        long viewModelDetailWantNum = 0L;
        java.lang.String viewModelDetailName = null;
        java.lang.String viewModelDetailContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or detail leaves the defaults: wantNum 0 and every string
                // null.
                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }


                if (viewModelDetail != null) {
                    // read viewModel.detail.wantNum
                    viewModelDetailWantNum = viewModelDetail.getWantNum();
                    // read viewModel.detail.name
                    viewModelDetailName = viewModelDetail.getName();
                    // read viewModel.detail.norm
                    viewModelDetailNorm = viewModelDetail.getNorm();
                    // read viewModel.detail.content
                    viewModelDetailContent = viewModelDetail.getContent();
                }


                // read viewModel.detail.wantNum + ""
                viewModelDetailWantNumJavaLangObjectJavaLangStringViewModelDetailGetWantNum = (viewModelDetailWantNum) + ("");
                // Name is copied as is, so a missing name sets null text rather than a string.
                viewModelDetailGetNameViewModelDetailNameJavaLangObjectNull = viewModelDetailName;
                // read viewModel.detail.content + ""
                viewModelDetailContentJavaLangStringViewModelDetailContent = (viewModelDetailContent) + ("");
        }
        // Same mask as the read block, so all four TextViews are always updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, viewModelDetailContentJavaLangStringViewModelDetailContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, viewModelDetailNorm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, viewModelDetailWantNumJavaLangObjectJavaLangStringViewModelDetailGetWantNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, viewModelDetailGetNameViewModelDetailNameJavaLangObjectNull);
        }
    }
}
