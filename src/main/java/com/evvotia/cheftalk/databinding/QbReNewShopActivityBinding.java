/*
 * Wraps the views of the `qb_re_new_shop_activity` layout and holds a `ReNewShopViewModel`: header
 * bars, back buttons, a scroll view, two lists and several text views. Each static `inflate` or
 * `bind` overload ends in `ViewDataBinding.inflateInternal` or `bind` with that one layout id. The
 * overloads without a component argument pass `DataBindingUtil.getDefaultComponent()`. The
 * subclass fills the view fields and supplies the binding logic, so callers first obtain an
 * instance through one of these factories and then call `setViewModel`.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.shop.ReNewShopViewModel;

public abstract class QbReNewShopActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ConstraintLayout head1;

  @NonNull
  public final ConstraintLayout head2;

  @NonNull
  public final ImageButton head2Back;

  @NonNull
  public final View headBg;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final ImageButton ibLeft1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitleName1;

  @NonNull
  public final RecyclerView uploadImg;

  @NonNull
  public final TextView uploadImgTv;

  @NonNull
  public final TextView view1;

  @NonNull
  public final View view10;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view13;

  @NonNull
  public final TextView view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView view7;

  /**
   * Written only through the subclass's `setViewModel`; `getViewModel` returns this field as it
   * is, so it stays null until a model is set.
   */
  @Bindable
  protected ReNewShopViewModel mViewModel;

  /**
   * `_localFieldCount` tells the base class how many observable slots the subclass will register.
   * The view arguments arrive in this exact order from the subclass's mapped bindings array, so
   * reordering either side swaps views silently.
   */
  protected QbReNewShopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout head, ConstraintLayout head1, ConstraintLayout head2, ImageButton head2Back,
      View headBg, ImageButton ibLeft, ImageButton ibLeft1, RecyclerView recyclerView,
      ConstraintLayout rootView, NestedScrollView scrollView, TextView tvTitleName1,
      RecyclerView uploadImg, TextView uploadImgTv, TextView view1, View view10, TextView view11,
      TextView view13, TextView view2, View view3, TextView view4, TextView view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.head1 = head1;
    this.head2 = head2;
    this.head2Back = head2Back;
    this.headBg = headBg;
    this.ibLeft = ibLeft;
    this.ibLeft1 = ibLeft1;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvTitleName1 = tvTitleName1;
    this.uploadImg = uploadImg;
    this.uploadImgTv = uploadImgTv;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view13 = view13;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view7 = view7;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind instead of updating
   * views inline.
   */
  public abstract void setViewModel(@Nullable ReNewShopViewModel viewModel);

  @Nullable
  public ReNewShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbReNewShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, so custom binding adapters registered there still
    // apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbReNewShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds because the layout id fixes which binding class `inflateInternal` builds. If
    // `attachToParent` is false, `parent` only supplies layout params and the root is returned
    // unattached.
    return (QbReNewShopActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_re_new_shop_activity, parent, attachToParent, component);
  }

  @NonNull
  public static QbReNewShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbReNewShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view is inflated standalone and never attached.
    return (QbReNewShopActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.qb_re_new_shop_activity, null, false, component);
  }

  public static QbReNewShopActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbReNewShopActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this same layout; binding a view from another layout yields
    // a different binding class, and the cast fails.
    return (QbReNewShopActivityBinding)bind(component, view, R.layout.qb_re_new_shop_activity);
  }
}
