/*
 * Connects an ItemSearchModel to the search item: the hint becomes the TextView's text, the text
 * color resource tints it, and a click on the RelativeLayout forwards to the model's onClick
 * function. mDirtyFlags uses 0x1 for a new view model and 0x2 for full invalidation.
 * executeBindings applies the text and color on either bit but sets the click listener only on
 * full invalidation, since that listener object never changes. Clicks come back through
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package com.evvotia.cheftalk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvotia.cheftalk.activity.qb.module.ItemSearchModel;
import com.evvotia.cheftalk.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class QbItemSearchBindingImpl extends QbItemSearchBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final TextView mboundView1;
  /**
   * The constructor creates this once, with this binding as listener and source id 1. It holds no
   * view model, so it stays valid across setViewModel calls.
   */
  @Nullable
  private final View.OnClickListener mCallback58;

  private long mDirtyFlags = -1L;

  public QbItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: index 0 is the root RelativeLayout and index 1 is the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private QbItemSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields, so nothing in the model is observed and onFieldChange never
    // marks anything dirty.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        );
    this.itemSearch.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    mCallback58 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Pending bits are replaced with 0x2, which passes both the 0x2 and 0x3 tests, so the
      // listener, text and color are all applied.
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
      setViewModel((ItemSearchModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable ItemSearchModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 reapplies the hint and text color on the next pass, and notifyPropertyChanged(1)
      // reports the viewModel property to observers.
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
      // The flags are copied and cleared under the lock, so an update during binding leaves new
      // bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelHint = null;
    int colorViewModelTextColor = 0;
    ItemSearchModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.hint
          viewModelHint = viewModel.getHint();
          // read viewModel.textColor
          colorViewModelTextColor = viewModel.getTextColor();
        }

        // The model's color resource id is resolved to a color value from the root's context.
        colorViewModelTextColor = ContextCompat.getColor(getRoot().getContext(), colorViewModelTextColor);
    }
    // Only full invalidation sets the listener, so a later setViewModel (0x1) leaves the existing
    // one in place.
    if ((dirtyFlags & 0x2L) != 0) {

      this.itemSearch.setOnClickListener(mCallback58);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, viewModelHint);
      this.mboundView1.setTextColor(colorViewModelTextColor);
    }
  }

  /**
   * sourceId is not read. If the view model or its onClick is null the click does nothing;
   * otherwise onClick receives the model and the clicked view.
   */
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ItemSearchModel viewModel = mViewModel;
    // viewModel.getOnClick()
    Function2<Object, View, Unit> viewModelOnClick = null;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModelOnClick = viewModel.getOnClick();

        boolean viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
        if (viewModelOnClickJavaLangObjectNull) {

            viewModelOnClick.invoke(viewModel, callbackArg_0);
        }
    }
  }
}
