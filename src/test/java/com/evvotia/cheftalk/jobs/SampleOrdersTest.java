package com.evvotia.cheftalk.jobs;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.QbYouLiaoOrderActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.order.detail.QbYouLiaoOrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** J35: the brand page's 领样订单 lists the member's sample orders; an order's page shows its shipping. */
public class SampleOrdersTest extends AppHarness {

    @Test
    public void orderListAndDetailShowShipping() {
        signIn(ZHOU);
        JsonObject order = new JsonObject();
        order.addProperty("id", 9001);
        order.addProperty("aid", ZHOU);
        order.addProperty("productId", 1);
        order.addProperty("sku", "SKU1001");
        order.addProperty("auditStatus", "passed");
        order.addProperty("createdAt", "2024-07-02T08:00:00");
        order.addProperty("name", "周建国");
        order.addProperty("restName", "老周川菜馆");
        order.addProperty("phone", "13800000001");
        order.addProperty("address", "四川省成都市锦江区红星路1号");
        store().list("sampleOrders").add(order);

        YouLiaoActivity brands = open(YouLiaoActivity.class);
        shown(brands, "领样订单").performClick();
        QbYouLiaoOrderActivity orders = follow(QbYouLiaoOrderActivity.class);
        shown(orders, "预约成功");
        clickRow(shown(orders, "特级生抽 1.9L"), R.id.qbOrderRoot);

        QbYouLiaoOrderDetailActivity detail = follow(QbYouLiaoOrderDetailActivity.class);
        shown(detail, "顺丰速运");
        shown(detail, "编号：SF9001");
        shown(detail, "13800000001");
        shown(detail, "四川省成都市锦江区红星路1号");
    }
}
