/*
 * Abstract binding for the qb_dialog_recipe_filter_item1 layout. It exposes the layout's title and
 * remark TextViews and holds a NewRecipeFilterDialogItem1Model that the subclass binds. The static
 * inflate and bind overloads all resolve through ViewDataBinding with that layout id, and the
 * shorter ones fill in DataBindingUtil's default component.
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
import com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialogItem1Model;

public abstract class QbDialogRecipeFilterItem1Binding extends ViewDataBinding {
  /**
   * Shows the model's subTitle, as written by the subclass's executeBindings.
   */
  @NonNull
  public final TextView tvFilterRemark;

  /**
   * Shows the model's title.
   */
  @NonNull
  public final TextView tvFilterTitle;

  @Bindable
  protected NewRecipeFilterDialogItem1Model mViewModel;

  /**
   * The views arrive already found by the subclass's mapBindings call, with remark before title.
   */
  protected QbDialogRecipeFilterItem1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFilterRemark, TextView tvFilterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilterRemark = tvFilterRemark;
    this.tvFilterTitle = tvFilterTitle;
  }

  public abstract void setViewModel(
      @Nullable NewRecipeFilterDialogItem1Model viewModel);

  @Nullable
  public NewRecipeFilterDialogItem1Model getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbDialogRecipeFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDialogRecipeFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbDialogRecipeFilterItem1Binding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_item1, root, attachToRoot, component);
  }

  @NonNull
  public static QbDialogRecipeFilterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDialogRecipeFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<QbDialogRecipeFilterItem1Binding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_item1, null, false, component);
  }

  public static QbDialogRecipeFilterItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static QbDialogRecipeFilterItem1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of a qb_dialog_recipe_filter_item1 layout.
    return (QbDialogRecipeFilterItem1Binding)bind(component, view, R.layout.qb_dialog_recipe_filter_item1);
  }
}
