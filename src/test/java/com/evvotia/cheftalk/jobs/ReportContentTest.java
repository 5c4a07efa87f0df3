/*
 * Seeds an answer by MEI, opens it in AnswerDetailActivity as ZHOU, and uses the options button
 * twice: first to report the answer, then to send feedback on it. Each path runs through a chain
 * of dialogs, each found by a view id it contains. Each ends on a toast and a new row in the
 * store, first in reports and then in advice.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Another cook's answer is reported for a chosen reason, and feedback on it is sent, from the answer's options. */
public class ReportContentTest extends AppHarness {

    @Test
    public void reportAnAnswerForAReason_andSendFeedback() {
        // The answer goes straight into the store's answers list. Its id 712 is what the intent
        // below passes and what the report's targetId must equal.
        JsonObject answer = new JsonObject();
        answer.addProperty("id", 712);
        answer.addProperty("topicId", 701);
        answer.addProperty("aid", MEI);
        answer.addProperty("content", "回锅肉要选二刀肉，煮到八成熟再切。");
        answer.add("images", new JsonArray());
        answer.addProperty("status", "published");
        answer.addProperty("createTime", "2024-07-07 10:00:00");
        store().list("answers").add(answer);
        signIn(ZHOU);
        // As the question page and the answer form open an answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerDetailActivity.class).putExtra("TOPIC_ID", 712L);
        // The extra is named TOPIC_ID but carries the answer id 712 as a long.
        AnswerDetailActivity page = open(AnswerDetailActivity.class, intent);
        // Finding the answer's text confirms the page loaded the answer for that id.
        shown(page, "回锅肉要选二刀肉，煮到八成熟再切。");

        click(page, R.id.fenxiang_button);
        // Tapping the report row of the options sheet opens the reason dialog, which holds a flow
        // layout of reasons.
        dialogWith(R.id.jubao_layout).findViewById(R.id.jubao_layout).performClick();
        Dialog report = dialogWith(R.id.flowlayout);
        ((View) shown(report.getWindow().getDecorView(), "不友善").getParent()).performClick();
        report.findViewById(R.id.confirm_bt).performClick();
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject filed = store().list("reports").get(0);
        assertEquals(ZHOU, filed.get("aid").getAsString());
        assertEquals("answer", filed.get("kind").getAsString());
        assertEquals("712", filed.get("targetId").getAsString());
        // Choosing 不友善 is stored as reportType 3, so picking another reason changes this expected
        // value.
        assertEquals("3", filed.get("reportType").getAsString());

        // The options button is pressed again to get a fresh sheet for the feedback path.
        click(page, R.id.fenxiang_button);
        dialogWith(R.id.feedback_layout).findViewById(R.id.feedback_layout).performClick();
        Dialog feedback = dialogWith(R.id.des_et);
        ((EditText) feedback.findViewById(R.id.des_et)).setText("图片加载有点慢");
        feedback.findViewById(R.id.confirm_bt).performClick();
        until(() -> "意见反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("图片加载有点慢", store().list("advice").get(0).get("content").getAsString());
    }
}
