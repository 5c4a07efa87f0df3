/*
 * Binds an ItemLeftRightTextModel to a row made of a root ConstraintLayout, a left text with an
 * optional icon, and a right text, each text inside its own LinearLayout container. Setting the
 * model or invalidating raises dirty bits and requests a rebind. executeBindings then snapshots
 * and clears those bits under a lock, reads every model getter, and resolves colors. It picks the
 * spannable text over an HTML-parsed string, hides a container whose text is empty, and applies
 * sizes, margins, paddings and backgrounds through DataBindingAttributeKt adapters. Clicks on
 * either text go back through _internalCallbackOnClick to the model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.view.ItemLeftRightTextModel;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function2;

/**
 * Implements OnClickListener.Listener so the two generated click callbacks can call back into this
 * binding with their source id.
 */
public class QbItemLeftRightTextBindingImpl extends QbItemLeftRightTextBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView4;

    // Callback
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback95;

    /**
     * Dirty bits: 0x1 means the model changed and 0x2 means everything must be rebound. Bits 0x4
     * to 0x2000 are only set on the local copy inside executeBindings to choose which text
     * branches to evaluate. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public QbItemLeftRightTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six tagged views of the layout into an array, indices 0 to 5. There are no
        // included layouts or id-only views, because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QbItemLeftRightTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable model fields are tracked. Array slots 3 and
        // 5 are the left and right text views held by the base class.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        // Clearing the tags removes the layout markers once the views have been collected, so
        // later lookups do not treat them as unbound.
        this.itemLeftText.setTag(null);
        this.itemRightText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 1);
        mCallback95 = new OnClickListener(this, 2);
        // Forces the first executeBindings to do a full pass, which is the only pass type that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment rather than an OR, so any pending bits collapse to 0x2,
            // which still covers every value branch because they test the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a model change or a full invalidation, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the viewModel. Any other id is rejected by returning false, so the
        // caller knows it was not handled.
        if (1 == variableId) {
            setViewModel((ItemLeftRightTextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemLeftRightTextModel ViewModel) {
        // The field is written before the lock is taken. Bit 0x1 rebinds all values but does not
        // reattach the click listeners, because those read the model only when a click happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields there are no observed objects whose changes
        // could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so a setter called during this pass marks
        // dirty bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemLeftRightTextModel viewModel = mViewModel;
        int viewModelText1Color = 0;
        int viewModelText2Color = 0;
        int viewModelBackgroundColor = 0;
        int viewModelText2RightMargin = 0;
        int viewModelBottomMargin = 0;
        int viewModelWidth = 0;
        int viewModelText2Size = 0;
        int viewModelText1TopIconMargin = 0;
        int viewModelText2LeftPadding = 0;
        int viewModelTopMargin = 0;
        int viewModelText1BottomMargin = 0;
        int viewModelText1LeftIconHeight = 0;
        int viewModelText1LeftIconMargin = 0;
        int viewModelText1Style = 0;
        int viewModelRightMargin = 0;
        int viewModelText1TopMargin = 0;
        int viewModelText2TopMargin = 0;
        int viewModelText2BottomMargin = 0;
        int viewModelText1LeftIcon = 0;
        int viewModelText1BottomIconMargin = 0;
        int viewModelText1LeftIconWidth = 0;
        int viewModelText1LeftIconVisible = 0;
        int viewModelText1LeftMargin = 0;
        int viewModelText1RightMargin = 0;
        int viewModelText2LeftMargin = 0;
        int viewModelLeftMargin = 0;
        int viewModelText2BottomPadding = 0;
        int viewModelText1Size = 0;
        int viewModelText2TopPadding = 0;
        int viewModelHeight = 0;
        int viewModelText2RightPadding = 0;
        int viewModelText2Style = 0;
        int viewModelText1RightIconMargin = 0;
        int viewModelText2CornerColor = 0;
        int viewModelText2CornerRadius = 0;
        CharSequence viewModelText1StrSp = null;
        SpannableStringBuilder viewModelText2StrSp = null;
        String viewModelText1Str = null;
        String viewModelText2Str = null;
        int text1Color = 0;
        int text2Color = 0;
        int backgroundColor = 0;
        boolean viewModelText1StrSpNull = false;
        boolean viewModelText1StrSpNotNull = false;
        boolean viewModelText2StrSpNotNull = false;
        boolean viewModelText2StrSpNull = false;
        boolean text1StrEmpty = false;
        boolean text2StrEmpty = false;
        Spanned text1StrHtml = null;
        Spanned text2StrHtml = null;
        CharSequence text1Text = null;
        CharSequence text2Text = null;
        int text1ContainerVisibility = 0;
        int text2ContainerVisibility = 0;

        // Runs on a model change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every int stays 0 and both spannables stay null, so the code
                // falls through to the plain-string branches below.
                if (viewModel != null) {
                    viewModelText1Color = viewModel.getText1Color();
                    viewModelText2RightMargin = viewModel.getText2RightMargin();
                    viewModelBottomMargin = viewModel.getBottomMargin();
                    viewModelWidth = viewModel.getWidth();
                    viewModelText2Size = viewModel.getText2Size();
                    viewModelText1TopIconMargin = viewModel.getText1TopIconMargin();
                    viewModelText2LeftPadding = viewModel.getText2LeftPadding();
                    viewModelTopMargin = viewModel.getTopMargin();
                    viewModelText2Color = viewModel.getText2Color();
                    viewModelText1StrSp = viewModel.getText1StrSp();
                    viewModelText1BottomMargin = viewModel.getText1BottomMargin();
                    viewModelText2StrSp = viewModel.getText2StrSp();
                    viewModelText1LeftIconHeight = viewModel.getText1LeftIconHeight();
                    viewModelText1LeftIconMargin = viewModel.getText1LeftIconMargin();
                    viewModelText1Style = viewModel.getText1Style();
                    viewModelRightMargin = viewModel.getRightMargin();
                    viewModelText1TopMargin = viewModel.getText1TopMargin();
                    viewModelText2TopMargin = viewModel.getText2TopMargin();
                    viewModelText2BottomMargin = viewModel.getText2BottomMargin();
                    viewModelText1LeftIcon = viewModel.getText1LeftIcon();
                    viewModelText1BottomIconMargin = viewModel.getText1BottomIconMargin();
                    viewModelText1LeftIconWidth = viewModel.getText1LeftIconWidth();
                    viewModelText1LeftIconVisible = viewModel.getText1LeftIconVisible();
                    viewModelText1LeftMargin = viewModel.getText1LeftMargin();
                    viewModelText1RightMargin = viewModel.getText1RightMargin();
                    viewModelText2LeftMargin = viewModel.getText2LeftMargin();
                    viewModelLeftMargin = viewModel.getLeftMargin();
                    viewModelText2BottomPadding = viewModel.getText2BottomPadding();
                    viewModelText1Size = viewModel.getText1Size();
                    viewModelText2TopPadding = viewModel.getText2TopPadding();
                    viewModelHeight = viewModel.getHeight();
                    viewModelText2RightPadding = viewModel.getText2RightPadding();
                    viewModelText2Style = viewModel.getText2Style();
                    viewModelText1RightIconMargin = viewModel.getText1RightIconMargin();
                    viewModelText2CornerColor = viewModel.getText2CornerColor();
                    viewModelText2CornerRadius = viewModel.getText2CornerRadius();
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }

                // the model holds color resource ids
                text1Color = ContextCompat.getColor(getRoot().getContext(), viewModelText1Color);
                text2Color = ContextCompat.getColor(getRoot().getContext(), viewModelText2Color);
                viewModelText1StrSpNull = viewModelText1StrSp == null;
                viewModelText1StrSpNotNull = viewModelText1StrSp != null;
                viewModelText2StrSpNotNull = viewModelText2StrSp != null;
                viewModelText2StrSpNull = viewModelText2StrSp == null;
                backgroundColor = ContextCompat.getColor(getRoot().getContext(), viewModelBackgroundColor);

                // mark which plain-string fallbacks have to be evaluated below
                dirtyFlags |= viewModelText1StrSpNull ? 0x20L : 0x10L;
                dirtyFlags |= viewModelText1StrSpNotNull ? 0x800L : 0x400L;
                dirtyFlags |= viewModelText2StrSpNotNull ? 0x200L : 0x100L;
                dirtyFlags |= viewModelText2StrSpNull ? 0x2000L : 0x1000L;
        }
        // The mask 0x2100 is only hit when text2's spannable is null, so getText2Str is read only
        // when the fallback string will be used.
        if ((dirtyFlags & 0x2100L) != 0) {

                if (viewModel != null) {
                    viewModelText2Str = viewModel.getText2Str();
                }

                if ((dirtyFlags & 0x2000L) != 0) {
                        text2StrEmpty = TextUtils.isEmpty(viewModelText2Str);
                }
                if ((dirtyFlags & 0x100L) != 0) {
                        // A flag value of 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so the plain
                        // string's HTML tags become spans.
                        text2StrHtml = HtmlCompat.fromHtml(viewModelText2Str, 0);
                }
        }
        // The mask 0x420 is the text1 counterpart of the 0x2100 check: it fires only when text1's
        // spannable is null.
        if ((dirtyFlags & 0x420L) != 0) {

                if (viewModel != null) {
                    viewModelText1Str = viewModel.getText1Str();
                }

                if ((dirtyFlags & 0x20L) != 0) {
                        text1StrEmpty = TextUtils.isEmpty(viewModelText1Str);
                }
                if ((dirtyFlags & 0x400L) != 0) {
                        text1StrHtml = HtmlCompat.fromHtml(viewModelText1Str, 0);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A non-null spannable always counts as non-empty. For example, an empty
                // SpannableStringBuilder still leaves the container visible, and only the string
                // fallback is tested with TextUtils.isEmpty.
                if (!viewModelText1StrSpNull) {
                    text1StrEmpty = false;
                }
                // spannable text wins over the html string
                text2Text = viewModelText2StrSpNotNull ? viewModelText2StrSp : text2StrHtml;
                text1Text = viewModelText1StrSpNotNull ? viewModelText1StrSp : text1StrHtml;
                if (!viewModelText2StrSpNull) {
                    text2StrEmpty = false;
                }
                dirtyFlags |= text1StrEmpty ? 0x8L : 0x4L;
                dirtyFlags |= text2StrEmpty ? 0x80L : 0x40L;

                // An empty text hides its whole LinearLayout container (mboundView1 for text1,
                // mboundView4 for text2) with GONE, so it takes no space in the row.
                text1ContainerVisibility = text1StrEmpty ? View.GONE : View.VISIBLE;
                text2ContainerVisibility = text2StrEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingAttributeKt.textViewTextSizeDimen(this.itemLeftText, viewModelText1Size);
            DataBindingAttributeKt.textViewTextStyle(this.itemLeftText, viewModelText1Style);
            TextViewBindingAdapter.setText(this.itemLeftText, text1Text);
            this.itemLeftText.setTextColor(text1Color);
            DataBindingAttributeKt.viewMarginDimen(this.itemLeftText, viewModelText1LeftMargin, viewModelText1TopMargin, viewModelText1RightMargin, viewModelText1BottomMargin);
            DataBindingAttributeKt.textViewTextSizeDimen(this.itemRightText, viewModelText2Size);
            DataBindingAttributeKt.textViewTextStyle(this.itemRightText, viewModelText2Style);
            TextViewBindingAdapter.setText(this.itemRightText, text2Text);
            this.itemRightText.setTextColor(text2Color);
            DataBindingAttributeKt.viewMarginDimen(this.itemRightText, viewModelText2LeftMargin, viewModelText2TopMargin, viewModelText2RightMargin, viewModelText2BottomMargin);
            DataBindingAttributeKt.viewPaddingDimen(this.itemRightText, viewModelText2LeftPadding, viewModelText2TopPadding, viewModelText2RightPadding, viewModelText2BottomPadding);
            DataBindingAttributeKt.strokeGradientBackground(this.itemRightText, viewModelText2CornerColor, viewModelText2CornerRadius, 0, 0);
            // The resolved ARGB color is wrapped in a ColorDrawable by
            // Converters.convertColorToDrawable before it is set as the root's background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            DataBindingAttributeKt.viewMarginDimen(this.mboundView0, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);
            DataBindingAttributeKt.viewWidthHeight(this.mboundView0, viewModelWidth, viewModelHeight);
            this.mboundView1.setVisibility(text1ContainerVisibility);
            // The model's int is used directly as the visibility value, so it must hold one of the
            // View visibility constants.
            this.mboundView2.setVisibility(viewModelText1LeftIconVisible);
            // The icon resource from the model is handed to the project's bind adapter on the
            // ImageView.
            DataBindingAttributeKt.bind(this.mboundView2, viewModelText1LeftIcon);
            DataBindingAttributeKt.viewMarginDimen(this.mboundView2, viewModelText1LeftIconMargin, viewModelText1TopIconMargin, viewModelText1RightIconMargin, viewModelText1BottomIconMargin);
            DataBindingAttributeKt.viewWidthHeight(this.mboundView2, viewModelText1LeftIconWidth, viewModelText1LeftIconHeight);
            this.mboundView4.setVisibility(text2ContainerVisibility);
        }
        // Listeners are set only on a full pass, which is enough because the callback objects
        // never change and look up the model at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLeftText.setOnClickListener(mCallback94);
            this.itemRightText.setOnClickListener(mCallback95);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ItemLeftRightTextModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = (viewModel) != (null);
        // viewModel.getOnClick()
        Function2 viewModelOnClick = null;

        // Both source ids share one handler. The clicked view is passed to onClick along with the
        // model, so the handler can tell the left text from the right.
        switch(sourceId) {
            case 1:
            case 2: {
                // If the model or its onClick is null, the click is ignored.
                if(viewModelNotNull) {

                    viewModelOnClick = viewModel.getOnClick();

                    if (viewModelOnClick != null) {
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
