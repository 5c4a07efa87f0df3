/*
 * Glide target that, once the bitmap loads, sizes the ImageView to the screen width with a fixed
 * height of about 0.773 of that width, then shows the bitmap. The layout params object is changed
 * in place.
 */
package com.evvotia.cheftalk.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jess.arms.utils.ArmsUtils

class TransformationUtils(val imageView: ImageView) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        try {
            val originalWidth = resource.width
            val originalHeight = resource.height
            val dstWidth = ArmsUtils.getScreenWidth(imageView.context)//如果需要的是宽度恒定那么就值等于屏幕宽
            val dstHeight = originalHeight * dstWidth / originalWidth

            val lp = imageView.layoutParams//获得原来的参数
          // Height comes from screen width times a fixed ratio, not from the bitmap, e.g. a 1080
          // px screen gives 835 px.
          lp.height = (ArmsUtils.getScreenWidth(imageView.context) * 0.7733333333333333).toInt()//设置新的达到等比例变化

            lp.width = dstWidth//设置新的达到等比例变化
            imageView.setImageBitmap(resource)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not the sizing above throws, so the bitmap is still shown.
            imageView.setImageBitmap(resource)
        }

    }
}
