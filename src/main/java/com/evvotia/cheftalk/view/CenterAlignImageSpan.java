/*
 * Draws an ImageSpan's drawable so its vertical middle lines up with the middle of the text's
 * ascent-to-descent band, not with the baseline. Only draw is replaced, so the span's width still
 * comes from ImageSpan.
 */
package com.evvotia.cheftalk.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan (e.g. a tag icon in front of a post title) drawn centred on the text line instead of
 * sitting on the baseline. The drawable must have its bounds set.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable d = getDrawable();
        // Ascent is negative and descent positive, so (descent + ascent) / 2 is the step from the
        // baseline to the middle of the text. Example: y 100, ascent -30, descent 8, image 40 high
        // gives 100 - 11 - 20 = 69, so the image covers 69 to 109 around 89.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centre of the text (ascent to descent around the baseline y) minus half the image height.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        // Save and restore keep the translation from moving whatever the canvas draws after this
        // span.
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
