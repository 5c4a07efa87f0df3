/*
 * Implements the shop screen binding by mapping the layout's views into fields and keeping them in
 * step with `ReNewShopViewModel`. Setting the model or a change in one of its observed fields
 * (`tipMsg`, `buttonStatus`, `items`) sets a bit in `mDirtyFlags` and requests a rebind.
 * `executeBindings` then takes and clears those bits under a lock. It re-reads only the model
 * properties whose bits are set, re-registers their observers, and pushes the values into the list
 * adapter, the tip text and the action button's enabled state, colour and background. Clicks on
 * the action button come back through `_internalCallbackOnClick`, which reads the current model
 * and calls its `onClick` function.
 */
package com.evvotia.cheftalk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.libRG.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.shop.ReNewShopViewModel;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * Implementing the listener interface lets the single `mCallback17` object route clicks back into
 * this binding.
 */
public class QbReNewShopActivityBindingImpl extends QbReNewShopActivityBinding implements OnClickListener.Listener {

    /**
     * The layout has no `<include>` sections, so no included bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, `head` goes to slot 5, and
     * the constructor casts `bindings[5]` into the `head` field. Slots 0 to 3 are absent because
     * those views are found by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 4);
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
    // Dirty bits: 0x1 tipMsg, 0x2 buttonStatus, 0x4 items, 0x8 viewModel, 0x10 initial bind
    private long mDirtyFlags = -1L;
    /**
     * Created once with source id 1 and reused across rebinds, so the button never needs a fresh
     * listener when the model changes.
     */
    private final View.OnClickListener mCallback17;

