/*
 * Feeds a ViewPager one full-size ImageView per URL. instantiateItem builds and attaches a new
 * view, starts the image load through ImageLoader and returns the view itself as the page key;
 * destroyItem detaches that same view.
 */
package com.evvotia.cheftalk.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.evvotia.cheftalk.util.ImageLoader

/**
 * Pages of a post's image banner: one centre-cropped image per URL, in list order, so the page
 * count equals the image count.
 */
class ShortcutPagerAdapter(private val images: MutableList<String>) : PagerAdapter() {

    /**
     * Reads the list live, so the owner must call notifyDataSetChanged after changing it.
     */
    override fun getCount(): Int = images.size

    /**
     * Identity holds because instantiateItem returns the view as its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ImageLoader.displayImage(images[position], imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
