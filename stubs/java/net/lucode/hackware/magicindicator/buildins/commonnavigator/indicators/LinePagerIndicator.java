/* Stand-in for MagicIndicator's LinePagerIndicator, written from this app's calls; not the library's code. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line at the bottom of the tab row, under the selected tab; it slides with the pager.
 * Its width follows the mode: the whole tab, the tab less its padding, or a fixed lineWidth.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line spans the whole tab. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the tab less its padding. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The line is lineWidth long, centred under the tab. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final List<Rect> bounds = new ArrayList<>();
    private final List<Rect> contentBounds = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // The line stays black: this stub has no setColors, unlike the library, which takes a list
        // of colours and blends them while the pager scrolls.
        paint.setColor(Color.BLACK);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), bounds.size() - 1);
        int next = Math.min(current + 1, bounds.size() - 1);
        // The edges move linearly; the library also offers start and end interpolators and an
        // xOffset, which this stub lacks.
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * positionOffset;
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * positionOffset;
        float bottom = getHeight() - yOffset;
        lineRect.set(left, bottom - lineHeight, right, bottom);
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    private float lineLeft(int index) {
        Rect r = bounds.get(index);
        switch (mode) {
            case MODE_EXACTLY:
                return r.exactCenterX() - lineWidth / 2;
            case MODE_WRAP_CONTENT:
                return contentBounds.get(index).left;
            default:
                return r.left;
        }
    }

    private float lineRight(int index) {
        Rect r = bounds.get(index);
        switch (mode) {
            case MODE_EXACTLY:
                return r.exactCenterX() + lineWidth / 2;
            case MODE_WRAP_CONTENT:
                return contentBounds.get(index).right;
            default:
                return r.right;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's LinePagerIndicator does nothing on onPageSelected and moves only with
        // onPageScrolled; this stub jumps the line to the selected tab here.
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTitleBoundsProvided(List<Rect> bounds, List<Rect> contentBounds) {
        this.bounds.clear();
        this.bounds.addAll(bounds);
        this.contentBounds.clear();
        this.contentBounds.addAll(contentBounds);
        invalidate();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }
}
