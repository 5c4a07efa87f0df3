package com.evvotia.cheftalk.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.bean.PostDetailsSubAndCircle
import com.evvotia.cheftalk.util.dialog.GeneralUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * Shows the subject titles of a post as tags; marketing subjects get a fire icon.
 */
class SubjectTagAdapter(
    list: List<PostDetailsSubAndCircle>,
    private val itemView: View
) : TagAdapter<PostDetailsSubAndCircle>(list) {
    override fun getView(parent: FlowLayout, position: Int, mData: PostDetailsSubAndCircle): View {
        // Parent gives layout params only; attaching would make inflate return the parent and
        // break the TextView cast. A fresh view per call means no fire icon carries over.
        val tv = LayoutInflater.from(parent.context).inflate(
            R.layout.label_sub_tv,
            itemView.findViewById<TagFlowLayout>(R.id.tagFlow),
            false
        ) as TextView
        mData.run {
            if (subject != null) {
                if (subject?.status == "MARKETING" || subject?.status == "MARKETEXPIRE") {
                    val drawable =
                        itemView.context.resources.getDrawable(R.mipmap.icon_fire, null)
                    drawable.setBounds(
                        0,
                        0,
                        GeneralUtil.dip2px(itemView.context, 17f),
                        GeneralUtil.dip2px(itemView.context, 17f)
                    )
                    // setCompoundDrawables draws nothing without bounds, so the 17dp square above
                    // is required; expired marketing subjects keep the icon.
                    tv.setCompoundDrawables(drawable, null, null, null)
                }
                tv.text = subject?.title
            }
        }

        return tv
    }
}
