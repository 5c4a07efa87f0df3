/*
 * A Glide bitmap target that, when the bitmap arrives, sets its ImageView's layout size so the
 * view keeps its current width and takes the height that preserves the bitmap's aspect ratio, then
 * shows the bitmap.
 */
package com.evvotia.cheftalk.util

import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ScaleImageUtils(val imageView: ImageView) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        try{
            val imageWidth = bitmap.width
            val imageHeight = bitmap.height
            val width = imageView.width

            // keep the bitmap's aspect ratio at the view's current width
            val value = imageHeight * width / imageWidth

            val params = imageView.layoutParams
            // The height uses integer math. For example, an 800×600 bitmap in a 400-wide view
            // gives 600*400/800 = 300.
            params.height = value
            params.width = width

        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            // Runs even if sizing throws, for example on a zero bitmap width or null layout
            // params, so the bitmap is still set.
            imageView.setImageBitmap(bitmap)
        }

    }

}
