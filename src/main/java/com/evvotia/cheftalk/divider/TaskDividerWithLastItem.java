/*
 * Works like TaskDivider, but gives the final row its own drawable. onDraw paints the regular
 * divider, inset by padding and border spaces, under every visible child except the last visible
 * one. It then paints lastdivider under that last child. getItemOffsets reserves the regular
 * height for each adapter position before the last, and the lastdivider height for the last
 * position.
 */
package com.evvotia.cheftalk.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class TaskDividerWithLastItem extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();
    private Drawable divider;
    /**
     * Drawn under the last visible child; its intrinsic height is also the bottom offset reserved
     * for the last adapter position.
     */
    private Drawable lastdivider;
    int spaceToBorder;

    public int leftSpaceToBorder;
    public int rightSpaceToBorder;

    public TaskDividerWithLastItem(Context context) {
        divider = context.getResources().getDrawable(R.drawable.recycler_view_divider);
        lastdivider = context.getResources().getDrawable(R.drawable.last_recycler_view_divider);

    }

    public TaskDividerWithLastItem(Context context, int spaceToBorder) {
        divider = context.getResources().getDrawable(R.drawable.recycler_view_divider);
        lastdivider = context.getResources().getDrawable(R.drawable.last_recycler_view_divider);
        this.spaceToBorder = spaceToBorder;
    }

    public TaskDividerWithLastItem(Drawable divider) {
        this.divider = divider;
    }

    public TaskDividerWithLastItem(Drawable divider, int spaceToBorder) {
        this.divider = divider;
        this.spaceToBorder = spaceToBorder;
    }

    public TaskDividerWithLastItem(Context context, int leftSpaceBorder, int rightSpaceBorder) {
        this(context);
        leftSpaceToBorder = leftSpaceBorder;
        rightSpaceToBorder = rightSpaceBorder;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft() + spaceToBorder + leftSpaceToBorder;
        final int right = parent.getWidth() - parent.getPaddingRight() - spaceToBorder - rightSpaceToBorder;

        int bottom;
        int top;

        int childCount = parent.getChildCount();
        // Stops one short so the last visible child is handled below with lastdivider; with 0 or 1
        // children the loop draws nothing.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            bottom = bounds.bottom + Math.round(child.getTranslationY());
            top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
        //最后一个item单独用lastdivider绘制，且占满宽度
        View child = parent.getChildAt(childCount - 1);
        // With no children the index is -1 and getChildAt returns null, so an empty list draws
        // nothing here.
        if (child == null) {
            return;
        }
        parent.getDecoratedBoundsWithMargins(child, bounds);

        bottom = bounds.bottom + Math.round(child.getTranslationY());
        top = bottom - lastdivider.getIntrinsicHeight();
        // Unlike the loop, the left and right insets are not used, so padding and border spaces do
        // not shrink this drawable.
        lastdivider.setBounds(0, top, parent.getWidth(), bottom);
        lastdivider.draw(c);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // Example: with 5 adapter items, positions 0 to 3 get the divider height and position 4
        // gets the lastdivider height.
        if (itemPosition < parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, lastdivider.getIntrinsicHeight());
        }
    }
}
