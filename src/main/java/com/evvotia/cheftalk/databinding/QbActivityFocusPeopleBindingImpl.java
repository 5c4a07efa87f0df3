/*
 * Binds a FocusPeopleViewModel to its layout. An ObservableBoolean, confirmButtonColor, picks
 * viewDone's text color and stroke background, the view model's items and rvItems feed the
 * RecyclerView adapter, and three click listeners send clicks on tvJumpOver, tvDefine and viewDone
 * through _internalCallbackOnClick to the view model's onClick function. Change sources only OR
 * bits into mDirtyFlags and request a rebind, and executeBindings applies them later. The bits are
 * 0x1 for a boolean change, 0x2 for a list change, 0x4 for a new view model and 0x8 for a full
 * invalidation.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.RecommendUserBoModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class QbActivityFocusPeopleBindingImpl extends QbActivityFocusPeopleBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_topTitle and tv_selectPrompt are found only by id, into slots 5 and 6, and receive no
        // bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_topTitle, 5);
        sViewsWithIds.put(R.id.tv_selectPrompt, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener wraps this binding with a source id (mCallback28 is 1, mCallback29 is 2,
     * mCallback30 is 3) that _internalCallbackOnClick switches on; they are built once and
     * reattached on each full bind.
     */
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;

    public QbActivityFocusPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QbActivityFocusPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: 0 is confirmButtonColor and 1 is items.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDefine.setTag(null);
        this.tvJumpOver.setTag(null);
        this.viewDone.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the listeners exist when the first executeBindings
        // attaches them.
        mCallback29 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings (0xf, 0xd, 0xe and 0x8), so a
                // full invalidation recomputes the colors, rebuilds the adapter and reattaches the
                // click listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x4, which is part of both 0xd and 0xe, so the colors and the
            // adapter are both refreshed, but the click listeners under 0x8 are not reattached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 is the boolean and 1 is the
        // list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmButtonColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableArrayList<RecommendUserBoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConfirmButtonColor(androidx.databinding.ObservableBoolean ViewModelConfirmButtonColor, int fieldId) {
        // The observable reports its own value change as fieldId 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<RecommendUserBoModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change that arrives mid-bind sets new bits and
        // is handled on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelConfirmButtonColorViewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff = 0;
        boolean viewModelConfirmButtonColorGet = false;
        androidx.databinding.ObservableBoolean viewModelConfirmButtonColor = null;
        com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleViewModel viewModel = mViewModel;
        int viewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff = 0;
        OnItemBindClass<Object> viewModelRvItems = null;
        ObservableArrayList viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: the colors are recomputed for a boolean change, a
            // new model or a full invalidation, but not for a list-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmButtonColor
                        viewModelConfirmButtonColor = viewModel.getConfirmButtonColor();
                    }
                    // Points field 0 at the current boolean, or stops observing when there is no
                    // view model.
                    updateRegistration(0, viewModelConfirmButtonColor);


                    // A missing view model or boolean leaves the value false, so the off colors
                    // color_EFEFEF and color_1C1C1E are used.
                    if (viewModelConfirmButtonColor != null) {
                        // read viewModel.confirmButtonColor.get()
                        viewModelConfirmButtonColorGet = viewModelConfirmButtonColor.get();
                    }
                // True adds 0x20 and 0x80 and false adds 0x10 and 0x40, but only to the local
                // snapshot and never to mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelConfirmButtonColorGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModelConfirmButtonColor.get() ? @color/color_FA6E3D : @color/color_EFEFEF
                    viewModelConfirmButtonColorViewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff = ((viewModelConfirmButtonColorGet) ? (com.evvotia.cheftalk.R.color.color_FA6E3D) : (com.evvotia.cheftalk.R.color.color_EFEFEF));
                    // read viewModelConfirmButtonColor.get() ? @color/color_ffffffff : @color/color_1C1C1E
                    viewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff = ((viewModelConfirmButtonColorGet) ? (com.evvotia.cheftalk.R.color.color_ffffffff) : (com.evvotia.cheftalk.R.color.color_1C1C1E));

                    // resolve the text color resource to a color value
                    viewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff);
            }

            // 0xe is 0x2, 0x4 and 0x8 together: the adapter inputs are re-read for a list change,
            // a new model or a full invalidation, but not for a boolean flip.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Points field 1 at the current list, so additions and removals set 0x2.
                    updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the rvItems map and the list, leaving the adapter, ids, view holders and
            // diffing to the library defaults.
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        // These values depend on no observable, so they are applied only on a full invalidation;
        // tvDefine always gets the fixed color_EFEFEF stroke.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvDefine.setOnClickListener(mCallback29);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.tvDefine, com.evvotia.cheftalk.R.color.color_EFEFEF, 15, 0, 0);
            this.tvJumpOver.setOnClickListener(mCallback28);
            this.viewDone.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text color is the int resolved through ContextCompat.getColor, while
            // strokeGradientBackground below receives the raw color resource id.
            this.viewDone.setTextColor(viewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.viewDone, viewModelConfirmButtonColorViewViewGetContextGetResourcesGetColorViewModelConfirmButtonColorGetDefaultViewModelConfirmButtonColorOff, 15, 0, 0);
        }
    }
    /**
     * All three sources do the same thing: if both the view model and its onClick function are
     * non-null, the function is invoked with the clicked view; otherwise the click is dropped. The
     * view model is read at click time rather than at bind time, so a model set later still
     * receives clicks from listeners attached earlier.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleViewModel viewModel = mViewModel;
        // viewModel.onClick
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewModelOnClick = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewModelOnClick_1 = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull_1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_2 = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewModelOnClick_2 = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull_2 = false;



        // Source 1 comes from tvJumpOver, 2 from tvDefine and 3 from viewDone; the same onClick
        // function gets all three, with the clicked view as its argument.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull_2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_2) {


                    // viewModel.onClick
                    viewModelOnClick_2 = viewModel.getOnClick();

                    // viewModel.onClick != null
                    viewModelOnClickJavaLangObjectNull_2 = (viewModelOnClick_2) != (null);
                    if (viewModelOnClickJavaLangObjectNull_2) {




                        viewModelOnClick_2.invoke(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();

                    // viewModel.onClick != null
                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        viewModelOnClick.invoke(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull_1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    // viewModel.onClick
                    viewModelOnClick_1 = viewModel.getOnClick();

                    // viewModel.onClick != null
                    viewModelOnClickJavaLangObjectNull_1 = (viewModelOnClick_1) != (null);
                    if (viewModelOnClickJavaLangObjectNull_1) {




                        viewModelOnClick_1.invoke(callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces the value with
     * 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
