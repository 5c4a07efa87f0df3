/*
 * Shows a captcha page in a WebView inside a popup-sized activity and hands the outcome back to
 * the caller through setResult. onCreate requires a jsurl string extra and finishes at once
 * without it; otherwise it computes a popup width from the screen, enables JavaScript, registers
 * this activity as the jsBridge object and loads the URL through the NBS wrapper. The page answers
 * by calling postMessage, which returns RESULT_OK with ticket and randstr extras, or close, which
 * returns RESULT_CANCELED. mListener defines the same outcomes plus window resizing for
 * VerifyCoder callbacks. onDestroy tears the WebView down, and the remaining overrides add NBS
 * tracing or push tracking around the framework calls.
 */
package com.evvotia.cheftalk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.token.verifysdk.VerifyCoder;
import com.evvotia.cheftalk.R;

@NBSInstrumented
public class VerifyPopupActivity extends Activity {
    public NBSTraceUnit _nbs_trace;
    private RelativeLayout mContainer;
    private WebView mWebView;
    private WebSettings webSettings;
    private ProgressBar mProgressBar;
    /**
     * mScale is the fraction of screen width used for the popup; mDensity is filled in onCreate
     * and later turns dp sizes from onIFrameResize into pixels.
     */
    private float mDensity, mScale = 0.8f;

    private final float F_DEFAULT_POPUP_IFRAME_WIDTH = 364f * .8f;// 默认弹窗 iframe 宽度
    private final int F_MAX_IFRAME_WIDTH_SCALE = 2;// iframe 宽度放大的最大倍数
    private final int F_CAP_TYPE_CLICK_CHAR_ZH = 4;// 4--点选汉字弹窗
    private final int F_CAP_TYPE_CLICK_CHAR_EN = 6;// 6:--点选英文字母和数字弹窗
    /**
     * These constants name cap-type values; onCreate passes the literal 7, which equals
     * F_CAP_TYPE_SLIDE_PUZZLE.
     */
    private final int F_CAP_TYPE_SLIDE_PUZZLE = 7;// 7--滑动拼图弹窗

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // A fresh Configuration after setToDefaults has fontScale 1.0, so every getResources call
        // resets text to unscaled size along with the other default fields, and it runs on every
        // call, not once.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate; every exit path below calls activityCreateEndIns
        // to close it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must precede setContentView, or the framework throws.
        setContentView(R.layout.verify_pop_layout);

        mWebView = (WebView) findViewById(R.id.webview);

        // Without a jsurl extra the activity closes with no result set, which the caller receives
        // as RESULT_CANCELED.
        String url = getIntent().getStringExtra("jsurl");
        if (url == null) {
            this.finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        WindowManager wm = getWindowManager();
        int screenWidth;

        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
        mDensity = metric.density;

        // Converts the scaled width to dp: 1080 px at density 3.0 gives (int)(1080 × 0.8) = 864,
        // then 864 / 3.0 = 288 dp.
        int popupWidth = (int) ((int) (screenWidth * mScale) / mDensity);
        // The cap is (int)(160 × 2 × 1.82) = (int)582.4 = 582 dp, reached only when 0.8 of the
        // screen is at least 582 dp.
        if (popupWidth >= (int) (160.0f * F_MAX_IFRAME_WIDTH_SCALE * 1.82F)) {
            popupWidth = (int) (160.0f * F_MAX_IFRAME_WIDTH_SCALE * 1.82F);
        }
        VerifyCoder.getPopupIframeHeightByWidthAndCaptype(popupWidth, 7);

        webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        // Every navigated URL is reloaded into this same WebView and true is returned, so links
        // never open in another app or browser.
        NBSWebViewClient webViewClient = new NBSWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A WebView is always a View, so the NBSWebLoadInstrument branch is the one that
                // runs.
                if (!(view instanceof View)) {
                    JSHookAop.loadUrl(view, url);
                    view.loadUrl(url);
                } else {
                    NBSWebLoadInstrument.loadUrl((View) view, url);
                }
                return true;
            }
        };
        // For the WebView found in the layout, the NBS wrapper installs the client.
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(mWebView, webViewClient);
        }
        // JavaScript must be on for the page to reach jsBridge; only methods annotated
        // @JavascriptInterface, postMessage and close, are callable from the page.
        webSettings.setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, "jsBridge");
        if (!(mWebView instanceof View)) {
            JSHookAop.loadUrl(mWebView, url);
            mWebView.loadUrl(url);
        } else {
            NBSWebLoadInstrument.loadUrl((View) mWebView, url);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Called from page JavaScript on a WebView background thread, not the UI thread; both strings
     * go back as extras under ticket and randstr with RESULT_OK.
     */
    @JavascriptInterface
    public void postMessage(String ticket, String randstr) {
        Intent intent = new Intent();
        intent.putExtra("ticket", ticket);
        intent.putExtra("randstr", randstr);
        setResult(RESULT_OK, intent);
        finish();
    }

    @JavascriptInterface
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mWebView is assigned before the jsurl check, so even the early-finish path reaches this
        // teardown; the view is detached from its parent before destroy() and the field nulled so
        // nothing later touches a destroyed view.
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.freeMemory();
            ViewGroup mWebViewParent = (ViewGroup) mWebView.getParent();
            if (null != mWebViewParent) {
                mWebViewParent.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Callback object for VerifyCoder; success and failure mirror postMessage and close, so both
     * routes give the caller the same result shape.
     */
    private VerifyCoder.VerifyListener mListener = new VerifyCoder.VerifyListener() {
        @Override
        public void onVerifySucc(String ticket, String randstr) {
            Intent intent = new Intent();
            intent.putExtra("ticket", ticket);
            intent.putExtra("randstr", randstr);
            setResult(RESULT_OK, intent);

            finish();
        }

        @Override
        public void onVerifyFail() {
            setResult(RESULT_CANCELED);
            finish();
        }

        @Override
        public void onIframeLoaded(int errorcode, String errordesp) {
            // errorcode and errordesp are not examined; any load report switches to showing the
            // WebView.
            mProgressBar.setVisibility(View.INVISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onIFrameResize(float iframe_width, float iframe_height) {
            WindowManager.LayoutParams para = VerifyPopupActivity.this.getWindow().getAttributes();
            // Converts dp to pixels by multiplying by mDensity and truncating: a 291.2 dp width at
            // density 3.0 gives (int)873.6 = 873 px.
            int density_width = (int) (iframe_width * mDensity);
            int density_height = (int) (iframe_height * mDensity);

            para.width = density_width;
            para.height = density_height;

            // Changes to the params take effect only once they are passed back through
            // setAttributes.
            VerifyPopupActivity.this.getWindow().setAttributes(para);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are reported to NBSGestureInstrument before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go straight to default handling; none are consumed here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes to PushAutoTrackHelper after the framework call; setIntent is never
        // called, so getIntent still returns the original intent and onCreate's jsurl is not
        // re-read.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }


    /**
     * Callback for when the activity is starting.
     */
    @Override
    public void onStart() {
        // Reports the start before super.onStart, pairing with activityStopped in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Callback for when the activity is ready to interact with the user.
     */
    @Override
    public void onResume() {
        // Begin and end hooks bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Callback for when an activity is being re-displayed to the user (the user has navigated back to it).
     */
    @Override
    public void onRestart() {
        // Same bracketing around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Callback for when the activity is no longer visible to the user.
     */
    @Override
    public void onStop() {
        // Reports the stop before delegating to the framework.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
