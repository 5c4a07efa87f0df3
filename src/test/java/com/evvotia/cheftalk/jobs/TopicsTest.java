/*
 * Builds on CommunityHarness to open posts and find rows. The topic page HuaTiXiangQingActivity is
 * reached either from a post's 我的招牌菜 tag or directly by TOPIC_ID. Its pager has two fragments, 推荐
 * at 0 and 最新 at 1, and each fragment's list view is read through ZViewPagerAdapter.getItem. The
 * tests check that both tabs list the seeded post, that an author can delete two posts from 最新 one
 * after the other, and that a post marked isGood appears on 推荐 after a pull-to-refresh.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A post's topic tag opens the topic page, whose 推荐 and 最新 tabs list the topic's posts. */
public class TopicsTest extends CommunityHarness {

    @Test
    public void topicTagOpensTopicWithItsPosts() {
        PostDetailsActivity post = openPostFromFeed("宫保鸡丁的糊辣味");
        ViewGroup tags = postRow(post).findViewById(R.id.tagFlow);
        // the flow layout holds each tag in a frame that takes the tap
        View tag = null;
        // If no tag frame contains the text, tag stays null and the click below throws.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (shownTexts(tags.getChildAt(i)).contains("我的招牌菜")) tag = tags.getChildAt(i);
        }
        tag.performClick();
        HuaTiXiangQingActivity topic = follow(HuaTiXiangQingActivity.class);
        until(() -> "我的招牌菜".contentEquals(((TextView) topic.findViewById(R.id.tv_title)).getText()));

        ViewPager tabs = topic.findViewById(R.id.pager);
        // The topic page is expected to have exactly two tabs.
        assertEquals(2, tabs.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // The tab is selected first so the pager creates and loads that fragment before its
            // view is read.
            tabs.setCurrentItem(i);
            View list = ((ZViewPagerAdapter) tabs.getAdapter()).getItem(i).getView();
            until(() -> rowShowing(list, "宫保鸡丁的糊辣味") != null);
        }
    }

    /** The author deletes two of their posts on the topic's 最新 tab, one after the other: each goes from the list. */
    @Test
    public void authorDeletesTwoPostsInTurn() {
        // The two extra posts are copies of post 501, so they keep its author, topic and tag. Each
        // gets a new id, title and later creation time.
        JsonObject seed = store().find("posts", "id", "501");
        for (String[] post : new String[][] {{"506", "干煸豆角不吸油", "2024-07-06 09:00:00"}, {"507", "糖醋排骨的挂汁", "2024-07-07 09:00:00"}}) {
            JsonObject p = seed.deepCopy();
            p.addProperty("id", Long.parseLong(post[0]));
            p.addProperty("title", post[1]);
            p.addProperty("createTime", post[2]);
            store().list("posts").add(p);
        }
        PostDetailsActivity post = openPostFromFeed("宫保鸡丁的糊辣味");
        ViewGroup tags = postRow(post).findViewById(R.id.tagFlow);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (shownTexts(tags.getChildAt(i)).contains("我的招牌菜")) tags.getChildAt(i).performClick();
        }
        HuaTiXiangQingActivity topic = follow(HuaTiXiangQingActivity.class);
        ViewPager tabs = topic.findViewById(R.id.pager);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        // Tab 1, 最新, is where the deletions happen.
        tabs.setCurrentItem(1);
        View list = ((ZViewPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        until(() -> rowShowing(list, "宫保鸡丁的糊辣味") != null);

        // The newest post is deleted first. Each delete must take effect before the next title is
        // looked up.
        for (String title : new String[] {"糖醋排骨的挂汁", "干煸豆角不吸油"}) {
            rowShowing(list, title).findViewById(R.id.iv_more).performClick();
            // The more button opens a sheet whose delete row leads to the 是否确定删除该帖子？ confirmation.
            dialogWith(R.id.delete_button_layout).findViewById(R.id.delete_button_layout).performClick();
            dialogShowing("是否确定删除该帖子？").findViewById(R.id.confirm_bt).performClick();
            until(() -> rowShowing(list, title) == null);
        }
        // Only 506 is checked in the store; the row count below covers the rest.
        assertNull(store().find("posts", "id", "506"));
        // One row is left: the seeded post 501.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        until(() -> rowShowing(list, "宫保鸡丁的糊辣味") != null);
    }

    /** A topic's 推荐 tab shows nothing until a post is picked; a pull-to-refresh then lists it. */
    @Test
    public void pickedPostShowsOnRefreshOfAnEmptyRecommendTab() {
        signIn(ZHOU);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuaTiXiangQingActivity.class).putExtra("TOPIC_ID", 2L);
        HuaTiXiangQingActivity topic = open(HuaTiXiangQingActivity.class, intent);
        ViewPager tabs = topic.findViewById(R.id.pager);
        until(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 2);
        View list = ((ZViewPagerAdapter) tabs.getAdapter()).getItem(0).getView();
        // Topic 2's 推荐 tab starts empty, which its empty view shows.
        until(() -> list.findViewById(R.id.empty).isShown());

        // The post is marked as picked in the store only, so the page sees the change only on a
        // refresh.
        store().find("posts", "id", "503").addProperty("isGood", 1);
        ((SmartRefreshLayout) topic.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh reloads the list, which must now include 后厨排班表.
        until(() -> rowShowing(list, "后厨排班表") != null);
    }
}
