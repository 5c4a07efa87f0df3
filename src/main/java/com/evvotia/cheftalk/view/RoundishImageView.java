/*
 * Clips an ImageView to a rectangle whose chosen corners are rounded. The two setters store a
 * corner mask and a radius and then invalidate. onDraw turns them into an eight-value radii array
 * through corner() and clips the superclass's drawing to that path, or draws without a clip when
 * nothing would be rounded.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to round corners. The corners to round are a bit mask of the
 * CORNER_* values (15 = all four); the radius is in pixels and starts at 0 (square).
 */
public class RoundishImageView extends AppCompatImageView {

    /**
     * Each flag is a single bit, so flags can be OR-ed together; CORNER_ALL is all four bits.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 2;
    public static final int CORNER_BOTTOM_RIGHT = 4;
    public static final int CORNER_BOTTOM_LEFT = 8;
    public static final int CORNER_ALL = 15;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * All corners start selected, but with a radius of 0 nothing is rounded until setCornerRadius
     * is called.
     */
    private int roundedCorners = CORNER_ALL;
    private int cornerRadius = 0;

    public RoundishImageView(Context context) {
        super(context);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Which corners are rounded, as a CORNER_* mask.
     */
    public void setRoundedCorners(int corners) {
        // The mask is not checked; corner() reads only the four flag bits, so other bits have no
        // effect.
        roundedCorners = corners;
        invalidate();
    }

    public void setCornerRadius(int radiusPx) {
        // In pixels, not dp; zero or a negative value turns clipping off.
        cornerRadius = radiusPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When nothing would be rounded, no path is built and the image draws with no clip.
        if (cornerRadius <= 0 || roundedCorners == 0) {
            super.onDraw(canvas);
            return;
        }
        float r = cornerRadius;
        // addRoundRect takes an x and a y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left. Example: mask 3 (the two top corners) gives {r, r,
        // r, r, 0, 0, 0, 0}, leaving the bottom square.
        float[] radii = {
                corner(CORNER_TOP_LEFT, r), corner(CORNER_TOP_LEFT, r),
                corner(CORNER_TOP_RIGHT, r), corner(CORNER_TOP_RIGHT, r),
                corner(CORNER_BOTTOM_RIGHT, r), corner(CORNER_BOTTOM_RIGHT, r),
                corner(CORNER_BOTTOM_LEFT, r), corner(CORNER_BOTTOM_LEFT, r)
        };
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // restoreToCount with the saved count returns the canvas exactly to its state before the
        // clip.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private float corner(int flag, float radius) {
        // Tests a single bit. Example: with mask 5, flag 4 gives the radius and flag 2 gives 0.
        return (roundedCorners & flag) != 0 ? radius : 0f;
    }
}
