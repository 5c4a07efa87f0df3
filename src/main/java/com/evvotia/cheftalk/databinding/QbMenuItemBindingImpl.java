/*
 * Binds one menu entry to an ItemMenuViewModel. It sets a title text and a picture, shows an icon
 * only while iconUrl holds a non-empty string, and sends clicks on the root to the view model's
 * onClick. iconUrl is an ObservableField watched in slot 0 whose changes set bit 0x1; setViewModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings drains the bits under the lock and
 * recomputes the icon for any of the three bits. Text and picture refresh only for 0x2 or 0x4, and
 * the click listener is attached only on a full rebind.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

public class QbMenuItemBindingImpl extends QbMenuItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // guideView is held by id in slot 4; the other four views are found by their tags in slots
        // 0 to 3.
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.guideView, 4);
    }

    public QbMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QbMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used by iconUrl.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.ivMenuPic.setTag(null);
        this.menuRoot.setTag(null);
        this.tvMenuTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7, 0x6 and 0x4 masks, so a full rebind refreshes the icon,
                // picture, title and click listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes 0x7 and 0x6 but not 0x4, so a new view model refreshes the icon, picture
            // and title but keeps the attached listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes 0x7 but not 0x6, so an iconUrl change only updates the icon;
                    // getText and getImg are not observed and are re-read only on 0x2 or 0x4.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelIconUrlViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIconUrlGet = null;
        java.lang.String viewModelText = null;
        java.lang.String viewModelImg = null;
        boolean viewModelIconUrlTextUtilsIsEmptyViewModelIconUrlGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconUrl = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.iconUrl
                    viewModelIconUrl = viewModel.getIconUrl();
                }
                // Moves the slot 0 listener to the current iconUrl field. When the field is null,
                // no field is watched.
                updateRegistration(0, viewModelIconUrl);


            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getText()
                    viewModelText = viewModel.getText();
                    // read viewModel.getImg()
                    viewModelImg = viewModel.getImg();
                }
            }


                // A null field leaves the string null. TextUtils.isEmpty is true for null as well
                // as zero length, so a null view model hides the icon.
                if (viewModelIconUrl != null) {
                    // read viewModel.iconUrl.get()
                    viewModelIconUrlGet = viewModelIconUrl.get();
                }


                // read TextUtils.isEmpty(viewModel.iconUrl.get())
                viewModelIconUrlTextUtilsIsEmptyViewModelIconUrlGet = android.text.TextUtils.isEmpty(viewModelIconUrlGet);
            // Bits 0x8 and 0x10 only record the chosen branch in the local copy and are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIconUrlTextUtilsIsEmptyViewModelIconUrlGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if(viewModelIconUrlTextUtilsIsEmptyViewModelIconUrlGet) {
                    viewModelIconUrlViewVISIBLEViewGONE = android.view.View.GONE;
            }
            else {
                    viewModelIconUrlViewVISIBLEViewGONE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.icon.setVisibility(viewModelIconUrlViewVISIBLEViewGONE);
            // setImageUri receives the same string even when it is empty and the icon is GONE.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.icon, (viewModelIconUrlGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {



            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.ivMenuPic, viewModelImg);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenuTitle, viewModelText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full rebind attaches the listener, and nothing in this class removes it.
            this.menuRoot.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback21;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.ItemMenuViewModel viewModel = mViewModel;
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
        0x1L: viewModel.iconUrl
        0x2L: viewModel
        0x4L: full rebind
        0x8L: viewModel.iconUrl.get() is not empty
        0x10L: viewModel.iconUrl.get() is empty
    flag mapping end*/
}
