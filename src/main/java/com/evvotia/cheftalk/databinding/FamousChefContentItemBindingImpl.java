/*
 * Binds one FamousChefItemModel onto a chef content row: a post image, a tag icon, four text
 * fields, a user icon and two click targets. Setting the model through setViewModel or setVariable
 * raises a dirty bit and requests a rebind. executeBindings later reads the model and its
 * FamousChefContent, then pushes the values into the views. Both click listeners route through
 * _internalCallbackOnClick, which forwards the tapped view to the model's onClick function. The
 * dirty-flag word is the shared state, and it is read and written under the instance lock.
 */
package com.evvotia.cheftalk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefContent;
import com.evvotia.cheftalk.activity.qb.module.famousChef.FamousChefItemModel;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class FamousChefContentItemBindingImpl extends FamousChefContentItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; starting at -1 sets every
     * bit until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;

    public FamousChefContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are collected from the inflated view tree, indices 0 through 8, with no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FamousChefContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[6]
            );
        // Each located view has its tag reset to null once it has been picked out of the bindings
        // array.
        this.clUserIconClick.setTag(null);
        this.famousChefItem.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.postIcon.setTag(null);
        this.tvDesc.setTag(null);
        this.tvRsName.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUserName.setTag(null);
        this.userIcon.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 1);
        // Must run last, after all views and listeners exist, because it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone satisfies both the 0x2 listener check and the
                // 0x3 data check in executeBindings, so this one bit covers a complete rebind.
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
        if (1 == variableId) {
            setViewModel((FamousChefItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FamousChefItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, which passes the 0x3 data check but not the 0x2 listener check in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Rebinding is deferred: the views change on the next executeBindings pass, not within
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setViewModel arriving mid-pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FamousChefItemModel viewModel = mViewModel;
        String imgPath = null;
        int tagImg = 0;
        String imageUrl = null;
        String rsName = null;
        String title = null;
        String desc = null;
        FamousChefContent modelData = null;
        String nickName = null;
        Drawable tagDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, imgPath and modelData stay null and tagImg stays 0.
                if (viewModel != null) {
                    // read viewModel.imgPath
                    imgPath = viewModel.getImgPath();
                    // read viewModel.tagImg
                    tagImg = viewModel.getTagImg();
                    // read viewModel.data
                    modelData = viewModel.getData();
                }


                // read ContextCompat.getDrawable(getRoot().getContext(), viewModel.tagImg)
                tagDrawable = ContextCompat.getDrawable(getRoot().getContext(), tagImg);

            if((dirtyFlags & 0x3L) != 0) {
                // A model whose data is null leaves all five content strings null, which clears
                // the matching text and image views.
                if(modelData != null) {
                    // read modelData.imageUrl
                    imageUrl = modelData.getImageUrl();
                    // read modelData.rsName
                    rsName = modelData.getRsName();
                    // read modelData.title
                    title = modelData.getTitle();
                    // read modelData.desc
                    desc = modelData.getDesc();
                    // read modelData.nickName
                    nickName = modelData.getNickName();
                }
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on full invalidation (bit 0x2); the callback objects are
            // final, so a new view model needs no rewiring.
            this.clUserIconClick.setOnClickListener(mCallback10);
            this.famousChefItem.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, tagDrawable);
            // Corner value 8 for the post image and 15 for the user icon are passed to the
            // project's image helper along with the path or URL.
            DataBindingAttributeKt.setImageUriCorner(this.postIcon, imgPath, (float) 8);
            TextViewBindingAdapter.setText(this.tvDesc, desc);
            TextViewBindingAdapter.setText(this.tvRsName, rsName);
            TextViewBindingAdapter.setText(this.tvTitle, title);
            TextViewBindingAdapter.setText(this.tvUserName, nickName);
            DataBindingAttributeKt.setImageUriCorner(this.userIcon, imageUrl, (float) 15);
        }
    }
    @Override
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        Function2<Object, View, Unit> viewModelOnClickKt = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FamousChefItemModel viewModel1 = null;
        // viewModel.onClick != null
        boolean viewModelOnClickJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel1 = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.onClick
                    viewModelOnClickKt = viewModel1.getOnClick();

                    // viewModel.onClick() != null
                    viewModelOnClickJavaLangObjectNull = (viewModelOnClickKt) != (null);
                    if (viewModelOnClickJavaLangObjectNull) {




                        // Passes the model itself and the clicked view, so one onClick handler can
                        // tell the item click from the user-icon click.
                        viewModelOnClickKt.invoke(viewModel1, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // viewModel
                FamousChefItemModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // read viewModel.onClick
                    Function2<Object, View, Unit> viewModelOnClickKt1 = viewModel2.getOnClick();

                    // viewModel.onClick() != null
                    boolean viewModelOnClickJavaLangObjectNull1 = (viewModelOnClickKt1) != (null);
                    if (viewModelOnClickJavaLangObjectNull1) {




                        // Same dispatch as case 1; only the source view differs.
                        viewModelOnClickKt1.invoke(viewModel2, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
