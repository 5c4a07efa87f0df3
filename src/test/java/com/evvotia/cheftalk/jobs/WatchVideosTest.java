/*
 * Robolectric tests that open a video from the main screen's video tab and check what
 * PageVideoActivity then shows and plays. Each test first adds copies of an existing record to the
 * harness store so the feed spans two pages, then signs in as ZHOU and taps through to the video.
 * A page counts as playing when playing() finds a render surface in it, and every asynchronous
 * result is checked through until.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.qb.module.video.PageVideoActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * A video of the home video tab plays full screen; a swipe plays the next; pulling up brings
 * the feed's next page, and at its end says so.
 */
public class WatchVideosTest extends AppHarness {

    @Test
    public void playSwipeAndLoadMore() {
        // Ten copies of v1, old0 to old9; deepCopy keeps the stored v1 unchanged when its id and
        // title are overwritten. The time is a fixed prefix plus i, so it stays well formed only
        // while i is a single digit.
        for (int i = 0; i < 10; i++) { // older videos: the feed runs to a second page
            JsonObject older = store().find("videos", "id", "v1").deepCopy();
            older.addProperty("id", "old" + i);
            older.addProperty("title", "家常菜" + i);
            older.addProperty("createTime", "2024-05-1" + i + " 08:00:00");
            store().list("videos").add(older);
        }
        MainActivity main = startSignedIn(ZHOU);
        ViewPager feed = main.findViewById(R.id.viewPager);
        tap(shown(main.findViewById(R.id.magicIndicator), "视频"));
        tap(shown(feed, "虾饺包法"));

        PageVideoActivity videos = follow(PageVideoActivity.class);
        RecyclerView pages = videos.findViewById(R.id.view_1);
        until(() -> pages.getChildCount() > 0 && playing(pages.getChildAt(0)));
        assertTrue(viewWithText(pages.getChildAt(0), "虾饺包法") != null);

        pages.smoothScrollToPosition(1);
        until(() -> viewWithText(pages, "宫保鸡丁火候要点") != null && playing(pages.getChildAt(0)));
        // Pages fill the screen, so after the scroll the only attached child must be adapter
        // position 1, the second video.
        assertEquals(1, pages.getChildAdapterPosition(pages.getChildAt(0)));

        SmartRefreshLayout more = videos.findViewById(R.id.smartRefreshLayout);
        more.autoLoadMore();
        // The feed ends at 12 with the ten copies, so page 1 held 10 and page 2 adds the last 2; a
        // repeat of page 1 would give 20.
        until(() -> pages.getAdapter().getItemCount() == 12); // page 2: the two oldest, not page 1 again
        // SmartRefreshLayout starts autoLoadMore only from the None state, so the second pull
        // waits for the first load to settle.
        until(() -> more.getState() == RefreshState.None);
        more.autoLoadMore();
        until(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, pages.getAdapter().getItemCount());
    }

    @Test
    public void afterPullingDown_theTappedVideoPlays() {
        // Eight copies of post 501, ids 600 to 607, all on video v1; page 1 takes seven of them,
        // and the oldest, 视频帖0 (i = 0 gives the earliest time), is left for page 2.
        for (int i = 0; i < 8; i++) { // video posts after the two videos and post 502: one on a second page
            JsonObject post = store().find("posts", "id", "501").deepCopy();
            post.addProperty("id", 600 + i);
            post.addProperty("title", "视频帖" + i);
            post.addProperty("content", "视频帖" + i);
            post.addProperty("videoId", "v1");
            post.addProperty("createTime", "2024-05-1" + i + " 08:00:00");
            store().list("posts").add(post);
        }
        MainActivity main = startSignedIn(ZHOU);
        ViewPager feed = main.findViewById(R.id.viewPager);
        tap(shown(main.findViewById(R.id.magicIndicator), "视频"));
        shown(feed, "虾饺包法");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh(); // page 2 goes on top
        // With page 2's item placed above them, every item below it, 虾饺包法 included, moves down one
        // position before the tap.
        until(() -> viewWithText(feed, "视频帖0") != null);
        tap(shown(feed, "虾饺包法"));

        RecyclerView pages = follow(PageVideoActivity.class).findViewById(R.id.view_1);
        until(() -> pages.getChildCount() > 0 && playing(pages.getChildAt(0)));
        // The pager must open on the tapped video even though that video's position in the feed
        // shifted.
        assertTrue(viewWithText(pages.getChildAt(0), "虾饺包法") != null);
    }

    /** The page's player has a render surface: it is the one playing. */
    private static boolean playing(View page) {
        // Depth-first search of the view tree: any SurfaceView or TextureView below the page gives
        // true, while a null page or a leaf of another kind gives false.
        if (page instanceof SurfaceView || page instanceof TextureView) return true;
        if (page instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
                if (playing(((ViewGroup) page).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
