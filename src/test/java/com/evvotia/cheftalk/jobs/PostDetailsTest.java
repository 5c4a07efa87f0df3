/*
 * Opens post details from the feed, or by a TOPIC_ID intent, and checks likes, favourites,
 * reports, the product card, deletion by the author, the logged close of the author's sheet, and a
 * refresh after the last page. Each test reads the effect back from the store, the views or the
 * log.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** A post opened from the feed is liked, favourited and reported, shows the product it names; its author deletes it. */
public class PostDetailsTest extends CommunityHarness {

    @Test
    public void likeFavouriteAndReportAPost() {
        PostDetailsActivity post = openPostFromFeed("虾饺皮不破的秘诀");
        View row = postRow(post);
        // The store mark for post 502 by ZHOU is awaited before the row's text, so the screen
        // check follows a recorded like. The favourite uses the same order.
        row.findViewById(R.id.tvThumbUp).performClick();
        until(() -> store().marked("postPraise", 502, ZHOU));
        untilShows(row, R.id.tvThumbUp, "1");
        row.findViewById(R.id.tvFavorite).performClick();
        until(() -> store().marked("postFavorite", 502, ZHOU));
        untilShows(row, R.id.tvFavorite, "已收藏");

        // Reporting goes through share_button's dialog and then a bottom sheet fragment tagged
        // bottomSheet. idle lets the fragment create its view before requireView is called.
        click(post, R.id.share_button);
        dialogWith(R.id.tv_report).findViewById(R.id.tv_report).performClick();
        until(() -> post.getSupportFragmentManager().findFragmentByTag("bottomSheet") != null);
        idle();
        View sheet = ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("bottomSheet")).requireView();
        sheet.findViewById(R.id.tvBottomSheetReportConfirmBtn).performClick();
        until(() -> store().list("reports").stream().anyMatch(r ->
                r.get("targetId").getAsString().equals("502") && r.get("aid").getAsString().equals(ZHOU)));
    }

    @Test
    public void postNamingAProductShowsItsCard() {
        startSignedIn(ZHOU);
        // Post 504 is opened by TOPIC_ID, as a link would open it. skuLayout turns visible once
        // the post's product is loaded, showing its title and the 免费试用 button text.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("TOPIC_ID", 504L);
        View row = postRow(open(PostDetailsActivity.class, link));
        until(() -> row.findViewById(R.id.skuLayout).getVisibility() == View.VISIBLE);
        assertEquals("特级生抽 1.9L", text(row, R.id.skuTitle));
        assertEquals("免费试用", text(row, R.id.skuButton));
    }

    @Test
    public void authorDeletesOwnPost() {
        // A confirmation dialog stands between the menu and the delete. The screen must finish,
        // and post 501 must be gone from the store.
        PostDetailsActivity post = openPostFromFeed("宫保鸡丁的糊辣味");
        postRow(post);
        click(post, R.id.share_button);
        dialogWith(R.id.tv_delete).findViewById(R.id.tv_delete).performClick();
        dialogShowing("是否确定删除该帖子？").findViewById(R.id.confirm_bt).performClick();
        until(post::isFinishing);
        assertTrue(store().list("posts").stream().noneMatch(p -> p.get("id").getAsLong() == 501));
    }

    /** The author who is no chef gets the sheet with 删除 on their own post, and closing it is reported. */
    @Test
    public void nonChefAuthorOpensTheSheetOfOwnPostAndClosingItIsReported() {
        startSignedIn("6650a1c29d688b0034a20003");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("TOPIC_ID", 504L);
        PostDetailsActivity post = open(PostDetailsActivity.class, link);
        postRow(post);
        click(post, R.id.share_button);
        // The log is cleared just before the close, so only lines from the close tap are searched
        // for an Event entry containing | Close |.
        ShadowLog.clear();
        dialogWith(R.id.tv_delete).findViewById(R.id.iv_close).performClick();
        assertTrue(ShadowLog.getLogsForTag("Event").stream().anyMatch(l -> l.msg.contains("| Close |")));
    }

    @Test
    public void pullingDownAfterTheLastPageShowsTheOtherPostsAgain() {
        PostDetailsActivity post = openPostFromFeed("虾饺皮不破的秘诀");
        RecyclerView list = post.findViewById(R.id.more_recycler_view);
        until(() -> rowShowing(list, "宫保鸡丁的糊辣味") != null);
        // The item count after the first page is kept. Page 2 brings no more data, which is read
        // by reflection from mFooterNoMoreData. After the title changes, a refresh must show the
        // new title with the same count, so the refresh replaces the rows instead of adding to
        // them.
        int shown = list.getAdapter().getItemCount();
        SmartRefreshLayout refresh = post.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore(); // page 2: no more posts
        until(() -> ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
        store().find("posts", "id", "502").addProperty("title", "虾饺皮不破的秘诀（新）");
        refresh.autoRefresh();
        until(() -> rowShowing(list, "虾饺皮不破的秘诀（新）") != null);
        assertEquals(shown, list.getAdapter().getItemCount());
    }
}
