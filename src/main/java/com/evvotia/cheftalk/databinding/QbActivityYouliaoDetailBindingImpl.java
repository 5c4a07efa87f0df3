/*
 * Connects a detail screen's view model to the views of one layout and keeps them in step with it.
 * The constructors take views out of a 27-slot array built by mapBindings and create eight click
 * listeners. setViewModel or setVariable stores the model and raises a dirty bit. Changes to
 * eleven observable properties arrive through onFieldChange, and each one sets its own bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears the bits under the
 * lock, re-reads and re-registers only the affected observables, and pushes only those values into
 * views; every click ends in the view model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers;

/**
 * Implements the click Listener interface so that all eight OnClickListener fields can call back
 * into _internalCallbackOnClick with a small integer source id instead of each needing its own
 * listener class.
 */
public class QbActivityYouliaoDetailBindingImpl extends QbActivityYouliaoDetailBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are reached only by id and have no binding expression; each entry puts that
     * view into a fixed slot of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 17 to 26 go to id-only views, after slots 0 to 16 that hold the bound views. The
        // private constructor relies on these exact numbers when it casts, for example slot 19 to
        // ZImageButton and slot 23 to AppCompatImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headLayout, 17);
        sViewsWithIds.put(R.id.ib_left, 18);
        sViewsWithIds.put(R.id.imageView, 19);
        sViewsWithIds.put(R.id.bottom_layout, 20);
        sViewsWithIds.put(R.id.ztl_g2, 21);
        sViewsWithIds.put(R.id.ztl_g3, 22);
        sViewsWithIds.put(R.id.dialog2_1, 23);
        sViewsWithIds.put(R.id.dialog2_2, 24);
        sViewsWithIds.put(R.id.dialog3Line, 25);
        sViewsWithIds.put(R.id.dialog3Line2, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group in slot 10, whose visibility follows dialog2Observable; a ConstraintLayout Group
     * applies its visibility to every view it references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    /**
     * Group in slot 15, shown or hidden by dialog3GoObservable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView15;
    /**
     * Group in slot 16, shown or hidden by dialog3Observable.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView16;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener field is bound to this object and a source id fixed in the constructor:
     * mCallback37 to mCallback44 carry ids 1 to 8 in that order, so mCallback43 carries 7 and is
     * set on dialog3Cancel.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the root's view tree and fills an array of 27 slots, indices 0 to 26,
     * which is one more than the highest slot used in sViewsWithIds.
     */
    public QbActivityYouliaoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the superclass is the number of observable slots this binding can watch,
     * the localFieldId values 0 to 10 handled in onFieldChange. The casts are positional and must
     * follow the superclass constructor's parameter order; a wrong slot number gives either a
     * ClassCastException or the wrong view in a field.
     */
    private QbActivityYouliaoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (com.evvotia.cheftalk.view.ZImageButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Clears the tags that mapBindings used to find these bound views, so the views carry no
        // tag afterwards.
        this.dialog2.setTag(null);
        this.dialog23.setTag(null);
        this.dialog2Close.setTag(null);
        this.dialog3.setTag(null);
        this.dialog3Cancel.setTag(null);
        this.dialog3Go.setTag(null);
        this.dialog3Text.setTag(null);
        this.kefu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.Group) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.Group) bindings[16];
        this.mboundView16.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.shareButton.setTag(null);
        this.tryButtonTv.setTag(null);
        this.view1.setTag(null);
        // Links this binding to the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        // Together with the line above, creates one listener per clickable view. Each id given
        // here must match a case in _internalCallbackOnClick, or clicks on that view do nothing.
        mCallback43 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 7);
        mCallback42 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 6);
        mCallback44 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 8);
        mCallback37 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 5);
        // Schedules the first full pass; flag 0x1000 makes that pass install the listeners and
        // backgrounds, which no other pass sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in methods here takes the lock on this, so a bit set
        // while executeBindings copies and clears the flags is either part of that pass or left
        // for the next one.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row are handled in one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones starting value before the first
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is recognised, and its value is taken as the view model. Any other id
     * returns false and changes nothing. An object of another type passed with id 1 fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then gets null from every getter, drops all eleven observable
     * registrations and falls back to 0 and null values.
     */
    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 11 (0x800) is in every mask that reads from the view model, so swapping models
            // re-reads all properties, including the unobserved ones such as the refresh commands.
            // It is not in 0x1000, so listeners and backgrounds are not set again.
            mDirtyFlags |= 0x800L;
        }
        // Tells anything observing this binding that its property with id 1, the view model, has
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot an observable was given in updateRegistration during
     * executeBindings, and each slot owns the dirty bit 1 shifted left by the slot number. For
     * example refreshStatus is registered in slot 9, so its change lands in
     * onChangeViewModelRefreshStatus and sets 0x200. A true result lets the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDialog3Observable((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTryButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDialog3GoTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTryButtonTextVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTryButtonTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDialog2Observable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelTryButtonTextBgColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 8 :
                return onChangeViewModelDialog3GoObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelStockPopText((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
        }
        // Reached only for a slot above 10, which no registration in executeBindings uses.
        return false;
    }
    /**
     * A fieldId of 0 means the observable as a whole changed, which is what ObservableInt and
     * ObservableField report when set; any other field id is ignored and returns false. The
     * handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelDialog3Observable(androidx.databinding.ObservableInt ViewModelDialog3Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTryButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelTryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialog3GoTextObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelDialog3GoTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives only the visibility of tryButtonTv.
     */
    private boolean onChangeViewModelTryButtonTextVisible(androidx.databinding.ObservableInt ViewModelTryButtonTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads to a fresh color resource lookup and a setTextColor call on tryButtonTv.
     */
    private boolean onChangeViewModelTryButtonTextColor(androidx.databinding.ObservableInt ViewModelTryButtonTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialog2Observable(androidx.databinding.ObservableInt ViewModelDialog2Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTryButtonTextBgColor(androidx.databinding.ObservableInt ViewModelTryButtonTextBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass rerun the setAdapter block guarded by 0x1880, so a change to
     * the item list rebinds the recycler view.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialog3GoObservable(androidx.databinding.ObservableInt ViewModelDialog3GoObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the setComplete call on refreshLayout.
     */
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads the spannable text shown in dialog3Text.
     */
    private boolean onChangeViewModelStockPopText(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelStockPopText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied to a local and cleared in one locked step, so the rest of the pass
        // works on a stable snapshot while new changes set fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at 0 or null, and that is what reaches the views when the view model
        // or an observable is null. A visibility of 0 equals View.VISIBLE, so with no view model
        // the three Groups and tryButtonTv end up visible.
        int ViewModelDialog3ObservableGet = 0;
        java.lang.String ViewModelTryButtonTextGet = null;
        androidx.databinding.ObservableInt ViewModelTryButtonTextVisible = null;
        int ViewModelTryButtonTextVisibleGet = 0;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction ViewModelOnRefreshCommand = null;
        android.text.SpannableStringBuilder ViewModelStockPopTextGet = null;
        androidx.databinding.ObservableInt ViewModelDialog2Observable = null;
        androidx.databinding.ObservableInt ViewModelTryButtonTextBgColor = null;
        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup ViewModelSpanSizeLookup = null;
        androidx.databinding.ObservableInt ViewModelDialog3GoObservable = null;
        java.lang.String ViewModelDialog3GoTextObservableGet = null;
        int ViewModelRefreshStatusGet = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDialog3GoTextObservable = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration recyclerViewItemDecoration = null;
        int ViewModelDialog3GoObservableGet = 0;
        androidx.databinding.ObservableInt ViewModelDialog3Observable = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelStockPopText = null;
        int colorTryButtonTextColorGetRootContextColor = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTryButtonText = null;
        androidx.databinding.ObservableArrayList ViewModelItems = null;
        int ViewModelTryButtonTextBgColorGet = 0;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction ViewModelOnLoadMoreCommand = null;
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.YouLiaoDetailRecyclerViewAdapter ViewModelAdapter = null;
        androidx.databinding.ObservableInt ViewModelTryButtonTextColor = null;
        int ViewModelTryButtonTextColorGet = 0;
        androidx.databinding.ObservableInt ViewModelRefreshStatus = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> ViewModelRvItems = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingFunction ViewModelRecyclerViewLayoutManager = null;
        int ViewModelDialog2ObservableGet = 0;
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // in the meantime.
        com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;

        // 0x1fff covers bits 0 to 12, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is bit 0 (this observable), plus bit 11 (new view model), plus bit 12
            // (full pass). Each later block has the same shape with its own low bit.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialog3Observable
                        ViewModelDialog3Observable = viewModel.getDialog3Observable();
                    }
                    // Moves slot 0's listener to the observable just read, or removes it when that
                    // is null, so the old observable of a replaced view model no longer drives
                    // these views.
                    updateRegistration(0, ViewModelDialog3Observable);


                    if (ViewModelDialog3Observable != null) {
                        // read viewModel.dialog3Observable.get()
                        ViewModelDialog3ObservableGet = ViewModelDialog3Observable.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tryButtonText
                        ViewModelTryButtonText = viewModel.getTryButtonText();
                    }
                    // Slot 1 must match case 1 of onFieldChange, which casts back to an
                    // ObservableField of String; each registration below is paired with its
                    // onFieldChange case in the same way.
                    updateRegistration(1, ViewModelTryButtonText);


                    if (ViewModelTryButtonText != null) {
                        // read viewModel.tryButtonText.get()
                        ViewModelTryButtonTextGet = ViewModelTryButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialog3GoTextObservable
                        ViewModelDialog3GoTextObservable = viewModel.getDialog3GoTextObservable();
                    }
                    updateRegistration(2, ViewModelDialog3GoTextObservable);


                    if (ViewModelDialog3GoTextObservable != null) {
                        // read viewModel.dialog3GoTextObservable.get()
                        ViewModelDialog3GoTextObservableGet = ViewModelDialog3GoTextObservable.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tryButtonTextVisible
                        ViewModelTryButtonTextVisible = viewModel.getTryButtonTextVisible();
                    }
                    updateRegistration(3, ViewModelTryButtonTextVisible);


                    if (ViewModelTryButtonTextVisible != null) {
                        // read viewModel.tryButtonTextVisible.get()
                        ViewModelTryButtonTextVisibleGet = ViewModelTryButtonTextVisible.get();
                    }
            }
            // The observable holds a color resource id, not a color. It is resolved through the
            // root view's context on every pass that has bit 4, 11 or 12 set.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tryButtonTextColor
                        ViewModelTryButtonTextColor = viewModel.getTryButtonTextColor();
                    }
                    updateRegistration(4, ViewModelTryButtonTextColor);


                    if (ViewModelTryButtonTextColor != null) {
                        // read viewModel.tryButtonTextColor.get()
                        ViewModelTryButtonTextColorGet = ViewModelTryButtonTextColor.get();
                    }


                        // read  root.getContext()
                        colorTryButtonTextColorGetRootContextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ViewModelTryButtonTextColorGet);
            }
            // Mask 0x1800 has no observable bit. These four values come from plain getters, so
            // they are read only when the view model changes or on a full pass, and later changes
            // inside the view model reach the views only after setViewModel or invalidateAll. The
            // layout manager is a two-column vertical grid using the view model's span lookup, and
            // it is built even when that lookup is null.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        ViewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                        // read viewModel.onLoadMoreCommand
                        ViewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                        // read viewModel.spanSizeLookup
                        ViewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                        // read viewModel.itemDecoration
                        recyclerViewItemDecoration = viewModel.getItemDecoration();
                    }


                    // read LayoutManagers.verticalGrid(2, viewModel.spanSizeLookup)
                    ViewModelRecyclerViewLayoutManager = LayoutManagers.verticalGrid(2, ViewModelSpanSizeLookup);
            }
            // rvItems and adapter are read together with items because setAdapter takes all three.
            // Only items is observed, in slot 7, so a list change rebinds with whatever rvItems
            // and adapter the view model returns at that moment.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rvItems
                        ViewModelRvItems = viewModel.getRvItems();
                        // read viewModel.items
                        ViewModelItems = viewModel.getItems();
                        // read viewModel.adapter
                        ViewModelAdapter = viewModel.getAdapter();
                    }
                    updateRegistration(7, ViewModelItems);
            }
            // dialog2Observable holds a View visibility constant for the Group in slot 10.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialog2Observable
                        ViewModelDialog2Observable = viewModel.getDialog2Observable();
                    }
                    updateRegistration(5, ViewModelDialog2Observable);


                    if (ViewModelDialog2Observable != null) {
                        // read viewModel.dialog2Observable.get()
                        ViewModelDialog2ObservableGet = ViewModelDialog2Observable.get();
                    }
            }
            // The int read here is passed to strokeGradientBackground for tryButtonTv.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tryButtonTextBgColor
                        ViewModelTryButtonTextBgColor = viewModel.getTryButtonTextBgColor();
                    }
                    updateRegistration(6, ViewModelTryButtonTextBgColor);


                    if (ViewModelTryButtonTextBgColor != null) {
                        // read viewModel.tryButtonTextBgColor.get()
                        ViewModelTryButtonTextBgColorGet = ViewModelTryButtonTextBgColor.get();
                    }
            }
            // Visibility value for the Group in slot 15.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialog3GoObservable
                        ViewModelDialog3GoObservable = viewModel.getDialog3GoObservable();
                    }
                    updateRegistration(8, ViewModelDialog3GoObservable);


                    if (ViewModelDialog3GoObservable != null) {
                        // read viewModel.dialog3GoObservable.get()
                        ViewModelDialog3GoObservableGet = ViewModelDialog3GoObservable.get();
                    }
            }
            // Status value handed to setComplete on the refresh layout.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        ViewModelRefreshStatus = viewModel.getRefreshStatus();
                    }
                    updateRegistration(9, ViewModelRefreshStatus);


                    if (ViewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        ViewModelRefreshStatusGet = ViewModelRefreshStatus.get();
                    }
            }
            // Spannable text for dialog3Text.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stockPopText
                        ViewModelStockPopText = viewModel.getStockPopText();
                    }
                    updateRegistration(10, ViewModelStockPopText);


                    if (ViewModelStockPopText != null) {
                        // read viewModel.stockPopText.get()
                        ViewModelStockPopTextGet = ViewModelStockPopText.get();
                    }
            }
        }
        // Bit 12 alone guards this block, so it runs only on a full pass and not after
        // setViewModel. The listeners need no refresh, because each one reads mViewModel when
        // clicked. dialog2 and dialog3 get the same white background call.
        if ((dirtyFlags & 0x1000L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.dialog2, R.color.white, 40, 0, 0);
            // Source ids per view: shareButton 1, view1 2, kefu 3, tryButtonTv 4, dialog23 5,
            // dialog2Close 6, dialog3Cancel 7, dialog3Go 8.
            this.dialog23.setOnClickListener(mCallback41);
            this.dialog2Close.setOnClickListener(mCallback42);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.dialog3, R.color.white, 40, 0, 0);
            this.dialog3Cancel.setOnClickListener(mCallback43);
            this.dialog3Go.setOnClickListener(mCallback44);
            this.kefu.setOnClickListener(mCallback39);
            this.shareButton.setOnClickListener(mCallback37);
            this.tryButtonTv.setOnClickListener(mCallback40);
            this.view1.setOnClickListener(mCallback38);
        }
        // The mask matches the read block for dialog3GoTextObservable, so the text used here was
        // computed earlier in this pass.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialog3Go, ViewModelDialog3GoTextObservableGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // A SpannableStringBuilder is a CharSequence, so the spans built by the view model are
            // kept on dialog3Text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialog3Text, ViewModelStockPopTextGet);
        }
        // The int goes straight to setVisibility, so the view model must store View.VISIBLE,
        // INVISIBLE or GONE. For example, setting dialog2Observable to 8 sets bit 0x20, and this
        // block then hides the Group and every view it references.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.mboundView10.setVisibility(ViewModelDialog2ObservableGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView15.setVisibility(ViewModelDialog3GoObservableGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView16.setVisibility(ViewModelDialog3ObservableGet);
        }
        // Decoration, layout manager and the load-more and refresh commands are applied together
        // whenever the view model is replaced or on a full pass.
        if ((dirtyFlags & 0x1800L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setItemDecoration(this.recyclerView, recyclerViewItemDecoration);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, ViewModelRecyclerViewLayoutManager);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshLayout, ViewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshLayout, ViewModelOnRefreshCommand);
        }
        // Null item ids, view holder factory and differ config leave those choices to the binding
        // collection adapter library's defaults.
        if ((dirtyFlags & 0x1880L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<java.lang.Object>toItemBinding(ViewModelRvItems), ViewModelItems, ViewModelAdapter,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null,
                    (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshLayout, ViewModelRefreshStatusGet);
        }
        // tryButtonTv takes its visibility, text, color and background from four separate
        // observables, each gated by its own bit, so a change to one does not touch the other
        // three.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.tryButtonTv.setVisibility(ViewModelTryButtonTextVisibleGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tryButtonTv, ViewModelTryButtonTextGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            // This value is already a color, resolved from the resource id earlier in the pass.
            this.tryButtonTv.setTextColor(colorTryButtonTextColorGetRootContextColor);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The background color comes from tryButtonTextBgColor, while the other three numeric
            // arguments are fixed.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.tryButtonTv, ViewModelTryButtonTextBgColorGet, 18, 0, 0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same work: read mViewModel at click time, stop if it or its onClick
        // function is null, and otherwise call onClick with the view model and the clicked view,
        // then discard the Unit result. A handler can tell views apart only by the view argument,
        // because the source id is not passed on.
        switch(sourceId) {
            // Source 1, set on shareButton.
            case 1: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                // With these null checks, a click that happens before setViewModel, or while
                // onClick is unset, is dropped without effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 4, set on tryButtonTv.
            case 4: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 2, set on view1.
            case 2: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 5, set on dialog23.
            case 5: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 6, set on dialog2Close.
            case 6: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 7, set on dialog3Cancel.
            case 7: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 8, set on dialog3Go.
            case 8: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 3, set on kefu.
            case 3: {
                com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel viewModel = mViewModel;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;
                // viewModel.onClick.invoke(viewModel, callbackArg_0)
                kotlin.Unit viewModelOnClickInvokeViewModelCallbackArg0 = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dialog3Observable
        flag 1 (0x2L): viewModel.tryButtonText
        flag 2 (0x4L): viewModel.dialog3GoTextObservable
        flag 3 (0x8L): viewModel.tryButtonTextVisible
        flag 4 (0x10L): viewModel.tryButtonTextColor
        flag 5 (0x20L): viewModel.dialog2Observable
        flag 6 (0x40L): viewModel.tryButtonTextBgColor
        flag 7 (0x80L): viewModel.items
        flag 8 (0x100L): viewModel.dialog3GoObservable
        flag 9 (0x200L): viewModel.refreshStatus
        flag 10 (0x400L): viewModel.stockPopText
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
