/*
 * Binds one recipe card to an ItemCaiPuViewModel2 through a dirty-flag word that executeBindings
 * reads and clears. The constructor maps the layout's views into fields. setViewModel or
 * setVariable store the model and set bit 0x1, and invalidateAll sets bit 0x2. Either bit makes
 * the next executeBindings pass copy the model's image, icon, count, title text and visibility
 * values onto the views, while bit 0x2 alone also attaches the shared click listener. Clicks reach
 * _internalCallbackOnClick and go to the model's onClick function, and every read or write of the
 * dirty word happens under synchronized(this).
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the click Listener so that mClickListener can hand each click back to this binding
 * together with its source id.
 */
public class QbItemHomeCaiPuBindingImpl extends QbItemHomeCaiPuBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are found by resource id, into slots 7 and 8; slots 0 to 6 are filled by
        // mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dishes, 7);
        sViewsWithIds.put(R.id.tv_popu_title, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivChef;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivIcon;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mClickListener;

    public QbItemHomeCaiPuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array, one slot for each index from 0 to 8 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QbItemHomeCaiPuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; there are none, which is why onFieldChange
        // has no cases. The casts must follow the superclass constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Each mapped view's tag is reset to null once mapBindings has placed that view in its
        // slot.
        this.caiPuRoot.setTag(null);
        this.hotLl.setTag(null);
        this.ivDishes.setTag(null);
        // ivChef and ivIcon live only in this class, taken from slots 5 and 6.
        this.ivChef = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.ivChef.setTag(null);
        this.ivIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.ivIcon.setTag(null);
        this.tvDishesTitle.setTag(null);
        this.tvPopuCount.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mClickListener = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x2, so the first pass both reads the model (0x3 test) and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already passes every 0x3 test in
                // executeBindings, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a model change or a full invalidation, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false and changes nothing, and a value of
        // the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, so the listener is not reattached; it reads mViewModel at click
            // time. A null model is allowed and binds the defaults.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel made during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: an int visibility of 0 equals View.VISIBLE,
        // the strings are null and isAd is false.
        int viewModelIsChefVisible = 0;
        java.lang.String viewModelImage = null;
        int viewModelIsAdViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCount = null;
        java.lang.String viewModelImageIcon = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel2 viewModel = mViewModel;
        boolean notViewModelIsAd = false;
        android.text.SpannableStringBuilder viewModelSpannableStringUtils = null;
        boolean viewModelIsAd = false;
        int viewModelIsRightVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, ivChef, ivIcon and hotLl stay visible, and the title is
                // single-line with NORMAL weight.
                if (viewModel != null) {
                    // read viewModel.isChefVisible
                    viewModelIsChefVisible = viewModel.isChefVisible();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.isAd
                    viewModelIsAd = viewModel.isAd();
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.imageIcon
                    viewModelImageIcon = viewModel.getImageIcon();
                    // read viewModel.spannableStringUtils
                    viewModelSpannableStringUtils = viewModel.getSpannableStringUtils();
                    // read viewModel.isRightVisible
                    viewModelIsRightVisible = viewModel.isRightVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsAd) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read !viewModel.isAd
            notViewModelIsAd = !viewModelIsAd;
            // read viewModel.isAd ? View.GONE : View.VISIBLE
            viewModelIsAdViewGONEViewVISIBLE = viewModelIsAd ? View.GONE : View.VISIBLE;
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and after
        // each full invalidation, not when the model is swapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.caiPuRoot.setOnClickListener(mClickListener);
        }
        // Ad and non-ad items differ. For isAd true, hotLl gets View.GONE, setSingleLine(false)
        // and the title is BOLD. For isAd false, hotLl is VISIBLE, the title is single-line and
        // NORMAL.
        if ((dirtyFlags & 0x3L) != 0) {

            this.hotLl.setVisibility(viewModelIsAdViewGONEViewVISIBLE);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivDishes, viewModelImage);
            this.ivChef.setVisibility(viewModelIsChefVisible);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivIcon, viewModelImageIcon);
            this.ivIcon.setVisibility(viewModelIsRightVisible);
            this.tvDishesTitle.setSingleLine(notViewModelIsAd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDishesTitle, viewModelSpannableStringUtils);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.textViewTextStyle(this.tvDishesTitle, viewModelIsAd ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopuCount, viewModelCount);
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
        com.evvotia.cheftalk.activity.qb.module.homePage.caiPu.ItemCaiPuViewModel2 viewModel = mViewModel;



        // mViewModel is read once into a local, so the null test and the call use the same object
        // even if setViewModel runs meanwhile. sourceId is not checked because only one callback,
        // id 1, exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // read viewModel.onClick
            Function2<Object, View, Unit> viewModelOnClick = viewModel.getOnClick();
            // onClick receives the model as its first argument and the clicked view as its second;
            // if the model or its onClick is null, the click does nothing.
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
