/*
 * Runs a circle's whole round on the 圈子 tab against the in-process store: join it from the list,
 * open it, like, favourite and report a post, then leave from the circle screen. Each tap is
 * followed by an until wait on the store or on a label, because the app applies server answers
 * asynchronously. The row helper scrolls the circle list one position at a time until the named
 * row is bound, because RecyclerView only creates views for items on screen.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.fragment.ChuShiShuoFragment;

import org.junit.Test;

/**
 * On the 圈子 tab the user joins a circle, opens it, likes, favourites and reports a post of
 * its list, and leaves it again.
 */
public class CirclesTest extends CommunityHarness {

    @Test
    public void joinACircleOpenItAndLeave() {
        ChuShiShuoFragment community = openCommunity();
        community.mViewPager.setCurrentItem(3);
        // Index 3 is 圈子 in the tab order asserted in CommunityFeedTest, and that page's view holds
        // the circle list.
        RecyclerView circles = community.homePageBeans.get(3).getPageFragment().getView().findViewById(R.id.mRightRecyclerView);
        row(circles, "面点烘焙").findViewById(R.id.tv_joinCircle).performClick();
        until(() -> store().joinedCircles(ZHOU).contains(3));
        // The label is read through row on every poll, because rebinding may give the circle a
        // different view.
        until(() -> "已关注".contentEquals(((TextView) row(circles, "面点烘焙").findViewById(R.id.tv_joinCircle)).getText()));

        row(circles, "面点烘焙").performClick();
        CircleDetailActivity circle = follow(CircleDetailActivity.class);
        // its first tab lists the circle's posts
        until(() -> rowShowing(circle.getWindow().getDecorView(), "虾饺皮不破的秘诀") != null);
        untilShows(circle.getWindow().getDecorView(), R.id.tv_join, "已关注");

        // 热门: the first page (最新) asks for its posts before its view reads its tab, when the
        // circle's tabs come back before the screen is laid out, as the stand-in's do here.
        tap(shown(circle, "热门"));
        View posts = circle.getWindow().getDecorView();
        until(() -> rowShowing(posts, "虾饺皮不破的秘诀") != null);
        View post = rowShowing(posts, "虾饺皮不破的秘诀");
        post.findViewById(R.id.tv_zan).performClick();
        untilShows(post, R.id.tv_zan, "1");
        post.findViewById(R.id.tv_collect).performClick();
        untilShows(post, R.id.tv_collect, "已收藏");
        // Post 502 is the row titled 虾饺皮不破的秘诀, and both marks must be stored for ZHOU.
        assertTrue(store().marked("postPraise", 502, ZHOU) && store().marked("postFavorite", 502, ZHOU));
        post.findViewById(R.id.iv_more).performClick();
        // The more button opens a dialog holding the report entry, and that entry opens a second
        // dialog with the reason chips.
        dialogWith(R.id.jubao_layout).findViewById(R.id.jubao_layout).performClick();
        Dialog report = dialogWith(R.id.flowlayout);
        ((View) shown(report.getWindow().getDecorView(), "内容不实").getParent()).performClick();
        // Confirm sends the chosen reason, and the first stored report must then target post 502.
        report.findViewById(R.id.confirm_bt).performClick();
        until(() -> !store().list("reports").isEmpty());
        assertEquals("502", store().list("reports").get(0).get("targetId").getAsString());

        click(circle, R.id.tv_join);
        // Leaving asks for confirmation first, and only confirm removes circle 3 from ZHOU's
        // joined list.
        dialogShowing("确定要取消关注吗？").findViewById(R.id.confirm_bt).performClick();
        until(() -> !store().joinedCircles(ZHOU).contains(3));
        untilShows(circle.getWindow().getDecorView(), R.id.tv_join, "关注");
    }

    /** The circle's row, scrolled into view as a user scrolls the list to it. */
    private View row(RecyclerView list, String name) {
        // Waiting for more than three items lets the list load before the search starts; a search
        // on an empty list would end at once with a null row.
        until(() -> list.getAdapter().getItemCount() > 3);
        idle();
        // Stops at the first bound row showing the name, or after trying every position, in which
        // case the method returns null.
        for (int i = 0; rowShowing(list, name) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return rowShowing(list, name);
    }
}
