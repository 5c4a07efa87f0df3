/*
 * Applies an ItemSpaceModel to a single plain View through helpers in DataBindingAttributeKt. The
 * model sets per-side corner rounding with a fill color, per-side margins, and the width and
 * height. Nothing in the model is observed, so the view updates only when setViewModel or
 * invalidateAll marks mDirtyFlags and a rebind runs executeBindings. Bit 0x1 stands for a new view
 * model and 0x2 for full invalidation, and either bit reapplies all eleven values together.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.activity.qb.DataBindingAttributeKt;
import com.evvotia.cheftalk.activity.qb.view.global.ItemSpaceModel;

public class QbItemSpaceBindingImpl extends QbItemSpaceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final View mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public QbItemSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is mapped: the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private QbItemSpaceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With no local fields, onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so earlier pending bits are replaced; 0x2 alone still passes
      // the 0x3 test.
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
    // 1 is the BR id of viewModel
    if (1 == variableId) {
      setViewModel((ItemSpaceModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable ItemSpaceModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 makes the next pass reread every model value, and notifyPropertyChanged(1) reports
      // the viewModel property to observers.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change during binding sets new bits
      // for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelBottomMargin = 0;
    int viewModelRightRound = 0;
    int viewModelHeight = 0;
    int viewModelTopRound = 0;
    int viewModelLeftMargin = 0;
    int viewModelRightMargin = 0;
    int viewModelWidth = 0;
    int viewModelLeftRound = 0;
    int viewModelTopMargin = 0;
    int viewModelRoundColor = 0;
    int viewModelBottomRound = 0;
    ItemSpaceModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model every value stays 0, and those zeros are still passed to the
        // helpers below.
        if (viewModel != null) {
          // read viewModel.bottomMargin
          viewModelBottomMargin = viewModel.getBottomMargin();
          // read viewModel.rightRound
          viewModelRightRound = viewModel.getRightRound();
          // read viewModel.height
          viewModelHeight = viewModel.getHeight();
          // read viewModel.topRound
          viewModelTopRound = viewModel.getTopRound();
          // read viewModel.leftMargin
          viewModelLeftMargin = viewModel.getLeftMargin();
          // read viewModel.rightMargin
          viewModelRightMargin = viewModel.getRightMargin();
          // read viewModel.width
          viewModelWidth = viewModel.getWidth();
          // read viewModel.leftRound
          viewModelLeftRound = viewModel.getLeftRound();
          // read viewModel.topMargin
          viewModelTopMargin = viewModel.getTopMargin();
          // read viewModel.roundColor
          viewModelRoundColor = viewModel.getRoundColor();
          // read viewModel.bottomRound
          viewModelBottomRound = viewModel.getBottomRound();
        }
    }
    // This uses the same 0x3 mask as the read step, so the helpers receive either the values read
    // in this pass or the zero defaults.
    if ((dirtyFlags & 0x3L) != 0) {

        // Rounding is applied before margins and size. The round and margin helpers take their
        // values in left, top, right, bottom order, and ltrbRound takes the round color last.
        DataBindingAttributeKt.ltrbRound(this.mboundView0, viewModelLeftRound, viewModelTopRound, viewModelRightRound, viewModelBottomRound, viewModelRoundColor);
        DataBindingAttributeKt.viewMarginDimen(this.mboundView0, viewModelLeftMargin, viewModelTopMargin, viewModelRightMargin, viewModelBottomMargin);
        DataBindingAttributeKt.viewWidthHeight(this.mboundView0, viewModelWidth, viewModelHeight);
    }
  }
}
