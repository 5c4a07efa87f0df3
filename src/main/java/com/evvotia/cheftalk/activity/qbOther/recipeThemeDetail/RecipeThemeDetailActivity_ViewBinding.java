/*
 * Binds the views of the recipe theme detail screen into fields of RecipeThemeDetailActivity, and
 * clears them again. The one-argument constructor looks up views under the activity window's decor
 * view. The two-argument constructor accepts any root and assigns each field from its layout id,
 * failing when a required view is absent or has the wrong type. unbind() is meant to run once
 * after binding: it drops the activity reference first, then nulls each field the constructor set,
 * so the activity no longer holds those views.
 */
package com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.ComplexView;
import com.evvotia.cheftalk.view.CustomWebView;

public class RecipeThemeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private RecipeThemeDetailActivity target;

  public RecipeThemeDetailActivity_ViewBinding(RecipeThemeDetailActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set when
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RecipeThemeDetailActivity_ViewBinding(RecipeThemeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not the given class,
    // and the quoted field name goes into that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.topTitleLayout, "field 'topTitleLayout'", ConstraintLayout.class);
    target.topTitleLayout1 = Utils.findRequiredViewAsType(source, R.id.topTitleLayout1, "field 'topTitleLayout1'", ConstraintLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'contentLl'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", CustomWebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recipeTitleLl = Utils.findRequiredViewAsType(source, R.id.recipe_title_ll, "field 'recipeTitleLl'", LinearLayout.class);
    // headerview is looked up without a type check, so any View at that id is accepted.
    target.headerview = Utils.findRequiredView(source, R.id.headerview, "field 'headerview'");
    target.complexView = Utils.findRequiredViewAsType(source, R.id.complexView, "field 'complexView'", ComplexView.class);
    target.floatTitle = Utils.findRequiredViewAsType(source, R.id.floatTitle, "field 'floatTitle'", TextView.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeThemeDetailActivity target = this.target;
    // A second call fails fast instead of quietly nulling fields on an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's field list, so a field added there must also be cleared here or
    // its view stays referenced after unbind.
    target.refreshLayout = null;
    target.topTitleLayout = null;
    target.topTitleLayout1 = null;
    target.nameTv = null;
    target.descTv = null;
    target.contentLl = null;
    target.videoLayout = null;
    target.mAliyunVodPlayerView = null;
    target.webview = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.recipeTitleLl = null;
    target.headerview = null;
    target.complexView = null;
    target.floatTitle = null;
    target.floatButton = null;
  }
}
