/*
 * Receives the canvas and bounds once a highlight has been drawn.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
