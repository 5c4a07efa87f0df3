/*
 * Adapts the app's ImageLoader to the banner's IBannerImageLoader, so each banner page is
 * center-cropped and loaded from whatever path object the banner passes in.
 */
package com.evvotia.cheftalk.adapter

import android.content.Context
import android.widget.ImageView
import com.qfxl.view.banner.IBannerImageLoader
import com.evvotia.cheftalk.util.ImageLoader

class BannerImageLoader : IBannerImageLoader {
    override fun displayImage(context: Context, imageView: ImageView, path: Any) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.displayImage(path, imageView)
    }

    override fun createImageViewView(context: Context): ImageView? {
        return null
    }
}
