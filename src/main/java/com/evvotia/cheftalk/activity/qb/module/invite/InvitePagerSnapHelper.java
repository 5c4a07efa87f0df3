/*
 * Snaps a RecyclerView pager so that, with a horizontal LinearLayoutManager, the settled child's
 * center lines up with the center of the padded area, and with a vertical one, the child's top
 * edge moves to the parent's top. PagerSnapHelper chooses the target view.
 * calculateDistanceToFinalSnap turns that view into an {dx, dy} scroll pair and stores its adapter
 * position in mCurrentPosition.
 */
package com.evvotia.cheftalk.activity.qb.module.invite;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class InvitePagerSnapHelper extends PagerSnapHelper {
    /**
     * Adapter position of the view most recently passed to calculateDistanceToFinalSnap; it is
     * only written here.
     */
    private int mCurrentPosition;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int position = ((RecyclerView.LayoutParams)layoutParams).getViewAdapterPosition();
        int left = targetView.getLeft();
        int right = targetView.getRight();
        int top = targetView.getTop();
        int bottom = targetView.getBottom();
        ViewGroup rootView = (ViewGroup) targetView.getParent();
        out[0]= 0;
        out[1]= 0;
        // Any other kind of layout manager falls through with {0, 0}, so no snap scroll is
        // applied.
        if (layoutManager instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager)layoutManager).getOrientation();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                //水平方向的滚动
                if (position == layoutManager.getItemCount() - 1) {
                    if (right < rootView.getMeasuredWidth()) {//滑到最后一个
                    }
                }
                if (layoutManager.canScrollHorizontally()) {
                    out[0] = distanceToCenter(layoutManager, targetView,
                            OrientationHelper.createHorizontalHelper(layoutManager));
                    out[1] = 0;
                }
            } else {
                //垂直方向的滚动
                if (position == layoutManager.getItemCount() - 1) {
                    if (bottom < rootView.getMeasuredHeight()) {//滑到最后一个
                    }
                }
                out[0]= 0;
                // The top offset becomes dy, so a child whose top is at 120 is scrolled by 120 and
                // ends flush with the parent's top.
                out[1]= top;
            }
        }
        this.mCurrentPosition = position;
        return out;
    }

    /**
     * 计算item的中心点位置与parent的中心位置的偏移量
     */
    private int distanceToCenter(RecyclerView.LayoutManager layoutManager,
                                 View targetView, OrientationHelper helper) {
        // Example: decorated start 50 and width 300 give a child center of 200; against a
        // container center of 320 the method returns 200 - 320 = -120.
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        // With clipToPadding the center is measured inside the padding: a start of 20 plus a total
        // space of 600/2 gives 320. Otherwise it is half of the end coordinate.
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }
}
