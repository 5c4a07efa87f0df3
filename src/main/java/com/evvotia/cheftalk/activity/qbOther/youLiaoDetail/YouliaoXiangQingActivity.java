/*
 * Shows one product's detail page. It fetches the product by the PRODUCT_ID extra and fills a
 * header image banner, a WebView of highlight content, peer-show and question lists, and a paged
 * two-column grid of related recipes. It also offers share, inquiry, live-chat and trial actions.
 * The shared detail field stays null until loadData succeeds. loadData then calls loadMore, which
 * calls setData to bind every view and requests the next recipe page, so the views are rebound on
 * each page load. Chat, inquiry and trial taps set pushType before a permission check, and onVideo
 * dispatches on it. Child screens open with startActivityForResult, and any RESULT_OK reply
 * triggers a fresh loadData.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindBitmap;
import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qfxl.view.banner.Banner;
import com.qfxl.view.banner.IBannerImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AskProductActivity;
import com.evvotia.cheftalk.activity.PermissionBaseActivity;
import com.evvotia.cheftalk.activity.ShowListActivity;
import com.evvotia.cheftalk.activity.ShowProductActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.MultiTypeAdapter;
import com.evvotia.cheftalk.activity.qb.extension.CatchGridLayoutManager;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.ReNewCompanyActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.shop.ReNewShopActivity;
import com.evvotia.cheftalk.activity.qb.module.homePage.lingGan.LingGanItemDecoration;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.askQuestion.AskQuestionListActivity;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.askQuestion.AskQuestionListAdapter;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.callback.ZCallBack;
import com.evvotia.cheftalk.callback.ZCallBackWithProgress;
import com.evvotia.cheftalk.dialog.ShareDialog;
import com.evvotia.cheftalk.request.ProductRequest;
import com.evvotia.cheftalk.request.ShareSuccess;
import com.evvotia.cheftalk.request.YouLiaoRelateListRequest;
import com.evvotia.cheftalk.request.YouliaoDetectRequest;
import com.evvotia.cheftalk.request.base.BaseRequest;
import com.evvotia.cheftalk.resp.MoreRelatedRecipeData;
import com.evvotia.cheftalk.resp.NewCanTingRequest;
import com.evvotia.cheftalk.resp.ShareResponse;
import com.evvotia.cheftalk.resp.YouliaoDetailResponse;
import com.evvotia.cheftalk.resp.base.RespBody;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.BrowserTimeCounterDown;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.Util;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.ZImageButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The pushType and category fields used throughout are not declared here, so they come from a
 * superclass. The four permission callbacks onLocation, onVideo, onPicture and onStorage are
 * overrides of that parent's hooks.
 */
