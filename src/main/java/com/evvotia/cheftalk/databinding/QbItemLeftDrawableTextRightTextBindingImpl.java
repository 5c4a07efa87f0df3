/*
 * Binds one ItemLeftDrawbleTextRightTextModel onto a row holding a DrawableTextView and a second
 * AppCompatTextView, both fed from resource ids and HTML strings taken from the model.
 * setViewModel or setVariable sets a dirty bit and requests a rebind. executeBindings then
 * resolves colors and an optional end drawable against the root's context and parses both strings
 * as HTML. It then applies sizes, margins, colors and text to the two views. The root's rounded
 * white background uses no model value, so it is applied only on a full invalidation.
 */
package com.evvotia.cheftalk.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.other.DrawableTextView;
import com.evvotia.cheftalk.activity.qb.view.global.ItemLeftDrawbleTextRightTextModel;

public class QbItemLeftDrawableTextRightTextBindingImpl extends QbItemLeftDrawableTextRightTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView text2;

    /**
     * 0x1 marks a new model and 0x2 a full invalidation. Higher bits are recorded inside
     * executeBindings, and of those only 0x20 (icon > 0) is read, to decide whether to load the
     * drawable.
     */
    private long mDirtyFlags = -1L;

    public QbItemLeftDrawableTextRightTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, 1 is the DrawableTextView passed to the
        // superclass, and 2 is the second text view kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QbItemLeftDrawableTextRightTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawableTextView) bindings[1]
            );


        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // text2 is held only here and is not exposed as a public field of the binding.
        this.text2 = (AppCompatTextView) bindings[2];
        this.text2.setTag(null);
        this.view1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any other bits, since 0x2 alone makes both the 0x3-gated
                // model block and the one-time background call run.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the viewModel slot; any other id returns false.
        if (1 == variableId) {
            setViewModel((ItemLeftDrawbleTextRightTextModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemLeftDrawbleTextRightTextModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a model set during this pass schedules a new
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemLeftDrawbleTextRightTextModel viewModel = mViewModel;
        int viewModelText1Color = 0;
        int viewModelText2LeftMargin = 0;
        int viewModelText2RightMargin = 0;
        int viewModelText2Size = 0;
        String viewModelText2Str = null;
        int viewModelText1Size = 0;
        int viewModelText2Color = 0;
        String viewModelText1Str = null;
        int viewModelIcon = 0;
        int viewModelText2BottomMargin = 0;
        int viewModelText2TopMargin = 0;
        int text1Color = 0;
        int text2Color = 0;
        Spanned text1Html = null;
        Spanned text2Html = null;
        boolean iconGreaterThan0 = false;
        int text1Padding = 0;
        Drawable iconDrawable = null;
        Drawable text1DrawableEnd = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Fields are read only when a model is bound; the ints are resource ids, sizes and
                // margins consumed further down.
                if (viewModel != null) {
                    // read viewModel.text1Color
                    viewModelText1Color = viewModel.getText1Color();
                    // read viewModel.text2LeftMargin
                    viewModelText2LeftMargin = viewModel.getText2LeftMargin();
                    // read viewModel.text2RightMargin
                    viewModelText2RightMargin = viewModel.getText2RightMargin();
                    // read viewModel.text2Size
                    viewModelText2Size = viewModel.getText2Size();
                    // read viewModel.text2Str
                    viewModelText2Str = viewModel.getText2Str();
                    // read viewModel.text1Size
                    viewModelText1Size = viewModel.getText1Size();
                    // read viewModel.text2Color
                    viewModelText2Color = viewModel.getText2Color();
                    // read viewModel.text1Str
                    viewModelText1Str = viewModel.getText1Str();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.text2BottomMargin
                    viewModelText2BottomMargin = viewModel.getText2BottomMargin();
                    // read viewModel.text2TopMargin
                    viewModelText2TopMargin = viewModel.getText2TopMargin();
                }


                // read viewModel.text1Color
                text1Color = ContextCompat.getColor(getRoot().getContext(), viewModelText1Color);
                // read viewModel.text2Str
                text2Html = HtmlCompat.fromHtml(viewModelText2Str, 0);
                // read viewModel.text2Color
                text2Color = ContextCompat.getColor(getRoot().getContext(), viewModelText2Color);
                // read viewModel.text1Str
                text1Html = HtmlCompat.fromHtml(viewModelText1Str, 0);
                // read viewModel.icon > 0
                iconGreaterThan0 = (viewModelIcon) > (0);
            // The branch bits let the drawable load below run only when its result is used. For
            // icon 7, bits 0x8 and 0x20 are set; for icon 0 or a negative id, bits 0x4 and 0x10
            // are set.
            if((dirtyFlags & 0x3L) != 0) {
                if(iconGreaterThan0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModel.icon > 0) ? 30 : 0
                text1Padding = ((iconGreaterThan0) ? (30) : (0));
        }
        // the icon drawable is only loaded when viewModel.icon > 0
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only through bit 0x20, so a zero or negative icon id is never passed to
            // getDrawable.
            iconDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For icon 7 the DrawableTextView shows the loaded drawable at its end with 30 pixels
            // of compound padding. For icon 0 it shows no end drawable and the padding is 0.
            text1DrawableEnd = iconGreaterThan0 ? iconDrawable : null;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The corner radii and color are constants, so this runs on full invalidation only,
            // not on every model change.
            DataBindingAttributeKt.ltrbRound(this.rootLayout, 10.0F, 10.0F, 0.0F, 0.0F, R.color.white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Sizes and margins go to project helpers as the raw ints from the model.
            DataBindingAttributeKt.textViewTextSizeDimen(this.text2, viewModelText2Size);
            // The text is the Spanned produced by HtmlCompat.fromHtml in legacy mode (flag 0), so
            // markup in the model strings is rendered rather than shown literally.
            TextViewBindingAdapter.setText(this.text2, text2Html);
            this.text2.setTextColor(text2Color);
            DataBindingAttributeKt.viewMarginDimen(this.text2, viewModelText2LeftMargin, viewModelText2TopMargin, viewModelText2RightMargin, viewModelText2BottomMargin);
            TextViewBindingAdapter.setDrawableEnd(this.view1, text1DrawableEnd);
            this.view1.setCompoundDrawablePadding(text1Padding);
            DataBindingAttributeKt.textViewTextSizeDimen(this.view1, viewModelText1Size);
            // Same HTML handling as text2: the first string is shown as parsed markup in the
            // model's resolved color.
            TextViewBindingAdapter.setText(this.view1, text1Html);
            this.view1.setTextColor(text1Color);
        }
    }
}
