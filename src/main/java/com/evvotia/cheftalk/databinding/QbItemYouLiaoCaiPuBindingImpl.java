/*
 * Binds one list row to a YouLiaoICaiPuItemViewModel. It fills an image, a visibility and a count
 * text from the view model, and it sends clicks on the root layout to the view model's onClick
 * function. Calling setViewModel or invalidateAll sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock and pushes values only
 * when a matching bit is set. The click listener is built once in the constructor and attached
 * only on a full rebind; it reads mViewModel at click time, so a later setViewModel changes what a
 * click calls without attaching the listener again.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

public class QbItemYouLiaoCaiPuBindingImpl extends QbItemYouLiaoCaiPuBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views held only by id take slots 4 to 11 of the bindings array. Slot 0 is the root, and
        // slots 1 to 3 are the tagged views that get data.
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ll_dishes, 4);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_dishes_title, 5);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.user_ll, 6);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.iv_dishes_user, 7);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_dishes_user, 8);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_dishes_like, 9);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.hot_ll, 10);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_popu_title, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public QbItemYouLiaoCaiPuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the length of the bindings array, with one slot for each mapped view at indices 0
        // through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QbItemYouLiaoCaiPuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (com.evvotia.cheftalk.view.RoundishImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            );
        // mapBindings found these views by their tags, so the tags are cleared once the views are
        // held.
        this.ivDishes.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qbMingChuIcon.setTag(null);
        this.tvPopuCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the click listener and reads
        // whatever view model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are replaced. 0x2 alone still
                // passes the 0x3 mask, so every bound value is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value that mDirtyFlags has before
            // invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false. An object of the wrong
        // type for id 1 fails with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoICaiPuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoICaiPuItemViewModel ViewModel) {
        // Bit 0x1 alone refreshes the image, visibility and count but not the click listener,
        // which reads mViewModel when clicked anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCount = null;
        int viewModelIsChefVisible = 0;
        java.lang.String viewModelImage = null;
        com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoICaiPuItemViewModel viewModel = mViewModel;

        // With a null view model the locals keep null and 0, and those values are still written.
        // For example, visibility 0 is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                    // read viewModel.isChefVisible
                    viewModelIsChefVisible = viewModel.isChefVisible();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivDishes, viewModelImage);
            // isChefVisible goes straight to setVisibility, so it has to return a View visibility
            // constant.
            this.qbMingChuIcon.setVisibility(viewModelIsChefVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPopuCount, viewModelCount);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full rebind (0x2) attaches the listener, and nothing in this class removes
            // it.
            this.mboundView0.setOnClickListener(mCallback83);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback83;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoICaiPuItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClickCallbackArg0 = null;



        // mViewModel is copied into a local first, so a concurrent setViewModel cannot swap it
        // between the null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnClickCallbackArg0 = viewModel.getOnClick();

            boolean viewModelOnClickCallbackArg0JavaLangObjectNull = false;



            viewModelOnClickCallbackArg0JavaLangObjectNull = (viewModelOnClickCallbackArg0) != (null);
            if (viewModelOnClickCallbackArg0JavaLangObjectNull) {


                // Passes the view model and the clicked view to onClick. A null view model or a
                // null onClick makes the click do nothing.
                kotlin.Unit callbackUnboxViewModelOnClickCallbackArg0 = viewModelOnClickCallbackArg0.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: full rebind
    flag mapping end*/
}
