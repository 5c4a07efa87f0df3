/*
 * Abstract binding for the qb_dialog_recipe_filter_item2 layout. It exposes the layout's single
 * title TextView and holds a NewRecipeFilterDialogItem2Model for the subclass to bind. Every
 * static inflate and bind overload goes through ViewDataBinding with that layout id, and the
 * shorter ones use DataBindingUtil's default component.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialogItem2Model;

public abstract class QbDialogRecipeFilterItem2Binding extends ViewDataBinding {
  /**
   * Shows the model's title once the bindings run.
   */
  @NonNull
  public final TextView tvFilterTitle;

  /**
   * Written by setViewModel in the subclass and read back by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected NewRecipeFilterDialogItem2Model mViewModel;

  /**
   * tvFilterTitle is the view the subclass takes from bindings[1].
   */
  protected QbDialogRecipeFilterItem2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFilterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilterTitle = tvFilterTitle;
  }

  public abstract void setViewModel(
      @Nullable NewRecipeFilterDialogItem2Model viewModel);

  @Nullable
  public NewRecipeFilterDialogItem2Model getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbDialogRecipeFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDialogRecipeFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbDialogRecipeFilterItem2Binding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_item2, root, attachToRoot, component);
  }

  @NonNull
  public static QbDialogRecipeFilterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDialogRecipeFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<QbDialogRecipeFilterItem2Binding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_item2, null, false, component);
  }

  public static QbDialogRecipeFilterItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDialogRecipeFilterItem2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from qb_dialog_recipe_filter_item2.
    return (QbDialogRecipeFilterItem2Binding)bind(component, view, R.layout.qb_dialog_recipe_filter_item2);
  }
}
