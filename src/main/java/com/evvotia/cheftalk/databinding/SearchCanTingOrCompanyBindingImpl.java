/*
 * Keeps a search screen's views in step with its view-model: the header texts, the edit box
 * (two-way), the clear button and bottom bar, and a refreshable list. Each observable field of the
 * view-model owns one bit of mDirtyFlags (bit 9 is the view-model itself, bit 10 a full rebind).
 * Change callbacks only set bits and request a rebind. executeBindings later takes and clears the
 * bits, re-reads only the affected fields and pushes them to the views. Clicks and text edits go
 * the other way, through the numbered callbacks into the view-model's onClick and
 * onEditTextChange.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvotia.cheftalk.R;

/**
 * Both listener interfaces are implemented here so the callback objects made in the constructor
 * can route events back by their source id (1 and 3 for clicks, 2 for text changes).
 */
public class SearchCanTingOrCompanyBindingImpl extends SearchCanTingOrCompanyBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener, com.evvotia.cheftalk.generated.callback.OnTextChanged.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions; they still need slots in the bindings array,
     * at indices 10 to 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root layout at index 0 of the bindings array. It has no bound attributes, so it is held only
     * to clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback with source id 1, attached to the clear view. Source 3 is the bottom layout,
     * so both clicks reach _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final TextViewBindingAdapter.OnTextChanged mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Two-way path from the EditText back to viewModel.editText, called by the text watcher set up
     * in executeBindings whenever the user edits the text.
     */
    private InverseBindingListener editTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.editText.get()
            //         is viewModel.editText.set((java.lang.String) callbackArg_0)
            java.lang.String editTextGet = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel.editText
            androidx.databinding.ObservableField<java.lang.String> viewModelEditText = null;
            // viewModel
            com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view-model, or no editText field on it, the typed text is silently dropped
            // rather than throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEditText = viewModel.getEditText();

                boolean viewModelEditTextJavaLangObjectNull = false;
                viewModelEditTextJavaLangObjectNull = (viewModelEditText) != (null);
                if (viewModelEditTextJavaLangObjectNull) {




                    // Setting the field notifies its observers, which includes this binding's slot
                    // 8. That sets 0x100 and rebinds the same text into the EditText.
                    viewModelEditText.set(((java.lang.String) (editTextGet)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x400 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its bindings index. mapBindings uses it to place these id-only
        // views beyond the nine bound ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 10);
        sViewsWithIds.put(R.id.ib_left1, 11);
        sViewsWithIds.put(R.id.search, 12);
        sViewsWithIds.put(R.id.ivSearchBellIcon, 13);
        sViewsWithIds.put(R.id.tvSearchBottomBtn, 14);
    }

    public SearchCanTingOrCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array: indices 0 to 9 for tagged views plus 10 to 14 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SearchCanTingOrCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching local field ids 0 to 8 handled in
        // onFieldChange and registered through updateRegistration.
        super(bindingComponent, root, 9
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags that mapBindings used to find these views leaves each view's tag free
        // for other code.
        this.bottomLayout.setTag(null);
        this.clear.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        this.tvSearchBottomText.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        // Text-change callback with source id 2. It is wired to the EditText together with the
        // inverse listener in the one-time 0x400 block.
        mCallback2 = new com.evvotia.cheftalk.generated.callback.OnTextChanged(this, 2);
        // Must come after the callbacks are created, because the first binding pass attaches them
        // to the views.
        invalidateAll();
    }

    /**
     * Marks only bit 0x400, but every block in executeBindings tests a mask that includes 0x400,
     * so the next pass refreshes all views and also runs the one-time setup block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag, including a full-invalidate bit not yet consumed, counts as pending. The
     * read is synchronized because change callbacks may set bits from other threads.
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
     * Variable id 1 is the view-model; any other id is rejected by returning false, letting
     * callers know this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view-model without null checks; a null view-model later makes every read in
     * executeBindings yield null, 0 or empty defaults.
     */
    @Override
    public void setViewModel(com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is part of every view-model-dependent mask (0x6xx, 0x7xx), so all field
            // blocks re-read and re-register. The 0x400 setup block does not rerun.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its view-model variable, id 1, changed, before
        // scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each slot maps to one bit,
        // slot n to 1 << n, per the flag mapping at the end.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubTitleVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCreateStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 6 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelClearVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, as from a set call. Other property ids are
     * ignored and return false, so they cause no rebind.
     */
    private boolean onChangeViewModelEditHint(androidx.databinding.ObservableField<java.lang.String> ViewModelEditHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: editHint.set fires here, setting 0x1. In the next pass 0x1 & 0x601
                    // is non-zero, so only the hint is re-read and applied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitleVisible(androidx.databinding.ObservableInt ViewModelSubTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * An ObservableArrayList reports list edits with fieldId 0 as well, so any item change marks
     * 0x20 and reattaches the adapter with the same list.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearVisible(androidx.databinding.ObservableInt ViewModelClearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditText(androidx.databinding.ObservableField<java.lang.String> ViewModelEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind is due. It reads only fields whose bits are set, then
     * writes only views whose masks match, so unchanged views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEditHintGet = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnRefreshCommand = null;
        com.evvotia.cheftalk.activity.qb.extension.BindingAction viewModelOnLoadMoreCommand = null;
        java.lang.String viewModelEditTextGet = null;
        int viewModelClearVisibleGet = 0;
        java.lang.String viewModelSubTitleGet = null;
        int viewModelSubTitleVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRefreshStatus = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshStatusGet = 0;
        com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyViewModel viewModel = mViewModel;
        java.lang.Integer viewModelRefreshStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubTitle = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditHint = null;
        androidx.databinding.ObservableInt viewModelClearVisible = null;
        java.lang.String viewModelCreateStrGet = null;
        androidx.databinding.ObservableInt viewModelSubTitleVisible = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        java.lang.String viewModelTitleGet = null;

        // 0x7ff covers all eleven bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read mask is the field's own bit plus 0x200 (new view-model) and 0x400 (full
            // rebind). Example: 0x601 is 0x1 | 0x200 | 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editHint
                        viewModelEditHint = viewModel.getEditHint();
                    }
                    // Re-registers slot 0 on the current editHint object, replacing any listener
                    // on an older one. Passing null, as with no view-model, just drops the old
                    // listener.
                    updateRegistration(0, viewModelEditHint);


                    if (viewModelEditHint != null) {
                        // read viewModel.editHint.get()
                        viewModelEditHintGet = viewModelEditHint.get();
                    }
            }
            // The refresh and load-more commands are plain values, not observables, so they are
            // re-read only when the view-model changes or all is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.getOnRefreshCommand();
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.getOnLoadMoreCommand();
                    }
            }
            // The clear visibility value goes to both the clear view and the bottom layout below,
            // so the two always show or hide together.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearVisible
                        viewModelClearVisible = viewModel.getClearVisible();
                    }
                    updateRegistration(7, viewModelClearVisible);


                    if (viewModelClearVisible != null) {
                        // read viewModel.clearVisible.get()
                        viewModelClearVisibleGet = viewModelClearVisible.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTitleVisible
                        viewModelSubTitleVisible = viewModel.getSubTitleVisible();
                    }
                    updateRegistration(1, viewModelSubTitleVisible);


                    if (viewModelSubTitleVisible != null) {
                        // read viewModel.subTitleVisible.get()
                        viewModelSubTitleVisibleGet = viewModelSubTitleVisible.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subTitle
                        viewModelSubTitle = viewModel.getSubTitle();
                    }
                    updateRegistration(2, viewModelSubTitle);


                    if (viewModelSubTitle != null) {
                        // read viewModel.subTitle.get()
                        viewModelSubTitleGet = viewModelSubTitle.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createStr
                        viewModelCreateStr = viewModel.getCreateStr();
                    }
                    updateRegistration(4, viewModelCreateStr);


                    if (viewModelCreateStr != null) {
                        // read viewModel.createStr.get()
                        viewModelCreateStrGet = viewModelCreateStr.get();
                    }
            }
            // A null refreshStatus field or null value is turned into 0 by safeUnbox before being
            // handed to setComplete.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.getRefreshStatus();
                    }
                    updateRegistration(6, viewModelRefreshStatus);


                    if (viewModelRefreshStatus != null) {
                        // read viewModel.refreshStatus.get()
                        viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshStatus.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshStatusGet);
            }
            // Example: typing sets editText through the inverse listener, so 0x100 is set. 0x100 &
            // 0x700 is non-zero, so the text is read back for the EditText.
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.editText
                        viewModelEditText = viewModel.getEditText();
                    }
                    updateRegistration(8, viewModelEditText);


                    if (viewModelEditText != null) {
                        // read viewModel.editText.get()
                        viewModelEditTextGet = viewModelEditText.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // rvItems is not observed; only the items list holds slot 5. A new item layout mapping
            // is picked up only on view-model change or full rebind.
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    updateRegistration(5, viewModelItems);
            }
        }
        // Visibility values are passed straight from the ObservableInt, so they must hold
        // View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x680L) != 0) {

            this.bottomLayout.setVisibility(viewModelClearVisibleGet);
            this.clear.setVisibility(viewModelClearVisibleGet);
        }
        // Listeners, the layout manager and the search box background do not depend on any field,
        // so they are applied only on a full rebind, normally once after construction.
        if ((dirtyFlags & 0x400L) != 0) {

            this.bottomLayout.setOnClickListener(mCallback3);
            this.clear.setOnClickListener(mCallback1);
            // Only onTextChanged is hooked. The inverse listener is handed over so the watcher can
            // also push each edit back into viewModel.editText.
            TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextInverseListener);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.searchLayout, R.color.white, 7, 1, R.color.color_ffefefef);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, which
        // keeps the two-way loop from resetting the cursor on every keystroke.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelEditTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.editText.setHint(viewModelEditHintGet);
        }
        // Reattaching runs when the list changes or the view-model changes. A null item binding or
        // list comes from a null view-model.
        if ((dirtyFlags & 0x620L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, (me.tatarka.bindingcollectionadapter2.ItemBinding<Object>) me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>)null);
        }
        // Both commands are reinstalled together, even when only one of them changed.
        if ((dirtyFlags & 0x600L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonLoadMoreCommand(this.refreshLayout, viewModelOnLoadMoreCommand);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setonRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        // Pushes the unboxed refresh status to the refresh layout; how each value is used is up to
        // setComplete.
        if ((dirtyFlags & 0x640L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setComplete(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshStatusGet);
        }
        // Text and visibility of subTitle are tracked by separate bits (0x4 and 0x2), so changing
        // one does not rewrite the other.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, viewModelSubTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.subTitle.setVisibility(viewModelSubTitleVisibleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
        // The bottom text comes from createStr, whose visibility is set with the bottom layout by
        // clearVisible, not here.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchBottomText, viewModelCreateStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2 viewModelOnClick = null;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyViewModel viewModel = mViewModel;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick.invoke(viewModel, callbackArg_0)
        java.lang.Object viewModelOnClickInvokeViewModelCallbackArg0 = null;



        // Both click sources run the same code: they pass the clicked view into viewModel.onClick,
        // so the view-model tells the clear view and the bottom layout apart by the view.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {






                        // Skipped when the view-model or its onClick is null, so a click before a
                        // view-model is set does nothing. The return value is not used.
                        viewModelOnClickInvokeViewModelCallbackArg0 = viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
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
    /**
     * Only mCallback2 uses this path, so sourceId is not checked. The start, before and count
     * arguments are dropped and only the new text is passed on.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view-model the change is ignored. The inverse listener still runs separately
        // from the same watcher.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Called on each text change, before or alongside the two-way write to editText, so
            // the handler should not rely on editText already holding the new text.
            viewModel.onEditTextChange((callbackArg_0));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.editHint
        flag 1 (0x2L): viewModel.subTitleVisible
        flag 2 (0x4L): viewModel.subTitle
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.createStr
        flag 5 (0x20L): viewModel.items
        flag 6 (0x40L): viewModel.refreshStatus
        flag 7 (0x80L): viewModel.clearVisible
        flag 8 (0x100L): viewModel.editText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
