/*
 * Describes a highlighted area: its bounds relative to a target view, radius, shape, options and
 * rounding, with four possible shapes.
 */
package com.evvotia.cheftalk.activity.qb.util.guideview.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    
    RectF getRectF(View targetView);
    
    float getRadius();
    
    Shape getShape();
    
    HighlightOptions getOptions();
    
    int getRound();
    
    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
