/*
 * Seeds six comments by MEI on recipe r2 straight into the store, then signs in as ZHOU and goes
 * from the home feed's 菜谱 tab to that recipe. The test opens the all-comments dialog from the link
 * at the end of the recipe's sections and posts a comment through the editor dialog. It checks the
 * result twice: on screen, through the new text and a title count of 7, and in the store, through
 * the recipeComments row.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.evvotia.cheftalk.dialog.AllRecipeCommentsDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A recipe's comments open in full; the member's comment is stored and shown with the new count. */
public class RecipeCommentsTest extends AppHarness {

    @Test
    public void readAllCommentsAndComment() {
        // Six seeded comments make the link read 查看全部6条评论. Changing this count means changing that
        // label and the 7 expected in the title.
        for (int i = 1; i <= 6; i++) comment(MEI, "r2", "第" + i + "条评论");
        MainActivity main = startSignedIn(ZHOU);
        ViewPager feed = main.findViewById(R.id.viewPager);
        tap(shown(main.findViewById(R.id.magicIndicator), "菜谱"));
        tap(shown(feed, "虾饺"));
        RecipeDetailActivity recipe = follow(RecipeDetailActivity.class);
        RecyclerView sections = recipe.findViewById(R.id.rv_recipe_detail);
        // The sections fill in asynchronously. Without this wait, getItemCount() could be 0 and
        // the scroll below would aim at position -1.
        until(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 0);
        // The comments link is the last section, so the list is scrolled to the end to lay it out
        // before it is looked up.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        tap(shown(sections, "查看全部6条评论"));

        Dialog all = dialogWith(R.id.rvContent);
        assertEquals(AllRecipeCommentsDialog.class, all.getClass());
        // Waiting for 第6条评论 makes sure the seeded comments have rendered before the input strip is
        // tapped.
        until(() -> viewWithText(all.findViewById(R.id.rvContent), "第6条评论") != null);
        // The input strip opens a second dialog holding the editor. The comments dialog stays
        // referenced as all for the checks after posting.
        all.findViewById(R.id.input_layout).performClick();
        Dialog editor = dialogWith(R.id.edit_text);
        ((EditText) editor.findViewById(R.id.edit_text)).setText("蒸六分钟刚好");
        editor.findViewById(R.id.confirm_bt).performClick();

        until(() -> viewWithText(all.findViewById(R.id.rvContent), "蒸六分钟刚好") != null);
        // Six seeded comments plus the one just posted give the 7 in the title.
        assertNotNull(viewWithText(all.findViewById(R.id.tvTitle), "全部评论 (7条)"));
        JsonObject mine = store().find("recipeComments", "content", "蒸六分钟刚好");
        assertEquals(ZHOU, mine.get("aid").getAsString());
        assertEquals("r2", mine.get("artId").getAsString());
    }

    /**
     * Builds a top-level comment with parentId and groupId set to 0, a fresh id from
     * store().newId() and the current time. The row is appended straight to the store's
     * recipeComments list, with no UI involved.
     */
    private void comment(String aid, String recipeId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("commentId", store().newId());
        c.addProperty("artId", recipeId);
        c.addProperty("aid", aid);
        c.addProperty("content", content);
        c.addProperty("parentId", 0);
        c.addProperty("groupId", 0);
        c.addProperty("createdTime", System.currentTimeMillis());
        store().list("recipeComments").add(c);
    }
}
