/*
 * Concrete binding for the filter tag item. It maps the three views out of the inflated layout and
 * keeps a bit mask of which inputs changed. On rebind it copies the model's visibility and expand
 * state into the icon, its check state into the container background and text colour, and its
 * title into the text. setViewModel and the two observable-field callbacks only set bits and
 * request a rebind. executeBindings later snapshots and clears the mask and updates only the views
 * whose bits are set. Clicks on the container reach _internalCallbackOnClick through a callback
 * object, and that method forwards to the model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;

public class QbDialogRecipeFilterItem3TagBindingImpl extends QbDialogRecipeFilterItem3TagBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with source id 1. It is attached to the container during the
     * first full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public QbDialogRecipeFilterItem3TagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views into an array. With no included layouts and no
        // id-mapped views, index 0 is the root LinearLayout, 1 the TextView and 2 the ImageView,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbDialogRecipeFilterItem3TagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding listens on: check in slot 0 and
        // title in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find the views during mapping are cleared. setRootTag then records this
        // binding on the root view.
        this.ivFilterName.setTag(null);
        this.llFilterName.setTag(null);
        this.tvFilterName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Starts with the full-refresh bit set, so the first executeBindings wires the click
        // listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone selects every group in executeBindings,
                // because each mask tested there (0xc, 0xd, 0xe, 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet pushed to the views. executeBindings resets the mask
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 1 returns false, so the caller knows the variable was not applied.
        boolean variableSet = true;
        // 1: viewModel
        if (1 == variableId) {
            setViewModel((com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag<java.lang.Object>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag<java.lang.Object> ViewModel) {
        // The field is written before the bit is set, so a rebind that sees 0x4 reads the new
        // model. 0x4 lies in masks 0xc, 0xd and 0xe, so a new model refreshes icon, background,
        // colour and title together, but not the click listener (0x8).
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for the check
        // ObservableBoolean and 1 for the title ObservableField. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheck((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheck(androidx.databinding.ObservableBoolean ViewModelCheck, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only within masks 0xd and 0xf, so a check change redoes only the
                    // background and the text colour.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls within 0xe and 0xf but not 0xc or 0xd, so a title change only
                    // resets the text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelVisible = 0;
        java.lang.String ViewModelTitleGet = null;
        int ViewModelCheckGetColorForColorFromTrue = 0;
        android.graphics.drawable.Drawable ivFilterNameViewModelExpandGetDrawableAndroidDrawableMipmapIcDownBlackViewModelExpandGetDrawableAndroidDrawableMipmapIcUpBlack = null;
        android.graphics.drawable.Drawable llFilterNameViewModelCheckGetDrawableAndroidDrawableRounded_fa6e3d_8dp_borderViewModelCheckGetDrawableAndroidDrawableRounded_f5f5f5_8dp = null;
        // The model is read once into a local. If it is null, every value keeps its default:
        // visibility 0, the ic_up_black icon, the unchecked drawable and colour, and a null title.
        com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag<java.lang.Object> ViewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                    // Example: after setViewModel the mask is 0x4, and 0x4 & 0xc = 0x4, so
                    // visibility and the arrow icon are read. expand true picks ic_down_black and
                    // false picks ic_up_black.
                    if ((dirtyFlags & 0xcL) != 0) {
                        boolean ViewModelExpandGet = false;
                        if (ViewModel != null) {
                            // read ViewModel.visible
                            ViewModelVisible = ViewModel.getVisible();
                            // read ViewModel.expand
                            ViewModelExpandGet = ViewModel.isExpand();
                        }
                        if(ViewModelExpandGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }

                                // read ViewModel.expand ? @mipmap/ic_down_black : @mipmap/ic_up_black
                                ivFilterNameViewModelExpandGetDrawableAndroidDrawableMipmapIcDownBlackViewModelExpandGetDrawableAndroidDrawableMipmapIcUpBlack = ContextCompat.getDrawable(getRoot().getContext(), ViewModelExpandGet ? R.mipmap.ic_down_black : R.mipmap.ic_up_black);
                    }
                    // Runs on a check change, a new model or a full refresh. A false or missing
                    // check selects rounded_f5f5f5_8dp and color_1C1C1E. A true check selects
                    // rounded_fa6e3d_8dp_border and color_FA6E3D.
                    if ((dirtyFlags & 0xdL) != 0) {
                        ObservableBoolean ViewModelCheck = null;
                        boolean ViewModelCheckGet = false;
                        if (ViewModel != null) {
                                // read ViewModel.check
                                ViewModelCheck = ViewModel.getCheck();
                        }
                        // Registers slot 0 on the current check object so a later change calls
                        // onFieldChange. Passing null removes any earlier registration when the
                        // model or its check is null.
                        updateRegistration(0, ViewModelCheck);
                        if (ViewModelCheck != null) {
                            // read ViewModel.check.get()
                            ViewModelCheckGet = ViewModelCheck.get();
                        }
                            if(ViewModelCheckGet) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }


                        // read ViewModel.check.get() ? @drawable/rounded_fa6e3d_8dp_border : @drawable/rounded_f5f5f5_8dp
                        llFilterNameViewModelCheckGetDrawableAndroidDrawableRounded_fa6e3d_8dp_borderViewModelCheckGetDrawableAndroidDrawableRounded_f5f5f5_8dp = ContextCompat.getDrawable(getRoot().getContext(), ViewModelCheckGet ? R.drawable.rounded_fa6e3d_8dp_border : R.drawable.rounded_f5f5f5_8dp);
                        // read ViewModel.check.get() ? @color/color_FA6E3D : @color/color_1C1C1E
                        ViewModelCheckGetColorForColorFromTrue = ContextCompat.getColor(getRoot().getContext(), ViewModelCheckGet ? R.color.color_FA6E3D : R.color.color_1C1C1E);
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        ObservableField<java.lang.String> ViewModelTitle = null;
                        if (ViewModel != null) {
                            // read ViewModel.title
                            ViewModelTitle = ViewModel.getTitle();
                        }
                        // Same pattern for the title in slot 1. With no model or no title,
                        // ViewModelTitleGet stays null and the text is set to null.
                        updateRegistration(1, ViewModelTitle);
                        if (ViewModelTitle != null) {
                            // read ViewModel.title.get()
                            ViewModelTitleGet = ViewModelTitle.get();
                        }
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The model's int is passed straight through, so it has to be one of the View
            // visibility constants.
            this.ivFilterName.setVisibility(ViewModelVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFilterName, ivFilterNameViewModelExpandGetDrawableAndroidDrawableMipmapIcDownBlackViewModelExpandGetDrawableAndroidDrawableMipmapIcUpBlack);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh. It reads mViewModel at click time,
            // so swapping the model needs no rewiring here.
            this.llFilterName.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llFilterName, llFilterNameViewModelCheckGetDrawableAndroidDrawableRounded_fa6e3d_8dp_borderViewModelCheckGetDrawableAndroidDrawableRounded_f5f5f5_8dp);
            this.tvFilterName.setTextColor(ViewModelCheckGetColorForColorFromTrue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterName, ViewModelTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag<java.lang.Object> viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click is ignored when there is no model or when the model's onClick is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            kotlin.jvm.functions.Function2<com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag<java.lang.Object>, android.view.View, kotlin.Unit> viewModelOnClick = (null);
            // viewModel.getOnClick()
            viewModelOnClick = viewModel.getOnClick();

            // viewModel.onClick != null
            boolean viewModelOnClickJavaLangObjectNull = false;



            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {


                // The handler receives the item model and the clicked container view. Its Unit
                // result is discarded.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.check
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L) / flag 5 (0x20L): viewModel.expand false / true
        flag 6, 8 (0x40L, 0x100L) / flag 7, 9 (0x80L, 0x200L): viewModel.check.get() false / true
    flag mapping end*/
}
