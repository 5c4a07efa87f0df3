/*
 * Covers the start-up prompt for a flagged restaurant. Signing in as ZHOU with the policy already
 * agreed shows an alert that leads to ReNewShopActivity. The first test corrects the name, picks
 * the first place listed on the map screen, submits, and checks the shop row in the store; it
 * needs location permission and a simulated fix. The second test blanks the shop's county and
 * checks what the area row shows. Form rows are found by binding class and by their label in
 * view51, and their value is in view52.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.renew.shop.ReNewShopActivity;
import com.evvotia.cheftalk.activity.qb.module.tencentMap.TencentMapCreateCanTingActivity;
import com.evvotia.cheftalk.databinding.QbDemoChooseLayoutBinding;
import com.evvotia.cheftalk.databinding.QbDemoEditLayoutBinding;
import com.evvotia.cheftalk.databinding.QbItemTencentMapPoiBinding;
import com.evvotia.cheftalk.util.ZPreference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * At start the app finds Zhou's restaurant flagged (address wrong) and offers to fix it:
 * the place is picked on the map (Tencent place search, district.json ids), the name corrected,
 * and the restaurant goes back to review.
 */
public class ShopInfoUpdateTest extends MyPageHarness {

    @Test
    public void flaggedRestaurant_isCorrectedOnTheMapAndResubmitted() {
        // Permission and a location fix are set before the app starts, so they are in place when
        // the map screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.6571);
        here.setLongitude(104.0805);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        // The policy flag is set before sign-in so that start-up reaches the flagged-shop alert.
        ZPreference.put("AGREE_POLICY", true);
        startSignedIn(ZHOU);
        Dialog prompt = dialogWith(R.id.title_tv);
        assertEquals("您的餐厅信息地址异常\n请修改后重新提交", ((TextView) prompt.findViewById(R.id.title_tv)).getText().toString());
        prompt.findViewById(R.id.confirm_bt).performClick();
        ReNewShopActivity renew = follow(ReNewShopActivity.class);
        RecyclerView form = renew.findViewById(R.id.recyclerView);
        // Rows are matched by their label text, so renaming a label breaks this lookup.
        row(form, QbDemoEditLayoutBinding.class, b -> "餐厅名称".contentEquals(b.view51.getText())).view52.setText("老周川菜馆（春熙路店）");
        row(form, QbDemoChooseLayoutBinding.class, b -> "餐厅区域".contentEquals(b.view51.getText())).clickRoot.performClick();

        TencentMapCreateCanTingActivity map = follow(TencentMapCreateCanTingActivity.class);
        // The first place row is taken, whatever it is.
        QbItemTencentMapPoiBinding nearest = row(map.findViewById(R.id.recyclerView), QbItemTencentMapPoiBinding.class, b -> true);
        nearest.poiRootView.performClick();
        // idle lets the picked place reach the form before the area row is read.
        idle();
        // After the pick, the area row shows short province and city names followed by the
        // district.
        assertEquals("四川 成都 锦江区", row(form, QbDemoChooseLayoutBinding.class, b -> "餐厅区域".contentEquals(b.view51.getText())).view52.getText().toString());

        // view13 submits, and the activity finishing marks the save as done.
        renew.findViewById(R.id.view13).performClick();
        until(renew::isFinishing);
        // The shop is looked up by its place id poi-1001, which the picked place keeps.
        JsonObject shop = store().find("shops", "tencent_poi", "poi-1001");
        assertEquals("老周川菜馆（春熙路店）", shop.get("name").getAsString());
        assertEquals("锦江区春熙路 8 号", shop.get("address").getAsString());
        // The county is stored as the district's code.
        assertEquals("510104", shop.get("county").getAsString());
        // Resubmitting resets auditStatus to 0, and the phone stays as it was in the row.
        assertEquals(0, shop.get("auditStatus").getAsInt());
        assertEquals("028-86000001", shop.get("phone").getAsString());
    }

    @Test
    public void restaurantWithoutDistrict_opensForCorrection() {
        // An empty county also brings up the prompt.
        store().find("shops", "tencent_poi", "poi-1001").addProperty("county", "");
        ZPreference.put("AGREE_POLICY", true);
        startSignedIn(ZHOU);
        dialogWith(R.id.title_tv).findViewById(R.id.confirm_bt).performClick();
        RecyclerView form = follow(ReNewShopActivity.class).findViewById(R.id.recyclerView);
        // Without a county, the area row shows only province and city, using their full names.
        assertEquals("四川省 成都市", row(form, QbDemoChooseLayoutBinding.class, b -> "餐厅区域".contentEquals(b.view51.getText())).view52.getText().toString());
    }
}