public class YouliaoXiangQingActivity extends PermissionBaseActivity {

    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.show_nubmer_tv)
    TextView showNumberTv;
    @BindView(R.id.ask_nubmer_tv)
    TextView askNumberTv;
    @BindView(R.id.bottom_layout)
    View bottom_layout;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Rounded-corner banner for the fashion image list. It is hidden together with pupularTv
     * whenever that list is null or empty.
     */
    @BindView(R.id.popular_banner)
    LinBanner popularBanner;
    @BindView(R.id.popular_tv)
    TextView pupularTv;
    /**
     * 0 means no recipe page has been requested yet. loadMore pre-increments it, so the first
     * request is page 1; page 1 replaces the grid's adapter and later pages append to it.
     * refreshData puts it back to 0.
     */
    int currentPage = 0; // 表示当前请求的页码到第几页了
    @BindView(R.id.nested_scrool_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.ask_recycler_view)
    RecyclerView askRecyclerView;
    @BindView(R.id.more_recycler_view)
    RecyclerView moreRecyclerView;
    @BindView(R.id.show_product_recycler_view)
    RecyclerView showProductRecyclerView;
    @BindView(R.id.tittle_tv)
    TextView tittleTv;
    @BindView(R.id.try_button_tv)
    TextView tryButtonTv;
    @BindView(R.id.check_all_ask)
    TextView checkAllAsk;
    @BindView(R.id.ask_layout)
    View askLayout;
    @BindView(R.id.askQuestionLayout)
    View askQuestionLayout;
    @BindView(R.id.check_all_show)
    TextView checkAllShow;

    YouLiaoCaiPuAdapter moreAdapter;

    @BindView(R.id.zImageButton)
    ZImageButton zImageButton;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the PRODUCT_ID extra, with 0 when the extra is absent. loadData sends it as
     * productId, and the mini-program share path embeds it.
     */
    long productId;

    /**
     * Fallback thumbnail that is scaled into the mini-program card when the first product image
     * cannot be loaded.
     */
    @BindBitmap(R.mipmap.mini_failed_img)
    Bitmap failedImg;

    /**
     * Callback for the location group that the trial flow requests with code 4. It goes straight
     * to the demo screen, which reads detail without a null check.
     */
    @Override
    public void onLocation() {
        toDemoActivity();
    }

    /**
     * Shared callback for the permission group requested with code 3. onClickChat sets pushType to
     * 2 and onClickChat2 sets it to 0 just before that request; onClickTryButton stores 1. Any
     * other pushType value does nothing here.
     */
    @Override
    public void onVideo() {
        if (pushType == 1) {//试用
            toTrial();
        } else if (pushType == 0) {//在线客服
            toChat2();
        }else if (pushType == 2){//提问
            toAsk();
        }
    }

    /**
     * Other route to the question-posting screen, besides the direct call in onClickAsk once the
     * picture permission (code 2) is already granted.
     */
    @Override
    public void onPicture() {
        toPicture();
    }


    /**
     * onCreate gives both adapters a back-reference to this activity and the fromYouliao flag.
     * setData refills them from detail's exposure and issue lists.
     */
    ShowProductListAdapter showProductListAdapter;
    AskQuestionListAdapter askAdapter;

    /**
     * Null until loadData receives a non-null body. Most click handlers return early while it is
     * null, and loadData closes the screen if the server sends no body.
     */
    public YouliaoDetailResponse detail;
    /**
     * Starts as the ARTID extra and is replaced by the server's artId on each successful load. It
     * is the key passed to the list, posting and want-trial screens and requests.
     */
    private String artId;
    /**
     * Product name from the last load. It is sent under the sku key of the related-recipe request.
     */
    private String title;

    /**
     * Binds the views, wires the scroll listener, the back-to-top button, the adapters and the
     * refresh callbacks, then starts the first load. category is assigned first because the event
     * calls in this class use it as their category.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youliao_xiangqing);

        ButterKnife.bind(this);
        category = "BrandProductDetail_ChefApp_900074";
        // Both thresholds are converted once, when the listener is built. Example at density 2:
        // the back-to-top button shows from scrollY 1000 px (500 dp). bannerStatus turns false
        // from 750 px (375 dp), which stops header-banner scroll events while the banner is
        // scrolled away.
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            private int lastScrollY = 0;
            private int h = SmartUtil.dp2px(500);

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                lastScrollY = scrollY;
                if (scrollY < h) {
                    zImageButton.setVisibility(View.GONE);
                } else {
                    zImageButton.setVisibility(View.VISIBLE);
                }
                if (lastScrollY >= UIUtil.dip2px(YouliaoXiangQingActivity.this, 375)) {
                    bannerStatus.set(false);
                } else {
                    bannerStatus.set(true);
                }
                Logger.i("onScrollChange =" + lastScrollY + ";ViewHeight=" + UIUtil.dip2px(YouliaoXiangQingActivity.this, 375));
            }
        });
        // A tap on the floating button goes through scrollToTop with a null view, which logs the
        // tap and smooth-scrolls to the top.
        zImageButton.clickListener = new ZImageButton.Click() {
            @Override
            public void click() {
                scrollToTop(null);
            }
        };
        // artId may be null here. loadData overwrites it from the response and then also refreshes
        // showProductListAdapter.artId.
        artId = getIntent().getStringExtra("ARTID");
        // A missing extra gives 0, which is still sent to the server as productId.
        productId = getIntent().getLongExtra("PRODUCT_ID", 0);
        askAdapter = new AskQuestionListAdapter();
        askAdapter.activity = this;
        askAdapter.fromYouliao = true;
        showProductListAdapter = new ShowProductListAdapter();
        showProductListAdapter.fromYouliao = true;
        showProductListAdapter.activity = this;
        showProductListAdapter.artId = artId;
        showProductRecyclerView.setAdapter(showProductListAdapter);
        askRecyclerView.setAdapter(askAdapter);
        int[] attrs = new int[]{android.R.attr.listDivider};

        TypedArray a = obtainStyledAttributes(attrs);

        Drawable divider = a.getDrawable(0);

        int inset = getResources().getDimensionPixelSize(R.dimen.staggered_space);

        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0, inset, 0);

        a.recycle();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        itemDecoration.setDrawable(insetDivider);
        // Pull-to-refresh restarts paging at page 0 and reloads the detail. Pull-up requests the
        // next recipe page.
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
        // First load. Its callback requests the first recipe page through loadMore.
        loadData();
    }

    /**
     * On a return to the screen detail is already set, so the screen view is logged here. sentGa
     * then stops loadData from logging it again on a later reload. On first creation detail is
     * still null here, and loadData logs instead. This label uses productId, while loadData's uses
     * the SKU.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (detail != null) {
            sentGa = true;
            Application.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProductDetail_ChefApp_900074"
                    , "BrandProductDetail_" + productId + "_ChefApp_900074", "有料_产品详情_" +
                            detail.getSku());
            SensorsDataAPI.sharedInstance().trackViewScreen(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where clearWebViewDataCache has destroyed and dropped the
        // WebView. BrowserTimeCounterDown.startTick pairs with finish in onPause.
        if (webview != null) {
            webview.onResume();
            webview.resumeTimers();
        }
        BrowserTimeCounterDown.startTick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses timers for every WebView in the process, so it is balanced by
        // resumeTimers in onResume.
        if (webview != null) {
            webview.onPause();
            webview.pauseTimers();
        }
        BrowserTimeCounterDown.finish();
    }

    /**
     * Does nothing until detail is loaded. Otherwise it logs a share event with the product name
     * and SKU, and hands the index chosen in the dialog to shareMyOwn.
     */
    public void onClickShare(View view) {
        if (detail == null) {
            return;
        }
        Application.APP.get().sentEvent(category, "Share", "A::分享_B::产品:" + detail.getName() + "_C::" + detail.getSku() + "_D::_E::_F::");
        ShareDialog shareDialog = new ShareDialog(this, new ShareDialog.OnSelectConfirm() {
            @Override
            public void onItemSeletec(int i) {
                shareMyOwn(i);
            }
        });
        shareDialog.show();
    }

    /**
     * Share index i from ShareDialog: 1 is WeChat as a mini program card, 2 is WeChat Moments, 3
     * is QQ and 4 is QZone. Any other value goes to WeChat as a web page. The first product image
     * becomes the thumbnail; without one, the failed-load path is used.
     */
    private void shareMyOwn(int i) {
        // A null or empty image list loads a null model. Glide then reports onLoadFailed, so the
        // share still goes out using failedImg.
        List<String> images = detail.getProductImageList();
        Glide.with(this).asBitmap().load(images == null || images.isEmpty() ? null : images.get(0)).into(new SimpleTarget<Bitmap>() {
            // Set only in onLoadFailed, where it blocks a second failed-load share from the same
            // target. onResourceReady does not read it.
            boolean shared = false;

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ShareParams param = new ShareParams();
                param.setTitle("精选好料为您推荐—" + detail.getName());
                param.setText(detail.getContent());

                String platForm = Wechat.Name;
                // Base URL is the stored SHARE_YOULIAO prefix plus the product path; with an empty
                // preference only the path remains. Index 1 replaces this URL just below.
                param.setUrl(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());
                if (i == 1) {
                    param.setShareType(10);

                    param.setMiniProgramWithShareTicket(false);
                    param.setUrl("https://share.example/api/v22/adam/get-share-path?url=" +
                            "pages/seasoningDetail/seasoningDetail?id=" + productId);
                    param.setMiniProgramType(0);
                    // The mini-program card gets a 300 x 240 thumbnail. Other shares get a 150 x
                    // 150 one, which is also written to a file whose path is set as the image
                    // path.
                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, 300, 240, true);
                    param.setMiniProgramImageData(bitmap);
                    param.setMiniProgramPath("pages/seasoningDetail/seasoningDetail?id=" + productId);
                    param.setMiniProgramUserName("MINI_PROGRAM_USER_NAME");

                } else {
                    // Tracking parameters are joined with ? when the URL has no query yet or
                    // contains v=, and with & otherwise. Example: .../detail/7 becomes
                    // .../detail/7?utm_medium=..., and .../detail?id=7 becomes
                    // .../detail?id=7&utm_medium=.... utm_term is today's date as an eight-digit
                    // yyyyMMdd string.
                    if (!param.getUrl().contains("?") || param.getUrl().contains("v=")) {//如果第一次拼接，或是v=006拼接
                        param.setUrl(param.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term="
                                + DateTime.now().toString("yyyyMMdd"));
                    } else {//非第一次拼接
                        param.setUrl(param.getUrl()
                                + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term="
                                + DateTime.now().toString("yyyyMMdd"));
                    }
                    param.setShareType(3);
                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, 150, 150, true);
                    param.setImageData(bitmap);
                    param.setImagePath(ZR.generateFile(bitmap).getAbsolutePath());
                }

                // QQ limits: a title over 30 characters becomes its first 26 plus ..., 29 in all,
                // so a 31-character title is cut to 29. Text over 40 characters becomes its first
                // 36 plus ..., 39 in all.
                switch (i) {
                    case 1:
                        platForm = Wechat.Name;
                        break;
                    case 2:
                        platForm = WechatMoments.Name;
                        break;
                    case 4:
                        platForm = QZone.Name;
                        break;
                    case 3:
                        platForm = QQ.Name;
                        if (param.getTitle().length() > 30) {
                            param.setTitle(param.getTitle().substring(0, 26) + "...");
                        }
                        if (param.getText().length() > 40) {
                            param.setText(param.getText().substring(0, 36) + "...");
                        }
                        break;

                }
                // Success is reported to the server only for logged-in users. The channel is 2 for
                // indexes above 1 and 1 otherwise, and the module is 4.
                JShareInterface.share(platForm, param, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        Logger.d("share success");
                        if (ZPreference.isLogin()) {
                            ShareSuccess shareSuccess = new ShareSuccess();
                            // The reported link is the base share URL, without the tracking
                            // parameters added to the shared URL.
                            shareSuccess.setAid(ZPreference.getUserId());
                            shareSuccess.setLink(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());
                            shareSuccess.setChannel(i > 1 ? 2 : 1);
                            shareSuccess.setModule(4);
                            APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                @Override
                                public void callBack(RespBody<ShareResponse> mData) {
                                    try {
                                        if (!fail) {
                                            // The server's toast is shown only when it is
                                            // non-empty and isFirst is false. The catch absorbs a
                                            // reply without a data body.
                                            if (!StringUtil.isEmpty(mData.data.getToastMessage()) && !mData.data.isFirst()) {
                                                ZToast.toast(mData.data.getToastMessage());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    // Errors and cancellations are only logged; the user sees no message.
                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
                        Logger.d("share onError");

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Logger.d("share onCancel");

                    }
                });
            }

            // Same flow as onResourceReady, with three differences. The card uses failedImg.
            // Non-card shares carry no thumbnail. Title and text are set only for non-card shares.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (shared) {
                    return;
                }
                shared = true;
                ShareParams param = new ShareParams();
                if (i == 1) {
                    param.setShareType(10);

                    param.setMiniProgramWithShareTicket(false);
                    param.setUrl("https://share.example/api/v22/adam/get-share-path?url=" +
                            "pages/seasoningDetail/seasoningDetail?id=" + productId);
                    param.setMiniProgramType(0);
                    Bitmap bitmap = Bitmap.createScaledBitmap(failedImg, 300, 240, true);

                    param.setMiniProgramImageData(bitmap);
                    param.setMiniProgramPath("pages/seasoningDetail/seasoningDetail?id=" + productId);
                    param.setMiniProgramUserName("MINI_PROGRAM_USER_NAME");

                } else {
                    param.setUrl(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());

                    if (!param.getUrl().contains("?") || param.getUrl().contains("v=")) {//如果第一次拼接，或是v=006拼接
                        param.setUrl(param.getUrl() + "?utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term="
                                + DateTime.now().toString("yyyyMMdd"));
                    } else {//非第一次拼接
                        param.setUrl(param.getUrl()
                                + "&utm_medium=other&utm_source=app&utm_campaign=chefapp-ufs-900074&utm_content=share-officialsite&utm_term="
                                + DateTime.now().toString("yyyyMMdd"));
                    }

                    param.setTitle("精选好料为您推荐—" + detail.getName());
                    param.setText(detail.getContent());

                    param.setShareType(3);
                }

                // Same platform choice and QQ truncation as in onResourceReady.
                String platForm = Wechat.Name;
                switch (i) {
                    case 1:
                        platForm = Wechat.Name;
                        break;
                    case 2:
                        platForm = WechatMoments.Name;
                        break;
                    case 4:
                        platForm = QZone.Name;
                        break;
                    case 3:
                        platForm = QQ.Name;
                        if (param.getTitle().length() > 30) {
                            param.setTitle(param.getTitle().substring(0, 26) + "...");
                        }
                        if (param.getText().length() > 40) {
                            param.setText(param.getText().substring(0, 36) + "...");
                        }
                        break;

                }
                // Same success reporting as in onResourceReady, including the logged-in check and
                // the channel rule.
                JShareInterface.share(platForm, param, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        Logger.d("share success");
                        if (ZPreference.isLogin()) {
                            ShareSuccess shareSuccess = new ShareSuccess();
                            shareSuccess.setAid(ZPreference.getUserId());
                            shareSuccess.setChannel(i > 1 ? 2 : 1);
                            shareSuccess.setLink(ZPreference.pref.getString("SHARE_YOULIAO", "") + detail.getPath());
                            shareSuccess.setModule(4);
                            APIClient.getInstance().apiInterface.shareAdd(shareSuccess).enqueue(new ZCallBackWithProgress<RespBody<ShareResponse>>() {
                                @Override
                                public void callBack(RespBody<ShareResponse> mData) {
                                    try {
                                        if (!fail) {
                                            if (!StringUtil.isEmpty(mData.data.getToastMessage()) && !mData.data.isFirst()) {
                                                ZToast.toast(mData.data.getToastMessage());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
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
     * Opens the web screen with a title and the SKU but no WEB_URL extra. detail is read without a
     * check, so it must already be loaded.
     */
    public void onClickHuatiXiangQing(final View view) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("ACTIVITY_NAME", "奖品详情");
        intent.putExtra("SKU", detail.getSku());
        startActivity(intent);
    }

    /**
     * Logged under a fixed category rather than this screen's category. The view argument is not
     * read, so callers pass null.
     */
    public void scrollToTop(final View view) {
        Application.APP.get().sentEvent("ChefTalk_ChefApp_900074", "Click", "A::FloatButton_B::_C::_D::_E::_F::_G::回顶部");

        nestedScrollView.smoothScrollTo(0, 0);
    }

    /**
     * Resetting currentPage makes the loadMore triggered by loadData ask for page 1, which
     * replaces the recipe adapter instead of appending.
     */
    public void refreshData() {
        currentPage = 0;
        loadData();
    }

    /**
     * Calls the superclass onBackPressed directly, so this class's onBackPressed override and its
     * WebView teardown do not run on this path. The back event is logged afterwards, and only if
     * detail is set.
     */
    @Override
    public void onClickBack(View view) {
        super.onBackPressed();
        if (detail != null) {
            Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::产品:" + detail.getName() + "_C::" + detail.getSku() + "_D::_E::_F::_G::返回");
        }
    }


    @Override
    public void onBackPressed() {
        // Tears down the WebView before the parent handles back, so its page and timers stop along
        // with the screen.
        clearWebViewDataCache();
        super.onBackPressed();
    }

    /**
     * After login, sets pushType to 2 and checks the permission group with code 3. If it is
     * already granted, toAsk runs now; otherwise onVideo is the other route to toAsk.
     */
    public void onClickChat(final View view) {
        ZR.isLogin(YouliaoXiangQingActivity.this, new ZR.LoginResult() {
            @Override
            public void success() {
                pushType = 2;

                if (MyPermissionUtil.getPermissionUtil().judgePermission(YouliaoXiangQingActivity.this, 3, CONST.permissionVideo)) {
                    toAsk();
                }
            }
        });
    }

    /**
     * Records a sampling click without reading the reply, then fetches an apply URL and opens it
     * in the web screen titled 询价. The screen event is logged only on success, and exceptions in
     * the callback are printed and dropped.
     */
    private void toAsk() {
        if (detail == null) {
            return;
        }

        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                + "_D::_E::_F::_G::立即询价");
        // YouliaoDetectRequest carries one flag per action: sampling here, liveChat in toChat2 and
        // apply in onClickTryButton. loadData instead sends one with only the product id to
        // productDetailShow.
        YouliaoDetectRequest youliaoDetectRequest = new YouliaoDetectRequest(detail.getProductId());
        youliaoDetectRequest.setSampling(true);
        APIClient.getInstance().apiInterface.productDetailClick(youliaoDetectRequest).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody mData) {
            }
        });

        APIClient.getInstance().apiInterface.getApplyUrl(new ProductRequest(detail.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
            @Override
            public void callBack(RespBody<String> mData) {
                try {
                    if (!fail) {
                        Application.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProduct_Enquiry_ChefApp_900074",
                                "有料_询价_" + detail.getSku());
                        Intent intent = new Intent(YouliaoXiangQingActivity.this, WebviewActivity.class);
                        intent.putExtra("WEB_URL", mData.data);
                        intent.putExtra("ACTIVITY_NAME", "询价");
                        intent.putExtra("SKU", detail.getSku());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same login and permission gate as onClickChat, but with pushType 0, which leads to toChat2.
     */
    public void onClickChat2(final View view) {
        ZR.isLogin(YouliaoXiangQingActivity.this, new ZR.LoginResult() {
            @Override
            public void success() {
                pushType = 0;

                if (MyPermissionUtil.getPermissionUtil().judgePermission(YouliaoXiangQingActivity.this, 3, CONST.permissionVideo)) {
                    toChat2();
                }
            }
        });
    }


    /**
     * Records a live-chat click and logs both the footer and the settings-service events. It then
     * opens the server-supplied chat URL in the web screen titled 客服.
     */
    private void toChat2() {
        if (detail == null) {
            return;
        }
        YouliaoDetectRequest youliaoDetectRequest = new YouliaoDetectRequest(detail.getProductId());
        youliaoDetectRequest.setLiveChat(true);
        APIClient.getInstance().apiInterface.productDetailClick(youliaoDetectRequest).enqueue(new ZCallBack<RespBody>() {
            @Override
            public void callBack(RespBody mData) {
            }
        });

        Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                + "_D::_E::_F::_G::客服");
        Application.APP.get().sentScreenEvent("PersonalCenter_ChefApp", "PersonalCenter_Settings_客服_ChefApp_900074",
                "我的_设置_客服");


        APIClient.getInstance().apiInterface.liveChatUrl(new ProductRequest(detail.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
            @Override
            public void callBack(RespBody<String> mData) {
                try {
                    if (!fail) {
                        Intent intent = new Intent(YouliaoXiangQingActivity.this, WebviewActivity.class);
                        intent.putExtra("WEB_URL", mData.data);
                        intent.putExtra("ACTIVITY_NAME", "客服");
                        intent.putExtra("SKU", detail.getSku());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set in onStart once detail exists. While it is false, loadData logs the screen view itself.
     */
    boolean sentGa;

    /**
     * Guarded by detail, a repeated-click check and login, and every path then records an apply
     * click. With isApply 1, blocked users go to DemoBlackActivity when isAppeal is true and to
     * DemoGreyActivity otherwise. Unblocked users with audit status 2 go on to the demo; other
     * unblocked users go to a company or shop form. With isApply 0 and want false, a want request
     * is sent. Any other case only records the click.
     */
    public void onClickTryButton(final View view) {
        if (detail == null) {
            return;
        }

        // Drops taps that follow the previous one too closely, before any login prompt is shown.
        if (Util.isContinuousClick()) {
            return;
        }

        ZR.isLogin(YouliaoXiangQingActivity.this, new ZR.LoginResult() {
            @Override
            public void success() {
                YouliaoDetectRequest youliaoDetectRequest = new YouliaoDetectRequest(detail.getProductId());
                youliaoDetectRequest.setApply(true);
                APIClient.getInstance().apiInterface.productDetailClick(youliaoDetectRequest).enqueue(new ZCallBack<RespBody>() {
                    @Override
                    public void callBack(RespBody mData) {
                    }
                });
                if (detail.getIsApply() == 1) {
                    pushType = 1;
                    // Each nested reply checks fail before reading mData, so a failed step ends
                    // the chain without navigating.
                    APIClient.getInstance().apiInterface.isBlocked(ZR.getDataMap()).enqueue(new ZCallBackWithProgress<RespBody<Boolean>>() {
                        @Override
                        public void callBack(RespBody<Boolean> mData) {
                            if (!fail) {
                                if (mData.data) {
                                    APIClient.getInstance().apiInterface.isAppeal(ZR.getDataMap()).enqueue(new ZCallBackWithProgress<RespBody<Boolean>>() {
                                        @Override
                                        public void callBack(RespBody<Boolean> mData) {
                                            if (!fail) {
                                                if (mData.data) {
                                                    Intent intent = new Intent(YouliaoXiangQingActivity.this, DemoBlackActivity.class);
                                                    intent.putExtra(CONST.IntentKey.KEY_21, detail.getProductId());
                                                    intent.putExtra(CONST.IntentKey.KEY_24, detail.getSku());
                                                    intent.putExtra(CONST.IntentKey.KEY_27, detail.getName());
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(YouliaoXiangQingActivity.this, DemoGreyActivity.class);
                                                    intent.putExtra(CONST.IntentKey.KEY_21, detail.getProductId());
                                                    intent.putExtra(CONST.IntentKey.KEY_24, detail.getSku());
                                                    intent.putExtra(CONST.IntentKey.KEY_27, detail.getName());
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    APIClient.getInstance().apiInterface.checkNewShopStatus(new BaseRequest()).enqueue(new ZCallBackWithProgress<RespBody<NewCanTingRequest>>() {
                                        @Override
                                        public void callBack(RespBody<NewCanTingRequest> mData) {
                                            try {
                                                if (!fail) {
                                                    NewCanTingRequest response = mData.data;
                                                    // Audit status 2 needs the location permission with
                                                    // code 4. When it is already granted the demo opens
                                                    // now; otherwise onLocation is the other route to
                                                    // it.
                                                    if (response.getAuditStatus() == 2) {
                                                        if (MyPermissionUtil.getPermissionUtil().judgePermission(YouliaoXiangQingActivity.this, 4, CONST.permissionLocation)) {
                                                            toDemoActivity();
                                                        }
                                                    } else {
                                                        // Occupation 15 selects the company form and any
                                                        // other value the shop form. Both receive the shop
                                                        // status object, the KEY_19 flag set to true, the
                                                        // product id and the SKU.
                                                        if (response.getOccupation() == 15) {
                                                            Intent intent = new Intent(YouliaoXiangQingActivity.this, ReNewCompanyActivity.class);
                                                            intent.putExtra("NEW_CANTING", response);
                                                            intent.putExtra(CONST.IntentKey.KEY_19, true);
                                                            intent.putExtra(CONST.IntentKey.KEY_21, detail.getProductId());
                                                            intent.putExtra(CONST.IntentKey.KEY_24, detail.getSku());
                                                            startActivity(intent);
                                                        } else {
                                                            Intent intent = new Intent(YouliaoXiangQingActivity.this, ReNewShopActivity.class);
                                                            intent.putExtra("NEW_CANTING", response);
                                                            intent.putExtra(CONST.IntentKey.KEY_19, true);
                                                            intent.putExtra(CONST.IntentKey.KEY_21, detail.getProductId());
                                                            intent.putExtra(CONST.IntentKey.KEY_24, detail.getSku());
                                                            startActivity(intent);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                } else if (!detail.isWant() && detail.getIsApply() == 0) {
                    Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                            + "_D::_E::_F::_G::想要试用");


                    YouLiaoRelateListRequest youLiaoRelateListRequest = new YouLiaoRelateListRequest();
                    youLiaoRelateListRequest.setArtId(artId);
                    // A reply of 1 marks the want as sent. The button text and detail's want flag
                    // change locally without a reload, so a second tap falls through to recording
                    // the click only.
                    APIClient.getInstance().apiInterface.getWantUrl(youLiaoRelateListRequest).enqueue(new ZCallBackWithProgress<RespBody<Integer>>() {
                        @Override
                        public void callBack(RespBody<Integer> mData) {
                            try {
                                if (!fail) {
                                    if (mData.data == 1) {
                                        ZToast.toast("试用申请已提交，后续有试用活动我们会通知你");
                                        tryButtonTv.setText("已申请");
                                        detail.setWant(true);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });


    }

    /**
     * Reads detail without a null check, so it must run after a successful load. It passes the id,
     * SKU and name under KEY_21, KEY_24 and KEY_27.
     */
    final void toDemoActivity() {
        Intent intent = new Intent(YouliaoXiangQingActivity.this, DemoActivity.class);
        intent.putExtra(CONST.IntentKey.KEY_21, detail.getProductId());
        intent.putExtra(CONST.IntentKey.KEY_24, detail.getSku());
        intent.putExtra(CONST.IntentKey.KEY_27, detail.getName());
        startActivity(intent);
    }

    /**
     * Reached only from onVideo with pushType 1. It checks login again, logs the apply event, and
     * opens the server's sampling URL in the web screen titled 申请试用.
     */
    private void toTrial() {
        ZR.isLogin(YouliaoXiangQingActivity.this, new ZR.LoginResult() {
            @Override
            public void success() {

                Application.APP.get().sentEvent(category, "Click", "A::FooterButton_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                        + "_D::_E::_F::_G::申请使用");
                APIClient.getInstance().apiInterface.samplingUrl(new ProductRequest(detail.getProductId())).enqueue(new ZCallBackWithProgress<RespBody<String>>() {
                    @Override
                    public void callBack(RespBody<String> mData) {
                        try {
                            if (!fail) {
                                Intent intent = new Intent(YouliaoXiangQingActivity.this, WebviewActivity.class);
                                intent.putExtra("WEB_URL", mData.data);
                                intent.putExtra("ACTIVITY_NAME", "申请试用");
                                intent.putExtra("SKU", detail.getSku());
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Binds every view from detail, then reconfigures and reloads the WebView. It runs from
     * loadMore, so it repeats on every recipe page load and every reload, and the highlight page
     * is reloaded each time.
     */
    private void setData() {
        tryButtonTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        // isApply 1 gives the dark style with light text 申请试用. Any other value gives the orange
        // style. The text becomes 已申请 or 我想要 only when isApply is 0, so other values keep whatever
        // text was there.
        if (detail.getIsApply() == 1) {
            tryButtonTv.setBackgroundResource(R.drawable.rounded_6dp_342f2e_background);
            tryButtonTv.setText("申请试用");
            tryButtonTv.setTextColor(ContextCompat.getColor(this, R.color.color_f9d5ae));

        } else {
            tryButtonTv.setBackgroundResource(R.drawable.rounded_6dp_fcb351_background);
            if (detail.isWant() && detail.getIsApply() == 0) {
                tryButtonTv.setText("已申请");
            } else if (detail.getIsApply() == 0) {
                tryButtonTv.setText("我想要");
            }
        }


        // Both lists are replaced, not appended, on each bind.
        showProductListAdapter.setDataByRefresh(detail.getExposureList());
        askAdapter.setDataByRefresh(detail.getIssueList());
        // The header banner is skipped when the image list is null, so images already shown stay
        // in place.
        if (detail.getProductImageList() != null)
            setAdUrls(banner, detail.getProductImageList());
        tittleTv.setText(detail.getName());
        descTv.setText(detail.getNorm());
        numberTv.setText("" + detail.getWantNum());
        contentTv.setText(detail.getContent());

        webview.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webview.getSettings();
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);//支持js
        // The default user agent string gets =>ufs-app appended to it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "=>ufs-app");

        webSettings.setSupportZoom(true);          //支持缩放
        webSettings.setSavePassword(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setLoadWithOverviewMode(true);

        // Mixed-content compatibility is set only when SDK_INT is above 21, that is from API 22.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);

        // Cache and history are cleared before each load, so every setData call fetches the
        // highlight page fresh.
        webview.clearCache(true);
        webview.clearHistory();
        webview.loadUrl(detail.getLightspotUrl());
        // The client is attached after loadUrl. Links are loaded into this same WebView, and any
        // SSL error cancels the load.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //SSL证书校验出错时停止加载
                if (handler != null) {
                    handler.cancel();
                }
                super.onReceivedSslError(view, handler, error);
            }
        });
        // The fashion banner and its heading are hidden together when there are no fashion images,
        // and shown together otherwise.
        if (detail.getFashionImageList() == null || detail.getFashionImageList().isEmpty()) {
            popularBanner.setVisibility(View.GONE);
            pupularTv.setVisibility(View.GONE);
        } else {
            pupularTv.setVisibility(View.VISIBLE);
            popularBanner.setVisibility(View.VISIBLE);
            setAdUrlsWithCorner(popularBanner, detail.getFashionImageList());
        }
        // Example: exposureNum 12 gives 12条 and the link text 查看全部12条同行秀. A count of 0 or less
        // hides the link.
        showNumberTv.setText(detail.getExposureNum() + "条");
        if (detail.getExposureNum() <= 0) {
            checkAllShow.setVisibility(View.GONE);
        } else {
            checkAllShow.setText("查看全部" + showNumberTv.getText() + "同行秀");
            checkAllShow.setVisibility(View.VISIBLE);
        }
        askNumberTv.setText(detail.getIssueNum() + "条");
        // With no questions, askLayout shows and the question list layout is hidden; otherwise it
        // is the reverse. The link then calls onClickCheckAllAsk with position 0 and a non-null
        // view, so it logs the 查看全部 event.
        if (detail.getIssueNum() <= 0) {
            askLayout.setVisibility(View.VISIBLE);
            askQuestionLayout.setVisibility(View.GONE);
        } else {
            askLayout.setVisibility(View.GONE);
            askQuestionLayout.setVisibility(View.VISIBLE);
            checkAllAsk.setText("查看全部" + askNumberTv.getText() + "问题");
            checkAllAsk.setOnClickListener(v -> {
                        onClickCheckAllAsk(v, 0);
            });
        }

        if (detail.getReciptRecommendList() != null) {
            detail.getReciptRecommendList().size();
        }
        // Invalidated now and once more 1000 ms later, so the bottom bar is redrawn after the
        // layout changes made above.
        bottom_layout.invalidate();
        bottom_layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottom_layout.invalidate();
            }
        }, 1000);
    }

    /**
     * A null view marks a tap on one question. itemPosition must then be a valid index into the
     * issue list, because that entry's nickname and aid go into the event. A non-null view logs
     * the 查看全部 event instead. Both paths open the question list with request code 1.
     */
    public void onClickCheckAllAsk(final View view, int itemPosition) {
        if (detail == null) {
            return;
        }
        if (view == null) {
            Application.APP.get().sentEvent("BrandProductDetail_ChefApp_900074", "Click", "A::问大家_B::帖子:"
                    + detail.getContent() + "_C::" + detail.getSku()
                    + "_D::" + itemPosition + "_E::" + detail.getIssueList().get(itemPosition).getNickname() + "_F::" + detail.getIssueList().get(itemPosition).getAid() + "_G::帖子详情点击");
        } else {
            Application.APP.get().sentEvent(category, "Click", "A::问大家_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                    + "_D::_E::_F::_G::查看全部");
        }
        Intent intent = new Intent(this, AskQuestionListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", detail.getName());
        startActivityForResult(intent, 1);
    }

    /**
     * Same navigation as onClickCheckAllAsk. A null view skips the 列表点击 event.
     */
    public void onClickCheckAll(final View view) {
        if (detail == null) {
            return;
        }
        if (view != null) {
            Application.APP.get().sentEvent(category, "Click", "A::问大家_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                    + "_D::_E::_F::_G::列表点击");
        }

        Intent intent = new Intent(this, AskQuestionListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", detail.getName());
        startActivityForResult(intent, 1);
    }

    /**
     * Any RESULT_OK reloads the detail, whatever the request code (1, 33 or 44), so counts and
     * lists reflect changes made in the child screen. Unlike refreshData it keeps currentPage, so
     * the loadMore that follows asks for the next page and appends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Checks detail both before and inside the login callback, then checks the picture permission
     * with code 2. onPicture is the other route to toPicture.
     */
    public void onClickAsk(final View view) {
        if (detail == null) {
            return;
        }
        ZR.isLogin(YouliaoXiangQingActivity.this, new ZR.LoginResult() {
            @Override
            public void success() {
                Application.APP.get().sentEvent(category, "Click", "A::问大家_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                        + "_D::_E::_F::_G::提问");
                if (detail == null) {
                    return;
                }

                if (MyPermissionUtil.getPermissionUtil().judgePermission(YouliaoXiangQingActivity.this, 2, CONST.permissionPicture)) {
                    toPicture();
                }
            }
        });

    }

    /**
     * Uses request code 33. A RESULT_OK reply reloads the page through onActivityResult.
     */
    private void toPicture() {
        Intent intent = new Intent(this, AskProductActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", detail.getName());
        startActivityForResult(intent, 33);
    }

    /**
     * After login, logs the 晒单 event and opens the show-posting screen with request code 44.
     * detail is checked again inside the login callback before it is used.
     */
    public void onClickShow(final View view) {
        if (detail == null) {
            return;
        }
        ZR.isLogin(YouliaoXiangQingActivity.this, new ZR.LoginResult() {
            @Override
            public void success() {
                Application.APP.get().sentEvent(category, "Click", "A::HeaderButton_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                        + "_D::_E::_F::_G::晒单");
                if (detail == null) {
                    return;
                }
                Intent intent = new Intent(YouliaoXiangQingActivity.this, ShowProductActivity.class);
                intent.putExtra("ARTID", artId);
                intent.putExtra("SKU", detail.getSku());
                intent.putExtra("ACTIVITY_NAME", detail.getName());
                startActivityForResult(intent, 44);
            }
        });

    }

    /**
     * Opens the full peer-show list with request code 44. The event is logged only when it is
     * called with a view.
     */
    public void onClickShowProduct(final View view) {
        if (detail == null) {
            return;
        }
        if (view != null) {
            Application.APP.get().sentEvent(category, "Click", "A::同行秀_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                    + "_D::_E::_F::_G::查看全部");
        }

        Intent intent = new Intent(YouliaoXiangQingActivity.this, ShowListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", detail.getName());
        startActivityForResult(intent, 44);
    }


    /**
     * Same screen and request code as onClickShowProduct, logged as a list-item tap.
     */
    public void onClickShowProductList(final View view) {
        if (detail == null) {
            return;
        }
        if (view != null) {
            Application.APP.get().sentEvent(category, "Click", "A::同行秀_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                    + "_D::_E::_F::_G::列表点击");
        }
        Intent intent = new Intent(YouliaoXiangQingActivity.this, ShowListActivity.class);
        intent.putExtra("ARTID", artId);
        intent.putExtra("SKU", detail.getSku());
        intent.putExtra("ACTIVITY_NAME", detail.getName());
        startActivityForResult(intent, 44);
    }

    /**
     * Requests the detail for productId and closes both refresh indicators first, whatever the
     * outcome. On success it stores detail, artId and title and calls loadMore to bind views and
     * fetch the next recipe page. It also logs the screen unless onStart already did, and records
     * a detail view. A failed reply leaves the current views as they are.
     */
    private void loadData() {
        Map<String, Object> dataMap = ZR.getDataMap();
        dataMap.put("productId", productId);
        APIClient.getInstance().apiInterface.getYouliaoDetail(dataMap).enqueue(new ZCallBackWithProgress<RespBody<YouliaoDetailResponse>>() {
            @Override
            public void callBack(RespBody<YouliaoDetailResponse> mData) {
                try {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (!fail) {
                        detail = mData.data;
                        // A successful reply without a body closes the screen.
                        if (detail == null) {
                            finish();
                            return;
                        }
                        // artId and title must be set before loadMore, which sends both in the
                        // recipe request.
                        artId = detail.getArtId();
                        title = detail.getName();
                        loadMore();
                        showProductListAdapter.artId = artId;
                        if (!sentGa) {
                            Application.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProductDetail_ChefApp_900074"
                                    , "BrandProductDetail_" + detail.getSku() + "_ChefApp_900074", "有料_产品详情_" +
                                            detail.getSku());
                            SensorsDataAPI.sharedInstance().trackViewScreen(YouliaoXiangQingActivity.this);
                        }
                        YouliaoDetectRequest youliaoDetectRequest = new YouliaoDetectRequest();
                        youliaoDetectRequest.setProductId(detail.getProductId());
                        // Fire-and-forget view record; both callbacks are empty.
                        APIClient.getInstance().apiInterface.productDetailShow(youliaoDetectRequest).enqueue(new Callback<RespBody>() {
                            @Override
                            public void onResponse(Call<RespBody> call, Response<RespBody> response) {
                            }

                            @Override
                            public void onFailure(Call<RespBody> call, Throwable t) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * With no detail yet it only closes the load-more indicator. Otherwise it rebinds the views,
     * then requests page ++currentPage with artId and title inside the nested param map.
     */
    public void loadMore() {
        if (detail == null) {
            smartRefreshLayout.finishLoadMore();
            return;
        }
        setData();
        Map<String, Object> dataMap = ZR.getDataMap();
        // The cast relies on ZR.getDataMap holding a map under param. Without one, the put below
        // throws a NullPointerException outside the try.
        Map<String, Object> param = (Map<String, Object>) dataMap.get("param");
        param.put("artId", artId);
        param.put("sku", title);
        dataMap.put("pageNum", ++currentPage);
        dataMap.put("param", param);
        APIClient.getInstance().apiInterface.getMoreRelatedRecipe(dataMap).enqueue(new ZCallBack<RespBody<MoreRelatedRecipeData>>() {
            @Override
            public void callBack(RespBody<MoreRelatedRecipeData> mData) {
                try {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    if (!fail) {
                        // An empty or missing page turns off further load-more.
                        if (mData.data == null || mData.data.getAdamRecipeListBoList().isEmpty()) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Page 1 builds a fresh adapter with a new two-column layout manager,
                        // adding the item decoration only if none exists yet. Later pages convert
                        // against the existing items, append them and refresh the whole list.
                        if (currentPage == 1) {
                            MultiTypeAdapter searchAdapter = new MultiTypeAdapter();
                            searchAdapter.setItems(YouLiaoICaiPuItemViewModel.Companion.convert(searchAdapter.getItems(),
                                    mData.data.getAdamRecipeListBoList(), mData.data.getShowAdBo(), category));

                            if (moreRecyclerView.getItemDecorationCount() == 0) {
                                moreRecyclerView.addItemDecoration(new LingGanItemDecoration());
                            }
                            moreRecyclerView.setLayoutManager(new CatchGridLayoutManager(YouliaoXiangQingActivity.this, 2));
                            moreRecyclerView.setAdapter(searchAdapter);
                        } else {
                            MultiTypeAdapter resultAdapter = (MultiTypeAdapter) moreRecyclerView.getAdapter();
                            if (resultAdapter != null) {

                                resultAdapter.addItems(YouLiaoICaiPuItemViewModel.Companion.convert(resultAdapter.getItems()
                                        , mData.data.getAdamRecipeListBoList(), mData.data.getShowAdBo(), category));
                                resultAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * False while the page is scrolled past 375 dp. While false, displayImage sends no
     * header-banner scroll events.
     */
    private AtomicBoolean bannerStatus = new AtomicBoolean(true);
    /**
     * Banner items already logged as shown, so each image's scroll event is sent once.
     */
    private List<Object> gaShow = new ArrayList<>();
    /**
     * Incremented by each createImageViewView call. displayImage sends deduplicated scroll events
     * only once it has reached 5.
     */
    private int initBanner = 0;

    /**
     * Fills the header banner with an offscreen page limit of 1. Each image is loaded as a square
     * as wide as the screen, center-cropped and disk-cached as the decoded resource. A tap logs a
     * click and opens a full-screen preview of the whole list at the tapped index.
     */
    private void setAdUrls(final Banner adBanner, List<String> urls) {
        adBanner.setOffscreenPageLimit(1);
        adBanner.autoReady(urls, new IBannerImageLoader() {
            @Override
            public void displayImage(Context context, ImageView imageView, Object item) {
                if (bannerStatus.get()) {
                    Logger.i("YouliaoXiangQingActivity setAdUrls mehod ; displayImage = " + item + ";initBanner=" + initBanner);
                    // Example: with initBanner at 5 and detail loaded, the first display of image
                    // A sends one event and adds A to gaShow. Later displays of A send none.
                    if (!gaShow.contains(item) && initBanner >= 5 && detail != null) {
                        Logger.i("YouliaoXiangQingActivity setAdUrls mehod ; gaShow");
                        Application.APP.get().sentEvent("BrandProductDetail_ChefApp_900074", "Scroll",
                                "A::头图_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                                        + "_D::_E::_F::_G::头图切换");
                        gaShow.add(item);
                    }
                    // With a single image, the scroll event is sent on every display while
                    // bannerStatus is true, with no gaShow check.
                    if (urls.size() == 1) {
                        Application.APP.get().sentEvent("BrandProductDetail_ChefApp_900074", "Scroll",
                                "A::头图_B::产品:" + detail.getName() + "_C::" + detail.getSku()
                                        + "_D::_E::_F::_G::头图切换");
                    }
                }
                Glide.with(context).load(item)
                        .centerCrop().skipMemoryCache(false)
                        .override(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            }

            @Override
            public ImageView createImageViewView(Context context) {
                initBanner++;
                return null;
            }
        }, (positive, item) -> {
            Application.APP.get().sentEvent("BrandProductDetail_ChefApp_900074", "Click_Product",
                    "A::头图_B::产品:" + detail.getName() + "_C::" + detail.getSku() + "_D::_E::_F::_G::头图点击");
            ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(positive)
                    .setImageList(urls)
                    .start();
        });
    }

    /**
     * Does nothing for a null or empty list. Images get 40 px rounded corners. A tap logs the
     * position with detail's avatar and artId, then opens the preview at that index.
     */
    private void setAdUrlsWithCorner(final LinBanner adBanner, List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        adBanner.autoReady(urls, new IBannerImageLoader() {
            @Override
            public ImageView createImageViewView(Context context) {
                return null;
            }

            @Override
            public void displayImage(Context context, ImageView imageView, Object item) {
                Glide.with(context).load(item)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(40)))
                        .into(imageView);
            }
        }, (positive, item) -> {
            Application.APP.get().sentEvent(category, "Click", "A::流行菜推荐_B::菜谱:" + detail.getAvatar() + "_C::" + detail.getArtId() + "_D::" + positive + "}_E::_F::_G::菜谱详情点击");
            ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(positive)
                    .setImageList(urls)
                    .start();
        });
    }

    /**
     * Loads about:blank after clearing history and cache, then pauses and destroys the view. The
     * field is nulled after destroy so that the null checks in onResume and onPause skip the
     * destroyed view.
     */
    public void clearWebViewDataCache() { //清除缓存
        if (webview != null) {
            webview.removeAllViews();
            webview.clearHistory(); //清除历史记录
            webview.clearCache(true);
            webview.loadUrl("about:blank");
            webview.onPause();
            webview.removeAllViews();
            webview.destroyDrawingCache();
            webview.pauseTimers(); //Android webview 关闭计时，全局的，会关闭所有webview
            webview.destroy();
            webview.setVisibility(View.GONE);
            webview = null;
        }

    }

    /**
     * No storage-permission action on this screen.
     */
    @Override
    public void onStorage() {

    }
}
