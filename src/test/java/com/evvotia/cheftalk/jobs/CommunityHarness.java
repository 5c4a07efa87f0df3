/*
 * Shared base for the community tests, built on AppHarness. It starts the app signed in with photo
 * access granted, switches to the community tab and waits for its pager adapter. It also offers
 * helpers to open a post from the 推荐 feed, find a post's own row and wait for a label. The main
 * field is set by every startSignedIn call and read by openCommunity, so openCommunity starts the
 * app through startSignedIn before reading it.
 */
package com.evvotia.cheftalk.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import static org.robolectric.Shadows.shadowOf;

import com.evvotia.cheftalk.AppHarness;
import com.evvotia.cheftalk.CONST;
import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.MainActivity;
import com.evvotia.cheftalk.fragment.ChuShiShuoFragment;
import com.evvotia.cheftalk.mvp.ui.activity.PostDetailsActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The community jobs' way in: signed in as ZHOU, Splash → Main → the 社区 tab (a tall screen, so lists lay out their rows). */
@Config(qualifiers = "w360dp-h2000dp")
abstract class CommunityHarness extends AppHarness {

    /**
     * Holds the MainActivity from the latest startSignedIn call; openCommunity looks up the
     * community fragment through its fragment manager.
     */
    protected MainActivity main;

    /** Starts the app signed in as ZHOU (photo access allowed earlier): Splash → Main. */
    protected MainActivity startSignedIn() {
        return startSignedIn(ZHOU);
    }

    @Override
    protected MainActivity startSignedIn(String aid) {
        // Photo access is granted before the app starts, so screens that check it find it already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONST.permissionPicture);
        return main = super.startSignedIn(aid);
    }

    /** Starts the app signed in and opens the community tab once its tabs are built. */
    protected ChuShiShuoFragment openCommunity() {
        click(startSignedIn(), R.id.tv_home_page2);
        ChuShiShuoFragment community = (ChuShiShuoFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChuShiShuoFragment).findFirst().get();
        // Callers index homePageBeans as soon as this returns, so the method waits until the pager
        // adapter is set.
        until(() -> community.zViewPagerAdapter != null);
        return community;
    }

    /** Taps the post with this title in the 推荐 feed and opens its detail screen. */
    protected PostDetailsActivity openPostFromFeed(String title) {
        // Index 1 is the 推荐 page.
        View feed = openCommunity().homePageBeans.get(1).getPageFragment().getView();
        until(() -> rowShowing(feed, title) != null);
        rowShowing(feed, title).performClick();
        return follow(PostDetailsActivity.class);
    }

    /** The post's own row on its detail screen. */
    protected View postRow(PostDetailsActivity post) {
        RecyclerView list = post.findViewById(R.id.more_recycler_view);
        // Position 0 is the post itself, and its holder is null until the list has bound it.
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Waits until the TextView `id` under root shows `text` (an answer the app is applying). */
    protected void untilShows(View root, int id, String text) {
        // The view is looked up again on every poll, so a row that was rebound is still read.
        until(() -> text.contentEquals(((TextView) root.findViewById(id)).getText()));
    }
}
