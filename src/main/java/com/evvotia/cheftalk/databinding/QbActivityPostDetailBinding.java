/*
 * Declares the typed holder for the post detail screen: a refresh container with a footer, a list,
 * and an included header whose own binding is exposed as includeLayout. Callers get an instance
 * through inflate or bind and then pass a QbPostDetailViewModel to setViewModel. The concrete
 * subclass turns that model into list contents and header data.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.postDetail.QbPostDetailViewModel;

public abstract class QbActivityPostDetailBinding extends ViewDataBinding {
  public final ClassicsFooter clfooter;

  /**
   * Header binding for the included item layout. The parent passes it a PostBo taken from the view
   * model, so any value set on it directly is replaced whenever the parent rebinds the title data.
   */
  public final QbActivityPostDetailItem1Binding includeLayout;

  public final RecyclerView moreRecyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Returned by getViewModel. Only the subclass's setViewModel writes it, and that call also
   * schedules a rebind.
   */
  @Bindable
  protected QbPostDetailViewModel mViewModel;

  /**
   * Receives views the subclass has already located. The local field count tells the base class
   * how many observable slots it must track.
   */
  protected QbActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter clfooter, QbActivityPostDetailItem1Binding includeLayout,
      RecyclerView moreRecyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clfooter = clfooter;
    this.includeLayout = includeLayout;
    this.moreRecyclerView = moreRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable QbPostDetailViewModel viewModel);

  @Nullable
  public QbPostDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, which is the
    // form most callers need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbActivityPostDetailBinding>inflateInternal(inflater, R.layout.qb_activity_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static QbActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root comes back unattached and no parent layout params
    // are applied.
    return ViewDataBinding.<QbActivityPostDetailBinding>inflateInternal(inflater, R.layout.qb_activity_post_detail, null, false, component);
  }

  public static QbActivityPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbActivityPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from qb_activity_post_detail. The cast assumes the
    // binding found for it is of this type.
    return (QbActivityPostDetailBinding)bind(component, view, R.layout.qb_activity_post_detail);
  }
}
