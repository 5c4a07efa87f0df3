/*
 * Connects SearchActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each id under source and stores the view in the matching field, and it
 * fails if a required view is missing or has the wrong type. unbind nulls the same fields and can
 * run only once.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evvotia.cheftalk.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root the lookups start from the window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'inputEditText'", EditText.class);
    target.searchResultLinearLayout = Utils.findRequiredViewAsType(source, R.id.search_result_linearlayout, "field 'searchResultLinearLayout'", LinearLayout.class);
    target.checkMoreTv = Utils.findRequiredView(source, R.id.check_more, "field 'checkMoreTv'");
    target.searchResultTv = Utils.findRequiredViewAsType(source, R.id.search_result_tv, "field 'searchResultTv'", TextView.class);
    target.searchTotalTv = Utils.findRequiredViewAsType(source, R.id.search_total_tv, "field 'searchTotalTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.searchResultLinearLayout = null;
    target.checkMoreTv = null;
    target.searchResultTv = null;
    target.searchTotalTv = null;
    target.nestedScrollView = null;
    target.emptyLayout = null;
    target.mViewPager = null;
    target.tabLayout = null;
  }
}
