/*
 * Declares the typed binding for layout qb_activity_focus_people. Public final fields hold the
 * views the layout exposes, a protected bindable field holds the FocusPeopleViewModel, and static
 * inflate and bind factories return instances. A subclass receives the looked-up views through the
 * constructor and must implement setViewModel so that assigning a model triggers a rebind.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.focusPeople.FocusPeopleViewModel;

public abstract class QbActivityFocusPeopleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final AppCompatImageView tvJumpOver;

  @NonNull
  public final TextView tvSelectPrompt;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView viewDone;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it unchanged, so it is null
   * until a model is set.
   */
  @Bindable
  protected FocusPeopleViewModel mViewModel;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register;
   * the views arrive already looked up, and their order must match the order the subclass passes
   * them in.
   */
  protected QbActivityFocusPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, TextView tvDefine, AppCompatImageView tvJumpOver,
      TextView tvSelectPrompt, TextView tvTopTitle, TextView viewDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvDefine = tvDefine;
    this.tvJumpOver = tvJumpOver;
    this.tvSelectPrompt = tvSelectPrompt;
    this.tvTopTitle = tvTopTitle;
    this.viewDone = viewDone;
  }

  public abstract void setViewModel(@Nullable FocusPeopleViewModel viewModel);

  public FocusPeopleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbActivityFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is false, a
    // non-null root only supplies layout params.
    return ViewDataBinding.<QbActivityFocusPeopleBinding>inflateInternal(inflater, R.layout.qb_activity_focus_people, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityFocusPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityFocusPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and gets no layout params from a container.
    return ViewDataBinding.<QbActivityFocusPeopleBinding>inflateInternal(inflater, R.layout.qb_activity_focus_people, null, false, component);
  }

  public static QbActivityFocusPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityFocusPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated hierarchy; the cast assumes view is the root of
    // qb_activity_focus_people.
    return (QbActivityFocusPeopleBinding)bind(component, view, R.layout.qb_activity_focus_people);
  }
}
