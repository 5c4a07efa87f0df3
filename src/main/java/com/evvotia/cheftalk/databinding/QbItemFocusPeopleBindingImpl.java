/*
 * Binds a people row to a RecommendUserBoModel. It loads the image and avatar URIs, sets the
 * nickname and title, and sets view7's visibility and view8's text and color from whether follow
 * equals 1. It watches one observable, the model's follow ObservableInt, as local field 0. A
 * follow change sets flag 0x1, a new model sets 0x2 and invalidateAll sets 0x4. executeBindings
 * reads the flags once and updates only the views whose masks match. Clicks on view6 pass through
 * one wrapper to the model's onClick, which is looked up at click time.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.RecommendUserBoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbItemFocusPeopleBindingImpl extends QbItemFocusPeopleBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallbackFollow;

    public QbItemFocusPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 9 views: slot 0 is the ConstraintLayout root, and slots 1 to 8 are cast in order
        // into view1 to view8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QbItemFocusPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables, which gives the single registration slot
        // used by updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.view4.setTag(null);
        this.view5.setTag(null);
        this.view6.setTag(null);
        this.view7.setTag(null);
        this.view8.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackFollow = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so after invalidateAll every block
                // in executeBindings runs.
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
            setViewModel((com.evvotia.cheftalk.activity.qb.RecommendUserBoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.RecommendUserBoModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model sets 0x2, which matches 0x7 and 0x6 but not 0x4, so the follow state,
            // images and texts update while the backgrounds and the listener stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the follow observable registered in executeBindings; any other
                // id is ignored.
                return onChangeViewModelFollow((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableInt ViewModelFollow, int fieldId) {
        // Only field id 0 sets 0x1; returning true lets the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendUserBoModel viewModel = mViewModel;
        String viewModelImage = null;
        String viewModelTitle = null;
        String viewModelAvatar = null;
        String viewModelNickname = null;
        ObservableInt viewModelFollow = null;
        int viewModelFollowInt1 = 0;
        boolean isFollowing = false;
        String followText = null;
        int view7Visibility = 0;
        int view8TextColor = 0;

        // Example: a follow change alone gives dirtyFlags 0x1, which matches 0x7, so the follow
        // state is recomputed; it fails 0x6, so the images and texts are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.follow
                viewModelFollow = viewModel.getFollow();
            }
            // Points slot 0 at the current model's follow, or drops it when that is null, so only
            // the current observable can set 0x1.
            updateRegistration(0, viewModelFollow);

            // A null model or a null follow leaves the value at 0, so the row shows the
            // not-following state.
            if (viewModelFollow != null) {
                // read viewModel.follow.get()
                viewModelFollowInt1 = viewModelFollow.get();
            }

            // read (viewModel.follow.get()) == (1)
            isFollowing = (viewModelFollowInt1) == (1);
            if ((dirtyFlags & 0x7L) != 0) {
                if (isFollowing) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // Example: follow 1 gives the first label, view7 GONE and grey_B4; follow 0, 2 or any
            // other value gives the second label, view7 VISIBLE and color_FA6E3D.
            followText = ((isFollowing) ? ("已关注") : ("关注"));
            view7Visibility = ((isFollowing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The color resource is resolved against the root view's context on every pass.
            view8TextColor = ContextCompat.getColor(getRoot().getContext(), ((isFollowing) ? (R.color.grey_B4) : (R.color.color_FA6E3D)));

            // The getters run only for a new model or after invalidateAll; with a null model all
            // four strings stay null and are passed on as null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelImage = viewModel.getImage();
                viewModelTitle = viewModel.getTitle();
                viewModelAvatar = viewModel.getAvatar();
                viewModelNickname = viewModel.getNickname();
            }
        }
        // A follow-only change skips this block, so the last image and text stay on screen.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAttributeKt.setImageUri(this.view1, viewModelImage);
            DataBindingAttributeKt.setImageUri(this.view3, viewModelAvatar);
            TextViewBindingAdapter.setText(this.view4, viewModelNickname);
            TextViewBindingAdapter.setText(this.view5, viewModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after invalidateAll, so view6 has no click listener until the first pass
            // after construction.
            DataBindingAttributeKt.strokeGradientBackground(this.view2, R.color.color_4d000000, 999, 0, 0);
            this.view6.setOnClickListener(mCallbackFollow);
            DataBindingAttributeKt.strokeGradientBackground(this.view6, R.color.color_ffffff, 10, 0, 0);
        }
        // Visibility, label and color are always set together, so they cannot get out of step.
        if ((dirtyFlags & 0x7L) != 0) {
            this.view7.setVisibility(view7Visibility);
            TextViewBindingAdapter.setText(this.view8, followText);
            this.view8.setTextColor(view8TextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg0) {
        // There is only one wrapper, so sourceId is not checked; the model is read at click time.
        com.evvotia.cheftalk.activity.qb.RecommendUserBoModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null model or a null onClick makes the tap do nothing.
        if (viewModelJavaLangObjectNull) {
            Function2<RecommendUserBoModel, View, Unit> viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke(viewModel, callbackArg0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.follow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
