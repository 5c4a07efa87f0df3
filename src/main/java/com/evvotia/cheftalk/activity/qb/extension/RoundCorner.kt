/*
 * Draws the source bitmap through a BitmapShader into a same-sized ARGB_8888 bitmap from Glide's
 * pool, painting only inside a path with the four corner radii; pixels outside the path are never
 * drawn. The disk cache key, equals and hashCode all include the four radii, so Glide caches
 * differently rounded results separately.
 */
package com.evvotia.cheftalk.activity.qb.extension

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that rounds each corner by its own radius, given in dp (0 = square corner).
 * Applied after CenterCrop, so the radii are measured on the bitmap as it will be shown.
 */
class RoundCorner(
    private val leftTop: Float,
    private val rightTop: Float,
    private val rightBottom: Float,
    private val leftBottom: Float
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output has the input's size, not outWidth × outHeight.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the result as having alpha, so the corners that are never drawn read as
        // transparent.
        result.setHasAlpha(true)
        val density = Resources.getSystem().displayMetrics.density
        // Path.addRoundRect takes x and y radius pairs clockwise from top-left; each pair is equal
        // here, giving circular corners. For example, 8 dp at density 2.75 becomes 22 px.
        val radii = floatArrayOf(
            leftTop, leftTop, rightTop, rightTop,
            rightBottom, rightBottom, leftBottom, leftBottom
        ).map { it * density }.toFloatArray()
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The ID prefix keeps this key apart from other transformations that use the same numbers.
        messageDigest.update("$ID($leftTop,$rightTop,$rightBottom,$leftBottom)".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundCorner && other.leftTop == leftTop && other.rightTop == rightTop &&
                other.rightBottom == rightBottom && other.leftBottom == leftBottom
    }

    override fun hashCode(): Int {
        return listOf(ID, leftTop, rightTop, rightBottom, leftBottom).hashCode()
    }

    private companion object {
        const val ID = "com.evvotia.cheftalk.activity.qb.extension.RoundCorner"
    }
}
