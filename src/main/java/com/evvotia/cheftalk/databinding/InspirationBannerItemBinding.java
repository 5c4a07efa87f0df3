/*
 * Declares the inspiration banner row, made up of a banner widget, a card container and the root
 * constraint layout, together with its bindable banner view model. Static inflate and bind
 * factories load the banner item layout or wrap an existing view tree of it. The factories without
 * a component delegate to the deprecated overloads with the default component, and a subclass
 * implements setViewModel and passes the model to the banner.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qfxl.view.banner.Banner;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.InspirationBannerViewModel;

public abstract class InspirationBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout menuRoot;

  @Bindable
  protected InspirationBannerViewModel mViewModel;

  protected InspirationBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, CardView cardView, ConstraintLayout menuRoot) {
    // The subclass passes 0 here because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cardView = cardView;
    this.menuRoot = menuRoot;
  }

  public abstract void setViewModel(@Nullable InspirationBannerViewModel viewModel);

  @Nullable
  public InspirationBannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InspirationBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InspirationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false gives a detached row whose root has no
    // parent layout params.
    return ViewDataBinding.<InspirationBannerItemBinding>inflateInternal(inflater, R.layout.inspiration_banner_item, null, false, component);
  }

  @NonNull
  public static InspirationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InspirationBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout params and the caller
    // attaches the view.
    return ViewDataBinding.<InspirationBannerItemBinding>inflateInternal(inflater, R.layout.inspiration_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static InspirationBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InspirationBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the banner item layout.
    return (InspirationBannerItemBinding)bind(component, view, R.layout.inspiration_banner_item);
  }
}
