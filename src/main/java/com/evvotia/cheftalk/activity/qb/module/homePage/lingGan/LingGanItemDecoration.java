/*
 * Adds horizontal insets to the outer columns of a grid or staggered grid. getItemOffsets reads
 * the span count, span index and span size from the layout manager and the child's layout params,
 * gathered into GridItemData. Single-span items in column 0 get a 12dp left inset and those in
 * column 1 get a 12dp right inset. Full-width items and any other columns get no offset.
 */
package com.evvotia.cheftalk.activity.qb.module.homePage.lingGan;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evvotia.cheftalk.util.ZR;

public class LingGanItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted to pixels once, when the decoration is constructed; the offsets below use a
     * separate 12dp value.
     */
    private final float spacing = ZR.convertDpToPx(14.0F);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With any null argument the rect is left as passed in.
        if (outRect == null || view == null || parent == null) return;

        GridItemData data = extractGridData(parent, view);
        int spanCount = data.getSpanCount();
        int spanIndex = data.getSpanIndex();
        int itemSpanSize = data.getSpanSize();
        int column = parent.getChildAdapterPosition(view) % spanCount;

        // For a two-column grid, the left item gets 12dp on its left and the right item 12dp on
        // its right, so only the outer edges are padded and the gap between columns gets none.
        if (itemSpanSize == 1) {  // 不是整行的是需要修改
            if (spanIndex == 0) {
                outRect.left = (int) ZR.convertDpToPx(12.0F);
            } else if (spanIndex == 1) {
                outRect.right = (int) ZR.convertDpToPx(12.0F);
            }
        }
    }


    /**
     * Only grid and staggered-grid managers are supported; any other manager, or no manager,
     * throws, which fails layout rather than giving zero offsets.
     */
    private GridItemData extractGridData(RecyclerView parent, View view) {
        RecyclerView.LayoutManager parentLayoutManager = parent.getLayoutManager();
        if (parentLayoutManager instanceof GridLayoutManager) {
            return extractGridLayoutData((GridLayoutManager) parentLayoutManager, view);
        } else if (parentLayoutManager instanceof StaggeredGridLayoutManager) {
            return extractStaggeredGridLayoutData((StaggeredGridLayoutManager) parentLayoutManager, view);
        } else {
            throw new UnsupportedOperationException("Bad layout params");
        }
    }

    private GridItemData extractGridLayoutData(GridLayoutManager layoutManager, View view) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        return new GridItemData(layoutManager.getSpanCount(), lp.getSpanIndex(), lp.getSpanSize());
    }

    /**
     * A full-span staggered item is reported with spanSize equal to the span count, so the
     * single-span check skips it.
     */
    private GridItemData extractStaggeredGridLayoutData(StaggeredGridLayoutManager layoutManager,        View view) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        return new GridItemData(layoutManager.getSpanCount(),
                lp.getSpanIndex(),
                lp.isFullSpan() ? layoutManager.getSpanCount() : 1);
    }

    /**
     * Immutable holder that lets both layout manager types feed the same offset logic.
     */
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

    private String TAG = "ItemHeaderDecoration";
}
