/*
 * Binds one ItemInvite model onto the invite row's root layout and its five child views.
 * setViewModel or setVariable records a dirty bit and requests a rebind. The framework then calls
 * executeBindings, which pushes title, status number, subtitle, message, visibility, bold state
 * and background to the views. Clicks on view5 go through a generated listener into
 * _internalCallbackOnClick, which forwards them to the model's onClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.module.invite.ItemInvite;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbItemInviteBindingImpl extends QbItemInviteBinding implements OnClickListener.Listener {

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
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * Bit field of pending work: 0x1 means a new model and 0x2 means invalidateAll ran. Higher
     * bits are set only inside executeBindings to record which branch of a condition was taken. It
     * starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public QbItemInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root ConstraintLayout, and indices 1 to 5 are the views handed
        // to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QbItemInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );


        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.view4.setTag(null);
        this.view5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings also attaches the click listener to view5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the viewModel slot; any other id is reported as not handled.
        if (1 == variableId) {
            setViewModel((ItemInvite) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemInvite ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setViewModel arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemInvite viewModel = mViewModel;
        String viewModelStatusNumber = null;
        String viewModelSubTitle = null;
        String viewModelTitle = null;
        boolean viewModelFirst = false;
        String viewModelMsg = null;
        int boxVisible = 0;
        Drawable msgBackground = null;
        int viewModelImg = 0;
        boolean isCompleted = false;
        boolean msgIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and first stays false, so view1 is
                // shown and all four texts are cleared.
                if (viewModel != null) {
                    // read viewModel.statusNumber
                    viewModelStatusNumber = viewModel.getStatusNumber();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.first
                    viewModelFirst = viewModel.getFirst();
                    // read viewModel.msg
                    viewModelMsg = viewModel.getMsg();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFirst) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.first ? View.GONE : View.VISIBLE
                boxVisible = ((viewModelFirst) ? (View.GONE) : (View.VISIBLE));

                // Only an exact match with this fixed literal makes view5 bold.
                isCompleted = TextUtils.equals(viewModelMsg, "已完成");
                // read TextUtils.isEmpty(viewModel.msg)
                msgIsEmpty = TextUtils.isEmpty(viewModelMsg);
            if((dirtyFlags & 0x3L) != 0) {
                if(msgIsEmpty) {
                        // Bit 0x8 marks the empty-message branch and gates the img read below. For
                        // example, msg "" sets 0x8 and the model's img becomes view5's background,
                        // while msg "ok" sets 0x4 and the background is transparent.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // viewModel.img is only read when the message is empty
        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModel != null) {
                viewModelImg = viewModel.getImg();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(viewModel.msg) ? viewModel.img : @android:color/transparent
            msgBackground = ContextCompat.getDrawable(getRoot().getContext(), msgIsEmpty ? viewModelImg : android.R.color.transparent);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                this.view1.setVisibility(boxVisible);
            TextViewBindingAdapter.setText(this.view2, viewModelTitle);
            TextViewBindingAdapter.setText(this.view3, viewModelStatusNumber);
            TextViewBindingAdapter.setText(this.view4, viewModelSubTitle);
            TextViewBindingAdapter.setText(this.view5, viewModelMsg);
            DataBindingAttributeKt.setBold(this.view5, isCompleted);
                ViewBindingAdapter.setBackground(this.view5, msgBackground);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on full invalidation; this is enough because the callback reads
            // mViewModel at click time, so a later model swap needs no re-attachment.
            this.view5.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemInvite viewModel = mViewModel;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;
        // viewModel.onClick
        Function2<ItemInvite, View, Unit> viewModelOnClick = null;



        // Clicks are dropped when no model is bound or the model has no onClick function;
        // otherwise the model and the clicked view are passed to it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOnClick = viewModel.getOnClick();

            viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
            if (viewModelOnClickJavaLangObjectNull) {
                viewModelOnClick.invoke(viewModel, callbackArg_0);
            }
        }
    }
}
