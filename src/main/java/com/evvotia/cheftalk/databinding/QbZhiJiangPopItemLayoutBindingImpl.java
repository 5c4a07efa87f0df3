/*
 * Binds one selectable tag in a popup: btContent shows the model's title, switches background and
 * text color on the model's check flag, and forwards clicks to the model's onClick function. Bit
 * 0x1 is raised when the ObservableBoolean check changes, 0x2 when a new model is set, and 0x4 for
 * a full rebind. executeBindings re-reads the title only for 0x2 or 0x4 but recomputes the
 * selected look for any bit. Clicks go through clickCallback to _internalCallbackOnClick, which
 * reads the current model at click time.
 */
package com.evvotia.cheftalk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvotia.cheftalk.R;

public class QbZhiJiangPopItemLayoutBindingImpl extends QbZhiJiangPopItemLayoutBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created once in the constructor with source id 1 and handed to btContent on each full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    private long mDirtyFlags = -1L;

    public QbZhiJiangPopItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Slot 0 is the LinearLayout root, slot 1 the btContent TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
            sIncludes, sViewsWithIds));
    }

    // bind data & view
    private QbZhiJiangPopItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root, Object[] bindings) {

        // One observable local field: slot 0 watches viewModel.check.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1]
        );
        this.btContent.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Runs after clickCallback is assigned, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone reaches every branch, including attaching the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 refreshes title, selection look and the check registration from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheck((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCheck(androidx.databinding.ObservableBoolean ViewModelCheck, int fieldId) {
        // fieldId 0 means the boolean's value changed; setting 0x1 refreshes colors and background
        // only, not the title.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so a toggle during the update triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel viewModel = mViewModel;
        boolean viewModelCheck = false;
        androidx.databinding.ObservableBoolean viewModelCheckJavaLangObjectNull = null;
        int checkTextColor = 0;
        Drawable checkBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                if (viewModel != null) {
                    // read viewModel.check
                    viewModelCheckJavaLangObjectNull = viewModel.getCheck();
                }


                // Re-points the slot 0 listener at the current model's check; a null model leaves
                // the slot unwatched.
                updateRegistration(0, viewModelCheckJavaLangObjectNull);


                // Without a model or check object, viewModelCheck stays false and the tag is drawn
                // unselected.
                if (viewModelCheckJavaLangObjectNull != null) {
                    // read viewModel.check.get()
                    viewModelCheck = viewModelCheckJavaLangObjectNull.get();
                }
            // These bits record the chosen branch on the local copy only; mDirtyFlags is not
            // touched. True picks tag_select_bg with color_FA6E3D, false tag_select_un_bg with
            // color_1C1C1E.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheck) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.check ? @drawable/tag_select_bg : @drawable/tag_select_un_bg
                checkBackground = ContextCompat.getDrawable(getRoot().getContext(), viewModelCheck ? R.drawable.tag_select_bg : R.drawable.tag_select_un_bg);
                // read viewModel.check ? @color/color_FA6E3D : @color/color_1C1C1E
                checkTextColor = ContextCompat.getColor(getRoot().getContext(), viewModelCheck ? R.color.color_FA6E3D : R.color.color_1C1C1E);
        }
        if ((0x4L & dirtyFlags) != 0) {
            // Only on a full rebind, since the callback object never changes.
            this.btContent.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Title is written only when the model itself changed, so toggling check (0x1 alone,
            // 0x1 & 0x6 = 0) keeps the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btContent, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Background and color follow check for any dirty bit; for example check going false
            // to true sets 0x1 through onChangeViewModelCheck, and this step applies the selected
            // drawable and color.
            ViewBindingAdapter.setBackground(this.btContent, checkBackground);
            this.btContent.setTextColor(checkTextColor);
        }
    }
    /**
     * Called by clickCallback; with just one callback created, the body does not branch on
     * sourceId.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel viewModel = mViewModel;
        // viewModel.onClick
        kotlin.jvm.functions.Function2<com.evvotia.cheftalk.activity.qb.module.zhiJiang.ZhiJiangPopItemModel, android.view.View,kotlin.Unit> viewModelOnClick = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;



        // mViewModel is read at click time, so after a model swap the new model's onClick runs; a
        // null model or null onClick makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnClick = viewModel.getOnClick();

            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {


                // Passes the model itself and the clicked view to the Kotlin function.
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.check
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L), flag 5 (0x20L): viewModel.check is false
        flag 4 (0x10L), flag 6 (0x40L): viewModel.check is true
    flag mapping end*/
}
