/*
 * Binds a dish card from the home menu list to an ItemCaiPuViewModel. The model's image, title and
 * count go to ivDishes, tvDishesTitle and tvPopuCount, and clicks on the root layout go to the
 * model's onClick function. Changes are tracked in a two-bit dirty word: setViewModel sets 0x1 and
 * invalidateAll replaces the word with 0x2. executeBindings snapshots and clears the word under
 * synchronized(this) before applying values. Bit 0x2 alone attaches the click listener, since the
 * listener reads mViewModel when a click happens, not at binding time.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbItemHomeMenuDishesBindingImpl extends QbItemHomeMenuDishesBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are found by resource id, into slots 4 to 10; slots 0 to 3 hold the root,
        // image, title and count, which mapBindings finds from the layout.
        sViewsWithIds.put(R.id.ll_dishes, 4);
        sViewsWithIds.put(R.id.user_ll, 5);
        sViewsWithIds.put(R.id.iv_dishes_user, 6);
        sViewsWithIds.put(R.id.tv_dishes_user, 7);
        sViewsWithIds.put(R.id.tv_dishes_like, 8);
        sViewsWithIds.put(R.id.hot_ll, 9);
        sViewsWithIds.put(R.id.tv_popu_title, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public QbItemHomeMenuDishesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering slot indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QbItemHomeMenuDishesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in field order, so slots are not ascending here: hotLl comes
        // from slot 9 and ivDishes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.ivDishes.setTag(null);
        // The root layout is kept only in this class, as the click target.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDishesTitle.setTag(null);
        this.tvPopuCount.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial dirty value with 0x2, so the first pass reads the model
        // and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 already passes the 0x3 test, so a pending 0x1 bit adds
                // nothing.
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
        // Only id 1 is accepted, the id setViewModel reports via notifyPropertyChanged; other ids
        // return false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A model swap sets only 0x1 and leaves the attached listener as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a model set while this pass
            // runs marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCount = null;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelTitle = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three strings stay null, so the title and count receive
                // null text.
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivDishes, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDishesTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopuCount, viewModelCount);
        }
        // Reached on the first pass and after invalidateAll, never after a model swap alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel viewModel = mViewModel;



        // Reading mViewModel once means the null test and the invoke use the same instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // read viewModel.onClick
            Function2<Object, View, Unit> viewModelOnClick = viewModel.getOnClick();
            // onClick receives the model and the clicked view; a null model or a null onClick
            // means the click is ignored.
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
