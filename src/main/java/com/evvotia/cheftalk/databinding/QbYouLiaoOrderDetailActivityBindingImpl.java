/*
 * Pushes QbYouLiaoOrderDetailViewModel state into the detail screen. The bgDrawable and
 * statusDrawable ints become the backgrounds of bgView and view1, text2 fills text2View, and text1
 * fills view2. The recycler view gets its adapter from rvItems and items, and a vertical linear
 * layout manager. Each of the five observables has one dirty bit (0x1 to 0x10), with 0x20 for a
 * new view model and 0x40 for a full rebind. onFieldChange and setViewModel only set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock, re-reads just
 * the observables whose masks match, and applies the results to the views.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailViewModel;

public class QbYouLiaoOrderDetailActivityBindingImpl extends QbYouLiaoOrderDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only toolbar and titleTv are found by id, at slots 6 and 7; slots 0 to 5 are the views
    // cleared of their tags in the constructor.
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.titleTv, 7);
  }

  // views
  @NonNull
  private final AppCompatImageView bgView;

  @NonNull
  private final TextView text2View;

  public QbYouLiaoOrderDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 covers slots 0 to 7: the six tag-cleared views plus toolbar and titleTv.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private QbYouLiaoOrderDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 5 matches localFieldId 0 to 4 used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 5
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // bgView and text2View are held only here because the base class exposes the other views, not
    // these two.
    this.bgView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.bgView.setTag(null);
    this.text2View = (android.widget.TextView) bindings[4];
    this.text2View.setTag(null);
    this.recyclerView.setTag(null);
    this.rootView.setTag(null);
    this.view1.setTag(null);
    this.view2.setTag(null);
    setRootTag(root);
    // Sets 0x40 so the first pass applies every view value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Every mask tested in executeBindings includes 0x40, so a full rebind recomputes and
      // reapplies all values.
      mDirtyFlags = 0x40L;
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
    // Id 1 is the only one accepted, the same id setViewModel passes to notifyPropertyChanged; any
    // other id returns false and changes nothing.
    if (1 == variableId) {
      setViewModel((com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QbYouLiaoOrderDetailViewModel ViewModel) {
    mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of every observable's mask, so a new model makes the next pass re-read and
      // re-register all five observables.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot each observable was registered under in executeBindings (0
    // bgDrawable, 1 statusDrawable, 2 text2, 3 items, 4 text1), and the casts rely on that
    // pairing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBgDrawable((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelStatusDrawable((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeViewModelText2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.Object>) object, fieldId);
      case 4 :
        return onChangeViewModelText1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelBgDrawable(
      androidx.databinding.ObservableInt ViewModelBgDrawable, int fieldId) {
    // Only fieldId 0 marks the observable dirty; any other id returns false and leaves the flags
    // alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStatusDrawable(
      androidx.databinding.ObservableInt ViewModelStatusDrawable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelText2(
      androidx.databinding.ObservableField<java.lang.String> ViewModelText2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItems(
      androidx.databinding.ObservableArrayList<java.lang.Object> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Setting 0x8 makes the next pass rebuild the recycler adapter from items and rvItems.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelText1(
      androidx.databinding.ObservableField<java.lang.String> ViewModelText1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
      // for the next pass, not bits this pass would wipe.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableInt viewModelBgDrawable = null;
    int viewModelBgDrawableGet = 0;
    android.graphics.drawable.Drawable viewModelBgDrawableAndroidResourceColorViewModelStatusDrawableGet = null;
    androidx.databinding.ObservableInt viewModelStatusDrawable = null;
    java.lang.String viewModelText2Get = null;
    com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailViewModel viewModel = mViewModel;
    me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelRvItems = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelText2 = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelText1 = null;
    androidx.databinding.ObservableArrayList<java.lang.Object> viewModelItems = null;
    android.graphics.drawable.Drawable viewModelBgDrawableAndroidResourceColorViewModelBgDrawableGet = null;
    int viewModelStatusDrawableGet = 0;
    java.lang.String viewModelText1Get = null;

    // 0x7f covers all seven flags, so nothing is read when no bit is set.
    if ((dirtyFlags & 0x7fL) != 0) {


        // 0x61 is full rebind, new model or bgDrawable. For example, if only text1 changed, the
        // flags are 0x10, and 0x10 & 0x61 is 0, so this block is skipped.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bgDrawable
                    viewModelBgDrawable = viewModel.getBgDrawable();
                }
                // Moves listener slot 0 onto the current bgDrawable, or drops it when that is
                // null, so later changes reach onChangeViewModelBgDrawable.
                updateRegistration(0, viewModelBgDrawable);


                if (viewModelBgDrawable != null) {
                    // read viewModel.bgDrawable.get()
                    viewModelBgDrawableGet = viewModelBgDrawable.get();
                }
            // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelBgDrawable.get())
            viewModelBgDrawableAndroidResourceColorViewModelBgDrawableGet = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelBgDrawableGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusDrawable
                    viewModelStatusDrawable = viewModel.getStatusDrawable();
                }
                updateRegistration(1, viewModelStatusDrawable);


                if (viewModelStatusDrawable != null) {
                    // read viewModel.statusDrawable.get()
                    viewModelStatusDrawableGet = viewModelStatusDrawable.get();
                }
            // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelStatusDrawable.get())
            viewModelBgDrawableAndroidResourceColorViewModelStatusDrawableGet = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelStatusDrawableGet);
        }
        // rvItems is read alongside items but only items is registered (slot 3). A new rvItems is
        // therefore picked up only when the items, model or full-rebind bit triggers this block.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rvItems
                    viewModelRvItems = viewModel.getRvItems();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateRegistration(3, viewModelItems);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text2
                    viewModelText2 = viewModel.getText2();
                }
                updateRegistration(2, viewModelText2);


                if (viewModelText2 != null) {
                    // read viewModel.text2.get()
                    viewModelText2Get = viewModelText2.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text1
                    viewModelText1 = viewModel.getText1();
                }
                updateRegistration(4, viewModelText1);


                if (viewModelText1 != null) {
                    // read viewModel.text1.get()
                    viewModelText1Get = viewModelText1.get();
                }
        }
    }
    // Views are written only after all reads, using the same masks, so each view changes only when
    // its source did.
    if ((dirtyFlags & 0x61L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView, viewModelBgDrawableAndroidResourceColorViewModelBgDrawableGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2View, viewModelText2Get);
    }
    // The layout manager is set only on a full rebind, which is once from the constructor and
    // again on each later invalidateAll.
    if ((dirtyFlags & 0x40L) != 0) {

        com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt.setLayoutManager(this.recyclerView, com.evvotia.cheftalk.activity.qb.extension.LayoutManagers.verticalLinear());
    }
    if ((dirtyFlags & 0x68L) != 0) {

        // The nulls leave the adapter, item ids, view holder factory and differ config unset in
        // this call.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelRvItems), (androidx.databinding.ObservableList<java.lang.Object>) viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<java.lang.Object>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<java.lang.Object>) null);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        // view1's background comes from statusDrawable, not bgDrawable.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.view1, viewModelBgDrawableAndroidResourceColorViewModelStatusDrawableGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // view2 shows text1, while text2 goes to text2View above.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.view2, viewModelText1Get);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.bgDrawable
      flag 1 (0x2L): viewModel.statusDrawable
      flag 2 (0x4L): viewModel.text2
      flag 3 (0x8L): viewModel.items
      flag 4 (0x10L): viewModel.text1
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): full rebind
  flag mapping end*/
}
