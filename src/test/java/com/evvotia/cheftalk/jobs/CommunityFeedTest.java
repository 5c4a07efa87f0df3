package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SplashActivity;
import com.evvotia.cheftalk.bean.HomePageBean;
import com.evvotia.cheftalk.fragment.ChuShiShuoFragment;
import com.evvotia.cheftalk.util.ZPreference;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J14: the community tab shows 关注, the server's feed tags and 圈子; a post is liked from the feed. */
@Config(qualifiers = "w360dp-h2000dp")
public class CommunityFeedTest extends AppHarness {

    @Test
    public void communityTabShowsFeeds_likeFromFeedCounts() {
        ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);
        signIn(ZHOU);
        open(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.tv_home_page2);
        ChuShiShuoFragment community = (ChuShiShuoFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChuShiShuoFragment).findFirst().get();
        until(() -> community.zViewPagerAdapter != null);
        assertEquals("[关注, 推荐, 最新, 圈子, 后厨, 点心]",
                community.homePageBeans.stream().map(HomePageBean::getPageTitle).collect(Collectors.toList()).toString());

        // 推荐 opens first, hottest post on top; the user likes it
        assertEquals(1, community.mViewPager.getCurrentItem());
        View feed = community.homePageBeans.get(1).getPageFragment().getView();
        until(() -> rowShowing(feed, "宫保鸡丁的糊辣味") != null);
        View row = rowShowing(feed, "宫保鸡丁的糊辣味");
        row.findViewById(R.id.tvGuanzhuFragmentThumbUp).performClick();
        until(() -> store().marked("postPraise", 501, ZHOU));
        idle();
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tvGuanzhuFragmentThumbUp)).getText().toString());

        // 最新 lists the newest post first; 圈子 lists the circles
        community.mViewPager.setCurrentItem(2);
        View latest = community.homePageBeans.get(2).getPageFragment().getView();
        until(() -> rowShowing(latest, "新品生抽试用") != null);
        community.mViewPager.setCurrentItem(3);
        View circles = community.homePageBeans.get(3).getPageFragment().getView();
        until(() -> shownTexts(circles).contains("川湘菜研究所"));
        assertTrue(shownTexts(circles).contains("菜品研发"));
    }
}
