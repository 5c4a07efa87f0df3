/*
 * Seeds one sample order for ZHOU through order, with a chosen audit status, and checks two flows.
 * A passed order shows 预约成功 in the order list, and its detail page shows carrier, tracking number,
 * phone and address. A failed order offers 重新申领, which opens DemoActivity as a re-claim whose
 * submit stays disabled until a field changes; submitting then adds a second order.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The brand page's 领样订单 lists the member's sample orders; an order's page shows its shipping. */
public class SampleOrdersTest extends AppHarness {

    @Test
    public void orderListAndDetailShowShipping() {
        signIn(ZHOU);
        // The passed status shows in the list as 预约成功.
        order("passed");

        YouLiaoActivity brands = open(YouLiaoActivity.class);
        shown(brands, "领样订单").performClick();
        QbYouLiaoOrderActivity orders = follow(QbYouLiaoOrderActivity.class);
        shown(orders, "预约成功");
        // The row is clicked through its root view, found from the product name shown inside it.
        clickRow(shown(orders, "特级生抽 1.9L"), R.id.qbOrderRoot);

        QbYouLiaoOrderDetailActivity detail = follow(QbYouLiaoOrderDetailActivity.class);
        // Carrier and tracking number are not in the seeded row; only the phone and address
        // checked here come from it.
        shown(detail, "顺丰速运");
        shown(detail, "编号：SF9001");
        shown(detail, "13800000001");
        shown(detail, "四川省成都市锦江区红星路1号");
    }

    /** A failed claim is claimed again from its row; the form sends it only once something in it has changed. */
    @Test
    public void failedOrderIsClaimedAgainOnlyWithAChange() {
        signIn(ZHOU);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        order("failed");
        QbYouLiaoOrderActivity orders = open(QbYouLiaoOrderActivity.class);
        shown(orders, "重新申领").performClick();

        DemoActivity form = follow(DemoActivity.class);
        // The row hands its button label to the form under KEY_34.
        assertEquals("重新申领", form.getIntent().getStringExtra(CONST.IntentKey.KEY_34));
        // The name field is prefilled with 川味老周, which differs from the order's 周建国. Typing 周建国 is
        // the change that enables submit.
        EditText name = (EditText) shown(form, "川味老周");
        shown(form, "四川省 成都市 锦江区");
        click(form, R.id.view8_1);
        // Agreeing alone leaves submit disabled.
        assertFalse(form.findViewById(R.id.view9).isEnabled());
        // Typed as keystrokes: the form checks on each change before the field's new text reaches its model.
        name.setText("周建");
        name.setText("周建国");
        // idle runs the pending work so the change checks finish before submit's enabled state is
        // read.
        idle();
        assertTrue(form.findViewById(R.id.view9).isEnabled());
        click(form, R.id.view9);
        // The re-claim adds a new row rather than editing order 9001, so the new order is at index
        // 1.
        until(() -> store().list("sampleOrders").size() == 2);
        assertEquals("周建国", store().list("sampleOrders").get(1).get("name").getAsString());
    }

    private void order(String auditStatus) {
        JsonObject order = new JsonObject();
        order.addProperty("id", 9001);
        order.addProperty("aid", ZHOU);
        order.addProperty("productId", 1);
        order.addProperty("sku", "SKU1001");
        order.addProperty("auditStatus", auditStatus);
        order.addProperty("createdAt", "2024-07-02T08:00:00");
        order.addProperty("name", "周建国");
        order.addProperty("restName", "老周川菜馆");
        order.addProperty("phone", "13800000001");
        order.addProperty("address", "四川省成都市锦江区红星路1号");
        store().list("sampleOrders").add(order);
    }
}
