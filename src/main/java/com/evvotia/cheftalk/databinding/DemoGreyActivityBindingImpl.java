/*
 * Binds a layout to a NewDemoGreyViewModel, keeping its views in step with four observables on
 * that model and forwarding two clicks to it. The constructor gathers 29 views by slot, keeps
 * references to the bound ones, and schedules a first full bind. setViewModel and the observable
 * callbacks only record what changed as bits in mDirtyFlags: 0x1 mobile text, 0x2 button status,
 * 0x4 list items, 0x8 group visibility, 0x10 model replaced, 0x20 full rebind. executeBindings
 * then takes and clears those bits and updates only the views the set bits cover. Every read and
 * write of mDirtyFlags inside the methods happens under synchronized(this).
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.libRG.R;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor can route clicks back here by source id, through _internalCallbackOnClick.
 */
public class DemoGreyActivityBindingImpl extends DemoGreyActivityBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout pulls in no included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, for views found by id only (slots
        // 9–28). Slots 0–8 hold the views the layout marks for binding. The ids come from two
        // different R classes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head, 10);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ib_left, 11);
        sViewsWithIds.put(R.id.ivTopRight, 12);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view2, 13);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view3, 14);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view4, 15);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view10, 16);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view11, 17);
        sViewsWithIds.put(R.id.rvQuickAccess, 18);
        sViewsWithIds.put(R.id.ivTopMusic, 19);
        sViewsWithIds.put(R.id.ivTopVip, 20);
        sViewsWithIds.put(R.id.iv_tencent7_1, 21);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head1, 22);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ib_left1, 23);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tvTitleName1, 24);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head2, 25);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head2_back, 26);
        sViewsWithIds.put(R.id.list, 27);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.title, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public DemoGreyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 29 slots, indexed as in
        // sViewsWithIds and the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DemoGreyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding registers through
        // updateRegistration, ids 0 to 3. These are the same ids onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.view.View) bindings[21]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[27]
            );
        // These views were located through their binding tags, so the tags are cleared once the
        // references are held.
        this.bigPhone.setTag(null);
        this.cancel.setTag(null);
        this.dialog.setTag(null);
        this.kefu.setTag(null);
        // The Group in slot 8 has no field in the parent class, so this class keeps the reference
        // itself.
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.phoneBg.setTag(null);
        this.recyclerView.setTag(null);
        this.rootView.setTag(null);
        this.view13.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20, so the first
        // executeBindings runs every block once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits. This is harmless because 0x20
                // falls inside every mask tested in executeBindings, so nothing is skipped.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only from this binding's own bits, since it has no included child
        // bindings to ask.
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
        // Variable id 1 is the viewModel property, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.demo.grey.NewDemoGreyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.demo.grey.NewDemoGreyViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every group mask, so a new model makes executeBindings re-read all
            // four observables and move every listener registration onto the new ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the base class that a bit was marked and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobileObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeViewModelMobileLayoutObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobileObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelMobileObservable, int fieldId) {
        // Only fieldId 0, which the data binding library uses for a change of the whole value,
        // marks the text bit. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any notification for the items list arriving with fieldId 0 marks 0x4. That bit re-runs the
     * adapter block in executeBindings.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileLayoutObservable(androidx.databinding.ObservableInt ViewModelMobileLayoutObservable, int fieldId) {
        // A change here marks 0x8, which leads executeBindings to re-apply the Group's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock in one step. A change that arrives while
        // the views are updating sets fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMobileObservableGet = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        boolean buttonStatusGetMUnboxed = false;
        com.evvotia.cheftalk.activity.qb.module.demo.grey.NewDemoGreyViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobileObservable = null;
        int viewModelMobileLayoutObservableGet = 0;
        androidx.databinding.ObservableInt viewModelMobileLayoutObservable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonStatus = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        android.graphics.drawable.Drawable viewModelButtonStatusViewViewUtilGetDrawableViewModelButtonStatusViewViewUtilRes1 = null;
        java.lang.Boolean viewModelButtonStatusGet = null;
        int viewModelButtonStatusViewViewUtilGetColorViewModelButtonStatusViewViewUtilRes2 = 0;

        // 0x3f covers all six bits. If none are set, there is nothing to read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20, 0x10 and 0x1 combined, so the text is re-read on a full rebind, on a
            // new model, or when the mobile observable changes.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileObservable
                        viewModelMobileObservable = viewModel.getMobileObservable();
                    }
                    // Moves slot 0's listener onto the current observable. With no model, the
                    // observable is null and slot 0 is left unregistered.
                    updateRegistration(0, viewModelMobileObservable);


                    // With no model or no observable, the text stays null and bigPhone is cleared.
                    if (viewModelMobileObservable != null) {
                        // read viewModel.mobileObservable.get()
                        viewModelMobileObservableGet = viewModelMobileObservable.get();
                    }
            }
            // Only items is registered, under slot 2. rvItems is therefore re-read only when the
            // model is set or on a full rebind, not when the list alone changes.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(2, viewModelItems);
            }
            // 0x32 covers the button-status bit, plus a new model or a full rebind.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonStatus
                        viewModelButtonStatus = viewModel.getButtonStatus();
                    }
                    updateRegistration(1, viewModelButtonStatus);


                    if (viewModelButtonStatus != null) {
                        // read viewModel.buttonStatus.get()
                        viewModelButtonStatusGet = viewModelButtonStatus.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonStatus.get())
                    buttonStatusGetMUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonStatusGet);
                    // read buttonStatus ? R.drawable.rounded_click_solid_6dp_bg : R.drawable.rounded_solid_6dp_bg
                    viewModelButtonStatusViewViewUtilGetDrawableViewModelButtonStatusViewViewUtilRes1 = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), buttonStatusGetMUnboxed ? com.evvotia.cheftalk.R.drawable.rounded_click_solid_6dp_bg : com.evvotia.cheftalk.R.drawable.rounded_solid_6dp_bg);
                    // read buttonStatus ? R.color.color_ffffffff : R.color.color_8F8F8F
                    viewModelButtonStatusViewViewUtilGetColorViewModelButtonStatusViewViewUtilRes2 = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), buttonStatusGetMUnboxed ? com.evvotia.cheftalk.R.color.color_ffffffff : com.evvotia.cheftalk.R.color.color_8F8F8F);

                if((dirtyFlags & 0x32L) != 0) {
                    if(buttonStatusGetMUnboxed) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0x38 covers the visibility bit. With no model or no observable, the int stays 0.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileLayoutObservable
                        viewModelMobileLayoutObservable = viewModel.getMobileLayoutObservable();
                    }
                    updateRegistration(3, viewModelMobileLayoutObservable);


                    if (viewModelMobileLayoutObservable != null) {
                        // read viewModel.mobileLayoutObservable.get()
                        viewModelMobileLayoutObservableGet = viewModelMobileLayoutObservable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bigPhone, viewModelMobileObservableGet);
        }
        // This block runs only when 0x20 is set (after invalidateAll), not on setViewModel. It
        // holds the listeners, backgrounds and layout manager, which depend on no model value.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancel.setOnClickListener(mCallback3);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.cancel, com.evvotia.cheftalk.R.color.color_fee7dc, 8, 0, 0);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.dialog, com.evvotia.cheftalk.R.color.white, 40, 0, 0);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.kefu, com.evvotia.cheftalk.R.color.color_FA6E3D, 8, 0, 0);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.phoneBg, com.evvotia.cheftalk.R.color.color_fee7dc, 25, 0, 0);
            // The layout manager is set in this block, which comes before the adapter block
            // further down in the same pass.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
            this.view13.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The int is passed straight to setVisibility, so the observable must hold a View
            // visibility constant. The default 0 is View.VISIBLE, so with no model the group is
            // shown.
            this.mboundView8.setVisibility(viewModelMobileLayoutObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // toItemBinding wraps the OnItemBindClass for the library. The null arguments leave
            // the adapter, item ids, view-holder factory and diff config to the library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Enabled state, background and text colour all follow the same unboxed flag. When it
            // is false, taps on view13 stop reaching mCallback2.
            this.view13.setEnabled(buttonStatusGetMUnboxed);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view13, viewModelButtonStatusViewViewUtilGetDrawableViewModelButtonStatusViewViewUtilRes1);
            this.view13.setTextColor(viewModelButtonStatusViewViewUtilGetColorViewModelButtonStatusViewViewUtilRes2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.grey.NewDemoGreyViewModel viewModel = mViewModel;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object,android.view.View,kotlin.Unit> viewModelOnClick = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;

        // Source id 1 comes from view13 and 2 from cancel. Both cases call the same onClick
        // function with the model and the clicked View, so the handler tells them apart by that
        // View. mViewModel is read once into a local, so a concurrent setViewModel cannot swap it
        // mid-call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no model, or a model whose onClick is null, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null checks as case 1. This path differs only in which view's click
                // produced it.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