    public QbReNewShopActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree and fills 21 slots: 0 to 3 from binding tags, 4 to 20
        // from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private QbReNewShopActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for `tipMsg`, 1 for `buttonStatus`, 2 for `items`,
        // matching the `updateRegistration` calls and the `onFieldChange` switch.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[19]
            , (ImageButton) bindings[20]
            , (View) bindings[15]
            , (ImageButton) bindings[6]
            , (ImageButton) bindings[17]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[18]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (View) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // These four views carry temporary tags used to locate them during mapping; clearing the
        // tags leaves them free for other use.
        this.recyclerView.setTag(null);
        this.rootView.setTag(null);
        this.view13.setTag(null);
        this.view2.setTag(null);
        // Links the root to this binding so a later `bind` or lookup on the same root finds it
        // instead of building a new one.
        setRootTag(root);
        mCallback17 = new OnClickListener(this, 1);
        // Forces the first full bind so every view starts in step with the model, even if none is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit is set, yet every section still runs. Each mask in
                // `executeBindings` includes 0x10; for example, 0x10 & 0x1c = 0x10, which is
                // nonzero.
                mDirtyFlags = 0x10L;
        }
        // Schedules `executeBindings` for later rather than running it now, so several changes in
        // a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-bind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares. Any other id returns false so the caller
        // can tell the variable was not applied.
        if (1 == variableId) {
            setViewModel((ReNewShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReNewShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside all three field masks (0x1c, 0x19, 0x1a), so a new model makes the
            // next pass re-read every field and move observers onto the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        // Tells anyone observing this binding's `viewModel` property that it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot number passed to `updateRegistration`, so a change in
        // `tipMsg` arrives here as 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipMsg((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonStatus((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(ObservableField<String> ViewModelTipMsg, int fieldId) {
        // Only a whole-value change (field id 0) marks the tip text dirty. Any other id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonStatus(ObservableField<Boolean> ViewModelButtonStatus, int fieldId) {
        // Same pattern for `buttonStatus`: bit 0x2 then drives the button's enabled state, colour
        // and background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<Object> ViewModelItems, int fieldId) {
        // Same pattern for the list: bit 0x4 makes the next pass hand the list to the adapter
        // again.
        if (fieldId == 0) {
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
            // The flags are copied and cleared in one locked step. A change that arrives during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelButtonStatusViewColorSecondaryColorPrimary = 0;
        Drawable viewModelButtonStatusViewDrawableBtnStatus = null;
        OnItemBindClass<Object> viewModelRvItems = null;
        ObservableArrayList<Object> viewModelItems = null;
        String viewModelTipMsgGet = null;
        ReNewShopViewModel viewModel = mViewModel;
        Boolean viewModelButtonStatusGet = null;
        boolean viewModelButtonStatusGetBoolean = false;
        ObservableField<Boolean> viewModelButtonStatus = null;
        ObservableField<String> viewModelTipMsg = null;

        // 0x1f covers all five bits, so a pass with nothing relevant to do skips every model read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1c = `items` (0x4) | `viewModel` (0x8) | initial (0x10). The item binding and
                // the list are re-read together because the adapter needs both.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rvItems
                            viewModelRvItems = viewModel.getRvItems();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Moves the slot-2 listener to the current list. When the model is null,
                        // the list is null and the old listener is dropped.
                        updateRegistration(2, viewModelItems);
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tipMsg
                            viewModelTipMsg = viewModel.getTipMsg();
                        }
                        // Re-registers slot 0 even when `viewModel` is null, so a replaced model's
                        // old `tipMsg` stops triggering rebinds.
                        updateRegistration(0, viewModelTipMsg);


                        // With no model or no field, the text stays null and the tip view is
                        // cleared.
                        if (viewModelTipMsg != null) {
                            // read viewModel.tipMsg.get()
                            viewModelTipMsgGet = viewModelTipMsg.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonStatus
                            viewModelButtonStatus = viewModel.getButtonStatus();
                        }
                        // Slot 1 is re-pointed at the current `buttonStatus` object.
                        updateRegistration(1, viewModelButtonStatus);


                        if (viewModelButtonStatus != null) {
                            // read viewModel.buttonStatus.get()
                            viewModelButtonStatusGet = viewModelButtonStatus.get();
                        }


                        // read safeUnbox(viewModel.buttonStatus.get())
                        viewModelButtonStatusGetBoolean = ViewDataBinding.safeUnbox(viewModelButtonStatusGet);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelButtonStatusGetBoolean) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // text color of the button follows buttonStatus
                        viewModelButtonStatusViewColorSecondaryColorPrimary = ((viewModelButtonStatusGetBoolean) ? (ContextCompat.getColor(getRoot().getContext(), com.evvotia.cheftalk.R.color.color_ffffffff)) : (ContextCompat.getColor(getRoot().getContext(), com.evvotia.cheftalk.R.color.color_8F8F8F)));
                        // background of the button follows buttonStatus
                        viewModelButtonStatusViewDrawableBtnStatus = (viewModelButtonStatusGetBoolean) ? (ContextCompat.getDrawable(getRoot().getContext(), com.evvotia.cheftalk.R.drawable.rounded_click_solid_6dp_bg)) : (ContextCompat.getDrawable(getRoot().getContext(), com.evvotia.cheftalk.R.drawable.rounded_solid_6dp_bg));
                }
        }
        // Runs only on the first pass because the layout manager and click listener do not depend
        // on the model.
        if ((dirtyFlags & 0x10L) != 0) {

            DataBindingAttributeKt.setLayoutManager(this.recyclerView, LayoutManagers.verticalLinear());
            this.view13.setOnClickListener(mCallback17);
        }
        // With no model, both the item binding and the list are null and the adapter gets nothing
        // to show.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The four null arguments leave the adapter instance, item ids, view holder factory
            // and diff config to the library's defaults.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (AsyncDifferConfig)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Enabled state, background and text colour all come from the same unboxed flag, so
            // they can never disagree. True picks the first colour and drawable above, false the
            // second.
            this.view13.setEnabled(viewModelButtonStatusGetBoolean);
            ViewBindingAdapter.setBackground(this.view13, viewModelButtonStatusViewDrawableBtnStatus);
            this.view13.setTextColor(viewModelButtonStatusViewColorSecondaryColorPrimary);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // `setText` skips the update when the new text equals what is already shown.
            TextViewBindingAdapter.setText(this.view2, viewModelTipMsgGet);
        }
    }

    /**
     * `sourceId` is not checked because only one callback (id 1) exists in this layout.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ReNewShopViewModel viewModel = mViewModel;
        // viewModel.onClick
        Function2<Object, View, Unit> viewModelOnClick = null;



        // The model is read at click time, so a click always reaches the current model. With a
        // null model or a null `onClick`, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnClick = viewModel.getOnClick();

            if (viewModelOnClick != null) {
                // The model is passed as the first argument, so the handler knows which object the
                // click belongs to.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
