/*
 * Binds draft entries into list rows. Each row shows a fixed user-name text, the publish time, a
 * bold title joined to the content behind a leading badge image, and either a single-image or a
 * three-slot image preview. The title text is built once, in a runnable posted from a pre-draw
 * listener, so it is built after the view is attached and its line count can decide whether to cut
 * it to five lines. The image area is cleared and rebuilt from freshly inflated layouts on every
 * bind. The delete view is registered as a child-click view, so taps on it go to the adapter's
 * child-click listener.
 */
package com.evvotia.cheftalk.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.DraftEditBean
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.util.StringLengthsUtil
import com.evvotia.cheftalk.util.StringUtil
import com.evvotia.cheftalk.util.ZR
import com.evvotia.cheftalk.view.CenterAlignImageSpan
import kotlin.random.Random

class DraftEditAdapter(data: MutableList<DraftEditBean>) : BaseQuickAdapter<DraftEditBean, BaseViewHolder>(R.layout.activity_draft_edit_view_holder, data) {
    var selectedTag: KeyValue? = null
    init {
        addChildClickViewIds(R.id.tvDraftEditActivityDelete)
    }
    override fun convert(holder: BaseViewHolder, item: DraftEditBean) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tvDraftEditActivityUserName).text = "没参数"
        itemView.findViewById<TextView>(R.id.tvDraftEditActivityCreateTime).text = item.publishAt
        // Two spaces pad each side of the title. The first space is later covered by the badge
        // image, and the trailing ones separate the title from the content. For example, title
        // "Soup" becomes "  Soup  " (8 chars).
        val title = "  " + item.title + "  "
        val titleAndContent = title + item.content
        itemView.findViewById<TextView>(R.id.tvDraftEditActivityDescTitle).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{

            override fun onPreDraw(): Boolean {
                // The listener removes itself on its first call, so the text is built only once
                // per registration. Returning false below cancels that one draw pass.
                itemView.findViewById<TextView>(R.id.tvDraftEditActivityDescTitle) .viewTreeObserver.removeOnPreDrawListener(this)
                 itemView.findViewById<TextView>(R.id.tvDraftEditActivityDescTitle) .post(Runnable {
                    val sp = SpannableString(titleAndContent)
                    if (!StringUtil.isEmpty(title)) { // 前面粗体
                        // The bold range spans the padded title only, from 0 up to title.length,
                        // so the content after it stays regular.
                        sp.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) // 粗体
                    }
                    val drawable = itemView.context.resources.getDrawable(R.mipmap.ic_jinghua, null)
                    // The bounds must be set to the intrinsic size, because the span draws the
                    // drawable using its bounds.
                    drawable!!.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    val img = CenterAlignImageSpan(drawable)
                    // The image span covers only index 0, the first padding space, so the badge
                    // replaces that space in front of the bold title.
                    sp.setSpan(img, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                     itemView.findViewById<TextView>(R.id.tvDraftEditActivityDescTitle).setText(sp)
                    val textSpan: CharSequence = sp
                    // More than five lines: cut the text to five lines and append a highlighted "...全文"
                    if (itemView.findViewById<TextView>(R.id.tvDraftEditActivityDescTitle) .lineCount > 5) {
                        // lineSrc is the text that fits in the first five lines. Its last 7 chars
                        // are dropped and the 5-char suffix is added. For example, 120 chars in
                        // five lines keep 113, then "...全文" follows.
                        val lineSrc = StringLengthsUtil.getMultipleLines(itemView.findViewById<TextView>(R.id.tvDraftEditActivityDescTitle), 5)
                        val checkAll = SpannableString("...全文")
                        // Indices 3 to 5 colour only the two characters after the three dots.
                        checkAll.setSpan(ForegroundColorSpan(itemView.getContext().getColor(R.color.color_4D83CD)), 3, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val builder = SpannableStringBuilder()
                        builder.append(textSpan.subSequence(0, lineSrc.length - 7))
                        builder.append(checkAll)
                        itemView.findViewById<TextView>(R.id.tvDraftEditActivityDescTitle).setText(builder)
                    }
                })
                return false
            }
        })
        // Rows are recycled, so the preview container is emptied first. Otherwise the previous
        // item's image views would stay and pile up.
        itemView.findViewById<LinearLayout>(R.id.llWithoutChildView).removeAllViews()
        if (item.images != null && !item.images!!.isEmpty()) {
            val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            if (item.images!!.size > 1) {
                val convertView: View = inflater.inflate(R.layout.fragment_follower_itemview_multiple_pics_type, null)
                // Only indices 0 to 2 have image slots in the multi-image layout, so any further
                // images are not shown.
                for (i in 0 until item.images!!.size) {
                    when (i) {
                        0 -> ZR.setImageViewWithRoundCardWithoutSettingSize(convertView.findViewById<ImageView>(R.id.ivImageGuanzhuOne), item.images!!.get(i)!!.image)
                        1 -> ZR.setImageViewWithRoundCardWithoutSettingSize(convertView.findViewById<ImageView>(R.id.ivImageGuanzhuTwo), item.images!!.get(i)!!.image)
                        2 -> ZR.setImageViewWithRoundCardWithoutSettingSize(convertView.findViewById<ImageView>(R.id.ivImageGuanzhuThree), item.images!!.get(i)!!.image)
                    }
                }
                itemView.findViewById<LinearLayout>(R.id.llWithoutChildView).addView(convertView)
            } else {
                val convertView: View? = inflater.inflate(R.layout.fragment_follower_itemview_single_pic_type, null)
                if (convertView != null) {
                    // Mixed Int and Double values, so string concatenation prints "200" and
                    // "112.5" as written.
                    val ratio: MutableList<Any> = mutableListOf(200, 112.5, 150)
                    val set: ConstraintSet = ConstraintSet()
                    set.clone(convertView.findViewById<ConstraintLayout>(R.id.clSinglePicsParentLayout))
                    // The ratio is width:height "150:" plus a random pick. For example, 200 gives
                    // a portrait 150:200 and 112.5 a landscape 150:112.5. The pick is made again
                    // on every bind, so a rebound draft may change shape.
                    set.setDimensionRatio(convertView.findViewById<ImageView>(R.id.ivImageGuanzhuOneTwo).getId(), "150:" + ratio.get(Random.nextInt(ratio.size)))
                    set.applyTo(convertView.findViewById<ConstraintLayout>(R.id.clSinglePicsParentLayout))
                    // The single layout shows only the first image.
                    ZR.setImageViewWithRoundCardWithoutSettingSize(convertView.findViewById<ImageView>(R.id.ivImageGuanzhuOneTwo),
                            item.images!!.get(0)!!.image)
                    itemView.findViewById<LinearLayout>(R.id.llWithoutChildView).addView(convertView)
                }
            }
        }
    }
}
