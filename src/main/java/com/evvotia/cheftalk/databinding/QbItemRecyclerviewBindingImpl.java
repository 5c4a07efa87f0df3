/*
 * Binds one RecyclerView, the layout's root, to an ItemRecyclerViewModel. The view model's
 * properties set the background color, layout manager, item decoration and margins, and they
 * supply a binding adapter that is fed from an observable list. Changes are recorded as bits in
 * mDirtyFlags under a lock, and requestRebind later runs executeBindings, which clears the flags
 * and applies only the groups they name. Bit 0x1 means the observed list changed, 0x2 means a new
 * view model and 0x4 means a full invalidation. The list is watched through local field 0, so any
 * change to it reaches onFieldChange and re-runs only the adapter step.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.extension.BindingFunction;
import com.evvotia.cheftalk.activity.qb.view.global.ItemRecyclerViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class QbItemRecyclerviewBindingImpl extends QbItemRecyclerviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RecyclerView mboundView0;

  /**
   * Every bit starts set, and the constructor's invalidateAll narrows this to 0x4 before the first
   * bind.
   */
  private long mDirtyFlags = -1L;

  public QbItemRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private QbItemRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The one local field slot, index 0, holds the view model's observable list.
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (RecyclerView) bindings[0];
    // Clearing the tag drops the layout marker that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so it replaces any pending bits. 0x4 falls inside both the
      // 0x6 and 0x7 masks, so every property is reapplied.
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
    // 1 is the BR id of viewModel
    if (1 == variableId) {
      setViewModel((ItemRecyclerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable ItemRecyclerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings reread every view model property, and
      // notifyPropertyChanged(1) reports the viewModel property to observers.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRvObservableList((ObservableArrayList<Object>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRvObservableList(ObservableArrayList<Object> ViewModelRvObservableList, int fieldId) {
    // 0 is the BR id for any property change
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
      // The flags are copied and cleared inside the lock, so changes that arrive while binding
      // runs set fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemRecyclerViewModel viewModel = mViewModel;
    int viewModelTopMargin = 0;
    int viewModelBottomMargin = 0;
    int colorViewModelBackgroundColor = 0;
    ObservableArrayList viewModelRvObservableList = null;
    BindingFunction<RecyclerView, RecyclerView.LayoutManager> viewModelLayoutManager = null;
    RecyclerView.ItemDecoration viewModelItemDecoration = null;
    int viewModelRightMargin = 0;
    OnItemBindClass<Object> viewModelRvItems = null;
    int viewModelLeftMargin = 0;
    BindingRecyclerViewAdapter viewModelAdapter = null;

    // 0x7 covers any dirty bit. The adapter, list and item bindings are read on every pass, so a
    // list-only change (0x1) still has the values it needs.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.adapter
          viewModelAdapter = viewModel.getAdapter();
          // read viewModel.rvObservableList
          viewModelRvObservableList = viewModel.getRvObservableList();
          // read viewModel.rvItems
          viewModelRvItems = viewModel.getRvItems();
        }
        // This moves the observer for local field 0 onto the current list. A null list, as when
        // viewModel is null, leaves nothing observed.
        updateRegistration(0, viewModelRvObservableList);


        // A list-only change skips this block, since 0x1 & 0x6 is 0, and the layout manager,
        // decoration, margins and color keep their previous values.
        if ((dirtyFlags & 0x6L) != 0) {

              if (viewModel != null) {
                // read viewModel.layoutManager
                viewModelLayoutManager = viewModel.getLayoutManager();
                // read viewModel.bottomMargin
                viewModelBottomMargin = viewModel.getBottomMargin();
                // read viewModel.leftMargin
                viewModelLeftMargin = viewModel.getLeftMargin();
                // read viewModel.rightMargin
                viewModelRightMargin = viewModel.getRightMargin();
                // read viewModel.itemDecoration
                viewModelItemDecoration = viewModel.getItemDecoration();
                // read viewModel.topMargin
                viewModelTopMargin = viewModel.getTopMargin();
                // read viewModel.backgroundColor
                colorViewModelBackgroundColor = viewModel.getBackgroundColor();
              }

            // The view model supplies a color resource id rather than a color, and this resolves
            // it to a packed color from the root's context.
            colorViewModelBackgroundColor = ContextCompat.getColor(getRoot().getContext(), colorViewModelBackgroundColor);
        }
    }
    // This uses the same 0x6 test as the read step, so these setters never receive the zero
    // defaults left by a list-only pass.
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorViewModelBackgroundColor));
        DataBindingAttributeKt.setLayoutManager(this.mboundView0, viewModelLayoutManager);
        DataBindingAttributeKt.setItemDecoration(this.mboundView0, viewModelItemDecoration);
        DataBindingAttributeKt.viewMarginDimen(this.mboundView0, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // The item binding, list and adapter are passed together whenever any bit is set. Item ids,
      // the view holder factory and the async differ config are left null.
      BindingRecyclerViewAdapters.setAdapter(this.mboundView0, BindingCollectionAdapters.toItemBinding(viewModelRvItems), viewModelRvObservableList, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (AsyncDifferConfig)null);
    }
  }
}
