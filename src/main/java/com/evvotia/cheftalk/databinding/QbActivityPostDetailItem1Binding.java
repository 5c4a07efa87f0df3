/*
 * Declares the typed holder for the qb_activity_post_detail_item1 header layout: three image
 * views, name, time and follow texts, a share button and a title view. It binds to a single
 * PostBo, which the screen binding passes in from its own view model. The concrete subclass copies
 * that PostBo's avatar, nickname, createTime and follow state onto the views and routes taps to
 * its onClick.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.postDetail.PostBo;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbActivityPostDetailItem1Binding extends ViewDataBinding {
  /**
   * Located by id only and never written with data.
   */
  public final Guideline guideLine1;

  public final ImageView ivTopGradeImage;

  public final ImageView ivTopMedalImg;

  public final RoundishImageView rvTopUserIcon;

  public final AppCompatImageView shareButton;

  /**
   * Located by id only; no PostBo value is written to it.
   */
  public final AppCompatTextView titleTv;

  public final TextView tvTopAttention;

  public final TextView tvTopCreateTime;

  public final TextView tvTopUserName;

  /**
   * One of three views whose taps reach PostBo's onClick, together with shareButton and
   * rvTopUserIcon.
   */
  public final AppCompatImageView view1;

  /**
   * The click callbacks read this at tap time, so replacing it sends later taps to the new
   * PostBo's handler.
   */
  @Bindable
  protected PostBo mViewModel;

  protected QbActivityPostDetailItem1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine1, ImageView ivTopGradeImage,
      ImageView ivTopMedalImg, RoundishImageView rvTopUserIcon, AppCompatImageView shareButton,
      AppCompatTextView titleTv, TextView tvTopAttention, TextView tvTopCreateTime,
      TextView tvTopUserName, AppCompatImageView view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine1 = guideLine1;
    this.ivTopGradeImage = ivTopGradeImage;
    this.ivTopMedalImg = ivTopMedalImg;
    this.rvTopUserIcon = rvTopUserIcon;
    this.shareButton = shareButton;
    this.titleTv = titleTv;
    this.tvTopAttention = tvTopAttention;
    this.tvTopCreateTime = tvTopCreateTime;
    this.tvTopUserName = tvTopUserName;
    this.view1 = view1;
  }

  /**
   * Null is allowed: texts are cleared and the follow label falls back to the text used when
   * isFollow is 0.
   */
  public abstract void setViewModel(@Nullable PostBo viewModel);

  @Nullable
  public PostBo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbActivityPostDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbActivityPostDetailItem1Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item1, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityPostDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<QbActivityPostDetailItem1Binding>inflateInternal(inflater, R.layout.qb_activity_post_detail_item1, null, false, component);
  }

  public static QbActivityPostDetailItem1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityPostDetailItem1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from qb_activity_post_detail_item1, and the cast assumes the
    // binding found for it is this type.
    return (QbActivityPostDetailItem1Binding)bind(component, view, R.layout.qb_activity_post_detail_item1);
  }
}
