/*
 * Binds the invite screen's layout to a QBInviteViewModel, pushing only the view-model values that
 * changed into the views. Each observable field of the view model is registered under a local slot
 * 0–4, so that a change sets one bit in mDirtyFlags through onFieldChange. A new view model sets
 * 0x20, and invalidateAll sets 0x40 for the one-time setup. executeBindings takes and clears the
 * bits under the lock, then re-reads and applies only the values whose mask matches. Five click
 * listeners carry source ids 1–5 and route back into _internalCallbackOnClick, which hands each
 * click to the view model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.cheftalk.BR;
import com.evvotia.cheftalk.R;

/**
 * The unchecked casts in onFieldChange depend on each local slot only ever being registered with
 * the field type read for it in executeBindings.
 */
@SuppressWarnings("unchecked")
public class QbActivityInviteBindingImpl extends QbActivityInviteBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to slots 11–23 of the bindings
        // array, after the tagged views in slots 0–10, giving the 24 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.view_1, 12);
        sViewsWithIds.put(R.id.view_2, 13);
        sViewsWithIds.put(R.id.view_2_1, 14);
        sViewsWithIds.put(R.id.view_2_2, 15);
        sViewsWithIds.put(R.id.view_2_3, 16);
        sViewsWithIds.put(R.id.view_2_5, 17);
        sViewsWithIds.put(R.id.view_2_8, 18);
        sViewsWithIds.put(R.id.view_3, 19);
        sViewsWithIds.put(R.id.view_3_1, 20);
        sViewsWithIds.put(R.id.view_3_3, 21);
        sViewsWithIds.put(R.id.view_3_4, 22);
        sViewsWithIds.put(R.id.view_3_5, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback103;
    /**
     * Each listener is told its source id in the constructor; a field's numeric suffix does not
     * match that id, for example mCallback104 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback97;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public QbActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 24-slot array, finding bound
        // views by their layout tags and the rest through sViewsWithIds; sIncludes is null because
        // the layout includes no other bound layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private QbActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can register, matching local ids 0–4 in
        // onFieldChange; the array slots are handed to the superclass in its field order.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]);
        // These views were located by their layout tags, and the tags are cleared once the
        // references are held so that the views carry no leftover tag.
        this.inviteRule.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshTabDiscoverFragment.setTag(null);
        this.view24.setTag(null);
        this.view26.setTag(null);
        this.view27.setTag(null);
        this.view29.setTag(null);
        this.view32.setTag(null);
        this.view36.setTag(null);
        this.view4.setTag(null);
        // Associates this binding with the root view so that the binding can later be found again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback103 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        mCallback98 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 4);
        mCallback102 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 5);
        mCallback104 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mCallback97 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        // Bit 0x40 lies inside every mask tested in executeBindings, so the first pass runs the
        // static setup and also reads every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already selects every branch of
                // executeBindings, so no other bit adds anything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means some value has not yet been pushed into the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, telling the caller that the variable is not part
        // of this layout.
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.invite.QBInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.invite.QBInviteViewModel ViewModel) {
        // Bit 0x20 is part of the masks 0x60, 0x61, 0x62, 0x64, 0x68 and 0x70, so replacing the
        // view model re-reads every field and moves every observer registration onto the new
        // fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 url, 1
        // activate, 2 items, 3 refreshStatus and 4 unactivate. Returning true reports that a dirty
        // bit was set, and the base class then schedules a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelActivate((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelUnactivate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other field id leaves the flags
        // unchanged and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the activate block and view29's text; for example, a flags value of 0x2
     * fails the 0x61 test, so url is not re-read.
     */
    private boolean onChangeViewModelActivate(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelActivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rebuilds the recyclerView adapter from both rvItems and items, although only the
     * items list is observed.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads refreshStatus and passes it to setComplete on the refresh layout.
     */
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableInt ViewModelRefreshStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads unactivate and sets view26's text.
     */
    private boolean onChangeViewModelUnactivate(androidx.databinding.ObservableField<java.lang.String> ViewModelUnactivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means that a change arriving during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.invite.QBInviteViewModel viewModel = mViewModel;
        int viewModelRefreshStatusGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnactivate = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelActivate = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        java.lang.String viewModelUrlGet1 = null;
        androidx.databinding.ObservableInt viewModelRefreshStatus = null;
        java.lang.String viewModelUnactivateGet = null;
        android.text.SpannableStringBuilder viewModelActivateGet = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;

        // 0x7f covers all seven bits. Each block below tests its own field bit together with 0x20
        // and 0x40. For example, with only url changed the flags are 0x01: 0x01 & 0x61 is
        // non-zero, so url is re-read, while 0x01 & 0x62 is zero, so activate is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {
                // With a null view model both commands stay null and are still passed to the
                // refresh layout further down.
                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                }
            }

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                // Points slot 0's observer at the current url field, so that a field left behind
                // by a replaced view model no longer marks this binding dirty.
                updateRegistration(0, viewModelUrl);

                // A null field leaves the text null, and setText then receives null.
                if (viewModelUrl != null) {
                    // read viewModel.url.get()
                    viewModelUrlGet1 = viewModelUrl.get();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Only items is observed in slot 2; rvItems is re-read only when bit 0x4, 0x20 or
                // 0x40 is set.
                updateRegistration(2, viewModelItems);
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.activate
                    viewModelActivate = viewModel.getActivate();
                }
                updateRegistration(1, viewModelActivate);

                if (viewModelActivate != null) {
                    // read viewModel.activate.get()
                    viewModelActivateGet = viewModelActivate.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshStatus
                    viewModelRefreshStatus = viewModel.getRefreshStatus();
                }
                // If the view model or its field is null, viewModelRefreshStatusGet keeps its
                // default of 0, and 0 is what setComplete receives.
                updateRegistration(3, viewModelRefreshStatus);

                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unactivate
                    viewModelUnactivate = viewModel.getUnactivate();
                }
                updateRegistration(4, viewModelUnactivate);

                if (viewModelUnactivate != null) {
                    // read viewModel.unactivate.get()
                    viewModelUnactivateGet = viewModelUnactivate.get();
                }
            }
        }
        // Runs only after invalidateAll: the listeners, the vertical linear layout manager and the
        // stroked backgrounds use constant arguments, so field changes never repeat this work.
        if ((dirtyFlags & 0x40L) != 0) {

            this.inviteRule.setOnClickListener(mCallback104);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
            this.view24.setOnClickListener(mCallback97);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view24, R.color.color_1affffff, 20, 0, 0);
            this.view27.setOnClickListener(mCallback103);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view27, R.color.color_1affffff, 20, 0, 0);
            this.view32.setOnClickListener(mCallback98);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view32, R.color.color_1affffff, 999, 0, 0);
            this.view4.setOnClickListener(mCallback102);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The item binding comes from rvItems and the list from items; the null adapter,
            // item-id, view-holder-factory and differ-config arguments leave those choices to the
            // adapter library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<java.lang.Object>toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Rebound only when the view model is replaced or everything is invalidated, since
            // neither command is observed; either command may be null.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshTabDiscoverFragment, viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshTabDiscoverFragment, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshTabDiscoverFragment, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view26, viewModelUnactivateGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view29, viewModelActivateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view36, viewModelUrlGet1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onClick
        kotlin.jvm.functions.Function2<java.lang.Object,android.view.View,kotlin.Unit> viewModelOnClick = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.invite.QBInviteViewModel viewModel = mViewModel;



        // Every source id does the same thing and passes the clicked view along, so onClick must
        // tell the five views apart by that view. A null view model or a null onClick turns the
        // click into a no-op.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onClick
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
    /* flag mapping
        flag 0 (0x1L): viewModel.url
        flag 1 (0x2L): viewModel.activate
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.refreshStatus
        flag 4 (0x10L): viewModel.unactivate
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
