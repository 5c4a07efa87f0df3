/*
 * Abstract binding type for the qb_item_recipe_detail_title layout: it holds the viewModel
 * reference and offers static factories, while the concrete subclass decides how the model reaches
 * the views. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and both bind overloads go through ViewDataBinding.bind with the same id. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(), so most callers use the short
 * forms.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailTitleItemModel;

/**
 * Binding for qb_item_recipe_detail_title, bound to a RecipeDetailTitleItemModel: one recipe title
 * of the suspended title bar, styled by its check flag and passed to its onClick when tapped.
 */
public abstract class QbItemRecipeDetailTitleBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, and null until the first call, so getViewModel
   * can return null.
   */
  @Bindable
  protected RecipeDetailTitleItemModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches; the Impl passes 1, for the
   * model's check.
   */
  protected QbItemRecipeDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RecipeDetailTitleItemModel viewModel);

  @Nullable
  public RecipeDetailTitleItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemRecipeDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemRecipeDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view to a parent itself.
    return ViewDataBinding.<QbItemRecipeDetailTitleBinding>inflateInternal(inflater, R.layout.qb_item_recipe_detail_title, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemRecipeDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbItemRecipeDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // never attached.
    return ViewDataBinding.<QbItemRecipeDetailTitleBinding>inflateInternal(inflater, R.layout.qb_item_recipe_detail_title, null, false, component);
  }

  public static QbItemRecipeDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbItemRecipeDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a qb_item_recipe_detail_title inflation, or the cast to this
    // type can fail.
    return (QbItemRecipeDetailTitleBinding)bind(component, view, R.layout.qb_item_recipe_detail_title);
  }
}
