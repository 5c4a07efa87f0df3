/*
 * Binds the demo screen's views to a DemoViewModel and routes their clicks back to it. The
 * constructor pulls views out of the array built by mapBindings, creates numbered click callbacks
 * and calls invalidateAll. After that, change notifications from the view model's observables set
 * bits in mDirtyFlags under a lock. executeBindings takes a snapshot of those bits, re-reads only
 * the properties whose bits are set, re-registers listeners on the current observables and pushes
 * the values into the views. Clicks reach _internalCallbackOnClick or _internalCallbackOnLongClick
 * with a source id, and these forward to the view model's onClick or onLongClick function.
 */
package com.evvotia.cheftalk.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;

import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.extension.LayoutManagers;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * The class implements both callback listener interfaces, so each OnClickListener or
 * OnLongClickListener built in the constructor calls back into this object with its own source id
 * instead of holding separate handler code.
 */
public class DemoActivityBindingImpl extends DemoActivityBinding implements com.evvotia.cheftalk.generated.callback.OnClickListener.Listener, com.evvotia.cheftalk.generated.callback.OnLongClickListener.Listener {

    /**
     * With this null, mapBindings is told there are no included layouts to expand into their own
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array, for views found by id rather than by
     * a binding tag; slots 29 through 66 are filled this way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This id comes from the com.libRG.R class, unlike the rest, and its slot 29 is cast to
        // NestedScrollView when passed to the base class.
        sViewsWithIds.put(com.libRG.R.id.scrollView, 29);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head, 30);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ib_left, 31);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.imageView7, 32);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_message, 33);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_text, 34);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view8, 35);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view10, 36);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tv_more, 37);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.view_click_proxy, 38);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.consumePointsBg, 39);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.head1, 40);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.ib_left1, 41);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.tvTitleName1, 42);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.textView4, 43);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.textView5, 44);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.textView7, 45);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.textView10, 46);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.textView11, 47);
        // Slots 48 to 66 hold the dialog containers and their children; the constructor casts each
        // slot to the type its base-class field expects, so a layout change to a view's type must
        // match the cast here.
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog, 48);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.title, 49);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog1_1, 50);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog1_2, 51);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog1_scrollView_tv, 52);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog1_scrollView_img1, 53);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog1_scrollView_tv1, 54);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog2, 55);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog2Phone, 56);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog2Code, 57);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog2GetCode, 58);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog3_1, 59);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog3Line, 60);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog4, 61);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog4View1, 62);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog4View1_1, 63);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog4View1_1_1, 64);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog4View1_1_5, 65);
        sViewsWithIds.put(com.evvotia.cheftalk.R.id.dialog4View1_1_6, 66);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView11;
    /**
     * The Groups in slots 11, 14, 19, 23 and 28 and the TextView in slot 21 have binding
     * expressions but no ids, so they are held in these private fields rather than in the base
     * class. The Groups get their visibility straight from view model ints, and slot 21 shows
     * dialog3Content.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView19;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView23;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView28;
    /**
     * Each callback wraps this binding with a source id: 1 through 6 and 8 are click sources and 7
     * is the only long-click source. The id alone decides which branch of the dispatch methods
     * runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows it to 0x20000. Bits 0x1 through 0x8000 belong to observable slots 0 to
     * 15 (slot n uses bit 1 << n), 0x10000 marks a new view model and 0x20000 marks a full
     * invalidate.
     */
    private long mDirtyFlags = -1L;

