/*
 * Gives each child one gap at its leading edge and gives the last child a second gap at its
 * trailing edge, so the list is spaced evenly, including at both ends.
 */
package com.evvotia.cheftalk.activity.qb.module.invite;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AdaptScreenUtils;

/**
 * Puts a gap of space (in the 750-wide design units the app scales to) before every item of a
 * linear list, and after the last one, along the list's orientation.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // pt2Px turns design units into pixels for the current screen; the value is recomputed on
        // every call.
        int gap = AdaptScreenUtils.pt2Px(space);
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so a horizontal grid also gets left and
        // right gaps; any other manager gets top and bottom gaps.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = gap;
            outRect.right = last ? gap : 0;
        } else {
            outRect.top = gap;
            outRect.bottom = last ? gap : 0;
        }
    }
}
