/*
 * Binds SuggestFragment's views and click handlers to a layout, and can undo that binding. The
 * constructor finds each required view by id in the source view and stores it in the fragment's
 * fields. Five clickable views also get a DebouncingOnClickListener that calls the matching
 * fragment method. Those five are kept in this object's own fields so unbind can detach their
 * listeners. unbind may run only once: it clears the target reference, nulls every view field on
 * the fragment, then removes each listener and drops the stored views.
 */
package com.evvotia.cheftalk.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;

public class SuggestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SuggestFragment target;

  /**
   * Clickable views are held here apart from the fragment's fields, since caixi_tv, all_suggest_tv
   * and all_activity_tv have no fragment field to reach them through.
   */
  private View newTvView;

  private View suggestTvView;

  private View caixiTvView;

  private View allSuggestTvView;

  private View allActivityTvView;

  @UiThread
  public SuggestFragment_ViewBinding(final SuggestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // class; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_recycler_view, "field 'activityRecyclerView'", RecyclerView.class);
    target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.guanggao_layout = Utils.findRequiredViewAsType(source, R.id.guanggao_layout, "field 'guanggao_layout'", LinearLayout.class);
    target.ad_tv = Utils.findRequiredViewAsType(source, R.id.ad_tv, "field 'ad_tv'", TextView.class);
    // new_tv is both a field and a click target, so it is found once as a plain View, cast for the
    // field, then given its listener.
    view = Utils.findRequiredView(source, R.id.new_tv, "field 'new_tv' and method 'onClickNewTv'");
    target.new_tv = Utils.castView(view, R.id.new_tv, "field 'new_tv'", TextView.class);
    newTvView = view;
    // DebouncingOnClickListener ignores clicks that follow one that was just handled, so a fast
    // double tap reaches onClickNewTv once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_tv, "field 'suggest_tv' and method 'onClickSuggestTv'");
    target.suggest_tv = Utils.castView(view, R.id.suggest_tv, "field 'suggest_tv'", TextView.class);
    suggestTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSuggestTv();
      }
    });
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // caixi_tv is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.caixi_tv, "method 'onClickTv'");
    caixiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_suggest_tv, "method 'onClickAllSuggest'");
    allSuggestTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllSuggest();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_activity_tv, "method 'onClickAllActivity'");
    allActivityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestFragment target = this.target;
    // A second call fails here before it can reach fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.activityRecyclerView = null;
    target.moreRecyclerView = null;
    target.refreshLayout = null;
    target.banner = null;
    target.guanggao_layout = null;
    target.ad_tv = null;
    target.new_tv = null;
    target.suggest_tv = null;
    target.app_bar = null;

    // Detaching the listeners stops these views from keeping the fragment reachable after
    // unbinding.
    newTvView.setOnClickListener(null);
    newTvView = null;
    suggestTvView.setOnClickListener(null);
    suggestTvView = null;
    caixiTvView.setOnClickListener(null);
    caixiTvView = null;
    allSuggestTvView.setOnClickListener(null);
    allSuggestTvView = null;
    allActivityTvView.setOnClickListener(null);
    allActivityTvView = null;
  }
}
