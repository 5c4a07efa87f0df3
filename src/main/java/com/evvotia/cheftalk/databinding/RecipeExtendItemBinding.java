/*
 * Declares the typed handle for the recipe_extend_item layout: a rounded image view and a title
 * text, the RecipeExtendItemModel they show, and static factories that inflate or bind that
 * layout. A subclass implements setViewModel; each factory reaches inflateInternal or bind with
 * the same layout id, and the overloads without a component use the default one from
 * DataBindingUtil.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeExtendItemModel;

public abstract class RecipeExtendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView roundishImageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel and announced through notifyPropertyChanged; may be
   * null.
   */
  @Bindable
  protected RecipeExtendItemModel mViewModel;

  /**
   * The two views come in the order the subclass casts its slots 1 and 2.
   */
  protected RecipeExtendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView roundishImageView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundishImageView = roundishImageView;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable RecipeExtendItemModel viewModel);

  @Nullable
  public RecipeExtendItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipeExtendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeExtendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<RecipeExtendItemBinding>inflateInternal(inflater, R.layout.recipe_extend_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeExtendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeExtendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecipeExtendItemBinding>inflateInternal(inflater, R.layout.recipe_extend_item, null, false, component);
  }

  public static RecipeExtendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeExtendItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated instead of creating one.
    return (RecipeExtendItemBinding)bind(component, view, R.layout.recipe_extend_item);
  }
}
