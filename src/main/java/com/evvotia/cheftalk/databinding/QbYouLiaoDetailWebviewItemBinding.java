/*
 * Holds typed references to the LinearLayout, TextView and WebView of the
 * qb_you_liao_detail_webview_item layout, plus a slot for a QbYouLiaoDetailWebViewItem view model.
 * Static inflate and bind methods create or wrap that layout; the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). A subclass supplies setViewModel and the binding
 * logic, and the view fields are set once in the constructor.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailWebViewItem;

public abstract class QbYouLiaoDetailWebviewItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final TextView view5;

  @NonNull
  public final WebView webView;

  @Bindable
  protected QbYouLiaoDetailWebViewItem mViewModel;

  protected QbYouLiaoDetailWebviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout view4, TextView view5, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view4 = view4;
    this.view5 = view5;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable QbYouLiaoDetailWebViewItem viewModel);

  @Nullable
  public QbYouLiaoDetailWebViewItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QbYouLiaoDetailWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for layout params; attachToRoot decides whether the view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QbYouLiaoDetailWebviewItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_webview_item, root, attachToRoot, component);
  }

  @NonNull
  public static QbYouLiaoDetailWebviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QbYouLiaoDetailWebviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the view gets no parent layout params.
    return ViewDataBinding.<QbYouLiaoDetailWebviewItemBinding>inflateInternal(inflater, R.layout.qb_you_liao_detail_webview_item, null, false, component);
  }

  public static QbYouLiaoDetailWebviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QbYouLiaoDetailWebviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of qb_you_liao_detail_webview_item for the cast to succeed.
    return (QbYouLiaoDetailWebviewItemBinding)bind(component, view, R.layout.qb_you_liao_detail_webview_item);
  }
}
