/*
 * Measures an image view from its drawable: the width comes from the width spec, and the height is
 * scaled by the drawable's intrinsic ratio. Without a drawable of usable size, the normal
 * ImageView measuring applies.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that takes its width from the layout and sets its height from the picture's aspect
 * ratio, so a long image shows whole inside a scroll view.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Drawables such as plain colours report -1 for their intrinsic size, so they take this
        // fallback.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored and integer division truncates. Example: width 1080 with a
        // 750x1500 image gives 1080*1500/750 = 2160.
        int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
