/*
 * Walks from the signed-in home menu to the brand product list and on to one product's detail,
 * checking the texts shown at each step. Tapping 我想要 must both relabel the button and record a
 * want in the store.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertTrue;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;

import org.junit.Test;

/** The home menu's 家乐好料 lists the brands' products; a product not open for samples can be wanted. */
public class BrandProductsTest extends AppHarness {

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
        shown(detail, "已反馈");
        // Product id 2 is the row tapped above, and the want is stored against ZHOU.
        assertTrue(store().marked("productWant", 2L, ZHOU));
    }
}
