/*
 * Spaces grid items by splitting the column gap according to each item's column and adding a row
 * gap above every item after the first row. Both gaps are given in dp and converted to pixels once
 * in the constructor.
 */
package com.evvotia.cheftalk.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.util.ZR;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mRowSpacing;
    private int mColumnSpacing;
    private final String TAG = "GridSpaceItemDecoration";
    /**
     *
     * @param spanCount 列数
     * @param rowSpacing 行间距
     * @param columnSpacing 列间距
     */
    public ItemHeaderDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = (int)ZR.convertDpToPx(rowSpacing);
        this.mColumnSpacing = (int)ZR.convertDpToPx(columnSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        // With spanCount 3 and a 30px gap, the (left, right) pairs are (0,20), (10,10) and (20,0).
        // Each pair of neighbours therefore sums to 30 and the outer edges get 0.
        outRect.left = mColumnSpacing * column / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Only the first spanCount positions form the top row and get no top gap.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
