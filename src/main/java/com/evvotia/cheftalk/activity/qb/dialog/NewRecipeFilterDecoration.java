/*
 * Adds horizontal gaps to the items of a RecyclerView grid, assuming three columns. getItemOffsets
 * reads span data through extractGridData, which handles GridLayoutManager and
 * StaggeredGridLayoutManager and throws for any other layout manager. From that data it gives span
 * 0 a left gap, span 2 a right gap, any other span half the gap on each side, and items with span
 * size 3 no gap.
 */
package com.evvotia.cheftalk.activity.qb.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evvotia.cheftalk.util.ZR;

public class NewRecipeFilterDecoration extends RecyclerView.ItemDecoration {

    /**
     * 20dp is converted to pixels once, when the decoration is created, and truncated to int
     * wherever it is applied.
     */
    private final float spacing = ZR.convertDpToPx(20.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (outRect == null || view == null || parent == null) {
            return;
        }

        GridItemData gridData = extractGridData(parent, view);
        int spanCount = gridData.getSpanCount();
        int spanIndex = gridData.getSpanIndex();
        int spanSize = gridData.getSpanSize();

        // Full-width items keep zero offsets; for a staggered grid this only holds when the span
        // count is 3, since full-span items report the span count as their size.
        if (spanSize==3){
            return;
        }

        if (spanIndex==0){
            outRect.left = (int) spacing;
        }else if (spanIndex==2){
            outRect.right = (int) spacing;
        }else {
            // The cast binds before the division, so the whole-pixel value is halved with
            // truncation: 45.5 px becomes 45, then 22 on each side.
            outRect.left = (int)spacing/2;
            outRect.right = (int)spacing/2;
        }

    }

    private GridItemData extractGridData(RecyclerView parent, View view) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            return extractGridLayoutData((GridLayoutManager) layoutManager, view);
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return extractStaggeredGridLayoutData((StaggeredGridLayoutManager) layoutManager, view);
        }

        // Any other layout manager, or none at all, stops layout with this exception.
        throw new UnsupportedOperationException("Bad layout params");
    }

    private GridItemData extractGridLayoutData(GridLayoutManager layoutManager, View view) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        return new GridItemData(
                layoutManager.getSpanCount(),
                layoutParams.getSpanIndex(),
                layoutParams.getSpanSize()
        );
    }

    private GridItemData extractStaggeredGridLayoutData(StaggeredGridLayoutManager layoutManager, View view) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        return new GridItemData(
                layoutManager.getSpanCount(),
                layoutParams.getSpanIndex(),
                layoutParams.isFullSpan() ? layoutManager.getSpanCount() : 1
        );
    }

    private static class GridItemData {
        private final int spanCount;
        private final int spanIndex;
        private final int spanSize;

        private GridItemData(int spanCount, int spanIndex, int spanSize) {
            this.spanCount = spanCount;
            this.spanIndex = spanIndex;
            this.spanSize = spanSize;
        }

        public int getSpanCount() {
            return spanCount;
        }

        public int getSpanIndex() {
            return spanIndex;
        }

        public int getSpanSize() {
            return spanSize;
        }
    }
}
