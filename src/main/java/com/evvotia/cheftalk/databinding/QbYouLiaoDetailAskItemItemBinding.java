/*
 * Holds typed references to the ten widgets of the qb_you_liao_detail_ask_item_item layout and to
 * the QbYouLiaoDetailAskItemItem they display, and provides the static factories for this binding.
 * The inflate overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those overloads inflate this layout through
 * ViewDataBinding.inflateInternal. bind attaches a binding to a view that was inflated earlier.
 * The concrete subclass fills every field in its constructor and implements setViewModel, which
 * assigns mViewModel before it marks the binding dirty.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailAskItemItem;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbYouLiaoDetailAskItemItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rep;

  @NonNull
  public final TextView replyContentTv;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final RoundishImageView replyUserIv;

  @NonNull
  public final TextView replyUserNameTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final RoundishImageView userIcon;

  @NonNull
  public final ConstraintLayout view5;

  /**
   * Read by getViewModel without locking; the subclass assigns it before setting the dirty bit, so
   * the rebind that follows sees the new value.
   */
  @Bindable
  protected QbYouLiaoDetailAskItemItem mViewModel;

  /**
   * The view arguments arrive in the order the subclass takes them from its bindings array.
   * _localFieldCount is the number of observable slots to reserve, which the subclass gives as 1.
   */
  protected QbYouLiaoDetailAskItemItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameTv, RecyclerView recyclerView, LinearLayout rep,
      TextView replyContentTv, RelativeLayout replyLayout, RoundishImageView replyUserIv,
      TextView replyUserNameTv, TextView tagTv, RoundishImageView userIcon, ConstraintLayout view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.rep = rep;
    this.replyContentTv = replyContentTv;
    this.replyLayout = replyLayout;
    this.replyUserIv = replyUserIv;
    this.replyUserNameTv = replyUserNameTv;
    this.tagTv = tagTv;
    this.userIcon = userIcon;
    this.view5 = view5;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailAskItemItem viewModel);

  @Nullable
  public QbYouLiaoDetailAskItemItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailAskItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned binding's root is not added to root, which only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailAskItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, which is what lets inflateInternal return this binding type.
    return ViewDataBinding.<QbYouLiaoDetailAskItemItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_ask_item_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailAskItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailAskItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<QbYouLiaoDetailAskItemItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_ask_item_item, null, false, component);
  }

  public static QbYouLiaoDetailAskItemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailAskItemItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for a view of this layout; the cast matches because
    // the layout id passed is this class's own.
    return (QbYouLiaoDetailAskItemItemBinding)bind(component, view, R.layout.qb_you_liao_detail_ask_item_item);
  }
}
