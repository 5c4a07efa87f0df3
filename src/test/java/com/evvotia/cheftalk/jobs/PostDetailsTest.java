package com.evvotia.cheftalk.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.activity.SplashActivity;
import com.evvotia.cheftalk.fragment.ChuShiShuoFragment;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;
import com.evvotia.cheftalk.util.ZPreference;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J15: a post opened from the feed is liked, favourited and reported; its author deletes it. */
@Config(qualifiers = "w360dp-h2000dp")
public class PostDetailsTest extends AppHarness {

    @Test
    public void likeFavouriteAndReportAPost() {
        PostDetailsActivity post = openFromFeed("虾饺皮不破的秘诀");
        View row = firstRow(post);
        row.findViewById(R.id.tvThumbUp).performClick();
        until(() -> store().marked("postPraise", 502, ZHOU));
        idle();
        assertEquals("1", ((TextView) row.findViewById(R.id.tvThumbUp)).getText().toString());
        row.findViewById(R.id.tvFavorite).performClick();
        until(() -> store().marked("postFavorite", 502, ZHOU));
        idle();
        assertEquals("已收藏", ((TextView) row.findViewById(R.id.tvFavorite)).getText().toString());

        click(post, R.id.share_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        until(() -> post.getSupportFragmentManager().findFragmentByTag("bottomSheet") != null);
        idle();
        View sheet = ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("bottomSheet")).requireView();
        sheet.findViewById(R.id.tvBottomSheetReportConfirmBtn).performClick();
        until(() -> store().list("reports").stream().anyMatch(r ->
                r.get("targetId").getAsString().equals("502") && r.get("aid").getAsString().equals(ZHOU)));
    }

    @Test
    public void authorDeletesOwnPost() {
        PostDetailsActivity post = openFromFeed("宫保鸡丁的糊辣味");
        firstRow(post);
        click(post, R.id.share_button);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_bt).performClick();
        until(post::isFinishing);
        assertTrue(store().list("posts").stream().noneMatch(p -> p.get("id").getAsLong() == 501));
    }

    private PostDetailsActivity openFromFeed(String title) {
        ZPreference.put("NEW_NEED_WELCOME_ACTIVITY", false);
        signIn(ZHOU);
        open(SplashActivity.class);
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.tv_home_page2);
        ChuShiShuoFragment community = (ChuShiShuoFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChuShiShuoFragment).findFirst().get();
        until(() -> community.zViewPagerAdapter != null);
        View feed = community.homePageBeans.get(1).getPageFragment().getView();
        until(() -> rowShowing(feed, title) != null);
        rowShowing(feed, title).performClick();
        return follow(PostDetailsActivity.class);
    }

    private View firstRow(PostDetailsActivity post) {
        RecyclerView list = post.findViewById(R.id.more_recycler_view);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
