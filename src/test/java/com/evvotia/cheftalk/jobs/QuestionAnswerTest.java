/*
 * Signs in, opens the question list or the ask form directly, and follows each flow to the screen
 * it starts. Answering taps row 1's number view to reach the answer form, publishes, and then
 * checks the answer page's single row, its like counter and the answer stored under topic 702.
 * Asking picks the first tag of the first type group and replays that picker's result into the
 * form by hand. It then publishes and checks the started detail intent against the stored
 * question.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.AnswerDetailActivity;
import com.evvotia.cheftalk.activity.ChooseQuestionFeileiActivity;
import com.evvotia.cheftalk.activity.PublishAnswerActivity;
import com.evvotia.cheftalk.activity.PublishQuestionActivity;
import com.evvotia.cheftalk.activity.QuestionesActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Answering the daily question (the answer is stored and its page shows it, not yet liked),
 * and asking a question of a chosen type. Both screens are opened as WebviewActivity.onPicture
 * starts them, with no extras.
 */
public class QuestionAnswerTest extends AppHarness {

    @Test
    public void answerTheDailyQuestion_theAnswerPageShowsIt() {
        signIn(ZHOU);
        QuestionesActivity list = open(QuestionesActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Exactly two rows must be bound before the first is read for the daily question's title
        // and the second is tapped.
        until(() -> rows.getChildCount() == 2);
        assertEquals("今日一问：店里最受欢迎的凉菜是哪道？", text(rows.getChildAt(0), R.id.title_tv));
        rows.getChildAt(1).findViewById(R.id.number_tv).performClick();

        PublishAnswerActivity form = follow(PublishAnswerActivity.class);
        ((EditText) form.findViewById(R.id.service_description_et)).setText("拍黄瓜，蒜泥要现捣。");
        click(form, R.id.publish_button);

        AnswerDetailActivity page = follow(AnswerDetailActivity.class);
        RecyclerView answer = page.findViewById(R.id.more_recycler_view);
        until(() -> answer.getChildCount() == 1);
        assertEquals("拍黄瓜，蒜泥要现捣。", text(answer.getChildAt(0), R.id.content));
        TextView likes = page.findViewById(R.id.zan_num_tv);
        assertEquals(View.VISIBLE, likes.getVisibility()); // not liked yet, rather than "cai'd"
        assertEquals("0", likes.getText().toString());
        assertTrue(store().list("answers").stream().anyMatch(a -> a.get("topicId").getAsLong() == 702
                && "拍黄瓜，蒜泥要现捣。".equals(a.get("content").getAsString())));
    }

    @Test
    public void askAQuestionOfAChosenType() {
        signIn(ZHOU);
        PublishQuestionActivity form = open(PublishQuestionActivity.class);
        ((EditText) form.findViewById(R.id.title_description_et)).setText("夫妻肺片的红油怎么调？");
        click(form, R.id.choose_tv);

        ChooseQuestionFeileiActivity types = follow(ChooseQuestionFeileiActivity.class);
        RecyclerView groups = types.findViewById(R.id.recycler_view);
        until(() -> groups.getChildCount() > 0);
        // The tags are the flow layout's children, so it is cast to ViewGroup; child 0 of group 0
        // is the tag expected in the stored tags below.
        View firstTag = ((android.view.ViewGroup) groups.getChildAt(0).findViewById(R.id.flowlayout)).getChildAt(0);
        firstTag.performClick();
        click(types, R.id.tv_confirm);
        ShadowActivity chosen = shadowOf(types);
        // The form sees the chosen type only through this replay against the picker's own intent;
        // the choose label is expected to change only after it.
        shadowOf(form).receiveResult(types.getIntent(), chosen.getResultCode(), chosen.getResultIntent());
        idle();
        assertEquals("重新选择", text(form.getWindow().getDecorView(), R.id.choose_tv));

        pause();
        click(form, R.id.publish_button);
        // Publishing starts the post detail screen, and its TOPIC_ID must be the stored question's
        // id.
        Intent details = waitForStarted();
        assertEquals(PostDetailsActivity.class.getName(), details.getComponent().getClassName());
        JsonObject asked = store().list("questions").stream()
                .filter(q -> "夫妻肺片的红油怎么调？".equals(q.get("title").getAsString())).findFirst().get();
        assertEquals(asked.get("id").getAsLong(), details.getLongExtra("TOPIC_ID", 0));
        // Only the tapped tag is stored, as a one-element JSON array of strings.
        assertEquals("[\"刀工\"]", asked.get("tags").toString());
    }
}
