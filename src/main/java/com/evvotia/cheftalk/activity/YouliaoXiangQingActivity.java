/*
 * Shows one product's detail screen: a server-fetched detail record fills the image banner, texts,
 * an embedded web page, the try-out button and the preview lists, while a paged request fills the
 * related-items list below. The detail request and the related-list paging run independently, and
 * both end the pull-to-refresh and load-more indicators when they return. The detail record, once
 * loaded, is shared state read by every click handler, each of which returns early while it is
 * still null. Footer and header clicks send tracking events, post a click record, then open a web
 * page or another screen. Sharing loads a thumbnail first and then hands the link to the chosen
 * platform.
 */
package com.evvotia.cheftalk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.BannerDefaultAdapter;
import com.qfxl.view.banner.IBannerImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.adapter.HuaTiXiangQingFragmentAdapter;
import com.evvotia.cheftalk.adapter.ShowListAdapter;
import com.evvotia.cheftalk.adapter.ShowProductListAdapter;
import com.evvotia.cheftalk.app.ZApplication;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.request.YouLiaoRelateListRequest;
import com.evvotia.cheftalk.request.YouliaoDetectRequest;
import com.evvotia.cheftalk.resp.Product;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.YouliaoDetailResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.SpaceItemDecoration;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.ZImageButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every click handler depends on detail having been loaded, and onActivityResult reloads it after
 * any child screen reports RESULT_OK.
 */
