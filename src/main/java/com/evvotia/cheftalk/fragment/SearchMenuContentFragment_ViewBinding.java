/*
 * Links SearchMenuContentFragment's twelve view fields, including four RecyclerViews and a
 * SmartRefreshLayout, to views found by id, and nulls them all again in unbind. Several field
 * names do not match their ids: postTv is found under tv_recommend, circleTv under tv_popu, htTv
 * under tv_new and ztTv under tv_post. The binding follows the ids, so renaming a field alone
 * leaves its view unchanged. Each lookup also checks the view class and fails with the quoted
 * field name on a mismatch.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class SearchMenuContentFragment_ViewBinding implements Unbinder {
  private SearchMenuContentFragment target;

  public SearchMenuContentFragment_ViewBinding(SearchMenuContentFragment target, View source) {
    this.target = target;

    // emptyLayout is found as a plain View, with no class check.
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.postTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'postTv'", TextView.class);
    target.circleTv = Utils.findRequiredViewAsType(source, R.id.tv_popu, "field 'circleTv'", TextView.class);
    target.htTv = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'htTv'", TextView.class);
    target.ztTv = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'ztTv'", TextView.class);
    target.postLl = Utils.findRequiredViewAsType(source, R.id.ll_post, "field 'postLl'", LinearLayout.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.tv_menu_type, "field 'filterTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchMenuContentFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.postTv = null;
    target.circleTv = null;
    target.htTv = null;
    target.ztTv = null;
    target.postLl = null;
    target.filterTv = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.refreshLayout = null;
  }
}
