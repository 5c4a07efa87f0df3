/*
 * Draws a round progress indicator: a full ring as the track and an arc over it whose sweep
 * follows the stored progress. setProgress clamps the value and invalidates. onDraw rebuilds the
 * shared oval from the current size and padding on every draw, so a change of size or padding
 * needs no extra handling.
 */
package com.evvotia.cheftalk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round upload progress: a grey ring with an arc over it for the progress (0 to 100, clamped),
 * drawn clockwise from the top.
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always 0 to 100 once setProgress has run; it starts at 0, so only the ring shows.
     */
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 3dp stroke, e.g. 6 px at density 2; both paints share it so the arc lies exactly over
        // the ring.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(0x66FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        // A round cap gives the arc rounded ends instead of square cuts.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Example: 150 becomes 100 and -5 becomes 0; invalidate schedules onDraw with the new
        // value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke width;
        // otherwise the outer half of the ring would be cut off at the view's edge.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, ringPaint);
        // -90 degrees starts the arc at 12 o'clock and a positive sweep runs clockwise. Example:
        // progress 25 gives 90 degrees, a quarter. The float multiply keeps 33 as 118.8 degrees
        // instead of truncating it.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, arcPaint);
    }
}
