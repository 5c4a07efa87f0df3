/*
 * A BaseQuickAdapter that binds RecommendTabBean rows to the menu_dishes_viewholder layout. Its
 * convert reads the row view but writes nothing into it.
 */
package com.evvotia.cheftalk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvotia.cheftalk.R
import com.evvotia.cheftalk.resp.RecommendTabBean

class SecondCategoryMenuAdapter(data: MutableList<RecommendTabBean>, type: String? = null) : BaseQuickAdapter<RecommendTabBean, BaseViewHolder>(R.layout.menu_dishes_viewholder, data) {

    override fun convert(holder: BaseViewHolder, item: RecommendTabBean) {
        val itemView = holder.itemView
    }
}
