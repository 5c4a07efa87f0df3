/*
 * Binds an ItemHotFood model to a titled list block: a label and title, a RecyclerView with its
 * own background, decoration, layout manager and item adapter, two side views whose visibility the
 * model controls, and a clickable header. Three observable values from the model, the item list
 * and the two visibility ints, are watched. Their change callbacks set dirty bits, and
 * executeBindings uses those bits to update only the affected views. Replacing the model or
 * invalidating sets broader bits that refresh everything. Clicks on the header go to the model's
 * onClick function along with the tapped view.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.extension.BindingFunction;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFood;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class HotFoodItemBindingImpl extends HotFoodItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvViewAllList is found by its id into slot 7 rather than by a binding tag; it receives
        // no bound values and no tag reset below.
        sViewsWithIds.put(R.id.tvViewAllList, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback90;
    // runtime
    private long mDirtyFlags = -1L;

    public HotFoodItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HotFoodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved, numbered 0 to 2 to match updateRegistration and the
        // onFieldChange switch.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (View) bindings[1]
            , (View) bindings[6]
            );
        this.clStyleList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.styleLabel.setTag(null);
        this.styleTitle.setTag(null);
        this.vLeft.setTag(null);
        this.vRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask tested in executeBindings, including the listener
                // check that needs exactly this bit.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ItemHotFood) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemHotFood ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every data mask (0x19, 0x1a, 0x1c, 0x18) but not the listener mask 0x10,
            // so a new model refreshes all values and observers without rewiring the click
            // listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 the list, 1 isShowLeft, 2
        // isShowRight; unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRvObservableList((ObservableArrayList<Object>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowLeft((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowRight((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRvObservableList(ObservableArrayList<Object> ViewModelRvObservableList, int fieldId) {
        // Only fieldId 0 counts as a change here; returning true asks the base class to schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLeft(ObservableInt ViewModelIsShowLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRight(ObservableInt ViewModelIsShowRight, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemHotFood viewModel = mViewModel;
        OnItemBindClass<Object> viewModelRvItems = null;
        int viewModelIsShowLeftGet = 0;
        int viewModelIsShowRightGet = 0;
        BindingFunction<RecyclerView, RecyclerView.LayoutManager> viewModelLayoutManager = null;
        int viewModelBackgroundColor = 0;
        int backgroundColorValue = 0;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        ObservableArrayList<Object> viewModelRvObservableList = null;
        ObservableInt viewModelIsShowRight = null;
        String viewModelListTitle = null;
        String viewModelTitle = null;
        ObservableInt viewModelIsShowLeft = null;

        // 0x1f covers every bit, so any pending change enters this block to read values from the
        // model.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rvObservableList
                        viewModelRvObservableList = viewModel.getRvObservableList();
                        // read viewModel.rvItems
                        viewModelRvItems = viewModel.getRvItems();
                    }
                    // Points observable slot 0 at the current model's list, so after a model swap
                    // it is changes to the new list, not the old one, that reach onFieldChange.
                    updateRegistration(0, viewModelRvObservableList);
            }
            if((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLeft
                        viewModelIsShowLeft = viewModel.isShowLeft();
                    }
                    updateRegistration(1, viewModelIsShowLeft);

                    // A null ObservableInt leaves the value at 0, which is View.VISIBLE, so the
                    // left view shows when the model or its observable is null.
                    if (viewModelIsShowLeft != null) {
                        // read viewModel.isShowLeft.get()
                        viewModelIsShowLeftGet = viewModelIsShowLeft.get();
                    }
            }
            if((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowRight
                        viewModelIsShowRight = viewModel.isShowRight();
                    }
                    updateRegistration(2, viewModelIsShowRight);

                    if (viewModelIsShowRight != null) {
                        // read viewModel.isShowRight.get()
                        viewModelIsShowRightGet = viewModelIsShowRight.get();
                    }
            }
            // These five properties are not observable; they are read again only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.itemDecoration
                        viewModelItemDecoration = viewModel.getItemDecoration();
                        // read viewModel.listTitle
                        viewModelListTitle = viewModel.getListTitle();
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }

                    // read ContextCompat.getColor(getRoot().getContext(), viewModel.backgroundColor)
                    backgroundColorValue = ContextCompat.getColor(getRoot().getContext(), viewModelBackgroundColor);
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.clStyleList.setOnClickListener(mCallback90);
        }
        // Example: isShowRight.set raises only bit 0x4; 0x4 & 0x1c is nonzero so vRight is
        // updated, while 0x4 & 0x18 and 0x4 & 0x19 are zero, so texts and the adapter are left
        // alone.
        if ((dirtyFlags & 0x1cL) != 0) {

                // The model's int is used directly as a visibility constant such as View.VISIBLE
                // or View.GONE.
                this.vRight.setVisibility(viewModelIsShowRightGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                this.vLeft.setVisibility(viewModelIsShowLeftGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Converts the resolved color into a drawable so it can be set as the RecyclerView
            // background.
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(backgroundColorValue));
            DataBindingAttributeKt.setItemDecoration(this.mboundView5, viewModelItemDecoration);
            DataBindingAttributeKt.setLayoutManager(this.mboundView5, viewModelLayoutManager);
            TextViewBindingAdapter.setText(this.styleLabel, viewModelListTitle);
            TextViewBindingAdapter.setText(this.styleTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // rvItems picks the item layout per element class and the observable list supplies the
            // items; adapter, item ids, view holder factory and diff config are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView5, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelRvObservableList, (BindingRecyclerViewAdapter<Object>) null, (BindingRecyclerViewAdapter.ItemIds<Object>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig<Object>) null);
        }
    }
    @Override
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        ItemHotFood viewModel = mViewModel;


        Function2<Object, View, Unit> viewModelOnClickKt = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // read viewModel.onClick
            viewModelOnClickKt = viewModel.getOnClick();

            // viewModel.onClick() != null
            viewModelOnClickJavaLangObjectNull = (viewModelOnClickKt) != (null);
            if (viewModelOnClickJavaLangObjectNull) {



                // Passes the model and the clicked view; the returned Unit is discarded.
                Unit viewModelOnClickKtJavaLangObjectViewModelCallbackArg0VoidResult = viewModelOnClickKt.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
