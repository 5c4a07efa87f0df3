/*
 * Declares the typed view handles and the view-model slot for the qb_activity_cai_pu_lin_ling_gan
 * layout, along with static entry points that either inflate that layout or attach to a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout resource, and every bind overload ends in ViewDataBinding.bind. Either way the
 * caller gets a concrete subclass that supplies setViewModel. The view fields are final and set
 * once in the constructor, while mViewModel is written by the subclass and read back through
 * getViewModel.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.caiPuLingGan.CaiPuLingGanViewModel;

public abstract class QbActivityCaiPuLinLingGanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView floatTextView;

  @NonNull
  public final ImageButton ibLeft;

  @NonNull
  public final LinearLayout recipeTitleLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvThemeRecipe;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected CaiPuLingGanViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the base class's table
   * of observed-field listeners and must equal the number of slots the subclass registers.
   */
  protected QbActivityCaiPuLinLingGanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView floatTextView, ImageButton ibLeft,
      LinearLayout recipeTitleLl, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RecyclerView rvThemeRecipe, ImageButton share, Toolbar toolbar, TextView tvTitle,
      TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.floatTextView = floatTextView;
    this.ibLeft = ibLeft;
    this.recipeTitleLl = recipeTitleLl;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvThemeRecipe = rvThemeRecipe;
    this.share = share;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Implementations must store the value in mViewModel and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CaiPuLingGanViewModel viewModel);

  @Nullable
  public CaiPuLingGanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component; root supplies layout params and, when attachToRoot is
   * true, also becomes the parent of the inflated tree.
   */
  @NonNull
  public static QbActivityCaiPuLinLingGanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbActivityCaiPuLinLingGanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbActivityCaiPuLinLingGanBinding>inflateInternal(inflater, R.layout.qb_activity_cai_pu_lin_ling_gan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static QbActivityCaiPuLinLingGanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QbActivityCaiPuLinLingGanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QbActivityCaiPuLinLingGanBinding>inflateInternal(inflater, R.layout.qb_activity_cai_pu_lin_ling_gan, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from qb_activity_cai_pu_lin_ling_gan,
   * since the overload below binds against that layout id.
   */
  public static QbActivityCaiPuLinLingGanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityCaiPuLinLingGanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QbActivityCaiPuLinLingGanBinding)bind(component, view, R.layout.qb_activity_cai_pu_lin_ling_gan);
  }
}
