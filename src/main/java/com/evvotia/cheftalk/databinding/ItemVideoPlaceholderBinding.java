/*
 * Declares the video placeholder item, which has an image view and a text view held as view1 and
 * view2, plus a bindable VideoItemModel. Static factories inflate the placeholder layout or bind
 * an existing view tree, and the overloads without a component delegate with the default
 * component. A subclass provides setViewModel and binds the model to the views.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.view.VideoItemModel;

public abstract class ItemVideoPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView view1;

  @NonNull
  public final AppCompatTextView view2;

  @Bindable
  protected VideoItemModel mViewModel;

  protected ItemVideoPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView view1, AppCompatTextView view2) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.view1 = view1;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable VideoItemModel viewModel);

  @Nullable
  public VideoItemModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the placeholder is inflated detached and gets no
    // parent layout params.
    return ViewDataBinding.<ItemVideoPlaceholderBinding>inflateInternal(inflater, R.layout.item_video_placeholder, null, false, component);
  }

  @NonNull
  public static ItemVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false means the parent only supplies layout params, and
    // the caller attaches the view.
    return ViewDataBinding.<ItemVideoPlaceholderBinding>inflateInternal(inflater, R.layout.item_video_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the placeholder layout, because bind maps that
    // layout's view tree.
    return (ItemVideoPlaceholderBinding)bind(component, view, R.layout.item_video_placeholder);
  }
}
