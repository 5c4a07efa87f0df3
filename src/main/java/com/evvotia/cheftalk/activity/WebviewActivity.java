/*
 * Shows one web page inside a CustomWebView and connects it to native app features. onCreate reads
 * the launch extras and rewrites the page URL. It adds a per-instance second timestamp ts, user
 * identifiers and, for some pages, an MD5 sign, then configures the WebView and its clients and
 * loads the page. onStart sends analytics screen events chosen by activityName. Page scripts call
 * the methods exposed as ChefTalkJs to navigate natively, share, save images, dial, record audio
 * and change the system bars; several accept a request only when its sign equals the MD5 of a
 * fixed key plus ts. Storage actions are kept in fields for onStorage to replay, and results go
 * back to the page through evaluateJavascript.
 */
package com.evvotia.cheftalk.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindBitmap;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.utils.DeviceUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.theartofdev.edmodo.cropper.CropImage;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.util.AndroidBug5497Workaround;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeThemeDetail.RecipeThemeDetailActivity;
import com.evvotia.cheftalk.app.Application;
import com.evvotia.cheftalk.bean.ActivityBean;
import com.evvotia.cheftalk.bean.JumpBean;
import com.evvotia.cheftalk.bean.PhoneBean;
import com.evvotia.cheftalk.bean.QRCode;
import com.evvotia.cheftalk.callback.BaseResultCallback;
import com.evvotia.cheftalk.dialog.ChooseServerStatusDialog2;
import com.evvotia.cheftalk.dialog.HtmlShareDialog;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.request.ConditionRequest;
import com.evvotia.cheftalk.resp.BaseResult;
import com.evvotia.cheftalk.retrofit.APIClient;
import com.evvotia.cheftalk.util.AppUtil;
import com.evvotia.cheftalk.util.HtmlVoteShareUtil;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.MD5Util;
import com.evvotia.cheftalk.util.MyPermissionUtil;
import com.evvotia.cheftalk.util.StringUtil;
import com.evvotia.cheftalk.util.WXTYPE;
import com.evvotia.cheftalk.util.ZPreference;
import com.evvotia.cheftalk.util.ZR;
import com.evvotia.cheftalk.util.ZToast;
import com.evvotia.cheftalk.view.CustomWebView;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

@NBSInstrumented
public class WebviewActivity extends PermissionBaseActivity {

    /**
     * Trace handle for the NBS performance agent; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Process-wide recorder instance. initRecord sets its format, folder and listeners, and
     * onClickAudio, stopRecord, pauseRecord and resumeRecord drive it from the page.
     */
    final RecordManager recordManager = RecordManager.getInstance();
    /**
     * Unix time in whole seconds, taken once when this activity object is built; for example
     * 1700000000123 ms gives "1700000000". It goes into the page URL as ts and secretCode and
     * salts every bridge sign check, so it must not change while this instance lives.
     */
    private final String ts = String.valueOf(System.currentTimeMillis() / 1000);
    /**
     * Files from the latest album pick; uploadImage hands each one to the pending file chooser
     * callback.
     */
    public ArrayList<AlbumFile> mAlbumFiles;
    CoordinatorLayout clMainLayout;
    View back_layout;
    View close_layout;
    CustomWebView webview;
    TextView titleTextView;
    /**
     * Detached in clearWebViewDataCache when it is set.
     */
    private IWXAPI iwxapi;
    /**
     * onClickInvite does nothing while this is null.
     */
    QRCode qrCode;
    /**
     * 分享图片
     */
    private String imageUrl;
    /**
     * 保存图片
     */
    String picUrl;
    /**
     * 保存二维码
     */
    private String prcodePath;
    /**
     * 获得存储权限后要执行的操作
     */
    int isLongClickEnabled;

    /**
     * ButterKnife binding made in onCreate, which injects failedImg; onDestroy releases it unless
     * it is the library's EMPTY value.
     */
    private Unbinder mUnbinder;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Legacy single-Uri chooser callback; onActivityResult answers it only when
     * uploadMessageAboveL is null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser. Every path that answers it sets it to null right
     * after, because the WebView gives a new callback for each chooser request and each must be
     * answered once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Path sent to the page through callJsWithAudioFilePath when a request code 0 result returns
     * OK; it is built once per instance from the external storage root.
     */
    String filePath = Environment.getExternalStorageDirectory() + "/" + "recorded_audio.wav";
    public static final int PERMISSION_REQUEST_CODE = 1000;
    String url;
    private String sku;
    // 1 图片  2 视频
    private int onShowFileChooserType = 0;

    /**
     * redEnvelope and redH5 pick the URL branch that adds ts, aid, openId, bind and a timestamp.
     * redH5 also hides the toolbar and selects the campaign analytics category and event.
     */
    private boolean redEnvelope;
    private boolean redH5;
    /**
     * Page name from ACTIVITY_NAME, or "" when the key is missing. It sets the toolbar title, the
     * analytics category and screen event, and turns on page-specific behavior such as the scroll
     * to bottom for 保级说明.
     */
    String activityName;
    private String lableTitle;
    /**
     * Topic label id from TOPIC_LABELID, 0 when absent. A positive value changes the back-click
     * event and the prize detail screen event; lableTitle is only used in that click event.
     */
    private int lableId;
    /**
     * Read after the page load; a positive id labels the prize detail screen event when no label
     * id is set.
     */
    long topicId;
    /**
     * special and special1 select the signed URL branch. special shows the close button instead of
     * back, and special1 also removes the title bar and toolbar.
     */
    boolean special;
    boolean special1;

    /**
     * Placeholder bitmap injected by ButterKnife.bind; onSaveImg saves it when the requested image
     * fails to load.
     */
    @BindBitmap(R.mipmap.mini_failed_img) Bitmap failedImg;
    /**
     * These three hold the last onSaveImg and onImageShare arguments, so onStorage can call those
     * methods again with the same values.
     */
    String onSavePictureAndMsgImgUrl = "";
    String onShareImgUrl = "";
    int onShareImgType = 1;
    /**
     * When true, the next onStart reloads the page once and clears the flag.
     */
    boolean needRefresh = false;
    /**
     * Link type stored by the onClickJump overloads, 16 or 61, with 0 meaning none. onResume turns
     * 61 into onSavePersonInfo and 16 into onRefresh on the page, then resets it.
     */
    private int onResumeRefresh = 0;

