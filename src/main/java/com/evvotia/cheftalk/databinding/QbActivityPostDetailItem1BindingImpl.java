/*
 * Concrete header binding that copies one PostBo onto its views and routes taps back to that
 * PostBo. setViewModel and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the PostBo getters, sets three images, the name, time and follow
 * texts and the follow label's visibility, and on a full invalidate attaches three click
 * listeners. Those listeners call _internalCallbackOnClick with ids 1 to 3, which forwards the
 * tapped view to the PostBo's onClick function. No observable fields are registered, so a change
 * inside the current PostBo shows only after setViewModel or invalidateAll.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbActivityPostDetailItem1BindingImpl extends QbActivityPostDetailItem1Binding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested layouts. guide_line_1 and titleTv lack binding tags and are found by
        // id into slots 9 and 10, while slots 0 to 8 come from tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_1, 9);
        sViewsWithIds.put(R.id.titleTv, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These carry ids 3, 1 and 2 respectively, and each tap reports its id to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public QbActivityPostDetailItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QbActivityPostDetailItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means this binding observes no local fields, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags removes the markers used to map these views. guideLine1 and titleTv
        // were found by id and are not touched.
        this.ivTopGradeImage.setTag(null);
        this.ivTopMedalImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTopUserIcon.setTag(null);
        this.shareButton.setTag(null);
        this.tvTopAttention.setTag(null);
        this.tvTopCreateTime.setTag(null);
        this.tvTopUserName.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        // Id 3 ends up on rvTopUserIcon, 1 on view1 and 2 on shareButton when executeBindings
        // attaches the listeners.
        mCallback72 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        mCallback70 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        // Runs the first bind, which is also the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which both the data mask 0x3 and the listener mask
                // 0x2 include, so a full pass follows.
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
        // Id 1 is the only accepted variable. Other ids return false, and a value that is not a
        // PostBo fails the cast.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches mask 0x3 only, so a new PostBo refreshes texts and images but keeps
            // the listeners already attached. Those listeners read mViewModel at tap time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass start a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo viewModel = mViewModel;
        java.lang.String viewModelLevelImg = null;
        int viewModelFollowButtonVisible = 0;
        java.lang.String viewModelIdentifyChefImg = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelCreateTime = null;
        java.lang.String viewModelNickname = null;
        java.lang.Integer viewModelIsFollow = null;
        int viewModelIsFollowUnboxed = 0;
        boolean viewModelIsFollowZero = false;
        boolean viewModelIsFollowOne = false;
        java.lang.String viewModelIsFollowText = null;

        // With a null PostBo every read below keeps its default: null strings, visibility 0 and a
        // null isFollow.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.levelImg
                    viewModelLevelImg = viewModel.getLevelImg();
                    // read viewModel.followButtonVisible
                    viewModelFollowButtonVisible = viewModel.getFollowButtonVisible();
                    // read viewModel.identifyChefImg
                    viewModelIdentifyChefImg = viewModel.getIdentifyChefImg();
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.getCreateTime();
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                    // read viewModel.isFollow
                    viewModelIsFollow = viewModel.isFollow();
                }


                // safeUnbox turns a null isFollow into 0, so a missing value is treated the same
                // as 0.
                viewModelIsFollowUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFollow);
                // Example: null or 0 gives zero true and the first label. 1 gives the second label
                // with one true. 2 gives the second label with one false.
                viewModelIsFollowZero = viewModelIsFollowUnboxed == 0;
                viewModelIsFollowOne = viewModelIsFollowUnboxed == 1;
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsFollowZero) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.isFollow == 0 ? "关注" : "已关注"
                viewModelIsFollowText = ((viewModelIsFollowZero) ? ("\u5173\u6ce8") : ("\u5df2\u5173\u6ce8"));
        }
        // Writes every data-driven view together, including the nulls that come from a null
        // PostBo.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivTopGradeImage, viewModelLevelImg);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivTopMedalImg, viewModelIdentifyChefImg);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.rvTopUserIcon, viewModelAvatar);
            // The value goes straight to setVisibility, so followButtonVisible must hold a View
            // visibility constant. With a null PostBo it is 0, which shows the label.
            this.tvTopAttention.setVisibility(viewModelFollowButtonVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopAttention, viewModelIsFollowText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopCreateTime, viewModelCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopUserName, viewModelNickname);
            // setTextIsSelectable exists only from API 11, so the call is skipped on older builds.
            // The label is selectable only when isFollow is exactly 1.
            if (getBuildSdkInt() >= 11) {

                this.tvTopAttention.setTextIsSelectable(viewModelIsFollowOne);
            }
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first bind and after later
        // full invalidations, not on each setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rvTopUserIcon.setOnClickListener(mCallback72);
            this.shareButton.setOnClickListener(mCallback71);
            this.view1.setOnClickListener(mCallback70);
        }
    }
    /**
     * Shared entry for all three listeners. Every case calls the same PostBo onClick with the
     * PostBo and the tapped view, so the handler must tell the views apart by the View argument,
     * not by sourceId.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo viewModel = mViewModel;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // Reads the current model at tap time. With no PostBo, or a PostBo whose onClick
                // is null, the tap does nothing.
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                    // viewModel.onClick != null
                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Share button, handled by the same path as view1.
            case 2: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                    // viewModel.onClick != null
                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Avatar view, handled by the same path again.
            case 3: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                    // viewModel.onClick != null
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isFollow != 0, text "已关注"
        flag 3 (0x8L): viewModel.isFollow == 0, text "关注"
    flag mapping end*/
}
