/*
 * Opens the legacy community screens directly by intent, with the extras they read (PRODUCT_ID,
 * TOPIC_ID, CONDITION), and checks what their first load shows. Other tests drive comments,
 * reports and feedback through their dialogs and read the store's reports and advice lists back.
 * The search tests use server.down to make one endpoint fail while a refresh layout loads. They
 * check that a failed page is asked for again by the next load-more, and that a refresh to no
 * matches empties the list. Two helpers build the intents and join the shown texts for substring
 * checks.
 */
package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MyZhuanChangActivity;
import com.evvotia.cheftalk.activity.SearchActivity;
import com.evvotia.cheftalk.activity.SearchQuestionResultActivity;
import com.evvotia.cheftalk.activity.SearchResultActivity;
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The first version's community screens (unreachable from the start), opened with the extras
 * their callers put, show what their first call loads; their search results go on loading after a
 * failed or empty page.
 */
public class LegacyCommunityTest extends AppHarness {

    /**
     * The title is polled because it comes from the first load. The author name and comment count
     * are asserted right after, so they must be filled by the same response.
     */
    @Test
    public void workDetailShowsTheWorkItsAuthorAndComments() {
        signIn(MEI);
        ZuoPinXiangQingActivity work = open(ZuoPinXiangQingActivity.class, intent(ZuoPinXiangQingActivity.class).putExtra("PRODUCT_ID", 501L));
        until(() -> "宫保鸡丁的糊辣味".contentEquals(((TextView) work.findViewById(R.id.product_title)).getText()));
        assertEquals("川味老周", ((TextView) work.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("评论 2", ((TextView) work.findViewById(R.id.pinglun_number_tv)).getText().toString());
    }

    @Test
    public void workIsCommentedOnReportedAndGivenFeedback() {
        signIn(MEI);
        ZuoPinXiangQingActivity work = open(ZuoPinXiangQingActivity.class, intent(ZuoPinXiangQingActivity.class).putExtra("PRODUCT_ID", 501L));
        // Waiting for 评论 2 makes sure the first load is over before the count can rise to 3 with
        // the new comment.
        until(() -> "评论 2".equals(text(work, R.id.pinglun_number_tv)));

        click(work, R.id.comment_button);
        // The comment dialog is found by its edit_text. The count turning to 评论 3 shows that the
        // screen took the new total.
        Dialog comment = dialogWith(R.id.edit_text);
        ((EditText) comment.findViewById(R.id.edit_text)).setText("糊辣味正好");
        comment.findViewById(R.id.confirm_bt).performClick();
        until(() -> "评论 3".equals(text(work, R.id.pinglun_number_tv)));

        // fenxiang_button opens a menu dialog, and its jubao_layout opens a second dialog found by
        // flowlayout. In that dialog, the parent of the 内容不实 text is the clickable tag.
        click(work, R.id.fenxiang_button);
        dialogWith(R.id.jubao_layout).findViewById(R.id.jubao_layout).performClick();
        Dialog report = dialogWith(R.id.flowlayout);
        ((View) shown(report.getWindow().getDecorView(), "内容不实").getParent()).performClick();
        report.findViewById(R.id.confirm_bt).performClick();
        // The toast shows that the answer arrived. The filed report records kind post, target 501
        // and reportType 2 for the chosen tag.
        until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject filed = store().list("reports").get(0);
        assertEquals("post", filed.get("kind").getAsString());
        assertEquals("501", filed.get("targetId").getAsString());
        assertEquals("2", filed.get("reportType").getAsString());

        // The same menu is opened again, this time for its feedback_layout. The dialog is found by
        // confirm_tv, and the typed text must land as the content of the first advice entry.
        click(work, R.id.fenxiang_button);
        dialogWith(R.id.feedback_layout).findViewById(R.id.feedback_layout).performClick();
        Dialog feedback = dialogWith(R.id.confirm_tv);
        ((EditText) feedback.findViewById(R.id.des_et)).setText("视频加载有点慢");
        feedback.findViewById(R.id.confirm_tv).performClick();
        until(() -> "意见反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("视频加载有点慢", store().list("advice").get(0).get("content").getAsString());
    }

    @Test
    public void specialListsTheSubjectsWorks() {
        signIn(ZHOU);
        // TOPIC_ID 1 selects the subject, and each of its works becomes one child of task_layout.
        // Exactly one is expected, with its title and reply count text.
        MyZhuanChangActivity special = open(MyZhuanChangActivity.class, intent(MyZhuanChangActivity.class).putExtra("TOPIC_ID", 1L));
        LinearLayout rows = special.findViewById(R.id.task_layout);
        until(() -> rows.getChildCount() > 0);
        assertTrue(joinedTexts(special.getWindow().getDecorView()).contains("我的招牌菜：晒出你的招牌菜"));
        assertEquals(1, rows.getChildCount());
        assertEquals("宫保鸡丁的糊辣味", ((TextView) rows.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("查看全部2个回复", ((TextView) rows.getChildAt(0).findViewById(R.id.total_tv)).getText().toString());
    }

    @Test
    public void searchResultsHoldOnlyTheMatchingWorks() {
        signIn(ZHOU);
        // CONDITION carries the search word. The page must show a work that matches 虾饺 and leave
        // out the seeded work whose title lacks it.
        SearchResultActivity results = open(SearchResultActivity.class, intent(SearchResultActivity.class).putExtra("CONDITION", "虾饺"));
        until(() -> joinedTexts(results.getWindow().getDecorView()).contains("虾饺皮不破的秘诀"));
        assertFalse(joinedTexts(results.getWindow().getDecorView()).contains("宫保鸡丁的糊辣味"));
    }

    /** A page of works that failed to load comes with the next load-more; none is skipped. */
    @Test
    public void searchPageThatFailedComesWithTheNextLoadMore() {
        signIn(ZHOU);
        // Post 502 and its ten copies, ids 901 to 910 with hot set to 100, make 11 matching works.
        // That is a first page of 10, with one left for the page that first fails.
        for (int i = 1; i <= 10; i++) {
            JsonObject copy = store().find("posts", "id", "502").deepCopy();
            copy.addProperty("id", 900 + i);
            copy.addProperty("hot", 100);
            store().list("posts").add(copy);
        }
        SearchResultActivity results = open(SearchResultActivity.class, intent(SearchResultActivity.class).putExtra("CONDITION", "虾饺"));
        SmartRefreshLayout first = ((ViewPager) results.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.refreshLayout);
        RecyclerView works = first.findViewById(R.id.more_recycler_view);
        until(() -> works.getAdapter().getItemCount() == 10);
        // While product/search/list is down, the load-more gets a 500. The wait for
        // RefreshState.None makes sure the failed load is over before the endpoint comes back.
        server.down("product/search/list", true);
        first.autoLoadMore();
        settle();
        pause();
        until(() -> first.getState() == RefreshState.None);
        server.down("product/search/list", false);
        // The second load-more must ask again for the page that failed. A count of 11 means the
        // one remaining work arrived and no page was skipped.
        first.autoLoadMore();
        until(() -> works.getAdapter().getItemCount() != 10);
        assertEquals(11, works.getAdapter().getItemCount());
    }

    /** Pulled down when the word finds no question any more, the question results list none. */
    @Test
    public void questionResultsRefreshedToNothingListNothing() {
        signIn(ZHOU);
        SearchQuestionResultActivity results = open(SearchQuestionResultActivity.class, intent(SearchQuestionResultActivity.class).putExtra("CONDITION", "回锅肉"));
        SmartRefreshLayout page = ((ViewPager) results.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.refreshLayout);
        RecyclerView questions = page.findViewById(R.id.more_recycler_view);
        until(() -> questions.getAdapter().getItemCount() == 1);
        // Marking question 701 deleted leaves the word with no match. After the pull-down refresh
        // the list must hold nothing rather than keep the old row.
        store().find("questions", "id", "701").addProperty("status", "deleted");
        page.autoRefresh();
        settle();
        assertEquals(0, questions.getAdapter().getItemCount());
    }

    /** The question results that failed to load come with the next load-more. */
    @Test
    public void questionPageThatFailedComesWithTheNextLoadMore() {
        signIn(ZHOU);
        // The endpoint is down only while the screen opens, so its first search fails and the list
        // stays empty. The load-more afterwards must bring the one question.
        server.down("community/topic/search/list", true);
        SearchQuestionResultActivity results = open(SearchQuestionResultActivity.class, intent(SearchQuestionResultActivity.class).putExtra("CONDITION", "回锅肉"));
        server.down("community/topic/search/list", false);
        SmartRefreshLayout page = ((ViewPager) results.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.refreshLayout);
        pause();
        page.autoLoadMore();
        until(() -> ((RecyclerView) page.findViewById(R.id.more_recycler_view)).getAdapter().getItemCount() != 0);
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.more_recycler_view)).getAdapter().getItemCount());
    }

    /** Turning the search to its question tab before any word is typed lists nothing. */
    @Test
    public void questionTabBeforeAnyWordListsNothing() {
        signIn(ZHOU);
        SearchActivity search = open(SearchActivity.class);
        ((ViewPager) search.findViewById(R.id.pager)).setCurrentItem(1);
        settle();
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.search_result_linearlayout)).getChildCount());
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The texts the screen shows, joined. */
    private static String joinedTexts(View v) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews count, so hidden text cannot satisfy a contains check. Each text
        // ends with a bar, so neighbouring texts do not run together into a false match.
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        // Recurses depth first through the children in their order, so the joined text follows the
        // layout tree.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(joinedTexts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