    /**
     * The NBS trace start at the top and activityCreateEndIns at the bottom bracket the whole
     * setup. All setup sits in one try block, so a failure shows an error dialog instead of
     * crashing.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());//消息分析 开始 1

        super.onCreate(savedInstanceState);

        // Hardware acceleration is set on the window before any content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            // SKU is only used to name the 申请试用 screen event in onStart.
            sku = intent.getStringExtra("SKU");
            // getExtras returns null when the intent has no extras; this call then throws and the
            // outer catch shows the error dialog.
            activityName = bundle.getString("ACTIVITY_NAME", "");

            // The three service pages ask for storage up front with pending code 2. onStorage has
            // no case 2, so a grant only resets the code to 0.
            if(!StringUtil.isEmpty(activityName)) {
                if("客服".equals(activityName) || "询价".equals(activityName) || "申请试用".equals(activityName)) {
                    isLongClickEnabled = 2;
                    requestPermission();
                }
            }

            special = bundle.getBoolean("isSpecial");
            redEnvelope = bundle.getBoolean("redEnvelope");
            redH5 = bundle.getBoolean("redH5");
            special1 = bundle.getBoolean("isSpecial1");

            // requestWindowFeature must run before setContentView, so full-screen mode is decided
            // here before the layout is set. Both the support and the framework action bars are
            // hidden if present.
            if(special1){
                // 全屏
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (getSupportActionBar() != null){
                    getSupportActionBar().hide();
                }
                if (getActionBar() != null){
                    getActionBar().hide();
                }
            }

            lableTitle = getIntent().getStringExtra("TOPIC_TITLE");
            lableId = getIntent().getIntExtra("TOPIC_LABELID", 0);

            // Binding runs after the layout is set; it injects failedImg. initRecord configures
            // the shared recorder but does not start recording.
            setContentView(R.layout.activity_web_view);
            mUnbinder = ButterKnife.bind(this);
            initRecord();

            ProgressBar pbar = (ProgressBar) findViewById(R.id.pB1);
            titleTextView = (TextView) findViewById(R.id.tv_navigationbar_title);
            clMainLayout = (CoordinatorLayout) findViewById(R.id.cl_mainLayout);
            back_layout = findViewById(R.id.back_layout);
            close_layout = findViewById(R.id.close_layout);
            webview = (CustomWebView) findViewById(R.id.web_view);
            // Special pages show the close button in place of the back button.
            if (special) {
                back_layout.setVisibility(View.GONE);
                close_layout.setVisibility(View.VISIBLE);
            }

            // Campaign and full-screen pages hide the title, close button and toolbar.
            // ImmersionBar then makes the status bar transparent with dark icons.
            if (special1 || redH5) {
                titleTextView.setVisibility(View.GONE);
                close_layout.setVisibility(View.GONE);
                findViewById(R.id.toolbar).setVisibility(View.GONE);
                ImmersionBar.with(this)
                        .titleBar(findViewById(R.id.toolbar))
                        .transparentStatusBar()
                        .statusBarDarkFont(true)
                        .init(); //初始化，默认透明状态栏和黑色导航栏.
            }

            // A long press on an image asks whether to save it. Returning false for other hit
            // types leaves the press to the WebView's own handling.
            webview.setOnLongClickListener(v -> {
                WebView.HitTestResult result = webview.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", (dialog, which) -> {
                        // The hit test extra is the image URL, or a data URL for inline images. It
                        // is kept in picUrl because save2Album names the file from it.
                        picUrl = result.getExtra();
                        // When judgePermission returns false, nothing is saved for this press.
                        if(MyPermissionUtil.getPermissionUtil().judgePermission(this, 1, CONST.permissionStorage)) {
                            // Glide's submit().get() blocks until the bitmap is decoded, so the
                            // download runs on a new thread rather than the UI thread.
                            new Thread() {
                                public void run() {
                                    try {
                                        Bitmap bitmap = Glide
                                                .with(WebviewActivity.this)
                                                .asBitmap()
                                                .load(picUrl)
                                                .submit()
                                                .get();
                                        // Network images are re-encoded as JPEG by save2Album.
                                        // data: URLs are written by saveImageToPhotos straight
                                        // from their base64 text.
                                        if (!picUrl.startsWith("data:")) {
                                            save2Album(bitmap);
                                        } else {
                                            saveImageToPhotos(picUrl);
                                        }
                                    } catch (Exception e) {
                                        // A load or save failure is only printed; the user sees no
                                        // message.
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    });
                    builder.create().show();
                    return true;
                }
                return false;
            });

            // Raw page URL. The branches below append parameters, starting with '&' when a '?' is
            // present and with '?' otherwise.
            url = bundle.getString("WEB_URL", "");

            Logger.d("原始 = " + url);

            // Reward branch: adds ts, aid, openId, bind and a millisecond timestamp. Example:
            // p?a=1#/x has '?', no v= and no term, so everything from '#' is dropped, giving
            // p?a=1&ts=...&aid=...&openId=...&bind=...&timestamp=.... A URL with no '?', or one
            // containing v=, gets ?ts=... appended instead.
            if(redEnvelope || redH5){
                String userId = ZPreference.getUserId();
                String openId = ZPreference.getOpenId();
                int mobileBind = ZPreference.getMobileBind();

                if(url.contains("?") && !url.contains("v=")){
                    if(!url.contains("term") && url.contains("#")){
                        int jingIndex = url.indexOf("#");
                        url = url.substring(0, jingIndex) + "&ts=" + ts + "&aid="
                                + userId + "&openId="
                                + openId +
                                "&bind=" + mobileBind +
                                "&timestamp=" + System.currentTimeMillis();
                    } else {
                        url += "&ts=" + ts + "&aid=" + userId + "&openId="+ openId +
                                "&bind=" + mobileBind +
                                "&timestamp=" + System.currentTimeMillis();
                    }
                } else {
                    url += "?ts=" + ts +
                            "&aid=" + userId + "&openId="+ openId +
                            "&bind=" + mobileBind +
                            "&timestamp=" + System.currentTimeMillis();
                }
            } else if(special || special1) {
                // Signed branch: the sign is the MD5 of userId, ts and term joined as text, with
                // term "1" when the URL gives none. Example: userId 42, ts 1700000000 and no term
                // hash the string 4217000000001.
                String userId = ZPreference.getUserId();
                int termIndex = url.indexOf("term=");
                String term = "1";

                // getQueryParams is run again for each check, and only the first term value is
                // used; ?term=3&term=5 gives 3.
                if(getQueryParams(url) != null && getQueryParams(url).get("term") != null && !getQueryParams(url).get("term").isEmpty()) {
                    term = String.valueOf(getQueryParams(url).get("term").get(0));
                }
                String beforeSign = userId + ts + term;
                Logger.d("term" + term);
                String afterSign = MD5Util.getMD5(beforeSign);

                if (url.contains("?") && !url.contains("v=")) {
                    if (url.contains("#")) {
                        int jingIndex = url.indexOf("#");
                        // With a '#', term is appended only when the URL already had term=. The
                        // new parameters follow the fragment, so the whole original URL is kept in
                        // front of them.
                        if(termIndex > 0){
                            url = url.substring(0, jingIndex) + url.substring(jingIndex) + "&term=" + term +
                                    "&aid=" + userId + "&secretCode=" + ts + "&ts=" + ts + "&sign=" + afterSign;
                        } else {
                            url = url.substring(0, jingIndex) + url.substring(jingIndex) + "&secretCode=" + ts +
                                    "&aid=" + userId + "&ts=" + ts + "&sign=" + afterSign;
                        }
                    } else {
                        if (termIndex > 0) {
                            url = url + "&term=" + term + "&aid=" + userId + "&secretCode=" + ts + "&ts=" + ts + "&sign=" + afterSign;
                        } else {
                            url = url + "&term=" + term + "&aid=" + userId + "&secretCode=" + ts + "&ts=" + ts + "&sign=" + afterSign;
                        }
                    }
                } else {
                    // Without '?', or with v= present, the signed parameters start a new query
                    // with ?aid=.
                    if (termIndex > 0) {
                        url = url + "?aid=" + userId + "&term=" + term + "&secretCode=" + ts + "&ts=" + ts + "&sign=" + afterSign;
                    } else {
                        url = url + "?aid=" + userId + "&term=" + term + "&secretCode=" + ts + "&ts=" + ts + "&sign=" + afterSign;
                    }
                }
            } else {
                // Plain branch adds only secretCode=ts. With '?', a fragment and no term, it is
                // inserted before '#': p?a=1#/x becomes p?a=1&secretCode=1700000000#/x. Otherwise
                // it is appended at the end, or starts a query when there is no '?' or v= is
                // present.
                if (url.contains("?") && !url.contains("v=")) {
                    if (!url.contains("term") && url.contains("#")) {
                        int jingIndex = url.indexOf("#");
                        url = url.substring(0, jingIndex) + "&secretCode=" + ts + url.substring(jingIndex);
                    } else {
                        url += "&secretCode=" + ts;
                    }
                } else {
                    url += "?secretCode=" + ts;
                }
            }

            // A version parameter is added last, after whichever branch ran, with the separator
            // chosen again from the rewritten URL.
            if(url.contains("?")) {
                url = url + "&version=3.3.21";
            } else {
                url = url + "?version=3.3.21";
            }
            Logger.d("webview url = " + url);

            // The default user agent is read before any change so the app marker can be appended
            // to it.
            final WebSettings s = webview.getSettings();
            String webkitVersion;
            String uaString = s.getUserAgentString();
            webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            s.setJavaScriptEnabled(true);
            // Pages see the default user agent followed by =>ufs-app.
            webkitVersion = "=>ufs-app";
            s.setUserAgentString(uaString + webkitVersion);

            s.setBuiltInZoomControls(true);
            s.setLoadWithOverviewMode(true);
            s.setAllowFileAccess(true);
            s.setSavePassword(false);
            // Exposes every @JavascriptInterface method here to page scripts as window.ChefTalkJs.
            // The WebView calls these methods on its own background thread, which is why most of
            // them post UI work with runOnUiThread.
            webview.addJavascriptInterface(this, "ChefTalkJs");
            //适配web端，打开webview移动端本地缓存
            s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            s.setAppCacheEnabled(true);
            //HTML5支持
            s.setDomStorageEnabled(true);
            //设置缩放支持
            s.setSupportZoom(true);
            //自动加载图片
            s.setLoadsImagesAutomatically(true);
            //开启默认数据库
            s.setDatabaseEnabled(true);
            s.setGeolocationEnabled(false);
            s.setAllowContentAccess(true);
            s.setTextZoom(100);                                             // 字体
            s.setJavaScriptCanOpenWindowsAutomatically(true);               // 允许js自动打开窗口
            s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            s.setUseWideViewPort(true);                                     // 支持viewport
            s.setSaveFormData(true);                                        // 保存表单数据
            s.setRenderPriority(WebSettings.RenderPriority.HIGH);
            s.setEnableSmoothTransition(true);                              // 平滑过渡

            // Mixed content mode exists from API 21; this runs it on API 22 and above.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            s.setBlockNetworkImage(false);                           // 是否显示网络图像
            // History is cleared as well, so back navigation starts at this load.
            webview.clearCache(true);
            webview.clearHistory();
            // CustomWebView is a View, so this test is false and the page loads through
            // NBSWebLoadInstrument; the same test appears at the other loads in this class.
            if(!(webview instanceof android.view.View)){
                JSHookAop.loadUrl(webview, url);
                webview.loadUrl(url);
            } else {
                NBSWebLoadInstrument.loadUrl(webview,url);
            }

            topicId = getIntent().getLongExtra("TOPIC_ID", 0);
            // The analytics category comes from the first matching page name, then from the URL,
            // then from the campaign flags. If nothing matches, category keeps the value it
            // already had. A CATEGORY_GA extra overrides all of these.
            if (activityName != null && "奖品详情".equals(activityName)) {
                category = "ChefTalk_ActivityDetail_ChefApp_900074";
            } else if (activityName != null && "厨值说明".equals(activityName)) {
                category = "PersonalCenter_PrivilegeLevel_ScoreGuide_ChefApp_900074";
            } else if (activityName != null && "拍菜攻略".equals(activityName)) {
                category = "ChefTalk_PublishGuides_ChefApp_900074";
            } else if (activityName != null && "群厨会用户协议".equals(activityName)) {
                category = "PersonalCenter_Settings_用户协议_ChefApp_900074";
            } else if (activityName != null && "询价".equals(activityName)) {
                category = "BrandProduct_Enquiry_ChefApp_900074";
            } else if (activityName != null && "客服".equals(activityName)) {
                category = "PersonalCenter_Settings_客服_ChefApp_900074";
            } else if (activityName != null && "隐私声明".equals(activityName)) {
                category = "PersonalCenter_Settings_隐私政策_ChefApp_900074";
            } else if (activityName != null && activityName.endsWith("邀请规则")) {
                category = "MyInvitation_Rule_ChefApp_900074";
            } else if (activityName != null && "我的邀请_抽奖".equals(activityName)) {
                category = "MyInvitation_LuckyDraw_ChefApp_900074";
            } else if ("申请试用".equals(activityName)) {
                category = "BrandProduct_Try_ChefApp_900074";
            } else if ("加入极客".equals(activityName)) {
                category = "ChefTalk_Ta_JoinGeek_ChefApp_900074";
            } else if (url.contains("app-recipes")) {
                category = "ChefTalk_MenuList_ChefApp_900074";
            }else if (special || redH5) {
                category = "Campaign_BannerLinker_ChefApp_900074";
            }

            titleTextView.setText(activityName);
            category = bundle.getString("CATEGORY_GA") == null ? category : bundle.getString("CATEGORY_GA");
            // Hardware layers exist from API 11, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            webview.setWebChromeClient(new WebChromeClient() {

                public void onProgressChanged(WebView view, int progress) {
                    // The progress bar reappears whenever a new load reports less than 100 and is
                    // hidden at 100.
                    if (progress < 100
                            && pbar.getVisibility() == View.GONE) {
                        pbar.setVisibility(View.VISIBLE);
                    }
                    pbar.setProgress(progress);
                    // 保级说明 is scrolled to the bottom on each progress step, at 100, and again 500
                    // ms later, so content still laying out also ends at the bottom.
                    if ("保级说明".equals(activityName)) {
                        webview.scrollToBottom();
                    }
                    if (progress == 100) {
                        if ("保级说明".equals(activityName)) {
                            webview.scrollToBottom();
                            new Handler().postDelayed(() -> {
                                if ("保级说明".equals(activityName) && webview != null) {
                                    webview.scrollToBottom();
                                }
                            }, 500);
                        }
                        pbar.setVisibility(View.GONE);
                    }
                }

                @Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    Logger.d("onShowFileChooser");
                    if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                        if (TextUtils.equals("video/*", fileChooserParams.getAcceptTypes()[0])) {
                            //录制视频
                            Logger.d("onShowFileChooser" + fileChooserParams.getAcceptTypes()[0]);
                            onShowFileChooserType = 2;
                            uploadMessageAboveL = filePathCallback;
                            openVideoChooserActivity();
                        } else {
                            //选择图片
                            onShowFileChooserType = 1;
                            uploadMessageAboveL = filePathCallback;
                            openImageChooserActivity();
                        }
                    }
                    return true;
                }

                @Override public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // The page title fills the toolbar only when no ACTIVITY_NAME was given and
                    // the page is not on the survey site.
                    if (StringUtil.isEmpty(activityName) && !url.startsWith("https://survey.xmfactory.com")) {
                        titleTextView.setText(title);
                    }
                }
            });

            // finalUrl keeps the rewritten URL because onStart later replaces the url field with
            // the raw extra. Its host is the reference for the same-site check below.
            final String finalUrl = url;
            webview.setWebViewClient(new NBSWebViewClient() {
                // Returning true means this method handled the navigation itself.
                @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    Logger.d("getUrl " + request.getUrl().toString());
                    // Returning false lets the WebView load the link normally.
                    if (finalUrl == null) {
                        return false;
                    }

                    try {
                        // tel: links open the dialer with the number filled in instead of loading
                        // in the page.
                        if (request.getUrl().toString().startsWith("tel:")) {
                            Intent mIntent = new Intent("android.intent.action.DIAL", request.getUrl());
                            startActivity(mIntent);
                            return true;
                        } else if (!request.getUrl().toString().startsWith("http://") && !request.getUrl().toString().startsWith("https://")
                                // a link to another site opens outside, so only the opened page's site reaches the ChefTalkJs bridge
                                || !TextUtils.equals(request.getUrl().getHost(), Uri.parse(finalUrl).getHost())) {
                            // Other schemes, and http or https links whose host differs from
                            // finalUrl, go to the system with ACTION_VIEW.
                            Intent mIntent = new Intent("android.intent.action.VIEW", request.getUrl());
                            startActivity(mIntent);
                            return true;
                        }

                    } catch (Exception e) {
                        // If starting the outside activity throws, for example when no app handles
                        // the link, the navigation is dropped with no message.
                        return true;
                    }
                    // Same-host http and https links are loaded into this WebView directly.
                    String url = request.getUrl().toString();
                    if(!(view instanceof android.view.View)){
                        JSHookAop.loadUrl(view, url);
                        view.loadUrl(url);
                    } else {
                        NBSWebLoadInstrument.loadUrl((android.view.View) view,url);
                    }
                    return true;
                }

                // 保级说明 is scrolled to the bottom when loading ends and again 500 ms later,
                // matching the progress handler.
                @Override public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if ("保级说明".equals(activityName)) {
                        webview.scrollToBottom();
                        new Handler().postDelayed(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                if ("保级说明".equals(activityName)) {
                                    webview.scrollToBottom();
                                }
                                NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        }, 500);
                    }
                }
            });

        } catch (Exception e) {
            // Any setup failure lands here. A non-cancelable dialog shows the exception message
            // and the activity stays open behind it.
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setMessage("erro" + e.getMessage());
            ad.setCancelable(false);
            ad.show();
        }

        NBSAppInstrumentation.activityCreateEndIns();
        //消息分析 结束 1
    }

    /**
     * Runs on every return to the screen, not only the first start, so screen events repeat on
     * each visit.
     */
    @Override protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // A pending refresh reloads the page once and clears the flag.
        if(needRefresh) {
            webview.reload();
            needRefresh = false;
        }
        // url goes back to the raw WEB_URL extra, so the app-recipes check below tests the launch
        // URL and not the rewritten one.
        if(getIntent() != null && getIntent().getExtras() != null) {
            url = getIntent().getExtras().getString("WEB_URL", "");
        }
        // These five pages send no screen event and no Sensors tracking; only the NBS start
        // measure is closed.
        if ("询价".equals(activityName) || "客服".equals(activityName) || "厨值说明".equals(activityName)
                || "群厨会用户协议".equals(activityName) || "隐私声明".equals(activityName)) {
            // 上报页面埋点
            NBSAppInstrumentation.activityStartEndIns();
            return;
        } else if (activityName.contains("群厨会")) {
            Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", category, activityName);
        } else if (activityName.contains("我的邀请_抽奖")) {
            Application.APP.get().sentScreenEvent("MyInvitation_ChefApp", "MyInvitation_LuckyDraw_ChefApp_900074", "我的邀请_抽奖");
        } else if ("邀请规则".equals(activityName)) {
            Application.APP.get().sentScreenEvent("MyInvitation_ChefApp", "MyInvitation_Rule_ChefApp_900074", "我的邀请_邀请规则");
        } else if ("申请试用".equals(activityName)) {
            Application.APP.get().sentScreenEvent("BrandProduct_ChefApp", "BrandProduct_Try_ChefApp_900074", "有料_申请试用_" + sku);
        } else if ("加入极客".equals(activityName)) {
            // 发送页面ga事件
            Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Ta_JoinGeek_ChefApp_900074", "厨师说_Ta的主页_加入极客");
        } else if (!StringUtil.isEmpty(url) && url.contains("app-recipes")) {
            Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", category, "菜谱列表页");
        } else if (special || redH5) {
            Application.APP.get().sentScreenEvent("Campaign", category, "Banner活动链接页");
        } else {
            // Prize detail events name their source: a positive lableId means a topic label, else
            // a positive topicId is used, else neither. For example topicId 88 gives 厨师说_奖品详情_88.
            if ("奖品详情".equals(activityName)) {
                if(lableId > 0){
                    Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", "ChefTalk_Q&AThemeDetail_ActivityDetail_ChefApp_900074",
                            "群厨会_" + "热帖话题详情" + "_奖品详情" + "_" + lableId);
                } else if(topicId > 0) {
                    Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", category,
                            "厨师说_" + "奖品详情" + "_"+ topicId);
                } else {
                    Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", category,
                            "厨师说_" + "奖品详情");
                }
            } else {
                // 发送页面ga事件
                Application.APP.get().sentScreenEvent("ChefTalk_ChefApp", category, "群厨会_" + activityName);
            }
        }
        // 神策
        SensorsDataAPI.sharedInstance().trackViewScreen(this);
        // 上报页面埋点
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * From a topic label, a click event naming the topic title and id is sent and then
     * onBackPressed runs; other pages use the base back handler.
     */
    @Override public void onClickBack(View view) {
        if(lableId > 0){
            Application.APP.get().sentEvent("ChefTalk_Q&AThemeDetail_ActivityDetail_ChefApp_900074", "Click",
                    "A::奖品详情" + "_B::话题:" + lableTitle + "_C::" + lableId + "_D::_E::_F::_G::返回");
            onBackPressed();
        } else {
            super.onClickBack(view);
        }
    }

    /**
     * Tears the WebView down for good. It loads about:blank to stop the current page, then pauses,
     * destroys and nulls webview. Code that runs later must check webview for null, as onPause,
     * onResume and areNotificationsEnabled do.
     */
    public void clearWebViewDataCache() {
        if (iwxapi != null) {
            iwxapi.detach();
        }
        if (webview != null) {
            webview.removeAllViews();
            webview.clearHistory();
            webview.clearCache(true);

            if(!(webview instanceof android.view.View)){
                JSHookAop.loadUrl(webview, "about:blank");
                webview.loadUrl("about:blank");
            } else {
                NBSWebLoadInstrument.loadUrl((android.view.View) webview,"about:blank");
            }

            webview.onPause();
            webview.removeAllViews();
            webview.destroyDrawingCache();
            // pauseTimers acts on the whole process, pausing JavaScript timers in every WebView
            // until a resumeTimers call such as the one in onResume.
            webview.pauseTimers();
            webview.destroy();
            webview.setVisibility(View.GONE);
            webview = null;
        }
    }

    /**
     * The WebView is torn down in clearWebViewDataCache when back leaves the page; here only the
     * ButterKnife binding is released.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    /**
     * Only true installs the keyboard layout workaround on this activity; false leaves the layout
     * as it is.
     */
    @JavascriptInterface public void inputScroll(boolean boo) {
        if (boo) {
            AndroidBug5497Workaround.assistActivity(this);
        }
    }

    /**
     * Style "0" sets a transparent status bar with dark icons. Any other value sets the same bar
     * without dark icons, after resetting earlier bar settings.
     */
    @JavascriptInterface public void setNavColor(String style) {
        runOnUiThread(() -> {
            if (TextUtils.equals("0", style)) {
                ImmersionBar.with(this)
                        .reset()
                        .titleBar(findViewById(R.id.toolbar))
                        .transparentStatusBar()
                        .statusBarDarkFont(true)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .titleBar(findViewById(R.id.toolbar))
                        .transparentStatusBar()
                        .init();
            }
        });
    }

    /**
     * 跳转详情页
     * @param topicId
     */
    @JavascriptInterface public void pushQADetail(long topicId) {
        Intent intent = new Intent(WebviewActivity.this, PostDetailsActivity.class);
        // The id travels as a long TOPIC_ID extra, the same key toJump uses for post details.
        intent.putExtra("TOPIC_ID", topicId);
        startActivity(intent);
    }

    /**
     * 跳转原生页面
     * @param param
     */
    @JavascriptInterface public void toJump(String param) {
        // param is JSON read into JumpBean, and its type picks the native screen. Types 4 and 5
        // both open the post detail. targetId must be numeric for types 3 to 5 or Long.parseLong
        // throws. Unknown types leave intent null and nothing starts.
        Intent intent = null;
        JumpBean jumpBean = new Gson().fromJson(param, JumpBean.class);
        switch (jumpBean.type) {
            case 2://跳转关注页
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("main", "talk");
                intent.putExtra("less", "follow");
                break;
            case 3://跳转话题详情页
                intent = new Intent(this, HuaTiXiangQingActivity.class);
                intent.putExtra("TOPIC_ID", Long.parseLong(jumpBean.targetId));
                break;
            case 4://跳转帖子详情页
                intent = new Intent(this, PostDetailsActivity.class);
                intent.putExtra("TOPIC_ID", Long.parseLong(jumpBean.targetId));
                break;
            case 5://跳转帖子详情页
                 intent = new Intent(this, PostDetailsActivity.class);
                 intent.putExtra("TOPIC_ID", Long.parseLong(jumpBean.targetId));
                break;
            case 6://跳转用户详情页
                intent = new Intent(this, UserActivity.class);
                intent.putExtra("USER_ID", jumpBean.targetId);
                break;
            case 7: {
                // 跳转菜谱详情列表页
                intent = new Intent(this, RecipeThemeDetailActivity.class);
                intent.putExtra("id", jumpBean.targetId);
                intent.putExtra("CONDITION", 1);
                break;
            }
            case 8: {
                // 跳转菜谱详情
                intent = new Intent(this, RecipeDetailActivity.class);
                intent.putExtra("id", jumpBean.targetId);
                break;
            }
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Signed back: the JSON sign must equal the MD5 of the fixed key text followed by ts, which
     * the page got in its URL. With ts 1700000000 the key is hashed with 1700000000 appended.
     * Empty input or a wrong sign is ignored.
     */
    @JavascriptInterface public void clickBack(String parmas) {
        if (StringUtil.isEmpty(parmas)) {
            return;
        }
        PhoneBean bean = new Gson().fromJson(parmas, PhoneBean.class);
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (!s.equals(bean.getSign())) {
            return;
        }
        runOnUiThread(this::onBackPressed);
    }

    /**
     * Web history goes back first. Only at the first page is the WebView destroyed and the
     * activity closed.
     */
    @Override public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            clearWebViewDataCache();
            super.onBackPressed();
        }
    }

    @JavascriptInterface public void clickBack() {
        // Unsigned back from the page, posted to the UI thread because WebView calls must be made
        // there.
        runOnUiThread(WebviewActivity.this::onBackPressed);
    }

    /**
     * JSON type 1 opens the home tab and finishes this screen, 2 opens publishing once picture
     * permission is granted, and 3 opens the privilege level screen. Other types do nothing, and
     * bad JSON only prints a stack trace.
     */
    @JavascriptInterface public void clockinFunc(String param) {
        try {
            JSONObject json = new JSONObject(param);
            int type = json.getInt("type");
            if (type == 1) {
                //点击去群厨会跳转到首页
                runOnUiThread(() -> {
                    Intent intent = new Intent(WebviewActivity.this, MainActivity.class);
                    intent.putExtra("less", "home");
                    intent.putExtra("main", "chef");
                    startActivity(intent);
                    finish();
                });
            } else if (type == 2) {
                runOnUiThread(() -> {
                    if(MyPermissionUtil.getPermissionUtil().judgePermission(WebviewActivity.this, 2, CONST.permissionPicture))
                        startActivity(new Intent(WebviewActivity.this, PublishProductActivity.class));
                });
            } else if (type == 3) {
                runOnUiThread(() -> {
                    startActivity(new Intent(WebviewActivity.this, LevelPrivilegesActivity.class));
                });
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @JavascriptInterface public void onShare(String url) {
        // The URL is kept in imageUrl so onStorage case 0 can open the share dialog after a
        // storage grant; with permission already granted it opens now.
        runOnUiThread(() -> {
            imageUrl = url;
            if(MyPermissionUtil.getPermissionUtil().judgePermission(this, 1, CONST.permissionStorage))
                showShareDialog(url);
        });
    }

    @Override protected void onPause() {
        super.onPause();

        // The WebView may already be destroyed by back navigation, hence the null check.
        if (webview != null) {
            webview.onPause();
            webview.pauseTimers();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the WebView paused in onPause, then runs one deferred page callback. A stored
        // isEditInfo flag or link type 61 calls onSavePersonInfo, and link type 16 calls
        // onRefresh.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        int isEditInfo = ZPreference.pref.getInt("isEditInfo", 0);

        if (webview != null) {
            webview.onResume();
            webview.resumeTimers();
        }

        if (isEditInfo > 0) {
            // The flag is removed before the call so each stored flag triggers the page only once.
            ZPreference.remove("isEditInfo");
            onSavePersonInfo();
        } else if (onResumeRefresh == 61) {
            onSavePersonInfo();
            onResumeRefresh = 0;
        }
        if(onResumeRefresh == 16) {
            webview.evaluateJavascript("javascript:onRefresh()", value -> Log.d("zzw", "onRefresh success" + value));
            onResumeRefresh = 0;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onSavePersonInfo() {
        // Calls the page's global onSavePersonInfo function; the value logged is what that
        // function returns.
        webview.evaluateJavascript("javascript:onSavePersonInfo()", value -> Log.d("zzw", "onReceiveValue success" + value));
    }

    @JavascriptInterface public void onVoteShare(String param) {
        // HtmlVoteShareUtil shares with the page's parameters, and the share type it reports is
        // passed back to the page's onComplete.
        runOnUiThread(() -> HtmlVoteShareUtil.onShare(param, shareType -> webview.evaluateJavascript("javascript:onComplete('" + shareType + "')", value -> Log.d("zzw", "onReceiveValue success" + value))));
    }

    @JavascriptInterface public void onNoCallShare(String param) {
        // Same share, but nothing is reported back to the page.
        runOnUiThread(() -> HtmlVoteShareUtil.onShare(param, shareType -> {}));
    }

    /**点击保存二维码*/
    @JavascriptInterface public void onSavePicture(String url) {
        // The QR URL and pending code 3 are stored before the permission check so onStorage can
        // repeat the save after a grant. Saved files are named ufs plus a random int, which may be
        // negative, such as ufs-1234.
        prcodePath = url;
        isLongClickEnabled = 3;
        if(MyPermissionUtil.getPermissionUtil().judgePermission(this, 1, CONST.permissionStorage)) {
            Glide
                    .with(this)
                    .asBitmap()
                    .load(prcodePath)
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override public void onResourceReady(Bitmap res, Transition<? super Bitmap> transition) {
                            ZR.saveBmp2Gallery(WebviewActivity.this, res, "ufs" + new Random().nextInt());
                            ZToast.toast("二维码保存成功");
                            // An emptied prcodePath marks the save as done.
                            prcodePath = "";
                        }
                    });
        }
    }

    /**点击保存图片*/
    @JavascriptInterface public void onSaveImg(String imgUrl) {
        runOnUiThread(() -> {
            // Pending code 5 lets onStorage call this method again with the same URL once
            // permission arrives.
            onSavePictureAndMsgImgUrl = imgUrl;
            isLongClickEnabled = 5;
            if(MyPermissionUtil.getPermissionUtil().judgePermission(this, 1, CONST.permissionStorage)) {
                Glide
                        .with(this)
                        .asBitmap()
                        .load(onSavePictureAndMsgImgUrl)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override public void onResourceReady(Bitmap res, Transition<? super Bitmap> transition) {
                                ZR.saveBmp2Gallery(WebviewActivity.this, res, "ufs" + new Random().nextInt());
                                ZToast.toast("图片保存成功");
                            }

                            // When the download fails, the bundled failedImg bitmap is saved in
                            // its place.
                            @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ZR.saveBmp2Gallery(WebviewActivity.this, failedImg, "ufs" + new Random().nextInt());
                                ZToast.toast("图片保存成功");
                            }
                        });
            }
        });
    }

    /**
     * 分享小程序
     */
    @JavascriptInterface
    public void miniProgramShare(int type, String imgUrl, String title, String text, String path, String webPath, String miniProgramId) {
        // Shares only after the cover image loads; if the image fails, nothing is shared.
        Glide
                .with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override public void onResourceReady(Bitmap res, Transition<? super Bitmap> transition) {
                        AppUtil.miniProgramShare(WebviewActivity.this, res, webPath, title, path, miniProgramId, text);
                    }
                });
    }

    /**
     * 分享图片
     * @param imgUrl
     * @param imgType  1 图片  2 二维码
     */
    @JavascriptInterface public void onImageShare(String imgUrl, int imgType) {
        runOnUiThread(() -> {
            // Pending code 4 allows a replay from onStorage. The loaded image is saved to the
            // gallery first; type 1 then goes to the WeChat timeline as an image, and any other
            // type goes to the QR share.
            onShareImgUrl = imgUrl;
            onShareImgType = imgType;
            isLongClickEnabled = 4;
            if(MyPermissionUtil.getPermissionUtil().judgePermission(this, 1, CONST.permissionStorage)) {
                Glide
                        .with(this)
                        .asBitmap()
                        .load(onShareImgUrl)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap res, Transition<? super Bitmap> transition) {
                                ZR.saveBmp2Gallery(WebviewActivity.this, res, "ufs" + new Random().nextInt());

                                if (imgType == 1) {
                                    WXImageObject imageObject = new WXImageObject(res);
                                    AppUtil.shareToWx(WebviewActivity.this, null, res, "", "", SendMessageToWX.Req.WXSceneTimeline, WXTYPE.IMAGE, -1, imageObject);
                                } else {
                                    AppUtil.shareQrcode(WebviewActivity.this, res);
                                }
                            }
                        });
            }
        });
    }

    /* 分享方法 */
    private void showShareDialog(String imagePath){
        // An empty path opens nothing. The chosen share type goes back to the page through
        // onComplete, and a touch outside does not close the dialog.
        if(!StringUtil.isEmpty(imagePath)){
            HtmlShareDialog shareDialog = new HtmlShareDialog(WebviewActivity.this, imagePath, shareType ->
                    webview.evaluateJavascript("javascript:onComplete('"+shareType+"')", value -> Log.d("zzw", "onReceiveValue success" + value)));
            shareDialog.setCanceledOnTouchOutside(false);
            shareDialog.show();
        }
    }

    @JavascriptInterface public void areNotificationsEnabled(){
        runOnUiThread(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if(webview == null) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Answers onNotificationResponse with '1' when notifications are enabled for this
                // app and '0' otherwise; nothing is sent after the WebView is destroyed.
                webview.evaluateJavascript("javascript:onNotificationResponse('" + (NotificationManagerCompat.from(WebviewActivity.this).areNotificationsEnabled() ? 1 : 0) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("zzw", "onReceiveValue success" + value);
                    }
                });
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    @JavascriptInterface public void showNotificationDialg() {
        // Dialog that offers to open this app's system settings page; the cancel button only
        // dismisses it.
        runOnUiThread(() -> {
            Dialog dialog = new Dialog(this, R.style.custom_dialog_style);
            dialog.setContentView(R.layout.dialog_notice_custom);

            // 背景设置成透明色
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);

            View cancelImg = dialog.findViewById(R.id.cancel_bt);
            View sureImg = dialog.findViewById(R.id.confirm_bt);

            cancelImg.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            sureImg.setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI names this app, so the settings screen opens on its details
                // page.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // If showing fails, for example because the window is already gone, the exception is
            // swallowed.
            try {
                dialog.show();
            } catch (Exception e) {
            }
        });
    }

    /**点击发布*/
    @JavascriptInterface public void clickPublish(String param) {
        // Signed the same way as clickBack; it opens publishing without the picture permission
        // check used by clockinFunc type 2.
        if (StringUtil.isEmpty(param)) {
            return;
        }
        Gson gson = new Gson();
        PhoneBean phoneBean = gson.fromJson(param, PhoneBean.class);
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (!s.equals(phoneBean.getSign())) {
            return;
        }
        runOnUiThread(() -> startActivity(new Intent(WebviewActivity.this, PublishProductActivity.class)));
    }

    private void requestPermission() {
        // The result is ignored; this only runs the storage check with request code 1.
        MyPermissionUtil.getPermissionUtil().judgePermission(this, 1, CONST.permissionStorage);
    }

    /**
     * Splits on every '?' and reads each later part as '&'-joined pairs cut at '='. Example:
     * p?term=2&x&term=5 gives term to [2, 5] and x to [""]. A fragment is not removed, so
     * p?term=2#/a gives term [2#/a], and in a=b=c the value is b. UTF-8 is always supported, so
     * the AssertionError is not expected; a bad percent escape throws IllegalArgumentException,
     * which is not caught here.
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                    for (int i = 1; i < urlParts.length; i++){
                        String query = urlParts[i];
                        String[] pairs = query.split("&");
                        for (String pair : pairs) {
                            String[] keyValue = pair.split("=");
                            String key = URLDecoder.decode(keyValue[0], "UTF-8");
                            String value = keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "";
                            List<String> values = params.get(key);
                            if (values == null) {
                                values = new ArrayList<String>();
                                params.put(key, values);
                            }
                            values.add(value);
                        }
                    }
                }
                return params;
            } catch (UnsupportedEncodingException ex) {
                throw new AssertionError(ex);
            }
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    @SuppressLint("SdCardPath")
    public void saveImageToPhotos(String url) {
        if (!StringUtil.isEmpty(url)) {
            // Expects a data URL with its base64 payload after the first comma;
            // data:image/png;base64,AAAA decodes AAAA. Text with no comma makes base64Arr[1]
            // throw, and the silent catch ends the save.
            String[] base64Arr = url.split(",");
            OutputStream outputStream = null;
            File file;
            try {
                //解码
                byte[] data = Base64.decode(base64Arr[1], Base64.DEFAULT);
                //数据合法性检测
                for (int i = 0; i < data.length; ++i) {
                    if (data[i] < 0) {
                        data[i] += 256;
                    }
                }
                // Files go to DCIM/Camera under external storage, named by the current
                // milliseconds with a .jpg extension whatever the decoded format.
                String path = Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DCIM + File.separator +
                        "Camera" + File.separator;

                file = new File(path, System.currentTimeMillis() + ".jpg");
                outputStream = new FileOutputStream(file);

                outputStream.write(data);
                outputStream.flush();
                outputStream.close();

                // The media scan broadcast makes the new file show in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                sendBroadcast(intent);
                ZToast.toast("保存成功");
            } catch (Exception e) {

            } finally {
                // The stream may already be closed after a successful write; closing a
                // FileOutputStream again has no effect.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    // 保存图片地址
    private void save2Album(Bitmap bitmap) {
        // 图片要保存的路径
        File file = new File(Environment.getExternalStorageDirectory(), "chef");
        // Creates the chef folder, one level deep, only when it is missing.
        if (!file.exists()) {
            file.mkdir();
        }
        // The file name is the last '/' segment of picUrl, so .../img/a.png saves as chef/a.png
        // and replaces any file of that name. The bitmap is written as JPEG at quality 100
        // whatever the name's extension.
        String[] pictureName = picUrl.split("/");
        // 图片全路径
        File fileName = new File(file, pictureName[pictureName.length - 1]);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(fileName);
            // 保存图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            // 保存后提示
            onSaveSuccess(fileName);
        } catch (IOException e) {
            // This runs on the long-press worker thread, so the failure toast is posted to the UI
            // thread.
            runOnUiThread(() -> Toast.makeText(WebviewActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
            e.printStackTrace();
        }
    }

    // 保存成功
    private void onSaveSuccess(final File file) {
        // Posted to the UI thread because save2Album runs on a worker thread; the scan broadcast
        // adds the file to the gallery.
        runOnUiThread(() -> {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            sendBroadcast(intent);
            Toast.makeText(WebviewActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
        });

    }

    private void initRecord() {
        // Sets the shared recorder to WAV output in Record/com.zlw.main under external storage,
        // then registers the listeners.
        recordManager.init(Application.APP.get(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        String dir = String.format(Locale.getDefault(), "%s/Record/com.zlw.main/", Environment.getExternalStorageDirectory().getAbsolutePath());
        recordManager.changeRecordDir(dir);
        initRecordEvent();
    }

    private void initRecordEvent() {
        // The state, error, sound size and FFT listeners have empty bodies; only the result
        // listener does work.
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    case PAUSE:
                        break;
                    case IDLE:
                        break;
                    case RECORDING:
                        break;
                    case FINISH:
                        break;
                    default:
                        break;
                }
            }
            @Override public void onError(String error) {
            }
        });

        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override public void onSoundSize(int soundSize) {
            }
        });

        recordManager.setRecordResultListener(new RecordResultListener() {
            // When a recording finishes, the whole file is read, base64 encoded without line
            // breaks, and sent as JSON named stopRecordCallback to the page's chat-iframe frame.
            // If reading fails, an empty audio string is sent.
            @Override public void onResult(File result) {
                String base64 = "";
                FileInputStream fis;
                try {
                    fis = new FileInputStream(result);
                    byte[] b = new byte[(int) result.length()];
                    fis.read(b);
                    fis.close();
                    base64 = Base64.encodeToString(b, Base64.NO_WRAP);
                    Log.d("Base64", "Base64---->"+ base64);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                PhoneBean phoneBean = new PhoneBean();
                phoneBean.setName("stopRecordCallback");
                phoneBean.setAudioFileData(base64);

                Gson gson = new Gson();
                String params = gson.toJson(phoneBean);

                // The JSON sits inside single quotes in the script, so the frame receives it as a
                // string.
                webview.evaluateJavascript("javascript:window.frames['chat-iframe'].postMessage('"+ params +"','https://chat.example/')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("zzw", "onReceiveValue success" + value);
                    }
                });
            }
        });

        recordManager.setRecordFftDataListener(new RecordFftDataListener() {
            @Override public void onFftData(byte[] data) {
            }
        });
    }

    /**
     * 拨打电话
     * @param param
     */
    @JavascriptInterface public void onClickPhone(String param) {
        // Signed request; the JSON number goes into a tel: URI and the dialer opens with it filled
        // in, without placing the call.
        if (StringUtil.isEmpty(param)) {
            return;
        }
        Gson gson = new Gson();
        PhoneBean phoneBean = gson.fromJson(param, PhoneBean.class);
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (!s.equals(phoneBean.getSign())) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phoneBean.getPhoneNumber()));
        startActivity(intent);
    }

    /**
     * 跳转原生页面
     * @param param
     */
    @JavascriptInterface public void onClickJump(String param) {
        // Signed request. Link type 1000 first requires login, then asks the server for the
        // activity poster by link and jumps to the type and link it returns; a failed request
        // tells the user the activity is offline. Other types jump at once with the page's link
        // and mini program id.
        if (StringUtil.isEmpty(param)) {
            return;
        }
        Logger.d("params" + param);
        Gson gson = new Gson();
        PhoneBean phoneBean = gson.fromJson(param, PhoneBean.class);
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (!s.equals(phoneBean.getSign())) {
            return;
        }
        if(phoneBean.getLinkType() == 1000) {
            ZR.isLogin(this, () -> {
                ConditionRequest conditionRequest = new ConditionRequest(phoneBean.getLink());
                APIClient.getInstance().apiInterface.activityPoster(conditionRequest).enqueue(new BaseResultCallback<BaseResult<ActivityBean>>(this) {
                    @Override protected void onSuccess(BaseResult<ActivityBean> response) {
                        JumpUtil.judgeJump(webview, response.data.linkType, response.data.link, "");
                    }
                    @Override protected void onFailed(@Nullable String code, @Nullable String message) {
                        ZToast.toast("该活动已下线");
                    }
                });
            });
        } else {
            JumpUtil.judgeJump(webview, phoneBean.getLinkType(), phoneBean.getLink(), phoneBean.getMinProgramId());
        }
    }

    /**
     * 跳转原生页面
     * @param linkType   跳转类型
     * @param linkId     linkId
     */
    @JavascriptInterface public void onClickJump(int linkType, String linkId) {
        // Jumps, then keeps types 16 and 61 so onResume refreshes the page when the user comes
        // back.
        JumpUtil.judgeJump(webview, linkType, linkId, "");
        // 返回页面时刷新
        if(linkType == 16 || linkType == 61) {
            onResumeRefresh = linkType;
        }
    }

    /**
     * 跳转原生页面
     * @param linkType   跳转类型
     * @param linkId     linkId
     * @param appId      小程序appId
     */
    @JavascriptInterface public void onClickJump(int linkType, String linkId, String appId) {
        // Same as the two-argument form, also passing the mini program appId to the jump.
        JumpUtil.judgeJump(webview, linkType, linkId, appId);
        // 返回页面时刷新
        if(linkType == 16 || linkType == 61) {
            onResumeRefresh = linkType;
        }
    }

    /**
     * 发送二维码给好友
     */
    public void onClickInvite() {
        // Does nothing until qrCode is set; the dialog shares that QR code.
        if(qrCode == null) {
            return;
        }
        ChooseServerStatusDialog2 shareDialog = new ChooseServerStatusDialog2(this);
        shareDialog.qrcode = qrCode;
        shareDialog.show();
    }

    /**
     * 返回
     * @param params
     */
    @JavascriptInterface public void onClickRefresh(String params) {
        try {
            // Goes back like clickBack; params is not read.
            runOnUiThread(this::onBackPressed);
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface public void onClickRefresh() {
        try {
            // Same back step without a parameter.
            runOnUiThread(this::onBackPressed);
        } catch (Exception ignored) {
        }
    }

    /**
     * 开始录音
     * @param param
     */
    @JavascriptInterface public void onClickAudio(String param) {
        // The name is set before the sign check so the echoed JSON carries startRecordCallback. A
        // valid sign starts the recorder, with failures only printed, and echoes the request to
        // chat-iframe on the UI thread; a wrong sign does neither.
        Logger.d("sign" + param);
        if (StringUtil.isEmpty(param)) {
            return;
        }
        Gson gson = new Gson();
        PhoneBean phoneBean = gson.fromJson(param, PhoneBean.class);
        phoneBean.setName("startRecordCallback");
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (s.equals(phoneBean.getSign())) {
            try {
                if (recordManager != null) {
                    recordManager.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String params = gson.toJson(phoneBean);
            runOnUiThread(() -> webview.evaluateJavascript(
                    "javascript:window.frames['chat-iframe'].postMessage('" + params + "','https://chat.example/')",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("zzw", "onReceiveValue success" + value);
                        }
                    }));
        }
    }

    /**
     * 停止录音
     * @param param
     */
    @JavascriptInterface public void stopRecord(String param) {
        // Signed stop; the finished file then reaches the page as stopRecordCallback through the
        // result listener from initRecordEvent.
        if (StringUtil.isEmpty(param)) {
            return;
        }
        Gson gson = new Gson();
        PhoneBean phoneBean = gson.fromJson(param, PhoneBean.class);
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (s.equals(phoneBean.getSign())) {
            recordManager.stop();
        }
    }

    /**
     * 暂停录音
     * @param param
     */
    @JavascriptInterface public void pauseRecord(String param) {
        // Signed pause of the shared recorder; resumeRecord continues it.
        if (StringUtil.isEmpty(param)) {
            return;
        }
        Gson gson = new Gson();
        PhoneBean phoneBean = gson.fromJson(param, PhoneBean.class);
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (s.equals(phoneBean.getSign())) {
            recordManager.pause();
        }
    }

    /**
     * 控制导航栏隐藏显示
     */
    @JavascriptInterface public void showHideNav(int type) {
        //type=1  显示导航栏，type=2  隐藏导航栏
        runOnUiThread(() -> {
            // 1 shows the bars and 2 hides only the navigation bar; other values change nothing.
            if(type == 1) {
                ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
            } else if(type == 2) {
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
            }
        });
    }

    /**
     * Signed resume of a recording paused by pauseRecord.
     */
    @JavascriptInterface public void resumeRecord(String params) {
        if (StringUtil.isEmpty(params)) {
            return;
        }
        Gson gson = new Gson();
        PhoneBean phoneBean = gson.fromJson(params, PhoneBean.class);
        String s = MD5Util.getMD5("YOUR_SIGN_KEY" + ts);
        if (s.equals(phoneBean.getSign())) {
            recordManager.resume();
        }
    }

    private void openVideoChooserActivity() {
        // Asks for video permission with code 3; when judgePermissionCallBack returns true,
        // onVideo runs at once. A refusal answers the pending chooser with null so the page's file
        // input is released.
        if(MyPermissionUtil.getPermissionUtil().judgePermissionCallBack(this, 3, isAgreement -> {
            if(!isAgreement && uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }, CONST.permissionVideo))
            onVideo();
    }

    /**
     * 横屏
     * @param isSwitch
     */
    @JavascriptInterface public void autoRotate(boolean isSwitch) {
        // true unlocks rotation and goes full screen with sticky immersive flags. false locks
        // portrait, leaves full screen, restores the transparent status bar and sets hardware
        // acceleration again. Window changes are posted to the UI thread because the page calls
        // this.
        int deviceValue = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        int devicePortrait = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setRequestedOrientation(isSwitch ? deviceValue : devicePortrait);
        if (!isSwitch) {
            runOnUiThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    DeviceUtils.cancelFullScreen(WebviewActivity.this);
                    ImmersionBar.with(WebviewActivity.this)
                            .titleBar(findViewById(R.id.toolbar))
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .init(); //初始化，默认透明状态栏和黑色导航栏.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    final View decorView = getWindow().getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    private void openImageChooserActivity() {
       // Same flow as openVideoChooserActivity with picture permission code 2 and onPicture.
       if(MyPermissionUtil.getPermissionUtil().judgePermissionCallBack(this, 2, isAgreement -> {
           if(!isAgreement && uploadMessageAboveL != null) {
               uploadMessageAboveL.onReceiveValue(null);
               uploadMessageAboveL = null;
           }
       }, CONST.permissionPicture))
           onPicture();
    }

    private void uploadImage() {
        for (final AlbumFile albumFile : mAlbumFiles) {
            AsyncTask.execute(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    try {
                        String path = albumFile.getPath();
                        Uri result = Uri.fromFile(new File(path));
                        if (result != null) {
                            runOnUiThread(() -> {
                                Uri[] uris = new Uri[]{result};
                                uploadMessageAboveL.onReceiveValue(uris);
                                uploadMessageAboveL = null;
                            });
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Crop results answer the pending chooser. The modern callback gets the cropped Uri
        // through onActivityResultAboveL; the legacy one gets the data Uri, or null on cancel.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                Logger.d("onActivityResultAboveL(requestCode, resultCode, data);");
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                Logger.d("uploadMessage.onReceiveValue(result);");
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Log.d("zzw", "audio success");
            webview.evaluateJavascript("javascript:callJsWithAudioFilePath('" + filePath + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.d("zzw", "onReceiveValue success" + value);
                }
            });
        }
    }

    @SuppressWarnings("ConstantConditions")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // A cancelled or empty result delivers null, which closes the chooser without a file; an
        // OK result delivers the single cropped Uri from CropImage.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();

                    }
                }
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                Uri uri = result.getUri();
                results = new Uri[]{uri};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    public void onClickFabu() {
        // Sends the footer click and view events, then opens publishing.
        Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::FooterMenu_B::_C::_D::_E::_F::_G::发布");
        Application.APP.get().sentEvent("Footer_ChefApp_900074", "View", "A::发布_B::_C::_D::_E::_F::_G::View");
        startActivity(new Intent(this, PublishProductActivity.class));
    }

    private void toPushVideo() {
        // 发送埋点事件
        Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::拍视频");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Storage permission callback. It replays the action named by isLongClickEnabled: 0 share
     * dialog, 1 save picUrl as a data URL, 3 save the QR image, 4 image share, 5 image save, and
     * other codes do nothing. The code returns to 0 afterwards, so a later grant with no new
     * request opens the share dialog.
     */
    @Override
    public void onStorage() {
        switch (isLongClickEnabled) {
            case 0:
                showShareDialog(imageUrl);
                break;
            case 1:
                saveImageToPhotos(picUrl);
                break;
            case 3:
                Glide
                        .with(this)
                        .asBitmap()
                        .load(prcodePath)
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override public void onResourceReady(Bitmap res, Transition<? super Bitmap> transition) {
                                ZR.saveBmp2Gallery(WebviewActivity.this, res, "ufs" + new Random().nextInt());
                                ZToast.toast("二维码保存成功");
                                prcodePath = "";
                            }
                        });
                break;
            case 4:
                onImageShare(onShareImgUrl, onShareImgType);
                break;
            case 5:
                onSaveImg(onSavePictureAndMsgImgUrl);
                break;
            default:
                break;
        }
        isLongClickEnabled = 0;
    }

    @Override
    public void onLocation() {
    }

    @Override
    public void onVideo() {
        if(onShowFileChooserType == 2) {
            Album.video(this)
                    .singleChoice()
                    .camera(true)
                    .widget(Widget.newLightBuilder(this)
                            .statusBarColor(Color.WHITE)
                            .toolBarColor(Color.WHITE)
                            .title("请选择视频")
                            .build())
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(ArrayList<AlbumFile> result) {
                            Logger.d("onAction " + result.size());
                            mAlbumFiles = result;
                            if(mAlbumFiles != null && !mAlbumFiles.isEmpty()) {
                                uploadImage();
                            } else {
                                uploadMessageAboveL.onReceiveValue(null);
                                uploadMessageAboveL = null;
                            }
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            Logger.d("onCancel");
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                    })
                    .start();
        } else {
            toPushVideo();
        }
    }

    @Override
    public void onPicture() {
        // pushType opens a publish screen and sends its event, with case 3 sending the event only.
        // Then, for an image chooser request, a single-choice picker answers the pending callback
        // the same way onVideo does.
        switch (pushType) {
            case 0:
                // 发送埋点事件
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::去提问");
                startActivity(new Intent(WebviewActivity.this, PublishQuestionActivity.class));
                break;
            case 1:
                // 发送埋点事件
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::去答题");
                startActivity(new Intent(WebviewActivity.this, QuestionesActivity.class));
                break;
            case 2:
                // 发送埋点事件
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::发作品");
                startActivity(new Intent(this, PublishProductActivity.class));
                break;
            case 3:
                // 发送埋点事件
                Application.APP.get().sentEvent("Footer_ChefApp_900074", "Click", "A::发布_B::_C::_D::_E::_F::_G::上传视频");
                break;
        }

        if(onShowFileChooserType == 1) {
            Album.image(this)
                    .singleChoice()
                    .camera(true)
                    .widget(Widget.newLightBuilder(this)
                            .statusBarColor(Color.WHITE)
                            .toolBarColor(Color.WHITE)
                            .title("请选择图片")
                            .build())
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(ArrayList<AlbumFile> result) {
                            Logger.d("onAction " + result.size());
                            mAlbumFiles = result;
                            if(mAlbumFiles != null && !mAlbumFiles.isEmpty()) {
                                uploadImage();
                            } else {
                                uploadMessageAboveL.onReceiveValue(null);
                                uploadMessageAboveL = null;
                            }
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(String result) {
                            Logger.d("onCancel");
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                    }).start();
        }
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {

        // The NBS agent records the gesture before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {

        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override public void onRestart() {
        // NBS begin and end marks wrap the base restart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override public void onStop() {
        // The NBS state monitor is told the activity stopped before the base onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
