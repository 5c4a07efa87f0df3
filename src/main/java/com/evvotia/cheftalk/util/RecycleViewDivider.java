/*
 * Vertical-list decoration whose offsets and drawing must agree. getItemOffsets reserves
 * dividerHeight below each item except the last, plus edgeSpace at both ends. onDraw paints into
 * exactly that reserved band under each visible child. Both passes skip items without an adapter
 * position and the last item, so they must be changed together.
 */
package com.evvotia.cheftalk.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider for a vertical list: a gap of dividerHeight under every item but the last, filled with
 * dividerDrawable when given, else with dividerColor. edgeSpace adds an empty gap above the first
 * item and below the last one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Drawable dividerDrawable;
    private final int edgeSpace;
    /**
     * Only used when dividerDrawable is null; its colour is set once in the constructor.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(int dividerHeight, int dividerColor) {
        this(dividerHeight, dividerColor, null, 0);
    }

    public RecycleViewDivider(int dividerHeight, int dividerColor, Drawable dividerDrawable, int edgeSpace) {
        this.dividerHeight = dividerHeight;
        this.dividerDrawable = dividerDrawable;
        this.edgeSpace = edgeSpace;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The state's count is the item count of the current layout pass, which decides which
        // position is last.
        int count = state.getItemCount();
        // Items without an adapter position, such as ones being removed, get no offsets from this
        // method.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = position == 0 ? edgeSpace : 0;
        // Example with 3 items, dividerHeight 2 and edgeSpace 10: item 0 gets top 10 and bottom 2,
        // item 1 gets top 0 and bottom 2, item 2 gets top 0 and bottom 10. A single item gets 10
        // on both sides.
        outRect.bottom = position == count - 1 ? edgeSpace : dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A zero or negative height reserves no band, so there is nothing to paint.
        if (dividerHeight <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, which is the top of the band
            // getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            if (dividerDrawable != null) {
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            } else {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
