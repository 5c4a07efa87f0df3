/*
 * Recolours the line that LinePagerIndicator draws. Each frame the parent draws into an offscreen
 * layer, then the whole view is filled with the tint paint. SRC_IN keeps only the pixels the line
 * covered, including the alpha of its anti-aliased edges, so any colours set on the parent are
 * replaced by the accent colour.
 */
package com.evvotia.cheftalk.activity.qb.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.content.ContextCompat;

import com.evvotia.cheftalk.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The tab line of the home page and the chef-talk tabs, drawn in the app's accent colour
 * (color_FA6E3D). Shape, size and motion are LinePagerIndicator's, set by the callers.
 */
public class QBLinePagerIndicator extends LinePagerIndicator {

    private final Paint tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBLinePagerIndicator(Context context) {
        super(context);
        tintPaint.setColor(ContextCompat.getColor(context, R.color.color_FA6E3D));
        tintPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is drawn into a layer and then recoloured: SRC_IN keeps only its own pixels.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // The fill covers the whole view, so the line is tinted wherever the pager has moved it;
        // restoreToCount then composites the layer onto the canvas.
        canvas.drawRect(0, 0, getWidth(), getHeight(), tintPaint);
        canvas.restoreToCount(layer);
    }
}
