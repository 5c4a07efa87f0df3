/*
 * Holds typed references to the views of the qb_activity_youliao_detail layout together with the
 * QbYouLiaoDetailViewModel variable bound to it, on top of the androidx ViewDataBinding machinery.
 * The static inflate and bind methods are the entry points. They either inflate the layout
 * resource or attach to an already inflated view, and return this abstract type, whose concrete
 * subclass fills the view fields through the protected constructor. Callers then hand over a model
 * with setViewModel and reach views such as recyclerView, refreshLayout or the dialog groups
 * directly.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailViewModel;
import com.evvotia.cheftalk.view.ZImageButton;

public abstract class QbActivityYouliaoDetailBinding extends ViewDataBinding {
  @NonNull
  public final ZImageButton backToTop;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout dialog2;

  @NonNull
  public final AppCompatImageView dialog21;

  @NonNull
  public final TextView dialog22;

  @NonNull
  public final AppCompatTextView dialog23;

  @NonNull
  public final AppCompatImageView dialog2Close;

  @NonNull
  public final ConstraintLayout dialog3;

  @NonNull
  public final TextView dialog3Cancel;

  @NonNull
  public final TextView dialog3Go;

  @NonNull
  public final View dialog3Line;

  @NonNull
  public final View dialog3Line2;

  @NonNull
  public final TextView dialog3Text;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final LinearLayout kefu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final TextView tryButtonTv;

  @NonNull
  public final AppCompatTextView view1;

  @NonNull
  public final View viewDialogBg;

  @NonNull
  public final View viewDialogBg3;

  @Bindable
  protected QbYouLiaoDetailViewModel mViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated hierarchy.
   * _localFieldCount is the number of observable fields the subclass registers listeners on.
   */
  protected QbActivityYouliaoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZImageButton backToTop, ConstraintLayout bottomLayout,
      ConstraintLayout dialog2, AppCompatImageView dialog21, TextView dialog22,
      AppCompatTextView dialog23, AppCompatImageView dialog2Close, ConstraintLayout dialog3,
      TextView dialog3Cancel, TextView dialog3Go, View dialog3Line, View dialog3Line2,
      TextView dialog3Text, ConstraintLayout headLayout, ImageButton ibLeft, LinearLayout kefu,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageButton shareButton,
      TextView tryButtonTv, AppCompatTextView view1, View viewDialogBg, View viewDialogBg3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTop = backToTop;
    this.bottomLayout = bottomLayout;
    this.dialog2 = dialog2;
    this.dialog21 = dialog21;
    this.dialog22 = dialog22;
    this.dialog23 = dialog23;
    this.dialog2Close = dialog2Close;
    this.dialog3 = dialog3;
    this.dialog3Cancel = dialog3Cancel;
    this.dialog3Go = dialog3Go;
    this.dialog3Line = dialog3Line;
    this.dialog3Line2 = dialog3Line2;
    this.dialog3Text = dialog3Text;
    this.headLayout = headLayout;
    this.ibLeft = ibLeft;
    this.kefu = kefu;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shareButton = shareButton;
    this.tryButtonTv = tryButtonTv;
    this.view1 = view1;
    this.viewDialogBg = viewDialogBg;
    this.viewDialogBg3 = viewDialogBg3;
  }

  /**
   * Abstract so the concrete binding decides which dirty flags a new model sets and when views are
   * refreshed; null is accepted by the signature.
   */
  public abstract void setViewModel(@Nullable QbYouLiaoDetailViewModel viewModel);

  @Nullable
  public QbYouLiaoDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbActivityYouliaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so a component set there applies to every
    // binding inflated through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityYouliaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to the base class with the fixed layout resource. When attachToRoot is true the
    // inflated hierarchy is added to root, and root also supplies the layout parameters.
    return ViewDataBinding.<QbActivityYouliaoDetailBinding>inflateInternal(inflater, R.layout.qb_activity_youliao_detail, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityYouliaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityYouliaoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means parent-dependent layout attributes of the root are not
    // applied until the caller adds the view to a container.
    return ViewDataBinding.<QbActivityYouliaoDetailBinding>inflateInternal(inflater, R.layout.qb_activity_youliao_detail, null, false, component);
  }

  @NonNull
  public static QbActivityYouliaoDetailBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout; uses the same default component as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityYouliaoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the given layout id, and the result is cast to this
    // type.
    return (QbActivityYouliaoDetailBinding)bind(component, view, R.layout.qb_activity_youliao_detail);
  }
}
