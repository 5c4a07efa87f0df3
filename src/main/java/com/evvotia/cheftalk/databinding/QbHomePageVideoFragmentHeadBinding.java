/*
 * Declares the binding for the video fragment header layout, holding its TabLayout, two
 * RelativeLayouts and a bindable ItemHomePageVideoHead. The static inflate variants resolve the
 * default binding component and end in inflateInternal with layout
 * qb_home_page_video_fragment_head; bind attaches to a view already inflated from that layout.
 * Storing the model and scheduling rebinds is left to the concrete setViewModel.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.homePage.video.ItemHomePageVideoHead;

public abstract class QbHomePageVideoFragmentHeadBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout homePageVideoTabLayout;

  @NonNull
  public final RelativeLayout rlDiscoverFragmentSearchParent;

  @NonNull
  public final RelativeLayout videoSearchHeader;

  /**
   * Holds whatever the subclass's setViewModel stored; getViewModel returns null until then.
   */
  @Bindable
  protected ItemHomePageVideoHead mViewModel;

  /**
   * _localFieldCount is how many observable fields the concrete binding tracks.
   */
  protected QbHomePageVideoFragmentHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout homePageVideoTabLayout,
      RelativeLayout rlDiscoverFragmentSearchParent, RelativeLayout videoSearchHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homePageVideoTabLayout = homePageVideoTabLayout;
    this.rlDiscoverFragmentSearchParent = rlDiscoverFragmentSearchParent;
    this.videoSearchHeader = videoSearchHeader;
  }

  /**
   * Abstract here; the concrete binding supplies the storing and rebind behaviour.
   */
  public abstract void setViewModel(@Nullable ItemHomePageVideoHead viewModel);

  @Nullable
  public ItemHomePageVideoHead getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbHomePageVideoFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbHomePageVideoFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbHomePageVideoFragmentHeadBinding>inflateInternal(inflater, R.layout.qb_home_page_video_fragment_head, root, attachToRoot, component);
  }

  @NonNull
  public static QbHomePageVideoFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbHomePageVideoFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the
    // header root.
    return ViewDataBinding.<QbHomePageVideoFragmentHeadBinding>inflateInternal(inflater, R.layout.qb_home_page_video_fragment_head, null, false, component);
  }

  public static QbHomePageVideoFragmentHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbHomePageVideoFragmentHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from qb_home_page_video_fragment_head.
    return (QbHomePageVideoFragmentHeadBinding)bind(component, view, R.layout.qb_home_page_video_fragment_head);
  }
}
