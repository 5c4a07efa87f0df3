/*
 * Holds typed references to the views of the demo_grey_activity layout together with a
 * NewDemoGreyViewModel, and exposes the inflate and bind entry points that create it. Both entry
 * points go through ViewDataBinding, which builds the concrete subclass for
 * R.layout.demo_grey_activity and hands the views it finds to the protected constructor. The view
 * fields are final once constructed, while the view model sits in a @Bindable field that changes
 * only through the subclass's setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.grey.NewDemoGreyViewModel;

public abstract class DemoGreyActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigPhone;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final ConstraintLayout dialog;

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
  public final AppCompatTextView kefu;

  @NonNull
  public final View phoneBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitleName1;

  @NonNull
  public final RecyclerView uploadImg;

  @NonNull
  public final TextView view1;

  @NonNull
  public final View view10;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view13;

  @NonNull
  public final TextView view14;

  @NonNull
  public final AppCompatImageView view15;

  @NonNull
  public final TextView view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView view4;

  @NonNull
  public final View viewDialogBg;

  @Bindable
  protected NewDemoGreyViewModel mViewModel;

  /**
   * The concrete subclass passes the located views in this exact order, so the parameter list and
   * that call must change together; _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected DemoGreyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bigPhone, AppCompatTextView cancel, ConstraintLayout dialog, ConstraintLayout head,
      ConstraintLayout head1, ConstraintLayout head2, ImageButton head2Back, View headBg,
      ImageButton ibLeft, ImageButton ibLeft1, AppCompatTextView kefu, View phoneBg,
      RecyclerView recyclerView, ConstraintLayout rootView, NestedScrollView scrollView,
      TextView title, TextView tvTitleName1, RecyclerView uploadImg, TextView view1, View view10,
      TextView view11, TextView view13, TextView view14, AppCompatImageView view15, TextView view2,
      View view3, TextView view4, View viewDialogBg) {
    // The base constructor must run before the fields are filled, because it records the component
    // and root that the binding machinery relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.bigPhone = bigPhone;
    this.cancel = cancel;
    this.dialog = dialog;
    this.head = head;
    this.head1 = head1;
    this.head2 = head2;
    this.head2Back = head2Back;
    this.headBg = headBg;
    this.ibLeft = ibLeft;
    this.ibLeft1 = ibLeft1;
    this.kefu = kefu;
    this.phoneBg = phoneBg;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.title = title;
    this.tvTitleName1 = tvTitleName1;
    this.uploadImg = uploadImg;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewDialogBg = viewDialogBg;
  }

  /**
   * Abstract here; the concrete subclass decides how the model is stored and when the views are
   * refreshed, and a null argument is allowed.
   */
  public abstract void setViewModel(@Nullable NewDemoGreyViewModel viewModel);

  /**
   * Returns the stored model, or null if none has been set yet.
   */
  @Nullable
  public NewDemoGreyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered. With
   * attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DemoGreyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoGreyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.demo_grey_activity and builds the binding from the
    // resulting views in one step.
    return ViewDataBinding.<DemoGreyActivityBinding>inflateInternal(inflater, R.layout.demo_grey_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DemoGreyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, delegating to the overload below with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoGreyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must attach getRoot() itself.
    return ViewDataBinding.<DemoGreyActivityBinding>inflateInternal(inflater, R.layout.demo_grey_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from demo_grey_activity, using the default component.
   */
  public static DemoGreyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DemoGreyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to ViewDataBinding.bind selects the binding class, so the cast to
    // DemoGreyActivityBinding matches what is created.
    return (DemoGreyActivityBinding)bind(component, view, R.layout.demo_grey_activity);
  }
}
