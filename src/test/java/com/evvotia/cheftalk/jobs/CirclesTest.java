package com.evvotia.cheftalk.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.CircleDetailActivity;
import com.evvotia.cheftalk.fragment.ChuShiShuoFragment;

import org.junit.Test;

/** J17: on the 圈子 tab the user joins a circle, opens it and leaves it again. */
public class CirclesTest extends CommunityHarness {

    @Test
    public void joinACircleOpenItAndLeave() {
        ChuShiShuoFragment community = openCommunity();
        community.mViewPager.setCurrentItem(3);
        RecyclerView circles = community.homePageBeans.get(3).getPageFragment().getView().findViewById(R.id.mRightRecyclerView);
        row(circles, "面点烘焙").findViewById(R.id.tv_joinCircle).performClick();
        until(() -> store().joinedCircles(ZHOU).contains(3));
        until(() -> "已关注".contentEquals(((TextView) row(circles, "面点烘焙").findViewById(R.id.tv_joinCircle)).getText()));

        row(circles, "面点烘焙").performClick();
        CircleDetailActivity circle = follow(CircleDetailActivity.class);
        untilShows(circle.getWindow().getDecorView(), R.id.tv_join, "已关注");
        click(circle, R.id.tv_join);
        dialogShowing("确定要取消关注吗？").findViewById(R.id.confirm_bt).performClick();
        until(() -> !store().joinedCircles(ZHOU).contains(3));
        untilShows(circle.getWindow().getDecorView(), R.id.tv_join, "关注");
    }

    /** The circle's row, scrolled into view as a user scrolls the list to it. */
    private View row(RecyclerView list, String name) {
        until(() -> list.getAdapter().getItemCount() > 3);
        idle();
        for (int i = 0; rowShowing(list, name) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return rowShowing(list, name);
    }
}