    public DemoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 67 slots, one more than the highest index used (66), so every tagged or
        // id-mapped view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private DemoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed to the base class is the number of observable slots, matching the local
        // field ids 0 to 15 handled in onFieldChange. The casts that follow must stay in the order
        // of the base class constructor parameters.
        super(bindingComponent, root, 16
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ScrollView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.evvotia.cheftalk.view.AspectRatioImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[56]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.view.View) bindings[39]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it, so the
        // tag is free for other use once the view is in its field.
        this.bigPhone.setTag(null);
        this.cancel.setTag(null);
        this.clickDialog1.setTag(null);
        this.dialog1.setTag(null);
        this.dialog1Close.setTag(null);
        this.dialog2Cancel.setTag(null);
        this.dialog2CodeBg.setTag(null);
        this.dialog2Kefu.setTag(null);
        this.dialog2PhoneBg.setTag(null);
        this.dialog3.setTag(null);
        this.dialog3Go.setTag(null);
        this.dialog4Close.setTag(null);
        this.dialog4View112.setTag(null);
        this.dialog4View113.setTag(null);
        this.dialog4View114.setTag(null);
        this.kefu.setTag(null);
        // The Group is read from its slot before its tag is cleared; the same read-then-clear
        // pattern repeats for each private view field below.
        this.mboundView11 = (androidx.constraintlayout.widget.Group) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.Group) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.Group) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (androidx.constraintlayout.widget.Group) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView28 = (androidx.constraintlayout.widget.Group) bindings[28];
        this.mboundView28.setTag(null);
        this.phoneBg.setTag(null);
        this.recyclerView.setTag(null);
        this.rootView.setTag(null);
        this.view11.setTag(null);
        this.view12.setTag(null);
        this.view5.setTag(null);
        this.view9.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback49 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.evvotia.cheftalk.generated.callback.OnLongClickListener(this, 7);
        mCallback53 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 8);
        mCallback47 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 6);
        mCallback46 = new com.evvotia.cheftalk.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, views keep whatever the layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20000 alone is enough because every
                // per-property mask in executeBindings (for example 0x30001) includes this bit, so
                // every property is re-read and every view updated.
                mDirtyFlags = 0x20000L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L or a lone view-model bit, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted and routed to setViewModel; any other id returns
            // false and leaves the binding unchanged, so callers can tell the variable does not
            // belong to this layout.
            if (1 == variableId) {
                setViewModel((com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel ViewModel) {
        // The new view model is stored before the flag is set, so a bind pass triggered by the
        // flag always sees it. A null view model is allowed: each read in executeBindings then
        // falls back to null, false or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is part of every property mask, so the next pass re-reads all properties
            // from the new view model and moves each listener registration over to its
            // observables.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding's own property 1 that the view model reference
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; for example
        // slot 11 is dialog2PhoneBackgroundColor, registered next to slot 3. Returning true tells
        // the base class a bit was set and a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobileObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDialog3Content((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelDialog2PhoneStrokeColor((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProductImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDialog3Observable((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDialog1Observable((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelQwTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDialog4Observable((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelAvailableText((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 10 :
                return onChangeViewModelDialog2Observable((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelDialog2PhoneBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelTipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
            case 14 :
                return onChangeViewModelQwImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelMobileLayoutObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField and ObservableInt report on set,
     * marks the mobile number dirty with bit 0x1; it feeds the bigPhone text. Any other field id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelMobileObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelMobileObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers buttonStatus, which drives view9's background, enabled state and text color
     * together.
     */
    private boolean onChangeViewModelButtonStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 covers dialog3Content, shown as spannable text in the TextView of slot 21.
     */
    private boolean onChangeViewModelDialog3Content(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelDialog3Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 covers the stroke color; it shares the 0x30808 mask with the background color, so
     * changing either repaints both dialog 2 input backgrounds.
     */
    private boolean onChangeViewModelDialog2PhoneStrokeColor(androidx.databinding.ObservableInt ViewModelDialog2PhoneStrokeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers productImg, which is loaded into view5 with a corner value of 10.
     */
    private boolean onChangeViewModelProductImg(androidx.databinding.ObservableField<java.lang.String> ViewModelProductImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers dialog3Observable, used as the visibility of the Group in slot 23.
     */
    private boolean onChangeViewModelDialog3Observable(androidx.databinding.ObservableInt ViewModelDialog3Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 covers dialog1Observable, used as the visibility of the Group in slot 14.
     */
    private boolean onChangeViewModelDialog1Observable(androidx.databinding.ObservableInt ViewModelDialog1Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 covers qwTips, the text of dialog4View112.
     */
    private boolean onChangeViewModelQwTips(androidx.databinding.ObservableField<java.lang.String> ViewModelQwTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 covers dialog4Observable, used as the visibility of the Group in slot 28.
     */
    private boolean onChangeViewModelDialog4Observable(androidx.databinding.ObservableInt ViewModelDialog4Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 covers availableText, the spannable text of view12.
     */
    private boolean onChangeViewModelAvailableText(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelAvailableText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 covers dialog2Observable, used as the visibility of the Group in slot 19.
     */
    private boolean onChangeViewModelDialog2Observable(androidx.databinding.ObservableInt ViewModelDialog2Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 covers the background color; see the stroke color handler for why both share a
     * mask.
     */
    private boolean onChangeViewModelDialog2PhoneBackgroundColor(androidx.databinding.ObservableInt ViewModelDialog2PhoneBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 covers tipText, which sets both the text and the visibility of view11.
     */
    private boolean onChangeViewModelTipText(androidx.databinding.ObservableField<java.lang.String> ViewModelTipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 covers the items list; a list change arrives here with field id 0 and leads to
     * the RecyclerView adapter call with the current list.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 covers qwImg, loaded into dialog4View114, the view that also owns the long-click
     * callback.
     */
    private boolean onChangeViewModelQwImg(androidx.databinding.ObservableField<java.lang.String> ViewModelQwImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 covers mobileLayoutObservable, used as the visibility of the Group in slot 11.
     */
    private boolean onChangeViewModelMobileLayoutObservable(androidx.databinding.ObservableInt ViewModelMobileLayoutObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every local below starts at a neutral default (null, false or 0), which is what a view
        // receives when the view model or its observable is null.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags inside one lock means a change that arrives
            // while views are being updated sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DemoViewModel viewModel = mViewModel;
        String viewModelMobileObservableGet = null;
        boolean viewModelButtonStatusGet = false;
        Drawable viewModelButtonStatusBackground = null;
        int viewModelButtonStatusTextColor = 0;
        SpannableStringBuilder viewModelDialog3ContentGet = null;
        int viewModelDialog2PhoneStrokeColorGet = 0;
        int viewModelDialog2PhoneBackgroundColorGet = 0;
        String viewModelProductImgGet = null;
        int viewModelDialog3ObservableGet = 0;
        int viewModelDialog1ObservableGet = 0;
        String viewModelQwTipsGet = null;
        int viewModelDialog4ObservableGet = 0;
        SpannableStringBuilder viewModelAvailableTextGet = null;
        OnItemBindClass<Object> viewModelRvItems = null;
        ObservableArrayList<Object> viewModelItems = null;
        int viewModelDialog2ObservableGet = 0;
        String viewModelTipTextGet = null;
        int viewModelTipTextVisibility = 0;
        String viewModelQwImgGet = null;
        int viewModelMobileLayoutObservableGet = 0;

        // 0x3ffff covers all 18 bits (16 slots, the view-model bit and the invalidate bit); with
        // none set, nothing is read and the update checks below all fail.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Mask 0x30001 is the slot 0 bit plus the view-model and invalidate bits, so the
            // mobile number is re-read when it changes, when the view model is swapped or on a
            // full invalidate. Every block below follows the same pattern.
            if ((dirtyFlags & 0x30001L) != 0) {
                    // read viewModel != null ? viewModel.mobileObservable : null
                    ObservableField<String> viewModelMobileObservable = null;
                if (viewModel != null) {
                    // read viewModel.mobileObservable
                    viewModelMobileObservable = viewModel.getMobileObservable();
                }
                // updateRegistration moves the listener for slot 0 to the current observable and
                // drops it from any previous one; passing null just unregisters, so a null view
                // model leaves nothing listening.
                updateRegistration(0, viewModelMobileObservable);

                if (viewModelMobileObservable != null) {
                    // read viewModel.mobileObservable.get()
                    viewModelMobileObservableGet = viewModelMobileObservable.get();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                    // read viewModel != null ? viewModel.buttonStatus : null
                    ObservableField<Boolean> viewModelButtonStatus = null;
                if (viewModel != null) {
                    // read viewModel.buttonStatus
                    viewModelButtonStatus = viewModel.getButtonStatus();
                }
                // Registered even when null, so the slot 1 listener is removed from an old view
                // model's buttonStatus after a swap.
                updateRegistration(1, viewModelButtonStatus);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonStatus.get())
                viewModelButtonStatusGet = ViewDataBinding.safeUnbox(viewModelButtonStatus != null ? viewModelButtonStatus.get() : null);
            if((dirtyFlags & 0x30002L) != 0) {
                if(viewModelButtonStatusGet) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // The flag picks one of two resource pairs: true gives rounded_click_solid_6dp_bg
                // with color_ffffffff, and false, including a null buttonStatus unboxed by
                // safeUnbox, gives rounded_solid_6dp_bg with color_8F8F8F.
                int backgroundRes = viewModelButtonStatusGet ? com.evvotia.cheftalk.R.drawable.rounded_click_solid_6dp_bg : com.evvotia.cheftalk.R.drawable.rounded_solid_6dp_bg;
                int textColorRes = viewModelButtonStatusGet ? com.evvotia.cheftalk.R.color.color_ffffffff : com.evvotia.cheftalk.R.color.color_8F8F8F;
                // Both resources are resolved against the root view's context, so they follow its
                // theme and configuration; ContextCompat covers differences between API levels.
                viewModelButtonStatusBackground = ContextCompat.getDrawable(getRoot().getContext(), backgroundRes);
                viewModelButtonStatusTextColor = ContextCompat.getColor(getRoot().getContext(), textColorRes);
            }
            // Mask 0x30004 re-reads dialog3Content; a null view model or field leaves the text
            // null, which clears the TextView in slot 21.
            if ((dirtyFlags & 0x30004L) != 0) {
                    // read viewModel != null ? viewModel.dialog3Content : null
                    ObservableField<SpannableStringBuilder> viewModelDialog3Content = null;
                if (viewModel != null) {
                    // read viewModel.dialog3Content
                    viewModelDialog3Content = viewModel.getDialog3Content();
                }
                updateRegistration(2, viewModelDialog3Content);

                if (viewModelDialog3Content != null) {
                    // read viewModel.dialog3Content.get()
                    viewModelDialog3ContentGet = viewModelDialog3Content.get();
                }
            }
            // Both color observables are read under one mask (bits 0x8 and 0x800), so a change to
            // either refreshes both values and both backgrounds at once.
            if ((dirtyFlags & 0x30808L) != 0) {
                    // read viewModel != null ? viewModel.dialog2PhoneStrokeColor : null
                    ObservableInt viewModelDialog2PhoneStrokeColor = null;
                    // read viewModel != null ? viewModel.dialog2PhoneBackgroundColor : null
                    ObservableInt viewModelDialog2PhoneBackgroundColor = null;
                if (viewModel != null) {
                    // read viewModel.dialog2PhoneStrokeColor
                    viewModelDialog2PhoneStrokeColor = viewModel.getDialog2PhoneStrokeColor();
                    // read viewModel.dialog2PhoneBackgroundColor
                    viewModelDialog2PhoneBackgroundColor = viewModel.getDialog2PhoneBackgroundColor();
                }
                // Slots 3 and 11 are registered together because both observables come from the
                // same view model read.
                updateRegistration(3, viewModelDialog2PhoneStrokeColor);
                updateRegistration(11, viewModelDialog2PhoneBackgroundColor);

                if (viewModelDialog2PhoneStrokeColor != null) {
                    // read viewModel.dialog2PhoneStrokeColor.get()
                    viewModelDialog2PhoneStrokeColorGet = viewModelDialog2PhoneStrokeColor.get();
                }
                if (viewModelDialog2PhoneBackgroundColor != null) {
                    // read viewModel.dialog2PhoneBackgroundColor.get()
                    viewModelDialog2PhoneBackgroundColorGet = viewModelDialog2PhoneBackgroundColor.get();
                }
            }
            // Mask 0x30010 re-reads productImg; a null value is still passed to the image loader
            // at view5.
            if ((dirtyFlags & 0x30010L) != 0) {
                    // read viewModel != null ? viewModel.productImg : null
                    ObservableField<String> viewModelProductImg = null;
                if (viewModel != null) {
                    // read viewModel.productImg
                    viewModelProductImg = viewModel.getProductImg();
                }
                updateRegistration(4, viewModelProductImg);

                if (viewModelProductImg != null) {
                    // read viewModel.productImg.get()
                    viewModelProductImgGet = viewModelProductImg.get();
                }
            }
            // Mask 0x30020 re-reads the dialog 3 visibility int; with no view model it stays 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0x30020L) != 0) {
                    // read viewModel != null ? viewModel.dialog3Observable : null
                    ObservableInt viewModelDialog3Observable = null;
                if (viewModel != null) {
                    // read viewModel.dialog3Observable
                    viewModelDialog3Observable = viewModel.getDialog3Observable();
                }
                updateRegistration(5, viewModelDialog3Observable);

                if (viewModelDialog3Observable != null) {
                    // read viewModel.dialog3Observable.get()
                    viewModelDialog3ObservableGet = viewModelDialog3Observable.get();
                }
            }
            // Mask 0x30040 re-reads the dialog 1 visibility; the int goes straight into
            // setVisibility, so the view model must hold VISIBLE, INVISIBLE or GONE values.
            if ((dirtyFlags & 0x30040L) != 0) {
                    // read viewModel != null ? viewModel.dialog1Observable : null
                    ObservableInt viewModelDialog1Observable = null;
                if (viewModel != null) {
                    // read viewModel.dialog1Observable
                    viewModelDialog1Observable = viewModel.getDialog1Observable();
                }
                updateRegistration(6, viewModelDialog1Observable);

                if (viewModelDialog1Observable != null) {
                    // read viewModel.dialog1Observable.get()
                    viewModelDialog1ObservableGet = viewModelDialog1Observable.get();
                }
            }
            // Mask 0x30080 re-reads qwTips for dialog4View112.
            if ((dirtyFlags & 0x30080L) != 0) {
                    // read viewModel != null ? viewModel.qwTips : null
                    ObservableField<String> viewModelQwTips = null;
                if (viewModel != null) {
                    // read viewModel.qwTips
                    viewModelQwTips = viewModel.getQwTips();
                }
                updateRegistration(7, viewModelQwTips);

                if (viewModelQwTips != null) {
                    // read viewModel.qwTips.get()
                    viewModelQwTipsGet = viewModelQwTips.get();
                }
            }
            // Mask 0x30100 re-reads the dialog 4 visibility int for the Group in slot 28.
            if ((dirtyFlags & 0x30100L) != 0) {
                    // read viewModel != null ? viewModel.dialog4Observable : null
                    ObservableInt viewModelDialog4Observable = null;
                if (viewModel != null) {
                    // read viewModel.dialog4Observable
                    viewModelDialog4Observable = viewModel.getDialog4Observable();
                }
                updateRegistration(8, viewModelDialog4Observable);

                if (viewModelDialog4Observable != null) {
                    // read viewModel.dialog4Observable.get()
                    viewModelDialog4ObservableGet = viewModelDialog4Observable.get();
                }
            }
            // Mask 0x30200 re-reads availableText; spans in the SpannableStringBuilder reach
            // view12 through the text adapter.
            if ((dirtyFlags & 0x30200L) != 0) {
                    // read viewModel != null ? viewModel.availableText : null
                    ObservableField<SpannableStringBuilder> viewModelAvailableText = null;
                if (viewModel != null) {
                    // read viewModel.availableText
                    viewModelAvailableText = viewModel.getAvailableText();
                }
                updateRegistration(9, viewModelAvailableText);

                if (viewModelAvailableText != null) {
                    // read viewModel.availableText.get()
                    viewModelAvailableTextGet = viewModelAvailableText.get();
                }
            }
            // rvItems is read without registration, so it is refreshed only when items changes,
            // the view model is swapped or the binding is invalidated. Only the items list gets a
            // listener, in slot 13.
            if ((dirtyFlags & 0x32000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // When the view model is null this passes null and removes any list listener left
                // from an earlier view model.
                updateRegistration(13, viewModelItems);
            }
            // Mask 0x30400 re-reads the dialog 2 visibility int for the Group in slot 19.
            if ((dirtyFlags & 0x30400L) != 0) {
                    // read viewModel != null ? viewModel.dialog2Observable : null
                    ObservableInt viewModelDialog2Observable = null;
                if (viewModel != null) {
                    // read viewModel.dialog2Observable
                    viewModelDialog2Observable = viewModel.getDialog2Observable();
                }
                updateRegistration(10, viewModelDialog2Observable);

                if (viewModelDialog2Observable != null) {
                    // read viewModel.dialog2Observable.get()
                    viewModelDialog2ObservableGet = viewModelDialog2Observable.get();
                }
            }
            // tipText gives two outputs: the string itself and a visibility. TextUtils.isEmpty is
            // true for both null and "", so either hides view11 with View.GONE; for example "abc"
            // gives View.VISIBLE.
            if ((dirtyFlags & 0x31000L) != 0) {
                    // read viewModel != null ? viewModel.tipText : null
                    ObservableField<String> viewModelTipText = null;
                if (viewModel != null) {
                    // read viewModel.tipText
                    viewModelTipText = viewModel.getTipText();
                }
                updateRegistration(12, viewModelTipText);

                if (viewModelTipText != null) {
                    // read viewModel.tipText.get()
                    viewModelTipTextGet = viewModelTipText.get();
                }

                // read android.text.TextUtils.isEmpty(viewModel.tipText.get())
                boolean viewModelTipTextIsEmpty = TextUtils.isEmpty(viewModelTipTextGet);
            if((dirtyFlags & 0x31000L) != 0) {
                if(viewModelTipTextIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read isEmpty ? View.GONE : View.VISIBLE
                viewModelTipTextVisibility = ((viewModelTipTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Mask 0x34000 re-reads qwImg for dialog4View114.
            if ((dirtyFlags & 0x34000L) != 0) {
                    // read viewModel != null ? viewModel.qwImg : null
                    ObservableField<String> viewModelQwImg = null;
                if (viewModel != null) {
                    // read viewModel.qwImg
                    viewModelQwImg = viewModel.getQwImg();
                }
                updateRegistration(14, viewModelQwImg);

                if (viewModelQwImg != null) {
                    // read viewModel.qwImg.get()
                    viewModelQwImgGet = viewModelQwImg.get();
                }
            }
            // Mask 0x38000 re-reads the mobile layout visibility; like the dialog ints it defaults
            // to 0 (View.VISIBLE) when there is no view model.
            if ((dirtyFlags & 0x38000L) != 0) {
                    // read viewModel != null ? viewModel.mobileLayoutObservable : null
                    ObservableInt viewModelMobileLayoutObservable = null;
                if (viewModel != null) {
                    // read viewModel.mobileLayoutObservable
                    viewModelMobileLayoutObservable = viewModel.getMobileLayoutObservable();
                }
                updateRegistration(15, viewModelMobileLayoutObservable);

                if (viewModelMobileLayoutObservable != null) {
                    // read viewModel.mobileLayoutObservable.get()
                    viewModelMobileLayoutObservableGet = viewModelMobileLayoutObservable.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x30001L) != 0) {
            // Runs on the same mask as the read above, so bigPhone is cleared to null when the
            // view model goes away.
            TextViewBindingAdapter.setText(this.bigPhone, viewModelMobileObservableGet);
        }
        // Only a full invalidate (bit 0x20000) sets listeners, fixed backgrounds and the layout
        // manager. A view model swap does not repeat this, and it does not need to, because the
        // callbacks read mViewModel when a click happens.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.cancel.setOnClickListener(mCallback48);
            // These backgrounds take color resource ids and constant arguments, so they are drawn
            // once and never change with view model state.
            DataBindingAttributeKt.strokeGradientBackground(this.cancel, com.evvotia.cheftalk.R.color.color_EFEFEF, 20, 0, 0);
            this.clickDialog1.setOnClickListener(mCallback46);
            DataBindingAttributeKt.strokeGradientBackground(this.dialog1, com.evvotia.cheftalk.R.color.white, 40, 0, 0);
            this.dialog1Close.setOnClickListener(mCallback49);
            this.dialog2Cancel.setOnClickListener(mCallback50);
            DataBindingAttributeKt.strokeGradientBackground(this.dialog2Cancel, com.evvotia.cheftalk.R.color.color_EFEFEF, 20, 0, 0);
            DataBindingAttributeKt.strokeGradientBackground(this.dialog2Kefu, com.evvotia.cheftalk.R.color.color_FA6E3D, 20, 0, 0);
            DataBindingAttributeKt.strokeGradientBackground(this.dialog3, com.evvotia.cheftalk.R.color.white, 40, 0, 0);
            this.dialog3Go.setOnClickListener(mCallback51);
            this.dialog4Close.setOnClickListener(mCallback53);
            DataBindingAttributeKt.strokeGradientBackground(this.dialog4View113, com.evvotia.cheftalk.R.color.white, 30, 0, 0);
            this.dialog4View114.setOnLongClickListener(mCallback52);
            DataBindingAttributeKt.strokeGradientBackground(this.kefu, com.evvotia.cheftalk.R.color.color_FA6E3D, 20, 0, 0);
            DataBindingAttributeKt.strokeGradientBackground(this.phoneBg, com.evvotia.cheftalk.R.color.color_1aff652f, 25, 0, 0);
            // The layout manager is set before the adapter further down in the same pass, so the
            // first adapter has a linear vertical layout to use.
            DataBindingAttributeKt.setLayoutManager(this.recyclerView, LayoutManagers.verticalLinear());
            DataBindingAttributeKt.strokeGradientBackground(this.view11, com.evvotia.cheftalk.R.color.color_fbe9e8, 20, 0, 0);
            // view9 gets the click callback here, while its enabled state is set later from
            // buttonStatus; a disabled view9 does not fire this listener.
            this.view9.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x30808L) != 0) {
            // Both dialog 2 input backgrounds use the same background and stroke values read from
            // the two ObservableInts, so they always look alike.
            DataBindingAttributeKt.strokeGradientBackground(this.dialog2CodeBg, viewModelDialog2PhoneBackgroundColorGet, 20, 2, viewModelDialog2PhoneStrokeColorGet);
            DataBindingAttributeKt.strokeGradientBackground(this.dialog2PhoneBg, viewModelDialog2PhoneBackgroundColorGet, 20, 2, viewModelDialog2PhoneStrokeColorGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // dialog4View112 shows qwTips, or no text when it is null.
            TextViewBindingAdapter.setText(this.dialog4View112, viewModelQwTipsGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // dialog4View114 shows the image from qwImg and also carries the long-click callback
            // with source id 7.
            DataBindingAttributeKt.setImageUri(this.dialog4View114, viewModelQwImgGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // The raw int is applied as the Group's visibility, which in ConstraintLayout also
            // applies to the Group's member views.
            this.mboundView11.setVisibility(viewModelMobileLayoutObservableGet);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            this.mboundView14.setVisibility(viewModelDialog1ObservableGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            this.mboundView19.setVisibility(viewModelDialog2ObservableGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // Setting a SpannableStringBuilder keeps its spans in the TextView of slot 21.
            TextViewBindingAdapter.setText(this.mboundView21, viewModelDialog3ContentGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            this.mboundView23.setVisibility(viewModelDialog3ObservableGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {
            this.mboundView28.setVisibility(viewModelDialog4ObservableGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            // Called again whenever items changes, the view model changes or the binding is
            // invalidated. toItemBinding adapts the OnItemBindClass to the item-binding type the
            // library expects. The null adapter, item-id, view-holder-factory and differ arguments
            // leave those choices to the library.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (AsyncDifferConfig) null);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // Text and visibility are applied together from the same tipText value, so an empty
            // tip is both cleared and hidden.
            TextViewBindingAdapter.setText(this.view11, viewModelTipTextGet);
            this.view11.setVisibility(viewModelTipTextVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(this.view12, viewModelAvailableTextGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // A null image value still reaches the loader with the same corner value of 10.
            DataBindingAttributeKt.setImageUriCorner(this.view5, viewModelProductImgGet, 10.0f);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // Background, enabled state and text color all come from the same buttonStatus
            // snapshot, so view9 never shows the enabled look while disabled.
            ViewBindingAdapter.setBackground(this.view9, viewModelButtonStatusBackground);
            // Disabling view9 also stops the click callback attached at invalidate time.
            this.view9.setEnabled(viewModelButtonStatusGet);
            this.view9.setTextColor(viewModelButtonStatusTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click sources 1 to 6 and 8 all do the same thing: call the view model's onClick function
        // with the view model and the clicked view. The handler has to tell sources apart by that
        // view. Source 7 is missing because it is the long-click callback.
        switch(sourceId) {
            // Source 1 is mCallback46, attached to clickDialog1.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



                // With no view model, or a view model whose onClick is null, the click is ignored
                // without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // onClick is fetched at click time rather than cached at bind time, so
                    // replacing the function on the view model takes effect without a rebind.
                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        // The view model itself is passed as the Object argument, and
                        // callbackArg_0 is the view that was clicked.
                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 2 is mCallback47, attached to view9, which only fires while buttonStatus
            // keeps view9 enabled.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 3 is mCallback48, attached to cancel.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 4 is mCallback49, attached to dialog1Close.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 5 is mCallback50, attached to dialog2Cancel.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 6 is mCallback51, attached to dialog3Go.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
            // Source 8 is mCallback53, attached to dialog4Close; it takes the same path as the
            // other click sources.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onClick != null
                boolean viewModelOnClickJavaLangObjectNull = false;
                // viewModel.onClick
                kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, kotlin.Unit> viewModelOnClick = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnClick = viewModel.getOnClick();

                    viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {


                        viewModelOnClick.invoke(viewModel, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because the only long-click source is id 7 on dialog4View114.
        // result stays false, meaning the long click is not consumed, when there is no view model
        // or no onLongClick function.
        boolean result = false;
        // localize variables for thread safety
        // viewModel
        com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onLongClick != null
        boolean viewModelOnLongClickJavaLangObjectNull = false;
        // viewModel.onLongClick
        kotlin.jvm.functions.Function2<java.lang.Object, android.view.View, java.lang.Boolean> viewModelOnLongClick = null;



        // The view model is read once into a local, so the null check and the call below use the
        // same instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Like onClick, the long-click function is read when the event happens, so the current
            // one always runs.
            viewModelOnLongClick = viewModel.getOnLongClick();

            viewModelOnLongClickJavaLangObjectNull = (viewModelOnLongClick) != (null);
            if (viewModelOnLongClickJavaLangObjectNull) {


                // The handler's Boolean is unboxed into result and returned to the platform as the
                // long-click outcome.
                result = viewModelOnLongClick.invoke(viewModel, callbackArg_0);
            }
        }
        // The value returned here is the one the long-click listener reports back to the
        // framework.
        return result;
    }
}
