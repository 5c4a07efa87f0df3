/*
 * Binds a DemosEditTextViewModel to a titled text box whose text flows both ways. input fills
 * view52, and edits to view52 are written back into input through an inverse-binding listener.
 * Three observables, input, strokeColor and backgroundColor, fill slots 0 to 2. Their changes, a
 * new view model and the first pass each set their own bit in mDirtyFlags. executeBindings reads
 * and writes only the groups those bits reach. Focus changes and finished edits are also forwarded
 * to the view model's onForceChange and onTextChanged functions when they are set.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements both callback Listener types so that one focus listener and one after-text listener
 * can route back into this binding.
 */
public class QbDemoEditLayoutBindingImpl extends QbDemoEditLayoutBinding  implements com.evvotia.cheftalk.generated.callback.OnFocusChangeListener.Listener, com.evvotia.cheftalk.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Focus listener with source id 2, attached to view52 on the first pass.
     */
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback98;
    /**
     * After-text callback with source id 1, installed on view52 together with the inverse listener
     * in one text watcher.
     */
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback97;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener view52androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when view52's text changes. It copies the text into viewModel.input, which makes
        // the binding two-way. Nothing happens if the view model or its input field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.input.get()
            //         is viewModel.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(view52);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.input
            androidx.databinding.ObservableField<java.lang.String> viewModelInput = null;
            // viewModel.input != null
            boolean viewModelInputJavaLangObjectNull = false;
            // viewModel
            com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelInput = viewModel.getInput();

                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {




                    // Setting input fires its change callback, which sets dirty bit 0x1 and
                    // schedules a pass that writes input back into view52.
                    viewModelInput.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.input
        0x2L: viewModel.strokeColor
        0x4L: viewModel.backgroundColor
        0x8L: viewModel
        0x10L: null
    flag mapping end*/

    public QbDemoEditLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null because each of the three views is reached through its binding
        // slot, so mapBindings needs just 3 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbDemoEditLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three observable slots: 0 for input, 1 for strokeColor and 2 for
        // backgroundColor. These match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.view5.setTag(null);
        this.view51.setTag(null);
        this.view52.setTag(null);
        setRootTag(root);
        // listeners
        mCallback98 = new com.evvotia.cheftalk.generated.callback.OnFocusChangeListener(this, 2);
        mCallback97 = new com.evvotia.cheftalk.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is inside the 0x18, 0x19 and 0x1e masks, so a new view model refreshes the static
     * properties, re-registers all three observables and rewrites the text. It does not re-add the
     * listeners, which stay as they are.
     */
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStrokeColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.databinding.ObservableField<java.lang.String> ViewModelInput, int fieldId) {
        // Handles only the whole-value change (field id 0). It marks 0x1 so the next pass rewrites
        // only view52's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrokeColor(androidx.databinding.ObservableInt ViewModelStrokeColor, int fieldId) {
        // Marks 0x2. Because the stroke and background colours are passed to one call, the 0x1e
        // group redraws both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(androidx.databinding.ObservableInt ViewModelBackgroundColor, int fieldId) {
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
        com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel viewModel = mViewModel;
        java.lang.String viewModelInput = null;
        int viewModelBackgroundColor = 0;
        java.lang.String viewModelHint = null;
        java.lang.String viewModelEdFilterRegex = null;
        int viewModelInputType = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputAndroidDatabindingObservableObservableFieldJavaLangString = null;
        int viewModelStrokeColor = 0;
        androidx.databinding.ObservableInt viewModelBackgroundColorAndroidX = null;
        java.lang.String viewModelEdFilterToastMsg = null;
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableInt viewModelStrokeColorAndroidX = null;

        if ((dirtyFlags & 0x1fL) != 0) {
                    // The plain view model properties, such as hint, filter, input type and title,
                    // change only with a new view model or the first pass.
                    if ((dirtyFlags & 0x18L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.hint
                                viewModelHint = viewModel.getHint();
                                // read viewModel.edFilterRegex
                                viewModelEdFilterRegex = viewModel.getEdFilterRegex();
                                // read viewModel.inputType
                                viewModelInputType = viewModel.getInputType();
                                // read viewModel.edFilterToastMsg
                                viewModelEdFilterToastMsg = viewModel.getEdFilterToastMsg();
                                // read viewModel.title
                                viewModelTitle = viewModel.getTitle();
                            }
                    }
                    // Reached by an input change, a new view model or the first pass. For example,
                    // flags 0x1 pass this test but fail 0x18 and 0x1e, so only the text is reread.
                    if((dirtyFlags & 0x19L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.input
                                viewModelInputAndroidDatabindingObservableObservableFieldJavaLangString = viewModel.getInput();
                            }
                            updateRegistration(0, viewModelInputAndroidDatabindingObservableObservableFieldJavaLangString);

                            if (viewModelInputAndroidDatabindingObservableObservableFieldJavaLangString != null) {
                                    // read viewModel.input.get()
                                    viewModelInput = viewModelInputAndroidDatabindingObservableObservableFieldJavaLangString.get();
                            }
                    }
                    // Both colour observables are read and registered together, even if only one
                    // changed. For example, a strokeColor change (0x2) still rereads
                    // backgroundColor, so the single strokeGradientBackground call gets both
                    // current values.
                    if((dirtyFlags & 0x1eL) != 0) {
                            if (viewModel != null) {
                                // read viewModel.strokeColor
                                viewModelStrokeColorAndroidX = viewModel.getStrokeColor();
                                // read viewModel.backgroundColor
                                viewModelBackgroundColorAndroidX = viewModel.getBackgroundColor();
                            }
                            // Moves the listeners in slots 1 and 2 to the fields the current view
                            // model returns. A null view model leaves both colour values at 0.
                            updateRegistration(1, viewModelStrokeColorAndroidX);
                            updateRegistration(2, viewModelBackgroundColorAndroidX);

                            if (viewModelStrokeColorAndroidX != null) {
                                    // read viewModel.strokeColor.get()
                                    viewModelStrokeColor = viewModelStrokeColorAndroidX.get();
                            }
                            if (viewModelBackgroundColorAndroidX != null) {
                                // read viewModel.backgroundColor.get()
                                viewModelBackgroundColor = viewModelBackgroundColorAndroidX.get();
                            }
                    }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.view5, viewModelBackgroundColor, 20, 2, viewModelStrokeColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view51, viewModelTitle);
            this.view52.setHint(viewModelHint);
            // Passes the view model's filter pattern and message to editTextFilter for view52.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.editTextFilter(this.view52, viewModelEdFilterRegex, viewModelEdFilterToastMsg);
            if(getBuildSdkInt() >= 3) {
                this.view52.setInputType(viewModelInputType);
            }
        }
        // Runs once, on the first pass. A single text watcher on view52 carries both the
        // after-text callback and the inverse listener that updates input.
        if ((dirtyFlags & 0x10L) != 0) {
            this.view52.setOnFocusChangeListener(mCallback98);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.view52, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback97, view52androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Writes the input value last, after the watcher from the first pass is in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view52, viewModelInput);
        }
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel viewModel = mViewModel;
        // viewModel.onForceChange
        kotlin.jvm.functions.Function2<java.lang.Object, java.lang.Boolean, kotlin.Unit> viewModelOnForceChange = null;
        // viewModel.onForceChange != null
        boolean viewModelOnForceChangeJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnForceChange = viewModel.getOnForceChange();

            viewModelOnForceChangeJavaLangObjectNull = (viewModelOnForceChange) != (null);
            if (viewModelOnForceChangeJavaLangObjectNull) {




                viewModelOnForceChange.invoke(viewModel, callbackArg_1);
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.items.DemosEditTextViewModel viewModel = mViewModel;
        // viewModel.onTextChanged
        kotlin.jvm.functions.Function2<java.lang.Object, java.lang.CharSequence, kotlin.Unit> viewModelOnTextChanged = null;
        // viewModel.onTextChanged != null
        boolean viewModelOnTextChangedJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelOnTextChanged = viewModel.getOnTextChanged();

            viewModelOnTextChangedJavaLangObjectNull = (viewModelOnTextChanged) != (null);
            if (viewModelOnTextChangedJavaLangObjectNull) {


                    viewModelOnTextChanged.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
