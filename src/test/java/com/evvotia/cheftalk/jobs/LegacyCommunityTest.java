package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MyZhuanChangActivity;
import com.evvotia.cheftalk.activity.SearchResultActivity;
import com.evvotia.cheftalk.activity.ZuoPinXiangQingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J39: the first version's community screens (unreachable from the start), opened with the extras
 * their callers put, show what their first call loads.
 */
public class LegacyCommunityTest extends AppHarness {

    @Test
    public void workDetailShowsTheWorkItsAuthorAndComments() {
        signIn(MEI);
        ZuoPinXiangQingActivity work = open(ZuoPinXiangQingActivity.class, intent(ZuoPinXiangQingActivity.class).putExtra("PRODUCT_ID", 501L));
        until(() -> "宫保鸡丁的糊辣味".contentEquals(((TextView) work.findViewById(R.id.product_title)).getText()));
        assertEquals("川味老周", ((TextView) work.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("评论 2", ((TextView) work.findViewById(R.id.pinglun_number_tv)).getText().toString());
    }

    @Test
    public void specialListsTheSubjectsWorks() {
        signIn(ZHOU);
        MyZhuanChangActivity special = open(MyZhuanChangActivity.class, intent(MyZhuanChangActivity.class).putExtra("TOPIC_ID", 1L));
        LinearLayout rows = special.findViewById(R.id.task_layout);
        until(() -> rows.getChildCount() > 0);
        assertTrue(shown(special.getWindow().getDecorView()).contains("我的招牌菜：晒出你的招牌菜"));
        assertEquals(1, rows.getChildCount());
        assertEquals("宫保鸡丁的糊辣味", ((TextView) rows.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("查看全部2个回复", ((TextView) rows.getChildAt(0).findViewById(R.id.total_tv)).getText().toString());
    }

    @Test
    public void searchResultsHoldOnlyTheMatchingWorks() {
        signIn(ZHOU);
        SearchResultActivity results = open(SearchResultActivity.class, intent(SearchResultActivity.class).putExtra("CONDITION", "虾饺"));
        until(() -> shown(results.getWindow().getDecorView()).contains("虾饺皮不破的秘诀"));
        assertFalse(shown(results.getWindow().getDecorView()).contains("宫保鸡丁的糊辣味"));
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The texts the screen shows, joined. */
    private static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
