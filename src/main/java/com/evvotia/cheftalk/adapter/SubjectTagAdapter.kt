/*
 * Supplies a TagFlowLayout with one TextView per PostDetailsSubAndCircle entry. Each label shows
 * the subject's title, with a fire icon on the left when the subject status is MARKETING or
 * MARKETEXPIRE.
 */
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

class SubjectTagAdapter(list: List<PostDetailsSubAndCircle>, private val rootView: View) : TagAdapter<PostDetailsSubAndCircle>(list) {
    override fun getView(parent: FlowLayout, position: Int, mData: PostDetailsSubAndCircle): View {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated against rootView's tagFlow layout for its layout params but not
        // attached. It is returned to the flow layout instead.
        val tv = inflater.inflate(R.layout.label_sub_tv, rootView.findViewById<TagFlowLayout>(R.id.tagFlow), false) as TextView
        // An entry without a subject gets no title or icon set here.
        if (mData.subject != null) {
            if ("MARKETING" == mData.subject?.status) {
                val topicicon = rootView.context.resources.getDrawable(R.mipmap.icon_fire, null)
                // setCompoundDrawables uses the drawable's bounds as given, so the icon is sized
                // here to a 17dp square.
                topicicon.setBounds(0, 0, GeneralUtil.dip2px(rootView.context, 17F), GeneralUtil.dip2px(rootView.context, 17F))
                tv.setCompoundDrawables(topicicon, null, null, null)
            } else if ("MARKETEXPIRE" == mData.subject?.status) {
                val topicicon = rootView.context.resources.getDrawable(R.mipmap.icon_fire, null)
                topicicon.setBounds(0, 0, GeneralUtil.dip2px(rootView.context, 17F), GeneralUtil.dip2px(rootView.context, 17F))
                tv.setCompoundDrawables(topicicon, null, null, null)
            }
            tv.text = mData.subject?.title
        }
        return tv
    }

}
