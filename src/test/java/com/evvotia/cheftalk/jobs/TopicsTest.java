package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.HuaTiXiangQingActivity;
import com.evvotia.cheftalk.adapter.ZViewPagerAdapter;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;

import org.junit.Test;

/** J18: a post's topic tag opens the topic page, whose 推荐 and 最新 tabs list the topic's posts. */
public class TopicsTest extends CommunityHarness {

    @Test
    public void topicTagOpensTopicWithItsPosts() {
        PostDetailsActivity post = openPostFromFeed("宫保鸡丁的糊辣味");
        ViewGroup tags = postRow(post).findViewById(R.id.tagFlow);
        // the flow layout holds each tag in a frame that takes the tap
        View tag = null;
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (shownTexts(tags.getChildAt(i)).contains("我的招牌菜")) tag = tags.getChildAt(i);
        }
        tag.performClick();
        HuaTiXiangQingActivity topic = follow(HuaTiXiangQingActivity.class);
        until(() -> "我的招牌菜".contentEquals(((TextView) topic.findViewById(R.id.tv_title)).getText()));

        ViewPager tabs = topic.findViewById(R.id.pager);
        assertEquals(2, tabs.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            tabs.setCurrentItem(i);
            View list = ((ZViewPagerAdapter) tabs.getAdapter()).getItem(i).getView();
            until(() -> rowShowing(list, "宫保鸡丁的糊辣味") != null);
        }
    }
}
