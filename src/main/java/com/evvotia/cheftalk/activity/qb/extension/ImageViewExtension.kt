/*
 * Builds one Glide request per call. The two setImageUrl overloads pick a center-crop plus
 * rounding transformation, setImageNoCropUrl picks none, and all three end in load, which adds
 * caching and the placeholder.
 */
package com.evvotia.cheftalk.activity.qb.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Image loading used by the binding adapters in DataBindingAttribute.kt. placeholder is a drawable
 * resource shown while loading and on failure; 0 means none. Corner radii are in dp.
 */

/**
 * Loads url center-cropped, with all four corners rounded by corner dp.
 */
fun setImageUrl(imageView: ImageView, url: String?, placeholder: Int, corner: Float) {
    // Converts dp to px and truncates: 8 dp at density 3 gives 24 px. Anything under 1 px, such as
    // 0.3 dp at density 3 (0.9), gives 0, and then only CenterCrop is applied.
    val radius = (corner * imageView.resources.displayMetrics.density).toInt()
    val transformation = if (radius > 0) MultiTransformation(CenterCrop(), RoundedCorners(radius))
    else MultiTransformation(CenterCrop())
    load(imageView, url, placeholder, RequestOptions().transform(transformation))
}

/**
 * Loads url center-cropped, each corner rounded by its own radius in dp.
 */
fun setImageUrl(
    imageView: ImageView,
    url: String?,
    placeholder: Int,
    leftTop: Float,
    rightTop: Float,
    rightBottom: Float,
    leftBottom: Float
) {
    // The radii stay in dp here; RoundCorner converts them itself.
    val transformation = MultiTransformation(CenterCrop(), RoundCorner(leftTop, rightTop, rightBottom, leftBottom))
    load(imageView, url, placeholder, RequestOptions().transform(transformation))
}

/**
 * Loads url as it is, leaving the fitting to the ImageView's scaleType.
 */
fun setImageNoCropUrl(imageView: ImageView, url: String?, placeholder: Int) {
    load(imageView, url, placeholder, RequestOptions())
}

private fun load(imageView: ImageView, url: String?, placeholder: Int, options: RequestOptions) {
    // RESOURCE caches the transformed result on disk, not the original download, so a second load
    // with the same transformation skips decoding and cropping.
    var requestOptions = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    if (placeholder != 0) {
        requestOptions = requestOptions.placeholder(placeholder).error(placeholder)
    }
    // Uses the application context, so the request is not tied to the lifecycle of an activity or
    // fragment.
    Glide.with(imageView.context.applicationContext)
        .load(url)
        .apply(requestOptions)
        .into(imageView)
}
