/*
 * Keeps the screen's list, tip label and action button in step with a ReNewCompanyViewModel. The
 * model's tipMsg, buttonStatus and items are watched as local fields 0, 1 and 2. A change to any
 * of them, or a new model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * recomputes only the values whose mask bits are set: tipMsg fills view2, buttonStatus enables and
 * styles view13, and items with rvItems feed the RecyclerView adapter. Taps on view13 go through
 * mCallback78 to the model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.evvotia.cheftalk.BR;
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.ReNewCompanyViewModel;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class QbReNewCompanyActivityBindingImpl extends QbReNewCompanyActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 4 to 20. Slots 0 to 3 (root,
        // view2, recyclerView, view13) hold the views with expressions, which are found through
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.scrollView, 4);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head, 5);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ib_left, 6);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view1, 7);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view7, 8);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view3, 9);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view4, 10);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view10, 11);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view11, 12);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.uploadImgTv, 13);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.uploadImg, 14);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.headBg, 15);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head1, 16);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ib_left1, 17);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tvTitleName1, 18);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head2, 19);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head2_back, 20);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback78;

    public QbReNewCompanyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root, the three bound views and the seventeen views that have only an
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private QbReNewCompanyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields are tracked: tipMsg, buttonStatus and items.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[20]
            , (android.view.View) bindings[15]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // The lookup tags on the bound views are cleared once mapping is done, leaving them free
        // for other code.
        this.recyclerView.setTag(null);
        this.rootView.setTag(null);
        this.view13.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new OnClickListener(this, 1);
        // Starting with everything stale makes the first pass set the layout manager, the click
        // listener and all model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit for values with no model dependency. Each model mask (0x1c,
                // 0x19, 0x1a) includes it, so a full invalidation also recomputes every derived
                // value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ReNewCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReNewCompanyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three model masks, so a new model refreshes the list, the tip and the
            // button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        // Only a BR._all notification marks the tip dirty; other ids return false. The same rule
        // holds for buttonStatus and items below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvotia.cheftalk.activity.qb.module.demo.renew.ReNewCompanyViewModel viewModel = mViewModel;
        int viewModelButtonStatusDrawableRes = 0;
        Drawable viewModelButtonStatusDrawable = null;
        int viewModelButtonStatusAppCompatColorFFFFFFFF = 0;
        int viewModelButtonStatusColor = 0;
        java.lang.Boolean viewModelButtonStatusBooleanFalse = null;
        boolean viewModelButtonStatus = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonStatus1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        OnItemBindClass<java.lang.Object> viewModelGetRvItemsObject = null;
        androidx.databinding.ObservableArrayList viewModelGetItems = null;
        java.lang.String viewModelTipMsgGet = null;

        // 0x1f is the union of every input bit; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c covers items, the model and a full invalidation. rvItems is not observed, so
            // replacing it alone does not trigger a rebind.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rvItems
                            viewModelGetRvItemsObject = viewModel.getRvItems();
                            // read viewModel.items
                            viewModelGetItems = viewModel.getItems();
                        }

                        // Registering again moves the listener to the current list, or drops it
                        // when the list is null.
                        updateRegistration(2, viewModelGetItems);
            }
            // 0x19 covers tipMsg, the model and a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipMsg
                            viewModelTipMsg = viewModel.getTipMsg();
                        }

                        updateRegistration(0, viewModelTipMsg);


                        // A missing model or field leaves the tip text null.
                        if (viewModelTipMsg != null) {
                            // read viewModel.tipMsg.get()
                            viewModelTipMsgGet = viewModelTipMsg.get();
                        }
            }
            // 0x1a covers buttonStatus, the model and a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonStatus
                            viewModelButtonStatus1 = viewModel.getButtonStatus();
                        }

                        updateRegistration(1, viewModelButtonStatus1);


                        if (viewModelButtonStatus1 != null) {
                            // read viewModel.buttonStatus.get()
                            viewModelButtonStatusBooleanFalse = viewModelButtonStatus1.get();
                        }
                        // read safeUnbox(viewModel.buttonStatus.get())
                        viewModelButtonStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonStatusBooleanFalse);
                // safeUnbox maps a null Boolean to false, so a missing model, field or value
                // leaves the button disabled and grey. The bits set below only record which branch
                // was taken.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelButtonStatus) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                        // read viewModel.buttonStatus.get() ? R.drawable.rounded_click_solid_6dp_bg : R.drawable.rounded_solid_6dp_bg
                        viewModelButtonStatusDrawableRes = (viewModelButtonStatus) ? com.evvotia.cheftalk.R.drawable.rounded_click_solid_6dp_bg : com.evvotia.cheftalk.R.drawable.rounded_solid_6dp_bg;
                        // read viewModel.buttonStatus.get() ? R.color.color_ffffffff : R.color.color_8F8F8F
                        viewModelButtonStatusAppCompatColorFFFFFFFF = (viewModelButtonStatus) ? com.evvotia.cheftalk.R.color.color_ffffffff : com.evvotia.cheftalk.R.color.color_8F8F8F;
                        // For example, buttonStatus true gives rounded_click_solid_6dp_bg and
                        // color_ffffffff, while false gives rounded_solid_6dp_bg and color_8F8F8F.
                        // Both resources are resolved from the root view's context.
                        viewModelButtonStatusDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelButtonStatusDrawableRes);
                        viewModelButtonStatusColor = ContextCompat.getColor(getRoot().getContext(), viewModelButtonStatusAppCompatColorFFFFFFFF);
                    }
        }

        // This runs only on a full invalidation, since neither the layout manager nor the click
        // listener depends on the model.
        if ((dirtyFlags & 0x10L) != 0) {

            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, LayoutManagers.verticalLinear());
            this.view13.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The item binding comes from rvItems and the data from items, and both are null
            // without a model. The adapter, item ids, view holder factory and differ config are
            // passed as null, which leaves those choices to BindingRecyclerViewAdapters.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelGetRvItemsObject), viewModelGetItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A disabled view does not respond to taps, so mCallback78 normally fires only while
            // buttonStatus is true.
            this.view13.setEnabled(viewModelButtonStatus);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view13, viewModelButtonStatusDrawable);
            this.view13.setTextColor(viewModelButtonStatusColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // view2 shows the current tipMsg value, or null when there is no model or field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view2, viewModelTipMsgGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.renew.ReNewCompanyViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick
        Function2<Object, View, Unit> viewModelOnClick = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;

        // sourceId is ignored because mCallback78 is the only callback. With no model, or a null
        // onClick, the tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnClick = viewModel.getOnClick();
            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {

                // The model is passed first and the tapped view second.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipMsg
        flag 1 (0x2L): viewModel.buttonStatus
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !viewModel.buttonStatus.get()
        flag 6 (0x40L): viewModel.buttonStatus.get()
        flag 7 (0x80L): !viewModel.buttonStatus.get()
        flag 8 (0x100L): viewModel.buttonStatus.get()
    flag mapping end*/
}
