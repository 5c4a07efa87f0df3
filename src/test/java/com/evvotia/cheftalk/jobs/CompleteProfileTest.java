/*
 * Drives PerfectInfoActivity as it is opened after sign-up, with KEY_18 set to true, for two kinds
 * of member. In the chef case the test fills in the name, takes the pickers' default occupation
 * and area, finds a restaurant through the search screen and saves, then checks the started
 * activity and the stored member's fields. In the supplier case the screen asks for location; the
 * test grants what was asked and replays onRequestPermissionsResult, and the company search must
 * be the screen that starts.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.PerfectInfoActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.search.SearchCanTingOrCompanyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A new chef completes the profile (name, occupation, area, restaurant found by search) and goes on to the main screen. */
public class CompleteProfileTest extends AppHarness {

    @Test
    public void newChefCompletesProfile() {
        // A fresh member is made directly in the store and given a mobile before the app signs in
        // as it.
        JsonObject member = store().newMember("厨友5678");
        member.addProperty("mobile", "13812345678");
        signIn(member.get("aid").getAsString());
        // Location is granted before the screen opens, unlike the supplier case below, which
        // grants it only when the screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionLocation);
        Intent afterSignUp = new Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity.class)
                .putExtra(CONST.IntentKey.KEY_18, true);
        PerfectInfoActivity profile = open(PerfectInfoActivity.class, afterSignUp);
        until(() -> profile.findViewById(R.id.restaurant).getVisibility() == View.GONE);   // no occupation yet

        ((EditText) profile.findViewById(R.id.namTV)).setText("李厨");
        click(profile, R.id.position_tv);
        // Submitting the picker without moving it takes the option it starts on.
        dialogWith(R.id.btnSubmit).findViewById(R.id.btnSubmit).performClick();   // 厨师
        click(profile, R.id.address_tv);
        dialogWith(R.id.btnSubmit).findViewById(R.id.btnSubmit).performClick();   // 四川省 成都市 锦江区
        click(profile, R.id.canting_tv);
        SearchCanTingOrCompanyActivity search = follow(SearchCanTingOrCompanyActivity.class);
        ((EditText) search.findViewById(R.id.editText)).setText("老周");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        // Waits until a result row is bound, because the search runs after the text changes.
        until(() -> found.getChildCount() > 0 && found.getChildAt(0).findViewById(R.id.searchRootView) != null);
        found.getChildAt(0).findViewById(R.id.searchRootView).performClick();
        // idle lets the chosen restaurant travel back to the profile screen before the save.
        idle();
        click(profile, R.id.tv_determine);

        assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
        // These checks read the member object made above, so they pass only if the server updated
        // that same stored object.
        assertEquals("李厨", member.get("name").getAsString());
        assertEquals("1", member.get("occupation").getAsString());
        assertEquals("老周川菜馆", member.get("shop_name").getAsString());
    }

    /** A supplier who allows location only when asked is taken on to the company search. */
    @Test
    public void supplierAllowingLocationWhenAskedGetsTheCompanySearch() {
        signIn("6650a1c29d688b0034a20003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectInfoActivity.class)
                .putExtra(CONST.IntentKey.KEY_18, true);
        PerfectInfoActivity profile = open(PerfectInfoActivity.class, intent);
        // This seeded member's screen shows the supplier row once it has loaded.
        until(() -> profile.findViewById(R.id.supply_layout).getVisibility() == View.VISIBLE);
        click(profile, R.id.supply_tv);
        // Confirming the supplier choice makes the screen request location.
        dialogWith(R.id.tv_complete).findViewById(R.id.tv_complete).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Robolectric does not answer permission requests by itself, so the test grants what was
        // asked and calls the callback with an all-zero result array, and zero is
        // PERMISSION_GRANTED.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);

        Intent search = waitForStarted();
        assertEquals(SearchCanTingOrCompanyActivity.class.getName(), search.getComponent().getClassName());
        assertFalse(search.hasExtra(CONST.IntentKey.KEY_25));   // the company search, not the restaurant one
    }
}
