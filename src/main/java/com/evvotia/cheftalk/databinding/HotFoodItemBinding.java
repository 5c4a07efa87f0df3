/*
 * Declares the view references and the ItemHotFood model slot for the hot_food_item layout, plus
 * static entry points that inflate that layout or attach to an existing view. The inflate and bind
 * overloads without a component argument fetch the default data binding component and delegate to
 * the deprecated overloads that take one. The concrete binding class supplies setViewModel and the
 * rebinding logic; this type only stores what it is given.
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
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.ItemHotFood;

public abstract class HotFoodItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStyleList;

  @NonNull
  public final TextView styleLabel;

  @NonNull
  public final TextView styleTitle;

  @NonNull
  public final TextView tvViewAllList;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for this binding.
   */
  protected HotFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStyleList, TextView styleLabel, TextView styleTitle,
      TextView tvViewAllList, View vLeft, View vRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStyleList = clStyleList;
    this.styleLabel = styleLabel;
    this.styleTitle = styleTitle;
    this.tvViewAllList = tvViewAllList;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  public abstract void setViewModel(@Nullable ItemHotFood viewModel);

  @Nullable
  public ItemHotFood getViewModel() {
    return mViewModel;
  }

  /**
   * Marked bindable so property-change listeners can be told when the model is replaced, under the
   * id the subclass passes to notifyPropertyChanged.
   */
  @Bindable
  @Nullable
  protected ItemHotFood mViewModel;

  @NonNull
  public static HotFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotFoodItemBinding>inflateInternal(inflater, R.layout.hot_food_item, root, attachToRoot, component);
  }

  @NonNull
  public static HotFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // view in a container.
    return ViewDataBinding.<HotFoodItemBinding>inflateInternal(inflater, R.layout.hot_food_item, null, false, component);
  }

  public static HotFoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotFoodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from hot_food_item and casts the result to this type.
    return (HotFoodItemBinding)bind(component, view, R.layout.hot_food_item);
  }
}
