/*
 * Drives two product detail screens, each opened by an intent carrying PRODUCT_ID. On the older
 * page, asking and showing off each start a form activity. The test opens that form from the
 * started intent, publishes, then hands the form's result back to the product page with
 * receiveResult; after that the count label and the list screens must show the new entry. On the
 * newer page, the question is asked from the empty ask block, the result is passed back, and the
 * page is resumed by hand. The question must then appear in the page's list.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AskProductActivity;
import com.evvotia.cheftalk.activity.QuestionListActivity;
import com.evvotia.cheftalk.activity.ShowListActivity;
import com.evvotia.cheftalk.activity.ShowProductActivity;
import com.evvotia.cheftalk.activity.YouliaoXiangQingActivity;
import com.evvotia.cheftalk.activity.qb.module.youLiao.detail.QbYouLiaoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * On the (legacy) product page a member asks about the product and shows it off; the question
 * is listed under 问大家, the show under 同行秀. On the current product page a question asked from the
 * empty 问大家 block is listed there when the page comes back.
 */
public class ProductQuestionsTest extends AppHarness {

    @Test
    public void askAboutAndShowOffProduct_bothAreCountedAndListed() {
        signIn(ZHOU);
        // As QuestionDetailActivity opens it for a product link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouliaoXiangQingActivity.class).putExtra("PRODUCT_ID", 1L);
        YouliaoXiangQingActivity product = open(YouliaoXiangQingActivity.class, intent);
        shown(product, "特级生抽 1.9L");
        click(product, R.id.askQuestionLayout);

        Intent askIntent = waitForStarted();
        AskProductActivity ask = open(AskProductActivity.class, askIntent);
        ((EditText) ask.findViewById(R.id.service_description_et)).setText("蒸鱼放多少合适？");
        click(ask, R.id.publish_button);
        until(ask::isFinishing);
        // The form finishes with RESULT_OK, which is the code passed back to the product page
        // below, and the first stored issue holds the typed text.
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        assertEquals("蒸鱼放多少合适？", store().list("productIssues").get(0).get("content").getAsString());

        // The two activities run apart, so the test delivers the form's result to the product page
        // itself; the (1) count label is expected only after this.
        shadowOf(product).receiveResult(askIntent, Activity.RESULT_OK, null);
        shown(product, "(1)");
        click(product, R.id.check_all_ask);
        QuestionListActivity questions = follow(QuestionListActivity.class);
        assertTrue(shown(questions, "蒸鱼放多少合适？").isShown());

        shown(product, "晒单").performClick();
        Intent showIntent = waitForStarted();
        ShowProductActivity show = open(ShowProductActivity.class, showIntent);
        ((EditText) show.findViewById(R.id.service_description_et)).setText("蒸鲈鱼淋一勺，鲜");
        pause();
        click(show, R.id.publish_button);
        until(show::isFinishing);
        shadowOf(product).receiveResult(showIntent, Activity.RESULT_OK, null);
        // The label holds a CharSequence, so it is compared with contentEquals rather than equals.
        until(() -> "(1)".contentEquals(((TextView) product.findViewById(R.id.show_nubmer_tv)).getText()));
        click(product, R.id.check_all_show);
        ShowListActivity shows = follow(ShowListActivity.class);
        assertTrue(shown(shows, "蒸鲈鱼淋一勺，鲜").isShown());
    }

    @Test
    public void askFromTheEmptyAskBlock_isListedOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionPicture);
        signIn(ZHOU);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QbYouLiaoDetailActivity.class).putExtra("PRODUCT_ID", 2L);
        QbYouLiaoDetailActivity product = open(QbYouLiaoDetailActivity.class, intent);
        ((View) scrolledTo(product, "提问").getParent()).performClick();

        Intent askIntent = waitForStarted();
        AskProductActivity ask = open(AskProductActivity.class, askIntent);
        ((EditText) ask.findViewById(R.id.service_description_et)).setText("花生油能炸几次？");
        pause();
        click(ask, R.id.publish_button);
        until(ask::isFinishing);
        // Here the form's own result code is passed on unchanged. The page is then resumed
        // directly, as when returning to it, before the test waits for the question in the list.
        shadowOf(product).receiveResult(askIntent, shadowOf(ask).getResultCode(), null);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(product);
        until(() -> scrolledTo(product, "花生油能炸几次？") != null);
    }

    /** The text on the product page's list, scrolled into view as a user scrolls to it (or null). */
    private TextView scrolledTo(Activity page, String text) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // An empty adapter would end the scroll loop at once, so the helper first waits for at
        // least one item.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The helper scrolls one position at a time from the top and stops as soon as the text is
        // bound, or after the last item. For example, if the text is bound only when item 3 comes
        // into view, positions 0 to 3 are visited and the next check finds it. Only bound rows can
        // be searched, which is why scrolling is needed.
        for (int i = 0; viewWithText(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return viewWithText(list, text);
    }
}
