/*
 * Pushes the fields of an ItemTopDrawableTextBottomTextModel onto an inflated item layout: an
 * icon, a first text rendered from HTML, a second text taken from a spannable or from HTML,
 * colors, sizes, margins, padding, the root background and a click handler. setViewModel and
 * invalidateAll record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads every model getter once, derives colors and visibility,
 * and writes all views in one pass. The root click listener is attached only on a full
 * invalidation, and each click is forwarded to the model's onClick function as it is at click
 * time.
 */
package com.evvotia.cheftalk.databinding;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvotia.cheftalk.activity.qb.view.global.ItemTopDrawableTextBottomTextModel;

import kotlin.jvm.functions.Function2;

/**
 * Implementing the generated OnClickListener.Listener lets the click callback created in the
 * constructor route every click back into _internalCallbackOnClick.
 */
@SuppressLint("RestrictedApi")
public class QbItemTencentMapPoiBindingImpl extends QbItemTencentMapPoiBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener {

    /**
     * Passing null for both tells mapBindings there are no included layouts and no id-only views
     * to collect, so only bound views end up in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Like mboundView2 above, these views are taken by fixed index from the bindings array in the
     * constructor and are written only inside executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // generation
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills an array of 6 slots, indices 0 to
     * 5, which the private constructor then casts view by view.
     */
    public QbItemTencentMapPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type, so the layout and these indices must stay in step
     * or a ClassCastException follows.
     */
    private QbItemTencentMapPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        // Clearing the tag drops the marker that inflation left on the view for mapBindings,
        // leaving the tag free for other code.
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.poiRootView.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind; without it the views would keep their layout defaults and
        // the root would have no click listener until invalidateAll is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 replaces any pending bits, still falls inside the
                // 0x3 mask so every view is rewritten, and is the only bit that reattaches the
                // click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the same id setViewModel reports through notifyPropertyChanged, is accepted;
        // any other id returns false and leaves the binding untouched.
        if (1 == variableId) {
            setViewModel((ItemTopDrawableTextBottomTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemTopDrawableTextBottomTextModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a replaced model; it rebinds the views but, unlike 0x2, does not touch
            // the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is nothing observed that could report
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock means a setViewModel arriving mid-pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemTopDrawableTextBottomTextModel viewModel = mViewModel;
        SpannableStringBuilder text2StrSp = null;
        int text1ColorValue = 0;
        int text2ColorValue = 0;
        boolean text2StrSpNotNull = false;
        boolean text2StrSpNull = false;
        Spanned text1StrHtml = null;
        int backgroundColorValue = 0;
        int view1Visibility = 0;
        int text2RightMargin = 0;
        int bottomMargin = 0;
        int text2Size = 0;
        int text1TopIconMargin = 0;
        int text2LeftPadding = 0;
        int topMargin = 0;
        int text1BottomMargin = 0;
        int text1LeftIconHeight = 0;
        int text1LeftIconMargin = 0;
        int rightMargin = 0;
        int text1TopMargin = 0;
        int text2TopMargin = 0;
        int text2BottomMargin = 0;
        int text1LeftIcon = 0;
        int text1BottomIconMargin = 0;
        int text1LeftIconWidth = 0;
        int text1LeftIconVisible = 0;
        int text1LeftMargin = 0;
        int text1RightMargin = 0;
        int text2LeftMargin = 0;
        int leftMargin = 0;
        int text2BottomPadding = 0;
        int text1Size = 0;
        int text2TopPadding = 0;
        int text2RightPadding = 0;
        int text1RightIconMargin = 0;
        int text2CornerColor = 0;
        int text2CornerRadius = 0;

        // True when the model was replaced (0x1) or everything was invalidated (0x2); with a null
        // model every local keeps its zero or null default.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String text1Str = null;
            int text1Color = 0;
            int text2Color = 0;
            int backgroundColor = 0;

                if (viewModel != null) {
                    text1Color = viewModel.getText1Color();
                    text2RightMargin = viewModel.getText2RightMargin();
                    bottomMargin = viewModel.getBottomMargin();
                    text2Size = viewModel.getText2Size();
                    text1TopIconMargin = viewModel.getText1TopIconMargin();
                    text2LeftPadding = viewModel.getText2LeftPadding();
                    topMargin = viewModel.getTopMargin();
                    text2Color = viewModel.getText2Color();
                    text1BottomMargin = viewModel.getText1BottomMargin();
                    text2StrSp = viewModel.getText2StrSp();
                    text1LeftIconHeight = viewModel.getText1LeftIconHeight();
                    text1LeftIconMargin = viewModel.getText1LeftIconMargin();
                    rightMargin = viewModel.getRightMargin();
                    text1TopMargin = viewModel.getText1TopMargin();
                    text2TopMargin = viewModel.getText2TopMargin();
                    text2BottomMargin = viewModel.getText2BottomMargin();
                    text1LeftIcon = viewModel.getText1LeftIcon();
                    text1BottomIconMargin = viewModel.getText1BottomIconMargin();
                    text1LeftIconWidth = viewModel.getText1LeftIconWidth();
                    text1LeftIconVisible = viewModel.getText1LeftIconVisible();
                    text1LeftMargin = viewModel.getText1LeftMargin();
                    text1RightMargin = viewModel.getText1RightMargin();
                    text2LeftMargin = viewModel.getText2LeftMargin();
                    leftMargin = viewModel.getLeftMargin();
                    text2BottomPadding = viewModel.getText2BottomPadding();
                    text1Size = viewModel.getText1Size();
                    text2TopPadding = viewModel.getText2TopPadding();
                    text1Str = viewModel.getText1Str();
                    text2RightPadding = viewModel.getText2RightPadding();
                    text1RightIconMargin = viewModel.getText1RightIconMargin();
                    text2CornerColor = viewModel.getText2CornerColor();
                    text2CornerRadius = viewModel.getText2CornerRadius();
                    backgroundColor = viewModel.getBackgroundColor();
                }
            // The model's color values are passed as resource ids and resolved here to color ints
            // through the root view's context.
            text1ColorValue = ContextCompat.getColor(getRoot().getContext(), text1Color);
            text2ColorValue = ContextCompat.getColor(getRoot().getContext(), text2Color);
            text2StrSpNotNull = text2StrSp != null;
            text2StrSpNull = text2StrSp == null;
            // TextUtils.isEmpty is true for both null and "", so either hides view1.
            boolean text1StrEmpty = TextUtils.isEmpty(text1Str);
            text1StrHtml = HtmlCompat.fromHtml(text1Str, 0);
            backgroundColorValue = ContextCompat.getColor(getRoot().getContext(), backgroundColor);
            // 0x10 / 0x200 mark that the plain text2Str has to be read below
            if (text2StrSpNotNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (text2StrSpNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            // Example: text1Str "" gives text1StrEmpty true, bit 0x80 and view1Visibility 8
            // (View.GONE); "Hi" gives 0x40 and 0 (View.VISIBLE).
            dirtyFlags |= text1StrEmpty ? 0x80L : 0x40L;
            view1Visibility = text1StrEmpty ? 8 : 0;
        }

        boolean text2StrEmpty = false;
        Spanned text2StrHtml = null;
        // The plain text2Str is read only when one of the marks set above asks for it, which
        // happens only when text2StrSp is null.
        if ((dirtyFlags & 0x210L) != 0) {
            java.lang.String text2Str = null;
            if (viewModel != null) {
                text2Str = viewModel.getText2Str();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                text2StrEmpty = TextUtils.isEmpty(text2Str);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                // With a non-null spannable neither mark is set, so this HTML parse is skipped
                // entirely.
                text2StrHtml = HtmlCompat.fromHtml(text2Str, 0);
            }
        }

        Spanned text2Text = null;
        int view2Visibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // the spannable text wins over the HTML text and always keeps view2 visible
            text2Text = text2StrSpNotNull ? text2StrSp : text2StrHtml;
            // Example: text2StrSp null and text2Str "" hides view2 (8); text2StrSp null and
            // text2Str "a" keeps it visible (0), shown as parsed HTML.
            boolean view2Hidden = text2StrSpNull && text2StrEmpty;
            dirtyFlags |= view2Hidden ? 0x8L : 0x4L;
            view2Visibility = view2Hidden ? 8 : 0;
        }

        // Single write pass: each view receives every value even if only one model field changed,
        // since any change replaces the whole model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(text1LeftIconVisible);
            // The icon resource, its visibility, margins and width and height all come from the
            // text1 icon getters of the model.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.bind(this.mboundView2, text1LeftIcon);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.mboundView2, text1LeftIconMargin, text1TopIconMargin, text1RightIconMargin, text1BottomIconMargin);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewWidthHeight(this.mboundView2, text1LeftIconWidth, text1LeftIconHeight);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.textViewTextSizeDimen(this.mboundView3, text1Size);
            TextViewBindingAdapter.setText(this.mboundView3, text1StrHtml);
            this.mboundView3.setTextColor(text1ColorValue);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.mboundView3, text1LeftMargin, text1TopMargin, text1RightMargin, text1BottomMargin);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.textViewTextSizeDimen(this.mboundView5, text2Size);
            TextViewBindingAdapter.setText(this.mboundView5, text2Text);
            this.mboundView5.setTextColor(text2ColorValue);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.mboundView5, text2LeftMargin, text2TopMargin, text2RightMargin, text2BottomMargin);
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewPaddingDimen(this.mboundView5, text2LeftPadding, text2TopPadding, text2RightPadding, text2BottomPadding);
            // The second text's background takes the model's corner color and corner radius, with
            // the two trailing arguments fixed at 0.
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.strokeGradientBackground(this.mboundView5, text2CornerColor, text2CornerRadius, 0, 0);
            // The resolved background color is wrapped in a ColorDrawable before being set on the
            // root layout.
            ViewBindingAdapter.setBackground(this.poiRootView, Converters.convertColorToDrawable(backgroundColorValue));
            com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.viewMarginDimen(this.poiRootView, leftMargin, topMargin, rightMargin, bottomMargin);
            this.view1.setVisibility(view1Visibility);
            this.view2.setVisibility(view2Visibility);
        }
        // Only a full invalidation attaches the listener; a plain setViewModel does not need to,
        // because the callback reads mViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.poiRootView.setOnClickListener(mCallback100);
        }
    }
    // callbacks
    private final View.OnClickListener mCallback100;

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ItemTopDrawableTextBottomTextModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is null-checked first, then its onClick; if either is null the click is
        // ignored, and sourceId is not consulted since only one callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Function2 viewModelOnClick = viewModel.getOnClick();
            if (viewModelOnClick != null) {
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
