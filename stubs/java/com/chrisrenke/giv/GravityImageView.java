/* Stand-in for gravity-imageview's GravityImageView, written from this app's calls; not the library's code. */
package com.chrisrenke.giv;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that scales its image to fit inside the view (keeping its shape) and places it by a
 * gravity made of these flags: vertical 1 top, 2 centre, 4 bottom; horizontal 8 left, 16 centre,
 * 32 right. An axis with no flag is centred.
 */
public class GravityImageView extends AppCompatImageView {

    static final int TOP = 1, CENTER_VERTICAL = 2, BOTTOM = 4;
    static final int LEFT = 8, CENTER_HORIZONTAL = 16, RIGHT = 32;

    private int imageGravity = CENTER_VERTICAL | CENTER_HORIZONTAL;

    public GravityImageView(Context context) {
        this(context, null);
    }

    public GravityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setImageGravity(int gravity) {
        imageGravity = gravity;
        placeImage();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        placeImage();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        placeImage();
    }

    private void placeImage() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        float scale = Math.min((float) vw / dw, (float) vh / dh);
        float sw = dw * scale;
        float sh = dh * scale;
        float dx;
        if ((imageGravity & LEFT) != 0) {
            dx = 0;
        } else if ((imageGravity & RIGHT) != 0) {
            dx = vw - sw;
        } else {
            dx = (vw - sw) / 2;
        }
        float dy;
        if ((imageGravity & TOP) != 0) {
            dy = 0;
        } else if ((imageGravity & BOTTOM) != 0) {
            dy = vh - sh;
        } else {
            dy = (vh - sh) / 2;
        }
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(Math.round(dx), Math.round(dy));
        setImageMatrix(m);
    }
}
