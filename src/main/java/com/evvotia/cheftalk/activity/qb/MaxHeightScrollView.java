/*
 * Caps the height the ScrollView measures itself at and leaves width measuring to ScrollView;
 * setMaxHeight changes the cap and asks for a new layout, so the new cap applies on the next
 * measure pass.
 */
package com.evvotia.cheftalk.activity.qb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that grows with its content up to maxHeight pixels and scrolls beyond it. A
 * maxHeight of 0 or less means no limit.
 */
public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's spec always becomes AT_MOST, capped at maxHeight. EXACTLY 900 with a cap of
        // 600 becomes AT_MOST 600, and EXACTLY 400 becomes AT_MOST 400, so shorter content may
        // shrink below it. UNSPECIFIED, whose size carries no bound, becomes AT_MOST maxHeight.
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                size = maxHeight;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
