/*
 * Binds an ItemDemoSearchModel to a search-row layout. The model's title, text2 and text1 go into
 * three TextViews, and the text1 view is hidden when text1 is empty. Clicks on the root
 * LinearLayout are passed to the model's onClick function. Pending work is kept in mDirtyFlags
 * under synchronized(this): bit 0x1 means a new view model and bit 0x2 a full invalidation.
 * setViewModel or setVariable sets a bit and requests a rebind; executeBindings later takes and
 * clears the mask, then updates the views.
 */
package com.evvotia.cheftalk.databinding;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbDemoSearchItemBindingImpl extends QbDemoSearchItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the leftIcon id to slot 4, so mapBindings also collects that icon even though nothing
     * is bound to it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.leftIcon, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public QbDemoSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four tagged views plus the icon found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QbDemoSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find these views.
        this.address.setTag(null);
        this.searchRootView.setTag(null);
        this.title.setTag(null);
        this.tvSearchCantingViewHolderRestaurantType.setTag(null);
        setRootTag(root);
        // One listener is kept for the binding's lifetime; source id 1 is the id
        // _internalCallbackOnClick receives.
        mCallback45 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 test for the texts and visibility, and it is the only bit
                // that attaches the click listener.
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
        // Id 1 is the only variable. Any other id returns false and changes nothing, while a value
        // that is not an ItemDemoSearchModel fails the cast.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.demo.items.ItemDemoSearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.demo.items.ItemDemoSearchModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 rebinds only the texts and visibility. The click callback needs no rebinding
            // because it reads mViewModel at the moment of the click.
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
        long dirtyFlags;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a model set during this pass
            // raises a new bit and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spannable viewModelTitle = null;
        java.lang.String viewModelText2 = null;
        int tvSearchCantingViewHolderRestaurantTypeViewModelText1EmptyViewGONEViewVISIBLE = 0;
        boolean tvSearchCantingViewHolderRestaurantTypeViewModelText1Empty = false;
        com.evvotia.cheftalk.activity.qb.module.demo.items.ItemDemoSearchModel viewModel = mViewModel;
        java.lang.String viewModelText1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null: the TextViews are cleared, and
                // TextUtils.isEmpty(null) is true, so the text1 view is hidden.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.text2
                    viewModelText2 = viewModel.getText2();
                    // read viewModel.text1
                    viewModelText1 = viewModel.getText1();
                }


                // read TextUtils.isEmpty(viewModel.text1)
                tvSearchCantingViewHolderRestaurantTypeViewModelText1Empty = android.text.TextUtils.isEmpty(viewModelText1);
            // Records, in the local copy only, which visibility branch applies: 0x8 for empty
            // text1 and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSearchCantingViewHolderRestaurantTypeViewModelText1Empty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(viewModel.text1) ? View.GONE : View.VISIBLE
                tvSearchCantingViewHolderRestaurantTypeViewModelText1EmptyViewGONEViewVISIBLE = ((tvSearchCantingViewHolderRestaurantTypeViewModelText1Empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelText2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // For example, text1 "" gives View.GONE and "Cafe" gives View.VISIBLE; the text is
            // still written while the view is hidden.
            this.tvSearchCantingViewHolderRestaurantType.setVisibility(tvSearchCantingViewHolderRestaurantTypeViewModelText1EmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchCantingViewHolderRestaurantType, viewModelText1);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback45 never changes, so attaching it once on a full invalidation is enough.
            this.searchRootView.setOnClickListener(mCallback45);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The model is read at click time, so a click follows the latest setViewModel even before
        // the rebind runs.
        com.evvotia.cheftalk.activity.qb.module.demo.items.ItemDemoSearchModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing when there is no model or its onClick is null. Otherwise onClick
        // receives the model and the clicked view; sourceId is not consulted.
        if (viewModelJavaLangObjectNull) {


            kotlin.jvm.functions.Function2 viewModelGetOnClick = null;
            // viewModel.getOnClick != null
            boolean viewModelGetOnClickJavaLangObjectNull = false;

            viewModelGetOnClick = viewModel.getOnClick();

            viewModelGetOnClickJavaLangObjectNull = (viewModelGetOnClick) != (null);
            if (viewModelGetOnClickJavaLangObjectNull) {


                viewModelGetOnClick.invoke(viewModel, ((android.view.View) (callbackArg_0)));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
