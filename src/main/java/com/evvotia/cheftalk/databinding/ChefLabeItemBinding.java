/*
 * Binds the chef_labe_item layout to a RecipeChefLableItemModel and exposes its text views and the
 * AppCompatImageView as final fields. The view model is kept in a @Bindable field. The concrete
 * subclass writes it through setViewModel and turns its strings into text. Static factories
 * inflate or bind the layout with the default or a given component.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeChefLableItemModel;

public abstract class ChefLabeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView reference;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView view1;

  /**
   * Holds the last model given to setViewModel. It stays null until one is set.
   */
  @Bindable
  protected RecipeChefLableItemModel mViewModel;

  /**
   * The view arguments are supplied by the subclass in this exact order: reference, tvContent,
   * tvTitle, view1.
   */
  protected ChefLabeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reference, TextView tvContent, TextView tvTitle, AppCompatImageView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reference = reference;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null leaves the text views
   * empty on the next rebind.
   */
  public abstract void setViewModel(@Nullable RecipeChefLableItemModel viewModel);

  /**
   * Returns the stored model, or null if none has been set.
   */
  @Nullable
  public RecipeChefLableItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChefLabeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChefLabeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the chef_labe_item resource id.
    return ViewDataBinding.<ChefLabeItemBinding>inflateInternal(inflater, R.layout.chef_labe_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChefLabeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChefLabeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChefLabeItemBinding>inflateInternal(inflater, R.layout.chef_labe_item, null, false, component);
  }

  /**
   * For a view already inflated from chef_labe_item, using the default component.
   */
  public static ChefLabeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChefLabeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.chef_labe_item.
    return (ChefLabeItemBinding)bind(component, view, R.layout.chef_labe_item);
  }
}