public class YouliaoXiangQingActivity extends ZBaseActivity {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.title_tv)
    TextView tittleTv;

    @BindView(R.id.desc_tv)
    TextView descTv;

    @BindView(R.id.number_tv)
    TextView numberTv;

    @BindView(R.id.try_button)
    View tryButton;

    @BindView(R.id.try_layout)
    FrameLayout tryLayout;

    @BindView(R.id.try_button_tv)
    TextView tryButtonTv;

    @BindView(R.id.show_nubmer_tv)
    TextView showNumberTv;

    @BindView(R.id.ask_nubmer_tv)
    TextView askNumberTv;

    @BindView(R.id.nested_scrool_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.advange_tv)
    WebView advangeTv;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.back_to_top)
    ZImageButton zImageButton;

    @BindView(R.id.ask_recycler_view)
    RecyclerView askRecyclerView;

    @BindView(R.id.show_product_recycler_view)
    RecyclerView showProductRecyclerView;

    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;

    @BindView(R.id.content_tv)
    TextView contentTv;

    @BindView(R.id.check_all_ask)
    TextView checkAllAsk;

    @BindView(R.id.check_all_show)
    TextView checkAllShow;

    @BindView(R.id.popular_tv)
    TextView pupularTv;

    @BindView(R.id.popular_banner)
    Banner popularBanner;

    @BindView(R.id.ask_layout)
    View askLayout;

    @BindView(R.id.ask_title_layout)
    View askTitleLayout;

    @BindView(R.id.show_title_layout)
    View showLayout;

    /**
     * Read from the PRODUCT_ID extra in onCreate, defaulting to 0, and sent as the only key of
     * every detail request.
     */
    long productId;
    ShowListAdapter askAdapter;

    ShowProductListAdapter showProductListAdapter;

    /**
     * Null until the first successful detail response; each click handler and onStart check it
     * before use.
     */
    public YouliaoDetailResponse detail;

    /**
     * Holds the next page number to request, not the last one received; loadMore posts the value
     * and only then increments it.
     */
    int currentPage = 1;

    /**
     * Reused for every page request, so its page number and artId are overwritten on each loadMore
     * call.
     */
    YouLiaoRelateListRequest youLiaoRelateListRequest = new YouLiaoRelateListRequest();

    HuaTiXiangQingFragmentAdapter moreAdapter;

    /**
     * Starts as the ARTID extra and is replaced by the server's value on each successful detail
     * load, which also pushes it to both adapters.
     */
    private String artId;
    /**
     * Set only in onStart once detail exists, so the screen event in loadData is sent only by
     * loads that finish before the screen has been restarted.
     */
    boolean sentGa;

    /**
     * The browse timer runs only while the screen is in the foreground; onPause stops it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BrowserTimeCounterDown.startTick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BrowserTimeCounterDown.finish();
    }

    /**
     * The dialog reports a position from 1 to 4, which shareMyOwn turns into a share platform.
     */
    public void onClickShare(View view) {
        if (detail == null) return;
        ZApplication.APP.get().sentEvent(category, "Share", "A::分享_B::产品:" + detail.getName() + "_C::" + detail.getSku() + "_D::_E::_F::");
        ShareDialog shareDialog = new ShareDialog(this, new ShareDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(int position) {
                shareMyOwn(position);
            }
        });
        shareDialog.show();
    }

    /**
     * The share link is built from the SHARE_YOULIAO preference plus the product path, with
     * tracking parameters and today's date appended.
     */
    private void shareMyOwn(final int position) {
        // The first product image becomes the share thumbnail; without one, the failed-load path
        // is used. Sharing goes ahead whether the image loads or not.
        List<String> images = detail.getProductImageList();
        Glide.with(this).asBitmap().load(images == null || images.isEmpty() ? null : images.get(0)).into(new SimpleTarget<Bitmap>() {
            // Makes the failure path share at most once for this target.
            boolean shared = false;

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (shared) return;
                shared = true;
                ShareParams params = new ShareParams();
                params.setUrl(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());
                // The separator depends on the URL: "…/p?id=7" gets "&utm_…", while "…/p" or any
                // URL already containing "v=" gets "?utm_…".
                if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                    params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                } else
                    params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                params.setTitle("精选好料为您推荐—" + detail.getName());
                params.setText(detail.getContent());
                // Both the failure path and the image path use share type 3; the failure path
                // differs only in sending no image data.
                params.setShareType(3);
                // Starts with the first platform name, so any position other than 2, 3 or 4 shares
                // the same way as position 1.
                String weChat = cn.jiguang.share.wechat.Wechat.Name;
                switch (position) {
                    case 1:
                        weChat = cn.jiguang.share.wechat.Wechat.Name;
                        break;
                    case 2:
                        weChat = cn.jiguang.share.wechat.WechatMoments.Name;
                        break;
                    case 3:
                        weChat = cn.jiguang.share.qqmodel.QQ.Name;
                        break;
                    case 4:
                        weChat = cn.jiguang.share.qqmodel.QZone.Name;
                        break;
                }
                JShareInterface.share(weChat, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Logger.d("share success");
                        ShareSuccess shareSuccess = new ShareSuccess();
                        shareSuccess.setAid(ZPreference.getUserId());
                        shareSuccess.setLink(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());
                        // Position 1 is reported as channel 1, and positions 2, 3 and 4 are all
                        // reported as channel 2.
                        shareSuccess.setChannel(position > 1 ? 2 : 1);
                        shareSuccess.setModule(4);
                        // The link recorded here is the bare share URL without the tracking
                        // parameters added above.
                        APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                            @Override
                            public void callBack(RespBody<ShareResponse> response) {
                                // A toast is shown only when the call succeeded and the server
                                // returned a non-empty message.
                                if (!fail && response.data != null && !StringUtil.isEmpty(response.data.getToastMessage())) {
                                    ZToast.toast(response.data.getToastMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Logger.d("share onError");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Logger.d("share onCancel");
                    }
                });
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ShareParams params = new ShareParams();
                params.setUrl(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());
                if (params.getUrl().contains("?") && !params.getUrl().contains("v=")) {
                    params.setUrl(params.getUrl() + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                } else
                    params.setUrl(params.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term=" + DateTime.now().toString("yyyyMMdd"));
                params.setTitle("精选好料为您推荐—" + detail.getName());
                params.setText(detail.getContent());
                params.setShareType(3);
                // Scales to exactly 150 by 150 pixels whatever the source aspect ratio, so
                // non-square images are stretched.
                params.setImageData(Bitmap.createScaledBitmap(resource, 150, 150, true));
                String weChat = cn.jiguang.share.wechat.Wechat.Name;
                switch (position) {
                    case 1:
                        weChat = cn.jiguang.share.wechat.Wechat.Name;
                        break;
                    case 2:
                        weChat = cn.jiguang.share.wechat.WechatMoments.Name;
                        break;
                    case 3:
                        weChat = cn.jiguang.share.qqmodel.QQ.Name;
                        break;
                    case 4:
                        weChat = cn.jiguang.share.qqmodel.QZone.Name;
                        break;
                }
                JShareInterface.share(weChat, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Logger.d("share success");
                        ShareSuccess shareSuccess = new ShareSuccess();
                        shareSuccess.setAid(ZPreference.getUserId());
                        shareSuccess.setLink(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());
                        shareSuccess.setChannel(position > 1 ? 2 : 1);
                        shareSuccess.setModule(4);
                        APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                            @Override
                            public void callBack(RespBody<ShareResponse> response) {
                                if (!fail && response.data != null && !StringUtil.isEmpty(response.data.getToastMessage())) {
                                    ZToast.toast(response.data.getToastMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, int i1, Throwable throwable) {
                        Logger.d("share onError");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Logger.d("share onCancel");
                    }
                });
            }
        });
    }

    /**
     * Opens the web screen with only a title and the SKU; no WEB_URL extra is passed.
     */
    public void onClickHuatiXiangQing(final View view) {
        if (detail == null) return;
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("ACTIVITY_NAME", "奖品详情");
        intent.putExtra("SKU", detail.getSku());
        YouliaoXiangQingActivity.this.startActivity(intent);
    }

    /**
     * Also called by the floating button with a null view, which makes no difference because the
     * view is never read.
     */
    public void scrollToTop(final View view) {
        ZApplication.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::FloatButton_B::_C::_D::_E::_F::_G::回顶部");
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_youliao_xiangqing);
        ButterKnife.bind(this);
        category = "BrandProductDetail_ChefApp_900074";
        // Shows the back-to-top button only after the content has scrolled at least 500dp,
        // converted to pixels once when the listener is created.
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            private int h = SmartUtil.dp2px(500);
            private int lastScrollY = 0;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                lastScrollY = scrollY;
                if (scrollY < h) {
                    zImageButton.setVisibility(View.GONE);
                } else {
                    zImageButton.setVisibility(View.VISIBLE);
                }
            }
        });
        zImageButton.clickListener = new ZImageButton.Click() {
            @Override
            public void click() {
                scrollToTop(null);
            }
        };
        // Both extras must be in place before the adapters and the first loadMore, which reads
        // artId right away.
        artId = getIntent().getStringExtra("ARTID");
        productId = getIntent().getLongExtra("PRODUCT_ID", 0);
        askAdapter = new ShowListAdapter();
        askAdapter.activity = this;
        askAdapter.fromYouliao = true;

        showProductListAdapter = new ShowProductListAdapter();
        showProductListAdapter.fromYouliao = true;
        showProductListAdapter.activity = this;
        showProductListAdapter.artId = artId;
        showProductRecyclerView.setAdapter(showProductListAdapter);

        askRecyclerView.setAdapter(askAdapter);
        moreAdapter = new HuaTiXiangQingFragmentAdapter();
        moreAdapter.fromYouLiao = true;
        // The theme's list divider is read from a styled-attributes array, which has to be
        // recycled after use.
        final TypedArray a = obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        // The same staggered_space dimension sets the divider's left and right inset and the item
        // spacing of the related list.
        int inset = getResources().getDimensionPixelSize(R.dimen.staggered_space);
        InsetDrawable inset_drawable = new InsetDrawable(divider, inset, 0, inset, 0);
        a.recycle();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(inset_drawable);

        // Spacing is added directly here; the divider decoration built above is never attached to
        // any list.
        moreRecyclerView.addItemDecoration(new SpaceItemDecoration(inset, 2));
        moreRecyclerView.setAdapter(moreAdapter);
        moreAdapter.sourceType = "yl";


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Both requests start together, so the first related page goes out with the ARTID extra
        // before the server's artId is known.
        loadData();
        loadMore();
    }

    /**
     * Resets paging so the next loadMore requests page 1 and its response replaces the list
     * instead of appending to it.
     */
    public void refreshData() {
        currentPage = 1;
        loadMore();
        loadData();
    }

    /**
     * Goes back before recording the event, and records it only when detail has been loaded.
     */
    @Override
    public void onClickBack(View view) {
        super.onBackPressed();
        if (detail == null) return;
        ZApplication.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::产品:" + detail.getName() + "_C::" + detail.getSku() + "_D::_E::_F::_G::返回");
    }

    public void onClickChat(final View view) {
        if (this.detail == null) return;
        ZApplication.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::立即询价");
        // The click record is fire-and-forget; its callback ignores the result, and the apply-URL
        // request does not wait for it.
        YouliaoDetectRequest _request = new YouliaoDetectRequest(detail.getProductId());
        _request.setSampling(true);
        APIClient.getInstance().apiInterface.productDetailClick(_request).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
        APIClient.getInstance().apiInterface.getApplyUrl(new ProductRequest(this.detail.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
            @Override
            public void callBack(RespBody<String> resp) {
                // Only a successful response opens the web screen, using the returned string as
                // its URL.
                if (!fail) {
                    ZApplication.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProduct_Enquiry_ChefApp_900074", "有料_询价_" + detail.getSku());
                    Intent intent = new Intent(YouliaoXiangQingActivity.this, WebviewActivity.class);
                    intent.putExtra("WEB_URL", resp.data);
                    intent.putExtra("ACTIVITY_NAME", "询价");
                    intent.putExtra("SKU", detail.getSku());
                    YouliaoXiangQingActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Works like onClickChat, but marks the click record as live chat and asks for a
     * customer-service URL instead.
     */
    public void onClickChat2(final View view) {
        if (this.detail == null) return;
        YouliaoDetectRequest _request = new YouliaoDetectRequest(detail.getProductId());
        _request.setLiveChat(true);
        APIClient.getInstance().apiInterface.productDetailClick(_request).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
        ZApplication.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::客服");
        ZApplication.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_Settings_客服_ChefApp_900074", "我的_设置_客服");
        APIClient.getInstance().apiInterface.liveChatUrl(new ProductRequest(this.detail.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
            @Override
            public void callBack(RespBody<String> resp) {
                if (!fail) {
                    Intent intent = new Intent(YouliaoXiangQingActivity.this, WebviewActivity.class);
                    intent.putExtra("WEB_URL", resp.data);
                    intent.putExtra("ACTIVITY_NAME", "客服");
                    intent.putExtra("SKU", detail.getSku());
                    YouliaoXiangQingActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Each press first posts a click record with the apply flag, whatever branch follows.
     */
    public void onClickTryButton(final View view) {
        if (this.detail == null) return;
        YouliaoDetectRequest _request = new YouliaoDetectRequest(detail.getProductId());
        _request.setApply(true);
        APIClient.getInstance().apiInterface.productDetailClick(_request).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody response) {

            }
        });
        // isApply 1 opens the try-out web page; isApply 0 with no earlier request sends a want
        // request; any other state, including isApply 0 after a request, only posts the click
        // record.
        if (this.detail.getIsApply() == 1) {
            ZApplication.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::申请使用");
            APIClient.getInstance().apiInterface.samplingUrl(new ProductRequest(this.detail.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                @Override
                public void callBack(RespBody<String> resp) {
                    if (!fail) {
                        Intent intent = new Intent(YouliaoXiangQingActivity.this, WebviewActivity.class);
                        intent.putExtra("WEB_URL", resp.data);
                        intent.putExtra("ACTIVITY_NAME", "申请试用");
                        intent.putExtra("SKU", detail.getSku());
                        YouliaoXiangQingActivity.this.startActivity(intent);
                    }
                }
            });
        } else if (!this.detail.isWant() && this.detail.getIsApply() == 0) {
            ZApplication.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::想要试用");
            // Uses a new local request with just the artId, so the shared paging request keeps its
            // page number.
            YouLiaoRelateListRequest youLiaoRelateListRequest = new YouLiaoRelateListRequest();
            youLiaoRelateListRequest.setArtId(artId);
            APIClient.getInstance().apiInterface.getWantUrl(youLiaoRelateListRequest).enqueue(new ZCallBackWithProgress<RespBody<Integer>>() {
                @Override
                public void callBack(RespBody<Integer> resp) {
                    if (!fail) {
                        // The label and the want flag change only when the server returns 1; any
                        // other value leaves the button as it was.
                        if (resp.data == 1) {
                            ZToast.toast("试用申请已提交，后续有试用活动我们会通知你");
                            tryButtonTv.setText("已申请");
                            detail.setWant(true);
                        }
                    }
                }
            });
        }
    }


    /**
     * Assumes detail is non-null; loadData calls it only after that check.
     */
    private void setData() {
        // isApply 1 shows the separate try button and hides the text label; otherwise the label is
        // shown on a rounded background.
        if (detail.getIsApply() == 1) {
            tryLayout.setBackgroundResource(0);
            tryButtonTv.setText("申请试用");
            tryButton.setVisibility(View.VISIBLE);
            tryButtonTv.setVisibility(View.GONE);
        } else {
            tryLayout.setBackgroundResource(R.drawable.rounded_primary_solid_6dp_background);
            tryButton.setVisibility(View.GONE);
            tryButtonTv.setVisibility(View.VISIBLE);
            // With isApply 0 the text depends on whether a want request was already made; for
            // other isApply values the earlier text stays.
            if (detail.isWant() && detail.getIsApply() == 0) {
                tryButtonTv.setText("已申请");
            } else if (detail.getIsApply() == 0) {
                tryButtonTv.setText("想要试用");
            }
        }
        showProductListAdapter.setDataByRefresh(detail.getExposureList());
        askAdapter.setDataByRefresh(detail.getIssueList());
        setAdUrls(banner, detail.getProductImageList());
        tittleTv.setText(detail.getName());
        descTv.setText(detail.getNorm());
        // Concatenating with an empty string turns the number into text; passing an int straight
        // to setText would be read as a string resource id.
        numberTv.setText("" + detail.getWantNum());
        contentTv.setText(detail.getContent());

        // JavaScript, zoom and wide-viewport settings are applied on each setData call, before the
        // highlights page is loaded.
        WebSettings webSettings = this.advangeTv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Mixed-content mode is set only above API 21, as the check requires.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        // The cache and history are cleared before each load, so a refresh fetches the highlights
        // page again.
        this.advangeTv.clearCache(true);
        this.advangeTv.clearHistory();
        this.advangeTv.loadUrl(detail.getLightspotUrl());

        // The client is attached after loadUrl has started and then stays in place for later page
        // loads.
        advangeTv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each link is loaded again in this same WebView, and the base class's return
                // value is passed back unchanged.
                view.loadUrl(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // A missing or empty image list hides both the popular banner and its heading.
        if (detail.getFashionImageList() == null || detail.getFashionImageList().isEmpty()) {
            popularBanner.setVisibility(View.GONE);
            pupularTv.setVisibility(View.GONE);
        } else {
            pupularTv.setVisibility(View.VISIBLE);
            popularBanner.setVisibility(View.VISIBLE);
            setAdUrlsWithCorner(popularBanner, detail.getFashionImageList());
        }
        showNumberTv.setText("(" + detail.getExposureNum() + ")");
        // A count of zero or less hides the see-all link but still shows "(0)" or the negative
        // value.
        if (detail.getExposureNum() <= 0) {
            checkAllShow.setVisibility(View.GONE);
        } else {
            checkAllShow.setVisibility(View.VISIBLE);
        }
        askNumberTv.setText("(" + detail.getIssueNum() + ")");
        // With no questions, askLayout is shown and the see-all link is hidden; with one or more,
        // the reverse.
        if (detail.getIssueNum() <= 0) {
            this.askLayout.setVisibility(View.VISIBLE);
            this.checkAllAsk.setVisibility(View.GONE);
        } else {
            this.askLayout.setVisibility(View.GONE);
            this.checkAllAsk.setVisibility(View.VISIBLE);
        }
    }


    public void onClickJoinIn(final View view) {
    }

    /**
     * A null view means the call did not come from a view click; it is tracked under a fixed
     * category as a list click, while a real click is tracked as see-all.
     */
    public void onClickCheckAllAsk(final View view) {
        if (this.detail == null) return;
        if (view == null) {
            ZApplication.APP.get().sentEvent("BrandProductDetail_ChefApp_900074", "Click", "A::问大家_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::列表点击");
        } else {
            ZApplication.APP.get().sentEvent(category, "Click", "A::问大家_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::查看全部");
        }
        Intent intent = new Intent(this, QuestionListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", this.detail.getName());
        // Request code 1; onActivityResult does not check request codes, so any RESULT_OK reloads
        // detail.
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the same question list as onClickCheckAllAsk, but callers that pass a null view send
     * no event.
     */
    public void onClickCheckAll(final View view) {
        if (this.detail == null) return;
        if (view != null)
            ZApplication.APP.get().sentEvent(category, "Click", "A::问大家_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::列表点击");
        Intent intent = new Intent(this, QuestionListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", this.detail.getName());
        startActivityForResult(intent, 1);
    }

    /**
     * Every child screen started from here (request codes 1, 33 and 44) triggers a detail reload
     * when it returns RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Request code 33; when the ask screen finishes with RESULT_OK, onActivityResult reloads the
     * detail and its question list.
     */
    public void onClickAsk(final View view) {
        if (this.detail == null) return;
        ZApplication.APP.get().sentEvent(category, "Click", "A::问大家_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::提问");
        Intent intent = new Intent(this, AskProductActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", this.detail.getName());
        startActivityForResult(intent, 33);
    }

    public void onClickShow(final View view) {
        if (this.detail == null) return;
        ZApplication.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::晒单");
        Intent intent = new Intent(this, ShowProductActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", this.detail.getName());
        startActivityForResult(intent, 44);
    }

    /**
     * onClickShowProduct and onClickShowProductList open the same list screen and differ only in
     * the label of the tracked event.
     */
    public void onClickShowProduct(final View view) {
        if (this.detail == null) return;
        if (view != null)
            ZApplication.APP.get().sentEvent(category, "Click", "A::同行秀_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::查看全部");
        Intent intent = new Intent(this, ShowListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", this.detail.getName());
        startActivityForResult(intent, 44);
    }

    public void onClickShowProductList(final View view) {
        if (this.detail == null) return;
        if (view != null)
            ZApplication.APP.get().sentEvent(category, "Click", "A::同行秀_B::产品:" + this.detail.getName() + "_C::" + this.detail.getSku() + "_D::_E::_F::_G::列表点击");
        Intent intent = new Intent(this, ShowListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", this.detail.getName());
        startActivityForResult(intent, 44);
    }

    /**
     * Each call overwrites detail with the response, so a refresh replaces every value that
     * setData shows.
     */
    private void loadData() {
        Map<String, Object> request = ZR.getDataMap();
        request.put("productId", productId);
        APIClient.getInstance().apiInterface.getYouliaoDetail(request)
                .enqueue(new ZCallBackWithProgress<RespBody<YouliaoDetailResponse>>() {
                    @Override
                    public void callBack(RespBody<YouliaoDetailResponse> resp) {
                        // Both indicators are finished first, whether the call failed or not, so a
                        // failed load does not leave a spinner running.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (!fail) {
                            detail = resp.data;
                            // A successful response with no data closes the screen instead of
                            // leaving it empty.
                            if (detail == null) {
                                finish();
                                return;
                            }
                            // The server's artId replaces the intent value so later pages, want
                            // requests and both adapters use the same id.
                            artId = detail.getArtId();
                            showProductListAdapter.artId = artId;
                            moreAdapter.artId = artId;
                            if (sentGa == false) {
                                ZApplication.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProductDetail_ChefApp_900074", "BrandProductDetail_" + productId + "_ChefApp_900074", "有料_产品详情_" + detail.getSku());
                            }
                            YouliaoDetectRequest _request = new YouliaoDetectRequest();
                            _request.setProductId(detail.getProductId());
                            // Posts a view record with a plain callback that ignores success and
                            // failure alike.
                            APIClient.getInstance().apiInterface.productDetailShow(_request).enqueue(new Callback<RespBody>() {
                                @Override
                                public void onResponse(Call<RespBody> call, Response<RespBody> response) {

                                }

                                @Override
                                public void onFailure(Call<RespBody> call, Throwable t) {

                                }
                            });
                            setData();
                        }
                    }
                });
    }

    /**
     * On the first start detail is still null, so nothing is sent; on later starts the screen
     * event goes out here, and sentGa stops loadData from sending it again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (detail != null) {
            sentGa = true;
            ZApplication.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProductDetail_ChefApp_900074", "BrandProductDetail_" + productId + "_ChefApp_900074", "有料_产品详情_" + detail.getSku());
        }
    }

    /**
     * The response is read after currentPage has been incremented: the first call sends page 1 and
     * leaves 2, so its result replaces the list; the next sends 2 and leaves 3, so its result is
     * appended.
     */
    public void loadMore() {
        youLiaoRelateListRequest.setPageNum(currentPage++);
        youLiaoRelateListRequest.setArtId(artId);
        APIClient.getInstance().apiInterface.getYlProductRelateList(youLiaoRelateListRequest)
                .enqueue(new ZCallBackWithProgress<RespBody<List<Product>>>() {
                    @Override
                    public void callBack(RespBody<List<Product>> resp) {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (fail) return;
                        // An empty or missing page turns off further load-more, but the list is
                        // still updated with that result below.
                        if (resp.data == null || resp.data.isEmpty()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // The value is read when the response arrives, so the check depends on how
                        // many loadMore calls have been made by then, not on which page this
                        // response belongs to.
                        if (currentPage <= 2)
                            moreAdapter.setDataByRefresh(resp.data);
                        else
                            moreAdapter.setData(resp.data);
                    }
                });
    }

    /**
     * Images are loaded as squares as wide as the screen, skip the memory cache and are kept in
     * the disk cache.
     */
    private void setAdUrls(Banner banner, final List<String> urls) {
        banner.autoReady(urls, new IBannerImageLoader() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object o) {
                Glide.with(context).load(o)
                        .centerCrop().skipMemoryCache(true).override(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }

            @Override
            public ImageView createImageViewView(Context context) {
                return null;
            }
        }, new BannerDefaultAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position, Object resource) {
                // A tap opens the full-screen preview at the tapped index over the whole URL list.
                ImagePreview.getInstance().setContext(YouliaoXiangQingActivity.this).setIndex(position).setImageList(urls).start();
            }
        });
    }

    /**
     * Does nothing for a null or empty list; setData checks this too before calling.
     */
    private void setAdUrlsWithCorner(Banner banner, final List<String> urls) {
        if (urls == null || urls.isEmpty()) return;
        banner.setBackgroundResource(R.color.color_f1f1f1);
        // The cast requires the banner's pager to sit in a RelativeLayout, or it throws a
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getViewPager().getLayoutParams();
        // Leaves a 20dp gap below the pager, showing the grey background set just above.
        layoutParams.setMargins(0, 0, 0, (int) (ZR.convertDpToPx(20)));
        banner.getViewPager().setLayoutParams(layoutParams);
        banner.autoReady(urls, new IBannerImageLoader() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object o) {
                Glide.with(context).load(o)
                        .centerCrop()
                        .into(imageView);
            }

            @Override
            public ImageView createImageViewView(Context context) {
                return null;
            }
        }, new BannerDefaultAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position, Object resource) {
                // The tapped position is sent in the event label before the preview opens at that
                // same index.
                ZApplication.APP.get().sentEvent(category, "Click", "A::流行菜推荐_B::菜谱:_C::_D::" + position + "}_E::_F::_G::菜谱详情点击");
                ImagePreview.getInstance().setContext(YouliaoXiangQingActivity.this).setIndex(position).setImageList(urls).start();
            }
        });
    }

}
