/*
 * Binds one ad list item to a FamousChefAdListViewModel. The item shows two images loaded from
 * URLs with corner rounding, a badge image over each that appears only when its isNew or isNew1
 * string is non-empty, and click forwarding from both images. A bitmask tracks what is stale: 0x1
 * for isNew, 0x2 for isNew1, 0x4 for a new view model and 0x8 for the first full pass.
 * executeBindings applies only the groups whose bits are set. The image URLs are plain reads,
 * while the two badge strings are observed fields that trigger their own rebinds.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FamousChefAdlistItemBindingImpl extends FamousChefAdlistItemBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so all five slots are located through tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2 holds newBadge and slot 4 holds newBadge1. They are the badges for rImgView (slot 1)
     * and rImgView1 (slot 3).
     */
    @NonNull
    private final android.widget.ImageView newBadge;
    @NonNull
    private final android.widget.ImageView newBadge1;
    /**
     * rImgViewClick carries source id 1 and rImgView1Click carries source id 2, which are the case
     * labels in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener rImgView1Click;
    @Nullable
    private final android.view.View.OnClickListener rImgViewClick;

    // dirty flag
    private  long dirtyFlags = -1L;

    public FamousChefAdlistItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4: the root layout, the two images and their two badges.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FamousChefAdlistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables can be watched: slot 0 for isNew and slot 1 for isNew1.
        super(bindingComponent, root, 2, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                    );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newBadge = (android.widget.ImageView) bindings[2];
        this.newBadge.setTag(null);
        this.newBadge1 = (android.widget.ImageView) bindings[4];
        this.newBadge1.setTag(null);
        this.rImgView.setTag(null);
        this.rImgView1.setTag(null);
        setRootTag(root);
        // listeners
        rImgView1Click = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        rImgViewClick = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects every group, since 0x8 & 0xc, 0x8 & 0xd and 0x8 & 0xe are all
                // non-zero. That first pass also installs the listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1, the viewModel, is accepted. Any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.FamousChefAdListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.FamousChefAdListViewModel ViewModel) {
        // Bit 0x4 refreshes the URLs and both badges but skips listener installation, because 0x4
        // & 0x8 is 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is isNew and 1 is isNew1, the slots passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNew((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNew1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An isNew change reported with fieldId 0 marks 0x1, which reruns only the first badge group.
     * 0x1 & 0xd is non-zero, while 0x1 & 0xc and 0x1 & 0xe are 0.
     */
    private boolean onChangeViewModelIsNew(androidx.databinding.ObservableField<java.lang.String> ViewModelIsNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An isNew1 change marks 0x2, which selects only the 0xe group, so the first badge and both
     * images keep their values.
     */
    private boolean onChangeViewModelIsNew1(androidx.databinding.ObservableField<java.lang.String> ViewModelIsNew1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so updates that arrive during the pass
        // set bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsNew1ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelIsNew1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsNew1 = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelIsNewGet = null;
        int viewModelIsNewViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsNew = null;
        boolean viewModelIsNew1GetIsEmpty = false;
        com.evvotia.cheftalk.activity.qb.module.homePage.FamousChefAdListViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl1 = null;
        boolean viewModelIsNewGetIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // imageUrl and imageUrl1 are not registered for changes, so they are read again
                // only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0xcL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                            // read viewModel.imageUrl1
                            viewModelImageUrl1 = viewModel.getImageUrl1();
                        }
                }
                // For example, an isNew holding null or "" makes TextUtils.isEmpty true and the
                // badge GONE. Any other text makes the badge VISIBLE and also serves as the
                // badge's image source.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNew
                            viewModelIsNew = viewModel.isNew();
                        }
                        // Watches the current isNew field under slot 0. A null here, which comes
                        // from a missing view model, drops any earlier watch.
                        updateRegistration(0, viewModelIsNew);


                        if (viewModelIsNew != null) {
                            // read viewModel.isNew.get()
                            viewModelIsNewGet = viewModelIsNew.get();
                        }


                        // read TextUtils.isEmpty(viewModel.isNew.get())
                        viewModelIsNewGetIsEmpty = android.text.TextUtils.isEmpty(viewModelIsNewGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsNewGetIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read TextUtils.isEmpty(viewModel.isNew.get()) ? View.GONE : View.VISIBLE
                        viewModelIsNewViewVISIBLEViewGONE = ((viewModelIsNewGetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isNew1
                            viewModelIsNew1 = viewModel.isNew1();
                        }
                        // Watches the current isNew1 field under slot 1, with the same null
                        // handling.
                        updateRegistration(1, viewModelIsNew1);


                        if (viewModelIsNew1 != null) {
                            // read viewModel.isNew1.get()
                            viewModelIsNew1Get = viewModelIsNew1.get();
                        }


                        // read TextUtils.isEmpty(viewModel.isNew1.get())
                        viewModelIsNew1GetIsEmpty = android.text.TextUtils.isEmpty(viewModelIsNew1Get);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsNew1GetIsEmpty) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read TextUtils.isEmpty(viewModel.isNew1.get()) ? View.GONE : View.VISIBLE
                        viewModelIsNew1ViewVISIBLEViewGONE = ((viewModelIsNew1GetIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The same string drives setImageUri and, through the empty test, the badge's
            // visibility.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.newBadge, viewModelIsNewGet);
            this.newBadge.setVisibility(viewModelIsNewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUri(this.newBadge1, viewModelIsNew1Get);
            this.newBadge1.setVisibility(viewModelIsNew1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed once, on the 0x8 pass. The listeners read mViewModel at click time, so
            // they stay valid across view-model changes.
            this.rImgView.setOnClickListener(rImgViewClick);
            this.rImgView1.setOnClickListener(rImgView1Click);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both images use a corner value of 8.0f. With a null view model they receive null
            // URLs.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.rImgView, viewModelImageUrl, 8.0f);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriCorner(this.rImgView1, viewModelImageUrl1, 8.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases forward to the same onClick with the view model and the clicked view, so the
        // handler must tell the two images apart by the View argument. If there is no view model
        // or no onClick, nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.homePage.FamousChefAdListViewModel viewModel = mViewModel;
                // viewModel.getOnClick()
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.getOnClick() != null
                boolean viewModelOnClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        // viewModel.onClick.invoke(viewModel, view)!!
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.homePage.FamousChefAdListViewModel viewModel = mViewModel;
                // viewModel.getOnClick()
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.getOnClick() != null
                boolean viewModelOnClickJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {

                        // viewModel.onClick.invoke(viewModel, view)!!
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isNew
        flag 1 (0x2L): viewModel.isNew1
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isNew1.get().empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isNew1.get().empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isNew.get().empty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isNew.get().empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
