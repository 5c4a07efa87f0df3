package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * 立即询价 opens the product's enquiry page in the app; the links of the page go through its
 * ChefTalkJs bridge (called here as the page's script would, since no script runs under
 * Robolectric) to the app's screens, the signed ones only with the page's sign.
 */
public class H5PageTest extends AppHarness {

    @Test
    public void enquiryPageOpensInApp_bridgeLinksOpenScreens() throws Exception {
        signIn(ZHOU);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionVideo);
        QbYouLiaoDetailActivity detail = open(QbYouLiaoDetailActivity.class, SampleApplyTest.productDetail(1L, "yl1"));
        shown(detail, "立即询价").performClick();

        WebviewActivity page = follow(WebviewActivity.class);
        shown(page, "询价");
        WebView web = page.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(store().origin() + "/h5/page/apply?productId=1&secretCode="));
        assertTrue(store().list("productRecords").stream().anyMatch(r -> r.has("click") && "isSampling".equals(r.get("click").getAsString())));

        WebviewActivity js = (WebviewActivity) shadowOf(web).getJavascriptInterface("ChefTalkJs");
        js.onClickJump(8, "3");
        Intent product = waitForStarted();
        assertEquals(QbYouLiaoDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3L, product.getLongExtra("PRODUCT_ID", 0));

        js.toJump("{\"type\":6,\"targetId\":\"" + MEI + "\"}");
        Intent user = waitForStarted();
        assertEquals(UserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(MEI, user.getStringExtra("USER_ID"));

        // A signed jump carries MD5(key + the ts the page was given as secretCode); any other sign is ignored.
        String ts = url.replaceAll(".*secretCode=(\\d+).*", "$1");
        js.onClickJump("{\"linkType\":16,\"link\":\"" + MEI + "\",\"sign\":\"forged\"}");
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        js.onClickJump("{\"linkType\":16,\"link\":\"" + MEI + "\",\"sign\":\"" + md5("YOUR_SIGN_KEY" + ts) + "\"}");
        assertEquals(MEI, waitForStarted().getStringExtra("USER_ID"));
    }

    /** A link of the page to its own site opens in the page; one to another site opens outside, away from the bridge. */
    @Test
    public void enquiryPageLinks_otherSitesOpenOutsideTheBridgedPage() {
        signIn(ZHOU);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionVideo);
        shown(open(QbYouLiaoDetailActivity.class, SampleApplyTest.productDetail(1L, "yl1")), "立即询价").performClick();
        WebView web = follow(WebviewActivity.class).findViewById(R.id.web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();

        String own = store().origin() + "/h5/page/sampling?productId=1";
        assertTrue(client.shouldOverrideUrlLoading(web, link(own)));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());

        String foreign = "https://elsewhere.example/page";
        assertTrue(client.shouldOverrideUrlLoading(web, link(foreign)));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent outside = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(foreign, outside.getDataString());
    }

    /** A tap on a link to the url, as the page's view reports it. */
    private static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
    }
}
