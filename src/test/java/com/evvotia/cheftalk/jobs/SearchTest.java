/*
 * Drives search from the home search box, which homeSearch waits for, through SearchMenuActivity
 * to SearchMenuResultActivity, whose pager holds one child page per tab. Words are submitted by
 * sending IME_ACTION_SEARCH to the input, and the store keeps ZHOU's searchHistory newest first.
 * The first test searches 粤, follows MEI from the 用户 tab, checks the history on a second search
 * for 红油 and then clears it. The second test searches 虾 and checks the 内容 tab's posts and its
 * video list.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SearchMenuActivity;
import com.evvotia.cheftalk.activity.SearchMenuResultActivity;

import org.junit.Test;

/**
 * A search from the home screen finds recipes and people; a found cook can be followed; the
 * search page then offers the word again; a second word finds sauces; the words are cleared on
 * request.
 */
public class SearchTest extends AppHarness {

    @Test
    public void searchRecipesAndFollowAPerson() {
        MainActivity main = startSignedIn(ZHOU);
        View search = homeSearch(main);
        tap(search);
        SearchMenuActivity searching = follow(SearchMenuActivity.class);
        // fl_look shows suggested words before any search. Waiting for one of them confirms the
        // page has loaded.
        until(() -> viewWithText(searching.findViewById(R.id.fl_look), "宫保鸡丁") != null);

        EditText input = searching.findViewById(R.id.input);
        input.setText("粤");
        // The search starts from the keyboard's search action; no button is pressed.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchMenuResultActivity results = follow(SearchMenuResultActivity.class);
        ViewPager tabs = results.findViewById(R.id.pager);
        // Child 0 of the pager is the recipe results page.
        until(() -> viewWithText(tabs.getChildAt(0), "虾饺") != null);
        assertEquals("粤", store().searchHistory.get(ZHOU).get(0));

        tap(shown(results.findViewById(R.id.magic_indicator), "用户"));
        // The test takes the 用户 tab's page as child 3 of the pager.
        View people = tabs.getChildAt(3);
        until(() -> viewWithText(people, "粤点阿梅") != null);
        tap(shown(people, "关注"));
        until(() -> viewWithText(people, "已关注") != null);
        assertTrue(store().following(ZHOU).contains(MEI));

        // Tapping the same home box again opens a new search page, whose history should now list
        // 粤.
        tap(search);
        SearchMenuActivity again = follow(SearchMenuActivity.class);
        until(() -> viewWithText(again.findViewById(R.id.fl_history), "粤") != null);
        // a second word finds its sauces on the 汁酱 tab; both words are kept
        EditText word = again.findViewById(R.id.input);
        word.setText("红油");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchMenuResultActivity sauces = follow(SearchMenuResultActivity.class);
        tap(shown(sauces.findViewById(R.id.magic_indicator), "汁酱"));
        // The 汁酱 tab's page is child 1.
        until(() -> viewWithText(((ViewPager) sauces.findViewById(R.id.pager)).getChildAt(1), "万能红油汁") != null);
        // History is newest first, so 红油 comes before 粤.
        assertEquals(java.util.List.of("红油", "粤"), store().searchHistory.get(ZHOU));
        // The clearing is done on again, the search page opened before the second set of results.
        click(again, R.id.iv_del_history);
        until(() -> viewWithText(again.findViewById(R.id.fl_history), "粤") == null);
        // getOrDefault lets the check pass whether the store removes ZHOU's entry or only empties
        // it.
        assertTrue(store().searchHistory.getOrDefault(ZHOU, java.util.List.of()).isEmpty());
    }

    /** The content tab lists the posts the word finds and, on its video tab, the videos. */
    @Test
    public void contentTabShowsPostsAndVideos() {
        MainActivity main = startSignedIn(ZHOU);
        tap(homeSearch(main));
        EditText input = follow(SearchMenuActivity.class).findViewById(R.id.input);
        input.setText("虾");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchMenuResultActivity results = follow(SearchMenuResultActivity.class);
        tap(shown(results.findViewById(R.id.magic_indicator), "内容"));
        // The 内容 tab's page is child 2. Its posts are in recycler_view3 and its videos in
        // recycler_view.
        View content = ((ViewPager) results.findViewById(R.id.pager)).getChildAt(2);
        until(() -> viewWithText(content, "视频1") != null
                && viewWithText(content.findViewById(R.id.recycler_view3), "虾饺皮不破的秘诀  澄面要用滚水烫透，揉到光滑再醒十分钟。") != null);
        // Tapping 视频1 switches the page to its video list.
        tap(shown(content, "视频1"));
        until(() -> viewWithText(content.findViewById(R.id.recycler_view), "虾饺包法") != null);
    }

    /** The home page's search box, once the home pager has laid out its page. */
    private View homeSearch(MainActivity main) {
        View pager = main.findViewById(R.id.viewPager);
        // The search item sits inside the home pager's page and appears only after layout, so it
        // is polled until shown instead of being read once.
        until(() -> pager.findViewById(R.id.itemSearch) != null && pager.findViewById(R.id.itemSearch).isShown());
        return pager.findViewById(R.id.itemSearch);
    }
}
