/*
 * Binds the views of the detail activity's layout into that activity's fields and loads a fallback
 * bitmap from resources. The constructor looks up each view by resource id and checks its type.
 * unbind() later clears those references. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is inflated; otherwise a required lookup
 * fails and ButterKnife throws.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.ZImageButton;

@NBSInstrumented
public class YouliaoXiangQingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null here means the bindings were already cleared.
   */
  private YouliaoXiangQingActivity target;

  public YouliaoXiangQingActivity_ViewBinding(YouliaoXiangQingActivity target) {
    // Uses the whole window as the search root, so any view in the inflated layout can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so all views below must sit under it.
   */
  public YouliaoXiangQingActivity_ViewBinding(YouliaoXiangQingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text names the field in that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.askRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_recycler_view, "field 'askRecyclerView'", RecyclerView.class);
    target.showProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_product_recycler_view, "field 'showProductRecyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.popularBanner =
        Utils.findRequiredViewAsType(source, R.id.popular_banner, "field 'popularBanner'", LinBanner.class);
    target.tittleTv = Utils.findRequiredViewAsType(source, R.id.tittle_tv, "field 'tittleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.moreRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
    target.showNumberTv = Utils.findRequiredViewAsType(source, R.id.show_nubmer_tv, "field 'showNumberTv'", TextView.class);
    target.checkAllShow = Utils.findRequiredViewAsType(source, R.id.check_all_show, "field 'checkAllShow'", TextView.class);
    // askLayout, askQuestionLayout and bottom_layout are bound as plain View with no cast, so any
    // view type with these ids is accepted.
    target.askLayout = Utils.findRequiredView(source, R.id.ask_layout, "field 'askLayout'");
    target.askNumberTv = Utils.findRequiredViewAsType(source, R.id.ask_nubmer_tv, "field 'askNumberTv'", TextView.class);
    target.checkAllAsk = Utils.findRequiredViewAsType(source, R.id.check_all_ask, "field 'checkAllAsk'", TextView.class);
    target.askQuestionLayout = Utils.findRequiredView(source, R.id.askQuestionLayout, "field 'askQuestionLayout'");
    target.pupularTv = Utils.findRequiredViewAsType(source, R.id.popular_tv, "field 'pupularTv'", TextView.class);
    target.tryButtonTv = Utils.findRequiredViewAsType(source, R.id.try_button_tv, "field 'tryButtonTv'", TextView.class);
    target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.nestedScrollView =
        Utils.findRequiredViewAsType(source, R.id.nested_scrool_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.zImageButton = Utils.findRequiredViewAsType(source, R.id.buttonZ, "field 'zImageButton'", ZImageButton.class);
    // Resources come from the source view's context, so the bitmap is decoded with that view's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // failedImg is a decoded bitmap, not a view, and unbind() leaves it in place.
    target.failedImg = NBSBitmapFactoryInstrumentation.decodeResource(res, R.mipmap.mini_failed_img);
  }

  @Override
  public void unbind() {
    YouliaoXiangQingActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    // Nulling the fields releases the activity's references to the views after unbind; failedImg
    // is the one assigned field left untouched.
    target.smartRefreshLayout = null;
    target.askRecyclerView = null;
    target.showProductRecyclerView = null;
    target.banner = null;
    target.popularBanner = null;
    target.tittleTv = null;
    target.contentTv = null;
    target.descTv = null;
    target.numberTv = null;
    target.webview = null;
    target.moreRecyclerView = null;
    target.showNumberTv = null;
    target.checkAllShow = null;
    target.askLayout = null;
    target.askNumberTv = null;
    target.checkAllAsk = null;
    target.askQuestionLayout = null;
    target.pupularTv = null;
    target.tryButtonTv = null;
    target.bottom_layout = null;
    target.nestedScrollView = null;
    target.zImageButton = null;
  }
}
