/*
 * Holds the four view references and the ItemHotFoodChild model slot for the hot_food_item_child
 * layout, with static helpers to inflate that layout or bind to a view already inflated from it.
 * Overloads without a component look up the default data binding component and hand it to the
 * deprecated overloads. Those call the base class's inflateInternal or bind with
 * R.layout.hot_food_item_child. The model is only stored here; a concrete subclass implements
 * setViewModel and pushes values into the views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFoodChild;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class HotFoodItemChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMenuLayout;

  /**
   * Typed as the project's RoundishImageView rather than a plain ImageView, so the subclass must
   * supply a view of that type in this position.
   */
  @NonNull
  public final RoundishImageView rvImg;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  protected HotFoodItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMenuLayout, RoundishImageView rvImg, TextView tvPosition,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMenuLayout = clMenuLayout;
    this.rvImg = rvImg;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ItemHotFoodChild viewModel);

  @Nullable
  public ItemHotFoodChild getViewModel() {
    // Returns whatever setViewModel last stored, or null before any model is set.
    return mViewModel;
  }

  @Bindable
  @Nullable
  protected ItemHotFoodChild mViewModel;

  @NonNull
  public static HotFoodItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFoodItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotFoodItemChildBinding>inflateInternal(inflater, R.layout.hot_food_item_child, root, attachToRoot, component);
  }

  @NonNull
  public static HotFoodItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFoodItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HotFoodItemChildBinding>inflateInternal(inflater, R.layout.hot_food_item_child, null, false, component);
  }

  /**
   * No inflation happens here; an already-inflated view of this layout is wrapped instead.
   */
  public static HotFoodItemChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotFoodItemChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotFoodItemChildBinding)bind(component, view, R.layout.hot_food_item_child);
  }
}
