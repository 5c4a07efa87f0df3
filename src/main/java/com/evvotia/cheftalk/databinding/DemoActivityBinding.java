/*
 * Holds a typed reference to every view in the demo_activity layout together with a DemoViewModel,
 * and offers the static entry points that produce an instance. Callers either inflate the layout
 * through an inflate overload or wrap an already inflated hierarchy through bind. Both routes go
 * through ViewDataBinding, which builds the concrete subclass and passes the views it finds into
 * the protected constructor. The view fields are final and set once there, while the view model
 * sits in a @Bindable field that stays null until setViewModel is called on the concrete subclass.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import com.evvotia.cheftalk.activity.qb.module.demo.DemoViewModel;
import com.evvotia.cheftalk.view.AspectRatioImageView;

/**
 * Abstract because setViewModel comes from a concrete subclass that ViewDataBinding creates for
 * R.layout.demo_activity; the constructor is protected, so other code gets instances only through
 * inflate or bind.
 */
public abstract class DemoActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView bigPhone;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final TextView clickDialog1;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ConstraintLayout dialog1;

  @NonNull
  public final TextView dialog11;

  @NonNull
  public final ScrollView dialog12;

  @NonNull
  public final AppCompatImageView dialog1Close;

  @NonNull
  public final AspectRatioImageView dialog1ScrollViewImg1;

  @NonNull
  public final AppCompatTextView dialog1ScrollViewTv1;

  @NonNull
  public final AppCompatTextView dialog1ScrollViewTv2;

  @NonNull
  public final ConstraintLayout dialog2;

  @NonNull
  public final AppCompatTextView dialog2Cancel;

  @NonNull
  public final TextView dialog2Code;

  @NonNull
  public final View dialog2CodeBg;

  @NonNull
  public final TextView dialog2GetCode;

  @NonNull
  public final AppCompatTextView dialog2Kefu;

  @NonNull
  public final TextView dialog2Phone;

  @NonNull
  public final View dialog2PhoneBg;

  @NonNull
  public final ConstraintLayout dialog3;

  @NonNull
  public final TextView dialog31;

  @NonNull
  public final TextView dialog3Go;

  @NonNull
  public final View dialog3Line;

  @NonNull
  public final ConstraintLayout dialog4;

  @NonNull
  public final AppCompatImageView dialog4Close;

  @NonNull
  public final AppCompatImageView dialog4View1;

  @NonNull
  public final ConstraintLayout dialog4View11;

  @NonNull
  public final TextView dialog4View111;

  @NonNull
  public final TextView dialog4View112;

  @NonNull
  public final View dialog4View113;

  @NonNull
  public final AppCompatImageView dialog4View114;

  @NonNull
  public final TextView dialog4View115;

  @NonNull
  public final TextView dialog4View116;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ConstraintLayout head1;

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
  public final AppCompatTextView view1;

  @NonNull
  public final TextView view11;

  @NonNull
  public final TextView view12;

  @NonNull
  public final AppCompatImageView view5;

  @NonNull
  public final TextView view6;

  @NonNull
  public final TextView view7;

  @NonNull
  public final LinearLayout view8;

  @NonNull
  public final ImageView view81;

  @NonNull
  public final TextView view82;

  @NonNull
  public final TextView view9;

  @NonNull
  public final View viewClickProxy;

  @NonNull
  public final View viewDialogBg;

  @NonNull
  public final View viewDialogBg1;

  @NonNull
  public final View viewDialogBg2;

  @NonNull
  public final View viewDialogBg3;

  @NonNull
  public final View viewDialogBg4;

  @Bindable
  protected DemoViewModel mViewModel;

  /**
   * The concrete subclass calls this with the views it located in the layout, and _localFieldCount
   * tells the ViewDataBinding base how many observable fields it must track.
   */
  protected DemoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bigPhone, AppCompatTextView cancel, TextView clickDialog1,
      ConstraintLayout dialog, ConstraintLayout dialog1, TextView dialog11, ScrollView dialog12,
      AppCompatImageView dialog1Close, AspectRatioImageView dialog1ScrollViewImg1,
      AppCompatTextView dialog1ScrollViewTv1, AppCompatTextView dialog1ScrollViewTv2,
      ConstraintLayout dialog2, AppCompatTextView dialog2Cancel, TextView dialog2Code,
      View dialog2CodeBg, TextView dialog2GetCode, AppCompatTextView dialog2Kefu,
      TextView dialog2Phone, View dialog2PhoneBg, ConstraintLayout dialog3, TextView dialog31,
      TextView dialog3Go, View dialog3Line, ConstraintLayout dialog4,
      AppCompatImageView dialog4Close, AppCompatImageView dialog4View1,
      ConstraintLayout dialog4View11, TextView dialog4View111, TextView dialog4View112,
      View dialog4View113, AppCompatImageView dialog4View114, TextView dialog4View115,
      TextView dialog4View116, ConstraintLayout head, ConstraintLayout head1, View headBg,
      ImageButton ibLeft, ImageButton ibLeft1, AppCompatTextView kefu, View phoneBg,
      RecyclerView recyclerView, ConstraintLayout rootView, NestedScrollView scrollView,
      TextView title, TextView tvTitleName1, AppCompatTextView view1, TextView view11,
      TextView view12, AppCompatImageView view5, TextView view6, TextView view7, LinearLayout view8,
      ImageView view81, TextView view82, TextView view9, View viewClickProxy, View viewDialogBg,
      View viewDialogBg1, View viewDialogBg2, View viewDialogBg3, View viewDialogBg4) {
    // The base constructor must run first, since it records the component and root view that the
    // rest of the binding machinery relies on.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are positional and stored in declaration order, so adding or removing a view here
    // means changing the parameter list and the subclass's argument order together.
    this.bigPhone = bigPhone;
    this.cancel = cancel;
    this.clickDialog1 = clickDialog1;
    this.dialog = dialog;
    this.dialog1 = dialog1;
    this.dialog11 = dialog11;
    this.dialog12 = dialog12;
    this.dialog1Close = dialog1Close;
    this.dialog1ScrollViewImg1 = dialog1ScrollViewImg1;
    this.dialog1ScrollViewTv1 = dialog1ScrollViewTv1;
    this.dialog1ScrollViewTv2 = dialog1ScrollViewTv2;
    this.dialog2 = dialog2;
    this.dialog2Cancel = dialog2Cancel;
    this.dialog2Code = dialog2Code;
    this.dialog2CodeBg = dialog2CodeBg;
    this.dialog2GetCode = dialog2GetCode;
    this.dialog2Kefu = dialog2Kefu;
    this.dialog2Phone = dialog2Phone;
    this.dialog2PhoneBg = dialog2PhoneBg;
    this.dialog3 = dialog3;
    this.dialog31 = dialog31;
    this.dialog3Go = dialog3Go;
    this.dialog3Line = dialog3Line;
    this.dialog4 = dialog4;
    this.dialog4Close = dialog4Close;
    this.dialog4View1 = dialog4View1;
    this.dialog4View11 = dialog4View11;
    this.dialog4View111 = dialog4View111;
    this.dialog4View112 = dialog4View112;
    this.dialog4View113 = dialog4View113;
    this.dialog4View114 = dialog4View114;
    this.dialog4View115 = dialog4View115;
    this.dialog4View116 = dialog4View116;
    this.head = head;
    this.head1 = head1;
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
    this.view1 = view1;
    this.view11 = view11;
    this.view12 = view12;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view81 = view81;
    this.view82 = view82;
    this.view9 = view9;
    this.viewClickProxy = viewClickProxy;
    this.viewDialogBg = viewDialogBg;
    this.viewDialogBg1 = viewDialogBg1;
    this.viewDialogBg2 = viewDialogBg2;
    this.viewDialogBg3 = viewDialogBg3;
    this.viewDialogBg4 = viewDialogBg4;
  }

  /**
   * Abstract here; the concrete subclass decides how the new model is stored and when the views
   * are refreshed.
   */
  public abstract void setViewModel(@Nullable DemoViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, which is null before any model has been set.
   */
  @Nullable
  public DemoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless setDefaultComponent was called
   * earlier. With attachToRoot true the inflated hierarchy is added to root; with false, root only
   * supplies layout parameters, and a null root supplies none.
   */
  @NonNull
  public static DemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.demo_activity and builds the binding from
    // its views in one step; callers normally use the overloads above, which fill in the default
    // component.
    return ViewDataBinding.<DemoActivityBinding>inflateInternal(inflater, R.layout.demo_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the hierarchy detached; the caller must add
    // getRoot() to a window or parent itself.
    return ViewDataBinding.<DemoActivityBinding>inflateInternal(inflater, R.layout.demo_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from demo_activity, using the default component.
   */
  public static DemoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DemoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind matches the view against R.layout.demo_activity, and that layout id
    // fixes which binding class is created, which is why the cast holds.
    return (DemoActivityBinding)bind(component, view, R.layout.demo_activity);
  }
}
