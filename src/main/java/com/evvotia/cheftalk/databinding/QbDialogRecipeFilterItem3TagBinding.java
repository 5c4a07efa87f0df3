/*
 * Holds the typed binding for the filter tag item layout: the ImageView, LinearLayout and TextView
 * found in that layout, plus a bindable NewRecipeItemTag<Object> model. Callers get an instance
 * through the static inflate or bind factories, which all resolve the same
 * qb_dialog_recipe_filter_item3_tag layout. They then call setViewModel so the concrete subclass
 * can push the model's values into the three views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.dialog.NewRecipeItemTag;

public abstract class QbDialogRecipeFilterItem3TagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilterName;

  @NonNull
  public final LinearLayout llFilterName;

  @NonNull
  public final TextView tvFilterName;

  /**
   * Protected so that only the subclass's setViewModel writes it. getViewModel returns the last
   * model set, or null before any.
   */
  @Bindable
  protected NewRecipeItemTag<Object> mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register
   * listeners on. The three view fields are final and bound once here.
   */
  protected QbDialogRecipeFilterItem3TagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFilterName, LinearLayout llFilterName,
      TextView tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilterName = ivFilterName;
    this.llFilterName = llFilterName;
    this.tvFilterName = tvFilterName;
  }

  public abstract void setViewModel(@Nullable NewRecipeItemTag<Object> viewModel);

  @Nullable
  public NewRecipeItemTag<Object> getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbDialogRecipeFilterItem3TagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbDialogRecipeFilterItem3TagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbDialogRecipeFilterItem3TagBinding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_item3_tag, root, attachToRoot, component);
  }

  @NonNull
  public static QbDialogRecipeFilterItem3TagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbDialogRecipeFilterItem3TagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<QbDialogRecipeFilterItem3TagBinding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_item3_tag, null, false, component);
  }

  public static QbDialogRecipeFilterItem3TagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbDialogRecipeFilterItem3TagBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view already inflated from qb_dialog_recipe_filter_item3_tag. The base bind result
    // is cast to this type.
    return (QbDialogRecipeFilterItem3TagBinding)bind(component, view, R.layout.qb_dialog_recipe_filter_item3_tag);
  }
}
