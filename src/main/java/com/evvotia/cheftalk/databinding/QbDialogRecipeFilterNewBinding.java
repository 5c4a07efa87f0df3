/*
 * Holds the typed binding for the recipe filter dialog layout. It exposes the confirm and reset
 * buttons, the close icon, the root ConstraintLayout, a TextView and the RecyclerView, plus a
 * bindable NewRecipeFilterDialog model. The static inflate and bind factories all target
 * qb_dialog_recipe_filter_new. Once a model is set through the subclass, the model's item list and
 * item bindings drive the RecyclerView.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.dialog.NewRecipeFilterDialog;

public abstract class QbDialogRecipeFilterNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final TextView view1;

  @NonNull
  public final RecyclerView view2;

  /**
   * Written only by the subclass's setViewModel and read back through getViewModel. It is null
   * until a model is set.
   */
  @Bindable
  protected NewRecipeFilterDialog mViewModel;

  /**
   * Each view field is final and set once here, so it always refers to the view found when the
   * layout was inflated or bound.
   */
  protected QbDialogRecipeFilterNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, TextView btnReset, ImageView closeIv,
      ConstraintLayout view, TextView view1, RecyclerView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.closeIv = closeIv;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable NewRecipeFilterDialog viewModel);

  @Nullable
  public NewRecipeFilterDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbDialogRecipeFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbDialogRecipeFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbDialogRecipeFilterNewBinding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_new, root, attachToRoot, component);
  }

  @NonNull
  public static QbDialogRecipeFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbDialogRecipeFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and its XML layout
    // parameters are not resolved.
    return ViewDataBinding.<QbDialogRecipeFilterNewBinding>inflateInternal(inflater, R.layout.qb_dialog_recipe_filter_new, null, false, component);
  }

  public static QbDialogRecipeFilterNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbDialogRecipeFilterNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from qb_dialog_recipe_filter_new. The base ViewDataBinding result is cast
    // to this type.
    return (QbDialogRecipeFilterNewBinding)bind(component, view, R.layout.qb_dialog_recipe_filter_new);
  }
}
