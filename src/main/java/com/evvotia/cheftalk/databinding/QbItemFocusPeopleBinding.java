/*
 * Declares the typed binding for the qb_item_focus_people layout: eight views named view1 to view8
 * and a bindable RecommendUserBoModel. The subclass fills them from slots 1 to 8 of its view
 * array, so the constructor's parameter order must match those slots. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * Object-component twins, which call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.RecommendUserBoModel;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbItemFocusPeopleBinding extends ViewDataBinding {
  /**
   * The subclass loads the model's image URI into this view.
   */
  @NonNull
  public final RoundishImageView view1;

  /**
   * The subclass gives this view a stroke gradient background once per invalidateAll.
   */
  @NonNull
  public final View view2;

  /**
   * The subclass loads the model's avatar URI into this view.
   */
  @NonNull
  public final RoundishImageView view3;

  /**
   * The subclass shows the model's nickname here.
   */
  @NonNull
  public final AppCompatTextView view4;

  /**
   * The subclass shows the model's title here.
   */
  @NonNull
  public final TextView view5;

  /**
   * This view is the click target that calls the model's onClick, and it also gets a one-time
   * background.
   */
  @NonNull
  public final View view6;

  /**
   * The subclass sets this view to GONE when follow is 1 and to VISIBLE otherwise.
   */
  @NonNull
  public final AppCompatImageView view7;

  /**
   * The subclass sets this label's text and color from the follow state.
   */
  @NonNull
  public final TextView view8;

  /**
   * Stays null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected RecommendUserBoModel mViewModel;

  protected QbItemFocusPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundishImageView view1, View view2, RoundishImageView view3, AppCompatTextView view4,
      TextView view5, View view6, AppCompatImageView view7, TextView view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * The subclass sets a flag here, so a new model rebinds the images, the texts and the follow
   * state.
   */
  public abstract void setViewModel(@Nullable RecommendUserBoModel viewModel);

  @Nullable
  public RecommendUserBoModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbItemFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QbItemFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; the binding still wraps the inflated
    // layout.
    return ViewDataBinding.<QbItemFocusPeopleBinding>inflateInternal(inflater, R.layout.qb_item_focus_people, root, attachToRoot, component);
  }

  @NonNull
  public static QbItemFocusPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QbItemFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return ViewDataBinding.<QbItemFocusPeopleBinding>inflateInternal(inflater, R.layout.qb_item_focus_people, null, false, component);
  }

  public static QbItemFocusPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static QbItemFocusPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a qb_item_focus_people layout.
    return (QbItemFocusPeopleBinding)bind(component, view, R.layout.qb_item_focus_people);
  }
}
