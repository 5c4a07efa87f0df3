/*
 * transform centre-crops to the requested size, then paints the crop through a BitmapShader as one
 * rounded rectangle into a pooled ARGB_8888 bitmap, so pixels outside the rounded corners stay
 * transparent. Corners switched off are then filled back in as squares with the same shader paint.
 * equals, hashCode and updateDiskCacheKey all combine the radius and the four corner flags. Glide
 * uses these to tell transformations apart in its caches, so any new field that changes the output
 * must go into all three.
 */
package com.evvotia.cheftalk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that centre-crops the image and rounds the corners chosen with
 * setNeedCorner (all four by default).
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.evvotia.cheftalk.util.CornerTransform";

    private final float radius;
    /**
     * All corners default to round. setNeedCorner has to run before the transformation reaches
     * Glide, because the flags are part of the cache key.
     */
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marked as having alpha so the area outside the rounded corners stays transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Corners left square are painted over with plain rectangles.
        if (!leftTop) {
            // Each patch is radius by radius at its corner. The shader maps canvas coordinates to
            // the same source pixels, so the patch matches the image beneath it.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk cache key, so equal transformations hash alike.
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
    }
}
