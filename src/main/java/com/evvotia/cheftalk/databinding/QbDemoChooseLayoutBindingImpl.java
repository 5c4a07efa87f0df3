/*
 * Binds a DemosChooseViewModel to a row of seven mapped views and sends taps on two of them back
 * to the view model. Setting the view model, or a change in its observable text1, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes those bits under the object lock,
 * clears them, and pushes only the affected values into the views. text1 is the only observed
 * field. When its string is empty the row shows text1Hint in hintColor; otherwise it shows the
 * text in text1Color. Taps on clickRoot and view53 both lead to the view model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click Listener so that the two OnClickListener instances built in the constructor
 * can call back into _internalCallbackOnClick with their source ids.
 */
public class QbDemoChooseLayoutBindingImpl extends QbDemoChooseLayoutBinding  implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline's view id to slot 6 of the bindings array, so that mapBindings puts that
     * view at bindings[6] for the super constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.guideline, 6);
    }
    /**
     * Sends source id 2 from view53 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    /**
     * Sends source id 1 from clickRoot to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public QbDemoChooseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots, indexes 0 to 6, one for each view passed to the super
        // constructor, including the guideline at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QbDemoChooseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, slot 0, which executeBindings
        // fills with viewModel.text1 through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        // Clears the tags that identified these views during mapping, once the views are held in
        // fields.
        this.clickRoot.setTag(null);
        this.view5.setTag(null);
        this.view51.setTag(null);
        this.view52.setTag(null);
        this.view53.setTag(null);
        this.view54.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x4 alone. That is enough for a full pass: 0x4 & 0x6 and 0x4
     * & 0x7 are both non-zero, so every read and write in executeBindings runs, and the 0x4-only
     * block attaches the click listeners and bold style.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which falls within both the 0x6 and 0x7 masks, so the next pass rereads every
     * view model property and re-registers text1 against the new model's field.
     */
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText1(androidx.databinding.ObservableField<java.lang.String> ViewModelText1, int fieldId) {
        // A field id of 0 is the whole-value change that an ObservableField reports. It sets 0x1,
        // which hits only the 0x7 mask, so just the text1 view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        int ViewModelArrowIcon = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelText1 = null;
        java.lang.String stringValueJavaLangStringText1 = null;
        int ViewModelText2Color = 0;
        int text2TextColor = 0;
        java.lang.String ViewModelTitle = null;
        int ViewModelBackgroundColor = 0;
        java.lang.String ViewModelText2 = null;
        boolean viewModelIsEmptyText2 = false;
        boolean viewModelIsEmptyText1 = false;
        java.lang.String viewModelText1Hint = null;
        int viewModelText1Color = 0;
        int viewModelHintColor = 0;
        java.lang.String viewModelText1OrHint = null;
        int viewModelText1TextColor = 0;
        int viewModelIsEmptyText2Int8Int0 = 0;

        com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Skipped when only text1 changed (dirty flags 0x1), because title, text2, its colour,
            // the arrow icon and the background do not depend on text1.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.arrowIcon
                        ViewModelArrowIcon = viewModel.getArrowIcon();
                        // read viewModel.text2Color
                        ViewModelText2Color = viewModel.getText2Color();
                        // read viewModel.title
                        ViewModelTitle = viewModel.getTitle();
                        // read viewModel.text2
                        ViewModelText2 = viewModel.getText2();
                        // read viewModel.backgroundColor
                        ViewModelBackgroundColor = viewModel.getBackgroundColor();
                    }

                    // read ContextCompat.getColor(getRoot().getContext(), viewModel.text2Color)
                    text2TextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ViewModelText2Color);
                    // read TextUtils.isEmpty(viewModel.text2)
                    viewModelIsEmptyText2 = android.text.TextUtils.isEmpty(ViewModelText2);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsEmptyText2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read TextUtils.isEmpty(viewModel.text2) ? View.GONE : View.VISIBLE
                viewModelIsEmptyText2Int8Int0 = ((viewModelIsEmptyText2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // text1 is reread on every pass that touches 0x7, because a new view model may
                // return a different ObservableField.
                if (viewModel != null) {
                    // read viewModel.text1
                    ViewModelText1 = viewModel.getText1();
                }
                // Points slot 0's change listener at the field now returned, so that a replaced
                // view model's old field stops causing rebinds here.
                updateRegistration(0, ViewModelText1);

                if (ViewModelText1 != null) {
                    // read viewModel.text1.get()
                    stringValueJavaLangStringText1 = ViewModelText1.get();
                }

                // read TextUtils.isEmpty(viewModel.text1.get())
                viewModelIsEmptyText1 = android.text.TextUtils.isEmpty(stringValueJavaLangStringText1);
            // The emptiness of text1 decides which extra properties are read below. For example,
            // if text1 holds "", the bits 0x10 and 0x100 are added, so text1Hint and hintColor are
            // read and text1Color stays 0. For "abc", the bits 0x8 and 0x80 are added and only
            // text1Color is read.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEmptyText1) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
        }

                if ((dirtyFlags & 0x80L) != 0) {
                    if (viewModel != null) {
                           // read viewModel.text1Color
                           viewModelText1Color = viewModel.getText1Color();
                    }
                }

                if ((dirtyFlags & 0x10L) != 0) {
                    if (viewModel != null) {
                           // read viewModel.text1Hint
                           viewModelText1Hint = viewModel.getText1Hint();
                    }
                }

                if ((dirtyFlags & 0x100L) != 0) {
                    if (viewModel != null) {
                           // read viewModel.hintColor
                           viewModelHintColor = viewModel.getHintColor();
                    }
                }

        if ((dirtyFlags & 0x7L) != 0) {
                // read TextUtils.isEmpty(viewModel.text1.get()) ? viewModel.text1Hint : viewModel.text1.get()
                viewModelText1OrHint = ((viewModelIsEmptyText1) ? (viewModelText1Hint) : (stringValueJavaLangStringText1));
                // read TextUtils.isEmpty(viewModel.text1.get()) ? viewModel.hintColor : viewModel.text1Color
                int viewModelText1ColorRes = ((!viewModelIsEmptyText1) ? (viewModelText1Color) : (viewModelHintColor));
                // The chosen value is a colour resource id, resolved here against the root view's
                // context into a colour int.
                viewModelText1TextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelText1ColorRes);
        }

        // Runs only on the invalidateAll pass, since nothing else sets 0x4. The listeners and bold
        // style on view53 are therefore set once rather than on every change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickRoot.setOnClickListener(mCallback60);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setBold(this.view53, true);
            this.view53.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the view model's background colour with a fixed stroke colour resource, and is
            // redone whenever the view model is set.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view5, ViewModelBackgroundColor, 20, 2, com.evvotia.cheftalk.R.color.color_ffcecece);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view51, ViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view53, ViewModelText2);
            this.view53.setTextColor(text2TextColor);
            this.view53.setVisibility(viewModelIsEmptyText2Int8Int0);
            this.view54.setVisibility(ViewModelArrowIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text of view52 and its colour are written together so that a hint never shows in
            // the text colour, or the text in the hint colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view52, viewModelText1OrHint);
            this.view52.setTextColor(viewModelText1TextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.items.DemosChooseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onClick
        kotlin.jvm.functions.Function2 viewModelOnClick = null;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);


        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();

                    if (viewModelOnClick != null) {
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();

                    if (viewModelOnClick != null) {
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.text1
        0x2L: viewModel
        0x4L: null
        0x8L: TextUtils.isEmpty(viewModel.text1.get()) is false
        0x10L: TextUtils.isEmpty(viewModel.text1.get()) is true (viewModel.text1Hint)
        0x20L: TextUtils.isEmpty(viewModel.text2) is false
        0x40L: TextUtils.isEmpty(viewModel.text2) is true
        0x80L: viewModel.text1Color
        0x100L: viewModel.hintColor
    flag mapping end*/
}
