/*
 * Fills one video tile from its VideoList item. The image URL goes to postIcon with a corner
 * radius of 8.0, and the title goes to tvTitle. A tap on the root lingGanItem calls the item's
 * onClick function with the item and the view. No observable is registered, so the tile refreshes
 * only on setViewModel or invalidateAll, and edits inside a VideoList after binding stay hidden
 * until then.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbHomePageVideoItemFragmentItemBindingImpl extends QbHomePageVideoItemFragmentItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public QbHomePageVideoItemFragmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbHomePageVideoItemFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is lingGanItem itself, in slot 0, so no separate root field is kept;
        // localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lingGanItem.setTag(null);
        this.postIcon.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces both groups: the listener is attached, and because 0x3 includes 0x2,
                // the image and title are also written.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone makes the next pass read the image URL and title again but leaves the
            // click listener in place; the listener needs no reset because the callback reads
            // mViewModel when tapped.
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
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelTitle = null;

        // 0x3 covers a new item or a full refresh. Example: setViewModel on a tile that is already
        // bound leaves dirty at 0x1, and 0x1&0x2 is 0, so only the image and title are rewritten.
        // With a null item, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.lingGanItem.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The radius 8.0F is passed as is, together with the URL, which may be null.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.postIcon, viewModelImageUrl, 8.0F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    /**
     * Runs on each tap of lingGanItem and reads the current item, so a tile that is reused with a
     * new item calls that item's onClick; sourceId is not checked because callback 1 is the only
     * one.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.video.item.VideoList viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null item or a null onClick makes the tap do nothing.
        if (viewModelJavaLangObjectNull) {


            Function2<Object, View, Unit> onClick = viewModel.getOnClick();
            if (onClick != null) {
                onClick.invoke(viewModel, callbackArg_0);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
