/*
 * Connects the views of a detail screen's layout to fields of YouliaoXiangQingActivity and later
 * releases them. The constructor looks up each view by id under a source view and stores it, cast
 * to the field's type where one is requested. unbind reverses this by nulling every field it set.
 * The binding must be built after the activity's content view exists, and unbind may run only
 * once.
 */
package com.evvotia.cheftalk.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qfxl.view.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.view.ZImageButton;

public class YouliaoXiangQingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
     */
    private YouliaoXiangQingActivity target;

    public YouliaoXiangQingActivity_ViewBinding(YouliaoXiangQingActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must already have run
        // or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    public YouliaoXiangQingActivity_ViewBinding(YouliaoXiangQingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class. A
        // failure stops the constructor, and the fields assigned before it stay assigned.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.askRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_recycler_view, "field 'askRecyclerView'", RecyclerView.class);
        target.showProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.show_product_recycler_view, "field 'showProductRecyclerView'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.popularBanner = Utils.findRequiredViewAsType(source, R.id.popular_banner, "field 'popularBanner'", Banner.class);
        target.tittleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tittleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        // The field advangeTv is bound to a WebView, not a TextView.
        target.advangeTv = Utils.findRequiredViewAsType(source, R.id.advange_tv, "field 'advangeTv'", WebView.class);
        target.moreRecyclerView = Utils.findRequiredViewAsType(source, R.id.more_recycler_view, "field 'moreRecyclerView'", RecyclerView.class);
        target.showNumberTv = Utils.findRequiredViewAsType(source, R.id.show_nubmer_tv, "field 'showNumberTv'", TextView.class);
        target.checkAllShow = Utils.findRequiredViewAsType(source, R.id.check_all_show, "field 'checkAllShow'", TextView.class);
        // askTitleLayout, askLayout, showLayout and tryButton are stored as plain View, with no
        // cast.
        target.askTitleLayout = Utils.findRequiredView(source, R.id.ask_title_layout, "field 'askTitleLayout'");
        target.askLayout = Utils.findRequiredView(source, R.id.ask_layout, "field 'askLayout'");
        target.askNumberTv = Utils.findRequiredViewAsType(source, R.id.ask_nubmer_tv, "field 'askNumberTv'", TextView.class);
        target.checkAllAsk = Utils.findRequiredViewAsType(source, R.id.check_all_ask, "field 'checkAllAsk'", TextView.class);
        target.pupularTv = Utils.findRequiredViewAsType(source, R.id.popular_tv, "field 'pupularTv'", TextView.class);
        // showLayout is looked up under the show_title_layout id.
        target.showLayout = Utils.findRequiredView(source, R.id.show_title_layout, "field 'showLayout'");
        target.tryButtonTv = Utils.findRequiredViewAsType(source, R.id.try_button_tv, "field 'tryButtonTv'", TextView.class);
        target.tryButton = Utils.findRequiredView(source, R.id.try_button, "field 'tryButton'");
        target.tryLayout = Utils.findRequiredViewAsType(source, R.id.try_layout, "field 'tryLayout'", FrameLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrool_view, "field 'nestedScrollView'", NestedScrollView.class);
        // Cast to the app's ZImageButton class from the back_to_top id.
        target.zImageButton = Utils.findRequiredViewAsType(source, R.id.back_to_top, "field 'zImageButton'", ZImageButton.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second call throw
        // instead of clearing the activity twice.
        YouliaoXiangQingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to these views, so the views are not
        // kept reachable through the activity.
        target.smartRefreshLayout = null;
        target.askRecyclerView = null;
        target.showProductRecyclerView = null;
        target.banner = null;
        target.popularBanner = null;
        target.tittleTv = null;
        target.contentTv = null;
        target.descTv = null;
        target.numberTv = null;
        target.advangeTv = null;
        target.moreRecyclerView = null;
        target.showNumberTv = null;
        target.checkAllShow = null;
        target.askTitleLayout = null;
        target.askLayout = null;
        target.askNumberTv = null;
        target.checkAllAsk = null;
        target.pupularTv = null;
        target.showLayout = null;
        target.tryButtonTv = null;
        target.tryButton = null;
        target.tryLayout = null;
        target.nestedScrollView = null;
        target.zImageButton = null;
    }
}
