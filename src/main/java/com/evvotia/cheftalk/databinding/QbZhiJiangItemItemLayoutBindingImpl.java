/*
 * Binds one ZhiJiang sub-item card. It maps four views from the inflated tree, tracks pending work
 * in mDirtyFlags, and in executeBindings writes the model's image, title and subtitle into the
 * views and hands the model, together with the root, to zhiJiangItemImpression. setViewModel and
 * invalidateAll only set bits and schedule a rebind. The click listener and background go on the
 * root during the 0x2 pass. A click on the card reaches _internalCallbackOnClick and is forwarded
 * to the model's onClick.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

public class QbZhiJiangItemItemLayoutBindingImpl extends QbZhiJiangItemItemLayoutBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are located by id; all four slots are found through binding tags, which the
        // constructor clears after mapping.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Subtitle text view; it has no public field, so it is filled only by this binding.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback62;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation; the initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public QbZhiJiangItemItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the image, 2 the title and 3 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QbZhiJiangItemItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivDishes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback62 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only 0x2, so the root gets its listener and background before
        // any model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, which the 0x3 mask in executeBindings still
                // covers.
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
        // Only variable id 1 is handled; any other id changes nothing and returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of property 1 before the deferred rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so bits set during the pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemItemModel viewModel = mViewModel;
        java.lang.String viewModelImg = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the image, title and subtitle null.
                if (viewModel != null) {
                    // read viewModel.img
                    viewModelImg = viewModel.getImg();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.ivDishes, viewModelImg, (float)6);
            // Receives the model itself, null included, on every pass where the model changed or
            // the whole binding was invalidated.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.zhiJiangItemImpression(this.mboundView0, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // The listener and background do not depend on the model, so they are applied only on a
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback62);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView0, R.color.color_background, 20, 0, 0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemItemModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangItemItemModel, android.view.View, kotlin.Unit> viewModelOnClick = null;



        // viewModel
        viewModel = mViewModel;

        // The source id is not checked because only one listener exists; a null model or a null
        // onClick makes the click do nothing.
        viewModelOnClickJavaLangObjectNull = (viewModel) != (null);
        if (viewModelOnClickJavaLangObjectNull) {

            viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
