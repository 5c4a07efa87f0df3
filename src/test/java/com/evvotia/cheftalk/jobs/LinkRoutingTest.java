/*
 * Calls JumpUtil.judgeJump directly with a link type and a URL, then checks which activity starts
 * and which extras it carries. A bare View inside an empty AppCompatActivity supplies the context
 * the dispatcher starts from. Some types require sign-in and instead show a LoginDialog to a
 * signed-out user, while type 8 opens its screen even without sign-in. Type 67 chooses among three
 * sampling screens depending on the member's block-list and appeal state, and shows a toast
 * instead when this month's quota is used up.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.activity.EditInfoActivity;
import com.evvotia.cheftalk.activity.UserActivity;
import com.evvotia.cheftalk.activity.WebviewActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.DemoActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.black.DemoBlackActivity;
import com.evvotia.cheftalk.activity.qb.module.demo.grey.DemoGreyActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.YouLiaoActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.util.JumpUtil;
import com.evvotia.cheftalk.view.LoginDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** JumpUtil.judgeJump, the dispatcher of server-driven links (banners, cards, H5, push). */
public class LinkRoutingTest extends AppHarness {

    /**
     * This member is on the sampling block list, so type 67 sends him to the grey or the black
     * page instead of the form.
     */
    private static final String WANG = "6650a1c29d688b0034a20004"; // on the sampling block list

    @Test
    public void loginOnlyTypesAskASignedOutUserToLogIn() {
        // The view only gives judgeJump a context to start activities from; it is never shown.
        View link = new View(open(AppCompatActivity.class));
        // Types 67, 49 and 21 each show a LoginDialog to a signed-out user, and each dialog is
        // dismissed so that the next check finds a fresh one.
        for (int type : new int[]{67, 49, 21}) {
            JumpUtil.judgeJump(link, type, "1", "");
            idle();
            assertTrue("type " + type, ShadowDialog.getLatestDialog() instanceof LoginDialog);
            ShadowDialog.getLatestDialog().dismiss();
        }
        // No activity may have started during the three login prompts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        JumpUtil.judgeJump(link, 8, "3", "");
        // Type 8 needs no sign-in: id "3" opens its detail screen with PRODUCT_ID 3.
        assertEquals(3L, waitForStarted().getLongExtra("PRODUCT_ID", 0));
    }

    @Test
    public void typesOpenTheirScreensWithTheExtrasTheyRead() {
        signIn(ZHOU);
        View link = new View(open(AppCompatActivity.class));
        assertEquals(3L, jump(link, 8, "3", QbYouLiaoDetailActivity.class).getLongExtra("PRODUCT_ID", 0));
        jump(link, 7, "", YouLiaoActivity.class);
        assertEquals(MEI, jump(link, 16, MEI, UserActivity.class).getStringExtra("USER_ID"));
        assertEquals(502L, jump(link, 6, "502", PostDetailsActivity.class).getLongExtra("TOPIC_ID", 0));
        assertEquals("https://h5.example/a", jump(link, 18, "https://h5.example/a", WebviewActivity.class).getStringExtra("WEB_URL"));
        Intent centre = jump(link, 49, "https://h5.example/center", WebviewActivity.class);
        // For type 49 the member's aid and a bind parameter are appended to the URL, and the page
        // is marked isSpecial1.
        assertTrue(centre.getStringExtra("WEB_URL").startsWith("https://h5.example/center?aid=" + ZHOU + "&bind="));
        assertTrue(centre.getBooleanExtra("isSpecial1", false));
        assertEquals("name", jump(link, 21, "name", EditInfoActivity.class).getStringExtra("CONDITION"));
        // An id that is not a number opens nothing.
        JumpUtil.judgeJump(link, 8, "abc", "");
        idle();
        // Nothing starts because "abc" cannot become the long that type 8 puts as PRODUCT_ID.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sampleLinkPicksTheFormOrTheBlockListPages() {
        signIn(ZHOU);
        View link = new View(open(AppCompatActivity.class));
        Intent form = jump(link, 67, "1", DemoActivity.class);
        // For a member who is not blocked, sample 1 opens the form with its id under KEY_21 and
        // its SKU under KEY_24.
        assertEquals(1L, form.getLongExtra(CONST.IntentKey.KEY_21, 0));
        assertEquals("SKU1001", form.getStringExtra(CONST.IntentKey.KEY_24));

        signIn(WANG);
        // WANG is blocked with no appeal, so he gets the grey page, which names the product under
        // KEY_27.
        assertEquals("特级生抽 1.9L", jump(link, 67, "1", DemoGreyActivity.class).getStringExtra(CONST.IntentKey.KEY_27));
        JsonObject appeal = new JsonObject();
        appeal.addProperty("aid", WANG);
        store().list("samplingAppeals").add(appeal);
        // Once WANG has an appeal on file, the same link leads to the black page.
        jump(link, 67, "1", DemoBlackActivity.class);

        // With this month's claims used up, nothing opens and the member is told.
        signIn(MEI);
        // Three pending orders dated now in UTC fall within the current month, and that fills
        // MEI's quota.
        for (int i = 0; i < 3; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("aid", MEI);
            order.addProperty("sku", "SKU100" + i);
            order.addProperty("auditStatus", "pending");
            order.addProperty("createdAt", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).toString());
            store().list("sampleOrders").add(order);
        }
        JumpUtil.judgeJump(link, 67, "1", "");
        until(() -> "本月领样额度已满".equals(ShadowToast.getTextOfLatestToast()));
        // Only the toast appears; no screen opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private Intent jump(View link, int type, String url, Class<? extends Activity> screen) {
        JumpUtil.judgeJump(link, type, url, "");
        // Each jump must start exactly the named screen, and the assertion message names the type
        // so a failure shows which one.
        Intent next = waitForStarted();
        assertEquals("type " + type, screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
