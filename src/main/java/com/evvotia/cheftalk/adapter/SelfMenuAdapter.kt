/*
 * A BaseQuickAdapter over RecommendTabBean rows using the menu_dishes_viewholder layout. It holds
 * a selectedTag KeyValue that callers can set, and convert writes nothing into the row.
 */
package com.evvotia.cheftalk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.KeyValue
import com.evvotia.cheftalk.resp.RecommendTabBean

class SelfMenuAdapter(data: MutableList<RecommendTabBean>, type: String? = null) : BaseQuickAdapter<RecommendTabBean, BaseViewHolder>(R.layout.menu_dishes_viewholder, data) {
    var selectedTag: KeyValue? = null
    override fun convert(holder: BaseViewHolder, item: RecommendTabBean) {
        val itemView = holder.itemView
    }
}
