/*
 * Gives every item of a grid or staggered-grid RecyclerView a right gap. The first two items also
 * get a bottom gap, but only when the list has more than three items. Both gaps equal spacing.
 * getItemOffsets runs per child: it reads the span count, span index and span size into a
 * GridItemData through extractGridData and writes them to the log before setting the offsets.
 */
package com.evvotia.cheftalk.activity.qbOther.youLiaoDetail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evvotia.cheftalk.util.Logger;
import com.evvotia.cheftalk.util.ZR;

/**
 * 备注:   设置 item 间距
 */
public class YouLiaoDetailItemDecoration extends RecyclerView.ItemDecoration {

    private String TAG ="ItemHeaderDecoration";
    /**
     * Computed once per decoration instance from 8, then truncated to int each time it is applied.
     */
    private final float spacing = ZR.convertDpToPx(8);

    @Override
    public void getItemOffsets(Rect outRects, View view, RecyclerView parent, RecyclerView.State state) {
        // Leaves the offsets untouched if any argument is null.
        if(outRects==null||parent==null|| view==null) return;
        GridItemData extractGridData = extractGridData(parent, view);
        int spanCount = extractGridData.getSpanCount();
        int mSpanIndex = extractGridData.getSpanIndex();
        int mSpanSize = extractGridData.getSpanSize();
        int position=parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        Logger.i("YouLiaoDetailItemDecoration ;position = "+position+";column="+column+";spanCount="+spanCount+";spanIndex="+mSpanIndex+";spanSize="+mSpanSize);


        // The right gap applies to every item, including those in the last column. With 5 items,
        // positions 0 and 1 get the bottom gap and positions 2 to 4 do not; with 3 or fewer items,
        // no item gets it.
        outRects.right= (int)spacing;
        if(parent.getAdapter().getItemCount()>3&&position<2){
            outRects.bottom = (int)spacing;
        }

    }


    /**
     * 获取GridLayoutManager的LayoutParams，或者StaggeredGridLayoutManager的LayoutParams
     */
    private GridItemData extractGridData(final RecyclerView parent, final View childView) {
        // Any other layout manager throws UnsupportedOperationException, so the decoration works
        // only on a RecyclerView using one of these two managers. The casts of the child's layout
        // params rely on the matching manager.
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            return extractGridLayoutData((GridLayoutManager) mLayoutManager, childView);
        } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            return extractStaggeredGridLayoutData((StaggeredGridLayoutManager) mLayoutManager, childView);
        } else {
            throw new UnsupportedOperationException("Bad layout params");
        }
    }

    /**
     * For GridLayoutManager
     */
    private GridItemData extractGridLayoutData(GridLayoutManager mLayoutManager, View childView) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) childView.getLayoutParams();
        return new GridItemData(mLayoutManager.getSpanCount(), params.getSpanIndex(), params.getSpanSize());
    }

    /**
     * For StaggeredGridLayoutManager
     */
    private GridItemData extractStaggeredGridLayoutData(StaggeredGridLayoutManager mLayoutManager, View childView) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) childView.getLayoutParams();
        // A staggered item spans either one column or, when full span, all of them: with 2 spans,
        // a full-span item reports size 2.
        return new GridItemData(mLayoutManager.getSpanCount(), params.getSpanIndex(), params.isFullSpan() ? mLayoutManager.getSpanCount() : 1);
    }

    /**
     * Immutable carrier for the span values read from one child's layout params.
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

}
