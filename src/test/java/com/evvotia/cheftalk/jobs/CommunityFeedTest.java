/*
 * Checks the community tab's pages through ChuShiShuoFragment: the tab titles, the 推荐 feed's
 * comment count and like, the 最新 and 圈子 pages, an activity ad placed in the feed, and an unlike
 * that keeps another member's like. Pages are reached by index into homePageBeans, which follows
 * the title order asserted first. Every check waits with until, because the feeds fill
 * asynchronously.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.fragment.ChuShiShuoFragment;

import java.util.stream.Collectors;

import org.junit.Test;

/** The community tab shows 关注, the server's feed tags and 圈子; a post is liked from the feed. */
public class CommunityFeedTest extends CommunityHarness {

    @Test
    public void communityTabShowsFeeds_likeFromFeedCounts() {
        ChuShiShuoFragment community = openCommunity();
        // This order fixes the indexes the other tests use: 0 关注, 1 推荐, 2 最新, 3 圈子, then the
        // server's tags.
        assertEquals("[关注, 推荐, 最新, 圈子, 后厨, 点心]",
                community.homePageBeans.stream().map(HomePageBean::getPageTitle).collect(Collectors.toList()).toString());

        // 推荐 opens first, hottest post on top, its two comments counted; the user likes it
        assertEquals(1, community.mViewPager.getCurrentItem());
        View feed = community.homePageBeans.get(1).getPageFragment().getView();
        until(() -> rowShowing(feed, "宫保鸡丁的糊辣味") != null);
        View row = rowShowing(feed, "宫保鸡丁的糊辣味");
        assertEquals("2", text(row, R.id.tvGuanzhuFragmentComment));
        row.findViewById(R.id.tvGuanzhuFragmentThumbUp).performClick();
        // The test waits on the store first and then on the label, so the count is checked only
        // after the server's answer has been applied.
        until(() -> store().marked("postPraise", 501, ZHOU));
        untilShows(row, R.id.tvGuanzhuFragmentThumbUp, "1");

        // 最新 lists the newest post first; 圈子 lists the circles
        community.mViewPager.setCurrentItem(2);
        View latest = community.homePageBeans.get(2).getPageFragment().getView();
        until(() -> rowShowing(latest, "新品生抽试用") != null);
        community.mViewPager.setCurrentItem(3);
        View circles = community.homePageBeans.get(3).getPageFragment().getView();
        until(() -> shownTexts(circles).containsAll(java.util.List.of("川湘菜研究所", "菜品研发")));
    }

    /** A marketing-activity ad (no post of its own) sits in the 推荐 feed among the posts, and shows. */
    @Test
    public void recommendFeedShowsAnActivityAd() {
        // Before the app starts, every FIND_BANNER ad is moved to FIND_Activity, so the ad reaches
        // the 推荐 feed instead of a banner.
        store().list("ads").stream().filter(a -> "FIND_BANNER".equals(a.get("position").getAsString()))
                .forEach(a -> a.addProperty("position", "FIND_Activity"));
        View feed = openCommunity().homePageBeans.get(1).getPageFragment().getView();
        until(() -> rowShowing(feed, "后厨降本征集") != null);
    }

    /** Liking and then unliking a post another cook liked leaves that cook's like on its label. */
    @Test
    public void unlikeFromFeedKeepsTheOtherLike() {
        // MEI's like is stored before the feed opens, so the label starts at 1 and ZHOU's tap
        // brings it to 2.
        store().mark("postPraise", 501, MEI, true);
        View feed = openCommunity().homePageBeans.get(1).getPageFragment().getView();
        until(() -> rowShowing(feed, "宫保鸡丁的糊辣味") != null);
        View row = rowShowing(feed, "宫保鸡丁的糊辣味");
        row.findViewById(R.id.tvGuanzhuFragmentThumbUp).performClick();
        untilShows(row, R.id.tvGuanzhuFragmentThumbUp, "2");
        // pause puts time between the like and the unlike tap.
        pause();
        row.findViewById(R.id.tvGuanzhuFragmentThumbUp).performClick();
        until(() -> !store().marked("postPraise", 501, ZHOU));
        // After the unlike the label falls back to 1, MEI's like, not to 0.
        untilShows(row, R.id.tvGuanzhuFragmentThumbUp, "1");
    }
}
