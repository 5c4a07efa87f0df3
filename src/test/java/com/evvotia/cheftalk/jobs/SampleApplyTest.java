/*
 * Checks the sample claim from a product detail, through the DemoActivity form, to an entry in the
 * store's sampleOrders. It also checks the form's name filter and the out-of-stock notice with its
 * link to a substitute. productDetail builds the detail intent and is also used by
 * BrandProductsTest and H5PageTest.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 申请试用 on a product opens the claim form, filled from the profile; agreeing and submitting makes an order. */
public class SampleApplyTest extends AppHarness {

    @Test
    public void applyFromProductDetail_prefilledFormBecomesAnOrder() {
        signIn(ZHOU);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        QbYouLiaoDetailActivity detail = open(QbYouLiaoDetailActivity.class, productDetail(1L, "yl1"));
        shown(detail, "申请试用").performClick();

        DemoActivity form = follow(DemoActivity.class);
        // The shop name and region come prefilled from ZHOU's profile. After view8_1 and view9 are
        // clicked, the success text states how many claims remain this month.
        shown(form, "老周川菜馆");
        shown(form, "四川省 成都市 锦江区");
        click(form, R.id.view8_1);
        click(form, R.id.view9);
        shown(form, "申领成功，本月还可申领2次");

        // Exactly one order must exist: member ZHOU, sku SKU1001 for product 1, the profile phone,
        // and the address stored without the spaces the form shows between its parts.
        assertEquals(1, store().list("sampleOrders").size());
        JsonObject order = store().list("sampleOrders").get(0);
        assertEquals(ZHOU, order.get("aid").getAsString());
        assertEquals("SKU1001", order.get("sku").getAsString());
        assertEquals("13800000001", order.get("phone").getAsString());
        assertEquals("四川省成都市锦江区", order.get("address").getAsString());
    }

    /** The form's name takes Chinese and Latin letters only: a digit typed after the name is turned away. */
    @Test
    public void nameFieldTurnsAwayADigit() {
        signIn(ZHOU);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        QbYouLiaoDetailActivity detail = open(QbYouLiaoDetailActivity.class, productDetail(1L, "yl1"));
        shown(detail, "申请试用").performClick();
        EditText name = (EditText) shown(follow(DemoActivity.class), "川味老周");
        // Appending to the Editable goes through the field's input filters, as typing does. The
        // text stays 川味老周, so the digit was dropped.
        name.getText().append("2");
        assertEquals("川味老周", name.getText().toString());
    }

    /** Out of stock: 申请试用 names the substitute as a link to it, and 继续申领 still goes on to the form. */
    @Test
    public void soldOutProductNamesItsSubstitute_continueOpensTheForm() {
        signIn(MEI);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        QbYouLiaoDetailActivity soldOut = open(QbYouLiaoDetailActivity.class, productDetail(3L, "yl3"));
        shown(soldOut, "申请试用").performClick();
        // Product 3, opened as MEI, is short of stock. The first ClickableSpan in the notice must
        // cover exactly the substitute's name.
        TextView stock = shown(soldOut, "零添加酱油 1L 库存不足，可申领：特级生抽 1.9L");
        Spanned text = (Spanned) stock.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("特级生抽 1.9L", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());

        // 继续申领 opens the form despite the notice, and the form's intent must carry SKU1003 in its
        // KEY_24 extra.
        tap(shown(soldOut, "继续申领"));
        assertEquals("SKU1003", follow(DemoActivity.class).getIntent().getStringExtra(CONST.IntentKey.KEY_24));
    }

    /** The detail screen as the brand list opens it. */
    static Intent productDetail(long productId, String artId) {
        // Puts PRODUCT_ID as a long and ARTID as a string. Callers pass matching pairs, such as 1L
        // with yl1 and 2L with yl2.
        return new Intent(RuntimeEnvironment.getApplication(), QbYouLiaoDetailActivity.class)
                .putExtra("PRODUCT_ID", productId).putExtra("ARTID", artId);
    }
}
