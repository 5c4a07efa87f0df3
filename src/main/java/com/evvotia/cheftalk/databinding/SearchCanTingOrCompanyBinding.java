/*
 * Declares the typed handle for the search_can_ting_or_company layout, built from a header layout,
 * an edit text with clear and search controls, a refreshable recycler view and a card with two
 * bottom texts, and holds its SearchCanTingOrCompanyViewModel. The fourteen views are exposed as
 * final fields set once in the constructor. A subclass implements setViewModel, and the static
 * inflate and bind factories create or attach an instance for this layout.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyViewModel;

public abstract class SearchCanTingOrCompanyBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final FrameLayout clear;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageButton ibLeft1;

  @NonNull
  public final ImageView ivSearchBellIcon;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This class only exposes the SmartRefreshLayout; its refresh and load-more callbacks are not
   * set anywhere here, so the screen's own code must set them on this field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSearchBottomBtn;

  @NonNull
  public final TextView tvSearchBottomText;

  /**
   * Read through getViewModel; the subclass's setViewModel writes it and may store null.
   */
  @Bindable
  protected SearchCanTingOrCompanyViewModel mViewModel;

  /**
   * Views arrive in the alphabetical order of their field names; a subclass must keep that order,
   * because several share a type (four TextViews, two ConstraintLayouts) and a swap would still
   * compile.
   */
  protected SearchCanTingOrCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bottomLayout, FrameLayout clear, EditText editText,
      ConstraintLayout headView, ImageButton ibLeft1, ImageView ivSearchBellIcon,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatImageView search,
      ConstraintLayout searchLayout, TextView subTitle, TextView title, TextView tvSearchBottomBtn,
      TextView tvSearchBottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clear = clear;
    this.editText = editText;
    this.headView = headView;
    this.ibLeft1 = ibLeft1;
    this.ivSearchBellIcon = ivSearchBellIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchLayout = searchLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.tvSearchBottomBtn = tvSearchBottomBtn;
    this.tvSearchBottomText = tvSearchBottomText;
  }

  public abstract void setViewModel(@Nullable SearchCanTingOrCompanyViewModel viewModel);

  @Nullable
  public SearchCanTingOrCompanyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchCanTingOrCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default, so both paths end in
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCanTingOrCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCanTingOrCompanyBinding>inflateInternal(inflater, R.layout.search_can_ting_or_company, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCanTingOrCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCanTingOrCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return ViewDataBinding.<SearchCanTingOrCompanyBinding>inflateInternal(inflater, R.layout.search_can_ting_or_company, null, false, component);
  }

  public static SearchCanTingOrCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCanTingOrCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated and casts the result to this type.
    return (SearchCanTingOrCompanyBinding)bind(component, view, R.layout.search_can_ting_or_company);
  }
}
