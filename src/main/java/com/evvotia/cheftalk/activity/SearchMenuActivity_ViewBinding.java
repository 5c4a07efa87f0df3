/*
 * Connects SearchMenuActivity's view fields to views in its layout, and later releases them. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under the given source view and assigns the result to the matching field. unbind sets
 * those fields back to null and works only once per instance.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchMenuActivity_ViewBinding implements Unbinder {
  private SearchMenuActivity target;

  public SearchMenuActivity_ViewBinding(SearchMenuActivity target) {
    // Uses the decor view, which contains the activity's whole window, as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMenuActivity_ViewBinding(SearchMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so the layout must contain all sixteen ids.
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.rl_search_menu, "field 'searchRl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", EditText.class);
    target.cleanIv = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'cleanIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchIv'", ImageView.class);
    target.backFl = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'backFl'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    target.searchResultLinearLayout = Utils.findRequiredViewAsType(source, R.id.search_result_linearlayout, "field 'searchResultLinearLayout'", LinearLayout.class);
    // checkMoreTv and emptyLayout are fetched with findRequiredView, which checks that the view
    // exists but not its type.
    target.checkMoreTv = Utils.findRequiredView(source, R.id.check_more, "field 'checkMoreTv'");
    target.searchResultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'searchResultTv'", TextView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.searchMain = Utils.findRequiredViewAsType(source, R.id.search_main, "field 'searchMain'", LinearLayout.class);
    target.historyFl = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'historyFl'", TagFlowLayout.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.iv_del_history, "field 'delIv'", ImageView.class);
    target.lookFl = Utils.findRequiredViewAsType(source, R.id.fl_look, "field 'lookFl'", TagFlowLayout.class);
    target.activityRv = Utils.findRequiredViewAsType(source, R.id.rv_new_activity, "field 'activityRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMenuActivity target = this.target;
    // target is cleared before the fields, so a second unbind call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once it is unbound.
    target.searchRl = null;
    target.refreshLayout = null;
    target.inputEditText = null;
    target.cleanIv = null;
    target.searchIv = null;
    target.backFl = null;
    target.toolbar = null;
    target.searchResultLinearLayout = null;
    target.checkMoreTv = null;
    target.searchResultTv = null;
    target.emptyLayout = null;
    target.searchMain = null;
    target.historyFl = null;
    target.delIv = null;
    target.lookFl = null;
    target.activityRv = null;
  }
}
