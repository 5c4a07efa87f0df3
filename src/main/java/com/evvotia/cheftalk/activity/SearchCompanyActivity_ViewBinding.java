/*
 * Populates seven view fields of SearchCompanyActivity from one root view and nulls all seven in
 * unbind. The fields cover the search input, its clear icon, the title, the result list with its
 * refresh layout, and the empty-state views. Each required lookup throws if its id is missing, so
 * the layout must contain every id listed here.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvotia.cheftalk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  private SearchCompanyActivity target;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target, View source) {
    this.target = target;

    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", TextInputEditText.class);
    target.ivSearchEtClear = Utils.findRequiredViewAsType(source, R.id.ivSearchEtClear, "field 'ivSearchEtClear'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // The empty view and its divider are fetched as plain Views with no cast, so their concrete
    // layout type may change freely.
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyDivider = Utils.findRequiredView(source, R.id.empty_divider, "field 'emptyDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyActivity target = this.target;
    // The binding is one-shot: calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreRecyclerView = null;
    target.refreshLayout = null;
    target.inputEditText = null;
    target.ivSearchEtClear = null;
    target.titleTv = null;
    target.emptyView = null;
    target.emptyDivider = null;
  }
}
