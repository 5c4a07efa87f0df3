/*
 * Keeps an "index/total" counter on a post's image banner in step with paging.
 */
package com.evvotia.cheftalk.adapter

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qfxl.view.banner.Banner
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.bean.PostDetail

class PostImagePageListener(private val holder: BaseViewHolder, private val banner: Banner, private val detail: PostDetail) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // The count comes from the banner's currentRealItem instead of the position argument, plus
        // one. For example, the third of five images shows "3/5".
        holder.itemView.findViewById<TextView>(R.id.tv_count).text = (banner.viewPager.currentRealItem + 1).toString() + "/" + detail.postBo.imagesList.size.toString()
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
