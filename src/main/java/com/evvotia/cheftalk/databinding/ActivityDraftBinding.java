/*
 * Typed view references for the activity_draft layout: a view for an included layout, a
 * RecyclerView and a SmartRefreshLayout that wraps the list. Static inflate and bind factories
 * pass the activity_draft id to ViewDataBinding's internal helpers. The overloads without a
 * component fill in DataBindingUtil's default component.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public abstract class ActivityDraftBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers cast it or find views inside it themselves.
   */
  @NonNull
  public final View includedLayout;

  @NonNull
  public final RecyclerView rcDraftActivity;

  @NonNull
  public final SmartRefreshLayout refreshDraftActivity;

  /**
   * Stores the views that a subclass has already located. The layout declares no observable fields
   * to track.
   */
  protected ActivityDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includedLayout, RecyclerView rcDraftActivity,
      SmartRefreshLayout refreshDraftActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.rcDraftActivity = rcDraftActivity;
    this.refreshDraftActivity = refreshDraftActivity;
  }

  /**
   * Attaches the new tree to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here with this layout's resource id and the chosen component.
    return ViewDataBinding.<ActivityDraftBinding>inflateInternal(inflater, R.layout.activity_draft, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDraftBinding>inflateInternal(inflater, R.layout.activity_draft, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_draft.
   */
  public static ActivityDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.activity_draft.
    return (ActivityDraftBinding)bind(component, view, R.layout.activity_draft);
  }
}
