/*
 * Drives the brand product screens under Robolectric against the backend store. One test goes from
 * the home menu through the product list to a detail and records a want. The other opens a detail
 * directly and checks how its embedded highlights page is loaded and set up.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;

import org.junit.Test;

/** The home menu's 家乐好料 lists the brands' products; a product not open for samples can be wanted. */
public class BrandProductsTest extends AppHarness {

    /**
     * The last assertion checks that the store kept a productWant mark for product 2 by ZHOU.
     * Product 2 is the detail that the tapped peanut oil row opens, the same one the second test
     * opens by id.
     */
    @Test
    public void homeMenuListsBrandProducts_detailRecordsAWant() {
        MainActivity main = startSignedIn(ZHOU);
        clickRow(shown(main, "家乐好料"), R.id.menuRoot);

        YouLiaoActivity products = follow(YouLiaoActivity.class);
        shown(products, "鲜味酱园");
        shown(products, "特级生抽 1.9L");
        clickRow(shown(products, "压榨花生油 5L"), R.id.root_view);

        QbYouLiaoDetailActivity detail = follow(QbYouLiaoDetailActivity.class);
        shown(detail, "物理压榨，浓香不腻");
        shown(detail, "我想要").performClick();
        // 已反馈 replacing 我想要 is the change on screen; the store check below shows the request also
        // reached the server.
        shown(detail, "已反馈");
        assertTrue(store().marked("productWant", 2L, ZHOU));
    }

    /** The highlights page of the detail lets no insecure http scripts into an https page, as the app's other views of that page. */
    @Test
    public void detailHighlightsPageKeepsInsecureContentOut() {
        signIn(ZHOU);
        QbYouLiaoDetailActivity detail = open(QbYouLiaoDetailActivity.class, SampleApplyTest.productDetail(2L, "yl2"));
        shown(detail, "物理压榨，浓香不腻");
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).scrollToPosition(2);
        // A one-element array lets the lambda hand the found view out.
        WebView[] web = new WebView[1];
        until(() -> (web[0] = detail.findViewById(R.id.webView)) != null && shadowOf(web[0]).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web[0]).getLastLoadedUrl().endsWith("/h5/page/product?productId=2"));
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web[0].getSettings().getMixedContentMode());
    }
}
