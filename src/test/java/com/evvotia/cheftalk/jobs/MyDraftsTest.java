/*
 * Covers the drafts flow of the publish screen. Pressing back with typed text raises a save
 * prompt, and saving writes a post with status "draft" to the backend. From 草稿箱 (goDraft), tapping
 * the draft reopens it in the publish screen, and publishing turns the same post "published" and
 * opens its details. The other tests delete MEI's seeded draft 505 and follow its topic tag. Rows
 * are found by their text through rowShowing, and each lookup is repeated after the wait because
 * the list may rebuild its rows.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import java.util.List;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.MyDraftActivity;
import com.evvotia.cheftalk.activity.PublishProductActivity;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** Leaving an unfinished post keeps it as a draft; from 草稿箱 it is opened again and published. */
public class MyDraftsTest extends CommunityHarness {

    @Test
    public void saveADraftThenPublishItFromTheDrafts() {
        // startSignedIn with no argument signs in the default member of CommunityHarness, and
        // draft() expects that member to be ZHOU.
        MainActivity main = startSignedIn();
        click(main, R.id.view_fa_bu);
        PublishProductActivity publish = follow(PublishProductActivity.class);
        ((EditText) publish.findViewById(R.id.service_description_et)).setText("叉烧的糖色要炒到枣红。");
        // Back with unsaved text raises the prompt instead of closing the screen.
        publish.onBackPressed();
        // the prompt asks its question once, with one button to leave and one to save
        Dialog prompt = dialogWith(R.id.tvDialogAlertTitle);
        // shownTexts lists only the visible texts, so the list must be exactly the question and
        // the two buttons, with no repeated title.
        assertEquals(List.of("是否将内容保存到草稿箱？", "不保存", "保存"), shownTexts(prompt.getWindow().getDecorView()));
        prompt.findViewById(R.id.confirm_bt).performClick();   // keep it as a draft
        Dialog saved = dialogWith(R.id.tv_successTips);   // "saved" notice
        // The draft is already stored before the notice is dismissed.
        assertEquals("draft", draft().get("status").getAsString());
        saved.findViewById(R.id.confirm_bt).performClick();   // "我知道了"
        // Dismissing the notice closes the publish screen.
        until(publish::isFinishing);

        click(main, R.id.view_fa_bu);
        click(follow(PublishProductActivity.class), R.id.goDraft);
        MyDraftActivity drafts = follow(MyDraftActivity.class);
        until(() -> rowShowing(drafts.findViewById(R.id.recycler_view), "叉烧的糖色") != null);
        // The row is found again rather than reused from the wait, because the list can rebind its
        // views between the two lookups.
        rowShowing(drafts.findViewById(R.id.recycler_view), "叉烧的糖色").performClick();
        PublishProductActivity fromDraft = follow(PublishProductActivity.class);
        // The reopened screen is filled with the draft's text.
        assertEquals("叉烧的糖色要炒到枣红。", ((EditText) fromDraft.findViewById(R.id.service_description_et)).getText().toString());
        pause();
        click(fromDraft, R.id.publish_button);
        PostDetailsActivity post = follow(PostDetailsActivity.class);
        assertEquals(draft().get("id").getAsLong(), post.getIntent().getLongExtra("TOPIC_ID", 0));
        // Publishing from the draft keeps the id and changes only the status, which is why draft()
        // still finds a single post.
        assertEquals("published", draft().get("status").getAsString());
    }

    @Test
    public void deleteADraftAfterConfirming() {
        // MEI's seeded post 505, a draft beginning "叉烧包的面", is the one deleted.
        click(startSignedIn(MEI), R.id.view_fa_bu);
        click(follow(PublishProductActivity.class), R.id.goDraft);
        MyDraftActivity drafts = follow(MyDraftActivity.class);
        until(() -> rowShowing(drafts.findViewById(R.id.recycler_view), "叉烧包的面") != null);
        rowShowing(drafts.findViewById(R.id.recycler_view), "叉烧包的面").findViewById(R.id.tv_del).performClick();
        dialogShowing("确定要删除这条帖子吗？").findViewById(R.id.confirm_bt).performClick();
        // Both the store entry and the list row must go, so each is waited for separately.
        until(() -> store().list("posts").stream().noneMatch(p -> p.get("id").getAsLong() == 505));
        until(() -> rowShowing(drafts.findViewById(R.id.recycler_view), "叉烧包的面") == null);
    }

    @Test
    public void aDraftsTopicTagOpensTheTopic() {
        // Topic 3 is added to post 505 before sign-in, so the drafts list loads the draft with
        // that topic's tag "早茶点心".
        store().list("posts").stream().filter(p -> p.get("id").getAsLong() == 505)
                .forEach(p -> p.add("subjectIds", JsonParser.parseString("[3]")));
        click(startSignedIn(MEI), R.id.view_fa_bu);
        click(follow(PublishProductActivity.class), R.id.goDraft);
        MyDraftActivity drafts = follow(MyDraftActivity.class);
        until(() -> rowShowing(drafts.findViewById(R.id.recycler_view), "叉烧包的面") != null);
        tap(shown(rowShowing(drafts.findViewById(R.id.recycler_view), "叉烧包的面"), "早茶点心"));
        // The tag opens the topic page with TOPIC_ID 3.
        assertEquals(3L, follow(HuaTiXiangQingActivity.class).getIntent().getLongExtra("TOPIC_ID", 0));
    }

    /** ZHOU's post with this text in the backend (one: the draft is published in place). */
    private JsonObject draft() {
        // reduce throws as soon as a second match appears, and returns null when there is none.
        return store().list("posts").stream().filter(p -> p.get("content").getAsString().startsWith("叉烧的糖色"))
                .reduce((a, b) -> { throw new AssertionError("two posts"); }).orElse(null);
    }
}
