/*
 * Opens recipe 虾饺 from the home feed as ZHOU and tries four actions on its detail screen: like,
 * favourite, follow the author MEI, and full screen on the embedded player. Each of the first
 * three is checked both through its changed label and through the store. The full-screen button is
 * checked through the VideoActivity intent it starts, which carries the recipe's video URL.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.VideoActivity;
import com.evvotia.cheftalk.activity.qbOther.recipeDetail.RecipeDetailActivity;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;

import org.junit.Test;

/** A recipe of the home feed opens; the member likes and keeps it, follows its author and watches its video. */
public class RecipeDetailTest extends AppHarness {

    @Test
    public void likeKeepFollowAndWatch() {
        MainActivity main = startSignedIn(ZHOU);
        ViewPager feed = main.findViewById(R.id.viewPager);
        tap(shown(main.findViewById(R.id.magicIndicator), "菜谱"));
        tap(shown(feed, "虾饺"));
        RecipeDetailActivity recipe = follow(RecipeDetailActivity.class);
        // The author name arrives after the activity starts. Waiting for it ensures the recipe is
        // bound before any button is tapped.
        until(() -> "粤点阿梅".contentEquals(text(recipe, R.id.tv_user_name)));

        click(recipe, R.id.ll_parse);
        // One like is expected to show 1, which assumes r2 has no likes in the seed data.
        until(() -> "1".contentEquals(text(recipe, R.id.tv_parse_count)));
        assertTrue(store().marked("recipePraise", "r2", ZHOU));
        click(recipe, R.id.ll_collect);
        until(() -> "已收藏".contentEquals(text(recipe, R.id.tv_collect)));
        assertTrue(store().marked("recipeFavorite", "r2", ZHOU));
        click(recipe, R.id.tv_user_gz);
        until(() -> "已关注".contentEquals(text(recipe, R.id.tv_user_gz)));
        assertTrue(store().following(ZHOU).contains(MEI));

        AliyunVodPlayerView player = recipe.findViewById(R.id.video_view);
        // The full-screen button is reached through the player's control view fields. Its click
        // starts another activity, which waitForStarted captures.
        player.mControlView.mScreenModeBtn.performClick();
        Intent full = waitForStarted();
        assertEquals(VideoActivity.class.getName(), full.getComponent().getClassName());
        // Only the end of the URL is checked, so its base may differ.
        assertTrue(full.getStringExtra("VIDEO_URL").endsWith("seed/video-2.mp4"));
    }
}
