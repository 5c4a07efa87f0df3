/*
 * Binds the home-page fragment layout to a HomePageViewModel. The constructor maps the inflated
 * view tree into a slot array, hands the typed views to the superclass, creates three click
 * callbacks and marks everything dirty. Observable fields of the view model report changes through
 * onFieldChange, which sets bits in mDirtyFlags: 0x1 icon visibility, 0x2 icon image URL, 0x4 item
 * list, 0x8 view model replaced, 0x10 full invalidation. executeBindings takes and clears those
 * bits, then pushes only the affected values into the icon, the listeners and the RecyclerView.
 * Clicks from the search item, view1 and the icon all reach the view model's onClick function
 * through _internalCallbackOnClick.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QbHomePageFragmentBindingImpl extends QbHomePageFragmentBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps views that have ids but no binding expressions to their slot in the bindings array;
        // each index must match a cast in the private constructor, e.g. app_bar at 6 becomes the
        // AppBarLayout argument. Slots 0 to 4 are not listed because those views are found by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.rl_head, 5);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.app_bar, 6);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tab_ll, 7);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.indicator, 8);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.viewpager, 9);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view0, 10);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ivCalendar, 11);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ivPay, 12);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view3, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The RecyclerView that receives the adapter, item decoration and layout manager in
     * executeBindings.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mIconCallback;
    /**
     * The listeners are built once in the constructor and attached only when bit 0x10 is set, so
     * replacing the view model does not reattach them.
     */
    private final android.view.View.OnClickListener mItemSearchCallback;
    private final android.view.View.OnClickListener mView1Callback;
    // _all dirty
    private long mDirtyFlags = -1L;

    public QbHomePageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, covering indexes 0 through 13 used by the tags and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private QbHomePageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, ids 0 to 2, which match the switch in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Tags used to locate the views during mapping are cleared once the views are held in
        // fields.
        this.icon.setTag(null);
        this.itemSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        // listeners
        mIconCallback = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        mItemSearchCallback = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mView1Callback = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidation bit so the first executeBindings pushes every value and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just 0x10; every mask tested in executeBindings
                // contains 0x10, so this alone forces every block to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares; any other id returns false so the caller
        // knows nothing was set.
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.homePage.HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.homePage.HomePageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1c, 0x19, 0x18 and 0x1a, so a new view model re-reads every
            // property and re-registers its observables, but leaves the click listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 iconVisible, 1 iconImageUrl, 2
        // items; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIconImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconVisible(androidx.databinding.ObservableInt ViewModelIconVisible, int fieldId) {
        // Only a BR._all notification sets the dirty bit and returns true; any other field id is
        // ignored.
        if (fieldId == com.evvotia.cheftalk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelIconImageUrl, int fieldId) {
        if (fieldId == com.evvotia.cheftalk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == com.evvotia.cheftalk.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconImageUrlGet = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
        int viewModelIconVisibleInt0 = 0;
        com.evvotia.cheftalk.activity.qb.extension.BindingFunction<androidx.recyclerview.widget.RecyclerView, androidx.recyclerview.widget.RecyclerView.LayoutManager> viewModelSpanSizeLookupAndroidxRecyclerviewWidgetRecyclerViewLayoutManagerLayoutManager = null;
        androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup viewModelSpanSizeLookup = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIconImageUrl = null;
        androidx.databinding.ObservableInt viewModelIconVisible = null;
        androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
        com.evvotia.cheftalk.activity.qb.module.homePage.HomePageViewModel viewModel = mViewModel;
        com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration viewModelItemDecoration = null;

        // 0x1f is all five bits; when none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c covers items (0x4), view model (0x8) and invalidation (0x10). Example: an item
            // change sets 0x4, 0x4 & 0x1c = 0x4 so the list is re-read, while 0x4 & 0x19 = 0
            // leaves visibility untouched.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Registers the list under local id 2, replacing any earlier listener; with a
                    // null view model the value is null and nothing stays observed.
                    updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconVisible
                        viewModelIconVisible = viewModel.getIconVisible();
                    }
                    updateRegistration(0, viewModelIconVisible);

                    // With no observable the value stays 0, which is View.VISIBLE, so the icon
                    // shows by default.
                    if (viewModelIconVisible != null) {
                        // read viewModel.iconVisible.get()
                        viewModelIconVisibleInt0 = viewModelIconVisible.get();
                    }
            }
            // 0x18 holds only the view-model and invalidation bits: span lookup and decoration are
            // not observable, so they are re-read only when the view model is replaced.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spanSizeLookup
                        viewModelSpanSizeLookup = viewModel.getSpanSizeLookup();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                    }

                    // read com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(__Int, viewModelSpanSizeLookup)
                    viewModelSpanSizeLookupAndroidxRecyclerviewWidgetRecyclerViewLayoutManagerLayoutManager = com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalGrid(2
                        , viewModelSpanSizeLookup);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconImageUrl
                        viewModelIconImageUrl = viewModel.getIconImageUrl();
                    }
                    updateRegistration(1, viewModelIconImageUrl);

                    // A null observable leaves the URL null, and that null is still passed to
                    // setImageUriWarpWidth below.
                    if (viewModelIconImageUrl != null) {
                        // read viewModel.iconImageUrl.get()
                        viewModelIconImageUrlGet = viewModelIconImageUrl.get();
                    }
            }
        }
        // Runs on 0x2, 0x8 or 0x10, the same bits that re-read the URL above, so the value passed
        // is always current for this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setImageUriWarpWidth(this.icon, viewModelIconImageUrlGet);
        }
        // Only a full invalidation reattaches the listeners; each callback reads mViewModel at
        // click time, so it needs no rebinding when the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.icon.setOnClickListener(mIconCallback);
            this.itemSearch.setOnClickListener(mItemSearchCallback);
            this.view1.setOnClickListener(mView1Callback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on 0x1, 0x8 or 0x10, matching the block that read the visibility value.
            this.icon.setVisibility(viewModelIconVisibleInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Decoration and layout manager come from the same 0x18 block, so both update together
            // when the view model is replaced.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setItemDecoration(this.mboundView1, viewModelItemDecoration);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.mboundView1, viewModelSpanSizeLookupAndroidxRecyclerviewWidgetRecyclerViewLayoutManagerLayoutManager);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Rebuilds the adapter binding from rvItems and the items list; the null arguments
            // leave the adapter, item ids, view holder factory and diff config to the adapter
            // helper's defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<? super java.lang.Object>)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sources 1 (itemSearch), 2 (view1) and 3 (icon) all forward to viewModel.onClick
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            // Ids other than the three attached above are ignored.
            return;
        }
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.homePage.HomePageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so a concurrent setViewModel cannot clear it
        // between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // onClick takes the view model itself and the clicked view; a null function means the
            // click is dropped.
            kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
