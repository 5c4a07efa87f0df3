/*
 * Seeds ZHOU's backend data and checks that the 我的 tab shows it in the header and in four counted
 * tabs. The test then uses the post tab's drafts entry and the settings icon, and checks that the
 * 赞过 tab updates after new likes and a pull to refresh. Four tabs appearing is the signal that the
 * profile has loaded. The liked tab's view is taken from the pager adapter so that its rows can be
 * searched while another tab is shown.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.MyDraftActivity;
import com.evvotia.cheftalk.activity.SettingActivity;
import com.evvotia.cheftalk.adapter.AccountUserAdapter;
import com.evvotia.cheftalk.fragment.AccountFragment;
import com.evvotia.cheftalk.fragment.AccountUserPostFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * The 我的 tab shows the member's profile, counts and content tabs as the backend holds them,
 * the post tab offers the drafts, the header opens the settings, and the 赞过 tab lists new likes
 * after a refresh.
 */
public class MyPageTest extends AppHarness {

    @Test
    public void myPageShowsProfileAndContent_opensDraftsAndSettings() {
        // Post 590 is an extra draft for ZHOU, so the post tab shows its drafts entry; as a draft
        // it is left out of the "帖子 2" count.
        store().list("posts").add(JsonParser.parseString("{\"id\":590,\"aid\":\"" + ZHOU + "\",\"title\":\"\","
                + "\"content\":\"水煮牛肉还差一步\",\"images\":[],\"circleIds\":[],\"subjectIds\":[],\"status\":\"draft\","
                + "\"createTime\":\"2024-07-08 09:00:00\"}").getAsJsonObject());
        // One recipe favourite and one post favourite give a collection count of 2.
        store().mark("recipeFavorite", "r2", ZHOU, true);
        store().mark("postFavorite", 504, ZHOU, true);
        MainActivity main = startSignedIn(ZHOU);
        click(main, R.id.my_page_title_tv);
        AccountFragment page = fragment(main.getSupportFragmentManager(), AccountFragment.class);
        TabLayout tabs = page.getView().findViewById(R.id.tab_layout);
        // The tabs are built only after the profile loads, so four tabs means the counts below are
        // filled.
        until(() -> tabs.getTabCount() == 4);
        assertEquals("川味老周", text(page.getView(), R.id.name_tv));
        assertEquals("成都市 · 老周川菜馆 · 厨师", text(page.getView(), R.id.sub_title_tv));
        assertEquals("2", text(page.getView(), R.id.fensi_tv));
        assertEquals("0", text(page.getView(), R.id.follow_tv));
        assertEquals("2", text(page.getView(), R.id.collect_num_tv));
        // Tab titles are the name plus the count, for example "菜谱 3".
        String[] titles = {"菜谱 3", "帖子 2", "收藏 2", "赞过 0"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(tabs.getTabAt(i).getCustomView(), R.id.tab_tv));
        }

        View posts = fragment(page.getChildFragmentManager(), AccountUserPostFragment.class).getView();
        assertEquals(View.VISIBLE, posts.findViewById(R.id.draft_layout).getVisibility());
        posts.findViewById(R.id.draft_rl).performClick();
        Intent drafts = waitForStarted();
        assertEquals(MyDraftActivity.class.getName(), drafts.getComponent().getClassName());
        // The drafts screen is started for the member's own id, passed as USER_ID.
        assertEquals(ZHOU, drafts.getStringExtra("USER_ID"));

        page.getView().findViewById(R.id.setting_iv).performClick();
        assertEquals(SettingActivity.class.getName(), waitForStarted().getComponent().getClassName());

        // 赞过 seen empty; after likes made elsewhere and a pull to refresh on another tab, it lists them.
        View liked = ((AccountUserAdapter) ((ViewPager) page.getView().findViewById(R.id.pager)).getAdapter()).getItem(3).getView();
        tabs.getTabAt(3).view.performClick();
        // The empty notice is the check that 赞过 held nothing before the likes are added.
        shown(liked, "您还没有赞过~");
        tabs.getTabAt(1).view.performClick();
        // The post tab's row is awaited so that the first load has finished before the store
        // changes.
        until(() -> rowShowing(posts, "后厨排班表") != null);
        store().mark("recipePraise", "r2", ZHOU, true);
        // The two likes are stored only in the backend, and the pull to refresh is what brings the
        // app up to date.
        store().mark("postPraise", 502, ZHOU, true);
        ((SmartRefreshLayout) page.getView().findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The 赞过 count goes from 0 to 2 after the refresh reloads the counts.
        until(() -> "赞过 2".equals(text(tabs.getTabAt(3).getCustomView(), R.id.tab_tv)));
        tabs.getTabAt(3).view.performClick();
        // Liked rows show the liked recipe first, and tv_post switches the tab to the liked posts,
        // where post 502 appears.
        until(() -> rowShowing(liked, "虾饺") != null);
        liked.findViewById(R.id.tv_post).performClick();
        until(() -> rowShowing(liked, "虾饺皮不破的秘诀") != null);
    }
}
