/*
 * Gives typed access to the qb_re_new_company_activity layout. Its headers, back buttons, scroll
 * view, two RecyclerViews and labels are exposed as fields alongside the bound
 * ReNewCompanyViewModel. Static inflate overloads build the layout, and bind overloads attach to a
 * view already built from it. Overloads without a component use DataBindingUtil's default one. A
 * concrete subclass supplies setViewModel and keeps the views in step with the model.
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
import com.evvotia.cheftalk.activity.qb.module.demo.renew.ReNewCompanyViewModel;

public abstract class QbReNewCompanyActivityBinding extends ViewDataBinding {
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

  /**
   * In the subclass this field is filled from slot 0 of the view array, which is the layout's root
   * view.
   */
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
   * Kept here so getViewModel can return it; the only writer in the shown code is setViewModel in
   * the subclass.
   */
  @Bindable
  protected ReNewCompanyViewModel mViewModel;

  /**
   * Each argument is stored unchanged. The subclass decides which slot of its view array feeds
   * each parameter, so any change to the parameter order must be matched there.
   */
  protected QbReNewCompanyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout head, ConstraintLayout head1, ConstraintLayout head2,
      ImageButton head2Back, View headBg, ImageButton ibLeft, ImageButton ibLeft1,
      RecyclerView recyclerView, ConstraintLayout rootView, NestedScrollView scrollView,
      TextView tvTitleName1, RecyclerView uploadImg, TextView uploadImgTv, TextView view1,
      View view10, TextView view11, TextView view13, TextView view2, View view3, TextView view4,
      TextView view7) {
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
   * The subclass stores the model, sets its dirty bit and requests a rebind, so writing mViewModel
   * directly would not refresh the screen.
   */
  public abstract void setViewModel(@Nullable ReNewCompanyViewModel viewModel);

  @Nullable
  public ReNewCompanyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbReNewCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbReNewCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout params and the
    // view is not added to it.
    return ViewDataBinding.<QbReNewCompanyActivityBinding>inflateInternal(inflater, R.layout.qb_re_new_company_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QbReNewCompanyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbReNewCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no container layout params and stays unattached.
    return ViewDataBinding.<QbReNewCompanyActivityBinding>inflateInternal(inflater, R.layout.qb_re_new_company_activity, null, false, component);
  }

  public static QbReNewCompanyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbReNewCompanyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pair the view with this binding type, and the cast assumes
    // the view was built from qb_re_new_company_activity.
    return (QbReNewCompanyActivityBinding)bind(component, view, R.layout.qb_re_new_company_activity);
  }
}
