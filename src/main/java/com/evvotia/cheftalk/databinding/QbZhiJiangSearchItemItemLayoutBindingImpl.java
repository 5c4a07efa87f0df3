/*
 * Binds one search result row to a ZhiJiangSearchItemItemModel: an image with rounded corners, a
 * title and a second text both passed with the model's keyword to keywordTextView, plus a click
 * listener and a stroked background on the root layout. Pending work is kept as bits in
 * mDirtyFlags under the object's lock, and requestRebind schedules executeBindings, which
 * snapshots and clears those bits and only touches the views whose bits are set. Clicks go through
 * one OnClickListener back to _internalCallbackOnClick, which reads the current model at click
 * time.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemItemModel;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbZhiJiangSearchItemItemLayoutBindingImpl extends QbZhiJiangSearchItemItemLayoutBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full refresh; the all-ones start value is replaced
     * by invalidateAll in the constructor before any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QbZhiJiangSearchItemItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the root and its bound views; the private
        // constructor below casts slot 1 to the image, slot 2 to the title and slot 3 to the
        // second text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QbZhiJiangSearchItemItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.ivDishes.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; this row has a single clickable
        // view, so that id is never checked there.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops a pending 0x1 bit, which does no harm because 0x2
            // alone also passes the 0x3 content check.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 1 is reported as not handled; a value of the wrong type for id 1 fails
        // the cast with ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((ZhiJiangSearchItemItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZhiJiangSearchItemItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A model set after the first bind leaves mDirtyFlags at 0x1, so the next pass rereads
            // image and texts (0x1 & 0x3 is not 0) but skips the listener and background (0x1 &
            // 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so no observable is registered and nothing
        // can arrive here.
        return false;
    }

    /**
     * executeBindings runs the data binding.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing in one locked step means a setViewModel that races with this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImg = null;
        java.lang.String viewModelTitle = null;
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangSearchItemItemModel viewModel = mViewModel;
        java.lang.String viewModelSubTitle = null;
        java.lang.String viewModelKeyword = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null and are still passed to the image
                // and keyword helpers below.
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.getImg();
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.ivDishes, viewModelImg, 8.0f);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.keywordTextView(this.mboundView3, viewModelKeyword, viewModelSubTitle);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.keywordTextView(this.title, viewModelKeyword, viewModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            // Applied only on a full refresh, since neither the listener nor the background
            // depends on the model.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, R.color.color_background, 20, 0, 0);
        }
    }
    // Listeners for bindings
    private final android.view.View.OnClickListener mCallback1;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read when the click happens, not when the listener was attached, so a row
        // given a new model calls that model's onClick without rebinding; a null model or null
        // onClick makes the click do nothing.
        ZhiJiangSearchItemItemModel viewModel = mViewModel;
        if (viewModel != null) {
            Function2<ZhiJiangSearchItemItemModel, View, Unit> viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
