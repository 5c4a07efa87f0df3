/*
 * Draws a horizontal divider drawable under each visible row of a vertical RecyclerView and
 * reserves room for it. getItemOffsets adds the drawable's intrinsic height below every item, and
 * onDraw paints the drawable into that bottom strip. The strip is inset from each side by the
 * list's padding, spaceToBorder and the per-side border space.
 */
package com.evvotia.cheftalk.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.cheftalk.R;

public class TaskDivider extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();
    private Drawable divider;
    /**
     * Inset applied on both sides; it stays 0 unless a constructor taking spaceToBorder is used.
     */
    int spaceToBorder;

    /**
     * Extra per-side insets added on top of spaceToBorder; they are public, so callers can change
     * them after construction and the next draw uses the new values.
     */
    public int leftSpaceToBorder;
    public int rightSpaceToBorder;

    public TaskDivider(Context context) {
        divider = context.getResources().getDrawable(R.drawable.recycler_view_divider);
    }

    public TaskDivider(Context context, int spaceToBorder) {
        divider = context.getResources().getDrawable(R.drawable.recycler_view_divider);
        this.spaceToBorder = spaceToBorder;
    }

    public TaskDivider(Drawable divider) {
        this.divider = divider;
    }

    public TaskDivider(Drawable divider, int spaceToBorder) {
        this.divider = divider;
        this.spaceToBorder = spaceToBorder;
    }

    public TaskDivider(Context context, int leftSpaceBorder, int rightSpaceBorder) {
        this(context);
        leftSpaceToBorder = leftSpaceBorder;
        rightSpaceToBorder = rightSpaceBorder;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Example: a 400-wide list with padding 16 on each side, spaceToBorder 8,
        // leftSpaceToBorder 4 and rightSpaceToBorder 0 gives left 28 and right 376.
        final int left = parent.getPaddingLeft() + spaceToBorder + leftSpaceToBorder;
        final int right = parent.getWidth() - parent.getPaddingRight() - spaceToBorder - rightSpaceToBorder;

        int bottom;
        int top;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding translationY keeps the divider attached to rows while they animate; the
            // decorated bottom already includes the offset reserved in getItemOffsets.
            bottom = bounds.bottom + Math.round(child.getTranslationY());
            top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildAdapterPosition(view);
        // Reserves exactly the drawable height under every item, which is the strip onDraw fills.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
