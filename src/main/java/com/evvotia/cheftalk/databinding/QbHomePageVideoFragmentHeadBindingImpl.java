/*
 * Binds the header row of the video home page. It pulls a root LinearLayout, a search header, a
 * search parent and a tab strip out of the inflated layout, and one click listener on the search
 * header passes taps to the view model's onClick function. Setting the view model only stores it
 * and marks it dirty. executeBindings touches views only after a full invalidation, but the click
 * handler reads mViewModel at tap time, so a new view model takes effect without any view update.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbHomePageVideoFragmentHeadBindingImpl extends QbHomePageVideoFragmentHeadBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views listed here are found by id into slots 2 and 3 of the four-slot bindings
        // array; slots 0 and 1 are found by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlDiscoverFragmentSearchParent, 2);
        sViewsWithIds.put(R.id.tlDiscoverFragment, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public QbHomePageVideoFragmentHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QbHomePageVideoFragmentHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags served only to locate these views in mapBindings, so they are cleared once the
        // fields hold the views.
        this.mboundView0.setTag(null);
        this.videoSearchHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything" and is the only bit executeBindings checks
                // here; the flags are replaced rather than ORed.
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
        // Id 1 is the only variable this layout accepts; any other id returns false, so the caller
        // knows nothing was applied.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.video.ItemHomePageVideoHead) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.video.ItemHomePageVideoHead ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model, but executeBindings reads nothing from it, so
            // this rebind changes no view.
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
        // Flags are copied and reset under the lock, so a change made during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.homePage.video.ItemHomePageVideoHead viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

            this.videoSearchHeader.setOnClickListener(mCallback);
        }
    }
    /**
     * Runs on each tap of the search header and reads the current view model rather than one
     * captured at bind time; sourceId is not checked because callback 1 is the only one.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.video.ItemHomePageVideoHead viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model or a null onClick makes the tap do nothing; otherwise the view model
        // itself and the tapped view are passed on.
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
