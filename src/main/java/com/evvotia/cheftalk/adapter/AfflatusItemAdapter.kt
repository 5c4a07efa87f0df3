/*
 * Lists community posts as cards with a cover image and a title. It logs one impression event per
 * post when the post's card first attaches to the window. convert clears any earlier image load on
 * the reused view, then loads either the video cover or the first image at 400 by 400. The isFirst
 * flag on each post bean marks posts already reported.
 */
package com.evvotia.cheftalk.adapter

import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.app.Application
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.resp.RecommendTabBean
import com.evvotia.cheftalk.util.ImageLoader
import com.evvotia.cheftalk.util.Logger
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.view.RoundishImageView

class AfflatusItemAdapter(data: MutableList<RecommendTabBean>, val mTagName: String) :
    BaseQuickAdapter<RecommendTabBean, BaseViewHolder>(R.layout.afflatus_view_holder, data) {

    var selectedTag: KeyValue? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.layoutPosition
        Logger.i("AfflatusItemAdapter;onViewAttachedToWindow;position=$position")
        // Guards against a layout position outside the current data before indexing.
        if (null != data && data.size > position) {
            val recommendTabBean = data[position]
            if (null != recommendTabBean.postBo) {
                // Only an explicit false sends the event, and a null flag sends nothing. Setting
                // it to true keeps scrolling back from logging the same post again.
                if (recommendTabBean.postBo?.isFirst == false) {
                    recommendTabBean.postBo?.isFirst = true
                    val abTestVer = StringUtil.getAbTestValue(recommendTabBean.postBo?.abTest)
                    // For tag Hot, abTest value v1, title Soup, id 42 and position 3, the label
                    // reads A::…:Hot-v1_B::…:Soup_C::42_D::3. The B part is empty when the title
                    // is empty.
                    Application.APP.get()?.sentEvent(
                        "ChefTalk_Community_ChefApp_900074", "Impression",
                        "A::社区:$mTagName-$abTestVer" + "_B::帖子:${if (StringUtil.isEmpty(recommendTabBean.postBo!!.title)) "" else recommendTabBean.postBo!!.title}" + "_C::${recommendTabBean.postBo!!.id}" + "_D::${holder.layoutPosition}"
                    )

                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: RecommendTabBean) {
        val itemView = holder.itemView

        // Clearing first stops a pending load for an earlier item from landing on this reused
        // view. It also leaves the view blank for posts with no image.
        Glide.with(itemView).clear(itemView.findViewById<RoundishImageView>(R.id.post_icon))
        if (item.postBo?.pvideos?.isNotEmpty() == true) {
            if (!StringUtil.isEmpty(item.postBo!!.videoImage)) {
                ImageLoader.displaySizeImage(
                    StringUtil.spliceHttpsUrl(item.postBo!!.videoImage),
                    itemView.findViewById<RoundishImageView>(R.id.post_icon), 400,
                    400
                )
            }
        } else if (item.postBo?.imagesList?.isNotEmpty() == true) {
            ImageLoader.displaySizeImage(item.postBo!!.imagesList[0], itemView.findViewById<RoundishImageView>(R.id.post_icon), 400,
                400
            )
        }

        // The title falls back to content, then to an empty string, so a reused view does not keep
        // the previous post's text.
        if (!TextUtils.isEmpty(item.postBo?.title)) {
            itemView.findViewById<TextView>(R.id.tv_title).text =
                item.postBo?.title
        } else if (!TextUtils.isEmpty(item.postBo?.content)) {
            itemView.findViewById<TextView>(R.id.tv_title).text =
                item.postBo?.content
        }else {
            itemView.findViewById<TextView>(R.id.tv_title).text = ""
        }

    }
}
